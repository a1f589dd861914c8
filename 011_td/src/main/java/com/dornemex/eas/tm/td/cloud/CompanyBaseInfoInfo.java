/*
 * Serializable value object for a single CompanyBaseInfo record; its fields come from
 * AbstractCompanyBaseInfoInfo.
 */
package com.dornemex.eas.tm.td.cloud;

import java.io.Serializable;

public class CompanyBaseInfoInfo extends AbstractCompanyBaseInfoInfo implements Serializable 
{
    public CompanyBaseInfoInfo()
    {
        super();
    }
    protected CompanyBaseInfoInfo(String pkField)
    {
        super(pkField);
    }
}
