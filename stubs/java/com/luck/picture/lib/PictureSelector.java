/*
 * Stand-in for PictureSelector 2.x (not served for android.support): com.luck.picture.lib.PictureSelector.
 * Instead of its own gallery screen it opens the system picker (ACTION_GET_CONTENT, image/*) for a
 * result; obtainMultipleResult reads the pictures that came back into LocalMedia, copying content
 * Uris to local files and, when compress(true) was set, writing a compressed JPEG copy of each.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    private static final int MAX_SIDE = 1280;

    /** The last selection's settings, read back when its result arrives (the library keeps one too). */
    static Context appContext;
    static int maxSelectNum;
    static boolean compress;

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        appContext = activity.getApplicationContext();
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, mimeType);
    }

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) return result;
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                if (clip.getItemAt(i).getUri() != null) uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        for (Uri uri : uris) {
            // The system picker has no limit, so pictures past maxSelectNum are dropped here in
            // arrival order, while the library's gallery stops the user at the maximum.
            if (maxSelectNum > 0 && result.size() >= maxSelectNum) break;
            String path = localPath(uri, result.size());
            if (path == null) continue;
            LocalMedia media = new LocalMedia();
            media.setPath(path);
            if (compress) {
                String compressPath = compress(path, result.size());
                if (compressPath != null) {
                    media.setCompressed(true);
                    media.setCompressPath(compressPath);
                }
            }
            result.add(media);
        }
        return result;
    }

    private static String localPath(Uri uri, int index) {
        if ("file".equals(uri.getScheme())) return uri.getPath();
        if (appContext == null) return null;
        File out = new File(appContext.getCacheDir(), "picture_" + System.currentTimeMillis() + "_" + index);
        try (InputStream in = appContext.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) return null;
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) os.write(buffer, 0, n);
            return out.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }

    /** Scales the picture down to at most MAX_SIDE pixels a side and saves it as JPEG. */
    private static String compress(String path, int index) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / (options.inSampleSize * 2) >= MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) return null;
        File dir = appContext != null ? appContext.getCacheDir() : new File(path).getParentFile();
        File out = new File(dir, "compress_" + System.currentTimeMillis() + "_" + index + ".jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, os);
            return out.getAbsolutePath();
        } catch (Exception e) {
            return null;
        } finally {
            bitmap.recycle();
        }
    }
}
