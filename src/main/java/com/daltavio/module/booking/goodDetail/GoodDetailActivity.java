/*
 * Shows one rentable good: it loads the good's details, lets the user pick a spec and quantity,
 * and adds that choice to the cart. On start the activity reads the goods id and asks
 * GoodDetailPresenter for the detail, with the current area id; the presenter answers through
 * showDetail, onSuccess or onFailure. showDetail fills a photo banner, the price and fee lines,
 * and an HTML description shown in a WebView whose images are resized and made tappable by
 * injected JavaScript. The selection lives in selectedSpec and selectedNumber, which showDetail,
 * selectSpec and a successful add-to-cart all change. A scroll listener fades the top bar in as
 * the page scrolls down.
 */
package com.daltavio.module.booking.goodDetail;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltavio.MainActivity;
import com.daltavio.MyApplication;
import com.daltavio.R;
import com.daltavio.dialog.BookingIllusturationDialog;
import com.daltavio.dialog.SelectSpecificationDialog;
import com.daltavio.entity.GoodDetailEntity;
import com.daltavio.module.base.MVPActivity;
import com.daltavio.module.base.BasePresenter;
import com.daltavio.utils.Constants;
import com.daltavio.utils.GlideImageLoader;
import com.daltavio.utils.CommonUtils;
import com.daltavio.utils.Logger;
import com.daltavio.utils.ImageJsBridge;
import com.daltavio.utils.UserPrefs;
import com.daltavio.utils.ToastUtils;
import com.daltavio.widget.MyScrollView;
import com.daltavio.widget.ShowPhotoPlusActivity;
import com.daltavio.widget.TipLayout;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import org.greenrobot.eventbus.EventBus;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GoodDetailActivity extends MVPActivity implements GoodDetailView {
    @BindView(R.id.banner_index)
    Banner mBanner;
    @BindView(R.id.ll_web_view)
    LinearLayout webViewLayout;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_min_number)
    TextView tvMinNumber;
    @BindView(R.id.tv_specification)
    TextView tvSpecification;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_choose_specification)
    TextView tvChooseSpecification;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    @BindView(R.id.tv_tableware_detail)
    TextView tvTablewareDetail;
    @BindView(R.id.scroll_view)
    MyScrollView scrollView;
    @BindView(R.id.iv_cart)
    ImageView ivCart;
    @BindView(R.id.total_amount)
    TextView totalAmount;
    @BindView(R.id.tv_add_to_cart)
    TextView tvAddToCart;
    @BindView(R.id.iv_gooddetail_home)
    ImageView ivGoodDetialHome;
    @BindView(R.id.ll_bar)
    LinearLayout llBar;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.iv_gooddetail_back)
    ImageView ivGoodDetailBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_deposit)
    TextView tvDeposit;
    @BindView(R.id.tv_use_fee)
    TextView tvUseFee;
    @BindView(R.id.tv_choose_specification_stock)
    TextView tvChooseSpecificationStock;

    @BindView(R.id.tipLayout)
    TipLayout mTipLayout;

    /**
     * True when the good has exactly one spec; that spec is then chosen automatically and kept
     * after an add-to-cart.
     */
    private boolean singleSpec = false;
    private String goodsId;
    /**
     * Quantity of the chosen spec; it only has meaning while selectedSpec is non-null.
     */
    private int selectedNumber;
    private GoodDetailEntity goodDetail;
    private GoodDetailEntity.GoodsSpecEntity selectedSpec;

    private WebView webView;
    private ImageJsBridge jsImageListener;
    /**
     * Last bar opacity worked out from the scroll offset, from 0 to 255.
     */
    int titleAlpha;
    /**
     * Tracks which icon set the bar shows, so icons are swapped only when the opacity crosses 128,
     * not on every scroll event.
     */
    private boolean titleDark = false;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void initView() {
        // Without a "goods_id" extra goodsId stays null, and neither the load below nor the reload
        // in initListener sends a request.
        if (getIntent() != null && getIntent().getExtras() != null) {
            goodsId = getIntent().getExtras().getString("goods_id", null);
        }
        // The WebView is created in code and added to the layout, so onDestroy must remove it and
        // destroy it.
        webView = new WebView(this);
        webViewLayout.addView(webView);

        String areaId = UserPrefs.getInstance().getAreaId();
        if (!TextUtils.isEmpty(goodsId) && !TextUtils.isEmpty(areaId)) {
            showLoading();
            ((GoodDetailPresenter) presenter).getGoodDetail(goodsId, areaId);
        }

        // The bar, its divider and the title text all start fully transparent, which matches a
        // scroll offset of 0; mutate() keeps the alpha change from reaching other users of the
        // same drawable.
        llBar.getBackground().mutate().setAlpha(0);
        line.getBackground().mutate().setAlpha(0);

        int color = tvTitle.getTextColors().getDefaultColor();
        int alphaColor = Color.argb(0, Color.red(color), Color.green(color), Color.blue(color));
        tvTitle.setTextColor(alphaColor);

        webView.getSettings().setJavaScriptEnabled(true);//JS
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//不用缓存

        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link opens inside this WebView and not in an outside browser.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (GoodDetailActivity.this.isFinishing()) return;
                // Network images stay blocked while the page loads and are unblocked in
                // onPageFinished.
                webView.getSettings().setBlockNetworkImage(true);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (GoodDetailActivity.this.isFinishing()) return;
                webView.getSettings().setBlockNetworkImage(false);
                // The scripts can only reach the img elements once the page has finished, so they
                // run here and again for each later page.
                adjustImageSize();
                bindImageClick();
            }

        });
        jsImageListener = new ImageJsBridge(context);
        // The name "imagelistener" must match window.imagelistener in the script that
        // bindImageClick injects.
        webView.addJavascriptInterface(jsImageListener, "imagelistener");
    }

    /**
     * 调整图片宽度
     */
    private void adjustImageSize() {
        // Caps each image at the page width and lets its height scale to keep its aspect ratio.
        webView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "var img = objs[i];       " +
                "img.style.maxWidth = '100%'; img.style.height = 'auto';  " +
                "" + "}" +
                "})()");

    }

    /**
     * 为图片增加点击事件
     */
    private void bindImageClick() {
        // Sends the src of each tapped image to the bridge object registered in initView.
        webView.loadUrl("javascript:(function(){"
                + "var objs = document.getElementsByTagName(\"img\"); "
                + "for(var i=0;i<objs.length;i++)  "
                + "{"
                + "    objs[i].onclick=function()  "
                + "    {  "
                + "        window.imagelistener.openImage(this.src);  "
                + "    }  " + "}" + "})()");
    }

    @Override
    protected void initListener() {
        // Reload, shown on the error page, repeats the detail request from initView under the same
        // non-empty id checks.
        mTipLayout.setOnReloadClick(new TipLayout.OnReloadListener() {
            @Override
            public void onReload() {
                String areaId = UserPrefs.getInstance().getAreaId();
                if (!TextUtils.isEmpty(goodsId) && !TextUtils.isEmpty(areaId)) {
                    showLoading();
                    ((GoodDetailPresenter) presenter).getGoodDetail(goodsId, areaId);
                }
            }
        });
        scrollView.setOnScrollViewListener(new MyScrollView.OnScrollViewListener() {
            @Override
            public void onScrollChanged2(View scrollView, int x, int y, int oldX, int oldY) {
                // Opacity grows in proportion to the offset until the bar's own height has been
                // scrolled. For example, if getBottom() is 200 and y is 100, then alpha is 0.5 and
                // titleAlpha is 127; any y over 200 gives 255.
                if (y > llBar.getBottom()) {
                    titleAlpha = 255;
                } else {
                    float alpha = y * 1.0f / llBar.getBottom();
                    titleAlpha = (int) (alpha * 255);
                }
                setTitleAlpha(titleAlpha);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_good_detail;
    }

    protected GoodDetailPresenter newPresenter() {
        return new GoodDetailPresenter(this);
    }

    @OnClick({R.id.tv_add_to_cart, R.id.tv_choose_specification, R.id.tv_choose_specification_stock, R.id.tv_introduce, R.id.iv_cart,
            R.id.iv_gooddetail_home, R.id.iv_gooddetail_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add_to_cart:
                // Adding needs a chosen spec; the quantity comes from the spec dialog or from the
                // single-spec preset.
                if (selectedSpec != null) {
                    addToCart(selectedSpec.getSku_id(), selectedNumber);
                } else {
                    ToastUtils.showToast(getString(R.string.please_choose_spec_and_num));
                }
                break;
            case R.id.tv_choose_specification_stock:
            case R.id.tv_choose_specification:
                // The dialog opens with the current quantity if a spec is chosen, or with 1
                // otherwise, and it receives this activity.
                SelectSpecificationDialog specificationDialog = new SelectSpecificationDialog(
                        context,
                        goodDetail,
                        selectedSpec != null ? selectedNumber : 1,
                        selectedSpec,
                        this);
                specificationDialog.show();
                break;
            case R.id.tv_introduce:
                BookingIllusturationDialog bookingIllusturationDialog = new BookingIllusturationDialog(context,
                        selectedSpec != null ? selectedNumber : 1, selectedSpec, this);
                bookingIllusturationDialog.show();
                break;
            case R.id.iv_cart:
                // The integer event is posted on the default EventBus before MainActivity opens.
                EventBus.getDefault().post(1001);
                openActivity(null, MainActivity.class);
                break;
            case R.id.iv_gooddetail_home:
                openActivity(null, MainActivity.class);
                break;
            case R.id.iv_gooddetail_back:
                finish();
                break;
        }
    }

    private void setTitleAlpha(int alpha) {
        // Clamps to 0..255; a negative scroll offset, as in overscroll, would otherwise give a
        // negative alpha.
        if (alpha > 255) {
            alpha = 255;
        }
        if (alpha < 0) {
            alpha = 0;
        }

        if(alpha >= 128 && !titleDark) {
            ivGoodDetailBack.setImageResource(R.mipmap.nav_back);
            ivGoodDetialHome.setImageResource(R.mipmap.icon_fanhuishouye);
            titleDark = true;
        }
        if(alpha < 128 && titleDark) {
            ivGoodDetailBack.setImageResource(R.mipmap.nav_white);
            ivGoodDetialHome.setImageResource(R.mipmap.icon_shouye_white);
            titleDark = false;
        }

        llBar.getBackground().mutate().setAlpha(alpha);
        line.getBackground().mutate().setAlpha(alpha);

        // The RGB of the title colour is kept and only its alpha is replaced, so the text fades
        // along with the bar.
        int color = tvTitle.getTextColors().getDefaultColor();
        int alphaColor = Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
        tvTitle.setTextColor(alphaColor);
    }

    @Override
    public void showDetail(final GoodDetailEntity goodDetailEntity) {
        mTipLayout.showContent();

        mBanner.setImageLoader(new GlideImageLoader());
        final ArrayList<String> imageUrls = new ArrayList<>();
        // Each picture name is turned into a full URL under the base_url resource; the same list
        // goes to the photo viewer with the tapped position.
        for (String s : goodDetailEntity.getPicture()) {
            imageUrls.add(getString(R.string.base_url) + "upload/images/" + s);
        }
        mBanner.setImages(imageUrls);
        mBanner.setIndicatorGravity(BannerConfig.CENTER);
        mBanner.setDelayTime(2500);
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("img_list", imageUrls);
                bundle.putInt("position", position);
                openActivity(bundle, ShowPhotoPlusActivity.class);
            }
        });
        mBanner.start();
        title.setText(goodDetailEntity.getGoods_name());
        // Uses the first spec's origin number, so the spec list must not be empty.
        tvMinNumber.setText(getString(R.string.origin_number) + goodDetailEntity.getGoods_spec().get(0).getOrigin_number());
        tvSpecification.setText(goodDetailEntity.getDesc());
        // The shown price is deposit plus cost of use, added with BigDecimal; BigDecimal.valueOf
        // formats through Double.toString, so 50 and 12.5 show as 62.5.
        tvPrice.setText(Constants.currencySymbol + BigDecimal.valueOf(Double.valueOf(goodDetailEntity.getDeposit()))
                .add(BigDecimal.valueOf(Double.valueOf(goodDetailEntity.getCost_of_use()))).toPlainString());
        tvDeposit.setText(getString(R.string.good_detail_deposit, Constants.currencySymbol + goodDetailEntity.getDeposit()));
        tvUseFee.setText(getString(R.string.use_fee, goodDetailEntity.getCost_of_use()));
        // A null base URL loads the HTML as in-memory content; the same HTML is scanned separately
        // for image URLs, which the bridge is given.
        webView.loadDataWithBaseURL(null, goodDetailEntity.getContent(), "text/html", "UTF-8", null);
        jsImageListener.addImages(extractImageUrls(goodDetailEntity.getContent()));
        // goodDetail is stored only after the view has been filled; the spec dialog reads it, so
        // it is null until the first load succeeds.
        goodDetail = goodDetailEntity;
        if (this.goodDetail.getGoods_spec().size() == 1) {    // 如果只有一个规格, 设置勾选
            singleSpec = true;
            selectedSpec = this.goodDetail.getGoods_spec().get(0);
            ivCart.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_gouwuche_xuanze));
            // With one spec, its origin number is preselected as the quantity and the total is
            // quantity times rent price.
            selectedNumber = goodDetailEntity.getGoods_spec().get(0).getOrigin_number();
            totalAmount.setText(Constants.currencySymbol + CommonUtils.multiplyDoubles(Double.valueOf(selectedNumber), Double.valueOf(selectedSpec.getRent_price())));
            tvChooseSpecification.setText(
                    getString(R.string.specification) + selectedSpec.getSku_attr() + getString(R.string.number) + selectedNumber);
            tvChooseSpecificationStock.setText(getString(R.string.good_detail_stock, selectedSpec.getInventory() + ""));
        }
    }

    /**
     * Reads the user id and the area id at call time; the result comes back through onSuccess or
     * onFailure.
     */
    public void addToCart(String skuId, int number) {
        showLoading();
        ((GoodDetailPresenter) presenter).addToCart(MyApplication.getInstance().getCurrentUserId(), skuId, UserPrefs.getInstance().getAreaId(), number);
    }

    /**
     * Applies a spec and quantity chosen elsewhere: it marks the cart icon as selected and
     * refreshes the total, the spec label and the stock line.
     */
    public void selectSpec(GoodDetailEntity.GoodsSpecEntity spec, int number) {
        selectedSpec = spec;
        ivCart.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_gouwuche_xuanze));
        selectedNumber = number;
        totalAmount.setText(Constants.currencySymbol + CommonUtils.multiplyDoubles(Double.valueOf(selectedNumber), Double.valueOf(spec.getRent_price())));
        tvChooseSpecification.setText(
                getString(R.string.specification) + spec.getSku_attr() + getString(R.string.number) + selectedNumber);
        tvChooseSpecificationStock.setText(getString(R.string.good_detail_stock, spec.getInventory() + ""));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // webView is null after onDestroy, so these calls are skipped at that point.
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.clearCache(true);
            // On Lollipop and later the WebView is taken out of its parent before it is destroyed;
            // on older versions it is destroyed first and removed afterwards.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if(webViewLayout != null) {
                    webViewLayout.removeView(webView);
                }
                webView.removeAllViews();
                webView.destroy();
            } else {
                webView.removeAllViews();
                webView.destroy();
                if(webViewLayout != null) {
                    webViewLayout.removeView(webView);
                }
            }
            webView = null;
        }
    }

    @Override
    public void onSuccess(String msg) {
        super.onSuccess(msg);
        // Only the add-to-cart key is handled here; the "Success" message from a detail load
        // matches no case.
        switch (msg) {
            case "add_cart_success":
                // Multiple specs: the selection, total, label and cart icon go back to the
                // unselected state. With a single spec the preset stays, so the user can add again
                // at once.
                if (!singleSpec) {   // 如果有多个规格, 再加入购物车时, 下方文字提示和购物车状态都应该重置为未选择
                    selectedSpec = null;
                    selectedNumber = 0;
                    totalAmount.setText(Constants.currencySymbol + "00.00");
                    tvChooseSpecification.setText(getString(R.string.please_choose_specification_and_count));
                    ivCart.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_houwuche));
                }
                ToastUtils.showToast(getString(R.string.add_cart_success));
                EventBus.getDefault().post(1002);

                break;
        }
    }

    @Override
    public void onFailure(int errCode, String errMsg) {
        // The presenter changes every detail-load failure into this key; add-to-cart failures keep
        // the server message and go to the base class.
        switch (errMsg) {
            case "get_good_detail_failed":   // 获取商品详情失败时, 展示错误页面
                hideLoading();
                mTipLayout.showNetError();

                break;
            default:
                super.onFailure(errCode, errMsg);
        }
    }

    /**
     * Collects the src of each img tag. Group 1 is the optional opening quote and group 2 is the
     * URL. When there is no quote, the match can run into later attributes, so only the text up to
     * the first whitespace is kept: for <img src=a.png alt=x> it keeps "a.png". When nothing
     * matches, an error is logged and null is returned.
     */
    public String[] extractImageUrls(String str) {
        List<String> images = new ArrayList<>();
        Pattern pattern = Pattern.compile("<img\\b[^>]*\\bsrc\\b\\s*=\\s*('|\")?([^'\"\n\r\f>]+(\\.jpg|\\.bmp|\\.eps|\\.gif|\\.mif|\\.miff|\\.png|\\.tif|\\.tiff|\\.svg|\\.wmf|\\.jpe|\\.jpeg|\\.dib|\\.ico|\\.tga|\\.cut|\\.pic|\\b)\\b)[^>]*>",
                Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(str);
        while (matcher.find()) {
            String prefix = matcher.group(1);
            if (prefix == null || prefix.trim().length() == 0) {
                String content = matcher.group(2);
                content = content.split("\\s+")[0];
                images.add(content);
            } else {
                images.add(matcher.group(2));
            }
        }
        if (images == null || images.size() == 0) {
            Logger.logError(getString(R.string.unmatch_image_link));
            return null;
        }
        return images.toArray(new String[images.size()]);
    }

}
