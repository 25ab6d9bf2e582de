/*
 * Sends the cooperation requests: a street lookup by city and community, a deposit query with no
 * arguments, and an application submit that carries a prepared form map. Each call runs on the io
 * scheduler and reports to the given observer on the Android main thread.
 */
package com.daltavio.module.cooperate;

import com.daltavio.module.base.BaseModel;
import com.daltavio.module.base.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class CooperateModelImpl extends BaseModel {

    public void getStreet(String city,String community, BaseObserver observer) {
        mApiService.getStreet(city, community)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void rented_equipment_deposit(BaseObserver observer) {
        mApiService.rented_equipment_deposit()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * The map is passed through as the caller built it; no key or value is checked here.
     */
    public void apply_add(Map<String, String> map, BaseObserver observer) {
        mApiService.apply_add(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
