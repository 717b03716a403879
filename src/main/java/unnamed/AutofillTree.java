package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** The autofill nodes by id. */
public final class AutofillTree {
    public final Map<Integer, Object> children = new LinkedHashMap<>();
}
