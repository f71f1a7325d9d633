/*
 * Intent extra keys for the chosen county's id and name, which PublishLogicFragment's location
 * picker puts into its result.
 */
package com.fenrivo.zalnevo.publish.constants;

/**
 * 发布设备的 Intent 键。
 */
public class PublicConstants {
    public static final String INTENT_EXTER_COUNTYID = "CountyId";
    public static final String INTENT_EXTER_COUNTYNAME = "CountyName";
}
