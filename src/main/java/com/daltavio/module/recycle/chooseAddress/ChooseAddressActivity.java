/*
 * Lets the user pick an address from nearby places handed over by the previous screen. initView
 * copies the latitude, longitude and place list out of the intent extras. It then wraps each place
 * in a BaseEntity and gives the rows to ChooseAddressAdapter. Tapping a row makes
 * ChooseAddressHolder finish this activity with the chosen place as its result.
 */
package com.daltavio.module.recycle.chooseAddress;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.daltavio.R;
import com.daltavio.entity.BaseEntity;
import com.daltavio.entity.TencentPoiItemEntity;
import com.daltavio.module.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class ChooseAddressActivity extends BaseActivity {
    private ChooseAddressAdapter adapter;

    @BindView(R.id.choose_address_recyclerView)
    RecyclerView chooseAddressRecyclerView;

    //上一级Activity传入的参数（当前的经纬度，地址列表）
    private List<TencentPoiItemEntity.ResultEntity.PoisEntity> poiList ;
    private Double latitude,longitude;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_address;
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        setTitleText(getString(R.string.choose_address));

        // The list is created before the extras are read, so it holds places only when the caller
        // passed some. With no extras it stays empty and the screen shows no rows.
        poiList = new ArrayList<>();
        if (getIntent() != null && getIntent().getExtras() != null) {
            // Bundle.getDouble returns 0.0 when a key is missing, so absent coordinates arrive as
            // 0 rather than null.
            latitude = getIntent().getExtras().getDouble("lat");
            longitude = getIntent().getExtras().getDouble("lng");
            // "poiList" is absent until the caller's first reverse geocoding has answered.
            List<TencentPoiItemEntity.ResultEntity.PoisEntity> passed = getIntent().getExtras().getParcelableArrayList("poiList");
            if (passed != null) {
                poiList.addAll(passed);
            }
        }

        adapter = new ChooseAddressAdapter(this,context);
        chooseAddressRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        chooseAddressRecyclerView.setAdapter(adapter);

        List<BaseEntity> list = new ArrayList<>();
        if(poiList!=null && poiList.size()>0){
            for(TencentPoiItemEntity.ResultEntity.PoisEntity poisEntity : poiList){
                list.add(new BaseEntity(poisEntity));
            }

        }

        // Refresh replaces any earlier rows, so the list always mirrors the places passed in.
        adapter.setItems(list, true);

    }


}
