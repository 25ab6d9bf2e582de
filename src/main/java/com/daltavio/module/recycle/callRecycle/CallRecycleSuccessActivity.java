/*
 * Confirmation screen for a recycle request. It runs on the base MVP activity with an empty
 * presenter, sets the title, and opens MyCallActivity when the view-my-call text is tapped.
 */
package com.daltavio.module.recycle.callRecycle;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltavio.R;
import com.daltavio.module.base.BasePresenter;
import com.daltavio.module.base.EmptyPresenter;
import com.daltavio.module.base.EmptyView;
import com.daltavio.module.base.MVPActivity;
import com.daltavio.module.recycle.myCall.MyCallActivity;

public class CallRecycleSuccessActivity  extends MVPActivity implements EmptyView {

    @BindView(R.id.tv_view_my_call)
    TextView tvViewMyCall;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    protected EmptyPresenter newPresenter() {
        return new EmptyPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_call_recycle_success;
    }

    @Override
    protected void initView() {

        setTitleText(getString(R.string.call_recycle));
    }

    @Override
    protected void initListener() {

    }

    @OnClick(R.id.tv_view_my_call)
    public void onViewClicked(View view) {
        // The handler is bound only to tv_view_my_call, so this id check passes for every click it
        // receives.
        if (view.getId() == R.id.tv_view_my_call) {
            openActivity(null, MyCallActivity.class);
        }
    }
}
