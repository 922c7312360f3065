/*
 * Collects a star rating, text and up to nine pictures for the order passed as the "orderdata"
 * extra, and posts them in two stages. Tapping submit shows the loading handler and sends the text
 * review. When the "/yitao/dianping/post" response arrives, the result code is set and any picture
 * paths go out under "/yitao/dianping/upload". uploadedCount counts upload responses across
 * onReceive, onApiError and onApiFailure, and loading ends once it reaches the number of pictures.
 * Pictures come from a picker started after a permission check, and each can be removed from the
 * horizontal list.
 */
package com.mivara.client.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import io.reactivex.functions.Consumer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.mivara.client.R;
import com.mivara.client.api2.ProgressHandler;
import com.mivara.client.base.BaseRxActivity;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.presenter.ReviewContract;
import com.mivara.client.model.Folder;
import com.mivara.client.model.OrderModel;
import com.mivara.client.ui.adapter.PictureAdapter;
import com.mivara.client.ui.widget.StateButton;
import com.mivara.client.utils.CollectionUtils;
import com.mivara.client.utils.ImageLoader2;
import com.mivara.client.utils.ToastUtils;
import com.mivara.client.dialog.PermissionDialog;
import com.mivara.client.ui.widget.Constant;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

public class WriteReviewActivity extends BaseRxActivity implements View.OnClickListener, ReviewContract.ReviewView {

    private Toolbar toolbar;
    private TextView titleView;
    private ImageView goodsImage;
    private TextView goodsName;
    private EditText contentInput;
    private RatingBar ratingBar;
    private RecyclerView pictureList;
    private PictureAdapter pictureAdapter;
    private StateButton submitButton;

    /**
     * Shared by the adapter, the delete handler and the upload step; its size sets the picker
     * limit and the number of upload responses awaited.
     */
    private List<Folder.PictureImage> pictures = new ArrayList<>();
    private View addPictureView;

    private ReviewContract.ReviewPresenter reviewPresenter;
    private OrderModel order;

    /**
     * Non-null only while loading is shown; message 1 shows the progress, message 2 hides it.
     */
    private ProgressHandler loadingHandler;

    /**
     * Reset to 0 before uploads start and raised once per upload response, whatever the outcome.
     */
    private int uploadedCount = 0;

    private void onBackClick(View v){
        finish();
    }

    @Override
    public void onApiError(ApiException e, String tag){
        // Upload API errors still count toward completion. With 3 pictures, the third response,
        // error or success, finishes the activity. Other tags, such as the text post, only hide
        // loading, and the toast is shown for every tag.
        if(tag.equals("/yitao/dianping/upload")){
            uploadedCount++;
            if(uploadedCount == pictures.size()){
                hideLoading();
                finish();
            }
        }else{
            hideLoading();
        }
        ToastUtils.showToast(e.getStrMsg());
    }

    protected void hideLoading(){
        if (loadingHandler != null) {
            loadingHandler.obtainMessage(2).sendToTarget();
            // Nulled after hiding, so repeated calls do nothing and the next showLoading builds a
            // new handler.
            loadingHandler = null;
        }
    }

    protected void showLoading(){
        if (loadingHandler == null) {
            // An existing handler is reused, so a second showLoading before hiding only resends
            // message 1.
            loadingHandler = new ProgressHandler(this, null, false);
        }
        loadingHandler.obtainMessage(1).sendToTarget();
    }

    @Override
    public void onApiFailure(String s,String tag){
        // Failures count like errors, but if the last upload response is a failure, loading hides
        // without finishing and the screen stays open.
        if(tag.equals("/yitao/dianping/upload")){
            uploadedCount++;
            if(uploadedCount == pictures.size()){
                hideLoading();
            }
        }else{
            hideLoading();
        }
    }

    @Override
    public void onReceive(Object data, String tag) {
        if(tag.equals("/yitao/dianping/post")){
            List<String> pics = new ArrayList<>();
            Intent intent = new Intent();
            intent.putExtra("need_dp","0");
            // The result is set before any upload starts, so the caller sees success even if
            // pictures later fail.
            setResult(Constant.DIAN_PING_SUCCESS_CODE,intent);
            if(pictures.size() > 0){
                for(int i=0;i<pictures.size(); i++){
                    pics.add(pictures.get(i).path);
                }
                // The count restarts so responses from an earlier run do not carry over; the
                // completion check expects one response per picture.
                uploadedCount = 0;
                reviewPresenter.submitReviewWithImages("/yitao/dianping/upload", order.id, pics);
            }else{
                // With no pictures the review is complete at this point.
                hideLoading();
                finish();
            }
        }else{
            // Any tag other than the post is taken as one finished picture upload.
            uploadedCount++;
            if(uploadedCount == pictures.size()){
                hideLoading();
                finish();
            }
        }
    }

    @Override
    protected void initView() {
        reviewPresenter = new ReviewContract().new ReviewPresenter(this, this);
        // If the extra is missing, order stays null: the goods header stays blank and submit does
        // nothing.
        order = (OrderModel) getIntent().getSerializableExtra("orderdata");
        toolbar = findViewById(R.id.toolbar);
        titleView = findViewById(R.id.toolbar_center_title);
        submitButton = findViewById(R.id.sbtn_submit_review);
        goodsImage = findViewById(R.id.iv_goods_avatar);
        goodsName = findViewById(R.id.tv_goods_name);
        contentInput = findViewById(R.id.et_content);
        pictureList = findViewById(R.id.pic_layout);
        ratingBar = findViewById(R.id.rb_bar);
        addPictureView = findViewById(R.id.pic_add);
        toolbar.setVisibility(View.VISIBLE);
        toolbar.setNavigationIcon(R.drawable.new_return);
        toolbar.setNavigationOnClickListener((v)->onBackClick(v));
        titleView.setText("写点评");
        addPictureView.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        pictureAdapter = new PictureAdapter(pictures);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        pictureList.setLayoutManager(layoutManager);
        pictureList.setAdapter(pictureAdapter);
        pictureList.addOnItemTouchListener(new OnItemChildClickListener(){
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View v, int position) {
                // Deleting drops the count below nine, so the add button is shown again
                // unconditionally.
                if(v.getId() == R.id.iv_pic_del){
                    pictures.remove(position);
                    pictureAdapter.notifyItemRemoved(position);
                    addPictureView.setVisibility(View.VISIBLE);
                }
            }
        });
        if(order != null){
            ImageLoader2.loadImage(goodsImage,order.goods_cover);
            goodsName.setText(order.goods_name);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed picker returns nothing to add.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode){
            case 1:// 添加多张图片
                if (data == null) {
                    return;
                }
                // Unchecked cast of the picker's serialized list; an empty or null list leaves the
                // pictures unchanged.
                List<Folder.PictureImage> picImages = (List<Folder.PictureImage>) data.getSerializableExtra("picture_data");
                if (!CollectionUtils.isListEmpty(picImages)) {
                    pictures.addAll(picImages);
                    pictureAdapter.notifyDataSetChanged();
                    // The add button hides only at exactly nine; the picker is asked for at most 9
                    // minus the current count.
                    if(pictures.size() == 9){
                        addPictureView.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.pic_add){
            quicklyStartActivity();
        }else if(id == R.id.sbtn_submit_review){
            if(order != null){
                showLoading();
                // Rating goes out as String.valueOf of a float, so 4 stars becomes "4.0" and 3.5
                // stays "3.5"; the text is trimmed.
                reviewPresenter.submitReview(order.id, String.valueOf(ratingBar.getRating()), contentInput.getText().toString().trim());
            }
        }
    }

    private void quicklyStartActivity() {
        RxPermissions permissions = new RxPermissions(this);
        // requestEachCombined emits one Permission for all three, granted only if every one is. If
        // any denial is marked "don't ask again", the settings dialog is shown; a plain denial
        // does nothing.
        permissions.requestEachCombined("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO").subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {
                if (permission.granted) {
                    if (pictures.size() >= 9) {
                        ToastUtils.showToast("最多只可选9张照片");
                    } else {
                        // Asks the picker for the remaining slots: with 6 pictures chosen it gets
                        // 3. The result comes back to onActivityResult under request code 1.
                        Intent intent = JoinFunActivity.createIntent(WriteReviewActivity.this, 9 - pictures.size(), "2", 0, false, 0);
                        startActivityForResult(intent, 1);
                    }
                } else if (!permission.shouldShowRequestPermissionRationale) {// 权限禁用
                    PermissionDialog dialog = new PermissionDialog(WriteReviewActivity.this, true);
                    dialog.show();
                }
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_review);
        // Runs after setContentView so that findViewById in initView finds the views.
        initView();
    }
}
