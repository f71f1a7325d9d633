/*
 * Lets the user edit three start/end time ranges and sends them back to the previous screen.
 * onAttach reads three eight-character strings from the host OwnerChooseTimeActivity, and
 * onCreateView shows each one as a start time and an end time. Tapping a row opens an
 * OwnerWheelTimeFragment seeded from the matching string. Its right button writes the picked
 * labels and a new string back into the shared accurateAm/accuratePm/accurateAt fields. The
 * confirm button posts the three strings joined together on FenrivoBus under OWNERCHOOSETIME and
 * finishes the host activity.
 */
package com.fenrivo.ownerservice.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import fenrivo.sdk.rxbus.FenrivoBus;

import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.ownerservice.R;
import com.fenrivo.ownerservice.activity.OwnerChooseTimeActivity;
import com.fenrivo.ownerservice.widget.OwnerWheelTimeFragment;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class OwnerChooseTimeFragment extends Fragment {
    private View view;
    private LinearLayout ll_mor_start_time, ll_mor_end_time, ll_noon_start_time, ll_noon_end_time
            , ll_night_start_time, ll_night_end_time;
    private TextView tv_mor_start_time, tv_mor_end_time, tv_noon_start_time, tv_noon_end_time
            , tv_night_start_time, tv_night_end_time;
    private Button bt_confirm;
    /**
     * Tag under which the joined range strings are posted on FenrivoBus; it is public, static and
     * not final, so any code can reassign it and the receiver must use the same value.
     */
    public static String OWNERCHOOSETIME = "ownerchoosetime";
    /**
     * Each range string holds start hour, start minute, end hour and end minute, two characters
     * each: "08301200" is shown as 08点30分 and 12点00分. onAttach replaces these initial values
     * before any view exists.
     */
    private String accurateAm = "00000000";
    private String accuratePm = "00000000";
    private String accurateAt = "00000000";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null root means the layout's own root layout_ attributes are not
        // applied against a parent.
        view = inflater.inflate(R.layout.fragment_choose_time, null);
        // initViews must run before initDatas, which dereferences every view field it fills.
        initViews();
        initDatas();
        return view;
    }

    private void initViews() {

        ll_mor_start_time = (LinearLayout) view.findViewById(R.id.ll_mor_start_time);
        ll_mor_end_time = (LinearLayout) view.findViewById(R.id.ll_mor_end_time);
        ll_noon_start_time = (LinearLayout) view.findViewById(R.id.ll_noon_start_time);
        ll_noon_end_time = (LinearLayout) view.findViewById(R.id.ll_noon_end_time);
        ll_night_start_time = (LinearLayout) view.findViewById(R.id.ll_night_start_time);
        ll_night_end_time = (LinearLayout) view.findViewById(R.id.ll_night_end_time);

        tv_mor_start_time = (TextView) view.findViewById(R.id.tv_mor_start_time);
        tv_mor_end_time = (TextView) view.findViewById(R.id.tv_mor_end_time);
        tv_noon_start_time = (TextView) view.findViewById(R.id.tv_noon_start_time);
        tv_noon_end_time = (TextView) view.findViewById(R.id.tv_noon_end_time);
        tv_night_start_time = (TextView) view.findViewById(R.id.tv_night_start_time);
        tv_night_end_time = (TextView) view.findViewById(R.id.tv_night_end_time);

        bt_confirm = (Button) view.findViewById(R.id.bt_confirm);
    }

    private void initDatas() {
        ll_mor_start_time.setOnClickListener(new MyAMOnClickListener());
        ll_mor_end_time.setOnClickListener(new MyAMOnClickListener());
        ll_noon_start_time.setOnClickListener(new MyPMOnClickListener());
        ll_noon_end_time.setOnClickListener(new MyPMOnClickListener());
        ll_night_start_time.setOnClickListener(new MyATOnClickListener());
        ll_night_end_time.setOnClickListener(new MyATOnClickListener());
        bt_confirm.setOnClickListener(new ConfrimOnClickListener());

        // onAttach turns empty values into "00000000", so the else branch is reached only if a
        // field is empty when the view is built.
        if (!TextUtils.isEmpty(accurateAm) && !TextUtils.isEmpty(accuratePm) && !TextUtils.isEmpty(accurateAt)) {

            // The substrings need each field to be at least eight characters long; a shorter
            // non-empty value throws StringIndexOutOfBoundsException here.
            tv_mor_start_time.setText(accurateAm.substring(0, 2) + "点" + accurateAm.substring(2, 4) + "分");
            tv_mor_end_time.setText(accurateAm.substring(4, 6) + "点" + accurateAm.substring(6, 8) + "分");
            tv_noon_start_time.setText(accuratePm.substring(0, 2) + "点" + accuratePm.substring(2, 4) + "分");
            tv_noon_end_time.setText(accuratePm.substring(4, 6) + "点" + accuratePm.substring(6, 8) + "分");
            tv_night_start_time.setText(accurateAt.substring(0, 2) + "点" + accurateAt.substring(2, 4) + "分");
            tv_night_end_time.setText(accurateAt.substring(4, 6) + "点" + accurateAt.substring(6, 8) + "分");

        } else {

            tv_mor_start_time.setText("00点00分");
            tv_mor_end_time.setText("00点00分");
            tv_noon_start_time.setText("00点00分");
            tv_noon_end_time.setText("00点00分");
            tv_night_start_time.setText("00点00分");
            tv_night_end_time.setText("00点00分");
        }
    }

    /**
     * Attached to both the start and end rows of the first range, so either tap opens the same
     * dialog, which edits both ends at once (type 1); the next two listeners do the same with
     * types 2 and 3.
     */
    private class MyAMOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            initDataWheelView(1);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    private class MyPMOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            initDataWheelView(2);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    private class MyATOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            initDataWheelView(3);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    /**
     * Posts accurateAm + accuratePm + accurateAt, for example "08001200" + "13001800" + "19002200"
     * gives a 24-character string whose receiver splits it by position. finish() only requests
     * that the activity close, so the tracking call after it still runs.
     */
    private class ConfrimOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            FenrivoBus.getDefault().post(OWNERCHOOSETIME,
                    accurateAm + accuratePm + accurateAt);
            getActivity().finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    /**
     * Rebuilt on every dialog opening; it only carries arguments into the newly created dialog.
     */
    private Bundle bundle;

    /**
     * Reads the range string selected by type (1, 2 or 3) into four two-character parts for the
     * dialog; any other type leaves all four at "00".
     */
    private void initDataWheelView(final int type) {
        bundle = new Bundle();
        // Dialog options and the left/right button labels, handed to the dialog as arguments.
        bundle.putBoolean("dialog_back", false);
        bundle.putBoolean("dialog_cancelable", false);
        bundle.putBoolean("dialog_cancelable_touch_out_side", true);
        bundle.putString("dialog_left", "取消");
        bundle.putString("dialog_right", "确定");

        String startHour = "00";
        String startMin = "00";
        String endHour = "00";
        String endMin = "00";


        switch (type) {
            case 1:
                // A non-empty value is split at fixed offsets, so it must be at least eight
                // characters long.
                if (!TextUtils.isEmpty(accurateAm)) {
                    startHour = accurateAm.substring(0, 2);
                    startMin = accurateAm.substring(2, 4);
                    endHour = accurateAm.substring(4, 6);
                    endMin = accurateAm.substring(6, 8);
                }
                break;

            case 2:
                if (!TextUtils.isEmpty(accuratePm)) {
                    startHour = accuratePm.substring(0, 2);
                    startMin = accuratePm.substring(2, 4);
                    endHour = accuratePm.substring(4, 6);
                    endMin = accuratePm.substring(6, 8);
                }
                break;

            case 3:
                if (!TextUtils.isEmpty(accurateAt)) {
                    startHour = accurateAt.substring(0, 2);
                    startMin = accurateAt.substring(2, 4);
                    endHour = accurateAt.substring(4, 6);
                    endMin = accurateAt.substring(6, 8);
                }
                break;

            default:
                break;

        }


        bundle.putString("startHour", startHour);
        bundle.putString("startMin", startMin);
        bundle.putString("endHour", endHour);
        bundle.putString("endMin", endMin);

        OwnerWheelTimeFragment ownerWheelTimeFragment = (OwnerWheelTimeFragment) OwnerWheelTimeFragment.newInstance(OwnerWheelTimeFragment.class, bundle);
        ownerWheelTimeFragment.setWheelDialogListener(new OwnerWheelTimeFragment.OnWheelDialogListener() {

            @Override
            public void onClickLeft(DialogFragment dialog) {
                dialog.dismiss();
            }

            @Override
            public void onClickRight(DialogFragment dialog, String averageHour, String averageMin, String startTimes, String endTimes) {
                switch (type) {
                    case 1:
                        tv_mor_start_time.setText(startTimes);
                        tv_mor_end_time.setText(endTimes);
                        accurateAm = averageHour + averageMin;
                        break;

                    case 2:
                        tv_noon_start_time.setText(startTimes);
                        tv_noon_end_time.setText(endTimes);
                        accuratePm = averageHour + averageMin;
                        break;

                    case 3:
                        tv_night_start_time.setText(startTimes);
                        tv_night_end_time.setText(endTimes);
                        accurateAt = averageHour + averageMin;
                        break;

                    default:
                        break;

                }
                // Dismissed after the fields change, so the screen already shows the new range
                // when the dialog closes.
                dialog.dismiss();
            }
        });
        ownerWheelTimeFragment.show(getFragmentManager(), "");
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast requires the host to be an OwnerChooseTimeActivity; any other host throws
        // ClassCastException on attach.
        OwnerChooseTimeActivity chooseTimeActivity = (OwnerChooseTimeActivity) activity;
        accurateAm = chooseTimeActivity.getAccurateAm();
        accuratePm = chooseTimeActivity.getAccuratePm();
        accurateAt = chooseTimeActivity.getAccurateAt();
        // TextUtils.isEmpty is true for both null and "", so either becomes "00000000" (midnight
        // to midnight) and later substring calls have eight characters to work on.
        accurateAm = TextUtils.isEmpty(accurateAm) ? "00000000" : accurateAm;
        accuratePm = TextUtils.isEmpty(accuratePm) ? "00000000" : accuratePm;
        accurateAt = TextUtils.isEmpty(accurateAt) ? "00000000" : accurateAt;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Records a page view on every resume, including a return from the time dialog.
        SensorsEvent.ownerServicePageEvent(getContext(), "记账工具-右滑记小时数");
        // This and the other lifecycle overrides below only pass their events to the Sensors
        // analytics auto-tracking helpers after calling super.
        FragmentTrackHelper.trackFragmentResume(this);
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
