/*
 * Java peer of a managed Mono type. Its static block registers the mapping from the managed type
 * name to this class, with no overridden methods listed. The constructors create the managed
 * counterpart only for this exact class, and refList holds Java references added by the runtime
 * until they are cleared.
 */
package com.dalveria.myocp;

import androidx.core.content.FileProvider;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class GenericFileProvider extends FileProvider implements IGCUserPeer {
   public static final String __md_methods = "";
   private ArrayList refList;

   static {
      mono.android.Runtime.register("MyOCP_Mobile.XForms.Droid.DependencyServices.GenericFileProvider, MyOCP_Mobile.XForms.Android", GenericFileProvider.class, "");
   }

   public GenericFileProvider() {
      // Only the exact class activates, so a subclass does not trigger activation under this type
      // name.
      if (this.getClass() == GenericFileProvider.class) {
         TypeManager.Activate("MyOCP_Mobile.XForms.Droid.DependencyServices.GenericFileProvider, MyOCP_Mobile.XForms.Android", "", this, new Object[0]);
      }

   }

   public GenericFileProvider(int resourceId) {
      super(resourceId);
      if (this.getClass() == GenericFileProvider.class) {
         // Passes the resource id together with its managed parameter signature.
         TypeManager.Activate("MyOCP_Mobile.XForms.Droid.DependencyServices.GenericFileProvider, MyOCP_Mobile.XForms.Android", "System.Int32, mscorlib", this, new Object[]{resourceId});
      }

   }

   @Override
   public void monodroidAddReference(Object reference) {
      // The list is created lazily on the first reference, so a peer that never gets one has none.
      if (this.refList == null) {
         this.refList = new ArrayList();
      }

      this.refList.add(reference);
   }

   @Override
   public void monodroidClearReferences() {
      // Clearing empties the list but keeps the list object; before any add it does nothing.
      ArrayList references = this.refList;
      if (references != null) {
         references.clear();
      }

   }
}
