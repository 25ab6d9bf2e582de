/*
 * Keeps one shared helper that receives Tencent location updates and caches the latest fix and
 * address parts for the getters. startLocation registers it with a new request and listener. Each
 * update then either refreshes every cached field and reports true, or stores the error code and
 * reason and reports false, until stopLocation unregisters it. Static methods open a map app or a
 * web route plan.
 */
package com.daltavio.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.daltavio.R;
import com.daltavio.dialog.TipDialog;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.map.geolocation.TencentPoi;

import java.util.List;

public class LocationHelper implements TencentLocationListener {

    private TencentLocationRequest request = null;
    private TencentLocationManager manager = null;
    private double latitude = -1;//纬度
    private double longitude = -1;//经度
    private double altitude = -1;//海拔
    private float accuracy;
    private String nation;//国家
    private String province;//省
    private String city;//城市
    private String district;//区/县
    private String town;//乡镇/街道
    private String village;//村
    private String street;//街道
    private String streetNo;//街道门牌号
    private String errorInfo;//如果错误，描述错误信息
    private int errorCode;//如果错误，返回错误代码
    private List<TencentPoi> poiList;//周边POI列表
    private LocationCallback callback;
    /**
     * Earth's equatorial radius in kilometres; calculateDistance multiplies by it before
     * converting to metres.
     */
    private static double earthRadius = 6378.137;
    private static LocationHelper instance;


    /**
     * Built on first call and reused, so every caller shares the cached fields and the one
     * callback slot.
     */
    public static LocationHelper getInstance() {
        if (instance == null) {
            instance = new LocationHelper();
        }
        return instance;
    }


    /**
     * @param context  上下文
     * @param listener 定位回调接口
     */
    public void startLocation(Context context, LocationCallback listener) {
        Logger.logError("start TencentLocation");
        // A later call replaces this, so only the most recent listener hears results.
        callback = listener;
        //创建定位请求对象
        request = TencentLocationRequest.create();
        //设置定位周期(位置改变周期)
        request.setInterval(12000);
        // 设置定位信息丰富度
        request.setRequestLevel(4);
        //创建定位管理者
        manager = TencentLocationManager.getInstance(context);
        //请求定位
        manager.requestLocationUpdates(request, this);
    }

    public void stopLocation() {
        if (manager != null) {
            // Removing updates first stops further onLocationChanged calls, and the null checks
            // make a repeated stopLocation harmless.
            manager.removeUpdates(this);
            manager = null;
        }
        if (request != null) {
            request = null;
        }
    }


    @Override
    public void onLocationChanged(TencentLocation location, int error, String reason) {
        //定位状态
        if (error == TencentLocation.ERROR_OK) {
            Logger.logError("TencentLocation Success");
            latitude = location.getLatitude();//纬度
            longitude = location.getLongitude();//经度
            altitude = location.getAltitude();//海拔
            accuracy = location.getAccuracy();
            nation = location.getNation();//国家
            province = location.getProvince();//省
            city = location.getCity();//城市
            district = location.getDistrict();//区/县
            town = location.getTown();//乡镇/街道
            village = location.getVillage();//村
            street = location.getStreet();//街道
            streetNo = location.getStreetNo();//街道门牌号
            poiList = location.getPoiList();//周边POI列表
            if (callback != null) {
                callback.onResult(true);
            }
        } else {
            if (callback != null) {
                callback.onResult(false);
            }
            // The last good fix stays cached, and these two fields are set only after the callback
            // has returned.
            this.errorCode = error;
            this.errorInfo = reason;
            Logger.logError("TencentLocation failed: errorcode= " + error + "errorInfo= " + reason);
        }


    }

    @Override
    public void onStatusUpdate(String provider, int status, String reason) {
    }


    /**
     * Asks any app that handles geo: URIs to show the destination, labelled with the encoded name;
     * the start coordinates serve only the web fallback. When no app handles it, startActivity
     * throws and a dialog offers that browser route plan instead.
     */
    public static void navigate(final Context context, final double startLat, final double startLng, final double endLat, final double endLng, final String name) {
        try {
            Uri uri = Uri.parse("geo:" + endLat + "," + endLng + "?q=" + Uri.encode(name));
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            final TipDialog dialog = new TipDialog(context, context.getString(R.string.have_none_navigation_software), context.getString(R.string.cancel), context.getString(R.string.open_immediately));
            dialog.setListener(new TipDialog.TipDialogListener() {

                @Override
                public void onCancel() {
                    dialog.dismiss();
                }

                @Override
                public void onConfirm() {
                    openWebRouteMap(context, startLat, startLng, endLat, endLng, name);
                }
            });
            dialog.show();
        }
    }

    /**
     * 使用浏览器打开导航地图
     *
     * @param context
     * @param startLat 起始纬度
     * @param startLng 起始经度
     * @param endLat   目的地纬度
     * @param endLng   目的地经度
     * @param name     目的地名称
     */
    private static void openWebRouteMap(Context context, double startLat, double startLng, double endLat, double endLng, String name) {
        // Coordinates are joined as latitude,longitude in Java's default double text, so start
        // 39.9, 116.4 gives fromcoord=39.9,116.4, while the destination name is URL-encoded.
        Uri uri = Uri.parse("https://apis.map.qq.com/uri/v1/routeplan?type=bus&from=我的位置" + "&fromcoord=" + startLat + "," + startLng + "&to=" + Uri.encode(name) + "&tocoord=" + endLat + "," + endLng +
                "&policy=1&referer=YOUR_TENCENT_MAP_KEY");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        context.startActivity(intent);
    }


    /**
     * 计算两个地址的距离（米）
     */
    public double calculateDistance(double lat1, double lng1, double lat2, double lng2) {
        double radLat1 = toRadians(lat1);
        double radLat2 = toRadians(lat2);
        double radLng1 = toRadians(lng1);
        double radLng2 = toRadians(lng2);
        double sinLat = Math.sin((radLat1 - radLat2) / 2);
        double sinLng = Math.sin((radLng1 - radLng2) / 2);
        double a = Math.pow(sinLat, 2) + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(sinLng, 2);
        double c = 2 * Math.asin(Math.sqrt(a));
        double distance = c * earthRadius;
        distance = Math.round(distance * 10000) / 10000.0;
        return distance * 1000;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCity() {
        return city;
    }

    /**
     * String concatenation turns each null part into the text null, so before any successful fix
     * the result is that word seven times.
     */
    public String getFullAddress() {
        return province + city + district + town + village + street + streetNo;
    }

    private static double toRadians(double d) {
        return d * Math.PI / 180d;
    }

    /**
     * 定位的回调接口，共有参数：定位成功或失败的状态
     */
    public interface LocationCallback {
        void onResult(boolean isSuccess);//定位成功或失败的状态
    }

}
