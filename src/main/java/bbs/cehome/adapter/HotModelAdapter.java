/*
 * Shows car models as tag buttons in a cloud layout and marks the one whose id equals the current
 * id set by setCurrentId. The base adapter supplies the list, the layout comes from
 * getViewResource, and each bind resets the button's selection, text size and text.
 */
package bbs.cehome.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.fenrivo.zalnevo.adapter.CloudTagViewHolder;
import com.fenrivo.zalnevo.searchlist.R;
import com.fenrivo.zalnevo.searchlist.adapter.ZalneVoBaseAdapter;
import com.fenrivo.zalnevo.searchlist.adapter.ViewHolder;
import com.zalnevo.db.entity.Model;

import java.util.List;

public class HotModelAdapter extends ZalneVoBaseAdapter<Model> {
    private String mCurrentId ;
    public HotModelAdapter(Context context, List<Model> list ) {
        super(context,list);
    }

    public void setCurrentId(String id) {
        mCurrentId = id;
    }

    @Override
    protected void dataRead(ViewHolder holder, int position) {
        CloudTagViewHolder vh = (CloudTagViewHolder) holder;
        Model entity = mList.get(position);
        // Selection is set on every bind so that recycled buttons do not keep an old state. With
        // no current id set, only an entity whose id is also null would match.
        if (TextUtils.equals(mCurrentId, entity.getId())) {
            vh.getTagBtn().setSelected(true);
        } else {
            vh.getTagBtn().setSelected(false);
        }
        // The text size is set to 12 in code on every bind, which overrides whatever size the
        // layout gives.
        vh.getTagBtn().setTextSize(12);
        vh.getTagBtn().setText(entity.getName());
    }

    @Override
    protected ViewHolder getViewHolder(View view) {
        return new CloudTagViewHolder(view);
    }

    @Override
    protected int getViewResource() {
        return R.layout.item_car_list_tab_cloud;
    }
}
