/*
 * Adds to BaseView the one callback the edit address screen needs: receiving the street list that
 * EditAddressPresenterImpl loads.
 */
package com.daltavio.module.mine.addressManager;

import com.daltavio.entity.StreetEntity;
import com.daltavio.module.base.BaseView;

import java.util.List;

public interface EditAddressView extends BaseView {

    void getStreet(List<StreetEntity> list);

}
