// Stands in for Matisse (com.zhihu.matisse): the media types that a selection may hold.
package com.zhihu.matisse;

import java.util.EnumSet;
import java.util.Set;

public enum MimeType {
    JPEG("image/jpeg"), PNG("image/png"), GIF("image/gif"), BMP("image/x-ms-bmp"), WEBP("image/webp");

    private final String mimeTypeName;

    MimeType(String mimeTypeName) {
        this.mimeTypeName = mimeTypeName;
    }

    public static Set<MimeType> ofImage() {
        return EnumSet.allOf(MimeType.class);
    }

    public static Set<MimeType> ofImageOnlyJPEGAndPNG() {
        return EnumSet.of(JPEG, PNG);
    }

    @Override
    public String toString() {
        return mimeTypeName;
    }
}
