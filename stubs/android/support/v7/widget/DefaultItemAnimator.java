// Stand-in for the support library's DefaultItemAnimator; the GridView-based RecyclerView stand-in
// takes it and animates nothing.
package android.support.v7.widget;

public class DefaultItemAnimator {
}
