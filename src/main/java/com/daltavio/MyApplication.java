/*
 * Keeps a process-wide reference to the application and sets up crash reporting first in onCreate.
 * It then starts the chat client's initialization on a low-priority background thread, so onCreate
 * returns without waiting for it. It also holds the current user id, loading it from stored
 * preferences on first read.
 */
package com.daltavio;

import android.app.Application;
import android.content.Context;

import com.daltavio.utils.AppInfoUtils;
import com.daltavio.utils.UserPrefs;
import com.tencent.bugly.crashreport.CrashReport;

import io.rong.imkit.RongIM;

public class MyApplication extends Application {

    /**
     * The string "userId" marks a value not yet loaded. getCurrentUserId() replaces it from preferences
     * on first use.
     */
    private String userId = "userId";
    /**
     * Written on the main thread in onCreate and read by the init thread started there; null until
     * onCreate runs.
     */
    private static volatile MyApplication instance;
    private boolean crashReportEnabled = true;
    private String token = "";

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        initCrashReport();
        new Thread() {
            @Override
            public void run() {
                super.run();
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                RongIM.init(instance);
            }
        }.start();

    }

    public static MyApplication getInstance() {
        return instance;

    }

    public String getCurrentUserId() {
        // Setting the id back to "userId" through setUserId makes the next call reload it from
        // preferences.
        if (userId.equals("userId")) {
            userId = UserPrefs.getInstance().getUserId();
        }
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    private void initCrashReport() {
        Context context = getApplicationContext();
        String packageName = context.getPackageName();
        String processName = AppInfoUtils.readProcessName(android.os.Process.myPid());

        // 只在主进程上报
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        // A null process name counts as the main process, so reports are still uploaded when the
        // name cannot be read.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false, strategy);
    }
}
