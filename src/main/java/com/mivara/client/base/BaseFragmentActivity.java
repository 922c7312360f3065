/*
 * Base for screens that set their layout directly on the activity. onCreate creates the presenter
 * and registers with ActivityStack. It sets the layout by data binding, by layout id or from
 * getAlternateLayout, then fixes or frees the orientation, and last runs initListeners and
 * initView. useDataBinding, useAlternateLayout, sensorOrientation and a lifecycleCallback for
 * onCreate are read only in onCreate, so they must be set before it runs. Each later lifecycle
 * step is passed to lifecycleCallback when one is set, and onPause and onResume also report to
 * StatService.
 */
package com.mivara.client.base;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.orhanobut.logger.Logger;

import com.baidu.mobstat.StatService;
import com.mivara.client.R;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.manager.ActivityStack;
import com.mivara.client.utils.ToastUtils;
import com.trello.rxlifecycle2.components.support.RxFragmentActivity;

/**
 * @Description: BaseFragmentActivity 基类
 */
public abstract class BaseFragmentActivity<T extends ViewDataBinding, P extends BasePresenter> extends RxFragmentActivity implements BaseView {
    protected Context context;
    protected P presenter;
    protected T binding;
    /**
     * When true, onCreate uses DataBindingUtil.setContentView and binding holds the result;
     * otherwise binding stays null.
     */
    protected boolean useDataBinding = false;
    private boolean sensorOrientation = false;
    /**
     * Read only when useDataBinding is false; getAlternateLayout must then return the view to
     * show, since the default returns null.
     */
    public boolean useAlternateLayout = false;
    public LifecycleCallback lifecycleCallback;

    protected abstract P createPresenter();

    protected abstract void initView();

    protected abstract void initListeners();

    protected abstract int getLayoutId();

    public View getAlternateLayout() {
        return null;
    }

    @Override
    public void onApiError(ApiException exception, String tag) {
    }

    @Override
    public void showToast(String msg) {
        // Toasts are skipped once the activity is finishing, so replies that arrive while it
        // closes show nothing.
        if (!this.isFinishing()) {
            ToastUtils.show(msg);
        }
    }

    public void showToast(int resId) {
        if (!this.isFinishing()) {
            ToastUtils.show(resId);
        }
    }

    public void showLoading() {
    }

    public void hideLoading() {
        dismissLoading();
    }

    @Override
    public void finishWithResultOk() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void finishWithResult(Intent intent) {
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void dismissLoading() {
        if (!this.isFinishing()) { }
    }

    @Override
    public void finish() {
        super.finish();
        // Set after super.finish so the slide-right animations replace the default exit animation
        // on every path that finishes, including finishWithResultOk and finishWithResult.
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    @Override
    public void showDialog(String title, DialogInterface.OnDismissListener listener) {
        if (!this.isFinishing()) {
            ToastUtils.show(title);
        }
    }

    public void onRefresh() { }

    @Override
    public void showConfirmDialog(String title, DialogInterface.OnDismissListener listener) {
        if (!this.isFinishing()) { }
    }

    public void onDialogDismiss(DialogInterface.OnDismissListener listener) {
        if (!this.isFinishing()) { }
    }

    @Override
    public void dismissDialog() {
        this.onDialogDismiss(null);
    }

    public void setSensorOrientation(boolean sensorOrientation) {
        this.sensorOrientation = sensorOrientation;
    }

    protected void setDataBinding(boolean use) {
        this.useDataBinding = use;
    }

    public void setLifecycleCallback(LifecycleCallback lifecycleCallback) {
        this.lifecycleCallback = lifecycleCallback;
    }

    public void setAlternateLayout(boolean enable) {
        this.useAlternateLayout = enable;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        presenter = createPresenter();
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().pushActivity(this);

        if (lifecycleCallback != null) {
            lifecycleCallback.onCreate2(savedInstanceState);
        }

        boolean contentSet = false;
        try {
            // requestWindowFeature must come before any setContentView; calling it afterwards
            // throws, and the catch below handles that.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (useDataBinding) {
                binding = DataBindingUtil.setContentView(this, getLayoutId());
            } else {
                if (!useAlternateLayout) {
                    setContentView(getLayoutId());
                } else {
                    setContentView(getAlternateLayout());
                }
            }
            // Marks that a layout is on screen. A failure after this point, in
            // setRequestedOrientation, is only logged. A failure before it finishes the activity
            // and returns, so initListeners and initView never run without a layout.
            contentSet = true;
            if (!sensorOrientation) {
                // Portrait is forced unless setSensorOrientation(true) was called before onCreate,
                // in which case the device sensor decides.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.d("main", "加载资源失败");
            if (!contentSet) {
                finish();
                return;
            }
        }

        initListeners();
        // context is assigned after initListeners but before initView, so code run from
        // initListeners still sees it null.
        context = this;
        initView();
    }

    @Override
    protected void onDestroy() {
        // The activity leaves ActivityStack before the superclass destroy and before
        // lifecycleCallback.onDestroy runs.
        ActivityStack.getInstance().removeActivity(this);
        super.onDestroy();
        if (lifecycleCallback != null) {
            lifecycleCallback.onDestroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
        if (lifecycleCallback != null) {
            lifecycleCallback.onPause();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (lifecycleCallback != null) {
            lifecycleCallback.onRestart2();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
        if (lifecycleCallback != null) {
            lifecycleCallback.onResume2();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (lifecycleCallback != null) {
            lifecycleCallback.onStart();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (lifecycleCallback != null) {
            lifecycleCallback.onStop();
        }
    }

    @Override
    public void onApiFailure(String message, String tag) {
    }

    @Override
    public void onReceive(Object data, String tag) {
    }

    public void handleIntent(Intent intent) {
    }
}
