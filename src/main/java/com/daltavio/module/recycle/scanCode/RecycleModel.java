/*
 * Sends recycling and goods requests through the inherited api and hands each response to the
 * caller's BaseObserver. Every call runs on the io scheduler and delivers its result on the
 * Android main thread, so observers can update views directly. Two submit methods build a string
 * map of form fields, and the rest pass their arguments straight to the api. The model keeps no
 * state of its own; the response type is fixed by the observer the presenter supplies.
 */
package com.daltavio.module.recycle.scanCode;

import com.daltavio.module.base.BaseModel;
import com.daltavio.module.base.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class RecycleModel extends BaseModel {

    //计算时间戳
    public void submitReNumber(String userId, String reNumber, BaseObserver observer) {
        // The user id and re number are sent under the keys user_id and re_number to
        // getUserEquipment.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("re_number", reNumber);
        // subscribeOn moves the request off the main thread, and observeOn returns the result to
        // it; every method below repeats this pair.
        api.getUserEquipment(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    //获取商品信息
    public void fetchGoodsInfo(String path, BaseObserver observer) {
        api.scanGoods(path)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * The goods id goes to getScanGoodsDetail as given, and RecyclePresenter reads the reply as an
     * Integer.
     */
    public void fetchGoodsCount(String goodsId, BaseObserver observer) {
        api.getScanGoodsDetail(goodsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * url and type are forwarded unchanged, and ScanCodeActivity always passes type "1" through
     * the presenter.
     */
    public void fetchSweepCode(String url, String type, BaseObserver observer) {
        api.getSweepCodeInfo(url, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void submitSweepMicro(String userId, String lnt, String lat, String bucketUrl, String rpId, String reId, BaseObserver observer) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("lnt", lnt);
        params.put("lat", lat);
        // The bucket URL travels under the key scrambling.
        params.put("scrambling", bucketUrl);
        params.put("rp_id", rpId);
        params.put("re_id", reId);
        // Fixed at "1" on every call, and it is the only field not taken from the arguments.
        params.put("sweep_micro", "1");
        api.getMicroRecoveryCount(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void submitSerialNumber(String userId, String lnt, String lat, String serialNumber, String bucketUrl,
                                   String rpId, String reId,
                                   BaseObserver observer) {
        // Same fields as submitSweepMicro plus serial_number and without the sweep_micro flag,
        // sent to getMicroRecoveryTableware instead.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("lnt", lnt);
        params.put("lat", lat);
        params.put("serial_number", serialNumber);
        params.put("scrambling", bucketUrl);
        params.put("rp_id", rpId);
        params.put("re_id", reId);
        api.getMicroRecoveryTableware(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


}
