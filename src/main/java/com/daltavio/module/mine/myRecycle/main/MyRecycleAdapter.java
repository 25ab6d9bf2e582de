/*
 * Keeps the recycle list rows as BaseEntity items and inflates each one as a MyRecycleHolder that
 * shares the delete listener from the activity. updateItems either replaces all rows or appends a
 * page, and removeItem drops one row by position, each with the matching RecyclerView
 * notification.
 */
package com.daltavio.module.mine.myRecycle.main;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltavio.R;
import com.daltavio.entity.BaseEntity;
import com.daltavio.module.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MyRecycleAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<BaseEntity> items;
    private MyRecycleHolder.OnDeleteClickListener listener;

    public MyRecycleAdapter(Context context, MyRecycleHolder.OnDeleteClickListener listener) {
        this.context = context;
        items = new ArrayList<>();
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder only makes MyRecycleHolder, which is a
        // BaseViewHolder.
        bindHolder((BaseViewHolder)holder, position);
    }

    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_recycle_list, parent, false);
        return new MyRecycleHolder(view, context, listener);
    }

    public void bindHolder(BaseViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void updateItems(List<BaseEntity> newItems,boolean isNew) {
        if(isNew){
            items.clear();
        }
        // Read after the optional clear and before addAll: with 10 rows and 5 appended, rows 10 to
        // 14 are announced as inserted.
        int startPos = items.size();
        items.addAll(newItems);
        if (isNew) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(startPos, newItems.size());
        }
    }

    public void removeItem(int position) {
        // A position at or past the end leaves the list unchanged.
        if (items != null && items.size() > position) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }
}
