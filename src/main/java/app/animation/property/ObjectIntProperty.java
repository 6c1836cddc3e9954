/*
 * Adapts an int-valued accessor to the android.util.Property<T, Integer> contract. Subclasses
 * supply get and setIntValue, and the boxed set entry point unboxes into setIntValue.
 * toIntProperty returns an anonymous ui.property.IntProperty subclass on API levels above
 * JELLY_BEAN_MR2, which delegates both accessors back to this object; on lower levels it returns
 * this object itself.
 */
package app.animation.property;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Build;
import android.util.Property;

import androidx.annotation.NonNull;

import ui.property.IntProperty;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public abstract class ObjectIntProperty<T> extends android.util.Property<T, Integer>{

    public ObjectIntProperty(){
        // Declares Integer.class as the value type and null as the property name.
        super(Integer.class, null);
    }

    @Override
    public final void set(@NonNull T target, @NonNull Integer value){
        // Final, so every boxed write reaches setIntValue; a null value throws
        // NullPointerException when it is unboxed.
        setIntValue(target, value.intValue());
    }
    @NonNull
    @Override
    public abstract Integer get(T target);

    public abstract void setIntValue(@NonNull T target, int value);

    @SuppressLint("NewApi")
    @NonNull
    public Property<T, Integer> toIntProperty() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
            return new IntProperty<T>(null) {
                @Override
                public void setIntValue(@NonNull T target, int value) {
                    ObjectIntProperty.this.setIntValue(target, value);
                }

                @NonNull
                @Override
                public Integer get(@NonNull T target) {
                    return ObjectIntProperty.this.get(target);
                }
            };
        } else {
            return this;
        }
    }

}
