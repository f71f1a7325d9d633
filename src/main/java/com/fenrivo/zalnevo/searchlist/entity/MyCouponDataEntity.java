/*
 * Holds one coupon's data as public serializable fields, read through getters; only the rules text
 * is rewritten on read, and expiry is derived from the status code.
 */
package com.fenrivo.zalnevo.searchlist.entity;

import java.io.Serializable;

public class MyCouponDataEntity implements Serializable{
    public int discountAmount;
    public String jumpUrl;
    public String name;
    public String remark;
    public int status;
    public String url;
    public String useEndTimeStr;
    public String useStartTimeStr;

    public boolean isExpired(){
        // Only status 2 counts as expired; every other value, including 0, returns false.
        if(status==2)
            return true;

        return false;
    }

    /**
     * 优惠券标题
     *
     * @return
     */
    public String getName() {
        return name;
    }

    /**
     * 优惠券生效日期
     *
     * @return
     */

    public String getValidateFromTime() {
        return useStartTimeStr;
    }

    /**
     * 优惠券失效日期
     *
     * @return
     */
    public String getValidateEndTime() {
        return useEndTimeStr;
    }

    /**
     * 优惠券图片
     *
     * @return
     */
    public String getUrl() {

        return url;
    }

    /**
     * 优惠券使用规则
     *
     * @return
     */
    public String getRules() {
        // Rewrites the stored remark in place, so later reads see "a<br/>b" as "a\nb"; null is
        // returned unchanged.
        if(remark!=null&&remark.contains("<br/>")){
            remark=remark.replaceAll("<br/>", "\n");
        }
        return  remark;
    }

    /**
     * 优惠券跳转
     *
     * @return
     */
    public String getTarget() {
        return jumpUrl;

    }

}
