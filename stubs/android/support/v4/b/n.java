// Stand-in for the support library's loader (shrunk name n), over android.content.AsyncTaskLoader.
package android.support.v4.b;

import android.content.AsyncTaskLoader;
import android.content.Context;

public abstract class n extends AsyncTaskLoader<Object> {

    public n(Context context) {
        super(context);
    }

    /** Start hook. */
    protected void l() {
    }

    /** Stop hook. */
    protected void p() {
    }

    /** Reset hook. */
    protected void r() {
    }

    /** Delivers a result to the loader's client. */
    public void b(Object data) {
        super.deliverResult(data);
    }

    public boolean s() {
        return takeContentChanged();
    }

    public boolean j() {
        return isReset();
    }

    public boolean h() {
        return isStarted();
    }

    @Override
    protected void onStartLoading() {
        l();
    }

    @Override
    protected void onStopLoading() {
        p();
    }

    @Override
    protected void onReset() {
        r();
    }

    @Override
    public void deliverResult(Object data) {
        b(data);
    }
}
