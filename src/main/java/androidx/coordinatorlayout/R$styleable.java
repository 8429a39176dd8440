/*
 * Holds two constant int arrays, created in field initializers when the class loads and read by
 * index, each kept in its given order.
 */
package androidx.coordinatorlayout;

public abstract class R$styleable {
   public static final int[] CoordinatorLayout = new int[]{2130903640, 2130904061};
   public static final int[] CoordinatorLayout_Layout = new int[]{16842931, 2130903656, 2130903657, 2130903658, 2130903707, 2130903717, 2130903718};
}
