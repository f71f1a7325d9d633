/*
 * Shows a pull-to-refresh list of people near the user's position, optionally narrowed to a city
 * chosen in a separate picker activity. onCreateView starts a last-known-location lookup, builds
 * the list and title-bar button, then runs a location lookup on a new thread. requestNearby sends
 * a paged request whose response callback carries the page number, and appendNearby merges the
 * results into the list that the adapter shares. The coordinates, cityName and pageIndex fields
 * are shared with the listener and callback helpers, which all receive this fragment.
 */
package com.fenrivo.quavelia.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.activity.ChooseProvinceAndCityActivity;
import com.fenrivo.quavelia.adapter.NearbyPeopleAdapter;
import com.fenrivo.quavelia.api.NearbyRequest;
import com.fenrivo.quavelia.utils.LastKnownLocationFinder;
import com.fenrivo.cehomesdk.net.ApiTask;
import com.fenrivo.cehomesdk.net.RequestExecutor;
import com.fenrivo.cehomesdk.uicomp.jazzylistview.JazzyListView;
import com.fenrivo.cehomesdk.uicomp.pulltorefresh.PullToRefreshBase.Mode;
import com.fenrivo.cehomesdk.uicomp.pulltorefresh.PullToRefreshJazzyListView;
import com.fenrivo.teibaobeibbs.dao.NearbyEntity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 附近的人fragment
 * 
 */
public class PeopleNearbyFragment extends Fragment implements OnClickListener{

	private ListView listView;
	private NearbyPeopleAdapter nearbyAdapter;
	private List<NearbyEntity>nearbyList;
	/**
	 * Lives in the host activity's title bar rather than in this fragment's layout.
	 */
	Button areaButton;
	PullToRefreshJazzyListView pullRefreshList;
	/**
	 * Stay null until a location result fills them; requestNearby refuses to send a request while
	 * either is null.
	 */
	Double longitude,latitude;
	/**
	 * Null means no city filter; it is reset to null when the all-cities entry is chosen.
	 */
	private String cityName;
	/**
	 * Starts at 1; appendNearby reads this field, not its argument, to decide between replacing
	 * and appending.
	 */
	int pageIndex=1;
	private static final int requestCode=1;
			
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		View contentView = inflater.inflate(R.layout.fragment_jazzy_listview, null);
		// The location lookup starts before the views exist; requestNearby shows a toast instead
		// of sending while the coordinates are still null.
		initLocation();
		initViews(contentView);
		startLocating();
		return contentView;
	}
	
	private void initViews(View view) {
		pullRefreshList = (PullToRefreshJazzyListView) view.findViewById(R.id.pull_refresh_list);
		listView = pullRefreshList.getRefreshableView();
		// The host activity's layout must contain title_bar_right_btn, or the next line throws.
		areaButton=(Button)getActivity().findViewById(R.id.title_bar_right_btn);
		areaButton.setText(getResources().getString(R.string.people_nearby_all_area));
		Drawable nav_up = getResources().getDrawable(R.drawable.icon_arrows_down);  
		nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());  
		areaButton.setCompoundDrawables(null, null, nav_up, null); 
		areaButton.setOnClickListener(this);
		// The transition effect is only set on API levels above HONEYCOMB_MR1.
		if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.HONEYCOMB_MR1) {
			//动画设置
			((JazzyListView) listView).setTransitionEffect(10);
		}
		// The adapter is given this same list instance, so appendNearby can change it in place and
		// then notify the adapter.
		nearbyList=new ArrayList<NearbyEntity>();
		nearbyAdapter = new NearbyPeopleAdapter(getActivity(),nearbyList);
		listView.setAdapter(nearbyAdapter);
		setItemClickListener();
		//上拉、下拉刷新
		pullRefreshList.setMode(Mode.BOTH);
		pullRefreshList.setOnRefreshListener(new NearbyRefreshListener(this));
	}
	
	/**开始获取当前位置**/ 
	private void startLocating() {
		// Runs the location lookup off the UI thread so onCreateView returns without waiting for
		// it.
		Thread thread = new Thread(new LocationThreadRunnable(this));
		thread.start();
	}
	
	/**加载更多、刷新附近的人数据**/
	final void requestNearby(int pageIndex) {
		// Without coordinates, any running refresh is finished so the pull indicator does not stay
		// visible.
		if (latitude == null || longitude == null || TextUtils.isEmpty(Double.toString(latitude)) || TextUtils.isEmpty(Double.toString(longitude))) {
			Toast.makeText(getActivity(), getResources().getString(R.string.nearby_location_fali), Toast.LENGTH_SHORT).show();
			if(pullRefreshList.isRefreshing()){
				pullRefreshList.onRefreshComplete();
			}	
			return;
		}		
		NearbyRequest nearbyRequest = new NearbyRequest(longitude, latitude, pageIndex,cityName);
		//参数的封装好了，去做相应的请求工作
		new ApiTask(nearbyRequest,new NearbyResponseCallback(this, pageIndex));
		RequestExecutor.execute(nearbyRequest);


	}

	/**添加数据**/
	final void appendNearby(List<NearbyEntity> nearbyList2) {
		// When the field is 1, the rows are replaced, so a refresh does not duplicate old rows.
		// For example, 10 rows on page 1 give 10 rows, and a further 10 rows on page 2 give 20.
		if(pageIndex==1){
			nearbyList.clear();
		}
		nearbyList.addAll(nearbyList2);
		nearbyAdapter.notifyDataSetChanged();
	}
	
	private void setItemClickListener(){
		listView.setOnItemClickListener(new NearbyItemClickListener(this));
	}
	
	private void initLocation(){
		new LastKnownLocationFinder(getActivity(),new LocationResultCallback(this));
	}
	
	@Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
		super.onActivityResult(reqCode, resultCode, data);
		// Handles only a successful result from this fragment's own city-picker request that
		// carries data.
		if(data!=null&&reqCode==requestCode&&resultCode==Activity.RESULT_OK){
			cityName=data.getStringExtra("City");
			if(!TextUtils.isEmpty(cityName)){
				// The button shows the chosen label, including the all-cities label, before that
				// label is turned into a null filter.
				areaButton.setText(cityName);
				
				if(cityName.equals(getResources().getString(R.string.hot_city_allcity))){
					cityName=null;
				}
				
				// Restricts pulling to the top and puts the list into its refreshing state for the
				// newly chosen area.
				pullRefreshList.setMode(Mode.PULL_FROM_START);
				pullRefreshList.setRefreshing();
			}
		}
    }
	
	/**
	 * Returns an empty Bundle because this fragment reads no arguments.
	 */
	public static Bundle newInstance() {
		return new Bundle();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_bar_right_btn:
			Intent intent=ChooseProvinceAndCityActivity.createIntent(getActivity());
			startActivityForResult(intent, requestCode);
			// Records the analytics event "Nearby_Area" each time the area picker is opened.
			MobclickAgent.onEvent(getActivity(), "Nearby_Area");
			break;

		default:
			break;
		}
	}
	
	
	
}
