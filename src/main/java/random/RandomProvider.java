/*
 * Implements getRandom by returning the Random kept in a thread-local holder field and casting
 * what its get returns.
 */
package random;

import java.util.Random;

import threading.ThreadLocalHolder;

import y9.l_2;

public final class RandomProvider extends RandomBase {

    public final ThreadLocalHolder holder = new ThreadLocalHolder(8);

    @Override
    public final Random getRandom() {
        Object object = this.holder.get();
        l_2.j(object, "implStorage.get()");
        return (Random) object;
    }
}
