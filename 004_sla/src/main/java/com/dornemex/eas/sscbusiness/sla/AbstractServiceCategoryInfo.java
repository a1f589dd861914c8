/*
 * Holds a service category's properties in the key-value store inherited from DataBaseInfo, with
 * each accessor reading or writing one fixed key. A category can point to a parent category and
 * owns a list of service items, which forms a tree of categories whose leaves are marked by a
 * flag. The constructor seeds the item list, so getServiceItems has a collection to return before
 * anything is loaded.
 */
package com.dornemex.eas.sscbusiness.sla;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.DataBaseInfo;

import java.io.Serializable;

public class AbstractServiceCategoryInfo extends DataBaseInfo implements Serializable 
{
    public AbstractServiceCategoryInfo()
    {
        // The no-argument form uses "id" as the primary-key field name.
        this("id");
    }
    protected AbstractServiceCategoryInfo(String pkField)
    {
        super(pkField);
        // getServiceItems has no setter, so in this code this entry is the only place the item
        // list is stored; callers add items to the returned collection rather than replacing it.
        put("serviceItems", new ServiceItemCollection());
    }
    /**
     * Object: 共享服务类别 's 分中心 property ( String )
     */
    public String getShareCenterId()
    {
        return getString("shareCenterId");
    }
    public void setShareCenterId(String item)
    {
        setString("shareCenterId", item);
    }
    /**
     * Object: 共享服务类别 's 父结点 property ( ServiceCategory )
     */
    public ServiceCategoryInfo getParent()
    {
        return (ServiceCategoryInfo)get("parent");
    }
    public void setParent(ServiceCategoryInfo item)
    {
        put("parent", item);
    }
    /**
     * Object: 共享服务类别 's 共享服务详细 property ( ServiceItem )
     */
    public ServiceItemCollection getServiceItems()
    {
        return (ServiceItemCollection)get("serviceItems");
    }
    /**
     * Object: 共享服务类别 's 子结点(叶子） property ( boolean )
     */
    public boolean isIsLeaf()
    {
        return getBoolean("isLeaf");
    }
    public void setIsLeaf(boolean item)
    {
        setBoolean("isLeaf", item);
    }
    /**
     * Object:共享服务类别's 类型 property 
     */
    public BOSObjectType getBOSType()
    {
        // The key string is the same one ServiceCategoryFactory passes when it creates a service
        // object for this type.
        return new BOSObjectType("C5620B90");
    }
}
