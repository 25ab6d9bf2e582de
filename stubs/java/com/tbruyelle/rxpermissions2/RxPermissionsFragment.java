/*
 * Stand-in for RxPermissions 2 (not served): com.tbruyelle.rxpermissions2.RxPermissionsFragment, the
 * headless support fragment that asks for permissions (through its activity, i.e.
 * ActivityCompat.requestPermissions) and receives onRequestPermissionsResult.
 */
package com.tbruyelle.rxpermissions2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.subjects.PublishSubject;

public class RxPermissionsFragment extends Fragment {

    private static final int PERMISSIONS_REQUEST_CODE = 42;

    private final Map<String, PublishSubject<Permission>> mSubjects = new HashMap<>();
    private final List<String> mPending = new ArrayList<>();

    public RxPermissionsFragment() {
        setRetainInstance(true);
    }

    /**
     * The library asks at once, which fails on a fragment not yet attached; this stub queues the
     * permissions until onAttach.
     */
    void requestPermissions(String[] permissions) {
        if (isAdded()) {
            requestPermissions(permissions, PERMISSIONS_REQUEST_CODE);
        } else {
            for (String permission : permissions) mPending.add(permission);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (!mPending.isEmpty()) {
            String[] permissions = mPending.toArray(new String[0]);
            mPending.clear();
            requestPermissions(permissions, PERMISSIONS_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != PERMISSIONS_REQUEST_CODE) return;
        for (int i = 0; i < permissions.length; i++) {
            PublishSubject<Permission> subject = mSubjects.remove(permissions[i]);
            // A permission with no waiting subject is skipped here, while the library logs an
            // error and stops at it.
            if (subject == null) continue;
            boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
            subject.onNext(new Permission(permissions[i], granted, shouldShowRequestPermissionRationale(permissions[i])));
            subject.onComplete();
        }
    }

    PublishSubject<Permission> getSubjectByPermission(String permission) {
        return mSubjects.get(permission);
    }

    void setSubjectForPermission(String permission, PublishSubject<Permission> subject) {
        mSubjects.put(permission, subject);
    }
}
