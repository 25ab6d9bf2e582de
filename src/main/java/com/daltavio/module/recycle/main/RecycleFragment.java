/*
 * Shows the recycling home screen: a map with the user's position and nearby recycle points, above
 * a scrolling list of the same points. Each resume or visibility gain requests location and
 * storage permissions; when they are granted, LocationHelper starts and reports back through
 * onResult. A first fix, or any fix after a reset, centres the map, saves the position to
 * UserPrefs and asks RecyclePointPresenter for nearby points. The points arrive in
 * showNearbyPoints, or an error arrives in onFailure. The callbacks share latitude/longitude and
 * lastLatitude/lastLongitude, and last values of 0 mean the next fix counts as first.
 */
package com.daltavio.module.recycle.main;

import android.Manifest.permission;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.daltavio.R;
import com.daltavio.entity.BaseEntity;
import com.daltavio.entity.NearbyRecyclePointEntity;
import com.daltavio.module.base.MVPFragment;
import com.daltavio.module.recycle.selectCity.CityActivity;
import com.daltavio.utils.LocationHelper;
import com.daltavio.utils.ToastUtils;
import com.daltavio.utils.UserPrefs;
import com.daltavio.widget.MapContainer;
import com.daltavio.widget.MyScrollView;
import com.daltavio.widget.NRecyclerView;
import com.daltavio.widget.TipLayout;
import com.tencent.mapsdk.raster.model.BitmapDescriptorFactory;
import com.tencent.mapsdk.raster.model.Circle;
import com.tencent.mapsdk.raster.model.CircleOptions;
import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.mapsdk.raster.model.Marker;
import com.tencent.mapsdk.raster.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.map.MapView;
import com.tencent.tencentmap.mapsdk.map.TencentMap;
import com.tencent.tencentmap.mapsdk.map.UiSettings;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RecycleFragment extends MVPFragment implements RecyclePointView, LocationHelper.LocationCallback {

    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;

    @BindView(R.id.iv_toolbar_back)
    ImageView ivToolbarBack;
    @BindView(R.id.iv_toolbar_delete)
    ImageView ivToolbarDelete;
    @BindView(R.id.tv_toolbar_righttitle)
    TextView tvToolbarRighttitle;
    @BindView(R.id.nestedScrollView)
    MyScrollView nestedScrollView;
    @BindView(R.id.ll_main_view)
    LinearLayout llMainView;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_input_address)
    EditText etInputAddress;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.recyclerView)
    NRecyclerView recyclerView;
    @BindView(R.id.ll_top2)
    LinearLayout llTop2;
    @BindView(R.id.tipLayout)
    TipLayout mTipLayout;
    @BindView(R.id.recycle_fragment_mapView)
    MapView mapView;

    @BindView(R.id.map_container)
    MapContainer mMapContainer;
    @BindView(R.id.tv_view_more)
    TextView tvViewMore;

    private static final String ARG_PARAM1 = "param1";

    private String param;
    Unbinder unbinder;

    /**
     * Latest fix from LocationHelper, copied in onResult on success.
     */
    private double latitude;
    private double longitude;

    private Marker locationMarker;
    private Circle accuracyCircle;
    /**
     * Markers for recycle points, kept so they can be removed before the points are drawn again.
     */
    private List<Marker> pointMarkers = new ArrayList<>();
    private RecyclePointAdapter adapter;
    /**
     * Previous fix used for the distance check in onResult. Setting both to 0 sends the next fix
     * down the first-fix path, which the reload and re-locate actions rely on.
     */
    private double lastLatitude;
    private double lastLongitude;
    /**
     * Offset of llTop inside the scroll content, refreshed on every global layout and compared
     * with scrollY to decide when the view-more label is pinned.
     */
    private int topPosition;
    private TencentMap tencentMap;
    private boolean isTopFixed = false; // 标记 tvViewMore 是否已经固定在 llTop2
    private boolean hasPlottedPoints = false; // 标记是否已经绘制点

    @Override
    protected RecyclePointPresenter createPresenter() {
        return new RecyclePointPresenter(this);
    }


    public RecycleFragment() {

    }


    /**
     * The param travels in the argument bundle, so it survives fragment recreation; initArguments
     * reads it back.
     */
    public static RecycleFragment newInstance(String param) {
        RecycleFragment fragment = new RecycleFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initArguments() {
        if (getArguments() != null) {
            param = getArguments().getString(ARG_PARAM1);

        }

    }

    /**
     * RxPermissions.request emits one Boolean that is true only when all four permissions are
     * granted. True starts location; false shows a toast. This runs on every resume and every
     * visibility gain, so location is restarted each time.
     */
    private void requestPermissions() {
        com.tbruyelle.rxpermissions2.RxPermissions permissions = new com.tbruyelle.rxpermissions2.RxPermissions(getActivity());
        permissions.request(
                permission.ACCESS_FINE_LOCATION,
                permission.ACCESS_COARSE_LOCATION,
                permission.WRITE_EXTERNAL_STORAGE,
                permission.READ_EXTERNAL_STORAGE
        )
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        onPermissionResult((Boolean) o);
                    }

                    public void onPermissionResult(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            startLocation();
                        } else {
                            ToastUtils.showToast("您拒绝了定位权限，无法使用定位功能");
                        }

                    }

                });
    }

    @Override
    protected void initView() {
        if (tencentMap == null) {
            tencentMap = mapView.getMap();// 不要重复创建地图对象
        }

        ivToolbarBack.setVisibility(View.GONE);
        tvToolbarTitle.setText(getString(R.string.app_name));

        adapter = new RecyclePointAdapter(getContext());

        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        // Nested scrolling is off, so the list moves only as part of nestedScrollView, whose
        // scroll offset drives the pinned-label logic.
        recyclerView.setNestedScrollingEnabled(false);

        mMapContainer.setScrollView(nestedScrollView);

        // The marker and circle are created once, with no position. onResult moves them to each
        // first fix.
        locationMarker = tencentMap.addMarker(new MarkerOptions()
                .icon(BitmapDescriptorFactory.defaultMarker())
                .draggable(true)); // 創建一個新的 Marker（游標）實例，使用預設的Marker图标。//设置Marker為可拖动的。

        accuracyCircle = tencentMap.addCircle(new CircleOptions()
                .radius(25)
                .fillColor(getResources().getColor(R.color.green_position_transparent))
                .strokeColor(getResources().getColor(R.color.gray_7A7A7A))
                .strokeWidth(1)); // 創建一個新的 Circle（定位圈）實例，。//设置一个填充颜色（半透明），设置一个边界颜色，设置一个边界宽度。
    }


    @Override
    protected void initListener() {

        //取经纬度不出可以进行刷新
        mTipLayout.setOnReloadClick(new TipLayout.OnReloadListener() {
            @Override
            public void onReload() {
                // Zeroing the previous fix makes the next result take the first-fix path, so the
                // map recentres and points reload even if the position has not changed.
                lastLatitude = 0;
                lastLongitude = 0;
                startLocation();
            }
        });

        // Each marker tap toggles that marker's info window.
        tencentMap.setOnMarkerClickListener(new TencentMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                if (marker.isInfoWindowShown()) {
                    marker.hideInfoWindow();
                } else {
                    marker.showInfoWindow();
                }
                return false;
            }
        });

        // Posted so the content view is attached. topPosition is refreshed on every layout pass so
        // it follows size changes above llTop.
        getContentView().post(new Runnable() {
            @Override
            public void run() {
                getContentView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {

                        topPosition = llTop.getTop();
                    }
                });
            }
        });


        nestedScrollView.setOnScrollViewListener(new MyScrollView.OnScrollViewListener() {
            @Override
            public void onScrollChanged2(View v, int scrollX, int scrollY, int oldX, int oldY) {
                // Example: with llTop at 600, scrolling to 650 moves tvViewMore into the visible
                // llTop2 bar and sets isTopFixed; scrolling back to 500 returns it to llTop and
                // hides llTop2.
                if (scrollY >= topPosition) {
                    // 滚动超过 llTop 的位置时，把 tvViewMore 从 llTop 移到 llTop2 并显示 llTop2
                    if (tvViewMore.getParent() != llTop2) {
                        // Reached only on the first scroll event past topPosition, because later
                        // events already find llTop2 as the parent.
                        llTop2.setVisibility(View.VISIBLE);
                        tvViewMore.setText(R.string.return_view_map);
                        isTopFixed = true;
                        // The view must leave its old parent before addView, which rejects a child
                        // that still has a parent.
                        llTop.removeView(tvViewMore);
                        llTop2.addView(tvViewMore);
                    }
                } else {
                    // 滚动回 llTop 的位置以上时，把 tvViewMore 移回 llTop，并隐藏 llTop2
                    if (tvViewMore.getParent() != llTop) {
                        llTop2.setVisibility(View.GONE);
                        tvViewMore.setText(R.string.view_all_recycle_point);
                        isTopFixed = false;
                        llTop2.removeView(tvViewMore);
                        llTop.addView(tvViewMore);
                    }
                }
            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Views are bound right after the base class returns the inflated view, because mapView is
        // used just below and stays null until bound.
        unbinder = ButterKnife.bind(this, view);

        mapView.onCreate(savedInstanceState); // 當 activity 執行 onCreate 時執行MapView.onCreate(Bundle)

        // 獲取當前地圖的UiSettings
        UiSettings currentUiSettings = mapView.getUiSettings();
        currentUiSettings.setLogoPosition(0);
        currentUiSettings.setScaleViewPosition(2);
        return view;
    }

    /**
     * Zoom is reset to 19 before each location start, so re-locating also discards any zoom the
     * user chose.
     */
    private void startLocation() {
        //設置縮放級別
        tencentMap.setZoom(19);
        //开始定位
        LocationHelper.getInstance().startLocation(getContext(), this);
    }

    @Override
    public void onVisibilityChanged(boolean visible, boolean firstVisible) {
        // Hiding the fragment stops location updates. Showing it goes back through the permission
        // request, which restarts them when granted.
        if (!visible) {
            LocationHelper.getInstance().stopLocation();
        } else {
            requestPermissions();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
        requestPermissions();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause(); // 執行與您應用程式的Activity.onPause()相同的動作。
        }
        // Location is stopped on every pause; onResume requests it again.
        LocationHelper.getInstance().stopLocation();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) { // 當 activity 執行 onSaveInstanceState 時執行mMapView.onSaveInstanceState (Bundle outState)
        super.onSaveInstanceState(outState);
        if (mapView != null) { // 保留地圖當前的狀態
            mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onDestroyView() {
        // The map is destroyed before unbinding, because ButterKnife's unbind clears bound fields;
        // the null check in onDestroy would then skip it.
        if (mapView != null) {
            mapView.onDestroy();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();    // 執行與您應用程式的Activity.onDestroy()相同的動作。
        }
        LocationHelper.getInstance().stopLocation();
    }

    @OnClick({R.id.iv_reLocation, R.id.tv_view_more, R.id.tv_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_reLocation:
                // Same reset as reload: the next fix is treated as the first one.
                lastLatitude = 0;
                lastLongitude = 0;
                startLocation();
                break;
            case R.id.tv_view_more:
                // Posted so the scroll runs after pending layout. The direction follows
                // isTopFixed, which the scroll listener keeps in step with where tvViewMore sits.
                nestedScrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!isTopFixed) {
                            // 滚动到地图下方的回收点列表
                            nestedScrollView.smoothScrollTo(0, mapView.getHeight());
                        } else {
                            // 发送滚动命令，将 nestedScrollView 滚动到顶部
                            nestedScrollView.smoothScrollTo(0, -mapView.getHeight());
                        }

                    }
                });
                break;
            case R.id.tv_address:
                // CityActivity is opened with no extras.
                openActivity(null, CityActivity.class);
                break;
        }

    }


    @Override
    public void showNearbyPoints(List<NearbyRecyclePointEntity> list) {
        // Content is shown again first, so points that arrive after an error replace the error
        // view.
        mTipLayout.showContent();
        List<BaseEntity> entities = new ArrayList<>();
        for (NearbyRecyclePointEntity entity : list) {
            entities.add(new BaseEntity(entity));
        }
        // The list is replaced on every result. The markers below are drawn only once until a
        // failure resets hasPlottedPoints, so later reloads update the list but leave the earlier
        // markers on the map.
        adapter.updateData(entities, true);

        // 在地图上绘制这些点
        if (!hasPlottedPoints) {
            // Old markers are removed first, so a redraw after a failure does not stack
            // duplicates.
            for (Marker marker : pointMarkers) {
                marker.remove();
            }
            pointMarkers.clear();
            for (NearbyRecyclePointEntity entity : list) {
                addRecyclePointMarker(entity);
            }
            hasPlottedPoints = true;
        }
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        super.onFailure(errorCode, errorMsg);
        // Clearing the flag lets the next successful load draw the markers again.
        hasPlottedPoints = false;
        mTipLayout.showNetError();
        // Error code 500 swaps in the no-nearby-points message in place of the generic network
        // error text.
        if (errorCode == 500) {
            mTipLayout.setErrorText(getString(R.string.nearby_not_exsit_recycle_point));
        }

    }


    @Override
    public void onResult(boolean success) {
        if (success) {

            // Coordinates and city are read from LocationHelper only on success; a failure shows
            // the error view instead.
            latitude = LocationHelper.getInstance().getLatitude();
            longitude = LocationHelper.getInstance().getLongitude();
            tvAddress.setText(LocationHelper.getInstance().getCity());
            if (lastLatitude == 0 && lastLongitude == 0) { // 首次定位时，更新地图和回收点
                hideLoading();
                EventBus.getDefault().post(1005); // EventBus：通知位置資訊已取得。
                // Coordinates are stored as decimal strings, e.g. 22.5 becomes "22.5", next to the
                // full address.
                UserPrefs.getInstance().setLat(String.valueOf(latitude));
                UserPrefs.getInstance().setLng(String.valueOf(longitude));
                UserPrefs.getInstance().setLocation(LocationHelper.getInstance().getFullAddress());

                // 更新地图中心点位置和定位点位置
                LatLng latLng = new LatLng(latitude, longitude);
                tencentMap.setCenter(latLng);

                //更新 Marker（游標）、Circle（定位圈）的位置
                if (locationMarker != null) {
                    locationMarker.setPosition(latLng);
                    locationMarker.setSnippet(getString(R.string.my_location));
                    // The info window is opened only if it is closed, so a repeated fix does not
                    // toggle it shut.
                    if (!locationMarker.isInfoWindowShown()) {
                        locationMarker.showInfoWindow();
                    }
                }
                if (accuracyCircle != null) {
                    accuracyCircle.setCenter(latLng);
                }

                ((RecyclePointPresenter) presenter).loadNearbyPoints(String.valueOf(longitude), String.valueOf(latitude));
                ((RecyclePointPresenter) presenter).uploadLocation(String.valueOf(longitude), String.valueOf(latitude));

            } else {
                // A later fix reloads points only if it is more than 10 away from the previous
                // fix, as measured by calculateDistance. The presenter calls take longitude before
                // latitude, as on the first-fix path.
                double distance = LocationHelper.getInstance().calculateDistance(latitude, longitude, lastLatitude, lastLongitude);
                if (distance > 10) {
                    UserPrefs.getInstance().setLat(String.valueOf(latitude));
                    UserPrefs.getInstance().setLng(String.valueOf(longitude));
                    UserPrefs.getInstance().setLocation(LocationHelper.getInstance().getFullAddress());
                    ((RecyclePointPresenter) presenter).loadNearbyPoints(String.valueOf(longitude), String.valueOf(latitude));
                    ((RecyclePointPresenter) presenter).uploadLocation(String.valueOf(longitude), String.valueOf(latitude));
                }
            }
            // 更新上一次的坐标
            lastLatitude = latitude;
            // Updated on every successful fix, even one that triggered no reload. Movement is
            // therefore compared step by step: for example, five moves of 8 each never reload.
            lastLongitude = longitude;

        } else {
            mTipLayout.showNetError();
            // 清除回收点记录，以便在重新定位成功时重新绘制
            hasPlottedPoints = false;
        }
    }

    public void addRecyclePointMarker(NearbyRecyclePointEntity entity) {

        // Each point gets a draggable marker with the app icon and the point name as its snippet,
        // shown by the marker-click toggle. Coordinates are converted from the entity with
        // Double.valueOf.
        MarkerOptions markerOptions = new MarkerOptions()
                .position(new LatLng(Double.valueOf(entity.getLat()), Double.valueOf(entity.getLng())))
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_daltavio))
                .snippet(entity.getName())
                .draggable(true); // 設置Marker為可拖動的
        // The marker is kept so showNearbyPoints can remove it before a redraw.
        pointMarkers.add(tencentMap.addMarker(markerOptions));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recycle;
    }


}
