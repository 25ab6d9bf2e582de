/*
 * Runs a region picker that fills a list from the bundled address.json asset. initData sets up the
 * adapter, shows loading, and starts a worker thread that reads and parses the file. The worker
 * then posts the flattened rows back to the UI thread, which hands them to CityAdapter and hides
 * the loading view. Tapping the current-city row closes the screen.
 */
package com.daltavio.module.recycle.selectCity;

import android.content.res.AssetManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.daltavio.R;
import com.daltavio.entity.BaseEntity;
import com.daltavio.entity.ProvinceEntity;
import com.daltavio.module.base.BasePresenter;
import com.daltavio.module.base.EmptyPresenter;
import com.daltavio.module.base.EmptyView;
import com.daltavio.module.base.MVPActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

@Deprecated
public class CityActivity extends MVPActivity implements EmptyView {

    @BindView(R.id.et_input_address)
    EditText etInputAddress;
    @BindView(R.id.ll_current_city)
    LinearLayout llCurrentCity;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private CityAdapter cityAdapter;
    private ProvinceEntity provinceEntity;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    protected EmptyPresenter newPresenter() {
        return new EmptyPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_city;
    }

    @Override
    protected void initData() {
        setTitleText(getString(R.string.choose_city));
        cityAdapter = new CityAdapter(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(cityAdapter);
        showLoading();
        // The asset read and JSON parsing run off the main thread. Only parseCityData's posted
        // Runnable touches views.
        new Thread(new Runnable() {
            @Override
            public void run() {
                parseCityData(readAddressJson());
            }
        }).start();
    }

    /**
     * Flattens the province, city and district tree into one row per district, in file order. For
     * example, one province with two cities of 3 and 2 districts gives 5 rows, one for each
     * district's area name.
     */
    private void parseCityData(String addressJson) {
        Gson gson = new Gson();
        // provinceEntity is written on the worker thread.
        provinceEntity = gson.fromJson(addressJson, ProvinceEntity.class);
        final List<BaseEntity> items = new ArrayList<>();
        for (ProvinceEntity.Province province : provinceEntity.getData()) {
            for (int i = 0; i < province.getCity_list().size(); i++) {
                for (int j = 0; j < province.getCity_list().get(i).getDistrict_list().size(); j++) {
                    items.add(new BaseEntity(2, false, false, province.getCity_list().get(i).getDistrict_list().get(j).getArea_name()));
                }
            }
        }

        // Adapter changes and hideLoading must run on the main thread, so the list is handed over
        // here with a refresh that replaces any earlier rows.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                cityAdapter.setItems(items, true);
                hideLoading();
            }
        });
    }

    /**
     * Joins the asset's lines with no separators, which still parses as JSON because line breaks
     * are only whitespace there. If an IOException occurs, the error is printed and the text read
     * so far is returned.
     */
    private String readAddressJson() {
        StringBuilder sb = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        // try-with-resources closes the reader and the asset stream on both the normal and the
        // exception path.
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                assetManager.open("address.json")))) {
            String line;
            while ((line = bf.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    @Override
    protected void initListener() {

    }


    @OnClick(R.id.ll_current_city)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_current_city:
                selectCurrentCity();
                break;
        }
    }

    /**
     * Keeps the city located on the recycle tab, which opened this picker (not for a result), and
     * goes back to it.
     */
    private void selectCurrentCity() {
        finish();
    }
}
