/*
 * Lets the user recommend a thread with two text fields and up to three images in three slots,
 * then submit it through the presenter. Tapping a slot stores a mode in pickTarget and opens the
 * JoinFunActivity picker with request code 1. onActivityResult uses that mode to replace or append
 * paths in imagePaths, then redraws through refreshImages or loads one slot directly. Submitting
 * accepts 0, 1 or 3 images, shows a progress dialog, then either publishes at once or uploads the
 * images first.
 */
package com.mivara.client.ui.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.bumptech.glide.Glide;
import com.mivara.client.R;
import com.mivara.client.base.BaseActivity;
import com.mivara.client.databinding.PostRecommendBinding;
import com.mivara.client.model.Folder;
import com.mivara.client.presenter.PostRecommendContract;
import com.mivara.client.utils.CollectionUtils;
import com.mivara.client.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class PostRecommendActivity extends BaseActivity<PostRecommendBinding, PostRecommendContract.PostRecommendPresenter> implements View.OnClickListener, PostRecommendContract.PostRecommendView {

    private String tid;
    private List<String> imagePaths;
    /**
     * Mode for the pending picker result: 0 fills an empty list, 1 replaces slot one, 2 appends
     * after one image, 3 replaces slot two, 4 sets slot three.
     */
    private int pickTarget;
    /**
     * Created lazily by getProgressDialog and reused for every upload.
     */
    private ProgressDialog progressDialog;
    private String fid;


    public static Intent newIntent(Context context, String tid, String fid) {
        Intent intent = new Intent(context, PostRecommendActivity.class);
        intent.putExtra("PARAM_TID", tid);
        intent.putExtra("fid", fid);
        return intent;
    }

    @Override
    protected PostRecommendContract.PostRecommendPresenter createPresenter() {
        // The presenter is an inner class, so it has to be built from an outer
        // PostRecommendContract instance.
        return new PostRecommendContract().new PostRecommendPresenter(this, this);
    }

    public void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public ProgressDialog getProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCanceledOnTouchOutside(false);
            // Returning true consumes every key, including back, so only dismissProgress closes
            // the dialog.
            progressDialog.setOnKeyListener((dialog, keyCode, event) -> true);
        }
        return progressDialog;
    }

    public void showProgress(String message) {
        progressDialog = getProgressDialog();
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    @Override
    public void onReceive(Object o, String tag) {
        super.onReceive(o, tag);
    }

    @Override
    protected void initView() {
        setNavigationIconRes(R.drawable.new_return);
        setHeaderText("推荐到APP", true);
        showLeftButton();
        baseBinding.titleBar.rightText.setText("提交");

        tid = getIntent().getStringExtra("PARAM_TID");
        fid = getIntent().getStringExtra("fid");
        baseBinding.titleBar.rightText.setOnClickListener(this);
        contentBinding.setClickListener(this);
        imagePaths = new ArrayList<>();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with request code 1 is handled; any other result is ignored.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case 1:
                        if (data == null) {
                            return;
                        }
                        // The picker returns its images under "picture_data".
                        List<Folder.PictureImage> images = (List<Folder.PictureImage>) data.getSerializableExtra("picture_data");
                        if (CollectionUtils.isListEmpty(images)) {
                            return;
                        }
                        // Mode 0 rebuilds the list from the picks, keeping at most four paths.
                        if (pickTarget == 0) {
                            imagePaths.clear();
                            for (Folder.PictureImage pictureImage : images) {
                                if (imagePaths.size() < 4) {
                                    imagePaths.add(pictureImage.path);
                                }
                            }
                            refreshImages();
                        } else if (pickTarget == 1) {
                            // Mode 1 swaps in the first pick only when a first path exists, then
                            // loads it straight into imageView4 without a full redraw.
                            if (imagePaths.size() > 0) {
                                imagePaths.remove(0);
                                imagePaths.add(0, images.get(0).path);
                                Glide.with(this).load(images.get(0).path).into(contentBinding.imageView4);
                            }
                        } else if (pickTarget == 2) {
                            // Mode 2 appends picks up to four paths: one existing plus two picked
                            // gives three.
                            for (Folder.PictureImage pictureImage : images) {
                                if (imagePaths.size() < 4) {
                                    imagePaths.add(pictureImage.path);
                                }
                            }
                            refreshImages();
                        } else if (pickTarget == 3) {
                            // Mode 3 replaces the second path only when one exists.
                            if (imagePaths.size() > 1) {
                                imagePaths.remove(1);
                                imagePaths.add(1, images.get(0).path);
                                Glide.with(this).load(images.get(0).path).into(contentBinding.imageView5);
                            }
                        } else if (pickTarget == 4) {
                            // Mode 4 replaces the third path; otherwise it inserts the pick at
                            // index 2.
                            if (imagePaths.size() > 2) {
                                imagePaths.remove(2);
                                imagePaths.add(2, images.get(0).path);
                            } else {
                                // Inserting at index 2 needs at least two existing paths.
                                imagePaths.add(2, images.get(0).path);
                            }
                            Glide.with(this).load(images.get(0).path).into(contentBinding.imageView6);
                        }
                        break;
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // An empty list picks with mode 0 and a count of 3; otherwise mode 1 with a count of 1
            // replaces the first image.
            case R.id.rl1:
                pickTarget = 1;
                if (imagePaths.size() == 0) {
                    pickTarget = 0;
                }
                startActivityForResult(JoinFunActivity.createIntent(this, imagePaths.size() == 0 ? 3 : 1, "2", 0
                        , false, 1), 1);
                break;
            case R.id.rl2:
                // With exactly one image, mode 2 and a count of 2 fill the remaining slots;
                // otherwise mode 3 replaces the second image.
                pickTarget = 3;
                if (imagePaths.size() == 1) {
                    pickTarget = 2;
                }
                startActivityForResult(JoinFunActivity.createIntent(this, imagePaths.size() == 1 ? 2 : 1, "2", 0
                        , false, 1), 1);
                break;
            case R.id.rl3:
                // The third slot always uses mode 4 with a count of 1.
                pickTarget = 4;
                startActivityForResult(JoinFunActivity.createIntent(this, 1, "2", 0, false, 1), 1);
                break;
            case R.id.close1:
                // Removing a path shifts the later ones down: removing index 0 from [a, b, c]
                // leaves [b, c], and the redraw moves them into slots one and two.
                if (imagePaths.size() > 0) {
                    imagePaths.remove(0);
                }
                refreshImages();
                break;
            case R.id.close2:
                if (imagePaths.size() > 1) {
                    imagePaths.remove(1);
                }
                refreshImages();
                break;
            case R.id.close3:
                if (imagePaths.size() > 2) {
                    imagePaths.remove(2);
                }
                refreshImages();
                break;
            case R.id.btn_close:
                // Accepts 0, 1 or 3 images: 2 is refused, and more than 3 is refused too.
                if (imagePaths.size() == 2) {
                    ToastUtils.showToast("不能只选两张哦");
                } else if (imagePaths.size() > 3) {
                    ToastUtils.showToast("不能多于3张哦");
                } else {
                    showProgress("正在上传...");
                    // With no images the thread is published at once; otherwise the presenter
                    // uploads the paths first.
                    if (imagePaths.size() == 0) {
                        presenter2.publishThread(tid, contentBinding.editText2.getText().toString(), contentBinding.editText.getText().toString(), imagePaths);
                    } else {

                        presenter2.uploadAndPublish(imagePaths, tid, fid, contentBinding.editText2.getText().toString(), contentBinding.editText.getText().toString());
                    }
                }
                break;
        }
    }

    /**
     * Redraws the three slots from imagePaths; the slot after the last image shows the add icon,
     * and slots beyond that are hidden.
     */
    private void refreshImages() {
        if (imagePaths.size() > 0) {
            // One image: slot one shows it, slot two shows the add icon, and slot three is hidden.
            if (imagePaths.size() == 1) {
                Glide.with(this).load(imagePaths.get(0)).into(contentBinding.imageView4);
                contentBinding.imageView5.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.post_recommend_add));
                contentBinding.imageView6.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.post_recommend_add));
                contentBinding.relativeLayout2.setVisibility(View.VISIBLE);
                contentBinding.relativeLayout3.setVisibility(View.INVISIBLE);
            } else if (imagePaths.size() == 2) {
                // Two images: all three slots are visible, with the add icon in slot three.
                contentBinding.relativeLayout2.setVisibility(View.VISIBLE);
                contentBinding.relativeLayout3.setVisibility(View.VISIBLE);
                contentBinding.imageView6.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.post_recommend_add));
                Glide.with(this).load(imagePaths.get(0)).into(contentBinding.imageView4);
                Glide.with(this).load(imagePaths.get(1)).into(contentBinding.imageView5);
            } else {
                contentBinding.relativeLayout2.setVisibility(View.VISIBLE);
                contentBinding.relativeLayout3.setVisibility(View.VISIBLE);
                Glide.with(this).load(imagePaths.get(0)).into(contentBinding.imageView4);
                Glide.with(this).load(imagePaths.get(1)).into(contentBinding.imageView5);
                Glide.with(this).load(imagePaths.get(2)).into(contentBinding.imageView6);
            }
        } else {
            // No images: slot one shows the add icon and the other two slots are hidden.
            contentBinding.imageView4.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.post_recommend_add));
            contentBinding.relativeLayout2.setVisibility(View.INVISIBLE);
            contentBinding.relativeLayout3.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_post_recommend;
    }

    /**
     * Intentionally empty; this screen has nothing to refresh on restart.
     */
    @Override
    public void onRestart2() {}

}
