/*
 * Binds the activity's recycler and refresh views by id when constructed, and unbind() nulls them
 * so the activity stops holding them. unbind() can succeed only once.
 */
package com.daltavio.module.mine.myRefund;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.daltavio.R;

public class MyRefundActivity_ViewBinding implements Unbinder {
  private MyRefundActivity target;

  public MyRefundActivity_ViewBinding(MyRefundActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefLayout = Utils.findRequiredViewAsType(source, R.id.ref_layout, "field 'mRefLayout'", XRefreshView.class);
  }

  @Override
  public void unbind() {
    MyRefundActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefLayout = null;
  }
}
