/*
 * Stand-in for SimpleScanner (not served): cn.szx.simplescanner.base.IViewFinder, the frame drawn over
 * the camera preview; its framing rectangle is the area codes are read from.
 */
package cn.szx.simplescanner.base;

import android.graphics.Rect;

public interface IViewFinder {
    Rect getFramingRect();
}
