/*
 * Pager that creates one RecyclePointFloorFragment per equipment entry, passing its index and
 * address detail. The items are copied into mData, and the constructor builds all fragments up
 * front.
 */
package com.daltavio.module.recycle.recyclePointDetail;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.daltavio.entity.RecyclePointEntity;

import java.util.ArrayList;
import java.util.List;

public class RecyclePointFloorRightFragmentPagerAdapter extends FragmentPagerAdapter {
    List<RecyclePointFloorFragment> fragments = new ArrayList<>();
    List<RecyclePointEntity.EquipmentResEntity> mData = new ArrayList<>();

    public RecyclePointFloorRightFragmentPagerAdapter(FragmentManager fm, List<RecyclePointEntity.EquipmentResEntity> items) {
        super(fm);
        mData.addAll(items);
        for (int i=0; i<mData.size(); i++) {
            // Fragment i matches mData entry i, so getItem(position) and getCount stay in step.
            fragments.add(RecyclePointFloorFragment.newInstance(i, mData.get(i).getAddr_detail()));
        }
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Pages have no title.
        return null;
    }
}
