/*
 * Declares the view callback that receives the list of nearby recycle points after a successful
 * load.
 */
package com.daltavio.module.recycle.main;

import com.daltavio.entity.NearbyRecyclePointEntity;
import com.daltavio.module.base.BaseView;

import java.util.List;

public interface RecycleView extends BaseView {

    void setRecyclePointData(List<NearbyRecyclePointEntity> nearbyRecyclePointEntityList);

}
