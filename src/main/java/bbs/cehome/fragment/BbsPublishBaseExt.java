/*
 * Abstract BbsPublishBase subclass whose onCreateView only stores the superclass's view in the
 * inherited view field and returns it.
 */
package bbs.cehome.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import bbs.cehome.fragment.BbsPublishBase;

public abstract class BbsPublishBaseExt extends BbsPublishBase {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = super.onCreateView(inflater, container, savedInstanceState);

        return view;
    }



}
