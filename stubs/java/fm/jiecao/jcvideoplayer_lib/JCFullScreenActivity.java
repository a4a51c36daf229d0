// Stands in for JCFullScreenActivity of older jiecaovideoplayer versions (5.7, which is served,
// has none): an activity that plays url full screen with the served player, through
// JCVideoPlayer.startFullscreen, and closes when the player leaves full screen or on back.
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;

public class JCFullScreenActivity extends AppCompatActivity {

    private static final String EXTRA_URL = "url";
    private static final String EXTRA_PLAYER = "player";
    private static final String EXTRA_OBJECTS = "objects";

    /** objects are handed to the player's setUp (the standard player reads a title from them). */
    public static void startActivity(Context context, String url, Class cls, Object... objects) {
        Intent intent = new Intent(context, JCFullScreenActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_PLAYER, cls);
        intent.putExtra(EXTRA_OBJECTS, objects);
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String url = intent.getStringExtra(EXTRA_URL);
        Class cls = (Class) intent.getSerializableExtra(EXTRA_PLAYER);
        Object[] objects = (Object[]) intent.getSerializableExtra(EXTRA_OBJECTS);
        ViewGroup content = (ViewGroup) findViewById(android.R.id.content);
        content.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
                // the player's own back button takes it out of full screen
                if (child.getId() == JCVideoPlayer.FULLSCREEN_ID && !isFinishing()) finish();
            }
        });
        JCVideoPlayer.startFullscreen(this, cls, url, objects == null ? new Object[0] : objects);
    }

    @Override
    public void onBackPressed() {
        JCVideoPlayer.backPress();
        if (!isFinishing()) finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        JCVideoPlayer.releaseAllVideos();
    }
}
