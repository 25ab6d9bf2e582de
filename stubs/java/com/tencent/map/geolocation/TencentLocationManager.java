/*
 * Stand-in for the Tencent location SDK (see TencentLocation): com.tencent.map.geolocation.
 * TencentLocationManager. A fix is Android's LocationManager last known location (the newest of
 * the GPS and network providers), so a run or a test sets one there. Like the SDK, which asks
 * Tencent's servers, it names the place (nation, province, city, district, street) through
 * Tencent's geocoder web service, at the host the app's string setting tencent_map_api_host names.
 * The first fix comes at once, then one every interval while the listener stays registered; with
 * no last known location the listener gets ERROR_UNKNOWN.
 */
package com.tencent.map.geolocation;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TencentLocationManager {

    private static TencentLocationManager instance;

    private Context context;
    private final Map<TencentLocationListener, Runnable> updates = new HashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private TencentLocationManager() {
    }

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null || instance.handler.getLooper() != Looper.getMainLooper()) {
            instance = new TencentLocationManager();
        }
        instance.context = context.getApplicationContext();
        return instance;
    }

    public final int requestLocationUpdates(final TencentLocationRequest request, final TencentLocationListener listener) {
        removeUpdates(listener);
        final Context appContext = context;
        Runnable update = new Runnable() {
            @Override
            public void run() {
                final Runnable self = this;
                final Location last = lastKnownLocation(appContext);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        final Fix fix = new Fix(last);
                        if (last != null && request.getRequestLevel() >= TencentLocationRequest.REQUEST_LEVEL_ADMIN_AREA) {
                            fix.nameFrom(appContext);
                        }
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (updates.get(listener) != self) {
                                    return;
                                }
                                if (last == null) {
                                    listener.onLocationChanged(fix, TencentLocation.ERROR_UNKNOWN, "no location available");
                                } else {
                                    listener.onLocationChanged(fix, TencentLocation.ERROR_OK, "OK");
                                }
                                handler.postDelayed(self, request.getInterval());
                            }
                        });
                    }
                }).start();
            }
        };
        updates.put(listener, update);
        handler.post(update);
        // Always returns 0 here, whatever the request or the app's permissions, while the Tencent
        // SDK returns a nonzero code when it cannot start updates.
        return 0;
    }

    public final void removeUpdates(TencentLocationListener listener) {
        Runnable update = updates.remove(listener);
        if (update != null) {
            handler.removeCallbacks(update);
        }
    }

    private static Location lastKnownLocation(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            try {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            } catch (RuntimeException e) {
                // No permission or no such provider: this provider gives nothing.
            }
        }
        return best;
    }

    /** One fix; names the geocoder does not give stay empty, as the SDK's do. */
    private static final class Fix implements TencentLocation {
        private final double latitude;
        private final double longitude;
        private final double altitude;
        private final float accuracy;
        private String nation = "";
        private String province = "";
        private String city = "";
        private String district = "";
        private String street = "";
        private String streetNo = "";

        Fix(Location location) {
            latitude = location == null ? 0 : location.getLatitude();
            longitude = location == null ? 0 : location.getLongitude();
            altitude = location == null ? 0 : location.getAltitude();
            accuracy = location == null ? 0 : location.getAccuracy();
        }

        /** Reverse geocoding at the geocoder host; on any failure the names stay empty. */
        void nameFrom(Context context) {
            int id = context.getResources().getIdentifier("tencent_map_api_host", "string", context.getPackageName());
            if (id == 0) {
                return;
            }
            try {
                URL url = new URL(context.getString(id) + "ws/geocoder/v1/?location=" + latitude + "," + longitude);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(5000);
                InputStream in = connection.getInputStream();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                in.close();
                JSONObject answer = new JSONObject(out.toString("UTF-8"));
                if (answer.optInt("status", -1) != 0) {
                    return;
                }
                JSONObject names = answer.getJSONObject("result").getJSONObject("address_component");
                nation = names.optString("nation");
                province = names.optString("province");
                city = names.optString("city");
                district = names.optString("district");
                street = names.optString("street");
                streetNo = names.optString("street_number");
            } catch (Exception e) {
                // Unnamed fix.
            }
        }

        @Override
        public double getLatitude() {
            return latitude;
        }

        @Override
        public double getLongitude() {
            return longitude;
        }

        @Override
        public double getAltitude() {
            return altitude;
        }

        @Override
        public float getAccuracy() {
            return accuracy;
        }

        @Override
        public String getNation() {
            return nation;
        }

        @Override
        public String getProvince() {
            return province;
        }

        @Override
        public String getCity() {
            return city;
        }

        @Override
        public String getDistrict() {
            return district;
        }

        @Override
        public String getTown() {
            return "";
        }

        @Override
        public String getVillage() {
            return "";
        }

        @Override
        public String getStreet() {
            return street;
        }

        @Override
        public String getStreetNo() {
            return streetNo;
        }

        @Override
        public List<TencentPoi> getPoiList() {
            return new ArrayList<>();
        }
    }
}
