/*
 * Stores user fields, location strings, an area id, a token and a long download id in the private
 * "user_file" preferences. getInstance builds one shared copy from the application context with
 * double-checked locking. Every setter writes through the Editor kept from construction and
 * commits at once, and each string getter returns "" when its key is absent.
 */
package com.daltavio.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.daltavio.MyApplication;

public class UserPrefs {

    /**
     * volatile lets another thread that sees a non-null instance also see it fully constructed.
     */
    private static volatile UserPrefs instance;

    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    public UserPrefs(Context context) {
        preferences = context.getSharedPreferences("user_file",
                Context.MODE_PRIVATE);
        // One Editor serves every setter, and each commit writes that setter's change before it
        // returns, so nothing waits for a later call.
        editor = preferences.edit();
    }

    public static UserPrefs getInstance() {
        if (instance == null) {
            synchronized (UserPrefs.class) {
                if (instance == null) {
                    instance = new UserPrefs(MyApplication.getInstance());
                }
            }
        }
        return instance;
    }


    public void setUserId(String value) {
        editor.putString("userId", value);
        // commit writes to disk synchronously, blocking the calling thread, and its boolean result
        // is not checked.
        editor.commit();
    }

    public String getUserId() {
        return preferences.getString("userId", "");
    }

    public void setUsername(String value) {
        editor.putString("username", value);
        editor.commit();
    }

    public String getUsername() {
        return preferences.getString("username", "");
    }

    public void setUseravatar(String value) {
        editor.putString("useravatar", value);
        editor.commit();
    }

    public String getUseravatar() {
        return preferences.getString("useravatar", "");
    }

    public void setPhone(String value) {
        editor.putString("phone", value);
        editor.commit();
    }

    public String getPhone() {
        return preferences.getString("phone", "");
    }

    public void setLat(String value) {
        editor.putString("lat", value);
        editor.commit();
    }

    public void setLng(String value) {
        editor.putString("lng", value);
        editor.commit();
    }

    public String getLat() {
        return preferences.getString("lat", "");
    }

    public String getLng() {
        return preferences.getString("lng", "");
    }

    public void setLocation(String value) {
        editor.putString("location", value);
        editor.commit();
    }


    public String getLocation() {
        return preferences.getString("location", "");
    }

    public void setAreaId(String value) {
        editor.putString("areaId", value);
        editor.commit();
    }

    public String getAreaId() {
        return preferences.getString("areaId", "");
    }

    public void setToken(String value) {
        editor.putString("token", value);
        editor.commit();
    }

    public String getToken() {
        return preferences.getString("token", "");
    }

    /**
     * 设置新版本apk下载任务的id
     */
    public void setDownloadId(Context context, long downloadId) {
        // Kept under the key "app_version", which getDownloadId reads back.
        editor.putLong("app_version", downloadId);
        editor.commit();
    }

    /**
     * 获取新版本apk下载任务的id
     */
    public long getDownloadId(Context context) {
        // Returns -1 when no download id has been stored yet.
        return preferences.getLong("app_version", -1);
    }
}
