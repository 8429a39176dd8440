package mono.android;

/**
 * Stand-in for the Xamarin.Android runtime's IGCUserPeer, which no registry serves: the two calls
 * through which that runtime keeps a Java peer's references alive.
 */
public interface IGCUserPeer {
   void monodroidAddReference(Object reference);

   void monodroidClearReferences();
}
