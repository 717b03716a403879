/*
 * Converts between sp and dp by interpolating over two parallel lookup tables, the sp points and
 * their dp values; the reverse direction swaps the roles of the two tables. Equality and hashing
 * compare array contents rather than array identity.
 */
package unnamed;

import java.util.Arrays;

/**
 * A mapping from font-scalable pixel (sp) to density-scalable pixel (dp).
 */
public final class FontScaleConverter implements SpDpConverter {

    public final float[] fromSpValues;
    public final float[] toDpValues;

    public FontScaleConverter(float[] fromSpValues, float[] toDpValues) {
        // Both tables must have the same nonzero length so that every sp point has a dp partner.
        if (fromSpValues.length != toDpValues.length || fromSpValues.length == 0) {
            Logger.fail("Array lengths must match and be nonzero");
            throw new NullPointerException();
        }
        this.fromSpValues = fromSpValues;
        this.toDpValues = toDpValues;
    }

    @Override
    public final float convertDpToSp(float dp) {
        // The dp table is the input axis here and the sp table the output.
        return LookupTables.interpolate(dp, toDpValues, fromSpValues);
    }

    @Override
    public final float convertSpToDp(float sp) {
        return LookupTables.interpolate(sp, fromSpValues, toDpValues);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof FontScaleConverter)) {
            return false;
        }
        FontScaleConverter other = (FontScaleConverter) obj;
        return Arrays.equals(fromSpValues, other.fromSpValues)
                && Arrays.equals(toDpValues, other.toDpValues);
    }

    @Override
    public final int hashCode() {
        // Combines both array hashes as 31 times the first plus the second, matching the
        // content-based equals.
        int result = Arrays.hashCode(fromSpValues) * 31;
        return Arrays.hashCode(toDpValues) + result;
    }

    @Override
    public final String toString() {
        return "FontScaleConverter{fromSpValues="
                + Arrays.toString(fromSpValues)
                + ", toDpValues="
                + Arrays.toString(toDpValues)
                + '}';
    }
}
