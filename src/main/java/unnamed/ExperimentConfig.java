/*
 * Immutable value holding an experiment's rollout key, variants list, context and name, each
 * stored exactly as passed to the constructor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ExperimentConfig {

   public static final int DEFAULT_FLAGS;

   static {
      DEFAULT_FLAGS = 0;
      Collections.unmodifiableList(new ArrayList<>());
   }

   public final ExperimentKey rollout;

   /**
    * The list reference is kept as given, so later changes the caller makes to it show through
    * here.
    */
   public final List variants;

   public final ExperimentContext context;

   public final String name;

   public ExperimentConfig(ExperimentKey rollout, List variants, ExperimentContext context, String name) {
      this.rollout = rollout;
      this.variants = variants;
      this.context = context;
      this.name = name;
   }
}
