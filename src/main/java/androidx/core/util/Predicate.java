/*
 * Defines a one-method test over any Object, with combinators that wrap predicates in lambdas
 * calling the static helpers. A composed predicate runs its parts again on each test call.
 */
package androidx.core.util;

import java.util.Objects;

public interface Predicate {
   /**
    * A null target yields a null check, so equals is never invoked on null.
    */
   static Predicate isEqual(Object targetRef) {
      if (targetRef == null) {
         return Predicate::testIsNull;
      } else {
         return value -> testIsEqual(targetRef, value);
      }
   }

   /**
    * Short-circuits: second is not called when first returns false.
    */
   static boolean testAnd(Predicate first, Predicate second, Object value) {
      return first.test(value) && second.test(value);
   }

   static boolean testIsNull(Object value) {
      return value == null;
   }

   static boolean testIsEqual(Object targetRef, Object value) {
      return targetRef.equals(value);
   }

   static boolean testNegate(Predicate predicate, Object value) {
      return !predicate.test(value);
   }

   /**
    * Short-circuits: second is not called when first returns true.
    */
   static boolean testOr(Predicate first, Predicate second, Object value) {
      return first.test(value) || second.test(value);
   }

   /**
    * Rejects a null target, then delegates to the target's own negate.
    */
   static Predicate not(Predicate target) {
      Objects.requireNonNull(target);
      return target.negate();
   }

   default Predicate and(Predicate other) {
      Objects.requireNonNull(other);
      return value -> testAnd(this, other, value);
   }

   default Predicate negate() {
      return value -> testNegate(this, value);
   }

   default Predicate or(Predicate other) {
      Objects.requireNonNull(other);
      return value -> testOr(this, other, value);
   }

   boolean test(Object value);
}
