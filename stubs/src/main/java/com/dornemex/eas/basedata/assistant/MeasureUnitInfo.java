// Stand-in for the platform's com.dornemex.eas.basedata.assistant.MeasureUnitInfo.
package com.dornemex.eas.basedata.assistant;

public class MeasureUnitInfo extends com.dornemex.eas.framework.DataBaseInfo
{
    public int getQtyPrecision() { return getInt("qtyPrecision"); }
    public void setQtyPrecision(int item) { setInt("qtyPrecision", item); }
    public com.dornemex.bos.util.BOSObjectType getBOSType() { return new com.dornemex.bos.util.BOSObjectType("95BBE8E5"); }
}
