/*
 * Declares the states in the order MUTE, CENTER, MAX, with ordinals 0 to 2.
 */
package volume;

/**
 * The three icon states of VolumeImage.
 */
public enum VolumeState {
    MUTE,
    CENTER,
    MAX
}
