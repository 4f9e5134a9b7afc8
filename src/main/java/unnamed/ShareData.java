package unnamed;

/**
 * What to do with an exported order or report. The declaration order is relied on: the export
 * code switches on the ordinal (0 send, 1 print, 2 download, 3 share, 4 share as image).
 */
public enum ShareData {
    /** E-mail the PDF to the vendor. */
    SEND,
    /** Hand the pages to the print service. */
    PRINT,
    /** Save the PDF to the phone's Downloads folder. */
    DOWNLOAD,
    /** Share the PDF with any app. */
    SHARE,
    /** Share the pages as images. */
    SHARE_AS_IMAGE
}
