/*
 * getSafeKey first checks a bounded memory cache and otherwise hashes the key with a SHA-256
 * digest borrowed from a pool, writing the hash as hex into a shared char buffer. The cache and
 * the buffer each have their own lock, and the digest goes back to the pool after every
 * calculation.
 */
package image.cache;

import androidx.annotation.NonNull;

import key.Charsets;
import pool.ObjectPools;
import pool.StateChecker;
import util.HexUtil;
import util.MemoryCache;
import util.ResourceHelper;

import java.security.MessageDigest;

/**
 * Turns cache keys into hex SHA-256 strings and remembers the results.
 */
public final class SafeKeyGenerator {
    public final MemoryCache<Charsets, String> keyToSafeHash = new MemoryCache<>(1000L);
    // Pooled SHA-256 digests reused across key calculations.
    public final ObjectPools.Pool digestPool = ObjectPools.create(10, new DigestFactory());

    public final String getSafeKey(Charsets key) {
        String safeKey;
        synchronized (keyToSafeHash) {
            safeKey = keyToSafeHash.get(key);
        }
        // Lookup and store take the lock separately, so two threads may hash the same key at once;
        // both produce the same string, and a hit is stored again.
        if (safeKey == null) {
            safeKey = calculateSafeKey(key);
        }
        synchronized (keyToSafeHash) {
            keyToSafeHash.put(key, safeKey);
        }
        return safeKey;
    }

    public final String calculateSafeKey(Charsets key) {
        Object o = digestPool.acquire();
        ResourceHelper.checkNotNull(o);
        final PoolableDigest messageDigest = (PoolableDigest) o;
        String safeKey;
        try {
            key.updateDiskCacheKey(messageDigest.digest);
            // calling digest resets the digest so it's safe to return it to the pool after this.
            byte[] hash = messageDigest.digest.digest();
            // Shared output buffer, guarded by its own lock.
            char[] buffer = HexUtil.HASH_BUFFER;
            synchronized (buffer) {
                for (int i = 0; i < hash.length; i++) {
                    // Masking makes bytes non-negative: byte -85 becomes 171, whose high nibble 10
                    // and low nibble 11 index the hex digit table for positions 2i and 2i+1.
                    int value = hash[i] & 0xff;
                    int index = i * 2;
                    char[] hexDigits = HexUtil.HEX_DIGITS;
                    buffer[index] = hexDigits[value >>> 4];
                    buffer[index + 1] = hexDigits[value & 0xf];
                }
                // The String constructor copies the buffer, so the result stays valid after the
                // lock is released.
                safeKey = new String(buffer);
            }
        } finally {
            digestPool.release(messageDigest);
        }
        return safeKey;
    }

    public static final class PoolableDigest implements ObjectPools.Poolable {
        public final StateChecker.Default state = new StateChecker.Default();
        public final MessageDigest digest;

        public PoolableDigest(MessageDigest messageDigest) {
            this.digest = messageDigest;
        }

        @Override
        @NonNull
        public final StateChecker.Default getStateChecker() {
            return state;
        }
    }
}
