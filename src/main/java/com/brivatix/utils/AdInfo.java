/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.brivatix.utils;

final class AdInfo {
}
