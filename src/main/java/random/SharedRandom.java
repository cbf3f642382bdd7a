package random;

import java.io.Serializable;

// Serializable front that delegates to the shared default instance.
public final class SharedRandom extends RandomSource implements Serializable {
    @Override
    public final int nextInt() {
        return RandomSource.DEFAULT_RANDOM.nextInt();
    }

    /**
     * The argument is ignored; every instance draws from DEFAULT_RANDOM.
     */
    public SharedRandom(int i) {
    }

    @Override
    public final int nextIntBounded(int i) {
        return RandomSource.DEFAULT_RANDOM.nextIntBounded(i);
    }
}
