/*
 * Shows the current value passed in through the fragment arguments and gives an input field with
 * an OK button that finishes the host activity. The fragment is its own TextWatcher: each edit
 * turns the OK button's clickability on or off depending on whether the trimmed input is empty.
 * closeFragment finishes the activity straight away when the field is empty, and otherwise asks
 * for confirmation first. The lifecycle callbacks forward page start and end, hidden changes and
 * visibility hints to the Umeng and Sensors analytics helpers.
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

import androidx.fragment.app.Fragment;

import bbs.cehome.R;

import com.fenrivo.widget.FenrivoDialogBuilder;
import fenrivo.sdk.utils.NoDoubleClickListener;
import fenrivo.sdk.utils.SoftInputUtil;

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.umeng.analytics.MobclickAgent;

/**
 * 基本信息编辑
 */
public class BbsEditUserMobileFragment extends Fragment implements TextWatcher {
    private TextView bbsCurrentUsername;
    private EditText bbsEtUsername;
    private TextView bbsBtnOk;
    /**
     * Read from the "oldUserName" argument in onCreateView; only used to fill the current-value
     * label.
     */
    private String mUserName;//用户名
    private String mUid;//用户id
    @Override
    public View onCreateView(LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState){
        View rootView=inflater.inflate(R.layout.bbs_fragment_edit_usermobile,null);
        // getArguments() returns null when no arguments were set, so the fragment must be given
        // the Bundle from buildBundle before it is shown.
        mUid=getArguments().getString("uid");
        mUserName=getArguments().getString("oldUserName");
        bbsCurrentUsername=(TextView)rootView.findViewById(R.id.bbs_current_username);
        bbsEtUsername=(EditText)rootView.findViewById(R.id.bbs_et_username);
        bbsBtnOk=(TextView) rootView.findViewById(R.id.bbs_btn_ok);
        // initView dereferences the three views, so it must run after the findViewById calls
        // above.
        initView();
        return rootView;
    }

    /**
     * 绑定手机号监听器
     */
    private void initView(){
        // mUserName is passed as a format argument; if the argument was missing, String.format
        // prints it as "null".
        bbsCurrentUsername.setText(getString(R.string.bbs_current_usermobile,mUserName));
        bbsEtUsername.addTextChangedListener(this);
        // Pressing OK finishes the host activity without reading the input field.
        bbsBtnOk.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                getActivity().finish();
            }
        });

    }

    /**
     * 绑定fragment的bundle数据
     * @param uid
     * @param oldUserName
     * @return
     */
    public static Bundle buildBundle(String uid,String oldUserName){
        // The keys must match those read in onCreateView, e.g. buildBundle("42", "old") makes
        // getString("uid") return "42".
        Bundle bundle=new Bundle();
        bundle.putString("uid",uid);
        bundle.putString("oldUserName",oldUserName);
        return bundle;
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
        // Trimming makes whitespace-only input such as "   " count as empty, which disables OK.
        // Until the first edit, the button keeps the clickable state that setOnClickListener gave
        // it in initView.
        if(TextUtils.isEmpty(bbsEtUsername.getText().toString().trim())){
            bbsBtnOk.setClickable(false);
        }else{
            bbsBtnOk.setClickable(true);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    //关闭当前fragment
    public void closeFragment() {
        // Empty input has nothing to lose, so the activity finishes with no prompt. Otherwise the
        // keyboard is hidden before the confirmation dialog appears.
        if (TextUtils.isEmpty(bbsEtUsername.getText().toString().trim())) {
            getActivity().finish();
        } else {
            SoftInputUtil.hideSoftInputMode(getActivity(),bbsEtUsername);
            FenrivoDialogBuilder builder=new FenrivoDialogBuilder(getActivity());
            builder.setMessage(getString(R.string.bbs_exit_edit));
            // The positive button, labelled bbs_exit_no, only dismisses the dialog and keeps the
            // user on the screen. The negative button is the one that leaves.
            builder.setPositiveButton(getString(R.string.bbs_exit_no), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                }
            });
            builder.setNegativeButton(getString(R.string.bbs_ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // The dialog is dismissed before the activity finishes, so it is not left
                    // attached to a finishing window.
                    getActivity().finish();
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                }
            });
            builder.show();
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // onPageStart here and onPageEnd in onPause use the same simple class name, so the two
        // calls pair up as one page visit.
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
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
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
