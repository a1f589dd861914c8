// Stand-in for the platform's com.dornemex.eas.fi.ar.OtherBillentryInfo.
package com.dornemex.eas.fi.ar;

public class OtherBillentryInfo extends com.dornemex.eas.framework.CoreBillEntryBaseInfo
{
    public String getSourceBillId() { return getString("sourceBillId"); }
    public void setSourceBillId(String item) { setString("sourceBillId", item); }
    public java.math.BigDecimal getActualPrice() { return getBigDecimal("actualPrice"); }
    public void setActualPrice(java.math.BigDecimal item) { setBigDecimal("actualPrice", item); }
    public java.math.BigDecimal getAmount() { return getBigDecimal("amount"); }
    public void setAmount(java.math.BigDecimal item) { setBigDecimal("amount", item); }
    public java.math.BigDecimal getBaseQty() { return getBigDecimal("baseQty"); }
    public void setBaseQty(java.math.BigDecimal item) { setBigDecimal("baseQty", item); }
    public java.math.BigDecimal getDiscountAmount() { return getBigDecimal("discountAmount"); }
    public void setDiscountAmount(java.math.BigDecimal item) { setBigDecimal("discountAmount", item); }
    public com.dornemex.eas.cp.bc.ExpenseTypeInfo getExpenseItem() { return (com.dornemex.eas.cp.bc.ExpenseTypeInfo) get("expenseItem"); }
    public void setExpenseItem(com.dornemex.eas.cp.bc.ExpenseTypeInfo item) { put("expenseItem", item); }
    public OtherBillInfo getHead() { return (OtherBillInfo) get("head"); }
    public void setHead(OtherBillInfo item) { put("head", item); }
    public boolean isIsQtyZero() { return getBoolean("isQtyZero"); }
    public void setIsQtyZero(boolean item) { setBoolean("isQtyZero", item); }
    public String getLot() { return getString("lot"); }
    public void setLot(String item) { setString("lot", item); }
    public com.dornemex.eas.basedata.master.material.MaterialInfo getMaterial() { return (com.dornemex.eas.basedata.master.material.MaterialInfo) get("material"); }
    public void setMaterial(com.dornemex.eas.basedata.master.material.MaterialInfo item) { put("material", item); }
    public com.dornemex.eas.basedata.assistant.MeasureUnitInfo getMeasureUnit() { return (com.dornemex.eas.basedata.assistant.MeasureUnitInfo) get("measureUnit"); }
    public void setMeasureUnit(com.dornemex.eas.basedata.assistant.MeasureUnitInfo item) { put("measureUnit", item); }
    public java.math.BigDecimal getPrice() { return getBigDecimal("price"); }
    public void setPrice(java.math.BigDecimal item) { setBigDecimal("price", item); }
    public java.math.BigDecimal getQuantity() { return getBigDecimal("quantity"); }
    public void setQuantity(java.math.BigDecimal item) { setBigDecimal("quantity", item); }
    public java.math.BigDecimal getRealPrice() { return getBigDecimal("realPrice"); }
    public void setRealPrice(java.math.BigDecimal item) { setBigDecimal("realPrice", item); }
    public java.math.BigDecimal getRecievePayAmount() { return getBigDecimal("recievePayAmount"); }
    public void setRecievePayAmount(java.math.BigDecimal item) { setBigDecimal("recievePayAmount", item); }
    public int getSeq() { return getInt("seq"); }
    public void setSeq(int item) { setInt("seq", item); }
    public String getSourceBillEntryId() { return getString("sourceBillEntryId"); }
    public void setSourceBillEntryId(String item) { setString("sourceBillEntryId", item); }
    public java.math.BigDecimal getTaxAmount() { return getBigDecimal("taxAmount"); }
    public void setTaxAmount(java.math.BigDecimal item) { setBigDecimal("taxAmount", item); }
    public java.math.BigDecimal getTaxPrice() { return getBigDecimal("taxPrice"); }
    public void setTaxPrice(java.math.BigDecimal item) { setBigDecimal("taxPrice", item); }
    public java.math.BigDecimal getTaxRate() { return getBigDecimal("taxRate"); }
    public void setTaxRate(java.math.BigDecimal item) { setBigDecimal("taxRate", item); }
    public com.dornemex.bos.util.BOSObjectType getBOSType() { return new com.dornemex.bos.util.BOSObjectType("BE59CDF7"); }
}
