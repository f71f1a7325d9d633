/*
 * Takes a new password twice and sends it as a ResetPasswdRequest, together with the mobile number
 * and SMS code received in the arguments. createArguments stores those two values under private
 * keys that onCreateView reads back, so the fragment must be given a Bundle built there.
 * submitPasswd checks both fields, requires them to match and keeps the result in password. It
 * then shows the progress dialog before building the request; ResetPasswdResponseCallback receives
 * this fragment and hideProgress is package-visible.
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
import com.fenrivo.quavelia.api.ResetPasswdRequest;
import com.fenrivo.zalnevo.searchlist.utils.MyToast;
import com.fenrivo.cehomesdk.net.ApiTask;
import com.fenrivo.cehomesdk.net.RequestExecutor;
import com.fenrivo.cehomesdk.uicomp.dialog.FenrivoProgressiveDialog;
import com.umeng.analytics.MobclickAgent;

public class GetPasswdSecondStepFragment extends Fragment implements View.OnClickListener {
    private EditText passwordInput;
    private EditText confirmInput;
    private Button submitButton;
    private FenrivoProgressiveDialog progressDialog;
    /**
     * The keys are private, so createArguments is the only way to fill them.
     */
    private static final String MOBILE_KEY = "KEY_MOBILE";
    private static final String VERIFICATION_KEY = "KEY_VERIFICATION";
    private String mobile;
    private String verification;
    /**
     * Set only after both entries pass the checks in submitPasswd.
     */
    private String password;

    public static Bundle createArguments(String mobile, String verification) {
        Bundle bundle = new Bundle();
        bundle.putString(MOBILE_KEY, mobile);
        bundle.putString(VERIFICATION_KEY, verification);

        return bundle;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_get_passwd_second_step, null);
        // getString returns null for a missing key, and neither value is checked before being
        // sent.
        mobile = getArguments().getString(MOBILE_KEY);
        verification = getArguments().getString(VERIFICATION_KEY);
        bindViews(contentView);
        progressDialog = new FenrivoProgressiveDialog(getActivity());
        return contentView;
    }

    public void bindViews(View contentView) {
        passwordInput = (EditText) contentView.findViewById(R.id.et_passwd_first);
        confirmInput = (EditText) contentView.findViewById(R.id.et_passwd_second);
        submitButton = (Button) contentView.findViewById(R.id.btn_submit);
        submitButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                submitPasswd();
                break;
        }
    }

    private void submitPasswd() {
        // Both entries are trimmed before comparing, so " abc " and "abc" count as equal and "abc"
        // is what gets sent.
        String temp = passwordInput.getText().toString().trim();
        if(TextUtils.isEmpty(temp)) {
            MyToast.makeText(getActivity(), getString(R.string.input_passwd), Toast.LENGTH_SHORT).show();
            return;
        }

        String confirm = confirmInput.getText().toString().trim();
        if(TextUtils.isEmpty(confirm)) {
            MyToast.makeText(getActivity(), getString(R.string.input_passwd_again), Toast.LENGTH_SHORT).show();
            return;
        }

        // The comparison is exact and case-sensitive: "Abc" and "abc" are rejected as different.
        if(!temp.equals(confirm)) {
            MyToast.makeText(getActivity(), getString(R.string.twice_passwds_not_equal), Toast.LENGTH_SHORT).show();
            return;
        }

        password = temp;

        // The dialog is shown only once all checks pass, right before the request is built;
        // hideProgress closes it.
        showProgress();

        ResetPasswdRequest request = new ResetPasswdRequest(mobile, verification, password);
        ApiTask task = new ApiTask(request, new ResetPasswdResponseCallback(this));

        RequestExecutor.execute(request);
    }

    private void showProgress() {
        if(progressDialog != null) {
            progressDialog.show();
        }
    }

    final void hideProgress() {
        if(progressDialog != null) {
            progressDialog.dismiss();
        }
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
