/*
 * Turns string-array resources into dialog menu items and back again. For each menu, the item list
 * and the name lookup read the same array, so a code chosen from the list maps back to the same
 * name. The per-menu getters are thin pairs, and all the work is done in getData and getName.
 */
package com.fenrivo.zalnevo.league.constants;

import android.content.Context;

import com.fenrivo.zalnevo.searchlist.R;
import com.fenrivo.zalnevo.widget.DialogMenuItem;

import java.util.ArrayList;

/**
 * 添加设备页底部菜单的选项：每项的代码（从 1 起，0 表示未选）即提交给服务器的值，名称来自资源数组。
 */
public class LeagueAddMenuDataTempate {

    public static ArrayList<DialogMenuItem> getIsNotData(Context context) {
        return getData(context, R.array.league_menu_is_not);
    }

    public static ArrayList<DialogMenuItem> getOperatingType(Context context) {
        return getData(context, R.array.league_menu_operating_type);
    }

    public static ArrayList<DialogMenuItem> getBodyPaint(Context context) {
        return getData(context, R.array.league_menu_body_paint);
    }

    public static ArrayList<DialogMenuItem> getDebts(Context context) {
        return getData(context, R.array.league_menu_debts);
    }

    public static ArrayList<DialogMenuItem> getOutAddress(Context context) {
        return getData(context, R.array.league_menu_out_address);
    }

    public static String getIsNotName(Context context, int code) {
        return getName(context, R.array.league_menu_is_not, code);
    }

    public static String getOperatingTypeName(Context context, int code) {
        return getName(context, R.array.league_menu_operating_type, code);
    }

    public static String getBodyPaintName(Context context, int code) {
        return getName(context, R.array.league_menu_body_paint, code);
    }

    public static String getDebtsName(Context context, int code) {
        return getName(context, R.array.league_menu_debts, code);
    }

    public static String getOutAddressName(Context context, int code) {
        return getName(context, R.array.league_menu_out_address, code);
    }

    private static ArrayList<DialogMenuItem> getData(Context context, int arrayId) {
        ArrayList<DialogMenuItem> items = new ArrayList<>();
        // The array is read from resources on each call, so the names follow the resources of the
        // context's current configuration.
        String[] names = context.getResources().getStringArray(arrayId);
        // Codes are one-based positions, so an array of three names gives codes 1, 2 and 3 and
        // leaves 0 free to mean no choice.
        for (int i = 0; i < names.length; i++) {
            items.add(new DialogMenuItem(names[i], i + 1));
        }
        return items;
    }

    /**
     * The name of a code, or empty for 0 or an unknown code.
     */
    private static String getName(Context context, int arrayId, int code) {
        String[] names = context.getResources().getStringArray(arrayId);
        // For example, code 2 returns names[1]. The bounds check also keeps negative codes and
        // codes past the end from raising an index exception.
        return code >= 1 && code <= names.length ? names[code - 1] : "";
    }
}
