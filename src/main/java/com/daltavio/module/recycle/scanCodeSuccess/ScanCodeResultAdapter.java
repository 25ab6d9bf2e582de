/*
 * Adapter for the scan result list. It keeps its own list of BaseEntity, inflates
 * item_scan_code_result_list for each row, and hands the entity to ScanCodeResultHolder to bind.
 */
package com.daltavio.module.recycle.scanCodeSuccess;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.daltavio.R;
import com.daltavio.entity.BaseEntity;
import com.daltavio.module.base.BaseHolder;

import java.util.ArrayList;
import java.util.List;

public class ScanCodeResultAdapter extends RecyclerView.Adapter<BaseHolder> {

    private Context mContext;
    private List<BaseEntity> mItemList;

    public ScanCodeResultAdapter(Context context) {
        this.mContext = context;
        mItemList = new ArrayList<>();
    }

    @NonNull
    @Override
    public BaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ScanCodeResultHolder(LayoutInflater.from(mContext).inflate(R.layout.item_scan_code_result_list, parent, false), mContext);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseHolder holder, int position) {
        holder.onBindView(mItemList.get(position));
    }

    @Override
    public int getItemCount() {
        return mItemList.size();
    }

    /**
     * With clear set, the list is replaced and fully refreshed. Otherwise new items go at the end
     * and only that range is announced: for example, 2 existing plus 4 new items notifies inserts
     * at position 2 for 4 items.
     */
    public void addDateList(List<BaseEntity> objects, boolean clear) {
        if (clear) {
            mItemList.clear();
        }
        // posStart must be read before addAll, or the announced range would start past the new
        // items.
        int posStart = mItemList.size();
        mItemList.addAll(objects);
        if (clear) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(posStart, objects.size());
        }
    }

}
