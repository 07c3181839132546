// Stand-in for the support library's activity options (shrunk name d), over ActivityOptions.
package android.support.v4.app;

import android.app.Activity;
import android.app.ActivityOptions;
import android.os.Bundle;

public class d {

    private final ActivityOptions options;

    private d(ActivityOptions options) {
        this.options = options;
    }

    /** Scene-transition options for starting an activity from this one. */
    public static d a(Activity activity) {
        return new d(ActivityOptions.makeSceneTransitionAnimation(activity));
    }

    public Bundle a() {
        return options.toBundle();
    }
}
