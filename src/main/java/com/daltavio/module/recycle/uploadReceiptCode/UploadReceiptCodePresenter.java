/*
 * Builds a multipart form from the user id and the chosen image file and passes it to the model.
 * Success, or the failure code and message, goes back to the view on the main thread.
 */
package com.daltavio.module.recycle.uploadReceiptCode;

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

public class UploadReceiptCodePresenter extends BasePresenter {
    public UploadReceiptCodePresenter(UploadReceiptCodeView view) {
        super(view);
    }

    @Override
    protected BaseModel createModel() {
        return newModel();
    }


    protected UploadReceiptCodeModel newModel() {
        return new UploadReceiptCodeModel();
    }

    /**
     * Everything before the model call runs synchronously on the caller's thread. When called from
     * the activity's click handler, that is the main thread.
     */
    public void uploadReceipt(String userId, String imagePath) {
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
        // FORM type makes the body multipart/form-data, and "user_id" is sent as a plain text
        // part.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("user_id",userId);
        // The image part reads the file at imagePath directly, declared as image/jpeg, and uses
        // the whole path as the part's filename.
        builder.addFormDataPart("image", imagePath, RequestBody.create(MediaType.parse("image/jpeg"), new File(imagePath)));
        ((UploadReceiptCodeModel) model).upload(builder.build(), new BaseObserver<EmptyEntity>(this) {
            // The empty response body carries no data, so only the fixed "Success" message reaches
            // the view, which then closes the screen.
            @Override
            protected void onSuccess(EmptyEntity emptyEntity) {
                ((UploadReceiptCodeView) UploadReceiptCodePresenter.this.view).onSuccess("Success");
            }

            @Override
            protected void onFailure(int code, String msg) {
                ((UploadReceiptCodeView) UploadReceiptCodePresenter.this.view).onFailure(code, msg);
            }
        });
    }

}
