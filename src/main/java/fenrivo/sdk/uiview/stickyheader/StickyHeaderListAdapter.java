package fenrivo.sdk.uiview.stickyheader;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * Adapter of StickyHeaderListView: items with the same header id form one section under one
 * header view.
 */
public interface StickyHeaderListAdapter extends ListAdapter {

    View getHeaderView(int position, View convertView, ViewGroup parent);

    long getHeaderId(int position);
}
