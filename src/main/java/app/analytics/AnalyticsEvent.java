/*
 * Renaming a constant renames the logged event, since Analytics sends name() directly.
 */
package app.analytics;

/**
 * The analytics events the app logs; the constant's name is the event name.
 */
public enum AnalyticsEvent {
    ad_rewarded_clicked,
    ad_rewarded_showed,
    app_nav_to_shop,
    library_transition
}
