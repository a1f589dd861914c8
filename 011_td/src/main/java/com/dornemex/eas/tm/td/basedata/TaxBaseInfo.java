/*
 * Serializable info class that adds constructors to AbstractTaxBaseInfo and fixes the
 * business-organization property name.
 */
package com.dornemex.eas.tm.td.basedata;

import java.io.Serializable;

public class TaxBaseInfo extends AbstractTaxBaseInfo implements Serializable 
{
    public TaxBaseInfo()
    {
        super();
    }
    /**
     * Protected, so only subclasses and the package can pass pkField on to the base.
     */
    protected TaxBaseInfo(String pkField)
    {
        super(pkField);
    }
    /**
	 * 返回业务组织的属性名 子类如果有必要改掉即可， 多数情况下，业务组织的属性名通那皆为company （描述指上业务组织，如库存组织）
	 */
	public String getBizOrgPropertyName(){
		return "company"; //属性name请使用getter方法中的属性
	}
}
