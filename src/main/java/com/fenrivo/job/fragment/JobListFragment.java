/*
 * Shows a map of job counts per area, driven by a filter bar for device type, region, salary,
 * experience and labels. The region comes from the fragment arguments, from values saved by the
 * last successful query, from a location fix, or from the defaults in Constant when location
 * fails. Each filter callback updates its own field and calls loadData with every current filter,
 * so one query always carries the whole filter state. A successful response recenters and zooms
 * the map, saves the position for the next launch, and draws one marker per area. Tapping a marker
 * opens a list activity for that area with the same filters.
 */
package com.fenrivo.job.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fenrivo.sdk.rxbus.FenrivoBus;
import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.utils.AmapLocationUtils;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.cehomemodel.utils.StringUtil;
import com.fenrivo.job.R;
import com.fenrivo.job.activity.JobEntryActivity;
import com.fenrivo.job.activity.JobListNewActivity;
import com.fenrivo.job.adapter.JobExpAdapter;
import com.fenrivo.job.adapter.JobLabelAdapter;
import com.fenrivo.job.adapter.JobTypeAdapter;
import com.fenrivo.job.api.JobGetJobListApi;
import com.fenrivo.job.entity.Constant;
import com.fenrivo.job.entity.JobGetAllJobDictionariesBean;
import com.fenrivo.job.model.JobListEntity;
import com.fenrivo.job.utils.getJobDic;
import com.fenrivo.job.widget.ShowJobExpPopupWindow;
import com.fenrivo.job.widget.ShowPopupWindow;
import com.fenrivo.job.widget.ShowSalaryPopWindow;
import com.fenrivo.products.activity.ProductsRegionChoiceActivity;
import com.fenrivo.utils.BbsGeneralCallback;
import com.fenrivo.utils.BbsPermissionUtil;
import com.fenrivo.utils.OnRecyclerItemClickListener;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Location results come back through locationSuccess and locationFaild, which this class
 * implements from AmapLocationUtils.LocationStatusListener.
 */
public class JobListFragment extends Fragment implements AmapLocationUtils.LocationStatusListener {
    private RelativeLayout rl_job_type;
    private RelativeLayout rl_job_dic;
    private TextView tv_job_num;
    private TextView tv_job_type;
    private TextView tv_job_dic;
    private ImageView iv_job_type;
    private ImageView iv_job_dic;
    private RelativeLayout rl_job_salay;
    private TextView tv_job_salay;
    private ImageView iv_job_salay;
    private RelativeLayout rl_job_expe;
    private TextView tv_job_expe;
    private ImageView iv_job_expe;
    private View v_outside;
    private RecyclerView rlv_label;
    /**
     * The popup windows and adapters are created in initDatas and reused by the click handlers in
     * mOnClickListener, which set a new selection listener on each open.
     */
    private ShowPopupWindow mShowPopupWindow;
    private JobTypeAdapter mJobTypeAdapter;
    private ShowJobExpPopupWindow mShowJobExpPopupWindow;
    private ShowSalaryPopWindow mShowSalaryPopWindow;
    private JobExpAdapter mJobExpAdapter;
    private View view;
    private MapView mapView;
    private AMap aMap;
    /**
     * Keys into the BbsGlobal key-value store. loadData writes them after a successful query;
     * mapSetting and initDatas read them back on the next launch.
     */
    private final String LAST_ONE_LOCATION_LATITUDE = "lastOneLatitude";
    private final String LAST_ONE_LOCATION_LONGTITUDE = "lastOneLongtitude";
    private final String LAST_ONE_LOCATION_PROVINCE = "lastOneProvince";
    private final String LAST_ONE_AD_CODE = "lastOneAdCode";
    /**
     * Device types for the type popup. Index 0 is the "all devices" entry added in initDatas, so
     * popup positions are offset by one from the dictionary list.
     */
    private List<JobGetAllJobDictionariesBean.DEVICETYPEBean> typelist = new ArrayList<>();
    private List<JobGetAllJobDictionariesBean.DRIVINGYEARSHIRINGBean> explist = new ArrayList<>();
    private String defaultName = "";
    private String province = "";
    private String city = "";
    /**
     * Area code sent as the region filter. It is set from the arguments, the saved value, a
     * location fix, the bus message or Constant.DEFAULT_ADCODE.
     */
    private String ad_code = "";
    private String defaultexp = "";
    /**
     * The same tag is registered in iniGetCitytBus and passed to the region chooser in the click
     * handler.
     */
    protected String mBusTag = "job_list";
    /**
     * The filter fields below hold the current selection. The empty string means no filter for
     * that field, and all of them start empty.
     */
    private String job_exp = "";
    private String deviceRelation = "";
    private String dicjson = "";
    private String job_labeltemp = "";
    private String salaryLower = "";
    private String salaryUpper = "";
    private String salaryType = "";
    private AmapLocationUtils amapLocationUtils;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only status 0 from the permission check starts location here. Other statuses do nothing,
        // which leaves initDatas to start location itself when it has no region.
        BbsPermissionUtil.locationPermission(getActivity(), new BbsGeneralCallback() {
            @Override
            public void onGeneralCallback(int status, int msg, Object otherObject) {
                switch (status) {
                    case 0: {
                        // A region passed in the arguments is kept, not replaced by the location.
                        if (getArguments() != null && !StringUtil.isNull(getArguments().getString(Constant.JOB_AREA))) {
                            break;
                        }
                        location();
                        break;
                    }
                }
            }
        });
    }

    private void location() {
        // Builds a new location helper each time it is called and registers this fragment as its
        // listener.
        amapLocationUtils = new AmapLocationUtils(getActivity());
        amapLocationUtils.setLocationStatusListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,  ViewGroup container,
                             Bundle savedInstanceState) {
        // The order matters: initViews binds the views and the map that initDatas and the bus
        // handler write to.
        view = inflater.inflate(R.layout.fragment_job_list, null);
        initViews(savedInstanceState);
        initDatas();
        iniGetCitytBus();

        return view;
    }


    /**
     * 保存地图当前的状态
     *
     * @param savedInstanceState
     */
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // The MapView has to receive the host's lifecycle calls. This method, onCreate in
        // initViews, onResume, onPause and onDestroy forward them.
        mapView.onSaveInstanceState(savedInstanceState);
    }

    private void initViews(Bundle savedInstanceState) {
        rl_job_type = view.findViewById(R.id.rl_job_type);
        rl_job_dic = view.findViewById(R.id.rl_job_dic);
        tv_job_num = view.findViewById(R.id.tv_job_num);
        tv_job_num.setVisibility(View.GONE);
        tv_job_type = view.findViewById(R.id.tv_job_type);
        tv_job_dic = view.findViewById(R.id.tv_job_dic);
        iv_job_type = view.findViewById(R.id.iv_job_type);
        iv_job_dic = view.findViewById(R.id.iv_job_dic);
        rl_job_salay = view.findViewById(R.id.rl_job_salay);
        tv_job_salay = view.findViewById(R.id.tv_job_salay);
        iv_job_salay = view.findViewById(R.id.iv_job_salay);
        rl_job_expe = view.findViewById(R.id.rl_job_exper);
        tv_job_expe = view.findViewById(R.id.tv_job_exper);
        iv_job_expe = view.findViewById(R.id.iv_job_exper);
        v_outside = view.findViewById(R.id.v_outside);
        rlv_label = (RecyclerView) view.findViewById(R.id.rlv_label);
        // The dim overlay shown behind the popups is made 40% opaque here. The popup helpers
        // receive it as an argument.
        v_outside.setAlpha(0.4f);

        mapView = (MapView) view.findViewById(R.id.map2_view);
        // The map is created with the saved state before getMap, so a recreated view restores the
        // camera and the map state.
        mapView.onCreate(savedInstanceState);

        aMap = mapView.getMap();
        mapSetting();

        // On first creation province is still empty and this block is skipped. It only takes
        // effect when the view is rebuilt and the field still holds an earlier region. initDatas
        // sets the label again right after.
        if (!TextUtils.isEmpty(province)) {
            tv_job_dic.setText(province);
            tv_job_dic.setTextColor(ContextCompat.getColor(getActivity(), R.color.c_3B6AFB));
            iv_job_dic.setImageResource(R.mipmap.icon_filter_down_blue_n);
        }

    }


    private void mapSetting() {
        // Zoom buttons are hidden, but pinch zoom stays enabled.
        UiSettings mapSettings = aMap.getUiSettings();
        mapSettings.setZoomControlsEnabled(false);//移除放大缩小控件
        mapSettings.setZoomGesturesEnabled(true);//设置通过手势缩放地图

        String lastLatitude = BbsGlobal.getInst().getKeyValue(LAST_ONE_LOCATION_LATITUDE);
        String lastLongtitude = BbsGlobal.getInst().getKeyValue(LAST_ONE_LOCATION_LONGTITUDE);
        // The camera only moves when both saved coordinates exist, that is after at least one
        // successful query. Otherwise the map keeps its own initial center, and the zoom of 8 is
        // applied in either case.
        if (!TextUtils.isEmpty(lastLatitude) && !TextUtils.isEmpty(lastLongtitude)) {
            LatLng latLon = new LatLng(Double.parseDouble(lastLatitude),
                    Double.parseDouble(lastLongtitude));
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLon));
        }
        aMap.moveCamera(CameraUpdateFactory.zoomTo(8.0f));
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);
    }

    /**
     * 视图变为Bitmap
     *
     * @param view
     * @return Bitmap
     */
    private Bitmap convertViewToBitmap(View view) {
        // Measuring with UNSPECIFIED in both directions gives the view its natural size. Laying it
        // out at 0,0 with that size lets the drawing cache capture it. A view inflated without a
        // parent is never laid out otherwise.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        view.measure(w, h);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    private void initDatas() {
        // getArguments() is used without a null check, so the fragment must be created through
        // newInstance or with an equivalent bundle. An empty area argument falls back to the
        // province saved by the last successful query.
        province = StringUtil.isNull(getArguments().getString(Constant.JOB_AREA)) ? BbsGlobal.getInst().getKeyValue(LAST_ONE_LOCATION_PROVINCE) : getArguments().getString(Constant.JOB_AREA);
        ad_code = StringUtil.isNull(getArguments().getString(Constant.JOB_AREACODE)) ? BbsGlobal.getInst().getKeyValue(LAST_ONE_AD_CODE) : getArguments().getString(Constant.JOB_AREACODE);
        deviceRelation = getArguments().getString(Constant.JOB_DEVICETYPE, "");

        // The blue "selected" style is used only when both a province and an area code are known.
        // Otherwise the neutral placeholder label is shown.
        if (StringUtil.isNull(province) || StringUtil.isNull(ad_code)) {
            tv_job_dic.setText("招聘地区");
            tv_job_dic.setTextColor(getResources().getColor(R.color.c_6a6a77));
            iv_job_dic.setImageResource(R.mipmap.icon_filter_down_arrow_n);
        } else {
            tv_job_dic.setTextColor(getResources().getColor(R.color.c_3B6AFB));
            iv_job_dic.setImageResource(R.mipmap.icon_filter_down_blue_n);
            tv_job_dic.setText(province);
        }


        rl_job_type.setOnClickListener(mOnClickListener);
        rl_job_dic.setOnClickListener(mOnClickListener);
        rl_job_salay.setOnClickListener(mOnClickListener);
        rl_job_expe.setOnClickListener(mOnClickListener);


        // The adapters survive view recreation because of the null checks. The lists they hold are
        // cleared and refilled below rather than replaced, so the adapters keep seeing the same
        // list objects.
        if (mJobTypeAdapter == null) {
            mJobTypeAdapter = new JobTypeAdapter(getActivity(), typelist, defaultName);
        }
        if (mJobExpAdapter == null) {
            mJobExpAdapter = new JobExpAdapter(getActivity(), explist, defaultexp);
        }
        mShowPopupWindow = new ShowPopupWindow();
        mShowJobExpPopupWindow = new ShowJobExpPopupWindow();
        mShowSalaryPopWindow = new ShowSalaryPopWindow();
        dicjson = getJobDic.getJobDicJson();
        // The dictionary JSON from getJobDic feeds the device types, the driving-year options and
        // the label chips. All three lists are read from this one parsed object.
        final JobGetAllJobDictionariesBean mJobGetAllJobDictionariesBean = new Gson().fromJson(dicjson, JobGetAllJobDictionariesBean.class);
        JobGetAllJobDictionariesBean.DEVICETYPEBean devicetypeBean = new JobGetAllJobDictionariesBean.DEVICETYPEBean();
        // An "all devices" entry with key 0 is put at index 0. The popup's position 0 therefore
        // means no device filter, and any other position is sent as the device relation. The lists
        // outlive the view, so a recreated view fills them afresh.
        defaultName = getString(R.string.all_device);
        devicetypeBean.setV(defaultName);
        devicetypeBean.setK(0);
        typelist.clear();
        typelist.add(0, devicetypeBean);
        typelist.addAll(mJobGetAllJobDictionariesBean.getDEVICE_TYPE());

        // With a device type from the arguments, its label is found by comparing each entry's key,
        // written as a string, with deviceRelation. Only the text before the first line break is
        // shown, so "Crane\ndetail" would display as "Crane".
        if (StringUtil.isNull(deviceRelation)) {
            tv_job_type.setText("设备类型");
            tv_job_type.setTextColor(ContextCompat.getColor(getActivity(), R.color.c_6a6a77));
            iv_job_type.setImageResource(R.mipmap.icon_filter_down_arrow_n);
        } else {
            tv_job_type.setTextColor(ContextCompat.getColor(getActivity(), R.color.c_3B6AFB));
            iv_job_type.setImageResource(R.mipmap.icon_filter_down_blue_n);
            for (int i = 0; i < typelist.size(); i++) {
                if (("" + typelist.get(i).getK()).equals(deviceRelation)) {
                    if (typelist.get(i).getV().contains("\n")) {
                        tv_job_type.setText(typelist.get(i).getV().substring(0, typelist.get(i).getV().indexOf("\n")));
                    } else {
                        tv_job_type.setText(typelist.get(i).getV());
                    }
                }
            }
        }

        explist.clear();
        explist.addAll(mJobGetAllJobDictionariesBean.getDRIVING_YEARS_HIRING());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // The label chips scroll in one horizontal row.
        rlv_label.setLayoutManager(linearLayoutManager);
        //设置adapter
        final JobLabelAdapter mJobLabelAdapter = new JobLabelAdapter(getActivity(), mJobGetAllJobDictionariesBean.getHIRINGDRIVER_LABELPARA());
        rlv_label.setAdapter(mJobLabelAdapter);
        rlv_label.addOnItemTouchListener(new OnRecyclerItemClickListener(rlv_label) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // Clicking a chip flips its check flag in the parsed dictionary object itself.
                // That object is the state the label filter is rebuilt from on every click.
                int position = vh.getAdapterPosition();
                mJobGetAllJobDictionariesBean.getHIRINGDRIVER_LABELPARA().get(position).setCheck(!mJobGetAllJobDictionariesBean.getHIRINGDRIVER_LABELPARA().get(position).getCheck());
                mJobLabelAdapter.notifyDataSetChanged();
                StringBuilder joinKey = new StringBuilder();
                // Rebuilds the label filter as the keys of all checked chips joined by commas. For
                // example, with keys 2 and 5 checked the filter becomes "2,5", and with none
                // checked it is empty. An analytics event is sent for every checked chip, not only
                // the one just clicked.
                for (JobGetAllJobDictionariesBean.HIRINGDRIVER_LABELPARA HIRINGDRIVER_LABELPARA : mJobGetAllJobDictionariesBean.getHIRINGDRIVER_LABELPARA()
                        ) {
                    if (HIRINGDRIVER_LABELPARA.getCheck()) {
                        SensorsEvent.jobLabelEvent(getActivity(), getString(R.string.job_label), HIRINGDRIVER_LABELPARA.getV());
                        if (!TextUtils.isEmpty(joinKey.toString())) {
                            joinKey.append(",");
                        }
                        joinKey.append(HIRINGDRIVER_LABELPARA.getK());

                    }
                }
                job_labeltemp = joinKey.toString();
                loadData(ad_code, deviceRelation, job_exp, job_labeltemp, salaryLower, salaryType, salaryUpper);
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {

            }
        });

        // With a known region the query runs at once. Otherwise location() starts a fix, and
        // locationSuccess or locationFaild then runs the first query.
        if (!TextUtils.isEmpty(province) && !TextUtils.isEmpty(ad_code)) {
            loadData(ad_code, deviceRelation, job_exp, job_labeltemp, salaryLower, salaryType, salaryUpper);
        } else {
            location();
        }

    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // bErrorHintShown is false only after locationFaild ran while the fragment was not
        // visible. The location error toast is then shown once, the first time the fragment
        // becomes visible, and the flag goes back to true.
        if (isVisibleToUser && !bErrorHintShown) {
            bErrorHintShown = true;
            Toast.makeText(getActivity(), "获取您的当前定位失败，请检查您的定位权限或者当前网络", Toast.LENGTH_SHORT).show();
        }

        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
        SensorsEvent.cehomejoblist(getActivity());
        FragmentTrackHelper.trackFragmentResume(JobListFragment.this);
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    private Subscription mSubscription;

    private void iniGetCitytBus() {
        // Handles region choices posted under mBusTag. The message must be JSON with a "content"
        // object that may hold province, city and code. A missing code clears ad_code, so the next
        // query has no region filter.
        mSubscription = FenrivoBus.getDefault().register(mBusTag, String.class).subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                // Empty messages are ignored. A message that is not valid JSON, or has no
                // "content" object, only prints the exception and leaves the state unchanged.
                if (StringUtil.isNull(s)) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(s).getJSONObject("content");
                    if (jsonObject.has("province")) {
                        province = jsonObject.getString("province");
                    }
                    if (jsonObject.has("city")) {
                        city = jsonObject.getString("city");
                    }
                    if (jsonObject.has("code")) {
                        ad_code = jsonObject.getString("code");
                    } else {
                        ad_code = "";
                    }
                    tv_job_dic.setText(province);
                    tv_job_dic.setTextColor(ContextCompat.getColor(getActivity(), R.color.c_3B6AFB));
                    iv_job_dic.setImageResource(R.mipmap.icon_filter_down_blue_n);

                    loadData(ad_code, deviceRelation, job_exp, job_labeltemp, salaryLower, salaryType, salaryUpper);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Fragments need a public no-argument constructor so the system can recreate them. Arguments
     * are supplied through newInstance instead.
     */
    public JobListFragment() {
    }

    public static Bundle buildBundle() {
        return new Bundle();

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // Drops the region subscription made in iniGetCitytBus, so bus messages stop reaching this
        // fragment after it is destroyed.
        FenrivoBus.getDefault().unregister(mSubscription);
    }


    /**
     * All three values go into the arguments that initDatas reads. An empty area or area code
     * makes initDatas use the saved values, and an empty device type means no device filter.
     */
    public static JobListFragment newInstance(String area, String adcode, String devicetye) {
        JobListFragment jobListFragment = new JobListFragment();
        Bundle args = new Bundle();
        args.putString(Constant.JOB_AREA, area);
        args.putString(Constant.JOB_AREACODE, adcode);
        args.putString(Constant.JOB_DEVICETYPE, devicetye);
        jobListFragment.setArguments(args);
        return jobListFragment;
    }

    View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.rl_job_type) {
                // The floating add button of JobEntryActivity is slid away while a popup opens and
                // brought back on the next open. Which way it goes depends on its visibility at
                // the time of the click.
                if (getActivity() instanceof JobEntryActivity) {
                    if (((JobEntryActivity) getActivity()).getAddBtn().getVisibility() == View.VISIBLE) {
                        onHide();
                    } else {
                        onShow();
                    }
                }
                SensorsEvent.cehomejobpublish(getActivity(), "筛选项", "职位列表", "设备类型");
                // The current label text is passed on as the default name, so the popup marks the
                // entry that is already chosen.
                defaultName = tv_job_type.getText().toString().trim();
                mJobTypeAdapter.setDefaultName(defaultName);
                mJobTypeAdapter.notifyDataSetChanged();

                mShowPopupWindow.showPopupWindow(getActivity(), v, mJobTypeAdapter, typelist, defaultName, iv_job_type, v_outside);
                mShowPopupWindow.setShowPopupWindowClickListener(new ShowPopupWindow.ShowPopupWindowClickListener() {
                    @Override
                    public void setShowPopupWindowClickListener(String content, int position) {
                        if (content.contains("\n")) {
                            tv_job_type.setText((content.substring(0, content.indexOf("\n"))));
                        } else {
                            tv_job_type.setText((content));
                        }
                        tv_job_type.setTextColor(getResources().getColor(R.color.c_3B6AFB));
                        // The popup position becomes the device filter. Position 0 is the "all
                        // devices" entry and clears the filter, while for example position 3 sends
                        // "3".
                        if (position == 0) {
                            deviceRelation = "";
                        } else {
                            deviceRelation = position + "";
                        }
                        loadData(ad_code, deviceRelation, job_exp, job_labeltemp, salaryLower, salaryType, salaryUpper);
                    }
                });

            } else if (v.getId() == R.id.rl_job_dic) {
                SensorsEvent.cehomejobpublish(getActivity(), "筛选项", "职位列表", "选择地点");
                // Opens the region chooser with the current province and city as the starting
                // value and mBusTag as the reply tag. The query runs only when the choice comes
                // back through the bus.
                startActivity(ProductsRegionChoiceActivity.buildIntent(getActivity(), "Job", mBusTag, "", "city", province + " " + city, false));
            } else if (v.getId() == R.id.rl_job_salay) {
                if (getActivity() instanceof JobEntryActivity) {
                    if (((JobEntryActivity) getActivity()).getAddBtn().getVisibility() == View.VISIBLE) {
                        onHide();
                    } else {
                        onShow();
                    }

                }
                SensorsEvent.cehomejobpublish(getActivity(), "筛选项", "职位列表", "薪资范围");
                mShowSalaryPopWindow.ShowSalaryPopWindow(getActivity(), v, iv_job_salay, v_outside);
                mShowSalaryPopWindow.setShowPopupWindowClickListener(new ShowSalaryPopWindow.ShowPopupWindowClickListener() {
                    @Override
                    public void setShowPopupWindowClickListener(int salaryLowerForm, int salaryUpperForm, int position) {
                        String salaryUpperFormTmp = "" + salaryUpperForm;

                        // The popup reports 10001 as the open upper end. It is sent as 99999 and
                        // shown as "10000+". For example, a lower bound of 5000 becomes the text
                        // "5000" followed by the "above" suffix.
                        if (salaryUpperForm == 10001) {
                            salaryUpperForm = 99999;
                            salaryUpperFormTmp = "10000+";
                        }
                        // Position 0 is a monthly range and sends salaryType "2" with both bounds.
                        // For example, 3000 to 5000 shows "3000-5000", and 0 with the open upper
                        // end shows the "all" label. Positions 1 and 2 send types "1" and "3" with
                        // no bounds, and any other position clears all three salary fields.
                        if (position == 0) {
                            String end = "";
                            if (salaryUpperFormTmp.contains("+")) {
                                end = "以上";
                            } else {
                                end = "-" + salaryUpperFormTmp;
                            }
                            if (salaryLowerForm == 0 && salaryUpperFormTmp.equals("10000+")) {
                                tv_job_salay.setText("全部");
                            } else {
                                tv_job_salay.setText("" + salaryLowerForm + end);
                            }
                            salaryUpper = "" + salaryUpperForm;
                            salaryLower = "" + salaryLowerForm;
                            salaryType = "" + 2;
                        } else if (position == 1) {
                            tv_job_salay.setText(R.string.day_salary);
                            salaryUpper = "";
                            salaryLower = "";
                            salaryType = "" + 1;
                        } else if (position == 2) {
                            tv_job_salay.setText(R.string.job_xzmy);
                            salaryUpper = "";
                            salaryLower = "";
                            salaryType = "" + 3;
                        } else {
                            salaryUpper = "";
                            salaryLower = "";
                            salaryType = "";
                            tv_job_salay.setText(getString(R.string.job_list_salary));
                        }
                        tv_job_salay.setTextColor(getResources().getColor(R.color.c_3B6AFB));
                        loadData(ad_code, deviceRelation, job_exp, job_labeltemp, salaryLower, salaryType, salaryUpper);
                    }
                });
            } else if (v.getId() == R.id.rl_job_exper) {
                // Works like the device type popup, except that the position is sent as is.
                // Position 0 becomes "0" and is not cleared to empty.
                defaultexp = tv_job_expe.getText().toString().trim();
                mJobExpAdapter.setDefaultName(defaultexp);
                mJobExpAdapter.notifyDataSetChanged();
                mShowJobExpPopupWindow.showPopupWindow(getActivity(), v, mJobExpAdapter, explist, defaultexp, iv_job_expe, v_outside);
                mShowJobExpPopupWindow.setShowPopupWindowClickListener(new ShowJobExpPopupWindow.ShowJobExpPopupWindowClickListener() {
                    @Override
                    public void setShowJobExpPopupWindowClickListener(String content, int position) {
                        if (content.contains("\n")) {
                            tv_job_expe.setText((content.substring(0, content.indexOf("\n"))));
                        } else {
                            tv_job_expe.setText((content));
                        }
                        tv_job_expe.setTextColor(getResources().getColor(R.color.c_3B6AFB));
                        job_exp = position + "";
                        loadData(ad_code, deviceRelation, job_exp, job_labeltemp, salaryLower, salaryType, salaryUpper);
                    }
                });
            }
            // Runs after every branch, so each click on the filter bar is reported to the
            // analytics helper once.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    private void onHide() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // The button is moved down by the screen height minus its own height while it fades out
        // over one second, which takes it below the visible area. Its visibility is not changed
        // here.
        int entryHeight = getActivity().getResources().getDisplayMetrics().heightPixels;
        if (getActivity() instanceof JobEntryActivity) {
            ImageView addImg = ((JobEntryActivity) getActivity()).getAddBtn();
            final AlphaAnimation anim = new AlphaAnimation(1, 0);
            anim.setDuration(1000);
            addImg.startAnimation(anim);
            addImg.animate().translationY(entryHeight - addImg.getHeight())
                    .setInterpolator(new AccelerateInterpolator(2f))
                    .setDuration(1000)
                    .start();
        }
    }

    private void onShow() {
        if (getActivity() instanceof JobEntryActivity) {
            // Restores the button by setting it visible, fading it in and moving it back to
            // translation 0, which undoes onHide.
            ImageView addImg = ((JobEntryActivity) getActivity()).getAddBtn();
            if (addImg != null) {
                addImg.setVisibility(View.VISIBLE);
                final AlphaAnimation anim = new AlphaAnimation(0, 1);
                anim.setDuration(1000);
                addImg.startAnimation(anim);
                addImg.animate().translationY(0)
                        .setInterpolator(new DecelerateInterpolator(2f))
                        .setDuration(1000)
                        .start();
            }

        }
    }


    /**
     * Each call builds its own marker list and replaces the map's click listener, so only markers
     * from the latest response are matched. Entries with a null latitude are skipped, and the
     * longitude is then parsed without its own check.
     */
    public void addMakerToMap(final List<JobListEntity> list) {

        final List<Marker> markerList = new ArrayList<>();
        if (aMap != null) {
            for (JobListEntity listBean :
                    list) {
                if (listBean.getLatitude() != null) {
                    View view = View.inflate(getActivity(), R.layout.custome_overlay, null);
                    TextView tv_overlay = (TextView) view.findViewById(R.id.tv_overlay);
                    LatLng latLng = new LatLng(Double.parseDouble(listBean.getLatitude()),
                            Double.parseDouble(listBean.getLongitude()));
                    // The marker icon is the overlay layout with the area name and job count on
                    // two lines, turned into a bitmap. The area code is stored as the marker title
                    // so a tap can recover it.
                    tv_overlay.setText(listBean.getAdName() + "\n" + listBean.getAcCount() + "个");
                    Bitmap bitmap = convertViewToBitmap(view);
                    MarkerOptions markerOption = new MarkerOptions().position(latLng)
                            .draggable(false).title(listBean.getAdCode())
                            .icon(BitmapDescriptorFactory.fromBitmap(bitmap));

                    markerList.add(aMap.addMarker(markerOption));

                }
            }

            aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {
                    if (getActivity() != null) {
                        // The tapped marker is matched to the list by its title, which is the area
                        // code. The list activity is started with that code and the current
                        // filters. Returning true tells the map the tap was handled.
                        for (int i = 0; i < markerList.size(); i++) {
                            if (markerList.get(i).getTitle().equals(marker.getTitle())) {
                                SensorsEvent.jobMapMarkerClickEvent(getActivity(), "点击职位地图标记点");
                                String ad_code_tmp = markerList.get(i).getTitle();
                                startActivity(JobListNewActivity.Companion.buildIntent(getActivity(), ad_code_tmp, deviceRelation, job_exp, job_labeltemp, salaryType, salaryLower, salaryUpper));
                            }
                        }
                    }
                    return true;
                }
            });
        }
    }

    @Override
    public void locationSuccess(AMapLocation aMapLocation) {
        // Uses the province, city and area code of the fix. The view check covers a fix that
        // arrives before onCreateView, since location() can already be started from onAttach.
        LatLng latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
        province = aMapLocation.getProvince();
        city = aMapLocation.getCity();
        if (tv_job_dic != null) {
            tv_job_dic.setText(province);
            tv_job_dic.setTextColor(ContextCompat.getColor(getActivity(), R.color.c_3B6AFB));
            iv_job_dic.setImageResource(R.mipmap.icon_filter_down_blue_n);
        }
        ad_code = aMapLocation.getAdCode();
        if (aMap != null) {
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
            aMap.moveCamera(CameraUpdateFactory.zoomTo(8.0f));
        }
        loadData(ad_code, deviceRelation, job_exp, job_labeltemp, salaryLower, salaryType, salaryUpper);
    }

    @Override
    public void locationFaild() {
        // Stops the helper so no further fixes are requested after a failure.
        if (amapLocationUtils != null) {
            amapLocationUtils.stopLocation();
        }

        // If the fragment is not visible, the toast is put off by clearing bErrorHintShown.
        // setUserVisibleHint then shows it once the fragment becomes visible.
        if (getUserVisibleHint()) {
            bErrorHintShown = true;
            Toast.makeText(getActivity(), "获取您的当前定位失败，请检查您的定位权限或者当前网络", Toast.LENGTH_SHORT).show();
        } else {
            bErrorHintShown = false;
        }

        // Falls back to the default position, province and area code from Constant, then runs the
        // query as if that region had been chosen. The city is left unchanged.
        LatLng latLng = new LatLng(Constant.DEFAULT_LATITUDE, Constant.DEFAULT_LONGTITUDE);
        province = Constant.DEFAULT_PROVINCE;
        ad_code = Constant.DEFAULT_ADCODE;
        if (tv_job_dic != null) {
            tv_job_dic.setText(province);
            tv_job_dic.setTextColor(ContextCompat.getColor(getActivity(), R.color.c_3B6AFB));
            iv_job_dic.setImageResource(R.mipmap.icon_filter_down_blue_n);
        }
        if (aMap != null) {
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
            aMap.moveCamera(CameraUpdateFactory.zoomTo(8.0f));
        }
        loadData(ad_code, deviceRelation, job_exp, job_labeltemp, salaryLower, salaryType, salaryUpper);
    }

    /**
     * Starts as true, so setUserVisibleHint shows nothing until locationFaild has run while the
     * fragment was hidden.
     */
    private boolean bErrorHintShown = true;

    /**
     * The parameters shadow the filter fields with the same names. The saved province is still
     * read from the field, so it is whatever region was current when the response arrived.
     */
    private void loadData(final String areaCode, final String deviceRelation, String jobExp, String jobLabel, String salaryLower, String salaryType, String salaryUpper) {
        FenrivoRequestClient.execute(new JobGetJobListApi(areaCode, deviceRelation, jobExp, jobLabel, salaryLower, salaryType, salaryUpper), new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                // Responses that arrive after the activity is gone are dropped before anything
                // touches the views.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                if (response.mStatus == 0) {
                    JobGetJobListApi.JobGetJobListApiResponse jobGetJobListApiResponse = (JobGetJobListApi.JobGetJobListApiResponse) response;
                    // Status 0 is success. The response position, the queried area code and the
                    // current province are saved for the next launch.
                    BbsGlobal.getInst().setKeyValue(LAST_ONE_LOCATION_LATITUDE, ((JobGetJobListApi.JobGetJobListApiResponse) response).getLatitude());
                    BbsGlobal.getInst().setKeyValue(LAST_ONE_LOCATION_LONGTITUDE, ((JobGetJobListApi.JobGetJobListApiResponse) response).getLongitude());
                    BbsGlobal.getInst().setKeyValue(LAST_ONE_AD_CODE, areaCode);
                    BbsGlobal.getInst().setKeyValue(LAST_ONE_LOCATION_PROVINCE, province);
                    LatLng latLng = new LatLng(Double.parseDouble(jobGetJobListApiResponse.getLatitude()),
                            Double.parseDouble(jobGetJobListApiResponse.getLongitude()));
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));

                    // The zoom follows the area code. For example, "110000" ends in "000", and
                    // with a municipality province it zooms to 11, with any other province to 8. A
                    // code such as "110105" zooms to 11. With an empty code the zoom is not
                    // changed.
                    if (!TextUtils.isEmpty(areaCode)) {
                        // Province-level codes end in "000"; municipalities zoom in closer
                        if (areaCode.substring(areaCode.length() - 3).equals("000")) {
                            if (province.equals("北京市") || province.equals("天津市") || province.equals("上海市")) {
                                aMap.moveCamera(CameraUpdateFactory.zoomTo(11.0f));
                            } else {
                                aMap.moveCamera(CameraUpdateFactory.zoomTo(8.0f));
                            }
                        } else {
                            aMap.moveCamera(CameraUpdateFactory.zoomTo(11.0f));
                        }
                    }
                    // Old markers are removed before the new ones are added, so repeated queries
                    // do not stack markers. An empty list leaves the map bare and shows a notice.
                    aMap.clear();
                    aMap.invalidate();
                    List<JobListEntity> list = jobGetJobListApiResponse.getList();
                    if (!list.isEmpty()) {
                        addMakerToMap(list);
                    } else {
                        Toast.makeText(getActivity(), "当前地区暂无符合条件的信息", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // On a failed request the message from the response is shown and the map is
                    // left unchanged.
                    Toast.makeText(getActivity(), response.mMsg, Toast.LENGTH_SHORT).show();
                }
            }
        });

    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only reports hidden-state changes to the analytics helper. No data is reloaded here.
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }
}
