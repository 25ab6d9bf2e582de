/*
 * Connects MySubOrderHolder's view fields to the views of one row by id, and later clears them.
 */
package com.daltavio.module.mine.myOrder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltavio.R;
import com.daltavio.utils.glide.CircleProgressBar;

public class MySubOrderHolder_ViewBinding implements Unbinder {
    private MySubOrderHolder target;

    /**
     * Each lookup uses findRequiredViewAsType, which throws if the id is missing from source or
     * the view has another class; the quoted field name goes into that error message.
     */
    public MySubOrderHolder_ViewBinding(MySubOrderHolder target, View source) {
        this.target = target;

        target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvSpecification = Utils.findRequiredViewAsType(source, R.id.tv_specification, "field 'tvSpecification'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
        target.mCircleProgressBar = Utils.findRequiredViewAsType(source, R.id.suborder_progressBar, "field 'mCircleProgressBar'", CircleProgressBar.class);
    }

    @Override
    public void unbind() {
        MySubOrderHolder target = this.target;
        // target is nulled before the fields are cleared, so a second unbind throws instead of
        // running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the holder's view fields are null, so binding data through them would throw
        // NullPointerException.
        target.ivPicture = null;
        target.tvTitle = null;
        target.tvSpecification = null;
        target.tvPrice = null;
        target.tvNum = null;
        target.llMain = null;
        target.mCircleProgressBar = null;
    }
}
