/*
 * Stand-in for the Tencent location SDK (see TencentLocation): a point of interest near a fix. The
 * stand-in reports none.
 */
package com.tencent.map.geolocation;

public interface TencentPoi {
}
