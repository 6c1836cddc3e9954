/*
 * Holds a list of image URL strings, readable through its only getter.
 */
package com.pojo.mine;

import java.util.List;

public class FileModel {

    public List<String> imageUrlList;

    public List<String> getImageUrlList() {
        return imageUrlList;
    }
}
