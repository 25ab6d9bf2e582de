package com.daltavio.module.recycle.main;

import com.daltavio.entity.NearbyRecyclePointEntity;
import com.daltavio.module.base.BaseView;

import java.util.List;

/**
 * @desc 回收信息 View
 */

public interface RecyclePointView extends BaseView {

  //展示回收信息
  void showNearbyPoints(List<NearbyRecyclePointEntity> data);

}
