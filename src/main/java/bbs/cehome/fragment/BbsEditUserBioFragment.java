/*
 * Lets the user edit their bio: it shows the current value, URL-decoded from the arguments, and
 * sends the trimmed, URL-encoded input. On success it stores the new bio in BbsGlobal, posts a bus
 * event and finishes the activity; on failure it toasts the server message. closeFragment asks for
 * confirmation before dropping any text already typed.
 */
package bbs.cehome.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import bbs.cehome.R;
import bbs.fenrivo.api.InfoApiEditUserBio;

import fenrivo.sdk.rxbus.FenrivoBus;
import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;
import com.fenrivo.widget.FenrivoDialogBuilder;
import com.fenrivo.widget.FenrivoProgressDialog;
import fenrivo.sdk.utils.NoDoubleClickListener;
import fenrivo.sdk.utils.SoftInputUtil;

import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.umeng.analytics.MobclickAgent;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

public class BbsEditUserBioFragment extends Fragment implements TextWatcher {

    private TextView bbsCurrentUsername;
    private EditText bbsEtUsername;
    private TextView bbsBtnOk;

    private String mUid;
    private String mUserName;
    /**
     * Kept so onDestroyView can dismiss a dialog that is still showing when the view goes away.
     */
    private FenrivoProgressDialog mProgressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.bbs_fragment_edit_userbio, null);

        // Keys match buildBundle.
        mUid = getArguments().getString("uid");
        mUserName = getArguments().getString("oldUserName");

        bbsCurrentUsername = (TextView) rootView.findViewById(R.id.bbs_current_username);
        bbsEtUsername = (EditText) rootView.findViewById(R.id.bbs_et_username);
        bbsBtnOk = (TextView) rootView.findViewById(R.id.bbs_btn_ok);

        initView();

        return rootView;
    }

    private void initView() {

        try {
            // A failed decode keeps the raw argument text.
            mUserName = URLDecoder.decode(mUserName, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        bbsCurrentUsername.setText(getString(R.string.bbs_current_userbio , mUserName));

        bbsEtUsername.addTextChangedListener(this);
        // NoDoubleClickListener filters repeated taps so that one tap sends one request.
        bbsBtnOk.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {

                requestNetwork();
            }
        });
    }


    /**
     * Blank or whitespace-only input returns without a request. The trimmed text is URL-encoded as
     * UTF-8, so a space is sent as "+".
     */
    private void requestNetwork() {

        String editName = bbsEtUsername.getText().toString().trim();
        if(TextUtils.isEmpty(editName)){
            return;
        }
        try {
            editName = URLEncoder.encode(editName , "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        final FenrivoProgressDialog dialog = new FenrivoProgressDialog(getContext());
        mProgressDialog = dialog;
        dialog.show(R.string.bbs_edit_loading);
        FenrivoRequestClient.execute(new InfoApiEditUserBio(editName), new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {

                // If the activity is gone, the dialog is left for onDestroyView to dismiss.
                if(getActivity() == null || getActivity().isFinishing()){
                    return;
                }
                dialog.dismiss();

                if (response.mStatus == 0) {

                    // The untrimmed field text is stored, not the encoded value sent: typing "  hi
                    // " sends "hi" but stores "  hi ".
                    BbsGlobal.getInst().setStrUserBio(bbsEtUsername.getText().toString());
                    FenrivoBus.getDefault().post("UserInfoChanged", "UserInfoBioChanged");
                    getActivity().finish();

                } else {
                    Toast.makeText(getActivity(), response.mMsg, Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    /**
     * The old bio is URL-decoded in initView, so pass it encoded.
     */
    public static Bundle buildBundle(String uid, String oldUserName) {

        Bundle bundle = new Bundle();
        bundle.putString("uid", uid);
        bundle.putString("oldUserName", oldUserName);
        return bundle;
    }

    @Override
    public void onDestroyView() {
        // Dismisses a progress dialog that is still showing, such as one left by a request still
        // in flight.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        super.onDestroyView();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Clickability follows each edit. requestNetwork repeats the blank check, so a tap before any
     * edit still sends nothing.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        if(TextUtils.isEmpty(bbsEtUsername.getText().toString().trim())){
            bbsBtnOk.setClickable(false);
        }else{
            bbsBtnOk.setClickable(true);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Blank input finishes at once. Otherwise the keyboard is hidden and a dialog appears: the
     * positive button only closes the dialog, and the negative one also finishes the activity.
     */
    public void closeFragment() {

        if(TextUtils.isEmpty(bbsEtUsername.getText().toString().trim())){

            getActivity().finish();
        }else{
            SoftInputUtil.hideSoftInputMode(getActivity() , bbsEtUsername);
            FenrivoDialogBuilder builder = new FenrivoDialogBuilder(getActivity());
            builder.setMessage(getString(R.string.bbs_exit_edit));
            builder.setPositiveButton(getString(R.string.bbs_exit_no), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    SensorsDataAutoTrackHelper.trackDialog(dialog , which);
                }
            });
            builder.setNegativeButton(getString(R.string.bbs_ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    getActivity().finish();
                    SensorsDataAutoTrackHelper.trackDialog(dialog , which);
                }
            });
            builder.show();


        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start here and page end in onPause bracket the visible period for analytics.
        MobclickAgent.onPageStart(getClass().getSimpleName());
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this,hidden);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this,view,savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this,isVisibleToUser);
    }
}
