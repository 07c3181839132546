// Stand-in for the support library's view holder (shrunk name fp): keeps its item view.
package android.support.v7.widget;

import android.view.View;

public class fp {

    public final View itemView;

    public fp(View itemView) {
        this.itemView = itemView;
    }
}
