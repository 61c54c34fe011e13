package app;

/**
 * Base of the sign-in area's server models (banner items, continuous-sign-in days).
 */
public abstract class BaseModel {
}
