/*
 * Stand-in for Youth Banner 1.4 (not served for android.support): the click listener of a Banner;
 * position is the index of the tapped image in the list given to setImages.
 */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
