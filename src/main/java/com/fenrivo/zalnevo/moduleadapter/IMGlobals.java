/*
 * Eagerly created singleton whose only state is the IM user; getIMUser returns null until
 * setIMUser is called, and the value lives only in memory.
 */
package com.fenrivo.zalnevo.moduleadapter;

import com.fenrivo.zalnevo.im.entity.ImUserEntity;

/**
 * 当前登录用户的融云身份（获取 token 后保存），进程内有效。
 */
public class IMGlobals {

    private static final IMGlobals INST = new IMGlobals();

    private ImUserEntity mIMUser;

    public static IMGlobals getInst() {
        return INST;
    }

    public ImUserEntity getIMUser() {
        return mIMUser;
    }

    public void setIMUser(ImUserEntity imUser) {
        mIMUser = imUser;
    }
}
