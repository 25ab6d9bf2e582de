/*
 * Collects a cooperation application and submits it through CooperatePresenter. The form holds
 * contact fields, a multi-level address picker, place-type checkboxes, and four device checkboxes,
 * each paired with an AmountView. Provinces, cities and counties are parsed from an asset JSON
 * file each time the address row is clicked, while streets are fetched from the presenter and
 * handed back through the receiver saved in streetReceiver. Checkbox and amount listeners keep the
 * four amount fields current and recompute the total from priceList. The submit handler runs its
 * checks in a fixed order and sends position-aligned JSON id and amount lists.
 */
package com.daltavio.module.cooperate;

import android.app.AlertDialog;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import chihane.jdaddressselector.AddressProvider;
import chihane.jdaddressselector.AddressSelector;
import chihane.jdaddressselector.OnAddressSelectedListener;
import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

import com.google.gson.Gson;
import com.daltavio.MyApplication;
import com.daltavio.R;
import com.daltavio.dialog.SuccessTipDialog;
import com.daltavio.entity.ProvinceEntity;
import com.daltavio.entity.StreetEntity;
import com.daltavio.entity.cooperaeEntity;
import com.daltavio.module.base.BasePresenter;
import com.daltavio.module.base.MVPFragment;
import com.daltavio.utils.CommonUtils;
import com.daltavio.utils.GsonUtils;
import com.daltavio.utils.NumberUtils;
import com.daltavio.utils.ToastUtils;
import com.daltavio.widget.AmountView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements CooperateView so the presenter can call back into showCooperates, showStreets and
 * onSuccess. Every presenter call casts presenter to CooperatePresenter, which holds because
 * createPresenter returns buildPresenter().
 */
public class CooperateFragment extends MVPFragment implements CooperateView {


    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_toolbar_righttitle)
    TextView tvToolbarRighttitle;
    @BindView(R.id.et_apply_unit)
    EditText etApplyUnit;
    @BindView(R.id.et_contacts)
    EditText etContacts;
    @BindView(R.id.et_contact_phone)
    EditText etContactPhone;
    @BindView(R.id.tv_choose_address)
    TextView tvChooseAddress;
    @BindView(R.id.et_address_detail)
    EditText etAddressDetail;
    @BindView(R.id.rb_shopmall)
    CheckBox rbShopmall;
    @BindView(R.id.rb_pedestrian)
    CheckBox rbPedestrian;
    @BindView(R.id.rb_office_building)
    CheckBox rbOfficeBuilding;
    @BindView(R.id.rb_community)
    CheckBox rbCommunity;
    @BindView(R.id.rb_school)
    CheckBox rbSchool;
    @BindView(R.id.rb_airport)
    CheckBox rbAirport;
    @BindView(R.id.rb_other)
    CheckBox rbOther;
    @BindView(R.id.et_other)
    EditText etOther;
    @BindView(R.id.cb_drink)
    CheckBox cbDrink;
    @BindView(R.id.av_drink)
    AmountView avDrink;
    @BindView(R.id.cb_lunch_box)
    CheckBox cbLunchBox;
    @BindView(R.id.av_lunch_box)
    AmountView avLunchBox;
    @BindView(R.id.cb_entire)
    CheckBox cbEntire;
    @BindView(R.id.av_entire)
    AmountView avEntire;
    @BindView(R.id.cb_simple_recovery_cabinet)
    CheckBox cbSimpleRecoveryCabinet;
    @BindView(R.id.av_simple_recovery_cabinet)
    AmountView avSimpleRecoveryCabinet;
    @BindView(R.id.et_other_specific_need)
    EditText etOtherSpecificNeed;
    @BindView(R.id.tv_word_num)
    TextView tvWordNum;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_submit_apply)
    TextView tvSubmitApply;
    @BindView(R.id.iv_toolbar_delete)
    ImageView ivToolbarDelete;
    @BindView(R.id.ll_choose_address)
    LinearLayout llChooseAddress;
    @BindView(R.id.iv_toolbar_back)
    ImageView ivToolbarBack;
    /**
     * Read from the "param1" argument in initArguments, and stays null when no arguments were set.
     */
    private String fragmentParam;

    /**
     * Per-device quantities that start at 1 and are replaced only by AmountView callbacks. They
     * keep their last value when a checkbox is unchecked, so re-checking restores the earlier
     * quantity in the total and in the submitted amounts.
     */
    private int drinkAmount = 1, lunchBoxAmount = 1, entireAmount = 1, cabinetAmount = 1;

    /**
     * Rebuilt from zero on each updateAmount call, and only its rounded value is shown.
     */
    private double totalPrice;

    /**
     * Stays null until showCooperates runs, and updateAmount adds nothing while it is null or
     * empty.
     */
    private List<cooperaeEntity> priceList;

    /*-----------------省市区地址相关成员变量-----------------*/
    private AlertDialog addressDialog;
    /**
     * Set only by the address-selected listener, and submission is refused while it is false.
     */
    private boolean addressChosen;

    //保存数据
    private ProvinceEntity provinceData;
    /**
     * Ids are stored as strings because they are passed as strings to submitApply.
     */
    private String provinceName;
    private String provinceId;
    private String cityName;
    private String cityId;
    private String countyId;
    private String streetId;

    /**
     * Saved by provideStreetsWith and answered later by showStreets, so showStreets depends on a
     * street request having been made first.
     */
    private AddressProvider.AddressReceiver<Street> streetReceiver;


    @Override
    protected BasePresenter createPresenter() {
        // Both presenter casts in this class depend on this method returning a CooperatePresenter.
        return buildPresenter();
    }

    public static CooperateFragment newInstance(String fragment_param) {
        CooperateFragment fragment = new CooperateFragment();
        Bundle args = new Bundle();
        // The key "param1" must match initArguments.
        args.putString("param1", fragment_param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initArguments() {
        if (getArguments() != null) {
            // Uses the same "param1" key that newInstance writes.
            fragmentParam = getArguments().getString("param1");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cooperate;
    }

    @Override
    protected void initView() {
        // The back button is hidden, but the right-hand title is shown and doubles as the submit
        // button handled in onViewClicked.
        ivToolbarBack.setVisibility(View.GONE);
        tvToolbarTitle.setText(getString(R.string.cooperate));
        tvToolbarRighttitle.setText(getString(R.string.submit_apply));
        tvToolbarRighttitle.setVisibility(View.VISIBLE);

        ((CooperatePresenter) presenter).requestCooperates();

        // All four amount pickers start non-clickable, and their checkbox listeners switch
        // clickability on and off.
        avDrink.setClickable(false);
        avLunchBox.setClickable(false);
        avEntire.setClickable(false);
        avSimpleRecoveryCabinet.setClickable(false);

    }

    @Override
    protected void initListener() {
        // Only afterTextChanged does any work, and it refreshes the counter after each edit.
        etOtherSpecificNeed.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the trimmed-free current length over 200, for example "12/200" after
                // twelve characters. Length limits are not enforced here.
                tvWordNum.setText(etOtherSpecificNeed.getText().toString().length() + "/200");
            }
        });

        // The total is recalculated before clickability is toggled, and isChecked reflects the new
        // state, so unchecking removes this device from the total at once.
        cbDrink.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateAmount();
                if (isChecked) avDrink.setClickable(true);
                else avDrink.setClickable(false);
            }
        });

        cbLunchBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateAmount();
                if (isChecked) {
                    avLunchBox.setClickable(true);
                } else {
                    avLunchBox.setClickable(false);
                }
            }
        });

        cbEntire.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateAmount();
                if (isChecked) {
                    avEntire.setClickable(true);
                } else {
                    avEntire.setClickable(false);
                }
            }
        });

        cbSimpleRecoveryCabinet.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateAmount();
                if (isChecked) {
                    avSimpleRecoveryCabinet.setClickable(true);
                } else {
                    avSimpleRecoveryCabinet.setClickable(false);
                }
            }
        });

        // Each amount listener stores the new quantity before calling updateAmount, because
        // updateAmount reads the fields rather than the callback argument.
        avDrink.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChanged(View view, int amount) {
                drinkAmount = amount;
                updateAmount();
            }
        });

        avLunchBox.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChanged(View view, int amount) {
                lunchBoxAmount = amount;
                updateAmount();
            }
        });

        avEntire.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChanged(View view, int amount) {
                entireAmount = amount;
                updateAmount();
            }
        });

        avSimpleRecoveryCabinet.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChanged(View view, int amount) {
                cabinetAmount = amount;
                updateAmount();
            }
        });
    }

    /**
     * Kept separate from createPresenter so the concrete presenter type is built in one place.
     */
    protected CooperatePresenter buildPresenter() {
        return new CooperatePresenter(this);
    }

    /**
     * A single handler serves both the address row and the toolbar's right title, which acts as
     * submit.
     */
    @OnClick({R.id.ll_choose_address, R.id.tv_toolbar_righttitle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The asset file is read and parsed again on each click, and provinceData must be set
            // before the dialog asks the provider for provinces.
            case R.id.ll_choose_address:
                //读取assets下的json文件
                parseProvinceJson(readAddressJson());
                //显示地址选择框
                showAddressDialog();
                break;
            // Checks run in a fixed order: unit, contact, phone present, phone format, address
            // chosen, detail, at least one place, text for the other place, at least one device.
            // The first failure shows its toast and returns, so only one message appears per tap.
            case R.id.tv_toolbar_righttitle:

                // The values are trimmed once here, so input made only of spaces counts as empty
                // in the checks below and is also trimmed when sent.
                String applyUnit = etApplyUnit.getText().toString().trim();
                String contacts = etContacts.getText().toString().trim();
                String contactNumber = etContactPhone.getText().toString().trim();
                String addressDetail = etAddressDetail.getText().toString().trim();
                String other = etOther.getText().toString().trim();
                String otherSpecificNeed = etOtherSpecificNeed.getText().toString().trim();
                if (TextUtils.isEmpty(applyUnit)) {
                    ToastUtils.showToast(getString(R.string.please_input_reply_unit));
                    return;
                }
                if (TextUtils.isEmpty(contacts)) {
                    ToastUtils.showToast(getString(R.string.please_input_contact));
                    return;
                }
                if (TextUtils.isEmpty(contactNumber)) {
                    ToastUtils.showToast(getString(R.string.please_input_contact_number));
                    return;
                }
                // Format is checked only after emptiness, so an empty field gets the "input
                // contact number" toast rather than the format one.
                if (!CommonUtils.isPhoneNumber(contactNumber)) {
                    ToastUtils.showToast(getString(R.string.please_input_correct_phone_number));
                    return;
                }
                // Picking an address in the dialog sets this flag. The ids themselves are not
                // rechecked here.
                if (!addressChosen) {
                    ToastUtils.showToast(getString(R.string.please_choose_address));
                    return;
                }
                if (TextUtils.isEmpty(addressDetail)) {
                    ToastUtils.showToast(getString(R.string.please_input_detail_address));
                    return;
                }
                if (!hasPlaceSelected()) {
                    ToastUtils.showToast(getString(R.string.please_choose_at_least_one_place));
                    return;
                }
                // Text for the other place is required only when rbOther is checked, and it is
                // sent even when rbOther is unchecked.
                if (rbOther.isChecked() && TextUtils.isEmpty(other)) {
                    ToastUtils.showToast(getString(R.string.please_input_specifity_place));
                    return;
                }
                if (!hasDeviceSelected()) {
                    ToastUtils.showToast(getString(R.string.please_choose_at_least_one_device_type));
                    return;
                }


                // The loading indicator starts only after every check has passed, so rejected
                // input never shows it.
                showLoading();
                ((CooperatePresenter) presenter).submitApply(
                        applyUnit, contacts, contactNumber, provinceId, cityId, countyId, addressDetail, getPlaceTypeIds(), other,
                        getDeviceAmounts(), getDeviceTypeIds(), otherSpecificNeed
                );

                break;
        }
    }

    /**
     * 显示地址选择dialog
     */
    private void showAddressDialog() {
        // A new dialog and AddressSelector are created on each call rather than reused, and
        // addressDialog always points to the latest one so the listener can dismiss it.
        addressDialog = new AlertDialog.Builder(context, R.style.MyDialogStyleWhiteBg_Choose_Address).create();
        AddressSelector addressSelector = new AddressSelector(context);
        addressSelector.setAddressProvider(new CooperateAddressProvider());
        addressSelector.setOnAddressSelectedListener(new CooperateAddressSelectedListener());
        // The selector's view is the whole dialog content, and its provider and listener are
        // attached before that view is shown.
        View view = addressSelector.getView();
        addressDialog.setView(view);
        // The window attributes are changed after show(), once the dialog window has been created.
        addressDialog.show();
        /*修改地址选择窗体的宽和高*/
        Display defaultDisplay = getActivity().getWindowManager().getDefaultDisplay();
        android.view.WindowManager.LayoutParams attributes = addressDialog.getWindow().getAttributes();
        // Half the display height, for example 960 px on a 1920 px tall display, with full width,
        // anchored to the bottom.
        attributes.height = (int) (defaultDisplay.getHeight() * 0.5);
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.BOTTOM;
        addressDialog.getWindow().setAttributes(attributes);
    }

    /**
     * Maps each StreetEntity's area id and name to a selector Street, keeping the server order.
     */
    @Override
    public void showStreets(List<StreetEntity> streets) {
        if (streets != null && streets.size() > 0) {
            List<Street> datas = new ArrayList<>();
            for (StreetEntity street : streets) {
                Street data = new Street();
                data.id = street.getArea_id();
                data.name = street.getArea_name();
                datas.add(data);
            }
            streetReceiver.send(datas);
        } else {
            // A null or empty server list is sent to the receiver as null, not as an empty list.
            streetReceiver.send(null);
        }

    }

    /**
     * Copies the prices into a fresh list, so later changes to the caller's list do not affect it.
     * List order matters because updateAmount reads prices by position.
     */
    @Override
    public void showCooperates(List<cooperaeEntity> prices) {
        priceList = new ArrayList<>();
        priceList.addAll(prices);
    }

    @Override
    public void onSuccess(String msg) {
        // The superclass still handles every message first, and only the application-success key
        // also opens the success dialog.
        super.onSuccess(msg);
        switch (msg) {
            case "apply_cooperate_success":
                new SuccessTipDialog(getActivity()).show();
                break;
        }
    }


    /**
     * 解析地址json数据
     *
     * @param jsonStr
     * @see #readAddressJson()
     */
    private void parseProvinceJson(String jsonStr) {
        Gson gson = new Gson();
        // Replaces any earlier parse on every address click, so provinceData always reflects the
        // latest read.
        provinceData = gson.fromJson(jsonStr, ProvinceEntity.class);
    }

    /**
     * 读取assets下的json文件
     *
     * @return json中的数据
     */
    private String readAddressJson() {
        StringBuilder info = new StringBuilder();
        AssetManager am = context.getAssets();
        // Try-with-resources closes the reader even when a read fails.
        try (BufferedReader br = new BufferedReader(new InputStreamReader(am.open("address.json")))) {
            String line;
            while ((line = br.readLine()) != null) {
                // Lines are joined without line breaks, which is harmless for JSON whose line
                // breaks are only whitespace.
                info.append(line);
            }
        } catch (IOException e) {
            // On an IOException the error is only printed, and whatever was read before the
            // failure is returned.
            e.printStackTrace();
        }

        return info.toString();
    }


    /**
     * Returns true if any of the seven place checkboxes is checked. They are CheckBoxes, so
     * several places can be chosen together.
     */
    public boolean hasPlaceSelected() {
        if (rbShopmall.isChecked() || rbPedestrian.isChecked() || rbOfficeBuilding.isChecked() || rbCommunity.isChecked()
                || rbSchool.isChecked() || rbAirport.isChecked() || rbOther.isChecked()) {

            return true;
        } else return false;
    }

    /**
     * Returns true if any of the four device checkboxes is checked, which the submit handler
     * requires.
     */
    public boolean hasDeviceSelected() {
        if (cbDrink.isChecked() || cbLunchBox.isChecked() || cbEntire.isChecked() || cbSimpleRecoveryCabinet.isChecked()) {

            return true;
        } else return false;
    }

    /**
     * Rebuilds the total from zero on every checkbox or amount change, so it never drifts. Prices
     * are read by position: index 0 is drink, 1 lunch box, 2 entire, 3 simple recovery cabinet, so
     * the list from showCooperates must keep that order; a device past the end of a shorter list
     * adds nothing. Example: drink checked with price 2.5 and amount 3 gives 7.5.
     */
    public void updateAmount() {
        // Resetting first means unchecked devices drop out of the total entirely rather than being
        // subtracted.
        totalPrice = 0;
        if (priceList != null && priceList.size() > 0) {
            if (cbDrink.isChecked()) {
                totalPrice += CommonUtils.multiplyDoubles(Double.valueOf(priceList.get(0).getPrice()), Double.valueOf(drinkAmount));
            }
            if (cbLunchBox.isChecked() && priceList.size() > 1) {
                totalPrice += CommonUtils.multiplyDoubles(Double.valueOf(priceList.get(1).getPrice()), Double.valueOf(lunchBoxAmount));
            }
            if (cbEntire.isChecked() && priceList.size() > 2) {
                totalPrice += CommonUtils.multiplyDoubles(Double.valueOf(priceList.get(2).getPrice()), Double.valueOf(entireAmount));
            }
            if (cbSimpleRecoveryCabinet.isChecked() && priceList.size() > 3) {
                totalPrice += CommonUtils.multiplyDoubles(Double.valueOf(priceList.get(3).getPrice()), Double.valueOf(cabinetAmount));
            }
        }


        // Rounded to two decimals before display, for example 7.5 stays 7.5 and 3.14159 becomes
        // 3.14.
        tvAmount.setText(String.valueOf(NumberUtils.round(totalPrice, 2)));
    }

    /**
     * 获取选中的地点类型
     */
    public String getPlaceTypeIds() {
        // Each checked place adds its fixed id from 1 to 7 in checkbox order. For example,
        // shopping mall and school give the list [1, 5].
        List<Integer> result = new ArrayList<>();
        if (rbShopmall.isChecked()) {
            result.add(1);
        }
        if (rbPedestrian.isChecked()) {
            result.add(2);
        }
        if (rbOfficeBuilding.isChecked()) {
            result.add(3);
        }
        if (rbCommunity.isChecked()) {
            result.add(4);
        }
        if (rbSchool.isChecked()) {
            result.add(5);
        }
        if (rbAirport.isChecked()) {
            result.add(6);
        }
        if (rbOther.isChecked()) {
            result.add(7);
        }

        // The list is sent as a JSON string through GsonUtils.toJson, and an empty list is
        // possible only if the caller skipped hasPlaceSelected.
        return GsonUtils.toJson(result);
    }

    /**
     * Adds amounts in the same order and under the same checks as getDeviceTypeIds, so both lists
     * line up by position.
     */
    public String getDeviceAmounts() {
        // For example, with lunch box at 2 and cabinet at 3 checked, this gives [2, 3], and
        // getDeviceTypeIds gives [2, 4].
        List<Integer> result = new ArrayList<>();

        if (cbDrink.isChecked()) {
            result.add(drinkAmount);
        }
        if (cbLunchBox.isChecked()) {
            result.add(lunchBoxAmount);
        }
        if (cbEntire.isChecked()) {
            result.add(entireAmount);
        }
        if (cbSimpleRecoveryCabinet.isChecked()) {
            result.add(cabinetAmount);
        }

        return GsonUtils.toJson(result);
    }

    /**
     * Device type ids 1 to 4 follow the same order as the amounts and as the price indexes used by
     * updateAmount.
     */
    public String getDeviceTypeIds() {
        List<Integer> result = new ArrayList<>();

        if (cbDrink.isChecked()) {
            result.add(1);
        }
        if (cbLunchBox.isChecked()) {
            result.add(2);
        }
        if (cbEntire.isChecked()) {
            result.add(3);
        }
        if (cbSimpleRecoveryCabinet.isChecked()) {
            result.add(4);
        }

        // Serialized the same way as the other id lists, so the server gets three parallel JSON
        // arrays.
        return GsonUtils.toJson(result);
    }


    /*----------------------省市区地址相关---------------*/
    public class CooperateAddressProvider implements AddressProvider {

        /**
         * Every province in provinceData is converted to a selector Province, in file order.
         */
        @Override
        public void provideProvinces(AddressReceiver<Province> addressReceiver) {
            // This method runs only after parseProvinceJson has set provinceData, because the
            // address row click parses before it shows the dialog.
            List<ProvinceEntity.Province> list = provinceData.getData();
            List<Province> datas = new ArrayList<>();

            for (ProvinceEntity.Province province : list) {
                Province data = new Province();
                data.id = province.getArea_id();
                data.name = province.getArea_name();
                datas.add(data);
            }
            addressReceiver.send(datas);
        }

        /**
         * Finds the province whose id matches and converts its cities, tagging each one with
         * provinceId.
         */
        @Override
        public void provideCitiesWith(int provinceId, AddressReceiver<City> addressReceiver) {
            List<City> datas = new ArrayList<>();
            for (ProvinceEntity.Province province : provinceData.getData()) {
                if (province.getArea_id() == provinceId) {
                    // A province with no cities sends null, which ends the selection at the
                    // province level.
                    if(province.getCity_list().size()==0){
                        addressReceiver.send(null);
                        return;
                    }
                    for (ProvinceEntity.Province.City city : province.getCity_list()) {
                        City data = new City();
                        data.id = city.getArea_id();
                        data.name = city.getArea_name();
                        data.province_id = provinceId;
                        datas.add(data);
                    }
                    // The method returns right after the first match. If no province matches, the
                    // loop ends without calling the receiver.
                    addressReceiver.send(datas);
                    return;
                }
            }
        }

        /**
         * Searches every city of every province, because only the city id is known here.
         */
        @Override
        public void provideCountiesWith(int cityId, AddressReceiver<County> addressReceiver) {
            List<County> datas = new ArrayList<>();
            // The first city with a matching id wins. Its district list is sent even when it is
            // empty, which sends an empty list rather than null.
            for (ProvinceEntity.Province province : provinceData.getData()) {
                for (ProvinceEntity.Province.City city : province.getCity_list()) {
                    if (city.getArea_id() == cityId) {
                        for (ProvinceEntity.Province.City.County county : city.getDistrict_list()) {
                            County data = new County();
                            data.id = county.getArea_id();
                            data.name = county.getArea_name();
                            data.city_id = cityId;
                            datas.add(data);
                        }
                        addressReceiver.send(datas);
                        return;
                    }
                }
            }
            // Null is sent only when no city anywhere has the given id.
            addressReceiver.send(null);
        }

        @Override
        public void provideStreetsWith(int countyId, AddressReceiver<Street> addressReceiver) {
            // Streets come from the server, not the asset file. The receiver is kept so
            // showStreets can answer it once requestStreets returns.
            streetReceiver = addressReceiver;
            // The loading indicator starts here, and showStreets then forwards the server answer
            // to the saved receiver.
            showLoading();
            ((CooperatePresenter) presenter).requestStreets(MyApplication.getInstance().getCurrentUserId(), String.valueOf(countyId));
        }

    }

    /**
     * Builds the displayed address text and the ids that submission will send, and closes the
     * dialog.
     */
    private class CooperateAddressSelectedListener implements OnAddressSelectedListener {

        @Override
        public void onAddressSelected(Province province, City city, County county, Street street) {
            // Names are joined without separators. For example, province "A", city "B" and county
            // "C" show as "ABC".
            String result = "";
            // Clearing the lower-level ids first means a shorter pick does not keep ids from an
            // earlier, deeper pick. provinceId is not cleared here.
            cityId = "";
            countyId = "";
            streetId = "";

            /*-----保存4级地址id------*/
            if (!province.name.isEmpty()) {
                // The province id and name are stored only when the province name is non-empty.
                result += province.name;
                provinceName = province.name;
                provinceId = String.valueOf(province.id);
                // For these three named provinces, the lower-level ids are set to empty again at
                // this point. A city, county or street passed below can still fill them.
                if (province.name.trim().equals("台湾省") || province.name.trim().equals("香港特别行政区") || province.name.trim().equals("澳门特别行政区")) {
                    cityId = "";
                    countyId = "";
                    streetId = "";
                }

            }

            // County and street are read only when a city is present, and their names are appended
            // without an emptiness check.
            if (city != null) {

                if (!city.name.isEmpty()) {
                    result += city.name;
                    cityName = city.name;
                    cityId = String.valueOf(city.id);
                }

                if (county != null) {
                    result += county.name;
                    countyId = String.valueOf(county.id);
                }

                if (street != null) {
                    result += street.name;
                    streetId = String.valueOf(street.id);
                }
            }

            // The picked text is shown in the address row, and the flag that unlocks submission is
            // set.
            tvChooseAddress.setText(result);
            addressChosen = true;
            // Dismisses the dialog from the most recent showAddressDialog call, if one was
            // created.
            if (addressDialog != null)
                addressDialog.dismiss();
        }
    }

}
