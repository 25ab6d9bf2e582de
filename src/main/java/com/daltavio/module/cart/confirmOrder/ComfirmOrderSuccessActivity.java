/*
 * Confirmation screen shown after an order is paid. Its presenter does nothing. Its only action is
 * a text link that opens the order list, and the binding class wires that link to onViewClicked.
 */
package com.daltavio.module.cart.confirmOrder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltavio.R;
import com.daltavio.module.base.EmptyPresenter;
import com.daltavio.module.base.EmptyView;
import com.daltavio.module.base.MVPActivity;
import com.daltavio.module.mine.myOrder.MyOrderActivity;

public class ComfirmOrderSuccessActivity extends MVPActivity implements EmptyView {

    @BindView(R.id.tv_return_to_review_my_order)
    TextView tvReturnToReviewMyOrder;

    /**
     * 实例化Presenter
     *
     * @return Presenter
     */
    @Override
    protected EmptyPresenter createPresenter() {
        return new EmptyPresenter(this);
    }

    /**
     * 预加载
     */
    @Override
    protected void initData() {
        // Uses the same title as the order submission screen.
        setTitleText(getString(R.string.submit_order));
    }

    /**
     * 返回布局文件的id
     *
     * @return 布局id
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_comfirm_order_success;
    }

    @Override
    protected void initListener() {

    }

    @OnClick(R.id.tv_return_to_review_my_order)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_return_to_review_my_order:
                // Opens the order list with no extras, unlike ConfirmOrderActivity, which passes
                // type 1.
                openActivity(null,MyOrderActivity.class);
                break;
        }
    }
}
