/*
 * Runs one operation per call of c, chosen by the opCode fixed at construction, and every
 * operation uses the same argument string. Most cases cast the object given to c to
 * DriverConnection, prepare one SQL statement with q0 and pass the argument to K at position 1,
 * which matches the single ? in each query. They turn the rows into a list, one record or null, a
 * Boolean, or a nullable number, and close the statement in a finally block. Three cases hand the
 * argument to a ValueBuilder instead, one combines it with a String, and the default case resets a
 * workspec row's run_attempt_count. Both fields are final, so each instance always repeats the
 * same operation with the same argument.
 */
package unnamed;

import com.client.podlp.data.db.EpisodeIndex;
import com.client.podlp.data.db.EpisodeUserData;
import com.client.podlp.data.db.Sponsor;
import com.client.podlp.data.db.Subscription;

import java.util.ArrayList;

// Runs one of several queries or callbacks with the stored argument, selected by opCode.
public final class DatabaseOperation implements UnaryFunction {
    /**
     * The obj passed to c must match opCode: most branches cast it to DriverConnection, cases 9, 10 and 21 cast
     * it to ValueBuilder, and case 14 casts it to String. A mismatch throws ClassCastException, which the
     * catch rethrows unchanged.
     */
    public final int opCode;
    /**
     * Used by every case: as the value for the query's only placeholder, as the input to jm0.G in
     * cases 9, 10 and 21, or as the starting text in case 14, where a null value makes length or
     * concat throw NullPointerException.
     */
    public final String argument;

    /**
     * The argument comes first and the code second, which is the reverse of the field order.
     */
    public DatabaseOperation(String arg, int opCodeValue) {
         opCode = opCodeValue;
         argument = arg;
    }

    /**
     * The result type depends on opCode: a list, one record or null, a Boolean, a Long or Integer
     * that may be null, a String, UnitResult.a, or the default case's int boxed to Integer.
     * Callers must cast it to match the code they built the instance with.
     */
    @Override
    public final Object c(Object obj) {
        // One try surrounds the whole switch, so a failure in any case goes to the single catch at
        // the end.
        try {

        // Codes 0 through 28 each select their own case. Any other value, negative ones included,
        // runs the default branch.
        switch (opCode) {
            case 0: {
                DriverConnection api = (DriverConnection) obj;
                // Calling getClass on the cast object throws NullPointerException when c is given
                // null, before any statement is prepared. Every database case starts with this
                // same check.
                api.getClass();
                // Returns the work_spec_id of every dependency row whose prerequisite is the
                // argument, or an empty list when none match. There is no ORDER BY, so the list
                // keeps whatever order the database returns.
                DriverStatement statement = api.q0("SELECT work_spec_id FROM dependency WHERE prerequisite_id=?");
                try {
                    statement.K(1, argument);
                    ArrayList workSpecIds = new ArrayList();
                    // Each pass of the loop adds column 0 of the current row, so a prerequisite
                    // with three dependents gives a three-element list.
                    while (statement.m0()) {
                        workSpecIds.add(statement.c0(0));
                    }

                    return workSpecIds;
                } finally {
                    // The finally closes the statement after the return value has been computed,
                    // and also when reading throws, so none of the paths leaves it open.
                    statement.close();
                }
            }
            case 1: {
                DriverConnection api = (DriverConnection) obj;
                api.getClass();
                DriverStatement statement = api.q0("SELECT COUNT(*)>0 FROM dependency WHERE prerequisite_id=?");
                try {
                    boolean hasDependents;
                    statement.K(1, argument);
                    // COUNT(*)>0 yields 1 or 0, narrowed to int. For example, three matching rows
                    // give 1 and the result is true, while no rows give 0 and false. If there is
                    // no result row at all, the result is also false.
                    if (!statement.m0() || ((int) statement.getLong(0)) == 0) {
                        hasDependents = false;
                    } else {
                        hasDependents = true;
                    }

                    return hasDependents;
                } finally {
                    statement.close();
                }
            }
            case 2: {
                DriverConnection api = (DriverConnection) obj;
                api.getClass();
                // Counts this work item's dependency rows whose prerequisite workspec has a state
                // other than 2, and COUNT(*)=0 turns a zero count into 1.
                DriverStatement statement = api.q0("SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)");
                try {
                    boolean prerequisitesDone;
                    statement.K(1, argument);
                    // A work item with no dependency rows counts 0, so the query yields 1 and the
                    // result is true. One prerequisite whose state is not 2 makes the count 1, the
                    // query yields 0, and the result is false.
                    if (!statement.m0() || ((int) statement.getLong(0)) == 0) {
                        prerequisitesDone = false;
                    } else {
                        prerequisitesDone = true;
                    }

                    return prerequisitesDone;
                } finally {
                    statement.close();
                }
            }
            case 3: {
                DriverConnection api = (DriverConnection) obj;
                api.getClass();
                // Reads the dependency table the other way round from case 0: it lists the
                // prerequisites of the argument instead of its dependents.
                DriverStatement statement = api.q0("SELECT prerequisite_id FROM dependency WHERE work_spec_id=?");
                try {
                    statement.K(1, argument);
                    ArrayList prerequisiteIds = new ArrayList();
                    while (statement.m0()) {
                        prerequisiteIds.add(statement.c0(0));
                    }

                    return prerequisiteIds;
                } finally {
                    statement.close();
                }
            }
            case 4: {
                DriverConnection api = (DriverConnection) obj;
                api.getClass();
                // Removes every episode_index row with this feedUrl. When no row matches, the case
                // still completes and returns normally.
                DriverStatement statement = api.q0("DELETE FROM episode_index WHERE feedUrl = ?");
                try {
                    statement.K(1, argument);
                    // The statement is stepped once for its side effect, and the UnitResult.a return
                    // carries no row count.
                    statement.m0();
                } finally {
                    statement.close();
                }

                return UnitResult.a;
            }
            case 5: {
                DriverConnection api = (DriverConnection) obj;
                api.getClass();
                DriverStatement statement = api.q0("SELECT * FROM episode_index WHERE feedUrl = ?");
                try {
                    statement.K(1, argument);
                    // Each column position comes from jp0.D with the column name, once before the
                    // loop, so the mapping does not depend on the column order of SELECT *, and
                    // every row reuses the same positions.
                    int guidColumn = jp0.D(statement, "guid");
                    int feedUrlColumn = jp0.D(statement, "feedUrl");
                    int titleColumn = jp0.D(statement, "title");
                    int descriptionColumn = jp0.D(statement, "description");
                    ArrayList episodes = new ArrayList();
                    while (statement.m0()) {
                        // All four fields are read without an isNull check, unlike the nullable
                        // columns handled in case 6.
                        episodes.add(new EpisodeIndex(statement.c0(guidColumn), statement.c0(feedUrlColumn), statement.c0(titleColumn), statement.c0(descriptionColumn)));
                    }

                    return episodes;
                } finally {
                    statement.close();
                }
            }
            case 6: {
                DriverConnection api = (DriverConnection) obj;
                api.getClass();
                DriverStatement statement = api.q0("SELECT * FROM EpisodeUserData WHERE feedUrl = ?");
                try {
                    statement.K(1, argument);
                    int episodeGuidColumn = jp0.D(statement, "episodeGuid");
                    int feedUrlColumn = jp0.D(statement, "feedUrl");
                    int podcastIdColumn = jp0.D(statement, "podcastId");
                    int positionColumn = jp0.D(statement, "playbackPositionMs");
                    int completedColumn = jp0.D(statement, "isCompleted");
                    int downloadIdColumn = jp0.D(statement, "downloadId");
                    int downloadUriColumn = jp0.D(statement, "downloadUri");
                    int fileSizeColumn = jp0.D(statement, "localFileSize");
                    ArrayList userDataList = new ArrayList();
                    // One EpisodeUserData is built per matching row, so a feed with no stored rows
                    // returns an empty list.
                    while (statement.m0()) {
                        String episodeGuid = statement.c0(episodeGuidColumn);
                        String feedUrl = statement.c0(feedUrlColumn);
                        // podcastId is checked with isNull first, so a SQL NULL becomes a Java
                        // null rather than whatever c0 gives for a null column.
                        String podcastId = statement.isNull(podcastIdColumn) ? null : statement.c0(podcastIdColumn);
                        long position = statement.getLong(positionColumn);
                        boolean completed;
                        // isCompleted is stored as an integer, and any non-zero value counts as
                        // completed: 1 gives true and 0 gives false.
                        if (((int) statement.getLong(completedColumn)) == 0) {
                            completed = false;
                        } else {
                            completed = true;
                        }

                        // downloadId and localFileSize become boxed Long values only when present,
                        // and downloadUri becomes a String only when present. Otherwise each is
                        // passed to the EpisodeUserData constructor as null.
                        userDataList.add(new EpisodeUserData(episodeGuid, feedUrl, podcastId, position, completed, statement.isNull(downloadIdColumn) ? null : Long.valueOf(statement.getLong(downloadIdColumn)), statement.isNull(downloadUriColumn) ? null : statement.c0(downloadUriColumn), statement.isNull(fileSizeColumn) ? null : Long.valueOf(statement.getLong(fileSizeColumn))));
                    }

                    return userDataList;
                } finally {
                    statement.close();
                }
            }
            case 7: {
                DriverConnection api = (DriverConnection) obj;
                api.getClass();
                DriverStatement statement = api.q0("SELECT * FROM EpisodeUserData WHERE episodeGuid = ?");
                try {
                    statement.K(1, argument);
                    int episodeGuidColumn = jp0.D(statement, "episodeGuid");
                    int feedUrlColumn = jp0.D(statement, "feedUrl");
                    int podcastIdColumn = jp0.D(statement, "podcastId");
                    int positionColumn = jp0.D(statement, "playbackPositionMs");
                    int completedColumn = jp0.D(statement, "isCompleted");
                    int downloadIdColumn = jp0.D(statement, "downloadId");
                    int downloadUriColumn = jp0.D(statement, "downloadUri");
                    int fileSizeColumn = jp0.D(statement, "localFileSize");
                    EpisodeUserData episodeUserData = null;
                    // Only the first row is read. Any later rows with the same episodeGuid are
                    // ignored, and the result is null when no row matches.
                    if (statement.m0()) {
                        String episodeGuid = statement.c0(episodeGuidColumn);
                        String feedUrl = statement.c0(feedUrlColumn);
                        String podcastId = statement.isNull(podcastIdColumn) ? null : statement.c0(podcastIdColumn);
                        long position = statement.getLong(positionColumn);
                        boolean completed = ((int) statement.getLong(completedColumn)) != 0;
                        Long downloadId = statement.isNull(downloadIdColumn) ? null : Long.valueOf(statement.getLong(downloadIdColumn));
                        String downloadUri = statement.isNull(downloadUriColumn) ? null : statement.c0(downloadUriColumn);
                        Long fileSize = null;
                        if (!statement.isNull(fileSizeColumn)) {
                            fileSize = Long.valueOf(statement.getLong(fileSizeColumn));
                        }
                        episodeUserData = new EpisodeUserData(episodeGuid, feedUrl, podcastId, position, completed, downloadId, downloadUri, fileSize);
                    }

                    return episodeUserData;
                } finally {
                    statement.close();
                }
            }
            case 8: {
                DriverConnection api = (DriverConnection) obj;
                api.getClass();
                // Runs the same query and builds the same EpisodeUserData as case 7, so both codes
                // give equal results for the same argument.
                DriverStatement statement = api.q0("SELECT * FROM EpisodeUserData WHERE episodeGuid = ?");
                try {
                    statement.K(1, argument);
                    int episodeGuidColumn = jp0.D(statement, "episodeGuid");
                    int feedUrlColumn = jp0.D(statement, "feedUrl");
                    int podcastIdColumn = jp0.D(statement, "podcastId");
                    int positionColumn = jp0.D(statement, "playbackPositionMs");
                    int completedColumn = jp0.D(statement, "isCompleted");
                    int downloadIdColumn = jp0.D(statement, "downloadId");
                    int downloadUriColumn = jp0.D(statement, "downloadUri");
                    int fileSizeColumn = jp0.D(statement, "localFileSize");
                    EpisodeUserData episodeUserData = null;
                    if (statement.m0()) {
                        String episodeGuid = statement.c0(episodeGuidColumn);
                        String feedUrl = statement.c0(feedUrlColumn);
                        String podcastId = statement.isNull(podcastIdColumn) ? null : statement.c0(podcastIdColumn);
                        long position = statement.getLong(positionColumn);
                        boolean completed = ((int) statement.getLong(completedColumn)) != 0;
                        Long downloadId = statement.isNull(downloadIdColumn) ? null : Long.valueOf(statement.getLong(downloadIdColumn));
                        String downloadUri = statement.isNull(downloadUriColumn) ? null : statement.c0(downloadUriColumn);
                        Long fileSize = null;
                        if (!statement.isNull(fileSizeColumn)) {
                            fileSize = Long.valueOf(statement.getLong(fileSizeColumn));
                        }
                        episodeUserData = new EpisodeUserData(episodeGuid, feedUrl, podcastId, position, completed, downloadId, downloadUri, fileSize);
                    }

                    return episodeUserData;
                } finally {
                    statement.close();
                }
            }
            case 9: {
                ValueBuilder receiver = (ValueBuilder) obj;
                // The argument goes through jm0.G, and that result is passed to receiver.b
                // together with mg4.a. Then og4.c is called with the receiver and 5. Cases 10 and
                // 21 make the same two calls in the same order.
                receiver.b(mg4.a, jm0.G(argument));
                og4.c(receiver, 5);
                return UnitResult.a;
            }
            case 10: {
                ValueBuilder receiver = (ValueBuilder) obj;
                receiver.b(mg4.a, jm0.G(argument));
                og4.c(receiver, 5);
                return UnitResult.a;
            }
            case 11: {
                DriverConnection api = (DriverConnection) obj;
                api.getClass();
                DriverStatement statement = api.q0("SELECT long_value FROM Preference where `key`=?");
                try {
                    statement.K(1, argument);
                    // The result is null both when no Preference row has this key and when its
                    // long_value is NULL, so a stored 0 stays distinct from a missing value.
                    Long longValue = statement.m0() && !statement.isNull(0) ? Long.valueOf(statement.getLong(0)) : null;

                    return longValue;
                } finally {
                    statement.close();
                }
            }
            case 12: {
                DriverConnection api = (DriverConnection) obj;
                api.getClass();
                // Uses the same query and null handling as case 11.
                DriverStatement statement = api.q0("SELECT long_value FROM Preference where `key`=?");
                try {
                    statement.K(1, argument);
                    Long longValue = statement.m0() && !statement.isNull(0) ? Long.valueOf(statement.getLong(0)) : null;

                    return longValue;
                } finally {
                    statement.close();
                }
            }
            case 13: {
                DriverConnection api = (DriverConnection) obj;
                api.getClass();
                DriverStatement statement = api.q0("SELECT * FROM sponsors WHERE feedUrl = ?");
                try {
                    statement.K(1, argument);
                    int feedUrlColumn = jp0.D(statement, "feedUrl");
                    int idColumn = jp0.D(statement, "id");
                    int titleColumn = jp0.D(statement, "title");
                    int linkColumn = jp0.D(statement, "link");
                    int fundingTitleColumn = jp0.D(statement, "fundingLinkTitle");
                    int fundingUrlColumn = jp0.D(statement, "fundingLinkUrl");
                    int descriptionColumn = jp0.D(statement, "description");
                    int artistColumn = jp0.D(statement, "artist");
                    int categoryColumn = jp0.D(statement, "category");
                    int imageUrlColumn = jp0.D(statement, "imageUrl");
                    int localImageColumn = jp0.D(statement, "localImageUri");
                    int addedAtColumn = jp0.D(statement, "addedAt");
                    int updatedAtColumn = jp0.D(statement, "updatedAt");
                    // At most one Sponsor is built, from the first row for this feedUrl, and the
                    // result is null when the feed has none.
                    Sponsor sponsor = null;
                    if (statement.m0()) {
                        String feedUrl = statement.c0(feedUrlColumn);
                        // id, the two funding-link columns and localImageUri are read through
                        // isNull checks and may be null. The remaining text columns are read
                        // directly.
                        String id = statement.isNull(idColumn) ? null : statement.c0(idColumn);
                        String title = statement.c0(titleColumn);
                        String link = statement.c0(linkColumn);
                        String fundingTitle = statement.isNull(fundingTitleColumn) ? null : statement.c0(fundingTitleColumn);
                        String fundingUrl = statement.isNull(fundingUrlColumn) ? null : statement.c0(fundingUrlColumn);
                        String description = statement.c0(descriptionColumn);
                        String artist = statement.c0(artistColumn);
                        String category = statement.c0(categoryColumn);
                        String imageUrl = statement.c0(imageUrlColumn);
                        String localImageUri = null;
                        if (!statement.isNull(localImageColumn)) {
                            localImageUri = statement.c0(localImageColumn);
                        }
                        // addedAt and updatedAt are read as raw longs with no null check, so each
                        // row needs a value in both columns.
                        long addedAt = statement.getLong(addedAtColumn);
                        long updatedAt = statement.getLong(updatedAtColumn);
                        sponsor = new Sponsor(feedUrl, id, title, link, fundingTitle, fundingUrl, description, artist, category, imageUrl, localImageUri, addedAt, updatedAt);
                    }

                    return sponsor;
                } finally {
                    statement.close();
                }
            }
            case 14: {
                // In this case the object given to c is the piece of text to combine, not a
                // connection, and getClass throws NullPointerException if it is null.
                String part = (String) obj;
                part.getClass();
                String combined = argument;
                // A blank part replaces the result only when it is at least as long; other parts are appended.
                if (ev4.P(part)) {
                    // Trace with argument "abc": when ev4.P(part) is true, a five-character part
                    // replaces the result, while a two-character part leaves "abc". When
                    // ev4.P(part) is false, a part "de" gives "abcde".
                    if (part.length() >= combined.length()) {
                        combined = part;
                    }
                } else {
                    combined = combined.concat(part);
                }
                return combined;
            }
            case 15: {
                DriverConnection api = (DriverConnection) obj;
                api.getClass();
                // EXISTS yields 1 or 0, so the result is true exactly when at least one
                // subscriptions row has this feedUrl. A missing result row counts as false.
                DriverStatement statement = api.q0("SELECT EXISTS(SELECT 1 FROM subscriptions WHERE feedUrl = ?)");
                try {
                    statement.K(1, argument);
                    boolean exists;
                    if (!statement.m0() || ((int) statement.getLong(0)) == 0) {
                        exists = false;
                    } else {
                        exists = true;
                    }

                    return exists;
                } finally {
                    statement.close();
                }
            }
            case 16: {
                DriverConnection api = (DriverConnection) obj;
                api.getClass();
                // Maps the same thirteen columns, with the same null checks, as the sponsors query
                // in case 13, but reads the subscriptions table and builds a Subscription.
                DriverStatement statement = api.q0("SELECT * FROM subscriptions WHERE feedUrl = ?");
                try {
                    statement.K(1, argument);
                    int feedUrlColumn = jp0.D(statement, "feedUrl");
                    int idColumn = jp0.D(statement, "id");
                    int titleColumn = jp0.D(statement, "title");
                    int linkColumn = jp0.D(statement, "link");
                    int fundingTitleColumn = jp0.D(statement, "fundingLinkTitle");
                    int fundingUrlColumn = jp0.D(statement, "fundingLinkUrl");
                    int descriptionColumn = jp0.D(statement, "description");
                    int artistColumn = jp0.D(statement, "artist");
                    int categoryColumn = jp0.D(statement, "category");
                    int imageUrlColumn = jp0.D(statement, "imageUrl");
                    int localImageColumn = jp0.D(statement, "localImageUri");
                    int addedAtColumn = jp0.D(statement, "addedAt");
                    int updatedAtColumn = jp0.D(statement, "updatedAt");
                    Subscription subscription = null;
                    if (statement.m0()) {
                        String feedUrl = statement.c0(feedUrlColumn);
                        String id = statement.isNull(idColumn) ? null : statement.c0(idColumn);
                        String title = statement.c0(titleColumn);
                        String link = statement.c0(linkColumn);
                        String fundingTitle = statement.isNull(fundingTitleColumn) ? null : statement.c0(fundingTitleColumn);
                        String fundingUrl = statement.isNull(fundingUrlColumn) ? null : statement.c0(fundingUrlColumn);
                        String description = statement.c0(descriptionColumn);
                        String artist = statement.c0(artistColumn);
                        String category = statement.c0(categoryColumn);
                        String imageUrl = statement.c0(imageUrlColumn);
                        String localImageUri = null;
                        if (!statement.isNull(localImageColumn)) {
                            localImageUri = statement.c0(localImageColumn);
                        }
                        long addedAt = statement.getLong(addedAtColumn);
                        long updatedAt = statement.getLong(updatedAtColumn);
                        subscription = new Subscription(feedUrl, id, title, link, fundingTitle, fundingUrl, description, artist, category, imageUrl, localImageUri, addedAt, updatedAt);
                    }

                    return subscription;
                } finally {
                    statement.close();
                }
            }
            case 17: {
                DriverConnection api2;
                api2 = (DriverConnection) obj;
                api2.getClass();
                DriverStatement dao;
                // Deletes the subscriptions rows for this feedUrl. The subscription_settings rows
                // for the same feed are removed only by case 19.
                dao = api2.q0("DELETE FROM subscriptions WHERE feedUrl = ?");
                try {
                    dao.K(1, argument);
                    dao.m0();
                } finally {
                    dao.close();
                }

                return UnitResult.a;
            }
            case 18: {
                DriverConnection api = (DriverConnection) obj;
                api.getClass();
                DriverStatement statement = api.q0("SELECT selectedSeason FROM subscription_settings WHERE feedUrl = ?");
                try {
                    statement.K(1, argument);
                    // The stored long is narrowed to int before boxing, so a selectedSeason of 2
                    // returns Integer 2. The result is null when no settings row exists or the
                    // column is NULL.
                    Integer selectedSeason = statement.m0() && !statement.isNull(0) ? Integer.valueOf((int) statement.getLong(0)) : null;

                    return selectedSeason;
                } finally {
                    statement.close();
                }
            }
            case 19: {
                DriverConnection api = (DriverConnection) obj;
                api.getClass();
                DriverStatement dao2;
                // Removes every subscription_settings row for this feedUrl and returns
                // UnitResult.a whether or not a row existed.
                dao2 = api.q0("DELETE FROM subscription_settings WHERE feedUrl = ?");
                try {
                    dao2.K(1, argument);
                    dao2.m0();
                } finally {
                    dao2.close();
                }

                return UnitResult.a;
            }
            case 20: {
                DriverConnection dao3;
                dao3 = (DriverConnection) obj;
                dao3.getClass();
                DriverStatement statement;
                // Deletes the SystemIdInfo rows whose work_spec_id is the argument.
                statement = dao3.q0("DELETE FROM SystemIdInfo where work_spec_id=?");
                try {
                    statement.K(1, argument);
                    statement.m0();
                } finally {
                    statement.close();
                }

                return UnitResult.a;
            }
            case 21: {
                ValueBuilder receiver = (ValueBuilder) obj;
                receiver.b(mg4.a, jm0.G(argument));
                og4.c(receiver, 5);
                return UnitResult.a;
            }
            case 22: {
                DriverConnection api3 = (DriverConnection) obj;
                api3.getClass();
                // Lists the work_spec_id of every workname row with this name. A name shared by
                // several work items gives one element per row.
                DriverStatement statement = api3.q0("SELECT work_spec_id FROM workname WHERE name=?");
                try {
                    statement.K(1, argument);
                    ArrayList workSpecIds = new ArrayList();
                    while (statement.m0()) {
                        workSpecIds.add(statement.c0(0));
                    }

                    return workSpecIds;
                } finally {
                    statement.close();
                }
            }
            case 23: {
                DriverConnection api = (DriverConnection) obj;
                api.getClass();
                // The reverse of case 22: it lists every name attached to the work_spec_id given
                // as the argument.
                DriverStatement statement = api.q0("SELECT name FROM workname WHERE work_spec_id=?");
                try {
                    statement.K(1, argument);
                    ArrayList names = new ArrayList();
                    while (statement.m0()) {
                        names.add(statement.c0(0));
                    }

                    return names;
                } finally {
                    statement.close();
                }
            }
            case 24: {
                DriverConnection api = (DriverConnection) obj;
                api.getClass();
                DriverStatement statement = api.q0("SELECT progress FROM WorkProgress WHERE work_spec_id=?");
                try {
                    statement.K(1, argument);
                    // The result is null in three situations: no row, a NULL progress column, or a
                    // null blob. Otherwise it is whatever wv.A returns for the bytes.
                    Object progress = null;
                    if (statement.m0()) {
                        byte[] bytes;
                        if (statement.isNull(0)) {
                            bytes = null;
                        } else {
                            bytes = statement.getBlob(0);
                        }
                        if (bytes != null) {
                            progress = wv.A(bytes);
                        }
                    }

                    return progress;
                } finally {
                    statement.close();
                }
            }
            case 25: {
                DriverConnection api = (DriverConnection) obj;
                api.getClass();
                DriverStatement statement;
                // Deletes the WorkProgress rows for this work_spec_id, so a later case 24 lookup
                // for it returns null.
                statement = api.q0("DELETE from WorkProgress where work_spec_id=?");
                try {
                    statement.K(1, argument);
                    statement.m0();
                } finally {
                    statement.close();
                }

                return UnitResult.a;
            }
            case 26: {
                DriverConnection api4 = (DriverConnection) obj;
                api4.getClass();
                // Deletes only the workspec row itself. Rows in dependency, workname, WorkProgress
                // and SystemIdInfo are removed only by their own cases.
                DriverStatement statement = api4.q0("DELETE FROM workspec WHERE id=?");
                try {
                    statement.K(1, argument);
                    statement.m0();
                } finally {
                    statement.close();
                }

                return UnitResult.a;
            }
            case 27: {
                DriverConnection dao2 = (DriverConnection) obj;
                dao2.getClass();
                // The subquery selects the work items tagged with this name, and the outer query
                // returns each one's id together with its numeric state.
                DriverStatement statement = dao2.q0("SELECT id, state FROM workspec WHERE id IN (SELECT work_spec_id FROM workname WHERE name=?)");
                try {
                    statement.K(1, argument);
                    ArrayList arrayList = new ArrayList();
                    while (statement.m0()) {
                        String id = statement.c0(0);
                        // The state is narrowed to int and converted by ig4.o. The id and that
                        // converted value are stored in fields a and b of a new rn5, one per row.
                        int stateValue = (int) statement.getLong(1);
                        fn5 status = ig4.o(stateValue);
                        // getClass throws NullPointerException if a row's id column is null,
                        // before the rn5 is built.
                        id.getClass();
                        rn5 workInfo = new rn5();
                        workInfo.a = id;
                        workInfo.b = status;
                        arrayList.add(workInfo);
                    }

                    return arrayList;
                } finally {
                    statement.close();
                }
            }
            case 28: {
                DriverConnection dao3 = (DriverConnection) obj;
                dao3.getClass();
                // Returns the ids of the named work items whose state is not 2, 3 or 5, or an
                // empty list when every such item has one of those states.
                DriverStatement statement = dao3.q0("SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND id IN (SELECT work_spec_id FROM workname WHERE name=?)");
                try {
                    statement.K(1, argument);
                    ArrayList ids = new ArrayList();
                    while (statement.m0()) {
                        ids.add(statement.c0(0));
                    }

                    return ids;
                } finally {
                    statement.close();
                }
            }
            default: {
                final DriverConnection db;
                db = (DriverConnection) obj;
                db.getClass();
                int rountAttempts;
                // Sets run_attempt_count to 0 for the workspec row whose id is the argument.
                // Nothing changes if no row has that id.
                DriverStatement statement = db.q0("UPDATE workspec SET run_attempt_count=0 WHERE id=?");
                try {
                    statement.K(1, argument);
                    statement.m0();
                    // jm0.D is called with the connection after the update has run and before the
                    // statement closes. If it throws, the finally still closes the statement.
                    rountAttempts = jm0.D(db);
                } finally {
                    statement.close();
                }

                 // The int from jm0.D is boxed to Integer because c returns Object.
                 return rountAttempts;
            }

        }
        } catch (Throwable th2) {
            // Every Throwable, checked or not, is rethrown as the same object with no wrapping, so
            // callers see the exception the failing step raised.
            throw sneakyThrow(th2);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable is thrown as
        // it is while the compiler treats it as unchecked. The RuntimeException return type is
        // never produced, and it only lets the caller write throw in front of the call.
        throw (T) thrown;
    }
}
