/*
 * Header for the category dropdown. It asks the `OnShowListener` to open the content when its
 * clickable view is tapped, or when `show` is called directly, and it ignores choices and
 * showing-state changes. `show` depends on `setupShowListener` having stored the listener first.
 */
package bbs.cehome.widget.dropdowncomp;

import android.view.View;

import com.fenrivo.zalnevo.searchlist.entity.CommonGridItemEntity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.norbevex.dropdownmenu.contract.DropdownHeader;
import com.norbevex.dropdownmenu.entity.ViewEntity;
import com.norbevex.dropdownmenu.listener.OnShowListener;

public class CategoryTextViewHeader implements DropdownHeader<CommonGridItemEntity> {

    private ViewEntity entity;
    private OnShowListener listener;

    public CategoryTextViewHeader(ViewEntity entity) {
        this.entity = entity;
    }

    @Override
    public void onChoose(CommonGridItemEntity itemEntity) {
    }

    @Override
    public void setupShowListener(final OnShowListener listener) {

        this.listener = listener;
        // With no clickable view, nothing is wired for taps, but `show` can still open the
        // dropdown.
        if (entity.getClickableView() != null) {

            entity.getClickableView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the tapped view together with the header's entity, the same pair that
                    // `show` sends.
                    listener.onShow(v, entity);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    public void show() {
        // Uses the listener saved in `setupShowListener`, which must have run before this call.
        this.listener.onShow(entity.getClickableView(), entity);
    }

    @Override
    public void onChange(boolean showing) {

    }
}
