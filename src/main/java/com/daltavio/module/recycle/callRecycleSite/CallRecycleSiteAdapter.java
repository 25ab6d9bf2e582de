/*
 * Adapts a list of BaseEntity rows to a RecyclerView. Each row inflates
 * item_call_recycle_site_list and hands display to the holder's bind. The list belongs to this
 * adapter and changes only through setItems, which either replaces or appends rows and then sends
 * the matching change notification.
 */
package com.daltavio.module.recycle.callRecycleSite;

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

public class CallRecycleSiteAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private Context context;
    private List<BaseEntity> items;

    public CallRecycleSiteAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_call_recycle_site_list, parent, false);
        return new CallRecycleSiteHolder(view, context);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * With refresh true the rows are replaced and the whole view is redrawn. Otherwise rows are
     * appended and only the new range is announced: for example, 4 rows plus 3 gives
     * notifyItemRangeInserted(4, 3).
     */
    public void setItems(List<BaseEntity> list, boolean refresh) {
        if (refresh) {
            items.clear();
        }
        int startPosition = items.size();
        items.addAll(list);
        if (refresh) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(startPosition, list.size());
        }
    }

}
