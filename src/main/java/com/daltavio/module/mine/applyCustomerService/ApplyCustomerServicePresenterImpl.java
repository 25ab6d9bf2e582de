/*
 * Presenter for the after-sale application screen. It turns text form fields and a local image
 * path into a multipart form request and hands it to its model, which runs the upload
 * asynchronously. A BaseObserver receives the result, and each outcome reaches the view as either
 * a success message or an error code and message.
 */
package com.daltavio.module.mine.applyCustomerService;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.daltavio.entity.EmptyEntity;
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

public class ApplyCustomerServicePresenterImpl extends BasePresenter<ApplyCustomerServiceView, ApplyCustomerServiceModelImpl> {

    public ApplyCustomerServicePresenterImpl(ApplyCustomerServiceView mvpView) {
        super(mvpView);
    }

    @Override
    protected ApplyCustomerServiceModelImpl createModel() {
        // Supplies a fresh model of the matching type for this presenter.
        return new ApplyCustomerServiceModelImpl();
    }

    /**
     * The image parameter is a filesystem path, not encoded data. It names the file whose bytes
     * are uploaded and is also sent as that part's filename.
     */
    public void orderAfterSale(String user_id, String order_id, String type, String desc,
                               String contact, String contact_method, String image) {
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(image);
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
        // 创建RequestBody
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpeg"), new File(image));
        // The form carries six text fields followed by one file part. The file part sends the raw
        // file at the image path with an image/jpeg media type, and its filename is the full path
        // string as given.
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("user_id", user_id)
                .addFormDataPart("order_id", order_id)
                .addFormDataPart("type", type)
                .addFormDataPart("desc", desc)
                .addFormDataPart("contact", contact)
                .addFormDataPart("contact_method", contact_method)
                .addFormDataPart("image", image, fileBody);


        // On success the view gets the fixed text "Success", and the empty response entity is not
        // read. On error the observer's code and message pass to the view unchanged.
        mModel.orderAfterSale(builder.build(), new BaseObserver<EmptyEntity>(this) {
            @Override
            protected void onSuccess(EmptyEntity entity) {
                mvpView.onSuccess("Success");
            }

            @Override
            protected void onError(int code, String message) {
                mvpView.onError(code, message);
            }
        });
    }
}
