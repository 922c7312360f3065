/*
 * Base for activities built on RxAppCompatActivity. Each instance is registered in ActivityStack
 * from onCreate until onDestroy, resume and pause are reported to Baidu StatService, and every
 * lifecycle call is forwarded to the presenter when one is set. Like the fragment base, it
 * switches among content, empty, progress and error panels that subclasses assign. A progress
 * request becomes the refresh spinner whenever a SwipeRefreshLayout is set. It also supplies the
 * BaseView callbacks, helpers that start activities with optional extras, status bar styling, and
 * a slide transition on each finish.
 */
package com.mivara.client.base;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;

import com.baidu.mobstat.StatService;
import com.mivara.client.R;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.callback.sms.ShareConfig;
import com.mivara.client.manager.ActivityStack;
import com.mivara.client.utils.ToastUtils;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * 所有Activity 的顶层
 * 封装通用方法
 */

public abstract class BaseRxActivity<P extends LifecycleCallback> extends RxAppCompatActivity
        implements BaseView, ShareConfig {
    /**
     * Set through setPresenter, or by the typed bases from createPresenter. While it is null, the
     * lifecycle methods below skip the presenter calls.
     */
    public P presenter;

    protected View progressView;//加载
    protected View emptyView;
    protected View errorView;
    protected View contentView;
    /**
     * When this is non-null, showProgress turns on its spinner instead of switching to the
     * progress panel.
     */
    protected SwipeRefreshLayout swipeRefresh;

    private View currentView;
    private static final int VIEW_CONTENT = 1;
    private static final int VIEW_EMPTY = 2;
    private static final int VIEW_PROGRESS = 3;
    private static final int VIEW_ERROR = 4;
    /**
     * Zero means no panel has been switched to yet. Nothing resets this value, so it lasts as long
     * as the activity.
     */
    private int viewState = 0;

    private void switchViewType(int viewType, boolean animate) {
        if (viewState == viewType)
            return;

        switch (viewType) {
            case VIEW_CONTENT:
                showView(contentView, animate);
                break;
            case VIEW_EMPTY:
                showView(emptyView, animate);
                break;
            case VIEW_PROGRESS:
                showView(progressView, animate);
                break;
            case VIEW_ERROR:
                showView(errorView, animate);
                break;
            default:
                throw new IllegalArgumentException("Unknown view type: " + viewType);
        }
        viewState = viewType;
    }

    /**
     * Requires R.id.cl_content in the current layout. Without it, findViewById returns null and
     * getChildAt throws NullPointerException. Only the first child of that container is changed.
     */
    public static void setFitsSystemWindows(Activity activity, boolean fits) {
        ViewGroup contentFrameLayout = ((ViewGroup) activity.findViewById(R.id.cl_content));
        View parentView = contentFrameLayout.getChildAt(0);
        if (parentView != null && Build.VERSION.SDK_INT >= 14) {
            parentView.setFitsSystemWindows(fits);
        }
    }

    @Override
    public void showToast(String message) {
        // Toasts are dropped once the activity is finishing.
        if (!isFinishing())
            ToastUtils.showToast(message);
    }

    public void showToast(@StringRes int resId) {
        if (!isFinishing())
            ToastUtils.showToastRes(resId);
    }

    @Override
    public void dismissDialog() {
        dismissDialogWithListener(null);
    }

    public void dismissDialogWithListener(DialogInterface.OnDismissListener listener) {
        isFinishing();
    }

    @Override
    public void dismissLoading() {
        isFinishing();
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
    public void finish() {
        // Because finish is overridden, finishWithResultOk, finishActivity and finishWithResult
        // all get this slide transition too.
        super.finish();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    //修改状态栏
    public void setStatusBarTransparent(Activity activity) {
        int version = Build.VERSION.SDK_INT;
        // Nothing changes below API 19. On 21 and above, the content is laid out under a status
        // bar drawn transparent. On 19 and 20, the translucent-status flag is OR-ed into the
        // window's existing flags, so the flags already set are kept.
        if (version >= 19) {
            if (version >= 21) { // 21表示5.0
                Window w = activity.getWindow();
                w.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                w.setStatusBarColor(Color.TRANSPARENT);
            } else { // 4.4
                Window w = activity.getWindow();
                WindowManager.LayoutParams lp = w.getAttributes();
                lp.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | lp.flags);
                w.setAttributes(lp);
            }
        }
    }


    protected <T extends View> T findView(@IdRes int id) {
        return findViewById(id);
    }

    @Override
    public void showDialog(String content, DialogInterface.OnDismissListener listener) {
        isFinishing();
    }

    @Override
    public void finishWithResult(Intent intent) {
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void showConfirmDialog(String message, final DialogInterface.OnDismissListener listener) {
        isFinishing();
    }


    @SuppressWarnings("unchecked")
    public void setPresenter(LifecycleCallback presenter) {
        // The cast is unchecked, so a presenter of another type is not rejected here.
        this.presenter = (P) presenter;
    }

    public void showContent() {
        if (contentView == null) {
            throw new IllegalStateException("content view should be specified in layout");
        }
        switchViewType(VIEW_CONTENT, true);
    }

    @Override
    public void onApiError(ApiException exception, String url) {

    }

    public void showEmpty() {
        if (emptyView == null) {
            throw new IllegalStateException("Empty view should be specified in layout");
        }
        switchViewType(VIEW_EMPTY, true);
    }

    @Override
    protected void onCreate(@Nullable Bundle state) {
        super.onCreate(state);
        // The presenter gets onCreate2 only if it was assigned before this method runs, as
        // BaseTabActivity does.
        ActivityStack.getInstance().pushActivity(this);
        if (presenter != null)
            presenter.onCreate2(state);
    }

    @Override
    protected void onDestroy() {
        // The activity leaves the stack before super.onDestroy, and the presenter is told last.
        ActivityStack.getInstance().removeActivity(this);
        super.onDestroy();
        if (presenter != null)
            presenter.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
        if (presenter != null)
            presenter.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (presenter != null)
            presenter.onRestart2();
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
        if (presenter != null)
            presenter.onResume2();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (presenter != null)
            presenter.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (presenter != null)
            presenter.onStop();
    }


    protected abstract void initView();


    public void showError() {
        if (errorView == null) {
            throw new IllegalStateException("Error view should be specified in layout");
        }
        switchViewType(VIEW_ERROR, true);
    }

    public void showProgress() {
        if (progressView == null) {
            throw new IllegalStateException("Progress view should be specified in layout");
        }
        // The progressView check above still applies when the spinner is used. In that case
        // viewState is left unchanged, so the panel shown before stays visible under the spinner.
        if (swipeRefresh != null)
            swipeRefresh.setRefreshing(true);
        else
            switchViewType(VIEW_PROGRESS, true);
    }

    protected void onContentViewAttached(View contentView) {
    }

    /**
     * Unlike the fragment version, this needs no null check for the Context, because the activity
     * is itself the Context for the animations.
     */
    protected void showView(View view, boolean animate) {
        View current = currentView;
        if (animate) {
            if (current != null)
                current.startAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_out));
            view.startAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));
        } else {
            if (current != null)
                current.clearAnimation();
            view.clearAnimation();
        }
        if (current != null)
            current.setVisibility(View.GONE);
        view.setVisibility(View.VISIBLE);
        currentView = view;
    }


    protected void startActivity2(Class<?> clazz) {
        startActivityWithBundle(clazz, null);
    }

    /**
     * Extras are copied into the intent only when the bundle is non-null. startActivity2,
     * openActivity and openActivityWithBundle all come down to this method.
     */
    protected void startActivityWithBundle(Class<?> clazz, Bundle data) {
        Intent intent = new Intent(this, clazz);
        if (data != null) {
            intent.putExtras(data);
        }
        startActivity(intent);
    }

    protected void openActivity(Class<?> clazz) {
        startActivity2(clazz);
    }

    protected void openActivityWithBundle(Class<?> clazz, Bundle data) {
        startActivityWithBundle(clazz, data);
    }

    /**
     * The code is passed to startActivityForResult, and the result comes back to onActivityResult
     * with the same code.
     */
    protected void startActivityForResultWithBundle(Class<?> clazz, Bundle data, int code) {
        Intent intent = new Intent(this, clazz);
        if (data != null) {
            intent.putExtras(data);
        }
        startActivityForResult(intent, code);
    }

    /**
     * Same transition pair that finish() uses, for subclasses that start or leave screens in other
     * ways.
     */
    protected void applySlideAnimation() {
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    @Override
    public void onApiFailure(String message, String url) {

    }

    @Override
    public void onReceive(Object type, String msg) {

    }
}
