package com.fenrivo.cehomemodel.entity

/**
 * Function:机型所属经销商实体类
 */
data class ModelDealerEntity(
    val address: String,
    val companyName: String,
    val phone: String
)
