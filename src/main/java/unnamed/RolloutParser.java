/*
 * Parses a rollout record from a JSON string into a Rollout. It also builds a shared converter
 * that registers this class and Rollout with ClassSerializer.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class RolloutParser {

   public static Rollout parse(String json) throws JSONException {
      JSONObject jsonObject = new JSONObject(json);
      // Each getter throws JSONException if its key is absent or cannot be converted, so all five
      // fields are required.
      String rolloutId = jsonObject.getString("rolloutId");
      String parameterKey = jsonObject.getString("parameterKey");
      String parameterValue = jsonObject.getString("parameterValue");
      String variantId = jsonObject.getString("variantId");
      long templeVersion = jsonObject.getLong("templateVersion");
      // Values over 256 characters keep only their first 256, so a 300-character value loses its
      // last 44.
      if (parameterValue.length() > 256) {
         parameterValue = parameterValue.substring(0, 256);
      }

      return new Rollout(rolloutId, parameterKey, parameterValue, variantId, templeVersion);
   }

   public static final ConfigConverter CONVERTER;

   static {
      ConverterBuilder converterBuilder = new ConverterBuilder();

      converterBuilder.register(RolloutParser.class, ClassSerializer.INSTANCE);
      converterBuilder.register(Rollout.class, ClassSerializer.INSTANCE);
      CONVERTER = new ConfigConverter(27, converterBuilder);
   }

}
