/*
 * Holds an immutable pair with value equality and hashing; the only constructor takes a byte
 * buffer and a length and casts them to A and B.
 */
package app.pair;

import java.nio.ByteBuffer;

public final class Pair2<A, B> {
    public final A first;
    public final B second;

    public Pair2(ByteBuffer out, Long len) {
        this.first = (A) out;
        this.second = (B) len;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Only an object of exactly the Pair2 class can be equal; each component is then compared,
        // with null equal only to null.
        Class<?> cls = obj.getClass();
        if (Pair2.class != cls) {
            return false;
        }
        Pair2 pair2 = (Pair2) obj;
        A a = this.first;
        if (a == null) {
            if (pair2.first != null) {
                return false;
            }
        } else if (!a.equals(pair2.first)) {
            return false;
        }
        B b = this.second;
        if (b == null) {
            if (pair2.second != null) {
                return false;
            }
        } else if (!b.equals(pair2.second)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        A a = this.first;
        // Both null gives (0 + 31) * 31 + 0 = 961; first hash 1 and second hash 2 give 32 * 31 + 2
        // = 994.
        int hashCode = ((a == null ? 0 : a.hashCode()) + 31) * 31;
        B b = this.second;
        return hashCode + (b != null ? b.hashCode() : 0);
    }
}
