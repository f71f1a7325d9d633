/*
 * Holds base URLs for the forum, a service and a market API, each as a release and test pair, plus
 * a public RELEASE_SERVER flag. The URL setters are private, so only this object can change them.
 * The SOLAR pair is annotated with a category and a release flag.
 */
package com.fenrivo

import com.fenrivo.fw.annotation.FenrivoUrl

object URLConstants {
    var HOST = "https://forum.example"
        private set

    var TEST_HOST = "http://forum-test.example"
        private set

    @FenrivoUrl(cate = "SOLAR", desc = "正式", isRelease = true)
    var SOLAR_HOST = "https://service.example/"
        private set

    @FenrivoUrl(cate = "SOLAR", desc = "测试", isRelease = false)
    var SOLAR_HOST_TEST = "http://service-test.example/"
        private set


    const val AES_KEY: String = "YOUR_AES_KEY_16B"


    @JvmField
    var RELEASE_SERVER = true

    var SERVER_URL_RELEASE = "https://market.example/api"
        private set

    var SERVER_URL_TEST = "http://market-test.example/api"
        private set

    init {


        // The init block runs after the property initializers on first access and assigns the same
        // values they declared.
        RELEASE_SERVER = true
        HOST = "https://forum.example"
        TEST_HOST = "http://forum-test.example"

        SOLAR_HOST = "https://service.example/"
        SOLAR_HOST_TEST = "http://service-test.example/"


        SERVER_URL_TEST = "http://market-test.example/api"
        SERVER_URL_RELEASE = "https://market.example/api"
    }
}
