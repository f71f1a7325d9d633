/*
 * Models one tab's name with its selected and unselected image strings, and parses a theme JSON
 * string into a list of these. ThemeStyleEntityUtil.init reads the top-level objects "main",
 * "carsearch", "carsell" and "bbs" in that order, each needing non-empty "selected" and
 * "unselected" values, then a "textColor" object whose two values get a "#" prefix. Results are
 * appended to the public entityList, which persists across init calls, so a second call adds to
 * what the first left unless a failure clears it.
 */
package com.fenrivo.cehomemodel.entity.dynamictheme;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 包含标签页的选中/未选中的图标和名字
 */

public class ThemeStyleEntity {
    public String strName;// tab名称
    public String strImgSelected;// tab 选中Url
    public String strImgUnSelected;// tab 非选中Url

    public ThemeStyleEntity(String name, String imgSelected, String imgUnSelected) {
        strName = name;
        strImgSelected = imgSelected;
        strImgUnSelected = imgUnSelected;
    }

    public String getTabName() {
        return strName;
    }

    public String getImgSelected() {
        return strImgSelected;
    }

    public String getImgUnSelected() {
        return strImgUnSelected;
    }

    /**
     * 主题style的初始化数据
     */
    public static class ThemeStyleEntityUtil {
        /**
         * Output of every init call, in the order main, carsearch, carsell, bbs, textColor; a
         * failure in the middle tabs clears the whole list, including entries from earlier calls.
         */
        public List<ThemeStyleEntity> entityList = new ArrayList<ThemeStyleEntity>();

        public void init(String strJson) {
            if (TextUtils.isEmpty(strJson)) {
                return;
            }

            // Size before this call, so the catch block can count what this call added; with an
            // empty list start is 0, and a failure after main and carsearch gives 2 - 0 = 2, below
            // 4, so the list is cleared.
            int start = entityList.size();
            try {
                JSONObject jsonObjectAll = new JSONObject(strJson);
                // Without a "main" key the method returns before adding anything, leaving
                // entityList as it was.
                if (!jsonObjectAll.has("main")) {
                    return;
                }
                // getJSONObject and getString throw JSONException when a key is absent. Parsing
                // then stops in the catch, which clears the list unless all four tabs were added.
                JSONObject jsonObject1 = jsonObjectAll.getJSONObject("main");
                if (jsonObject1 != null) {
                    String sgSelected = jsonObject1.getString("selected");
                    String sgUnSelected = jsonObject1.getString("unselected");
                    if (!TextUtils.isEmpty(sgSelected) && !TextUtils.isEmpty(sgUnSelected)) {
                        entityList.add(new ThemeStyleEntity("main", sgSelected, sgUnSelected));
                    } else {
                        // An empty main value stops parsing without clearing, since this call has
                        // added nothing yet.
                        return;
                    }
                }
                JSONObject jsonObjectCar = jsonObjectAll.getJSONObject("carsearch");
                if (jsonObjectCar != null) {
                    String sgSelected = jsonObjectCar.getString("selected");
                    String sgUnSelected = jsonObjectCar.getString("unselected");
                    if (!TextUtils.isEmpty(sgSelected) && !TextUtils.isEmpty(sgUnSelected)) {
                        entityList.add(new ThemeStyleEntity("carsearch", sgSelected, sgUnSelected));
                    } else {
                        // An empty value in any of the middle tabs clears the list, so this call
                        // never leaves a partial set of tabs behind.
                        entityList.clear();
                        return;
                    }
                }
                JSONObject jsonObjectSell = jsonObjectAll.getJSONObject("carsell");
                if (jsonObjectSell != null) {
                    String sgSelected = jsonObjectSell.getString("selected");
                    String sgUnSelected = jsonObjectSell.getString("unselected");
                    if (!TextUtils.isEmpty(sgSelected) && !TextUtils.isEmpty(sgUnSelected)) {
                        entityList.add(new ThemeStyleEntity("carsell", sgSelected, sgUnSelected));
                    } else {
                        entityList.clear();
                        return;
                    }
                }
                JSONObject jsonObjectBBS = jsonObjectAll.getJSONObject("bbs");
                if (jsonObjectBBS != null) {
                    String sgSelected = jsonObjectBBS.getString("selected");
                    String sgUnSelected = jsonObjectBBS.getString("unselected");
                    if (!TextUtils.isEmpty(sgSelected) && !TextUtils.isEmpty(sgUnSelected)) {
                        entityList.add(new ThemeStyleEntity("bbs", sgSelected, sgUnSelected));
                    } else {
                        entityList.clear();
                        return;
                    }
                }
                JSONObject jsonObjectTextColor = jsonObjectAll.getJSONObject("textColor");
                if (jsonObjectTextColor != null) {
                    String sgSelected = jsonObjectTextColor.getString("selected");
                    String sgUnSelected = jsonObjectTextColor.getString("unselected");
                    if (!TextUtils.isEmpty(sgSelected) && !TextUtils.isEmpty(sgUnSelected)) {
                        // Only the colour entry gets a leading "#", so "ff0000" is stored as
                        // "#ff0000"; the tab entries keep their strings unchanged.
                        entityList.add(new ThemeStyleEntity("textColor", "#" + sgSelected, "#" + sgUnSelected));
                    } else {
                        // An empty textColor value stops parsing but keeps the four tab entries
                        // already added.
                        return;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                if (entityList.size() - start < 4) {
                    entityList.clear();
                }
            }
        }

    }

}
