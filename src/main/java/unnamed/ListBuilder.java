package unnamed;

import java.util.ArrayList;

/** A list being built (jm0.v), then handed out read-only (jm0.k). */
public final class ListBuilder extends ArrayList<Object> {
}
