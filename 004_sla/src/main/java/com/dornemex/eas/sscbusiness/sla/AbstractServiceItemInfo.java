/*
 * Holds one service item's properties in the key-value store inherited from DataBaseInfo, with
 * each accessor reading or writing one fixed key. An item refers back to its service category and
 * also carries an organisation unit, an expense type and an enabled flag. Unlike the category
 * class, it seeds no collection, because every property here is a single value or reference.
 */
package com.dornemex.eas.sscbusiness.sla;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.basedata.org.FullOrgUnitInfo;
import com.dornemex.eas.cp.bc.ExpenseTypeInfo;
import com.dornemex.eas.framework.DataBaseInfo;

import java.io.Serializable;

public class AbstractServiceItemInfo extends DataBaseInfo implements Serializable 
{
    public AbstractServiceItemInfo()
    {
        // The no-argument form uses "id" as the primary-key field name.
        this("id");
    }
    protected AbstractServiceItemInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object: 共享服务详细 's 共享服务类别 property ( ServiceCategory )
     */
    public ServiceCategoryInfo getServiceCategory()
    {
        // Nothing in this class adds the item to the category's serviceItems list, so the two
        // sides are set separately.
        return (ServiceCategoryInfo)get("serviceCategory");
    }
    public void setServiceCategory(ServiceCategoryInfo item)
    {
        put("serviceCategory", item);
    }
    /**
     * Object: 共享服务详细 's shareCenter property ( FullOrgUnit )
     */
    public FullOrgUnitInfo getShareCenter()
    {
        return (FullOrgUnitInfo)get("shareCenter");
    }
    public void setShareCenter(FullOrgUnitInfo item)
    {
        put("shareCenter", item);
    }
    /**
     * Object: 共享服务详细 's 是否启用 property ( boolean )
     */
    public boolean isIsEnable()
    {
        return getBoolean("isEnable");
    }
    public void setIsEnable(boolean item)
    {
        setBoolean("isEnable", item);
    }
    /**
     * Object: 共享服务详细 's 费用项目 property ( ExpenseType )
     */
    public ExpenseTypeInfo getExpenseType()
    {
        return (ExpenseTypeInfo)get("expenseType");
    }
    public void setExpenseType(ExpenseTypeInfo item)
    {
        put("expenseType", item);
    }
    /**
     * Object:共享服务详细's 类型 property 
     */
    public BOSObjectType getBOSType()
    {
        // The key string is the same one ServiceItemFactory passes when it creates a service
        // object for this type.
        return new BOSObjectType("A792E2A5");
    }
}
