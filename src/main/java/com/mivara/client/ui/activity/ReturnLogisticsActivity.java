/*
 * Collects return shipping details for an order: a courier picked on another screen, a tracking
 * number, and up to 9 photos chosen through a picker. Submitting shows a loading dialog and sends
 * the courier id and number. When that succeeds, all photo paths go to the upload call. Replies on
 * the upload path are counted in uploadedCount, successes and failures alike, and the dialog
 * closes when the count reaches the photo count. showLoading creates the shared loadingHandler and
 * dismissLoading2 clears it. Results from the photo picker (request 1) and the courier screen
 * arrive in onActivityResult.
 */
package com.mivara.client.ui.activity;

import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.mivara.client.R;
import com.mivara.client.api2.ProgressHandler;
import com.mivara.client.base.BaseActivity;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.databinding.ReturnLogisticsBinding;
import com.mivara.client.model.Folder;
import com.mivara.client.model.TitleModel;
import com.mivara.client.presenter.OrderExpressPresenter;
import com.mivara.client.ui.adapter.PictureAdapter;
import com.mivara.client.ui.widget.Constant;
import com.mivara.client.utils.CollectionUtils;
import com.mivara.client.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ReturnLogisticsActivity extends BaseActivity<ReturnLogisticsBinding, OrderExpressPresenter.OrderExpressPresenterImpl> implements View.OnClickListener, OrderExpressPresenter.OrderExpressView {
    /**
     * Selected photos. The adapter holds this same list, so every change here needs an adapter
     * notify to appear on screen.
     */
    private List<Folder.PictureImage> pictures = new ArrayList();
    private List<String> picturePaths = new ArrayList();
    private RecyclerView pictureRecycler;
    private PictureAdapter pictureAdapter;
    private String orderId;
    private TitleModel selectedCourier;
    /**
     * Number of upload replies received so far; it is reset to 0 just before the upload call.
     */
    private int uploadedCount = 0;
    private ProgressHandler loadingHandler;

    @Override
    public void onApiError(ApiException exception, String path) {
        // Only the reply that completes the upload count closes the loader; an error on any other
        // path closes it at once.
        if (path.equals("/yitao/order/upload")) {
            if (++uploadedCount == pictures.size()) {
                dismissLoading2();
            }
        } else {
            dismissLoading2();
        }
        ToastUtils.show(exception.getStrMsg());
    }


    @Override
    protected OrderExpressPresenter.OrderExpressPresenterImpl createPresenter() {
        return new OrderExpressPresenter().new OrderExpressPresenterImpl(this, this);
    }

    /**
     * Nulling the handler after the message is sent turns later calls into no-ops until
     * showLoading creates a new handler.
     */
    protected void dismissLoading2() {
        if (loadingHandler != null) {
            Message msg2 = loadingHandler.obtainMessage(2);
            msg2.sendToTarget();
            loadingHandler = null;
        }
    }

    protected void showLoading() {
        if (loadingHandler == null) {
            loadingHandler = new ProgressHandler(this, null, false);
        }
        Message msg = loadingHandler.obtainMessage(1);
        msg.sendToTarget();
    }

    @Override
    public void onApiFailure(String msg, String path) {
        if (path.equals("/yitao/order/upload")) {
            if (++uploadedCount == pictures.size()) {
                dismissLoading2();
            }
        } else {
            dismissLoading2();
        }
        ToastUtils.show(msg);
    }

    @Override
    public void onReceive(Object obj, String path) {
        if (path.equals("/yitao/order/express")) {
            // The result code is set as soon as the express info is saved, so the caller receives
            // it even if a photo upload fails later.
            setResult(Constant.COURIER_SUCCESS_CODE);
            if (pictures.size() > 0) {
                picturePaths.clear();
                for (int i = 0; i < pictures.size(); i++) {
                    picturePaths.add(pictures.get(i).path);
                }
                uploadedCount = 0;
                presenter2.uploadExpressPhotos("/yitao/order/upload", orderId, picturePaths);
            } else {
                dismissLoading2();
                finish();
            }
        } else {
            // Any other path is an upload reply, and the screen closes only on the reply that
            // makes the count equal the photo count. With 3 photos, the third reply ends the wait.
            // If that last reply is a failure, onApiError closes the loader but the screen stays
            // open.
            if (++uploadedCount == pictures.size()) {
                dismissLoading2();
                finish();
            }
        }
    }


    @Override
    protected void initView() {
        setHeaderText("填写退货物流", true);
        setNavigationIconRes(R.drawable.new_return);
        orderId = getIntent().getStringExtra("orderid");
        pictureAdapter = new PictureAdapter(pictures);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        contentBinding.recyclerView.setLayoutManager(manager);
        contentBinding.recyclerView.setAdapter(pictureAdapter);
        contentBinding.recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_pic_del) {
                    // After a removal fewer than 9 photos remain, so the add footer is shown
                    // again.
                    pictures.remove(position);
                    pictureAdapter.notifyItemRemoved(position);
                    contentBinding.footerLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        contentBinding.setClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick or courier choice leaves all state unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1:
                if (data == null) {
                    return;
                }
                List<Folder.PictureImage> selectData = (List<Folder.PictureImage>) data.getSerializableExtra("picture_data");
                if (CollectionUtils.isListEmpty(selectData)) {
                    return;
                }
                pictures.addAll(selectData);
                pictureAdapter.notifyDataSetChanged();
                // The add footer is hidden once exactly 9 photos are chosen. The picker is only
                // ever asked for 9 minus the current count.
                if (pictures.size() == 9) {
                    contentBinding.footerLayout.setVisibility(View.GONE);
                }
                break;
            case Constant.COURIER_REQUEST_CODE:
                if (data == null) {
                    return;
                }
                // The courier is kept for its id at submit. Its name fills the title text, and
                // submit checks that text is not empty.
                selectedCourier = (TitleModel) data.getSerializableExtra("titleData");
                contentBinding.titleText.setText(selectedCourier.name);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_courier_company:
                Intent intent = new Intent(this, CourierActivity.class);
                startActivityForResult(intent, Constant.COURIER_REQUEST_CODE);
                break;
            case R.id.sbtn_submit_review:
                String title = contentBinding.titleText.getText().toString().trim();
                String num = contentBinding.editText.getText().toString().trim();
                // Both the courier name and the trimmed tracking number must be non-empty before
                // anything is sent.
                if (!title.isEmpty() && !num.isEmpty()) {
                    showLoading();
                    presenter2.submitExpress(orderId, selectedCourier.id, num);
                } else {
                    ToastUtils.show("您输入为空，请正确填写");
                }
                break;
            case R.id.pic_add:

                if (pictures.size() >= 9) {
                    ToastUtils.show("最多只可选9张照片");
                } else {
                    // Asks the picker for only the remaining slots, so 6 chosen photos gives 3.
                    // The reply returns with request code 1.
                    startActivityForResult(JoinFunActivity.createIntent(this, 9 - pictures.size(), "2", 0, false, 0), 1);
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_return_logistics;
    }
}
