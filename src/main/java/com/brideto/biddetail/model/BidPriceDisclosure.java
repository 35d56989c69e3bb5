/*
 * Carries a bid's price breakdown as BigDecimal values: bid, taxes, auction fee and its tax,
 * additional cost and its tax, and totals. A parallel set of maximum amounts and an integer
 * home-delivery code sit alongside them. Apart from plain accessors, it derives only two values:
 * the sum of three tax amounts, and whether the delivery code means home delivery. The BigDecimal
 * fields start as null until set, and the delivery code starts at 0.
 */
package com.brideto.biddetail.model;

import java.math.BigDecimal;

public class BidPriceDisclosure {

    /**
     * The one delivery code that isHomeDelivery accepts; every other value, including the default
     * 0, reads as not delivered home.
     */
    public static final int HOME_DELIVERED = 2;

    private BigDecimal bidAmount;

    private BigDecimal vehicleTaxAmount;

    private BigDecimal taxAmount;

    private BigDecimal taxRate;

    private BigDecimal auctionFeeAmount;

    private BigDecimal auctionFeePercentage;

    private BigDecimal auctionFeeTaxAmount;

    private BigDecimal auctionFeeTaxRate;

    private BigDecimal totalAmount;

    /**
     * The maximum fields from here on mirror the plain amounts above; nothing in this class links
     * the two sets or checks that either total matches its parts.
     */
    private BigDecimal bidMaximumAmount;

    private BigDecimal taxMaximumAmount;

    private BigDecimal auctionFeeMaximumAmount;

    private BigDecimal auctionFeeTaxMaximumAmount;

    private BigDecimal totalMaximumAmount;

    private BigDecimal additionalCostAmount;

    private BigDecimal additionalCostTaxRate;

    private BigDecimal additionalCostTaxAmount;

    /**
     * A primitive int, so it defaults to 0 and can never hold null, unlike the Integer type its
     * getter and setter use.
     */
    private int homeDelivery;
    /**
     * Adds the main tax, the auction fee tax and the additional cost tax; vehicleTaxAmount is left
     * out. If any of the three is null, this throws NullPointerException. Example: 19.00 + 2.85 +
     * 0.50 gives 22.35, and the result takes the largest scale among the operands.
     */
    public BigDecimal getTotalTaxes() {
        return taxAmount.add(auctionFeeTaxAmount).add(additionalCostTaxAmount);
    }

    /**
     * Compares against HOME_DELIVERED only, so a code of 1 or 3 gives false just as 0 does.
     */
    public boolean isHomeDelivery() {
        return homeDelivery == HOME_DELIVERED;
    }

    public BigDecimal getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }

    public BigDecimal getAuctionFeeTaxRate() {
        return auctionFeeTaxRate;
    }

    public void setAuctionFeeTaxRate(BigDecimal auctionFeeTaxRate) {
        this.auctionFeeTaxRate = auctionFeeTaxRate;
    }

    public BigDecimal getAuctionFeePercentage() {
        return auctionFeePercentage;
    }

    public void setAuctionFeePercentage(BigDecimal auctionFeePercentage) {
        this.auctionFeePercentage = auctionFeePercentage;
    }

    public BigDecimal getBidAmount() {
        return bidAmount;
    }

    public void setBidAmount(BigDecimal bidAmount) {
        this.bidAmount = bidAmount;
    }

    public BigDecimal getVehicleTaxAmount() {
        return vehicleTaxAmount;
    }

    public void setVehicleTaxAmount(BigDecimal vehicleTaxAmount) {
        this.vehicleTaxAmount = vehicleTaxAmount;
    }

    public BigDecimal getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(BigDecimal taxAmount) {
        this.taxAmount = taxAmount;
    }

    public BigDecimal getAuctionFeeAmount() {
        return auctionFeeAmount;
    }

    public void setAuctionFeeAmount(BigDecimal auctionFeeAmount) {
        this.auctionFeeAmount = auctionFeeAmount;
    }

    public BigDecimal getAuctionFeeTaxAmount() {
        return auctionFeeTaxAmount;
    }

    public void setAuctionFeeTaxAmount(BigDecimal auctionFeeTaxAmount) {
        this.auctionFeeTaxAmount = auctionFeeTaxAmount;
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }
    public BigDecimal getBidMaximumAmount() {
        return bidMaximumAmount;
    }

    public void setBidMaximumAmount(BigDecimal bidMaximumAmount) {
        this.bidMaximumAmount = bidMaximumAmount;
    }

    public BigDecimal getTaxMaximumAmount() {
        return taxMaximumAmount;
    }

    public void setTaxMaximumAmount(BigDecimal taxMaximumAmount) {
        this.taxMaximumAmount = taxMaximumAmount;
    }

    public BigDecimal getAuctionFeeMaximumAmount() {
        return auctionFeeMaximumAmount;
    }

    public void setAuctionFeeMaximumAmount(BigDecimal auctionFeeMaximumAmount) {
        this.auctionFeeMaximumAmount = auctionFeeMaximumAmount;
    }

    public BigDecimal getAuctionFeeTaxMaximumAmount() {
        return auctionFeeTaxMaximumAmount;
    }

    public void setAuctionFeeTaxMaximumAmount(BigDecimal auctionFeeTaxMaximumAmount) {
        this.auctionFeeTaxMaximumAmount = auctionFeeTaxMaximumAmount;
    }

    public BigDecimal getTotalMaximumAmount() {
        return totalMaximumAmount;
    }

    public void setTotalMaximumAmount(BigDecimal totalMaximumAmount) {
        this.totalMaximumAmount = totalMaximumAmount;
    }

    public BigDecimal getAdditionalCostAmount() {
        return additionalCostAmount;
    }

    public void setAdditionalCostAmount(BigDecimal additionalCostAmount) {
        this.additionalCostAmount = additionalCostAmount;
    }

    public BigDecimal getAdditionalCostTaxRate() {
        return additionalCostTaxRate;
    }

    public void setAdditionalCostTaxRate(BigDecimal additionalCostTaxRate) {
        this.additionalCostTaxRate = additionalCostTaxRate;
    }

    public BigDecimal getAdditionalCostTaxAmount() {
        return additionalCostTaxAmount;
    }

    public void setAdditionalCostTaxAmount(BigDecimal additionalCostTaxAmount) {
        this.additionalCostTaxAmount = additionalCostTaxAmount;
    }

    /**
     * Boxes the int on return, so this never yields null; an unset code comes back as 0.
     */
    public Integer getHomeDelivery() {
        return homeDelivery;
    }

    /**
     * Unboxes into the int field, so passing null throws NullPointerException instead of clearing
     * the value.
     */
    public void setHomeDelivery(Integer homeDelivery) {
        this.homeDelivery = homeDelivery;
    }
}
