/*
 * Carries a list of PhotoInfo as one Serializable object. The list stays null until setList is
 * called.
 */
package com.fenrivo.quavelia.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 在页面间传递的一组照片。
 */
public class PhotoSerializable implements Serializable {
    private List<PhotoInfo> list;

    public List<PhotoInfo> getList() {
        return list;
    }

    public void setList(List<PhotoInfo> list) {
        this.list = list;
    }
}
