/*
 * Uploads an image file with a user id as a multipart form and reports the result to the view.
 * userQrcode builds the body from the file path and passes it to the model made in createModel.
 * Its observer turns success into onSuccess("Success") on the view and forwards any error code and
 * message unchanged to onError.
 */
package com.daltavio.module.recycle.uploadReceiptCode;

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

public class UploadReceiptCodePresenterImpl extends BasePresenter<UploadReceiptCodeView, UploadReceiptCodeModelImpl> {

    public UploadReceiptCodePresenterImpl(UploadReceiptCodeView mvpView) {
        super(mvpView);
    }

    @Override
    protected UploadReceiptCodeModelImpl createModel() {
        return new UploadReceiptCodeModelImpl();
    }

    public void userQrcode(String user_id, String imagePath) {

        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(imagePath);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        Bitmap bitmap  = BitmapFactory.decodeStream(fileInputStream);
        // The stream is closed after decoding; when opening failed it is null and closing is
        // skipped.
        if (fileInputStream != null) {
            try {
                fileInputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        if (bitmap != null) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
        }

        // The image part sends the file at imagePath itself, typed image/jpeg and named with the
        // full path; user_id goes in as a plain form field.
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("user_id", user_id)
                .addFormDataPart("image", imagePath,
                        RequestBody.create(MediaType.parse("image/jpeg"), new File(imagePath)));

        // Callbacks run on the main thread, because the model observes there, so they can update
        // the view directly.
        mModel.userQrcode(builder.build(), new BaseObserver<EmptyEntity>(this) {
            @Override
            protected void onSuccess(EmptyEntity emptyEntity) {
                mvpView.onSuccess("Success");
            }

            @Override
            protected void onError(int errorCode, String errorMsg) {
                mvpView.onError(errorCode, errorMsg);
            }
        });
    }
}
