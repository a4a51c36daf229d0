// Stands in for OkGo 2.x's com.lzy.okgo.cache.CacheMode (the library is not served).
// The app only ever asks for NO_CACHE: every request goes to the network.
package com.lzy.okgo.cache;

public enum CacheMode {
    /**
     * The library's enum also has DEFAULT and other modes that read from its cache.
     */
    NO_CACHE
}
