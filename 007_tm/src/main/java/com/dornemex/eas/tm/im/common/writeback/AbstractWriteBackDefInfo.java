package com.dornemex.eas.tm.im.common.writeback;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.CoreBaseInfo;

import java.io.Serializable;

/**
 * This class represents the value object for the com.dornemex.eas.tm.im.common.writeback.WriteBackDef domain object.
 * <br><br>
 */
public class AbstractWriteBackDefInfo extends CoreBaseInfo implements Serializable
{
	/** 
	 * Default constructor.<br>
	 */
    public AbstractWriteBackDefInfo()
    {
        // By default the primary key is the "id" field.
        this("id");
    }

	/** 
	 * Constructor with PK.<br>
	 */
    protected AbstractWriteBackDefInfo(String pkField)
    {
        super(pkField);
    }

	/** 
	 * Return the property number's value.
	 */
     public String getNumber()
    {
        return getString("number");
    }

	/** 
	 * Set the property number's value.
	 */
     public void setNumber(String item)
    {
        setString("number", item);
    }

	/** 
	 * Return the property type's value.<br>
	 * 回写类型
	 */
     public ReserveTypeEnum getType()
    {
        // The type is stored as the enum's int value, and getEnum maps it back.
        return ReserveTypeEnum.getEnum(getInt("type"));
    }

	/** 
	 * Set the property type's value.<br>
	 * 回写类型
	 */
     public void setType(ReserveTypeEnum item)
    {
		// A null argument leaves any stored type as it was rather than clearing it.
		if (item != null) {
        setInt("type", item.getValue());
		}
    }

	/** 
	 * Return the property destBillBosType's value.
	 */
     public String getDestBillBosType()
    {
        return getString("destBillBosType");
    }

	/** 
	 * Set the property destBillBosType's value.
	 */
     public void setDestBillBosType(String item)
    {
        setString("destBillBosType", item);
    }

	/** 
	 * Return the property srcBillBosType's value.
	 */
     public String getSrcBillBosType()
    {
        return getString("srcBillBosType");
    }

	/** 
	 * Set the property srcBillBosType's value.
	 */
     public void setSrcBillBosType(String item)
    {
        setString("srcBillBosType", item);
    }

	/** 
	 * Return the property handlerClass's value.<br>
	 * 回写处理类
	 */
     public String getHandlerClass()
    {
        return getString("handlerClass");
    }

	/** 
	 * Set the property handlerClass's value.<br>
	 * 回写处理类
	 */
     public void setHandlerClass(String item)
    {
        setString("handlerClass", item);
    }

	/** 
	 * Return the property description's value.
	 */
     public String getDescription()
    {
        return getString("description");
    }

	/** 
	 * Set the property description's value.
	 */
     public void setDescription(String item)
    {
        setString("description", item);
    }

	/**
	 * Return the BOS type
	 */
    public BOSObjectType getBOSType()
    {
        // The BOS type is fixed, so every instance reports the same type.
        return new BOSObjectType("F206FA3D");
    }
}
