// Stand-in for the design library's CollapsingToolbarLayout, over FrameLayout: its title shows on the
// toolbar it holds, in place of the window title that the activity gives that toolbar at start.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.Toolbar;

public class CollapsingToolbarLayout extends FrameLayout {

    private CharSequence title;

    public CollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTitle(CharSequence title) {
        // Sets the child Toolbar's title; the library draws the title itself.
        this.title = title;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof Toolbar) {
                ((Toolbar) getChildAt(i)).setTitle(title);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (title != null) {
            setTitle(title);
        }
    }
}
