/*
 * Groups static argument and state checks, each of which throws a specific exception with a
 * formatted message when its condition fails. It also holds a small geometry helper and lookups of
 * theme attributes. Each instance serves as a no-op or default callback base: both client-building
 * overloads end in the one that throws, and the HTTP pre-call hook logs the URL and a copy of the
 * headers with the App-Secret value masked. The instance methods share no state.
 */
package androidx.core.util;

import android.content.Context;
import android.os.Looper;
import android.util.Log;
import android.util.TypedValue;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.microsoft.appcenter.http.HttpClient;
import com.microsoft.appcenter.utils.AppCenterLog;

import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public abstract class ObjectsCompat implements HttpClient.CallTemplate {
   /**
    * String.valueOf turns a null message into the text "null" rather than failing.
    */
   public static void checkArgument(String message, boolean condition) {
      if (!condition) {
         throw new IllegalArgumentException(String.valueOf(message));
      }
   }

   /**
    * The allowed range is inclusive, with the lower bound fixed at 0: checkArgumentInRange(5, 3,
    * "count") gives "count is out of range of [0, 3] (too high)". Locale.US keeps the digits the
    * same whatever the device locale.
    */
   public static void checkArgumentInRange(int value, int upper, String valueName) {
      int lower = 0;
      if (value < 0) {
         throw new IllegalArgumentException(String.format(Locale.US, "%s is out of range of [%d, %d] (too low)", valueName, lower, upper));
      } else if (value > upper) {
         throw new IllegalArgumentException(String.format(Locale.US, "%s is out of range of [%d, %d] (too high)", valueName, lower, upper));
      }
   }

   /**
    * Throws with no message, so the failing value is not reported.
    */
   public static void checkArgumentNonnegative(int value) {
      if (value < 0) {
         throw new IllegalArgumentException();
      }
   }

   /**
    * The bounds test runs first and the order test second, so an empty range (start == end) and
    * end == size both pass. (2, 5, 4) throws IndexOutOfBoundsException because 5 > 4, and (3, 1,
    * 4) throws IllegalArgumentException.
    */
   public static void checkBoundsIndexes(int startIndex, int endIndex, int size) {
      StringBuilder message;
      if (startIndex >= 0 && endIndex <= size) {
         if (startIndex > endIndex) {
            message = new StringBuilder();
            message.append("startIndex: ");
            message.append(startIndex);
            message.append(" > endIndex: ");
            message.append(endIndex);
            throw new IllegalArgumentException(message.toString());
         }
      } else {
         message = new StringBuilder();
         message.append("startIndex: ");
         message.append(startIndex);
         message.append(", endIndex: ");
         message.append(endIndex);
         message.append(", size: ");
         message.append(size);
         throw new IndexOutOfBoundsException(message.toString());
      }
   }

   public static void checkNotNull(Object reference, String message) {
      if (reference == null) {
         throw new NullPointerException(message);
      }
   }

   /**
    * Same rules as checkBoundsIndexes with different wording: (-1, 2, 3) is out of bounds, (2, 1,
    * 3) is out of order, and (1, 1, 3) passes.
    */
   public static void checkRangeIndexes(int fromIndex, int toIndex, int size) {
      StringBuilder message;
      if (fromIndex >= 0 && toIndex <= size) {
         if (fromIndex > toIndex) {
            message = new StringBuilder();
            message.append("fromIndex: ");
            message.append(fromIndex);
            message.append(" > toIndex: ");
            message.append(toIndex);
            throw new IllegalArgumentException(message.toString());
         }
      } else {
         message = new StringBuilder();
         message.append("fromIndex: ");
         message.append(fromIndex);
         message.append(", toIndex: ");
         message.append(toIndex);
         message.append(", size: ");
         message.append(size);
         throw new IndexOutOfBoundsException(message.toString());
      }
   }

   /**
    * Unlike checkArgument, the message is passed as is, so null stays null.
    */
   public static void checkState(String message, boolean condition) {
      if (!condition) {
         throw new IllegalStateException(message);
      }
   }

   // Distance from (x, y) to the farthest corner of the rectangle (0, 0, right, bottom).
   public static float distanceToFurthestCorner(float x, float y, float right, float bottom) {
      float topLeft = (float)Math.hypot((double)(0.0F - x), (double)(0.0F - y));
      float topRight = (float)Math.hypot((double)(right - x), (double)(0.0F - y));
      float bottomRight = (float)Math.hypot((double)(right - x), (double)(bottom - y));
      float bottomLeft = (float)Math.hypot((double)(0.0F - x), (double)(bottom - y));
      // Strict comparisons mean that on a tie the later corner in the chain is returned, which has
      // the same value. For x=0, y=0, right=3, bottom=4 the distances are 0, 3, 5 and 4, so 5
      // (bottomRight) is returned.
      if (topLeft > topRight && topLeft > bottomRight && topLeft > bottomLeft) {
         return topLeft;
      } else if (topRight > bottomRight && topRight > bottomLeft) {
         return topRight;
      } else if (bottomRight > bottomLeft) {
         return bottomRight;
      } else {
         return bottomLeft;
      }
   }

   /**
    * With resolveRefs set to true, attribute references are followed to the final value; returns
    * null when the theme does not define the attribute.
    */
   public static TypedValue resolve(Context context, int attributeResId) {
      TypedValue typedValue = new TypedValue();
      return context.getTheme().resolveAttribute(attributeResId, typedValue, true) ? typedValue : null;
   }

   /**
    * Returns the raw data field of the resolved value, whatever its type. The error message names
    * the attribute through its resource name.
    */
   public static int resolveOrThrow(Context context, int attributeResId, String errorMessageComponent) {
      TypedValue typedValue = resolve(context, attributeResId);
      if (typedValue != null) {
         return typedValue.data;
      } else {
         throw new IllegalArgumentException(String.format("%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).", errorMessageComponent, context.getResources().getResourceName(attributeResId)));
      }
   }

   /**
    * Base behaviour: a subclass has to override this overload, because the other overload
    * delegates here.
    */
   public Api.Client buildClient(Context context, Looper looper, ClientSettings settings, Api.ApiOptions options, ConnectionCallbacks callbacks, OnConnectionFailedListener listener) {
      throw new UnsupportedOperationException("buildClient must be implemented");
   }

   /**
    * The casts throw ClassCastException if the listeners do not also implement the internal
    * interface types.
    */
   public Api.Client buildClient(Context context, Looper looper, ClientSettings settings, Api.ApiOptions options, GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener listener) {
      return this.buildClient(context, looper, settings, options, (ConnectionCallbacks)callbacks, (OnConnectionFailedListener)listener);
   }

   @Override
   public void onBeforeCalling(URL url, Map headers) {
      // Everything below, including copying and masking, runs only when the log level is at most
      // VERBOSE.
      if (AppCenterLog.getLogLevel() <= Log.VERBOSE) {
         StringBuilder callMessage = new StringBuilder();
         callMessage.append("Calling ");
         callMessage.append(url);
         callMessage.append("...");
         AppCenterLog.verbose("AppCenter", callMessage.toString());
         // Masking writes into this copy, so the caller's headers map keeps the real secret.
         HashMap loggedHeaders = new HashMap(headers);
         String appSecret = (String)loggedHeaders.get("App-Secret");
         if (appSecret != null) {
            int visibleLength;
            // Only the last 8 characters stay visible; shorter secrets are masked entirely.
            if (appSecret.length() < 8) {
               visibleLength = 0;
            } else {
               visibleLength = 8;
            }

            // A 20-character secret becomes 12 '*' plus its last 8 characters. A 5-character
            // secret gives maskedLength 5 and an empty substring, so it is all stars.
            int maskedLength = appSecret.length() - visibleLength;
            char[] mask = new char[maskedLength];
            Arrays.fill(mask, '*');
            StringBuilder maskedSecret = new StringBuilder();
            maskedSecret.append(new String(mask));
            maskedSecret.append(appSecret.substring(maskedLength));
            loggedHeaders.put("App-Secret", maskedSecret.toString());
         }

         // Only App-Secret is masked; every other header is logged as it is.
         AppCenterLog.verbose("AppCenter", "Headers: " + loggedHeaders);
      }
   }

   /**
    * Empty callback; it does nothing when invoked.
    */
   public void onHidden(FloatingActionButton button) {
   }

   public void onShown() {
   }
}
