/*
 * Extends the invoice creation parameters with a download source kind, a company map, a company
 * id, an invoice type and a filter-save flag. The source kind is set at construction and can be
 * changed later through its setter.
 */
package com.dornemex.eas.tm.common.invoicePool.utils;

import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;

import java.util.Map;

public class DownloadInvoiceParams extends CreateInvoiceParams {

    private DownloadInvoiceType srcType = null;//来源类型
    private Map<String, CompanyOrgUnitInfo> companyMap = null;

    /**
     * This field is separate from the inherited companyID field, so getCompanyId and getCompanyID
     * return different values.
     */
    private String companyId = null;
    private String invoiceType = null;
    /**
     * Defaults to true until setNeedFilterSave changes it.
     */
    private boolean isNeedFilterSave = true;


    public DownloadInvoiceParams(DownloadInvoiceType srcType) {
        this.srcType = srcType;
    }

    public DownloadInvoiceType getSrcType() {
        return srcType;
    }

    public void setSrcType(DownloadInvoiceType srcType) {
        this.srcType = srcType;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    /**
     * The field is typed to CompanyOrgUnitInfo values, but the raw Map accessors let any map
     * through without a compile-time check.
     */
    public Map getCompanyMap() {
        return companyMap;
    }

    public void setCompanyMap(Map companyMap) {
        this.companyMap = companyMap;
    }

    public boolean isNeedFilterSave() {
        return isNeedFilterSave;
    }

    public void setNeedFilterSave(boolean needFilterSave) {
        isNeedFilterSave = needFilterSave;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }
}
