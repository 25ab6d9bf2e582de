/*
 * Binds the three option views of ScanDialog into its fields and forwards their clicks to
 * onViewClicked. It keeps each view so that unbind can remove its listener. Every id is required
 * and must be a TextView, otherwise construction throws.
 */
package com.daltavio.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltavio.R;

public class ScanDialog_ViewBinding implements Unbinder {
  private ScanDialog target;

  private View scanView;

  private View recycleCodeView;

  private View cancelView;

  public ScanDialog_ViewBinding(ScanDialog target, View source) {
    this.target = target;

    View view;
    // Throws if tv_scan is absent from the layout, and castView then checks that the view is a
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_scan, "field 'tvScan' and method 'onViewClicked'");
    target.tvScan = Utils.castView(view, R.id.tv_scan, "field 'tvScan'", TextView.class);
    scanView = view;
    // Debounced, so rapid repeated taps on an option produce one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recycle_code, "field 'tvRecycleCode' and method 'onViewClicked'");
    target.tvRecycleCode = Utils.castView(view, R.id.tv_recycle_code, "field 'tvRecycleCode'", TextView.class);
    recycleCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ScanDialog target = this.target;
    // Throws on a second call, when target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the dialog's option fields are null, and any use of them there fails.
    target.tvScan = null;
    target.tvRecycleCode = null;
    target.tvCancel = null;

    // Listeners are removed because each one captures the dialog and would keep it reachable
    // through the views.
    scanView.setOnClickListener(null);
    scanView = null;
    recycleCodeView.setOnClickListener(null);
    recycleCodeView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
