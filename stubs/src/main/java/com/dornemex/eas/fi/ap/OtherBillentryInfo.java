// Stand-in for the platform's com.dornemex.eas.fi.ap.OtherBillentryInfo.
package com.dornemex.eas.fi.ap;

public class OtherBillentryInfo extends com.dornemex.eas.framework.CoreBillEntryBaseInfo
{
    public java.math.BigDecimal getAmount() { return getBigDecimal("amount"); }
    public void setAmount(java.math.BigDecimal item) { setBigDecimal("amount", item); }
    public com.dornemex.eas.basedata.master.material.MaterialInfo getMaterial() { return (com.dornemex.eas.basedata.master.material.MaterialInfo) get("material"); }
    public void setMaterial(com.dornemex.eas.basedata.master.material.MaterialInfo item) { put("material", item); }
    public java.math.BigDecimal getPrice() { return getBigDecimal("price"); }
    public void setPrice(java.math.BigDecimal item) { setBigDecimal("price", item); }
    public java.math.BigDecimal getQuantity() { return getBigDecimal("quantity"); }
    public void setQuantity(java.math.BigDecimal item) { setBigDecimal("quantity", item); }
    public java.math.BigDecimal getRecievePayAmount() { return getBigDecimal("recievePayAmount"); }
    public void setRecievePayAmount(java.math.BigDecimal item) { setBigDecimal("recievePayAmount", item); }
    public java.math.BigDecimal getTaxAmount() { return getBigDecimal("taxAmount"); }
    public void setTaxAmount(java.math.BigDecimal item) { setBigDecimal("taxAmount", item); }
    public java.math.BigDecimal getTaxPrice() { return getBigDecimal("taxPrice"); }
    public void setTaxPrice(java.math.BigDecimal item) { setBigDecimal("taxPrice", item); }
    public java.math.BigDecimal getTaxRate() { return getBigDecimal("taxRate"); }
    public void setTaxRate(java.math.BigDecimal item) { setBigDecimal("taxRate", item); }
}
