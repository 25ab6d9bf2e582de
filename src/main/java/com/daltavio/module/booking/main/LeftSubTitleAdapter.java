/*
 * Feeds the sub-category list. It keeps BaseEntity rows and binds each one through a
 * LeftSubTitleHolder that carries the shared click listener. It also tracks one checked row, whose
 * flag the holder turns into the checkbox state.
 */
package com.daltavio.module.booking.main;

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

public class LeftSubTitleAdapter extends RecyclerView.Adapter<BaseHolder> {
    private Context mContext;
    private List<BaseEntity> mItemList;
    public OnItemListener mItemListener;

    public LeftSubTitleAdapter(Context context) {

        mContext = context;
        mItemList = new ArrayList<>();

    }

    @NonNull
    @Override
    public BaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LeftSubTitleHolder(LayoutInflater.from(mContext).inflate(R.layout.item_left_sub_title_list, parent, false), mContext);

    }

    /**
     * The listener is reattached on every bind, so a listener set after holders were created
     * reaches each row the next time that row is bound.
     */
    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        ((LeftSubTitleHolder) holder).setOnItemClickListener(mItemListener);
        holder.onBindView(mItemList.get(position));
    }

    @Override
    public int getItemCount() {
        return mItemList.size();
    }

    public void addDateList(List<BaseEntity> items, boolean isClean) {
        if (isClean) {
            mItemList.clear();
        }
        // count is the size before appending: with 4 rows and 3 new items the insert is reported
        // as range (4, 3). After a clean load a full refresh is used instead.
        int count = mItemList.size();

        mItemList.addAll(items);
        if (isClean) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(count, items.size());
        }

    }

    public void setOnItemClickListener(OnItemListener l) {
        mItemListener = l;
    }

    public com.daltavio.entity.BaseEntity getItem(int position) {
        return mItemList.get(position);
    }

    /**
     * Unchecks every row and then checks only pos, so at most one row is selected; a pos outside
     * the list throws IndexOutOfBoundsException.
     */
    public void setSubTitleCheck(int pos) {
        for (int i = 0; i < mItemList.size(); i++) {
            BaseEntity info = mItemList.get(i);
            info.setCheck(false);

        }

        BaseEntity info = mItemList.get(pos);
        info.setCheck(true);
        notifyDataSetChanged();
    }

}
