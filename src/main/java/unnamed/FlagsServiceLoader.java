package unnamed;

import android.os.StrictMode;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public abstract class FlagsServiceLoader {
   public static final FlagsService flagsService;

   static {
      StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();
      FlagsService service;
      boolean found;
      try {
         Iterator iterator;
         try {
            iterator = Arrays.asList(new FlagsService[0]).iterator();
         } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
         }

         found = iterator.hasNext();
         if (found) {
            service = (FlagsService) iterator.next();
            HtmlTextComposable.require("Expected at most one FlagsService", !iterator.hasNext());
         } else {
            service = null;
         }
      } finally {
         StrictMode.setThreadPolicy(policy);
      }

      // Falls back to the default service when none is registered.
      flagsService = found ? service : new FlagsService();
   }
}
