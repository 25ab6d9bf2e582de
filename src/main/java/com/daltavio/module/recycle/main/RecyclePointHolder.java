/*
 * Fills one recycle point row from a BaseEntity whose data is a NearbyRecyclePointEntity: name,
 * preview image with a progress indicator, combined address text and formatted distance. Clicking
 * the row opens the point's detail screen with its name, address, id and coordinates. Clicking the
 * distance starts navigation from the user's saved location to the point. Both listeners read the
 * point field at click time, so they act on the entity from the latest bind.
 */
package com.daltavio.module.recycle.main;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.daltavio.R;
import com.daltavio.entity.BaseEntity;
import com.daltavio.entity.NearbyRecyclePointEntity;
import com.daltavio.module.base.BaseActivity;
import com.daltavio.module.base.BaseViewHolder;
import com.daltavio.module.recycle.recyclePointDetail.RecyclePointDetailActicity;
import com.daltavio.utils.UserPrefs;
import com.daltavio.utils.LocationHelper;
import com.daltavio.utils.glide.CircleProgressBar;
import com.daltavio.utils.glide.ImageLoader;

/**
 * @desc 回收站点holder
 */

public class RecyclePointHolder extends BaseViewHolder {
  /**
   * Replaced on each bind; it is null when the entity carries no data, which makes both click
   * handlers return without acting.
   */
  private NearbyRecyclePointEntity point;

  @BindView(R.id.ll_main)
  LinearLayout lLmain;
  @BindView(R.id.iv_picture)
  ImageView ivPicture;
  @BindView(R.id.tv_address)
  TextView tvAddress;
  @BindView(R.id.tv_address_detail)
  TextView tvAddressDetail;
  @BindView(R.id.tv_distance)
  TextView tvDistance;
  //加载进度条
  @BindView(R.id.recycle_progressBar)
  CircleProgressBar mCircleProgressBar;

  public RecyclePointHolder(View itemView, Context context) {
    super(itemView, context);
  }

  @Override
  public void bind(BaseEntity entity) {
    point = (NearbyRecyclePointEntity) entity.getData();
    if (null != point) {
      tvAddress.setText(point.getName());
      // The image URL is the base_url string resource followed by upload/images/ and the preview
      // value.
      ImageLoader.getInstance().loadWithProgress(context, context.getString(R.string.base_url) + "upload/images/" + point.getPreview(), ivPicture,mCircleProgressBar);
      tvAddressDetail.setText(point.getP_cn() + point.getC_cn() + point.getD_cn() + point.getS_cn() + point.getAddress());
      // A distance below 1000 shows as meters and one from 1000 up shows as kilometers: 2500
      // becomes 2.5 plus the kilometer string. A negative value sets no text.
      if (point.getDistance()>=0 && point.getDistance()<1000) {
        tvDistance.setText(point.getDistance() + context.getString(R.string.meter));
      } else if (point.getDistance()>=1000) {
        tvDistance.setText(point.getDistance()/1000.0 + context.getString(R.string.kilometer));
      }

    }
    lLmain.setOnClickListener(view -> {
      if (null == point) {
        return;
      }
      // context must be a BaseActivity for the cast below, and the coordinate strings must parse
      // as numbers, or Double.valueOf throws.
      Bundle bundle = new Bundle();
      bundle.putString("name", point.getName());
      bundle.putString("address", point.getP_cn() + point.getC_cn() + point.getD_cn() + point.getS_cn() + point.getAddress());
      bundle.putString("re_id", point.getRp_id());
      bundle.putDouble("lat", Double.valueOf(point.getLat()));
      bundle.putDouble("lng", Double.valueOf(point.getLng()));
      ((BaseActivity) context).openActivity(bundle, RecyclePointDetailActicity.class);
    });

    tvDistance.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (null == point) {
          return;
        }
        // The start point comes from coordinates stored in UserPrefs, parsed the same way.
        double fromLat = Double.valueOf(UserPrefs.getInstance().getLat());
        double fromLng = Double.valueOf(UserPrefs.getInstance().getLng());
        double toLat = Double.valueOf(point.getLat());
        double toLng = Double.valueOf(point.getLng());
        String toAddress = point.getP_cn() + point.getC_cn() + point.getD_cn() + point.getS_cn() + point.getAddress();
        LocationHelper.navigate(context,fromLat,fromLng,toLat,toLng,toAddress);
      }
    });
  }
}
