/*
 * Holds the settings of one automatic import as a property bag inherited from DataBaseInfo. Each
 * getter and setter pair reads and writes the same named key, so the two key strings in a pair
 * must stay identical. The run state is stored as its string value and turned back into a
 * RunStateEnum on read, while the import object is stored as a whole DIETemplateInfo. The public
 * constructor passes the primary-key field name "id" to the protected one, which hands it to the
 * base class.
 */
package com.dornemex.eas.tools.datatask;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractAutoImportInfo extends com.dornemex.eas.framework.DataBaseInfo implements Serializable 
{
    public AbstractAutoImportInfo()
    {
        this("id");
    }
    protected AbstractAutoImportInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object: 自动导入设置 's ID property 
     */
    public com.dornemex.bos.util.BOSUuid getId()
    {
        return getBOSUuid("id");
    }
    public void setId(com.dornemex.bos.util.BOSUuid item)
    {
        setBOSUuid("id", item);
    }
    /**
     * Object: 自动导入设置 's 文件路径 property 
     */
    public String getFilePath()
    {
        return getString("filePath");
    }
    public void setFilePath(String item)
    {
        setString("filePath", item);
    }
    /**
     * Object: 自动导入设置 's 优先级 property 
     */
    public short getPriority()
    {
        return getShort("priority");
    }
    public void setPriority(short item)
    {
        setShort("priority", item);
    }
    /**
     * Object: 自动导入设置 's 运行IP property 
     */
    public String getIpOfRunClient()
    {
        return getString("ipOfRunClient");
    }
    public void setIpOfRunClient(String item)
    {
        setString("ipOfRunClient", item);
    }
    /**
     * Object: 自动导入设置 's 备注 property 
     */
    public String getMemo()
    {
        return getString("memo");
    }
    public void setMemo(String item)
    {
        setString("memo", item);
    }
    /**
     * Object: 自动导入设置 's 调度设置内容 property 
     */
    public String getScheduleContent()
    {
        return getString("scheduleContent");
    }
    public void setScheduleContent(String item)
    {
        setString("scheduleContent", item);
    }
    /**
     * Object: 自动导入设置 's 执行状态 property 
     */
    public RunStateEnum getState()
    {
        // The stored string is converted through RunStateEnum.getEnum, so what comes back for an
        // unset or unknown string is whatever that lookup yields.
        return RunStateEnum.getEnum(getString("state"));
    }
    public void setState(RunStateEnum item)
    {
		// A null state is ignored rather than stored, so the previous value stays and this setter
		// cannot clear the state.
		if (item != null) {
        setString("state", item.getValue());
		}
    }
    /**
     * Object: 自动导入设置 's 导入对象 property 
     */
    public DIETemplateInfo getImportObject()
    {
        return (DIETemplateInfo)get("importObject");
    }
    public void setImportObject(DIETemplateInfo item)
    {
        put("importObject", item);
    }

    /**
     * A new BOSObjectType is built from the fixed type string on each call, so every instance
     * reports the same type.
     */
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("B68D07A8");
    }
}
