/*
 * Declares a single registration point that accepts an m_2 handler; BreadcrumbHandlerImpl is the
 * implementation shown.
 */
package app.crashlytics;

import u4.m_2;

public interface BreadcrumbHandler {

    void registerHandler(m_2 handler);
}
