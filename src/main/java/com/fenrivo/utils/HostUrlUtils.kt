/*
 * Keeps one host URL per category in SPUtils and reads candidate hosts from fields annotated with
 * @FenrivoUrl through reflection. Every stored value goes under a key made of a fixed prefix plus
 * the category. The category key's value is the category itself, so the read methods find entries
 * by scanning for the CURRENT_HOST_CATE prefix and then rebuild the other keys. On first use,
 * initHost seeds storage from the code-declared release or debug hosts. loadCurrentHostUrl and
 * loadCurrentHostUrlMap then read back whatever is stored.
 */
package com.fenrivo.utils

import android.annotation.TargetApi
import android.os.Build
import com.fenrivo.BaseApplication
import com.fenrivo.fw.HostUrlBean
import com.fenrivo.fw.annotation.FenrivoUrl
import com.sellevia.datalog.LO
import java.lang.reflect.Field

/**
 * 对代码中的@FenrivoUrl进行处理
 */
class HostUrlUtils {
    /**
     * Key prefixes: a host with cate "api" is stored under "CURRENT_HOST_URL" + "api",
     * "CURRENT_HOST_DESC" + "api", and so on.
     */
    val CURRENT_HOST_URL = "CURRENT_HOST_URL"
    val CURRENT_HOST_DESC = "CURRENT_HOST_DESC"
    val CURRENT_HOST_CATE = "CURRENT_HOST_CATE"
    val CURRENT_HOST_IS_RELEASE = "CURRENT_HOST_IS_RELEASE"
    private val spUtils: SPUtils = BaseApplication.spUtils

    /**
     * 把某个主机地址存储到本地。
     */
    fun saveHostUrl(urlBean: HostUrlBean): Boolean {
        spUtils.put(CURRENT_HOST_URL + urlBean.cate, urlBean.url)
        spUtils.put(CURRENT_HOST_DESC + urlBean.cate, urlBean.desc)
        spUtils.put(CURRENT_HOST_CATE + urlBean.cate, urlBean.cate)
        spUtils.put(CURRENT_HOST_IS_RELEASE + urlBean.cate, urlBean.isRelease, true)
        return true
    }

    fun saveHostUrlList(selectedHostList: List<HostUrlBean>) {
        for (hostUrlBean in selectedHostList) {
            saveHostUrl(hostUrlBean)
        }
    }
    /**
     * 加载当前本地host url
     */
    fun loadCurrentHostUrlMap(declaredFields: Array<Field>, defaultRelease: Boolean = true): Map<String, String> {
        val hostList = mutableMapOf<String, String>()
        val now = spUtils.getAll()
        //保存下来的host信息key
        val hostKeyList = now.filter {
            // Only category keys pass this filter, and their value is the bare category, which the
            // next lines use to rebuild the URL key.
            it.key.startsWith(CURRENT_HOST_CATE)
        }.map {
            val cate = spUtils.getString(CURRENT_HOST_CATE + it.value, "")
            val url = spUtils.getString(CURRENT_HOST_URL + it.value, "")
            hostList.put(cate, url)
        }
        // If nothing is stored, the hosts declared in code are used. Release hosts are returned
        // without being saved, while each debug host is also written to storage.
        if (hostList.isEmpty()) {
            if (defaultRelease){
                loadReleaseHostUrl(declaredFields).map {
                    hostList.put(it.cate, it.url)
                }
            }else{
                loadDebugHostUrl(declaredFields).map {
                    hostList.put(it.cate, it.url)
                    saveHostUrl(it)
                }
            }
        }
        return hostList
    }

    /**
     * 加载当前本地host url
     */
    fun loadCurrentHostUrl(): List<HostUrlBean> {
        val hostList = mutableListOf<HostUrlBean>()
        val now = spUtils.getAll()
        //保存下来的host信息key
        val hostKeyList = now.filter {
            it.key.startsWith(CURRENT_HOST_CATE)
        }.map {
            val url = spUtils.getString(CURRENT_HOST_URL + it.value, "")
            val cate = spUtils.getString(CURRENT_HOST_CATE + it.value, "")
            val desc = spUtils.getString(CURRENT_HOST_DESC + it.value, "")
            val isRelease = spUtils.getBoolean(CURRENT_HOST_IS_RELEASE + it.value)
            // Positional arguments: the last two flags set isCode and isCheck to true for every
            // stored entry.
            HostUrlBean(url, cate, desc,isRelease,true,true).run {
                hostList.add(this)
            }
        }

        return hostList
    }

    /**
     * init HostUrl
     */
     fun initHost(declaredFields: Array<Field>, defaultRelease: Boolean = true):Boolean{
        var isHaveHost = true
        val currentHostUrl = loadCurrentHostUrl()

        // This returns false only when nothing is stored and no declared host matches the
        // requested release or debug kind. Hosts already stored are saved again unchanged.
        if (currentHostUrl.isEmpty()) {
            val hostUrlResultModels  =  if (defaultRelease){
                 loadReleaseHostUrl(declaredFields)
            }else{
                loadDebugHostUrl(declaredFields)
            }
            if (hostUrlResultModels.isNotEmpty()) {
                saveHostUrlList(hostUrlResultModels)
            } else {
                isHaveHost = false
            }
        } else {
            //把当前的地址存储起本地
            saveHostUrlList(currentHostUrl)
        }
        return isHaveHost
    }
    private fun loadDebugHostUrl(url_field: Array<Field>): List<HostUrlBean> {
        val hostUrlResultMaps = mutableListOf<HostUrlBean>()
              loadCodeHostUrl(url_field).filter {
                  // A debug host needs a non-blank URL and isRelease false. The release filter
                  // below differs only in requiring isRelease true.
                  val isDebugHost = it.url.isNotBlank() && !it.isRelease
                  isDebugHost
               }.map {
                  hostUrlResultMaps.add(it)
              }
        return hostUrlResultMaps
    }
    private fun loadReleaseHostUrl(url_field: Array<Field>): List<HostUrlBean> {
        val hostUrlResultMaps = mutableListOf<HostUrlBean>()
             loadCodeHostUrl(url_field).filter {
                 val isReleaseHost = it.url.isNotBlank()&& it.isRelease
                 isReleaseHost
              }.map {
                 hostUrlResultMaps.add(it)
              }
        return hostUrlResultMaps
    }
    /**
     * load code host url
     */
    @TargetApi(Build.VERSION_CODES.N)
    fun loadCodeHostUrl(declaredFields: Array<Field>): List<HostUrlBean> {
        val hostList = mutableListOf<HostUrlBean>()
        declaredFields.forEach {
            val annotation = it.getAnnotation(FenrivoUrl::class.java)
            val clazz = it.declaringClass

            if (annotation != null) {
                LO.i("cate = " + annotation.cate)
                LO.i("desc = " + annotation.desc)
                LO.i("isRelease = " + annotation.isRelease)
                it.isAccessible = true
                // Field.get with the declaring class as receiver reads a static field's value.
                // isFit marks the field whose URL equals the one currently stored for its
                // category.
                val isFit = it[it.declaringClass] == spUtils.getString(CURRENT_HOST_URL + annotation.cate)
                LO.i("url = " + it[it.declaringClass] + "    " + spUtils.getString(CURRENT_HOST_URL + annotation.cate) + "isCheck =  " + isFit)
                // The cast requires annotated fields to hold a String, otherwise a
                // ClassCastException ends the whole load.
                hostList.add(HostUrlBean(url = it[it.declaringClass] as String, cate = annotation.cate, desc = annotation.desc, isRelease = annotation.isRelease, isCode = true, isCheck = isFit))
            }
        }
        return hostList
    }
}
