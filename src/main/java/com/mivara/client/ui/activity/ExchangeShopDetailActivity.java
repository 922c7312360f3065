/*
 * Shows the details of one exchanged item, identified by the "id" extra. initView sets up the
 * image list and asks the presenter to load the voucher. onReceive binds the result, hides
 * sections whose fields are empty and fills the image list. onClick copies the coupon code to the
 * clipboard, asks for the camera permission before opening CaptureActivity, and toggles the
 * product images.
 */
package com.mivara.client.ui.activity;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import io.reactivex.functions.Consumer;

import com.mivara.client.R;
import com.mivara.client.base.BaseActivity;
import com.mivara.client.databinding.ExchangeShopDetailActivityBinding;
import com.mivara.client.dialog.PermissionDialog;
import com.mivara.client.model.MyExchangeShopDetailBean;
import com.mivara.client.presenter.VoucherDetailContract;
import com.mivara.client.ui.adapter.MyExchangeShopDetailAdapter;
import com.mivara.client.utils.CollectionUtils;
import com.mivara.client.utils.ToastUtils;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class ExchangeShopDetailActivity extends BaseActivity<ExchangeShopDetailActivityBinding, VoucherDetailContract.VoucherDetailPresenter> implements VoucherDetailContract.VoucherDetailView, View.OnClickListener {
    private MyExchangeShopDetailAdapter adapter;
    public static Intent createIntent(Context context, String id) {
        Intent intent = new Intent(context, ExchangeShopDetailActivity.class);
        // The id is stored under the plain key "id", which initView reads back to start the load.
        intent.putExtra("id", id);
        return intent;
    }

    @Override
    protected VoucherDetailContract.VoucherDetailPresenter createPresenter() {
        return new VoucherDetailContract().new VoucherDetailPresenter(this,this);
    }

    @Override
    public void onReceive(Object o, String tag) {
        super.onReceive(o, tag);
        MyExchangeShopDetailBean bean = (MyExchangeShopDetailBean) o;
        setHeaderText(bean.name,false);
        contentBinding.setShopDetail(bean);
        // Color.parseColor accepts strings such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException on anything it cannot read.
        if (!TextUtils.isEmpty(bean.color)) {
            try {
                contentBinding.quaternaryText.setTextColor(Color.parseColor(bean.color));
            } catch (IllegalArgumentException e) {
                // Unrecognised color: the layout's default text color is kept.
            }
        }
        // Each optional section is hidden when its field is null or empty.
        contentBinding.secondaryText.setVisibility(TextUtils.isEmpty(bean.take_adr) ? View.GONE : View.VISIBLE);
        contentBinding.shopImage.setVisibility(TextUtils.isEmpty(bean.img) ? View.GONE : View.VISIBLE);
        contentBinding.headerLayout.setVisibility(TextUtils.isEmpty(bean.coupon_code) ? View.GONE : View.VISIBLE);
        // Clearing first stops a repeated load from adding the images a second time.
        adapter.getData().clear();
        if (!CollectionUtils.isListEmpty(bean.moreimgs)){
            adapter.addData(bean.moreimgs);
            // The toggle label only appears when there are extra images to show.
            contentBinding.primaryText.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void initView() {
        String id = getIntent().getStringExtra("id");
        setNavigationIconRes(R.drawable.new_return);
        contentBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getSelf()));
        // The adapter is created before loadVoucher is called so onReceive has a list to fill.
        adapter = new MyExchangeShopDetailAdapter();
        contentBinding.recyclerView.setAdapter(adapter);
        presenter2.loadVoucher(id);
        contentBinding.setClickListener(this);
        // Leaves scrolling to the enclosing scroll container instead of the list itself.
        contentBinding.recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.copy:// 复制
                String content = contentBinding.tertiaryText.getText().toString();
                // substring(4) drops the first four characters shown before the code, and trim
                // removes the spaces left over, so only the code is copied; e.g. "ABC: 123" gives
                // "123".
                if (!content.equals("")){
                    ClipboardManager cmb = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
                    content = content.substring(4).trim();
                    cmb.setText(content);
                    ToastUtils.showToast("复制成功");
                }
                break;
            case R.id.rl_scanner:
                RxPermissions rxPermissions = new RxPermissions(this);
                // requestEach emits one Permission result for each requested permission, here only
                // CAMERA.
                rxPermissions.requestEach(Manifest.permission.CAMERA)
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) throws Exception {
                                // If granted, the scanner opens; a plain denial, where the
                                // rationale can still be shown, does nothing.
                                if (permission.granted) {
                                    startActivity2(CaptureActivity.class);
                                } else if (!permission.shouldShowRequestPermissionRationale) {//授权框出现从不再询问的选择，再次进入该页面，监听后，弹框提示手动是否手动打开照相权限。
                                    PermissionDialog permissionDialog = new PermissionDialog(ExchangeShopDetailActivity.this,true);
                                    permissionDialog.show();
                                }
                            }
                        });
                break;
            case R.id.show_img:// 切换商品图片显示
                // The label holds the state: the "show" text means the list is hidden, so the list
                // is shown and the label flips; any other text hides the list.
                if (contentBinding.primaryText.getText().equals("显示商品图片")){
                    contentBinding.recyclerView.setVisibility(View.VISIBLE);
                    contentBinding.primaryText.setText("隐藏商品图片");
                }else {
                    contentBinding.recyclerView.setVisibility(View.GONE);
                    contentBinding.primaryText.setText("显示商品图片");
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exchange_shop_detail;
    }
}
