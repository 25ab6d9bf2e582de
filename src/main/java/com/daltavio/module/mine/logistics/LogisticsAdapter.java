/*
 * Holds the tracking entries shown on the logistics screen and draws each one with a
 * LogisticsHolder inflated from item_logistics_list. The view type is read from each BaseEntity,
 * but every type gets the same holder. setItems either replaces the list or appends to it, then
 * sends the matching change notice.
 */
package com.daltavio.module.mine.logistics;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.daltavio.R;
import com.daltavio.entity.BaseEntity;
import com.daltavio.module.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class LogisticsAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<BaseEntity> items;

    public LogisticsAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseViewHolder) holder, position);
    }

    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        // The adapter itself is handed to each holder so bind can compare the holder's position
        // with getItemCount.
        return new LogisticsHolder(LayoutInflater.from(context).inflate(R.layout.item_logistics_list, parent, false), context, this);
    }

    public void bindHolder(BaseViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    public void setItems(List<BaseEntity> newItems, boolean isClear) {
        if (isClear) {
            items.clear();
        }

        // Read after any clear; with isClear false, 3 old items and 2 new ones, the insert notice
        // covers positions 3 and 4.
        int startPosition = items.size();
        items.addAll(newItems);

        if (isClear) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(startPosition, newItems.size());
        }
    }
}
