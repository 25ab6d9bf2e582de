/*
 * Stand-in for the Tencent location SDK (see TencentLocation): how often fixes come and how much
 * they carry (from REQUEST_LEVEL_ADMIN_AREA up, the address names).
 */
package com.tencent.map.geolocation;

public final class TencentLocationRequest {

    public static final int REQUEST_LEVEL_GEO = 0;
    public static final int REQUEST_LEVEL_ADMIN_AREA = 3;

    private long interval = 10000;
    private int requestLevel = REQUEST_LEVEL_GEO;

    private TencentLocationRequest() {
    }

    public static TencentLocationRequest create() {
        return new TencentLocationRequest();
    }

    public final TencentLocationRequest setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public final TencentLocationRequest setRequestLevel(int requestLevel) {
        this.requestLevel = requestLevel;
        return this;
    }

    public final long getInterval() {
        return interval;
    }

    public final int getRequestLevel() {
        return requestLevel;
    }
}
