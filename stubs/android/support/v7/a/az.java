// Stand-in for the support library's notification builder (shrunk name az), over Notification.Builder.
package android.support.v7.a;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public class az extends Notification.Builder {

    public az(Context context) {
        super(context);
    }

    public az a(CharSequence title) {
        setContentTitle(title);
        return this;
    }

    public az b(CharSequence text) {
        setContentText(text);
        return this;
    }

    public az a(int icon) {
        setSmallIcon(icon);
        return this;
    }

    public az a(PendingIntent intent) {
        setContentIntent(intent);
        return this;
    }

    public az b(int defaults) {
        setDefaults(defaults);
        return this;
    }

    public az a(boolean autoCancel) {
        setAutoCancel(autoCancel);
        return this;
    }

    public Notification a() {
        return build();
    }
}
