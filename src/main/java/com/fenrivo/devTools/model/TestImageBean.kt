/*
 * Holds a mutable thumbnail and uri string pair, passed to DevtoolsImageContract.View.showImage.
 */
package com.fenrivo.devTools.model

data class TestImageBean(var thumbnail: String, var uri: String)
