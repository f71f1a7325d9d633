package fenrivo.sdk.fragment;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

/**
 * The app's swipe-back screen: an AppCompatActivity the user closes by dragging it away from the
 * left edge.
 */
public class MySwipeBackActivity extends SwipeBackActivity {
}
