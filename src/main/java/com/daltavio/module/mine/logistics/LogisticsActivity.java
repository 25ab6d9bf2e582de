/*
 * Shows an order's shipping progress. initData reads the order_id extra, sets up the list and
 * requests the logistics data for the current user, and the tip layout's reload action repeats
 * that request. When data arrives, showLogistics fills the destination, shipping method and order
 * number. It then wraps each tracking entry in a BaseEntity for LogisticsAdapter, or shows the
 * empty message when there are none. A failed request switches the tip layout to its network-error
 * state, from which reload starts again.
 */
package com.daltavio.module.mine.logistics;

import android.support.v7.widget.LinearLayoutManager;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.daltavio.MyApplication;
import com.daltavio.R;
import com.daltavio.entity.BaseEntity;
import com.daltavio.entity.LogisticsEntity;
import com.daltavio.module.base.BasePresenter;
import com.daltavio.module.base.MVPActivity;
import com.daltavio.widget.NRecyclerView;
import com.daltavio.widget.TipLayout;

import java.util.ArrayList;
import java.util.List;

public class LogisticsActivity extends MVPActivity implements LogisticsView {

    @BindView(R.id.recyclerView)
    NRecyclerView recyclerView;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.tipLayout)
    TipLayout mTipLayout;
    @BindView(R.id.tv_destination)
    TextView tvDestination;
    @BindView(R.id.tv_way)
    TextView tvWay;
    @BindView(R.id.tv_sn)
    TextView tvSn;

    private String orderId;
    private LogisticsAdapter adapter;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    protected LogisticsPresenter newPresenter() {
        return new LogisticsPresenter(this);
    }

    @Override
    protected void initData() {
        setTitleText(getString(R.string.view_logistics));

        if (getIntent() != null && getIntent().getExtras() != null) {
            orderId = getIntent().getExtras().getString("order_id");
        }

        // The adapter is attached before the request is sent, since showLogistics hands its items
        // straight to it.
        adapter = new LogisticsAdapter(context);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);

        // Loading is shown first; the result later sets the tip layout to its content, empty or
        // network-error state.
        showLoading();
        ((LogisticsPresenter) presenter).requestLogistics(MyApplication.getInstance().getCurrentUserId(), orderId);
    }

    @Override
    protected void initListener() {
        mTipLayout.setOnReloadClick(new TipLayout.OnReloadListener() {
            @Override
            public void onReload() {
                showLoading();
                ((LogisticsPresenter) presenter).requestLogistics(MyApplication.getInstance().getCurrentUserId(), orderId);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logistics;
    }

    @Override
    public void showLogistics(LogisticsEntity logisticsEntity) {
        // Content state is set before the list is filled, so an empty list then overrides it with
        // the empty state.
        mTipLayout.showContent();
        tvDestination.setText(getString(R.string.dispatch_destination, logisticsEntity.getAddr_detail()));
        tvWay.setText(getString(R.string.dispatch_way, logisticsEntity.getLogistics_methods()));
        tvSn.setText(getString(R.string.order_sn, logisticsEntity.getOrder_sn()));

        // Each tracking entry is wrapped in a BaseEntity so the adapter can read its type and the
        // holder can cast its data back to LogisticsBean.
        List<BaseEntity> baseEntities = new ArrayList<>();

        for (LogisticsEntity.LogisticsBean bean : logisticsEntity.getLogistics()) {
            baseEntities.add(new BaseEntity(bean));
        }

        if (baseEntities != null && baseEntities.size() > 0) {
            // Passing true clears earlier entries, so after a reload the list is replaced rather
            // than appended to.
            adapter.setItems(baseEntities, true);
        } else {
            mTipLayout.showEmpty();
            mTipLayout.setEmptyText(getString(R.string.have_none_logistics_message));
        }
    }

    @Override
    public void onFailure(int code, String errMsg) {
        // Base handling runs first, then the tip layout shows the error state whose reload action
        // retries the request.
        super.onFailure(code, errMsg);

        mTipLayout.showNetError();
    }
}
