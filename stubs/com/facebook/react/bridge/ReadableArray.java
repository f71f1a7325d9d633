// Stand-in for the React Native host (com.facebook.react; the engine cannot run here and the app holds no JS bundle): an array from JS.
package com.facebook.react.bridge;

import java.util.ArrayList;

public interface ReadableArray {
    int size();

    ArrayList<Object> toArrayList();
}
