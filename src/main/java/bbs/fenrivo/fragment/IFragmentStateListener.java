/*
 * Callbacks a host uses to toggle pull-to-refresh and supply app-bar status.
 */
package bbs.fenrivo.fragment;

import bbs.cehome.controller.IGetAppbarStatus;

public interface IFragmentStateListener {
   public void setSpringEnabled(boolean isEnabled);
   public void setGetAppBarStatusListener(IGetAppbarStatus appbarStatuss);
}
