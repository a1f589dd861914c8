/*
 * Stores one tax analysis item as a tree node. Each getter reads a fixed key from the key-value
 * store inherited from TreeBaseInfo and casts or converts the value, and each setter writes back
 * under the same key. The company, status and parent links are therefore just entries in that
 * store.
 */
package com.dornemex.eas.tm.td.rpt;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.TreeBaseInfo;
import com.dornemex.eas.tm.td.StatusEnum;

import java.io.Serializable;

public class AbstractTaxAnalysisItemInfo extends TreeBaseInfo implements Serializable 
{
    public AbstractTaxAnalysisItemInfo()
    {
        // The primary-key field name defaults to "id"; the protected constructor lets a subclass
        // pass a different one.
        this("id");
    }
    protected AbstractTaxAnalysisItemInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object: 涉税信息分析明细 's 公司（涉税信息分析主题） property 
     */
    public com.dornemex.eas.basedata.org.CompanyOrgUnitInfo getCompanyOrgUnit()
    {
        return (com.dornemex.eas.basedata.org.CompanyOrgUnitInfo)get("companyOrgUnit");
    }
    public void setCompanyOrgUnit(com.dornemex.eas.basedata.org.CompanyOrgUnitInfo item)
    {
        put("companyOrgUnit", item);
    }
    /**
     * Object: 涉税信息分析明细 's 状态 property 
     */
    public StatusEnum getStatus()
    {
        // Status is kept as the enum's string value and is rebuilt through StatusEnum.getEnum on
        // every read.
        return StatusEnum.getEnum(getString("status"));
    }
    public void setStatus(StatusEnum item)
    {
		// A null argument is ignored, so setStatus(null) leaves the earlier status in place
		// instead of clearing it.
		if (item != null) {
        setString("status", item.getValue());
		}
    }
    /**
     * Object:涉税信息分析明细's 上级节点 property 
     */
    public TaxAnalysisItemInfo getParent()
    {
        return (TaxAnalysisItemInfo)get("parent");
    }
    public void setParent(TaxAnalysisItemInfo item)
    {
        put("parent", item);
    }
    public BOSObjectType getBOSType()
    {
        // TaxAnalysisItemFactory passes the same type code to BOSObjectFactory, so the two must be
        // changed together.
        return new BOSObjectType("F09E3F67");
    }
}
