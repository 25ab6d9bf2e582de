/*
 * Turns cart requests from the view into calls on CartModelImpl and turns each outcome into a view
 * callback. createModel returns the model the methods reach through mModel. Each request wraps its
 * reply in a BaseObserver bound to this presenter, whose onSuccess and onError call mvpView.
 * Results reach the view as fixed status keys such as del_cart_success, followed by the data
 * itself for the list call.
 */
package com.daltavio.module.cart.main;

import com.daltavio.entity.CartEntity;
import com.daltavio.entity.EmptyEntity;
import com.daltavio.entity.UpGradeEntity;
import com.daltavio.module.base.BaseObserver;
import com.daltavio.module.base.BasePresenter;

import java.util.List;

public class CartPresenterImpl extends BasePresenter<CartView, CartModelImpl> {
    public CartPresenterImpl(CartView getView) {
        super(getView);
    }

    @Override
    protected CartModelImpl createModel() {
        return new CartModelImpl();
    }

    protected void getUpGradeDepositListData(String userID) {
        mModel.getUpGradeDepositListData(userID, new BaseObserver<UpGradeEntity>(this) {
            @Override
            protected void onSuccess(UpGradeEntity upGradeEntity) {
                // A null deposit result is dropped: the view gets neither data nor an error.
                if (upGradeEntity != null)
                    mvpView.setUpGradeDepositData(upGradeEntity);
            }

            @Override
            protected void onError(int code, String message) {
                mvpView.onError(code, message);
            }
        });
    }

    public void getCartListData(String userID) {
        mModel.cartList(userID, new BaseObserver<List<CartEntity>>(this) {
            @Override
            protected void onSuccess(List<CartEntity> cartEntities) {
                // A null or empty list reports get_list_success_but_empty_data and skips
                // setCartListData, so the view must handle that case from the key alone.
                if (cartEntities == null || cartEntities.size() <= 0) {
                    mvpView.onSuccess("get_list_success_but_empty_data");
                } else {
                    // The status key goes out before the data, so the view sees Success first and
                    // the list second.
                    mvpView.onSuccess("Success");
                    mvpView.setCartListData(cartEntities);
                }
            }

            @Override
            protected void onError(int code, String message) {
                // Every failure of the list call reaches the view with the key add_cart_failed in
                // place of the server message; only the code is kept.
                mvpView.onError(code, "add_cart_failed");
            }
        });
    }

    public void editCart(String userID, String cartID, int num, String goodsID, int isSelected) {
        mModel.editCart(userID, cartID, num, goodsID, isSelected, new BaseObserver<EmptyEntity>(this) {
            @Override
            protected void onSuccess(EmptyEntity emptyEntity) {
                mvpView.onSuccess("change_good_number_success");
            }

            @Override
            protected void onError(int code, String message) {
                // Code 500 reaches the view as low_stocks. Any other code is passed on with
                // the server message.
                if (code == 500) {
                    mvpView.onError(code, "low_stocks");
                } else {
                    mvpView.onError(code, message);
                }
            }
        });
    }

    public void delCart(String userID, String cartID) {
        mModel.delCart(userID, cartID, new BaseObserver<EmptyEntity>(this) {
            @Override
            protected void onSuccess(EmptyEntity emptyEntity) {
                mvpView.onSuccess("del_cart_success");
            }

            @Override
            protected void onError(int code, String message) {
                mvpView.onError(code, message);
            }
        });
    }
}
