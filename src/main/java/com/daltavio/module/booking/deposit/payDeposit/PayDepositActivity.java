/*
 * Collects a deposit amount typed by the user and asks the presenter to submit it. When the server
 * answers with a deposit entity that carries a price, the entity goes in a bundle to
 * PayDepositNextStepActivity. Otherwise a toast reports that the request was aborted. The amount
 * travels as the trimmed text of the input field and is never parsed here.
 */
package com.daltavio.module.booking.deposit.payDeposit;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltavio.R;
import com.daltavio.entity.NumberDepositEntity;
import com.daltavio.module.base.MVPActivity;
import com.daltavio.module.booking.deposit.payDepositNextStep.PayDepositNextStepActivity;
import com.daltavio.utils.ToastUtils;

/**
 * 支付预约金
 */
@Deprecated
public class PayDepositActivity extends MVPActivity<PayDepositPresenter> implements PayDepositView {
    @BindView(R.id.et_value)
    EditText etValue;
    @BindView(R.id.tv_next_step)
    Button tvNextStep;

    @Override
    protected PayDepositPresenter createPresenter() {
        return new PayDepositPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_deposit;
    }

    @Override
    protected void initView() {
        setTitleText(getString(R.string.pay_deposit));
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.tv_next_step})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_next_step) {
            submitDeposit();
        }
    }

    // 提交预约金
    private void submitDeposit() {
        // Trimming first means input of only spaces counts as empty and is rejected by the check
        // below.
        String strAmount = etValue.getText().toString().trim();
        if (TextUtils.isEmpty(strAmount)) {
            ToastUtils.showToast(getString(R.string.please_enter_money));
            return;
        }
        // The amount is sent as the raw string; no numeric check happens on this screen.
        presenter.submitDeposit(strAmount);
    }

    @Override
    public void showNumberDeposit(NumberDepositEntity entity) {
        if (entity != null && !TextUtils.isEmpty(entity.getPrice())) {
            Bundle bundle = new Bundle();
            // The key "NumberDeposit" must match the one PayDepositNextStepActivity reads from its
            // intent extras.
            bundle.putSerializable("NumberDeposit", entity);
            openActivity(bundle, PayDepositNextStepActivity.class);
        } else {
            ToastUtils.showToast(getString(R.string.request_was_aborted));
        }
    }
}
