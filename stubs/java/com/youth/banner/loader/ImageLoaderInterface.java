/*
 * Stand-in for Youth Banner 1.4 (not served for android.support): how a Banner makes the view of one
 * page and shows an image (any path object, e.g. a URL) in it.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

public interface ImageLoaderInterface<T extends View> extends Serializable {

    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
