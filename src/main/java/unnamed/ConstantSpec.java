/*
 * Supplies fixed values for ValueSpec: every getter returns a literal, so minimum and maximum size
 * are both 16 dp, the value ceiling is Float.MAX_VALUE, and fades take 300 ms in and 400 ms out.
 */
package unnamed;

public final class ConstantSpec implements ValueSpec {
    @Override
    public final long getFadeInDurationMs() {
        return 300L;
    }

    @Override
    public final long getFadeOutDurationMs() {
        return 400L;
    }

    @Override
    public final float getMaxSizeDp() {
        return 16.0f;
    }

    @Override
    public final float getMaxValue() {
        return Float.MAX_VALUE;
    }

    @Override
    public final float getMinSizeDp() {
        return 16.0f;
    }

    @Override
    public final float getScaleFactor() {
        return 2.0f;
    }

    @Override
    public final long getStartOffsetMs() {
        return 0L;
    }
}
