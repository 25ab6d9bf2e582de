/*
 * Drives the deposit-upgrade screen by calling the model and turning each response into view
 * calls. loadUpGrade fetches upgrade info, shows it, then passes the rented deposit tiers through
 * filterDeposits so that only tiers priced above the user's current amount reach the list. pay,
 * payByWeChat and payByBalance each send a payment request and report the result to the view.
 * Every failure goes to the view's onFailure with the server's code and message. The model is
 * created through newModel, which a subclass can override.
 */
package com.daltavio.module.booking.deposit.UpGradeDeposit;

import android.text.TextUtils;

import com.daltavio.R;
import com.daltavio.entity.BaseEntity;
import com.daltavio.entity.EmptyEntity;
import com.daltavio.entity.UpGradeEntity;
import com.daltavio.entity.WeChatPayEntity;
import com.daltavio.module.base.BaseModel;
import com.daltavio.module.base.BaseObserver;
import com.daltavio.module.base.BasePresenter;
import com.daltavio.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UpGradeDepositPresenter extends BasePresenter {
    public UpGradeDepositPresenter(UpGradeDepositView view) {
        super(view);
    }

    @Override
    protected BaseModel createModel() {
        return newModel();
    }

    protected UpGradeDepositModel newModel() {
        return new UpGradeDepositModel();
    }

    protected void loadUpGrade(final String userId, final double amount) {
        ((UpGradeDepositModel) model).fetchUpGradeInfo(userId,new BaseObserver<UpGradeEntity>(this) {
            @Override
            protected void onSuccess(UpGradeEntity entity) {
                if(entity!=null) {
                    ((UpGradeDepositView) view).showUpGradeInfo(entity);
                }
                // Info and list are checked separately. A missing rented_deposit list still shows
                // the info, and an empty filtered list is still passed to showDeposits.
                if(entity!=null&&entity.getRented_deposit()!=null){
                    List<BaseEntity> list=filterDeposits(entity.getRented_deposit(),amount);
                    ((UpGradeDepositView) view).showDeposits(list);
                }
            }

            @Override
            protected void onFailure(int code, String msg) {
                ((UpGradeDepositView) view).onFailure(code, msg);
            }
        });
    }

    // sorts the deposits and keeps only those priced above the current amount
    private List<BaseEntity> filterDeposits(List<UpGradeEntity.RentedDepositEntity> list,double amount){
        // Sorts the passed list in place with the comparator before filtering, so the kept items
        // follow that comparator's order. With amount 99 and prices 199, 99 and 299, the 99 tier
        // is dropped because the test is strictly greater.
        Collections.sort(list,new UpGradeEntity.RentedDepositEntity.RentedDepositComparator());
        List<BaseEntity> baseEntityList=new ArrayList<>();
        for (UpGradeEntity.RentedDepositEntity entity : list) {
            if(Double.valueOf(entity.getPrice())>amount){
                BaseEntity baseEntity=new BaseEntity(0,false,false,entity);
                baseEntityList.add(baseEntity);
            }
        }
        return baseEntityList;
    }

    protected void pay(final String userId,final String money) {
        ((UpGradeDepositModel)model).requestPay(userId,money,new BaseObserver<String>(this) {
            @Override
            protected void onSuccess(String result) {
                // A null or empty result string counts as a failure and is reported with code 0
                // and the pay_fail string resource.
                if(!TextUtils.isEmpty(result)){
                    ((UpGradeDepositView) view).showPayResult(result);
                }else{
                    ((UpGradeDepositView) view).onFailure(0,ResourceUtils.getString(R.string.pay_fail));
                }
            }

            @Override
            protected void onFailure(int code, String msg) {
                ((UpGradeDepositView) view).onFailure(code, msg);
            }
        });
    }
    /**
     * Sends a WeChat pay request for the order and hands the returned WeChatPayEntity to the view
     * unchanged.
     */
    protected void payByWeChat(String userId, String orderId, String orderRequestType) {
        ((UpGradeDepositModel)model).requestWeChatPay(userId,orderId,orderRequestType,new BaseObserver<WeChatPayEntity>(this) {
            @Override
            protected void onSuccess(WeChatPayEntity result) {
                ((UpGradeDepositView) view).showWeChatPay(result);
            }

            @Override
            protected void onFailure(int code, String msg) {
                ((UpGradeDepositView) view).onFailure(code, msg);
            }
        });
    }

    /**
     * Balance payment sends payType and password along with the order. Success carries no data, so
     * the view receives a fixed message string instead.
     */
    protected void payByBalance(String userId, String orderId, String payType, String password) {
        ((UpGradeDepositModel)model).requestPay(userId,orderId,payType,password,new BaseObserver<EmptyEntity>(this) {
            @Override
            protected void onSuccess(EmptyEntity result) {
                ((UpGradeDepositView) view).onSuccess("geli_pay_success");
            }

            @Override
            protected void onFailure(int code, String msg) {
                ((UpGradeDepositView) view).onFailure(code, msg);
            }
        });
    }
}
