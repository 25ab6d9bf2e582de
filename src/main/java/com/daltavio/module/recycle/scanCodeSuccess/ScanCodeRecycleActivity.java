/*
 * Runs the screen shown after a recycle code is scanned: it polls the user's login status, uploads
 * the recycle time once a login is seen, and then swaps the scanning placeholder for a summary of
 * the recycled amount. Login results and upload results arrive through the ScanCodeRecycleView
 * callbacks from ScanCodeRecyclePresenter. The loggedIn and recycled flags, which both callbacks
 * share, keep the repeated poll results from redrawing the summary or reopening the logout dialog.
 */
package com.daltavio.module.recycle.scanCodeSuccess;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.daltavio.MyApplication;
import com.daltavio.R;
import com.daltavio.dialog.TipDialog;
import com.daltavio.entity.RecycleIsLoginEntity;
import com.daltavio.entity.RecycleSuccessEntity;
import com.daltavio.module.base.BasePresenter;
import com.daltavio.module.base.MVPActivity;
import com.daltavio.module.mine.myRecycle.main.MyRecycleActivity;
import com.daltavio.utils.Constants;

public class ScanCodeRecycleActivity extends MVPActivity implements ScanCodeRecycleView {

    @BindView(R.id.container)
    FrameLayout container;
    private TextView tvTotalAmount;
    private TextView tvViewMyRecycle;
    private String timeStamp;
    /**
     * loggedIn becomes true on the first successful poll, and recycled becomes true once the
     * summary is shown. Together they decide whether a later poll result still matters.
     */
    private boolean loggedIn = false;
    private boolean recycled = false;


    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Every later presenter call casts presenter to ScanCodeRecyclePresenter, so an override of
     * this hook must return that type or a subclass of it.
     */
    protected ScanCodeRecyclePresenter newPresenter() {
        return new ScanCodeRecyclePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_code_recycle;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        setTitleText(getString(R.string.scan_code_recycle));
        if (getIntent() != null && getIntent().getExtras() != null) {
            // timeStamp stays null when the intent carries no extras.
            timeStamp = getIntent().getExtras().getString("timeStamp");
        }
        ((ScanCodeRecyclePresenter) presenter).checkLogin(MyApplication.getInstance().getCurrentUserId());
        // The scanning layout is shown while polling runs, and onRecycleSuccess clears the
        // container before adding the summary.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_scanning_code, null);
        container.addView(view);
    }


    @Override
    public void onLoginChecked(RecycleIsLoginEntity recycleIsLoginEntity) {
        // A non-null entity means the poll found a login, and its add_time is sent as the recycle
        // time. Because polling keeps going, this upload can be repeated; onRecycleSuccess shows
        // the result only once.
        if (recycleIsLoginEntity != null) {
            //用户已登录
            loggedIn = true;
            ((ScanCodeRecyclePresenter) presenter).requestRecycleSuccess(MyApplication.getInstance().getCurrentUserId(), recycleIsLoginEntity.getAdd_time());
        } else {
            // The presenter passes null when a poll fails. The dialog appears only if a login was
            // seen earlier and no summary is showing yet, and loggedIn is reset so the next failed
            // poll does not open a second dialog.
            if (loggedIn && !recycled) {
                //用户已登出
                loggedIn = false;
                final TipDialog tipDialog = new TipDialog(context, getString(R.string.user_unlogin), "", getString(R.string.confirm));
                tipDialog.setListener(new TipDialog.TipDialogListener() {
                    @Override
                    public void onCancel() {
                        tipDialog.dismiss();
                    }

                    @Override
                    public void onConfirm() {
                        tipDialog.dismiss();
                        finish();
                    }
                });
                tipDialog.show();
            }
        }
    }

    @Override
    public void onRecycleSuccess(RecycleSuccessEntity recycleSuccessEntity) {
        // The loading indicator is hidden even when the result is ignored.
        hideLoading();
        // After the first summary sets recycled, every later upload result is dropped. A result is
        // also dropped if a logout was detected since the upload started.
        if (recycleSuccessEntity != null && loggedIn && !recycled) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_recycle_success, null);
            container.removeAllViews();
            container.addView(view);
            tvTotalAmount = view.findViewById(R.id.total_amount);
            tvViewMyRecycle = view.findViewById(R.id.tv_view_my_recycle);
            recycled = true;
            // Shows the sum with Constants.currencySymbol in front, with no formatting.
            tvTotalAmount.setText(Constants.currencySymbol + recycleSuccessEntity.getSum_amount());
            tvViewMyRecycle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openActivity(null, MyRecycleActivity.class);
                }
            });
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        // Failures with code 500 are dropped without any message, and every other code goes to the
        // base handling.
        if (code != 500)
            super.onFailure(code, msg);
    }
}
