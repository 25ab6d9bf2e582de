/*
 * Checks the server for a newer version code. When one exists, it either hands the version to a
 * caller's callback or runs the built-in flow. That flow asks for external-storage write
 * permission, shows an update dialog, and on confirm installs an already downloaded package or
 * queues a download with the system DownloadManager. The file name is built in two places from the
 * same static prefix and extension. The download id that enqueueDownload saves in UserPrefs is
 * what installOrDownload later uses to locate the package to install.
 */
package com.daltavio.utils;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.widget.TextView;

import com.daltavio.MyApplication;
import com.daltavio.R;
import com.daltavio.dialog.TipDialog;
import com.daltavio.entity.AppVersion;
import com.daltavio.entity.BaseWebEntity;
import com.daltavio.module.base.BaseActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class AppUpdater {
    // ====================== 配置常量（统一在这里修改） ======================
    public static String fileNamePrefix = "DaltaVioChange_v";  //自定义下载包名
    public static String fileExtension = ".app";  //自定义扩展名
    // ============================================================

    // 统一更新回调接口
    public interface UpdateCallback {
        /**
         * Called on the main thread, and only when the server version code is strictly greater
         * than the installed one. When a callback is given, the built-in permission, dialog and
         * download steps are skipped entirely.
         */
        void onUpdateAvailable(AppVersion versionInfo);
    }

    // 检查更新的统一入口（无回调，自动提示，默认）
    public static void checkUpdate(Context context) {
        checkUpdateWithCallback(context, null);
    }

    // 带回调的检查更新方法（无回调时自动提示，可选回调时自定义处理）
    public static void checkUpdateWithCallback(final Context context, final UpdateCallback callback) {
        // The request runs on the IO scheduler and results arrive on the main thread, which
        // handleVersionResponse needs because it may open dialogs. A failed request is only
        // logged: no callback is made and nothing is shown.
        RetrofitClient.getInstance().getApiService().checkAppVersion().subscribeOn(Schedulers.io()) // 在IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread()) // 在主线程回调结果
                .subscribe(new Observer<BaseWebEntity<AppVersion>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // 网络请求开始，可以在这里显示loading
                    }

                    @Override
                    public void onNext(BaseWebEntity<AppVersion> response) {
                        // 处理版本更新响应
                        handleVersionResponse(context, response, callback);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 网络请求失败
                        Logger.logDebug("checkVersionUpdated:" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        // 网络请求完成，可以在这里隐藏loading
                    }
                });
    }

    /**
     * 处理版本更新响应
     */
    private static void handleVersionResponse(Context context, BaseWebEntity<AppVersion> response, UpdateCallback callback) {
        // A null response, a code other than 200 or missing data all end the check silently, the
        // same as having no update.
        if (response == null || response.getCode() != 200) {
            return;
        }

        AppVersion data = response.getData();
        if (data == null) {
            return;
        }

        // 检查版本号
        int currentVersion = AppInfoUtils.getVersionCode(context);
        // Only a strictly greater server code counts. With 12 installed, a server value of 12 or
        // lower returns here, while 13 continues.
        if (data.getVersions() <= currentVersion) {
            // 已经是最新版本
            return;
        }

        // 有新版本可用
        if (callback != null) {
            // 使用回调方式处理更新
            callback.onUpdateAvailable(data);
        } else {
            // 默认方式，不写回调时，直接弹出需要更新的弹窗，点了更新按钮则直接自动下载
            String version = data.getVersions() + "";
            String url = data.getUrl();
            String desc = data.getDesc();
            // 下载功能
            downloadWithPermission(context, url, version, desc);
        }
    }

    /**
     * 下载功能的入口  会提前获取SD卡权限后才能下载
     */
    public static void downloadWithPermission(final Context context, final String url, final String version, final String desc) {
        // The context must really be a BaseActivity, or this cast throws ClassCastException.
        // RxPermissions needs an activity to show its prompt.
        RxPermissions rxPermissions = new RxPermissions((BaseActivity) context);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean granted) {
                // A denial leads to the rationale dialog, whose confirm button opens this app's
                // system settings page so the permission can be granted by hand.
                if (granted) {
                    // 权限申请成功
                    if (StringUtils.isNotBlank(url)) {
                        // Reached only with a non-blank URL. If permission is granted but the URL
                        // is blank, nothing is shown at all.
                        showUpdateDialog(context, desc, url, version);
                    }
                } else {
                    // 权限申请失败，显示权限引导界面
                    showPermissionRationale(context, context.getString(R.string.read_write), context.getString(R.string.message_downloadnewapk));
                }
            }

            @Override
            public void onError(Throwable e) {
                Logger.logDebug("requestPermissions:" + e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 显示权限引导界面（权限申请失败时调用）
     */
    public static void showPermissionRationale(Context context, String permissionName, String permissionDesc) {
        // permissionDesc must not be null. When it is empty the resource string gets "" as its
        // second argument; otherwise it gets a full-width comma followed by the description.
        String message = context.getString(R.string.permissionmessage, permissionName, permissionDesc.isEmpty() ? "" : "，" + permissionDesc);
        // 创建权限引导对话框
        TipDialog tipDialog = new TipDialog(context, context.getString(R.string.title_help), message, context.getString(R.string.cancel1), context.getString(R.string.setting));
        tipDialog.setListener(new TipDialog.TipDialogListener() {
            @Override
            public void onConfirm() {
                // 跳转到应用设置界面
                openAppSettings(context);
            }

            @Override
            public void onCancel() {
            }
        });
        tipDialog.show();
    }

    /**
     * 打开应用设置界面
     */
    public static void openAppSettings(Context context) {
        // Starting the settings screen can throw, for example when no activity handles the intent.
        // The exception is only printed.
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + context.getPackageName()));
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示更新提示对话框
     */
    public static void showUpdateDialog(final Context context, String desc, final String url, final String version) {
        // The dialog's own message is left empty, because the description is shown through the
        // custom TextView built below.
        TipDialog tipDialog = new TipDialog(context, context.getString(R.string.update_dialog), "", context.getString(R.string.cancel1), context.getString(R.string.update_experience));
        tipDialog.setListener(new TipDialog.TipDialogListener() {
            @Override
            public void onConfirm() {
                installOrDownload(context, url, version);
            }

            @Override
            public void onCancel() {
            }
        });

        // 创建TextView
        float px = DensityUtils.dpToPx(context, 72);
        TextView textView = new TextView(context);
        textView.setText(desc);
        // 72 dp is converted to pixels and truncated to int for all four sides. Line spacing then
        // adds 20 px per line with a multiplier of 1, and the text size 16 is in sp.
        textView.setPadding(((int) px), ((int) px), ((int) px), ((int) px));
        textView.setLineSpacing(20, 1);
        textView.setTextColor(ResourceUtils.getColor(R.color.black_373737));
        textView.setTextSize(16);
        tipDialog.setCustomView(textView);
        tipDialog.show();
    }

    /**
     * 下载或安装APK
     */
    public static void installOrDownload(Context context, String url, String version) {
        String name = fileNamePrefix + version + fileExtension;
        // 检查文件是否存在
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name);
        // An existing file is not installed by its path. Installation goes through the
        // DownloadManager id saved by the last enqueueDownload, so the file and the saved id must
        // belong to the same download.
        if (file.exists()) {
            // 安装已存在的APK
            DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            // 获取下载的apk文件的id
            long downloadId = UserPrefs.getInstance().getDownloadId(context);

            // -1 is treated as "no recorded download", so the package is fetched again and the
            // user is told it downloads in the background.
            if (downloadId == -1) {
                // 重新开始下载新版本
                enqueueDownload(context, url, version);
                ToastUtils.showToast(context.getString(R.string.download_newversion_inback));
                return;
            }
            try {
                Uri uri = downloadManager.getUriForDownloadedFile(downloadId);
                // The application context is passed here, which is why installApk adds
                // FLAG_ACTIVITY_NEW_TASK. On any failure the user is told installation failed and
                // a new download is queued, without the background-download toast the other
                // branches show.
                installApk(MyApplication.getInstance(), uri);
            } catch (Exception e) {
                ToastUtils.showToast(context.getString(R.string.app_installation_failed));
                // 重新开始下载新版本
                enqueueDownload(context, url, version);
            }
        } else {
            // 文件不存在，开始下载
            enqueueDownload(context, url, version);
            ToastUtils.showToast(context.getString(R.string.download_newversion_inback));
        }
    }

    /**
     * 开始下载APK
     */
    private static void enqueueDownload(Context context, String url, String version) {
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        //在通知栏中显示
        request.setTitle(context.getString(R.string.manager_updated));  //说明
        // This name matches the one installOrDownload checks, so a finished download is found by
        // that existence check next time.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileNamePrefix + version + fileExtension);
        // The notification stays visible during and after the download. The id returned by enqueue
        // then replaces any earlier one in UserPrefs, so only the latest download can be installed
        // through installOrDownload.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        //获取下载任务的id
        long mTaskId = downloadManager.enqueue(request);
        // 保存下载任务id
        UserPrefs.getInstance().setDownloadId(context, mTaskId);
    }

    /**
     * 安装APK
     */
    public static void installApk(Context context, Uri fileUri) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
        // The read and write grants let the installer open the content URI that DownloadManager
        // returned. FLAG_ACTIVITY_NEW_TASK is needed because installOrDownload passes the
        // application context rather than an activity.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
