// Stand-in for the support library's RecyclerView, over android.widget.GridView: rows come from its
// Adapter, over android.widget.BaseAdapter, each padded by the item decorations.
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

/**
 * This stub extends GridView; the support library's RecyclerView extends ViewGroup and lays out
 * rows through its LayoutManager.
 */
public class RecyclerView extends GridView {

    private final List<ItemDecoration> decorations = new ArrayList<>();

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(GridLayoutManager manager) {
        setNumColumns(manager.spanCount);
    }

    /** Adds item spacing. */
    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
    }

    /** Rows are not animated here. */
    public void setItemAnimator(DefaultItemAnimator animator) {
    }

    void padRow(View row, int position) {
        Rect sum = new Rect();
        Rect offsets = new Rect();
        for (ItemDecoration decoration : decorations) {
            offsets.setEmpty();
            decoration.getItemOffsets(offsets, position);
            sum.left += offsets.left;
            sum.top += offsets.top;
            sum.right += offsets.right;
            sum.bottom += offsets.bottom;
        }
        row.setPadding(sum.left, sum.top, sum.right, sum.bottom);
    }

    /** Item spacing: sets the offsets around the row at position. */
    public abstract static class ItemDecoration {
        /**
         * Only the position is passed here; the support library's getItemOffsets also takes the
         * child view, the RecyclerView and its State.
         */
        public abstract void getItemOffsets(Rect outRect, int position);
    }

    /** Makes a view holder for each row and binds it to its item. */
    public abstract static class Adapter extends BaseAdapter {

        public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        public abstract int getItemCount();

        @Override
        public int getCount() {
            return getItemCount();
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
                ViewHolder holder = onCreateViewHolder(parent, 0);
                row = new FrameLayout(parent.getContext());
                row.addView(holder.itemView);
                row.setTag(holder);
            }
            ((RecyclerView) parent).padRow(row, position);
            onBindViewHolder((ViewHolder) row.getTag(), position);
            return row;
        }
    }

    /** Keeps a row's item view. */
    public static class ViewHolder {

        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
