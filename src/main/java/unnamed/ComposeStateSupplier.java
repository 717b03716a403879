/*
 * Evaluates a state-backed value whose computation is chosen by an integer kind fixed at
 * construction. Kinds 0 through 5 read a stored function from the state, run it and return the
 * unit value. Kind 6 finds the position of the first selected item in a list. Kind 7 keeps only
 * back stack entries whose destination navigator is named "composable". Kinds 8 and 9 copy a
 * packed offset into a new wrapper, and every other kind reports whether a stored number is
 * positive.
 */
package unnamed;

import androidx.navigation.NavBackStackEntry;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function0;

public final class ComposeStateSupplier implements Function0 {
    public final int kind;
    public final ObservableValue stateProvider;

    public ComposeStateSupplier(ObservableValue state, int kind) {
        this.kind = kind;
        this.stateProvider = state;
    }

    @Override
    public final Object invoke() {
        int i = kind;
        UnitValue unitValue = UnitValue.INSTANCE;
        int i2 = 0;
        ObservableValue state = stateProvider;
        switch (i) {
            case 0:
                ((Function0) state.getValue()).invoke();
                return unitValue;
            case 1:
                ((Function0) state.getValue()).invoke();
                return unitValue;
            case 2:
                ((Function0) state.getValue()).invoke();
                return unitValue;
            case 3:
                ((Function0) state.getValue()).invoke();
                return unitValue;
            case 4:
                ((Function0) state.getValue()).invoke();
                return unitValue;
            case 5:
                ((Function0) state.getValue()).invoke();
                return unitValue;
            case 6:
                // Returns the zero-based index of the first item whose selected state is true, or
                // -1 when none is, including an empty list; for example selections false, true,
                // false give 1.
                Iterator it = ((List) state.getValue()).iterator();
                while (it.hasNext()) {
                    if (((Boolean) ((SelectableItem) it.next()).selected.getValue()).booleanValue()) {
                        return Integer.valueOf(i2);
                    }
                    i2++;
                }
                return Integer.valueOf(-1);
            case 7:
                Iterable<NavBackStackEntry> entries = (List) state.getValue();
                // A new list is built, so the source list is not modified, and matching entries
                // keep their original order.
                ArrayList<NavBackStackEntry> filtered = new ArrayList();
                for (NavBackStackEntry entry : entries) {
                    if (CollectionUtils.equal(entry.getDestination().getNavigatorName(), "composable")) {
                        filtered.add(entry);
                    }
                }
                return filtered;
            case 8:
                return new PackedOffset(((PackedOffset) state.getValue()).packedValue);
            case 9:
                DefaultSpec defaultSpec = SpecDefaults.instance;
                return new PackedOffset(((PackedOffset) state.getValue()).packedValue);
            case 10:
                // The comparison is strictly greater than zero, so 0.0 yields false, and NaN also
                // yields false.
                return Boolean.valueOf(((Number) state.getValue()).floatValue() > 0.0f);
            default:
                return Boolean.valueOf(((Number) state.getValue()).floatValue() > 0.0f);
        }
    }
}
