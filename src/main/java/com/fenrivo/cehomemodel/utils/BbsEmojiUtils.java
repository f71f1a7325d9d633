/*
 * Maps forum emoji codes of the form "{:tiejiaN:}" to bundled image resource ids, filled once in a
 * static initializer when the class is first used. The map is a LinkedHashMap, so iterating it
 * returns the codes in the order they were inserted, which here is ascending by N. getEmojiMap
 * hands out that single shared instance, and getImageByName looks up one code. The numbering has
 * gaps, so only the codes listed are recognized.
 */
package com.fenrivo.cehomemodel.utils;

import com.fenrivo.cehomemodel.R;

import java.util.LinkedHashMap;

public class BbsEmojiUtils {
    /**
     * Public, static and mutable: callers can modify it directly, and because getEmojiMap returns
     * this same instance, every change is visible everywhere.
     */
    public static LinkedHashMap<String, Integer> emojiMap;
    static {
        // The 84 put calls below run in ascending order with no repeated key, so iteration order
        // matches this listing exactly.
        emojiMap=new LinkedHashMap<>();
        emojiMap.put("{:tiejia1:}", R.mipmap.tiejia1);
        emojiMap.put("{:tiejia2:}", R.mipmap.tiejia2);
        emojiMap.put("{:tiejia3:}", R.mipmap.tiejia3);
        emojiMap.put("{:tiejia4:}", R.mipmap.tiejia4);
        emojiMap.put("{:tiejia5:}", R.mipmap.tiejia5);
        emojiMap.put("{:tiejia6:}", R.mipmap.tiejia6);
        emojiMap.put("{:tiejia7:}", R.mipmap.tiejia7);
        emojiMap.put("{:tiejia8:}", R.mipmap.tiejia8);
        emojiMap.put("{:tiejia9:}", R.mipmap.tiejia9);
        emojiMap.put("{:tiejia10:}", R.mipmap.tiejia10);
        emojiMap.put("{:tiejia11:}", R.mipmap.tiejia11);
        emojiMap.put("{:tiejia12:}", R.mipmap.tiejia12);
        emojiMap.put("{:tiejia13:}", R.mipmap.tiejia13);
        emojiMap.put("{:tiejia14:}", R.mipmap.tiejia14);
        // The sequence skips numbers here and below, for example 15, 18 and 19, so a code such as
        // "{:tiejia15:}" has no entry.
        emojiMap.put("{:tiejia16:}", R.mipmap.tiejia16);
        emojiMap.put("{:tiejia17:}", R.mipmap.tiejia17);
        emojiMap.put("{:tiejia20:}", R.mipmap.tiejia20);
        emojiMap.put("{:tiejia21:}", R.mipmap.tiejia21);
        emojiMap.put("{:tiejia22:}", R.mipmap.tiejia22);
        emojiMap.put("{:tiejia23:}", R.mipmap.tiejia23);
        emojiMap.put("{:tiejia26:}", R.mipmap.tiejia26);
        emojiMap.put("{:tiejia27:}", R.mipmap.tiejia27);
        emojiMap.put("{:tiejia28:}", R.mipmap.tiejia28);
        emojiMap.put("{:tiejia29:}", R.mipmap.tiejia29);
        emojiMap.put("{:tiejia30:}", R.mipmap.tiejia30);
        emojiMap.put("{:tiejia31:}", R.mipmap.tiejia31);
        emojiMap.put("{:tiejia32:}", R.mipmap.tiejia32);
        emojiMap.put("{:tiejia33:}", R.mipmap.tiejia33);
        emojiMap.put("{:tiejia34:}", R.mipmap.tiejia34);
        emojiMap.put("{:tiejia35:}", R.mipmap.tiejia35);
        emojiMap.put("{:tiejia36:}", R.mipmap.tiejia36);
        emojiMap.put("{:tiejia37:}", R.mipmap.tiejia37);
        emojiMap.put("{:tiejia38:}", R.mipmap.tiejia38);
        emojiMap.put("{:tiejia40:}", R.mipmap.tiejia40);
        emojiMap.put("{:tiejia41:}", R.mipmap.tiejia41);
        emojiMap.put("{:tiejia42:}", R.mipmap.tiejia42);
        emojiMap.put("{:tiejia43:}", R.mipmap.tiejia43);
        emojiMap.put("{:tiejia44:}", R.mipmap.tiejia44);
        emojiMap.put("{:tiejia46:}", R.mipmap.tiejia46);
        emojiMap.put("{:tiejia47:}", R.mipmap.tiejia47);
        emojiMap.put("{:tiejia48:}", R.mipmap.tiejia48);
        emojiMap.put("{:tiejia49:}", R.mipmap.tiejia49);
        emojiMap.put("{:tiejia50:}", R.mipmap.tiejia50);
        emojiMap.put("{:tiejia51:}", R.mipmap.tiejia51);
        emojiMap.put("{:tiejia52:}", R.mipmap.tiejia52);
        emojiMap.put("{:tiejia53:}", R.mipmap.tiejia53);
        emojiMap.put("{:tiejia54:}", R.mipmap.tiejia54);
        emojiMap.put("{:tiejia55:}", R.mipmap.tiejia55);
        emojiMap.put("{:tiejia56:}", R.mipmap.tiejia56);
        emojiMap.put("{:tiejia57:}", R.mipmap.tiejia57);
        emojiMap.put("{:tiejia58:}", R.mipmap.tiejia58);
        emojiMap.put("{:tiejia59:}", R.mipmap.tiejia59);
        emojiMap.put("{:tiejia60:}", R.mipmap.tiejia60);
        emojiMap.put("{:tiejia61:}", R.mipmap.tiejia61);
        emojiMap.put("{:tiejia62:}", R.mipmap.tiejia62);
        emojiMap.put("{:tiejia64:}", R.mipmap.tiejia64);
        emojiMap.put("{:tiejia65:}", R.mipmap.tiejia65);
        emojiMap.put("{:tiejia66:}", R.mipmap.tiejia66);
        emojiMap.put("{:tiejia67:}", R.mipmap.tiejia67);
        emojiMap.put("{:tiejia68:}", R.mipmap.tiejia68);
        emojiMap.put("{:tiejia69:}", R.mipmap.tiejia69);
        emojiMap.put("{:tiejia72:}", R.mipmap.tiejia72);
        emojiMap.put("{:tiejia74:}", R.mipmap.tiejia74);
        emojiMap.put("{:tiejia75:}", R.mipmap.tiejia75);
        emojiMap.put("{:tiejia76:}", R.mipmap.tiejia76);
        emojiMap.put("{:tiejia77:}", R.mipmap.tiejia77);
        emojiMap.put("{:tiejia78:}", R.mipmap.tiejia78);
        emojiMap.put("{:tiejia79:}", R.mipmap.tiejia79);
        emojiMap.put("{:tiejia80:}", R.mipmap.tiejia80);
        emojiMap.put("{:tiejia81:}", R.mipmap.tiejia81);
        emojiMap.put("{:tiejia84:}", R.mipmap.tiejia84);
        emojiMap.put("{:tiejia85:}", R.mipmap.tiejia85);
        emojiMap.put("{:tiejia87:}", R.mipmap.tiejia87);
        emojiMap.put("{:tiejia88:}", R.mipmap.tiejia88);
        emojiMap.put("{:tiejia92:}", R.mipmap.tiejia92);
        emojiMap.put("{:tiejia94:}", R.mipmap.tiejia94);
        emojiMap.put("{:tiejia96:}", R.mipmap.tiejia96);
        emojiMap.put("{:tiejia97:}", R.mipmap.tiejia97);
        emojiMap.put("{:tiejia100:}", R.mipmap.tiejia100);
        emojiMap.put("{:tiejia101:}", R.mipmap.tiejia101);
        emojiMap.put("{:tiejia102:}", R.mipmap.tiejia102);
        emojiMap.put("{:tiejia103:}", R.mipmap.tiejia103);
        emojiMap.put("{:tiejia104:}", R.mipmap.tiejia104);
        emojiMap.put("{:tiejia106:}", R.mipmap.tiejia106);

    }

    /**
     * Returns the shared map itself, not a copy. Insertion order makes it suitable for laying out
     * an emoji picker in a stable order.
     */
    public static LinkedHashMap<String, Integer> getEmojiMap() {
        return emojiMap;
    }


    /**
     * The name must be a full key including braces and colons, such as "{:tiejia1:}". An unknown
     * name makes get return null, and unboxing that to int throws NullPointerException, so callers
     * should check containsKey first.
     */
    public static int getImageByName(String emojiName){
        return emojiMap.get(emojiName);
    }
}
