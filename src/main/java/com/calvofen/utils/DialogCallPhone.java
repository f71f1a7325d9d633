/*
 * Shows a dialog where the user enters a mobile number, then sends a QApiCallPhone request with
 * that number and the values from setId and setType. Callers chain init(context), the setters,
 * builder() and setPositiveButton(), then call show(). builder() creates the views the other two
 * use, and show() attaches the input and close listeners before sizing the window. While the user
 * types, a watcher inserts spaces and turns the confirm button on or off. On confirm the spaces
 * are stripped, the number is checked and the request is sent, with a toast and analytics event
 * for its result.
 */
package com.calvofen.utils;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;
import fenrivo.sdk.utils.PhoneInfo;

import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.cehomemodel.utils.StringUtil;
import com.calvofen.R;
import com.calvofen.api.QApiCallPhone;

public class DialogCallPhone {

    /**
     * Overwritten by each init call, so it holds the dialog from the latest init; the public
     * constructor does not set it.
     */
    public static  DialogCallPhone mInst;
    private Context mContext;
    private Dialog mDialog;
    private ImageView ivClose;
    private EditText etPhone;
    private ImageView ivPhoneDelete;
    private Button btPhoneConfirm;

     /**
      * Prefilled number; builder() reads its length, so it must be set to a non-null string first,
      * though an empty one is allowed.
      */
     private String mMyPhone;
     /**
      * mId and mType are passed unchanged into the QApiCallPhone request.
      */
     private String mId;
     private String mType;

    public DialogCallPhone(Context context) {
        this.mContext = context;
    }

    public static DialogCallPhone init(Context context) {
        mInst = new DialogCallPhone(context);
        return mInst;
    }

    public DialogCallPhone setMyPhone(String myPhone){
        this.mMyPhone = myPhone;
        return this;
    }

    public DialogCallPhone setId(String id){
        this.mId = id;
        return this;
    }

    public DialogCallPhone setType(String type){
        this.mType = type;
        return this;
    }

    public DialogCallPhone builder() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_call_phone, null);

        ivClose = (ImageView) view.findViewById(R.id.iv_close);
        etPhone = (EditText) view.findViewById(R.id.et_phone);
        ivPhoneDelete = (ImageView) view.findViewById(R.id.iv_phone_delete);
        btPhoneConfirm = (Button) view.findViewById(R.id.bt_phone_confirm);

        mDialog = new Dialog(mContext, R.style.message_dialog);
        mDialog.setContentView(view);
        mDialog.setCanceledOnTouchOutside(false);

        //设置默认手机号码
        etPhone.setText(mMyPhone);
        ivPhoneDelete.setVisibility(mMyPhone.length() > 0 ? View.VISIBLE : View.GONE);
        // With no prefilled number, focus goes to the input and the confirm button starts disabled
        // and dimmed to 40% opacity. With one, the cursor is placed at its end and the button is
        // fully enabled.
        if(TextUtils.isEmpty(mMyPhone)){
            etPhone.requestFocus();
            btPhoneConfirm.setAlpha(0.4f);
            btPhoneConfirm.setFocusableInTouchMode(false);
            btPhoneConfirm.setFocusable(false);
            btPhoneConfirm.setEnabled(false);
        }else{
            etPhone.setSelection(mMyPhone.length());
            etPhone.clearFocus();
            btPhoneConfirm.setClickable(true);
            btPhoneConfirm.setEnabled(true);
            btPhoneConfirm.setAlpha(1.0f);
            btPhoneConfirm.getBackground().mutate().setAlpha(255);
        }

        return  this;
    }

    //设置显示
    public  void show(){
        // Listeners are attached here rather than in builder(), so each call to show() adds
        // another text watcher to the same input.
        initView();
        mDialog.show();

        // Window attributes are set after show(); the width becomes 80% of the display width, e.g.
        // 1080 px gives (int)(1080 * 0.8) = 864 px.
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        //获取屏幕宽度
        WindowManager m = (WindowManager)mContext.getSystemService(Context.WINDOW_SERVICE);
        Display d = m.getDefaultDisplay();
        lp.width = (int)(d.getWidth() * 0.8);
        window.setAttributes(lp);
    }

    private void initView() {
        /**
         *  输入框监听
         */
        etPhone.addTextChangedListener(new MyTextWatcher());
        //清除电话号码
        ivPhoneDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etPhone.setText("");
            }
        });
        //关闭弹框
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });
    }

    /**
     * 电话号码输入监听器
     */
    private class MyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charsequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charsequence, int start, int before, int count) {
            // When the text reaches 3 or 8 characters a space is appended, so typing 13812345678
            // shows as "138 1234 5678". The setText here fires this watcher again, but the new
            // length of 4 or 9 skips the branch, so no second space is added.
            String string = charsequence.toString();
            String phone = string.substring(start);//获取手机号码
            if((string.length() == 3 || string.length() == 8) && !StringUtil.isNull(phone)){
                string += " ";
                etPhone.setText(string);
                etPhone.setSelection(string.length());
            }
            ivPhoneDelete.setVisibility(charsequence.length() > 0 ? View.VISIBLE : View.GONE);
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Any non-empty text clears focus from the input and enables the confirm button at
            // full opacity. Empty text disables the button, dims it to 40% and returns focus to
            // the input. The background alpha is 255 in both branches, so only the view alpha
            // changes.
            if(!TextUtils.isEmpty(editable.toString())){
                etPhone.clearFocus();
                btPhoneConfirm.setClickable(true);
                btPhoneConfirm.setEnabled(true);
                btPhoneConfirm.setAlpha(1.0f);
                btPhoneConfirm.getBackground().mutate().setAlpha(255);
            }else{
                btPhoneConfirm.setClickable(false);
                btPhoneConfirm.setEnabled(false);
                btPhoneConfirm.setAlpha(0.4f);
                btPhoneConfirm.getBackground().mutate().setAlpha(255);
                etPhone.setFocusableInTouchMode(true);
                etPhone.setFocusable(true);
                etPhone.requestFocus();
            }
        }
    }

    /**
     * 立即回电
     */
    private boolean callPhone(){
        // Spaces inserted by the watcher are removed before validation, so "138 1234 5678" is
        // checked and sent as "13812345678".
        final String  phone = etPhone.getText().toString().replace(" ","").trim();
        // A number that StringUtil.isRightMobile rejects only shows a toast; returning false tells
        // the click handler to keep the dialog open.
        if(!StringUtil.isRightMobile(phone)) {
            Toast.makeText(mContext, R.string.bbs_mobile_error, Toast.LENGTH_SHORT).show();
            return false;
        }
        FenrivoRequestClient.execute(new QApiCallPhone(phone, mId,mType), new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                if(mContext==null){
                    return;
                }
                // Status 0 counts as success: an analytics event with "成功" and the number is
                // logged, a toast is shown and the dialog is dismissed again. Any other status
                // logs "失败" and shows the failure toast.
                if (response.mStatus == 0) {
                    SensorsEvent.FreecallsByQa(mContext,"成功","","","",phone);
                    Toast.makeText(mContext, R.string.qa_call_phone_success, Toast.LENGTH_SHORT).show();
                    mDialog.dismiss();
                } else {
                    SensorsEvent.FreecallsByQa(mContext,"失败","","","",phone);
                    Toast.makeText(mContext, R.string.qa_call_phone_faild, Toast.LENGTH_SHORT).show();
                }
            }
        });
        return true;
    }

    /**
     * 立即回电点击事件(回拨)
     */
    public DialogCallPhone setPositiveButton() {
        // Must be called after builder(), which creates btPhoneConfirm. The dialog is dismissed as
        // soon as the request is sent, not when the reply comes back. A number that fails the
        // check sends nothing and keeps the dialog open for correction.
        btPhoneConfirm.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean sent = callPhone();
                // The soft keyboard is hidden whether or not the number passed the check.
                PhoneInfo.hideSoftInputMode(mContext,etPhone);
                if (sent) {
                    mDialog.dismiss();
                }
            }
        });
        return this;
    }
}
