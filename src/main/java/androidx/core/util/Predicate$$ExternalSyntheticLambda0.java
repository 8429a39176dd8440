package androidx.core.util;

/**
 * Composes two predicates: kind 0 is or, kind 1 is and.
 */
public final class Predicate$$ExternalSyntheticLambda0 implements Predicate {
   private final Predicate first;
   private final Predicate second;
   private final int kind;

   public Predicate$$ExternalSyntheticLambda0(Predicate first, Predicate second, int kind) {
      this.first = first;
      this.second = second;
      this.kind = kind;
   }

   @Override
   public boolean test(Object value) {
      if (this.kind == 0) {
         return Predicate.testOr(this.first, this.second, value);
      } else {
         return Predicate.testAnd(this.first, this.second, value);
      }
   }
}
