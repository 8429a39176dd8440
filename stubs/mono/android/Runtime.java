package mono.android;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Xamarin.Android runtime's Runtime, which no registry serves. With no managed
 * side to register with, it keeps each Java class's managed type and method list, and binds each
 * listed native method (through runtime.c beside it) so that its calls are kept here.
 */
public class Runtime {
   /** One registration: the managed type and the `name:signature:handler` lines of its methods. */
   public record Registration(String managedType, String methods) {
   }

   /** One call of a peer's native method, with the peer and its arguments. */
   public record Call(Object peer, String method, Object[] args) {
   }

   /** Each registered Java class with its registration, readable by a test or a check. */
   public static final Map<Class<?>, Registration> registrations = new ConcurrentHashMap<>();
   /** Each native call that reached the runtime, in order. */
   public static final List<Call> calls = new CopyOnWriteArrayList<>();

   /**
    * Xamarin.Android's register hands the methods to the managed runtime; this stub only records
    * them and binds each native method to a recorder in monostub.
    */
   public static void register(String managedType, Class<?> type, String methods) {
      registrations.put(type, new Registration(managedType, methods));
      for (String line : methods.split("\n")) {
         if (!line.isEmpty()) {
            String[] parts = line.split(":");
            String signature = parts[1];
            System.loadLibrary("monostub");
            bind(type, parts[0], signature, signature.substring(1, signature.indexOf(')')).split(";", -1).length - 1);
         }
      }
   }

   private static native void bind(Class<?> type, String name, String signature, int argumentCount);

   // Called from runtime.c; frame 1 is the peer's native method that Java called.
   private static void onNative(Object peer, Object[] args) {
      calls.add(new Call(peer, new Throwable().getStackTrace()[1].getMethodName(), args));
   }
}
