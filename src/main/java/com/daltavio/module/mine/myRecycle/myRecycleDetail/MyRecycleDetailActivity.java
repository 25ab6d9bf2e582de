/*
 * Shows one recycle order in detail and lets the user delete it or open the failure reason. On
 * startup it reads the order and a list position from the launching intent, fills the header, and
 * asks the presenter for the order's goods. The presenter returns them through showItems, which
 * shows at most four until the load-more row is tapped. After a successful delete, the position
 * goes back to the caller as the activity result.
 */
package com.daltavio.module.mine.myRecycle.myRecycleDetail;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltavio.MyApplication;
import com.daltavio.R;
import com.daltavio.entity.BaseEntity;
import com.daltavio.entity.MyRecycleEntity;
import com.daltavio.module.base.MVPActivity;
import com.daltavio.module.recycle.refundStatus.RefundStatusActivity;
import com.daltavio.utils.Constants;
import com.daltavio.utils.DateUtils;
import com.daltavio.widget.NRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MyRecycleDetailActivity extends MVPActivity<MyRecycleDetailPresenter>
    implements MyRecycleDetailView {

    @BindView(R.id.tv_amount) TextView tvAmount;
    @BindView(R.id.recyclerView) NRecyclerView recyclerView;
    @BindView(R.id.tv_address) TextView tvAddress;
    @BindView(R.id.tv_order_id) TextView tvOrderId;
    @BindView(R.id.tv_device_id) TextView tvDeviceId;
    @BindView(R.id.tv_time) TextView tvTime;
    @BindView(R.id.tv_refund_hint) TextView tvRefundHint;
    @BindView(R.id.ll_refund_amount) LinearLayout llRefundAmount;
    @BindView(R.id.tv_refund_status) TextView tvRefundStatus;
    @BindView(R.id.ll_recycle_fail) LinearLayout llRecycleFail;
    @BindView(R.id.fl_refund_load_more) FrameLayout flRefundLoadMore;

    /**
     * Order passed in by the caller; when null, the status block and header stay at their layout
     * defaults and no request is made.
     */
    MyRecycleEntity recycleEntity;
    private TextView tvRightTitle;
    private MyRecycleDetailAdapter adapter;
    /**
     * Full goods list once showItems has run; the adapter keeps its own copy, so this list is only
     * what load-more reads.
     */
    private List<BaseEntity> items;
    /**
     * Stays -1 when the intent has no position, and -1 stops loadData from showing or requesting
     * anything.
     */
    int removedPosition = -1;

    @Override protected int getLayoutId() {
        return R.layout.activity_my_recycle_detail;
    }

    /**
     * The order matters: initViews creates items and setupRecycler creates adapter, and both must
     * exist before loadData's response can reach showItems.
     */
    @Override protected void initView() {
        readIntent();
        initViews();
        setupRecycler();
        loadData();
    }

    private void readIntent(){
        Intent intent = getIntent();
        recycleEntity = (MyRecycleEntity) intent.
            getSerializableExtra("MyRecycleDetailKey");
        // Falls back to the field's current value, -1, when the extra is missing.
        removedPosition = intent.getIntExtra("RemovedPositionKey", removedPosition);
    }

    private void initViews(){
        setTitleText(getString(R.string.my_recycle_detail));
        tvRightTitle = findViewById(R.id.tv_toolbar_righttitle);
        tvRightTitle.setText(R.string.delete);
        // Status 1 shows the waiting text and hint in gray; status 2 shows the returned-deposit
        // text and hint in dark; status 3 hides the amount row and hint and shows the failure
        // block. Any other value leaves the layout as inflated.
        if(recycleEntity != null){
            if(recycleEntity.getRe_status() == 1){
                tvRefundStatus.setText(R.string.wait_system_confirm);
                tvRefundHint.setText(getString(R.string.after_system_confirm_will_get_redpack)
                    + Constants.currencySymbol + recycleEntity.getRed_money());
                tvRefundStatus.setTextColor(getResources().getColor(R.color.gray_b4b4b4));
                tvRefundHint.setTextColor(getResources().getColor(R.color.gray_b4b4b4));
                llRecycleFail.setVisibility(View.GONE);
            }else if(recycleEntity.getRe_status() == 2){
                tvRefundStatus.setText(R.string.had_return_despoit);
                tvRefundHint.setText(getString(R.string.get_redpack)
                    + Constants.currencySymbol + recycleEntity.getRed_money());
                tvRefundStatus.setTextColor(getResources().getColor(R.color.black_373737));
                tvRefundHint.setTextColor(getResources().getColor(R.color.black_373737));
                llRecycleFail.setVisibility(View.GONE);
            }else if(recycleEntity.getRe_status() == 3){
                tvRefundStatus.setText(getString(R.string.refund_fail));
                llRefundAmount.setVisibility(View.GONE);
                tvRefundHint.setVisibility(View.GONE);
                llRecycleFail.setVisibility(View.VISIBLE);
            }
        }
        items = new ArrayList<>();
    }

    private void setupRecycler(){
        adapter = new MyRecycleDetailAdapter(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Both an order and a caller-supplied position are needed; otherwise the screen keeps only the
     * status set by initViews.
     */
    private void loadData(){
        if(recycleEntity == null || removedPosition == -1){
            return;
        }
        showDetail(recycleEntity);

        // The presenter's response is delivered on the main thread and ends in showItems or the
        // view's failure callback.
        showLoading();
        presenter.loadDetail(MyApplication.getInstance().getCurrentUserId(), recycleEntity.getOrder_id() + "");
    }

    private void showDetail(MyRecycleEntity entity){
        tvAmount.setText(entity.getSum_amount());
        tvAddress.setText(entity.getAddr_note());
        tvOrderId.setText(entity.getOrder_sn());
        tvDeviceId.setText(String.valueOf(entity.getRe_number()));
        tvTime.setText(DateUtils.formatTimestamp(String.valueOf(entity.getAdd_time())));
    }

    @OnClick({R.id.tv_toolbar_righttitle, R.id.tv_view_recycle_fail_reason, R.id.fl_refund_load_more})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.tv_toolbar_righttitle:
                // Uses the same removedPosition that onDeleteSuccess later returns, so the caller
                // can drop that row.
                presenter.deleteRecord(MyApplication.getInstance().getCurrentUserId(),
                    recycleEntity.getOrder_id() + "", removedPosition);
                break;
            case R.id.tv_view_recycle_fail_reason:
                Bundle bundle = new Bundle();
                bundle.putInt("refundType", 2);//回收失败
                bundle.putString("order_id", String.valueOf(recycleEntity.getOrder_id()));
                openActivity(bundle, RefundStatusActivity.class);
                break;
            case R.id.fl_refund_load_more:
                // After showItems, items holds the whole list, so a refresh here swaps the four
                // shown rows for all of them, for example 7 goods grow from 4 rows to 7.
                if(items.size() > 4){
                    adapter.setItems(items, true);
                }
                flRefundLoadMore.setVisibility(View.GONE);
                break;
        }
    }

    @Override protected void initData() {

    }

    @Override protected MyRecycleDetailPresenter createPresenter() {
        return new MyRecycleDetailPresenter(this);
    }

    /**
     * With more than four goods, the first four are shown and the rest are buffered; with four or
     * fewer, all are shown and load-more is hidden. A null list goes straight to the adapter.
     */
    @Override public void showItems(List<BaseEntity> list) {
        boolean more = false;
        if(list != null && list.size() > 4){
            more = true;
            for(int i = 0; i < 4; i++){
                items.add(list.get(i));
            }
            // The adapter copies entries in with addAll, so it holds only these four even though
            // items grows further below.
            adapter.setItems(items, true);
            flRefundLoadMore.setVisibility(View.VISIBLE);
        }else{
            adapter.setItems(list, true);
            flRefundLoadMore.setVisibility(View.GONE);
        }

        // keep the remaining entries for "load more"
        if(more){
            for(int i = 4; i < list.size(); i++){
                items.add(list.get(i));
            }
        }

        // The delete action appears only once a goods list has arrived.
        tvRightTitle.setVisibility(View.VISIBLE);
    }

    /**
     * Returns the field rather than the argument; both carry the same value because deleteRecord
     * passes it through.
     */
    @Override public void onDeleteSuccess(int position) {
        Intent intent = new Intent();
        intent.putExtra("RemovedPositionKey", removedPosition);
        setResult(RESULT_OK, intent);
        finish();
    }
}
