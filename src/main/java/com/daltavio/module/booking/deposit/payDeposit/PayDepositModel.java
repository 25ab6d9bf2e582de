package com.daltavio.module.booking.deposit.payDeposit;

import com.daltavio.entity.NumberDepositEntity;
import com.daltavio.module.base.BaseModel;
import com.daltavio.module.base.BaseObserver;

@Deprecated
public class PayDepositModel extends BaseModel {
    /**
     * strAmount goes to the API unchanged, and the request starts as soon as subscribe is called.
     */
    protected void requestDeposit(String strAmount, BaseObserver<NumberDepositEntity> observer) {
        api.getNumberDeposit(strAmount)
                .subscribeOn(io.reactivex.e.a_2.b())
                .observeOn(io.reactivex.a.b.a_2.a())
                .subscribe(observer);
    }
}
