// Stand-in for the platform's com.dornemex.eas.basedata.master.material.MultiMeasureUnitInfo.
package com.dornemex.eas.basedata.master.material;

public class MultiMeasureUnitInfo extends com.dornemex.eas.framework.CoreBaseInfo
{
    public java.math.BigDecimal getBaseConvsRate() { return getBigDecimal("baseConvsRate"); }
    public void setBaseConvsRate(java.math.BigDecimal item) { setBigDecimal("baseConvsRate", item); }
    public java.math.BigDecimal getConversionRate() { return getBigDecimal("conversionRate"); }
    public void setConversionRate(java.math.BigDecimal item) { setBigDecimal("conversionRate", item); }
    public com.dornemex.eas.basedata.master.material.MaterialInfo getMaterial() { return (com.dornemex.eas.basedata.master.material.MaterialInfo) get("material"); }
    public void setMaterial(com.dornemex.eas.basedata.master.material.MaterialInfo item) { put("material", item); }
    public com.dornemex.eas.basedata.assistant.MeasureUnitInfo getMeasureUnit() { return (com.dornemex.eas.basedata.assistant.MeasureUnitInfo) get("measureUnit"); }
    public void setMeasureUnit(com.dornemex.eas.basedata.assistant.MeasureUnitInfo item) { put("measureUnit", item); }
    public int getQtyPrecision() { return getInt("qtyPrecision"); }
    public void setQtyPrecision(int item) { setInt("qtyPrecision", item); }
    public int getSeq() { return getInt("seq"); }
    public void setSeq(int item) { setInt("seq", item); }
    public com.dornemex.bos.util.BOSObjectType getBOSType() { return new com.dornemex.bos.util.BOSObjectType("525D7864"); }
}
