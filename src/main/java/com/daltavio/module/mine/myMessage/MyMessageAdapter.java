/*
 * Keeps a list of BaseEntity rows for a RecyclerView and shows each one in a MyMessageHolder
 * inflated from item_my_message_list. onCreateViewHolder and onBindViewHolder hand off to
 * createHolder and bindHolder. setData either replaces or appends rows and sends the matching
 * change notice.
 */
package com.daltavio.module.mine.myMessage;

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

public class MyMessageAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<BaseEntity> items;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public MyMessageAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_my_message_list, parent, false);
        return new MyMessageHolder(v, context);
    }

    public void bindHolder(BaseViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        // Each entity reports its own view type, but createHolder ignores viewType, so every row
        // uses the same layout and holder.
        return items.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setData(List<BaseEntity> list, boolean isClean) {
        if (isClean) {
            items.clear();
        }
        // Read after any clear and before addAll. For example, 20 rows followed by an append of 5
        // gives notifyItemRangeInserted(20, 5).
        int start = items.size();
        items.addAll(list);

        if (isClean) {
            // A replace changes rows that already exist, so the whole list is refreshed rather
            // than one range.
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(start, list.size());
        }
    }

}
