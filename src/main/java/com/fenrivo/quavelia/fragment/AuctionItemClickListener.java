/*
 * Item click handler for the auction list: it reads the tapped row from the adapter view and hands
 * that auction's link, parsed as a Uri, to AuctionFragment.handleUri.
 */
package com.fenrivo.quavelia.fragment;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.fenrivo.teibaobeibbs.dao.GetAuctionActivityEntity;

/**
 * 点一场拍卖：打开它的链接（帖子或网页）。
 */
class AuctionItemClickListener implements AdapterView.OnItemClickListener {
    private final AuctionFragment fragment;

    AuctionItemClickListener(AuctionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        // The instanceof check skips rows that are not auctions, such as headers, and an empty or
        // null link does nothing.
        if (item instanceof GetAuctionActivityEntity && !TextUtils.isEmpty(((GetAuctionActivityEntity) item).getLink())) {
            fragment.handleUri(Uri.parse(((GetAuctionActivityEntity) item).getLink()));
        }
    }
}
