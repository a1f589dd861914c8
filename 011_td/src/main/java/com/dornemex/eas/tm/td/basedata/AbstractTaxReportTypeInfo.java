/*
 * Value object for a tax report type record whose only own property is an enable status. The
 * status is stored in the inherited field store as an int and mapped back to EnableStateEnum.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.DataBaseInfo;
import com.dornemex.eas.tm.td.cloud.EnableStateEnum;

import java.io.Serializable;

public class AbstractTaxReportTypeInfo extends DataBaseInfo implements Serializable 
{
    public AbstractTaxReportTypeInfo()
    {
        this("id");
    }
    protected AbstractTaxReportTypeInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object: 申报表种类 's 状态 property 
     */
    public EnableStateEnum getStatus()
    {
        // Reads the stored int and converts it through EnableStateEnum.getEnum.
        return EnableStateEnum.getEnum(getInt("status"));
    }
    public void setStatus(EnableStateEnum item)
    {
		// A null argument is ignored, leaving the previous status stored.
		if (item != null) {
        setInt("status", item.getValue());
		}
    }
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("1E960F07");
    }
}
