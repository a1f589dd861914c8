/*
 * Records a calculation scheme number with a period; both are kept as strings under keys matching
 * their property names in the inherited store.
 */
package com.dornemex.shr.easupgrade.compensation;

import java.io.Serializable;

public class AbstractSchemeRecordInfo extends com.dornemex.eas.framework.CoreBaseInfo implements Serializable
{
    public AbstractSchemeRecordInfo()
    {
        // id is the default primary key field.
        this("id");
    }
    protected AbstractSchemeRecordInfo(String pkField)
    {
        super(pkField);
    }
    public String getCalSchemeNumber() { return getString("calSchemeNumber"); }
    public void setCalSchemeNumber(String item) { setString("calSchemeNumber", item); }
    public String getPeriod() { return getString("period"); }
    public void setPeriod(String item) { setString("period", item); }
    public com.dornemex.bos.util.BOSObjectType getBOSType()
    {
        // Built fresh on each call from a fixed identifier.
        return new com.dornemex.bos.util.BOSObjectType("5D2A6B21");
    }
}
