/*
 * Reorders a section-label array so that 定 and an optional extra label come first, with no other
 * copies of either.
 */
package com.fenrivo.products.util;

import android.text.TextUtils;

public class StringUtil {
    /**
     * 在列表首部依次放入"定"和当前城市，并去掉列表中重复的这两项
     */
    public static String[] getSectionLetterByAddAll(String[] sections, String addElem) {
        if(sections == null) return null;
        StringBuffer sb = new StringBuffer();
        sb.append("定");
        if(!TextUtils.isEmpty(addElem)){
            sb.append("," + addElem);
        }
        for(String tem : sections){
            if(!tem.equals(addElem) && !tem.equals("定")){
                sb.append(",");
                sb.append(tem);
            }
        }
        // Example: [A, 定, B] with C gives [定, C, A, B].
        return sb.toString().split(",");
    }

}
