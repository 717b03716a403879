/*
 * Storage operations addressed by Uri: existence, metadata, opening an output stream, deleting,
 * copying, the root path and mapping a Uri to a File.
 */
package unnamed;

import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

public interface FileSystemAccess {
    boolean exists(Uri uri) throws SearchException, StorageException;

    Metadata getMetadata(Uri uri);

    OutputStream openOutputStream(Uri uri) throws IOException;

    void delete(Uri uri) throws IOException;

    void copy(Uri source, Uri target) throws IOException;

    String getRootPath();

    File getFile(Uri uri) throws SearchException, StorageException;
}
