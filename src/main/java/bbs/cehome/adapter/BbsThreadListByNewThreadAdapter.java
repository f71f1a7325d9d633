/*
 * Concrete thread list adapter that only supplies "首页" as the page name carried by the inherited
 * tracking events.
 */
package bbs.cehome.adapter;

import android.content.Context;

import com.fenrivo.cehomemodel.entity.greendao.BbsBasicThreadEntity;

import java.util.List;

public class BbsThreadListByNewThreadAdapter extends BbsNewThreadAdapter {
    public BbsThreadListByNewThreadAdapter(Context context, List<BbsBasicThreadEntity> threadItemEntityList) {
        super(context, threadItemEntityList);
    }

    @Override
    protected String getPageName() {
        return "首页";
    }
}
