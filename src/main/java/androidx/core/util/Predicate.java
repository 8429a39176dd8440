package androidx.core.util;

import java.util.Objects;

/**
 * Single-method predicate with composition helpers. Composed predicates call the operands in
 * order.
 */
public interface Predicate {
   /**
    * A null target gives a predicate that matches only null values.
    */
   static Predicate isEqual(Object targetRef) {
      Predicate predicate;
      if (targetRef == null) {
         predicate = Predicate::testIsNull;
      } else {
         predicate = new Predicate$$ExternalSyntheticLambda2(0, targetRef);
      }

      return predicate;
   }

   static boolean testAnd(Predicate first, Predicate second, Object value) {
      boolean result;
      // Short-circuits, so the second predicate is not called when the first fails.
      if (first.test(value) && second.test(value)) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   static boolean testIsNull(Object value) {
      return value == null;
   }

   /**
    * A null value reaches targetRef.equals, so its equals method decides.
    */
   static boolean testIsEqual(Object targetRef, Object value) {
      return targetRef.equals(value);
   }

   static boolean testNegate(Predicate predicate, Object value) {
      boolean result;
      if (!predicate.test(value)) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   static boolean testOr(Predicate first, Predicate second, Object value) {
      boolean result;
      // Short-circuits, so the second predicate is not called when the first matches.
      if (!first.test(value) && !second.test(value)) {
         result = false;
      } else {
         result = true;
      }

      return result;
   }

   /**
    * A null target throws NullPointerException here, not later at test time.
    */
   static Predicate not(Predicate target) {
      Objects.requireNonNull(target);
      return target.negate();
   }

   default Predicate and(Predicate other) {
      // Null is rejected when composing, before any value is tested.
      Objects.requireNonNull(other);
      return new Predicate$$ExternalSyntheticLambda0(this, other, 1);
   }

   default Predicate negate() {
      return new Predicate$$ExternalSyntheticLambda2(2, this);
   }

   default Predicate or(Predicate other) {
      Objects.requireNonNull(other);
      return new Predicate$$ExternalSyntheticLambda0(this, other, 0);
   }

   boolean test(Object value);
}
