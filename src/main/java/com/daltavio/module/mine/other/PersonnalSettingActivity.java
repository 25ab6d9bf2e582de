/*
 * Shows the personal settings form and lets the user pick a new avatar from the photo library.
 * Tapping the avatar asks for storage permissions on Android 6.0 and later, then opens
 * PictureSelectorHelper's picker. Below that version it opens the picker directly. The picker's
 * result comes back through onActivityResult, which decodes the first compressed image into the
 * avatar view. Tapping save closes the screen.
 */
package com.daltavio.module.mine.other;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltavio.R;
import com.daltavio.module.base.BasePresenter;
import com.daltavio.module.base.EmptyPresenter;
import com.daltavio.module.base.EmptyView;
import com.daltavio.module.base.MVPActivity;
import com.daltavio.utils.PictureSelectorHelper;
import com.daltavio.utils.ToastUtils;
import com.daltavio.widget.CircleImageView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

public class PersonnalSettingActivity extends MVPActivity implements EmptyView {
    @BindView(R.id.civ_avatar)
    CircleImageView civAvatar;
    @BindView(R.id.et_nickname)
    EditText etNickname;
    @BindView(R.id.et_real_name)
    EditText etRealName;
    @BindView(R.id.rb_male)
    RadioButton rbMale;
    @BindView(R.id.rb_female)
    RadioButton rbFemale;
    @BindView(R.id.tv_save)
    TextView tvSave;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }


    protected EmptyPresenter newPresenter() {
        return new EmptyPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_setting;
    }

    @Override
    protected void initView() {
        setTitleText(getString(R.string.personal_setting));
    }

    @Override
    protected void initListener() {

    }

    /**
     * Bound by ButterKnife through PersonnalSettingActivity_ViewBinding, which wraps each click in
     * a debouncing listener.
     */
    @OnClick({R.id.civ_avatar, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.civ_avatar:
                // From API 23 (M), storage access is a runtime permission, so it must be granted
                // before the gallery can be read.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestStoragePermission();
                } else {
                    PictureSelectorHelper.openPictureSelector(this);//打开相册
                }

                break;
            case R.id.tv_save:
                // Save only finishes the activity; the nickname, real name and gender fields are
                // not read here.
                finish();
                break;
        }
    }

    /**
     * 处理图片选择回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks return early, so the avatar stays as it was.
        if (resultCode != RESULT_OK) {
            return;
        }

        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // Only the first selected item is used, even if the picker returns several.
            LocalMedia media = selectList.get(0);
            // The avatar changes only when the picker produced a compressed copy. An uncompressed
            // pick leaves the view as it was.
            if (media.isCompressed()) {
                String compressPath = media.getCompressPath();
                Log.e("SelectPicturePath:", compressPath);

                civAvatar.setImageBitmap(BitmapFactory.decodeFile(compressPath));
            }
        }

    }

    /**
     * 申请存储权限，允许后打开相册
     */

    @SuppressLint("CheckResult")
    private void requestStoragePermission() {
        RxPermissions rxPermission = new RxPermissions(this);
        // requestEachCombined emits a single Permission for both storage permissions. It is
        // granted only if both are granted.
        rxPermission.requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            // Uses PictureSelectorHelper's two-argument overload, unlike the pre-M
                            // branch, which uses the one-argument form.
                            PictureSelectorHelper.openPictureSelector(PersonnalSettingActivity.this, 1); //打开相册
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            ToastUtils.showToast("您拒绝了权限，无法使用相册功能");
                            Log.e("UPLOAD_AVATAR", permission.name + " is denied. More info should be provided.");
                        } else {
                            ToastUtils.showToast("您拒绝了权限，无法使用相册功能");
                            Log.e("UPLOAD_AVATAR", permission.name + " is denied.");
                        }
                    }
                });
    }
}
