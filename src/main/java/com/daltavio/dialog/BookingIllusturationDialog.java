/*
 * Shows a bottom-anchored dialog that fetches an HTML explanation from the API and renders it in a
 * WebView, along with the total price for the chosen quantity and spec and three actions: close,
 * go to the cart, and add to cart. The constructor inflates and binds the views. It then calls
 * setupViews, which fills in the price and configures the WebView, and that ends by calling
 * loadIllustration. loadIllustration starts the request, and each response it receives goes to
 * showHtml on the main thread. The context must be a BaseActivity, and goodDetailActivity receives
 * the add-to-cart call. When spec is null, no price is shown and add-to-cart shows a prompt
 * instead.
 */
package com.daltavio.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daltavio.MainActivity;
import com.daltavio.R;
import com.daltavio.entity.BaseWebEntity;
import com.daltavio.entity.GoodDetailEntity;
import com.daltavio.module.base.BaseActivity;
import com.daltavio.module.booking.goodDetail.GoodDetailActivity;
import com.daltavio.utils.CommonUtils;
import com.daltavio.utils.Constants;
import com.daltavio.utils.RetrofitClient;
import com.daltavio.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class BookingIllusturationDialog extends Dialog {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.web_view)
    WebView mWebView;
    @BindView(R.id.iv_cart)
    ImageView ivCart;
    @BindView(R.id.total_amount)
    TextView totalAmount;
    @BindView(R.id.tv_add_to_cart)
    TextView tvAddToCart;

    /**
     * The constructor's context cast to BaseActivity; used for resources, strings and opening the
     * main screen.
     */
    private BaseActivity activity;
    /**
     * Number of units; multiplied by the spec's rent price for the total and passed unchanged to
     * addToCart.
     */
    private int quantity;
    /**
     * Null means no spec has been chosen, which changes both the price display and the add-to-cart
     * action.
     */
    private GoodDetailEntity.GoodsSpecEntity spec;
    private GoodDetailActivity goodDetailActivity;

    public BookingIllusturationDialog(Context context, int quantity, GoodDetailEntity.GoodsSpecEntity spec
            , GoodDetailActivity goodDetailActivity) {
        super(context, R.style.CustomDialog);
        // The content view must be set before ButterKnife.bind, because binding looks up views in
        // it, and bind must run before setupViews, which uses the bound fields.
        setContentView(R.layout.dialog_booking_illusturation);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        // Throws ClassCastException if the context is not a BaseActivity.
        activity = (BaseActivity) context;
        this.quantity = quantity;
        this.spec = spec;
        this.goodDetailActivity = goodDetailActivity;
        // Runs after quantity and spec are stored, since setupViews reads both.
        setupViews();
    }

    private void setupViews() {
        if (spec != null) {
            ivCart.setImageBitmap(BitmapFactory.decodeResource(activity.getResources(),
                    R.mipmap.icon_gouwuche_xuanze));
            // The text is the currency symbol followed by whatever multiplyDoubles returns for
            // quantity times rent price; for example, quantity 3 and rent price 12.5 multiply to
            // 37.5.
            totalAmount.setText(Constants.currencySymbol
                    + CommonUtils.multiplyDoubles(Double.valueOf(quantity), Double.valueOf(spec.getRent_price())));
        }
        // Lets scripts in the loaded page run; file access is enabled on the next line.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setAllowFileAccess(true);
        // Each load bypasses the WebView cache, so content is requested fresh every time.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Loads every navigated URL inside this same WebView; returning true tells the
                // WebView the app has handled the navigation, so links do not leave the dialog.
                webView.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Network images are blocked while a page loads and unblocked in onPageFinished,
                // so text renders before images are fetched.
                mWebView.getSettings().setBlockNetworkImage(true);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                mWebView.getSettings().setBlockNetworkImage(false);
            }
        });
        // The request starts during construction, before show is called.
        loadIllustration();
    }

    private void loadIllustration() {
        // The request runs on the io scheduler and results are delivered on the main thread, which
        // showHtml needs because it touches the WebView and shows toasts.
        RetrofitClient.getInstance().getApiService().getCharteringExplain()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseWebEntity<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseWebEntity<String> stringBaseWebEntity) {
                        showHtml(stringBaseWebEntity);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void showHtml(BaseWebEntity<String> stringBaseWebEntity) {
        // Only code 200 renders the HTML; any other code shows the server's message as a toast and
        // leaves the WebView empty.
        if (stringBaseWebEntity.getCode() == 200) {
            // The HTML is passed as plain UTF-8 text, so percent and hash characters stay literal.
            mWebView.loadDataWithBaseURL(null, stringBaseWebEntity.getData().toString(), "text/html", "UTF-8", null);
        } else {
            ToastUtils.showToast(stringBaseWebEntity.getMessage());
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs each time the dialog is shown, so these window settings are reapplied on
        // every show.
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.bottom_in_out_dialog_style);
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager m = dialogWindow.getWindowManager();
        Display d = m.getDefaultDisplay();
        d.getMetrics(dm);
        // Width becomes the full width in pixels of the default display; height keeps the window's
        // current attribute value.
        dialogWindow.setLayout(dm.widthPixels, dialogWindow.getAttributes().height);
        // ColorDrawable(0) is fully transparent, so only the layout's own background is visible.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
    }

    @OnClick({R.id.iv_close, R.id.iv_cart, R.id.tv_add_to_cart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.iv_cart:
                // post event 1001 on the event bus, then open the main screen
                EventBus.getDefault().post(1001);
                // The dialog is not dismissed here; the main screen opens on top while it stays
                // open.
                activity.openActivity(null, MainActivity.class);
                break;
            case R.id.tv_add_to_cart:
                if (spec != null) {
                    // Passes the spec's sku id and the quantity to the detail screen; in both
                    // branches the dialog then dismisses.
                    goodDetailActivity.addToCart(spec.getSku_id(), quantity);
                } else {
                    ToastUtils.showToast(activity.getString(R.string.please_choose_spec_and_num));
                }
                dismiss();
                break;
        }
    }
}
