/*
 * Empty interface that RetrofitManagerImpl turns into a Retrofit proxy through create.
 */
package com.fenrivo.common

import com.sellevia.gcg.annotations.java.DataClassDesc

@DataClassDesc("APIS")
interface CustomApiService {

}
