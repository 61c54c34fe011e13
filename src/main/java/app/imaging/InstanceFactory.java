/*
 * Contract for producing a new object on demand, with reflection failures surfacing as checked
 * exceptions.
 */
package app.imaging;

import java.lang.reflect.InvocationTargetException;

public interface InstanceFactory<T> {
    T create() throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException;
}
