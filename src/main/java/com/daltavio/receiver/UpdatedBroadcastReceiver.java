/*
 * Compares the broadcast's download id with the id kept in UserPrefs and, on a match, asks
 * DownloadManager for the file's Uri and passes it to AppUpdater.installApk.
 */
package com.daltavio.receiver;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.daltavio.utils.AppUpdater;
import com.daltavio.utils.UserPrefs;

/**
 * 下载完成广播：完成的是 AppUpdater 保存的新版本下载任务时，安装下载好的 apk
 */
public class UpdatedBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // -1 comes back when the intent carries no download id, and such broadcasts are dropped
        // before the lookup.
        long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        if (id == -1 || id != UserPrefs.getInstance().getDownloadId(context)) {
            return;
        }
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        Uri uri = downloadManager.getUriForDownloadedFile(id);
        // A failed download has no file.
        if (uri != null) {
            AppUpdater.installApk(context, uri);
        }
    }
}
