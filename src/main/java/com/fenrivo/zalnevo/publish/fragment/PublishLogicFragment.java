/*
 * Adds the form's behaviour on top of BaseSellTheCarFragment. Clicks open the device and place
 * pickers or the image selector, and submit checks the fields. The device picker walks category,
 * brand and model in dialogs and posts the result on the bus; the subscriber set up by initBus
 * copies it into fields and calls yearChanged. The place picker walks province, city and county,
 * then passes an Intent to onActivityResult under REQUEST_CODE_LOCATION as if it came from another
 * screen. Year and hours are kept by name in mPropertyByName, whose EqProperty objects are also
 * listData's rows, so edits in PropertyAdapter reach submit's parameters.
 */
package com.fenrivo.zalnevo.publish.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrivo.ownerservice.entity.SelectDeviceInfoEntity;
import com.fenrivo.ownerservice.searchlist.prdContrller.api.FilterApi;
import com.fenrivo.zalnevo.entity.EquipmentEntity;
import com.fenrivo.zalnevo.entity.PublishParmasEntity;
import com.fenrivo.zalnevo.publish.activity.ImageSelectorActivity;
import com.fenrivo.zalnevo.publish.constants.PublicConstants;
import com.fenrivo.zalnevo.searchlist.R;
import com.fenrivo.zalnevo.searchlist.constants.Constants;
import com.fenrivo.zalnevo.searchlist.utils.MyToast;
import com.fenrivo.zalnevo.widget.MyTipDialog;
import com.zalnevo.db.entity.Area;
import com.zalnevo.db.entity.EqProperty;
import com.zalnevo.generator.entity.DictBrandByModelsEntity;
import com.zalnevo.generator.entity.DictBrandEntity;
import com.zalnevo.generator.entity.DictCategoryEntity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import fenrivo.sdk.uiview.springview.container.AliHeader;
import fenrivo.sdk.uiview.springview.widget.SpringView;
import fenrivo.sdk.rxbus.FenrivoBus;
import rx.Subscription;
import rx.functions.Action1;

/**
 * 卖车表单的逻辑：设备类型（类目、品牌、型号）和所在地（省、市、区县）从设备字典里选，出厂年份和工作小时是表单的
 * 设备属性（listData），照片用图片选择页选；提交时按顺序检查各项，缺一项就提示并不提交，齐了交给 publish。
 * 离开时有填过的内容就先问（retry...）。
 */
public abstract class PublishLogicFragment extends BaseSellTheCarFragment implements View.OnClickListener {

    /**
     * Request code whose result carries the chosen place (ProvinceId, ProvinceName, CityId, CityName
     * and the county).
     */
    protected static final int REQUEST_CODE_LOCATION = 6;

    private static final String BUS_TAG_DEVICE_INFO = "BusTagDrawerModel";
    /**
     * These names are also the request keys that submit uses for the two properties.
     */
    private static final String PROPERTY_OUT_DATE = "outDate";
    private static final String PROPERTY_HOURS = "hours";

    protected String mMobile;
    protected boolean isChange;

    protected String mCategoryId;
    protected String mCategoryName;
    protected String mChildCategoryId;
    protected String mBrandId;
    protected String mBrandName;
    protected String mModelId;
    protected String mModelName;
    /**
     * This is the chosen year parsed as a number, so picking "2015" stores 2015.
     */
    protected int mYearValue;

    /**
     * submit sends these place ids as provinceId, cityId and countyId.
     */
    protected String mProvinceId;
    protected String mPriveinceName;
    protected String mCityId;
    protected String mCityName;
    protected String mCountyId;
    protected String mCountyName;

    /**
     * The machine's properties in form order; their names are kept beside them.
     */
    protected List<EqProperty> listData = new ArrayList<>();
    /**
     * Insertion order keeps outDate before hours, which is the order listData, the rows and the
     * request parameters use.
     */
    private final Map<String, EqProperty> mPropertyByName = new LinkedHashMap<>();
    private Subscription mBusSelectedDeviceInfo;

    /**
     * On view creation, userLoading runs first and preLooading second; a pull-to-refresh runs
     * preLooading again.
     */
    protected abstract void preLooading();

    protected abstract void userLoading();

    /**
     * One of the price evaluation's inputs (year, hours, device) changed.
     */
    protected abstract void yearChanged();

    /**
     * When this returns false, onBackPressed skips the dialog and calls retryNotNeeded.
     */
    protected abstract boolean isRetryNeeded();

    /**
     * This receives the PublishParmasEntity built by submit.
     */
    protected abstract void publish(Object obj);

    protected abstract boolean hasImageList();

    protected abstract void retryPositiveClick();

    protected abstract void retryNegativeClick();

    protected abstract void retryNotNeeded();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The parent inflates the layout and binds the views, so the fields used below exist only
        // after this call.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mSpringView.setType(SpringView.Type.FOLLOW);
        mSpringView.setHeader(new AliHeader(getActivity(), R.mipmap.icon_spring_ali, true));
        // Only refresh is handled; loading more does nothing on this form.
        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                preLooading();
            }

            @Override
            public void onLoadmore() {
            }
        });
        mTvDeviceInfo.setOnClickListener(this);
        mTvEquipmentLocation.setOnClickListener(this);
        mBtnUploadPhoto.setOnClickListener(this);
        mBtnSubmitEquipment.setOnClickListener(this);
        userLoading();
        preLooading();
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_device_info_choose) {
            chooseDevice();
        } else if (v.getId() == R.id.tv_machinese_address) {
            chooseLocation();
        } else if (v.getId() == R.id.btn_upload_photo) {
            // The selector gets a copy of the current choice, or an empty list, so its list is
            // separate from images.
            ImageSelectorActivity.start(getActivity(), Constants.PUBLISH_MAX_IMAGE_NUM, ImageSelectorActivity.MODE_MULTIPLE,
                    true, false, false, images == null ? new ArrayList<String>() : new ArrayList<>(images));
        } else if (v.getId() == R.id.btn_submit_equipment) {
            submit();
        }
    }

    /**
     * Listens for the device chosen (category, brand, model), posted under "BusTagDrawerModel" as the
     * device pickers of the app post it.
     */
    protected void initBus() {
        mBusSelectedDeviceInfo = FenrivoBus.getDefault().register(BUS_TAG_DEVICE_INFO, SelectDeviceInfoEntity.class)
                .subscribe(new Action1<SelectDeviceInfoEntity>() {
                    @Override
                    public void call(SelectDeviceInfoEntity choose) {
                        // All six device fields are replaced together, and yearChanged runs
                        // because the device is one of the evaluation's inputs.
                        mCategoryId = choose.getmCategoryId();
                        mCategoryName = choose.getmCategoryName();
                        mBrandId = choose.getmBrandId();
                        mBrandName = choose.getmBrandName();
                        mModelId = choose.getmModelId();
                        mModelName = choose.getmModelName();
                        isChange = true;
                        // The display is the brand and model joined by a hyphen; this text is also
                        // what submit checks to decide whether a device was chosen.
                        mTvDeviceInfo.setText(mBrandName + "-" + mModelName);
                        yearChanged();
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The subscription is dropped with the view; choices are heard again only after initBus is
        // called again.
        FenrivoBus.getDefault().unregister(mBusSelectedDeviceInfo);
    }

    /**
     * Lays out the machine's properties: the year it left the factory (chosen from a list) and the
     * hours worked (typed).
     */
    protected void loadLayoutParam() {
        // Every call starts from fresh empty properties, so any year or hours entered earlier are
        // lost.
        mPropertyByName.clear();
        mPropertyByName.put(PROPERTY_OUT_DATE, new EqProperty(""));
        mPropertyByName.put(PROPERTY_HOURS, new EqProperty(""));
        listData.clear();
        listData.addAll(mPropertyByName.values());
        // A new adapter is set each time, so the rows are rebuilt from the fresh properties.
        mRecyclerView.setAdapter(new PropertyAdapter());
    }

    protected boolean hasValueViaName(String name) {
        // A missing property and an empty value both count as not filled.
        return !TextUtils.isEmpty(getValueViaName(name));
    }

    protected String getValueViaName(String name) {
        EqProperty property = mPropertyByName.get(name);
        return property == null ? "" : property.getValue();
    }

    /**
     * Checks the fields in form order; the first empty one is named in a toast and nothing is sent.
     */
    protected void submit() {
        // Checks run in order: device, year, hours, place, price, contacts, mobile, photos chosen,
        // photos uploaded. Only the first failure is reported.
        if (TextUtils.isEmpty(mTvDeviceInfo.getText().toString().trim())) {
            MyToast.showToast(getActivity(), R.string.not_input_device_info);
            return;
        }
        if (!hasValueViaName(PROPERTY_OUT_DATE)) {
            MyToast.showToast(getActivity(), R.string.not_input_factory_life);
            return;
        }
        if (!hasValueViaName(PROPERTY_HOURS)) {
            MyToast.showToast(getActivity(), R.string.not_input_hours);
            return;
        }
        if (TextUtils.isEmpty(mTvEquipmentLocation.getText().toString().trim())) {
            MyToast.showToast(getActivity(), R.string.not_input_category_location);
            return;
        }
        // The price must parse as a double: an empty string or "abc" gives the format toast, while
        // "12.5" passes.
        String price = mEtPrice.getText().toString().trim();
        double priceValue;
        try {
            priceValue = Double.parseDouble(price);
        } catch (NumberFormatException e) {
            MyToast.showToast(getActivity(), R.string.error_input_price);
            return;
        }
        // Only an exact zero, such as "0" or "0.0", is refused here.
        if (priceValue == 0) {
            MyToast.showToast(getActivity(), R.string.price_not_zero);
            return;
        }
        if (TextUtils.isEmpty(mEtContacts.getText().toString().trim())) {
            MyToast.showToast(getActivity(), R.string.not_input_contacts);
            return;
        }
        if (TextUtils.isEmpty(mEtMobile.getText().toString().trim())) {
            MyToast.showToast(getActivity(), R.string.not_input_mobile);
            return;
        }
        if (!hasImageList()) {
            MyToast.showToast(getActivity(), R.string.league_not_upload_img);
            return;
        }
        // "error" means at least one chosen photo has not reached flag 2.
        String imageNames = getImageUploadName();
        if ("error".equals(imageNames)) {
            MyToast.showToast(getActivity(), R.string.error_upload_no_finish);
            return;
        }
        // Fields are put in as they stand, including ids that have not been set.
        PublishParmasEntity params = new PublishParmasEntity();
        params.put("categoryId", mCategoryId);
        params.put("secondCategoryId", mChildCategoryId);
        params.put("brandId", mBrandId);
        params.put("modelId", mModelId);
        // The year and hours go in under their property names, outDate and hours.
        for (Map.Entry<String, EqProperty> property : mPropertyByName.entrySet()) {
            params.put(property.getKey(), property.getValue().getValue());
        }
        params.put("provinceId", mProvinceId);
        params.put("cityId", mCityId);
        params.put("countyId", mCountyId);
        // The price is sent as typed, not as the parsed number, so "12.50" stays "12.50".
        params.put("price", price);
        params.put("contacterName", mEtContacts.getText().toString().trim());
        params.put("contacterMobile", mEtMobile.getText().toString().trim());
        params.put("remark", mEtExperience.getText().toString().trim());
        params.put("images", imageNames);
        publish(params);
    }

    /**
     * Leaving asks first when something was filled in.
     */
    public void onBackPressed() {
        if (!isRetryNeeded()) {
            retryNotNeeded();
            return;
        }
        // The dialog is shown only when there is something to lose; each button hands off to a
        // subclass hook.
        MyTipDialog dialog = new MyTipDialog(getActivity(), R.layout.dialog_choose);
        dialog.setText(getString(R.string.sell_car_leave_tip), getString(R.string.ok), getString(R.string.cancel));
        dialog.setOnclickListener(new MyTipDialog.OnClickListener() {
            @Override
            public void onPositiveClick() {
                retryPositiveClick();
            }

            @Override
            public void onNegativeClick() {
                retryNegativeClick();
            }
        });
        dialog.show();
    }

    /**
     * Category, brand, then model from the equipment dictionary, each in a list dialog.
     */
    private void chooseDevice() {
        // The dictionary is read afresh at each level, through a new EquipmentEntity each time.
        final List<DictCategoryEntity> categories = new EquipmentEntity().getCategoryList();
        List<String> categoryNames = new ArrayList<>();
        for (DictCategoryEntity category : categories) {
            categoryNames.add(category.getCategoryName());
        }
        // Each level opens the next dialog from its callback; dismissing any dialog leaves the
        // previous device unchanged.
        choose(R.string.title_selection_equipment, categoryNames, new Action1<Integer>() {
            @Override
            public void call(Integer which) {
                // The dialog's index points into the same list its names were built from, so the
                // two stay aligned.
                final DictCategoryEntity category = categories.get(which);
                final List<DictBrandEntity> brands = new EquipmentEntity().getBrandList(category.getCategoryId());
                List<String> brandNames = new ArrayList<>();
                for (DictBrandEntity brand : brands) {
                    brandNames.add(brand.getBrandName());
                }
                choose(R.string.title_selection_brand, brandNames, new Action1<Integer>() {
                    @Override
                    public void call(Integer which) {
                        final DictBrandEntity brand = brands.get(which);
                        final List<DictBrandByModelsEntity> models = new EquipmentEntity().getModelsList(category.getCategoryId(), brand.getBrandId());
                        List<String> modelNames = new ArrayList<>();
                        for (DictBrandByModelsEntity model : models) {
                            modelNames.add(model.getModelName());
                        }
                        choose(R.string.selection_model, modelNames, new Action1<Integer>() {
                            @Override
                            public void call(Integer which) {
                                DictBrandByModelsEntity model = models.get(which);
                                SelectDeviceInfoEntity choose = new SelectDeviceInfoEntity();
                                choose.setmCategoryId(Integer.toString(category.getCategoryId()));
                                choose.setmCategoryName(category.getCategoryName());
                                choose.setmBrandId(Integer.toString(brand.getBrandId()));
                                choose.setmBrandName(brand.getBrandName());
                                choose.setmModelId(Integer.toString(model.getModelId()));
                                choose.setmModelName(model.getModelName());
                                // The choice is posted rather than applied here, so it is handled
                                // by the same subscriber that hears the app's other pickers.
                                FenrivoBus.getDefault().post(BUS_TAG_DEVICE_INFO, choose);
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Province, city, then county from the area dictionary; the choice comes back as the result of
     * REQUEST_CODE_LOCATION.
     */
    private void chooseLocation() {
        // A single Intent collects the extras across all three dialogs.
        final FilterApi filterApi = new FilterApi(getActivity());
        final Intent data = new Intent();
        // Header rows are filtered out before the names are shown, so dialog indexes match the
        // filtered list.
        final List<Area> provinces = places(filterApi.selectProvince(getActivity(), false, false));
        choose(R.string.league_sel_province, names(provinces), new Action1<Integer>() {
            @Override
            public void call(Integer which) {
                Area province = provinces.get(which);
                data.putExtra("ProvinceId", province.getId());
                data.putExtra("ProvinceName", province.getName());
                final List<Area> cities = places(filterApi.selectCityOrDist(getActivity(), province.getId(), false));
                choose(R.string.league_sel_city, names(cities), new Action1<Integer>() {
                    @Override
                    public void call(Integer which) {
                        Area city = cities.get(which);
                        data.putExtra("CityId", city.getId());
                        data.putExtra("CityName", city.getName());
                        final List<Area> counties = places(filterApi.selectCityOrDist(getActivity(), city.getId(), false));
                        choose(R.string.league_sel_county, names(counties), new Action1<Integer>() {
                            @Override
                            public void call(Integer which) {
                                data.putExtra(PublicConstants.INTENT_EXTER_COUNTYID, counties.get(which).getId());
                                data.putExtra(PublicConstants.INTENT_EXTER_COUNTYNAME, counties.get(which).getName());
                                // Calling onActivityResult directly lets the location be handled
                                // the same way a returned result would be.
                                onActivityResult(REQUEST_CODE_LOCATION, Activity.RESULT_OK, data);
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * The dictionary's places without its header rows (id 0).
     */
    private static List<Area> places(List<Area> areas) {
        List<Area> places = new ArrayList<>();
        for (Area area : areas) {
            // Areas with an empty id or the id "0" are dropped, so ids "0", "" and "11" leave only
            // "11".
            if (!TextUtils.isEmpty(area.getId()) && !"0".equals(area.getId())) {
                places.add(area);
            }
        }
        return places;
    }

    private static List<String> names(List<Area> areas) {
        List<String> names = new ArrayList<>();
        for (Area area : areas) {
            names.add(area.getName());
        }
        return names;
    }

    private void choose(int titleId, List<String> items, final Action1<Integer> onChosen) {
        // The clicked index is passed on as is; dismissing the dialog without a choice calls
        // nothing.
        new AlertDialog.Builder(getActivity()).setTitle(titleId).setItems(items.toArray(new String[0]), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onChosen.call(which);
            }
        }).show();
    }

    /**
     * The property rows: the year row opens a list of years (this year back to 1970), the hours row
     * takes digits.
     */
    private class PropertyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemViewType(int position) {
            // The view type is the position, so row 0 gets the select layout and every other row
            // gets the input layout.
            return position;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View row = LayoutInflater.from(getActivity()).inflate(viewType == 0 ? R.layout.item_sell_car_property_select
                    : R.layout.item_sell_car_property_input, parent, false);
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            if (position == 0) {
                final TextView year = (TextView) holder.itemView.findViewById(R.id.tv_property_value);
                // The year row shows the stored value, which is empty until a year is picked.
                year.setText(getValueViaName(PROPERTY_OUT_DATE));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final List<String> years = new ArrayList<>();
                        // The list starts with the current year and ends with 1970, so index 0 is
                        // always this year.
                        for (int y = Calendar.getInstance().get(Calendar.YEAR); y >= 1970; y--) {
                            years.add(Integer.toString(y));
                        }
                        choose(R.string.league_label_factory_life, years, new Action1<Integer>() {
                            @Override
                            public void call(Integer which) {
                                // The choice is stored in the property, parsed into mYearValue and
                                // shown, and then the evaluation is told.
                                mPropertyByName.get(PROPERTY_OUT_DATE).setValue(years.get(which));
                                mYearValue = Integer.parseInt(years.get(which));
                                year.setText(years.get(which));
                                yearChanged();
                            }
                        });
                    }
                });
            } else {
                EditText hours = (EditText) holder.itemView.findViewById(R.id.et_property_value);
                hours.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // The trimmed text is stored on each edit, so typing " 1200 " stores
                        // "1200", and the evaluation is told each time.
                        mPropertyByName.get(PROPERTY_HOURS).setValue(s.toString().trim());
                        yearChanged();
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // The row count comes from listData, which has two rows after loadLayoutParam.
            return listData.size();
        }
    }
}
