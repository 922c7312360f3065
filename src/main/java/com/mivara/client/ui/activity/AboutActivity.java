/*
 * Shows the about screen with a version label and entries that open the app-store page, web pages
 * for the terms, the about-us screen, or an update check through the startup presenter. initView
 * picks the version label by comparing DeyiApplication.pushSecret with the installed version name.
 * A later presenter response for the startup endpoint resets the label to the installed version.
 * Clicks are routed by view id in onClick, and the layout and presenter come from the BaseActivity
 * hooks getLayoutId and createPresenter.
 */
package com.mivara.client.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.mivara.client.DeyiApplication;
import com.mivara.client.R;
import com.mivara.client.base.BaseActivity;
import com.mivara.client.databinding.AboutBinding;
import com.mivara.client.i.account.StartupPresenter;
import com.mivara.client.utils.AppUtils;

/**
 * 关于
 */
public class AboutActivity extends BaseActivity<AboutBinding, StartupPresenter.StartupCheckPresenter> implements View.OnClickListener {


    /**
     * StartupCheckPresenter is an inner class, so it is built through a fresh StartupPresenter
     * instance, with this activity passed as both constructor arguments.
     */
    @Override
    protected StartupPresenter.StartupCheckPresenter createPresenter() {
        return new StartupPresenter().new StartupCheckPresenter<>(this,this);
    }

    @Override
    public void onReceive(Object object, String url) {
        super.onReceive(object, url);

        // Only the startup endpoint's response touches the label; responses for any other url are
        // left to the superclass.
        if ("/app/startup/android".equals(url)) {

            contentBinding.versionText.setText("当前版本" + AppUtils.getVersionName(this));

        }
    }

    @Override
    protected void initView() {
        setHeaderText(getResources().getString(R.string.about),false);
        setNavigationIconRes(R.drawable.new_return);
        // A new-version label appears only when pushSecret is non-null, non-empty and unequal to
        // the installed version name. For example, pushSecret "2.1.0" with installed "2.0.0" shows
        // "发现新版本2.1.0", while an equal value falls back to the current-version text.
        if (DeyiApplication.pushSecret != null && !DeyiApplication.pushSecret.equals("") && !DeyiApplication.pushSecret.equals(AppUtils.getVersionName(this))) {
            contentBinding.versionText.setText("发现新版本" + DeyiApplication.pushSecret);
        } else {
            contentBinding.versionText.setText("当前版本" + AppUtils.getVersionName(this));
        }
        contentBinding.itemVersion.setOnClickListener(this);
        contentBinding.itemTerms.setOnClickListener(this);
        contentBinding.versionText.setOnClickListener(this);
        contentBinding.itemFeedback.setOnClickListener(this);
        contentBinding.itemPrivacy.setOnClickListener(this);
        contentBinding.itemUpdate.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.rl_score://评分鼓励
                try {
                    // Clearing the component and selector leaves the market intent to be resolved
                    // implicitly. Request code -1 asks for no result, and any exception, such as
                    // no app handling the market scheme, is reported with a toast.
                    Uri marketUri = Uri.parse("market://details?id=" + getPackageName());
                    Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
                    marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    marketIntent.setComponent(null);
                    marketIntent.setSelector(null);
                    startActivityIfNeeded(marketIntent, -1);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(this, "您尚未安装任何市场", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.rl_service://服务条款
                intent = new Intent(getSelf(), WebBrowserActivity.class);
                intent.putExtra("url", "https://static.client.example/app/rule.html");
                startActivity(intent);
                break;
            case R.id.rl_service_new:
                intent = new Intent(getSelf(), WebBrowserActivity.class);
                intent.putExtra("url", "https://static.client.example/app/rule1.html");
                startActivity(intent);
                break;
            case R.id.rl_info:
                intent = new Intent(getSelf(), WebBrowserActivity.class);
                intent.putExtra("url", "https://newapi.client.example/app/rule/index");
                startActivity(intent);
                break;
            case R.id.rl_about://关于我们
                openActivity(AboutUsActivity.class);
                break;
            // This only asks the presenter to check with the argument "2"; the label changes
            // later, when onReceive gets the startup endpoint's response.
            case R.id.tv_version://检查更新
                presenter.checkUpdate("2");
                break;
            default:

                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

}
