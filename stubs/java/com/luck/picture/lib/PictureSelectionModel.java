/*
 * Stand-in for PictureSelector 2.x (not served for android.support): com.luck.picture.lib.PictureSelectionModel,
 * the settings of one selection; forResult opens the system picker for the given request code.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;

public class PictureSelectionModel {

    private final Activity activity;
    // Kept as given; the system picker has no use for the mime type, theme, minimum or grid span.
    private final int mimeType;
    private int themeStyleId;
    private int maxSelectNum = 9;
    private int minSelectNum;
    private int imageSpanCount = 4;
    private int selectionMode = PictureConfig.MULTIPLE;
    private boolean compress;

    PictureSelectionModel(Activity activity, int mimeType) {
        this.activity = activity;
        this.mimeType = mimeType;
    }

    public PictureSelectionModel theme(int themeStyleId) {
        this.themeStyleId = themeStyleId;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel minSelectNum(int minSelectNum) {
        this.minSelectNum = minSelectNum;
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        this.imageSpanCount = imageSpanCount;
        return this;
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        this.compress = compress;
        return this;
    }

    public void forResult(int requestCode) {
        PictureSelector.maxSelectNum = selectionMode == PictureConfig.SINGLE ? 1 : maxSelectNum;
        PictureSelector.compress = compress;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (selectionMode == PictureConfig.MULTIPLE && maxSelectNum > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
