/*
 * Declares no members; it only carries a type parameter T for subclasses.
 */
package app.generic;

public abstract class TypedHolder<T> {}
