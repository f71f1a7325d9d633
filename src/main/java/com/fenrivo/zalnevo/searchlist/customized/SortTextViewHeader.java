/*
 * Acts as the clickable header of one dropdown menu slot. A click on the entity's clickable view
 * calls the menu's show listener and passes the entity along. The open or closed state is mirrored
 * onto the entity's destination view through its selected flag, and choosing an item changes
 * nothing here.
 */
package com.fenrivo.zalnevo.searchlist.customized;

import android.view.View;

import com.fenrivo.zalnevo.searchlist.entity.CommonGridItemEntity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.norbevex.dropdownmenu.contract.DropdownHeader;
import com.norbevex.dropdownmenu.entity.ViewEntity;
import com.norbevex.dropdownmenu.listener.OnShowListener;

public class SortTextViewHeader implements DropdownHeader<CommonGridItemEntity> {

    private ViewEntity entity;

    public SortTextViewHeader(ViewEntity entity) {
        this.entity = entity;
    }

    @Override
    public void onChange(boolean isShow) {
        // Both views are optional; a null one is skipped, so such a header never highlights or
        // never opens.
        if (null != entity.getDestView()) {
            entity.getDestView().setSelected(isShow);
        }
    }

    @Override
    public void onChoose(CommonGridItemEntity data) {

    }

    @Override
    public void setupShowListener(final OnShowListener onShowListener) {
        if (null != entity.getClickableView()) {
            entity.getClickableView().setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onShowListener.onShow(v, entity);
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
        }
    }

}
