/*
 * Shows the signed-in user's addresses in a pull-to-refresh list and lets them add, edit, delete,
 * or mark one as the default. When opened with type 1, tapping a row returns that address to the
 * caller. AddressPresenter does the loading. Results come back through showAddresses, through
 * onSuccess keyed by a message string, and through onFailure, where code 404 means there are no
 * addresses. Deleting, adding, and editing reload the whole list, while setting the default
 * updates the loaded list in place. The row holder calls deleteAddress and setDefaultAddress.
 */
package com.daltavio.module.mine.addressManager;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.daltavio.MyApplication;
import com.daltavio.R;
import com.daltavio.entity.AddressEntity;
import com.daltavio.entity.BaseEntity;
import com.daltavio.module.base.BasePresenter;
import com.daltavio.module.base.MVPActivity;
import com.daltavio.module.booking.main.OnItemClickListener;
import com.daltavio.utils.CommonUtils;
import com.daltavio.widget.ItemSpacingDecoration;
import com.daltavio.widget.TipLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址管理
 */
public class AddressManagerActivity extends MVPActivity implements AddressView {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.ref_layout)
    XRefreshView mRefLayout;
    @BindView(R.id.ll_add_address)
    LinearLayout llAddAddress;
    @BindView(R.id.tipLayout)
    TipLayout mTipLayout;

    private int pageNumber = 1;
    /**
     * Stays 0 unless the launching intent carries extras with a "type" value.
     */
    private int requestType;
    private AddressAdapter addressAdapter;
    /**
     * Null until the first successful load; onFailure uses that null to choose the network-error
     * page, and pick mode indexes rows into it.
     */
    private List<BaseEntity> addressList;
    /**
     * Remembers which address was sent as default, because the success callback carries only a
     * message key.
     */
    private String pendingDefaultAddrId;

    @Override
    protected BasePresenter createPresenter() {
        return createAddressPresenter();
    }

    /**
     * Separate factory so the presenter type can be changed by overriding this method.
     */
    protected AddressPresenter createAddressPresenter() {
        return new AddressPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_manager;
    }

    @Override
    protected void initView() {
        setTitleText(getString(R.string.address_manager));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.addItemDecoration(new ItemSpacingDecoration(15));
        addressAdapter = new AddressAdapter(context, this);
        mRecyclerView.setAdapter(addressAdapter);

        mRefLayout.setMoveForHorizontal(true);
        mRefLayout.setAutoLoadMore(true);
        mRefLayout.setPullRefreshEnable(true);
        mRefLayout.setPullLoadEnable(true);

        // When no user is logged in, nothing is requested and the tip layout is not switched to
        // its loading state.
        if (CommonUtils.isLoggedIn()) {
            showLoading();
            mTipLayout.showLoading();
            ((AddressPresenter) presenter).loadAddresses(MyApplication.getInstance().getCurrentUserId());
        }

        // A type of 1 means another screen opened this one to pick an address, and 0 is used when
        // the extra is absent. initListener reads it, so it has to be set here first.
        if (getIntent() != null && getIntent().getExtras() != null) {
            requestType = getIntent().getIntExtra("type", 0);
        }
    }

    @Override
    protected void initListener() {
        // The retry button on the error page reloads without checking the login state.
        mTipLayout.setOnReloadClick(new TipLayout.OnReloadListener() {
            @Override
            public void onReload() {
                showLoading();
                ((AddressPresenter) presenter).loadAddresses(MyApplication.getInstance().getCurrentUserId());
            }
        });

        // Outside pick mode no item listener is set, so tapping a row does nothing.
        if (requestType == 1) {
            // 表明是其他页面过来选择地址的
            addressAdapter.setItemListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int postion) {
                    Intent intent = new Intent();
                    // The position indexes addressList, which is the same list handed to the
                    // adapter, so a row maps to its entity.
                    intent.putExtra("address", (AddressEntity) addressList.get(postion).getData());
                    finishWithResult(intent);
                }
            });
        }

        // Both refresh and load-more stop the header and footer right after sending the request,
        // without waiting for the response.
        mRefLayout.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean refresh) {

            }

            @Override
            public void onRefresh() {
                pageNumber = 1;
                if (CommonUtils.isLoggedIn()) {
                    showLoading();
                    ((AddressPresenter) presenter).loadAddresses(MyApplication.getInstance().getCurrentUserId());
                }

                mRefLayout.stopRefresh();
                mRefLayout.stopLoadMore();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                pageNumber++;
                if (CommonUtils.isLoggedIn()) {
                    showLoading();
                    ((AddressPresenter) presenter).loadAddresses(MyApplication.getInstance().getCurrentUserId());
                }

                mRefLayout.stopRefresh();
                mRefLayout.stopLoadMore();
            }

            @Override
            public void onHeaderMove(double fraction, int maxOverHeight) {

            }
        });
    }

    /**
     * 删除地址
     */
    public void deleteAddress(String addrId) {
        // The list is reloaded only after the success callback with "del_address_success".
        showLoading();
        ((AddressPresenter) presenter).deleteAddress(MyApplication.getInstance().getCurrentUserId(), addrId);
    }

    /**
     * 设置默认地址
     */
    public void setDefaultAddress(String addrId) {
        showLoading();
        // Must be stored before the request is sent so the value is in place when onSuccess
        // arrives.
        pendingDefaultAddrId = addrId;
        ((AddressPresenter) presenter).setDefaultAddress(MyApplication.getInstance().getCurrentUserId(), addrId);
    }

    /**
     * Type 0 opens the editor for a new address; request code 101 is shared with the holder's edit
     * action, so onActivityResult reloads in both cases.
     */
    @OnClick({R.id.ll_add_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_add_address:
                // 添加地址
                Bundle bundle = new Bundle();
                bundle.putInt("type", 0);
                openActivityForResult(bundle, 101, EditAddressActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void showAddresses(List<AddressEntity> list) {
        mTipLayout.showContent();
        addressList = new ArrayList<>();
        for (AddressEntity entity : list) {
            addressList.add(new BaseEntity(entity));
        }

        addressAdapter.updateData(addressList, true);
    }

    @Override
    public void onSuccess(String msg) {
        super.onSuccess(msg);

        switch (msg) {
            case "set_default_address_success":
                // 设置默认地址成功
                for (BaseEntity entity : addressList) {
                    if (((AddressEntity) entity.getData()).getAddr_id().equals(pendingDefaultAddrId)) {
                        ((AddressEntity) entity.getData()).setIs_default(1);
                    } else {
                        ((AddressEntity) entity.getData()).setIs_default(0);
                    }
                }

                addressAdapter.notifyDataSetChanged();

                break;

            // Deletion reloads from the server instead of removing the row locally.
            case "del_address_success":
                // 删除地址成功
                if (CommonUtils.isLoggedIn()) {
                    ((AddressPresenter) presenter).loadAddresses(MyApplication.getInstance().getCurrentUserId());
                }
                break;
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        // Code 404 means the user has no addresses: an empty state is shown instead of an error.
        switch (code) {
            case 404:
                // super.onFailure is not called in this branch, so loading is hidden here
                // directly.
                hideLoading();
                mTipLayout.setEmptyImageResource(R.mipmap.icon_dizhi);
                mTipLayout.setEmptyText(getString(R.string.you_have_empty_receive_address));
                mTipLayout.showEmpty();
                break;
            default:
                super.onFailure(code, msg);

                // The network-error page is shown only when nothing has loaded yet, so a later
                // failure leaves the existing list on screen.
                if (addressList == null) {
                    mTipLayout.showNetError();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled editor changes nothing, so no reload is needed.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case 101:
                if (CommonUtils.isLoggedIn()) {
                    ((AddressPresenter) presenter).loadAddresses(MyApplication.getInstance().getCurrentUserId());
                }
                break;
        }
    }
}
