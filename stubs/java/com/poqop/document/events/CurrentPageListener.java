// Stand-in for vudroid's current page listener (zero-based page index).
package com.poqop.document.events;

public interface CurrentPageListener {
    void currentPageChanged(int pageIndex);
}
