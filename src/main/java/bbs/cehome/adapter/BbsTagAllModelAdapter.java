/*
 * Shows model entries under sticky headers. The base adapter binds each row with the entry's name
 * and model name. The sticky-header interface methods derive both the header id and the header
 * title from the first character of each name, so rows whose names share a first character report
 * the same header.
 */
package bbs.cehome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import bbs.cehome.R;

import fenrivo.sdk.uiview.recycleview.FenrivoRecycleViewBaseAdapter;
import fenrivo.sdk.uiview.stickyheader.StickyRecyclerHeadersAdapter;

import com.fenrivo.cehomemodel.entity.ModelBean;

import java.util.List;

public class BbsTagAllModelAdapter
        extends FenrivoRecycleViewBaseAdapter<ModelBean>
        implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {


    public BbsTagAllModelAdapter(Context context, List<ModelBean> list) {
        super(context, list);
    }

    @Override
    protected int getViewResource() {
        return R.layout.qa_item_model;
    }

    /**
     * The header id is the absolute hash of the name's first character. For example, "Apple" gives
     * "A", whose hashCode is 65, so the id is 65. A position one past the end is treated as the
     * last entry. Names must be non-empty, or substring throws.
     */
    @Override
    public long getHeaderId(int position) {
        int mTmpPosition = position;
        if (mList.size() == position) {
            mTmpPosition = position - 1;
        }
        // The hash is widened to long before Math.abs. For an int hash of Integer.MIN_VALUE, abs
        // on the int would stay negative, but on the long it is positive.
        return Math.abs((long) mList.get(mTmpPosition).getName().substring(0, 1).hashCode());
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.p_head_choice_sticky_header, parent, false);
        return new StickyViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        StickyViewHolder stickyViewHolder = (StickyViewHolder) holder;
        ModelBean save = mList.get(position);
        // The title is the same first character that getHeaderId hashes, so the header text
        // matches its group.
        stickyViewHolder.mHeaderTitle.setText(save.getName().substring(0, 1));
    }

    @Override
    protected RecyclerView.ViewHolder getRecycleViewHolder(View viewContainer) {
        return new JQAAllModelAdapterHolder(viewContainer);
    }

    @Override
    protected void dataRead(RecyclerView.ViewHolder holder, int position) {
        JQAAllModelAdapterHolder jqaAllModelAdapterHolder = (JQAAllModelAdapterHolder) holder;
        ModelBean entity = mList.get(position);
        // The icon, text colour and compound drawables are reset on every bind, so a recycled row
        // does not keep styling from another row.
        jqaAllModelAdapterHolder.iv_model.setVisibility(View.GONE);
        jqaAllModelAdapterHolder.tv_model.setText(entity.getName());
        jqaAllModelAdapterHolder.tv_model_des.setText(entity.getModelName());
        jqaAllModelAdapterHolder.tv_model.setTextColor(ContextCompat.getColor(mContext, R.color.c_4A4A53));
        jqaAllModelAdapterHolder.tv_model.setCompoundDrawables(null, null, null, null);
    }

    @Override
    protected int getFooterViewResource() {
        return 0;
    }

    @Override
    protected int getMoreLoadLayoutResId() {
        return 0;
    }

    private static class JQAAllModelAdapterHolder extends RecyclerView.ViewHolder {
        private TextView tv_model;
        private TextView tv_model_des;
        private ImageView iv_model;

        public JQAAllModelAdapterHolder(View viewContainer) {
            super(viewContainer);
            tv_model = (TextView) viewContainer.findViewById(R.id.tv_model);
            iv_model = (ImageView) viewContainer.findViewById(R.id.iv_model);
            tv_model_des = (TextView) viewContainer.findViewById(R.id.tv_model_des);
        }
    }

    private static class StickyViewHolder extends RecyclerView.ViewHolder {
        TextView mHeaderTitle;

        public StickyViewHolder(View viewContainer) {
            super(viewContainer);
            mHeaderTitle = (TextView) viewContainer.findViewById(R.id.tv_title);
        }
    }

}
