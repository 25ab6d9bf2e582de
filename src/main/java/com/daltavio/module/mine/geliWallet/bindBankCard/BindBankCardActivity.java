/*
 * Screen for binding a bank card: it inflates a layout with card-number and phone-number fields
 * and a bind button, and sets its title from a string resource. A bind tap only shows a fixed
 * toast. It plugs an EmptyPresenter into the MVP base, so no model or network call sits behind it.
 */
package com.daltavio.module.mine.geliWallet.bindBankCard;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltavio.R;
import com.daltavio.module.base.BasePresenter;
import com.daltavio.module.base.EmptyPresenter;
import com.daltavio.module.base.EmptyView;
import com.daltavio.module.base.MVPActivity;
import com.daltavio.utils.ToastUtils;

public class BindBankCardActivity extends MVPActivity implements EmptyView {


    @BindView(R.id.et_bank_card_number)
    EditText etBankCardNumber;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.tv_bind)
    TextView tvBind;

    /**
     * The base class calls this hook. It delegates to newPresenter so that a subclass can swap in
     * a different EmptyPresenter.
     */
    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    protected EmptyPresenter newPresenter() {
        return new EmptyPresenter(this);

    }

    @Override
    protected void initData() {
        setTitleText(getString(R.string.bind_bank_card));
    }


    @Override
    protected void initListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_bank_card;
    }


    /**
     * Butter Knife routes taps on the bind button here. The switch is kept open so more ids can be
     * added to the annotation later.
     */
    @OnClick({R.id.tv_bind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_bind:
                ToastUtils.showToast("绑定");
                break;
            default:
                break;
        }
    }
}
