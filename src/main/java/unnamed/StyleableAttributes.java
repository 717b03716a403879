/*
 * Holds a fixed array of twelve integer attribute ids as a shared static table.
 */
package unnamed;

public abstract class StyleableAttributes {
    public static final int[] attributeIds = {16842948, 16842987, 16842993, 2130968611, 2130968612, 2130968613, 2130968614,
            2130968615, 2130968645, 2130968673, 2130968697, 2130968708};
}
