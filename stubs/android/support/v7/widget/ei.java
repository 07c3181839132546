// Stand-in for the support library's popup menu listener (shrunk name ei), over
// PopupMenu.OnMenuItemClickListener.
package android.support.v7.widget;

import android.view.MenuItem;
import android.widget.PopupMenu;

public interface ei extends PopupMenu.OnMenuItemClickListener {

    /** Hears a click on a menu item. */
    boolean a(MenuItem item);

    @Override
    default boolean onMenuItemClick(MenuItem item) {
        return a(item);
    }
}
