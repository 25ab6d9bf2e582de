/*
 * Holds the call rows as BaseEntity wrappers and creates a MyCallHolder for each row. The fragment
 * is passed along so row buttons can call back into it. setData either replaces the list (refresh)
 * or appends a page, and removeItem drops one row after a cancel or confirm succeeds.
 */
package com.daltavio.module.recycle.myCall;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.daltavio.R;
import com.daltavio.entity.BaseEntity;
import com.daltavio.module.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MyCallAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<BaseEntity> entities;
    private MyCallSubFragment fragment;

    public MyCallAdapter(Context context, MyCallSubFragment fragment) {
        this.context = context;
        this.fragment = fragment;
        this.entities = new ArrayList<>();
    }

    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        return new MyCallHolder(LayoutInflater.from(context).inflate(R.layout.item_my_call_list, parent, false), context,fragment);
    }

    public void bindHolder(BaseViewHolder holder, int position) {
        holder.bind(entities.get(position));
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    /**
     * Appending keeps the rows already shown: with 20 rows and 20 new ones, startIndex is 20 and
     * rows 20 to 39 are announced as inserted. A refresh clears first and redraws everything.
     */
    public void setData(List<BaseEntity> entities, boolean isRefresh) {
        if (isRefresh){
            this.entities.clear();
        }
        int startIndex = this.entities.size();
        this.entities.addAll(entities);
        if (isRefresh) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(startIndex, entities.size());
        }
    }

    /**
     * position must be 0 to size-1, or ArrayList.remove throws.
     */
    public void removeItem(int position) {
        entities.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseViewHolder)holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent,viewType);
    }
}
