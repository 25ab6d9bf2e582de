/*
 * Supplies address rows to a RecyclerView from an internal list of entities. Each row is inflated
 * from item_address_manager into an AddressManagerHolder that also gets the context and the owning
 * activity. Binding hands the holder the current click listener before the entity. updateData
 * either replaces the list or appends to it, and sends the change notification that matches.
 */
package com.daltavio.module.mine.addressManager;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.daltavio.R;
import com.daltavio.entity.BaseEntity;
import com.daltavio.module.base.BaseViewHolder;
import com.daltavio.module.booking.main.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class AddressAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private Context context;
    /**
     * Created empty in the constructor and never null; in this class only updateData changes it.
     */
    private List<BaseEntity> items;
    private AddressManagerActivity activity;
    public OnItemClickListener itemListener;

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public AddressAdapter(Context context, AddressManagerActivity activity) {
        this.context = context;
        this.activity = activity;
        items = new ArrayList<>();
    }


    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        return new AddressManagerHolder(LayoutInflater.from(context).inflate(R.layout.item_address_manager,
                parent, false), context, activity);
    }

    /**
     * The cast holds because createHolder only ever creates AddressManagerHolder. The listener is
     * set again on every bind, so a listener assigned later reaches rows as they are rebound.
     */
    public void bindHolder(BaseViewHolder holder, int position) {
        ((AddressManagerHolder) holder).setItemClickListener(itemListener);
        holder.bind(items.get(position));
    }

    public void updateData(List<BaseEntity> data, boolean refresh) {
        if (refresh)
            items.clear();
        // Taken before addAll, so appending 2 items to a list of 3 notifies an insert of 2
        // starting at index 3.
        int position = items.size();
        items.addAll(data);
        if (refresh)
            notifyDataSetChanged();
        else
            notifyItemRangeInserted(position, data.size());
    }

    public void setItemListener(OnItemClickListener itemListener) {
        this.itemListener = itemListener;
    }

}
