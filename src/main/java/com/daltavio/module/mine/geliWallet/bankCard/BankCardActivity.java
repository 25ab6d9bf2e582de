/*
 * Sets up a vertical list backed by a BankCardAdapter that is given no items, and the add button
 * opens BindBankCardActivity without extras. The presenter and view are the empty pair, so nothing
 * is requested and no result from the bind screen is read back.
 */
package com.daltavio.module.mine.geliWallet.bankCard;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltavio.R;
import com.daltavio.module.base.EmptyPresenter;
import com.daltavio.module.base.EmptyView;
import com.daltavio.module.base.MVPActivity;
import com.daltavio.module.mine.geliWallet.bindBankCard.BindBankCardActivity;

/**
 * 我的银行卡: the bound cards (BankCardAdapter) and the way to bind another (BindBankCardActivity).
 * The server has no bank-card endpoint, so there is no card list to load.
 */
public class BankCardActivity extends MVPActivity<EmptyPresenter> implements EmptyView {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_add_bank_card)
    TextView tvAddBankCard;

    private BankCardAdapter adapter;

    @Override
    protected EmptyPresenter createPresenter() {
        return new EmptyPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bank_card;
    }

    @Override
    protected void initView() {
        setTitleText(getString(R.string.my_bank_card));
        // LinearLayoutManager lays items out vertically by default.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter is handed no data here, so the list starts empty and nothing here fills it.
        adapter = new BankCardAdapter(context);
        mRecyclerView.setAdapter(adapter);
    }

    @OnClick({R.id.tv_add_bank_card})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add_bank_card:
                // Opened with startActivity rather than for a result, so this list is not told
                // when a card gets bound.
                openActivity(null, BindBankCardActivity.class);
                break;
        }
    }
}
