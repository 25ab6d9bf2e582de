/*
 * Hosts a two-tab message screen whose pages are MyMessageSubFragment instances created by
 * position from a FragmentPagerAdapter. initData always sets the title, but builds the titles
 * array, adapter and tabs only on its first call. The SlidingTabLayout is attached after the
 * ViewPager has its adapter, and it reads the same titles array the adapter uses for getCount and
 * getPageTitle. An EmptyPresenter fills the MVP base, since the screen itself makes no requests.
 */
package com.daltavio.module.mine.myMessage;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.daltavio.R;
import com.daltavio.module.base.BasePresenter;
import com.daltavio.module.base.EmptyPresenter;
import com.daltavio.module.base.EmptyView;
import com.daltavio.module.base.MVPActivity;
import com.daltavio.utils.DensityUtils;

public class MyMessageActivity extends MVPActivity implements EmptyView {

    @BindView(R.id.sl)
    SlidingTabLayout mSl;
    @BindView(R.id.vp)
    ViewPager mVp;
    private FragmentPagerAdapter pagerAdapter;
    private String[] titles;
    /**
     * Set after the first initData, so a later call only sets the title again instead of building
     * a second adapter and tab set.
     */
    private boolean loaded = false;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    protected EmptyPresenter newPresenter() {
        return new EmptyPresenter(this);
    }

    @Override
    protected void initData() {
        setTitleText(getString(R.string.my_message));
        if (!loaded) {
            // Array order fixes page order: position 0 is logistics and position 1 is
            // notification, and the sub fragment maps these positions to server message types.
            titles = new String[]{getString(R.string.logistics), getString(R.string.notification)};
            initViewPager();
            loaded = true;
        }
    }

    private void initViewPager() {
        pagerAdapter = new FragmentPagerAdapter(this.getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return MyMessageSubFragment.newInstance(position);
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        };

        mSl.setTabWidth(DensityUtils.px2dp(getBaseContext(), DensityUtils.dp2px(getBaseContext(), 172.0F)));
        mSl.setIndicatorWidthEqualTitle(true);
        mVp.setAdapter(pagerAdapter);
        // With two pages, a limit of 1 keeps both fragments alive, so switching tabs does not
        // recreate a page and repeat its first request.
        mVp.setOffscreenPageLimit(1);
        // Called after setAdapter, with the same titles the adapter returns as page titles.
        mSl.setViewPager(mVp, titles);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_message;
    }

    @Override
    protected void initListener() {

    }

}
