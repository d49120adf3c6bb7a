/*
 * Replaces PdfDocument's native calls with plain Java bookkeeping in static maps keyed by document
 * id, all guarded by the documents map's lock and shared by every document in the process. The
 * calls follow the order create, then start and finish for each page, then write, then close.
 * Start records a page size, finish moves it into the document's list, and write reads only that
 * list.
 */
package com.elneren.gathernClient.booking;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test stand-in for the native part of android.graphics.pdf.PdfDocument, which Robolectric does not have
 * (a renderer): it keeps the size of every finished page and writes a minimal valid PDF with those pages.
 * What the app draws on a page's canvas is not rendered, so the pages are blank.
 */
@Implements(PdfDocument.class)
public class ShadowPdfDocument {
    /**
     * Maps a document id to its finished page sizes, each held as {width, height}. Its lock also
     * guards the other maps and the counter.
     */
    private static final Map<Long, List<int[]>> documents = new HashMap<>();
    /**
     * Size of the page begun but not yet finished, at most one per document.
     */
    private static final Map<Long, int[]> started = new HashMap<>();
    /**
     * Keeps each page's canvas referenced until the document closes, since only a native handle to
     * it goes back to the caller.
     */
    private static final Map<Long, Canvas> canvases = new HashMap<>();
    /**
     * Ids start at 1 and are not reused within the process.
     */
    private static long next = 1;

    @Implementation
    protected long nativeCreateDocument() {
        synchronized (documents) {
            long id = next++;
            documents.put(id, new ArrayList<>());
            return id;
        }
    }

    @Implementation
    protected static long nativeStartPage(long document, int width, int height, int left, int top, int right, int bottom) {
        // The page's canvas is an ordinary canvas of the page's size; the app draws its views on it.
        Canvas canvas = new Canvas(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
        synchronized (documents) {
            started.put(document, new int[]{width, height});
            canvases.put(document, canvas);
        }
        try {
            // The caller expects a native canvas handle, which is fetched by reflection through
            // getNativeCanvasWrapper.
            return (long) Canvas.class.getMethod("getNativeCanvasWrapper").invoke(canvas);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Implementation
    protected void nativeFinishPage(long document) {
        synchronized (documents) {
            // Moves the started size into the finished list, so only finished pages are written.
            documents.get(document).add(started.remove(document));
        }
    }

    @Implementation
    protected void nativeWriteTo(long document, OutputStream out, byte[] chunk) throws IOException {
        List<int[]> pages;
        synchronized (documents) {
            // Copied under the lock so that the text is built without holding it.
            pages = new ArrayList<>(documents.get(document));
        }
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        StringBuilder kids = new StringBuilder();
        // Pages are objects 3 onward, after the catalog (1) and the page tree (2), so two pages
        // give "3 0 R 4 0 R ".
        for (int k = 0; k < pages.size(); k++) kids.append(3 + k).append(" 0 R ");
        String[] objects = new String[2 + pages.size()];
        objects[0] = "<< /Type /Catalog /Pages 2 0 R >>";
        objects[1] = "<< /Type /Pages /Kids [" + kids + "] /Count " + pages.size() + " >>";
        for (int k = 0; k < pages.size(); k++)
            objects[2 + k] = "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 " + pages.get(k)[0] + " " + pages.get(k)[1] + "] >>";
        for (int k = 0; k < objects.length; k++) {
            // Offsets are character counts, equal to bytes because the text is ASCII. The first
            // object starts at 9, the length of "%PDF-1.4\n".
            offsets.add(pdf.length());
            pdf.append(k + 1).append(" 0 obj\n").append(objects[k]).append("\nendobj\n");
        }
        int xref = pdf.length();
        // The table has one entry more than there are objects, for the free entry 0. Each line is
        // 20 bytes, for example "0000000009 00000 n \n".
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) pdf.append(String.format("%010d 00000 n \n", offset));
        // With no pages the file still holds the catalog and an empty page tree, so Size is 3.
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        out.write(pdf.toString().getBytes(StandardCharsets.US_ASCII));
    }

    @Implementation
    protected void nativeClose(long document) {
        synchronized (documents) {
            // Drops the document and its canvas; later calls with this id find nothing.
            documents.remove(document);
            canvases.remove(document);
        }
    }
}
