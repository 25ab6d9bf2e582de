package com.daltavio.module.cart.main;

import com.daltavio.entity.UpGradeEntity;
import com.daltavio.module.base.BaseModel;
import com.daltavio.module.base.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Every call runs its request on io.reactivex.e.a_2.b() and delivers results on the Android main
 * thread. Observers may therefore update views directly.
 */
public class CartModel extends BaseModel {

    protected void checkUpgrade(String token, BaseObserver<UpGradeEntity> observer) {
        api.checkUpgrade(token)
                .subscribeOn(io.reactivex.e.a_2.b())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    public void loadCart(String token, BaseObserver observer) {
        api.getCartList(token)
                .subscribeOn(io.reactivex.e.a_2.b())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 改变数量
     */
    public void changeGoodsNumber(String token, String cart_id, String goods_id, int directions, int quantity_number, BaseObserver observer) {
        // The arguments are passed to the API unchanged. Neither directions nor quantity_number is
        // checked here.
        api.changeCartNumber(token, cart_id, goods_id, directions, quantity_number)
                .subscribeOn(io.reactivex.e.a_2.b())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * 删除
     */
    public void deleteCart(String token, String cart_id, BaseObserver observer) {
        api.deleteCart(token,cart_id)
                .subscribeOn(io.reactivex.e.a_2.b())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


}
