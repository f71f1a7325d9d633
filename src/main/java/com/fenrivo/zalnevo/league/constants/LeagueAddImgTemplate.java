/*
 * Builds the starting image slots for the add-equipment form from a table of fixed positions and
 * titles, plus an add slot for other images. It also maps a position back to its title.
 */
package com.fenrivo.zalnevo.league.constants;

import com.fenrivo.zalnevo.league.entity.LeagueAddImgEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加设备的图片模板：固定位置的图片（加盟商一张正面照，车商再加一张铭牌照），其后是"其它"图片的添加位（位置 49）。
 */
public class LeagueAddImgTemplate {

    public static final String OTHER_IMN_NAME = "其它";
    private static final String OTHER_POSITION = "49";
    /**
     * Each row is {position, title}, and the row order decides which slots a user type gets.
     */
    private static final String[][] FIXED_IMAGES = {{"1", "设备正面"}, {"2", "设备铭牌"}};

    public static List<LeagueAddImgEntity> getDefaultTemplateData(int userType, String category) {
        return getDefaultTemplateData(userType, category, true);
    }

    /**
     * The fixed slots of the user type (one for type 1, two for type 2), followed by the add slot
     * for other images when withOther is set.
     */
    public static List<LeagueAddImgEntity> getDefaultTemplateData(int userType, String category, boolean withOther) {
        List<LeagueAddImgEntity> list = new ArrayList<>();
        // User type 2 gets both rows and any other type only the first. For example, type 2 with
        // withOther gives positions 1, 2 and 49.
        for (int i = 0; i < (userType == 2 ? 2 : 1); i++) {
            list.add(new LeagueAddImgEntity(FIXED_IMAGES[i][0], FIXED_IMAGES[i][1]));
        }
        if (withOther) {
            list.add(getOtherImg());
        }
        return list;
    }

    /**
     * Returns a new entity on each call, so slots added to different lists are independent.
     */
    public static LeagueAddImgEntity getOtherImg() {
        return new LeagueAddImgEntity(OTHER_POSITION, OTHER_IMN_NAME);
    }

    /**
     * Looks the position up in the fixed rows. Position 49, any other value and null all map to
     * the other-image title.
     */
    public static String getImgPostitionName(String position) {
        for (String[] image : FIXED_IMAGES) {
            if (image[0].equals(position)) {
                return image[1];
            }
        }
        return OTHER_IMN_NAME;
    }
}
