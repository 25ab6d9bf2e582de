/*
 * Shows one refund's details. Eleven views are bound by id, and initData sets the title and fills
 * the embedded NRecyclerView with two placeholder BaseEntity rows through a MySubOrderAdapter. The
 * text fields and the remark EditText are not written in this class, and initListener registers
 * nothing. The presenter comes from providePresenter as an EmptyPresenter tied to this activity.
 */
package com.daltavio.module.mine.myRefund;

import android.support.v7.widget.LinearLayoutManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.daltavio.R;
import com.daltavio.entity.BaseEntity;
import com.daltavio.module.base.BasePresenter;
import com.daltavio.module.base.EmptyPresenter;
import com.daltavio.module.base.EmptyView;
import com.daltavio.module.base.MVPActivity;
import com.daltavio.module.mine.myOrder.MySubOrderAdapter;
import com.daltavio.widget.ItemSpacingDecoration;
import com.daltavio.widget.NRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MyRefundDetailActivity extends MVPActivity implements EmptyView {

    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_refund_total_balance)
    TextView tvRefundTotalBalance;
    @BindView(R.id.tv_real_refund_balance)
    TextView tvRealRefundBalance;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.recyclerView)
    NRecyclerView recyclerView;
    @BindView(R.id.tv_refund_order_id)
    TextView tvRefundOrderId;
    @BindView(R.id.tv_apply_time)
    TextView tvApplyTime;
    @BindView(R.id.tv_refund_amount)
    TextView tvRefundAmount;
    @BindView(R.id.tv_refund_way)
    TextView tvRefundWay;
    @BindView(R.id.tv_refund_reason)
    TextView tvRefundReason;

    private MySubOrderAdapter adapter;
    /**
     * Keeps the row list that was handed to the adapter as a field, so it outlives initData.
     */
    private List<BaseEntity> entities;

    @Override
    protected BasePresenter createPresenter() {
        return providePresenter();
    }

    /**
     * Protected so a subclass can return a different EmptyPresenter while createPresenter stays as
     * is.
     */
    protected EmptyPresenter providePresenter() {
        return new EmptyPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_refund_detail;
    }

    @Override
    protected void initData() {
        // Reuses the my_refund title string, the same one the list screen shows.
        setTitleText(getString(R.string.my_refund));
        adapter = new MySubOrderAdapter(context);
        entities = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Adds spacing between the goods rows, matching the setup used inside each MyRefundHolder.
        recyclerView.addItemDecoration(new ItemSpacingDecoration(15));
        recyclerView.setAdapter(adapter);

        entities.add(new BaseEntity());
        entities.add(new BaseEntity());

        adapter.updateList(entities, true);
    }

    @Override
    protected void initListener() {

    }
}
