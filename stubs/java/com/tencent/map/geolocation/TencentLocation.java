/*
 * Stand-in for the Tencent location SDK (served as TencentLocationSdk-openplatform, but its classes
 * fail the JVM's bytecode verifier, so it cannot load under Robolectric):
 * com.tencent.map.geolocation.TencentLocation, one location fix with its address names.
 */
package com.tencent.map.geolocation;

import java.util.List;

public interface TencentLocation {

    int ERROR_OK = 0;
    int ERROR_UNKNOWN = 404;

    double getLatitude();

    double getLongitude();

    double getAltitude();

    float getAccuracy();

    String getNation();

    String getProvince();

    String getCity();

    String getDistrict();

    String getTown();

    String getVillage();

    String getStreet();

    String getStreetNo();

    List<TencentPoi> getPoiList();
}
