/*
 * A serializable value object for a product relation; all its fields and accessors come from
 * AbstractProductRelationInfo.
 */
package com.dornemex.eas.tm.im;

import java.io.Serializable;

public class ProductRelationInfo extends AbstractProductRelationInfo implements Serializable 
{
    public ProductRelationInfo()
    {
        super();
    }
    protected ProductRelationInfo(String pkField)
    {
        super(pkField);
    }
}
