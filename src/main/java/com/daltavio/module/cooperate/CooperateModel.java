/*
 * Wraps three API calls used by the cooperation screen: streets for an area, the list of
 * cooperation entries, and submitting an application. Each call runs its request on RxJava's io
 * scheduler, delivers the result on the Android main thread, and hands it to the caller's
 * BaseObserver. The api field is inherited from BaseModel.
 */
package com.daltavio.module.cooperate;

import com.daltavio.entity.StreetEntity;
import com.daltavio.entity.cooperaeEntity;
import com.daltavio.module.base.BaseModel;
import com.daltavio.module.base.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class CooperateModel extends BaseModel {

  /** 获取街道 */
  public void loadStreets(String userId, String areaId, BaseObserver<List<StreetEntity>> observer) {
    // subscribeOn keeps the network work off the main thread, and observeOn lets the observer
    // update views directly.
    api
        .getStreets(userId,areaId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(observer);
  }

  /**
   * Takes no filter arguments and fetches the list from getRentedEquipmentDeposits.
   */
  public void loadCooperates( BaseObserver<List<cooperaeEntity>> observer) {
    api
        .getRentedEquipmentDeposits()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(observer);
  }



  /** 申请合作 */
  public void applyCooperate(Map<String, String> params, BaseObserver<Integer> observer) {
    // The map is passed to the API exactly as the presenter built it.
    api
        .applyCooperation(params)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(observer);
  }
}
