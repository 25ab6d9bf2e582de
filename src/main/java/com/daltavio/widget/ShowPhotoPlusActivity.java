/*
 * Full-screen image viewer. It reads "img_list" and "position" from the launching intent, pages
 * through the URLs with ImagePagerAdapter inside ImgViewPager, and keeps the toolbar title at
 * "current/total". initListener uses the adapter created in initData, so initData must run first.
 * A long press opens a save dialog that downloads the image currently shown. Leaving through the
 * toolbar back button or the back key sets result code 11 and returns selectedImages under
 * "img_list".
 */
package com.daltavio.widget;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.daltavio.R;
import com.daltavio.dialog.SavePictureDialog;
import com.daltavio.module.base.BaseActivity;
import com.daltavio.utils.ImageDownloadTask;

import java.util.ArrayList;

/**
 * 查看大图界面
 */

public class ShowPhotoPlusActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {

    @BindView(R.id.tv_toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.iv_toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.iv_toolbar_delete)
    ImageView toolbarDelete;
    @BindView(R.id.viewPager_show_photo_plus)
    ImgViewPager viewPager;

    private ImagePagerAdapter imageAdapter;
    private ArrayList<String> imageUrls;
    private ArrayList<String> selectedImages = new ArrayList<>();
    private int currentPosition;


    @Override
    protected void initData() {
        if (getIntent() != null && getIntent().getExtras() != null){
            imageUrls = getIntent().getExtras().getStringArrayList("img_list");
            // The position defaults to 0 when the extra is absent.
            currentPosition = getIntent().getExtras().getInt("position",0);
        }
        initViews();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_photo_plus;
    }

    @Override
    protected void initListener() {
        imageAdapter.setOnImageLongPressListener(new ImagePagerAdapter.OnImageLongPressListener() {
            @Override
            public void onImageLongPress() {
                new SavePictureDialog(context).setSaveListener(new SavePictureDialog.OnSaveListener() {
                    @Override
                    public void onSave() {
                        ImageDownloadTask downloadTask = new ImageDownloadTask(context);
                        // currentPosition follows onPageSelected, so the image saved is the one
                        // showing when Save is tapped, not when the dialog opened.
                        downloadTask.execute(imageUrls.get(currentPosition));
                    }
                }).show();

            }
        });
    }

    private void initViews() {
        // The title is 1-based. For example, position 2 of 5 images shows "3/5".
        toolbarTitle.setText((currentPosition+1)+"/"+imageUrls.size());
        toolbarDelete.setVisibility(View.VISIBLE);
        toolbarDelete.setOnClickListener(this);
        toolbarBack.setOnClickListener(this);
        viewPager.addOnPageChangeListener(this);
        imageAdapter = new ImagePagerAdapter(this,imageUrls);
        viewPager.setAdapter(imageAdapter);
        // This is set after the adapter, so the pager opens on the requested page instead of the
        // first one.
        viewPager.setCurrentItem(currentPosition);
    }

    private void finishWithResult() {
        // The launching intent is reused, so its original extras travel back, with "img_list"
        // overwritten by selectedImages.
        Intent data = getIntent();
        data.putStringArrayListExtra("img_list",selectedImages);
        setResult(11,data);
        finish();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        currentPosition = position;
        toolbarTitle.setText((position+1)+"/"+imageUrls.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_toolbar_back:
                finishWithResult();
                break;
            case R.id.iv_toolbar_delete:
                onDeleteClick();
                break;
            default:
                break;
        }
    }

    private void onDeleteClick() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through finishWithResult so it returns the same result as the toolbar
        // back button. Returning true skips the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            finishWithResult();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
