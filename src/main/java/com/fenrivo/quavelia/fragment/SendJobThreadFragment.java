/*
 * Builds the form for posting a job thread, with a title, location, age range, salary, phone,
 * experience, a checkbox, a direction choice and treatment toggles, then submits it as a
 * SubmitJobRequest. The option lists behind the location, age and salary wheels come from a cached
 * ThreadTypeOptionEntity row when that row is fresh enough, and otherwise from a
 * ThreadTypeOptionRequest. The listener classes call back into the fragment to fill the lists,
 * show sub-wheels and close the progress dialog. Each wheel picker inflates a new dialog view into
 * the shared dialogView field. The chosen values sit in package-visible fields until submit checks
 * them in a fixed order.
 */
package com.fenrivo.quavelia.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.fenrivo.quavelia.MainApp;
import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.activity.InputPageActivity;
import com.fenrivo.quavelia.adapter.WheelOptionAdapter;
import com.fenrivo.quavelia.api.SubmitJobRequest;
import com.fenrivo.quavelia.api.ThreadTypeOptionRequest;
import com.fenrivo.quavelia.constants.BbsGlobal;
import com.fenrivo.quavelia.model.entity.KeyValueEntity;
import com.fenrivo.quavelia.utils.DialogHelper;
import com.fenrivo.zalnevo.searchlist.utils.MyToast;
import com.fenrivo.quavelia.widget.ChooseDialog;
import com.fenrivo.cehomesdk.http.ApiTask;
import com.fenrivo.cehomesdk.http.RequestExecutor;
import com.fenrivo.cehomesdk.uicomp.dialog.FenrivoProgressiveDialog;
import com.fenrivo.cehomesdk.uicomp.wheel.WheelView;
import com.fenrivo.teibaobeibbs.dao.ThreadTypeOptionEntity;

import java.util.ArrayList;
import java.util.List;

public class SendJobThreadFragment extends Fragment implements View.OnClickListener {
    /**
     * Read from the "SendType" argument. The value 1 selects the first set of experience hints,
     * keeps all four treatment toggles visible and sends thread type 56. Any other value hides two
     * toggles, relabels one and sends 72.
     */
    private int sendType;

    private EditText titleEdit;
    TextView locationView;
    TextView agesView;
    TextView salaryView;

    private EditText phoneEdit;
    private TextView experienceView;
    private CheckBox pscCheckBox;
    private RadioGroup directionGroup;
    private ToggleButton bczToggle;
    private ToggleButton jjrxxToggle;
    private ToggleButton jbfToggle;
    private ToggleButton otherToggle;

    /**
     * Ties the experience editor launched from onClick to the result handled in onActivityResult.
     */
    private static final int REQUEST_CODE_INPUT = 1;


    private LayoutInflater layoutInflater;

    /**
     * Package-visible so the listener classes can set them. submit refuses to send while any of
     * the three is empty or null.
     */
    String salaryValue;
    String locationValue;
    String agesValue;

    /**
     * Holds the view of the most recently opened wheel dialog. Each show…Wheel method replaces it,
     * so only the latest dialog is reachable through it.
     */
    private View dialogView;

    /**
     * These start as empty lists, so a wheel opened before applyOptions runs has no items.
     * applyOptions replaces each list object instead of adding to it.
     */
    private List<KeyValueEntity> locationList = new ArrayList<KeyValueEntity>();
    private List<KeyValueEntity> agesList = new ArrayList<KeyValueEntity>();
    private List<KeyValueEntity> salaryList = new ArrayList<KeyValueEntity>();

    private FenrivoProgressiveDialog progressDialog;

    // Accessors used by the listener classes of this fragment
    static void access$900(SendJobThreadFragment fragment, ThreadTypeOptionEntity entity) {
        fragment.applyOptions(entity);
    }

    static void access$1000(SendJobThreadFragment fragment, List list, KeyValueEntity entity) {
        fragment.showSubWheel(list, entity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments must come from createArguments. Without them getArguments() returns null and
        // the getInt call throws.
        View rootView = inflater.inflate(R.layout.fragment_send_job_thread, null);

        layoutInflater = LayoutInflater.from(getActivity());

        // This must run before initViews, which reads sendType to choose hints and toggle
        // visibility.
        sendType = getArguments().getInt("SendType");

        // The dialog is created before loadOptions because requestOptions shows it at once.
        progressDialog = new FenrivoProgressiveDialog(getActivity());
        initViews(rootView);
        loadOptions();

        return rootView;
    }

    private void initViews(View rootView) {
        titleEdit = (EditText) rootView.findViewById(R.id.et_title);

        locationView = (TextView) rootView.findViewById(R.id.tv_sel_location);
        locationView.setOnClickListener(this);

        agesView = (TextView) rootView.findViewById(R.id.tv_ages_btn);
        agesView.setOnClickListener(this);

        salaryView = (TextView) rootView.findViewById(R.id.tv_salary_btn);
        salaryView.setOnClickListener(this);

        phoneEdit = (EditText) rootView.findViewById(R.id.et_phone_num);

        // Prefills the phone with the current user's mobile, so a current user must already be set
        // when the view is built.
        phoneEdit.setText(BbsGlobal.getInstance().getCurrentUser().getMobile());

        experienceView = (TextView) rootView.findViewById(R.id.et_experience);
        experienceView.setOnClickListener(this);
        if(sendType == 1){
            experienceView.setHint(R.string.experience_hint);
        }else {
            experienceView.setHint(R.string.wanted_experience_hint);
        }

        rootView.findViewById(R.id.ib_del_input_phone_num_btn).setOnClickListener(this);

        rootView.findViewById(R.id.send_btn).setOnClickListener(this);

        // The title-bar button is looked up in the host activity's window, not in this fragment's
        // layout. The host layout must contain title_bar_right_btn, or the next line throws on
        // null.
        View titleBtn = getActivity().getWindow().getDecorView().findViewById(R.id.title_bar_right_btn);
        titleBtn.setOnClickListener(this);

        pscCheckBox = (CheckBox) rootView.findViewById(R.id.cb_psc);

        directionGroup = (RadioGroup) rootView.findViewById(R.id.tg_direction);
        bczToggle = (ToggleButton) rootView.findViewById(R.id.tb_bcz);
        jjrxxToggle = (ToggleButton) rootView.findViewById(R.id.tb_jjrxx);
        jbfToggle = (ToggleButton) rootView.findViewById(R.id.tb_jbf);
        otherToggle = (ToggleButton) rootView.findViewById(R.id.tb_othter);

        // For any type other than 1, two toggles are hidden and the jbf toggle shows the
        // bad-environment label in both states.
        if (sendType != 1) {
            jjrxxToggle.setVisibility(View.GONE);
            otherToggle.setVisibility(View.GONE);
            jbfToggle.setTextOff(getString(R.string.bad_environment));
            jbfToggle.setTextOn(getString(R.string.bad_environment));
            jbfToggle.setText(R.string.bad_environment);
        }
    }

    /**
     * Only the first cached row is checked. It is used when its age is under 86,400,000 ms; for
     * example, a row created 3 hours earlier is 10,800,000 ms old and is applied without a network
     * call. An empty table or an older row triggers requestOptions.
     */
    private void loadOptions() {
        List<ThreadTypeOptionEntity> list = MainApp.getDaoSession().getThreadTypeOptionEntityDao().loadAll();
        if (list == null || list.isEmpty()) {
            requestOptions();
        } else {
            ThreadTypeOptionEntity option = list.get(0);
            // cached options are reused for one day
            if (System.currentTimeMillis() - option.getCreateTime() < 86400000L) {
                applyOptions(option);
            } else {
                requestOptions();
            }
        }
    }

    /**
     * Shows progress before sending, so whatever handles the outcome has to call dismissProgress.
     * ThreadTypeOptionsListener gets this fragment so it can reach applyOptions and
     * showMetaFailDialog.
     */
    final void requestOptions() {
        showProgress();
        ThreadTypeOptionRequest request = new ThreadTypeOptionRequest();
        new ApiTask(request, new ThreadTypeOptionsListener(this));
        RequestExecutor.execute(request);
    }

    /**
     * Package-visible for the listener classes. The OK and cancel responses are left to
     * MetaFailOkListener and MetaFailCancelListener.
     */
    final void showMetaFailDialog() {
        ChooseDialog dialog = new ChooseDialog.Builder(getActivity()).setTitle(R.string.dialog_hint)
                .setMessage(R.string.get_job_meta_fail).setButton(R.string.ok, new MetaFailOkListener(this))
                .setButton(R.string.cancel, new MetaFailCancelListener(this))
                .create();
        dialog.show();
    }


    /**
     * Each stored string is unpacked with KeyValueEntity.unBoxing into a fresh list. Wheels opened
     * after this call use the new options; an open wheel keeps the adapter it was built with.
     */
    private void applyOptions(ThreadTypeOptionEntity data) {
        locationList = KeyValueEntity.unBoxing(data.getLocationListStr());
        agesList = KeyValueEntity.unBoxing(data.getAgesListStr());
        salaryList = KeyValueEntity.unBoxing(data.getSalaryListStr());
    }

    public void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public void showProgress() {
        if (progressDialog != null)
            progressDialog.show();
    }

    /**
     * Builds the first-level location wheel from locationList. Unlike the other wheels it does not
     * reset the current item to 0, and its OK button is relabelled "next".
     */
    final void showLocationWheel() {
        dialogView = layoutInflater.inflate(R.layout.dialog_wheel, null);
        WheelView wheelView = (WheelView) dialogView
                .findViewById(R.id.wheel_view);
        wheelView.setShadowsColors(EditUserInfoFragment.shadowColors);
        wheelView.setBackResId(0);
        wheelView.setWheelValResId(R.drawable.wheel_new_val);
        WheelOptionAdapter wheelAdapter = new WheelOptionAdapter(getActivity(), locationList);
        wheelView.setViewAdapter(wheelAdapter);
        wheelView.addWheelListener(new LocationWheelListener(this));
        Button okBtn = (Button) dialogView.findViewById(R.id.wheel_button_ok);
        okBtn.setText(R.string.next);
        dialogView.findViewById(R.id.wheel_button_ok).setOnClickListener(new LocationOkListener(this, wheelAdapter, wheelView));
        dialogView.findViewById(R.id.wheel_button_cancel).setOnClickListener(new LocationCancelListener(this));

        DialogHelper.getInstance().showDialog(getActivity(), dialogView, Gravity.BOTTOM);
    }

    /**
     * Shows a second wheel over selectList. selectData, the entry chosen earlier, is handed to
     * SingleWheelOkListener with the adapter and wheel so both levels are at hand when OK is
     * pressed. The cancel button is relabelled "back".
     */
    private void showSubWheel(List<KeyValueEntity> selectList, final KeyValueEntity selectData) {
        dialogView = layoutInflater.inflate(R.layout.dialog_wheel, null);
        WheelView wheelView = (WheelView) dialogView
                .findViewById(R.id.wheel_view);
        wheelView.setShadowsColors(EditUserInfoFragment.shadowColors);
        wheelView.setBackResId(0);
        wheelView.setWheelValResId(R.drawable.wheel_new_val);
        WheelOptionAdapter wheelAdapter = new WheelOptionAdapter(getActivity(), selectList);
        wheelView.setViewAdapter(wheelAdapter);
        wheelView.setCurrentItem(0);
        dialogView.findViewById(R.id.wheel_button_ok).setOnClickListener(new SingleWheelOkListener(this, wheelAdapter, wheelView, selectData));
        Button okBtn = (Button) dialogView.findViewById(R.id.wheel_button_cancel);
        okBtn.setText(R.string.my_back);
        dialogView.findViewById(R.id.wheel_button_cancel).setOnClickListener(new SingleWheelCancelListener(this));

        DialogHelper.getInstance().showDialog(getActivity(), dialogView, Gravity.BOTTOM);
    }

    /**
     * Same wheel setup as the salary picker, but over agesList. The wheel starts at the first item
     * and AgesOkListener reads the selection from the adapter and wheel it is given.
     */
    private void showAgesWheel() {
        dialogView = layoutInflater.inflate(R.layout.dialog_wheel, null);
        WheelView wheelView = (WheelView) dialogView
                .findViewById(R.id.wheel_view);
        wheelView.setShadowsColors(EditUserInfoFragment.shadowColors);
        wheelView.setBackResId(0);
        wheelView.setWheelValResId(R.drawable.wheel_new_val);
        WheelOptionAdapter wheelAdapter = new WheelOptionAdapter(getActivity(), agesList);
        wheelView.setViewAdapter(wheelAdapter);
        wheelView.setCurrentItem(0);
        dialogView.findViewById(R.id.wheel_button_ok).setOnClickListener(new AgesOkListener(this, wheelAdapter, wheelView));
        dialogView.findViewById(R.id.wheel_button_cancel).setOnClickListener(new AgesCancelListener(this));

        DialogHelper.getInstance().showDialog(getActivity(), dialogView, Gravity.BOTTOM);
    }

    /**
     * Same wheel setup over salaryList, starting at the first item. SalaryOkListener reads the
     * selection from the adapter and wheel it is given.
     */
    private void showSalaryWheel() {
        dialogView = layoutInflater.inflate(R.layout.dialog_wheel, null);
        WheelView wheelView = (WheelView) dialogView
                .findViewById(R.id.wheel_view);
        wheelView.setShadowsColors(EditUserInfoFragment.shadowColors);
        wheelView.setBackResId(0);
        wheelView.setWheelValResId(R.drawable.wheel_new_val);
        WheelOptionAdapter wheelAdapter = new WheelOptionAdapter(getActivity(), salaryList);
        wheelView.setViewAdapter(wheelAdapter);
        wheelView.setCurrentItem(0);
        dialogView.findViewById(R.id.wheel_button_ok).setOnClickListener(new SalaryOkListener(this, wheelAdapter, wheelView));
        dialogView.findViewById(R.id.wheel_button_cancel).setOnClickListener(new SalaryCancelListener(this));

        DialogHelper.getInstance().showDialog(getActivity(), dialogView, Gravity.BOTTOM);
    }

    public static Bundle createArguments(int sendType) {
        Bundle args = new Bundle();
        // The key must match the "SendType" read in onCreateView.
        args.putInt("SendType", sendType);
        return args;
    }

    /**
     * Checks run in a fixed order and stop at the first failure with one toast: title (trimmed),
     * location, ages, salary, phone, experience. For example, a filled title with no location
     * shows only the location message, even if every later field is empty. Phone and experience
     * are not trimmed.
     */
    private void submit() {
        String title = titleEdit.getText().toString();
        if (TextUtils.isEmpty(title.trim())) {
            MyToast.makeText(getActivity(), R.string.send_post_page_not_title, Toast.LENGTH_SHORT).show();
        } else if(TextUtils.isEmpty(locationValue)){
            MyToast.makeText(getActivity(), R.string.send_job_not_sel_location, Toast.LENGTH_SHORT).show();
        } else if(TextUtils.isEmpty(agesValue)){
            MyToast.makeText(getActivity(), R.string.send_job_not_sel_ages, Toast.LENGTH_SHORT).show();
        } else if(TextUtils.isEmpty(salaryValue)){
            MyToast.makeText(getActivity(), R.string.send_job_not_sel_salary, Toast.LENGTH_SHORT).show();
        }else{
            String phone = phoneEdit.getText().toString();
            if(TextUtils.isEmpty(phone)){
                MyToast.makeText(getActivity(), R.string.send_job_not_intput_phone, Toast.LENGTH_SHORT).show();
            }else{
                String experience = experienceView.getText().toString();
                if(TextUtils.isEmpty(experience)){
                    MyToast.makeText(getActivity(), R.string.send_job_not_intput_experience, Toast.LENGTH_SHORT).show();
                }else {
                    int psc = pscCheckBox.isChecked() ? 1:0 ;

                    // Stays 0 when no radio button in the group is checked. Otherwise the three
                    // button ids map to 1, 2 and 3.
                    int direction = 0;

                    switch (directionGroup.getCheckedRadioButtonId()){
                        case R.id.rb_direction_z:
                            direction = 1;
                            break;
                        case R.id.rb_direction_f:
                            direction = 2;
                            break;
                        case R.id.rb_direction_w:
                            direction = 3;
                            break;
                    }

                    // Each checked toggle appends its code followed by a comma. For example, bcz
                    // and jbf checked gives "1,2,", and nothing checked gives "".
                    StringBuffer treatment = new StringBuffer();

                    if(bczToggle.isChecked()){
                        treatment.append("1");
                        treatment.append(",");
                    }
                    if(jbfToggle.isChecked()){
                        treatment.append("2");
                        treatment.append(",");
                    }
                    if(jjrxxToggle.isChecked()){
                        treatment.append("3");
                        treatment.append(",");
                    }
                    if(otherToggle.isChecked()){
                        treatment.append("4");
                        treatment.append(",");
                    }

                    int threadType = 72;

                    if(sendType == 1){
                        threadType = 56;
                    }

                    SubmitJobRequest request = new SubmitJobRequest(28, BbsGlobal.getInstance().getCurrentUser().getUserId(),
                            title, threadType, locationValue, agesValue, salaryValue, experience, phone, psc, direction, treatment.toString());
                    // Progress is shown before the request is handed to RequestExecutor, and
                    // SubmitJobListener receives this fragment to report back.
                    showProgress();

                    new ApiTask(request,new SubmitJobListener(this));

                    RequestExecutor.execute(request);
                }
            }

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the experience editor's result is used, and only when it returned RESULT_OK with
        // data. Its "Content" extra replaces the experience text.
        if (requestCode == REQUEST_CODE_INPUT && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String text = data.getStringExtra("Content");
                experienceView.setText(text);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The title-bar button and the bottom send button both call submit. They differ only
            // in the analytics event recorded first.
            case R.id.title_bar_right_btn:
                com.umeng.analytics.MobclickAgent.onEvent(getActivity(),"Recruit_TopSend");
                submit();
                break;
            case R.id.tv_sel_location:
                showLocationWheel();
                break;
            case R.id.tv_ages_btn:
                showAgesWheel();
                break;
            case R.id.tv_salary_btn:
                showSalaryWheel();
                break;
            case R.id.et_experience:
                // Opens the input page with the current experience text so the user edits it
                // instead of starting over. The result comes back through onActivityResult.
                startActivityForResult(InputPageActivity.createIntent(getActivity(),getString(R.string.intpu_experience), experienceView.getText().toString(), ""), REQUEST_CODE_INPUT);
                break;
            case R.id.ib_del_input_phone_num_btn:
                phoneEdit.setText("");
                break;
            case R.id.send_btn:
                com.umeng.analytics.MobclickAgent.onEvent(getActivity(),"Recruit_BottomSend");
                submit();
                break;
            default:
                break;
        }
    }

}
