/*
 * Connects RightGoodHolder's picture, title, price and card fields to views in the item layout by
 * id through ButterKnife, and unbind sets them back to null. findRequiredViewAsType throws if a
 * view is missing or has the wrong type, naming the field in the message.
 */
package com.daltavio.module.booking.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltavio.R;

public class RightGoodHolder_ViewBinding implements Unbinder {
    private RightGoodHolder target;

    @UiThread
    public RightGoodHolder_ViewBinding(RightGoodHolder target, View source) {
        this.target = target;

        target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", CardView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RightGoodHolder target = this.target;
        // A second unbind throws, because the first one clears target before releasing the views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivPicture = null;
        target.tvTitle = null;
        target.tvPrice = null;
        target.llMain = null;
    }
}
