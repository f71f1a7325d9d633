// Stand-in for Banner 1.4 (com.youth.banner, not served): a tap on the page at this position.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
