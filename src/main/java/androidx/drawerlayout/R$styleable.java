/*
 * Holds a single constant int array, set in the static initializer.
 */
package androidx.drawerlayout;

public abstract class R$styleable {
   public static final int[] DrawerLayout;

   static {
      DrawerLayout = new int[]{2130903443};
   }
}
