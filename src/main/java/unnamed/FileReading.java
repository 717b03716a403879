package unnamed;

import java.io.File;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;

/** Kotlin's file reading. */
public final class FileReading {
    private FileReading() {
    }

    /** The whole file as UTF-8 text. */
    public static String readText(File file) {
        return FilesKt.readText(file, Charsets.UTF_8);
    }
}
