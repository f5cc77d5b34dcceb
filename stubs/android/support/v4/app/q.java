/*
 * Stand-in (stubs/): the support library's activity base under its shrunk name; it is the
 * FragmentActivity of the support-v4 package.
 */
package android.support.v4.app;

public class q extends FragmentActivity {
}
