/*
 * Extension functions on Bitmap compress the image at quality 100 in the given format (PNG by
 * default), then return the bytes, return a Base64 string, write them to a file, or return a
 * scaled copy. Each call uses its own stream, so the functions share no state.
 */
package com.fenrivo.kt

import android.graphics.Bitmap
import android.graphics.Matrix
import android.util.Base64

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

fun Bitmap.toBase64(compressFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG): String {
    val baos = ByteArrayOutputStream()
    this.compress(compressFormat, 100, baos)
    baos.flush()
    baos.close()
    val bytes = baos.toByteArray()
    // Base64.DEFAULT does not set NO_WRAP, so longer output is broken into several lines.
    val encode = Base64.encodeToString(bytes, Base64.DEFAULT)
    baos.flush()
    baos.close()
    return encode
}

/**
 * 改变图片比例
 */
fun Bitmap.resize(w: Number, h: Number): Bitmap {
    val width = this.width
    val height = this.height
    // Each scale factor is target size over current size: a 200x100 bitmap resized to 100x100
    // gives 0.5 and 1.0.
    val scaleWidth = w.toFloat() / width
    val scaleHeight = h.toFloat() / height

    val matrix = Matrix()
    matrix.postScale(scaleWidth, scaleHeight)
    // A bitmap with zero width or height skips createBitmap and is returned unchanged.
    if (width > 0 && height > 0) {
        return Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
    }
    return this
}

/**
 * 保存图片
 */
fun Bitmap.saveFile(path: String, compressFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG) {
    val file = File(path)
    if (!file.exists()) {
        file.createNewFile()
    }
    FileOutputStream(file).use { fos ->
        this.compress(compressFormat, 100, fos)
        fos.flush()
    }
}

/**
 * 图片转byteArray
 */
fun Bitmap.toByteArray(compressFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG): ByteArray {
    val baos = ByteArrayOutputStream()
    this.compress(compressFormat, 100, baos)
    return baos.toByteArray()
}
