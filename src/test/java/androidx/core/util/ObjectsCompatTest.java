/*
 * Exercises ObjectsCompat under Robolectric: its argument, state and index checks with their exact
 * messages, the furthest-corner distance, theme attribute lookup, the forwarding of buildClient to
 * its internal overload, and the header logging of onBeforeCalling. Every instance comes from the
 * nested Compat, which gives buildRequestBody a body. The logging checks read AppCenter's output
 * from ShadowLog, which logged clears first, so each call sees only its own lines.
 */
package androidx.core.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.util.TypedValue;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.microsoft.appcenter.utils.AppCenterLog;

import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ObjectsCompatTest {
   private static class Compat extends ObjectsCompat {
      @Override
      public String buildRequestBody() {
         return "";
      }
   }

   /**
    * Implements both the GoogleApiClient and the internal ConnectionCallbacks, so one object can
    * go into the public buildClient and arrive unchanged at the internal overload, which takes the
    * other type.
    */
   private static class Callbacks implements GoogleApiClient.ConnectionCallbacks, ConnectionCallbacks {
      @Override
      public void onConnected(Bundle hint) {
      }

      @Override
      public void onConnectionSuspended(int cause) {
      }
   }

   @Test
   public void argumentChecksThrowWithTheirMessages() {
      // A null message comes out as the text null rather than a null message.
      assertEquals("null", assertThrows(IllegalArgumentException.class, () -> ObjectsCompat.checkArgument(null, false)).getMessage());
      ObjectsCompat.checkArgument("ok", true);
      // The range runs from 0 to the upper bound, inclusive at both ends: -1 is too low, 5 is too
      // high, and 4 itself passes just below.
      assertEquals("v is out of range of [0, 4] (too low)", assertThrows(IllegalArgumentException.class, () -> ObjectsCompat.checkArgumentInRange(-1, 4, "v")).getMessage());
      assertEquals("v is out of range of [0, 4] (too high)", assertThrows(IllegalArgumentException.class, () -> ObjectsCompat.checkArgumentInRange(5, 4, "v")).getMessage());
      ObjectsCompat.checkArgumentInRange(4, 4, "v");
      assertThrows(IllegalArgumentException.class, () -> ObjectsCompat.checkArgumentNonnegative(-1));
      ObjectsCompat.checkArgumentNonnegative(0);
      assertEquals("m", assertThrows(NullPointerException.class, () -> ObjectsCompat.checkNotNull(null, "m")).getMessage());
      assertEquals("s", assertThrows(IllegalStateException.class, () -> ObjectsCompat.checkState("s", false)).getMessage());
      ObjectsCompat.checkState("s", true);
   }

   @Test
   public void indexRangeChecksTestBoundsBeforeOrder() {
      // Start 5 is both past size 2 and after end 3, yet the index error wins, so the bounds are
      // tested before the order.
      assertEquals("startIndex: 5, endIndex: 3, size: 2", assertThrows(IndexOutOfBoundsException.class, () -> ObjectsCompat.checkBoundsIndexes(5, 3, 2)).getMessage());
      // With 3 and 2 both inside size 5, only the order fails, and that gives an
      // IllegalArgumentException, not an index error.
      assertEquals("startIndex: 3 > endIndex: 2", assertThrows(IllegalArgumentException.class, () -> ObjectsCompat.checkBoundsIndexes(3, 2, 5)).getMessage());
      assertEquals("fromIndex: -1, toIndex: 1, size: 2", assertThrows(IndexOutOfBoundsException.class, () -> ObjectsCompat.checkRangeIndexes(-1, 1, 2)).getMessage());
      assertEquals("fromIndex: 3 > toIndex: 2", assertThrows(IllegalArgumentException.class, () -> ObjectsCompat.checkRangeIndexes(3, 2, 5)).getMessage());
      // An empty range at the very end, where start, end and size are all 2, passes both checks.
      ObjectsCompat.checkBoundsIndexes(2, 2, 2);
      ObjectsCompat.checkRangeIndexes(2, 2, 2);
   }

   @Test
   public void distanceToFurthestCornerFindsEachCorner() {
      // The point moves over (3,4), (0,4), (0,0) and (3,0), so a different corner is furthest each
      // time; each is a 3-4-5 diagonal away, hence exactly 5.
      assertEquals(5f, ObjectsCompat.distanceToFurthestCorner(3, 4, 3, 4), 0f);
      assertEquals(5f, ObjectsCompat.distanceToFurthestCorner(0, 4, 3, 4), 0f);
      assertEquals(5f, ObjectsCompat.distanceToFurthestCorner(0, 0, 3, 4), 0f);
      assertEquals(5f, ObjectsCompat.distanceToFurthestCorner(3, 0, 3, 4), 0f);
   }

   @Test
   public void resolveReadsTheAppTheme() {
      Context context = RuntimeEnvironment.getApplication();
      // The application theme gives a value for colorAccent but none for android:attr/id, so one
      // lookup yields a TypedValue and the other null.
      TypedValue value = ObjectsCompat.resolve(context, android.R.attr.colorAccent);
      assertNotNull(value);
      assertEquals(value.data, ObjectsCompat.resolveOrThrow(context, android.R.attr.colorAccent, "Fab"));
      assertNull(ObjectsCompat.resolve(context, android.R.attr.id));
      String message = assertThrows(IllegalArgumentException.class, () -> ObjectsCompat.resolveOrThrow(context, android.R.attr.id, "Fab")).getMessage();
      // Only the prefix is fixed here: the third argument names the component, and the attribute
      // is named in its package:attr/name form.
      assertTrue(message, message.startsWith("Fab requires a value for the android:attr/id attribute"));
   }

   @Test
   public void buildClientHandsOnToTheInternalOverload() {
      // The anonymous class cannot assign the test's locals, so it copies its six arguments into
      // this captured array.
      Object[] seen = new Object[6];
      ObjectsCompat compat = new Compat() {
         @Override
         public Api.Client buildClient(Context context, Looper looper, ClientSettings settings, Api.ApiOptions options, ConnectionCallbacks callbacks, OnConnectionFailedListener listener) {
            System.arraycopy(new Object[]{context, looper, settings, options, callbacks, listener}, 0, seen, 0, 6);
            return null;
         }
      };
      Context context = RuntimeEnvironment.getApplication();
      Callbacks callbacks = new Callbacks();
      // The casts pick the public overload; without them the Callbacks object and the nulls would
      // fit both overloads and the call would be ambiguous.
      compat.buildClient(context, Looper.getMainLooper(), null, null, (GoogleApiClient.ConnectionCallbacks)callbacks, (GoogleApiClient.OnConnectionFailedListener)null);
      assertArrayEquals(new Object[]{context, Looper.getMainLooper(), null, null, callbacks, null}, seen);
      // Without the override, the same call throws instead of building a client.
      String message = assertThrows(UnsupportedOperationException.class, () -> new Compat().buildClient(context, null, null, null, (GoogleApiClient.ConnectionCallbacks)callbacks, null)).getMessage();
      assertEquals("buildClient must be implemented", message);
   }

   /**
    * Runs onBeforeCalling at the given AppCenter log level and returns what it logged under the
    * AppCenter tag. The headers are a mutable copy of Map.of, and afterwards they must still hold
    * the unmasked secret, so masking touches only the logged text.
    */
   private static List<String> logged(String secret, int level) throws Exception {
      ShadowLog.clear();
      AppCenterLog.setLogLevel(level);
      Map<String, String> headers = new HashMap<>(Map.of("App-Secret", secret));
      new Compat().onBeforeCalling(new URL("https://example.test/logs"), headers);
      assertEquals(secret, headers.get("App-Secret"));
      return ShadowLog.getLogsForTag("AppCenter").stream().map(item -> item.msg).collect(Collectors.toList());
   }

   @Test
   public void onBeforeCallingLogsMaskedHeadersUpToLevelTwo() throws Exception {
      // The 20-character secret keeps its last 8 characters behind 12 asterisks, while the
      // 5-character one becomes 5 asterisks; at Log.DEBUG (3) nothing is logged, while VERBOSE (2)
      // gives both lines.
      assertEquals(List.of("Calling https://example.test/logs...", "Headers: {App-Secret=************12345678}"), logged("abcdefghijkl12345678", Log.VERBOSE));
      assertEquals(List.of("Calling https://example.test/logs...", "Headers: {App-Secret=*****}"), logged("abcde", Log.VERBOSE));
      assertEquals(List.of(), logged("abcdefghijkl12345678", Log.DEBUG));
   }
}
