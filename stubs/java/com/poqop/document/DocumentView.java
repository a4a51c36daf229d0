// Stand-in for vudroid's document view: a vertical scroll of the document's pages, each a plain white
// placeholder box ("第n页") as wide as the view times the zoom, A4-shaped. Scrolling sets the current
// page (the one at the view's top); zoom changes resize the pages.
package com.poqop.document;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.poqop.document.events.ZoomListener;
import com.poqop.document.models.CurrentPageModel;
import com.poqop.document.models.DecodingProgressModel;
import com.poqop.document.models.ZoomModel;

public class DocumentView extends ScrollView implements ZoomListener {
    private static final int GAP = 8;
    private final ZoomModel zoomModel;
    private final CurrentPageModel currentPageModel;
    private final LinearLayout pages;
    private DecodeService decodeService;

    /**
     * progressModel is ignored here, while vudroid's view reports page decoding through it.
     */
    public DocumentView(Context context, ZoomModel zoomModel, DecodingProgressModel progressModel,
                        CurrentPageModel currentPageModel) {
        super(context);
        this.zoomModel = zoomModel;
        this.currentPageModel = currentPageModel;
        setBackgroundColor(Color.GRAY);
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        addView(pages);
    }

    public void setDecodeService(DecodeService decodeService) {
        this.decodeService = decodeService;
    }

    public void showDocument() {
        pages.removeAllViews();
        for (int i = 0; i < decodeService.getPageCount(); i++) {
            TextView page = new TextView(getContext());
            page.setBackgroundColor(Color.WHITE);
            page.setTextColor(Color.BLACK);
            page.setGravity(Gravity.CENTER);
            page.setText("第" + (i + 1) + "页");
            pages.addView(page);
        }
        sizePages();
    }

    private void sizePages() {
        int width = (int) (getWidth() * zoomModel.getZoom());
        if (width <= 0) {
            return;
        }
        for (int i = 0; i < pages.getChildCount(); i++) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, (int) (width * 1.414f));
            lp.bottomMargin = GAP;
            pages.getChildAt(i).setLayoutParams(lp);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        post(new Runnable() {
            @Override
            public void run() {
                sizePages();
            }
        });
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        int pageHeight = (int) (getWidth() * zoomModel.getZoom() * 1.414f) + GAP;
        if (pageHeight > GAP && pages.getChildCount() > 0) {
            currentPageModel.setCurrentPageIndex(Math.min(pages.getChildCount() - 1, t / pageHeight));
        }
    }

    @Override
    public void zoomChanged(float newZoom, float oldZoom) {
        sizePages();
    }

    /**
     * Empty here; in vudroid, committing the zoom starts decoding the visible pages at the new
     * zoom.
     */
    @Override
    public void commitZoom() {
    }
}
