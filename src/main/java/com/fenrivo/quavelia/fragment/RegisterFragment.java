/*
 * Shows a sign-up form for phone number, SMS code, user name, password, province and city, and
 * sends them as one registration request, optionally carrying a QQ open id from the arguments. A
 * background thread is started when the view is created, and the province button loads the list on
 * demand while it is still empty. Choices are made in bottom wheel dialogs whose listeners get
 * this fragment. The package-visible fields provinces, cities, selectedProvince and selectedCity
 * are shared with those helper classes. Each request is wrapped in an ApiTask with a callback
 * holding this fragment, run through RequestExecutor, and preceded by the shared progress dialog.
 */
package com.fenrivo.quavelia.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.adapter.CityAdapter;
import com.fenrivo.quavelia.adapter.ProvinceAdapter;
import com.fenrivo.quavelia.api.LoginRequest;
import com.fenrivo.quavelia.api.ProvinceListRequest;
import com.fenrivo.quavelia.api.RegisterRequest;
import com.fenrivo.quavelia.api.SendSmsRequest;
import com.fenrivo.quavelia.model.entity.CityEntity;
import com.fenrivo.quavelia.utils.DialogHelper;
import com.fenrivo.zalnevo.searchlist.utils.MyToast;
import com.fenrivo.widget.CountDownButton;
import com.fenrivo.cehomesdk.http.ApiTask;
import com.fenrivo.cehomesdk.http.RequestExecutor;
import com.fenrivo.cehomesdk.uicomp.dialog.FenrivoProgressiveDialog;
import com.fenrivo.cehomesdk.uicomp.wheel.WheelView;
import com.fenrivo.teibaobeibbs.dao.ProvinceAndCityEntity;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegisterFragment extends Fragment implements View.OnClickListener {

    EditText telephoneEdit;
    private EditText verificationEdit;
    private EditText userNameEdit;
    private EditText passwordEdit;
    /**
     * Taken from the "QqOpenId" argument; when non-empty it relabels the submit button and is sent
     * with the registration request.
     */
    String qqOpenId;
    CountDownButton verificationButton;
    Button cityButton;
    Button provinceButton;
    /**
     * Needed for submit: it must be non-null with getId() above 0.
     */
    ProvinceAndCityEntity selectedProvince;
    CityEntity selectedCity;

    private LayoutInflater inflater;
    private View dialogView;
    /**
     * Null or empty means not loaded yet: the province button then requests the list, and the city
     * button falls back to the province dialog.
     */
    List<ProvinceAndCityEntity> provinces;
    List<CityEntity> cities;

    /**
     * The key written here is the one onCreateView reads, so both must stay identical.
     */
    public static Bundle createArguments(String qqOpenId){
        Bundle bundle=new Bundle();
        bundle.putString("QqOpenId",qqOpenId);
        return bundle;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_register,null);
        // Kept as a field because both wheel dialogs inflate their layout with it later.
        this.inflater=LayoutInflater.from(getActivity());
        // getArguments() is dereferenced without a check, so the fragment must be created with an
        // arguments Bundle such as the one from createArguments.
        qqOpenId=getArguments().getString("QqOpenId");
        initViews(view);
        addPhoneTextWatcher();
        // Created before startLoadingData, and showProgressDialog/dismissProgressDialog ignore a
        // null dialog, so calls made before this line do nothing.
        progressDialog=new FenrivoProgressiveDialog(getActivity());
        startLoadingData();
        return view;
    }
    private Button submitButton;

    public void initViews(View view){
        telephoneEdit=(EditText) view.findViewById(R.id.et_register_telephone);
        verificationEdit=(EditText) view.findViewById(R.id.et_verification);
        userNameEdit=(EditText)view.findViewById(R.id.et_register_user_name);
        passwordEdit=(EditText)view.findViewById(R.id.et_register_passwd);
        passwordEdit.setTypeface(Typeface.SANS_SERIF);
        userNameEdit =(EditText)view.findViewById(R.id.et_register_user_name);

        verificationButton=(CountDownButton) view.findViewById(R.id.btn_get_registe_verification);
        verificationButton.setOnClickListener(this);
        verificationButton.setCountDownBackground(R.drawable.count_down_btn_selector, R.drawable.count_down_btn_selector);

        submitButton=(Button)view.findViewById(R.id.btn_submit_register);
        submitButton.setOnClickListener(this);

        provinceButton=(Button)view.findViewById(R.id.btn_choose_province);
        provinceButton.setOnClickListener(this);
        cityButton=(Button)view.findViewById(R.id.btn_choose_city);
        cityButton.setOnClickListener(this);


        // Runs inside initViews, so qqOpenId must already be read from the arguments before
        // initViews is called.
        if (!TextUtils.isEmpty(qqOpenId)){
            submitButton.setText(R.string.submit_register_info_and_bind_qq);
        }
    }

    private void startLoadingData(){
        new Thread(new ProvinceLoader(this)).start();
    }

    private void addPhoneTextWatcher(){
        telephoneEdit.addTextChangedListener(new PhoneTextWatcher(this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_get_registe_verification:
                sendVerificationCode();
                break;
            case R.id.btn_choose_province:
                showProvinceDialog();
                break;
            case R.id.btn_choose_city:
                // Only a non-empty city list opens the city wheel; otherwise the user is sent
                // through province selection first, which also guards showCityDialog against an
                // empty list.
                if (cities!=null && !cities.isEmpty()){
                    showCityDialog(cities);
                }else{
                    showProvinceDialog();
                }
                break;
            case R.id.btn_submit_register:
                submitRegister();
                break;
        }
    }

    final void   loadProvinces(){
        showProgressDialog();
        ProvinceListRequest request=new ProvinceListRequest();
        // The ApiTask ties ProvinceCallback to this request; RequestExecutor.execute then sends
        // it, and the progress dialog stays up until some callback dismisses it.
        new ApiTask(request,new ProvinceCallback(this));
        RequestExecutor.execute(request);
    }

    private void showProvinceDialog() {
        // With a list present the wheel dialog opens at once; with none, this click only starts a
        // server load and no dialog appears.
        if(provinces!=null&&!provinces.isEmpty()){
            dialogView = inflater.inflate(R.layout.dialog_wheel, null);
            WheelView wheelView = (WheelView) dialogView.findViewById(R.id.wheel_view);
            wheelView.setShadowsColors(shadowColors);
            wheelView.setBackResId(0);
            wheelView.setWheelValResId(R.drawable.wheel_new_val);
            final ProvinceAdapter provinceAdapter = new ProvinceAdapter(getActivity(), provinces);
            wheelView.setViewAdapter(provinceAdapter);
            wheelView.addWheelListener(new ProvinceWheelListener(this));
            // The OK listener receives the adapter and wheel so it can read the item under the
            // wheel's current position when pressed.
            dialogView.findViewById(R.id.wheel_button_ok).setOnClickListener(new ProvinceOkListener(this,provinceAdapter,wheelView));
            dialogView.findViewById(R.id.wheel_button_cancel).setOnClickListener(new ProvinceCancelListener(this));
            DialogHelper.getInstance().showDialog(getActivity(), dialogView, Gravity.BOTTOM);
        }else{
            loadProvinces();
        }
    }

    /**
     * Callers must pass a non-empty list, because item 0 is read right away.
     */
    private void showCityDialog(List<CityEntity> cityEntityList){
        dialogView = inflater.inflate(R.layout.dialog_wheel, null);
        WheelView wheelView = (WheelView) dialogView.findViewById(R.id.wheel_view);
        wheelView.setShadowsColors(shadowColors);
        wheelView.setBackResId(0);
        wheelView.setWheelValResId(R.drawable.wheel_new_val);
        final CityAdapter adapter = new CityAdapter(getActivity(), cityEntityList);
        wheelView.setViewAdapter(adapter);
        // The first city is selected and shown on the button as soon as the dialog opens, before
        // OK is pressed.
        wheelView.setCurrentItem(0);
        selectedCity=adapter.getCity(wheelView.getCurrentItem());
        cityButton.setText(selectedCity.getName());
        dialogView.findViewById(R.id.wheel_button_ok).setOnClickListener(new  CityOkListener(this,adapter,wheelView));
        dialogView.findViewById(R.id.wheel_button_cancel).setOnClickListener(new CityCancelListener(this));
        DialogHelper.getInstance().showDialog(getActivity(), dialogView, Gravity.BOTTOM);
    }

    // Shadow gradient colors of the wheel picker: opaque white fading to transparent.
    public static final int[] shadowColors = new int[] { 0xFFFFFFFF, 0x00FFFFFF, 0x00FFFFFF };

    /**
     * Checks run in order and stop at the first failure: blank input shows telephone_hint, a bad
     * format shows input_right_telephone, and only a valid number sends an SMS request tagged
     * "register".
     */
    public void sendVerificationCode() {
        String telephone=telephoneEdit.getText().toString().trim();
        if (TextUtils.isEmpty(telephone)){
            Toast.makeText(getActivity(),R.string.telephone_hint,Toast.LENGTH_SHORT).show();
            return;
        }
        if (!isValidPhone(telephone)){
            Toast.makeText(getActivity(),R.string.input_right_telephone,Toast.LENGTH_SHORT).show();
            return;
        }
        showProgressDialog();
        SendSmsRequest request=new SendSmsRequest(telephone,"register");
        new ApiTask(request,new VerificationCodeCallback(this));
        RequestExecutor.execute(request);
    }

    private void submitRegister(){
        String telephone=telephoneEdit.getText().toString();
        if (TextUtils.isEmpty(telephone)){
            MyToast.makeText(getActivity(),getString(R.string.telephone_hint),Toast.LENGTH_SHORT).show();
            return;
        }
        String verificationCode=verificationEdit.getText().toString().trim();
        if (TextUtils.isEmpty(verificationCode)){
            MyToast.makeText(getActivity(),getString(R.string.input_verification),Toast.LENGTH_SHORT).show();
            return;
        }
        String userName=userNameEdit.getText().toString().trim();
        if (TextUtils.isEmpty(userName)){
            MyToast.makeText(getActivity(),getString(R.string.register_user_name),Toast.LENGTH_SHORT).show();
            return;
        }
        // The length is counted after trimming and both bounds are inclusive. For example, "ab" is
        // rejected, "abc" passes, and a 16-character name is rejected.
        if (userName.length()<3||userName.length()>15){
            MyToast.makeText(getActivity(),getString(R.string.register_user_name_length),Toast.LENGTH_SHORT).show();
            return;
        }
        String password=passwordEdit.getText().toString().trim();
        if (TextUtils.isEmpty(password)){
            MyToast.makeText(getActivity(),getString(R.string.register_passwd),Toast.LENGTH_SHORT).show();
            return;
        }
        // A province counts as chosen only when non-null with getId() above 0; the request then
        // carries its getPId() value as the province id.
        if (selectedProvince==null||selectedProvince.getId()<=0){
            MyToast.makeText(getActivity(),getString(R.string.choose_province),Toast.LENGTH_SHORT).show();
            return;
        }
        int provinceId=selectedProvince.getPId();
        if (selectedCity==null||selectedCity.getId()<=0){
            MyToast.makeText(getActivity(),getString(R.string.choose_city),Toast.LENGTH_SHORT).show();
            return;
        }
        int cityId=selectedCity.getId();
        // All seven checks (phone, code, name, name length, password, province, city) have passed
        // here, and each failure returned after one toast.
        showProgressDialog();
        RegisterRequest request=new RegisterRequest(userName,password,telephone,verificationCode,provinceId,cityId,qqOpenId);
        // The callback is handed the same user name and password that login(userName,password)
        // accepts.
        new ApiTask(request,new RegisterCallback(this,userName,password));
        RequestExecutor.execute(request);
    }

    private FenrivoProgressiveDialog progressDialog;
    /**
     * Unlike showProgressDialog, this calls show() directly, so progressDialog must already exist
     * from onCreateView.
     */
    private void login(String userName,String password){
        progressDialog.show();
        // The third LoginRequest argument is passed as null here.
        LoginRequest request=new LoginRequest(userName,password,null);
        new ApiTask(request,new LoginCallback(this));
        RequestExecutor.execute(request);
    }


    private boolean isValidPhone(String phoneStr){
        // Accepts exactly 11 digits that start with 1 followed by 3, 4, 5, 7 or 8. For example,
        // "13812345678" matches, "12812345678" fails on the second digit, and "1381234567" fails
        // with only 10 digits.
        Pattern p=Pattern.compile("^1[34578]\\d{9}$");
        Matcher m=p.matcher(phoneStr);
        return m.matches();
    }

    public void dismissProgressDialog() {
        if(progressDialog!=null){
            progressDialog.dismiss();
        }
    }

    public void showProgressDialog(){
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page tracking uses the simple class name "RegisterFragment", and onPause ends the page
        // under the same name so the two calls pair up.
        com.umeng.analytics.MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }
}
