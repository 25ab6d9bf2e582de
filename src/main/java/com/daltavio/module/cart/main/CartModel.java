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

    protected void checkUpgrade(String token, BaseObserver<UpGradeEntity> observer) {
        api.increaseDeposit(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    public void loadCart(String token, BaseObserver observer) {
        api.getCartList(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 改变数量
     */
    public void changeGoodsNumber(String token, String cart_id, String goods_id, int directions, int quantity_number, BaseObserver observer) {
        // The arguments are passed to the API unchanged. Neither directions nor quantity_number is
        // checked here.
        api.editCartItem(token, cart_id, goods_id, directions, quantity_number)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * 删除
     */
    public void deleteCart(String token, String cart_id, BaseObserver observer) {
        api.deleteCartItem(token,cart_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


}
