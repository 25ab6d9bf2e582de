/*
 * Shows the user's paid deposit and lets them apply to upgrade it or request a refund. Loading
 * starts in initData with upgrade info. showDepositInfo fills in the amount and booking count and,
 * when bookings remain, chains a refund-status request; showApplyStatus uses that result to enable
 * or grey out both buttons. The upgrade button opens UpGradeDepositActivity with the current
 * amount, and a RESULT_OK return for request code 101 reloads everything. A successful refund
 * request arrives as onSuccess("Success") and shows a dialog, and confirming that dialog reloads
 * the info.
 */
package com.daltavio.module.booking.deposit.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltavio.MyApplication;
import com.daltavio.R;
import com.daltavio.dialog.TipDialog;
import com.daltavio.entity.UpGradeEntity;
import com.daltavio.module.base.BasePresenter;
import com.daltavio.module.base.MVPActivity;
import com.daltavio.module.booking.deposit.UpGradeDeposit.UpGradeDepositActivity;

public class MyDepositActivity extends MVPActivity implements MyDepositView{
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_apply_level_up)
    TextView tvApplyLevelUp;
    @BindView(R.id.tv_apply_refund_deposit)
    TextView tvApplyRefundDeposit;
    @BindView(R.id.tv_return_in_seven_days)
    TextView tvReturnInSevenDays;
    /**
     * Holds the paid deposit amount from the last showDepositInfo. It stays 0 until a pay record
     * arrives, so in that case the upgrade screen receives 0.0.
     */
    private double amount;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_deposit;
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    protected MyDepositPresenter newPresenter() {
        return new MyDepositPresenter(this);
    }
    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        setTitleText(getString(R.string.my_deposit));
        // Loading is hidden later, either in showApplyStatus or in the zero-quantity or
        // no-pay-record branch of showDepositInfo.
        showLoading();
        ((MyDepositPresenter)presenter).loadUpGradeInfo(MyApplication.getInstance().getCurrentUserId());
    }

    @OnClick({R.id.tv_apply_level_up, R.id.tv_apply_refund_deposit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Request code 101 must match the case in onActivityResult, or the reload after an
            // upgrade does not happen.
            case R.id.tv_apply_level_up:
                Bundle b=new Bundle();
                b.putDouble("amount",amount);
                openActivityForResult(b,101,UpGradeDepositActivity.class);
                break;
            case R.id.tv_apply_refund_deposit:
                ((MyDepositPresenter)presenter).requestRefund(MyApplication.getInstance().getCurrentUserId());
                break;
        }
    }

    @Override
    public void showDepositInfo(UpGradeEntity entity) {
        // Only the loading indicator changes when the entity has no pay record.
        if(entity.getDeposit_pay_res()!=null){
            amount=entity.getDeposit_pay_res().getDeposit_amount();
            tvAmount.setText(getString(R.string.money_unit,""+entity.getDeposit_pay_res().getDeposit_amount()));
            tvNum.setText(getString(R.string.each_time_can_booking_number,entity.getDeposit_pay_res().getAvailable_quantity()));
            // With no bookings left, the refund button is greyed out and disabled here and the
            // status request is skipped, so showApplyStatus does not run for this load.
            if(entity.getDeposit_pay_res().getAvailable_quantity()==0) {
                tvApplyRefundDeposit.setBackgroundResource(R.color.gray_C9C9C9);
                hideLoading();
                tvApplyRefundDeposit.setEnabled(false);
            }else{
                ((MyDepositPresenter)presenter).loadDepositStatus(MyApplication.getInstance().getCurrentUserId());
            }
        }else{
            hideLoading();
        }
    }

    @Override
    public void showApplyStatus(int status) {
        hideLoading();
        // Statuses 0 and 2 get identical enabled styling, and 1 disables both buttons and shows
        // the seven-day notice. Any other value only hides loading and leaves the buttons as they
        // were.
        switch (status) {
            case 0:
            case 2:
                tvApplyLevelUp.setEnabled(true);
                tvApplyLevelUp.setBackgroundResource(R.drawable.shape_my_deposit_button_orange_bg);
                tvApplyRefundDeposit.setEnabled(true);
                tvApplyRefundDeposit.setBackgroundResource(R.drawable.shape_my_call_button_green_bg);
                tvApplyRefundDeposit.setText(R.string.reply_refund_deposit);
                tvReturnInSevenDays.setVisibility(View.GONE);
                break;
            case 1:
                tvApplyLevelUp.setEnabled(false);
                tvApplyLevelUp.setBackgroundColor(getResources().getColor(R.color.gray_C9C9C9));
                tvApplyRefundDeposit.setText(R.string.has_been_apply_refund_deposit);
                tvApplyRefundDeposit.setBackgroundColor(getResources().getColor(R.color.gray_C9C9C9));
                tvApplyRefundDeposit.setEnabled(false);
                tvReturnInSevenDays.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed return from the upgrade screen changes nothing.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 101:
                showLoading();
                ((MyDepositPresenter)presenter).loadUpGradeInfo(MyApplication.getInstance().getCurrentUserId());
                break;
        }
    }

    @Override
    public void onSuccess(String msg) {
        super.onSuccess(msg);
        // Matches the literal string that MyDepositPresenter.requestRefund sends; other messages
        // get only what super.onSuccess does.
        switch (msg) {
            case "Success":
                new TipDialog(this, getString(R.string.apply_success), getString(R.string.deposit_will_return_in_5_to_7_work_day)).setListener(new TipDialog.TipDialogListener() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onConfirm() {
                        ((MyDepositPresenter)presenter).loadUpGradeInfo(MyApplication.getInstance().getCurrentUserId());
                    }
                }).show();
                break;
        }
    }
}
