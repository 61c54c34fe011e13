/*
 * Holds a Boolean in a static field; it stays null until assigned.
 */
package util;

public final class CachedFlag {
    public static Boolean cachedBoolean;
}
