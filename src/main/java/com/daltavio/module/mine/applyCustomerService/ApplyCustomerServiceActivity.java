/*
 * Screen for filing an after-sale request on an order. The user picks one problem category from a
 * single-select tag row, writes a description, enters a contact name and phone, and attaches a
 * picture. Tapping the toolbar's right-hand title checks the picture, contact and phone in that
 * order, then calls ApplyCustomerServicePresenter.submitApply. Picture selection comes back
 * through onActivityResult, and the last compressed path becomes localPath, the only image
 * submitted. onSuccess shows a toast and closes the screen.
 */
package com.daltavio.module.mine.applyCustomerService;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltavio.MyApplication;
import com.daltavio.R;
import com.daltavio.module.base.BasePresenter;
import com.daltavio.module.base.MVPActivity;
import com.daltavio.utils.ImageGridAdapter;
import com.daltavio.utils.PictureSelectorHelper;
import com.daltavio.utils.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class ApplyCustomerServiceActivity extends MVPActivity implements ApplyCustomerServiceView {

    @BindView(R.id.flow_layout)
    TagFlowLayout flowLayout;
    @BindView(R.id.et_question_description)
    EditText etQuestionDescription;
    @BindView(R.id.et_input_contact)
    EditText etInputContact;
    @BindView(R.id.et_input_contact_phone)
    EditText etInputContactPhone;
    @BindView(R.id.tv_comment_question)
    TextView tvCommentQuestion;
    @BindView(R.id.tv_online_service)
    TextView tvOnlineService;
    @BindView(R.id.gv_image_list)
    GridView imageGridView;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    /**
     * Read from the "order_id" intent extra. It stays null when the intent has no extras.
     */
    private String orderId;
    private ImageGridAdapter imageAdapter;
    /**
     * Backs the grid adapter, so it is changed in place and followed by notifyDataSetChanged.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * Compressed path of the most recently chosen image. Submission is refused while it is null or
     * empty.
     */
    private String localPath;
    /**
     * Sent as the form's type field: "1" logistics, "2" goods, "3" shop. onSelected replaces it
     * with the chosen tag's one-based position as a string.
     */
    private String problemType = "1";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_customer_service;
    }

    protected ApplyCustomerServicePresenter buildPresenter() {
        return new ApplyCustomerServicePresenter(this);
    }

    @Override
    protected BasePresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    protected void initView() {
        setTitleText(getString(R.string.apply_service));
        TextView tvRightTitle = findViewById(R.id.tv_toolbar_righttitle);
        tvRightTitle.setText(R.string.submit);
        tvRightTitle.setVisibility(View.VISIBLE);
        if (getIntent() != null && getIntent().getExtras() != null) {
            orderId = getIntent().getExtras().getString("order_id");
        }
        // The list order must match problemType's numbering: position 0 is logistics and maps to
        // "1", position 2 is shop and maps to "3".
        List<String> mVals = new ArrayList<>();
        mVals.add(getString(R.string.logistics_problem));
        mVals.add(getString(R.string.good_problem));
        mVals.add(getString(R.string.shop_problem));

        TagAdapter<String> mAdapter = new TagAdapter<String>(mVals) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(ApplyCustomerServiceActivity.this.context)
                        .inflate(R.layout.item_customer_service_tag,
                                parent, false);
                tv.setText(s);
                return tv;
            }
        };

        //设置默认选中
        mAdapter.setSelectedList(new int[]{0});
        // Position 0 is pre-selected before the adapter is attached, which matches problemType's
        // default of "1".
        flowLayout.setAdapter(mAdapter);
        // Limiting selection to one keeps the set passed to onSelected at no more than one
        // element, so iterator().next() is the single choice.
        flowLayout.setMaxSelectCount(1);
        flowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // If the user taps the selected tag again and clears it, the set is empty and
                // problemType keeps its last value. For example, after choosing shop it stays "3".
                if (selectPosSet.size() > 0) {
                    problemType = String.valueOf(selectPosSet.iterator().next() + 1);
                }
            }
        });
        initImageGrid();
    }

    private void initImageGrid() {
        imageAdapter = new ImageGridAdapter(this, imagePaths);
        imageGridView.setAdapter(imageAdapter);
        // Any cell tap opens the selector with a limit of 1 - imagePaths.size(). That is 1 while
        // no image is attached and 0 after one.
        imageGridView.setOnItemClickListener((parent, view, position, id) ->
                PictureSelectorHelper.openPictureSelector(this, 1 - imagePaths.size()));
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.tv_toolbar_righttitle})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_toolbar_righttitle) {
            String reason = etQuestionDescription.getText().toString().trim();
            String contact = etInputContact.getText().toString().trim();
            String contactPhone = etInputContactPhone.getText().toString().trim();
            // Checks run in order: picture, then contact, then phone. The first missing item shows
            // a toast and stops. The description may be empty.
            if (TextUtils.isEmpty(localPath)) {
                ToastUtils.showToast(getString(R.string.please_choose_picture_first));
                return;
            }
            if (TextUtils.isEmpty(contact)) {
                ToastUtils.showToast(getString(R.string.please_input_contact));
                return;
            }
            if (TextUtils.isEmpty(contactPhone)) {
                ToastUtils.showToast(getString(R.string.please_input_contact_number));
                return;
            }
            // The loading indicator is shown before the asynchronous upload starts.
            showLoading();
            ((ApplyCustomerServicePresenter) presenter).submitApply(
                    MyApplication.getInstance().getCurrentUserId(), orderId,
                    problemType, reason, contact, contactPhone, localPath);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick returns early, so the current image and tip are left
        // untouched.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectedMedia = PictureSelector.obtainMultipleResult(data);
            showSelectedMedia(selectedMedia);
        }
    }

    /**
     * Only compressed items are used. Each one is appended to imagePaths, and localPath ends up as
     * the last one. If none were compressed, localPath keeps its previous value. The size check
     * always passes right after an add, so the tip is hidden whenever at least one image arrives.
     */
    private void showSelectedMedia(List<LocalMedia> selected) {
        for (LocalMedia media : selected) {
            if (media.isCompressed()) {
                localPath = media.getCompressPath();
                imagePaths.add(localPath);
                if (imagePaths.size() != 0) {
                    tvTip.setVisibility(View.GONE);
                }
            }
        }
        imageAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccess(String message) {
        super.onSuccess(message);
        ToastUtils.showToast(getString(R.string.apply_customer_service_success));
        finish();
    }
}
