/*
 * Runs the settings screen: it shows the image cache size, clears caches, toggles privacy through
 * the presenter and opens related screens. With an active account, initView requests the settings
 * summary, and onReceive routes presenter results by request path to update the switch and the
 * privacy label. onApiError rolls the switch back when the privacy request fails. The cache size
 * is computed on an io thread and delivered on the main thread, and the subscription is disposed
 * in onDestroy. Clearing deletes Glide's disk cache off the main thread and its memory cache on
 * it, then walks the image cache directory.
 */
package com.mivara.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import com.bumptech.glide.Glide;
import com.mivara.client.R;
import com.mivara.client.base.BaseActivity;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.databinding.SettingBinding;
import com.mivara.client.manager.AccountManager;
import com.mivara.client.account.security.SettingContract;
import com.mivara.client.ui.widget.SwitchButton;
import com.mivara.client.utils.FileUtils;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingActivity extends BaseActivity<SettingBinding, SettingContract.SettingPresenter>
        implements SettingContract.SettingView, View.OnClickListener, SwitchButton.OnCheckedChangeListener {

    /**
     * Deletes depth-first: each child is cleared with isRemoveDir true, so files go first, then
     * each emptied subdirectory. The start path itself is removed only when isRemoveDir is true,
     * and a directory only once it is empty. Example: if A holds file f and subdirectory B with
     * file g, then g, B and f are deleted, then A. An empty path does no work, and exceptions are
     * only logged. The progress view is hidden and the label reset to 0 KB in every case.
     */
    private void clearDirectory(String oriPath, boolean isRemoveDir) {
        try {
            if (!TextUtils.isEmpty(oriPath)) {
                File file = new File(oriPath);
                if (file.isDirectory()) {
                    File[] files = file.listFiles();
                    for (File tmp : files) {
                        clearDirectory(tmp.getAbsolutePath(), true);
                    }
                }
                if (isRemoveDir) {
                    if (!file.isDirectory()) {
                        file.delete();
                    } else {
                        if (file.listFiles().length == 0) {
                            file.delete();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        contentBinding.progress.setVisibility(View.GONE);
        contentBinding.versionText.setText("0 KB");
    }

    private void loadCacheSize() {
        // The size is computed on an io thread and set on the main thread; the Disposable is kept
        // so onDestroy can cancel a pending result.
        cacheSizeDisposable = Observable
                .create(new ObservableOnSubscribe<String>(){
                    @Override
                    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                        emitter.onNext(FileUtils.getImageCacheSize(SettingActivity.this));
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String cacheSize) throws Exception {
                        contentBinding.versionText.setText(cacheSize);
                    }
                });
    }

    private Disposable cacheSizeDisposable;

    @Override
    protected void onDestroy() {
        // Disposing before super.onDestroy keeps a late size result from writing to the views of a
        // destroyed activity.
        if (cacheSizeDisposable != null) {
            cacheSizeDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected SettingContract.SettingPresenter createPresenter() {
        return new SettingContract().new SettingPresenter(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void onApiError(ApiException error, String url) {
        super.onApiError(error, url);
        // When the privacy request fails, the switch is flipped back to its previous state after
        // setEnableEffect(false), and the label is rebuilt from the restored state.
        if (url.equals("/discuz/setting/privacy")) {
            contentBinding.pushSwitch.setEnableEffect(false);
            contentBinding.pushSwitch.setChecked(!contentBinding.pushSwitch.isChecked());
            contentBinding.logoutText.setText("隐私保护" + (contentBinding.pushSwitch.isChecked() ? "(保密)" : "(公开)"));
        }
    }

    @Override
    protected void initView() {
        setHeaderText("设置", true);
        setNavigationIconRes(R.drawable.new_return);
        // Signed-in users get the enabled binding, the imageUrl extra as title, and a summary
        // request through onLoginRequired; without an account only the disabled state is set.
        if (AccountManager.getInstance().hasActiveAccount()) {
            String imageUrl = getIntent().getStringExtra("imageUrl");
            contentBinding.setEnabled(true);
            contentBinding.setTitle(imageUrl);
            onLoginRequired();
        } else {
            contentBinding.setEnabled(false);
        }
        contentBinding.cacheText.setOnClickListener(this);
        contentBinding.aboutText.setOnClickListener(this);
        contentBinding.feedbackText.setOnClickListener(this);
        contentBinding.nameText.setOnClickListener(this);
        contentBinding.soundSwitch.setOnCheckedChangeListener(this);
        contentBinding.pushSwitch.setOnCheckedChangeListener(SettingActivity.this);
        contentBinding.pushLayout.setOnClickListener(this);
        contentBinding.cacheLayout.setOnClickListener(this);
        // The cache size is loaded whether or not an account is active.
        loadCacheSize();
    }

    @Override
    public void onReceive(Object object, String uri) {
        super.onReceive(object, uri);
        // The privacy path carries a ready-made label suffix string; the summary path carries JSON
        // with enable and desc keys.
        switch (uri) {
            case "/discuz/setting/privacy":
                String privacy = (String) object;
                contentBinding.logoutText.setText("隐私保护" + privacy);
                break;
            case "/discuz/setting/summary":
                try {
                    JSONObject jsonObject = new JSONObject(String.valueOf(object));
                    // If either key is missing, get throws JSONException, which is logged and
                    // leaves the switch and label as they were.
                    String enable = jsonObject.get("enable").toString();
                    String desc = jsonObject.get("desc").toString();
                    // Only the exact string "1" turns the switch on; any other value turns it off.
                    if ("1".equals(enable)) {
                        contentBinding.pushSwitch.setChecked(true);
                    } else {
                        contentBinding.pushSwitch.setChecked(false);
                    }
                    contentBinding.logoutText.setText("隐私开关" + desc);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCacheCleared() {
        // The logout row reaches this method through onClick.
        presenter.logout();
    }

    @Override
    public void onLoginRequired() {
        presenter.loadSettingSummary();
    }

    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        switch (view.getId()) {
            case R.id.private_switcher:
                // Switch state maps to 1 for on and 0 for off; only the private_switcher id is
                // handled.
                presenter.setPrivacy(isChecked ? 1 : 0);
                break;
        }
    }

    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.clean:
                // The progress view shown here is hidden by clearDirectory when the directory walk
                // ends.
                contentBinding.progress.setVisibility(View.VISIBLE);
                clearAllCache(this);
                break;
            case R.id.manmRl:
                startActivity2(ChangeAccountActivity.class);
                break;
            case R.id.tv_about_us:
                startActivity2(AboutActivity.class);
                break;
            case R.id.tv_logout:
                onCacheCleared();
                break;
            case R.id.tv_push:
                // Opens the system app-details page for this package. Clearing component and
                // selector leaves resolution to the action and data, and the request code -1 asks
                // for no result.
                final Uri uri = Uri.parse("package:" + getPackageName());
                final Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", uri);
                intent.setComponent(null);
                intent.setSelector(null);
                startActivityIfNeeded(intent, -1);
                break;
            case R.id.tv_safe:
                startActivity2(AccountSafeActivity.class);
                break;
        }
    }

    /**
     * 清除所有缓存
     */
    public void clearAllCache(Context context) {
        // The disk clear starts first, on its own thread when called from main. The memory clear
        // runs next, and then the directory walk runs synchronously and ends by hiding the
        // progress view.
        clearGlideDiskCache(context);
        clearGlideMemoryCache(context);
        clearDirectory(context.getExternalCacheDir() + File.separator + "image_manager_disk_cache", true);
    }

    public void clearGlideMemoryCache(Context context) {
        try {
            // Glide's clearMemory must run on the main thread, so from any other thread the call
            // is skipped.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Glide.get(context).clearMemory();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void clearGlideDiskCache(Context context) {
        try {
            // Glide's clearDiskCache must not run on the main thread, so from main it moves to a
            // new thread; from any other thread it runs directly.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(context).clearDiskCache();
                    }
                }).start();
            } else {
                Glide.get(context).clearDiskCache();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
