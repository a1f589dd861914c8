/*
 * Data object holding a single formula string, besides the inherited DataBaseInfo fields and a
 * constant BOS type code.
 */
package com.dornemex.eas.sem.mp;

import java.io.Serializable;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.DataBaseInfo;

public class AbstractEdgeGroupInfo extends DataBaseInfo implements Serializable
{
    public AbstractEdgeGroupInfo()
    {
        this("id");
    }
    protected AbstractEdgeGroupInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * The formula is stored as plain text, and nothing here parses or checks it.
     */
    public String getFormula()
    {
        return getString("formula");
    }
    public void setFormula(String item)
    {
        setString("formula", item);
    }
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("9B5B9602");
    }
}
