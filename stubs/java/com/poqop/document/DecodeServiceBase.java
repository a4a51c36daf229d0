// Stand-in for vudroid's decode service: opens the document through the content resolver and keeps
// its page count (from the PdfContext stand-in); open throws a RuntimeException for a file that can't
// be read or isn't a PDF, as the real decoder does; recycle lets go of the view and the document.
package com.poqop.document;

import android.content.ContentResolver;
import android.net.Uri;
import android.view.View;

import org.vudroid.pdfdroid.codec.PdfContext;

import java.io.IOException;
import java.io.InputStream;

public class DecodeServiceBase implements DecodeService {
    private final PdfContext codecContext;
    private ContentResolver contentResolver;
    private View containerView;
    private int pageCount;

    public DecodeServiceBase(PdfContext codecContext) {
        this.codecContext = codecContext;
    }

    @Override
    public void setContentResolver(ContentResolver contentResolver) {
        this.contentResolver = contentResolver;
    }

    @Override
    public void setContainerView(View containerView) {
        this.containerView = containerView;
    }

    @Override
    public void open(Uri uri) {
        InputStream in = null;
        try {
            in = contentResolver.openInputStream(uri);
            if (in == null) {
                throw new RuntimeException("Can't open " + uri);
            }
            // Only the page count is read and the stream is closed; vudroid's service keeps the
            // opened document to decode pages from later.
            pageCount = codecContext.countPages(in);
        } catch (IOException e) {
            throw new RuntimeException(e);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    @Override
    public int getPageCount() {
        return pageCount;
    }

    @Override
    public void recycle() {
        containerView = null;
        pageCount = 0;
    }
}
