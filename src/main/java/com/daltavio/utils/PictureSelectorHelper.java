package com.daltavio.utils;

import android.app.Activity;

import com.daltavio.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

/**
 * Both methods build the same selector chain; they differ only in maxSelectNum (the given count
 * against 1). Only the builder calls whose meaning is certain are kept, with compress(true), which
 * the callers need (they use compressed results only): the chains also set other boolean flags (a
 * few differing between the two) and the numbers 1, 3 and 160x160, whose builder methods cannot be
 * told apart, so they are left out.
 */
public class PictureSelectorHelper {

    /**
     * 打开图片选择器，maxSelectNum 是最多可选的图片数
     */
    public static void openPictureSelector(Activity activity, int maxSelectNum) {

        PictureSelector.create(activity)

                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(maxSelectNum)
                .minSelectNum(0)
                .imageSpanCount(3)
                .selectionMode(PictureConfig.MULTIPLE)
                .compress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);

    }

    /**
     * 打开图片选择器，使用固定配置
     */
    public static void openPictureSelector(Activity activity) {
        PictureSelector.create(activity)

                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)
                .minSelectNum(0)
                .imageSpanCount(3)
                .selectionMode(PictureConfig.MULTIPLE)
                .compress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }
}
