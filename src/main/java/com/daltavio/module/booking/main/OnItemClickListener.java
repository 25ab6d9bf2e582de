/*
 * Callback that receives a clicked view and its position in a list.
 */
package com.daltavio.module.booking.main;

import android.view.View;

public interface OnItemClickListener {
  void onItemClick(View v, int position);
}
