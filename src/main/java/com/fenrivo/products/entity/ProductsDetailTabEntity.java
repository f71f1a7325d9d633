/*
 * Plain holder pairing a tab key string with a boolean flag; the fields stay null and false until
 * set.
 */
package com.fenrivo.products.entity;

public class ProductsDetailTabEntity {
    private String mTabKey;
    private boolean mTabValue;

    public String getTabKey() {
        return mTabKey;
    }

    public void setTabKey(String mTabKey) {
        this.mTabKey = mTabKey;
    }

    public boolean isTabValue() {
        return mTabValue;
    }

    public void setTabValue(boolean mTabValue) {
        this.mTabValue = mTabValue;
    }
}
