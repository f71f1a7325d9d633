/*
 * Collects a mobile number and an SMS code, then asks the server to bind the number to the
 * logged-in user. The send-code button posts a SendSmsRequest with the number and the "register"
 * type, while submit posts a BindMobileRequest with the user id, number and code. Both actions
 * check their inputs first, show the progress dialog, and hand the request to an ApiTask with a
 * callback bound to this fragment. showServiceDialog offers a two-button dialog for calling
 * service or cancelling.
 */
package com.fenrivo.quavelia.fragment.repair;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.api.SendSmsRequest;
import com.fenrivo.quavelia.api.repair.BindMobileRequest;
import com.fenrivo.quavelia.constants.BbsGlobal;
import com.fenrivo.quavelia.widget.ChooseDialog;
import com.fenrivo.widget.CountDownButton;
import com.fenrivo.cehomesdk.http.ApiTask;
import com.fenrivo.cehomesdk.http.RequestExecutor;
import com.fenrivo.cehomesdk.uicomp.dialog.FenrivoProgressiveDialog;

/**
 * 绑定手机号码
 */
public class RepairBindMobileFragment extends Fragment implements View.OnClickListener {

    private EditText mobileEdit;
    private EditText verificationEdit;
    /**
     * Package-private, unlike the edit fields, so code outside the class in this package can reach
     * the countdown button.
     */
    CountDownButton sendCodeButton;

    private FenrivoProgressiveDialog progressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_bind_mobile, null);
        initViews(root);
        // The dialog is created after initViews, so it already exists by the time the returned
        // view can receive clicks.
        progressDialog = new FenrivoProgressiveDialog(getActivity());
        return root;
    }

    private void initViews(View root) {
        mobileEdit = (EditText) root.findViewById(R.id.et_update_mobile_telephone);
        verificationEdit = (EditText) root.findViewById(R.id.et_verification);
        sendCodeButton = (CountDownButton) root.findViewById(R.id.btn_update_mobile_verification);
        sendCodeButton.setOnClickListener(this);

        root.findViewById(R.id.btn_submit).setOnClickListener(this);
    }

    private void submitBind() {
        // Inputs are trimmed first, so a number of only spaces counts as empty and shows the hint
        // instead of sending.
        String mobile = mobileEdit.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            Toast.makeText(getActivity(), R.string.telephone_hint, Toast.LENGTH_SHORT).show();
            return;
        }
        // The code is checked only after the number, so with both fields empty only the number
        // hint appears.
        String verification = verificationEdit.getText().toString().trim();
        if (TextUtils.isEmpty(verification)) {
            Toast.makeText(getActivity(), R.string.input_verification, Toast.LENGTH_SHORT).show();
            return;
        }
        showProgress();
        // Requires a logged-in user, since the current user's id is read without a check.
        BindMobileRequest request = new BindMobileRequest(BbsGlobal.getInstance().getCurrentUser().getUserId(), mobile, verification);
        new ApiTask(request, new BindMobileCallback(this));
        RequestExecutor.execute(request);
    }

    /**
     * Callers pass the message text; the call-service button comes first and the cancel button
     * second, each with its own listener bound to this fragment.
     */
    final void showServiceDialog(String msg) {
        ChooseDialog.Builder builder = new ChooseDialog.Builder(getActivity());
        builder.setTitle(R.string.tip).setMessage(msg)
                .addButton(R.string.repair_call_service, new CallServiceClickListener(this))
                .addButton(R.string.cancel, new CancelClickListener(this)).create().show();
    }

    private void sendVerificationCode() {
        String mobile = mobileEdit.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            Toast.makeText(getActivity(), R.string.telephone_hint, Toast.LENGTH_SHORT).show();
            return;
        }
        showProgress();
        // Only the number is checked here, because the code field is not needed until submit.
        SendSmsRequest request = new SendSmsRequest(mobile, "register");
        new ApiTask(request, new SendCodeCallback(this));
        RequestExecutor.execute(request);
    }

    /**
     * Empty bundle, since the fragment reads no arguments.
     */
    public static Bundle createArguments() {
        return new Bundle();
    }

    public void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public void showProgress() {
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_update_mobile_verification:
                sendVerificationCode();
                break;
            case R.id.btn_submit:
                submitBind();
                break;
        }
    }
}
