/*
 * Declares an empty final class with no members, visible only within its package.
 */
package com.brivatix.utils;

final class DeviceNameUtils {
}
