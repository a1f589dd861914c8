/*
 * Serializable value class for IndustryGroup data; all state is inherited from
 * AbstractIndustryGroupInfo.
 */
package com.dornemex.eas.tm.td.cloud;

import java.io.Serializable;

public class IndustryGroupInfo extends AbstractIndustryGroupInfo implements Serializable 
{
    public IndustryGroupInfo()
    {
        super();
    }
    protected IndustryGroupInfo(String pkField)
    {
        super(pkField);
    }
}
