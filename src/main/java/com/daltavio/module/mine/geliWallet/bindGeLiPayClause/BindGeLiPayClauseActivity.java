/*
 * Shows the pay clause screen. initView sets the title and turns each match of the portal address
 * pattern in the clause string into a blue clickable link that opens that address in a browser.
 * The bind button starts BindGeLiPayActivity for a result under request code 101. A RESULT_OK
 * reply for that code closes this screen, so the user moves past it once binding succeeds.
 * EmptyPresenter only fills the MVP slot, and no loading happens here.
 */
package com.daltavio.module.mine.geliWallet.bindGeLiPayClause;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltavio.R;
import com.daltavio.module.base.EmptyPresenter;
import com.daltavio.module.base.EmptyView;
import com.daltavio.module.base.MVPActivity;
import com.daltavio.module.mine.geliWallet.bindGeLiPay.BindGeLiPayActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BindGeLiPayClauseActivity extends MVPActivity implements EmptyView {

    @BindView(R.id.btn_bindgelipayclause_binding)
    Button btn_binding;
    @BindView(R.id.tv_hint)
    TextView tvHint;

    @Override
    protected EmptyPresenter createPresenter() {
        return new EmptyPresenter(this);
    }

    @Override
    protected void initView() {
        setTitleText(getString(R.string.geli_pay));

        linkClauseText();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_geli_pay_clause;
    }

    /**
     * Builds one SpannableString from the clause text and adds a ClickableSpan over every match.
     * If the string has no match, the TextView keeps the text the layout gave it.
     */
    private void linkClauseText() {
        String mMessage = getString(R.string.bind_geli_pay_clause); //String that will be displayed on the textView
        SpannableString mSpan = new SpannableString(mMessage);
        Pattern mPattern = Pattern.compile("portal.sample.example");
        Matcher mMatcher = mPattern.matcher(mMessage);

        // The text, the transparent highlight and LinkMovementMethod are set again after each
        // match. The last pass still shows every link, because the spans pile up on the same
        // mSpan.
        while (mMatcher.find()) {
            ClickableSpan myClickableSpan = new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(getResources().getColor(R.color.blue_2C7BF1));
                }

                @Override
                public void onClick(View widget) {
                    //Click event here
                    Uri uri = Uri.parse("https://portal.sample.example");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
            };
            mSpan.setSpan(myClickableSpan, mMatcher.start(), mMatcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            //Apply the changes
            tvHint.setHighlightColor(getResources().getColor(R.color.transparent));
            tvHint.setText(mSpan);
            // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpan,
            // so the link would not respond.
            tvHint.setMovementMethod(LinkMovementMethod.getInstance());
        }

    }

    @OnClick({R.id.btn_bindgelipayclause_binding})
    public void onViewClicked(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.btn_bindgelipayclause_binding:
                Bundle mBundle = new Bundle();
                // Starts a fresh bind: not yet bound and no account key. These are the same keys
                // GeliWalletActivity passes to its screens.
                mBundle.putBoolean("bindGeLi", false);
                mBundle.putString("bindGeLiAccountKey", "");
                openActivityForResult(mBundle, 101, BindGeLiPayActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed return leaves the clause screen open.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case 101:
                finish();
                break;
        }
    }
}
