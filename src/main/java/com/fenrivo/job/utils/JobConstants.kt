/*
 * Holds constant string keys, reachable through the companion object without an instance, so code
 * that stores a value and code that reads it share one key.
 */
package com.fenrivo.job.utils

class JobConstants {

    companion object {
        const val INTENT_EXTER_AREACODE = "cv_areaCode"
        const val INTENT_EXTER_LABEL_PARAS = "cv_labelPara"
        const val INTENT_EXTER_DEVICE_TYPE = "cv_deviceType"
        const val INTENT_EXTER_DEVICE_YEARS = "cv_deviceYears"
        const val INTENT_EXTER_SALARY_LOWER = "cv_salaryLower"
        const val INTENT_EXTER_SALARY_UPPER = "cv_salaryUpper"
        const val INTENT_EXTER_SALARY_TYPE = "cv_salaryType"
    }
}
