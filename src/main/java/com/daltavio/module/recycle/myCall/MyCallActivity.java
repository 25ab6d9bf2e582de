/*
 * Shows the call list screen as seven tabs over a ViewPager, each tab a MyCallSubFragment whose
 * type is the tab's index. initData sets the title and, on its first run only, builds the titles,
 * the pager adapter and the tab strip. setupViewPager needs tabTitles filled first, because
 * getCount and getPageTitle read that array. The presenter is an EmptyPresenter, so the screen
 * sends no requests of its own; the fragments do.
 */
package com.daltavio.module.recycle.myCall;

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

public class MyCallActivity extends MVPActivity implements EmptyView {

    @BindView(R.id.sl)
    SlidingTabLayout mSl;
    @BindView(R.id.vp)
    ViewPager mVp;

    private FragmentPagerAdapter pagerAdapter;
    private String[] tabTitles;
    /**
     * Set after the pager is built, so a later initData call leaves the existing adapter and tabs
     * in place.
     */
    private boolean tabsInitialized;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    protected EmptyPresenter newPresenter() {
        return new EmptyPresenter(this);
    }

    @Override
    protected void initData() {
        setTitleText(getString(R.string.my_call));
        if (!tabsInitialized) {
            // This order fixes each tab's type: index 0 is all, 1 wait_response, and so on up to 6
            // done.
            tabTitles = new String[]{getString(R.string.all), getString(R.string.wait_response), getString(R.string.wait_pick_up), getString(R.string.picked_up), getString(R.string.disable), getString(R.string.has_cancel),getString(R.string.done)};
            setupViewPager();
            tabsInitialized = true;
        }
    }

    /**
     * 设置ViewPager
     */
    private void setupViewPager() {
        pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // The tab position becomes the fragment's type; e.g. position 3 (picked_up)
                // requests its list with type 3.
                return MyCallSubFragment.newInstance(position);
            }

            @Override
            public int getCount() {
                return tabTitles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles[position];
            }
        };
        mSl.setTabWidth(DensityUtils.px2dp(getBaseContext(), DensityUtils.dp2px(getBaseContext(), 58.0F)));
        mSl.setIndicatorWidthEqualTitle(true);
        mVp.setAdapter(pagerAdapter);
        // Keeps one page on each side of the current tab alive, so neighbouring tabs keep their
        // loaded list.
        mVp.setOffscreenPageLimit(1);
        mSl.setViewPager(mVp,tabTitles);
    }


    protected void onRelease() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_call;
    }
}
