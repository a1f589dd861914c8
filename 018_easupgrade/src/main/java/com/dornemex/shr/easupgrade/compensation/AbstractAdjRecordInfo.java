/*
 * Holds a person id and a description for one record; each getter and setter reads and writes the
 * same key through the inherited getString and setString.
 */
package com.dornemex.shr.easupgrade.compensation;

import java.io.Serializable;

public class AbstractAdjRecordInfo extends com.dornemex.eas.framework.CoreBaseInfo implements Serializable
{
    public AbstractAdjRecordInfo()
    {
        // The no-argument constructor names id as the primary key field.
        this("id");
    }
    protected AbstractAdjRecordInfo(String pkField)
    {
        super(pkField);
    }
    public String getPersonId() { return getString("personId"); }
    public void setPersonId(String item) { setString("personId", item); }
    public String getDescription() { return getString("description"); }
    public void setDescription(String item) { setString("description", item); }
    public com.dornemex.bos.util.BOSObjectType getBOSType()
    {
        // A new type object is built from a fixed identifier on each call.
        return new com.dornemex.bos.util.BOSObjectType("5D2A6B22");
    }
}
