/*
 * Lists the detail entries of one floor of a recycling point in a vertical RecyclerView.
 * newInstance puts the entries into the fragment's arguments. initView reads them back, wraps each
 * in a BaseEntity in the same order and passes the wrapped list to the adapter. The fragment has
 * no presenter logic of its own and uses the empty presenter and view pair.
 */
package com.daltavio.module.recycle.recyclePointDetail;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.daltavio.R;
import com.daltavio.entity.BaseEntity;
import com.daltavio.entity.RecyclePointEntity;
import com.daltavio.module.base.EmptyPresenter;
import com.daltavio.module.base.EmptyView;
import com.daltavio.module.base.MVPFragment;

import java.util.ArrayList;
import java.util.List;

public class RecyclePointFloorFragment extends MVPFragment<EmptyPresenter> implements EmptyView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Entries read back from the arguments. items holds one wrapper per entry at the same index.
     */
    private List<RecyclePointEntity.EquipmentResEntity.AddrDetailEntity> details;
    private List<BaseEntity> items;
    private RecyclePointFloorAdapter adapter;

    @Override
    protected EmptyPresenter createPresenter() {
        return buildPresenter();
    }

    /**
     * The list is cast to ArrayList, so it must be one (Gson's lists are) or the cast throws.
     * Arguments are used so the data survives fragment recreation.
     */
    public static RecyclePointFloorFragment newInstance(int type, List<RecyclePointEntity.EquipmentResEntity.AddrDetailEntity> list) {
        RecyclePointFloorFragment fragment = new RecyclePointFloorFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putParcelableArrayList("data", (ArrayList<RecyclePointEntity.EquipmentResEntity.AddrDetailEntity>) list);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        adapter = new RecyclePointFloorAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        items = new ArrayList<>();
        details = new ArrayList<>();
        // The entries are copied into a new ArrayList, so adding to or removing from details does
        // not alter the list held in the arguments.
        details.addAll(getArguments().<RecyclePointEntity.EquipmentResEntity.AddrDetailEntity>getParcelableArrayList("data"));
        for (RecyclePointEntity.EquipmentResEntity.AddrDetailEntity data : details) {
            items.add(new BaseEntity(data));
        }
        // The adapter receives the full wrapped list in one call, after it has been attached to
        // the RecyclerView above.
        adapter.updateItems(items, true);
    }

    protected EmptyPresenter buildPresenter() {
        return new EmptyPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recycle_point_floor;
    }

    @Override
    protected void initListener() {

    }
}
