/*
 * Describes a folder in the template folder tree on top of TreeBaseInfo. Its id is stored as a
 * BOSUuid and its parent as a whole TemplateFolderInfo, and each getter reads the key its setter
 * writes. DIETemplateInfo refers to such a folder through its parentFolder property.
 */
package com.dornemex.eas.tools.datatask;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractTemplateFolderInfo extends com.dornemex.eas.framework.TreeBaseInfo implements Serializable 
{
    public AbstractTemplateFolderInfo()
    {
        this("id");
    }
    protected AbstractTemplateFolderInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object: 文件夹 's id property 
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
     * Object: 文件夹 's 父文件夹 property 
     */
    public TemplateFolderInfo getParent()
    {
        return (TemplateFolderInfo)get("parent");
    }
    public void setParent(TemplateFolderInfo item)
    {
        put("parent", item);
    }

    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("047240FC");
    }
}
