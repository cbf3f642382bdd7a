/*
 * Declaration order fixes the ordinals, so reordering changes any code that stores or compares
 * them.
 */
package app.ui2;

/**
 * The states of the ad countdown (TimeCounterLoader).
 */
public enum TimerState {
    STOPPED,
    STARTED,
    PAUSED
}
