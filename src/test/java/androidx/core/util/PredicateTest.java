/*
 * Checks Predicate's factories and combinators: equality with null handling, and and or running
 * left to right with short-circuiting, both inversions, and null operands rejected when composing.
 * The calls list records which operands ran; JUnit builds a new instance per test, so it starts
 * empty each time.
 */
package androidx.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class PredicateTest {
   private final List<String> calls = new ArrayList<>();

   private Predicate recording(String name, boolean result) {
      // List.add returns true, so the predicate records its name and then yields result.
      return value -> this.calls.add(name) && result;
   }

   @Test
   public void isEqualMatchesByEqualsOrByNull() {
      // new String makes a distinct object, so the match must come from equals, not identity.
      assertTrue(Predicate.isEqual("a").test(new String("a")));
      assertFalse(Predicate.isEqual("a").test(null));
      assertTrue(Predicate.isEqual(null).test(null));
      assertFalse(Predicate.isEqual(null).test("a"));
   }

   @Test
   public void andOrShortCircuitInOrder() {
      assertFalse(this.recording("f", false).and(this.recording("s", true)).test(1));
      assertTrue(this.recording("f", true).and(this.recording("s", true)).test(1));
      assertTrue(this.recording("f", true).or(this.recording("s", false)).test(1));
      assertFalse(this.recording("f", false).or(this.recording("s", false)).test(1));
      // Trace: false-and skips s, true-and runs both, true-or skips s, false-or runs both.
      assertEquals(List.of("f", "f", "s", "f", "f", "s"), this.calls);
   }

   @Test
   public void negateAndNotInvert() {
      assertFalse(Predicate.isEqual(1).negate().test(1));
      assertTrue(Predicate.not(Predicate.isEqual(1)).test(2));
   }

   @Test
   public void nullOperandsThrowWhenComposing() {
      Predicate any = value -> true;
      assertThrows(NullPointerException.class, () -> any.and(null));
      assertThrows(NullPointerException.class, () -> any.or(null));
      assertThrows(NullPointerException.class, () -> Predicate.not(null));
   }
}
