/*
 * Lets the user pick a city and returns it to the host activity as an intent extra with RESULT_OK.
 * A ListView taken from a pull-to-refresh sticky-header list carries a grid of fixed hot city
 * names as its header, and the full city list is loaded by a background thread started in
 * onCreateView. When a list arrives, showCities installs its adapter and builds a map from each
 * index letter to the city's first row. The side IndexScroller uses that map, plus the header
 * count, to jump the list. fetchAllCities requests the list from the server, and showLoadError
 * offers an OK/Cancel dialog.
 */
package com.fenrivo.quavelia.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.adapter.CityListAdapter;
import com.fenrivo.quavelia.adapter.HotCityAdapter;
import com.fenrivo.quavelia.api.AllCitiesRequest;
import com.fenrivo.quavelia.views.MGridView;
import com.fenrivo.quavelia.widget.ChooseDialog;
import com.fenrivo.cehomesdk.net.ApiTask;
import com.fenrivo.cehomesdk.net.RequestExecutor;
import com.fenrivo.cehomesdk.uicomp.dialog.FenrivoProgressiveDialog;
import fenrivo.sdk.uiview.indexscroller.IndexScroller;
import com.fenrivo.cehomesdk.uicomp.refreshable.RefreshableStickyHeaderListView;
import com.fenrivo.teibaobeibbs.dao.AllCitiesEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * 选择城市的界面
 *
 * 
 */
public class ChooseProvinceAndCityFragment extends Fragment implements View.OnClickListener,
        IndexScroller.OnIndexScrollerTouchChangeListener
{
    /**
     * Intent extra key under which returnCity puts the chosen city.
     */
    public static final String EXTRA_CITY = "City";
    RefreshableStickyHeaderListView refreshList;
    private ListView listView;
    private IndexScroller indexScroller;
    private HotCityAdapter hotCityAdapter;
    private MGridView hotCityGrid;
    private CityListAdapter cityAdapter;
    /**
     * Maps each index letter to the position of its first city in the loaded list; it stays null
     * until showCities runs.
     */
    private Map<String, Integer> letterPositions;
    /**
     * Created in onCreateView, so showProgress and hideProgress do nothing before that.
     */
    private FenrivoProgressiveDialog progressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_choose_province_city, null);
        progressDialog = new FenrivoProgressiveDialog(getActivity());
        initViews(view);
        loadCitiesAsync();
        return view;
    }

    private void initViews(View view)
    {
        refreshList = (RefreshableStickyHeaderListView) view.findViewById(R.id.pull_refresh_list);
        listView = (ListView) refreshList.getRefreshableView();

        // Each of the three pull-to-refresh labels is wrapped in a black ForegroundColorSpan over
        // its full length before it is set.
        String labelBottom = getString(R.string.pull_to_refresh_from_bottom_refreshing_label);
        SpannableStringBuilder spab = new SpannableStringBuilder(labelBottom);
        spab.setSpan(new ForegroundColorSpan(Color.BLACK), 0, labelBottom.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        refreshList.setRefreshingLabel(spab);

        String releaseLabelBottom = getString(R.string.pull_to_refresh_from_bottom_release_label);
        SpannableStringBuilder spab1 = new SpannableStringBuilder(releaseLabelBottom);
        spab1.setSpan(new ForegroundColorSpan(Color.BLACK), 0, releaseLabelBottom.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        refreshList.setReleaseLabel(spab1);

        String pullLabelBottom = getString(R.string.pull_to_refresh_from_bottom_pull_label);
        SpannableStringBuilder spab2 = new SpannableStringBuilder(pullLabelBottom);
        spab2.setSpan(new ForegroundColorSpan(Color.BLACK), 0, pullLabelBottom.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        refreshList.setPullLabel(spab2);

        indexScroller = (IndexScroller) view.findViewById(R.id.index_scroller);
        indexScroller.setIndexbarFontHoverColor(this.getResources().getColor(R.color.red));
        indexScroller.setIndexbarFontNormalColor(this.getResources().getColor(R.color.index_scroller_font_color));
        indexScroller.setIndexBgColor(this.getResources().getColor(R.color.transparency));
        // Inflated without a parent, so the root's layout params from XML are not applied inside
        // the list.
        View layout = LayoutInflater.from(getActivity()).inflate(R.layout.item_hot_city, null);

        List<String> hotCities = getHotCityNames();
        hotCityAdapter = new HotCityAdapter(getActivity(), hotCities);
        hotCityGrid = (MGridView) layout.findViewById(R.id.gv_hot_city_list);
        hotCityGrid.setAdapter(hotCityAdapter);

        // The header is added here, before showCities calls setAdapter, because on Android before
        // API 19 a ListView throws if a header comes after its adapter. It also shifts every city
        // row by getHeaderViewsCount().
        listView.addHeaderView(layout, null, true);
        bindHotCityClick();
        // 载入城市信息
        refreshList.setOnRefreshListener(new RefreshListener(this));
        indexScroller.setOnIndexScrollerTouchChangeListenner(this);
    }

    private void bindHotCityClick()
    {
        hotCityGrid.setOnItemClickListener(new HotCityClickListener(this));
    }

    public static Bundle newArguments()
    {
        return new Bundle();
    }

    final void fetchAllCities()
    {
        AllCitiesRequest req = new AllCitiesRequest("yes");
        // AllCitiesCallback is attached through ApiTask before RequestExecutor runs the request.
        new ApiTask(req, new AllCitiesCallback(this));
        RequestExecutor.execute(req);
    }

    final void loadCitiesAsync()
    {

        // LoadCitiesThread runs off the UI thread, while showCities touches views and so has to be
        // reached on the UI thread.
        new Thread(new LoadCitiesThread(this)).start();
    }

    final void showCities(List<AllCitiesEntity> list)
    {
        // Each call replaces the adapter and rebuilds the letter map together, so the map matches
        // the list being shown.
        cityAdapter = new CityListAdapter(getActivity(), list);
        buildLetterIndex(list);
        listView.setAdapter(cityAdapter);
        listView.setOnItemClickListener(new CityItemClickListener(this));
    }

    final void returnCity(String city)
    {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_CITY, city);
        // getActivity() must be non-null here, because the result is set and the activity is
        // finished directly.
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    @Override
    public void onClick(View v)
    {
    }

    final void showLoadError()
    {
        // Two buttons, each with a listener that holds this fragment.
        new ChooseDialog.Builder(this.getActivity()).setTitle(R.string.dialog_hint).setMessage(R.string.get_all_city_fail)
        .setButton(R.string.ok, new DialogOkListener(this))
        .setButton(R.string.cancel, new DialogCancelListener(this)).create().show();
    }

    public void hideProgress()
    {
        if (progressDialog != null)
        {
            progressDialog.dismiss();
        }
    }

    public void showProgress()
    {
        if (progressDialog != null)
        {
            progressDialog.show();
        }
    }

    final List<String> getHotCityNames()
    {
        // Thirteen names in grid order, the first from hot_city_allcity; they are read from string
        // resources and so follow the device locale.
        List<String> list = new ArrayList<String>();
        list.add(getResources().getString(R.string.hot_city_allcity));
        list.add(getResources().getString(R.string.hot_city_shenzheng));
        list.add(getResources().getString(R.string.hot_city_jinan));
        list.add(getResources().getString(R.string.hot_city_changsha));
        list.add(getResources().getString(R.string.hot_city_zhengzhou));
        list.add(getResources().getString(R.string.hot_city_wuhan));
        list.add(getResources().getString(R.string.hot_city_xuzhou));
        list.add(getResources().getString(R.string.hot_city_shijiazhuang));
        list.add(getResources().getString(R.string.hot_city_hefei));
        list.add(getResources().getString(R.string.hot_city_beijing));
        list.add(getResources().getString(R.string.hot_city_hangzhou));
        list.add(getResources().getString(R.string.hot_city_taiyuan));
        list.add(getResources().getString(R.string.hot_city_nanchang));
        return list;
    }

    private void buildLetterIndex(List<AllCitiesEntity> cities)
    {
        // A new map is made on each call; with a null or empty list it stays empty, which the
        // index callback treats as scroll-to-top.
        letterPositions = new HashMap<String, Integer>();
        if (cities != null && !cities.isEmpty())
        {
            for (int i = 0; i < cities.size(); i++)
            {
                String letter = cities.get(i).getLetter();
                if (!letterPositions.containsKey(letter))
                {
                    // Only the first index of each letter is kept: letters A, A, B give A to 0 and
                    // B to 2.
                    letterPositions.put(letter, Integer.valueOf(i));
                }
            }
        }
    }

    @Override
    public void onIndexScrollerTouchChanged(boolean isTouching, String letter)
    {
        // isTouching is not read, so every callback may move the list.
        int index = 0;
        if (letterPositions == null || letterPositions.isEmpty())
        {
            index = 0;
        }
        else
        {
            if (!letterPositions.containsKey(letter))
            {
                // A letter missing from a non-empty map leaves the list where it is.
                return;
            }
            // Adds the header rows; for example, B at city index 2 with the one hot-city header
            // gives setSelection(3).
            index = letterPositions.get(letter).intValue() + listView.getHeaderViewsCount();
        }

        listView.setSelection(index);
    }
}
