/*
 * Holds an export solution's fields in the ObjectBaseInfo key-value store. Each getter or setter
 * reads or writes one string or boolean key, and the solution's child rows live in an
 * ExportSolutionSubTabCollection stored under "solutionSubTab".
 */
package com.dornemex.eas.tm.td.solutionmgr;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractExportSolutionMgrInfo extends com.dornemex.eas.framework.ObjectBaseInfo implements Serializable
{
    public AbstractExportSolutionMgrInfo()
    {
        // The no-argument form uses "id" as the primary-key field.
        this("id");
    }
    protected AbstractExportSolutionMgrInfo(String pkField)
    {
        super(pkField);
        // The child collection is stored at construction, so getSolutionSubTab returns it instead
        // of null unless the key is later replaced.
        put("solutionSubTab", new com.dornemex.eas.tm.td.solutionmgr.ExportSolutionSubTabCollection());
    }
    public String getNumber()
    {
        return getString("number");
    }
    public void setNumber(String item)
    {
        setString("number", item);
    }
    public String getName()
    {
        return getString("name");
    }
    public void setName(String item)
    {
        setString("name", item);
    }
    public String getMainTable()
    {
        return getString("mainTable");
    }
    public void setMainTable(String item)
    {
        setString("mainTable", item);
    }
    public String getDefaultCondition()
    {
        return getString("defaultCondition");
    }
    public void setDefaultCondition(String item)
    {
        setString("defaultCondition", item);
    }
    public String getDescription()
    {
        return getString("description");
    }
    public void setDescription(String item)
    {
        setString("description", item);
    }
    public boolean isIsScheduled()
    {
        return getBoolean("isScheduled");
    }
    public void setIsScheduled(boolean item)
    {
        setBoolean("isScheduled", item);
    }
    public com.dornemex.eas.tm.td.solutionmgr.ExportSolutionSubTabCollection getSolutionSubTab()
    {
        // The cast assumes "solutionSubTab" still holds that collection type; any other stored
        // value raises ClassCastException.
        return (com.dornemex.eas.tm.td.solutionmgr.ExportSolutionSubTabCollection)get("solutionSubTab");
    }

    public BOSObjectType getBOSType()
    {
        // This is the same type id that ExportSolutionMgr.getType returns, which ties this value
        // object to that business object.
        return new BOSObjectType("DDCDC0F5");
    }
}
