package com.fenrivo.cehomesdk.uicomp.slidingfinish;

/**
 * Fragment-hosting activity the user closes by dragging it away from the left edge.
 */
public class SwipeBackFragmentActivity extends me.imid.swipebacklayout.lib.app.SwipeBackActivity {
}
