/*
 * Gathers a phone number and an SMS code and passes both to GetPasswdActivity.showSecondStep.
 * requestVerificationCode validates the number, shows the progress dialog and builds a
 * SendSmsRequest with an empty second argument, answered through
 * PasswdVerificationResponseCallback. The next button only checks that both fields are non-empty;
 * it does not rerun the phone format check. phoneInput and sendCodeButton are package-visible, and
 * PasswdPhoneTextWatcher and the callback each receive this fragment.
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
import com.fenrivo.quavelia.activity.GetPasswdActivity;
import com.fenrivo.quavelia.api.SendSmsRequest;
import com.fenrivo.zalnevo.searchlist.utils.MyToast;
import com.fenrivo.widget.CountDownButton;
import com.fenrivo.cehomesdk.net.ApiTask;
import com.fenrivo.cehomesdk.net.RequestExecutor;
import com.fenrivo.cehomesdk.uicomp.dialog.FenrivoProgressiveDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GetPasswdFragment extends Fragment implements View.OnClickListener {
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
        View contentView = inflater.inflate(R.layout.fragment_get_passwd, null);
        bindViews(contentView);
        progressDialog = new FenrivoProgressiveDialog(getActivity());
        return contentView;
    }

    public void bindViews(View contentView) {
        phoneInput = (EditText) contentView.findViewById(R.id.et_get_passwd_telephone);
        codeInput = (EditText) contentView.findViewById(R.id.et_verification);
        sendCodeButton = (CountDownButton) contentView.findViewById(R.id.btn_get_passwd_verification);
        sendCodeButton.setOnClickListener(this);
        // The same drawable is used for both count-down states.
        sendCodeButton.setCountDownBackground(R.drawable.count_down_btn_selector, R.drawable.count_down_btn_selector);
        nextButton = (Button) contentView.findViewById(R.id.btn_next);
        nextButton.setOnClickListener(this);

        addPhoneWatcher();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_get_passwd_verification:
                requestVerificationCode();
                break;
            // The host is cast to GetPasswdActivity without a check, so this fragment must be
            // hosted by that activity; only presence of phone and code is checked here, not the
            // phone format.
            case R.id.btn_next:
                // Both values are trimmed, so input of only spaces counts as empty.
                String phone = phoneInput.getText().toString().trim();
                if(TextUtils.isEmpty(phone)) {
                    MyToast.makeText(getActivity(), getString(R.string.telephone_hint), Toast.LENGTH_SHORT).show();
                    return;
                }
                String verification = codeInput.getText().toString().trim();
                if(TextUtils.isEmpty(verification)) {
                    MyToast.makeText(getActivity(), getString(R.string.input_verification), Toast.LENGTH_SHORT).show();
                    return;
                }
                ((GetPasswdActivity) getActivity()).showSecondStep(phone, verification);
                break;
        }
    }

    private void addPhoneWatcher() {
        phoneInput.addTextChangedListener(new PasswdPhoneTextWatcher(this));
    }


    /**
     * Checks run in order: an empty number gives the telephone_hint toast, a number failing
     * isValidPhone gives input_right_telephone, and only a valid one shows the dialog and builds
     * the request.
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

        // The second argument is an empty string here, where the mobile verification screen passes
        // updateInfo.
        SendSmsRequest request = new SendSmsRequest(phone, "");
        ApiTask task = new ApiTask(request, new PasswdVerificationResponseCallback(this));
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
     * Same rule as the mobile verification screen: 15912345678 matches, while 16912345678 and the
     * 12-digit 159123456789 do not.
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
