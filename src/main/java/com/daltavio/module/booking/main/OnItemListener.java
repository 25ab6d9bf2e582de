/*
 * Callback for a tap on a list row, giving the view and its position.
 */
package com.daltavio.module.booking.main;

import android.view.View;

public interface OnItemListener {
    void onItem(View view, int position);
}
