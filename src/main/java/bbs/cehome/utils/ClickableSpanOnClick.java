package bbs.cehome.utils;

import android.view.View;

/**
 * Tap on a linked piece of text (a phone number): the text tapped and the view holding it.
 */
public interface ClickableSpanOnClick {
    void onClick(String text, View view);
}
