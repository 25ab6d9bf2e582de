/*
 * Screen for applying for a refund on an order. It reads the order id and amount from the
 * launching intent and shows the amount after the currency symbol. It lets the user pick one of
 * three refund reasons from a popup anchored under the type field. On submit it hands the current
 * user id, order id, reason id and description to the presenter. The presenter reports success
 * through onSuccess, which shows a toast and closes the screen.
 */
package com.daltavio.module.mine.applyRefund;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltavio.MyApplication;
import com.daltavio.R;
import com.daltavio.dialog.ItemPopupWindow;
import com.daltavio.module.base.MVPActivity;
import com.daltavio.utils.Constants;
import com.daltavio.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ApplyRefundAcitivity extends MVPActivity<ApplyRefundPresenter> implements ApplyRefundView {

    @BindView(R.id.refund_amount)
    TextView refundAmount;
    @BindView(R.id.tv_refund_type)
    TextView tvRefundType;
    @BindView(R.id.et_refund_description)
    EditText etRefundDescription;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Stays null until a reason is picked in the popup; the submit branch uses this to block
     * sending without a reason.
     */
    private String refundTypeId;
    /**
     * Set only when the intent carries extras; otherwise it stays null and is passed to the
     * presenter as null.
     */
    private String orderId;
    private String refundAmountText;

    @Override
    protected ApplyRefundPresenter createPresenter() {
        return new ApplyRefundPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_refund;
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initView() {
        setTitleText(getString(R.string.apply_refund));

        // Checking the extras bundle as well as the intent means a plain launch with no extras
        // leaves both fields null instead of failing.
        if (getIntent() != null && getIntent().getExtras() != null) {
            orderId = getIntent().getStringExtra("order_id");
            refundAmountText = getIntent().getStringExtra("refund_amount");
        }
        // When the amount extra is missing or empty, the label keeps whatever text the layout
        // gives it.
        if (!TextUtils.isEmpty(refundAmountText)) {
            refundAmount.setText(Constants.currencySymbol + refundAmountText);
        }
    }

    public void showRefundTypeDialog() {
        // The popup is as wide as the type field and three field-heights tall, one row per reason.
        // It relies on the field having been measured, which holds once it is on screen and
        // clickable.
        ItemPopupWindow typePopupWindow = new ItemPopupWindow(context, tvRefundType.getMeasuredWidth(), tvRefundType.getMeasuredHeight() * 3);
        List<String> typeNames = new ArrayList<>();
        typeNames.add(getString(R.string.repeat_order));
        typeNames.add(getString(R.string.no_booking));
        typeNames.add(getString(R.string.choose_tableware_again));
        typePopupWindow.setItems(typeNames);
        typePopupWindow.setOnItemPickListener(new ItemPopupWindow.OnItemPickListener() {
            @Override
            public void onItemPicked(int pos) {
                // refund type ids start at 1
                refundTypeId = pos + 1 + "";
                // For example, picking the second entry (pos 1) stores "2" and shows that entry's
                // text in the field.
                tvRefundType.setText(typeNames.get(pos));
            }
        });

        typePopupWindow.showAtAnchor(tvRefundType);
    }

    @Override
    public void onSuccess(String action) {
        super.onSuccess(action);
        ToastUtils.showToast(getString(R.string.refund_success_please_wait));
        // Closing the screen here means the user cannot submit the same refund twice after a
        // success.
        finish();
    }

    @OnClick({R.id.tv_refund_type, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_refund_type:
                showRefundTypeDialog();
                break;
            case R.id.tv_submit:
                String description = etRefundDescription.getText().toString().trim();
                // Only the reason is required; an empty description is sent as an empty string.
                if (TextUtils.isEmpty(refundTypeId)) {
                    ToastUtils.showToast(getString(R.string.please_choose_refund_type));
                    return;
                }
                // The loading indicator is shown before the request so it covers the whole round
                // trip to the server.
                showLoading();
                presenter.submitRefund(MyApplication.getInstance().getCurrentUserId(), orderId, refundTypeId, description);
                break;
        }
    }
}
