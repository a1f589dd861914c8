/*
 * Holds the fields of a scheduled import or export task as named values in the DataBaseInfo
 * property store, with one typed getter and setter pair per field. Each accessor reads or writes
 * by a string key, so a getter and its setter see each other's value only because they use the
 * same key string.
 */
package com.dornemex.eas.tools.datatask;

import com.dornemex.eas.framework.DataBaseInfo;

import java.io.Serializable;

public class AbstractAutoImportInfo extends DataBaseInfo implements Serializable 
{
    public AbstractAutoImportInfo()
    {
        // The no-argument constructor makes "id" the primary-key field, which is the same key
        // getId and setId use.
        this("id");
    }
    protected AbstractAutoImportInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object: 定时导入导出任务 's 主键 property 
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
     * Object: 定时导入导出任务 's 文件路径 property 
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
     * Object: 定时导入导出任务 's 优先级 property 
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
     * Object: 定时导入导出任务 's 执行任务的IP property 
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
     * Object:定时导入导出任务's 备注property 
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
     * Object: 定时导入导出任务 's 定时设置 property 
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
     * Object: 定时导入导出任务 's 运行状态 property 
     */
    public RunStateEnum getState()
    {
        // The state is stored as its string value and mapped back through RunStateEnum.getEnum on
        // every read.
        return RunStateEnum.getEnum(getString("state"));
    }
    public void setState(RunStateEnum item)
    {
		// A null argument is ignored rather than written, so the previous state stays in place and
		// this setter cannot clear the state.
		if (item != null) {
        setString("state", item.getValue());
		}
    }
    /**
     * Object: 定时导入导出任务 's 操作对象 property 
     */
    public com.dornemex.eas.tools.datatask.DIETemplateInfo getImportObject()
    {
        // The stored object is cast on read, so a value of any other type put under "importObject"
        // fails here with ClassCastException.
        return (com.dornemex.eas.tools.datatask.DIETemplateInfo)get("importObject");
    }
    public void setImportObject(com.dornemex.eas.tools.datatask.DIETemplateInfo item)
    {
        put("importObject", item);
    }

    /**
     * Initializes a new instance of BOS Type 'B68D07A8'
     */
    public com.dornemex.bos.util.BOSObjectType getBOSType()
    {
        // Builds a new BOSObjectType on each call; AbstractAutoImportControllerBean reports the
        // same type code.
        return new com.dornemex.bos.util.BOSObjectType("B68D07A8");
    }

}
