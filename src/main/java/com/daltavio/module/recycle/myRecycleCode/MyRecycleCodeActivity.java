/*
 * Shows the current user's recycling QR code and waits for it to be scanned. initData asks the
 * presenter for the code's image name. showQrCode loads that image into the small and the enlarged
 * view and starts the presenter's login poll, whose results arrive in onLoginStatus. The first
 * non-null result opens ScanCodeRecycleActivity with that result's add time and closes this
 * screen. A tap on the code or the enlarged image toggles the enlarged view, a long press offers
 * to save the image, and the refresh text repeats the code request.
 */
package com.daltavio.module.recycle.myRecycleCode;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltavio.MyApplication;
import com.daltavio.R;
import com.daltavio.dialog.SavePictureDialog;
import com.daltavio.entity.RecycleIsLoginEntity;
import com.daltavio.module.base.MVPActivity;
import com.daltavio.module.recycle.scanCodeSuccess.ScanCodeRecycleActivity;
import com.daltavio.utils.ImageDownloadTask;
import com.daltavio.utils.RevealAnimUtils;
import com.daltavio.utils.ToastUtils;
import com.daltavio.utils.glide.ImageLoader;

/**
 * <pre>
 *     desc   : 创建二维码
 * </pre>
 */
public class MyRecycleCodeActivity extends MVPActivity<MyRecycleCodePresenter> implements MyRecycleCodeView {
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.iv_big)
    ImageView ivBig;
    @BindView(R.id.tv_refresh)
    TextView tvRefresh;
    /**
     * Image name from the last showQrCode call. The long-press save builds its download URL from
     * it, so it is null until the first code has loaded.
     */
    private String imagePath;
    /**
     * Set on the first non-null login result. Later poll results that arrive before the activity
     * is gone then do not open the next screen a second time.
     */
    private boolean hasJumped =false;

    @Override
    protected MyRecycleCodePresenter createPresenter() {
        return buildPresenter();
    }

    /**
     * Kept apart from createPresenter and left protected, so a subclass can override it to supply
     * another presenter.
     */
    protected MyRecycleCodePresenter buildPresenter() {
        return new MyRecycleCodePresenter(this);
    }

    @Override
    protected void initData() {
        setTitleText(getString(R.string.my_recycle_code));
        showLoading();
        presenter.requestQrCode(MyApplication.getInstance().getCurrentUserId());
    }

    @Override
    protected void initListener() {
        ivCode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                new SavePictureDialog(context)
                        .setSaveListener(new SavePictureDialog.OnSaveListener() {
                            @Override
                            public void onSave() {
                                new ImageDownloadTask(context).execute(getString(R.string.base_url) + "upload/images/" + imagePath);
                            }
                        })
                        .show();
                // Returning true marks the long press as handled, so the tap listener that toggles
                // the enlarged view does not also fire on release.
                return true;
            }
        });
    }

    @OnClick({R.id.iv_code, R.id.iv_big, R.id.tv_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_code:
                // Both branches run the reveal from the view's centre, for example (300, 300) on a
                // 600 by 600 view. Only the visibility set 300 ms later differs: VISIBLE here and
                // GONE below.
                RevealAnimUtils.toggleReveal(ivBig, ivBig.getWidth() / 2, ivBig.getHeight() / 2);
                ivBig.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ivBig.setVisibility(View.VISIBLE);
                    }
                }, 300);
                break;

            case R.id.iv_big:
                RevealAnimUtils.toggleReveal(ivBig, ivBig.getWidth() / 2, ivBig.getHeight() / 2);
                ivBig.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ivBig.setVisibility(View.GONE);
                    }
                }, 300);
                break;

            case R.id.tv_refresh:
                showLoading();
                presenter.requestQrCode(MyApplication.getInstance().getCurrentUserId());
                break;
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_recycle_code;
    }

    @Override
    public void showQrCode(String data) {
        imagePath = data;
        ImageLoader.getInstance().loadWithoutCache(context, getString(R.string.base_url) + "upload/images/" + data, ivCode);
        ToastUtils.showToast(getString(R.string.create_er_code_success));
        ImageLoader.getInstance().loadWithoutCache(context, getString(R.string.base_url) + "upload/images/" + data, ivBig);
        presenter.checkLoginStatus(MyApplication.getInstance().getCurrentUserId());
    }

    @Override
    public void onLoginStatus(RecycleIsLoginEntity data) {
        if(data!=null&&!hasJumped){
            hasJumped =true;
            Bundle bundle =new Bundle();
            bundle.putString("timeStamp",data.getAdd_time());
            openActivity(bundle, ScanCodeRecycleActivity.class);
            finish();

        }
    }
}
