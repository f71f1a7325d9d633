/*
 * Fetches all regions and turns the reply into a list of provinces. Each province carries its
 * cities, packed by CityEntity.boxing, and a creation timestamp. parseReponse hands the JSON to
 * the inner response class, which fills mList and then sorts it by first letter.
 */
package com.fenrivo.products.api;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.entity.CityEntity;
import com.fenrivo.cehomemodel.entity.greendao.ProvinceEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @功能：全部地区数据请求
 */
public class ProductsApiDistrict extends ProductsServiceApi {
    private static final String DEFAULT_URL = "/district/getAllDistrictGB/";
    public ProductsApiDistrict() {
        super(DEFAULT_URL);
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject jsonObject) throws JSONException {
        return new ProductsApiDistrictResponse(jsonObject);
    }


    @Override
    protected int getHttpRequestType() {
        return 2;
    }



    /**
     * A non-static inner class, so each instance holds a reference to the request that created it.
     */
    public class ProductsApiDistrictResponse extends FenrivoBasicResponse {
        public List<ProvinceEntity> mList = new ArrayList<>();

        public ProductsApiDistrictResponse(JSONObject jsonObject) throws JSONException {
            super(jsonObject);
            // org.json getJSONArray and getString throw JSONException when a key is missing, so
            // one incomplete province or city stops parsing of the whole reply.
            JSONArray jsonArray = jsonObject.getJSONArray("items");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                ProvinceEntity entity = new ProvinceEntity();
                entity.setMPid(object.getString("id"));
                entity.setMProvince(object.getString("province"));
                entity.setMCode(object.getString("code"));
                entity.setMParentId(object.getString("parent"));
                entity.setMHot(object.getString("hot"));
                entity.setMFirstLetter(object.getString("firstLetter"));
                JSONArray array = object.getJSONArray("subDistrictGBVo");
                List<CityEntity> list = new ArrayList<>();
                for (int j = 0; j < array.length(); j++) {
                    CityEntity cityEntity = CityEntity.newInstance(array.getJSONObject(j));
                    list.add(cityEntity);
                }
                entity.setMSubDistrictGBVo(CityEntity.boxing(list));
                entity.setMCreateDBTime(System.currentTimeMillis());
                mList.add(entity);
            }
            // Sorting runs after every province is added. The order is lexicographic on the
            // first-letter string, so "B" sorts before "G", and equal letters keep their reply
            // order because Collections.sort is stable.
            Collections.sort(mList, new SortLetter());
        }
    }

    private static class SortLetter implements Comparator<ProvinceEntity> {
        @Override
        public int compare(ProvinceEntity o1, ProvinceEntity o2) {// 升序排列
            return o1.getMFirstLetter().compareTo(o2.getMFirstLetter());
        }
    }

}
