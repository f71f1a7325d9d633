/*
 * Converts a list of BbsThreadItemEntity.NormalImgItem to a JSON string for a greenDAO database
 * column and back, creating a new Gson instance on each call.
 */
package com.fenrivo.cehomemodel.entity.greendao;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class NormalImgListConvert implements PropertyConverter<List<BbsThreadItemEntity.NormalImgItem>, String> {
    @Override
    public List<BbsThreadItemEntity.NormalImgItem> convertToEntityProperty(String s) {
        Gson      gson      = new Gson();
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // NormalImgItem objects rather than generic maps.
        List<BbsThreadItemEntity.NormalImgItem> normalImgList =
                gson.fromJson(s, new TypeToken<List<BbsThreadItemEntity.NormalImgItem>>() {
                }.getType());
        return normalImgList;
    }

    @Override
    public String convertToDatabaseValue(List<BbsThreadItemEntity.NormalImgItem> normalImgItem) {
        Gson gson = new Gson();
        return gson.toJson(normalImgItem);
    }
}
