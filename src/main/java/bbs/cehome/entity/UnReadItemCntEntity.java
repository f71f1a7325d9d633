package bbs.cehome.entity;

/**
 * 未读消息计数 as the screens show it.
 */
public class UnReadItemCntEntity {

    private final int mCount;

    public UnReadItemCntEntity(int count) {
        mCount = count;
    }

    public int getCount() {
        return mCount;
    }
}
