/*
 * Holds the helpers the Robolectric tests share. It starts MainActivity with AsyncTask work run
 * inline and reads videos.json straight from the class path as the expected data. It also reaches
 * the shadowed alarm manager and the started intents, and checks that a scheduled alarm is a daily
 * wakeup at a given time within the next day.
 */
package com.selvator.aerobicexercise;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.selvator.aerobicexercise.ui.activities.MainActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.InputStream;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

/** What the tests share: the home screen started as the launcher does, the bundled list, the alarms. */
final class AppTestSupport {

    private AppTestSupport() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the home screen with its loader delivering at once. */
    static MainActivity startHome() {
        // Set before setup, because loading begins while the activity is created; idling the
        // looper afterwards delivers the results posted back.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return home;
    }

    /** The entries of the bundled list by title, each entry's snippet with its video id. */
    static Map<String, JSONObject> bundledEntries() throws Exception {
        InputStream in = AppTestSupport.class.getClassLoader().getResourceAsStream("videos.json");
        // The \A delimiter makes next() return the whole stream as one token.
        JSONArray items = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).getJSONArray("items");
        Map<String, JSONObject> byTitle = new HashMap<>();
        for (int i = 0; i < items.length(); i++) {
            JSONObject snippet = items.getJSONObject(i).getJSONObject("snippet");
            // Copies the id object's videoId into the snippet, so one map value holds every field
            // the tests compare; a repeated title keeps only the last entry.
            snippet.put("videoId", items.getJSONObject(i).getJSONObject("id").getString("videoId"));
            byTitle.put(snippet.getString("title"), snippet);
        }
        return byTitle;
    }

    static Intent nextStartedActivity() {
        return shadowOf(app()).getNextStartedActivity();
    }

    static ShadowAlarmManager alarms(Context context) {
        return shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
    }

    /** The alarm repeats daily from the next hour:minute to come. */
    static void assertDailyAt(ShadowAlarmManager.ScheduledAlarm alarm, int hour, int minute) {
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        Calendar trigger = Calendar.getInstance();
        trigger.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(hour, trigger.get(Calendar.HOUR_OF_DAY));
        assertEquals(minute, trigger.get(Calendar.MINUTE));
        // The trigger must be later than now and at most a day ahead; for example, at 07:00 an
        // alarm for 06:00 must fall tomorrow, not this morning.
        long now = System.currentTimeMillis();
        assertTrue("not yet passed", alarm.getTriggerAtMs() > now);
        assertTrue("within a day", alarm.getTriggerAtMs() <= now + AlarmManager.INTERVAL_DAY);
    }
}
