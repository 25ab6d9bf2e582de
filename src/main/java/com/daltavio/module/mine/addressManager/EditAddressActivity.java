/*
 * Form screen for creating (type 0) or editing (type 1) a delivery address, with deletion offered
 * when editing. Province, city and county lists come from an address.json asset, which is parsed
 * into provinceData each time the region chooser opens. Streets are fetched from the server: the
 * data provider stores the library's street receiver and asks the presenter, and showStreets later
 * answers that receiver. The chosen region ends up as ids in provinceId through streetId, which
 * saving sends to the presenter after validation. Presenter success tags arrive in onSuccess and
 * close the screen, and the contact icon fills the name and phone from a picked contact.
 */
package com.daltavio.module.mine.addressManager;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.AssetManager;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.daltavio.dialog.TipDialog;
import com.daltavio.entity.AddressEntity;
import com.daltavio.entity.ProvinceEntity;
import com.daltavio.entity.StreetEntity;
import com.daltavio.module.base.BasePresenter;
import com.daltavio.module.base.MVPActivity;
import com.daltavio.utils.CommonUtils;
import com.daltavio.utils.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Acts as the AddressManagerView for its presenter, so server results come back through
 * showStreets and onSuccess.
 */
public class EditAddressActivity extends MVPActivity implements AddressManagerView {

    @BindView(R.id.et_receiver_name)
    EditText etReceiverName;
    @BindView(R.id.et_receiver_phone)
    EditText etReceiverPhone;
    @BindView(R.id.iv_contact)
    ImageView ivContact;
    @BindView(R.id.tv_select_address)
    TextView tvSelectAddress;
    @BindView(R.id.et_address_detail)
    EditText etAddressDetail;
    @BindView(R.id.tv_char_number)
    TextView tvCharNumber;
    @BindView(R.id.cb_set_default)
    CheckBox cbSetDefault;
    @BindView(R.id.tv_save)
    TextView tvSave;
    /**
     * 0 adds a new address and 1 edits the one passed in the extras. With any other value, saving
     * does nothing after validation.
     */
    private int type = 0;
    private String provinceId; //所在省(自治区、直辖市、特别行政区)id
    private String cityId; //所在市(地区、自治州盟)id
    /**
     * Ids are kept as strings of the selector's ints, and the selector listener resets a level
     * that was not chosen to an empty string.
     */
    private String districtId;
    private String streetId;
    private String cityName;
    private String provinceName;
    private AlertDialog addressDialog;
    /**
     * Set only in edit mode. Its addr_id names the record for both edit and delete.
     */
    private AddressEntity address;
    /**
     * Saving stops until a region has been chosen or prefilled.
     */
    private boolean addressSelected = false;
    /**
     * Rebuilt from the asset each time the chooser opens. The provider reads it for every level
     * except streets.
     */
    private ProvinceEntity provinceData;
    /**
     * Holds the selector's pending street request between provideStreetsWith and the later
     * showStreets reply.
     */
    private AddressProvider.AddressReceiver<Street> streetReceiver;

    @Override
    protected BasePresenter createPresenter() {
        return new AddressManagerPresenter(this);
    }

    @Override
    protected void initView() {
        setTitleText(getString(R.string.address_manager));
        if (getIntent() != null && getIntent().getExtras() != null) {
            // Missing extras or a missing key leave the default add mode.
            type = getIntent().getExtras().getInt("type", 0);
        }
        // Edit mode shows the toolbar delete action and fills the form from the passed address.
        // getExtras is not null here, because type can only become 1 when read from the extras.
        if (type == 1) {
            TextView toolbarRightTitle = findViewById(R.id.tv_toolbar_righttitle);
            toolbarRightTitle.setText(getString(R.string.delete));
            toolbarRightTitle.setVisibility(View.VISIBLE);
            address = getIntent().getExtras().getParcelable("address");
            if (address != null) {
                etReceiverName.setText(address.getContact());
                etReceiverPhone.setText(address.getMobile());
                provinceId = address.getP_id();
                cityId = address.getC_id();
                districtId = address.getD_id();
                streetId = address.getS_id();
                // Names are joined with no separator, the same way the selector listener builds
                // the label.
                tvSelectAddress.setText(address.getP_cn() + address.getC_cn() + address.getD_cn() + address.getS_cn());
                // Counts as a selection, so an unchanged region can be saved.
                addressSelected = true;
                etAddressDetail.setText(address.getAddress());
                // Any is_default other than 0 or 1 leaves the checkbox as the layout set it.
                if (address.getIs_default() == 0) {
                    cbSetDefault.setChecked(false);
                } else if (address.getIs_default() == 1) {
                    cbSetDefault.setChecked(true);
                }
            }
        }
    }

    @Override
    protected void initListener() {
        etAddressDetail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field's full text, so 12 characters show as "12/50".
                tvCharNumber.setText(etAddressDetail.getText().toString().length() + "/50");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_address;
    }

    @OnClick({R.id.tv_save, R.id.rl_choose_address, R.id.iv_contact, R.id.tv_toolbar_righttitle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_save:
                // This local address holds the typed detail text and hides the field of the same
                // name, which is why the edit call below writes this.address.
                String contact = etReceiverName.getText().toString().trim();
                String mobile = etReceiverPhone.getText().toString().trim();
                String address = etAddressDetail.getText().toString().trim();
                // Checks run in order, and the first failure shows its toast and stops, so an
                // empty name is reported before anything about the phone.
                if (TextUtils.isEmpty(contact)) {
                    ToastUtils.showToast(getString(R.string.please_input_receiver_name));
                    return;
                }
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtils.showToast(getString(R.string.please_input_receiver_phone));
                    return;
                }
                if (!CommonUtils.isPhoneNumber(mobile)) {
                    ToastUtils.showToast(getString(R.string.please_input_correct_phone_number));
                    return;
                }
                if (!addressSelected) {
                    ToastUtils.showToast(getString(R.string.please_choose_address));
                    return;
                }
                if (TextUtils.isEmpty(address)) {
                    ToastUtils.showToast(getString(R.string.please_input_detail_address));
                    return;
                }
                // The default checkbox is sent as 1 when checked and 0 otherwise, and loading is
                // shown before either request starts.
                if (type == 0) {
                    showLoading();
                    ((AddressManagerPresenter) presenter).addAddress(MyApplication.getInstance().getCurrentUserId(), contact, mobile, provinceId,
                            cityId, districtId, streetId, address, cbSetDefault.isChecked() ? 1 : 0);
                } else if (type == 1) {
                    showLoading();
                    ((AddressManagerPresenter) presenter).editAddress(MyApplication.getInstance().getCurrentUserId(), contact, mobile,
                            provinceId, cityId, districtId, streetId, address, cbSetDefault.isChecked() ? 1 : 0,
                            this.address.getAddr_id());
                }
                break;
            case R.id.rl_choose_address:
                // provinceData must be set before the selector asks the provider for provinces.
                parseProvinces(readAddressJson());
                showAddressSelector();
                break;
            case R.id.iv_contact:
                // The picker starts only once READ_CONTACTS is granted. Its result comes back to
                // onActivityResult under request code 101.
                new RxPermissions(this)
                        .request(Manifest.permission.READ_CONTACTS)
                        .subscribe(granted -> {
                            if (granted) {
                                startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), 101);
                            } else {
                                ToastUtils.showToast(R.string.deny_permission);
                            }
                        });
                break;
            case R.id.tv_toolbar_righttitle:
                // The toolbar action is made visible only in edit mode. Confirming deletes the
                // record named by the address field.
                TipDialog tipDialog = new TipDialog(context, getString(R.string.
                        comfirm_delete_address), getString(R.string.cancel), getString(R.string.confirm));
                tipDialog.setListener(new TipDialog.TipDialogListener() {
                    @Override
                    public void onCancel() {
                        tipDialog.dismiss();
                    }

                    @Override
                    public void onConfirm() {
                        showLoading();
                        ((AddressManagerPresenter) presenter).deleteAddress(MyApplication.getInstance().getCurrentUserId(), EditAddressActivity.this.address.getAddr_id());
                        tipDialog.dismiss();
                    }
                });
                tipDialog.show();
                break;
        }
    }

    @Override
    public void onSuccess(String msg) {
        // The base handling runs first. Only the three tags below close the screen; any other tag
        // leaves it open.
        super.onSuccess(msg);
        switch (msg) {
            case "add_address_success":
                ToastUtils.showToast(getString(R.string.add_address_success));
                // finishWithResult gets null, so no data goes back with the result.
                finishWithResult(null);
                break;
            case "edit_address_success":
                ToastUtils.showToast(getString(R.string.edit_address_success));
                finishWithResult(null);
                break;
            case "del_address_success":
                ToastUtils.showToast(getString(R.string.delete_address_success));
                finishWithResult(null);
                break;
        }
    }

    private void showAddressSelector() {
        // A new dialog and selector are built each time the chooser opens.
        addressDialog = new AlertDialog.Builder(context, R.style.MyDialogStyleWhiteBg_Choose_Address).create();
        AddressSelector selector = new AddressSelector(context);
        selector.setAddressProvider(new AddressDataProvider());
        selector.setOnAddressSelectedListener(new AddressSelectedListener());
        View addressView = selector.getView();
        addressDialog.setView(addressView);
        addressDialog.show();
        // The attributes are applied after show. On a display 1920 pixels tall the height becomes
        // 960, and the dialog spans the full width at the bottom.
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = addressDialog.getWindow().getAttributes();  //获取对话框当前的参

        p.height = (int) (display.getHeight() * 0.5);   //高度设置为屏幕的0.5
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        p.gravity = Gravity.BOTTOM;
        addressDialog.getWindow().setAttributes(p);     //设置生效
    }

    @Override
    public void showStreets(List<StreetEntity> streetEntities) {
        // A null or empty response sends null to the waiting receiver, so the selector is still
        // answered.
        if (streetEntities != null && streetEntities.size() > 0) {
            List<Street> data = new ArrayList<>();
            for (StreetEntity streetEntity : streetEntities) {
                Street street = new Street();
                // Each server street entry is copied into the library's Street model, id and name
                // only.
                street.id = streetEntity.getArea_id();
                street.name = streetEntity.getArea_name();
                data.add(street);
            }
            streetReceiver.send(data);
        } else {
            streetReceiver.send(null);
        }
    }

    /**
     * Turns the selector's final choice into the label text and the ids that saving sends.
     */
    private class AddressSelectedListener implements OnAddressSelectedListener {

        @Override
        public void onAddressSelected(Province province, City city, County county, Street street) {
            // City, district and street ids are cleared first so a shorter choice does not keep
            // ids from an earlier one. provinceId is only overwritten, never cleared.
            String address = "";
            cityId = "";
            districtId = "";
            streetId = "";
            if (!province.name.isEmpty()) {
                address += province.name;
                provinceName = province.name;
                provinceId = String.valueOf(province.id);
                //台湾省和特别行政区，清空市、县（区）和街道id
                if (province.name.trim().equals("台湾省") || province.name.trim().equals("香港特别行政区") ||
                        province.name.trim().equals("澳门特别行政区")) {
                    cityId = "";
                    districtId = "";
                    streetId = "";
                }
            }
            // County and street are read only when a city was given.
            if (city != null) {
                if (!city.name.isEmpty()) {
                    address += city.name;
                    cityName = city.name;
                    cityId = String.valueOf(city.id);
                }
                if (county != null) {
                    address += county.name;
                    districtId = String.valueOf(county.id);
                }
                if (street != null) {
                    address += street.name;
                    streetId = String.valueOf(street.id);
                }
            }

            tvSelectAddress.setText(address);
            // Marks the region as chosen for the save checks.
            addressSelected = true;
            if (addressDialog != null)
                addressDialog.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 101) {
            try {
                // Any exception while reading the contact, including one from a null intent, shows
                // the generic error toast instead of filling the fields.
                Map<String, String> contactInfo = CommonUtils.getContactInfo(this, data.getData());
                etReceiverName.setText(contactInfo.get("username"));
                etReceiverPhone.setText(contactInfo.get("phoneNumber"));
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showToast(getString(R.string.unknow_error));
            }
        }
    }

    private void parseProvinces(String json) {
        Gson gson = new Gson();
        // Gson maps the whole asset onto ProvinceEntity in one pass.
        provinceData = gson.fromJson(json, ProvinceEntity.class);
    }

    /**
     * Feeds the selector: provinces, cities and counties come from provinceData, and streets come
     * from the server.
     */
    public class AddressDataProvider implements AddressProvider {

        @Override
        public void provideProvinces(AddressReceiver<Province> addressReceiver) {
            List<Province> data = new ArrayList<>();
            for (ProvinceEntity.Province province : provinceData.getData()) {
                Province pro = new Province();
                pro.id = province.getArea_id();
                pro.name = province.getArea_name();
                data.add(pro);
            }
            addressReceiver.send(data);
        }

        @Override
        public void provideCitiesWith(int province_id, AddressReceiver<City> addressReceiver) {
            List<City> data = new ArrayList<>();
            for (ProvinceEntity.Province province : provinceData.getData()) {
                if (province.getArea_id() == province_id) {
                    if (province.getCity_list().size() == 0) {
                        addressReceiver.send(null);
                        return;
                    }
                    for (ProvinceEntity.Province.City city : province.getCity_list()) {
                        City cit = new City();
                        cit.id = city.getArea_id();
                        cit.name = city.getArea_name();
                        // Each city records the id of its parent province.
                        cit.province_id = province_id;
                        data.add(cit);
                    }
                    addressReceiver.send(data);
                    return;
                }
            }
        }

        @Override
        public void provideCountiesWith(int city_id, AddressReceiver<County> addressReceiver) {
            List<County> data = new ArrayList<>();
            for (ProvinceEntity.Province province : provinceData.getData()) {
                for (ProvinceEntity.Province.City city : province.getCity_list()) {
                    if (city.getArea_id() == city_id) {
                        for (ProvinceEntity.Province.City.County county : city.getDistrict_list()) {
                            County coun = new County();
                            coun.id = county.getArea_id();
                            coun.name = county.getArea_name();
                            coun.city_id = city_id;
                            data.add(coun);
                        }
                        addressReceiver.send(data);
                        return;
                    }
                }
            }
            addressReceiver.send(null);
        }

        @Override
        public void provideStreetsWith(int districtId, AddressReceiver<Street> addressReceiver) {
            // The receiver is kept so showStreets can answer it once the presenter returns. A
            // second request before then replaces it.
            streetReceiver = addressReceiver;
            showLoading();
            ((AddressManagerPresenter) presenter).getStreets(MyApplication.getInstance().getCurrentUserId(), districtId + "");
        }
    }

    /**
     * Reads the asset line by line into one string, dropping the line breaks. On an IOException it
     * logs and returns whatever was read so far, which may be an empty string.
     */
    private String readAddressJson() {
        StringBuilder sb = new StringBuilder();
        try {
            AssetManager am = context.getAssets();
            // try-with-resources closes the reader even when a read fails.
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                    am.open("address.json")))) {
                String next = "";
                while (null != (next = reader.readLine())) {
                    sb.append(next);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }
}
