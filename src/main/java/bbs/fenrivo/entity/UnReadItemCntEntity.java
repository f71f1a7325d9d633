package bbs.fenrivo.entity;

public class UnReadItemCntEntity {
    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
