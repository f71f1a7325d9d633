/*
 * Fetches the equipment dictionary from /dict/equipment and turns the JSON reply into one
 * EquipmentEntity. The entity receives regions (provinces, cities, counties), categories with
 * their brands, models and tonnage filters, and hour, year and price filter values. parseReponse
 * overrides the superclass hook and builds an inner UserApiDictEquipmentResponse, whose
 * constructor does all the parsing in one pass and hands each group of lists to the entity through
 * its setters. Only after every group has parsed does it clear the update flag in ZalneVoGlobal
 * and store the server checksum, so a JSONException partway through leaves both untouched.
 */
package com.fenrivo.zalnevo.searchlist.api;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import com.fenrivo.zalnevo.entity.EquipmentEntity;
import com.fenrivo.zalnevo.searchlist.constants.ZalneVoGlobal;
import com.fenrivo.zalnevo.searchlist.utils.CharacterParser;
import com.zalnevo.generator.entity.DictBrandByModelsEntity;
import com.zalnevo.generator.entity.DictBrandEntity;
import com.zalnevo.generator.entity.DictCategoryEntity;
import com.zalnevo.generator.entity.DictCityEntity;
import com.zalnevo.generator.entity.DictCountyEntity;
import com.zalnevo.generator.entity.DictHoursValueEntity;
import com.zalnevo.generator.entity.DictPriceValueEntity;
import com.zalnevo.generator.entity.DictProvinceEntity;
import com.zalnevo.generator.entity.DictTonnageValueEntity;
import com.zalnevo.generator.entity.DictYearsValueEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserApiDictEquipment extends ZalneVoServerByVoApi {

    /**
     * Relative endpoint handed to the superclass by the no-argument constructor, so every instance
     * of this class targets the same path.
     */
    private static final String RELATIVE_URL = "/dict/equipment";

    /**
     * Preference key for the last dictionary checksum; it is public so other code can read the
     * stored value back through ZalneVoGlobal with the same key.
     */
    public static final String SP_MD5_KEY = "UserApiDictEquipmentMD5";

    public UserApiDictEquipment() {
        super(RELATIVE_URL);
    }

    /**
     * Stores the dictionary checksum under SP_MD5_KEY through ZalneVoGlobal. The response
     * constructor calls this last, with the server's eqMd5.
     */
    public static void setMd5(String md5) {
        ZalneVoGlobal.getInst().setKeyValue(SP_MD5_KEY, md5);
    }

    /**
     * Any JSONException thrown while the response object is being built propagates to the caller,
     * so no partially filled response is returned.
     */
    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject jsonObject) throws JSONException {
        return new UserApiDictEquipmentResponse(jsonObject);
    }

    /**
     * A non-static inner class, so it can only be created with an enclosing UserApiDictEquipment,
     * as parseReponse does implicitly through this.
     */
    public class UserApiDictEquipmentResponse extends FenrivoBasicResponse {
        /**
         * Filled in place by the constructor; when hours, years or price lack a 'value' array, the
         * matching setter is never called and the entity keeps whatever it held before.
         */
        public EquipmentEntity mEquipmentEntity = new EquipmentEntity();

        public UserApiDictEquipmentResponse(JSONObject response) throws JSONException {
            super(response);
            // getJSONObject throws JSONException when 'result' is missing or is not an object;
            // province, county, category, hours, years and price are required in the same way.
            JSONObject result = response.getJSONObject("result");
            //初始化省市区数据包.
            JSONArray province = result.getJSONArray("province");
            List<DictProvinceEntity> dictProvinceEntityList = new ArrayList<DictProvinceEntity>();
            List<DictCityEntity> dictCityEntityList = new ArrayList<DictCityEntity>();
            List<DictCountyEntity> dictCountyEntityList = new ArrayList<DictCountyEntity>();
            // Cities from all provinces are flattened into one list, and each city takes its
            // parent id from the enclosing province rather than from its own JSON. Example:
            // province id 11 with cities 1101 and 1102 yields two city entities, each with
            // parentId 11.
            for (int i = 0; i < province.length(); i++) {
                JSONObject jsonObject = province.getJSONObject(i);
                DictProvinceEntity dictProvinceEntity = new DictProvinceEntity();
                dictProvinceEntity.setPid(jsonObject.getInt("id"));
                dictProvinceEntity.setPname(jsonObject.getString("name"));
                // The timestamp is taken separately for each entity, so entities built from the
                // same reply can differ by a few milliseconds.
                dictProvinceEntity.setModelCreateTime(System.currentTimeMillis());
                JSONArray citys = province.getJSONObject(i).getJSONArray("citys");
                for (int j = 0; j < citys.length(); j++) {
                    JSONObject cityJsonObject = citys.getJSONObject(j);
                    DictCityEntity dictCityEntity = new DictCityEntity();
                    dictCityEntity.setCid(cityJsonObject.getInt("id"));
                    dictCityEntity.setParentId(dictProvinceEntity.getPid());
                    dictCityEntity.setName(cityJsonObject.getString("name"));
                    dictCityEntity.setModelCreateTime(System.currentTimeMillis());
                    dictCityEntityList.add(dictCityEntity);
                }
                dictProvinceEntityList.add(dictProvinceEntity);
            }
            // Counties come as a flat top-level array, unlike cities. Each county carries its own
            // parentId from the JSON, which is not checked against the city list.
            JSONArray county = result.getJSONArray("county");
            for (int i = 0; i < county.length(); i++) {
                JSONObject jsonObject = county.getJSONObject(i);
                DictCountyEntity dictCountyEntity = new DictCountyEntity();
                dictCountyEntity.setCid(jsonObject.getInt("id"));
                dictCountyEntity.setName(jsonObject.getString("name"));
                dictCountyEntity.setParentId(jsonObject.getInt("parentId"));
                dictCountyEntity.setModelCreateTime(System.currentTimeMillis());
                dictCountyEntityList.add(dictCountyEntity);
            }
            //赋值省市区数据
            mEquipmentEntity.setDictProvinceEntityList(dictProvinceEntityList, dictCityEntityList, dictCountyEntityList);
            //品牌,型号,分类
            JSONArray category = result.getJSONArray("category");
            List<DictCategoryEntity> dictCategoryEntityList = new ArrayList<DictCategoryEntity>();
            List<DictBrandEntity> dictBrandEntityList = new ArrayList<DictBrandEntity>();
            List<DictTonnageValueEntity> dictTonnageValueEntityList = new ArrayList<DictTonnageValueEntity>();
            List<DictBrandByModelsEntity> dictBrandByModelsEntityList = new ArrayList<DictBrandByModelsEntity>();
            // Brands, models and tonnage values from every category go into shared lists, and each
            // row records its categoryId so a consumer can split them up again.
            for (int i = 0; i < category.length(); i++) {
                JSONObject jsonObject = category.getJSONObject(i);
                DictCategoryEntity dictCategoryEntity = new DictCategoryEntity();
                dictCategoryEntity.setCategoryId(jsonObject.getInt("id"));
                dictCategoryEntity.setCategoryName(jsonObject.getString("name"));
                dictCategoryEntity.setModelCreateTime(System.currentTimeMillis());

                JSONArray brands = jsonObject.getJSONArray("brands");
                for (int j = 0; j < brands.length(); j++) {
                    JSONObject brandsJsonObject = brands.getJSONObject(j);
                    DictBrandEntity dictBrandEntity = new DictBrandEntity();
                    dictBrandEntity.setBrandId(brandsJsonObject.getInt("id"));
                    dictBrandEntity.setCategoryId(dictCategoryEntity.getCategoryId());
                    dictBrandEntity.setBrandName(brandsJsonObject.getString("name"));
                    // The letter from CharacterParser is the only sort key used below, for brands
                    // here and for models on their own names.
                    dictBrandEntity.setLetter(CharacterParser.getInstance().getLetter(dictBrandEntity.getBrandName()));
                    dictBrandEntity.setModelCreateTime(System.currentTimeMillis());
                    JSONObject jsonObject2 = brands.getJSONObject(j);
                    // Models are optional per brand: a brand without a 'models' key adds only the
                    // brand row. jsonObject2 is the same array element as brandsJsonObject.
                    if (jsonObject2.has("models")) {
                        JSONArray jsonArray = brandsJsonObject.getJSONArray("models");
                        for (int k = 0; k < jsonArray.length(); k++) {
                            JSONObject modelsJsonObject = jsonArray.getJSONObject(k);
                            DictBrandByModelsEntity dictBrandByModelsEntity = new DictBrandByModelsEntity();
                            dictBrandByModelsEntity.setModelId(modelsJsonObject.getInt("id"));
                            dictBrandByModelsEntity.setModelName(modelsJsonObject.getString("name"));
                            dictBrandByModelsEntity.setCategoryId(dictCategoryEntity.getCategoryId());
                            dictBrandByModelsEntity.setBrandId(dictBrandEntity.getBrandId());
                            dictBrandByModelsEntity.setLetter(CharacterParser.getInstance().getLetter(dictBrandByModelsEntity.getModelName()));
                            dictBrandByModelsEntity.setModelCreateTime(System.currentTimeMillis());
                            dictBrandByModelsEntityList.add(dictBrandByModelsEntity);
                        }
                    }
                    dictBrandEntityList.add(dictBrandEntity);
                }
                // Both sorts run at the end of every category pass, over the rows gathered so far,
                // so after the last category each whole list is ordered by letter.
                // Collections.sort is stable, so rows with equal letters keep their arrival order.
                // The comparators call compareTo on getLetter, so every entry needs a non-null
                // letter.
                Collections.sort(dictBrandEntityList, new SortLetter());
                Collections.sort(dictBrandByModelsEntityList, new ModelsSortLetter());

                // Every category must have a 'tonnages' object or the whole parse aborts with a
                // JSONException; only its 'value' array is optional.
                JSONObject tonnages = jsonObject.getJSONObject("tonnages");//吨位
                if (tonnages.has("value")) {
                    JSONArray value = tonnages.getJSONArray("value");
                    for (int j = 0; j < value.length(); j++) {
                        JSONObject valueJsonObject = value.getJSONObject(j);
                        DictTonnageValueEntity dictTonnageValueEntity = new DictTonnageValueEntity();
                        dictTonnageValueEntity.setVid(valueJsonObject.getInt("id"));
                        dictTonnageValueEntity.setCategoryId(dictCategoryEntity.getCategoryId());
                        dictTonnageValueEntity.setFilterId(valueJsonObject.getInt("filterId"));
                        dictTonnageValueEntity.setValue(valueJsonObject.getString("value"));
                        // The parent id, name and isSingle flag are read from the enclosing
                        // tonnages object and copied onto every value row.
                        dictTonnageValueEntity.setParentId(tonnages.getInt("id"));
                        dictTonnageValueEntity.setPname(tonnages.getString("name"));
                        dictTonnageValueEntity.setIsSingle(tonnages.getInt("isSingle"));
                        dictTonnageValueEntity.setModelCreateTime(System.currentTimeMillis());
                        dictTonnageValueEntityList.add(dictTonnageValueEntity);
                    }
                }
                dictCategoryEntityList.add(dictCategoryEntity);
            }
            // All four category-derived lists are handed over together in a single call, after
            // every category has been parsed.
            mEquipmentEntity.setCategoryList(dictCategoryEntityList, dictBrandEntityList, dictTonnageValueEntityList,dictBrandByModelsEntityList);

            //小时
            JSONObject hours = result.getJSONObject("hours");
            List<DictHoursValueEntity> dictHoursValueEntityList = new ArrayList<DictHoursValueEntity>();
            // When 'value' is missing, the setter below is skipped entirely rather than being
            // given the empty list.
            if (hours.has("value")) {
                JSONArray array = hours.getJSONArray("value");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject jsonObject = array.getJSONObject(i);
                    DictHoursValueEntity dictHoursValueEntity = new DictHoursValueEntity();
                    dictHoursValueEntity.setVid(jsonObject.getInt("id"));
                    dictHoursValueEntity.setFilterId(jsonObject.getInt("filterId"));
                    dictHoursValueEntity.setValue(jsonObject.getString("value"));
                    dictHoursValueEntity.setParentId(hours.getInt("id"));
                    dictHoursValueEntity.setPname(hours.getString("name"));
                    dictHoursValueEntity.setIsSingle(hours.getInt("isSingle"));
                    dictHoursValueEntity.setModelCreateTime(System.currentTimeMillis());
                    dictHoursValueEntityList.add(dictHoursValueEntity);
                }
                mEquipmentEntity.setDictHoursValueList(dictHoursValueEntityList);
            }
            //年限
            JSONObject years = result.getJSONObject("years");
            List<DictYearsValueEntity> dictYearsValueEntityList = new ArrayList<DictYearsValueEntity>();
            if (years.has("value")) {
                JSONArray array = years.getJSONArray("value");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject jsonObject = array.getJSONObject(i);
                    DictYearsValueEntity dictYearsValueEntity = new DictYearsValueEntity();
                    dictYearsValueEntity.setVid(jsonObject.getInt("id"));
                    dictYearsValueEntity.setFilterId(jsonObject.getInt("filterId"));
                    dictYearsValueEntity.setValue(jsonObject.getString("value"));
                    dictYearsValueEntity.setParentId(years.getInt("id"));
                    dictYearsValueEntity.setPname(years.getString("name"));
                    dictYearsValueEntity.setIsSingle(years.getInt("isSingle"));
                    dictYearsValueEntity.setModelCreateTime(System.currentTimeMillis());
                    dictYearsValueEntityList.add(dictYearsValueEntity);
                }
                mEquipmentEntity.setDictYearsValueList(dictYearsValueEntityList);
            }
            //价格
            JSONObject price = result.getJSONObject("price");
            List<DictPriceValueEntity> dictPriceValueEntityList = new ArrayList<DictPriceValueEntity>();
            if (price.has("value")) {
                JSONArray array = price.getJSONArray("value");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject jsonObject = array.getJSONObject(i);
                    DictPriceValueEntity dictPriceValueEntity = new DictPriceValueEntity();
                    dictPriceValueEntity.setVid(jsonObject.getInt("id"));
                    dictPriceValueEntity.setFilterId(jsonObject.getInt("filterId"));
                    dictPriceValueEntity.setValue(jsonObject.getString("value"));
                    dictPriceValueEntity.setParentId(price.getInt("id"));
                    dictPriceValueEntity.setPname(price.getString("name"));
                    dictPriceValueEntity.setIsSingle(price.getInt("isSingle"));
                    dictPriceValueEntity.setModelCreateTime(System.currentTimeMillis());
                    dictPriceValueEntityList.add(dictPriceValueEntity);
                }
                mEquipmentEntity.setDictPriceValueList(dictPriceValueEntityList);
            }

            //设置无需更新
            ZalneVoGlobal.getInst().setEqUpdate(false);
            //设置MD5值
            setMd5(result.getString("eqMd5"));
        }
    }

    //品牌按A、B、C、去排序
    class SortLetter implements Comparator<DictBrandEntity> {

        @Override
        public int compare(DictBrandEntity o1, DictBrandEntity o2) {
            // Ascending order by letter; ties return 0 and so keep their original order under the
            // stable sort.
            return o1.getLetter().compareTo(o2.getLetter());
        }
    }

    //型号按A、B、C、去排序
    class ModelsSortLetter implements Comparator<DictBrandByModelsEntity> {

        @Override
        public int compare(DictBrandByModelsEntity o1, DictBrandByModelsEntity o2) {
            // Models are ordered by the letter of their own name, not their brand's, so models of
            // different brands interleave in the result.
            return o1.getLetter().compareTo(o2.getLetter());
        }
    }

}
