/*
 * Drives the cart screen. Each public request calls the matching CartModel method with an observer
 * that turns the response into calls on CartView. Results reach the view as short status keys
 * through onSuccess or onFailure, such as "del_cart_success" or "low_stocks". createModel returns
 * createCartModel's result, and every method casts the inherited model and view fields to the cart
 * types, so both must be cart instances.
 */
package com.daltavio.module.cart.main;

import com.daltavio.entity.CartEntity;
import com.daltavio.entity.EmptyEntity;
import com.daltavio.entity.UpGradeEntity;
import com.daltavio.module.base.BaseModel;
import com.daltavio.module.base.BaseObserver;
import com.daltavio.module.base.BasePresenter;

public class CartPresenter extends BasePresenter {


    public CartPresenter(CartView view) {
        super(view);
    }

    @Override
    protected BaseModel createModel() {
        return createCartModel();
    }

    /**
     * Overridable factory, so a subclass can return another CartModel without changing
     * createModel.
     */
    protected CartModel createCartModel() {
        return new CartModel();
    }


    protected void checkUpgrade(String userId) {
        ((CartModel) model).checkUpgrade(userId, new BaseObserver<UpGradeEntity>(this) {
            @Override
            protected void onSuccess(UpGradeEntity upGradeEntity) {
                // A null upgrade response calls nothing on the view.
                if (upGradeEntity != null) {
                    ((CartView) view).showUpgrade(upGradeEntity);
                }
            }

            @Override
            protected void onFailure(int errorCode, String errorMessage) {
                ((CartView) view).onFailure(errorCode, errorMessage);
            }
        });
    }


    public void loadCart(String userId) {
        ((CartModel) model).loadCart(userId, new BaseObserver<CartEntity>(this) {
            @Override
            protected void onSuccess(CartEntity entity) {
                // The cart is shown only when the list holds at least one entry; a null entity, a
                // null list or an empty list sends only the empty-data key, and showCart is not
                // called.
                if (entity != null && entity.getCart_res() != null && entity.getCart_res().size() > 0) {
                    ((CartView) view).onSuccess("Success");
                    ((CartView) view).showCart(entity);
                } else {
                    ((CartView) view).onSuccess("get_list_success_but_empty_data");
                }
            }

            @Override
            protected void onFailure(int errorCode, String errorMessage) {
                ((CartView) view).onFailure(errorCode, "add_cart_failed");
            }
        });
    }


    /**
     * 改变商品数量
     */
    public void changeGoodsNumber(String userId, String cart_id, String areaId, int cartNumber, int cartType) {
        ((CartModel) model).changeGoodsNumber(userId, cart_id, areaId, cartNumber, cartType, new BaseObserver<EmptyEntity>(this) {
            @Override
            protected void onSuccess(EmptyEntity entity) {
                ((CartView) view).onSuccess("change_good_number_success");
            }

            @Override
            protected void onFailure(int errorCode, String errorMessage) {
                // Error code 500 is passed on as "low_stocks"; other codes keep the server's message.
                if (errorCode == 500) {
                    ((CartView) view).onFailure(errorCode, "low_stocks");
                } else {
                    ((CartView) view).onFailure(errorCode, errorMessage);
                }
            }
        });
    }


    /**
     * 执行删除事件
     */
    public void deleteCart(String userId, String cart_id) {
        ((CartModel) model).deleteCart(userId, cart_id, new BaseObserver<EmptyEntity>(this) {
            @Override
            protected void onSuccess(EmptyEntity entity) {
                ((CartView) view).onSuccess("del_cart_success");
            }

            @Override
            protected void onFailure(int errorCode, String errorMessage) {
                ((CartView) view).onFailure(errorCode, errorMessage);
            }
        });
    }


}
