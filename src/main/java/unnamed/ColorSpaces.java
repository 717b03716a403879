/*
 * One ComposeColorSpace per named colour space, each built from its name string and kept as a
 * shared constant; the private constructor leaves the class only as a holder of these constants.
 */
package unnamed;

/** The named colour spaces, matched by identity against the framework's. */
public final class ColorSpaces {
    /**
     * ComposeColorSpace does not override equals, so a space built elsewhere with the same name is
     * a different object; compare against these constants, not new instances.
     */
    public static final ComposeColorSpace SRGB = new ComposeColorSpace("sRGB IEC61966-2.1");
    public static final ComposeColorSpace ACES = new ComposeColorSpace("SMPTE ST 2065-1:2012 ACES");
    public static final ComposeColorSpace ACESCG = new ComposeColorSpace("Academy S-2014-004 ACEScg");
    public static final ComposeColorSpace ADOBE_RGB = new ComposeColorSpace("Adobe RGB (1998)");
    public static final ComposeColorSpace BT2020 = new ComposeColorSpace("Rec. ITU-R BT.2020-1");
    public static final ComposeColorSpace BT709 = new ComposeColorSpace("Rec. ITU-R BT.709-5");
    public static final ComposeColorSpace CIE_LAB = new ComposeColorSpace("Generic L*a*b*");
    public static final ComposeColorSpace CIE_XYZ = new ComposeColorSpace("Generic XYZ");
    public static final ComposeColorSpace DCI_P3 = new ComposeColorSpace("SMPTE RP 431-2-2007 DCI (P3)");
    public static final ComposeColorSpace DISPLAY_P3 = new ComposeColorSpace("Display P3");
    /**
     * EXTENDED_SRGB and LINEAR_EXTENDED_SRGB differ only by the "-nl" part of the name, as SRGB
     * and LINEAR_SRGB differ only by "(Linear)", so check the constant and not just the text.
     */
    public static final ComposeColorSpace EXTENDED_SRGB = new ComposeColorSpace("scRGB-nl IEC 61966-2-2:2003");
    public static final ComposeColorSpace LINEAR_EXTENDED_SRGB = new ComposeColorSpace("scRGB IEC 61966-2-2:2003");
    public static final ComposeColorSpace LINEAR_SRGB = new ComposeColorSpace("sRGB IEC61966-2.1 (Linear)");
    public static final ComposeColorSpace NTSC_1953 = new ComposeColorSpace("NTSC (1953)");
    public static final ComposeColorSpace PRO_PHOTO_RGB = new ComposeColorSpace("ROMM RGB ISO 22028-2:2013");
    public static final ComposeColorSpace SMPTE_C = new ComposeColorSpace("SMPTE-C RGB");

    private ColorSpaces() {
    }
}
