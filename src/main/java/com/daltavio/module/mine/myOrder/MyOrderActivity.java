/*
 * Hosts the order list screen: a sliding tab bar over a ViewPager with six tabs, each page a
 * MyOrderSubFragment created for its tab index. initData builds the pager only once, guarded by
 * the initialized flag. An optional "type" extra from the launching intent then picks the opening
 * tab. Each page runs its own loading.
 */
package com.daltavio.module.mine.myOrder;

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

public class MyOrderActivity extends MVPActivity implements EmptyView {


    /**
     * Tab labels in pager order. The index of each title is also the type passed to
     * MyOrderSubFragment.newInstance, so reordering them changes which query each tab runs.
     */
    private String[] tabTitles;
    private FragmentPagerAdapter pagerAdapter;
    /**
     * Set after the first setup, so later initData calls only refresh the title text.
     */
    private boolean initialized;
    private int currentType = 0;
    @BindView(R.id.sl)
    SlidingTabLayout mSl;
    @BindView(R.id.vp)
    ViewPager mVp;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    protected EmptyPresenter newPresenter() {
        return new EmptyPresenter(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        setTitleText(getString(R.string.my_order));
        if (!initialized) {
            tabTitles = new String[]{getString(R.string.all), getString(R.string.wait_pay), getString(R.string.wait_dispatch), getString(R.string.wait_sign), getString(R.string.customer_service), getString(R.string.refund)};
            setupViewPager();
            initialized = true;
        }
    }


    private void setupViewPager() {
        // getCount and getPageTitle read tabTitles, so the array must be filled before this
        // adapter is attached to the pager.
        pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Pages are created on demand by position; position 5, for example, builds the
                // refund tab's fragment.
                return MyOrderSubFragment.newInstance(position);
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
        mSl.setTabWidth(DensityUtils.px2dp(getBaseContext(), DensityUtils.dp2px(getBaseContext(), 72.0F)));
        mSl.setIndicatorWidthEqualTitle(true);
        mVp.setAdapter(pagerAdapter);
        // Keeps one page on each side of the visible one alive, so neighbouring tabs keep their
        // loaded lists when the user swipes back.
        mVp.setOffscreenPageLimit(1);
        mSl.setViewPager(mVp, tabTitles);
        // If either the intent or its extras is null, the first tab (0) stays selected. An extra
        // of 3, for example, opens the fourth tab, the wait_sign list.
        if (getIntent() != null && getIntent().getExtras() != null) {
            currentType = getIntent().getExtras().getInt("type", 0);
            mVp.setCurrentItem(currentType);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_order;
    }

}
