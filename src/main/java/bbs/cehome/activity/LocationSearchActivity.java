/*
 * Uses the AMap POI search around the coordinates passed in to fill a list whose first row is
 * always the "no location" entry. Each edit of the search box starts a new asynchronous search.
 * Results come back in onPoiSearched and replace the list contents in place. The adapter shares
 * that same list and is told to redraw. Picking a row ends the screen with the chosen place as the
 * result.
 */
package bbs.cehome.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bbs.cehome.R;
import bbs.cehome.adapter.LocationItemAdapter;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.fenrivo.cehomemodel.activity.BaseToolbarActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 发帖选择位置：列出当前坐标附近的地点(可按关键字搜索)，第一行是"不显示位置"。
 * 选中后以 AREA(地点名)、ADDR(显示的地址)、LAT、LON 返回给调用方。
 */
public class LocationSearchActivity extends BaseToolbarActivity implements PoiSearch.OnPoiSearchListener,
        LocationItemAdapter.OnLocationChosen {

    /**
     * Also serves as a marker: a chosen row with this title returns no coordinates.
     */
    public static final String NO_LOCATION = "不显示位置";
    /**
     * Radius of the nearby search around the current point, used only when the keyword is empty;
     * the AMap search bound takes metres.
     */
    private static final int SEARCH_RADIUS = 1000;

    /**
     * The center for every search and for the no-location row; both default to 0 when the extras
     * are missing.
     */
    private double mLat;
    private double mLon;
    private String mCity;
    /**
     * The adapter holds this same list object, so showResult must change it in place rather than
     * replace it.
     */
    private final List<PoiItem> mList = new ArrayList<>();
    private LocationItemAdapter mAdapter;

    public static Intent buildIntent(Context context, double lat, double lon, String address, String city) {
        Intent intent = new Intent(context, LocationSearchActivity.class);
        intent.putExtra("LAT", lat);
        intent.putExtra("LON", lon);
        intent.putExtra("ADDR", address);
        intent.putExtra("CITY", city);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_search);
        settingToolbar(R.id.toolbar, R.id.toolbar_title);
        setTitleTxt("选择位置");
        mLat = getIntent().getDoubleExtra("LAT", 0D);
        mLon = getIntent().getDoubleExtra("LON", 0D);
        mCity = getIntent().getStringExtra("CITY");

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_location);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The caller's current address ("ADDR") goes to the adapter together with the shared list.
        mAdapter = new LocationItemAdapter(this, mList, getIntent().getStringExtra("ADDR"));
        mAdapter.setItemChooseListener(this);
        recyclerView.setAdapter(mAdapter);
        // Shows the no-location row at once, before the first search answers.
        showResult(null);

        EditText etSearch = (EditText) findViewById(R.id.et_search);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every change, including clearing the box, starts a new search with the trimmed
                // text.
                search(s.toString().trim());
            }
        });
        // First search: empty keyword, so it lists places near the given point.
        search("");
    }

    /**
     * 空关键字搜附近的地点，否则在当前城市里按关键字搜，按离当前坐标的距离排序
     */
    private void search(String keyword) {
        // City is "" for the nearby search and mCity for a keyword search. Only the first page of
        // up to 30 results is requested, sorted by distance from the given point.
        PoiSearch.Query query = new PoiSearch.Query(keyword, "", TextUtils.isEmpty(keyword) ? "" : mCity);
        query.setPageSize(30);
        query.setPageNum(0);
        query.setLocation(new LatLonPoint(mLat, mLon));
        query.setDistanceSort(true);
        PoiSearch poiSearch = new PoiSearch(this, query);
        if (TextUtils.isEmpty(keyword)) {
            // Only the keyword-less search is limited to the circle of SEARCH_RADIUS around the
            // point.
            poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(mLat, mLon), SEARCH_RADIUS));
        }
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    private void showResult(List<PoiItem> items) {
        mList.clear();
        // Row 0 is always the no-location item at the given point, so the list is never empty.
        mList.add(new PoiItem("", new LatLonPoint(mLat, mLon), NO_LOCATION, ""));
        if (items != null) {
            mList.addAll(items);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int code) {
        if (isFinishing()) {
            return;
        }
        // A null result, or one without POIs, leaves only the no-location row; the result code is
        // not checked.
        showResult(poiResult == null ? null : poiResult.getPois());
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int code) {
    }

    @Override
    public void onLocationChosen(PoiItem item) {
        Intent data = new Intent();
        // AREA and ADDR both get the POI title.
        data.putExtra("AREA", item.getTitle());
        data.putExtra("ADDR", item.getTitle());
        // For the no-location row, or a POI without a point, LAT and LON are left out, so the
        // caller reads its own defaults.
        if (!TextUtils.equals(item.getTitle(), NO_LOCATION) && item.getLatLonPoint() != null) {
            data.putExtra("LAT", item.getLatLonPoint().getLatitude());
            data.putExtra("LON", item.getLatLonPoint().getLongitude());
        }
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            SensorsDataAutoTrackHelper.trackMenuItem(this, item);
            return true;
        }
        boolean result = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return result;
    }
}
