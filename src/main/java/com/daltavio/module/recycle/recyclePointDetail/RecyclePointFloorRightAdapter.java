/*
 * RecyclerView adapter that shows a list of BaseEntity rows. Each row is inflated from
 * item_recycle_point_detail_list into a RecyclePointFloorRightHolder, which binds the entity
 * itself.
 */
package com.daltavio.module.recycle.recyclePointDetail;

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

public class RecyclePointFloorRightAdapter extends RecyclerView.Adapter<BaseHolder> {

    private Context mContext;
    /**
     * The adapter owns this list, and it backs every position. It starts empty, so getItemCount
     * returns 0 until addDateList adds items.
     */
    private List<BaseEntity> mItemList;

    public RecyclePointFloorRightAdapter(Context context) {
        this.mContext = context;
        mItemList = new ArrayList<>();
    }

    @NonNull
    @Override
    public BaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclePointFloorRightHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.item_recycle_point_detail_list, parent, false), mContext);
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
     * 动态添加数据
     * @param objects
     * @param clear 是否清空以前数据
     */
    public void addDateList(List<BaseEntity> objects, boolean clear) {
        if (clear) {
            mItemList.clear();
        }
        // posStart is read after the optional clear and before addAll, so when appending it is the
        // old size. For example, 5 rows plus 3 new ones gives an insert at position 5 for 3 items.
        int posStart = mItemList.size();
        mItemList.addAll(objects);
        // After a clear the old positions are gone, so a full refresh is used instead of a range
        // insert.
        if (clear) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(posStart, objects.size());
        }
    }

}
