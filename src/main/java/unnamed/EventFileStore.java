/*
 * Persists session events as UTF-8 text files and lists cached report files across several
 * directories. writeEventAndPrune serializes an event and writes it to a numbered file in the
 * stream's folder under sessionsDir. It then deletes files from that folder until no more than the
 * configured maxEventFiles remain. The shared eventCounter gives each write in one store instance
 * its own index. listCachedFiles returns priority and pending reports sorted together, then the
 * separately sorted reportsDir files; listFileNames returns session folder names in reverse
 * natural order.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.NavigableSet;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicInteger;

public final class EventFileStore {

    public static final EventSerializer SERIALIZER = new EventSerializer();

    public static final FileComparator FILE_COMPARATOR =
            new FileComparator(5);

    public static final Charset UTF_8 = Charset.forName("UTF-8");
    public static final int MAX_FILE_COUNT = 15;

    public static final EventFileFilter FILE_FILTER =
            new EventFileFilter(2);

    public final AtomicInteger eventCounter = new AtomicInteger(0);
    public final FileStoreDirs directories;
    public final SettingsProvider config;
    public final StoreLogger logger;

    public EventFileStore(FileStoreDirs directories, SettingsProvider config, StoreLogger logger) {
        this.directories = directories;
        this.config = config;
        this.logger = logger;
    }

    public static void deleteFiles(List<File> removedFiles) {
        for (File file : removedFiles) {
            file.delete();
        }
    }

    public static String readFile(File file) throws IOException {
        // Reads in 8 KB chunks until read reports no more bytes, then decodes the whole buffer at
        // once so multi-byte UTF-8 characters split across chunks stay intact.
        byte[] data = new byte[8192];
        ByteArrayOutputStream output = new ByteArrayOutputStream();

        try (FileInputStream input = new FileInputStream(file)) {
            int read;
            while ((read = input.read(data)) > 0) {
                output.write(data, 0, read);
            }
        }

        return new String(output.toByteArray(), UTF_8);
    }

    public static void writeFile(File file, String value) throws IOException {
        try (OutputStreamWriter output = new OutputStreamWriter(new FileOutputStream(file), UTF_8)) {
            output.write(value);
        }
    }

    /**
     * Get all cached files from all directories
     *
     * @return the list of files
     */
    public final ArrayList listCachedFiles() {
        ArrayList cachedFiles = new ArrayList();

        FileStoreDirs fileDirectories = directories;
        // Priority and pending reports are merged before sorting, so they interleave by comparator
        // order.
        cachedFiles.addAll(FileStoreDirs.toList(((File) fileDirectories.priorityReportsDir).listFiles()));
        cachedFiles.addAll(FileStoreDirs.toList(((File) fileDirectories.pendingReportsDir).listFiles()));

        FileComparator comparator = FILE_COMPARATOR;
        Collections.sort(cachedFiles, comparator);

        // Files in reportsDir are sorted on their own and are appended after the other two groups.
        List<File> cacheFiles = FileStoreDirs.toList(((File) fileDirectories.reportsDir).listFiles());
        Collections.sort(cacheFiles, comparator);

        cachedFiles.addAll(cacheFiles);
        return cachedFiles;
    }


    public final NavigableSet listFileNames() {
        // Uses a descending TreeSet view, so names come out in reverse lexicographic order and
        // duplicates collapse.
        return new TreeSet<>(FileStoreDirs.toList(((File) directories.sessionsDir).list())).descendingSet();
    }

    /**
     * Persist a Single Event To A New String File
     *
     * @param event    the event which is to be persisted for later send to server
     * @param streamId the key to identify the associated stream of data
     */
    public final void writeEventAndPrune(SessionEvent event, String streamId, boolean writeFlag) {
        FileStoreDirs storeDirs = directories;
        int maxEventFiles = config.getSettings().limits.maxEventFiles;

        SERIALIZER.getClass();
        String eventData = EventSerializer.ENCODER.encode(event);
        // getAndIncrement gives each write in this instance a distinct index, even across threads.
        // The name is built from "event", the index padded to ten digits (42 becomes 0000000042)
        // and "_" when writeFlag is set.
        int eventIndex = eventCounter.getAndIncrement();
        String fileExtension = writeFlag ? "_" : "";

        String fileName = StringHelpers.concat("event", String.format(Locale.US, "%010d", eventIndex), fileExtension);

        try {
            File eventFile = storeDirs.sessionFile(streamId, fileName);
            writeFile(eventFile, eventData);

        } catch (IOException exception) {}

        EventFileFilter filter = new EventFileFilter(3);

        storeDirs.getClass();

        File streamDir = new File((File) storeDirs.sessionsDir, streamId);

        // Creating the folder first means listFiles has a directory to list even for a stream that
        // has never been written.
        streamDir.mkdirs();

        File[] fileArray = streamDir.listFiles(filter);
        List<File> files = FileStoreDirs.toList(fileArray);

        FileComparator comparator = new FileComparator(6);

        // Sort the list
        Collections.sort(files, comparator);

        int fileCount = files.size();

        // Delete files in sorted order until at most maxEventFiles remain
        for (File sourceFile : files) {

            // Deletes from the front of the comparator order. For example, 20 matching files with
            // maxEventFiles 15 removes the first 5 and returns, while 10 files are left alone.
            if (fileCount <= maxEventFiles) return;

            FileStoreDirs.deleteFile(sourceFile);
            fileCount--;
        }
    }
}
