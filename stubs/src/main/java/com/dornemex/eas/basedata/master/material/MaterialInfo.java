// Stand-in for the platform's com.dornemex.eas.basedata.master.material.MaterialInfo.
package com.dornemex.eas.basedata.master.material;

public class MaterialInfo extends com.dornemex.eas.framework.DataBaseInfo
{
    public com.dornemex.eas.basedata.assistant.MeasureUnitInfo getBaseUnit() { return (com.dornemex.eas.basedata.assistant.MeasureUnitInfo) get("baseUnit"); }
    public void setBaseUnit(com.dornemex.eas.basedata.assistant.MeasureUnitInfo item) { put("baseUnit", item); }
    public String getModel() { return getString("model"); }
    public void setModel(String item) { setString("model", item); }
    public int getPricePrecision() { return getInt("pricePrecision"); }
    public void setPricePrecision(int item) { setInt("pricePrecision", item); }
    public com.dornemex.bos.util.BOSObjectType getBOSType() { return new com.dornemex.bos.util.BOSObjectType("4409E7F0"); }
}
