/*
 * Holds one constant int array, set once when the class loads.
 */
package androidx.swiperefreshlayout;

public abstract class R$styleable {
   public static final int[] SwipeRefreshLayout;

   static {
      SwipeRefreshLayout = new int[]{2130904084};
   }
}
