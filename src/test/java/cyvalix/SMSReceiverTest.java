/*
 * Sends an SMS_RECEIVED broadcast under Robolectric and checks that it reaches SMSReceiver's
 * native onReceive, which the Runtime stub records as a call, and that SMSReceiver registered its
 * managed type and method list.
 */
package cyvalix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Looper;

import java.util.List;
import java.util.stream.Collectors;

import mono.android.Runtime;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SMSReceiverTest {
   @Test
   public void smsBroadcastReachesTheRuntimeThroughNativeOnReceive() {
      Application app = RuntimeEnvironment.getApplication();
      Intent intent = new Intent("android.provider.Telephony.SMS_RECEIVED");
      List<BroadcastReceiver> receivers = shadowOf(app).getReceiversForIntent(intent);
      // Exactly one receiver must match, and it is the peer the calls are filtered by.
      assertEquals(1, receivers.size());
      app.sendBroadcast(intent);
      // Broadcasts are delivered on the main looper, so it must run before any call exists.
      shadowOf(Looper.getMainLooper()).idle();
      // Runtime.calls is static and shared by every test, so only this receiver's calls count.
      List<Runtime.Call> calls = Runtime.calls.stream().filter(call -> call.peer() == receivers.get(0)).collect(Collectors.toList());
      assertEquals(1, calls.size());
      assertEquals("n_onReceive", calls.get(0).method());
      // The receiver gets the application's base context, not the Application itself.
      assertArrayEquals(new Object[]{app.getBaseContext(), intent}, calls.get(0).args());
      Runtime.Registration registration = Runtime.registrations.get(SMSReceiver.class);
      assertEquals("MyOCP_Mobile.XForms.Droid.ValidationSMS.SMSReceiver, MyOCP_Mobile.XForms.Android", registration.managedType());
      assertEquals(SMSReceiver.__md_methods, registration.methods());
   }
}
