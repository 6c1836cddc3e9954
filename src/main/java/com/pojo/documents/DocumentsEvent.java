/*
 * Carries a single string id, supplied through the only constructor.
 */
package com.pojo.documents;

public class DocumentsEvent {

    public String id;

    public DocumentsEvent(String id) {
        this.id = id;
    }
}
