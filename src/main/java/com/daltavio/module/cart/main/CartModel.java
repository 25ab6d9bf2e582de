package com.daltavio.module.cart.main;

import com.daltavio.entity.UpGradeEntity;
import com.daltavio.module.base.BaseModel;
import com.daltavio.module.base.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Every call runs its request on Schedulers.io() and delivers results on the Android main
 * thread. Observers may therefore update views directly.
 */
public class CartModel extends BaseModel {

    protected void checkUpgrade(String userId, BaseObserver<UpGradeEntity> observer) {
        api.increaseDeposit(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    public void loadCart(String userId, BaseObserver observer) {
        api.getCartList(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 改变数量
     */
    public void changeGoodsNumber(String userId, String cart_id, String areaId, int cartNumber, int cartType, BaseObserver observer) {
        // The arguments are passed to the API unchanged. Neither cartNumber nor cartType is
        // checked here.
        api.editCartItem(userId, cart_id, areaId, cartNumber, cartType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * 删除
     */
    public void deleteCart(String userId, String cart_id, BaseObserver observer) {
        api.deleteCartItem(userId,cart_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


}
