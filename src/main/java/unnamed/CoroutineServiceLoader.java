/*
 * Hands kotlinx.coroutines its Android exception pre-handler and Android main dispatcher factory
 * as fixed one-element iterators, so no service configuration files are read at runtime.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.android.AndroidDispatcherFactory;
import kotlinx.coroutines.android.AndroidExceptionPreHandler;
import kotlinx.coroutines.internal.MainDispatcherFactory;

// Fixed service lists in place of ServiceLoader lookups.
public final class CoroutineServiceLoader {
   public static Iterator exceptionHandlers() {
      // Any failure while building the handler is rethrown as ServiceConfigurationError, the error
      // a ServiceLoader iteration raises, so callers see the same failure type.
      try {
         return Arrays.asList(new CoroutineExceptionHandler[]{new AndroidExceptionPreHandler()}).iterator();
      } catch (Throwable e) {
         throw new ServiceConfigurationError(e.getMessage(), e);
      }
   }

   public static Iterator mainDispatcherFactories() {
      // Wraps construction failures the same way as exceptionHandlers.
      try {
         return Arrays.asList(new MainDispatcherFactory[]{new AndroidDispatcherFactory()}).iterator();
      } catch (Throwable e) {
         throw new ServiceConfigurationError(e.getMessage(), e);
      }
   }
}
