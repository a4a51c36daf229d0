// Stand-in for vudroid's decode service.
package com.poqop.document;

import android.content.ContentResolver;
import android.net.Uri;
import android.view.View;

public interface DecodeService {
    void setContentResolver(ContentResolver contentResolver);

    void setContainerView(View containerView);

    void open(Uri uri);

    int getPageCount();

    void recycle();
}
