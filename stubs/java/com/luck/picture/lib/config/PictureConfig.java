/*
 * Stand-in for PictureSelector 2.x (not served for android.support): com.luck.picture.lib.config.PictureConfig,
 * the constants callers pass and compare.
 */
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int TYPE_IMAGE = 1;
    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;
    public static final int CHOOSE_REQUEST = 188;

    private PictureConfig() {
    }
}
