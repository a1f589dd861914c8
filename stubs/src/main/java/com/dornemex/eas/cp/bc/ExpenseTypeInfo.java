// Stand-in for the platform's com.dornemex.eas.cp.bc.ExpenseTypeInfo.
package com.dornemex.eas.cp.bc;

public class ExpenseTypeInfo extends com.dornemex.eas.framework.DataBaseInfo
{
    public com.dornemex.eas.basedata.assistant.MeasureUnitInfo getDefaultUnit() { return (com.dornemex.eas.basedata.assistant.MeasureUnitInfo) get("defaultUnit"); }
    public void setDefaultUnit(com.dornemex.eas.basedata.assistant.MeasureUnitInfo item) { put("defaultUnit", item); }
    public com.dornemex.bos.util.BOSObjectType getBOSType() { return new com.dornemex.bos.util.BOSObjectType("9917B666"); }
}
