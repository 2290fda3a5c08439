/*
 * Holds three merchandise counts, as described in the comment above: items on sale, items in the
 * warehouse and items taken off the shelf. Each count is a long that defaults to 0 until set.
 */
package com.nordelin.tjhx.bean.callback;

public class MerchandiseStatsBean {

    /**
     * sellingQuantity : 0         在售
     * inWarehouseQuantity : 0     在仓库
     * soldOutQuantity : 0         已下架
     */

    private long sellingQuantity;
    /**
     * The three counts are stored separately; nothing here sums them or checks them against one
     * another.
     */
    private long inWarehouseQuantity;
    private long soldOutQuantity;

    public long getSellingQuantity() {
        return sellingQuantity;
    }

    public void setSellingQuantity(long sellingQuantity) {
        this.sellingQuantity = sellingQuantity;
    }

    public long getInWarehouseQuantity() {
        return inWarehouseQuantity;
    }

    public void setInWarehouseQuantity(long inWarehouseQuantity) {
        this.inWarehouseQuantity = inWarehouseQuantity;
    }

    public long getSoldOutQuantity() {
        return soldOutQuantity;
    }

    public void setSoldOutQuantity(long soldOutQuantity) {
        this.soldOutQuantity = soldOutQuantity;
    }
}
