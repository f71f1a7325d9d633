/*
 * Immutable holder for the app version code and the greenDAO session, both set once in the
 * constructor. The request header base reads the version code from here for its version header.
 */
package com.fenrivo.cehomemodel.constants;

import fenrivo.green.dao.DaoSession;

public class BbsConfig {
    private final String mAppVersionCode;
    private final DaoSession mDaoSessoin;


    public BbsConfig(String appVersionCode, DaoSession daoSession) {
        this.mAppVersionCode = appVersionCode;
        this.mDaoSessoin = daoSession;
    }

    public String getAppVersionCode() {
        return mAppVersionCode;
    }


    public DaoSession getDaoSessoin() {
        return mDaoSessoin;
    }
}
