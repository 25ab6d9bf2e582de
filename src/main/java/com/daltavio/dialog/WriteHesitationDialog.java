/*
 * Collects a typed reason in a dialog. The submit button is enabled only while the text box is
 * non-empty, and submitting hands the trimmed text to the listener and closes the dialog, while
 * the close icon just closes it. Views are bound in the constructor, which also attaches the text
 * watcher.
 */
package com.daltavio.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daltavio.R;

public class WriteHesitationDialog extends Dialog {

  @BindView(R.id.iv_close)
  ImageView ivClose;
  @BindView(R.id.et_fail_reason)
  EditText etFailReason;
  @BindView(R.id.tv_reason_submit)
  TextView tvReasonSubmit;
  private OnReasonSubmitListener reasonListener;
  private Context context;
  public WriteHesitationDialog(Context context) {
    super(context, R.style.CustomDialog);
    setCanceledOnTouchOutside(true);
    this.context = context;
    //设置dialog的显示布局样式
    setContentView(R.layout.dialog_write_hesitaion);
    // Binding needs the content view set just above, and the watcher below needs the bound fields.
    ButterKnife.bind(this);
    watchReasonInput();
  }

  private void watchReasonInput() {
    // Until the first edit the submit button keeps whatever enabled state the layout gives it;
    // this watcher runs only on text changes.
    etFailReason.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void afterTextChanged(Editable editable) {
        // Length counts spaces, so input of only spaces enables submit while the listener then
        // receives an empty string after trimming.
        if (editable.length() > 0) {
          tvReasonSubmit.setEnabled(true);
          tvReasonSubmit.setBackgroundResource(R.drawable.shape_green_round_point);
        } else {
          tvReasonSubmit.setEnabled(false);
          tvReasonSubmit.setBackgroundResource(R.drawable.shape_gray_round_point);
        }
      }
    });
  }


  @Override
  protected void onStart() {
    super.onStart();
  }

  @OnClick({R.id.iv_close, R.id.tv_reason_submit})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_close:
        dismiss();
        break;
      case R.id.tv_reason_submit:
        if (reasonListener != null) {
          reasonListener.onReasonSubmitted(etFailReason.getText().toString().trim());
        }
        // The dialog closes on submit whether or not a listener is set.
        dismiss();
        break;
    }
  }

  public WriteHesitationDialog setReasonListener(OnReasonSubmitListener reasonListener) {
    this.reasonListener = reasonListener;
    return this;
  }

  public interface OnReasonSubmitListener {
    void onReasonSubmitted(String reason);
  }
}
