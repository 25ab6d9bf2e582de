/*
 * Shows one tableware picture and a list of nearby recycle points. initData reads an image name
 * from the launch extras and loads it, with a progress indicator, from the base URL's
 * upload/images path. Only when both stored coordinates are non-empty does it show loading and ask
 * the presenter for nearby points. The presenter later calls showRecyclePoints on the main thread,
 * which wraps each point in a BaseEntity and gives the list to the adapter. Tapping the picture
 * opens a photo viewer with the same full URL.
 */
package com.daltavio.module.recycle.tablewareInformation;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltavio.R;
import com.daltavio.entity.BaseEntity;
import com.daltavio.entity.NearbyRecyclePointEntity;
import com.daltavio.module.base.BasePresenter;
import com.daltavio.module.base.MVPActivity;
import com.daltavio.module.recycle.main.RecyclePointAdapter;
import com.daltavio.utils.UserPrefs;
import com.daltavio.utils.glide.CircleProgressBar;
import com.daltavio.utils.glide.ImageLoader;
import com.daltavio.widget.ShowPhotoPlusActivity;

import java.util.ArrayList;
import java.util.List;

public class TablewareInformationActivity extends MVPActivity implements TablewareInformationView {

    @BindView(R.id.iv_tableware_picture)//餐具图
            ImageView ivTablewarePicture;
    @BindView(R.id.tableware_progressBar)
    CircleProgressBar mCircleProgressBar;
    @BindView(R.id.rv_recycle_point)
    RecyclerView rvRecyclePoint;//网点

    /**
     * Relative image name taken from the "iamgeUrl" extra; it is joined to the base URL both for
     * loading and for the full-screen viewer.
     */
    private String imageUrl;
    private RecyclePointAdapter adapter;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tableware_information;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        setTitleText(getString(R.string.tableware_information));
        if (getIntent() != null && getIntent().getExtras() != null) {
            imageUrl = getIntent().getExtras().getString("iamgeUrl");
        }
        if (!TextUtils.isEmpty(imageUrl))
            //下载
            ImageLoader.getInstance().loadWithProgress(context, getString(R.string.base_url) + "upload/images/" + imageUrl,
                    ivTablewarePicture, mCircleProgressBar);
        String lat = UserPrefs.getInstance().getLat();
        String lng = UserPrefs.getInstance().getLng();
        // The request goes out before the adapter is created below. Its result is posted to the
        // main thread and so arrives only after initData has returned and the adapter exists.
        if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)) {
            showLoading();
            ((TablewareInformationPresenter) presenter).loadNearbyPoints(lng , lat);
        }
        adapter = new RecyclePointAdapter(context);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        rvRecyclePoint.setLayoutManager(linearLayoutManager);
        rvRecyclePoint.setAdapter(adapter);
    }

    @OnClick(R.id.iv_tableware_picture)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_tableware_picture:
                List<String> imgs = new ArrayList<>();
                // The viewer takes a list, so the single full URL is wrapped in a one-element
                // ArrayList under "img_list".
                imgs.add(getString(R.string.base_url) + "upload/images/" + imageUrl);
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("img_list", (ArrayList<String>) imgs);
                openActivity(bundle, ShowPhotoPlusActivity.class);
                break;
        }
    }

    protected TablewareInformationPresenter newPresenter() {
        return new TablewareInformationPresenter(this);
    }

    @Override
    public void showRecyclePoints(List<NearbyRecyclePointEntity> list) {
        // The adapter takes BaseEntity items, so each point is wrapped one by one; the true flag
        // is passed to updateData as is.
        List<BaseEntity> points = new ArrayList<>();
        for (NearbyRecyclePointEntity point : list) {
            points.add(new BaseEntity(point));
        }
        adapter.updateData(points, true);
    }
}
