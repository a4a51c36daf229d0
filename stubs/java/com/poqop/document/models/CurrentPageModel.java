// Stand-in for vudroid's current page model: keeps the page shown and tells its CurrentPageListeners when it changes.
package com.poqop.document.models;

import com.poqop.document.events.CurrentPageListener;

public class CurrentPageModel extends EventModel {
    private int currentPageIndex;

    public void setCurrentPageIndex(int index) {
        if (index == currentPageIndex) {
            return;
        }
        currentPageIndex = index;
        for (CurrentPageListener l : listeners(CurrentPageListener.class)) {
            l.currentPageChanged(index);
        }
    }

    public int getCurrentPageIndex() {
        return currentPageIndex;
    }
}
