/*
 * Holds the top-level categories shown in this list and the sub-category rows, both wrapped as
 * BaseEntity. Every LeftTitleHolder it creates receives the shared sub-title list, the right-hand
 * goods list and its adapter, the fragment, and this adapter. Selection lives in check flags:
 * setBigTitleCheck and setSubTitleCheck each leave one flag set in their list and then redraw all
 * rows.
 */
package com.daltavio.module.booking.main;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.daltavio.R;
import com.daltavio.entity.BaseEntity;
import com.daltavio.entity.ShopInfoEntity;
import com.daltavio.module.base.BaseHolder;

import java.util.ArrayList;
import java.util.List;

public class LeftTitleAdapter extends RecyclerView.Adapter<BaseHolder> {
    private List<BaseEntity> bigTitleDataList;
    /**
     * Every holder gets this list by reference, so it is cleared and refilled in place, never
     * reassigned, and those holders keep seeing current data.
     */
    List<BaseEntity> subTitleDataList;
    private Context mContext;
    /**
     * Position from the most recent getItemViewType call, not the checked row.
     */
    private int pos;
    private RecyclerView mRightRecyclerView;
    private RightGoodAdapter mRightAdapter;
    private BookingFragment mBookingFragment;
    private BookingFragment.SelectEntity mSelectEntity;
    public OnItemListener mItemListener;

    public LeftTitleAdapter(Context context, BookingFragment bookingFragment, RecyclerView recyclerView, RightGoodAdapter mRightAdapter) {
        mContext = context;
        mBookingFragment = bookingFragment;
        mRightRecyclerView = recyclerView;
        this.mRightAdapter = mRightAdapter;
        bigTitleDataList = new ArrayList<BaseEntity>();
        mSelectEntity = mBookingFragment.getSelect();
        subTitleDataList = new ArrayList<>();
    }

    @NonNull
    @Override
    public BaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LeftTitleHolder(LayoutInflater.from(mContext).inflate(R.layout.item_left_title_list, parent, false), mContext,
                mRightRecyclerView, mRightAdapter, subTitleDataList, mBookingFragment, this);
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        ((LeftTitleHolder) holder).setOnItemClickListener(mItemListener);
        holder.onBindView(bigTitleDataList.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        // RecyclerView asks for the view type before creating or binding a row, so this records
        // the position most recently being laid out; the returned type stays the default.
        pos = position;
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return bigTitleDataList.size();
    }

    /*添加大标题*/
    public void addDateList(List<ShopInfoEntity.CatEntity> bigTitleList, List<ShopInfoEntity.CatEntity> subTitleList, boolean isClean) {
        // A clean load empties both lists; otherwise new entries are appended.
        if (isClean) {
            bigTitleDataList.clear();
            subTitleDataList.clear();
        }
        int count = bigTitleDataList.size();

            for(ShopInfoEntity.CatEntity bigTitleEntity: bigTitleList){
                BaseEntity baseEntity = new BaseEntity(0,false,false,bigTitleEntity);

                bigTitleDataList.add(baseEntity);

            }

            for(ShopInfoEntity.CatEntity subTitleEntity:subTitleList){
                BaseEntity baseEntity = new BaseEntity(0,false,false,subTitleEntity);

                subTitleDataList.add(baseEntity);
        }

        // The first category is marked checked after every load, appends included. Flags already
        // set on other rows are not cleared here.
        if(bigTitleDataList!=null&&bigTitleDataList.size()>0){
            bigTitleDataList.get(0).setCheck(true);
        }

        if (isClean) {
            notifyDataSetChanged();
        } else {
            // Only the big-title range is reported; for example, 5 existing titles plus 2 new
            // gives (5, 2). Sub titles do not change this adapter's row count.
            notifyItemRangeInserted(count, bigTitleList.size());
        }

    }


    public void setOnItemClickListener(OnItemListener l){
        mItemListener = l;
    }

    /**
     * Returns the live list, the same object the holders use.
     */
    public List<BaseEntity> getSubTitleDataList() {
        return subTitleDataList;
    }

    public int getChildrenDataSize() {
        return subTitleDataList.size();
    }

    public int getCount() {
        return bigTitleDataList.size();
    }

    public BaseEntity getItem(int position) {
        return bigTitleDataList.get(position);
    }


    public int getPos() {
        return pos;
    }


    /**
     * Unchecks all big titles, checks the one at pos and redraws every row; pos must be a valid
     * index.
     */
    public void setBigTitleCheck(int pos)
    {
        for (int i = 0;i<bigTitleDataList.size();i++){
            BaseEntity baseEntity = bigTitleDataList.get(i);
            baseEntity.setCheck(false);
        }
        BaseEntity baseEntity = bigTitleDataList.get(pos);
        baseEntity.setCheck(true);
        notifyDataSetChanged();
    }

    /**
     * Same single-selection update on the sub-title list, followed by a redraw of the big-title
     * rows whose holders share that list.
     */
    public void setSubTitleCheck(int pos)
    {
        for (int i = 0;i<subTitleDataList.size();i++){
            BaseEntity baseEntity = subTitleDataList.get(i);
            baseEntity.setCheck(false);
        }
        BaseEntity baseEntity = subTitleDataList.get(pos);
        baseEntity.setCheck(true);
        notifyDataSetChanged();
    }

}
