/*
 * Loads the user's invite data once when the screen opens, binds it to the layout, and then uses
 * it for the share buttons. Until a reply arrives every click is ignored, because each action
 * reads share fields from that data. Sharing goes through the presenter for three channels, and
 * through ShareUtils with one shared QQ listener for the other two.
 */
package com.mivara.client.ui.activity;

import android.view.View;

import com.mivara.client.R;
import com.mivara.client.base.BaseActivity;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.databinding.MyInviteCodeBinding;
import com.mivara.client.model.MyInviteCodeBean;
import com.mivara.client.i.account.invite.InviteCodeContract;
import com.mivara.client.utils.QqAuthListener;
import com.mivara.client.utils.ShareUtils;

import java.util.ArrayList;

public class MyInviteCodeActivity extends BaseActivity<MyInviteCodeBinding, InviteCodeContract.InviteCodePresenter> implements InviteCodeContract.InviteCodeView, View.OnClickListener {

    /**
     * Created once in initView and reused for both the QQ and the Qzone shares.
     */
    private QqAuthListener authListener;
    /**
     * Set only by a reply to "/app/invite/index"; it stays null after an error, which keeps every
     * button inert.
     */
    private MyInviteCodeBean bean;

    @Override
    protected InviteCodeContract.InviteCodePresenter createPresenter() {
        return new InviteCodeContract().new InviteCodePresenter(this, this);
    }

    @Override
    public void onApiError(ApiException e, String what) {
        super.onApiError(e, what);
        showError();
    }

    @Override
    public void onReceive(Object parsedObj, String what) {
        super.onReceive(parsedObj, what);
        if (what.equals("/app/invite/index")) {
            bean = (MyInviteCodeBean) parsedObj;
            contentBinding.setBean(bean);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_invite_code;
    }

    @Override
    protected void initView() {
        setHeaderText("邀请好友", false);
        setNavigationIconRes(R.drawable.new_return);
        contentBinding.setClickListener(this);
        authListener = new QqAuthListener();
        presenter.loadInviteCode();
    }

    @Override
    public void onClick(View v) {
        // Covers the invite list button too, so that list opens only after the data loads.
        if (bean == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.my_invite_list:
                startActivity2(MyInviteListActivity.class);
                break;
            case R.id.share_pyq:
                if (bean != null) {
                    // The last argument selects the channel: "2" for this button, "1" for the
                    // friend button and "0" for share_sjna, all with the same title, text, link
                    // and image.
                    presenter.share(bean.sharetitle, bean.sharedescription, bean.shareurl, bean.shareimg, "2");
                }
                break;
            case R.id.share_weichat_friend:
                if (bean != null) {
                    presenter.share(bean.sharetitle, bean.sharedescription, bean.shareurl, bean.shareimg, "1");
                }
                break;
            case R.id.share_sjna:
                if (bean != null) {
                    presenter.share(bean.sharetitle, bean.sharedescription, bean.shareurl, bean.shareimg, "0");
                }
                break;
            case R.id.share_qq:
                if (bean != null) {
                    ShareUtils.shareWebToQQ(MyInviteCodeActivity.this, authListener, bean.sharetitle, bean.sharedescription, bean.shareurl, bean.shareimg);
                }
                break;
            case R.id.share_qq_zone:
                if (bean != null) {
                    // The Qzone call takes a list of image URLs, so the single share image is
                    // wrapped in a one-item list.
                    ArrayList<String> imageUrlList = new ArrayList<>();
                    imageUrlList.add(bean.shareimg);
                    ShareUtils.shareWebToQzone(MyInviteCodeActivity.this, authListener, bean.sharetitle, bean.sharedescription, bean.shareurl, imageUrlList);
                }
                break;
        }

    }
}
