/*
 * A row of the refund list. The constructor sets up a nested RecyclerView of goods with its own
 * MySubOrderAdapter. bind() refills that adapter with two placeholder rows and points the
 * view-detail link at MyRefundDetailActivity. Each holder owns its adapter and list, so recycled
 * rows never share nested data.
 */
package com.daltavio.module.mine.myRefund;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.daltavio.R;
import com.daltavio.entity.BaseEntity;
import com.daltavio.module.base.BaseActivity;
import com.daltavio.module.base.BaseViewHolder;
import com.daltavio.module.mine.myOrder.MySubOrderAdapter;
import com.daltavio.widget.ItemSpacingDecoration;

import java.util.ArrayList;
import java.util.List;

public class MyRefundHolder extends BaseViewHolder {
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_view_detail)
    TextView tvViewDetail;

    /**
     * This field initializer runs after super(itemView, context) returns, so it sees whatever
     * context the base constructor stored.
     */
    private MySubOrderAdapter adapter = new MySubOrderAdapter(context);
    private List<BaseEntity> entities = new ArrayList<>();

    public MyRefundHolder(View itemView, Context context) {
        super(itemView, context);

        recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        recyclerView.addItemDecoration(new ItemSpacingDecoration(15));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void bind(BaseEntity entity) {
        // The entity argument is not read here. The list is refilled, so a row bound again keeps two
        // goods rows.
        entities.clear();
        entities.add(new BaseEntity());
        entities.add(new BaseEntity());
        adapter.updateList(entities, true);
        // A new listener replaces the old one on every bind. The click casts context to
        // BaseActivity, so a holder built with any other Context throws ClassCastException when
        // tapped.
        tvViewDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseActivity) context).openActivity(null, MyRefundDetailActivity.class);
            }
        });
    }
}
