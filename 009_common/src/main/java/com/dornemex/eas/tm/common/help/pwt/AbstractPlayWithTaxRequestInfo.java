/*
 * Keeps each property in AbstractObjectValue under a string key, reading and writing through the
 * typed getters and setters there, with id as the key field.
 */
package com.dornemex.eas.tm.common.help.pwt;

import com.dornemex.bos.dao.AbstractObjectValue;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.bos.util.BOSUuid;

import java.io.Serializable;

/**
 * One cloud request configuration of the help-articles panel: the URL to fetch, the pane and module
 * the fetched articles belong to, and the EAS version it applies to.
 */
public class AbstractPlayWithTaxRequestInfo extends AbstractObjectValue implements Serializable 
{
    public AbstractPlayWithTaxRequestInfo()
    {
        // Names id as the primary-key field, the same key that getId and setId read and write.
        this("id");
    }
    protected AbstractPlayWithTaxRequestInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Every getter and setter pair here must keep the same key string, because a pair with
     * different keys would write a value that its getter never reads.
     */
    public BOSUuid getId()
    {
        return this.getBOSUuid("id");
    }
    public void setId(BOSUuid item)
    {
        this.setBOSUuid("id", item);
    }
    /**
     * 请求地址
     */
    public String getUrl()
    {
        return this.getString("url");
    }
    public void setUrl(String item)
    {
        this.setString("url", item);
    }
    /**
     * 面板
     */
    public String getPane()
    {
        return this.getString("pane");
    }
    public void setPane(String item)
    {
        this.setString("pane", item);
    }
    /**
     * 模块
     */
    public String getModule()
    {
        return this.getString("module");
    }
    public void setModule(String item)
    {
        this.setString("module", item);
    }
    /**
     * EAS版本
     */
    public String getEasVersion()
    {
        return this.getString("easVersion");
    }
    public void setEasVersion(String item)
    {
        this.setString("easVersion", item);
    }
    /**
     * Returns a new BOSObjectType built from the same fixed string as PlayWithTaxRequest.getType.
     */
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("5CFF8526");
    }
}
