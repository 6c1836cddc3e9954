package cyretec.utils.ImageLoader;

/**
 * How ImageLoader shows an image: the picture shown while loading and on failure (0 for none) and
 * the crop type (1 fills the view, cropping the centre; 0 keeps the view's own scale type).
 */
public class ImageLoadConfig {

    public static final int CROP_NONE = 0;
    public static final int CROP_CENTER = 1;

    public int placeholderResId;
    public int errorResId;
    public int cropType;

    public ImageLoadConfig(Builder builder) {
        this.placeholderResId = builder.placeholderResId;
        this.errorResId = builder.errorResId;
        this.cropType = builder.cropType;
    }

    public static class Builder {
        public int placeholderResId = 0;
        public int errorResId = 0;
        public int cropType = CROP_NONE;

        public Builder setPlaceHolderResId(int resId) {
            this.placeholderResId = resId;
            return this;
        }

        public Builder setErrorResId(int resId) {
            this.errorResId = resId;
            return this;
        }

        public Builder setCropType(int cropType) {
            this.cropType = cropType;
            return this;
        }

        public ImageLoadConfig build() {
            return new ImageLoadConfig(this);
        }
    }
}
