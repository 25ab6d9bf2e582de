/*
 * Screen callbacks the cooperation presenter uses to hand over street and cooperation lists,
 * alongside the onSuccess and onFailure it inherits from BaseView.
 */
package com.daltavio.module.cooperate;

import com.daltavio.entity.StreetEntity;
import com.daltavio.entity.cooperaeEntity;
import com.daltavio.module.base.BaseView;

import java.util.List;

public interface CooperateView extends BaseView {


  void showStreets(List<StreetEntity> streetEntities);

  void showCooperates(List<cooperaeEntity> cooperatEntity);
}
