package ui.property;

import android.annotation.SuppressLint;
import android.util.Property;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A {@link Property} holding Integer values. {@link #set(Object, Integer)} unboxes the value and
 * passes it to {@link #setIntValue(Object, int)}, which subclasses implement.
 *
 * @see Property
 */
public abstract class IntProperty<T> extends Property<T, Integer> {

    public IntProperty(@Nullable String name) {
        super(Integer.class, name);
    }

    @Override
    @SuppressLint("NewApi")
    public final void set(@NonNull T object, @NonNull Integer value) {
        // The Integer is unboxed here, so a null value throws NullPointerException before
        // setIntValue is reached.
        setIntValue(object, value);
    }

    public abstract void setIntValue(@NonNull T object, int value);
}
