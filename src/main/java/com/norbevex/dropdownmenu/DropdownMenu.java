/*
 * Pairs each header with the content at the same index and keeps at most one PopupWindow open. The
 * constructor builds every panel view once and registers a show listener for each header. show
 * wraps the chosen panel in a new PopupWindow below its anchor, and choose closes it, then passes
 * the value to the header and then to the result listener. showing and popup are shared state,
 * reset by the popup's dismiss listener, which also tells the header and content that the panel
 * closed.
 */
package com.norbevex.dropdownmenu;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.norbevex.dropdownmenu.contract.DropdownContent;
import com.norbevex.dropdownmenu.contract.DropdownHeader;
import com.norbevex.dropdownmenu.entity.ViewEntity;
import com.norbevex.dropdownmenu.listener.OnChooseListener;
import com.norbevex.dropdownmenu.listener.OnResultListener;
import com.norbevex.dropdownmenu.listener.OnShowListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Headers paired with panels: a header's show call opens its panel below the header's view (a
 * second call, or another header's, closes it first). A choice in the panel closes it, goes to the
 * header and then to the result listener with the header's views.
 */
public class DropdownMenu<T> {

    private final List<DropdownHeader<T>> headers;
    private final List<DropdownContent<T>> contents;
    private final List<View> panels = new ArrayList<>();
    private OnResultListener<T> resultListener;
    private PopupWindow popup;
    /**
     * -1 means no panel is open; otherwise this is the index of the open header.
     */
    private int showing = -1;

    private DropdownMenu(List<DropdownHeader<T>> headers, List<DropdownContent<T>> contents) {
        this.headers = headers;
        this.contents = contents;
        // The loop runs over headers, so there must be at least as many contents as headers or
        // get(i) throws; extra contents are ignored.
        for (int i = 0; i < headers.size(); i++) {
            final int index = i;
            // A one-slot array lets the choose callback made now read the entity recorded by a
            // later show tap. It stays null if a choice arrives before the header was ever shown.
            final ViewEntity[] shownFor = new ViewEntity[1];
            panels.add(contents.get(i).onCreateDropdownView(new OnChooseListener<T>() {
                @Override
                public void onChoose(T data) {
                    choose(index, shownFor[0], data);
                }
            }));
            headers.get(i).setupShowListener(new OnShowListener() {
                @Override
                public void onShow(View view, ViewEntity entity) {
                    shownFor[0] = entity;
                    // This is read before dismiss, because dismiss leads the dismiss listener to
                    // reset showing to -1; a second tap on the open header therefore only closes
                    // it.
                    boolean wasShowing = showing == index;
                    dismiss();
                    if (!wasShowing) {
                        show(index, entity);
                    }
                }
            });
        }
    }

    public DropdownMenu<T> setOnChooseListener(OnResultListener<T> listener) {
        this.resultListener = listener;
        return this;
    }

    private void dismiss() {
        if (popup != null) {
            // popup is cleared before dismissing, so a call coming back from the dismiss listener
            // finds nothing to close.
            PopupWindow shown = popup;
            popup = null;
            shown.dismiss();
        }
    }

    private void show(final int index, ViewEntity entity) {
        // The panel drops below destView when the header gives one, otherwise below the tapped
        // view.
        View anchor = entity.getDestView() != null ? entity.getDestView() : entity.getClickableView();
        View panel = panels.get(index);
        contents.get(index).refreshData();
        // A panel kept from an earlier popup may still have a parent, and a view can only have one
        // parent, so it is detached first.
        if (panel.getParent() instanceof ViewGroup) {
            ((ViewGroup) panel.getParent()).removeView(panel);
        }
        ViewGroup.LayoutParams lp = panel.getLayoutParams();
        popup = new PopupWindow(panel, ViewGroup.LayoutParams.MATCH_PARENT,
                lp != null ? lp.height : ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(anchor.getContext().getResources().getDrawable(R.drawable.ddm_shadow));
        popup.setOutsideTouchable(true);
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                showing = -1;
                popup = null;
                headers.get(index).onChange(false);
                contents.get(index).onDismiss();
            }
        });
        showing = index;
        // showing is set before the popup appears, and the header is told afterwards that its
        // panel is open.
        popup.showAsDropDown(anchor);
        headers.get(index).onChange(true);
    }

    private void choose(int index, ViewEntity entity, T data) {
        dismiss();
        headers.get(index).onChoose(data);
        if (resultListener != null) {
            resultListener.onChoose(data, entity);
        }
    }

    public static class Builder<T> {
        private final List<DropdownHeader<T>> headers = new ArrayList<>();
        private final List<DropdownContent<T>> contents = new ArrayList<>();

        /** Headers and contents pair up in the order they are added. */
        public Builder<T> header(DropdownHeader<T> header) {
            headers.add(header);
            return this;
        }

        public Builder<T> content(DropdownContent<T> content) {
            contents.add(content);
            return this;
        }

        public DropdownMenu<T> build() {
            return new DropdownMenu<>(headers, contents);
        }
    }
}
