/*
 * Builds the after-sale request as a multipart form and posts it through
 * ApplyCustomerServiceModel. Success reaches the view as "Success", and a failure passes its code
 * and message through. createModel delegates to buildModel, which returns the concrete type that
 * the cast in submitApply needs.
 */
package com.daltavio.module.mine.applyCustomerService;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.daltavio.entity.EmptyEntity;
import com.daltavio.module.base.BaseModel;
import com.daltavio.module.base.BaseObserver;
import com.daltavio.module.base.BasePresenter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ApplyCustomerServicePresenter extends BasePresenter {

    public ApplyCustomerServicePresenter(ApplyCustomerServiceView view) {
        super(view);
    }

    @Override
    protected BaseModel createModel() {
        return buildModel();
    }

    protected ApplyCustomerServiceModel buildModel() {
        return new ApplyCustomerServiceModel();
    }

    public void submitApply(String userId, String orderId, String problemType, String reason,
                            String contact, String contactPhone, String imagePath) {
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(imagePath);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        Bitmap bitmap = BitmapFactory.decodeStream(fis);
        if (fis != null) {
            try {
                fis.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        if (bitmap != null) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        }
        // The form field names are the ones the upload sends: user_id, order_id, type, desc,
        // contact and contact_method. The image part uses imagePath as its file name and sends the
        // file at that path with media type image/jpeg.
        MultipartBody.Builder imageBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("user_id", userId)
                .addFormDataPart("order_id", orderId)
                .addFormDataPart("type", problemType)
                .addFormDataPart("desc", reason)
                .addFormDataPart("contact", contact)
                .addFormDataPart("contact_method", contactPhone)
                .addFormDataPart("image", imagePath, RequestBody.create(MediaType.parse("image/jpeg"), new File(imagePath)));

        ((ApplyCustomerServiceModel) model).postApply(imageBuilder.build(), new BaseObserver<EmptyEntity>(this) {
            @Override
            protected void onSuccess(EmptyEntity emptyEntity) {
                // Success reports the generic "Success". The activity's onSuccess then shows its
                // own confirmation and finishes.
                view.onSuccess("Success");
            }

            @Override
            protected void onFailure(int code, String errorMessage) {
                view.onFailure(code, errorMessage);
            }
        });
    }
}
