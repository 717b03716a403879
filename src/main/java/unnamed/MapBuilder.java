package unnamed;

/** Map functions as the files call them. */
public final class MapBuilder {
    private MapBuilder() {
    }

    public static Object getValue(Object key, java.util.Map map) {
        if (!map.containsKey(key)) {
            throw new java.util.NoSuchElementException("Key " + key + " is missing in the map.");
        }
        return map.get(key);
    }
}
