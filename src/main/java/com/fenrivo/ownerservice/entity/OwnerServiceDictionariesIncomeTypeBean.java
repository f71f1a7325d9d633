/*
 * The outer class only holds the nested item type, one row of the income work-type dictionary.
 */
package com.fenrivo.ownerservice.entity;

import java.io.Serializable;

/**
 * 车主服务字典：收入的工作类型（k 为编号，v 为名称，select 为是否选中）。
 */
public class OwnerServiceDictionariesIncomeTypeBean {

    /**
     * Serializable, so rows can be put into an Intent or Bundle.
     */
    public static class WORKSTYPEBean implements Serializable {
        private int k;
        private String v;
        /**
         * UI selection state, false until setSelect is called.
         */
        private boolean select;

        public int getK() {
            return k;
        }

        public void setK(int k) {
            this.k = k;
        }

        public String getV() {
            return v;
        }

        public void setV(String v) {
            this.v = v;
        }

        public boolean getSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
