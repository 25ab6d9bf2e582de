/*
 * Collects scanned tableware for a simple recycle cabinet and shows a running total. The
 * scrambling code and sweepCode arrive as intent extras; the scan button forwards them to
 * ScanCodeActivity, and each successful result under request 1001 is appended to the list, toggles
 * the red-pack hint and recomputes the total. The done button posts an event, opens
 * RefundStatusActivity with refundType 1 and closes this screen.
 */
package com.daltavio.module.recycle.simpleRecycleCabinet;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltavio.R;
import com.daltavio.entity.BaseEntity;
import com.daltavio.entity.RecycleTablewareEntity;
import com.daltavio.entity.SweepCodeEntity;
import com.daltavio.module.base.BaseActivity;
import com.daltavio.module.recycle.refundStatus.RefundStatusActivity;
import com.daltavio.module.recycle.scanCode.ScanCodeActivity;
import com.daltavio.utils.Constants;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SimpleCabinetScanCodeActivity extends BaseActivity {
    @BindView(R.id.tv_redpack_hint)
    TextView tvRedpackHint;
    @BindView(R.id.tv_logo)
    TextView tvLogo;
    @BindView(R.id.rv_simple_cabinet_tableware)
    RecyclerView rvSimpleCabinetTableware;
    @BindView(R.id.tv_simple_cabinet_price)
    TextView tvSimpleCabinetPrice;
    @BindView(R.id.tv_done_return)
    TextView tvDoneReturn;
    @BindView(R.id.iv_scan_tableware)
    ImageView mImageView;
    @BindView(R.id.ll_bottom)
    LinearLayout mLinearLayout;
    private ScanResultAdapter adapter;
    /**
     * Stays null when the extras are missing, and then the scan button does nothing.
     */
    private SweepCodeEntity sweepCode;
    /**
     * Not used here beyond being passed back to the scan screen.
     */
    private String scrambleCode;


    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        setTitleText(getString(R.string.scan));
        // Without extras both fields stay null; the list is still set up and simply stays empty.
        if (getIntent() != null && getIntent().getExtras() != null) {
            scrambleCode = getIntent().getExtras().getString("scrambling");
            sweepCode = getIntent().getExtras().getParcelable("sweepCode");
        }
        adapter = new ScanResultAdapter(context);
        rvSimpleCabinetTableware.setLayoutManager(new LinearLayoutManager(context));
        rvSimpleCabinetTableware.setAdapter(adapter);
    }

    @OnClick({R.id.tv_done_return, R.id.iv_scan_tableware})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_done_return:          //完成退款
                // Posts the boxed Integer 1007 on the default bus before leaving, so subscribers
                // for Integer events receive it.
                EventBus.getDefault().post(1007);

                Bundle bundle = new Bundle();
                bundle.putInt("refundType", 1);
                openActivity(bundle, RefundStatusActivity.class);
                // Finishing means going back from the refund status screen skips this one.
                finish();
                break;
            case R.id.iv_scan_tableware:       //立即扫码
                // A scan starts only when sweepCode was supplied, since the scan screen receives
                // it again.
                if (sweepCode != null) {
                    bundle = new Bundle();
                    bundle.putString("scrambling", scrambleCode);
                    // The scan screen gets the same scrambling and sweepCode values this screen
                    // received, plus type_scan_tableware 2.
                    bundle.putInt("type_scan_tableware", 2);
                    bundle.putParcelable("sweepCode", sweepCode);
                    // Request code 1001 is the one onActivityResult matches to read the scanned
                    // tableware.
                    openActivityForResult(bundle, 1001, ScanCodeActivity.class);
                }
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed scans change nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1001:
                    if (data != null) {
                        RecycleTablewareEntity entity = (RecycleTablewareEntity) data.getSerializableExtra("tableware");
                        // Each new scan result overwrites the hint: a nonzero red_activity shows
                        // it and zero hides it, regardless of earlier scans.
                        if (entity.getRed_activity() != 0){
                            tvRedpackHint.setVisibility(View.VISIBLE);
                        }else {
                            tvRedpackHint.setVisibility(View.GONE);
                        }
                        List<BaseEntity> entities = new ArrayList<>();
                        for (RecycleTablewareEntity.ResultEntity resultEntity : entity.getResult()) {
                            entities.add(new BaseEntity(resultEntity));
                        }
                        // Passing false appends rather than replaces, so rows build up across
                        // scans; results of 2 and then 3 items give 5 rows.
                        adapter.addEntities(entities, false);
                        // The total is recomputed over the whole list, not just the new rows;
                        // while the list is empty the logo stays visible and the price is left as
                        // it was.
                        if (adapter.getEntities().size() > 0) {
                            tvLogo.setVisibility(View.GONE);
                            showTotalPrice(adapter.getEntities());
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Adds up every row's price string as a decimal and prints the sum unrounded. For example,
     * "1.5" and "2" show as 3.5 after the currency symbol. A price that is not a number throws.
     */
    private void showTotalPrice(List<BaseEntity> entities) {
        BigDecimal price = BigDecimal.ZERO;
        for (BaseEntity entity : entities) {
            RecycleTablewareEntity.ResultEntity result = (RecycleTablewareEntity.ResultEntity) entity.getData();
            price = price.add(BigDecimal.valueOf(Double.valueOf(result.getPrice())));
        }
        tvSimpleCabinetPrice.setText(Constants.currencySymbol + price.toPlainString());
    }

    @Override
    protected int getLayoutId() {
        // The layout whose ids the binding class looks up.
        return R.layout.activity_simple_cabinet_scan_code;
    }

}
