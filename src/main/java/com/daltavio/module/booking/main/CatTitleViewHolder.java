/*
 * Renders one top-level category row in the booking menu: a checkbox title, a divider line and a
 * nested list of sub-categories that opens only under the category the fragment has selected.
 * bindCategory reads the fragment's shared selection state to decide what is checked and shown.
 * Tapping a sub-category walks the fragment's goods list to find the first matching item and
 * scrolls the goods list to it. Which category it matches depends on whether the fragment reports
 * that the user is touching.
 */
package com.daltavio.module.booking.main;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.daltavio.R;
import com.daltavio.entity.ShopInfoEntity;

public class CatTitleViewHolder extends BaseViewHolder<Object> {
    private final CheckBox titleCheckBox;
    private final EasyRecyclerView sortList;
    private final View line;
    private final RecyclerArrayAdapter subAdapter;
    /**
     * Selection snapshot taken from the fragment at bind time. It drives the checked and visible
     * state until the next bind, while the click listener reads a fresh copy.
     */
    BookingFragment.SelectEntity filter;
    int selectedId = -2;
    Context context;
    BookingFragment fragment;

    public CatTitleViewHolder(ViewGroup parent, Context context, BookingFragment fragment) {
        super(parent, R.layout.item_view_title);
        this.fragment = fragment;
        this.context = context;
        sortList = $(R.id.erv_shopdetails_sorttitle_list);
        titleCheckBox = $(R.id.cb_shopdetails_sort_title);
        line = $(R.id.v_line);

        sortList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // Sub-category rows are SubTitleHolder instances that share this row's context and
        // fragment.
        subAdapter = new RecyclerArrayAdapter(this.context) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new SubTitleHolder(parent, CatTitleViewHolder.this.context, CatTitleViewHolder.this.fragment);
            }
        };
        sortList.setAdapterWithProgress(subAdapter);
    }

    @Override
    public void setData(Object data) {
        // Callers must pass a ShopInfoEntity.CatEntity; any other type fails the cast with a
        // ClassCastException.
        bindCategory((ShopInfoEntity.CatEntity) data);
    }

    public void bindCategory(final ShopInfoEntity.CatEntity entity) {
        super.setData(entity);
        if (!TextUtils.isEmpty(titleCheckBox.getText())) {
            titleCheckBox.setText("");
        }
        titleCheckBox.setText(entity.getCat_name());
        filter = fragment.getSelect();
        // The listener is replaced on every bind, so it always closes over the category bound
        // last, as held rows are recycled.
        subAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                final ShopInfoEntity.CatEntity entity = (ShopInfoEntity.CatEntity) subAdapter.getItem(position);
                // Index into the fragment's goods list. It equals the adapter position passed to
                // scrollToPosition, because it rises once per item skipped.
                int i = 0;
                BookingFragment.SelectEntity selectState = fragment.getSelect();
                for (ShopInfoEntity.GoodsEntity entityAll : fragment.getGoods()) {
                    // While the user is touching, the target is the first goods item of the
                    // selected big category, and the clicked sub-category is ignored.
                    if (fragment.userTouching) {
                        if (Integer.valueOf(entityAll.getCat_id()) == selectState.bigId) {
                            fragment.scrollToPosition(fragment.getGoodsRecycler().getRecyclerView(), i);
                            break;
                        }
                    } else {
                        // Otherwise the target is the first goods item of the clicked
                        // sub-category, which is saved as xiaoId. For example, with goods cat_ids
                        // "5", "5", "7", a click on sub-category "7" sets xiaoId to 7 and scrolls
                        // to position 2.
                        if (entityAll.getCat_id().equals(entity.getCat_id())) {
                            selectState.xiaoId = Integer.valueOf(entityAll.getCat_id());
                            fragment.setSelect(selectState);
                            fragment.scrollToPosition(fragment.getGoodsRecycler().getRecyclerView(), i);
                            break;
                        }
                    }
                    i++;
                }
                // Rebinds the sub-category rows so they can reflect the selection just stored.
                subAdapter.notifyDataSetChanged();
            }
        });
        titleCheckBox.setChecked(filter.bigId == Integer.valueOf(entity.getCat_id()));

        if (filter.bigId == Integer.valueOf(entity.getCat_id())) {

            titleCheckBox.setChecked(true);
            // The sub-list is shown only when the category is selected and has sub-categories.
            // When the user is not touching, filter.isSame keeps it collapsed.
            if (entity.getSmallCartList().size() > 0) {

                if (fragment.userTouching) {

                    sortList.setVisibility(View.VISIBLE);
                } else {
                    if (filter.isSame) {
                        sortList.setVisibility(View.GONE);
                    } else {
                        sortList.setVisibility(View.VISIBLE);
                    }
                }

                // Clearing first stops sub-categories from a recycled row's earlier category from
                // piling up.
                subAdapter.clear();
                subAdapter.addAll(entity.getSmallCartList());
            } else {
                sortList.setVisibility(View.GONE);
            }
        } else {
            sortList.setVisibility(View.GONE);
            titleCheckBox.setChecked(false);
        }

        // The divider follows the checkbox, so it shows only under the selected category.
        if (titleCheckBox.isChecked()) {
            line.setVisibility(View.VISIBLE);
        } else {
            line.setVisibility(View.GONE);
        }
    }

}
