/*
 * Contract that the nearby-points presenter uses to hand the loaded list back to the screen.
 */
package com.daltavio.module.recycle.tablewareInformation;

import com.daltavio.entity.NearbyRecyclePointEntity;
import com.daltavio.module.base.BaseView;

import java.util.List;

public interface TablewareInformationView extends BaseView {
    void showRecyclePoints(List<NearbyRecyclePointEntity> list);
}
