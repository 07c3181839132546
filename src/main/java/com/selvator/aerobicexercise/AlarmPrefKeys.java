package com.selvator.aerobicexercise;

/**
 * Keys of the "video_sp" preferences file, and the name of the bundled video list. The alarm time
 * is one stored key each: HOUR and ALARM_HOUR, MINUTE and ALARM_MINUTE name the same value.
 */
public class AlarmPrefKeys {

    public static final String HOUR = "alarm_hour";

    public static final String MINUTE = "alarm_minute";

    /**
     * Aliases of HOUR and MINUTE, so reads and writes through either name reach the same stored
     * value.
     */
    public static final String ALARM_HOUR = HOUR;

    public static final String ALARM_MINUTE = MINUTE;

    public static final String ALARM_DIALOG_SHOWN = "alarm_dialog_shown";

    public static final String VIDEOS_RESOURCE = "videos.json";
}
