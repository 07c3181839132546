// Stand-in for the support library's default item animator (shrunk name ch); the GridView-based
// RecyclerView stand-in takes it and animates nothing.
package android.support.v7.widget;

public class ch {
}
