/*
 * Feeds a RecyclerView with one row type: every position inflates the same item layout into a
 * RecyclePointFloorRightHolder, and binding hands the entity at that position to the holder's
 * bind. The backing list starts empty and changes only through updateItems, which either replaces
 * or appends and then sends the matching change notification.
 */
package com.daltavio.module.recycle.recyclePointDetail;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.daltavio.R;
import com.daltavio.entity.BaseEntity;
import com.daltavio.module.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class RecyclePointFloorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context context;
    private List<BaseEntity> items;

    public RecyclePointFloorAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder comes from createHolder.
        bindHolder((BaseViewHolder) holder,position);
    }

    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        return new RecyclePointFloorRightHolder(LayoutInflater.from(context).inflate(R.layout.item_recycle_point_detail_list,parent,false),context);
    }

    public void bindHolder(BaseViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * When updateWholeList is true, the list is cleared, start becomes 0 and a full refresh is
     * sent; otherwise 5 existing items plus 3 new ones notify positions 5 to 7 as inserted.
     */
    public void updateItems(List<BaseEntity> newItems,boolean updateWholeList){
        if (updateWholeList){
            items.clear();
        }

        // Read after the optional clear and before addAll, so it marks the first new position.
        int start = items.size();
        items.addAll(newItems);

        if (updateWholeList){
            notifyDataSetChanged();
        }else {
            notifyItemRangeInserted(start,newItems.size());
        }
    }
}
