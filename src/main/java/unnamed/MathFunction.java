// Stand-in for the hidden-string members of MathFunction. It decodes nothing: each id stays
// hidden, and the value returned only names the id it was given, never the text behind it.
package unnamed;

public final class MathFunction {
    private MathFunction() {
    }

    /** The serializer that also takes null (real kotlinx nullable). */
    @SuppressWarnings("unchecked")
    public static ValueSerializer nullableOf(ValueSerializer serializer) {
        return new SerializerValue(kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable((kotlinx.serialization.KSerializer<Object>) serializer));
    }

    /** Returns a placeholder that names the id, not the hidden text. */
    public static String decode(long id) {
        return "MathFunction#" + id;
    }

    /** The nearest int (DispatchTask case 22). */
    public static int round(float value) {
        return Math.round(value);
    }

    /**
     * DefaultValueProvider passes the result as a field name to look up on KeyEvent. The
     * placeholder names no field, so the lookup finds nothing and the caller takes its fallback.
     */
    public static String apply(long id) {
        return "MathFunction#" + id;
    }

    /** An animated float starting at initial (ScrollIndicatorNode). */
    public static FloatAnimation animationOf(float initial) {
        return ScrollIndicatorStates.animationOf(initial);
    }

    /** The float's bits. */
    public static int toRawBits(float value) {
        return Float.floatToRawIntBits(value);
    }

    /** The drawable's painter (Compose's painterResource). */
    public static PainterRef painterResource(int id, ComposerAdapter composer) {
        return PainterRef.load(id, composer);
    }
}
