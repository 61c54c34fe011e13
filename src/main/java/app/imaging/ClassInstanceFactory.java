/*
 * Builds a fresh object of one fixed class by reflection on each create call.
 */
package app.imaging;

import androidx.annotation.NonNull;

import java.lang.reflect.InvocationTargetException;

public final class ClassInstanceFactory<T> implements InstanceFactory<T> {
    public final Class<? extends T> targetClass;

    public ClassInstanceFactory(@NonNull Class<? extends T> targetClass) {
        this.targetClass = targetClass;
    }

    @Override
    public final T create() throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        // The class needs an accessible no-argument constructor, or this throws
        // InstantiationException or IllegalAccessException.
        return targetClass.newInstance();
    }
}
