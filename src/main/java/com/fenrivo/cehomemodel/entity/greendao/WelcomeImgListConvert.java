/*
 * Lets greenDAO keep a whole list of NormalImgItem in one column, written as a JSON array string
 * and parsed back into a list with Gson.
 */
package com.fenrivo.cehomemodel.entity.greendao;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class WelcomeImgListConvert implements PropertyConverter<List<BbsWelcomeItemEntity.NormalImgItem>, String> {

    @Override
    public List<BbsWelcomeItemEntity.NormalImgItem> convertToEntityProperty(String databaseValue) {
        // The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson
        // builds NormalImgItem objects instead of plain maps.
        Type listType = new TypeToken< List<BbsWelcomeItemEntity.NormalImgItem> >(){}.getType();
        return new Gson().fromJson(databaseValue, listType);
    }

    @Override
    public String convertToDatabaseValue(List<BbsWelcomeItemEntity.NormalImgItem> normalImg) {
        return new Gson().toJson(normalImg);
    }

}
