/*
 * Captures or picks an image and uploads a picked one. The capture button starts the camera with
 * REQUEST_CODE_CAPTURE, and its result yields a Bitmap from the "data" extra. For a
 * REQUEST_CODE_PICK result, the picked image's file path is resolved, the file is opened and
 * decoded, then wrapped as a multipart form part named "file" with type image/jpg. The parts go to
 * ApiManager.checkUpload, which runs on the IO scheduler with results observed on the main thread;
 * all three subscriber callbacks have empty bodies.
 */
package com.mivara.client.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import io.reactivex.schedulers.Schedulers;

import com.mivara.client.R;
import com.mivara.client.api2.ApiManager;
import com.mivara.client.api2.HttpResult;
import com.mivara.client.api2.ProgressSubscriber;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.model.CheckModel;
import com.mivara.client.ui.fragment.MineFragment;
import com.mivara.client.utils.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class TestUpdateActivity extends AppCompatActivity {
    private Button pickButton;
    private Button captureButton;

    /**
     * These codes are what onActivityResult compares to tell the camera result from the picker
     * result.
     */
    private static int REQUEST_CODE_PICK = 9;
    private static int REQUEST_CODE_CAPTURE = 10;//调用相机拍照
    private String imagePath;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored for both request codes.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_CAPTURE) {
                // Without an output location, the camera returns its picture as a Bitmap under the
                // "data" extra.
                Bundle bundle = data.getExtras();
                Bitmap bitmap = (Bitmap) bundle.get("data");
            } else if (requestCode == REQUEST_CODE_PICK) {
                FileInputStream fis = null;
                // The picked image's path, from the gallery row the result names.
                imagePath = MineFragment.getPathFromUri(this, data.getData());
                try {
                    LogUtils.d("sdPath2",imagePath);
                    // A missing file throws FileNotFoundException, caught below; the stream is
                    // closed in the finally block either way.
                    fis = new FileInputStream(imagePath);
                    Bitmap originalBitmap = BitmapFactory.decodeStream(fis);
                    File file = new File(imagePath);
                    List<File> fileList = new ArrayList<File>();
                    fileList.add(file);
                    // FORM sets the multipart/form-data content type.
                    MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                    for (int i = 0; i < fileList.size(); i++) {
                        File myFile = fileList.get(i);
                        // The body is built from file; the list holds only that one entry, so it
                        // is the same file as myFile.
                        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);
                        builder.addFormDataPart("file", myFile.getName(), requestFile);
                    }
                    // Only the built parts are passed to checkUpload, not the assembled body.
                    List<MultipartBody.Part> parts = builder.build().parts();
                    // subscribeOn moves the upload to an IO thread, and observeOn delivers the
                    // callbacks on the main thread.
                    ApiManager.getInstance().checkUpload(parts).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber<HttpResult<CheckModel>>(this, true, "/user/account/login") {
                        @Override
                        public void onErrorResult(ApiException e1) {

                        }

                        @Override
                        public void onFailure(String e1, int status) {
                        }

                        @Override
                        public void onSuccess(HttpResult<CheckModel> result) {

                        }
                    });


                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } finally {
                    // A failure while closing is printed and not rethrown, so it never masks the
                    // upload path above.
                    try {
                        if (fis != null) {
                            fis.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_update);
        captureButton = (Button) findViewById(R.id.button);
        pickButton = (Button) findViewById(R.id.button1);
        captureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No output location is set, so the result arrives as the "data" Bitmap handled in
                // onActivityResult.
                Intent captureIntent = new Intent(
                        MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(captureIntent, REQUEST_CODE_CAPTURE);

            }
        });
    }
}
