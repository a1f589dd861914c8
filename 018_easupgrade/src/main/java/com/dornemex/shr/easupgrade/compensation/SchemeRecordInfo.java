/*
 * Concrete value object for a scheme migration record; its fields come from
 * AbstractSchemeRecordInfo and its BOS type matches SchemeRecord's.
 */
package com.dornemex.shr.easupgrade.compensation;

import java.io.Serializable;

public class SchemeRecordInfo extends AbstractSchemeRecordInfo implements Serializable
{
    public SchemeRecordInfo()
    {
        super();
    }
    protected SchemeRecordInfo(String pkField)
    {
        super(pkField);
    }
    public com.dornemex.bos.util.BOSObjectType getBOSType()
    {
        return new com.dornemex.bos.util.BOSObjectType("5D2A6B21");
    }
}
