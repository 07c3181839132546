// Stand-in for the support library's activity base (shrunk name u), over android.app.Activity.
package android.support.v7.a;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.LoaderManager;
import android.os.Bundle;
import android.support.v4.app.bc;
import android.widget.Toolbar;

public class u extends Activity {

    /** Makes the toolbar this activity's action bar. */
    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public FragmentManager f() {
        return getFragmentManager();
    }

    public Loaders g() {
        return new Loaders(getLoaderManager());
    }

    public Bar h() {
        return new Bar(this);
    }

    /** The loader manager: a(id, args, callbacks) starts loader id, or reconnects to it. */
    public static class Loaders {
        private final LoaderManager manager;

        Loaders(LoaderManager manager) {
            this.manager = manager;
        }

        public void a(int id, Bundle args, bc callbacks) {
            manager.initLoader(id, args, callbacks);
        }
    }

    /** The action bar: a(title) sets its title. */
    public static class Bar {
        private final Activity activity;

        Bar(Activity activity) {
            this.activity = activity;
        }

        public void a(CharSequence title) {
            activity.getActionBar().setTitle(title);
        }
    }
}
