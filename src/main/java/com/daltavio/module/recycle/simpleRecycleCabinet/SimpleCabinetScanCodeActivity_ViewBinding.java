/*
 * Wires SimpleCabinetScanCodeActivity's view fields and both of its click handlers to views in the
 * activity layout. The constructor looks up every required view; the two clickable views get a
 * debouncing listener that forwards to onViewClicked and are kept in fields so that unbind can
 * remove those listeners before releasing all references.
 */
package com.daltavio.module.recycle.simpleRecycleCabinet;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltavio.R;

public class SimpleCabinetScanCodeActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which is how a repeated unbind is detected.
   */
  private SimpleCabinetScanCodeActivity target;

  /**
   * Keeps the iv_scan_tableware view so unbind can remove its click listener.
   */
  private View view2131296522;

  /**
   * Keeps the tv_done_return view for the same reason.
   */
  private View view2131297093;

  public SimpleCabinetScanCodeActivity_ViewBinding(final SimpleCabinetScanCodeActivity target,
      View source) {
    this.target = target;

    // Reused for both clickable views, because each one needs a listener as well as a field
    // assignment.
    View view;
    target.tvRedpackHint = Utils.findRequiredViewAsType(source, R.id.tv_redpack_hint, "field 'tvRedpackHint'", TextView.class);
    target.tvLogo = Utils.findRequiredViewAsType(source, R.id.tv_logo, "field 'tvLogo'", TextView.class);
    target.rvSimpleCabinetTableware = Utils.findRequiredViewAsType(source, R.id.rv_simple_cabinet_tableware, "field 'rvSimpleCabinetTableware'", RecyclerView.class);
    target.tvSimpleCabinetPrice = Utils.findRequiredViewAsType(source, R.id.tv_simple_cabinet_price, "field 'tvSimpleCabinetPrice'", TextView.class);
    // Looked up as a plain View first so the same object can take the listener; the message names
    // both the field and the handler for the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_done_return, "field 'tvDoneReturn' and method 'onViewClicked'");
    target.tvDoneReturn = Utils.castView(view, R.id.tv_done_return, "field 'tvDoneReturn'", TextView.class);
    view2131297093 = view;
    // The listener holds the activity through target until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, and onViewClicked chooses its action by that view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan_tableware, "field 'mImageView' and method 'onViewClicked'");
    target.mImageView = Utils.castView(view, R.id.iv_scan_tableware, "field 'mImageView'", ImageView.class);
    view2131296522 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLinearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SimpleCabinetScanCodeActivity target = this.target;
    // A second call throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRedpackHint = null;
    target.tvLogo = null;
    target.rvSimpleCabinetTableware = null;
    target.tvSimpleCabinetPrice = null;
    target.tvDoneReturn = null;
    target.mImageView = null;
    target.mLinearLayout = null;

    // Listeners are detached before the view references are dropped, so the views no longer keep
    // the activity reachable through them.
    view2131297093.setOnClickListener(null);
    view2131297093 = null;
    view2131296522.setOnClickListener(null);
    view2131296522 = null;
  }
}
