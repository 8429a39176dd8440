/*
 * Holds one constant int array, built once in the static initializer when the class loads; its
 * values are stored as given and read by position.
 */
package androidx.cardview;

public abstract class R$styleable {
   public static final int[] CardView;

   static {
      CardView = new int[]{16843071, 16843072, 2130903198, 2130903199, 2130903200, 2130903202, 2130903203, 2130903204, 2130903344, 2130903345, 2130903347, 2130903348, 2130903350};
   }
}
