/*
 * Abstract sink for a level and a message; the static current starts null until assigned.
 */
package unnamed;

/** The platform's log. */
public abstract class PlatformLog {
    public static PlatformLog current;

    public abstract void log(int level, String message);
}
