/*
 * Network calls for the scan flow. One sends the user id and the scanned number as form fields,
 * and the other sends only the number. Both subscribe on the io scheduler and deliver to the given
 * observer on the main thread.
 */
package com.daltavio.module.recycle.scanCode;

import com.daltavio.module.base.BaseModel;
import com.daltavio.module.base.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class ScanCodeModelImpl extends BaseModel {

    /**
     * 用户回收页面接口
     * @param id
     * @param re_number
     * @param observer
     */
    public void userEquipment(String id, String re_number, BaseObserver observer) {
        Map<String, String> data = new HashMap<>();
        // The argument named id fills the "user_id" field.
        data.put("user_id", id);
        data.put("re_number", re_number);
        mApiService.userEquipment(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * 扫描回收商品码
     * @param re_number
     * @param observer
     */
    public void scanGoods(String re_number, BaseObserver observer) {
        mApiService.scanGoods(re_number)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
