/*
 * Holds the standard MIME type strings for legacy Word and Excel files and for the Office Open XML
 * document, spreadsheet and template formats. The values sit in a singleton and are also public
 * static fields. The static block assigns each constant once at class load, and each getter on
 * INSTANCE returns the matching field. Static access and instance access therefore give the same
 * string.
 */
package app.mime;

import org.jetbrains.annotations.NotNull;

public final class MimeTypes {
    @NotNull
    public static final String docxTemplateType;
    @NotNull
    public static final String docxType;
    @NotNull
    public static final MimeTypes INSTANCE = new MimeTypes();
    @NotNull
    public static final String excelType;
    @NotNull
    public static final String wordType;
    @NotNull
    public static final String xlsxTemplateType;
    @NotNull
    public static final String xlsxType;

    static {
        wordType = "application/msword";
        docxType = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
        docxTemplateType = "application/vnd.openxmlformats-officedocument.wordprocessingml.template";
        excelType = "application/vnd.ms-excel";
        xlsxType = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
        xlsxTemplateType = "application/vnd.openxmlformats-officedocument.spreadsheetml.template";
    }

    @NotNull
    public final String getWordType() {
        return wordType;
    }

    @NotNull
    public final String getDocxType() {
        return docxType;
    }

    @NotNull
    public final String getDocxTemplateType() {
        return docxTemplateType;
    }

    @NotNull
    public final String getExcelType() {
        return excelType;
    }

    @NotNull
    public final String getXlsxType() {
        return xlsxType;
    }

    @NotNull
    public final String getXlsxTemplateType() {
        return xlsxTemplateType;
    }
}
