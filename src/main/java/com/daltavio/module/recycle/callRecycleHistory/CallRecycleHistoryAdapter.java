/*
 * Holds the history rows as BaseEntity items and inflates item_call_recycle_history_list for each
 * row. Each row gets a CallRecycleHistoryHolder built with the context and the activity. Binding
 * passes the item at the given position to its holder.
 */
package com.daltavio.module.recycle.callRecycleHistory;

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

public class CallRecycleHistoryAdapter extends RecyclerView.Adapter {

    private Context context;
    private CallRecycleHistoryActivity activity;
    private List<BaseEntity> items;

    public CallRecycleHistoryAdapter(CallRecycleHistoryActivity activity, Context context) {
        this.context = context;
        this.activity = activity;
        items = new ArrayList<>();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseViewHolder) holder, position);
    }

    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(
                R.layout.item_call_recycle_history_list, parent, false);
        return new CallRecycleHistoryHolder(itemView, context, activity);
    }

    public void bindHolder(BaseViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * With clear set to true the list is replaced and fully refreshed. With false the data is
     * appended and only the new range is announced; for example, 5 existing rows plus 3 new ones
     * gives notifyItemRangeInserted(5, 3).
     */
    public void setData(List<BaseEntity> data, boolean clear) {
        if (clear) {
            items.clear();
        }
        // startIndex is read after the optional clear, so it is the position of the first new row.
        int startIndex = items.size();
        items.addAll(data);
        if (clear) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(startIndex, data.size());
        }
    }

}
