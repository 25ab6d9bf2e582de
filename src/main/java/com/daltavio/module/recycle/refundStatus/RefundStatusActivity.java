/*
 * Shows the result of a recycle refund, chosen by the "refundType" intent extra: 1 gives a success
 * page, and 2 gives a failure page that fetches the failure reason and lets the user submit
 * feedback text. The presenter answers through showRefundReason and onSuccess, and the
 * "feedback_submit_success" flag shows a toast. Two buttons lead to the user's recycle list or the
 * main screen.
 */
package com.daltavio.module.recycle.refundStatus;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltavio.MainActivity;
import com.daltavio.MyApplication;
import com.daltavio.R;
import com.daltavio.dialog.WriteHesitationDialog;
import com.daltavio.module.base.BasePresenter;
import com.daltavio.module.base.MVPActivity;
import com.daltavio.module.mine.myRecycle.main.MyRecycleActivity;
import com.daltavio.utils.ToastUtils;
import com.daltavio.utils.UserPrefs;

public class RefundStatusActivity extends MVPActivity implements RefundStatusView {
    /**
     * Stays 0 when the extra is absent; any value other than 1 or 2 leaves the layout's defaults
     * untouched.
     */
    private int refundType = 0;
    /**
     * Taken from the "order_id" extra and may be null; used by both the reason request and the
     * feedback submission.
     */
    private String orderId;

    @BindView(R.id.iv_success)
    ImageView ivSuccess;
    @BindView(R.id.tv_refund_success)
    TextView tvRefundSuccess;
    @BindView(R.id.tv_hint_message)
    TextView tvHintMessage;
    @BindView(R.id.tv_view_my_refund)
    TextView tvViewMyRefund;
    @BindView(R.id.tv_back_to_main)
    TextView tvBackToMain;
    @BindView(R.id.tv_have_hesitaion_of_fail_reason)
    TextView tvHaveHesitaionOfFailReason;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    protected RefundStatusPresenter newPresenter(){
        return new RefundStatusPresenter(this);
    }

    @Override
    protected void initView() {
        if (getIntent() != null){
            refundType = getIntent().getIntExtra("refundType",0);
            orderId = getIntent().getStringExtra("order_id");
        }
        if (refundType == 1){
            setTitleText(getString(R.string.refund_success));

            ivSuccess.setImageResource(R.mipmap.icon_tijiaochenggong);
            tvRefundSuccess.setText(R.string.refund_success);
            tvHintMessage.setText(getString(R.string.wait_system_confirm_despoit_will_return_to_wallet));

            // Context.getColor(int) exists from API 23; older devices keep the color from the
            // layout.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                tvRefundSuccess.setTextColor(getColor(R.color.green_64C325));
            }

            tvHaveHesitaionOfFailReason.setVisibility(View.GONE);
        }else if (refundType == 2){
            setTitleText(getString(R.string.refund_fail));

            ivSuccess.setImageResource(R.mipmap.icon_shibai);

            // The loading indicator appears only when an order id exists, but the reason request
            // below is sent in either case.
            if (!TextUtils.isEmpty(orderId)){
                showLoading();
            }
            //获取退款失败原因
            ((RefundStatusPresenter) presenter).loadRefundReason(MyApplication.getInstance().getCurrentUserId(),orderId);

            tvHintMessage.setText(getString(R.string.thanks_donate_for_enviroment));

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                tvRefundSuccess.setTextColor(getColor(R.color.black_373737));
            }

            // The feedback entry is visible only on the failure page.
            tvHaveHesitaionOfFailReason.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_refund_status;
    }

    @OnClick({R.id.tv_view_my_refund, R.id.tv_back_to_main, R.id.tv_have_hesitaion_of_fail_reason})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_view_my_refund:
                //进入我的回收
                openActivity(null, MyRecycleActivity.class);
                // Finishing removes the status page, so going back from the recycle list does not
                // return here; the main-screen branch below does not finish.
                finish();
                break;
            case R.id.tv_back_to_main:
                //返回主页
                openActivity(null, MainActivity.class);
                break;
            case R.id.tv_have_hesitaion_of_fail_reason:
                new WriteHesitationDialog(context)
                        .setReasonListener(new WriteHesitationDialog.OnReasonSubmitListener() {
                            @Override
                            public void onReasonSubmitted(String content) {
                                // Loading is shown before submitting; the presenter reports back
                                // through onSuccess or onFailure.
                                showLoading();
                                ((RefundStatusPresenter) presenter).submitRefundFeedback(UserPrefs.getInstance().getUserId(),orderId,1,content);
                            }
                        })
                        .show();
                break;
        }
    }

    //显示退款失败原因
    @Override
    public void showRefundReason(String reason) {
        // A null or empty reason keeps the text tvRefundSuccess already had.
        if (!TextUtils.isEmpty(reason)){
            tvRefundSuccess.setText(reason);
        }
    }

    @Override
    public void onSuccess(String flag) {
        // Other flags, such as "Success" from the reason request, only reach the superclass.
        super.onSuccess(flag);
        switch (flag){
            case "feedback_submit_success":
                ToastUtils.showToast(getString(R.string.submit_success));
                break;
        }
    }
}
