// Stand-in for the support library's background loader (shrunk name a), over android.content.AsyncTaskLoader.
package android.support.v4.b;

import android.content.Context;

public abstract class a_2 extends n {

    public a_2(Context context) {
        super(context);
    }

    /** Loads in the background. */
    public abstract Object d();

    /** Called with a result whose load was cancelled. */
    public void a(Object data) {
        super.onCanceled(data);
    }

    public boolean m() {
        return cancelLoad();
    }

    public void n() {
        forceLoad();
    }

    @Override
    public Object loadInBackground() {
        return d();
    }

    @Override
    public void onCanceled(Object data) {
        a(data);
    }
}
