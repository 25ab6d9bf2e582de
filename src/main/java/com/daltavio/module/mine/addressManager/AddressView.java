/*
 * View contract for the address list screen, adding a callback that receives the loaded addresses.
 */
package com.daltavio.module.mine.addressManager;

import com.daltavio.entity.AddressEntity;
import com.daltavio.module.base.BaseView;

import java.util.List;

public interface AddressView extends BaseView {
    void showAddresses(List<AddressEntity> addressList);
}
