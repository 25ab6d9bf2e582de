/*
 * Adapts place rows to the choose-address list. Each row view is inflated from item_choose_address
 * and gets a ChooseAddressHolder that keeps the owning activity, so a tapped row can end that
 * activity with a result. Rows live only in items and change only through setItems.
 */
package com.daltavio.module.recycle.chooseAddress;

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

public class ChooseAddressAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private ChooseAddressActivity activity;
    private Context context;
    private List<BaseEntity> items;

    public ChooseAddressAdapter(ChooseAddressActivity activity, Context context) {
        this.context = context;
        this.activity = activity;
        items = new ArrayList<>();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_choose_address, parent, false);
        // The activity is passed on, not just the context, because the holder needs it to return
        // the chosen place.
        return new ChooseAddressHolder(view, context,activity);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(List<BaseEntity> list, boolean refresh) {
        if (refresh) {
            items.clear();
        }
        int startPosition = items.size();
        items.addAll(list);
        if (refresh) {
            notifyDataSetChanged();
        } else {
            // Appending announces only the new range, starting at the old size: for example, 2
            // rows plus 5 gives notifyItemRangeInserted(2, 5).
            notifyItemRangeInserted(startPosition, list.size());
        }
    }

}
