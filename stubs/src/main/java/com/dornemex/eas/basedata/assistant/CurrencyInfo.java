// Stand-in for the platform's com.dornemex.eas.basedata.assistant.CurrencyInfo.
package com.dornemex.eas.basedata.assistant;

/** A currency (number, name). */
public class CurrencyInfo extends com.dornemex.eas.framework.DataBaseInfo
{
    public CurrencyInfo() { this("id"); }
    protected CurrencyInfo(String pkField) { super(pkField); }
    public com.dornemex.bos.util.BOSObjectType getBOSType() { return new com.dornemex.bos.util.BOSObjectType("DB4A6A01"); }
    public int getPrecision() { return getInt("precision"); }
    public void setPrecision(int item) { setInt("precision", item); }
}
