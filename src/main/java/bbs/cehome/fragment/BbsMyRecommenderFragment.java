/*
 * Collects a recommender's mobile number and submits it. A text watcher greys out the submit
 * button and disables it while the trimmed input is empty. A click checks the number, then sends
 * one BbsInfoApiRecommender request. On success it hides the keyboard, records the first
 * submission time under the count-down key, and finishes the host activity. On failure it shows
 * the server's message and stays open.
 */
package bbs.cehome.fragment;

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

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import bbs.cehome.R;
import bbs.fenrivo.api.BbsInfoApiRecommender;
import bbs.cehome.utils.BbsUtils;

import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;
import fenrivo.sdk.utils.SoftInputUtil;

import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.utils.StringUtil;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class BbsMyRecommenderFragment extends  Fragment implements TextWatcher {
    private EditText etMobile;
    /**
     * Package-private field; the text watcher restyles it and changes whether it can be clicked.
     */
    TextView btnSubmit;

    public BbsMyRecommenderFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout attributes are not resolved against
        // the container.
        View view = inflater.inflate(R.layout.fragment_my_recommender,null);
        etMobile = (EditText) view.findViewById(R.id.et_mobile);
        btnSubmit = (TextView) view.findViewById(R.id.btn_submit);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation and submission run first, then the click is passed to Sensors
                // auto-tracking.
                onViewClicked();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Runs after etMobile is looked up, because it attaches this fragment to it as the text
        // watcher.
        initView();
        return view;
    }
    private void initView() {
        etMobile.addTextChangedListener(this);
    }

    public void hideSoftKeyborad() {
        SoftInputUtil.hideSoftInputMode(getActivity(),etMobile);
    }

    public void onViewClicked() {
        String mobile = etMobile.getText().toString().trim();
        // An empty number and a badly formatted number both show the same bbs_empty_mobile toast
        // and send no request.
        if (TextUtils.isEmpty(mobile)){
            Toast.makeText(getActivity(),R.string.bbs_empty_mobile,Toast.LENGTH_SHORT).show();
            return;
        }
        if (!StringUtil.isRightMobile(mobile)){
            Toast.makeText(getActivity(),R.string.bbs_empty_mobile,Toast.LENGTH_SHORT).show();
            return;
        }
        submit(mobile);
    }
    private void submit(String mobile) {
        BbsInfoApiRecommender authCode = new BbsInfoApiRecommender(mobile);
        FenrivoRequestClient.execute(authCode, new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                // Replies that arrive after the activity is gone or finishing are dropped, so no
                // toast or finish is attempted.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                if (response.mStatus == 0) {
                    hideSoftKeyborad();
                    Toast.makeText(getActivity(),R.string.bbs_submit_success,Toast.LENGTH_SHORT).show();
                    // Defaults to 0 when the key has never been written. Only an unset value is
                    // replaced with the current time, so later submissions keep the earliest
                    // timestamp.
                    long time = BbsGlobal.getInst().getKeyValue(BbsUtils.getCountDownTimeKey(),0L);
                    if (time==0L){
                        BbsGlobal.getInst().setKeyValue(BbsUtils.getCountDownTimeKey(),System.currentTimeMillis());
                    }
                    // Closes the host activity after success; on failure the screen stays open for
                    // another try.
                    getActivity().finish();
                } else {
                    Toast.makeText(getActivity(),response.mMsg,Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Returns an empty bundle; the fragment reads no arguments.
     */
    public static Bundle buildBundle() {
        return new Bundle();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads and trims the field itself rather than s, so input made only of spaces counts as
        // empty and greys out the button.
        String mobile = etMobile.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)){
            btnSubmit.setBackground(ContextCompat.getDrawable(getActivity(), com.fenrivo.cehomemodel.R.drawable.btn_gray_style));
            btnSubmit.setTextColor(ContextCompat.getColor(getActivity(), com.fenrivo.cehomemodel.R.color.c_666666));
            btnSubmit.setClickable(false);
        }else{
            btnSubmit.setBackground(ContextCompat.getDrawable(getActivity(), com.fenrivo.cehomemodel.R.drawable.btn_yellow_style));
            btnSubmit.setTextColor(ContextCompat.getColor(getActivity(), com.fenrivo.cehomemodel.R.color.c_FFFFFF));
            btnSubmit.setClickable(true);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
