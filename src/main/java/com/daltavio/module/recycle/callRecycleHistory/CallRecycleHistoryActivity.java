/*
 * Lists the current user's past recycle requests. initView sets up the RecyclerView with its
 * adapter and row spacing, shows loading and asks the presenter for the history; the presenter
 * answers through showHistory or onFailure. TipLayout switches among the loading, content, empty
 * and network-error states, and its reload button repeats the same request. Tapping a row is
 * handled in CallRecycleHistoryHolder, which returns the chosen address to the caller through
 * finishWithResult.
 */
package com.daltavio.module.recycle.callRecycleHistory;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.daltavio.MyApplication;
import com.daltavio.R;
import com.daltavio.entity.BaseEntity;
import com.daltavio.entity.CallHistoryEntity;
import com.daltavio.module.base.BasePresenter;
import com.daltavio.module.base.MVPActivity;
import com.daltavio.widget.ItemSpacingDecoration;
import com.daltavio.widget.TipLayout;

import java.util.ArrayList;
import java.util.List;

public class CallRecycleHistoryActivity  extends MVPActivity implements CallRecycleHistoryView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tipLayout)
    TipLayout mTipLayout;

    private CallRecycleHistoryAdapter adapter;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    protected CallRecycleHistoryPresenter newPresenter() {
        return new CallRecycleHistoryPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_call_recycle_history;
    }

    @Override
    protected void initView() {

        setTitleText(getString(R.string.history_record));

        // The adapter gets this activity so that each holder can call finishWithResult on it when
        // a row is tapped.
        adapter = new CallRecycleHistoryAdapter(this,context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Adds a spacing of 2 between rows, in the units ItemSpacingDecoration uses.
        recyclerView.addItemDecoration(new ItemSpacingDecoration(2));
        recyclerView.setAdapter(adapter);
        // Loading starts here and again on reload; an empty list or a 404 from the server ends it
        // with the empty view.
        showLoading();

        // Both the base loading indicator and TipLayout's own loading state are shown before the
        // request is sent.
        mTipLayout.showLoading();
        ((CallRecycleHistoryPresenter) presenter).loadHistory(MyApplication.getInstance().getCurrentUserId());
    }

    @Override
    protected void initListener() {
        mTipLayout.setOnReloadClick(new TipLayout.OnReloadListener() {
            @Override
            public void onReload() {
                showLoading();
                ((CallRecycleHistoryPresenter) presenter).loadHistory(MyApplication.getInstance().getCurrentUserId());
            }
        });
    }

    @Override
    public void showHistory(List<CallHistoryEntity> recordBeanList) {
        // A non-empty list switches to content, an empty one to the empty view. Each record is
        // wrapped in BaseEntity because the adapter stores those, and setData replaces the earlier
        // rows.
        if (recordBeanList != null && recordBeanList.size() > 0) {
            mTipLayout.showContent();
            List<BaseEntity> list = new ArrayList<>();
            for (CallHistoryEntity item : recordBeanList) {
                list.add(new BaseEntity(item));
            }
            adapter.setData(list, true);
        } else {
            mTipLayout.showEmpty();
        }
    }
    @Override
    public void onFailure(int code, String msg) {
        // Any code other than 404 goes to the base handling and shows the network-error view. A
        // 404 counts as no history, so the loading indicator is hidden here directly and the empty
        // view is shown.
        if (code != 404){
            super.onFailure(code, msg);
            mTipLayout.showNetError();
        }else {
            hideLoading();
            mTipLayout.showEmpty();
        }
    }

}
