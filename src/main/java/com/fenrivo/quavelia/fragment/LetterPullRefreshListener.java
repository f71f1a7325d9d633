/*
 * A subclass of LetterRefreshListener with no behaviour of its own.
 */
package com.fenrivo.quavelia.fragment;

/**
 * 设好各个监听之后的下拉、上拉：同样按方向要第一页或下一页私信。
 */
class LetterPullRefreshListener extends LetterRefreshListener {

    LetterPullRefreshListener(MessageMyLetterFrament fragment) {
        super(fragment);
    }
}
