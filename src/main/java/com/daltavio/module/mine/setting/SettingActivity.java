/*
 * The system settings screen: change the payment or login password, open an about page, clear the
 * cache, check for updates, and log out. On open it shows the installed version name. It then asks
 * SettingPresenter to compute the cache size in the background and starts an update check. The
 * presenter reports the size back through showCacheSize. The update check's callback stores any
 * newer version in appVersion and turns the version label red, and the update row later uses that
 * field to decide what to do.
 */
package com.daltavio.module.mine.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltavio.MyApplication;
import com.daltavio.R;
import com.daltavio.dialog.TipDialog;
import com.daltavio.entity.AppVersion;
import com.daltavio.module.auth.ModifyPasswordActivity;
import com.daltavio.module.base.BasePresenter;
import com.daltavio.module.base.MVPActivity;
import com.daltavio.module.n_auth.login.NLoginActivity;
import com.daltavio.utils.AppInfoUtils;
import com.daltavio.utils.AppUpdater;
import com.daltavio.utils.ResourceUtils;
import com.daltavio.utils.ToastUtils;
import com.daltavio.utils.UserPrefs;
import com.daltavio.utils.WebViewActivity;
import com.daltavio.widget.MySettingView;

import io.rong.imkit.RongIM;

/**
 * 系统设置
 */
public class SettingActivity extends MVPActivity implements SettingView {
    @BindView(R.id.sv_pay_pwd_setting)
    MySettingView svPayPwdSetting;
    @BindView(R.id.sv_login_pwd_setting)
    MySettingView svLoginPwdSetting;
    @BindView(R.id.sv_about_us)
    MySettingView svAboutUs;
    @BindView(R.id.sv_clear_cache)
    MySettingView svClearCache;
    @BindView(R.id.sv_check_update)
    MySettingView svCheckUpdate;

    /**
     * Stays null until AppUpdater reports an available update. checkUpdate treats null as already
     * up to date, which includes the time before the check has returned.
     */
    AppVersion appVersion = null;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        setTitleText(getString(R.string.personal_setting));
        // Runs first so the fetchAppVersion callback can later overwrite the label with the "new
        // version" text.
        showCurrentVersion();
        ((SettingPresenter) presenter).loadCacheSize(context);
        fetchAppVersion();
    }

    @Override
    protected void initListener() {

    }

    protected SettingPresenter newPresenter() {
        return new SettingPresenter(this);
    }

    @OnClick({R.id.sv_pay_pwd_setting, R.id.sv_login_pwd_setting, R.id.sv_about_us
            , R.id.sv_clear_cache, R.id.sv_check_update, R.id.tv_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sv_pay_pwd_setting://支付密码设置
                Bundle bundle = new Bundle();
                // ModifyPasswordActivity reads the "type" extra to know which password it is
                // changing.
                bundle.putInt("type", ModifyPasswordActivity.TYPE_PAY_PWD);
                openActivity(bundle, ModifyPasswordActivity.class);
                break;

            case R.id.sv_login_pwd_setting://登录密码设置
                // Reuses the bundle variable declared in the previous case, since all cases of a
                // switch share one scope.
                bundle = new Bundle();
                bundle.putInt("type", ModifyPasswordActivity.TYPE_LOGIN_PWD);
                openActivity(bundle, ModifyPasswordActivity.class);
                break;

            case R.id.sv_about_us://关于我们
                WebViewActivity.start(context, getString(R.string.about_us), "http://m.rental.example", null);
                break;

            case R.id.sv_clear_cache://清除缓存
                showClearCacheDialog();
                break;

            case R.id.sv_check_update://系统更新
                checkUpdate();
                break;

            case R.id.tv_logout://退出登录
                final TipDialog tipDialog = new TipDialog(context, getString(R.string.confirm_logout),
                        getString(R.string.cancel), getString(R.string.confirm));
                tipDialog.setListener(new TipDialog.TipDialogListener() {
                    @Override
                    public void onCancel() {
                        tipDialog.dismiss();
                    }

                    @Override
                    public void onConfirm() {
                        tipDialog.dismiss();
                        // Logout disconnects IM, then blanks the stored user id, phone and avatar
                        // and the in-memory user id.
                        RongIM.getInstance().disconnect();
                        UserPrefs.getInstance().setUserId("");
                        UserPrefs.getInstance().setPhone("");
                        UserPrefs.getInstance().setUseravatar("");
                        MyApplication.getInstance().setUserId("");
                        Intent intent=new Intent();
                        // NEW_TASK together with CLEAR_TASK removes every existing activity, so
                        // Back from the login screen cannot return to signed-in pages.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.setClass(SettingActivity.this, NLoginActivity.class);
                        startActivity(intent);
                    }
                });
                tipDialog.show();
                break;
        }
    }

    /**
     * 显示当前版本信息
     */
    private void showCurrentVersion() {
        svCheckUpdate.setRightTextColor(ResourceUtils.getColor(R.color.black_373737));
        svCheckUpdate.setRightText(context.getString(R.string.current_version, AppInfoUtils.getVersionName(context)));
    }

    private void showClearCacheDialog() {
        // The empty second argument is passed through to TipDialog unchanged; its meaning is
        // defined there.
        TipDialog tipDialog = new TipDialog(this, "是否要清空缓存", "", "否", "是");
        tipDialog.setListener(new TipDialog.TipDialogListener() {
            @Override
            public void onConfirm() {
                ((SettingPresenter) presenter).clearCache(context);
            }

            @Override
            public void onCancel() {

            }
        }).show();

    }

    /**
     * 检查更新
     */
    private void fetchAppVersion() {

        // Only onUpdateAvailable is overridden. If no update exists, the label keeps the
        // current-version text set by showCurrentVersion.
        AppUpdater.checkUpdateWithCallback(context, new AppUpdater.UpdateCallback() {
            @Override
            public void onUpdateAvailable(AppVersion version) {
                appVersion = version;
                svCheckUpdate.setRightTextColor(ResourceUtils.getColor(R.color.red_ff6f6f));
                svCheckUpdate.setRightText(context.getString(R.string.have_new_version));
            }
        });

    }

    private void checkUpdate() {
        // For example, if the check found nothing or is still running, tapping the row only shows
        // the "already latest" toast.
        if (appVersion == null) {
            ToastUtils.showToast(context.getString(R.string.already_the_latest_version));
            return;
        }
        // Runs AppUpdater's own update flow; the stored appVersion is not passed to it.
        AppUpdater.checkUpdate(context);
    }

    /**
     * 显示缓存的大小(设置页面专用)
     */
    @Override
    public void showCacheSize(String size) {
        // Called on the main thread by SettingPresenter, both on page load and after clearing.
        svClearCache.setRightText(size);
    }

}
