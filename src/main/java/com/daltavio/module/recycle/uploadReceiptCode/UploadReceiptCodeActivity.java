/*
 * Lets the user pick one receipt photo and upload it together with the current user id. Tapping
 * the prompt or the picture opens the picker, after a storage permission request on Android M and
 * later. onActivityResult stores the compressed path and swaps the prompt for a preview. Confirm
 * refuses to send until a path is set; otherwise it shows loading and passes the user id and path
 * to the presenter. The presenter's success callback reaches onSuccess, which shows a toast and
 * closes the screen.
 */
package com.daltavio.module.recycle.uploadReceiptCode;

import android.Manifest;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltavio.MyApplication;
import com.daltavio.R;
import com.daltavio.module.base.BasePresenter;
import com.daltavio.module.base.MVPActivity;
import com.daltavio.utils.Logger;
import com.daltavio.utils.PictureSelectorHelper;
import com.daltavio.utils.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

public class UploadReceiptCodeActivity extends MVPActivity implements UploadReceiptCodeView {

    @BindView(R.id.tv_upload)//选择小票
            TextView tvUpload;
    @BindView(R.id.iv_picture)//显示小票
            ImageView mImageView;
    @BindView(R.id.tv_confirm)//提交小票
            TextView tvConfirm;

    /**
     * Path of the compressed copy returned by the picker. It is set only in onActivityResult and
     * is empty until then, which is what the confirm branch checks.
     */
    private String imagePath;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_upload_receipt_code;
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        setTitleText(getString(R.string.upload_receipt_code));
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    protected UploadReceiptCodePresenter newPresenter() {
        return new UploadReceiptCodePresenter(this);
    }


    @OnClick({R.id.tv_upload, R.id.iv_picture, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_upload:
            case R.id.iv_picture:
                // Below M, storage permissions are granted at install time, so the picker opens
                // directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestStoragePermission();
                } else {
                    PictureSelectorHelper.openPictureSelector(this, 1);
                }
                break;
            case R.id.tv_confirm://提交小票
                if (TextUtils.isEmpty(imagePath)) {
                    ToastUtils.showToast(getString(R.string.please_choose_receipt_code));
                } else {
                    String userId = MyApplication.getInstance().getCurrentUserId();

                    uploadReceipt(userId, imagePath);
                }
                break;
        }
    }

    //动态权限判断
    private void requestStoragePermission() {
        // requestEach emits one Permission per requested name, so this handler runs twice. Opening
        // the picker only on the READ grant stops it from opening twice when both permissions are
        // granted.
        new RxPermissions(this).requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                onPermissionResult((Permission) o);
            }

            public void onPermissionResult(Permission permission) throws Exception {
                if (permission.granted) {
                    // 是的，有权限
                    if (Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission.name)) {
                        PictureSelectorHelper.openPictureSelector(UploadReceiptCodeActivity.this, 1);
                    }
                } else if (permission.shouldShowRequestPermissionRationale) {
                    ToastUtils.showToast("您拒绝了权限");
                    Log.e("UPLOAD_RECEIP_CODE", permission.name + " is denied. More info should be provided.");
                } else {
                    // 用户拒绝了该权限，有点 不在询问。
                    ToastUtils.showToast("您拒绝了权限");
                    Log.e("UPLOAD_RECEIP_CODE", permission.name + " is denied.");
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK for the picker request is handled. A cancelled pick leaves the earlier
        // path and preview in place.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case PictureConfig.CHOOSE_REQUEST://图片选择
                        // Only the first selected item is used.
                        LocalMedia localMedia = PictureSelector.obtainMultipleResult(data).get(0);
                        // If the item isn't compressed, nothing changes: imagePath keeps its old
                        // value and the prompt stays visible.
                        if (localMedia.isCompressed()) {//是否开启压缩过滤为false
                            imagePath = localMedia.getCompressPath();
                            Logger.logError("SelectPicturePath:", imagePath);
                            tvUpload.setVisibility(View.GONE);
                            mImageView.setVisibility(View.VISIBLE);
                            // The file is decoded at full size straight into the preview.
                            mImageView.setImageBitmap(BitmapFactory.decodeFile(imagePath));
                        }
                        break;
                }
                break;
        }
    }

    /**
     * Shows loading before delegating; the presenter's callbacks end in onSuccess or in the
     * inherited onFailure.
     */
    public void uploadReceipt(String userId, String imagePath) {
        showLoading();
        ((UploadReceiptCodePresenter) presenter).uploadReceipt(userId, imagePath);
    }

    @Override
    public void onSuccess(String msg) {
        // super runs first, so the base success handling happens before the toast and finish.
        super.onSuccess(msg);
        ToastUtils.showToast(getString(R.string.upload_receipt_code_success));
        finish();
    }
}
