/*
 * Shows PeopleNearbyFragment under a title bar with a back button, using the province/city chooser
 * layout as its content view. Every page index maps to that one fragment in the fragment_stub
 * container, with arguments built by PeopleNearbyFragment.newInstance. The title text and its
 * colour are set from resources. Analytics resume and pause calls mark the start and end of each
 * visit, and the push agent is told that the app started.
 */
package com.fenrivo.quavelia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.fragment.PeopleNearbyFragment;
import com.fenrivo.cehomesdk.uicomp.slidingfinish.SwipeBackActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

public class PeopleNearbyActivity extends SwipeBackActivity implements View.OnClickListener
{
    private static final int DEFAULT_PAGE_INDEX = 0;

    private Button backButton ;
    private TextView titleView;

    @Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

        // This layout must provide the title bar ids used in initViews and the fragment_stub
        // container named in getFragmentContainerId.
        setContentView(R.layout.activity_choose_province_city);

        initViews();
        PushAgent.getInstance(this).onAppStart();
	}

    private void initViews(){
        backButton =(Button)findViewById(R.id.title_bar_left_btn);
        backButton.setBackgroundResource(R.drawable.title_bar_back_btn_selector);
        backButton.setOnClickListener(this);

        titleView  =(TextView)findViewById(R.id.title_bar_title);
        // Unlike the other title bars in these activities, this one also has its text colour set,
        // taken from a colour resource.
        titleView.setTextColor(getResources().getColor(R.color.people_nearby_allare_color));
        titleView.setText(getResources().getString(R.string.people_nearby_friend));

    }

    @Override
    protected void showDefaultFragment() {
        showFragment(DEFAULT_PAGE_INDEX);
    }

    @Override
    protected Class<? extends Fragment> getFragmentClass(int pageIndex) {
        return PeopleNearbyFragment.class;
    }

    @Override
    protected Bundle getFragmentArguments(int pageIndex) {
        Bundle bundle = null;
        // newInstance returns a Bundle here, matching the declared type of bundle, rather than a
        // fragment; the result is the same for every page index.
        bundle = PeopleNearbyFragment.newInstance();
        return bundle;
    }
 
    @Override
    protected int getFragmentContainerId(int pageIndex) {
        return R.id.fragment_stub;
    }

    @Override
    public void onClick(View v){
        switch (v.getId()) {
            case R.id.title_bar_left_btn:
                finish();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();

    }

    public static Intent createIntent(Context context)
    {
        // The intent carries no extras, because the fragment's arguments come from newInstance
        // alone.
        return new Intent(context, PeopleNearbyActivity.class);
    }



}
