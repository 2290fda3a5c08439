/*
 * Holds a set of revenue figures and matching id strings as plain String fields, and can be put
 * into a Parcel (for example inside an Intent or Bundle) because it implements Parcelable. The
 * Parcel constructor and writeToParcel move all 37 fields in one fixed order, and that order is
 * the only link between them. writeToParcel is the sending side. The constructor, reached through
 * CREATOR, is the receiving side. The getters and setters touch one field each and do no parsing,
 * formatting or checks, so any meaning of the strings rests with callers.
 */
package com.nordelin.tjhx.bean.callback;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The class declares no equals, hashCode or toString, so two beans holding the same strings are
 * not equal and log as plain object references.
 */
public class WithdrawalStatisticBean implements Parcelable {
    /**
     * Two summary totals kept apart from the per-source amounts below. Nothing in this class adds
     * up the per-source amounts or checks them against these totals.
     */
    private String accumulatedRevenue;
    private String hasWithdrawalAccumulatedRevenue;

    /**
     * Sixteen per-source amounts, from projectRevenue to salesmanSuperior3rdRevenue, all held as
     * text. A value such as "12.50" stays a string here and is never converted to a number.
     */
    private String projectRevenue;
    private String projectPromotionRevenue;
    private String flowPromotionRevenue;
    private String receiptSaleRevenue;
    private String middleSaleRevenue;
    /**
     * This is the only ad amount field, and it has no Ids field of the same name.
     */
    private String adTotalRevenue;
    private String scanTgRevenue;
    private String businessmanTotalRevenue;
    private String businessmanSuperiorTotalRevenue;
    private String consumerSuperiorTotalRevenue;
    private String unionConsumerSuperiorTotalRevenue;
    private String enterpriseProjectTotalRevenue;
    private String salesmanRevenue;
    private String salesmanSuperior1stRevenue;
    private String salesmanSuperior2ndRevenue;
    private String salesmanSuperior3rdRevenue;

    /**
     * Nineteen id strings. They do not pair one to one with the amounts: worksPromotionRevenueIds,
     * for example, has no worksPromotionRevenue field. The inner format of each string, such as
     * any separator between ids, is not parsed in this class.
     */
    private String projectRevenueIds;
    private String projectPromotionRevenueIds;
    private String worksPromotionRevenueIds;
    private String flowPromotionRevenueIds;
    private String receiptSaleRevenueIds;
    private String middleSaleRevenueIds;
    private String adSaleFcRevenueIds;
    private String adMgtFcRevenueIds;
    private String adTgRevenueIds;
    private String scanTgRevenueIds;
    private String businessmanTotalRevenueIds;
    private String businessmanSuperiorTotalRevenueIds;
    private String consumerSuperiorTotalRevenueIds;
    private String unionConsumerSuperiorTotalRevenueIds;
    private String enterpriseProjectTotalRevenueIds;
    private String salesmanRevenueIds;
    private String salesmanSuperior1stRevenueIds;
    private String salesmanSuperior2ndRevenueIds;
    private String salesmanSuperior3rdRevenueIds;

    /**
     * Rebuilds a bean by reading the 37 strings in exactly the order writeToParcel wrote them. A
     * Parcel keeps no field names, so position alone decides where a value lands. If writeToParcel
     * wrote projectRevenue before hasWithdrawalAccumulatedRevenue while this read kept its order,
     * the project amount would end up in hasWithdrawalAccumulatedRevenue. Adding or removing a
     * field means changing both methods at the same position. This is the only constructor
     * declared, so the class has no no-argument constructor.
     */
    protected WithdrawalStatisticBean(Parcel in) {
        // readString returns null wherever the sender wrote null, so null fields survive a round
        // trip and do not become empty strings.
        accumulatedRevenue = in.readString();
        hasWithdrawalAccumulatedRevenue = in.readString();
        projectRevenue = in.readString();
        projectPromotionRevenue = in.readString();
        flowPromotionRevenue = in.readString();
        receiptSaleRevenue = in.readString();
        middleSaleRevenue = in.readString();
        adTotalRevenue = in.readString();
        scanTgRevenue = in.readString();
        businessmanTotalRevenue = in.readString();
        businessmanSuperiorTotalRevenue = in.readString();
        consumerSuperiorTotalRevenue = in.readString();
        unionConsumerSuperiorTotalRevenue = in.readString();
        enterpriseProjectTotalRevenue = in.readString();
        salesmanRevenue = in.readString();
        salesmanSuperior1stRevenue = in.readString();
        salesmanSuperior2ndRevenue = in.readString();
        salesmanSuperior3rdRevenue = in.readString();
        // The id block starts here, right after salesmanSuperior3rdRevenue, matching the point in
        // writeToParcel where the amount block ends.
        projectRevenueIds = in.readString();
        projectPromotionRevenueIds = in.readString();
        worksPromotionRevenueIds = in.readString();
        flowPromotionRevenueIds = in.readString();
        receiptSaleRevenueIds = in.readString();
        middleSaleRevenueIds = in.readString();
        adSaleFcRevenueIds = in.readString();
        adMgtFcRevenueIds = in.readString();
        adTgRevenueIds = in.readString();
        scanTgRevenueIds = in.readString();
        businessmanTotalRevenueIds = in.readString();
        businessmanSuperiorTotalRevenueIds = in.readString();
        consumerSuperiorTotalRevenueIds = in.readString();
        unionConsumerSuperiorTotalRevenueIds = in.readString();
        enterpriseProjectTotalRevenueIds = in.readString();
        salesmanRevenueIds = in.readString();
        salesmanSuperior1stRevenueIds = in.readString();
        salesmanSuperior2ndRevenueIds = in.readString();
        salesmanSuperior3rdRevenueIds = in.readString();
    }

    /**
     * Android's unparceling finds this field by its exact name CREATOR. Renaming it, or removing
     * public or static, breaks reading the bean back from a Parcel or Bundle.
     */
    public static final Creator<WithdrawalStatisticBean> CREATOR = new Creator<WithdrawalStatisticBean>() {
        @Override
        public WithdrawalStatisticBean createFromParcel(Parcel in) {
            // Passes the Parcel straight to the protected constructor. That constructor must read
            // every field the writer wrote; otherwise anything stored after this bean in the same
            // Parcel would be read from the wrong position.
            return new WithdrawalStatisticBean(in);
        }

        @Override
        public WithdrawalStatisticBean[] newArray(int size) {
            // Used when an array of these beans is read. It returns an array of the requested size
            // with every slot null, and the caller fills the slots.
            return new WithdrawalStatisticBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the contents include no file descriptors, which holds because every field is
        // a string.
        return 0;
    }

    /**
     * Writes all 37 fields as strings, in the same order the Parcel constructor reads them. The
     * flags argument goes unused, since no field is itself a Parcelable.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(accumulatedRevenue);
        dest.writeString(hasWithdrawalAccumulatedRevenue);
        dest.writeString(projectRevenue);
        dest.writeString(projectPromotionRevenue);
        dest.writeString(flowPromotionRevenue);
        dest.writeString(receiptSaleRevenue);
        dest.writeString(middleSaleRevenue);
        dest.writeString(adTotalRevenue);
        dest.writeString(scanTgRevenue);
        dest.writeString(businessmanTotalRevenue);
        dest.writeString(businessmanSuperiorTotalRevenue);
        dest.writeString(consumerSuperiorTotalRevenue);
        dest.writeString(unionConsumerSuperiorTotalRevenue);
        dest.writeString(enterpriseProjectTotalRevenue);
        dest.writeString(salesmanRevenue);
        dest.writeString(salesmanSuperior1stRevenue);
        dest.writeString(salesmanSuperior2ndRevenue);
        dest.writeString(salesmanSuperior3rdRevenue);
        // The id block begins here. Its order must match the read block in the constructor that
        // starts at projectRevenueIds.
        dest.writeString(projectRevenueIds);
        dest.writeString(projectPromotionRevenueIds);
        dest.writeString(worksPromotionRevenueIds);
        dest.writeString(flowPromotionRevenueIds);
        dest.writeString(receiptSaleRevenueIds);
        dest.writeString(middleSaleRevenueIds);
        dest.writeString(adSaleFcRevenueIds);
        dest.writeString(adMgtFcRevenueIds);
        dest.writeString(adTgRevenueIds);
        dest.writeString(scanTgRevenueIds);
        dest.writeString(businessmanTotalRevenueIds);
        dest.writeString(businessmanSuperiorTotalRevenueIds);
        dest.writeString(consumerSuperiorTotalRevenueIds);
        dest.writeString(unionConsumerSuperiorTotalRevenueIds);
        dest.writeString(enterpriseProjectTotalRevenueIds);
        dest.writeString(salesmanRevenueIds);
        dest.writeString(salesmanSuperior1stRevenueIds);
        dest.writeString(salesmanSuperior2ndRevenueIds);
        // salesmanSuperior3rdRevenueIds is written last and read last. Any field appended after it
        // here must also be read after it in the constructor.
        dest.writeString(salesmanSuperior3rdRevenueIds);
    }

    /**
     * The accessors below only return or replace one field, with no trimming or null check.
     * Whatever a setter stores is what the next writeToParcel sends.
     */
    public String getAccumulatedRevenue() {
        return accumulatedRevenue;
    }

    public void setAccumulatedRevenue(String accumulatedRevenue) {
        this.accumulatedRevenue = accumulatedRevenue;
    }

    /**
     * Returned as stored. Nothing here relates this value to accumulatedRevenue, so any difference
     * between the two is left to callers to work out.
     */
    public String getHasWithdrawalAccumulatedRevenue() {
        return hasWithdrawalAccumulatedRevenue;
    }

    public void setHasWithdrawalAccumulatedRevenue(String hasWithdrawalAccumulatedRevenue) {
        this.hasWithdrawalAccumulatedRevenue = hasWithdrawalAccumulatedRevenue;
    }

    public String getProjectRevenue() {
        return projectRevenue;
    }

    public void setProjectRevenue(String projectRevenue) {
        this.projectRevenue = projectRevenue;
    }

    public String getProjectPromotionRevenue() {
        return projectPromotionRevenue;
    }

    public void setProjectPromotionRevenue(String projectPromotionRevenue) {
        this.projectPromotionRevenue = projectPromotionRevenue;
    }

    public String getFlowPromotionRevenue() {
        return flowPromotionRevenue;
    }

    public void setFlowPromotionRevenue(String flowPromotionRevenue) {
        this.flowPromotionRevenue = flowPromotionRevenue;
    }

    public String getReceiptSaleRevenue() {
        return receiptSaleRevenue;
    }

    public void setReceiptSaleRevenue(String receiptSaleRevenue) {
        this.receiptSaleRevenue = receiptSaleRevenue;
    }

    public String getMiddleSaleRevenue() {
        return middleSaleRevenue;
    }

    public void setMiddleSaleRevenue(String middleSaleRevenue) {
        this.middleSaleRevenue = middleSaleRevenue;
    }

    public String getAdTotalRevenue() {
        return adTotalRevenue;
    }

    public void setAdTotalRevenue(String adTotalRevenue) {
        this.adTotalRevenue = adTotalRevenue;
    }

    public String getScanTgRevenue() {
        return scanTgRevenue;
    }

    public void setScanTgRevenue(String scanTgRevenue) {
        this.scanTgRevenue = scanTgRevenue;
    }

    public String getBusinessmanTotalRevenue() {
        return businessmanTotalRevenue;
    }

    public void setBusinessmanTotalRevenue(String businessmanTotalRevenue) {
        this.businessmanTotalRevenue = businessmanTotalRevenue;
    }

    public String getBusinessmanSuperiorTotalRevenue() {
        return businessmanSuperiorTotalRevenue;
    }

    public void setBusinessmanSuperiorTotalRevenue(String businessmanSuperiorTotalRevenue) {
        this.businessmanSuperiorTotalRevenue = businessmanSuperiorTotalRevenue;
    }

    public String getConsumerSuperiorTotalRevenue() {
        return consumerSuperiorTotalRevenue;
    }

    public void setConsumerSuperiorTotalRevenue(String consumerSuperiorTotalRevenue) {
        this.consumerSuperiorTotalRevenue = consumerSuperiorTotalRevenue;
    }

    public String getUnionConsumerSuperiorTotalRevenue() {
        return unionConsumerSuperiorTotalRevenue;
    }

    public void setUnionConsumerSuperiorTotalRevenue(String unionConsumerSuperiorTotalRevenue) {
        this.unionConsumerSuperiorTotalRevenue = unionConsumerSuperiorTotalRevenue;
    }

    public String getEnterpriseProjectTotalRevenue() {
        return enterpriseProjectTotalRevenue;
    }

    public void setEnterpriseProjectTotalRevenue(String enterpriseProjectTotalRevenue) {
        this.enterpriseProjectTotalRevenue = enterpriseProjectTotalRevenue;
    }

    public String getSalesmanRevenue() {
        return salesmanRevenue;
    }

    public void setSalesmanRevenue(String salesmanRevenue) {
        this.salesmanRevenue = salesmanRevenue;
    }

    /**
     * The 1st, 2nd and 3rd superior amounts are separate fields, and setting one leaves the other
     * two unchanged.
     */
    public String getSalesmanSuperior1stRevenue() {
        return salesmanSuperior1stRevenue;
    }

    public void setSalesmanSuperior1stRevenue(String salesmanSuperior1stRevenue) {
        this.salesmanSuperior1stRevenue = salesmanSuperior1stRevenue;
    }

    public String getSalesmanSuperior2ndRevenue() {
        return salesmanSuperior2ndRevenue;
    }

    public void setSalesmanSuperior2ndRevenue(String salesmanSuperior2ndRevenue) {
        this.salesmanSuperior2ndRevenue = salesmanSuperior2ndRevenue;
    }

    public String getSalesmanSuperior3rdRevenue() {
        return salesmanSuperior3rdRevenue;
    }

    public void setSalesmanSuperior3rdRevenue(String salesmanSuperior3rdRevenue) {
        this.salesmanSuperior3rdRevenue = salesmanSuperior3rdRevenue;
    }

    /**
     * The id accessors follow the same pass-through pattern. Each returns the raw string, not a
     * parsed list of ids.
     */
    public String getProjectRevenueIds() {
        return projectRevenueIds;
    }

    public void setProjectRevenueIds(String projectRevenueIds) {
        this.projectRevenueIds = projectRevenueIds;
    }

    public String getProjectPromotionRevenueIds() {
        return projectPromotionRevenueIds;
    }

    public void setProjectPromotionRevenueIds(String projectPromotionRevenueIds) {
        this.projectPromotionRevenueIds = projectPromotionRevenueIds;
    }

    public String getWorksPromotionRevenueIds() {
        return worksPromotionRevenueIds;
    }

    public void setWorksPromotionRevenueIds(String worksPromotionRevenueIds) {
        this.worksPromotionRevenueIds = worksPromotionRevenueIds;
    }

    public String getFlowPromotionRevenueIds() {
        return flowPromotionRevenueIds;
    }

    public void setFlowPromotionRevenueIds(String flowPromotionRevenueIds) {
        this.flowPromotionRevenueIds = flowPromotionRevenueIds;
    }

    public String getReceiptSaleRevenueIds() {
        return receiptSaleRevenueIds;
    }

    public void setReceiptSaleRevenueIds(String receiptSaleRevenueIds) {
        this.receiptSaleRevenueIds = receiptSaleRevenueIds;
    }

    public String getMiddleSaleRevenueIds() {
        return middleSaleRevenueIds;
    }

    public void setMiddleSaleRevenueIds(String middleSaleRevenueIds) {
        this.middleSaleRevenueIds = middleSaleRevenueIds;
    }

    /**
     * adSaleFcRevenueIds, adMgtFcRevenueIds and adTgRevenueIds each have their own accessors but
     * no amount field of the same name. adTotalRevenue is the only ad amount the bean holds.
     */
    public String getAdSaleFcRevenueIds() {
        return adSaleFcRevenueIds;
    }

    public void setAdSaleFcRevenueIds(String adSaleFcRevenueIds) {
        this.adSaleFcRevenueIds = adSaleFcRevenueIds;
    }

    public String getAdMgtFcRevenueIds() {
        return adMgtFcRevenueIds;
    }

    public void setAdMgtFcRevenueIds(String adMgtFcRevenueIds) {
        this.adMgtFcRevenueIds = adMgtFcRevenueIds;
    }

    public String getAdTgRevenueIds() {
        return adTgRevenueIds;
    }

    public void setAdTgRevenueIds(String adTgRevenueIds) {
        this.adTgRevenueIds = adTgRevenueIds;
    }

    public String getScanTgRevenueIds() {
        return scanTgRevenueIds;
    }

    public void setScanTgRevenueIds(String scanTgRevenueIds) {
        this.scanTgRevenueIds = scanTgRevenueIds;
    }

    public String getBusinessmanTotalRevenueIds() {
        return businessmanTotalRevenueIds;
    }

    public void setBusinessmanTotalRevenueIds(String businessmanTotalRevenueIds) {
        this.businessmanTotalRevenueIds = businessmanTotalRevenueIds;
    }

    public String getBusinessmanSuperiorTotalRevenueIds() {
        return businessmanSuperiorTotalRevenueIds;
    }

    public void setBusinessmanSuperiorTotalRevenueIds(String businessmanSuperiorTotalRevenueIds) {
        this.businessmanSuperiorTotalRevenueIds = businessmanSuperiorTotalRevenueIds;
    }

    public String getConsumerSuperiorTotalRevenueIds() {
        return consumerSuperiorTotalRevenueIds;
    }

    public void setConsumerSuperiorTotalRevenueIds(String consumerSuperiorTotalRevenueIds) {
        this.consumerSuperiorTotalRevenueIds = consumerSuperiorTotalRevenueIds;
    }

    public String getUnionConsumerSuperiorTotalRevenueIds() {
        return unionConsumerSuperiorTotalRevenueIds;
    }

    public void setUnionConsumerSuperiorTotalRevenueIds(String unionConsumerSuperiorTotalRevenueIds) {
        this.unionConsumerSuperiorTotalRevenueIds = unionConsumerSuperiorTotalRevenueIds;
    }

    public String getEnterpriseProjectTotalRevenueIds() {
        return enterpriseProjectTotalRevenueIds;
    }

    public void setEnterpriseProjectTotalRevenueIds(String enterpriseProjectTotalRevenueIds) {
        this.enterpriseProjectTotalRevenueIds = enterpriseProjectTotalRevenueIds;
    }

    public String getSalesmanRevenueIds() {
        return salesmanRevenueIds;
    }

    public void setSalesmanRevenueIds(String salesmanRevenueIds) {
        this.salesmanRevenueIds = salesmanRevenueIds;
    }

    public String getSalesmanSuperior1stRevenueIds() {
        return salesmanSuperior1stRevenueIds;
    }

    public void setSalesmanSuperior1stRevenueIds(String salesmanSuperior1stRevenueIds) {
        this.salesmanSuperior1stRevenueIds = salesmanSuperior1stRevenueIds;
    }

    public String getSalesmanSuperior2ndRevenueIds() {
        return salesmanSuperior2ndRevenueIds;
    }

    public void setSalesmanSuperior2ndRevenueIds(String salesmanSuperior2ndRevenueIds) {
        this.salesmanSuperior2ndRevenueIds = salesmanSuperior2ndRevenueIds;
    }

    /**
     * This is the last accessor pair, and its field is also last in the Parcel order. A field
     * added to the class must take matching positions in both the constructor and writeToParcel,
     * and putting it at the end of both keeps the order easy to check.
     */
    public String getSalesmanSuperior3rdRevenueIds() {
        return salesmanSuperior3rdRevenueIds;
    }

    public void setSalesmanSuperior3rdRevenueIds(String salesmanSuperior3rdRevenueIds) {
        this.salesmanSuperior3rdRevenueIds = salesmanSuperior3rdRevenueIds;
    }
}
