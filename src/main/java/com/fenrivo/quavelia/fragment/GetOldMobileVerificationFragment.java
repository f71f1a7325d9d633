/*
 * Requests an SMS code for the signed-in user's stored mobile number and passes the code the user
 * types on to UpdateMobileActivity. The send button is a CountDownButton; phoneInput and
 * sendCodeButton are package-visible, and PhoneTextWatcher and VerificationResponseCallback each
 * receive this fragment. requestVerificationCode checks the number, shows the progress dialog and
 * builds a SendSmsRequest with the string updateInfo. submitCode only checks that a code was typed
 * before handing it to showUpdateMobile.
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
import com.fenrivo.quavelia.activity.UpdateMobileActivity;
import com.fenrivo.quavelia.api.SendSmsRequest;
import com.fenrivo.quavelia.constants.BbsGlobal;
import com.fenrivo.widget.CountDownButton;
import com.fenrivo.zalnevo.searchlist.utils.MyToast;
import com.fenrivo.cehomesdk.net.ApiTask;
import com.fenrivo.cehomesdk.net.RequestExecutor;
import com.fenrivo.cehomesdk.uicomp.dialog.FenrivoProgressiveDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GetOldMobileVerificationFragment extends Fragment implements View.OnClickListener {
    EditText phoneInput;
    private EditText codeInput;
    CountDownButton sendCodeButton;
    private Button nextButton;
    private FenrivoProgressiveDialog progressDialog;

    public static Bundle createArguments() {
        return new Bundle();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_get_old_mobile_verification, null);
        bindViews(contentView);
        progressDialog = new FenrivoProgressiveDialog(getActivity());
        return contentView;
    }

    public void bindViews(View contentView) {
        phoneInput = (EditText) contentView.findViewById(R.id.et_update_mobile_telephone);
        // Prefills the number from getCurrentUser() without a null check, so this screen expects a
        // signed-in user.
        phoneInput.setText(BbsGlobal.getInstance().getCurrentUser().getMobile());
        codeInput = (EditText) contentView.findViewById(R.id.et_verification);
        sendCodeButton = (CountDownButton) contentView.findViewById(R.id.btn_update_mobile_verification);
        sendCodeButton.setOnClickListener(this);
        sendCodeButton.setCountDownBackground(R.drawable.count_down_btn_selector, R.drawable.count_down_btn_selector);
        nextButton = (Button) contentView.findViewById(R.id.btn_submit);
        nextButton.setOnClickListener(this);

        // The watcher is added only after phoneInput has been found and prefilled.
        addPhoneWatcher();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_update_mobile_verification:
                requestVerificationCode();
                break;
            case R.id.btn_submit:
                submitCode();
                break;
        }
    }

    private void submitCode() {
        // Not trimmed, unlike the phone number, so a code of only spaces passes this check.
        String verification = codeInput.getText().toString();
        if(TextUtils.isEmpty(verification)) {
            MyToast.makeText(getActivity(), getString(R.string.input_verification), Toast.LENGTH_SHORT).show();
            return;
        }

        // The code is passed on only when the host is UpdateMobileActivity; in any other activity
        // the click ends after the check.
        if(getActivity() instanceof UpdateMobileActivity) {
            ((UpdateMobileActivity) getActivity()).showUpdateMobile(verification);
        }
    }

    private void addPhoneWatcher() {
        phoneInput.addTextChangedListener(new PhoneTextWatcher(this));
    }


    /**
     * Checks run in order: an empty number gives the telephone_hint toast, a number failing
     * isValidPhone gives input_right_telephone, and only a valid one shows the dialog and builds
     * the request. These toasts use Toast directly, not MyToast.
     */
    public void requestVerificationCode() {
        String phone = phoneInput.getText().toString().trim();
        if(TextUtils.isEmpty(phone)) {
            Toast.makeText(getActivity(), R.string.telephone_hint, Toast.LENGTH_SHORT).show();
            return;
        }

        if(!isValidPhone(phone)) {
            Toast.makeText(getActivity(), R.string.input_right_telephone, Toast.LENGTH_SHORT).show();
            return;
        }

        showProgress();

        SendSmsRequest request = new SendSmsRequest(phone, "updateInfo");
        ApiTask task = new ApiTask(request, new VerificationResponseCallback(this));
        RequestExecutor.execute(request);
    }

    /**
     * Public so code holding this fragment can close the dialog; it does nothing if the dialog was
     * never created.
     */
    public void hideProgress() {
        if(progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public void showProgress() {
        if(progressDialog != null) {
            progressDialog.show();
        }
    }

    /**
     * Accepts exactly 11 digits: 1, then 3, 5, 7 or 8, then nine more, so 13812345678 passes while
     * 14812345678 and the 10-digit 1381234567 fail. The pattern is compiled again on each call.
     */
    boolean isValidPhone(String phone) {
        Pattern pattern = Pattern.compile("^1[3578]\\d{9}$");
        Matcher matcher = pattern.matcher(phone);

        return matcher.matches();
    }

    @Override
    public void onResume(){
        super.onResume();
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }

    @Override
    public void onPause(){
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }
}
