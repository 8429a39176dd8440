/*
 * Holds five constant int arrays, two built by field initializers and three in the static
 * initializer. All exist before any static access completes.
 */
package androidx.navigation.common;

public abstract class R$styleable {
   public static final int[] NavAction = new int[]{16842960, 2130903399, 2130903460, 2130903470, 2130903651, 2130903939, 2130903940, 2130903941, 2130903942};
   public static final int[] NavArgument;
   public static final int[] NavDeepLink = new int[]{16844014, 2130903042, 2130903841, 2130904266};
   public static final int[] NavGraphNavigator;
   public static final int[] Navigator;

   static {
      NavArgument = new int[]{16842755, 16843245, 2130903111, 2130903895};
      NavGraphNavigator = new int[]{2130904049};
      Navigator = new int[]{16842753, 16842960};
   }
}
