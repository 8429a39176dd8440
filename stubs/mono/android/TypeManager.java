package mono.android;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;

/**
 * Stand-in for the Xamarin.Android runtime's TypeManager, which no registry serves. With no managed
 * side to create, it keeps which managed type each Java peer was activated as.
 */
public class TypeManager {
   /** One activation: the managed type, the managed constructor's signature and its arguments. */
   public record Activation(String typeName, String signature, Object[] args) {
   }

   /** Each activated peer with its activation, readable by a test or a check. */
   public static final Map<Object, Activation> activations = Collections.synchronizedMap(new IdentityHashMap<>());

   /**
    * Xamarin.Android's Activate creates the managed peer; this stub only records the activation.
    */
   public static void Activate(String typeName, String signature, Object instance, Object[] args) {
      activations.put(instance, new Activation(typeName, signature, args));
   }
}
