/*
 * Serializable holder for income, expenditure, gross profit and hours as strings.
 */
package com.fenrivo.ownerservice.model

import java.io.Serializable

data class StatisticsBean(
    var income: String/*进收*/,
    var expenditure: String/*支出*/,
    var grossProfit: String,
    var hours: String
) :Serializable
