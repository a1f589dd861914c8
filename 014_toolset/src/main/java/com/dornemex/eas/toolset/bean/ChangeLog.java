/*
 * Serializable record of one change to a tool: update time, description and tool version. All
 * three are plain strings, so no date or version format is enforced, and an unset field reads as
 * null.
 */
package com.dornemex.eas.toolset.bean;

import java.io.Serializable;

public class ChangeLog implements Serializable
{
    /**
     * A fixed serialVersionUID keeps serialized instances readable on both ends while the fields
     * stay the same.
     */
    private static final long serialVersionUID = -8347915108157529007L;
    private String updateTime;
    private String updateDescript;
    private String toolVersion;

    public String getUpdateTime()
    {
        return updateTime;
    }

    public void setUpdateTime(String updateTime)
    {
        this.updateTime = updateTime;
    }

    public String getUpdateDescript()
    {
        return updateDescript;
    }

    public void setUpdateDescript(String updateDescript)
    {
        this.updateDescript = updateDescript;
    }

    public String getToolVersion()
    {
        return toolVersion;
    }

    public void setToolVersion(String toolVersion)
    {
        this.toolVersion = toolVersion;
    }

}
