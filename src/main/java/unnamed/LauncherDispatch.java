/*
 * Launches a registered activity-result request. It looks the key up in the registry's
 * request-code map, records the key as launched, then calls onLaunch with the code, contract and
 * input. If onLaunch throws, the key is taken back out of launchedKeys and the exception is
 * rethrown. An unregistered key goes to Messages.fail instead. Variant 0 differs only in casting
 * the contract to ActivityContract first.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class LauncherDispatch extends ResultLauncher {
   public final int variant;
   public final ResultRegistry registry;
   public final String key;
   public final ResultContract contract;

   public LauncherDispatch(ResultRegistry registry, String key, ResultContract contract, int variant) {
      super();
      this.variant = variant;
      this.registry = registry;
      this.key = key;
      this.contract = contract;
   }

   public final void launch(Object input) {
      int variant = this.variant;
      ResultContract contract = this.contract;
      String key = this.key;
      ResultRegistry registry = this.registry;
      switch (variant) {
         case 0:
            {
               LinkedHashMap keyToRequestCode = registry.keyToRequestCode;
               ArrayList launchedKeys = registry.launchedKeys;
               Object requestCode = keyToRequestCode.get(key);
               // The cast runs before the registration check, so a contract that is not an
               // ActivityContract fails even when the key is unregistered.
               ActivityContract activityContract = (ActivityContract) contract;
               if (requestCode != null) {
                  int code = ((Number) requestCode).intValue();
                  // The key is added before onLaunch so it is already listed during the call.
                  // Because launchedKeys is a list, repeated launches append the key again.
                  launchedKeys.add(key);
                  try {
                     registry.onLaunch(code, activityContract, input);
                  } catch (Exception e) {
                     // remove drops only the first matching entry, which undoes exactly one
                     // addition.
                     launchedKeys.remove(key);
                     throw e;
                  }
               } else {
                  Messages.fail("Attempting to launch an unregistered ActivityResultLauncher with contract ", activityContract,
                        " and input ", input,
                        ". You must ensure the ActivityResultLauncher is registered before calling launch().");
               }
               return;
            }
         default:
            {
               LinkedHashMap keyToRequestCode = registry.keyToRequestCode;
               ArrayList launchedKeys = registry.launchedKeys;
               Object requestCode = keyToRequestCode.get(key);
               if (requestCode != null) {
                  int code = ((Number) requestCode).intValue();
                  launchedKeys.add(key);
                  try {
                     registry.onLaunch(code, contract, input);
                  } catch (Exception e) {
                     launchedKeys.remove(key);
                     throw e;
                  }
               } else {
                  Messages.fail("Attempting to launch an unregistered ActivityResultLauncher with contract ", contract,
                        " and input ", input,
                        ". You must ensure the ActivityResultLauncher is registered before calling launch().");
               }
               return;
            }
      }
   }
}
