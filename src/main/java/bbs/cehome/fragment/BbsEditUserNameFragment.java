/*
 * Edits the user's nickname: it shows the current name, restricts input through BbsEmojiFilter and
 * enables OK only for non-blank text. OK sends an InfoApiEditUserName request behind a progress
 * dialog. On success, the callback writes the new name into the shared BbsGlobal user entity,
 * announces the change on FenrivoBus and UserInfoChangeDispatcher, and finishes the activity. On
 * failure, it shows the server message. closeFragment asks before discarding typed text, and the
 * lifecycle callbacks report page and visibility events to the analytics helpers.
 */
package bbs.cehome.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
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

import fenrivo.sdk.rxbus.FenrivoBus;
import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;
import com.fenrivo.widget.FenrivoDialogBuilder;
import com.fenrivo.widget.FenrivoProgressDialog;
import fenrivo.sdk.utils.NoDoubleClickListener;
import fenrivo.sdk.utils.SoftInputUtil;

import com.fenrivo.cehomemodel.api.InfoApiEditUserName;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.entity.UserEntity;
import com.fenrivo.utils.BbsEmojiFilter;
import com.fenrivo.utils.UserInfoChangeDispatcher;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.umeng.analytics.MobclickAgent;

/**
 * 基本信息编辑
 */
public class BbsEditUserNameFragment extends Fragment implements TextWatcher {
    /**
     * Package-private view references, bound in onCreateView before initView uses them.
     */
    TextView bbsCurrentUsername;
    EditText bbsEtUsername;
    TextView bbsBtnOk;
    private String mUserName;//用户名
    private String mUid;//用户id
    @Override
    public View onCreateView(LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState){
        View rootView=inflater.inflate(R.layout.bbs_fragment_edit_username,null);
        // The arguments Bundle must come from buildBundle; a null getArguments() would throw here.
        mUid=getArguments().getString("uid");
        mUserName=getArguments().getString("oldUserName");
        bbsCurrentUsername=(TextView)rootView.findViewById(R.id.bbs_current_username);
        bbsEtUsername=(EditText)rootView.findViewById(R.id.bbs_et_username);
        bbsBtnOk=(TextView) rootView.findViewById(R.id.bbs_btn_ok);
        initView();
        return rootView;
    }

    /**
     * 绑定昵称监听器
     */
    private void initView(){
        bbsCurrentUsername.setText(getString(R.string.bbs_current_usernme,mUserName));
        // setFilters replaces the whole filter array, so this BbsEmojiFilter becomes the only
        // filter on the field, including over any declared in the layout.
        bbsEtUsername.setFilters(new InputFilter[]{new BbsEmojiFilter(15)});
        bbsEtUsername.addTextChangedListener(this);
        bbsBtnOk.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                requestNetwork();
            }
        });

    }

    private void requestNetwork(){
        // The trimmed text is captured once as final. The callback then stores exactly the name
        // that was sent, even if the field is edited while the request is running.
        final String newUserName=bbsEtUsername.getText().toString().trim();
        // The button can still be clickable before the first edit, so blank input is rejected here
        // as well, and no dialog or request starts.
        if(TextUtils.isEmpty(newUserName)){
            return;
        }
        // The progress dialog is shown before the request and dismissed only inside the callback.
        final FenrivoProgressDialog dialog=new FenrivoProgressDialog(getContext());
        dialog.show(R.string.bbs_edit_loading);
        FenrivoRequestClient.execute(new InfoApiEditUserName(newUserName), new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                // The response can arrive after the user has left. If the activity is gone or
                // finishing, the callback returns before touching any UI.
                if(BbsEditUserNameFragment.this.getActivity()==null||BbsEditUserNameFragment.this.getActivity().isFinishing()){
                    return;
                }
                dialog.dismiss();
                // A status of 0 counts as success; any other status shows the server's mMsg and
                // leaves the screen open for another try.
                if(response.mStatus==0){
                    UserEntity mUserEntity=BbsGlobal.getInst().getUserEntity();
                    // The shared entity is updated and written back before the notifications
                    // below, so listeners that read BbsGlobal see the new name.
                    mUserEntity.setUserName(newUserName);
                    BbsGlobal.getInst().setUserEntity(mUserEntity);
                    Toast.makeText(BbsEditUserNameFragment.this.getActivity(),getString(R.string.bbs_edit_success),Toast.LENGTH_SHORT).show();
                    // Posts the value "UserInfoNameChanged" under the "UserInfoChanged" tag for
                    // bus subscribers.
                    FenrivoBus.getDefault().post("UserInfoChanged","UserInfoNameChanged");
                    // Passes the uid and the name just saved, both read from the updated entity.
                    UserInfoChangeDispatcher.getInst().dispatch(0,mUserEntity.getUid(),mUserEntity.getUserName());
                    // The activity finishes only after the store and both notifications are done.
                    BbsEditUserNameFragment.this.getActivity().finish();
                } else {
                    Toast.makeText(BbsEditUserNameFragment.this.getActivity(),response.mMsg,Toast.LENGTH_SHORT).show();
                }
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
        // The keys must match the getString calls in onCreateView; oldUserName fills the
        // current-name label.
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
        // Whitespace-only input counts as empty and disables OK.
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
        // When the field is empty, the activity finishes directly. Otherwise the keyboard is
        // hidden and a dialog asks whether to discard the edit.
        if (TextUtils.isEmpty(bbsEtUsername.getText().toString().trim())) {
            getActivity().finish();
        } else {
            SoftInputUtil.hideSoftInputMode(getActivity(),bbsEtUsername);
            FenrivoDialogBuilder builder=new FenrivoDialogBuilder(getActivity());
            builder.setMessage(getString(R.string.bbs_exit_edit));
            // The positive button, labelled bbs_exit_no, only closes the dialog; the negative
            // bbs_ok button finishes the activity.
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
        // The start and end calls share the simple class name, so Umeng counts one page per
        // resume/pause pair.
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
