/*
 * Lets a caller ask an implementer for the collapsing app bar's current state.
 */
package bbs.cehome.controller;

import bbs.cehome.widget.collapse.CollapseAppBarStateChangeListener;

public interface IGetAppbarStatus {
    CollapseAppBarStateChangeListener.State getState();
}
