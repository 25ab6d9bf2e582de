/*
 * Row holder for the call-recycle list. The base holder receives the item view and context, and
 * CallRecycleSiteHolder_ViewBinding fills the two address TextViews from tv_address and
 * tv_address_detail.
 */
package com.daltavio.module.recycle.callRecycleSite;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.daltavio.R;
import com.daltavio.entity.BaseEntity;
import com.daltavio.module.base.BaseViewHolder;

public class CallRecycleSiteHolder extends BaseViewHolder {


    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_address_detail)
    TextView tvAddressDetail;


    public CallRecycleSiteHolder(View itemView, Context mContext) {
        super(itemView, mContext);

    }

    @Override
    public void bind(BaseEntity entity) {

    }
}
