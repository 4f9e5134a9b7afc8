package org.robolectric.stubs;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfDocument;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.Deflater;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Stand-in for the host's PDF part: android.graphics.pdf.PdfDocument has no implementation under
 * Robolectric (its native document is never created, so startPage throws "document is closed!").
 * This shadow, registered in robolectric.properties, gives each page a Bitmap canvas and writes a
 * real PDF file in which every page is its drawn bitmap (an RGB image, Flate-compressed), sized
 * as the page's PageInfo says. PrintedPdfDocument, a PdfDocument, goes through it too.
 */
@Implements(PdfDocument.class)
public class ShadowPdfDocument {
    private final List<PdfDocument.PageInfo> pages = new ArrayList<>();
    private final List<Bitmap> bitmaps = new ArrayList<>();
    private PdfDocument.Page currentPage;
    private Bitmap currentBitmap;
    private boolean closed;

    @Implementation
    protected void __constructor__() {
    }

    @Implementation
    protected PdfDocument.Page startPage(PdfDocument.PageInfo pageInfo) {
        if (closed) throw new IllegalStateException("document is closed!");
        if (currentPage != null) throw new IllegalStateException("Previous page not finished!");
        currentBitmap = Bitmap.createBitmap(pageInfo.getPageWidth(), pageInfo.getPageHeight(), Bitmap.Config.ARGB_8888);
        currentBitmap.eraseColor(Color.WHITE);
        currentPage = ReflectionHelpers.callConstructor(PdfDocument.Page.class,
                ClassParameter.from(Canvas.class, new Canvas(currentBitmap)),
                ClassParameter.from(PdfDocument.PageInfo.class, pageInfo));
        return currentPage;
    }

    @Implementation
    protected void finishPage(PdfDocument.Page page) {
        if (closed) throw new IllegalStateException("document is closed!");
        if (page == null || page != currentPage) throw new IllegalStateException("invalid page");
        pages.add(page.getInfo());
        bitmaps.add(currentBitmap);
        currentPage = null;
        currentBitmap = null;
    }

    @Implementation
    protected List<PdfDocument.PageInfo> getPages() {
        return Collections.unmodifiableList(pages);
    }

    @Implementation
    protected void close() {
        closed = true;
    }

    @Implementation
    protected void finalize() {
    }

    @Implementation
    protected void writeTo(OutputStream out) throws IOException {
        if (closed) throw new IllegalStateException("document is closed!");
        if (currentPage != null) throw new IllegalStateException("Current page not finished!");
        PdfWriter pdf = new PdfWriter(out);
        int count = bitmaps.size();
        // Objects: 1 catalog, 2 pages, then per page: page, content, image.
        pdf.object(1, "<< /Type /Catalog /Pages 2 0 R >>");
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < count; i++) kids.append(3 + 3 * i).append(" 0 R ");
        pdf.object(2, "<< /Type /Pages /Kids [" + kids + "] /Count " + count + " >>");
        for (int i = 0; i < count; i++) {
            int page = 3 + 3 * i;
            Bitmap bitmap = bitmaps.get(i);
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            pdf.object(page, "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 " + width + " " + height + "]"
                    + " /Resources << /XObject << /Im0 " + (page + 2) + " 0 R >> >> /Contents " + (page + 1) + " 0 R >>");
            pdf.stream(page + 1, "", ("q " + width + " 0 0 " + height + " 0 0 cm /Im0 Do Q").getBytes(StandardCharsets.US_ASCII));
            pdf.stream(page + 2, "/Type /XObject /Subtype /Image /Width " + width + " /Height " + height
                    + " /ColorSpace /DeviceRGB /BitsPerComponent 8 /Filter /FlateDecode", rgb(bitmap));
        }
        pdf.finish(1 + 2 + 3 * count);
    }

    private static byte[] rgb(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        byte[] raw = new byte[pixels.length * 3];
        for (int i = 0; i < pixels.length; i++) {
            raw[3 * i] = (byte) (pixels[i] >> 16);
            raw[3 * i + 1] = (byte) (pixels[i] >> 8);
            raw[3 * i + 2] = (byte) pixels[i];
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream compressed = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        while (!deflater.finished()) compressed.write(buffer, 0, deflater.deflate(buffer));
        deflater.end();
        return compressed.toByteArray();
    }

    /** Writes numbered objects and keeps their offsets for the cross-reference table. */
    private static final class PdfWriter {
        private final OutputStream out;
        private final List<Long> offsets = new ArrayList<>();
        private long position;

        PdfWriter(OutputStream out) throws IOException {
            this.out = out;
            write("%PDF-1.4\n".getBytes(StandardCharsets.US_ASCII));
        }

        void object(int number, String body) throws IOException {
            begin(number);
            write((body + "\nendobj\n").getBytes(StandardCharsets.US_ASCII));
        }

        void stream(int number, String dictionary, byte[] data) throws IOException {
            begin(number);
            write(("<< " + dictionary + " /Length " + data.length + " >>\nstream\n").getBytes(StandardCharsets.US_ASCII));
            write(data);
            write("\nendstream\nendobj\n".getBytes(StandardCharsets.US_ASCII));
        }

        void finish(int size) throws IOException {
            long xref = position;
            StringBuilder table = new StringBuilder("xref\n0 " + size + "\n0000000000 65535 f \n");
            for (int i = 1; i < size; i++) table.append(String.format("%010d 00000 n \n", offsets.get(i - 1)));
            table.append("trailer\n<< /Size ").append(size).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
            write(table.toString().getBytes(StandardCharsets.US_ASCII));
            out.flush();
        }

        private void begin(int number) throws IOException {
            while (offsets.size() < number) offsets.add(0L);
            offsets.set(number - 1, position);
            write((number + " 0 obj\n").getBytes(StandardCharsets.US_ASCII));
        }

        private void write(byte[] bytes) throws IOException {
            out.write(bytes);
            position += bytes.length;
        }
    }
}
