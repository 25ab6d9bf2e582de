package com.daltavio.module.recycle.viewMyReceiptCode;

import android.widget.ImageView;

import butterknife.BindView;

import com.daltavio.MyApplication;
import com.daltavio.R;
import com.daltavio.module.base.MVPActivity;
import com.daltavio.utils.glide.ImageLoader;

/**
 * <pre>
 *     desc   : 查看我的收款码
 * </pre>
 */
public class ViewMyReceiptCodeActivity extends MVPActivity<ViewMyReceiptCodePresenterImpl> implements ViewMyReceiptCodeView {

    @BindView(R.id.iv_code)
    ImageView ivCode;

    @Override
    protected ViewMyReceiptCodePresenterImpl createPresenter() {
        return new ViewMyReceiptCodePresenterImpl(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_view_my_receipt_code;
    }

    @Override
    protected void initData() {
        setTitleText(getString(R.string.view_my_receipt_code));
        showLoading();
        presenter.getUserQrcode(MyApplication.getInstance().getCurrentUserId());
    }

    /**
     * The presenter hands over the image name of the uploaded receipt code; it is served with the
     * other uploads under upload/images/ of the app's server.
     */
    @Override
    public void onSuccess(String name) {
        super.onSuccess(name);
        ImageLoader.getInstance().loadWithoutCache(context, getString(R.string.base_url) + "upload/images/" + name, ivCode);
    }
}
