/*
 * Subclass of FileProvider that adds no behaviour; every call goes to the parent.
 */
package com.fenrivo.imlibrary.utils;

import androidx.core.content.FileProvider;

public class MyFileProvider extends FileProvider {

    public MyFileProvider() {
        super();
    }
}
