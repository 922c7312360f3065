/*
 * Hosts either the exchange list (ExchangeFragment) or the wallet (DeyiValletFragment) in
 * fl_content, chosen once from the "isExchange" intent extra. The title bar's right icon opens a
 * ChooseExchangeDialog filled with the hosted fragment's options and current choice. The category
 * picked in the dialog is passed back to that same fragment. No presenter is created here.
 */
package com.mivara.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.mivara.client.R;
import com.mivara.client.base.BaseActivity;
import com.mivara.client.base.BasePresenter;
import com.mivara.client.databinding.MyExchangeActivityBinding2;
import com.mivara.client.model.ChooseTypeBean;
import com.mivara.client.model.SearchResultBean;
import com.mivara.client.ui.fragment.DeyiValletFragment;
import com.mivara.client.ui.fragment.ExchangeFragment;
import com.mivara.client.dialog.ChooseExchangeDialog;

import java.util.ArrayList;
import java.util.List;

public class MyExchangeActivity extends BaseActivity<MyExchangeActivityBinding2, BasePresenter> implements View.OnClickListener {

    /**
     * 是否为兑换页面，否则为钱包页面
     */
    private boolean isExchange;

    private ExchangeFragment exchangeFragment;
    private DeyiValletFragment walletFragment;
    /**
     * The extra key must match the one read in initView; false, or a missing extra, opens the
     * wallet.
     */
    public static Intent createIntent(Context context, boolean isExchange) {
        Intent intent = new Intent(context, MyExchangeActivity.class);
        intent.putExtra("isExchange", isExchange);
        return intent;
    }


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * Shows the right button only for a non-null, non-empty list; nothing here hides it again.
     */
    public void onTypesLoaded(List<ChooseTypeBean> types) {
        if (types != null && types.size() > 0)
            showRightButton();
    }

    /**
     * 初始化当前页面
     */
    @Override
    protected void initView() {
        isExchange = getIntent().getBooleanExtra("isExchange", false);
        // Only one of the two fragment fields is ever set and the other stays null, so each later
        // use branches on isExchange again.
        if (isExchange) {
            setHeaderText("我的兑换", true);
            exchangeFragment = new ExchangeFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_content,exchangeFragment).commit();
        } else {
            setHeaderText("我的钱包", true);
            walletFragment = new DeyiValletFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_content,walletFragment).commit();
        }
        setNavigationIconRes(R.drawable.new_return);
        baseBinding.titleBar.rightIcon.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.my_personal_center_exchange_more));
        baseBinding.titleBar.rightIcon.setOnClickListener(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_exchange;
    }


    /**
     * 对当前的点击进行捕捉操作
     * @param v             获取当前点击的空间对象
     */
    @Override
    public void onClick(View v) {

        List<ChooseTypeBean> data;
        if (isExchange) {
            data = exchangeFragment.getFilterList();
        } else {
            List<ChooseTypeBean> statusList = walletFragment.getStatusList();
            data = statusList;
        }
        // A null option list becomes an empty list before it is handed to the dialog.
        if (data == null) {
            data = new ArrayList<>();
        }
        ChooseExchangeDialog dialog = new ChooseExchangeDialog(this, new ChooseExchangeDialog.ChooseExchangeListener() {

            @Override
            public void onBoardSelected(SearchResultBean.BoardfilterBean object) {

            }

            @Override
            public void onExchangeSelected(String category) {
                // Sends the choice back to the same fragment that supplied the options, as
                // setCategory for exchange or setType for the wallet.
                if (isExchange) {
                    exchangeFragment.setCategory(category);
                } else {
                    walletFragment.setType(category);
                }
            }
        }, 0);
        // Passes the fragment's current category or type so the dialog receives the active choice
        // along with the list.
        dialog.updateExchangeList(data, isExchange?exchangeFragment.category:walletFragment.type);
        dialog.show();
    }
}
