package unnamed;

import java.util.List;

/**
 * Show notes read by the episode page, through AndroidHelpersKt's HTML readers.
 */
public final class DescriptionParser {
    private DescriptionParser() {
    }

    /** The show notes as text and link segments. */
    public static List parse(String html) {
        return AndroidHelpersKt.htmlToSegments(html);
    }

    /** The show notes as plain text. */
    public static String toDisplayText(String html) {
        return AndroidHelpersKt.htmlToPlainText(html);
    }
}
