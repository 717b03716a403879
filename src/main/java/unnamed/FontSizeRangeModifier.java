package unnamed;

/**
 * Returns a height-range modifier sized to fit between minLines and maxLines lines of text in the
 * given style.
 */
public final class FontSizeRangeModifier implements Function02 {
    public final int minLines;
    public final int maxLines;
    public final TextStyleSpec textStyle;

    public FontSizeRangeModifier(int minLines, int maxLines, TextStyleSpec textStyle) {
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.textStyle = textStyle;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        TextSpanParams modifier = (TextSpanParams) p0;
        Composer composer = (Composer) p1;
        composer.startGroup(408240218);
        int minLines = this.minLines;
        int maxLines = this.maxLines;
        TextValidation.validateMinMaxLines(minLines, maxLines);
        ModifierCompanion base = ModifierCompanion.INSTANCE;
        // The default range of 1 to Integer.MAX_VALUE means no limit, so the base modifier is
        // returned without any measuring.
        if (minLines == 1 && maxLines == Integer.MAX_VALUE) {
            composer.endGroup(false);
            return base;
        }
        DensityScale density = (DensityScale) composer.consume(CompositionLocals.localDensity);
        FontResolver fontResolver = (FontResolver) composer.consume(CompositionLocals.localFontResolver);
        DirectionKind direction = (DirectionKind) composer.consume(CompositionLocals.localLayoutDirection);
        TextStyleSpec textStyle = this.textStyle;
        // rememberedValue returns slots by position, so these four remember blocks must keep their
        // order and must all run on every call.
        boolean styleChanged = composer.changed(textStyle) | composer.changedInt(direction.ordinal());
        Object resolvedValue = composer.rememberedValue();
        SharedToken empty = ComposerConstants.EMPTY;
        if (styleChanged || resolvedValue == empty) {
            resolvedValue = TextStyles.resolveDefaults(textStyle, direction);
            composer.updateRememberedValue(resolvedValue);
        }
        TextStyleSpec resolvedStyle = (TextStyleSpec) resolvedValue;
        boolean fontChanged = composer.changed(fontResolver) | composer.changed(resolvedStyle);
        Object fontValue = composer.rememberedValue();
        if (fontChanged || fontValue == empty) {
            SpanAttributes span = resolvedStyle.spanStyle;
            FontFamilyRef family = span.fontFamily;
            FontWeightValue weight = span.fontWeight;
            // Missing weight, style and synthesis values get fixed defaults before the font is
            // resolved.
            FontWeightValue fontWeight = weight == null ? FontWeightValue.NORMAL : weight;
            FontStyleValue style = span.fontStyle;
            int styleValue = style != null ? style.value : 0;
            FontSynthesisValue synthesis = span.fontSynthesis;
            int synthesisValue = synthesis != null ? synthesis.value : 65535;
            fontValue = ((FontResolverImpl) fontResolver).resolve(family, fontWeight, styleValue, synthesisValue);
            composer.updateRememberedValue(fontValue);
        }
        ObservableValue fontState = (ObservableValue) fontValue;
        Object font = fontState.getValue();
        boolean inputsChanged = composer.changed(density) | composer.changed(fontResolver) | composer.changed(textStyle) | composer.changedInt(direction.ordinal());
        boolean oneLineChanged = composer.changed(font) | inputsChanged;
        Object oneLineHeight = composer.rememberedValue();
        if (oneLineChanged || oneLineHeight == empty) {
            // Keeps the low 32 bits of the packed measure result as an int.
            oneLineHeight = (int) (TextMeasureUtil.measure(resolvedStyle, density, fontResolver, TextMeasureUtil.sampleText, 1) & 0xffffffffL);
            composer.updateRememberedValue(oneLineHeight);
        }
        int firstLineHeight = ((Number) oneLineHeight).intValue();
        Object currentFont = fontState.getValue();
        boolean densityChanged = composer.changed(density) | composer.changed(fontResolver);
        boolean twoLineChanged = composer.changed(textStyle) | densityChanged | composer.changedInt(direction.ordinal()) | composer.changed(currentFont);
        Object twoLineHeight = composer.rememberedValue();
        if (twoLineChanged || twoLineHeight == empty) {
            String sample = TextMeasureUtil.sampleText;
            twoLineHeight = (int) (TextMeasureUtil.measure(resolvedStyle, density, fontResolver, sample + "\n" + sample, 2) & 0xffffffffL);
            composer.updateRememberedValue(twoLineHeight);
        }
        // Line height is the two-line height minus the one-line height, so first-line extras count
        // once. For example, with 20 and 34 px the line height is 14, and minLines 3 gives 2*14+20
        // = 48 px.
        int lineHeight = ((Number) twoLineHeight).intValue() - firstLineHeight;
        Integer maxHeight = null;
        Integer minHeight;
        if (minLines == 1) {
            minHeight = null;
        } else {
            minHeight = (minLines - 1) * lineHeight + firstLineHeight;
        }
        if (maxLines != Integer.MAX_VALUE) {
            maxHeight = (maxLines - 1) * lineHeight + firstLineHeight;
        }
        // Pixel heights are converted to dp. NaN leaves that bound unspecified.
        TextSpanParams result = Sizes.heightRange(base, minHeight != null ? density.toDp(minHeight.intValue()) : Float.NaN,
                maxHeight != null ? density.toDp(maxHeight.intValue()) : Float.NaN);
        composer.endGroup(false);
        return result;
    }
}
