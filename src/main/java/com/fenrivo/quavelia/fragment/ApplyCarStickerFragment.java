/*
 * Offers two car-sticker actions, and both send a logged-out user to the login screen first.
 * Applying reads the current user's last apply time from default preferences and blocks a new
 * application within 30 days of it. Otherwise it opens the car chooser. The progress query opens
 * the progress screen.
 */
package com.fenrivo.quavelia.fragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import androidx.fragment.app.Fragment;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.activity.ApplyProgressActivity;
import com.fenrivo.quavelia.activity.ChooseTheCarActivity;
import com.fenrivo.cehomemodel.activity.LoginActivity;
import com.fenrivo.quavelia.constants.BbsGlobal;
import com.umeng.analytics.MobclickAgent;

public class ApplyCarStickerFragment extends Fragment implements View.OnClickListener {

    private SharedPreferences preferences;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_apply_car_sticker, null);
        preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        bindClicks(view);
        return view;
    }

    private void bindClicks(View view) {
        view.findViewById(R.id.btn_apply_car_sticker).setOnClickListener(this);
        view.findViewById(R.id.btn_apply_car_sticker_progress_query).setOnClickListener(this);
    }

    public static Bundle newArguments() {
        return new Bundle();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 申请车贴
            case R.id.btn_apply_car_sticker:
                if (!BbsGlobal.getInstance().isLoggedIn()) { // 登录
                    startActivity(LoginActivity.buildIntent(getActivity()));
                    break;
                }
                // The key is "lastApplyStickerTime" followed by the user id, so user 42 reads
                // "lastApplyStickerTime42". The default 0 means no stored time, so the 30-day
                // check passes. The key is not written in this class.
                long time = preferences.getLong("lastApplyStickerTime" + BbsGlobal
                        .getInstance().getCurrentUser().getUserId(), 0);
                //30天内申请过
                if (System.currentTimeMillis() - time < 30 * DateUtils.DAY_IN_MILLIS) {
                    Toast.makeText(getActivity(), getResources().getString(R.string
                            .apply_car_sticker_max_time), Toast.LENGTH_SHORT).show();
                } else {
                    startActivity(ChooseTheCarActivity.createIntent(getActivity()));
                }
                // Logged whether the application was blocked or allowed, but not when the user was
                // sent to log in.
                MobclickAgent.onEvent(getActivity(), "Sticker_Apply");
                break;
            // 申请进度查询
            case R.id.btn_apply_car_sticker_progress_query:
                if (!BbsGlobal.getInstance().isLoggedIn()) { // 登录
                    startActivity(LoginActivity.buildIntent(getActivity()));
                    break;
                }
                startActivity(ApplyProgressActivity.createIntent(getActivity()));
                // Logged only for logged-in users, because the logged-out branch breaks out before
                // it.
                MobclickAgent.onEvent(getActivity(), "Sticker_Progress");
                break;
        }
    }
}
