package com.fenrivo.zalnevo.searchlist.utils;

/**
 * Shows the app's popups; a popup implements Show to be shown by it.
 */
public class PopupController {

    public interface Show {
        void onShow(PopupController controller);
    }
}
