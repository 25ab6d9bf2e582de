/*
 * Lets the user pick a pickup point on a Tencent map, fill in address details and a phone number,
 * and submit a recycle call. The map's center is the chosen point: on start, and when the
 * current-address button is pressed, LocationHelper locates the device and onResult centers the
 * map there. Each finished camera move copies the center into latitude and longitude and moves the
 * marker and circle. Unless shouldRequestPoi was cleared, it also asks the presenter to geocode
 * the point on a worker thread, and onLocationResolved then fills the address label and poiList.
 * Addresses picked from the history screen (1001) or the address chooser (1002) recenter the map
 * without a new geocode.
 */
package com.daltavio.module.recycle.callRecycle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltavio.MyApplication;
import com.daltavio.R;
import com.daltavio.dialog.TipDialog;
import com.daltavio.entity.TencentPoiItemEntity;
import com.daltavio.module.base.BasePresenter;
import com.daltavio.module.base.MVPActivity;
import com.daltavio.module.recycle.callRecycleHistory.CallRecycleHistoryActivity;
import com.daltavio.module.recycle.callRecycleSite.CallRecycleSiteActivity;
import com.daltavio.module.recycle.chooseAddress.ChooseAddressActivity;
import com.daltavio.module.recycle.myCall.MyCallActivity;
import com.daltavio.utils.CommonUtils;
import com.daltavio.utils.LocationHelper;
import com.daltavio.utils.ToastUtils;
import com.daltavio.utils.UserPrefs;
import com.daltavio.utils.WebViewActivity;
import com.daltavio.widget.MapContainer;
import com.daltavio.widget.MyScrollView;
import com.tencent.mapsdk.raster.model.BitmapDescriptorFactory;
import com.tencent.mapsdk.raster.model.CameraPosition;
import com.tencent.mapsdk.raster.model.Circle;
import com.tencent.mapsdk.raster.model.CircleOptions;
import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.mapsdk.raster.model.Marker;
import com.tencent.mapsdk.raster.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.map.MapView;
import com.tencent.tencentmap.mapsdk.map.TencentMap;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts both as the presenter's view and as LocationHelper's callback for location fixes.
 */
public class CallRecycleActivity extends MVPActivity implements CallRecycleView, LocationHelper.LocationCallback {
    @BindView(R.id.myScrollView)
    MyScrollView mMyScrollView;
    @BindView(R.id.map_container)
    MapContainer mMapContainer;
    @BindView(R.id.call_recycle_mapView)
    MapView mapView;
    @BindView(R.id.tv_current_address)
    TextView tvCurrentAddress;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_call_introduce)
    TextView tvCallIntroduce;
    @BindView(R.id.tv_call_record)
    TextView tvCallRecord;
    @BindView(R.id.tv_cover_area)
    TextView tvCoverArea;
    @BindView(R.id.tv_recycle_history)
    TextView tvRecycleHistory;

    private TencentMap tencentMap;
    private Marker centerMarker;
    private Circle centerCircle;
    /**
     * Map center in degrees; it is sent on submit and passed to the address chooser. Both values
     * stay 0.0 until a stored position, a location fix or a camera move fills them.
     */
    private double latitude, longitude;

    /* 地图相机位置变化结束后是否搜索附近地址。从选择地址或回收记录跳转到确定的位置时不再搜索，其他情况都进行搜索*/
    private boolean shouldRequestPoi = true;
    /**
     * Nearby places from the latest geocode. The list is created as an ArrayList in initView,
     * which the cast in onViewClicked relies on, and onLocationResolved refills it in place.
     */
    private List<TencentPoiItemEntity.ResultEntity.PoisEntity> poiList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_call_recycle;
    }

    @Override
    protected BasePresenter createPresenter() {
        return createCallRecyclePresenter();
    }

    /**
     * The presenter must be a CallRecyclePresenter, since click handling and the camera listener
     * cast presenter to that type.
     */
    protected CallRecyclePresenter createCallRecyclePresenter() {
        return new CallRecyclePresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on super.onCreate having already bound mapView; the map view must receive
        // onCreate with the saved state before it is used.
        mapView.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        setTitleText(getString(R.string.call_recycle));

        mMapContainer.setScrollView(mMyScrollView);
        // Before the recycle tab has stored a location both are empty; the fix fills them in.
        if (!TextUtils.isEmpty(UserPrefs.getInstance().getLat()) && !TextUtils.isEmpty(UserPrefs.getInstance().getLng())) {
            // Double.valueOf throws NumberFormatException if a stored value is non-empty but not a
            // number.
            latitude = Double.valueOf(UserPrefs.getInstance().getLat());
            longitude = Double.valueOf(UserPrefs.getInstance().getLng());
        }
        // The map is fetched once and kept in tencentMap for every later call.
        if (tencentMap == null) {
            tencentMap = mapView.getMap();
        }
        // Locating starts before the marker and circle are added; the camera listener null-checks
        // both.
        moveToCurrentLocation();
        centerMarker = tencentMap.addMarker(new MarkerOptions()
                .icon(BitmapDescriptorFactory.defaultMarker())
                .draggable(true));
        // The circle has a radius of 25 and is drawn around the center point; it moves with the
        // marker on every camera change.
        centerCircle = tencentMap.addCircle(new CircleOptions()
                .radius(25)
                .fillColor(getResources().getColor(R.color.green_position_transparent))
                .strokeColor(getResources().getColor(R.color.gray_7A7A7A))
                .strokeWidth(1));

        poiList = new ArrayList<>();
    }

    private void moveToCurrentLocation() {
        // Zooms to level 19 first, then starts a location request. Its answer arrives in onResult,
        // which recenters the map and stops locating.
        tencentMap.setZoom(19);
        LocationHelper.getInstance().startLocation(context, this);
    }

    @Override
    protected void initListener() {
        // onCameraChange keeps the marker and circle on the center while the map moves;
        // onCameraChangeFinish also records the position and may geocode it.
        tencentMap.setOnMapCameraChangeListener(new TencentMap.OnMapCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                LatLng latLng = new LatLng(cameraPosition.getTarget().getLatitude(),
                        cameraPosition.getTarget().getLongitude());
                if (centerMarker != null) {
                    centerMarker.setPosition(latLng);
                }
                if (centerCircle != null) {
                    centerCircle.setCenter(latLng);
                }
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // 地图位置移动之后重新请求数据
                latitude = cameraPosition.getTarget().getLatitude();
                longitude = cameraPosition.getTarget().getLongitude();
                LatLng latLng = new LatLng(cameraPosition.getTarget().getLatitude(),
                        cameraPosition.getTarget().getLongitude());
                if (centerMarker != null) {
                    centerMarker.setPosition(latLng);
                    centerMarker.setSnippet(getString(R.string.my_location));
                    if (!centerMarker.isInfoWindowShown()) centerMarker.showInfoWindow();
                }
                if (centerCircle != null) {
                    centerCircle.setCenter(latLng);
                }

                // The flag skips exactly one geocode: it is cleared just before a result-driven
                // setCenter and set back to true right after this check, so the next user move
                // geocodes again. For example, picking an address clears it, the resulting camera
                // move ends here without a request, and the flag returns to true.
                if (shouldRequestPoi) {
                    // geocode is called on a new thread rather than the main thread, and it reads
                    // the latitude and longitude fields at the moment that thread runs.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            ((CallRecyclePresenter) presenter).geocode(latitude, longitude);
                        }
                    }).start();
                }
                shouldRequestPoi = true;
            }
        });
    }

    @OnClick({R.id.tv_current_address, R.id.fl_choose_address, R.id.tv_call_recycle, R.id.tv_call_introduce,
            R.id.tv_call_record, R.id.tv_cover_area, R.id.tv_recycle_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_current_address:
                moveToCurrentLocation();
                break;
            case R.id.fl_choose_address:
                // Passes the current center and, if any have been found, the nearby places; the
                // chooser answers with request code 1002.
                Bundle bundle = new Bundle();
                bundle.putDouble("lat", latitude);
                bundle.putDouble("lng", longitude);
                if (poiList != null && poiList.size() > 0) {
                    // The raw cast holds because poiList was created as an ArrayList in initView.
                    bundle.putParcelableArrayList("poiList", (ArrayList) poiList);
                }
                openActivityForResult(bundle, 1002, ChooseAddressActivity.class);
                break;
            case R.id.tv_call_recycle:
                // Inputs are trimmed, so entries made only of whitespace count as empty. The
                // checks run in order (address, then phone presence, then phone format) and stop
                // at the first failure with a toast.
                String address = etAddress.getText().toString().trim();
                String phone = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(address)) {
                    ToastUtils.showToast(getString(R.string.please_input_address_detail));
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showToast(getString(R.string.please_input_phone_number));
                    return;
                } else if (!CommonUtils.isPhoneNumber(phone)) {
                    ToastUtils.showToast(getString(R.string.please_input_correct_phone_number));
                    return;
                }
                // The loading indicator is shown just before the request. Longitude comes before
                // latitude in the presenter's arguments, and each is turned into text by
                // concatenation, so 116.397 becomes "116.397".
                showLoading();
                ((CallRecyclePresenter) presenter).submitRecycle(MyApplication.getInstance().getCurrentUserId(), "" + longitude,
                        "" + latitude, address, phone, tvAddress.getText().toString());
                break;
            // The presenter loads the introduction link and answers through showIntroduce.
            case R.id.tv_call_introduce:
                ((CallRecyclePresenter) presenter).loadIntroduce(MyApplication.getInstance().getCurrentUserId());
                break;
            case R.id.tv_call_record:
                openActivity(null, MyCallActivity.class);
                break;
            case R.id.tv_cover_area:
                openActivity(null, CallRecycleSiteActivity.class);
                break;
            case R.id.tv_recycle_history:
                // History answers with request code 1001 and may restore the address, details,
                // phone and position.
                openActivityForResult(null, 1001, CallRecycleHistoryActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(String msg) {
        // After the base handling, any success message opens the success screen; its text is not
        // checked.
        super.onSuccess(msg);
        openActivity(null, CallRecycleSuccessActivity.class);
    }

    @Override
    public void showIntroduce(String introduce) {
        if (!TextUtils.isEmpty(introduce)) {
            WebViewActivity.start(context, getString(R.string.call_recycle_explain),
                    "http://" + introduce, null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are dropped before the request code is looked at.
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case 1001:
                if (data != null) {
                    tvAddress.setText(data.getStringExtra("address"));
                    etAddress.setText(data.getStringExtra("addressDetail"));
                    etPhone.setText(data.getStringExtra("phone"));
                    // History uses the keys lat and lnt, and a missing key yields 0.0. If either
                    // coordinate is exactly 0.0, the point counts as lost: the fields keep 0.0 and
                    // the dialog offers to relocate.
                    latitude = data.getDoubleExtra("lat", 0.0);
                    longitude = data.getDoubleExtra("lnt", 0.0);
                    if (latitude != 0.0 && longitude != 0.0) {
                        // Cleared so the camera move caused by setCenter does not replace the
                        // restored address with a geocoded one.
                        shouldRequestPoi = false;
                        tencentMap.setCenter(new LatLng(latitude, longitude));
                    } else {
                        new TipDialog(this.context, getString(R.string.recycle_point_has_been_lost),
                                getString(R.string.cancel), getString(R.string.confirm))
                                .setListener(new TipDialog.TipDialogListener() {
                                    @Override
                                    public void onConfirm() {
                                        moveToCurrentLocation();
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                }).setTouchOutsideCancelable(false).show();
                    }
                }
                break;
            case 1002:
                if (data != null) {
                    latitude = data.getDoubleExtra("lat", 0.0);
                    longitude = data.getDoubleExtra("lng", 0.0);
                    tvAddress.setText(data.getStringExtra("address"));
                    // No zero check is made here: whatever coordinates come back, defaulting to
                    // 0.0, become the new center without a geocode.
                    shouldRequestPoi = false;
                    tencentMap.setCenter(new LatLng(latitude, longitude));
                }
                break;
            default:
                break;
        }
    }

    /**
     * This and the next three lifecycle methods forward each step to the map view, guarded in case
     * mapView is null.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    /**
     * Only a successful fix is handled; on failure, locating is not stopped here and the map stays
     * where it is. On success, geocoding is re-enabled so the resulting camera move looks up
     * nearby places, LocationHelper's full address is shown in the meantime, and locating stops
     * after this first fix.
     */
    @Override
    public void onResult(boolean success) {
        if (success) {
            shouldRequestPoi = true;
            latitude = LocationHelper.getInstance().getLatitude();
            longitude = LocationHelper.getInstance().getLongitude();
            tvAddress.setText(LocationHelper.getInstance().getFullAddress());
            LatLng dest = new LatLng(latitude, longitude);
            tencentMap.setCenter(dest);
            LocationHelper.getInstance().stopLocation();
        }
    }

    @Override
    public void onLocationResolved(TencentPoiItemEntity entity) {
        // Only status 0 is handled as a result. The label then shows the first place's address
        // followed by its title, poiList is replaced in place, and these widget updates are posted
        // with runOnUiThread. Any other status shows a toast.
        if (entity.getStatus() == 0) {
            if (entity.getResult() != null) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (entity.getResult().getPois() != null && entity.getResult().getPois().size() > 0) {
                            tvAddress.setText(entity.getResult().getPois().get(0).getAddress() + entity.getResult().getPois().get(0).getTitle());
                            poiList.clear();
                            poiList.addAll(entity.getResult().getPois());
                        }
                    }
                });
            }
        } else {
            ToastUtils.showToast(R.string.get_location_failed);
        }
    }
}
