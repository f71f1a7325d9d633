/*
 * Writes raw bytes to a file path, or decodes them into a Bitmap. Decoding returns null when
 * BitmapFactory cannot read the data.
 */
package com.fenrivo.kt

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import java.io.File
import java.io.FileOutputStream

/**
 * 保存图片
 */
fun ByteArray.saveFile(path: String) {
    val file = File(path)
    if (!file.exists()) {
        file.createNewFile()
    }
    val fos = FileOutputStream(file)
    fos.use {
        fos.write(this)
        fos.flush()
    }
}

/**
 * ByteArray转成Bitmap
 */
fun ByteArray.toBitmap(opts: BitmapFactory.Options? = null): Bitmap? {
    return BitmapFactory.decodeByteArray(this, 0, this.size, opts)
}
