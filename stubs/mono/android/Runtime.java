package mono.android;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the Xamarin.Android runtime's Runtime, which no registry serves. With no managed
 * side to register with, it keeps each Java class's managed type and method list.
 */
public class Runtime {
   /** One registration: the managed type and the `name:signature:handler` lines of its methods. */
   public record Registration(String managedType, String methods) {
   }

   /** Each registered Java class with its registration, readable by a test or a check. */
   public static final Map<Class<?>, Registration> registrations = new ConcurrentHashMap<>();

   public static void register(String managedType, Class<?> type, String methods) {
      registrations.put(type, new Registration(managedType, methods));
   }
}
