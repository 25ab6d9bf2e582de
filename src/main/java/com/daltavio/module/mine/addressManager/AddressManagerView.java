/*
 * View contract for address management that adds showStreets, which receives a district's loaded
 * streets.
 */
package com.daltavio.module.mine.addressManager;

import com.daltavio.entity.StreetEntity;
import com.daltavio.module.base.BaseView;

import java.util.List;

public interface AddressManagerView extends BaseView {

    void showStreets(List<StreetEntity> streets);
}
