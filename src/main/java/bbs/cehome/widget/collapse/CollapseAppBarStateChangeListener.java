package bbs.cehome.widget.collapse;

import com.google.android.material.appbar.AppBarLayout;

/**
 * 折叠状态监听: turns AppBarLayout offsets into EXPANDED (offset 0), COLLAPSED (fully scrolled)
 * or IDLE (in between) and reports each change once.
 */
public abstract class CollapseAppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    private State mCurrentState = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        State state;
        if (offset == 0) {
            state = State.EXPANDED;
        } else if (Math.abs(offset) >= appBarLayout.getTotalScrollRange()) {
            state = State.COLLAPSED;
        } else {
            state = State.IDLE;
        }
        if (state != mCurrentState) {
            mCurrentState = state;
            onStateChanged(appBarLayout, state);
        }
    }

    public State getCurrentState() {
        return mCurrentState;
    }

    public void setCurrentState(State state) {
        mCurrentState = state;
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
}
