/*
 * Connects CallRecycleView to CallRecycleApi. submitRecycle and loadIntroduce each wrap the view
 * in an observer that forwards success, or the failure code and message, and then hand that
 * observer to the model. geocode instead opens its own HTTP GET to the map geocoder host, decodes
 * the body with readStream and GsonUtils, and reports to the view only when the status is 0.
 */
package com.daltavio.module.recycle.callRecycle;

import android.util.Log;

import com.daltavio.MyApplication;
import com.daltavio.R;
import com.daltavio.entity.CallIntroduceEntity;
import com.daltavio.entity.EmptyEntity;
import com.daltavio.entity.TencentPoiItemEntity;
import com.daltavio.module.base.BaseModel;
import com.daltavio.module.base.BaseObserver;
import com.daltavio.module.base.BasePresenter;
import com.daltavio.utils.GsonUtils;
import com.daltavio.utils.Logger;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class CallRecyclePresenter extends BasePresenter {

    public CallRecyclePresenter(CallRecycleView view) {
        super(view);
    }

    @Override
    protected BaseModel createModel() {
        // The narrower return type of newModel is what the casts of model to CallRecycleApi rely
        // on.
        return newModel();
    }

    protected CallRecycleApi newModel() {
        return new CallRecycleApi();
    }

    public void submitRecycle(String userId, String lnt, String lat, String address, String tel,
                              String region) {
        // The empty response body is dropped; the view only gets the fixed string "Success".
        BaseObserver baseObserver = new BaseObserver<EmptyEntity>(this) {
            @Override
            protected void onSuccess(EmptyEntity response) {
                ((CallRecycleView) view).onSuccess("Success");
            }

            @Override
            protected void onFailure(int code, String msg) {
                ((CallRecycleView) view).onFailure(code, msg);
            }
        };
        ((CallRecycleApi) model).submitRecycle(userId, lnt, lat, address, tel, region,
                baseObserver);
    }

    public void loadIntroduce(String id) {
        // On success only the content field of the introduction entity reaches the view.
        BaseObserver baseObserver = new BaseObserver<CallIntroduceEntity>(this) {
            @Override
            protected void onSuccess(CallIntroduceEntity response) {
                ((CallRecycleView) view).showIntroduce(response.getContent());
            }

            @Override
            protected void onFailure(int code, String msg) {
                ((CallRecycleView) view).onFailure(code, msg);
            }
        };
        ((CallRecycleApi) model).loadIntroduce(id, baseObserver);
    }

    public void geocode(double lat, double lng) {
        HttpURLConnection conn = null;
        try {
            // The location is appended as lat,lng, so geocode(31.2, 121.5) sends
            // location=31.2,121.5.
            String path = MyApplication.getInstance().getString(R.string.tencent_map_api_host) + "ws/geocoder/v1/?location=" + lat + "," + lng +
                    "&key=YOUR_TENCENT_MAP_KEY&get_poi=1";
            URL url = new URL(path);
            conn = (HttpURLConnection) url.openConnection();
            // Connect and read each time out after 5000 ms; a timeout lands in the catch below and
            // the view hears nothing.
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            conn.setUseCaches(true);
            conn.setRequestMethod("GET");
            conn.setRequestProperty("Content-Type", "application/json");
            conn.addRequestProperty("Connection", "Keep-Alive");

            conn.connect();

            // A non-200 response, or a status other than 0, is dropped without telling the view.
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                String result = readStream(conn.getInputStream());
                TencentPoiItemEntity entity = GsonUtils.fromJson(result,
                        TencentPoiItemEntity.class);
                if (entity.getStatus() == 0) {
                    ((CallRecycleView) view).onLocationResolved(entity);
                }
            }
        } catch (Exception e) {
            Logger.logError(e.toString());
        } finally {
            // conn stays null only if the failure came before openConnection, so any connection
            // that was opened is released.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    public String readStream(InputStream is) {
        try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            int i;
            byte[] buff = new byte[1024];
            // Copies only the i bytes each read returned, up to 1024 per pass, until -1 marks the
            // end of the stream.
            while ((i = is.read(buff)) != -1) {
                bo.write(buff, 0, i);
            }
            bo.close();
            is.close();
            byte[] data = bo.toByteArray();
            // Decodes with the platform default charset; any read error returns null instead.
            return new String(data);
        } catch (Exception e) {
            Log.e("ContentValues", e.toString());
            return null;
        }
    }

}
