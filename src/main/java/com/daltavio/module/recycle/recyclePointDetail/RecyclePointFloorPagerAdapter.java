/*
 * Builds one RecyclePointFloorFragment per equipment entry at construction, passing its index and
 * address detail, and serves them to a ViewPager by position. The equipment list is copied into
 * the adapter's own list.
 */
package com.daltavio.module.recycle.recyclePointDetail;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.daltavio.entity.RecyclePointEntity;

import java.util.ArrayList;
import java.util.List;

public class RecyclePointFloorPagerAdapter extends FragmentPagerAdapter{
    List<RecyclePointFloorFragment> fragments = new ArrayList<>();
    List<RecyclePointEntity.EquipmentResEntity> equipmentList = new ArrayList<>();

    public RecyclePointFloorPagerAdapter(FragmentManager fm, List<RecyclePointEntity.EquipmentResEntity> items){
        super(fm);
        equipmentList.addAll(items);
        for (int i = 0; i < equipmentList.size(); i++) {
            // Fragments are created eagerly, so each fragment's index matches its equipment index,
            // which getItem relies on.
            fragments.add(RecyclePointFloorFragment.newInstance(i,equipmentList.get(i).getAddr_detail()));
        }
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return equipmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Pages have no titles.
        return null;
    }
}
