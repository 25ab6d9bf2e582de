/*
 * Shows one first-level category in the left menu as a checkbox, with a nested list of its
 * second-level categories picked from the shared category list by matching pid to the item's
 * cat_id. When the bound item is checked, the nested list is shown, its first entry is marked,
 * goods for that entry are requested from BookingFragment once per holder, and the right goods
 * list is scrolled to that category; otherwise the nested list is hidden. Tapping a nested entry
 * requests and scrolls for that entry in the same way and moves the mark to it. Taps on the whole
 * row go to the OnItemListener given to setOnItemClickListener.
 */
package com.daltavio.module.booking.main;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;

import com.daltavio.R;
import com.daltavio.entity.BaseEntity;
import com.daltavio.entity.ShopInfoEntity;
import com.daltavio.module.base.BaseHolder;
import com.daltavio.widget.NRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 一级标题
 */

public class LeftTitleHolder extends BaseHolder {

    @BindView(R.id.cb_title)
    CheckBox cbTitle;
    @BindView(R.id.sub_recyclerView)
    NRecyclerView subRecyclerView;

    private LeftTitleAdapter mLeftTitleAdapter;
    private LeftSubTitleAdapter mLeftSubTitleAdapter;
    private RightGoodAdapter mRightGoodAdapter;
    private RecyclerView mRightRecyclerView;
    private BookingFragment mBookingFragment;
    /**
     * Second-level entries of the currently bound item; each bind replaces it with new BaseEntity
     * wrappers around the matching CatEntity objects.
     */
    List<BaseEntity> mData;
    /**
     * The full category list from the caller, held by reference and filtered again on every bind.
     */
    private List<BaseEntity> mAllData;
    /**
     * Cat ids this holder has already passed to loadCatGoods; it is never cleared, so each id is
     * requested at most once for the holder's lifetime, even across rebinds to other items.
     */
    private List<String> requestList;
    private OnItemListener itemListener;

    /**
     * Builds the sub-category list once, when the holder is created. It keeps only entries whose
     * pid equals the cat_id of the first-level item at leftTitleAdapter.getPos() at that moment,
     * and each bind rebuilds it for the bound item. Every entry in data must hold a CatEntity.
     */
    public LeftTitleHolder(@NonNull View itemView, Context context, RecyclerView rightRecyclerView,
                           RightGoodAdapter rightGoodAdapter, List<BaseEntity> data,
                           BookingFragment bookingFragment, LeftTitleAdapter leftTitleAdapter) {
        super(itemView, context);
        mRightRecyclerView = rightRecyclerView;
        mRightGoodAdapter = rightGoodAdapter;
        mLeftSubTitleAdapter = new LeftSubTitleAdapter(mContext);
        subRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        requestList = new ArrayList<>();
        subRecyclerView.setAdapter(mLeftSubTitleAdapter);
        mData = new ArrayList<>();
        mBookingFragment = bookingFragment;
        mLeftTitleAdapter = leftTitleAdapter;
        mAllData = data;
        for (int i = 0; i < data.size(); i++) {
            ShopInfoEntity.CatEntity catE = (ShopInfoEntity.CatEntity) data.get(i).getData();
            if (catE.getPid() == ((ShopInfoEntity.CatEntity) mLeftTitleAdapter.getItem(mLeftTitleAdapter.getPos()).getData()).getCat_id()) {
                mData.add(new BaseEntity(data.get(i).getData()));
            }

        }
        mLeftSubTitleAdapter.addDateList(mData, true);
        // Row taps report getLayoutPosition, and nothing happens until a listener has been set.
        itemView.setOnClickListener(view -> {
            if (itemListener != null) {
                itemListener.onItem(view, getLayoutPosition());
            }
        });
    }


    @Override
    public void onBindView(BaseEntity baseEntity) {
        ShopInfoEntity.CatEntity entity = (ShopInfoEntity.CatEntity) baseEntity.getData();
        if (entity != null) {
            // Collects children with equals, so an item with cat_id "7" gets every entry whose pid
            // is "7", in mAllData order.
            mData = new ArrayList<>();
            for (int i = 0; i < mAllData.size(); i++) {
                ShopInfoEntity.CatEntity catE = (ShopInfoEntity.CatEntity) mAllData.get(i).getData();
                if (entity.getCat_id().equals(catE.getPid())) {
                    mData.add(new BaseEntity(mAllData.get(i).getData()));
                }
            }
            mLeftSubTitleAdapter.addDateList(mData, true);
        }

        // The first-level entity's isCheck decides expand or collapse; with three children the
        // marks become true, false, false before the nested list is refreshed and shown.
        if (baseEntity.isCheck()) {//展开二级，选中第一个
            cbTitle.setChecked(true);
            for (int i = 0; i < mData.size(); i++) {
                if (i == 0) {
                    mData.get(i).setCheck(true);
                } else {
                    mData.get(i).setCheck(false);
                }
            }
            mLeftSubTitleAdapter.notifyDataSetChanged();
            subRecyclerView.setVisibility(View.VISIBLE);
            //进入改一级分类,滚动到展开分类中第一个
            if (mData != null && mData.size() > 0) {
                ShopInfoEntity.CatEntity catEntity = (ShopInfoEntity.CatEntity) mData.get(0).getData();
                // The id is recorded right after the request starts, so coming back to this item
                // later only scrolls and does not load again.
                if (!requestList.contains(catEntity.getCat_id())) {//添加第一个ID并请求数据
                    mBookingFragment.loadCatGoods(catEntity.getCat_id());
                    requestList.add(catEntity.getCat_id());
                }
                //滚动
                for (BaseEntity e : mRightGoodAdapter.getItemList()) {
                    ShopInfoEntity.GoodsEntity goodEntity = (ShopInfoEntity.GoodsEntity) e.getData();
                    if (catEntity.getCat_id().equals(goodEntity.getCat_id())) {
                        mBookingFragment.scrollToPosition(mRightRecyclerView, mRightGoodAdapter.getItemPosition(catEntity));
                    }
                }
            }
        } else {//折叠二级
            // An unchecked item hides its nested list but keeps the rebuilt mData.
            cbTitle.setChecked(false);
            subRecyclerView.setVisibility(View.GONE);
        }

        if (entity != null) {
            cbTitle.setText(entity.getCat_name());
            // The listener is set again on each bind and reads the tapped entry from the nested
            // adapter rather than from mData.
            mLeftSubTitleAdapter.setOnItemClickListener((view, position) -> {
                // Ignores positions outside the nested list, such as -1.
                if (position < 0 || position >= mLeftSubTitleAdapter.getItemCount()) {
                    return;
                }
                ShopInfoEntity.CatEntity catE = (ShopInfoEntity.CatEntity) mLeftSubTitleAdapter.getItem(position).getData();
                if (!requestList.contains(catE.getCat_id())) {
                    mBookingFragment.loadCatGoods(catE.getCat_id());
                    requestList.add(catE.getCat_id());
                }
                for (BaseEntity e : mRightGoodAdapter.getItemList()) {
                    ShopInfoEntity.GoodsEntity goodEntity = (ShopInfoEntity.GoodsEntity) e.getData();
                    if (catE.getCat_id().equals(goodEntity.getCat_id())) {
                        mBookingFragment.scrollToPosition(mRightRecyclerView, mRightGoodAdapter.getItemPosition(catE));
                    }
                }
                // Clears every mark first, then the next loop marks only the tapped index and
                // returns; tapping index 2 of 4 leaves only index 2 checked.
                for (int i = 0; i < mLeftSubTitleAdapter.getItemCount(); i++) {
                    mLeftSubTitleAdapter.getItem(i).setCheck(false);
                    mLeftSubTitleAdapter.notifyDataSetChanged();
                }
                for (int i = 0; i < mLeftSubTitleAdapter.getItemCount(); i++) {
                    if (i == position) {
                        mLeftSubTitleAdapter.getItem(i).setCheck(true);
                        mLeftSubTitleAdapter.notifyDataSetChanged();
                        return;
                    }
                }
            });
        }


    }

    public void setOnItemClickListener(OnItemListener listener) {
        itemListener = listener;
    }
}
