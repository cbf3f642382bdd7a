/*
 * Ad kinds that the managers dispatch on with exhaustive switches.
 */
package app.ads;

public enum AdType {
    Rewarded,
    ExitMainActivity
}
