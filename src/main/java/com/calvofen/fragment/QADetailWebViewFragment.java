/*
 * Shows a Q&A detail page in a web view built on BrowserFragment. It keeps one root view across
 * view recreation, decides on each touch move whether the web view or its parent handles the
 * scroll, closes the host activity when a delete bus event arrives, and provides a Q&A-specific
 * JavaScript interface. The bus subscription made in initBus is released in onDestroyView.
 */
package com.calvofen.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import fenrivo.sdk.rxbus.FenrivoBus;

import com.fenrivo.cehomemodel.fragment.BrowserFragment;
import com.fenrivo.cehomemodel.js.JavaScriptinterfaceHandle;
import com.calvofen.js.QADetailJavaScriptInterface;

import rx.Subscription;
import rx.functions.Action1;

public class QADetailWebViewFragment extends BrowserFragment {
    private View rootView;
    private Subscription mSubscriptionByDelete;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reuses the first root view and detaches it from its old parent first, because a view can
        // have only one parent; this also keeps the loaded page.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
            return rootView;
        }
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        mWebView.setOnTouchListener(new View.OnTouchListener() {

            private float downY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Content height times scale gives the content height in pixels;
                        // subtracting the visible bottom gives how much content lies below the
                        // screen.
                        float contentHeightByCale = mWebView.getContentHeight() * mWebView.getScale();
                        float visibleBottom = mWebView.getHeight() + mWebView.getScrollY();
                        // 剩余未显示的内容高度
                        float contentHeight2 = contentHeightByCale - visibleBottom;
                        float y = event.getY();
                        // Lets the parent take the gesture at the exact bottom, when the finger
                        // moves down while the page is scrolled to the top, or within 10 pixels of
                        // the bottom; otherwise the web view keeps it.
                        if (contentHeight2 == 0) {
                            mWebView.requestDisallowInterceptTouchEvent(false);
                        } else if (y > downY) {//下滑
                            if (mWebView.getHeight() == visibleBottom) {
                                mWebView.requestDisallowInterceptTouchEvent(false);
                            } else {
                                mWebView.requestDisallowInterceptTouchEvent(true);
                            }
                        } else if (contentHeight2 < 10) {
                            mWebView.requestDisallowInterceptTouchEvent(false);
                        } else {
                            mWebView.requestDisallowInterceptTouchEvent(true);
                        }
                        break;
                }
                // Returning false lets the web view still process every event itself.
                return false;
            }
        });

        return rootView;
    }

    @Override
    protected void initBus() {
        super.initBus();
        // The subscription is kept so onDestroyView can unregister it.
        mSubscriptionByDelete = FenrivoBus.getDefault().register("DeleteBusTag", String.class)
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        getActivity().finish();
                    }
                });
    }

    @Override
    protected JavaScriptinterfaceHandle getHandleJavaScripet() {
        return new QADetailJavaScriptInterface(getActivity(), busTag);
    }

    @Override
    public String getBusTag() {
        // The timestamp suffix makes each call return a different tag.
        return QADetailWebViewFragment.class.getSimpleName() + System.currentTimeMillis();
    }

    public static QADetailWebViewFragment newInstancts(String url) {
        QADetailWebViewFragment fragment = new QADetailWebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("browser_url", url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the base teardown, so a later delete event no longer reaches this
        // fragment.
        FenrivoBus.getDefault().unregister(mSubscriptionByDelete);
        super.onDestroyView();
    }
}
