/*
 * Shows one recycling point. Its name and address come from the launching intent. Its full details
 * are requested from the presenter only after onResume has a location fix, using the current
 * longitude, latitude and the point id. showRecyclePoint then fills the photo banner, the distance
 * text, the scan button state, the floor tabs and the vertical floor pager, and the tab and pager
 * listeners keep those last two in step. Location updates start in onResume and stop in onPause
 * and onDestroy, and a later fix triggers a reload only after the device has moved.
 */
package com.daltavio.module.recycle.recyclePointDetail;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltavio.R;
import com.daltavio.entity.BaseEntity;
import com.daltavio.entity.RecyclePointEntity;
import com.daltavio.module.base.MVPActivity;
import com.daltavio.module.recycle.scanCode.ScanCodeActivity;
import com.daltavio.utils.GlideImageLoader;
import com.daltavio.utils.LocationHelper;
import com.daltavio.utils.UserPrefs;
import com.daltavio.widget.ShowPhotoPlusActivity;
import com.daltavio.widget.verticalTabLayout.TabView;
import com.daltavio.widget.verticalTabLayout.VerticalTabLayout;
import com.daltavio.widget.verticalTabLayout.VerticalViewPager;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 回收点详情
 * </pre>
 */
public class RecyclePointDetailActicity extends MVPActivity<RecyclePointPresenter> implements RecyclePointView {

    @BindView(R.id.banner_index)
    Banner mBanner;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_address_detail)
    TextView tvAddressDetail;
    @BindView(R.id.tablayout)
    VerticalTabLayout tablayout;
    @BindView(R.id.verticalviewpager)
    VerticalViewPager verticalViewPager;
    @BindView(R.id.tv_scan)
    TextView tvScan;
    @BindView(R.id.tv_instance)
    TextView tvInstance;
    @BindView(R.id.tv_cabinet_type)
    TextView tvCabinetType;
    private String pointId;
    private String pointName;
    private String pointAddress;
    /**
     * Target coordinates from the intent. Bundle.getDouble returns 0.0 when the key is missing.
     */
    private double pointLat;
    private double pointLng;

    /**
     * Latest fix, used as the start point for navigation. Both values stay 0.0 until the first
     * successful fix.
     */
    private double currentLat;
    private double currentLng;
    /**
     * Previous fix. Both being 0.0 marks that no fix has arrived yet, which makes the next fix
     * load the point with the loading indicator.
     */
    private double lastLat;
    private double lastLng;

    @Override
    protected RecyclePointPresenter createPresenter() {
        return buildPresenter();
    }

    protected RecyclePointPresenter buildPresenter() {
        return new RecyclePointPresenter(this);
    }


    @Override
    protected void initData() {
        setTitleText(getString(R.string.recycle_point));
        if(getIntent()!=null&&getIntent().getExtras()!=null){
            pointId = getIntent().getExtras().getString("re_id",null);
            pointName = getIntent().getExtras().getString("name",null);
            pointAddress = getIntent().getExtras().getString("address",null);
            pointLat = getIntent().getExtras().getDouble("lat");
            pointLng = getIntent().getExtras().getDouble("lng");
        };
        // Name and address are shown only as a pair. If either is missing, the layout's own text
        // stays.
        if(!TextUtils.isEmpty(pointName)&&!TextUtils.isEmpty(pointAddress)){
            tvAddress.setText(pointName);
            tvAddressDetail.setText(pointAddress);
        }

        // Tab selection moves the pager, and below, a page change selects the matching tab, so
        // each control keeps the other in step.
        tablayout.addOnTabSelectedListener(new VerticalTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabView tab, int position) {
                verticalViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselected(TabView tab, int position) {

            }
        });

        verticalViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


            }

            @Override
            public void onPageSelected(int position) {
                    tablayout.setTabSelected(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        verticalViewPager.setPageTransformer(true, new ViewPager.PageTransformer() {

            @Override
            public void transformPage(View page, float position) {
                int pageWidth = page.getWidth();
                int pageHeight = page.getHeight();

                // Pages more than one page away are hidden. Pages within one page are scaled and
                // shifted by their offset.
                if (position < -1) {
                    page.setAlpha(0);

                } else if (position <= 1) {
                    // Scale drops with distance from the centre but never goes below 0.75.
                    // Position 0.1 gives 0.9, and position 0.5 or beyond gives 0.75.
                    float scaleFactor = Math.max(0.75f, 1 - Math.abs(position));

                    float vertMargin = pageHeight * (1 - scaleFactor) / 2;
                    float horzMargin = pageWidth * (1 - scaleFactor) / 2;
                    // With height 1000, width 800 and scale 0.9, vertMargin is 50 and horzMargin
                    // is 40. A page above then moves down by 30 and a page below moves up by 30,
                    // drawing both toward the current page.
                    if (position < 0) {
                        page.setTranslationY(vertMargin - horzMargin / 2);
                    } else {
                        page.setTranslationY(-vertMargin + horzMargin / 2);
                    }

                    page.setScaleX(scaleFactor);
                    page.setScaleY(scaleFactor);

                    // The expression reduces to the scale factor itself, so alpha runs from 0.75
                    // at the edge to 1 at the centre.
                    page.setAlpha(0.75f + (scaleFactor - 0.75f) / 0.25f * 0.25f);

                } else {
                    page.setAlpha(0);

                }
            }
        });
    }


    @Override
    protected void initListener() {

    }

    @OnClick({R.id.tv_go, R.id.tv_scan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_go:
                // currentLat and currentLng are still 0.0 if no location fix has arrived.
                LocationHelper.navigate(context,currentLat,currentLng,pointLat,pointLng,pointAddress);
                break;
            case R.id.tv_scan:
                // Scanning opens with no extras. When the point is out of range, showRecyclePoint
                // makes this view unclickable.
                openActivity(null,ScanCodeActivity.class);

                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recycle_point_detail;
    }

    @Override
    public void showRecyclePoint(RecyclePointEntity data) {
        //Banner
        mBanner.setImageLoader(new GlideImageLoader());
        //放图片地址的集合
        List<String> imageUrls = new ArrayList<>();
        // Each attached picture name becomes a full URL under the server's upload/images path.
        for (RecyclePointEntity.AtsEntity atsEntity : data.getAts()) {
            imageUrls.add(getString(R.string.base_url) + "upload/images/" + atsEntity.getPic());

        }
        mBanner.setImages(imageUrls);
        mBanner.setIndicatorGravity(BannerConfig.CENTER);
        mBanner.setDelayTime(2500);
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Bundle bundle = new Bundle();
                // imageUrls was built as an ArrayList, so the cast holds. The viewer gets the
                // whole list and the tapped index.
                bundle.putStringArrayList("img_list", (ArrayList<String>) imageUrls);
                bundle.putInt("position", position);
                openActivity(bundle,ShowPhotoPlusActivity.class);
            }
        });
                mBanner.start();

        if (data.getRecycling_point() != null) {
            // Distances below 1000 are shown in metres as given. From 1000 up they are divided by
            // 1000.0, so 2350 shows as 2.35 kilometres. A negative value leaves the text
            // unchanged.
            if (data.getRecycling_point().getDistances()>=0&&data.getRecycling_point().getDistances()<1000) {
                tvInstance.setText(getString(R.string.distance) + data.getRecycling_point().getDistances() + context.getString(R.string.meter));
            }else if(data.getRecycling_point().getDistances()>=1000){
                tvInstance.setText(getString(R.string.distance) + data.getRecycling_point().getDistances()/1000.0 + context.getString(R.string.kilometer));

            }
            // A distance flag of 1 enables scanning in green. Any other value greys the button out
            // and makes it unclickable.
            if(data.getRecycling_point().getDistance()==1){
                tvScan.setText(getString(R.string.start_recycle));
                tvScan.setBackgroundResource(R.color.green_64C325);
                tvScan.setClickable(true);
            }else{
                tvScan.setText(R.string.out_of_recycle_range);
                tvScan.setBackgroundResource(R.color.gray_999999);
                tvScan.setClickable(false);
            }
            tvCabinetType.setText(R.string.intelligent_cabinet);
        }
        List<BaseEntity> list = new ArrayList<>();
        for (RecyclePointEntity.EquipmentResEntity entity : data.getEquipment_res()) {
            list.add(new BaseEntity(entity.getAddr_name()));
        }
        // Tabs are set only when there is at least one floor. The pager adapter below is always
        // replaced with the same equipment list, so tab i and page i refer to the same floor.
        if (list.size() > 0) {
            tablayout.setTabAdapter(new RecyclePointTabAdapter(this, list));
        }

        verticalViewPager.setAdapter(new RecyclePointFloorPagerAdapter(getSupportFragmentManager(), data.getEquipment_res()));
        verticalViewPager.setPageMargin(getResources().getDimensionPixelSize(R.dimen.pagemargin));
    }

    @Override
    protected void onResume() {
        super.onResume();
        LocationHelper.getInstance().startLocation(context, new LocationHelper.LocationCallback() {
            @Override
            public void onResult(boolean successful) {
                if (successful) {
                    currentLat = LocationHelper.getInstance().getLatitude();
                    currentLng =  LocationHelper.getInstance().getLongitude();
                    // First fix: store the position and address in preferences and load the point
                    // with the loading indicator.
                    if (lastLat == 0.0 && lastLng == 0.0) {
                        UserPrefs.getInstance().setLat(String.valueOf(currentLat));
                        UserPrefs.getInstance().setLng(String.valueOf(currentLng));
                        UserPrefs.getInstance().setLocation(LocationHelper.getInstance().getFullAddress());
                        if(pointId!=null){
                            showLoading();
                            // The presenter takes longitude before latitude.
                            presenter.loadRecyclePoint(String.valueOf(currentLng), String.valueOf(currentLat),pointId);
                        }

                    } else {
                        // Later fixes reload, without the indicator, only when calculateDistance
                        // between this fix and the previous one exceeds 10.
                        double distance = LocationHelper.getInstance().calculateDistance(currentLat, currentLng, lastLat, lastLng);
                        if ( distance >10) {
                            UserPrefs.getInstance().setLat(String.valueOf(currentLat));
                            UserPrefs.getInstance().setLng(String.valueOf(currentLng));
                            UserPrefs.getInstance().setLocation(LocationHelper.getInstance().getFullAddress());
                            if(pointId!=null){
                                presenter.loadRecyclePoint(String.valueOf(currentLng), String.valueOf(currentLat),pointId);
                            }

                        }
                    }
                    // The previous fix is updated on every success, so the check compares
                    // consecutive fixes. Several small moves of 6 each never trigger a reload.
                    // These fields also survive onPause, so returning to the screen shows the
                    // loading indicator only if no fix had arrived before.
                    lastLat = currentLat;
                    lastLng = currentLng;
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Updates stop whenever the screen leaves the foreground and restart in onResume.
        LocationHelper.getInstance().stopLocation();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocationHelper.getInstance().stopLocation();

    }
}
