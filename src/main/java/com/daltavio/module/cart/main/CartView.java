/*
 * Screen contract for the cart, adding cart display and upgrade display to BaseView.
 */
package com.daltavio.module.cart.main;

import com.daltavio.entity.CartEntity;
import com.daltavio.entity.UpGradeEntity;
import com.daltavio.module.base.BaseView;

public interface CartView extends BaseView {
    void showCart(CartEntity object);

    void showUpgrade(UpGradeEntity object);
}
