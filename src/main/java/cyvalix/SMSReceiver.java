/*
 * A broadcast receiver whose onReceive passes every broadcast straight to a native method
 * implemented in the Mono runtime. The static block registers the managed type with the one
 * overridden method. The constructor activates the managed counterpart only for this exact class,
 * and refList keeps references added by the runtime until they are cleared.
 */
package cyvalix;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class SMSReceiver extends BroadcastReceiver implements IGCUserPeer {
   /**
    * Lists the single native override as name, JNI signature and handler, ended by a newline; the
    * static block passes the same string to register.
    */
   public static final String __md_methods = "n_onReceive:(Landroid/content/Context;Landroid/content/Intent;)V:GetOnReceive_Landroid_content_Context_Landroid_content_Intent_Handler\n";
   private ArrayList refList;

   static {
      mono.android.Runtime.register("MyOCP_Mobile.XForms.Droid.ValidationSMS.SMSReceiver, MyOCP_Mobile.XForms.Android", SMSReceiver.class, "n_onReceive:(Landroid/content/Context;Landroid/content/Intent;)V:GetOnReceive_Landroid_content_Context_Landroid_content_Intent_Handler\n");
   }

   public SMSReceiver() {
      // The exact-class check leaves activation to any subclass's own constructor.
      if (this.getClass() == SMSReceiver.class) {
         TypeManager.Activate("MyOCP_Mobile.XForms.Droid.ValidationSMS.SMSReceiver, MyOCP_Mobile.XForms.Android", "", this, new Object[0]);
      }

   }

   /**
    * Has no Java body; the registered managed handler supplies the implementation.
    */
   private native void n_onReceive(Context context, Intent intent);

   @Override
   public void monodroidAddReference(Object reference) {
      // The list is created on first use.
      if (this.refList == null) {
         this.refList = new ArrayList();
      }

      this.refList.add(reference);
   }

   @Override
   public void monodroidClearReferences() {
      // Does nothing if no reference was ever added.
      ArrayList references = this.refList;
      if (references != null) {
         references.clear();
      }

   }

   /**
    * Does no Java-side work; context and intent go unchanged to the native handler.
    */
   @Override
   public void onReceive(Context context, Intent intent) {
      this.n_onReceive(context, intent);
   }
}
