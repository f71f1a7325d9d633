/*
 * Builds a new map on each call from an emotion's bracketed text, which is what gets sent, to its
 * drawable; LinkedHashMap keeps the four entries in the order they are put.
 */
package com.fenrivo.quavelia.constants;

import com.fenrivo.quavelia.R;

import java.util.LinkedHashMap;

/**
 * 回复里可插入的表情：名字（发出去的文字）和它的图。
 */
public class Emotions {

    public static LinkedHashMap<String, Integer> getEmotions() {
        LinkedHashMap<String, Integer> emotions = new LinkedHashMap<>();
        emotions.put("[微笑]", R.drawable.emotion_smile);
        emotions.put("[大笑]", R.drawable.emotion_laugh);
        emotions.put("[点赞]", R.drawable.emotion_like);
        emotions.put("[握手]", R.drawable.emotion_handshake);
        return emotions;
    }
}
