/*
 * Contract that turns an older JSON user record into a UserEntity.
 */
package com.fenrivo.cehomemodel.entity;

/**
 * 旧的UserEntity类转换为新的UserEntity类的接口
 */

public interface IOldUserEntity {

    UserEntity oldToNewEntity(String orderEntityJson);

}
