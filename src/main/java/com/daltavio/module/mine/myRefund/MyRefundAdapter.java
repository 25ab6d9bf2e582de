/*
 * Keeps a list of BaseEntity rows for a RecyclerView and shows each row through a MyRefundHolder
 * inflated from item_my_refund_list. onCreateViewHolder and onBindViewHolder hand off to
 * createHolder and bindHolder. setItems either replaces or appends rows and sends the matching
 * change notice.
 */
package com.daltavio.module.mine.myRefund;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.daltavio.R;
import com.daltavio.entity.BaseEntity;
import com.daltavio.module.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MyRefundAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<BaseEntity> items;


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The cast holds because createHolder only returns MyRefundHolder, which is a
		// BaseViewHolder.
		bindHolder((BaseViewHolder)holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createHolder(parent, viewType);
    }

    public MyRefundAdapter(Context context) {
        this.context = context;
		items = new ArrayList<>();
    }



    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false takes layout params from parent while leaving
        // RecyclerView to attach the view itself.
        return new MyRefundHolder(LayoutInflater.from(context).inflate(R.layout.item_my_refund_list, parent, false), context);
    }

    public void bindHolder(BaseViewHolder holder, int position) {
       	holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(List<BaseEntity> items, boolean clear) {
		if(clear)
			this.items.clear();
		// pos is the old size, taken before addAll; e.g. 3 held plus 2 added passes (3, 2).
		int pos = this.items.size() ;
		this.items.addAll(items);
		// A replace redraws the whole list, while an append reports only the new range so existing
		// rows keep their state.
		if(clear)
			notifyDataSetChanged();
		else
			notifyItemRangeInserted(pos,items.size());
	}
}
