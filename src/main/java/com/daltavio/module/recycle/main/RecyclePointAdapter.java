/*
 * Shows a list of recycle points. RecyclerView's create and bind callbacks delegate to
 * createHolder and bindHolder, which inflate item_recycle_point_list into a RecyclePointHolder and
 * pass it the entity at that position. The list is owned by the adapter and changes only through
 * updateData.
 */
package com.daltavio.module.recycle.main;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.daltavio.R;
import com.daltavio.entity.BaseEntity;
import com.daltavio.module.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 物品回收Adapter
 */

public class RecyclePointAdapter extends RecyclerView.Adapter<BaseViewHolder> {


    private Context context;

    private List<BaseEntity> items;

    public RecyclePointAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        return new RecyclePointHolder(LayoutInflater.from(context).inflate(R.layout.item_recycle_point_list,parent,false),context);
    }

    public void bindHolder(BaseViewHolder holder, final int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /*fresh 为true时清空items,否则追加到末尾*/
    public void updateData(List<BaseEntity> results, boolean fresh) {
        if (fresh) {
            items.clear();
        }
        // The old size is read after any clear, so appending 5 items to 10 reports an insert at
        // positions 10 to 14; a fresh load reports a full change instead.
        int curSize = items.size();
        // results must be non-null, since addAll throws on null.
        items.addAll(results);

        if (fresh) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(curSize, results.size());
        }
    }


}
