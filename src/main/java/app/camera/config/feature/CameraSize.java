/*
 * Width and height pair with value equality, so sizes match by their dimensions in lookups such as
 * ExactValueSelector's equals check.
 */
package app.camera.config.feature;

/**
 * Camera size definition.
 *
 */
public class CameraSize {
    /**
     * 宽度
     */
    public int width;

    /**
     * 高度
     */
    public int height;

    public CameraSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getArea() {
        // Pixel count, for example 1920x1080 gives 2073600; ConfigConverter sorts sizes by this
        // value.
        return width * height;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because of the getClass check, an instance of a subclass never equals a plain
        // CameraSize.
        if (o == null || getClass() != o.getClass()) return false;

        CameraSize size = (CameraSize) o;

        if (width != size.width) return false;
        return height == size.height;
    }

    @Override
    public int hashCode() {
        int result = width;
        result = 31 * result + height;
        return result;
    }

    @Override
    public String toString() {
        return "{" +
                "width=" + width +
                ", height=" + height +
                '}';
    }
}
