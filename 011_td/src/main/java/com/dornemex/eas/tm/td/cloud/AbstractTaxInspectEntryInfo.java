/*
 * Describes one tax-inspection item, the middle level of a three-level chain. It points up to its
 * TaxInspectInfo through "parent" and holds its progress records in a TaxInspectDetailCollection
 * under "detail"; each record points back through "parent1". Other fields store the item name and
 * summary, the tax type, the handling user, a status enum and three amounts, all in the inherited
 * keyed map.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.CoreBillEntryBaseInfo;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo;

import java.io.Serializable;

/**
 * 
 *        描述(提供)：税检明细
 *        描述(接收)：税检明细
*/

public class AbstractTaxInspectEntryInfo extends CoreBillEntryBaseInfo implements Serializable 
{
    public AbstractTaxInspectEntryInfo()
    {
        this("id");
    }
    /**
     * Seeds "detail" with an empty collection, so getDetail has something to return and progress
     * records are added to it. No setter exists for that key.
     */
    protected AbstractTaxInspectEntryInfo(String pkField)
    {
        super(pkField);
        put("detail", new TaxInspectDetailCollection());
    }
    /**
     * Object: 税检明细 's 父级档案 property 
     */
    public com.dornemex.eas.tm.td.cloud.TaxInspectInfo getParent()
    {
        return (com.dornemex.eas.tm.td.cloud.TaxInspectInfo)get("parent");
    }
    public void setParent(com.dornemex.eas.tm.td.cloud.TaxInspectInfo item)
    {
        put("parent", item);
    }
    /**
     * Object: 税检明细 's 全部推进情况 property 
     */
    public TaxInspectDetailCollection getDetail()
    {
        // Casts the collection put in place by the constructor; it fails only if another type was
        // later stored under "detail".
        return (TaxInspectDetailCollection)get("detail");
    }
    /**
     * Object: 税检明细 's 推进项目 property 
     */
    public String getItemName()
    {
        return getString("itemName");
    }
    public void setItemName(String item)
    {
        setString("itemName", item);
    }
    /**
     * Object: 税检明细 's 项目简述 property 
     */
    public String getItemSimple()
    {
        return getString("itemSimple");
    }
    public void setItemSimple(String item)
    {
        setString("itemSimple", item);
    }
    /**
     * Object: 税检明细 's 涉及税种 property 
     */
    public TaxItemTypeInfo getTaxType()
    {
        // The tax type is a TaxItemTypeInfo from the basedata package, stored as a whole object
        // and cast on read.
        return (TaxItemTypeInfo)get("taxType");
    }
    public void setTaxType(TaxItemTypeInfo item)
    {
        put("taxType", item);
    }
    /**
     * Object: 税检明细 's 处理人 property 
     */
    public com.dornemex.eas.base.permission.UserInfo getDutyUser()
    {
        return (com.dornemex.eas.base.permission.UserInfo)get("dutyUser");
    }
    public void setDutyUser(com.dornemex.eas.base.permission.UserInfo item)
    {
        put("dutyUser", item);
    }
    /**
     * Object: 税检明细 's 当前状态 property 
     */
    public InspectItemStatusEnum getItemStatus()
    {
        // Converts the stored string through InspectItemStatusEnum.getEnum on every read.
        return InspectItemStatusEnum.getEnum(getString("itemStatus"));
    }
    public void setItemStatus(InspectItemStatusEnum item)
    {
		// A null status is skipped, so the stored string code stays as it was.
		if (item != null) {
        setString("itemStatus", item.getValue());
		}
    }
    /**
     * Object: 税检明细 's 追补金额 property 
     */
    public java.math.BigDecimal getAdditionalAmt()
    {
        // The additional, delay and fine amounts are three separate BigDecimal keys. No total is
        // computed here, and none is derived from another.
        return getBigDecimal("additionalAmt");
    }
    public void setAdditionalAmt(java.math.BigDecimal item)
    {
        setBigDecimal("additionalAmt", item);
    }
    /**
     * Object: 税检明细 's 滞纳金额 property 
     */
    public java.math.BigDecimal getDelayAmt()
    {
        return getBigDecimal("delayAmt");
    }
    public void setDelayAmt(java.math.BigDecimal item)
    {
        setBigDecimal("delayAmt", item);
    }
    /**
     * Object: 税检明细 's 罚款金额 property 
     */
    public java.math.BigDecimal getFineAmt()
    {
        return getBigDecimal("fineAmt");
    }
    public void setFineAmt(java.math.BigDecimal item)
    {
        setBigDecimal("fineAmt", item);
    }
    /**
     * Object: 税检明细 's 备注 property 
     */
    public String getDescription()
    {
        return getString("description");
    }
    public void setDescription(String item)
    {
        setString("description", item);
    }
    public BOSObjectType getBOSType()
    {
        // Returns a new BOSObjectType from a fixed string on every call, distinct from the string
        // used by the detail record class.
        return new BOSObjectType("9E05A855");
    }
}
