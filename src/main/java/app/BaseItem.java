package app;

/**
 * Base of the reward wall's list items; equality and hash stay Object's unless an item overrides
 * them.
 */
public abstract class BaseItem {
}
