/*
 * Stand-in for RxPermissions 2 (not served): com.tbruyelle.rxpermissions2.RxPermissions. On subscribe it
 * answers permissions already granted at once and asks for the others through a headless support
 * fragment, emitting the user's answers when they arrive.
 */
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;

public class RxPermissions {

    static final String TAG = "RxPermissions";

    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    /** One Boolean: true when every permission is granted. */
    public Observable<Boolean> request(final String... permissions) {
        return requestEach(permissions).buffer(permissions.length).map(new Function<List<Permission>, Boolean>() {
            @Override
            public Boolean apply(List<Permission> answers) {
                for (Permission p : answers) {
                    if (!p.granted) return false;
                }
                return !answers.isEmpty();
            }
        });
    }

    /** One Permission per permission asked. */
    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.defer(new Callable<ObservableSource<Permission>>() {
            @Override
            public ObservableSource<Permission> call() {
                return requestImplementation(permissions);
            }
        });
    }

    /** One Permission for all those asked: granted when each is, with a rationale when any denial has one. */
    public Observable<Permission> requestEachCombined(final String... permissions) {
        return requestEach(permissions).buffer(permissions.length).map(new Function<List<Permission>, Permission>() {
            @Override
            public Permission apply(List<Permission> answers) {
                StringBuilder names = new StringBuilder();
                boolean granted = true;
                boolean rationale = false;
                for (Permission p : answers) {
                    if (names.length() > 0) names.append(", ");
                    names.append(p.name);
                    granted &= p.granted;
                    rationale |= !p.granted && p.shouldShowRequestPermissionRationale;
                }
                return new Permission(names.toString(), granted, rationale);
            }
        });
    }

    private boolean isGranted(String permission) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private Observable<Permission> requestImplementation(String... permissions) {
        List<Observable<Permission>> list = new ArrayList<>(permissions.length);
        List<String> unrequested = new ArrayList<>();
        RxPermissionsFragment fragment = null;
        for (String permission : permissions) {
            // Unlike the library, a permission revoked by policy is not answered at once as
            // denied; it is asked for like any other.
            if (isGranted(permission)) {
                list.add(Observable.just(new Permission(permission, true, false)));
                continue;
            }
            if (fragment == null) fragment = getFragment();
            PublishSubject<Permission> subject = fragment.getSubjectByPermission(permission);
            if (subject == null) {
                unrequested.add(permission);
                subject = PublishSubject.create();
                fragment.setSubjectForPermission(permission, subject);
            }
            list.add(subject);
        }
        if (!unrequested.isEmpty()) {
            fragment.requestPermissions(unrequested.toArray(new String[0]));
        }
        return Observable.concat(Observable.fromIterable(list));
    }

    private RxPermissionsFragment getFragment() {
        FragmentManager fm = activity.getSupportFragmentManager();
        RxPermissionsFragment fragment = (RxPermissionsFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            try {
                fm.beginTransaction().add(fragment, TAG).commitNow();
            } catch (IllegalStateException e) {
                // Asked from inside a fragment transaction (e.g. a fragment's onResume): the fragment
                // is added right after it and asks once attached.
                fm.beginTransaction().add(fragment, TAG).commit();
            }
        }
        return fragment;
    }
}
