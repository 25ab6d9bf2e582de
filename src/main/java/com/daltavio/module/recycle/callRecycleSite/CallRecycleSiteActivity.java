/*
 * Shows the call-recycle screen as a titled list of rows. The screen uses a presenter with no
 * logic. initView sets up the RecyclerView and hands four empty BaseEntity rows to
 * CallRecycleSiteAdapter, which binds each row through CallRecycleSiteHolder.
 */
package com.daltavio.module.recycle.callRecycleSite;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.daltavio.R;
import com.daltavio.entity.BaseEntity;
import com.daltavio.module.base.EmptyPresenter;
import com.daltavio.module.base.EmptyView;
import com.daltavio.module.base.MVPActivity;
import com.daltavio.widget.ItemSpacingDecoration;

import java.util.ArrayList;
import java.util.List;

public class CallRecycleSiteActivity extends MVPActivity implements EmptyView {


    private CallRecycleSiteAdapter adapter;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    @Override
    protected EmptyPresenter createPresenter() {
        return new EmptyPresenter(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        setTitleText(getString(R.string.call_recycle));

        adapter = new CallRecycleSiteAdapter(context);
        // The layout manager and ItemSpacingDecoration(2) are set before the adapter, so the first
        // layout pass already lays the rows out vertically with that spacing.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new ItemSpacingDecoration(2));
        recyclerView.setAdapter(adapter);

        List<BaseEntity> list = new ArrayList<>();
        list.add(new BaseEntity());
        list.add(new BaseEntity());
        list.add(new BaseEntity());
        list.add(new BaseEntity());
        // Passing refresh as true clears any earlier rows and redraws the whole list, so this call
        // always leaves exactly these four rows.
        adapter.setItems(list,true);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_call_recycle_site;
    }



}
