/*
 * Shows a list of strings in a popup dropped below an anchor view and reports the tapped row. The
 * constructor inflates the layout, binds an ArrayAdapter to the items list and sizes the window.
 * setItems swaps the list contents and refreshes the adapter. A row tap dismisses the popup first,
 * then passes the row position to the listener if one is set.
 */
package com.daltavio.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.daltavio.R;

import java.util.ArrayList;
import java.util.List;

public class ItemPopupWindow {

  private LayoutInflater inflater;
  private ListView listView;
  private PopupWindow popupWindow;
  private ArrayAdapter<String> adapter;
  /**
   * The adapter wraps this list object, so setItems must edit it in place; a new list assigned
   * here would leave the adapter on the old one.
   */
  private List<String> items;

  private OnItemPickListener itemPickListener;

  private Context context;

  public ItemPopupWindow(Context context, int width, int height) {
    this.context = context;
    inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    View view = inflater.inflate(R.layout.layout_pop_dialog, null);
    listView = (ListView) view.findViewById(R.id.lv);
    items = new ArrayList<>();
    adapter = new ArrayAdapter<>(this.context, R.layout.item_pop_window, items);
    listView.setAdapter(adapter);

    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        hide();
        if (itemPickListener != null) {
          itemPickListener.onItemPicked(i);
        }
      }
    });
    // a full-width popup gets the taller default height
    if (width == ViewGroup.LayoutParams.MATCH_PARENT) {
      height = context.getResources().getDimensionPixelSize(R.dimen.px380dp);
    }
    if (height == ViewGroup.LayoutParams.MATCH_PARENT) {
      height = context.getResources().getDimensionPixelSize(R.dimen.px240dp);
    }
    popupWindow = new PopupWindow(view, width, height);
    popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
  }

  public void showAtAnchor(View anchor) {
    popupWindow.showAsDropDown(anchor, 0, 0);
    popupWindow.setFocusable(true);
    popupWindow.setOutsideTouchable(true);
    // Focus and outside-touch flags set after showing take effect only through this update call.
    popupWindow.update();
  }

  public void setItems(List<String> items) {
    this.items.clear();
    // A null list leaves the popup empty.
    if (items != null) {
      this.items.addAll(items);
    }
    adapter.notifyDataSetChanged();
  }

  public void hide() {
    popupWindow.dismiss();
  }

  public void setOnItemPickListener(OnItemPickListener listener) {
    this.itemPickListener = listener;
  }

  /**
   * 选中监听
   */
  public interface OnItemPickListener {
    void onItemPicked(int position);
  }
}
