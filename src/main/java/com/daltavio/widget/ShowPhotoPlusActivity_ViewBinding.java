/*
 * Butterknife binding for ShowPhotoPlusActivity. The constructor finds the four toolbar and pager
 * views in the given root and assigns them to the activity's package-private fields, and unbind
 * sets those fields back to null.
 */
package com.daltavio.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltavio.R;

public class ShowPhotoPlusActivity_ViewBinding implements Unbinder {
    private ShowPhotoPlusActivity activity;

    public ShowPhotoPlusActivity_ViewBinding(ShowPhotoPlusActivity activity, View view) {
        this.activity = activity;
        // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
        // quoted description names the field in that error.
        activity.toolbarTitle = Utils.findRequiredViewAsType(view, R.id.tv_toolbar_title, "field 'toolbarTitle'", TextView.class);
        activity.toolbarBack = Utils.findRequiredViewAsType(view, R.id.iv_toolbar_back, "field 'toolbarBack'", ImageView.class);
        activity.toolbarDelete = Utils.findRequiredViewAsType(view, R.id.iv_toolbar_delete, "field 'toolbarDelete'", ImageView.class);
        activity.viewPager = Utils.findRequiredViewAsType(view, R.id.viewPager_show_photo_plus, "field 'viewPager'", ImgViewPager.class);
    }

    @Override
    public void unbind() {
        ShowPhotoPlusActivity activity = this.activity;
        // Only the first unbind succeeds. Clearing activity below makes any second call throw.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;
        activity.toolbarTitle = null;
        activity.toolbarBack = null;
        activity.toolbarDelete = null;
        activity.viewPager = null;
    }
}
