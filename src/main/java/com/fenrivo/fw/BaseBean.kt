package com.fenrivo.fw

/**
 * Marker of the data classes the framework's requests hand back (HttpRequestCallback.success).
 */
interface BaseBean
