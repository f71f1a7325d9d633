/*
 * Shows a report form where the user picks a report type, enters a contact mobile number and types
 * report text with a live character counter, then submits it through ZalneVoHttpClient. The host
 * passes either the marker "ReportTypeService" or a numeric equipment id through buildBundle.
 * onCreateView reads that value before initView, which uses it to choose the type label, whether
 * the device row shows, the analytics event names and the ids sent with the report. A text watcher
 * keeps mReportContent and the counter in step with the content field, and submit validates the
 * input, shows a progress dialog and posts the report.
 */
package com.fenrivo.zalnevo.searchlist.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrivo.cehomesdk.uicomp.dialog.FenrivoProgressiveDialog;
import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import com.fenrivo.zalnevo.searchlist.R;
import com.fenrivo.zalnevo.searchlist.api.UserApiReport;
import com.fenrivo.zalnevo.searchlist.constants.ZalneVoGlobal;
import com.fenrivo.zalnevo.searchlist.utils.BottomDialogUtils;
import com.fenrivo.zalnevo.searchlist.utils.FenrivoPermissionUtils;
import com.fenrivo.zalnevo.searchlist.utils.MyToast;
import com.fenrivo.zalnevo.searchlist.utils.StringUtil;
import com.fenrivo.zalnevo.searchlist.utils.ZalneVoHttpClient;
import com.fenrivo.zalnevo.widget.DialogMenuItem;
import com.fenrivo.zalnevo.widget.MyTipDialog;

import fenrivo.sdk.utils.DialogUtils;
import com.umeng.analytics.MobclickAgent;

public class ReportFragment extends Fragment implements View.OnClickListener{
    private LinearLayout mCallLayout;
    private Button mSubBtn;
    private TextView mTvRportType, mTvDeviceNum, mWordNum;
    private EditText mEtPhonoNum, mEtRportContent;
    /**
     * Equipment id passed to UserApiReport. It is parsed from the argument in the device case and
     * left at 0 otherwise.
     */
    private int mEqid;
    private String mReportContent;
    private String mMobie;
    private String mDeviceType;
    /**
     * Report type code passed to UserApiReport: 1 for device, 2 for service, 9 for any other menu
     * choice, and 0 if no argument string was given.
     */
    private int mDeviceNum;
    private String mFromIntent;
    private FenrivoProgressiveDialog mFenrivoProgressiveDialog;
    /**
     * Used only for the counter text, where remaining = 300 minus the current content length.
     */
    private static final int CONTENT_MAX_INPUT = 300;
    private ImageView mCleanContent;
    private ImageView mCleanNum;
    private LinearLayout mDeviceLayout;
    private String mStatisticsSub_entrance;
    private String mStatisticsPhone_entrance;


    /**
     * The returned bundle must be set as this fragment's arguments, since onCreateView reads the
     * same "ReportType" key and calls getArguments() without a null check.
     */
    public static Bundle buildBundle(String mIntent) {

        Bundle bundle = new Bundle();
        bundle.putString("ReportType", mIntent);
        return bundle;

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_report, null);
        // Read before initView, which branches on this value.
        mFromIntent = getArguments().getString("ReportType");
        mFenrivoProgressiveDialog = new FenrivoProgressiveDialog(getActivity());
        initView(view);
        return view;
    }

    public void initView(View v) {
        mCallLayout = (LinearLayout) v.findViewById(R.id.report_call_layout);
        mSubBtn = (Button) v.findViewById(R.id.btn_submit);
        mTvRportType = (TextView) v.findViewById(R.id.et_report_type);
        mEtPhonoNum = (EditText) v.findViewById(R.id.et_phone_nub);
        // Prefills the number only for a logged-in user with a non-empty mobile, then moves the
        // cursor to the end so typing appends.
        if (ZalneVoGlobal.getInst().isLogin() && !TextUtils.isEmpty(ZalneVoGlobal.getInst().getUser().getMobile())) {
            mEtPhonoNum.setText(ZalneVoGlobal.getInst().getUser().getMobile());
            Editable etext = mEtPhonoNum.getText();
            int position = etext.length();
            Selection.setSelection(etext, position);
        }
        mTvDeviceNum = (TextView) v.findViewById(R.id.tv_device_nub);
        mDeviceLayout = (LinearLayout) v.findViewById(R.id.device_layout);
        // With no argument neither branch runs, so the type label, analytics names and mDeviceNum
        // stay unset.
        if (mFromIntent != null) {

            if (mFromIntent.equals("ReportTypeService")) {
                mDeviceLayout.setVisibility(View.GONE);
                mDeviceType = getString(R.string.report_service);
                mTvRportType.setText(mDeviceType);
                mStatisticsPhone_entrance = "UserCenterReportPhoneBtn";
                mStatisticsSub_entrance = "UserCenterReportSubmitBtn";
                mDeviceNum = 2;

            } else {
                mStatisticsPhone_entrance = "ReportPhoneBtn";
                mStatisticsSub_entrance = "ReportSubmitBtn";
                mDeviceLayout.setVisibility(View.VISIBLE);
                mDeviceType = getString(R.string.report_device);
                mTvRportType.setText(mDeviceType);
                mDeviceNum = 1;


                // An empty string skips parsing and leaves mEqid at 0. Any other value must be a
                // decimal integer, or Integer.parseInt throws NumberFormatException.
                if (!TextUtils.isEmpty(mFromIntent) && mFromIntent != null) {
                    mEqid = Integer.parseInt(mFromIntent);
                }
                mTvDeviceNum.setText(mFromIntent);
            }
        }
        mEtRportContent = (EditText) v.findViewById(R.id.et_report_content);
        mWordNum = (TextView) v.findViewById(R.id.tv_report_word_count);
        mCleanContent = (ImageView) v.findViewById(R.id.clean_icon);
        mCleanNum = (ImageView) v.findViewById(R.id.clean_phono_num);
        // Reads whatever the content field already holds and rewrites it so the cursor sits at its
        // end. The counter below starts from that length, showing 300 remaining when the field is
        // empty.
        mReportContent = mEtRportContent.getText().toString();
        mEtRportContent.setText(mReportContent);
        mEtRportContent.setSelection(mReportContent.length());
        String text = getString(R.string.word, CONTENT_MAX_INPUT - mReportContent.length(), CONTENT_MAX_INPUT);
        SpannableString ss = new SpannableString(text);        //1. remaining count,        2. CONTENT_MAX_INPUT
        // The color span runs from index 0 over as many characters as the remaining count has
        // digits. With 5 characters typed the count is 295, so the first 3 characters are colored,
        // which matches the count only if the formatted string starts with it.
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c2)), 0
                , Integer.toString(CONTENT_MAX_INPUT - mReportContent.length()).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mWordNum.setText(ss);
        mCleanContent.setOnClickListener(this);
        mTvRportType.setOnClickListener(this);
        mSubBtn.setOnClickListener(this);
        mCallLayout.setOnClickListener(this);
        mCleanNum.setOnClickListener(this);
        // The watcher is added last, so the counter view and content field it uses are already
        // set.
        mEtRportContent.addTextChangedListener(mWatcher);
    }

    public void submit() {
        mMobie = mEtPhonoNum.getText().toString();
        // Checks run in order: empty number, number format via StringUtil.isRightMobile, then
        // empty content. Only the first failing check shows a toast, and mReportContent already
        // holds the field's text because the watcher keeps it current.
        if (TextUtils.isEmpty(mMobie)) {
            MyToast.makeText(getActivity(), R.string.not_input_mobile, Toast.LENGTH_SHORT).show();
        } else if (!StringUtil.isRightMobile(mMobie)) {
            MyToast.makeText(getActivity(), getResources().getString(R.string.error_mobile_format), Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(mReportContent)) {
            MyToast.makeText(getActivity(), R.string.input_report_content, Toast.LENGTH_SHORT).show();
        } else {
            showProgressDialog();
            // The request carries the logged-in user's uid and session id, together with mEqid,
            // the number, mDeviceNum and the content.
            UserApiReport api = new UserApiReport(ZalneVoGlobal.getInst().getUser().getuId(), mEqid, mMobie, mDeviceNum, mReportContent, ZalneVoGlobal.getInst().getUser().getSessionId());
            ZalneVoHttpClient.execute(api, new APIFinishCallback() {
                @Override
                public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                    // Returns before touching the dialog or toasts if the host activity is gone or
                    // finishing when the response arrives.
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }
                    hideProgressDialog();
                    // Status 0 means success: a toast is shown and the host activity is finished.
                    // Any other status shows the server's message.
                    if (response.mStatus == 0) {
                        MyToast.makeText(getActivity(), R.string.report_success, Toast.LENGTH_SHORT).show();
                        getActivity().finish();
                    } else {
                        MyToast.makeText(getActivity(), response.mMsg, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    public void hideProgressDialog() {
        if (mFenrivoProgressiveDialog != null) {
            mFenrivoProgressiveDialog.dismiss();
        }
    }

    public void showProgressDialog() {
        if (mFenrivoProgressiveDialog != null) {
            mFenrivoProgressiveDialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        // Each id is tested separately rather than with else-if. Clearing the content with an
        // empty string also fires the watcher, which resets mReportContent and the counter.
        if (v.getId() == R.id.clean_icon) {
            mEtRportContent.setText(getString(R.string.empty_string));
        }
        if (v.getId() == R.id.et_report_type) {
            showDialog();
        }
        if (v.getId() == R.id.clean_phono_num) {
            mEtPhonoNum.setText(getString(R.string.empty_string));
        }
        if (v.getId() == R.id.btn_submit) {
            // Logs the entry-specific event name chosen in initView before validating, so the
            // event is sent even when submit rejects the input.
            MobclickAgent.onEvent(getActivity(), mStatisticsSub_entrance);
            submit();
        }
        if (v.getId() == R.id.report_call_layout) {
            MobclickAgent.onEvent(getActivity(), mStatisticsPhone_entrance);
            showPortaitMenu();
        }
    }

    private void showPortaitMenu() {
        final MyTipDialog dialog = new MyTipDialog(getActivity(), R.layout.dialog_choose);
        dialog.setText(getString(R.string.report_call), getString(R.string.ok), getString(R.string.cancel));
        dialog.setOnclickListener(new MyTipDialog.OnClickListener() {
            @Override
            public void onPositiveClick() {
                // Asks DialogUtils to dismiss its dialog for this activity, passes the service
                // number to FenrivoPermissionUtils.phoneCall, then closes this prompt.
                DialogUtils.getInstance().dismissDialog(getActivity());
                FenrivoPermissionUtils.phoneCall(getActivity(), getString(R.string.service_tel_num));
                dialog.dismiss();
            }

            @Override
            public void onNegativeClick() {

            }
        });
        dialog.show();
    }

    public void showDialog() {
        final String[] deviceMenuItems = getResources().getStringArray(R.array.report_device_menu);
        final BottomDialogUtils bottomDialogUtils = new BottomDialogUtils(getActivity(), deviceMenuItems, null);
        bottomDialogUtils.setOnMyOperItemClick(new BottomDialogUtils.OnMyOperItemClick() {

            @Override
            public void onMyOperItemClick(DialogMenuItem dialogMenuItem) {
                // A null item leaves the sheet open and the type unchanged.
                if (dialogMenuItem != null) {
                    // The choice is mapped by comparing its label with the device and service
                    // strings, and anything else becomes type 9. Only mDeviceNum and the label
                    // change here, not mEqid.
                    if (dialogMenuItem.getOperName().equals(getString(R.string.report_device))) {
                        mDeviceNum = 1;
                    } else if (dialogMenuItem.getOperName().equals(getString(R.string.report_service))) {
                        mDeviceNum = 2;
                    } else {
                        mDeviceNum = 9;
                    }
                    mTvRportType.setText(dialogMenuItem.getOperName());
                    bottomDialogUtils.dismiss();
                }

            }
        });
        bottomDialogUtils.isTitleShow(false).show();
    }

    private TextWatcher mWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Rereads the whole field on every change and rebuilds the counter the same way
            // initView does, coloring the leading digits of the remaining count.
            mReportContent = mEtRportContent.getText().toString();
            String text = getString(R.string.word, CONTENT_MAX_INPUT - mReportContent.length(), CONTENT_MAX_INPUT);
            SpannableString ss = new SpannableString(text);        //1. remaining count,        2. CONTENT_MAX_INPUT
            ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c2)), 0
                    , Integer.toString(CONTENT_MAX_INPUT - mReportContent.length()).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mWordNum.setText(ss);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
}
