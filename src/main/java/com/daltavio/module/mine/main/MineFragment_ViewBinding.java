/*
 * Connects MineFragment's view fields to the views of its layout by id, and sends clicks on the
 * person data, view all orders and right icon views to onViewClicked. The constructor finds and
 * casts each view and attaches the listeners. unbind reverses this by nulling the fragment's
 * fields and detaching the listeners, and it may run only once.
 */
package com.daltavio.module.mine.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltavio.R;
import com.daltavio.widget.CircleImageView;
import com.daltavio.widget.NGridView;
import com.daltavio.widget.NRecyclerView;
import com.daltavio.widget.TipLayout;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * The three clickable views are kept here so that unbind can still reach them to remove their
   * listeners after the fragment's own fields are nulled.
   */
  private View personDataView;

  private View viewAllOrderView;

  private View rightView;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup needs a view with this id and type inside source. The quoted text names the
    // field in the error raised when it is missing.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", NGridView.class);
    target.nRecyclerView = Utils.findRequiredViewAsType(source, R.id.n_recyclerView, "field 'nRecyclerView'", NRecyclerView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", CircleImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    // Found as a plain View first, because this one view both fills the field and gets the click
    // listener.
    view = Utils.findRequiredView(source, R.id.person_data, "field 'personData' and method 'onViewClicked'");
    target.personData = Utils.castView(view, R.id.person_data, "field 'personData'", LinearLayout.class);
    personDataView = view;
    // DebouncingOnClickListener ignores a click that comes right after another, so a quick double
    // tap opens one activity rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_view_all_order, "field 'llViewAllOrder' and method 'onViewClicked'");
    target.llViewAllOrder = Utils.castView(view, R.id.ll_view_all_order, "field 'llViewAllOrder'", LinearLayout.class);
    viewAllOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'mTipLayout'", TipLayout.class);
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // target is nulled on the first call, so a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
    target.nRecyclerView = null;
    target.avatar = null;
    target.tvUsername = null;
    target.personData = null;
    target.llViewAllOrder = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.mTipLayout = null;

    // Removing the listeners stops these views from holding a reference back to the fragment
    // through them.
    personDataView.setOnClickListener(null);
    personDataView = null;
    viewAllOrderView.setOnClickListener(null);
    viewAllOrderView = null;
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
