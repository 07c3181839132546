// Stand-in for the design library's AppBarLayout, over LinearLayout: setExpanded tells each listener
// the vertical offset, 0 expanded and minus the total scroll range collapsed.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class AppBarLayout extends LinearLayout {

    private final List<OnOffsetChangedListener> listeners = new ArrayList<>();

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** What the bar can scroll away: all but its minimum height. */
    public int getTotalScrollRange() {
        return Math.max(0, getHeight() - getMinimumHeight());
    }

    public void setExpanded(boolean expanded) {
        // Listeners hear only the end offset at once; the library animates there.
        int offset = expanded ? 0 : -getTotalScrollRange();
        for (OnOffsetChangedListener listener : listeners) {
            listener.onOffsetChanged(this, offset);
        }
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
        listeners.add(listener);
    }

    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }
}
