/*
 * Pool factory for SafeKeyGenerator: each create call wraps a new SHA-256 MessageDigest, turning a
 * missing algorithm into an unchecked RuntimeException.
 */
package image.cache;

import pool.ObjectPools;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Creates pooled SHA-256 digests.
 */
public final class DigestFactory implements ObjectPools.Factory {
    @Override
    public final Object create() {
        try {
            return new SafeKeyGenerator.PoolableDigest(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }
}
