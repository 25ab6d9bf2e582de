/*
 * Runs one-shot AMap location requests through a lazily created shared instance and caches the
 * result for later reads. startLocation stores the callback and starts a fresh client set for
 * battery-saving, cached, single fixes with address data. onLocationChanged keeps the raw result
 * and tears the client down through stopLocation. It then copies coordinates and address fields on
 * success, or the error code and message on failure, and tells the callback which happened. Static
 * helpers open a map app or a web navigation page, and trans formats distances.
 */
package com.daltavio.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.daltavio.R;
import com.daltavio.dialog.TipDialog;

import java.text.DecimalFormat;

/**
 * 高德地图定位
 */

public class AMapLocationUtil implements AMapLocationListener {
    private static final String TAG = AMapLocationUtil.class.getSimpleName();
    /**
     * Created lazily by getInstance and shared by every caller, so cached results and the current
     * callback are global.
     */
    private static AMapLocationUtil instance = null;

    public AMapLocation getAMapLocation() {
        return mAMapLocation;
    }

    /**
     * Both stay -1 until the first successful fix and are only written on success, so a later
     * failed fix leaves the previous coordinates in place.
     */
    private double geoLat = -1, geoLng = -1;
    private AMapLocationCallback aMapLocationCallback;
    private String city, locationDescribe, cityCode, province;
    /**
     * errorCode and errorInfo are written only on failure and are not cleared by a later success.
     */
    private int errorCode;
    private String errorInfo, addressTitle, address;
    /**
     * Set on every onLocationChanged, even for a failed fix or when no callback is registered.
     */
    private AMapLocation mAMapLocation;

    public static AMapLocationUtil getInstance() {
        if (null == instance) {
            instance = new AMapLocationUtil();
        }
        return instance;
    }

    private AMapLocationUtil() {
    }

    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;

    /**
     * 开始定位
     *
     * @param appContext Context
     */
    public void startLocation(Context appContext, AMapLocationCallback aMapLocationCallback) {
        LogUtil.error("开始定位");
        this.aMapLocationCallback = aMapLocationCallback;
        locationClient = new AMapLocationClient(appContext.getApplicationContext());
        locationOption = new AMapLocationClientOption();
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        locationOption.setWifiActiveScan(true);//开启wifi
        locationOption.setNeedAddress(true);//返回定位地址
        locationOption.setGpsFirst(false);
        locationOption.setLocationCacheEnable(true);
        // Only a single fix is requested, and the first result also destroys the client through
        // stopLocation, so each new fix needs another startLocation call.
        locationOption.setOnceLocation(true);
        locationClient.setLocationListener(this);
        locationClient.setLocationOption(locationOption);
        locationClient.startLocation();
    }

    /**
     * 停止定位
     */
    public void stopLocation() {
        Log.e(TAG, "停止定位");
        // Calling again, or before any startLocation, does nothing because the client is then
        // null.
        if (null != locationClient) {
            locationClient.stopLocation();//停止定位后，本地定位服务并不会被销毁
            locationClient.unRegisterLocationListener(this);
            locationClient.onDestroy();//销毁定位客户端，同时销毁本地定位服务。
            locationClient = null;
            locationOption = null;
        }
    }

    public Double getGeoLat() {
        return geoLat;
    }

    public Double getGeoLng() {
        return geoLng;
    }

    public String getCity() {
        if (city == null) {
            return "";
        }
        return city;
    }

    public String getLocationDescribe() {
        if (locationDescribe == null) {
            return "";
        }
        return locationDescribe;
    }

    public String getCityCode() {
        return cityCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getProvince() {
        return province;
    }

    public String getAddress() {
        return address;
    }

    public String getAddressTitle() {
        return addressTitle;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        this.mAMapLocation = aMapLocation;
        stopLocation();
        // With no callback, only mAMapLocation is updated and every other cached field keeps its
        // old value.
        if (aMapLocationCallback == null) {
            return;
        }
        // Any exception in this block, including one thrown by the callback, is only printed and
        // never reaches the caller.
        try {
            if (aMapLocation.getErrorCode() == 0) {
                geoLat = aMapLocation.getLatitude();
                geoLng = aMapLocation.getLongitude();
                city = aMapLocation.getCity();
                locationDescribe = aMapLocation.getAoiName();
                cityCode = aMapLocation.getCityCode();
                province = aMapLocation.getProvince();
                aMapLocationCallback.onCallback(true);


                addressTitle = aMapLocation.getPoiName();
                address = aMapLocation.getAddress();


                Log.e(TAG, aMapLocation.toString());
            } else {
                Log.e(TAG, aMapLocation.getErrorInfo() + "," + aMapLocation.getErrorCode());
                errorCode = aMapLocation.getErrorCode();
                errorInfo = aMapLocation.getErrorInfo();
                aMapLocationCallback.onCallback(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String trans(double distance) {
        boolean isKilometer = false;
        // Distances of 1000 or more are shown in km. With the ".00" pattern, 1500 becomes 1.5 and
        // prints "1.50km", 250 prints "250.00m", and 0.5 prints ".50m" since no integer digit is
        // required.
        if (distance >= 1000) {
            distance = distance / 1000;
            isKilometer = true;
        }
        // 小数形式化


        DecimalFormat myformat = new DecimalFormat(".00");
        String res = myformat.format(distance);
        if (isKilometer) {
            return res + "km";
        }
        return res + "m";
    }

    // 开始手机原生地图
    public static void startNativeMap(Context context, double latitude_end, double longitude_end, String address) {
        // If no installed app handles the geo URI, startActivity throws and the catch shows a
        // dialog whose right button opens the AMap web navigation page instead.
        try {
            Uri uri = Uri.parse("geo:" + latitude_end + "," + longitude_end + "?q=" + address);
            Intent mIntent = new Intent(Intent.ACTION_VIEW,uri);
            context.startActivity(mIntent);
        } catch (Exception e) {
            e.printStackTrace();
            // 尝试用手机浏览器打开高德唤醒导航(H5)
            TipDialog tipDialog = new TipDialog(context, context.getString(R.string.have_none_navigation_software), context.getString(R.string.cancel), context.getString(R.string.open_immediately));
            tipDialog.setCallBack(new TipDialog.CallBack() {
                @Override
                public void onClickLeftBtn() {
                    tipDialog.dismiss();
                }

                @Override
                public void onClickRightBtn() {
                    openBrowserToGuide(context, latitude_end, longitude_end, address);

                }
            });
            tipDialog.show();
        }
    }

    private static void openBrowserToGuide(Context context, double latitude_end, double longitude_end, String address) {
        // The destination is sent as latitude, longitude and address in that order, with fixed
        // options for car mode, route policy 1 and AMap coordinates.
        Uri uri = Uri.parse("http://uri.amap.com/navigation?to=" + latitude_end + "," + longitude_end
                + "," + address + "&mode=car&policy=1&src=mypage&coordinate=gaode&callnative=0");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        context.startActivity(intent);
    }

    public interface AMapLocationCallback {
        void onCallback(boolean success);
    }
}
