/*
 * Also provides intent helpers that copy an optional Bundle into the extras, a helper that returns
 * RESULT_OK and finishes, and one lazily built progress dialog shared by showLoading and
 * hideLoading. onDestroy dismisses that dialog and releases the bindings before the platform
 * teardown runs.
 */
package com.daltavio.module.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.daltavio.R;

/**
 * Base of every screen: sets the layout from getLayoutId, binds the ButterKnife fields, then runs
 * the hooks initView, initData and initListener in that order. The shared toolbar (layout/toolbar)
 * gets its title from setTitleText and closes the screen from its back arrow.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Refers to this same activity, kept for subclasses that need it inside listeners.
     */
    protected BaseActivity context;
    private Unbinder unbinder;
    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the layout and the hooks run, so all of them can use it.
        context = this;
        setContentView(getLayoutId());
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout.
        unbinder = ButterKnife.bind(this);
        // Layouts without the shared toolbar return null here and get no back handling.
        View back = findViewById(R.id.iv_toolbar_back);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        // The hooks run after binding, so all three may use the bound fields.
        initView();
        initData();
        initListener();
    }

    protected abstract int getLayoutId();

    protected void initView() {
    }

    protected void initData() {
    }

    protected void initListener() {
    }

    @Override
    protected void onDestroy() {
        // Dismisses the dialog before the activity is torn down, since a dialog still showing when
        // its activity is destroyed leaks its window.
        hideLoading();
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    public void setTitleText(String title) {
        // Does nothing when the layout has no toolbar title.
        TextView titleView = findViewById(R.id.tv_toolbar_title);
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public void openActivity(Bundle bundle, Class<?> cls) {
        startActivity(newIntent(bundle, cls));
    }

    public void openActivityForResult(Bundle bundle, int requestCode, Class<?> cls) {
        startActivityForResult(newIntent(bundle, cls), requestCode);
    }

    private Intent newIntent(Bundle bundle, Class<?> cls) {
        Intent intent = new Intent(this, cls);
        // A null bundle opens the screen with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }

    public void finishWithResult(Intent data) {
        // RESULT_OK is set even when data is null.
        setResult(RESULT_OK, data);
        finish();
    }

    public void showLoading() {
        // Built once and then reused; touches outside it do not dismiss it, though the back key
        // can still cancel it.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage(getString(R.string.loading));
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        // Nothing is shown while the activity is finishing, and calls made while the dialog is
        // already visible do nothing, so overlapping loads show one dialog.
        if (!isFinishing() && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideLoading() {
        // Does nothing when the dialog was never built or is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
