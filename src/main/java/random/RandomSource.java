/*
 * Declares integer random methods plus two shared instances: a serializable SharedRandom and a
 * default made once by RandomFactory.
 */
package random;

import platform.RandomFactory;

public abstract class RandomSource {
    public static final SharedRandom SERIALIZABLE_RANDOM = new SharedRandom(0);
    public static final RandomSource DEFAULT_RANDOM = RandomFactory.instance.defaultRandom();

    public abstract int nextInt();

    public abstract int nextIntBounded(int i);
}
