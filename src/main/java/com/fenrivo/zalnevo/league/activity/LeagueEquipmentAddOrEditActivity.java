/*
 * Runs the add-equipment form as the main fragment and a right-side drawer holding one picker
 * fragment per index. The form calls the switch methods to open a picker. Category, brand and
 * model are chained through the bus: each pick is recorded in mDeviceInfo and opens the next
 * drawer, and the model pick closes the drawer and posts the finished entity. The address is
 * picked in three nested dialogs. Back first closes an open drawer, then asks the form fragment to
 * confirm.
 */
package com.fenrivo.zalnevo.league.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;

import com.fenrivo.ownerservice.entity.SelectDeviceInfoEntity;
import com.fenrivo.ownerservice.searchlist.prdContrller.api.FilterApi;
import com.fenrivo.ownerservice.utils.KeyValue;
import com.fenrivo.zalnevo.entity.eventbus.KeyValueParcelable;
import com.fenrivo.zalnevo.league.fragment.LeagueDrawerByAccidentFragment;
import com.fenrivo.zalnevo.league.fragment.LeagueDrawerByBrandFragment;
import com.fenrivo.zalnevo.league.fragment.LeagueDrawerByCategoryFragment;
import com.fenrivo.zalnevo.league.fragment.LeagueDrawerByIndemnityFragment;
import com.fenrivo.zalnevo.league.fragment.LeagueDrawerByMaintenanceHistoryFragment;
import com.fenrivo.zalnevo.league.fragment.LeagueDrawerByModelFragment;
import com.fenrivo.zalnevo.league.fragment.LeagueDrawerByStuctureFragment;
import com.fenrivo.zalnevo.league.fragment.LeagueDrawerOutYearFragment;
import com.fenrivo.zalnevo.league.fragment.LeagueEquipmentAddFragment;
import com.fenrivo.zalnevo.publish.entity.SelectedAddressEntity;
import com.fenrivo.zalnevo.searchlist.R;
import com.fenrivo.zalnevo.publish.activity.FilterBaseActivity;
import com.zalnevo.db.entity.Area;

import java.util.ArrayList;
import java.util.List;

import fenrivo.sdk.rxbus.FenrivoBus;
import rx.Subscription;
import rx.functions.Action1;

/**
 * 加盟商/车商添加设备：表单（LeagueEquipmentAddFragment）在页面里，设备类目、品牌、型号和出厂年限、保养、事故、结构、
 * 赔付这些选项在右侧侧拉栏里选。类目、品牌、型号依次选完后以 "BusTagDrawerModel" 发出 SelectDeviceInfoEntity；
 * 所在地依次在省、市、区县列表里选，以 "selectArea" 发出 SelectedAddressEntity。图片选择的结果转给表单。
 */
public class LeagueEquipmentAddOrEditActivity extends FilterBaseActivity {

    /**
     * Drawer indices passed to openDrawer; getSecondaryFragmentClass maps each one to its picker
     * fragment, so the two must change together.
     */
    private static final int DRAWER_CATEGORY_INDEX = 0;
    private static final int DRAWER_BRAND_INDEX = 1;
    private static final int DRAWER_MODEL_INDEX = 2;
    private static final int DRAWER_OUT_YEAR_INDEX = 3;
    private static final int DRAWER_MAINTENANCE_INDEX = 4;
    private static final int DRAWER_ACCIDENT_INDEX = 5;
    private static final int DRAWER_STRUCTURE_INDEX = 6;
    private static final int DRAWER_INDEMNITY_INDEX = 7;

    private static final String INTENT_EXTRA_TITLE = "Title";
    private static final String INTENT_EXTRA_USER_TYPE = "UserType";
    private static final String INTENT_EXTRA_MOBILE = "Mobile";

    /**
     * Bus subscriptions held so onDestroy can unregister all three.
     */
    private Subscription mBusCategory;
    private Subscription mBusBrand;
    private Subscription mBusModel;
    /**
     * Created only in switchDeviceInf. The bus handlers write into it, so the category drawer must
     * be opened through switchDeviceInf before any pick arrives.
     */
    private SelectDeviceInfoEntity mDeviceInfo;

    /**
     * userType: 2 for a league partner ("unioner"), 1 for a dealer; mobile prefills the seller.
     */
    public static Intent buildAddIntent(Context context, String title, int userType, String mobile) {
        Intent intent = new Intent(context, LeagueEquipmentAddOrEditActivity.class);
        intent.putExtra(INTENT_EXTRA_TITLE, title);
        intent.putExtra(INTENT_EXTRA_USER_TYPE, userType);
        intent.putExtra(INTENT_EXTRA_MOBILE, mobile);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_league_equipment_add_or_edit);
        settingFormToolbar();
        mTitle.setText(getIntent().getStringExtra(INTENT_EXTRA_TITLE));
        initDrawer();
        // Subscribes after the drawer is set up, because the handlers open further drawers.
        initDeviceInfoBus();
    }

    private void initDeviceInfoBus() {
        mBusCategory = FenrivoBus.getDefault().register(LeagueDrawerByCategoryFragment.BUS_TAG_DRAWER_CATEGORY, KeyValue.class)
                .subscribe(new Action1<KeyValue>() {
                    @Override
                    public void call(KeyValue keyValue) {
                        // Key and value are stored as strings because the entity keeps ids as
                        // strings.
                        mDeviceInfo.setmCategoryId(String.valueOf(keyValue.getKey()));
                        mDeviceInfo.setmCategoryName(String.valueOf(keyValue.getValue()));
                        // Picking a category resets the child category to "0", so a child id from
                        // the old category is not kept.
                        mDeviceInfo.setChildCategoryId("0");
                        // The key is cast to Integer, so the category picker must post Integer
                        // keys. The brand chosen before is parsed and passed so the list can mark
                        // it; an unset brand becomes 0.
                        openDrawer(DRAWER_BRAND_INDEX, LeagueDrawerByBrandFragment.buildBundle((Integer) keyValue.getKey(),
                                parseId(mDeviceInfo.getmBrandId()), false));
                    }
                });
        mBusBrand = FenrivoBus.getDefault().register(LeagueDrawerByBrandFragment.BUS_TAG_DRAWER_BRAND, KeyValue.class)
                .subscribe(new Action1<KeyValue>() {
                    @Override
                    public void call(KeyValue keyValue) {
                        mDeviceInfo.setmBrandId(String.valueOf(keyValue.getKey()));
                        mDeviceInfo.setmBrandName(String.valueOf(keyValue.getValue()));
                        // Category and the previous model come back from strings via parseId; the
                        // brand id is taken straight from the new pick.
                        openDrawer(DRAWER_MODEL_INDEX, LeagueDrawerByModelFragment.buildBundle(parseId(mDeviceInfo.getmCategoryId()),
                                (Integer) keyValue.getKey(), parseId(mDeviceInfo.getmModelId()), false));
                    }
                });
        mBusModel = FenrivoBus.getDefault().register(LeagueDrawerByModelFragment.BUS_TAG_DRAWER_MODEL, KeyValue.class)
                .subscribe(new Action1<KeyValue>() {
                    @Override
                    public void call(KeyValue keyValue) {
                        mDeviceInfo.setmModelId(String.valueOf(keyValue.getKey()));
                        mDeviceInfo.setmModelName(String.valueOf(keyValue.getValue()));
                        // Closes the drawer before posting, so listeners see the final entity with
                        // the drawer already shut.
                        closeDrawers();
                        FenrivoBus.getDefault().post(LeagueDrawerByModelFragment.BUS_TAG_DRAWER_MODEL, mDeviceInfo);
                    }
                });
    }

    /**
     * Turns a stored id string into an int for the drawer bundles; "12" gives 12, while null, ""
     * or "abc" give 0 because Integer.parseInt throws NumberFormatException for each.
     */
    private static int parseId(String id) {
        try {
            return Integer.parseInt(id);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Opens the category drawer; brand and model follow it.
     */
    public void switchDeviceInf(String categoryId, String childCategoryId, String categoryName, String brandId, String brandName,
                                String seriesId, String seriesName, String modelId, String modelName) {
        // Starts a fresh entity on every call, seeded with the form's current values so the
        // pickers can mark them and unchanged fields survive.
        mDeviceInfo = new SelectDeviceInfoEntity();
        mDeviceInfo.setmCategoryId(categoryId);
        mDeviceInfo.setChildCategoryId(childCategoryId);
        mDeviceInfo.setmCategoryName(categoryName);
        mDeviceInfo.setmBrandId(brandId);
        mDeviceInfo.setmBrandName(brandName);
        mDeviceInfo.setmSeriesId(seriesId);
        mDeviceInfo.setmSeriesName(seriesName);
        mDeviceInfo.setmModelId(modelId);
        mDeviceInfo.setmModelName(modelName);
        // An unparseable category id reaches the picker as 0.
        openDrawer(DRAWER_CATEGORY_INDEX, LeagueDrawerByCategoryFragment.buildBundle(parseId(categoryId)));
    }

    /**
     * Each of these opens its drawer with the form's current choice so the picker can mark it.
     */
    public void switchOutYear(int outYear) {
        openDrawer(DRAWER_OUT_YEAR_INDEX, LeagueDrawerOutYearFragment.buildBundle(outYear));
    }

    public void switchMaintenaceHistory(ArrayList<KeyValueParcelable> selected) {
        openDrawer(DRAWER_MAINTENANCE_INDEX, LeagueDrawerByMaintenanceHistoryFragment.buildBundle(selected));
    }

    public void switchAccident(ArrayList<KeyValueParcelable> selected) {
        openDrawer(DRAWER_ACCIDENT_INDEX, LeagueDrawerByAccidentFragment.buildBundle(selected));
    }

    public void switchStructure(ArrayList<KeyValueParcelable> selected) {
        openDrawer(DRAWER_STRUCTURE_INDEX, LeagueDrawerByStuctureFragment.buildBundle(selected));
    }

    public void switchIndemnity(ArrayList<KeyValueParcelable> selected) {
        openDrawer(DRAWER_INDEMNITY_INDEX, LeagueDrawerByIndemnityFragment.buildBundle(selected));
    }

    /**
     * Province, then city, then county from the area dictionary, each in a list dialog.
     */
    public void switchAddress(String provinceId, String provinceName, String cityId, String cityName, String countyId, String countyName) {
        // One FilterApi and one address object are shared by the three nested callbacks below.
        final FilterApi filterApi = new FilterApi(this);
        // Filled in step by step; posted only after a county is chosen, so dismissing any of the
        // three dialogs posts nothing.
        final SelectedAddressEntity address = new SelectedAddressEntity();
        chooseArea(R.string.league_sel_province, filterApi.selectProvince(this, false, false), new Action1<Area>() {
            @Override
            public void call(Area province) {
                address.setProvinceId(province.getId());
                address.setProvinceName(province.getName());
                // Lists the cities of the chosen province by its id; the county step does the same
                // with the city id.
                chooseArea(R.string.league_sel_city, filterApi.selectCityOrDist(LeagueEquipmentAddOrEditActivity.this, province.getId(), false),
                        new Action1<Area>() {
                            @Override
                            public void call(Area city) {
                                address.setCityId(city.getId());
                                address.setCityName(city.getName());
                                chooseArea(R.string.league_sel_county, filterApi.selectCityOrDist(LeagueEquipmentAddOrEditActivity.this,
                                        city.getId(), false), new Action1<Area>() {
                                    @Override
                                    public void call(Area county) {
                                        address.setCountyId(county.getId());
                                        address.setCountyName(county.getName());
                                        // Listeners subscribe on this literal tag, so it must not
                                        // change on one side only.
                                        FenrivoBus.getDefault().post("selectArea", address);
                                    }
                                });
                            }
                        });
            }
        });
    }

    /**
     * Builds choices and names side by side so the dialog's clicked position indexes straight into
     * choices. For areas [id "0", id "11" A, id "12" B], names become [A, B], and tapping position
     * 1 returns B.
     */
    private void chooseArea(int titleId, List<Area> areas, final Action1<Area> onChosen) {
        final List<Area> choices = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (Area area : areas) {
            // The dictionary's header rows (id 0) are no place.
            if (!TextUtils.isEmpty(area.getId()) && !"0".equals(area.getId())) {
                choices.add(area);
                names.add(area.getName());
            }
        }
        // With no usable areas the dialog opens with no items, and the chain stops there.
        new AlertDialog.Builder(this).setTitle(titleId).setItems(names.toArray(new String[0]), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onChosen.call(choices.get(which));
            }
        }).show();
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first and goes no further.
        if (mDrawerLayout.isDrawerOpen(GravityCompat.END)) {
            closeDrawers();
            return;
        }
        Fragment form = getForm();
        // Lets the form fragment ask before leaving; other fragments fall through to the default
        // back behaviour.
        if (form instanceof LeagueEquipmentAddFragment) {
            ((LeagueEquipmentAddFragment) form).confirmBackDailog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected Class<? extends Fragment> getPrimaryFragmentClass(int index) {
        return LeagueEquipmentAddFragment.class;
    }

    @Override
    protected Bundle getPrimaryFragmentArguments(int index) {
        // A missing user type defaults to 1, which buildAddIntent documents as a dealer.
        return LeagueEquipmentAddFragment.buildBundle(getIntent().getIntExtra(INTENT_EXTRA_USER_TYPE, 1),
                getIntent().getStringExtra(INTENT_EXTRA_MOBILE));
    }

    @Override
    protected Class<? extends Fragment> getSecondaryFragmentClass(int index) {
        // Any index outside the constants gets null.
        switch (index) {
            case DRAWER_CATEGORY_INDEX:
                return LeagueDrawerByCategoryFragment.class;
            case DRAWER_BRAND_INDEX:
                return LeagueDrawerByBrandFragment.class;
            case DRAWER_MODEL_INDEX:
                return LeagueDrawerByModelFragment.class;
            case DRAWER_OUT_YEAR_INDEX:
                return LeagueDrawerOutYearFragment.class;
            case DRAWER_MAINTENANCE_INDEX:
                return LeagueDrawerByMaintenanceHistoryFragment.class;
            case DRAWER_ACCIDENT_INDEX:
                return LeagueDrawerByAccidentFragment.class;
            case DRAWER_STRUCTURE_INDEX:
                return LeagueDrawerByStuctureFragment.class;
            case DRAWER_INDEMNITY_INDEX:
                return LeagueDrawerByIndemnityFragment.class;
        }
        return null;
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so no bus event reaches a destroyed activity.
        FenrivoBus.getDefault().unregister(mBusCategory, mBusBrand, mBusModel);
        super.onDestroy();
    }
}
