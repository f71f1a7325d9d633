/*
 * Lets greenDAO store a Ranking property as a JSON text column, turning it into a string with Gson
 * on write and back into a Ranking on read.
 */
package com.fenrivo.cehomemodel.entity.greendao;

import com.google.gson.Gson;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * 用于将自定义复杂类型类 转换成数据库能存储的数据类型 这儿我们转化为String类型
 */
public class RankConvert implements PropertyConverter<Ranking, String> {

    /**
     * 数据库string类型 转换成实体类型
     */
    @Override
    public Ranking convertToEntityProperty(String databaseValue) {
        // A new Gson instance is built on every call.
        return new Gson().fromJson(databaseValue, Ranking.class);
    }

    /**
     * 实体类型 转换成数据库string类型
     */
    @Override
    public String convertToDatabaseValue(Ranking entityProperty) {
        return new Gson().toJson(entityProperty);
    }

}
