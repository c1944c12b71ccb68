package com.brabetec.cigarette.screen.lock.free.constants;

/**
 * The type Constant class
 */
public class Constants {
    /**
     * The constant BACK_PATH
     */
    public static final String BACK_PATH = "bckp";
    /**
     * The constant BG_FLAG
     */
    public static final String BG_FLAG = "bckpi";
    /**
     * The constant PATH
     */
    public static final String PATH = "bck";
    /**
     * The constant LOCK_STATUS
     */
    public static final String LOCK_STATUS = "loock";
    /**
     * The constant SOUND_STATUS
     */
    public static final String SOUND_STATUS = "snd";
    /**
     * The constant PREF_NAME_CHECK_RATE
     */

    public static final String PREF_NAME_CHECK_RATE = "photoooo";

    /**
     * The constant SCREEN_BG_FLAG
     */
    public static final String SCREEN_BG_FLAG = "bckps";
    /**
     * The constant position_bg
     */
    public static final String position_bg = "bckpsss";

    /**
     * The constant SETTING_PREFERENCE
     */
    public static String SETTING_PREFERENCE = "settingPreference";

    /**
     * The constant SETTING_LOCKSCREEN_THEME
     */
    public static String SETTING_LOCKSCREEN_THEME = "LOCKSCREEN_Theme";

    /**
     * The constant PREF_NAME_COLOR
     */
    public static final String PREF_NAME_COLOR = "xyz";

    /**
     * The constant PREF_NAME_TIME
     */
    public static final String PREF_NAME_TIME = "ABC";

    /**
     * The constant PREF_NAME_DATE
     */
    public static final String PREF_NAME_DATE = "dates";

    /**
     * The constant PREF_NAME_CHECK_LOCK
     */
    public static final String PREF_NAME_CHECK_LOCK = "lock";

    /**
     * The constant PREF_NAME_CHECK_SOUND on off
     */
    public static final String PREF_NAME_CHECK_SOUND = "sound";

    /**
     * The constant PREF_NAME_CHECK_PHOTO yes or no
     */

    public static final String PREF_NAME_CHECK_PHOTO = "photo";

    /**
     * The constant PREF_TOGGLE_BTN yes or no
     */
    public static final String PREF_TOGGLE_BTN = "togle";

    /**
     * Key for the gallery image int; its value is handled only as an int index, and 0 is returned
     * when nothing was saved.
     */
    public static final String PREF_GALLERY_IMAGE = "image";

    /**
     * The constant PREF_IMAGE_PATH
     */

    public static final String PREF_IMAGE_PATH = "filepath";

    /**
     * The constant PREF_PERSON_PHOTO
     */
    public static final String PREF_PERSON_PHOTO = "personphoto";

    /**
     * The constant PREF_PERSON_NAME
     */

    public static final String PREF_PERSON_NAME = "personname";

    /**
     * The constant PREF_BATTERY
     */
    public static final String PREF_BATTERY = "bt";

    /**
     * Key for the background int; unlike the other int keys, a missing value reads back as 6
     * rather than 0.
     */
    public static final String PREF_BG = "bgg";

    /**
     * The constant PREF_FRAME
     */
    public static final String PREF_FRAME = "frame";

    /**
     * The constant SETTING_LOCKSCREEN_SERVICE_STATUS
     */
    public static String SETTING_LOCKSCREEN_SERVICE_STATUS = "LOCKSCREEN_SERVICE_STATUS";


    /**
     * Preview flag
     */
    public static boolean isPreview = false;
}
