package androidx.core.util;

/**
 * Predicate over one captured value: kind 0 is isEqual on the captured target, kind 2 is negate of
 * the captured predicate.
 */
public final class Predicate$$ExternalSyntheticLambda2 implements Predicate {
   private final int kind;
   private final Object captured;

   public Predicate$$ExternalSyntheticLambda2(int kind, Object captured) {
      this.kind = kind;
      this.captured = captured;
   }

   @Override
   public boolean test(Object value) {
      if (this.kind == 0) {
         return Predicate.testIsEqual(this.captured, value);
      } else {
         return Predicate.testNegate((Predicate)this.captured, value);
      }
   }
}
