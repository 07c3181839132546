// Stand-in for the support library's loader callbacks (shrunk name bc), over LoaderManager.LoaderCallbacks.
package android.support.v4.app;

import android.app.LoaderManager;
import android.content.Loader;
import android.os.Bundle;
import android.support.v4.b.n;

public interface bc extends LoaderManager.LoaderCallbacks<Object> {

    /** Creates the loader. */
    n a(int id, Bundle args);

    /** The loader finished with data. */
    void a(n loader, Object data);

    /** The loader was reset. */
    void a(n loader);

    @Override
    default Loader<Object> onCreateLoader(int id, Bundle args) {
        return a(id, args);
    }

    @Override
    default void onLoadFinished(Loader<Object> loader, Object data) {
        a((n) loader, data);
    }

    @Override
    default void onLoaderReset(Loader<Object> loader) {
        a((n) loader);
    }
}
