/*
 * Shows a growing list of wrapped scan results in a RecyclerView, one ScanTablewareHolder row per
 * entry. Rows are created from a single layout and filled by passing the entity at each position
 * to the holder's bind. Callers append batches through addEntities, which also picks how the list
 * is refreshed.
 */
package com.daltavio.module.recycle.simpleRecycleCabinet;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.daltavio.R;
import com.daltavio.entity.BaseEntity;
import com.daltavio.module.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ScanResultAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Owned by the adapter and starts empty; getEntities hands out this same list, so callers see
     * every later addition.
     */
    private List<BaseEntity> items;

    public ScanResultAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * The viewType is ignored, so every row uses the same layout; inflating with attachToRoot
     * false leaves attaching the row to RecyclerView.
     */
    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        return new ScanTablewareHolder(LayoutInflater.from(context).inflate(R.layout.item_scan_code_result_list, parent, false), context);
    }

    public void bindHolder(BaseViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }



    /**
     * 添加数据
     *
     * @param entities
     * @param clear    是否清除数据 true-清除 false不清除
     */
    public void addEntities(List<BaseEntity> entities, boolean clear) {
        if (clear) items.clear();
        // The size is read after any clear so the insert notice starts at the old end; with 3 rows
        // and 2 new ones it reports range (3, 2).
        int currentSize = items.size();
        items.addAll(entities);
        // A cleared list has lost its old rows, so a full refresh is needed instead of a range
        // insert.
        if (clear) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(currentSize, entities.size());
        }
    }

    public List<BaseEntity> getEntities() {
        return items;
    }
}
