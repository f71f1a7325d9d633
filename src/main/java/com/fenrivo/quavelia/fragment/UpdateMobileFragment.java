/*
 * Lets the signed-in user change their mobile number: they type a new number, ask for an SMS code
 * sent to it, then enter the code and confirm in a dialog. The SMS request and the update both
 * check the number against the same pattern, and the update also rejects the number already on the
 * account. A code passed in through the argument bundle goes out with each update, beside the
 * user's current number. A progress dialog is shown before each request, and the callbacks are
 * given this fragment.
 */
package com.fenrivo.quavelia.fragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.api.SendSmsRequest;
import com.fenrivo.quavelia.api.UpdateMobileRequest;
import com.fenrivo.quavelia.constants.BbsGlobal;
import com.fenrivo.quavelia.widget.ChooseDialog;
import com.fenrivo.zalnevo.searchlist.utils.MyToast;
import com.fenrivo.widget.CountDownButton;
import com.fenrivo.cehomesdk.network.ApiTask;
import com.fenrivo.cehomesdk.network.RequestExecutor;
import com.fenrivo.cehomesdk.uicomp.dialog.FenrivoProgressiveDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UpdateMobileFragment extends Fragment implements View.OnClickListener {

    /**
     * Key that newInstance writes and onCreateView reads, so both sides must use this constant.
     */
    public static final String VERIFICATION_CODE_KEY = "VerificationCode";

    EditText telephoneInput;
    CountDownButton countDownButton;

    private EditText codeInput;
    private Button submitButton;

    private FenrivoProgressiveDialog progressDialog;
    /**
     * Code taken from the arguments, sent with every update alongside the code the user types.
     */
    private String verificationCode;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_update_mobile, null);
        verificationCode = getArguments().getString(VERIFICATION_CODE_KEY);
        initViews(view);
        // Created only after initViews, so progressDialog is null before this point, which is why
        // showProgress and hideProgress check it.
        progressDialog = new FenrivoProgressiveDialog(getActivity());
        return view;
    }

    /**
     * Returns just the argument bundle, not a fragment; the caller has to attach it with
     * setArguments before the view is built, since onCreateView reads it through getArguments.
     */
    public static Bundle newInstance(String verificationCode) {
        Bundle bundle = new Bundle();
        bundle.putString(VERIFICATION_CODE_KEY, verificationCode);
        return bundle;
    }

    public void initViews(View view) {
        telephoneInput = (EditText) view.findViewById(R.id.et_update_mobile_telephone);
        codeInput = (EditText) view.findViewById(R.id.et_verification);
        countDownButton = (CountDownButton) view.findViewById(R.id.btn_update_mobile_verification);
        countDownButton.setOnClickListener(this);
        // The same drawable is given for both countdown states.
        countDownButton.setCountDownBackground(R.drawable.count_down_btn_selector, R.drawable.count_down_btn_selector);
        submitButton = (Button) view.findViewById(R.id.btn_submit);
        submitButton.setOnClickListener(this);
        addPhoneWatcher();
    }

    @Override
    public void onClick(View v) {
        // Clicks from any other view id fall through and do nothing.
        switch (v.getId()) {
            case R.id.btn_update_mobile_verification:
                sendVerificationCode();
                break;
            case R.id.btn_submit:
                // The update is not sent here; the dialog's OK and Cancel listeners are given this
                // fragment instead.
                showConfirmDialog();
                break;
        }
    }

    private void showConfirmDialog() {
        new ChooseDialog.Builder(getActivity())
                .setTitle(R.string.dialog_hint)
                .setMessage(R.string.update_mobile_success_tip)
                .setPositiveButton(R.string.ok, new OkListener(this))
                .setNegativeButton(R.string.cancel, new CancelListener(this))
                .create().show();
    }

    /**
     * Checks run in order (empty number, pattern, same as the current number, empty code), and
     * only the first failure shows a toast. For example, "13812345678" passes the pattern, but if
     * it equals the account's mobile, the update-mobile-same message appears and no request is
     * made.
     */
    final void submit() {
        String telephone = telephoneInput.getText().toString().trim();

        // Like sendVerificationCode, this path applies the isValidMobile pattern.
        if (TextUtils.isEmpty(telephone)) {
            MyToast.makeText(getActivity(), getString(R.string.telephone_hint), Toast.LENGTH_SHORT).show();
            return;
        } else if (!isValidMobile(telephone)) {
            MyToast.makeText(getActivity(), getString(R.string.input_right_telephone), Toast.LENGTH_SHORT).show();
        } else if (BbsGlobal.getInstance().getCurrentUser().getMobile().equals(telephone)) {
            MyToast.makeText(getActivity(), getString(R.string.update_mobile_same), Toast.LENGTH_SHORT).show();
        } else {
            String verification = codeInput.getText().toString().trim();
            if (TextUtils.isEmpty(verification)) {
                MyToast.makeText(getActivity(), getString(R.string.input_verification), Toast.LENGTH_SHORT).show();
            } else {
                // The number can't overflow Long here, because the pattern admits exactly 11
                // digits.
                updateMobile(Long.parseLong(telephone), verification);
            }
        }
    }

    private void updateMobile(Long telephone, String verification) {
        showProgress();
        // Argument order is user id, new number, typed code, current mobile, then the code from
        // the arguments.
        UpdateMobileRequest updateMobileRequest = new UpdateMobileRequest(BbsGlobal.getInstance().getCurrentUser().getUserId()
                , telephone, verification, BbsGlobal.getInstance().getCurrentUser().getMobile(), verificationCode);
        new ApiTask(updateMobileRequest, new UpdateMobileCallback(this, telephone));
        RequestExecutor.execute(updateMobileRequest);
    }

    private void addPhoneWatcher() {
        telephoneInput.addTextChangedListener(new NewMobileTextWatcher(this));
    }

    public void sendVerificationCode() {
        // Unlike submit, this path does not compare the number with the current mobile, so a code
        // can be requested for the same number.
        String telephone = telephoneInput.getText().toString().trim();
        if (TextUtils.isEmpty(telephone)) {
            Toast.makeText(getActivity(), R.string.telephone_hint, Toast.LENGTH_SHORT).show();
        } else if (!isValidMobile(telephone)) {
            Toast.makeText(getActivity(), R.string.input_right_telephone, Toast.LENGTH_SHORT).show();
        } else {
            showProgress();
            // The code is requested for the new number the user typed, not for the current one.
            SendSmsRequest sendSmsRequest = new SendSmsRequest(telephone, "register");
            new ApiTask(sendSmsRequest, new SendSmsCallback(this));
            RequestExecutor.execute(sendSmsRequest);
        }
    }

    public void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public void showProgress() {
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    // 11-digit mobile number starting with 13, 15, 17 or 18
    private boolean isValidMobile(String telephone) {
        // The pattern is compiled again on every call, and matches requires the whole trimmed
        // string to fit.
        Pattern p = Pattern.compile("^1[3578]\\d{9}$");
        Matcher m = p.matcher(telephone);
        return m.matches();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same class-name key, so each visible period
        // is counted as one page view.
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }
}
