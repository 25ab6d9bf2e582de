/*
 * Run it with execute(url): doInBackground hands Glide's file, or null on failure, to
 * onPostExecute, which copies it into saveDir. The copy is named with the current time in
 * milliseconds and ends in .jpg whatever the source format. After the copy, a toast shows the new
 * absolute path and a media-scan broadcast is sent for it.
 */
package com.daltavio.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.daltavio.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Downloads one image through Glide on a background thread, then copies Glide's cached file into a
 * daltavio_images folder on external storage on the main thread.
 */
public class ImageDownloadTask extends AsyncTask<String, Object, Object> {
    private final Context context;
    /**
     * copyFile creates only this last folder, since mkdir makes one level and needs the storage
     * root to exist.
     */
    private String saveDir = Environment.getExternalStorageDirectory().getPath() + File.separator + "daltavio_images";

    public ImageDownloadTask(Context context) {
        this.context = context;
    }

    @Override
    protected Object doInBackground(String... params) {
        return downloadImage(params);
    }

    @Override
    protected void onPostExecute(Object result) {
        saveDownloadedFile((File) result);
    }

    /**
     * Only params[0] is read; get() blocks until Glide finishes, and any failure is printed and
     * becomes a null return.
     */
    protected File downloadImage(String... params) {
        String url = params[0];
        File downloadedFile = null;

        try {
            // Both sizes are Glide's original-size value, so the file is fetched without
            // resizing.
            downloadedFile = Glide.with(context)
                    .load(url)
                    .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .get();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return downloadedFile;
    }

    protected void saveDownloadedFile(File downloadedFile) {
        // A failed download reaches here as null and ends the task with no message.
        if (downloadedFile == null) {
            return;
        }

        String srcPath = downloadedFile.getPath();
        copyFile(context, srcPath, saveDir);
    }

    /**
     * 复制一份文件到指定目录下的一个新文件
     */
    public void copyFile(Context context, String path, String targetPath) {
        try {
            File source = new File(path);
            File destDir = new File(targetPath);
            if (!destDir.exists()) destDir.mkdir();
            File destFile = new File(destDir, System.currentTimeMillis() + ".jpg");

            // A missing source skips the copy, the toast and the broadcast with no message.
            if (source.exists()) {
                // Both streams close even when a read or write throws, before the outer catch logs
                // the error.
                try (InputStream input = new FileInputStream(source);
                     OutputStream target = new FileOutputStream(destFile)) {
                    byte[] buffer = new byte[1024];
                    int length;
                    // read returns -1 at end of file; writing only length bytes keeps a short last
                    // chunk, say 300 of the 1024, from copying stale buffer data.
                    while ((length = input.read(buffer)) != -1) {
                        target.write(buffer, 0, length);
                    }
                }
                ToastUtils.showToast(context.getString(R.string.picture_save_into) + destFile.getAbsolutePath());
                // 使新图片及时出现在gallery
                Uri uri = Uri.fromFile(destFile);
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            }
        } catch (Exception e) {
            Logger.logError(context.getString(R.string.copy_file_error));
            e.printStackTrace();
        }
    }

}
