// Stand-in for the support library's RecyclerView, over android.widget.GridView: rows come from an
// ep adapter, each padded by the item decorations.
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends GridView {

    private final List<ItemDecoration> decorations = new ArrayList<>();

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(GridLayoutManager manager) {
        setNumColumns(manager.spanCount);
    }

    /** Adds item spacing. */
    public void a(ItemDecoration decoration) {
        decorations.add(decoration);
    }

    /** Rows are not animated here. */
    public void setItemAnimator(ch animator) {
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
        public abstract void getItemOffsets(Rect outRect, int position);
    }
}
