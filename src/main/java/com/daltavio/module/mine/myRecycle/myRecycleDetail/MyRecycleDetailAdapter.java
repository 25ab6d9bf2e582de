/*
 * Feeds a list of wrapped goods entries to the detail screen's RecyclerView with one view type.
 * Each row is inflated from the item layout and filled by MyRecycleDetailHolder, while setItems
 * replaces or extends the backing list.
 */
package com.daltavio.module.mine.myRecycle.myRecycleDetail;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.daltavio.R;
import com.daltavio.entity.BaseEntity;
import com.daltavio.module.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MyRecycleDetailAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private Context context;
    /**
     * Owned by the adapter; setItems copies entries in and never keeps the caller's list.
     */
    private List<BaseEntity> items;

    public MyRecycleDetailAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    @Override public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyRecycleDetailHolder(LayoutInflater.from(context)
            .inflate(R.layout.item_my_recycle_detail_list, parent, false), context);
    }

    @Override public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Refresh clears first and redraws everything; otherwise it appends and reports only the new
     * range. For example, 4 rows plus 3 more gives notifyItemRangeInserted(4, 3).
     */
    public void setItems(List<BaseEntity> list, boolean refresh){
        if(refresh){
            items.clear();
        }
        int prevSize = items.size();
        items.addAll(list);

        if(refresh){
            notifyDataSetChanged();
        }else{
            notifyItemRangeInserted(prevSize, list.size());
        }
    }
}
