/*
 * Holds one help-message record as a value object, storing each property through the inherited
 * typed accessors under its own field name. TMMsgURLInfo extends it, and TMMsgURLCollection holds
 * lists of it. GenMsgUrlTextForWeb reads number, detailMsg, url and function from the records it
 * fetches.
 */
package com.dornemex.eas.tm.common.help.msgHelp;

public class AbstractTMMsgURLInfo extends com.dornemex.bos.dao.AbstractObjectValue implements java.io.Serializable
{
    /**
     * The no-argument form names "id" as the primary-key field, which is also the field that getId
     * and setId read and write.
     */
    public AbstractTMMsgURLInfo()
    {
        this("id");
    }
    protected AbstractTMMsgURLInfo(String pkField)
    {
        super(pkField);
    }
    public com.dornemex.bos.util.BOSUuid getId()
    {
        return getBOSUuid("id");
    }
    public void setId(com.dornemex.bos.util.BOSUuid item)
    {
        setBOSUuid("id", item);
    }
    public String getNumber()
    {
        return getString("number");
    }
    public void setNumber(String item)
    {
        setString("number", item);
    }
    public String getDetailMsg()
    {
        return getString("detailMsg");
    }
    public void setDetailMsg(String item)
    {
        setString("detailMsg", item);
    }
    public String getUrl()
    {
        return getString("url");
    }
    public void setUrl(String item)
    {
        setString("url", item);
    }
    public String getModule()
    {
        return getString("module");
    }
    public void setModule(String item)
    {
        setString("module", item);
    }
    public java.sql.Timestamp getAddTime()
    {
        return getTimestamp("addTime");
    }
    public void setAddTime(java.sql.Timestamp item)
    {
        setTimestamp("addTime", item);
    }
    public String getMsgSource()
    {
        return getString("msgSource");
    }
    public void setMsgSource(String item)
    {
        setString("msgSource", item);
    }
    public String getWindow()
    {
        return getString("window");
    }
    public void setWindow(String item)
    {
        setString("window", item);
    }
    public String getFunction()
    {
        return getString("function");
    }
    public void setFunction(String item)
    {
        setString("function", item);
    }
    /**
     * Returns a fresh object type built from the same code that TMMsgURLFactory uses to create
     * this entity's business object.
     */
    public com.dornemex.bos.util.BOSObjectType getBOSType()
    {
        return new com.dornemex.bos.util.BOSObjectType("E0E338FA");
    }
}
