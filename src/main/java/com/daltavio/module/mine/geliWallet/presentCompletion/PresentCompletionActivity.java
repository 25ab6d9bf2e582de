/*
 * Shows a completion screen with a title and one return button; pressing the button closes the
 * activity, and the layout, title and click routing all come through the base activity hooks
 * below.
 */
package com.daltavio.module.mine.geliWallet.presentCompletion;

import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltavio.R;
import com.daltavio.module.base.BasePresenter;
import com.daltavio.module.base.EmptyPresenter;
import com.daltavio.module.base.EmptyView;
import com.daltavio.module.base.MVPActivity;

public class PresentCompletionActivity extends MVPActivity implements EmptyView {
    @BindView(R.id.btn_presentcompletion_return)
    Button btnRetrun;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_present_completion;
    }

    @Override
    protected BasePresenter createPresenter() {
        // Delegates to newPresenter, which returns null, so this screen gets no presenter object.
        return newPresenter();
    }

    protected EmptyPresenter newPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        setTitleText(getString(R.string.present_completion));
    }

    @Override
    protected void initListener() {
    }

    @OnClick({R.id.btn_presentcompletion_return})
    public void onViewClicked(View view) {
        // Switching on the view id lets more buttons share this handler; only the return button is
        // wired, and it just finishes the activity.
        switch (view.getId()) {
            case R.id.btn_presentcompletion_return:
                finish();
                break;
        }
    }
}
