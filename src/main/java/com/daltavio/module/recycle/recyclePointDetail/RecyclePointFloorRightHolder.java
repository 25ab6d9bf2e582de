/*
 * Fills one floor row of a recycle point's detail from the address-detail payload inside a
 * BaseEntity. The row shows a name, a note and a colored working status. It also shows a thumbnail
 * with an image count that opens a photo viewer, a reclaimed/cabinet count and an optional HTML
 * introduction in a WebView. Each bind overwrites the row's views, so a recycled holder shows the
 * new item; if the payload is null, nothing is updated and the row keeps its previous content.
 */
package com.daltavio.module.recycle.recyclePointDetail;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.daltavio.R;
import com.daltavio.entity.BaseEntity;
import com.daltavio.entity.RecyclePointEntity;
import com.daltavio.module.base.BaseActivity;
import com.daltavio.module.base.BaseViewHolder;
import com.daltavio.utils.glide.CircleProgressBar;
import com.daltavio.utils.glide.ImageLoader;
import com.daltavio.widget.ShowPhotoPlusActivity;

import java.util.ArrayList;
import java.util.List;

public class RecyclePointFloorRightHolder extends BaseViewHolder{
    @BindView(R.id.iv_thumbnail)
    ImageView ivThumbnail;
    @BindView(R.id.progressBar)
    CircleProgressBar mCircleProgressBar;
    @BindView(R.id.tv_floor)
    TextView tvFloor;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_floor_detail)
    TextView tvFloorDetail;
    @BindView(R.id.tv_picture_num)
    TextView tvPictureNum;
    @BindView(R.id.tv_recycle_num)
    TextView tvRecycleNum;
    @BindView(R.id.ll_recycle_point)
    LinearLayout llRecyclePoint;
    @BindView(R.id.web_view)
    WebView mWebView;
    @BindView(R.id.fl_picture)
    FrameLayout flPicture;
    @BindView(R.id.tv_cabinet_introduce)
    TextView tvCabinetIntroduce;

    /**
     * Payload of the latest bind; the cast in bind requires the entity's data to be of this type.
     */
    private RecyclePointEntity.EquipmentResEntity.AddrDetailEntity addrDetail;

    public RecyclePointFloorRightHolder(View itemView, Context context) {
        super(itemView, context);
    }

    @Override
    public void bind(BaseEntity entity) {
        addrDetail = (RecyclePointEntity.EquipmentResEntity.AddrDetailEntity) entity.getData();

        if (addrDetail != null){
            tvFloor.setText(addrDetail.getName());
            tvFloorDetail.setText(addrDetail.getAddr_note());
            // 1:正常; 2:故障; 3:失效; 4:可回收; 5:满仓
            if (addrDetail.getWorking_status() == 1){
                // Green for states 1 and 4, gray for 2 and 3, red for 5; any other value skips
                // every branch and leaves tvStatus with the text and color from a previous bind.
                tvStatus.setText(R.string.normal);
                tvStatus.setTextColor(context.getResources().getColor(R.color.green_64C325));
            }else if (addrDetail.getWorking_status() == 2){
                tvStatus.setText(R.string.had_been_break_down);
                tvStatus.setTextColor(context.getResources().getColor(R.color.gray_b4b4b4));
            }else if (addrDetail.getWorking_status() == 3){
                tvStatus.setText(R.string.had_been_invalided);
                tvStatus.setTextColor(context.getResources().getColor(R.color.gray_b4b4b4));
            }else if (addrDetail.getWorking_status() == 4){
                tvStatus.setText(R.string.recycleable);
                tvStatus.setTextColor(context.getResources().getColor(R.color.green_64C325));
            }else if (addrDetail.getWorking_status() == 5){
                tvStatus.setText(R.string.has_been_full);
                tvStatus.setTextColor(context.getResources().getColor(R.color.red_ff4b4b));
            }

            // The picture frame is shown only when the list has at least one entry; a null or
            // empty list hides it.
            if (addrDetail.getImg_arr() != null && addrDetail.getImg_arr().size() > 0){
                flPicture.setVisibility(View.VISIBLE);

                // Only the first image becomes the thumbnail, trimmed and prefixed with base_url
                // plus "upload/images/"; the progress bar follows that one load.
                ImageLoader.getInstance().loadWithProgress(context,
                        context.getString(R.string.base_url) + "upload/images/"+addrDetail.getImg_arr().get(0).trim(), ivThumbnail,
                        mCircleProgressBar);
                tvPictureNum.setText(context.getString(R.string.total_number_zhang, addrDetail.getImg_arr().size()));

                // Every image name gets the same base_url plus "upload/images/" prefix, so two
                // names give two full URLs and the viewer opens with both; final so the click
                // listener can capture it.
                final List<String> imageUrls = new ArrayList<>();
                for (String url : addrDetail.getImg_arr()){
                    imageUrls.add(context.getString(R.string.base_url) + "upload/images/" + url);
                }

                ivThumbnail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // The cast works because imageUrls was created as an ArrayList; the next
                        // line requires the holder's context to be a BaseActivity.
                        bundle.putStringArrayList("img_list", (ArrayList<String>) imageUrls);
                        ((BaseActivity)context).openActivity(bundle, ShowPhotoPlusActivity.class);
                    }
                });

            }else {
                flPicture.setVisibility(View.GONE);
            }

            // Shows reclaimed count over cabinet count, e.g. 3 and 10 display as "3/10".
            tvRecycleNum.setText(addrDetail.getReclaimed_number()+"/"+addrDetail.getCabinet_number());

            // WebView settings and clients are reapplied on every bind of this holder.
            WebSettings webSettings = mWebView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setAllowFileAccess(true);
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);    //不缓存所以数据
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);

            mWebView.setWebChromeClient(new WebChromeClient());

            mWebView.setWebViewClient(new WebViewClient(){
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Keeps every clicked link inside this WebView; returning true tells the
                    // WebView the load has been handled here.
                    view.loadUrl(url);
                    return true;
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    // Network images stay blocked while the page loads and are unblocked in
                    // onPageFinished, so they are fetched after the page itself.
                    mWebView.getSettings().setBlockNetworkImage(true);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    mWebView.getSettings().setBlockNetworkImage(false);
                }
            });
            // The introduction and its label are shown together only when the note is non-empty,
            // and hidden together otherwise.
            if (!TextUtils.isEmpty(addrDetail.getNote())){
                mWebView.setVisibility(View.VISIBLE);
                tvCabinetIntroduce.setVisibility(View.VISIBLE);
                // The note is loaded as an HTML string with no base URL, encoded as UTF-8.
                mWebView.loadDataWithBaseURL(null, addrDetail.getNote(), "text/html", "UTF-8", null);
            }else {
                mWebView.setVisibility(View.GONE);
                tvCabinetIntroduce.setVisibility(View.GONE);
            }
        }
    }

}
