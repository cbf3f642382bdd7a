/*
 * Operations on sessions by ID: check whether enabled, fetch a session's files, check existence,
 * and open one.
 */
package app.session;

import sessiondata.Gravity;

public interface SessionGateway {

    boolean isEnabled();

    SessionFiles getSession(String s);

    boolean hasSession(String s);

    void openSession(String sessionId, String currentSessionId, long eventTimestamp, Gravity firstSessionIdProvider);
}
