/*
 * Stand-in for Youth Banner 1.4 (not served for android.support): com.youth.banner.BannerConfig, the
 * indicator gravity values setIndicatorGravity takes.
 */
package com.youth.banner;

public class BannerConfig {
    public static final int LEFT = 5;
    public static final int CENTER = 6;
    public static final int RIGHT = 7;
}
