/*
 * Drives the deposit upgrade screen by loading the upgrade options, keeping only those above the
 * user's current deposit, and forwarding payment requests. Each call goes through the model with
 * an observer bound to this presenter, and every onError passes the code and message to the view
 * unchanged. payDeposit returns a string that is handed back to the view. submitWechatPay and
 * submitGeliPay submit a payment through the inherited model.
 */
package com.daltavio.module.booking.deposit.UpGradeDeposit;

import android.text.TextUtils;

import com.daltavio.R;
import com.daltavio.entity.BaseEntity;
import com.daltavio.entity.EmptyEntity;
import com.daltavio.entity.UpGradeEntity;
import com.daltavio.entity.WeChatPayEntity;
import com.daltavio.module.base.BaseObserver;
import com.daltavio.module.base.BasePresenter;
import com.daltavio.utils.ResourceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UpGradeDepositPresenterImpl extends BasePresenter<UpGradeDepositView, UpGradeDepositModelImpl> {

    public UpGradeDepositPresenterImpl(UpGradeDepositView view) {
        super(view);
    }

    @Override
    protected UpGradeDepositModelImpl createModel() {
        return new UpGradeDepositModelImpl();
    }
    /**
     * currentAmount is the deposit the user already holds, and only options priced above it reach
     * the list.
     */
    protected void getUpGradeDepositListData(String type, double currentAmount) {
        mModel.getUpGradeDepositListData(type, new BaseObserver<UpGradeEntity>(this) {
            @Override
            protected void onSuccess(UpGradeEntity upGradeEntity) {
                if (upGradeEntity != null) {
                    mvpView.setUpGradeDepositData(upGradeEntity);
                }
                // The whole entity is sent first. setUpGradeDepositListData is called only when
                // rented_deposit is present, so a null list produces no list update.
                if (upGradeEntity != null && upGradeEntity.getRented_deposit() != null) {
                    List<BaseEntity> dataList = disposalData(upGradeEntity.getRented_deposit(), currentAmount);
                    mvpView.setUpGradeDepositListData(dataList);
                }
            }

            @Override
            protected void onError(int code, String msg) {
                mvpView.onError(code, msg);
            }
        });
    }

    //排序后只保留价格高于当前押金的项
    private List<BaseEntity> disposalData(List<UpGradeEntity.RentedDepositEntity> rentDepositList, double currentAmount) {
        // Sorts the server's list in place with the entity's own comparator, so the response
        // object is reordered too and the result keeps that order. For example, with currentAmount
        // 500 and prices 300, 500 and 1000, only the 1000 entry is kept, because the check is
        // strictly greater.
        Collections.sort(rentDepositList, new UpGradeEntity.RentedDepositEntity.RentedDepositComparator());

        List<BaseEntity> dataList = new ArrayList<>();

        for (UpGradeEntity.RentedDepositEntity entity: rentDepositList) {
            if (Double.valueOf(entity.getPrice()) > currentAmount) {
                // Each kept option becomes the payload of a BaseEntity, the item type the view's
                // list takes.
                BaseEntity baseEntity = new BaseEntity(0, false, false, entity);
                dataList.add(baseEntity);
            }
        }

        return dataList;
    }

    protected void payDeposit(String depositId, String type) {
        mModel.payDeposit(depositId, type, new BaseObserver<String>(this) {
            @Override
            protected void onSuccess(String success) {
                // A null or empty string counts as failure and is reported with code 0 and the
                // localized pay_fail text instead of reaching payDepositSuccess.
                if (!TextUtils.isEmpty(success)) {
                    mvpView.payDepositSuccess(success);
                } else {
                    mvpView.onError(0, ResourceUtil.getStringFromResources(R.string.pay_fail));
                }
            }

            @Override
            protected void onError(int code, String msg) {
                mvpView.onError(code, msg);
            }
        });
    }

    protected void submitWechatPay(String orderNo, String amount, String code) {
        mModel.submitWechatPay(orderNo, amount, code, new BaseObserver<WeChatPayEntity>(this) {
            @Override
            protected void onSuccess(WeChatPayEntity weChatPayEntity) {
                // The payment entity is forwarded without a null check, unlike the list response
                // above.
                mvpView.getWechatPayData(weChatPayEntity);
            }

            @Override
            protected void onError(int code, String msg) {
                mvpView.onError(code, msg);
            }
        });
    }

    protected void submitGeliPay(String orderIdCallback, String payCode, String amount, String returnUrl) {
        mModel.submitGeliPay(orderIdCallback, payCode, amount, returnUrl, new BaseObserver<EmptyEntity>(this) {
            @Override
            protected void onSuccess(EmptyEntity emptyEntity) {
                // The response body is ignored. Success reaches the view through the generic
                // onSuccess as the fixed string "geli_pay_success".
                mvpView.onSuccess("geli_pay_success");
            }

            @Override
            protected void onError(int code, String msg) {
                mvpView.onError(code, msg);
            }
        });
    }
}
