/*
 * Serializable value object for product-company records; both constructors defer to
 * AbstractProductCompanyInfo.
 */
package com.dornemex.eas.tm.im;

import java.io.Serializable;

public class ProductCompanyInfo extends AbstractProductCompanyInfo implements Serializable 
{
    public ProductCompanyInfo()
    {
        super();
    }
    protected ProductCompanyInfo(String pkField)
    {
        super(pkField);
    }
}
