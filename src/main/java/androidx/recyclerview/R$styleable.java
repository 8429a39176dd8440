/*
 * Holds one constant int array, built in the static initializer and read by index.
 */
package androidx.recyclerview;

public abstract class R$styleable {
   public static final int[] RecyclerView;

   static {
      RecyclerView = new int[]{16842948, 16842987, 16842993, 2130903498, 2130903499, 2130903500, 2130903501, 2130903502, 2130903655, 2130903984, 2130904036, 2130904047};
   }
}
