package com.fenrivo.quavelia.activity;

/**
 * Uses every RNBaseActivity default; its route name comes from the RNpagetype extra.
 */
public class RNActivity extends RNBaseActivity {

}
