package bbs.cehome;

/**
 * Intent extra keys shared by the forum screens.
 */
public class BbsThreadConstants {
    public static final String DEFAULT_POS = "default_pos";
    public static final String PEOPLE_ID = "people_id";
    public static final String PEOPLE_PAGE = "people_page";
}
