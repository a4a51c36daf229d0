// Stand-in for the Baidu search SDK's POI search (the app creates one but never searches).
package com.baidu.mapapi.search.poi;

public class PoiSearch {
    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    /**
     * Does nothing here, while the SDK's destroy releases the search instance.
     */
    public void destroy() {
    }
}
