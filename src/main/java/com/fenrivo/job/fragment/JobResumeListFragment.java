/*
 * Shows job-seeker resumes as area markers on an AMap 2D map, filtered by region, device type,
 * driving experience, salary and resume labels. The current filter values live in string fields.
 * Each filter change, region event from the bus or location result calls loadData with all of
 * them, and the response recenters the camera, clears the map and draws one bitmap marker per
 * area. The region comes from the fragment arguments, then from keys stored in BbsGlobal, and only
 * when those are empty from an AmapLocationUtils request, which falls back to constant defaults on
 * failure. Tapping a marker opens the resume list activity for that area code with the same
 * filters, and the MapView is driven through the fragment lifecycle callbacks.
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
import com.fenrivo.job.activity.JobCVListActivity;
import com.fenrivo.job.activity.JobEntryActivity;
import com.fenrivo.job.adapter.JobResumeExpAdapter;
import com.fenrivo.job.adapter.JobTypeAdapter;
import com.fenrivo.job.adapter.ResumeLabelAdapter;
import com.fenrivo.job.api.JobGetResumeListByAd;
import com.fenrivo.job.entity.Constant;
import com.fenrivo.job.entity.JobGetAllJobDictionariesBean;
import com.fenrivo.job.model.JobResumeMapEntity;
import com.fenrivo.job.utils.getJobDic;
import com.fenrivo.job.widget.ShowPopupWindow;
import com.fenrivo.job.widget.ShowResumeExpPopupWindow;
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
 * @Deacription:求职列表 地图模式
 */

public class JobResumeListFragment extends Fragment implements AmapLocationUtils.LocationStatusListener {
    /**
     * Root view inflated in onCreateView; initViews and initDatas find their children on it, so it
     * must be set before either runs.
     */
    private View view;
    private ImageView iv_job_type, iv_job_dic, iv_job_salay, iv_job_expe;
    private RelativeLayout rl_job_type, rl_job_salay, rl_job_dic, rl_job_expe;
    private TextView tv_job_num, tv_job_type, tv_job_dic, tv_job_salay, tv_job_expe;
    private View v_outside;//遮盖布局
    private RecyclerView rlv_label;

    /**
     * Keys read from BbsGlobal: latitude and longitude centre the map in mapSetting, while
     * province and ad code seed the region in initDatas when the arguments carry none.
     */
    private final String LAST_ONE_LOCATION_LATITUDE_RESUME = "lastOneLatitude";//上次定位的定位坐标-纬度
    private final String LAST_ONE_LOCATION_LONGTITUDE_RESUME = "lastOneLongtitude";//上次定位的定位坐标-经度
    private final String LAST_ONE_LOCATION_PROVINCE_RESUME = "lastOneProvince";//上次定位的定位省
    private final String LAST_ONE_AD_CODE_RESUME = "lastOneAdCode";

    /**
     * Both lists are shared with the adapters and popup windows by reference. Entry 0 of each is a
     * synthetic "all" choice with key 0, which the popups report as code 0.
     */
    private List<JobGetAllJobDictionariesBean.DEVICETYPEBean> typelist = new ArrayList<>();
    private List<JobGetAllJobDictionariesBean.DRIVINGYEARSBean> explist = new ArrayList<>();

    private JobTypeAdapter mJobTypeAdapter;
    private ShowPopupWindow mShowPopupWindow;
    private ShowResumeExpPopupWindow mShowResumeExpPopupWindow;
    private JobResumeExpAdapter mJobResumeExpAdapter;
    private ShowSalaryPopWindow mShowSalaryPopWindow;
    private AmapLocationUtils amapLocationUtils;//定位服务类
    /**
     * defaultName is the label the type adapter highlights. province, city and ad_code describe
     * the current region, and ad_code is both sent to the server and used to pick the zoom level.
     */
    private String defaultName = "", province = "", city = "", ad_code = "", defaultexp = "";
    /**
     * The same tag is handed to the region choice activity and registered on the bus, so the
     * region chosen there comes back through iniGetCitytBus.
     */
    protected String mBusTag = "job_list_map2";   //地图 选择省市 区县
    /**
     * Filters sent on every loadData, where an empty string means no filter. salaryType is "2" for
     * a bounded range, "1" or "3" for the two fixed choices, and empty for none.
     */
    private String resume_exp = "", deviceRelation = "", salaryLower = "", salaryUpper = "", salaryType = "";
    private MapView mapView = null;
    private AMap aMap = null;

    /**
     * Comma-joined keys of the checked labels in list order, for example "2,5", or empty when none
     * are checked.
     */
    private String job_label = "";//简历标签
    /**
     * Released in onDestroy so bus events stop reaching this fragment.
     */
    private Subscription mSubscription;

    public JobResumeListFragment() {
    }

    /**
     * Starts location only when the permission callback reports tag 0 and the arguments carry no
     * area. With an area argument, initDatas loads from it directly.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        //权限
        BbsPermissionUtil.locationPermission(getActivity(), new BbsGeneralCallback() {
            @Override
            public void onGeneralCallback(int tag, int callbackStatus, Object data) {
                if (tag != 0) {
                    return;
                }
                if (getArguments() != null && !StringUtil.isNull(getArguments().getString(Constant.JOB_AREA))) {
                    return;
                }
                location();
            }
        });
    }

    /**
     * Registers this fragment as the listener, so results arrive through locationSuccess or
     * locationFaild, both of which end in loadData.
     */
    private void location() {
        //定位服务
        amapLocationUtils = new AmapLocationUtils(getActivity());
        amapLocationUtils.setLocationStatusListener(this);
    }


    /**
     * initViews must run before initDatas, because initDatas writes into the filter views and its
     * loadData uses aMap. The bus is registered last.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_job_list, null);
        initViews(savedInstanceState);
        initDatas();
        iniGetCitytBus();
        return view;
    }

    /**
     * The map stores its state in the same bundle, which onCreateView later hands back to
     * mapView.onCreate.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    private void initViews(Bundle savedInstanceState) {
        rl_job_type = (RelativeLayout) view.findViewById(R.id.rl_job_type);
        rl_job_dic = (RelativeLayout) view.findViewById(R.id.rl_job_dic);
        tv_job_num = (TextView) view.findViewById(R.id.tv_job_num);
        tv_job_num.setVisibility(View.GONE);
        tv_job_type = (TextView) view.findViewById(R.id.tv_job_type);
        tv_job_dic = (TextView) view.findViewById(R.id.tv_job_dic);
        iv_job_type = (ImageView) view.findViewById(R.id.iv_job_type);
        iv_job_dic = (ImageView) view.findViewById(R.id.iv_job_dic);
        v_outside = view.findViewById(R.id.v_outside);
        // The dimming overlay is passed to every popup window together with its arrow icon.
        v_outside.setAlpha((float) 0.4);
        rl_job_salay = (RelativeLayout) view.findViewById(R.id.rl_job_salay);
        tv_job_salay = (TextView) view.findViewById(R.id.tv_job_salay);
        iv_job_salay = (ImageView) view.findViewById(R.id.iv_job_salay);
        mapView = (MapView) view.findViewById(R.id.map2_view);
        rl_job_expe = (RelativeLayout) view.findViewById(R.id.rl_job_exper);
        tv_job_expe = (TextView) view.findViewById(R.id.tv_job_exper);
        iv_job_expe = (ImageView) view.findViewById(R.id.iv_job_exper);
        rlv_label = (RecyclerView) view.findViewById(R.id.rlv_label);
        // The MapView needs onCreate with the saved state before getMap returns a usable map and
        // before its onResume.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        mapSetting();
        // On the first creation province is still empty here, since initDatas fills it later. Text
        // appears only when the view is rebuilt and the field still holds a value.
        if (!TextUtils.isEmpty(province)) {
            tv_job_dic.setText(province);
        }
    }

    /**
     * Hides the zoom buttons but keeps pinch zoom. The camera is centred on the stored coordinates
     * when both exist, and the zoom is set to 8 in every case.
     */
    private void mapSetting() {
        //隐藏地图上的按钮
        UiSettings mUiSettings;
        mUiSettings = aMap.getUiSettings();
        mUiSettings.setZoomControlsEnabled(false);//关闭图标
        mUiSettings.setZoomGesturesEnabled(true);//设置地图的缩放手势
        //修改显示，将地图移动到以前定位的地方
        String lastOneLatitude = BbsGlobal.getInst().getKeyValue(LAST_ONE_LOCATION_LATITUDE_RESUME);
        String lastOneLongtitude = BbsGlobal.getInst().getKeyValue(LAST_ONE_LOCATION_LONGTITUDE_RESUME);
        if (!TextUtils.isEmpty(lastOneLatitude) && !TextUtils.isEmpty(lastOneLongtitude)) {
            // Stored values must be decimal strings, because they go straight to
            // Double.parseDouble.
            double dLastOneLatitude = Double.parseDouble(lastOneLatitude);
            double dLastOneLongtitude = Double.parseDouble(lastOneLongtitude);
            LatLng mLatLng = new LatLng(dLastOneLatitude, dLastOneLongtitude);
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(mLatLng));
        }
        aMap.moveCamera(CameraUpdateFactory.zoomTo(8));//修改放大倍数
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);//地图模式设置为白天模式
    }

    /**
     *  view 转 bitmap
     */
    private Bitmap convertViewToBitmap(View view){
        view.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    private void initDatas() {
        // Arguments win over stored values for the province and the ad code. getArguments is
        // dereferenced without a check, so the fragment must be built through newInstance.
        if (StringUtil.isNull(getArguments().getString(Constant.JOB_AREA))) {
            province = BbsGlobal.getInst().getKeyValue(LAST_ONE_LOCATION_PROVINCE_RESUME);
        } else {
            province = getArguments().getString(Constant.JOB_AREA);
        }
        if (StringUtil.isNull(getArguments().getString(Constant.JOB_AREACODE))) {
            ad_code = BbsGlobal.getInst().getKeyValue(LAST_ONE_AD_CODE_RESUME);
        } else {
            ad_code = getArguments().getString(Constant.JOB_AREACODE);
        }
        deviceRelation = getArguments().getString(Constant.JOB_DEVICETYPE, "");

        //获取招聘信息里面需要的参数
        Gson mGson = new Gson();
        // If DEVICE_TYPE is absent, typelist holds only the "all" entry. If DRIVING_YEARS is
        // absent, explist stays empty. In both cases initGetJobDic is requested.
        String JobDic = getJobDic.getJobDicJson();
        JobGetAllJobDictionariesBean mJobGetAllJobDictionariesBean = mGson.fromJson(JobDic, JobGetAllJobDictionariesBean.class);

        JobGetAllJobDictionariesBean.DEVICETYPEBean alleexp = new JobGetAllJobDictionariesBean.DEVICETYPEBean();
        // defaultName takes the "all devices" text here, so the type adapter highlights that entry
        // until the user picks another.
        alleexp.setV(defaultName = getString(R.string.all_device));
        alleexp.setK(0);

        // The "all devices" entry always sits at index 0 with key 0, even when the dictionary is
        // missing. The lists outlive the view, so a recreated view fills them afresh.
        typelist.clear();
        typelist.add(0, alleexp);

        if (mJobGetAllJobDictionariesBean.getDEVICE_TYPE() != null) {
            typelist.addAll(mJobGetAllJobDictionariesBean.getDEVICE_TYPE());
        } else {
            getJobDic.initGetJobDic(getActivity());
        }
        explist.clear();
        if (mJobGetAllJobDictionariesBean.getDRIVING_YEARS() != null) {
            explist.addAll(mJobGetAllJobDictionariesBean.getDRIVING_YEARS());
            JobGetAllJobDictionariesBean.DRIVINGYEARSBean drivingyearsBean = new JobGetAllJobDictionariesBean.DRIVINGYEARSBean();
            drivingyearsBean.setK(0);
            drivingyearsBean.setV("不限");
            // Inserted after addAll so "不限" leads the list at index 0.
            explist.add(0, drivingyearsBean);
        } else {
            getJobDic.initGetJobDic(getActivity());
        }

        // The region label turns blue and shows the province only when both the province and the
        // ad code are known; otherwise it shows the grey placeholder.
        if (!StringUtil.isNull(province) && !StringUtil.isNull(ad_code)) {
            tv_job_dic.setTextColor(ContextCompat.getColor(getActivity(), R.color.c_3B6AFB));
            iv_job_dic.setImageResource(R.mipmap.icon_filter_down_blue_n);
            tv_job_dic.setText(province);
        } else {
            tv_job_dic.setText("招聘地区");
            tv_job_dic.setTextColor(ContextCompat.getColor(getActivity(), R.color.c_6a6a77));
            iv_job_dic.setImageResource(R.mipmap.icon_filter_down_arrow_n);
        }

        if (StringUtil.isNull(deviceRelation)) {
            tv_job_type.setText("设备类型");
            tv_job_type.setTextColor(ContextCompat.getColor(getActivity(), R.color.c_6a6a77));
            iv_job_type.setImageResource(R.mipmap.icon_filter_down_arrow_n);
        } else {
            tv_job_type.setTextColor(ContextCompat.getColor(getActivity(), R.color.c_3B6AFB));
            iv_job_type.setImageResource(R.mipmap.icon_filter_down_blue_n);
            // A deviceRelation from the arguments is matched against each key as a string. The
            // label shows the entry text up to its first newline, so "A\nB" shows "A". With no
            // match the label keeps its text but still turns blue.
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

        rl_job_type.setOnClickListener(mOnClickListener);
        rl_job_dic.setOnClickListener(mOnClickListener);
        rl_job_expe.setOnClickListener(mOnClickListener);
        rl_job_salay.setOnClickListener(mOnClickListener);

        // Adapters are built once and survive view recreation. They keep the same list instances,
        // which initDatas clears and refills.
        if (mJobTypeAdapter == null) {
            mJobTypeAdapter = new JobTypeAdapter(getActivity(), typelist, defaultName);
        }
        if (mJobResumeExpAdapter == null) {
            mJobResumeExpAdapter = new JobResumeExpAdapter(getActivity(), explist, defaultexp);
        }

        mShowPopupWindow = new ShowPopupWindow();
        mShowSalaryPopWindow = new ShowSalaryPopWindow();
        mShowResumeExpPopupWindow = new ShowResumeExpPopupWindow();

        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlv_label.setLayoutManager(mLinearLayoutManager);
        // The label adapter is given the RESUME_LABELPARA list itself. A tap flips the check flag
        // on those same objects, and the adapter redraws from them.
        final ResumeLabelAdapter mJobLabelAdapter = new ResumeLabelAdapter(getActivity(), mJobGetAllJobDictionariesBean.getRESUME_LABELPARA());
        rlv_label.setAdapter(mJobLabelAdapter);
        rlv_label.addOnItemTouchListener(new OnRecyclerItemClickListener(rlv_label) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                int position = vh.getAdapterPosition();
                mJobGetAllJobDictionariesBean.getRESUME_LABELPARA().get(position).setCheck(!mJobGetAllJobDictionariesBean.getRESUME_LABELPARA().get(position).getCheck());
                mJobLabelAdapter.notifyDataSetChanged();
                job_label = "";
                // job_label is rebuilt from every checked label, not just the one tapped, and an
                // analytics event fires for each checked label on every tap.
                StringBuilder mStringBuilder = new StringBuilder();
                for (JobGetAllJobDictionariesBean.RESUME_LABELPARA mData : mJobGetAllJobDictionariesBean.getRESUME_LABELPARA()) {
                    if (mData.getCheck()) {
                        SensorsEvent.jobLabelEvent(getActivity(), getString(R.string.resume_label), mData.getV());
                        if (!TextUtils.isEmpty(mStringBuilder.toString())) {
                            mStringBuilder.append(",");
                        }
                        mStringBuilder.append(mData.getK());
                    }
                }
                job_label = mStringBuilder.toString();
                loadData(ad_code, deviceRelation, resume_exp, job_label, salaryLower, salaryType, salaryUpper);
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {

            }
        });

        //如果已定位过
        if (!TextUtils.isEmpty(province) && !TextUtils.isEmpty(ad_code)) {
            // Otherwise location is started, and its success or failure handler performs the first
            // load.
            loadData(ad_code, deviceRelation, resume_exp, job_label, salaryLower, salaryType, salaryUpper);
        } else {
            //定位服务
            amapLocationUtils = new AmapLocationUtils(getActivity());
            amapLocationUtils.setLocationStatusListener(this);
        }
    }

    /**
     * Dispatches on the clicked filter cell. The type and salary popups hide the add button
     * through onHide and restore it in their selection callbacks. The experience popup does
     * neither. The region cell opens an activity whose result returns through the bus.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.rl_job_type) {
                onHide();
                SensorsEvent.cehomejobpublish(getActivity(), "筛选项", "简历列表", "设备类型");
                // The current label is read back as the default, so the popup highlights the
                // active choice.
                defaultName = tv_job_type.getText().toString().trim();
                mJobTypeAdapter.setDefaultName(defaultName);
                mJobTypeAdapter.notifyDataSetChanged();
                mShowPopupWindow.showPopupWindow(getActivity(), v, mJobTypeAdapter, typelist,
                        defaultName, iv_job_type, v_outside);
                mShowPopupWindow.setShowPopupWindowClickListener(new ShowPopupWindow.ShowPopupWindowClickListener() {
                    @Override
                    public void setShowPopupWindowClickListener(String name, int code) {
                        if (name.contains("\n")) {
                            tv_job_type.setText(name.substring(0, name.indexOf("\n")));
                        } else {
                            tv_job_type.setText(name);
                        }
                        tv_job_type.setTextColor(getResources().getColor(R.color.c_3B6AFB));
                        // Code 0 is the "all devices" entry, so the filter is cleared instead of
                        // being sent as "0".
                        if (code == 0) {
                            deviceRelation = "";
                        } else {
                            deviceRelation = code + "";
                        }
                        loadData(ad_code, deviceRelation, resume_exp, job_label, salaryLower, salaryType, salaryUpper);
                        onShow();
                    }
                });
            } else if (v.getId() == R.id.rl_job_dic) {
                SensorsEvent.cehomejobpublish(getActivity(), "筛选项", "简历列表", "选择地点");
                // Passes the current "province city" text as the preselection, and mBusTag as the
                // tag for the reply.
                startActivity(ProductsRegionChoiceActivity.buildIntent(getActivity(),
                        "Job", mBusTag, "", "city", province + " " + city, false));

            } else if (v.getId() == R.id.rl_job_salay) {
                onHide();
                SensorsEvent.cehomejobpublish(getActivity(), "筛选项", "简历列表", "薪资范围");
                mShowSalaryPopWindow.ShowSalaryPopWindow(getActivity(), v, iv_job_salay, v_outside);
                mShowSalaryPopWindow.setShowPopupWindowClickListener(new ShowSalaryPopWindow.ShowPopupWindowClickListener() {
                    @Override
                    public void setShowPopupWindowClickListener(int one, int two, int three) {
                        // one is the lower bound, two the upper bound and three the mode. 10001
                        // marks the top bucket and is sent as 99999 with the label "10000+". For
                        // example, 3000/5000 with mode 0 shows "3000-5000", 8000/10001 shows
                        // "8000以上", and 0/10001 shows "全部" while still sending type "2" with 0 to
                        // 99999.
                        String sXz;
                        if (two == 10001) {
                            two = 99999;
                            sXz = "10000+";
                        } else {
                            sXz = two + "";
                        }
                        if (three == 0) {
                            String moneyUnit = sXz.contains("+") ? "以上" : "-" + sXz;
                            if (one == 0 && sXz.equals("10000+")) {
                                tv_job_salay.setText("全部");
                            } else {
                                tv_job_salay.setText(one + moneyUnit);
                            }
                            salaryUpper = two + "";
                            salaryLower = one + "";
                            salaryType = "2";
                            tv_job_salay.setTextColor(getResources().getColor(R.color.c_3B6AFB));
                        } else if (three == 1) {
                            tv_job_salay.setText(R.string.day_salary);
                            salaryUpper = "";
                            salaryLower = "";
                            salaryType = "1";
                            tv_job_salay.setTextColor(getResources().getColor(R.color.c_3B6AFB));
                        } else if (three == 2) {
                            tv_job_salay.setText(R.string.job_xzmy);
                            salaryUpper = "";
                            salaryLower = "";
                            salaryType = "3";
                            tv_job_salay.setTextColor(getResources().getColor(R.color.c_3B6AFB));
                        } else {
                            salaryUpper = "";
                            salaryLower = "";
                            salaryType = "";
                            tv_job_salay.setText(getString(R.string.job_list_salary));
                            tv_job_salay.setTextColor(ContextCompat.getColor(getActivity(), R.color.c_6a6a77));
                        }
                        loadData(ad_code, deviceRelation, resume_exp, job_label, salaryLower, salaryType, salaryUpper);
                        onShow();
                    }
                });
            } else if (v.getId() == R.id.rl_job_exper) {
                defaultexp = tv_job_expe.getText().toString().trim();
                mJobResumeExpAdapter.setDefaultName(defaultexp);
                mJobResumeExpAdapter.notifyDataSetChanged();
                mShowResumeExpPopupWindow.showPopupWindow(getActivity(), v, mJobResumeExpAdapter,
                        explist, defaultexp, iv_job_expe, v_outside);
                mShowResumeExpPopupWindow.setShowPopupWindowClickListener(new ShowResumeExpPopupWindow.ShowResumeExpPopupWindowClickListener() {
                    @Override
                    public void setShowResumeExpPopupWindowClickListener(String name, int code) {
                        if (name.contains("\n")) {
                            tv_job_expe.setText(name.substring(0, name.indexOf("\n")));
                        } else {
                            tv_job_expe.setText(name);
                        }
                        tv_job_expe.setTextColor(getResources().getColor(R.color.c_3B6AFB));
                        resume_exp = code == 0 ? "" : code + "";
                        // Code 0 is the "不限" entry, so the field holds an empty filter instead
                        // of "0", and every loadData call passes the field as it stands.
                        loadData(ad_code, deviceRelation, resume_exp, job_label, salaryLower, salaryType, salaryUpper);
                    }
                });
            }
            // Click tracking runs after the branch for every clicked cell.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    /**
     * Expects {"content":{"province","city","code"}}. A missing province or city keeps the old
     * value, and a missing code clears ad_code. A missing content object throws JSONException,
     * which is printed, and nothing reloads.
     */
    private void iniGetCitytBus() {
        mSubscription = FenrivoBus.getDefault().register(mBusTag, String.class)
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String jsonString) {
                        if (StringUtil.isNull(jsonString)) {
                            return;
                        }
                        try {
                            JSONObject jsonRoot = new JSONObject(jsonString);

                            JSONObject areaJson = jsonRoot.getJSONObject("content");

                            if (areaJson.has("province")) {
                                province = areaJson.getString("province");
                            }

                            if (areaJson.has("city")) {
                                city = areaJson.getString("city");
                            }

                            if (areaJson.has("code")) {
                                ad_code = areaJson.getString("code");
                            } else {
                                ad_code = "";
                            }
                            // The label is updated and the list reloaded with the new code and all
                            // the other current filters.
                            tv_job_dic.setText(province);
                            tv_job_dic.setTextColor(ContextCompat.getColor(getActivity(), R.color.c_3B6AFB));
                            iv_job_dic.setImageResource(R.mipmap.icon_filter_down_blue_n);
                            loadData(ad_code, deviceRelation, resume_exp, job_label, salaryLower, salaryType, salaryUpper);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 添加要显示的点
     *
     * @param markList 要添加的点的地址的集合
     */
    public void addMakerToMap(final List<JobResumeMapEntity> markList) {
        // Entries with a null latitude are skipped, and the longitude is then parsed without a
        // check. Each icon is the overlay view rendered to a bitmap with the area name and count,
        // for example "name\n12个". The title carries the area code.
        List<Marker> markerList = new ArrayList<>();
        if (aMap != null) {
            for (JobResumeMapEntity career : markList) {
                if (career.getLatitude() != null) {
                    View mView = View.inflate(getActivity(), R.layout.custome_overlay, null);
                    TextView tv_overlay = (TextView) mView.findViewById(R.id.tv_overlay);
                    LatLng mLatLng = new LatLng(Double.parseDouble(career.getLatitude()), Double.parseDouble(career.getLongitude()));
                    tv_overlay.setText(career.getAdName() + "\n" + career.getAcCount() + "个");
                    Bitmap mBitmap = convertViewToBitmap(mView);
                    MarkerOptions mMarkerOptions = new MarkerOptions()
                            .position(mLatLng)//坐标位置
                            .draggable(false)//是否拖动
                            .title(career.getAdCode())//数据
                            .icon(BitmapDescriptorFactory.fromBitmap(mBitmap));
                    markerList.add(aMap.addMarker(mMarkerOptions));
                }
            }
            // Setting the listener replaces the one from the previous batch, so only the markers
            // from this call are matched.
            aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {
                    if (getActivity() != null) {
                        //设置点击事件
                        for (int i = 0; i < markerList.size(); i++) {
                            // Markers are matched by title, that is by area code. Two markers
                            // sharing a code would each start the activity.
                            if (markerList.get(i).getTitle().equals(marker.getTitle())) {
                                SensorsEvent.jobMapMarkerClickEvent(getActivity(), "点击简历地图标记点");
                                // 标记点的标题即为地区编码
                                String adcode = markerList.get(i).getTitle();
                                startActivity(JobCVListActivity.Companion.buildIntent(getActivity(),
                                        adcode, deviceRelation, resume_exp, job_label, salaryType, salaryLower, salaryUpper));
                            }
                        }
                    }
                    // Returning true consumes the click, so the map's default marker handling does
                    // not run.
                    return true;
                }
            });
        }
    }

    /**
     * The map is destroyed before the bus subscription is released.
     */
    @Override
    public void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
        FenrivoBus.getDefault().unregister(mSubscription);
    }

    @Override
    public void onResume() {
        // Page analytics, then the MapView resume that rendering depends on, then fragment
        // tracking.
        SensorsEvent.cehomejobfindriver(getActivity());
        super.onResume();
        mapView.onResume();
        FragmentTrackHelper.trackFragmentResume(JobResumeListFragment.this);
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    /**
     * Null or empty values fall back to the stored ones in initDatas. deviceType must be a key in
     * string form for the type label to match.
     */
    public static JobResumeListFragment newInstance(String province, String AreaCode, String deviceType) {
        JobResumeListFragment fragment = new JobResumeListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(Constant.JOB_AREA, province);
        bundle.putString(Constant.JOB_AREACODE, AreaCode);
        bundle.putString(Constant.JOB_DEVICETYPE, deviceType);
        fragment.setArguments(bundle);
        return fragment;
    }


    private void onHide() {
        // Only when the host is JobEntryActivity, the add button fades out over 1 s while sliding
        // down by the screen height minus its own height. With a 1920 px screen and a 150 px
        // button, it moves 1770 px.
        int screenHeight = getActivity().getResources().getDisplayMetrics().heightPixels; // 屏幕总高度
        ImageView addBtn = null;
        if (getActivity() instanceof JobEntryActivity) {
            addBtn = ((JobEntryActivity) getActivity()).getAddBtn();

            // fadeAnimation
            AlphaAnimation fadeAnimation = new AlphaAnimation(1f, 0f);
            fadeAnimation.setDuration(1000);
            addBtn.startAnimation(fadeAnimation);

            addBtn.animate().translationY(screenHeight - addBtn.getHeight())
                    .setInterpolator(new AccelerateInterpolator(2))
                    .setDuration(1000)
                    .start();
        }
    }

    /**
     * Reverses onHide by fading the button in and sliding it back to translationY 0 over 1 s.
     */
    private void onShow() {
        if (getActivity() instanceof JobEntryActivity) {
            ImageView addBtn = ((JobEntryActivity) getActivity()).getAddBtn();
            if (addBtn != null) {
                // fadeAnimation
                AlphaAnimation fadeAnimation = new AlphaAnimation(0f, 1f);
                fadeAnimation.setDuration(1000);
                addBtn.startAnimation(fadeAnimation);

                addBtn.animate().translationY(0).setInterpolator(new DecelerateInterpolator(2))
                        .setDuration(1000)
                        .start();

            }
        }
    }


    /**
     * True means no toast is pending. locationFaild sets it to false when the page is not visible,
     * so the toast appears once, the next time the page becomes visible.
     */
    private boolean bErrorHintShown = true;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && !bErrorHintShown) {
            bErrorHintShown = true;
            Toast.makeText(getActivity(), "获取您的当前定位失败，请检查您的定位权限或者当前网络", Toast.LENGTH_SHORT).show();
        }
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    /**
     * Only the province and the ad code are updated, and city keeps its old value. The camera
     * moves to the fix at zoom 8 before the reload recentres it on the server's coordinates.
     */
    @Override
    public void locationSuccess(AMapLocation aMapLocation) {
        LatLng latlng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
        province = aMapLocation.getProvince();
        ad_code = aMapLocation.getAdCode();
        if (tv_job_dic != null) {
            tv_job_dic.setText(province);
        }
        if (aMap != null) {
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(latlng));
            aMap.moveCamera(CameraUpdateFactory.zoomTo(8));
        }
        //默认拿筛选条件
        loadData(ad_code, deviceRelation, resume_exp, job_label, salaryLower, salaryType, salaryUpper);
    }

    /**
     * Stops location, shows the error now or defers it through bErrorHintShown, then loads the
     * constant default region so the map is never left empty.
     */
    @Override
    public void locationFaild() {
        if (amapLocationUtils != null) {
            amapLocationUtils.stopLocation();
        }
        if (getUserVisibleHint()) {
            bErrorHintShown = true;
            Toast.makeText(getActivity(), "获取您的当前定位失败，请检查您的定位权限或者当前网络", Toast.LENGTH_SHORT).show();
        } else {
            bErrorHintShown = false;
        }
        LatLng mLatLng = new LatLng(Constant.DEFAULT_LATITUDE, Constant.DEFAULT_LONGTITUDE);
        province = Constant.DEFAULT_PROVINCE;
        ad_code = Constant.DEFAULT_ADCODE;
        if (tv_job_dic != null) {
            // This runs after province is replaced by the default above.
            tv_job_dic.setText(province);
        }
        if (aMap != null) {
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(mLatLng));
            aMap.moveCamera(CameraUpdateFactory.zoomTo(8));//修改放大倍数
        }
        loadData(ad_code, deviceRelation, resume_exp, job_label, salaryLower, salaryType, salaryUpper);
    }

    /**
     * The parameters shadow the fields, so the request uses the values passed in. The zoom check,
     * however, reads the province field. Status 0 is success, and any other status shows the
     * server message.
     */
    private void loadData(String ad_code, String deviceRelation, String resume_exp, String job_label, String salaryLower, String salaryType, String salaryUpper) {
        JobGetResumeListByAd mJobGetResumeListByAd = new JobGetResumeListByAd(ad_code, deviceRelation, resume_exp, job_label, salaryLower, salaryType, salaryUpper);
        FenrivoRequestClient.execute(mJobGetResumeListByAd, new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                if (response.mStatus == 0) {
                    JobGetResumeListByAd.JobGetResumeListByAdResponse mJobGetResumeListByAdResponse
                            = (JobGetResumeListByAd.JobGetResumeListByAdResponse) response;
                    // The response coordinates must be decimal strings, and the camera moves to
                    // them before the zoom is chosen.
                    LatLng mLatLng = new LatLng(Double.parseDouble(mJobGetResumeListByAdResponse.getLatitude()), Double.parseDouble(mJobGetResumeListByAdResponse.getLongitude()));
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(mLatLng));
                    if (!TextUtils.isEmpty(ad_code)) {
                        // A code ending in "000" gets zoom 8, except for the three named
                        // municipalities, which get 11. Any other code gets 11. For example,
                        // "123000" gives 8 and "123456" gives 11. An empty code keeps the current
                        // zoom.
                        if (ad_code.substring(ad_code.length() - 3).equals("000")) {
                            if (province.equals("北京市") || province.equals("天津市") || province.equals("上海市")) {
                                aMap.moveCamera(CameraUpdateFactory.zoomTo(11));//修改放大倍数
                            } else {
                                aMap.moveCamera(CameraUpdateFactory.zoomTo(8));//修改放大倍数
                            }
                        } else {
                            aMap.moveCamera(CameraUpdateFactory.zoomTo(11));//修改放大倍数
                        }
                    }
                    // Old markers are cleared before the new batch is drawn. An empty result
                    // leaves the map bare and shows a toast.
                    aMap.clear();
                    if (!mJobGetResumeListByAdResponse.getItem().isEmpty()) {
                        addMakerToMap(mJobGetResumeListByAdResponse.getItem());
                    } else if (getActivity() != null) {
                        Toast.makeText(getActivity(), "当前地区暂无符合条件的信息", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), response.mMsg, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * Forwards the visibility change to fragment analytics.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    /**
     * Registers the created view with fragment analytics.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }
}
