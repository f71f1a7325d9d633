/*
 * Turns one JSON object into a FilterKeyValueTypeByShopEntity. "id", "name" and "isSingle" are
 * copied directly, and each element of the "value" array is parsed by
 * FilterValueEntity.newInstance before the list is packed into one string. A null argument throws
 * IllegalArgumentException, and a missing key or mistyped value throws JSONException from the
 * org.json getters.
 */
package com.fenrivo.quavelia.model.entity.repair;

import com.fenrivo.teibaobeibbs.dao.FilterKeyValueTypeByShopEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FilterKeyValueTypeByShopEntityUtil{

	public static FilterKeyValueTypeByShopEntity newInstance(JSONObject json) throws JSONException{
		if(json==null)throw new IllegalArgumentException();
		FilterKeyValueTypeByShopEntity entity = new FilterKeyValueTypeByShopEntity();
		entity.setFkey(json.getInt("id"));
		entity.setFvalue(json.getString("name"));
		entity.setIsSingle(json.getInt("isSingle"));
		JSONArray valuesJArray = json.getJSONArray("value");
		List<FilterValueEntity> values = new ArrayList<FilterValueEntity>();
		for(int i=0;i<valuesJArray.length();i++){
			FilterValueEntity value1 = FilterValueEntity.newInstance(valuesJArray.getJSONObject(i));
			values.add(value1);
		}
		// The entity keeps the values as text, so they must be read back with
		// FilterValueEntity.unBoxing; an empty array stores "".
		entity.setValueListStr(FilterValueEntity.boxing(values));
		
		// Build time in epoch milliseconds.
		entity.setModelCreateTime(System.currentTimeMillis());
		return entity;
	}

}
