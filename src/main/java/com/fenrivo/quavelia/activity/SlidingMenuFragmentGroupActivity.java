/*
 * Adds a sliding side menu to a fragment-group activity. A subclass calls attachMenu or
 * attachMenuWithMode to build the menu and attach it to itself. Until then slidingMenu is null:
 * every other helper does nothing and isMenuOpen reports false. menuView holds whichever view was
 * last handed to the menu.
 */
package com.fenrivo.quavelia.activity;

import android.app.Activity;
import android.view.View;

import com.fenrivo.quavelia.R;
import com.fenrivo.cehomesdk.uicomp.fragment.FragmentGroupActivity;
import com.fenrivo.cehomesdk.uicomp.slidingmenu.SlidingMenu;

public abstract class SlidingMenuFragmentGroupActivity extends FragmentGroupActivity{
    public SlidingMenu slidingMenu;
    public View menuView;

    /**
     * Same as attachMenuWithMode with mode 0 passed straight to setMode.
     */
    protected void attachMenu(Activity activity,View menuView){
        attachMenuWithMode(activity,menuView,0);
    }

    protected void attachMenuWithMode(Activity activity,View menuView,int mode){
        // Each call builds a new SlidingMenu and replaces any earlier one held in the field.
        slidingMenu = new SlidingMenu(activity);
        slidingMenu.setMode(mode);
        slidingMenu.setTouchModeAbove(1);
        slidingMenu.setShadowWidthRes(R.dimen.shadow_width);
        slidingMenu.setShadowDrawable(R.drawable.shadow);
        slidingMenu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
        slidingMenu.setFadeDegree(0.35f);
        // The menu view is set only after the menu is attached to this activity.
        slidingMenu.attachToActivity(this,1);
        slidingMenu.setTouchModeAbove(1);
        this.menuView = menuView;
        slidingMenu.setMenu(menuView);
    }

    protected void setMenuView(View menuView){
        // Does nothing before a menu is attached, so menuView is only updated when it can be
        // shown.
        if (slidingMenu!=null){
            this.menuView = menuView;
            slidingMenu.setMenu(menuView);
        }
    }

    protected void setOpenedListener(SlidingMenu.OnOpenedListener onOpenedListener){
        if (slidingMenu!=null){
            slidingMenu.setOnOpenedListener(onOpenedListener);
        }
    }
    protected void setClosedListener(SlidingMenu.OnClosedListener onClosedListener){
        if (slidingMenu!=null){
            slidingMenu.setOnClosedListener(onClosedListener);
        }
    }

    protected void showMenu(){
        if (slidingMenu!=null){
            slidingMenu.showMenu(true);
        }
    }

    protected void hideMenu(){
        if (slidingMenu!=null){
            slidingMenu.showContent(true);
        }
    }

    /**
     * Uses isMenuOpen to choose the direction; both paths animate, because they pass true.
     */
    protected void toggleMenu(){
        if (slidingMenu!=null){
            if (isMenuOpen())
                hideMenu();
            else
                showMenu();
        }
    }

    protected boolean isMenuOpen(){
        // Null-safe: reports false when no menu has been attached yet.
        return (slidingMenu==null?false:slidingMenu.isMenuShowing());
    }

}
