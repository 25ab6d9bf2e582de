/*
 * Hosts the wallet history screen: a sliding tab strip over a ViewPager whose three pages are
 * WalletDetailFragment instances. initData sets the title and reads the launch extras. Only on its
 * first call does it build the titles and the pager. Tab position i becomes the fragment's type
 * argument, so the all, expend and abounchement tabs request types 0, 1 and 2.
 */
package com.daltavio.module.mine.geliWallet.walletDetail;

import android.content.Intent;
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

/**
 * 钱包明细
 */
public class WalletDetailActivity extends MVPActivity implements EmptyView {
    @BindView(R.id.sl)
    SlidingTabLayout mSl;
    @BindView(R.id.vp)
    ViewPager mVp;
    private FragmentPagerAdapter pagerAdapter;
    private String[] titles;
    /**
     * Guards setupViewPager so the adapter and tabs are built once per activity instance, even if
     * initData runs again.
     */
    private boolean dataInitialized;
    private boolean bindGeLi=false;
    private String bindGeLiAccountKey="";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet_detail;
    }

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
        setTitleText(getString(R.string.wallet_detail));
        // Extras are read on every initData call, before the one-time pager setup.
        readIntentExtras();
        if (!dataInitialized) {
            titles=new String[]{getString(R.string.all),getString(R.string.expend),getString(R.string.abounchement)};
            setupViewPager();
            dataInitialized = true;
        }
    }
    private void readIntentExtras(){
        Intent intent=getIntent();
        // Falls back to the current value, false, when the launch intent has no such extra.
        // getStringExtra on the next line yields null when its key is absent.
        bindGeLi=intent.getBooleanExtra("bindGeLi",bindGeLi);
        bindGeLiAccountKey=intent.getStringExtra("bindGeLiAccountKey");
    }
    private void setupViewPager() {

        // getItem is asked for a page only when the fragment manager holds no fragment for that
        // position yet, so each index builds its fragment once while the manager keeps it.
        pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return WalletDetailFragment.newInstance(i);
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
        mSl.setTabWidth(DensityUtils.px2dp(getBaseContext(), DensityUtils.dp2px(getBaseContext(), 120.0F)));
        mSl.setIndicatorWidthEqualTitle(true);
         mVp.setAdapter(pagerAdapter);
        // Keeps one page on each side of the current one alive, so switching to a neighbouring tab
        // doesn't rebuild its fragment.
        mVp.setOffscreenPageLimit(1);

        // The tab strip takes its labels from the same titles array the adapter counts, so tabs
        // and pages line up one to one.
        mSl.setViewPager(mVp, titles);

    }
}
