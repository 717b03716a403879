/*
 * Declares calls to read, snapshot, initialize, flush, time out and stop a session.
 */
package unnamed;

public interface SessionController {

    Object current();

    Object snapshot();

    void initialize(gx4 sessionSettings);

    void flush();

    void setTimeout(long timeout);

    void stop();
}
