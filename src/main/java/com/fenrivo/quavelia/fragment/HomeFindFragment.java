/*
 * Builds the "find" tab: a title bar with both side buttons hidden and six tappable rows, each
 * opening its own screen. The fragment is its own click listener, so one onClick switch maps each
 * row id to a start-activity call and an analytics event. The nearby-people row checks the login
 * state first and opens the login screen instead when nobody is logged in. The fragment keeps no
 * state beyond the title bar views it sets up once in initViews.
 */
package com.fenrivo.quavelia.fragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.activity.ApplyCarStickerActivity;
import com.fenrivo.quavelia.activity.CommunityActivity;
import com.fenrivo.quavelia.activity.EssentialPostsActivity;
import com.fenrivo.cehomemodel.activity.LoginActivity;
import com.fenrivo.quavelia.activity.PeopleNearbyActivity;
import com.fenrivo.quavelia.activity.ThreadListActity;
import com.fenrivo.quavelia.constants.BbsGlobal;

public class HomeFindFragment extends Fragment implements View.OnClickListener {

    private Button leftButton;
    private Button rightButton;
    private TextView titleView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without a parent, so its root layout params are not resolved
        // against the container.
        View view = inflater.inflate(R.layout.fragment_home_find, null);
        initViews(view);
        return view;
    }

    /**
     * Runs once per created view, before it is returned from onCreateView, so the listeners are in
     * place before the user can tap anything.
     */
    private void initViews(View view) {
        leftButton = (Button) view.findViewById(R.id.title_bar_left_btn);
        leftButton.setBackgroundResource(R.drawable.title_bar_back_btn_selector);
        // The back button gets its selector but stays invisible, keeping its space in the title
        // bar so the title stays where it is in other screens.
        leftButton.setVisibility(View.INVISIBLE);
        rightButton = (Button) view.findViewById(R.id.title_bar_right_btn);
        rightButton.setVisibility(View.INVISIBLE);
        titleView = (TextView) view.findViewById(R.id.title_bar_title);
        titleView.setText(getString(R.string.home_tab_find));


        // All six rows share this fragment as listener; onClick tells them apart only by view id,
        // so a new row needs both a listener here and a case there.
        view.findViewById(R.id.rl_essence_original).setOnClickListener(this);
        view.findViewById(R.id.rl_used_device).setOnClickListener(this);
        view.findViewById(R.id.rl_item_job).setOnClickListener(this);
        view.findViewById(R.id.rl_community).setOnClickListener(this);
        view.findViewById(R.id.rl_near_friend).setOnClickListener(this);
        view.findViewById(R.id.rl_posters).setOnClickListener(this);
    }

    /**
     * Returns an empty bundle; the fragment reads no arguments.
     */
    public static Bundle newArguments() {
        return new Bundle();
    }

    @Override
    public void onClick(View v) {
        // Every branch starts the target activity before recording its analytics event, so the
        // event is sent only if startActivity returns normally.
        switch (v.getId()) {
            case R.id.rl_essence_original:
                startActivity(EssentialPostsActivity.createIntent(getActivity()));
                com.umeng.analytics.MobclickAgent.onEvent(getActivity(), "Find_DigestPost");
                break;
            case R.id.rl_used_device:
            	// The used-equipment and job rows both open the same thread list screen, differing
            	// only in the title, numeric id and icon passed to createIntent.
            	startActivity(ThreadListActity.createIntent(getActivity(),"二手设备交流",15,0,0,"http://img3.forum.example/common/9b/common_15_icon.jpg"));
                com.umeng.analytics.MobclickAgent.onEvent(getActivity(), "Find_Used");
                break;
            case R.id.rl_item_job:
            	startActivity(ThreadListActity.createIntent(getActivity(),"招聘求职",28,0,0,"http://img3.forum.example/common/33/common_28_icon.jpg"));
                com.umeng.analytics.MobclickAgent.onEvent(getActivity(), "Find_Recruitment");
                break;
            case R.id.rl_community:
            	startActivity(CommunityActivity.createIntent(getActivity()));
                com.umeng.analytics.MobclickAgent.onEvent(getActivity(), "Find_Circle");
                break;
            case R.id.rl_near_friend:
                // Only this row depends on login; the other five open their screens for anyone.
                if(BbsGlobal.getInstance().isLoggedIn())
                {
                	startActivity(PeopleNearbyActivity.createIntent(getActivity()));
                	com.umeng.analytics.MobclickAgent.onEvent(getActivity(), "Find_Nearby");
                	
                }
                else
                {
                	// No analytics event is recorded on this branch, so a tap while logged out is
                	// not counted as a nearby visit.
                	startActivity(LoginActivity.buildIntent(getActivity()));
                }
            	
                
                break;
            case R.id.rl_posters:
            	startActivity(ApplyCarStickerActivity.createIntent(this.getActivity()));
                com.umeng.analytics.MobclickAgent.onEvent(getActivity(), "Find_Sticker");
                break;

            default:
                break;
        }

    }
}
