/*
 * Shows a dialog where the user enters a phone number to request a call about one equipment
 * listing. Callers take the shared instance from getInstance and fill the listing's analytics
 * fields through chained setters. displayDialog then inflates the views, prefills the number from
 * the last saved value or the logged-in user's mobile, and opens the keyboard. The call button
 * validates the number, saves it, switches to the waiting view and sends the request; success
 * dismisses the dialog, and a non-zero status reaches showFailTip through mHandler. The text
 * watcher keeps the clear icon and hint text in step with the field.
 */
package com.fenrivo.products.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;
import fenrivo.sdk.utils.SoftInputUtil;

import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.cehomemodel.utils.StringUtil;
import com.fenrivo.products.R;
import com.fenrivo.products.api.ProductsApiCallPhone;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class PCallPhoneDialog implements TextWatcher,View.OnClickListener{

    /**
     * Shared instance from getInstance; values set on it persist between displays until they are
     * overwritten.
     */
    private static PCallPhoneDialog mPCallPhoneDialog;
    /**
     * Rebuilt by every displayDialog call and set to null by dismissDialog.
     */
    private Dialog mDialog;
    private EditText mEtPhoneNum;
    private LinearLayout mInputPage;
    private RelativeLayout mWaitCall;
    private TextView mReturnCall;
    private TextView mAttenCall;
    private Activity mActivity;
    /**
     * Key under which the last valid number is stored through BbsGlobal and read back to prefill
     * the field.
     */
    public static final String SP_SAVE_MOBILE = "sp_save";
    private ImageView mClearEtContent;
    private TextView mDesk;

    /**
     * Listing fields set by the chained setters; mEqId goes into the call request, and every one
     * of them goes into the click analytics event.
     */
    private String mEqId;
    private String mPagePlace;
    private String mCategory;
    private String mSecondCategory;
    private String mBrand;
    private String mModel;
    private String mOutDateHoursused;
    private String mPakingPlace;
    private String mPrice;

    public PCallPhoneDialog setEqId(String eqId) {
        this.mEqId = eqId;
        return this;
    }

    public PCallPhoneDialog setPagePlace(String pagePlace) {
        this.mPagePlace = pagePlace;
        return this;
    }

    public PCallPhoneDialog setCategory(String category) {
        this.mCategory = category;
        return this;
    }

    public PCallPhoneDialog setSenondCategory(String secondCategory) {
        this.mSecondCategory = secondCategory;
        return this;
    }

    public PCallPhoneDialog setBrand(String brand) {
        this.mBrand = brand;
        return this;
    }

    public PCallPhoneDialog setModel(String model) {
        this.mModel = model;
        return this;
    }

    public PCallPhoneDialog setOutDateHoursUserd(String outDateHoursused) {
        this.mOutDateHoursused = outDateHoursused;
        return this;
    }

    public PCallPhoneDialog setPakingPlace(String pakingPlace) {
        this.mPakingPlace = pakingPlace;
        return this;
    }

    public PCallPhoneDialog setPrice(String price) {
        this.mPrice = price;
        return this;
    }
    /**
     * The Handler is bound to the Looper of the thread that builds the instance, so showFailTip
     * runs there through a posted message rather than inside the request callback.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            showFailTip();
            return false;
        }
    });

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static PCallPhoneDialog getInstance(){
        if(mPCallPhoneDialog == null) {
            mPCallPhoneDialog = new PCallPhoneDialog();
        }

        return mPCallPhoneDialog;
    }

    public void displayDialog(Activity activity) {
        // Both overloads set mActivity, which callPhone, the toast and the soft-input calls use.
        this.mActivity = activity;
        displayDialog(activity, Gravity.CENTER, 0);
    }

    public void displayDialog(Activity activity, int position, int color) {
        // A null or finishing activity leaves everything unchanged; otherwise any earlier dialog
        // is dismissed before a new one replaces mDialog.
        if(activity == null || activity.isFinishing()) {
            return;
        }
        this.mActivity = activity;
        dismissDialog();
        mDialog = new Dialog(activity,R.style.MenuDialog);
        LayoutInflater inflater = activity.getLayoutInflater();
        View view = inflater.inflate(R.layout.p_dialog_call_phone,null);
        mEtPhoneNum = (EditText)view.findViewById(R.id.p_phone_num);
        mClearEtContent = (ImageView)view.findViewById(R.id.p_delete);
        mInputPage = (LinearLayout)view.findViewById(R.id.p_input_page);
        mWaitCall = (RelativeLayout)view.findViewById(R.id.p_wait_call);
        mReturnCall = (TextView)view.findViewById(R.id.p_return_call);
        mAttenCall = (TextView)view.findViewById(R.id.p_atten_call);
        mDesk = (TextView) view.findViewById(R.id.desk);
        view.findViewById(R.id.p_free_call_phone).setOnClickListener(this);
        view.findViewById(R.id.p_delete_page).setOnClickListener(this);
        view.findViewById(R.id.p_fail_delete).setOnClickListener(this);
        mClearEtContent.setOnClickListener(this);
        //如果有保存上一次打的电话号码，则显示出来
        String lastSave = BbsGlobal.getInst().getKeyValue(SP_SAVE_MOBILE);
        //如果有保存电话号码，则显示在输入框,如果没有保存电话号码，默认显示绑定手机号
        if(!TextUtils.isEmpty(lastSave)){
            mEtPhoneNum.setText(lastSave);
            mEtPhoneNum.setSelection(lastSave.length());
            mDesk.setText("您将收到铁甲010开头的来电");
            mClearEtContent.setVisibility(View.VISIBLE);
        }else if(BbsGlobal.getInst().isLogin()){
            String mobile = BbsGlobal.getInst().getUserEntity().getMobile();
            mEtPhoneNum.setText(mobile);
            // setText runs even for an empty mobile, but the hint and clear icon change only for a
            // non-empty one.
            if(!TextUtils.isEmpty(mobile)){
                mDesk.setText("您将收到铁甲010开头的来电");
                mClearEtContent.setVisibility(View.VISIBLE);
            }
        }
        // The listener is added after the prefill, so setText above does not reach onTextChanged.
        // That is why both prefill branches set the hint and clear icon themselves.
        mEtPhoneNum.addTextChangedListener(this);
        mDialog.setContentView(view);
        mDialog.setCanceledOnTouchOutside(true);

        Window window = mDialog.getWindow();
        // Without a window, the dialog is never shown and the keyboard is not opened.
        if(window == null) {
            return;
        }
        window.setGravity(position);
        window.setBackgroundDrawable(new ColorDrawable(color));
        window.setWindowAnimations(fenrivo.sdk.R.style.MenuAnimation);
        // The decor view gets 40 pixels of padding on each side, while the width below is set to
        // the full display width.
        window.getDecorView().setPadding(40, 0, 40, 0);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams attributes = mDialog.getWindow().getAttributes();
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        // Multiplying by 1.0 keeps the full width; for example, a 1080-pixel display gives a width
        // of 1080.
        attributes.width = (int) (wm.getDefaultDisplay().getWidth() * 1.0);//设置dialog宽度为屏幕宽度
        mDialog.getWindow().setAttributes(attributes);
        mDialog.show();
        showSoftKey();
    }

    /**
     * Only numbers that StringUtil.isRightMobile accepts are saved, sent and shown in the waiting
     * view; any other number gets a toast, and the input page stays open.
     */
    private void callPhone(String mobile) {
        if(StringUtil.isRightMobile(mobile)) {
            BbsGlobal.getInst().setKeyValue(SP_SAVE_MOBILE,mobile);
            SoftInputUtil.hideSoftInputMode(mActivity, mEtPhoneNum);
            mInputPage.setVisibility(View.GONE);
            mWaitCall.setVisibility(View.VISIBLE);
            String distinctid = BbsGlobal.getInst().getKeyValue("DistinctId");
            // Math.random()*9+1 lies in [1,10), and the cast gives 1 through 9, so randomSeed is
            // one of 100000 to 900000 in steps of 100000; for example, 0.5 gives 5.5, then 5, then
            // 500000, and adid becomes 500000$ followed by the stored DistinctId.
            int randomSeed = ((int)(Math.random()*9+1)) * 100000;
            String adid = randomSeed + "$" + distinctid;

            FenrivoRequestClient.execute(new ProductsApiCallPhone(mobile, mEqId, "72", adid, distinctid), new APIFinishCallback() {
                @Override
                public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                    // Status 0 closes the dialog; any other status posts an empty message, so
                    // showFailTip changes the views through mHandler.
                    if (response.mStatus == 0){
                        dismissDialog();
                    } else {
                        mHandler.sendMessage(new Message());
                    }
                }
            });
        } else {
            Toast.makeText(mActivity,"请输入正确的手机号",Toast.LENGTH_SHORT).show();
        }
    }

    private void showFailTip() {
        // The input page is hidden and the waiting view's two texts are replaced with the failure
        // message.
        mInputPage.setVisibility(View.GONE);
        mReturnCall.setText("拨号失败，请稍后再试!");
        mAttenCall.setText("");
    }

    public void dismissDialog() {
        // Any error from dismiss is caught and printed, and mDialog is cleared in every case, so
        // the next display builds a fresh dialog.
        if(mDialog != null && mDialog.isShowing()){
            try {
                mDialog.dismiss();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        mDialog = null;
    }

    /**
     * 打开软键盘
     */
    private void showSoftKey() {
        if (mEtPhoneNum != null) {
            mEtPhoneNum.setFocusable(true);
            mEtPhoneNum.setFocusableInTouchMode(true);
            mEtPhoneNum.requestFocus();
            // The keyboard is requested 300 ms later on the main thread, after show and
            // requestFocus have been called.
            Observable.timer(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
                @Override
                public void call(Long aLong) {
                    SoftInputUtil.showSoftInputMode(mActivity,mEtPhoneNum);
                }
            });
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Returns when a text event arrives before the views are bound.
        if (mClearEtContent == null || mEtPhoneNum == null) {
            return ;
        }
        // An empty field hides the clear icon and restores the p_cehomer_contact_u text; any other
        // content shows the icon and the incoming-call hint.
        if (TextUtils.isEmpty(s.toString())) {
            mClearEtContent.setVisibility(View.GONE);
            mDesk.setText(mActivity.getString(R.string.p_cehomer_contact_u));
        } else {
            mDesk.setText("您将收到铁甲010开头的来电");
            mClearEtContent.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.p_delete) {
            // Clearing the field triggers onTextChanged, which hides the clear icon and restores
            // the default hint.
            mEtPhoneNum.setText("");
        } else if (id == R.id.p_delete_page) {
            dismissDialog();
        } else if (id == R.id.p_free_call_phone) {
            // The trimmed text is used for both the request and the analytics event, and the event
            // is sent whether or not the number passes validation.
            String str = mEtPhoneNum.getText().toString().trim();

            callPhone(str);
            SensorsEvent.bargainByNativeEvent(mActivity, str, mPagePlace, mCategory, mSecondCategory, mBrand, mModel, mOutDateHoursused, mPakingPlace, mPrice, mEqId);
        } else if (id == R.id.p_fail_delete) {
            dismissDialog();
        }
        // Every click, whichever branch ran, is reported to the Sensors auto-track helper.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
