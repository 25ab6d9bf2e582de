/*
 * Shows the logged-in user's cart as a refreshable list and lets the user check rows, switch
 * between pay mode and edit mode, and then either delete the checked rows or open order
 * confirmation with their cart ids. CartPresenter loads and changes the data and answers through
 * the CartView callbacks showCart, showUpgrade, onSuccess and onFailure. Row events come back in
 * through changeNumber and setItemChecked. cartItems is the one list that the adapter shows, the
 * check-all box flips, updateCheckedSummary totals and the pay button scans; showCart builds a new
 * one on each load, and everything else edits it in place. When the cart needs a deposit, checkout
 * is capped by availableQuantity from the upgrade check, and the upgrade screen can raise that
 * cap.
 */
package com.daltavio.module.cart.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.daltavio.MyApplication;
import com.daltavio.R;
import com.daltavio.dialog.TipDialog;
import com.daltavio.entity.BaseEntity;
import com.daltavio.entity.CartEntity;
import com.daltavio.entity.UpGradeEntity;
import com.daltavio.module.base.MVPFragment;
import com.daltavio.module.booking.deposit.UpGradeDeposit.UpGradeDepositActivity;
import com.daltavio.module.cart.confirmOrder.ConfirmOrderActivity;
import com.daltavio.module.n_auth.login.NLoginActivity;
import com.daltavio.utils.CommonUtils;
import com.daltavio.utils.Constants;
import com.daltavio.utils.NumberUtils;
import com.daltavio.utils.UserPrefs;
import com.daltavio.utils.ToastUtils;
import com.daltavio.widget.TipLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CartFragment extends MVPFragment<CartPresenter> implements CartView {

    @BindView(R.id.iv_toolbar_back)
    ImageView ivToolbarBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.iv_toolbar_delete)
    ImageView ivToolbarDelete;
    @BindView(R.id.tv_toolbar_righttitle)
    TextView tvToolbarRighttitle;
    @BindView(R.id.cb_check_all)
    CheckBox cbCheckAll;
    @BindView(R.id.ref_layout)
    XRefreshView mRefLayout;

    @BindView(R.id.tipLayout)
    TipLayout mTipLayout;

    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.ll_delete)
    LinearLayout llDelete;
    @BindView(R.id.tv_leave_amount)
    TextView tvLeaveAmount;
    @BindView(R.id.tv_apply_upgrade)
    TextView tvApplyUpgrade;
    @BindView(R.id.total_amount)
    TextView totalAmount;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    @BindView(R.id.ll_deposit)
    LinearLayout mLlDeposit;

    private String paramValue;
    /**
     * Page counter. Refresh, reload and event 1002 reset it to 1, and load-more adds one.
     */
    private int page = 1;

    /**
     * When true, rows show quantity buttons, the pay button deletes instead of checking out, and
     * pull refresh is off. showCart copies it into each new row.
     */
    private boolean editMode = false;

    /**
     * The next three values are saved by changeNumber for the pending quantity request. onSuccess
     * and onFailure use them to tell the adapter which row to update and with which count.
     */
    private int position;
    private int originalNumber;
    /**
     * availableQuantity and depositAmount come from showUpgrade and start at 0.
     */
    private int availableQuantity;
    private double depositAmount;
    private int lastNumber;

    private CartAdapter adapter;
    /**
     * These fields are rebuilt from scratch by updateCheckedSummary on every check change.
     */
    private double totalPrice = 0d;
    private int checkedCount;
    private List<BaseEntity> cartItems;
    private List<BaseEntity> checkedItems;
    /**
     * The sum of cart_number over the checked rows, compared with availableQuantity at checkout.
     * Two checked rows with counts 3 and 2 give 5, while checkedCount is 2.
     */
    private int checkedNumber;

    /**
     * Set by showCart: true only when need_deposit is 1.
     */
    private boolean needDeposit = false;

    @Override
    protected CartPresenter createPresenter() {
        // newPresenter is protected, so a subclass can supply a different presenter through it.
        return newPresenter();
    }

    /**
     * The argument is stored in the fragment's Bundle under "param1", and initArguments reads it
     * back from there.
     */
    public static CartFragment newInstance(String param1) {
        CartFragment fragment = new CartFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initArguments() {
        if (getArguments() != null) {
            paramValue = getArguments().getString("param1");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cart;
    }

    @Override
    protected void initView() {

        ivToolbarBack.setVisibility(View.GONE);
        tvToolbarRighttitle.setVisibility(View.VISIBLE);
        tvToolbarTitle.setText(getString(R.string.cart));
        // The toolbar label, pay button and pull refresh are taken from editMode so a rebuilt view
        // shows the mode the fragment is still in.
        showEditMode();

        adapter = new CartAdapter(getContext(), this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter);

        // When logged in, the loading view shows while the cart and the deposit state are both
        // requested; showCart and showUpgrade fill the screen when they answer. When logged out,
        // the error view is reused as a login prompt, and its reload button opens login (see
        // initListener).
        if (CommonUtils.isLoggedIn()) {
            mTipLayout.showLoading();
            presenter.loadCart(MyApplication.getInstance().getCurrentUserId());
            presenter.checkUpgrade(MyApplication.getInstance().getCurrentUserId());
        } else {
            mTipLayout.setErrorImageResource(R.mipmap.icon_gouwucheweikong);
            mTipLayout.setErrorText("");
            mTipLayout.setTvReloadText(getString(R.string.login_or_register));
            mTipLayout.showNetError();
        }

        // Paired with the guarded unregister in onDestroy, so Event receives integer events from
        // here until the fragment is destroyed.
        EventBus.getDefault().register(this);

    }

    @Override
    protected void initListener() {
        mTipLayout.setOnReloadClick(new TipLayout.OnReloadListener() {
            @Override
            public void onReload() {
                // Reload and refresh both restart at page 1. stopRefresh and stopLoadMore run
                // right after the request is sent, not when it answers, so the pull indicator
                // closes at once.
                if (CommonUtils.isLoggedIn()) {
                    page = 1;
                    presenter.loadCart(MyApplication.getInstance().getCurrentUserId());
                    mRefLayout.stopRefresh();
                    mRefLayout.stopLoadMore();
                } else {
                    openActivity(null, NLoginActivity.class);
                }
            }
        });
        mRefLayout.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh() {
                if (CommonUtils.isLoggedIn()) {
                    page = 1;
                    presenter.loadCart(MyApplication.getInstance().getCurrentUserId());
                    mRefLayout.stopRefresh();
                    mRefLayout.stopLoadMore();
                }
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                if (CommonUtils.isLoggedIn()) {
                    // Load-more moves the page forward, then calls loadCart with the same user id
                    // as a refresh does.
                    page++;
                    presenter.loadCart(MyApplication.getInstance().getCurrentUserId());
                    mRefLayout.stopRefresh();
                    mRefLayout.stopLoadMore();
                }
            }

            @Override
            public void onHeaderMove(double absX, int state) {

            }

            @Override
            public void onRefresh(boolean isVisible) {

            }
        });
    }

    protected CartPresenter newPresenter() {
        return new CartPresenter(this);
    }

    @Override
    public void showCart(CartEntity data) {

        // A fresh list replaces the old one, so checks made before a reload are lost. The
        // check-all box and the total are reset below to match.
        cartItems = new ArrayList<>();

        // need_deposit of 1 shows the deposit bar and turns on the quantity cap at checkout; any
        // other value hides the bar and lifts the cap.
        if (data.getNeed_deposit() == 1) {
            mLlDeposit.setVisibility(View.VISIBLE);
            needDeposit = true;
        } else {
            mLlDeposit.setVisibility(View.GONE);
            needDeposit = false;
        }

        for (CartEntity.CartRes cartRes : data.getCart_res()) {
            BaseEntity entity = new BaseEntity(cartRes);
            // New rows copy the current mode, so a reload during editing keeps the quantity
            // buttons showing.
            entity.setEdit(editMode);
            cartItems.add(entity);
        }
        adapter.setData(cartItems, true);
        mTipLayout.showContent();
        tvToolbarRighttitle.setVisibility(View.VISIBLE);
        cbCheckAll.setChecked(false);
        // Shows the currency symbol followed by 00.00 until updateCheckedSummary writes a rounded
        // total.
        totalAmount.setText(Constants.currencySymbol + "00.00");

    }

    @Override
    public void showUpgrade(UpGradeEntity data) {
        // With no deposit_pay_res, the previous availableQuantity and depositAmount are kept.
        // Before any answer both are 0, so a deposit cart with any positive checked quantity goes
        // to the upgrade dialog.
        if (data.getDeposit_pay_res() != null) {
            availableQuantity = data.getDeposit_pay_res().getAvailable_quantity();
            depositAmount = data.getDeposit_pay_res().getDeposit_amount();
            tvLeaveAmount.setText(getString(R.string.still_booking_number, data.getDeposit_pay_res().getAvailable_quantity()));
        }
    }

    /**
     * Sets the toolbar label, the pay button's text and colour, and pull refresh from editMode.
     * Edit mode shows the done label and a red delete button; pay mode shows the edit label and a
     * green pay button.
     */
    private void showEditMode() {
        if (editMode) {
            tvToolbarRighttitle.setText(R.string.done);
            tvPay.setText(getString(R.string.delete));
            tvPay.setBackgroundColor(getResources().getColor(R.color.red_ff4b4b));
            mRefLayout.setPullRefreshEnable(false);
        } else {
            tvToolbarRighttitle.setText(R.string.edit);
            tvPay.setText(getString(R.string.to_pay));
            tvPay.setBackgroundColor(getResources().getColor(R.color.green_64C325));
            mRefLayout.setPullRefreshEnable(true);
        }
    }

    @OnClick({R.id.tv_toolbar_righttitle, R.id.tv_apply_upgrade, R.id.cb_check_all, R.id.tv_pay})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.tv_toolbar_righttitle:

                // Flips the mode and sets the same edit flag on every row, then redraws. Checks
                // and totals are left as they are.
                editMode = !editMode;
                showEditMode();

                if (cartItems != null && cartItems.size() > 0) {
                    for (BaseEntity item : cartItems) {
                        item.setEdit(editMode);
                    }
                    adapter.notifyDataSetChanged();
                }


                break;

            case R.id.tv_apply_upgrade:

                Bundle args2 = new Bundle();
                args2.putDouble("amount", depositAmount);
                // Request code 101 is matched in onActivityResult, which re-runs checkUpgrade when
                // the deposit screen returns RESULT_OK.
                openActivityForResult(args2, 101, UpGradeDepositActivity.class);

                break;

            case R.id.cb_check_all:

                // The box has already toggled when the click arrives, so isChecked is the new
                // state. Every row follows it, then the summary recomputes the total and the
                // counts.
                if (cbCheckAll.isChecked()) {
                    for (BaseEntity item : cartItems) {
                        item.setCheck(true);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    for (BaseEntity item : cartItems) {
                        item.setCheck(false);
                    }
                    adapter.notifyDataSetChanged();
                }
                updateCheckedSummary();

                break;

            case R.id.tv_pay:

                // Joins the cart ids of the checked rows with commas, in list order. With rows 7
                // and 9 checked this gives "7,9".
                StringBuilder cartIds = new StringBuilder();

                for (BaseEntity item : cartItems) {
                    if (item.isCheck()) {
                        if (cartIds.length() > 0) {
                            cartIds.append(",");
                        }
                        cartIds.append(((CartEntity.CartRes) item.getData()).getCart_id());
                    }
                }

                // If no row is checked, a toast is shown and nothing is sent.
                if (cartIds.length() <= 0) {
                    ToastUtils.showToast(getString(R.string.please_choose_tableware_to_continue));
                    return;
                }

                // In edit mode the ids go to deleteCart, and del_cart_success in onSuccess reloads
                // the list.
                if (editMode) {
                    showLoading();
                    presenter.deleteCart(MyApplication.getInstance().getCurrentUserId(), String.valueOf(cartIds));
                } else {

                    if (needDeposit) {

                        // Checkout continues only if the checked quantity fits the cap. With
                        // availableQuantity 5, a checkedNumber of 5 opens confirmation, but 6
                        // opens a dialog whose confirm button goes to the upgrade screen with the
                        // same request code 101.
                        if (availableQuantity >= checkedNumber) {
                            Bundle bundle = new Bundle();
                            bundle.putString("cart_id", String.valueOf(cartIds));
                            openActivity(bundle, ConfirmOrderActivity.class);
                        } else {
                            TipDialog dialog = new TipDialog(context, getString(R.string.current_can_booking_number, availableQuantity), getString(R.string.cancel), getString(R.string.apply_upgrade));
                            dialog.setListener(new TipDialog.TipDialogListener() {
                                @Override
                                public void onCancel() {
                                    dialog.dismiss();
                                }

                                @Override
                                public void onConfirm() {
                                    dialog.dismiss();
                                    Bundle args2 = new Bundle();
                                    args2.putDouble("amount", depositAmount);
                                    openActivityForResult(args2, 101, UpGradeDepositActivity.class);
                                }
                            });
                            dialog.show();
                        }

                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("cart_id", String.valueOf(cartIds));
                        openActivity(bundle, ConfirmOrderActivity.class);
                    }


                }

                break;

        }
    }

    /**
     * Recomputes checked rows, total price and quantities from cartItems. Subtotals are parsed
     * with Double.valueOf, so a non-numeric subtotal throws NumberFormatException. The total is
     * shown rounded to cents after the symbol: subtotals "10" and "2.5" show 12.5.
     */
    public void updateCheckedSummary() {
        checkedItems = new ArrayList<>();
        totalPrice = 0d;
        checkedCount = 0;
        checkedNumber = 0;
        for (BaseEntity item : cartItems) {
            if (item.isCheck()) {
                checkedItems.add(item);
                totalPrice += Double.valueOf(((CartEntity.CartRes) item.getData()).getCart_subtotal());
                checkedCount += 1;
                // Adds each row's quantity, not 1, which is why checkedNumber can differ from
                // checkedCount.
                checkedNumber += ((CartEntity.CartRes) item.getData()).getCart_number();
            }
        }
        // An empty list leaves the box alone, because 0 == 0 would otherwise tick it.
        if (cartItems.size() > 0) {
            cbCheckAll.setChecked(checkedCount == cartItems.size() ? true : false);
        }
        totalAmount.setText(Constants.currencySymbol + NumberUtils.round(totalPrice, 2));
    }

    /**
     * Only acts in edit mode. The row has already written the new count into cartResBean, so
     * originalNumber takes that new count and lastNumber keeps the count from bind time. Flag 1
     * sends a step whose sign comes from new minus previous (4 after 3 sends 1, 2 after 3 sends
     * -1); any other flag sends the new count itself.
     */
    public void changeNumber(CartEntity.CartRes cartResBean, int flag, int position, int lastNumber) {
        if (editMode) {
            this.position = position;
            this.lastNumber = lastNumber;
            originalNumber = cartResBean.getCart_number();
            presenter.changeGoodsNumber(MyApplication.getInstance().getCurrentUserId(), cartResBean.getCart_id(), UserPrefs.getInstance().getAreaId(), flag == 1 ? cartResBean.getCart_number() - lastNumber > 0 ? 1 : -1 : cartResBean.getCart_number(), flag);
        }
    }

    /**
     * Changes the check of one row by its index in cartItems, then redraws and recomputes the
     * summary, which may also tick or untick check-all.
     */
    public void setItemChecked(boolean isChecked, int position) {
        cartItems.get(position).setCheck(isChecked);
        adapter.notifyDataSetChanged();
        updateCheckedSummary();
    }

    @Override
    public void onSuccess(String flag) {
        // The base handling runs first for every flag; the cases below add the cart-specific
        // reactions.
        super.onSuccess(flag);
        switch (flag) {
            // An empty cart shows the empty view and hides the edit toggle, because there are no
            // rows to edit.
            case "get_list_success_but_empty_data":
                mTipLayout.showEmpty();
                mTipLayout.setEmptyImageResource(R.mipmap.icon_gouwucheweikong);
                tvToolbarRighttitle.setVisibility(View.GONE);
                break;

            case "change_good_number_success":
                // Confirms the new count saved in originalNumber for the row at the saved
                // position.
                adapter.updateCartNumber(position, originalNumber);
                break;

            case "del_cart_success":
                // Clears check-all before the reload, since the new list starts with nothing
                // checked.
                cbCheckAll.setChecked(false);
                ToastUtils.showToast(getString(R.string.delete_cart_success));
                presenter.loadCart(MyApplication.getInstance().getCurrentUserId());
                break;

        }
    }

    @Override
    public void onFailure(int code, String flag) {

        switch (flag) {
            // Shows the network error view and passes a get-cart-failed message to the base
            // handler instead of the flag.
            case "add_cart_failed":
                mTipLayout.showNetError();
                super.onFailure(code, getString(R.string.get_cart_failed));
                break;

            case "low_stocks":
                // Puts the row back to the count it had before the change, then shows a dialog
                // with only a confirm button.
                adapter.updateCartNumber(position, lastNumber);
                TipDialog dialog = new TipDialog(context, getString(R.string.low_stocks), "", getString(R.string.confirm));
                dialog.setListener(new TipDialog.TipDialogListener() {
                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onConfirm() {
                        dialog.dismiss();
                    }
                });
                dialog.hideCancel();
                dialog.show();
                break;

            default:
                super.onFailure(code, flag);
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results that are not RESULT_OK are ignored for every request code.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case 101:

                // After the deposit screen succeeds, the deposit state is fetched again so
                // availableQuantity and depositAmount are up to date.
                presenter.checkUpgrade(MyApplication.getInstance().getCurrentUserId());
                break;

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Checks isRegistered first, so unregister runs only when initView has registered this
        // fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs on the main thread because it touches the refresh view. 1002 reloads the cart from page
     * 1 the same way pull refresh does, and 1003 re-runs the deposit check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(Integer event) {
        switch (event) {
            case 1002:
                //重新获取购物车数据
                page = 1;
                presenter.loadCart(MyApplication.getInstance().getCurrentUserId());
                mRefLayout.stopRefresh();
                mRefLayout.stopLoadMore();
                break;

            case 1003:
                presenter.checkUpgrade(MyApplication.getInstance().getCurrentUserId());
                break;

        }
    }
}
