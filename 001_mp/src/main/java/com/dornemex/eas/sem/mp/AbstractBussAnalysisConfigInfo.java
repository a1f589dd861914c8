/*
 * Data object describing a configured file: its name and path as strings, a deployed flag, and
 * references to a portlet and a topic. Every value is kept in the field map inherited from
 * DataBaseInfo, and each getter casts or converts what is stored under its key.
 */
package com.dornemex.eas.sem.mp;

import java.io.Serializable;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.DataBaseInfo;
import com.dornemex.eas.portal.PortletInfo;

public class AbstractBussAnalysisConfigInfo extends DataBaseInfo implements Serializable
{
    public AbstractBussAnalysisConfigInfo()
    {
        this("id");
    }
    protected AbstractBussAnalysisConfigInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * fileName and filePath live under separate keys and nothing here keeps them consistent, so
     * changing the name leaves the stored path as it was.
     */
    public String getFileName()
    {
        return getString("fileName");
    }
    public void setFileName(String item)
    {
        setString("fileName", item);
    }
    /**
     * isDeployed is a stored flag only; setting it neither deploys anything nor touches the
     * portlet reference.
     */
    public boolean isIsDeployed()
    {
        return getBoolean("isDeployed");
    }
    public void setIsDeployed(boolean item)
    {
        setBoolean("isDeployed", item);
    }
    public PortletInfo getPortlet()
    {
        return (PortletInfo)get("portlet");
    }
    public void setPortlet(PortletInfo item)
    {
        put("portlet", item);
    }
    /** The topic the config belongs to (column FTopicID, as the facade's SQL reads it). */
    public BussAnalysisTopicsInfo getTopic()
    {
        return (BussAnalysisTopicsInfo)get("topic");
    }
    public void setTopic(BussAnalysisTopicsInfo item)
    {
        put("topic", item);
    }
    public String getFilePath()
    {
        return getString("filePath");
    }
    public void setFilePath(String item)
    {
        setString("filePath", item);
    }
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("3C14408C");
    }
}
