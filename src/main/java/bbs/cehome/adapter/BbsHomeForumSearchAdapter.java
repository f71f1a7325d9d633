/*
 * Reuses the new-thread list adapter for forum section search results and changes only the page
 * name.
 */
package bbs.cehome.adapter;

import android.content.Context;

import com.fenrivo.cehomemodel.entity.greendao.BbsBasicThreadEntity;

import java.util.List;

/**
 * 论坛搜索 版块搜索  列表
 */
public class BbsHomeForumSearchAdapter extends BbsNewThreadAdapter {


    public BbsHomeForumSearchAdapter(Context context, List<BbsBasicThreadEntity> list) {
        super(context, list);
    }

    @Override
    protected String getPageName() {
        // The page name is a fixed string here instead of a string resource.
        return "版块搜索页";
    }

}
