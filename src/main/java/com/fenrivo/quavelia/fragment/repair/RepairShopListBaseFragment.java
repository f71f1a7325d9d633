/*
 * Base fragment for a paged, pull-to-refresh list of repair shops with two filter popups, one for
 * region and one for type. onCreateView reads the default shared preferences, builds the views
 * through initViews (which asks the subclass for the list adapter) and then starts loading filter
 * data. When the loader calls back, setupFilters builds the province and type adapters and hands
 * over to the subclass through onFiltersReady. Clicks on the filter bars or on refresh do nothing
 * until both adapters exist. loadPage combines the province and city chosen in provinceAdapter
 * with the stored coordinates and keyword, and passes them to the subclass's fetchShops.
 */
package com.fenrivo.quavelia.fragment.repair;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.adapter.repair.CityAdapter;
import com.fenrivo.quavelia.adapter.repair.ProvinceAdapter;
import com.fenrivo.quavelia.adapter.repair.TypeAdapter;
import com.fenrivo.quavelia.model.entity.CityEntity;
import com.fenrivo.quavelia.model.entity.repair.FilterValueEntity;
import com.fenrivo.quavelia.utils.FilterDataLoader;
import com.fenrivo.quavelia.utils.LocationHelper;
import com.fenrivo.quavelia.widget.ChooseDialog;
import com.fenrivo.cehomesdk.uicomp.progressbar.ProgressWheel;
import com.fenrivo.cehomesdk.uicomp.pulltorefresh.PullToRefreshBase;
import com.fenrivo.cehomesdk.uicomp.pulltorefresh.PullToRefreshListView;
import com.fenrivo.cehomesdk.uicomp.refreshable.RefreshableStickyHeaderListView;
import com.fenrivo.teibaobeibbs.dao.FilterKeyValueTypeByShopEntity;
import com.fenrivo.teibaobeibbs.dao.FilterProvinceEntity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * T is the row type kept in dataList and shown by the adapter from createAdapter; subclasses also
 * supply fetchShops, onDataLoaded, isStale and onFiltersReady.
 */
public abstract class RepairShopListBaseFragment<T> extends Fragment implements View.OnClickListener {



    @androidx.annotation.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without a parent, so the root's layout params are not resolved
        // against container.
        View view = inflater.inflate(R.layout.fragment_repair_shop_list_base, null);
        // preferences must be set before initViews and loadData run, because isWithinRange reads
        // the stored coordinates from it.
        preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // initViews must run before loadData, since fetchFilterData uses pullRefreshList, which
        // initViews assigns.
        initViews(view);
        loadData();
        return view;
    }

    boolean filterLoaded;
    /**
     * Type popup content; it is inflated on the first showTypeFilter call and reused after that.
     */
    View typeFilterView;

    protected void initViews(View view) {

        topLine = view.findViewById(R.id.v_top_line);

        view.findViewById(R.id.ll_filter_region).setOnClickListener(this);
        view.findViewById(R.id.ll_filter_type).setOnClickListener(this);

        footerLayout = (RelativeLayout) view.findViewById(R.id.rl_footer);

        progressWheel = (ProgressWheel) view.findViewById(R.id.progress_wheel);

        view.findViewById(R.id.tv_refresh).setOnClickListener(this);

        locationText = (TextView) view.findViewById(R.id.tv_location);

        // The footer starts visible, and showLocation hides it 3 seconds after it gets a non-empty
        // address.
        footerLayout.setVisibility(View.VISIBLE);


        regionNameText = (TextView)view.findViewById(R.id.tv_filter_region_name);
        typeNameText = (TextView)view.findViewById(R.id.tv_filter_type_name);

        pullRefreshList = (PullToRefreshListView)view.findViewById(R.id.pull_refresh_list);
        //下拉刷新 上拉加载更多
        pullRefreshList.setMode(PullToRefreshBase.Mode.BOTH);


        // Any refresh state left on the list is ended before the list is used.
        listView = pullRefreshList.getRefreshableView();
        if (pullRefreshList.isRefreshing()) {
            pullRefreshList.onRefreshComplete();
        }

        listView.setDivider(null);
        // The same list instance goes to createAdapter; the subclass's onDataLoaded fills it in
        // place and then calls notifyDataSetChanged.
        dataList = new ArrayList<T>();
        adapter = createAdapter(dataList);
        listView.setAdapter(adapter);

        setupListeners();

    }

    protected void delayLoad() {
        // new Handler() binds to the calling thread's looper, so DelayedLoadTask runs on that
        // thread 500 ms later.
        Handler handler = new Handler();
        Runnable r = new DelayedLoadTask(this);
        handler.postDelayed(r, 500);
    }

    private void setupListeners() {
        pullRefreshList.setOnRefreshListener(new ShopListRefreshListener(this));
    }

    /**
     * mode is passed to fetchShops unchanged. Until setupFilters builds provinceAdapter, province
     * and city are both 0, which is also the pid of the prepended local entry.
     */
    final void loadPage(int mode) {
        int provinceId = 0, cityId = 0;
        if (provinceAdapter != null) {
            provinceId = provinceAdapter.getProvinceId();
            cityId = provinceAdapter.getCityId();
        }
        fetchShops(shopLongitude, shopLatitude, provinceId, cityId, keyword, mode);
    }

    protected void startLocating() {
        showProgress();
        locationText.setText(getString(R.string.locating));
        // Each call creates a new LocationHelper, and its results arrive through LocationCallback.
        locationHelper = new LocationHelper(getActivity().getApplicationContext(), new LocationCallback(this));
    }

    protected void showLocation(String address) {
        locationText.setText(address);
        // An empty or null address is still shown, but the footer stays up; any other address
        // posts HideFooterTask to run 3000 ms later.
        if (!TextUtils.isEmpty(address)) {
            Handler handler = new Handler();
            Runnable runnable = new HideFooterTask(this);
            handler.postDelayed(runnable, 3 * 1000);
        }
    }

    protected void hideFooter() {
        // The delayed task can run after the fragment is detached or while its activity is
        // finishing, so it stops here in that case.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        // The exit animation plays only once; calls made after the footer is GONE do nothing.
        if (footerLayout.getVisibility() != View.GONE) {
            footerLayout.setVisibility(View.GONE);
            Animation animation = AnimationUtils.loadAnimation(getActivity(),
                    R.anim.footer_view_exit);
            footerLayout.startAnimation(animation);
        }

    }

    /**
     * Compares the user's stored coordinates (each "0" when absent) with shopLatitude and
     * shopLongitude. Double.parseDouble throws on a null or unparsable value, and locationHelper
     * must already exist from startLocating. Returns true for a distance of at most 10, in the
     * unit getDistance returns.
     */
    protected boolean isWithinRange() {
        final String lon = preferences.getString(LONGITUDE_KEY, "0");
        final String lat = preferences.getString(LATITUDE_KEY, "0");
        double distance = locationHelper.getDistance(Double.parseDouble(lat), Double.parseDouble(lon),
                Double.parseDouble(shopLatitude), Double.parseDouble(shopLongitude));
        return distance <= 10;
    }

    private void loadData() {
        fetchFilterData(true, false);
    }

    /**
     * fetchProvince and fetchType choose which lists FilterDataLoader loads; loadData asks for
     * provinces only.
     */
    final void fetchFilterData(boolean fetchProvince, boolean fetchType) {
        //如果处于刷新状态，先取消
        if (pullRefreshList.isRefreshing()) {
            pullRefreshList.onRefreshComplete();
        }
        FilterDataLoader.load(fetchProvince, fetchType, getActivity(), new FilterDataCallback(this));
    }

    final void showLoadFailedDialog(final boolean isProvinceFailed) {
        // isProvinceFailed is passed on to LoadFailedOkListener; cancel goes to
        // LoadFailedCancelListener.
        new ChooseDialog.Builder(getActivity()).setTitle(R.string.tip)
                .setMessage(R.string.tip_not_load_filter)
                .setButton(R.string.ok, new LoadFailedOkListener(this, isProvinceFailed))
                .setButton(R.string.cancel, new LoadFailedCancelListener(this)).create().show();
    }

    /**
     * provinces is copied into a new list before the local entry is prepended, so the caller's
     * list is left unchanged. types must hold at least one entry, because get(0) throws on an
     * empty list; only that first entry's value list string is parsed.
     */
    final void setupFilters(List<FilterProvinceEntity> provinces, List<FilterKeyValueTypeByShopEntity> types) throws Throwable {
        filterLoaded = true;
        List<FilterProvinceEntity> providerList = new ArrayList<FilterProvinceEntity>();

        providerList.addAll(provinces);
        provinceAdapter = new ProvinceAdapter(getActivity(), prependLocalOption(providerList));

        List<FilterValueEntity> typeList = FilterValueEntity.unBoxing(types.get(0).getValueListStr());
        // An "unlimited" entry with id 0 goes to index 0, so 3 parsed types become 4 rows.
        FilterValueEntity valueEntity = new FilterValueEntity();
        valueEntity.setId(0);
        valueEntity.setValue(getString(R.string.unlimit_type));
        typeList.add(0, valueEntity);
        typeAdapter = new TypeAdapter(getActivity(), typeList);

        // Runs only after both adapters are set, so from here on onClick responds to the filter
        // bars.
        onFiltersReady();

    }

    /**
     * Changes and returns the list it is given; inserting at index 0 makes the local entry the
     * first province row.
     */
    protected List<FilterProvinceEntity> prependLocalOption(List<FilterProvinceEntity> provinces) {
        FilterProvinceEntity provinceEntity = new FilterProvinceEntity();
        provinceEntity.setPid(0/* 本地id */);
        provinceEntity.setPname(getString(R.string.local));
        provinceEntity.setLetter("#");
        provinces.add(0, provinceEntity);
        return provinces;
    }

    private void showPopup(View view, int viewType) {
        showPopupWithCallback(view, viewType, null);
    }

    interface DismissCallback {
        void onDismiss();
    }

    private void showPopupWithCallback(View view, final int viewType, final DismissCallback callback) {
        // Detaching first is needed because the region and type popups reuse cached views, and a
        // view can have only one parent.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        // -1 is MATCH_PARENT for width and height, and true makes the popup focusable.
        filterPopup = new PopupWindow(view, -1, -1, true);
        // On older platform versions PopupWindow needs a background drawable to dismiss on outside
        // touches; the null bitmap draws nothing.
        filterPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap)null));
        filterPopup.setAnimationStyle(R.style.FilterPopWindowStyle);
        filterPopup.setOnDismissListener(new PopupDismissListener(this, viewType, callback));
        filterPopup.showAsDropDown(topLine);

        // viewType is the id of the clicked filter bar. Its label stays selected while the popup
        // is open, and PopupDismissListener receives the same id.
        switch (viewType) {
            case R.id.ll_filter_region:
                regionNameText.setSelected(true);
                break;
            case R.id.ll_filter_type:
                typeNameText.setSelected(true);
                break;
        }

        // Clicks on the popup's root view go to PopupOutsideClickListener.
        view.setOnClickListener(new PopupOutsideClickListener(this));
    }

    protected TextView regionNameText;
    protected TextView typeNameText;
    protected ProgressWheel progressWheel;
    private ListView provinceListView;
    protected View provinceFilterView;
    private RefreshableStickyHeaderListView provinceRefreshList;
    private ListView typeListView;

    final void showRegionFilter(final int filterType) {
        // The province popup is built on first use and then cached, so its adapter and item
        // listener keep the filterType from that first call.
        if (provinceFilterView == null) {
            provinceFilterView = getActivity().getLayoutInflater().inflate(R.layout.pop_listview_province, null);
            provinceRefreshList = (RefreshableStickyHeaderListView) provinceFilterView.findViewById(R.id.pull_refresh_list);
            // Pull-to-refresh is turned off for the province list.
            provinceRefreshList.setMode(com.fenrivo.cehomesdk.uicomp.pulltorefresh.PullToRefreshBase.Mode.DISABLED);
            provinceListView = provinceRefreshList.getRefreshableView();
            provinceListView.setAdapter(provinceAdapter);
            provinceListView.setOnItemClickListener(new ProvinceItemClickListener(this, filterType));
        }

        showPopup(provinceFilterView, filterType);
    }

    final void showCityFilter(final int filterType, final FilterProvinceEntity province) {
        // Unlike the province popup, the city popup is rebuilt on every call from the province's
        // city list string. An "unlimited" city with id 0 is added at the top, and
        // provinceAdapter's selected city goes to CityAdapter.
        View cityFilterView = getActivity().getLayoutInflater().inflate(R.layout.pop_listview_city, null);
        View backButtonView = getActivity().getLayoutInflater().inflate(R.layout.view_filter_city_back, null);

        ListView cityListView = (ListView) cityFilterView.findViewById(R.id.listview);
        // The back button is a list footer row, so it scrolls with the cities; it goes back
        // through CityBackClickListener with the same filterType.
        cityListView.addFooterView(backButtonView);
        List<CityEntity> cityList = CityEntity.unBoxing(province.getCityListStr());
        CityEntity cityEntity = new CityEntity();
        cityEntity.setId(0);
        cityEntity.setName(getString(R.string.unlimit_type));
        cityList.add(0, cityEntity);
        CityAdapter cityAdapter = new CityAdapter(getActivity(), cityList, provinceAdapter.getSelectedCity());
        cityListView.setAdapter(cityAdapter);
        cityListView.setOnItemClickListener(new CityItemClickListener(this, province));
        backButtonView.findViewById(R.id.tv_back_btn).setOnClickListener(new CityBackClickListener(this, filterType));

        showPopup(cityFilterView, filterType);
    }

    private void showTypeFilter(final int filterType) {
        // typeAdapter must already exist here, which the check in onClick ensures.
        // pendingTypeValues seeds the adapter only when the view is first built.
        if (typeFilterView == null) {
            typeFilterView = getActivity().getLayoutInflater().inflate(R.layout.repair_pop_filter, null);
            typeListView = (ListView) typeFilterView.findViewById(R.id.listview);
            typeAdapter.setSelectedValues(pendingTypeValues);
            typeListView.setAdapter(typeAdapter);
            typeListView.setOnItemClickListener(new TypeItemClickListener(this));
            typeFilterView.findViewById(R.id.tv_ok_btn).setOnClickListener(new TypeOkClickListener(this));
            typeFilterView.findViewById(R.id.tv_clear_btn).setOnClickListener(new TypeClearClickListener(this));

        }
        // The tag is reset to Integer 0 each time the popup opens.
        typeFilterView.setTag(Integer.valueOf(0));
        // TypeFilterDismissCallback is passed on to PopupDismissListener.
        showPopupWithCallback(typeFilterView, filterType, new TypeFilterDismissCallback(this));
    }

    protected abstract void fetchShops(String longitude, String latitude, int provinceId, int cityId, String keyword, int mode);

    /**
     * Joins the ids of the map's values with commas, in the map's key-set order, which a HashMap
     * does not sort. For example, entries with ids 3 and 7 give "3,7" or "7,3". A null or empty
     * map gives "". Checking whether the buffer is empty keeps a comma out before the first id.
     */
    final String buildSelectedIds(Map<Integer, FilterValueEntity> filterValueMap) throws JSONException {
        String selectedIdString = "";
        if (filterValueMap != null && !filterValueMap.isEmpty()) {
            StringBuffer stringBuffer = new StringBuffer();
            for (Integer key : filterValueMap.keySet()) {
                if(!TextUtils.isEmpty(stringBuffer.toString())) {
                    stringBuffer.append(",");
                }
                stringBuffer.append(filterValueMap.get(key).getId());
            }
            selectedIdString = stringBuffer.toString();
        }
        return selectedIdString;
    }

    /**
     * 选中设置筛选条件按钮样式
     */
    protected void setFilterButtonStyle(boolean isChecked, TextView textView) {
        if (isChecked) {
            textView.setTextColor(getResources().getColor(R.color.c2));
            Drawable checkedDrawable = getResources().getDrawable(R.drawable.filter_button_selectored);
            // setCompoundDrawables draws nothing without explicit bounds, so each drawable's
            // bounds are set to its minimum size first.
            checkedDrawable.setBounds(0, 0, checkedDrawable.getMinimumWidth(),
                    checkedDrawable.getMinimumHeight());
            textView.setCompoundDrawables(null, null, checkedDrawable, null);
        } else {
            textView.setTextColor(getResources().getColor(R.color.c8));
            Drawable selectableDrawable = getResources().getDrawable(R.drawable.filter_button_selector);
            selectableDrawable.setBounds(0, 0, selectableDrawable.getMinimumWidth(),
                    selectableDrawable.getMinimumHeight());
            textView.setCompoundDrawables(null, null, selectableDrawable, null);
        }
    }

    protected void ensureEmptyView() {
        // The empty view is inflated once; later calls keep the existing one.
        if (listView.getEmptyView() == null) {
            View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.view_public_empty, null);
            ImageView iconView = (ImageView) emptyView.findViewById(R.id.empty_icon);
            TextView contentView = (TextView) emptyView.findViewById(R.id.empty_content);
            iconView.setImageResource(R.mipmap.icon_empty_repair_shop);
            contentView.setText(R.string.empty_shop_tip);
            listView.setEmptyView(emptyView);
        }
    }


    /**
     * The user's coordinates are stored under these keys as strings in the default shared
     * preferences, and isWithinRange parses them as doubles.
     */
    protected SharedPreferences preferences = null;
    public final static String LONGITUDE_KEY = "Longitude";
    public final static String LATITUDE_KEY = "Latitude";


    @Override
    public void onClick(View v) {
        // Every click, refresh included, is ignored until setupFilters has built both adapters.
        if (provinceAdapter == null || typeAdapter == null) {
            return;
        }
        int id = v.getId();
        switch (id) {
            case R.id.tv_refresh:
                startLocating();
                break;
            case R.id.ll_filter_region:
                showRegionFilter(id);
                break;
            case R.id.ll_filter_type:
                showTypeFilter(id);
                break;
            default:
                break;
        }
    }

    protected void showProgress() {
        // Switches only between VISIBLE and GONE; a wheel that is INVISIBLE is left as it is.
        if (progressWheel.getVisibility() == View.GONE) {
            progressWheel.setVisibility(View.VISIBLE);
        }
    }

    protected void hideProgress() {
        if (progressWheel.getVisibility() == View.VISIBLE) {
            progressWheel.setVisibility(View.GONE);
        }
    }


    TextView locationText;
    protected LocationHelper locationHelper;


    protected ListView listView;

    /**
     * Both maps hold chosen type entries by key; pendingTypeValues seeds typeAdapter when the type
     * popup is first built, and buildSelectedIds accepts such a map.
     */
    HashMap<Integer, FilterValueEntity> selectedTypeValues = new HashMap<Integer, FilterValueEntity>();
    HashMap<Integer, FilterValueEntity> pendingTypeValues = new HashMap<Integer, FilterValueEntity>();

    protected List<T> dataList;
    /**
     * The page counter starts at 1, and the subclass's onDataLoaded clears dataList when it is 1.
     */
    protected int pageIndex = 1;

    protected TypeAdapter typeAdapter;
    protected BaseAdapter adapter;

    PopupWindow filterPopup;
    protected ProvinceAdapter provinceAdapter;
    protected PullToRefreshListView pullRefreshList;

    private View topLine;

    RelativeLayout footerLayout;
    String shopLongitude;//附近经度
    String shopLatitude;//附近纬度
    String keyword;//关键字

    protected abstract BaseAdapter createAdapter(List<T> dataList);

    protected abstract void onDataLoaded(List<T> dataList);

    @Override
    public void onResume() {
        super.onResume();
        // Page start and end are reported under the runtime class's simple name, so each subclass
        // gets its own page name.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
    }

    /**
     * The subclass decides when a cached record counts as too old.
     */
    protected abstract boolean isStale(T object);

    protected abstract void onFiltersReady();
}
