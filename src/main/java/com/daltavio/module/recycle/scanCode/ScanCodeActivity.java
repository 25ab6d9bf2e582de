/*
 * A camera QR scanner screen. initData reads the launch extras and builds a ZBar scanner view.
 * onResume requests camera permission and starts the camera only when it is granted, and onPause
 * drops pending frame requests and stops the camera. handleResult sorts each decoded string by URL
 * prefix into one of four presenter requests, then asks for another frame 2000 ms later. Presenter
 * callbacks chain from there: a sweep-code reply leads to a micro-recovery submit or a timestamp
 * fetch, depending on re_type, and results either open follow-up screens or return a tableware
 * result to the caller. An EventBus Integer of 1007 closes the screen.
 */
package com.daltavio.module.recycle.scanCode;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import cn.szx.simplescanner.zbar.ZBarScannerView;

import com.daltavio.MyApplication;
import com.daltavio.R;
import com.daltavio.entity.GoodsInforamtionEntity;
import com.daltavio.entity.RecycleTablewareEntity;
import com.daltavio.entity.SweepCodeEntity;
import com.daltavio.module.base.BasePresenter;
import com.daltavio.module.base.MVPActivity;
import com.daltavio.module.booking.goodDetail.GoodDetailActivity;
import com.daltavio.module.recycle.scanCodeSuccess.ScanCodeRecycleActivity;
import com.daltavio.module.recycle.simpleRecycleCabinet.SimpleCabinetScanCodeActivity;
import com.daltavio.module.recycle.tablewareInformation.TablewareInformationActivity;
import com.daltavio.utils.UserPrefs;
import com.daltavio.utils.ToastUtils;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 二维码 扫描
 */
public class ScanCodeActivity extends MVPActivity implements ZBarScannerView.ResultHandler, ScanCodeView {
    private ZBarScannerView scanner;
    /**
     * From the type_scan_tableware extra: 2 with a non-empty scrambling selects the serial-number
     * submit, 3 selects the goods count, and any other value selects goods info. It stays 0 when
     * there are no extras.
     */
    private int scanType;
    /**
     * Posts the delayed frame request; onPause removes all its callbacks so no request fires after
     * the camera stops.
     */
    private Handler handler = new Handler();
    /**
     * The bucket URL from the launch extras, sent with the serial-number submit.
     */
    private String scrambling;
    /**
     * Set from the launch extras and replaced by each onSweepCode reply. Its rp_id and re_id feed
     * the serial-number submit, and it is forwarded to SimpleCabinetScanCodeActivity.
     */
    private SweepCodeEntity sweepCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_code;
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    // =================================初始化数据=============================================
    @Override
    protected void initData() {
        setTitleText(getString(R.string.scan));
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        if (getIntent() != null && getIntent().getExtras() != null) {
            scanType = getIntent().getExtras().getInt("type_scan_tableware");
            scrambling = getIntent().getExtras().getString("scrambling");
            sweepCode = getIntent().getExtras().getParcelable("sweepCode");
        }
        ViewGroup contentFrame = findViewById(R.id.container);
        // Built here rather than in onResume because onPause calls scanner.stopCamera() and the
        // permission grant calls scanner.startCamera(), and both need this instance.
        scanner = new ZBarScannerView(context, new ViewFinderView(context), this);
        scanner.setShouldAdjustFocusArea(true);
        contentFrame.addView(scanner);
    }

    protected RecyclePresenter newPresenter() {
        return new RecyclePresenter(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume; scanner.startCamera() is called only in the granted branch below.
        requestCameraPermission();
    }

    @Override
    public void onPause() {
        super.onPause();
        // A null token removes every pending runnable and message on this handler.
        handler.removeCallbacksAndMessages(null);
        scanner.stopCamera();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    // =================================二维码扫描=============================================

    @Override
    public void handleResult(cn.szx.simplescanner.zbar.Result result) {
        if (result != null) {
            final String scanResult = result.getContents();
            String[] split = scanResult.split("/");
            // The e.recycle prefix is tested first, and only it leads to the sweep-code request.
            if (scanResult.startsWith("http://e.recycle.example")) {//回收
                showLoading();
                ((RecyclePresenter) presenter).loadSweepCode(scanResult, "1");
            } else if (scanResult.startsWith("http://b.recycle.example") || scanResult.startsWith("http://short.example")) {
                showLoading();
                // This branch dereferences sweepCode, so a launch with type 2 and a scrambling
                // extra also needs a sweepCode extra. An empty rp_id is sent as "".
                if (scanType == 2 && !TextUtils.isEmpty(scrambling)) {//回收
                    ((RecyclePresenter) presenter).submitSerialNumber(MyApplication.getInstance().getCurrentUserId(), UserPrefs.getInstance().getLng(), UserPrefs.getInstance().getLat(), scanResult, scrambling,
                            TextUtils.isEmpty(sweepCode.getRp_id()) ? "" : sweepCode.getRp_id(), sweepCode.getRe_id());
                } else if (scanType == 3) {//商品信息
                    ((RecyclePresenter) presenter).loadGoodsCount(split[split.length - 1]);
                } else {
                    ((RecyclePresenter) presenter).loadGoodsInfo(split[split.length - 1]);
                }
            } else {
                // Unrecognised codes only show a toast, and scanning continues through the delayed
                // frame below.
                ToastUtils.showToast(getString(R.string.please_scan_daltavio_code));
            }
        }
        // request the next frame after a short pause
        handler.postDelayed(new Runnable() {
            // Posted whatever the outcome, including a null result, so scanning resumes 2000 ms
            // after every decode.
            @Override
            public void run() {
                scanner.getOneMoreFrame();
            }
        }, 2000);
    }

    // =================================成功回调=============================================

    @Override
    public void onRecycleTimeStamp(String timeStamp) {
        hideLoading();
        Bundle bundle = new Bundle();
        bundle.putString("timeStamp", timeStamp);
        // The screen finishes after opening the recycle page, so back navigation skips the
        // scanner.
        openActivity(bundle, ScanCodeRecycleActivity.class);
        finish();
    }

    @Override
    public void onGoodsInfo(GoodsInforamtionEntity entity) {
        hideLoading();
        // A null entity opens nothing, but the scanner still finishes.
        if (entity != null) {
            Bundle bundle = new Bundle();
            bundle.putString("iamgeUrl", entity.getPicture());
            openActivity(bundle, TablewareInformationActivity.class);
        }
        finish();
    }

    @Override
    public void onGoodsDetailId(int goodsId) {
        // Unlike the other success paths, this one leaves the scanner open beneath the goods
        // detail page.
        hideLoading();
        Bundle bundle = new Bundle();
        bundle.putString("goods_id", String.valueOf(goodsId));
        openActivity(bundle, GoodDetailActivity.class);
    }

    @Override
    public void onSweepCode(SweepCodeEntity entity, String url) {
        // Stored so that onCabinetScan can forward the latest reply.
        sweepCode = entity;
        // re_type 1 submits the micro recovery, using the scanned url as the bucket URL; 2 fetches
        // a timestamp using the url's last path segment; any other value issues no request.
        if (entity.getRe_type() == 1) {
            String lnt = UserPrefs.getInstance().getLng();
            String lat = UserPrefs.getInstance().getLat();
            ((RecyclePresenter) presenter).submitSweepMicro(MyApplication.getInstance().getCurrentUserId(), lnt, lat, url, TextUtils.isEmpty(entity.getRp_id()) ? "" : entity.getRp_id(),
                    entity.getRe_id());
        } else if (entity.getRe_type() == 2) {
            String[] split = url.split("/");
            ((RecyclePresenter) presenter).loadTimeStamp(MyApplication.getInstance().getCurrentUserId(), split[split.length - 1]);
        }
    }

    @Override
    public void onCabinetScan(int returnNumber, String scrambling) {
        // The next screen opens only when the count is exactly 1 and a sweep code is held;
        // otherwise nothing happens.
        if (returnNumber == 1 && sweepCode != null) {
            Bundle bundle = new Bundle();
            bundle.putString("scrambling", scrambling);
            bundle.putParcelable("sweepCode", sweepCode);
            openActivity(bundle, SimpleCabinetScanCodeActivity.class);
        }
    }

    @Override
    public void onTablewareResult(RecycleTablewareEntity entity) {
        // A null entity leaves this screen open; otherwise the entity is returned under the
        // tableware key.
        if (entity != null) {
            Intent intent = new Intent();
            intent.putExtra("tableware", entity);
            finishWithResult(intent);
        }
    }

    // =================================权限回调=============================================

    private void requestCameraPermission() {

        // requestEach emits one Permission per requested permission, here only CAMERA, and runs
        // again on every resume.
        new RxPermissions(this)
                .requestEach(Manifest.permission.CAMERA)
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handlePermission((Permission) o);
                    }


                    public void handlePermission(Permission permission) throws Exception {
                        if (permission.granted) {
                            // `permission.name` is granted !
                            scanner.startCamera();
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // Denied permission without ask never again
                            ToastUtils.showToast(R.string.you_deny_camera_permission);
                            Log.e("ScanCodeActivity", permission.name + " is denied. More info should be provided.");
                        } else {
                            // Denied permission with ask never again
                            // Need to go to the settings
                            ToastUtils.showToast(R.string.you_deny_camera_permission);
                            Log.e("ScanCodeActivity", permission.name + " is denied.");
                        }
                    }
                });
    }

    //======================================事件======================================

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(Integer integer) {
        // The Integer is unboxed for the comparison, and only 1007 closes the screen.
        if (integer == 1007) {
            finish();
        }
    }

}
