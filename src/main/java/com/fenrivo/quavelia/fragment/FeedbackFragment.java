/*
 * Sends a feedback text and a contact string to the server together with the current user's id. A
 * click on the submit button logs an analytics event and runs submitFeedback, which checks both
 * fields, adds device details to the contact, shows a progress dialog and builds a
 * FeedbackRequest. FeedbackResponseCallback is given this fragment, and hideProgress, not private,
 * is the way outside the class to close the dialog. onResume and onPause report page start and end
 * to Umeng analytics.
 */
package com.fenrivo.quavelia.fragment;

import android.os.Build;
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
import com.fenrivo.quavelia.api.FeedbackRequest;
import com.fenrivo.quavelia.constants.BbsGlobal;
import com.fenrivo.zalnevo.searchlist.utils.MyToast;
import com.fenrivo.cehomesdk.net.ApiTask;
import com.fenrivo.cehomesdk.net.RequestExecutor;
import com.fenrivo.cehomesdk.uicomp.dialog.FenrivoProgressiveDialog;
import fenrivo.sdk.utils.VersionUtils;
import com.umeng.analytics.MobclickAgent;

public class FeedbackFragment extends Fragment implements View.OnClickListener {
    private EditText contentInput;
    private EditText contactInput;
    private Button submitButton;
    private FenrivoProgressiveDialog progressDialog;

    /**
     * The fragment reads no arguments; this returns an empty Bundle for callers that expect one.
     */
    public static Bundle createArguments() {
        return new Bundle();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_feedback, null);
        bindViews(contentView);
        // The dialog is made after the views are bound; showProgress and hideProgress check it for
        // null in case they run before this.
        progressDialog = new FenrivoProgressiveDialog(getActivity());
        return contentView;
    }

    public void bindViews(View contentView) {
        contentInput = (EditText) contentView.findViewById(R.id.et_feedback_content);
        contactInput = (EditText) contentView.findViewById(R.id.et_contact);
        submitButton = (Button) contentView.findViewById(R.id.btn_submit);
        submitButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the submit button is wired to this listener; any other id does nothing.
        switch (v.getId()) {
            case R.id.btn_submit:
                MobclickAgent.onEvent(getActivity(), "FeedBack_Send");
                submitFeedback();
                break;
        }
    }

    private void submitFeedback() {
        // Trimmed first, so text of only spaces counts as empty and is refused with a toast.
        String content = contentInput.getText().toString().trim();
        if(TextUtils.isEmpty(content)) {
            MyToast.makeText(getActivity(), getString(R.string.feedback_content_empty), Toast.LENGTH_SHORT).show();
            return;
        }

        String contact = contactInput.getText().toString().trim();
        if(TextUtils.isEmpty(contact)) {
            MyToast.makeText(getActivity(), getString(R.string.contact_empty), Toast.LENGTH_SHORT).show();
            return;
        }

        // The app version name, Android release and device model are formatted through
        // feedback_info and appended to the contact, so they travel in the same field.
        contact += getString(R.string.feedback_info, VersionUtils.getAppVersionName(getActivity()), Build.VERSION.RELEASE, Build.MODEL);

        // 0 is sent as the user id when no one is signed in.
        int userId = 0;
        if(BbsGlobal.getInstance().getCurrentUser() != null) {
            userId = BbsGlobal.getInstance().getCurrentUser().getUserId();
        }
        // The dialog is shown before the request is built; hideProgress closes it.
        showProgress();

        FeedbackRequest request = new FeedbackRequest(userId, contact, content);
        ApiTask task = new ApiTask(request, new FeedbackResponseCallback(this));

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
        // The page is reported under the class's simple name, so renaming the class changes the
        // reported page.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }

    @Override
    public void onPause(){
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }
}
