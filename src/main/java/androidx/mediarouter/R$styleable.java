/*
 * Holds one constant int array, created when the class loads.
 */
package androidx.mediarouter;

public abstract class R$styleable {
   public static final int[] MediaRouteButton = new int[]{16843071, 16843072, 2130903488, 2130903489, 2130903825};
}
