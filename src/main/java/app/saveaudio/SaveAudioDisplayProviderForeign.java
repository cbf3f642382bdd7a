/*
 * Always returns a new q8.a_2: the switch has only a default branch, so every mode value takes the
 * same path.
 */
package app.saveaudio;

/**
 * The library mode of SaveAudioDisplayProvider (12 and higher: newCacheProvider), moved out of the
 * build unchanged.
 */
final class SaveAudioDisplayProviderForeign {
    static Object invoke(int mode) {
        switch (mode) {
            default: {
                return new q8.a_2();
            }
        }
    }
}
