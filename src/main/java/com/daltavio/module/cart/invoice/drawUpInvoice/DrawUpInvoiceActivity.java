/*
 * Hosts the form for creating or editing an invoice title in a two-tab pager, with the unit form
 * first and the personal form second. The optional "type" and "data" extras pick the tab to open
 * and the invoice each form may prefill. Each form checks its own fields and calls addInvoice or
 * modifyInvoice here. Those methods show loading and pass the current user id to
 * DrawUpInvoicePresenter, whose fixed-key reply to onSuccess shows a toast and finishes the
 * screen.
 */
package com.daltavio.module.cart.invoice.drawUpInvoice;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.daltavio.MyApplication;
import com.daltavio.R;
import com.daltavio.entity.InvoiceEntity;
import com.daltavio.module.base.BasePresenter;
import com.daltavio.module.base.MVPActivity;
import com.daltavio.utils.DensityUtils;
import com.daltavio.utils.ToastUtils;

public class DrawUpInvoiceActivity extends MVPActivity implements DrawUpInvoiceView {
    @BindView(R.id.sl)
    SlidingTabLayout mSl;
    @BindView(R.id.vp)
    ViewPager mVp;

    private String[] titles;
    private FragmentPagerAdapter pagerAdapter;

    private boolean initialized;
    /**
     * Tab index for an existing invoice, 0 for unit and 1 for personal; both fragments compare
     * against the same values.
     */
    private int type;
    private InvoiceEntity invoice;

    @Override
    protected BasePresenter createPresenter() {
        return createDrawUpInvoicePresenter();
    }

    protected DrawUpInvoicePresenter createDrawUpInvoicePresenter() {
        return new DrawUpInvoicePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_draw_up_invoice;
    }

    @Override
    protected void initData() {
        setTitleText(getString(R.string.draw_up_invoice));

        // Without extras, type stays 0 and invoice stays null, so both forms start blank on the
        // unit tab.
        if (getIntent() != null && getIntent().getExtras() != null) {
            type = getIntent().getExtras().getInt("type");
            invoice = getIntent().getExtras().getParcelable("data");
        }

        // Guards against rebuilding the adapter if initData runs again, while the extras above are
        // still re-read each time.
        if (!initialized) {
            titles = new String[2];
            titles[0] = getString(R.string.unit);
            titles[1] = getString(R.string.personal);

            setupViewPager();
            initialized = true;
        }
    }

    private void setupViewPager() {
        pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // getCount is 2, so only positions 0 and 1 are requested; both fragments get the
                // same invoice and type.
                if (position == 0) {
                    return UnitInvoiceFragment.newInstance(position, invoice, type);
                } else if (position == 1) {
                    return PersonalInvoiceFragment.newInstance(position, invoice, type);
                }
                return null;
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
        // With two pages, a limit of one keeps both fragments alive, so text typed in one tab
        // survives a switch to the other.
        mVp.setOffscreenPageLimit(1);
        mSl.setViewPager(mVp, titles);

        // Only when editing does the pager jump to tab type; for example, type 1 opens the
        // personal form.
        if (invoice != null) {
            mVp.setCurrentItem(type);
        }
    }

    @Override
    protected void initListener() {

    }

    public void addInvoice(String invoiceTitle, int invoiceContentType, String dutyParagraph, String typeNumber) {
        showLoading();
        ((DrawUpInvoicePresenter) presenter).addInvoice(MyApplication.getInstance().getCurrentUserId(), invoiceTitle, invoiceContentType, dutyParagraph, typeNumber);
    }

    public void modifyInvoice(String invoiceTitle, String invoiceId, int invoiceContentType, String dutyParagraph, String typeNumber) {
        showLoading();
        ((DrawUpInvoicePresenter) presenter).modifyInvoice(MyApplication.getInstance().getCurrentUserId(), invoiceId, invoiceTitle, invoiceContentType, dutyParagraph, typeNumber);
    }

    @Override
    public void onSuccess(String message) {
        super.onSuccess(message);
        // Keys come from DrawUpInvoicePresenter; any other message gets only the superclass
        // handling.
        switch (message) {
            case "add_invoice_success":
                ToastUtils.showToast(getString(R.string.add_invoice_success));
                finishWithResult(null);
                break;
            case "modify_invoice_success":
                ToastUtils.showToast(getString(R.string.modify_invoice_success));
                finishWithResult(null);
                break;
        }
    }
}
