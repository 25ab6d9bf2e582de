/*
 * Issues the cart network calls through the inherited mApiService and passes each result to the
 * caller's observer. Every method subscribes on the RxJava io scheduler, so the request leaves the
 * calling thread. It observes on the Android main thread, so the observer's callbacks may touch
 * views. The class keeps no state of its own, and the presenter decides what each result means.
 */
package com.daltavio.module.cart.main;

import com.daltavio.entity.UpGradeEntity;
import com.daltavio.module.base.BaseModel;
import com.daltavio.module.base.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CartModelImpl extends BaseModel {

    protected void getUpGradeDepositListData(String userID, BaseObserver<UpGradeEntity> observer) {
        mApiService.getUpGradeDepositListData(userID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void cartList(String userID, BaseObserver observer) {
        mApiService.cartList(userID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * num and selected go to the service unchanged along with the ids; no range check is made
     * here.
     */
    public void editCart(String userID, String cartID, int num, String goodsID, int selected, BaseObserver observer) {
        mApiService.editCart(userID, cartID, num, goodsID, selected)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void delCart(String userID, String cartID, BaseObserver observer) {
        mApiService.delCart(userID, cartID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
