/*
 * Holds just one attachment address string, the annexUrl field.
 */
package com.pojo.documents;

public class FileDownloadBean {

    public String annexUrl;

}
