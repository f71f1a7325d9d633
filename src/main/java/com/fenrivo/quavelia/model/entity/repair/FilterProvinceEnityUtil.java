/*
 * Turns one province JSON object into a FilterProvinceEntity. "id" and "name" are copied, a letter
 * is derived from the name, and each element of the "citys" array is parsed by
 * CityEntity.getEntity. The city list is then packed into a single string with CityEntity.boxing.
 * Null input throws IllegalArgumentException, and a missing key or mistyped value throws
 * JSONException.
 */
package com.fenrivo.quavelia.model.entity.repair;

import com.fenrivo.quavelia.model.entity.CityEntity;
import com.fenrivo.zalnevo.searchlist.utils.CharacterParser;
import com.fenrivo.teibaobeibbs.dao.FilterProvinceEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FilterProvinceEnityUtil {
	
	public static FilterProvinceEntity newInstance(JSONObject json) throws JSONException{
		if(json==null)throw new IllegalArgumentException();
		FilterProvinceEntity entity = new FilterProvinceEntity();
		entity.setPid(json.getInt("id"));
		entity.setPname(json.getString("name"));
		// Reads the name back from the entity, so this must come after setPname.
		entity.setLetter(CharacterParser.getInstance().getLetter(entity.getPname()));
		JSONArray valuesJArray = json.getJSONArray("citys");
		List<CityEntity> values = new ArrayList<CityEntity>();
		for(int i=0;i<valuesJArray.length();i++){
			CityEntity value1 = CityEntity.getEntity(valuesJArray.getJSONObject(i));
			values.add(value1);
		}
		entity.setCityListStr(CityEntity.boxing(values));
		// Build time in epoch milliseconds.
		entity.setModelCreateTime(System.currentTimeMillis());
		return entity;
	}

}
