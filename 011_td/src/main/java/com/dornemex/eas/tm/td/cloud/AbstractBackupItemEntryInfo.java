/*
 * Entry row of a backup item that links to its parent BackupItemInfo and holds a name and a
 * material name, each under its own key in the store inherited from CoreBillEntryBaseInfo.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

/**
 * 需要定基条目对象层
 */
public class AbstractBackupItemEntryInfo extends com.dornemex.eas.framework.CoreBillEntryBaseInfo implements Serializable 
{
    public AbstractBackupItemEntryInfo()
    {
        this("id");
    }
    protected AbstractBackupItemEntryInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * 获取父单据
     */
    public BackupItemInfo getParent()
    {
        return (BackupItemInfo)get("parent");
    }
    public void setParent(BackupItemInfo item)
    {
        // Only stores the reference under "parent"; it does not add this entry to the parent's
        // entrys collection.
        put("parent", item);
    }
    /**
     * 获取名称
     */
    public String getName()
    {
        return getString("name");
    }
    public void setName(String item)
    {
        setString("name", item);
    }
    /**
     * 获取物料名称
     */
    public String getBackupMaterialName()
    {
        return getString("backupMaterialName");
    }
    public void setBackupMaterialName(String item)
    {
        setString("backupMaterialName", item);
    }
    /**
     * 获取元数据对象类型
     */
    public BOSObjectType getBOSType()
    {
        // Builds a new BOSObjectType on every call from a fixed type string.
        return new BOSObjectType("D4746FC9");
    }
}
