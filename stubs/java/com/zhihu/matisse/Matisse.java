// Stands in for Matisse's com.zhihu.matisse.Matisse (the library is not served): the picker is
// handed on to the system's own (ACTION_GET_CONTENT for the chosen image types); obtainResult
// reads the picked Uris from the returned Intent.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class Matisse {

    final Activity activity;

    private Matisse(Activity activity) {
        this.activity = activity;
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(this, mimeTypes);
    }

    /** The picked Uris (several through clip data, one through data); null without an Intent. */
    public static List<Uri> obtainResult(Intent data) {
        // Reads the system picker's clip data or data; Matisse's own obtainResult reads the Uri
        // list its screen puts in an extra.
        if (data == null) return null;
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                if (clip.getItemAt(i).getUri() != null) uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }
}
