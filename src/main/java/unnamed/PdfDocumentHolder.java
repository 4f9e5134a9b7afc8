package unnamed;

import android.print.pdf.PrintedPdfDocument;
import android.view.View;

import java.util.ArrayList;

/**
 * What a print of a purchase order keeps between the print framework's layout and write passes:
 * the PDF document made for the chosen print attributes and the page views laid out for it.
 */
public final class PdfDocumentHolder {
    /** The document of the last layout pass; null before the first one. */
    public PrintedPdfDocument document;
    /** The page views of the last layout pass, in page order. */
    public final ArrayList<View> pages = new ArrayList<>();
}
