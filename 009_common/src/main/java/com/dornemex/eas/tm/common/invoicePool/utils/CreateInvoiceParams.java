/*
 * Carries the settings and bill data for an invoice creation call as typed fields, while the
 * HashMap it extends holds any extra key-value entries. Callers fill it through setters and read
 * it back through getters. toString combines both parts into one brace-wrapped text with the
 * client secret masked.
 */
package com.dornemex.eas.tm.common.invoicePool.utils;

import com.dornemex.eas.tm.common.invoicePool.TMSourceType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The parent is a raw HashMap, so entries put into the map are separate from the typed fields
 * below and cannot be reached through the getters.
 */
public class CreateInvoiceParams extends HashMap {
    private String piaozoneUrl = null;
    private String clientId = null;
    private String clientSecret = null;
    private String bizBillID = null;
    private String billNumber = null;
    private String bizBillTypeID = null;
    private String companyID = null;
    private List<Map> entryInfoList = null;

    private TMSourceType sourceType = null;
    /**
     * This field is package-private, unlike the other fields, and toString leaves it out.
     */
    Map<String, Object> resultMap = null;

    public String getPiaozoneUrl() {
        return piaozoneUrl;
    }

    public void setPiaozoneUrl(String piaozoneUrl) {
        this.piaozoneUrl = piaozoneUrl;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getClientSecret() {
        return clientSecret;
    }

    public void setClientSecret(String clientSecret) {
        this.clientSecret = clientSecret;
    }

    public String getBizBillID() {
        return bizBillID;
    }

    public void setBizBillID(String bizBillID) {
        this.bizBillID = bizBillID;
    }

    public String getCompanyID() {
        return companyID;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    public String getBillNumber() {
        return billNumber;
    }

    public void setBillNumber(String billNumber) {
        this.billNumber = billNumber;
    }

    public String getBizBillTypeID() {
        return bizBillTypeID;
    }

    public void setBizBillTypeID(String bizBillTypeID) {
        this.bizBillTypeID = bizBillTypeID;
    }

    public List<Map> getEntryInfoList() {
        return entryInfoList;
    }

    public void setEntryInfoList(List<Map> entryInfoList) {
        this.entryInfoList = entryInfoList;
    }

    public TMSourceType getSourceType() {
        return sourceType;
    }

    public void setSourceType(TMSourceType sourceType) {
        this.sourceType = sourceType;
    }

    public Map<String, Object> getResultMap() {
        return resultMap;
    }

    public void setResultMap(Map<String, Object> resultMap) {
        this.resultMap = resultMap;
    }


    /**
     * Appends each typed field as 'key':value and writes the word null for null fields; the
     * clientSecret field shows only as asterisks or null, so its value does not appear in this
     * text.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        try {
            sb.append("{");
            sb.append("'piaozoneUrl':").append(this.piaozoneUrl == null ? "null" : this.piaozoneUrl).append(", ");
            sb.append("'clientId':").append(this.clientId == null ? "null" : this.clientId).append(", ");
            sb.append("'clientSecret':").append(this.clientSecret == null ? "null" : "******").append(", ");
            sb.append("'bizBillID':").append(this.bizBillID == null ? "null" : this.bizBillID).append(", ");
            sb.append("'billNumber':").append(this.billNumber == null ? "null" : this.billNumber).append(", ");
            // The bizBillTypeID field is printed under the key 'bizBillType'.
            sb.append("'bizBillType':").append(this.bizBillTypeID == null ? "null" : this.bizBillTypeID).append(", ");
            // sourceType is appended through its own toString.
            sb.append("'sourceType':").append(this.sourceType == null ? "null" : this.sourceType).append(", ");
            sb.append("'companyID':").append(this.companyID == null ? "null" : this.companyID).append(", ");
            sb.append("'entryInfoList':").append(this.entryInfoList == null ? "null" : this.entryInfoList.toString()).append(", ");
            // HashMap.toString yields text like {a=1}, and dropping its first character merges
            // those entries into this brace, giving ..., 'entryInfoList':null, a=1}. With an empty
            // map only } is appended, so the text ends in ', }'.
            sb.append(super.toString().substring(1));
        } catch (Exception e) {
            sb.append(" error ");
        }
        return sb.toString();
    }
}
