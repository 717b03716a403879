/*
 * Maps any input to a new StateChild of owner, with kind 0 for index 0 and kind 1 for any other
 * index. The input is cast to ObjectValue, so a non-null argument of another type throws
 * ClassCastException.
 */
package unnamed;

public final class StateFactoryMapper implements Mapper {
    public final int index;
    public final StateMapBase owner;

    public StateFactoryMapper(StateMapBase stateMapBase, int i) {
        this.index = i;
        this.owner = stateMapBase;
    }

    @Override
    public final Object map(Object obj) {
        int i = this.index;
        StateMapBase stateMapBase = this.owner;
        ObjectValue objectValue = (ObjectValue) obj;
        switch (i) {
            case 0:
                return new StateChild(stateMapBase, 0);
            default:
                return new StateChild(stateMapBase, 1);
        }
    }
}
