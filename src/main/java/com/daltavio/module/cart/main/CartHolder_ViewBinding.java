/*
 * Connects a CartHolder's view fields to the children of its row view and later disconnects them.
 * The constructor looks up each child by id and assigns it with the expected type. unbind clears
 * every field and may run only once per binding.
 */
package com.daltavio.module.cart.main;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltavio.R;
import com.daltavio.utils.glide.CircleProgressBar;
import com.daltavio.widget.AmountView;

public class CartHolder_ViewBinding implements Unbinder {
  private CartHolder target;

  public CartHolder_ViewBinding(CartHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has another class, and the
    // quoted field name identifies the failing field.
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'",
        LinearLayout.class);
    target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cbCheck'",
        CheckBox.class);
    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'",
        ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'",
        TextView.class);
    target.tvSpecification = Utils.findRequiredViewAsType(source, R.id.tv_specification, "field 'tvSpecification'",
        TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'",
        TextView.class);
    target.tvAmountPrefix = Utils.findRequiredViewAsType(source, R.id.tv_amountPrefix, "field 'tvAmountPrefix'",
            TextView.class);
    target.amountView = Utils.findRequiredViewAsType(source, R.id.amount_view, "field 'amountView'",
        AmountView.class);
    target.mCircleProgressBar = Utils.findRequiredViewAsType(source, R.id.cart_progressBar, "field 'mCircleProgressBar'",
            CircleProgressBar.class);
  }

  @Override
  public void unbind() {
    CartHolder target = this.target;
    // The first unbind sets target to null, so any second call ends here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views after unbinding.
    target.llMain = null;
    target.cbCheck = null;
    target.ivPicture = null;
    target.tvTitle = null;
    target.tvSpecification = null;
    target.tvPrice = null;
    target.tvAmountPrefix = null;
    target.amountView = null;
    target.mCircleProgressBar = null;
  }
}
