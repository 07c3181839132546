// Stand-in for the support library's RecyclerView adapter (shrunk name ep), over
// android.widget.BaseAdapter.
package android.support.v7.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

public abstract class ep extends BaseAdapter {

    /** Makes a holder. */
    public abstract fp a(ViewGroup parent, int viewType);

    /** Binds a holder to the item at position. */
    public abstract void a(fp holder, int position);

    /** Counts the items. */
    public abstract int a();

    /** Redraws all rows. */
    public void c() {
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return a();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FrameLayout row = (FrameLayout) convertView;
        if (row == null) {
            fp holder = a(parent, 0);
            row = new FrameLayout(parent.getContext());
            row.addView(holder.itemView);
            row.setTag(holder);
        }
        ((RecyclerView) parent).padRow(row, position);
        a((fp) row.getTag(), position);
        return row;
    }
}
