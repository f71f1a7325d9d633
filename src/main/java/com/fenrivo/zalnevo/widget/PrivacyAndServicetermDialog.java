/*
 * Builds the terms consent dialog. onCreate formats one string containing both link titles, turns
 * each title into a clickable span and wires the agree and disagree buttons. All outcomes go
 * through the single listener: agree and disagree dismiss first, while a link tap leaves the
 * dialog open and passes the url to the listener.
 */
package com.fenrivo.zalnevo.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.fenrivo.cehomemodel.constants.BbsConstants;
import com.fenrivo.zalnevo.searchlist.R;

/**
 * 首次启动时的隐私政策和服务协议弹框: 同意、不同意, 以及协议链接
 */
public class PrivacyAndServicetermDialog extends Dialog {

    /**
     * Target of the privacy-policy span; the service-term span uses a constant from BbsConstants
     * instead.
     */
    public static final String PRIVACY_URL = "https://h5.app.example/res/hweb/privacy.html";

    public interface OnClickListener {
        void onPositiveClick();

        void onNegativeClick();

        void onLinkClick(String url);
    }

    private OnClickListener mListener;

    public PrivacyAndServicetermDialog(Context context) {
        super(context);
    }

    public void setOnclickListener(OnClickListener listener) {
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_privacy_and_serviceterm);

        // 《隐私政策》和《服务协议》两段文字可点, 打开对应的网页
        String privacy = getContext().getString(R.string.privacy_policy_link);
        // Both titles must appear in the formatted content: if one is missing, indexOf gives -1
        // and setSpan throws.
        String serviceTerm = getContext().getString(R.string.service_term_link);
        String text = getContext().getString(R.string.privacy_and_serviceterm_content, privacy, serviceTerm);
        SpannableString content = new SpannableString(text);
        setLink(content, text.indexOf(privacy), privacy.length(), PRIVACY_URL);
        // lastIndexOf takes the last occurrence of the service-term title, while the privacy title
        // takes its first.
        setLink(content, text.lastIndexOf(serviceTerm), serviceTerm.length(), BbsConstants.FENRIVO_LEGAL_INFOMATION_URL);
        TextView tvContent = findViewById(R.id.tv_content);
        tvContent.setText(content);
        // Without LinkMovementMethod the ClickableSpans are drawn but never receive taps.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());

        findViewById(R.id.tv_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mListener != null) {
                    mListener.onPositiveClick();
                }
            }
        });
        findViewById(R.id.tv_disagree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mListener != null) {
                    mListener.onNegativeClick();
                }
            }
        });
    }

    /**
     * Covers start up to start + length, exclusive: a 6-character title found at 10 covers
     * characters 10 to 15.
     */
    private void setLink(SpannableString content, int start, int length, final String url) {
        content.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (mListener != null) {
                    mListener.onLinkClick(url);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Link text takes c_486CDC and loses the underline a ClickableSpan draws by
                // default.
                ds.setColor(getContext().getResources().getColor(R.color.c_486CDC));
                ds.setUnderlineText(false);
            }
        }, start, start + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
