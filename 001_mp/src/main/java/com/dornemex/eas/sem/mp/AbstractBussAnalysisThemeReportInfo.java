/*
 * Data object that ties a subject, given as a name and a path string, to a BussAnalysisThemeInfo.
 * It extends ObjectBaseInfo rather than DataBaseInfo, and all three values are kept in the
 * inherited field map.
 */
package com.dornemex.eas.sem.mp;

import java.io.Serializable;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.ObjectBaseInfo;

public class AbstractBussAnalysisThemeReportInfo extends ObjectBaseInfo implements Serializable
{
    public AbstractBussAnalysisThemeReportInfo()
    {
        this("id");
    }
    protected AbstractBussAnalysisThemeReportInfo(String pkField)
    {
        super(pkField);
    }
    public String getSubjectName()
    {
        return getString("subjectName");
    }
    public void setSubjectName(String item)
    {
        setString("subjectName", item);
    }
    /**
     * subjectPath and subjectName are independent strings: setting one neither derives nor checks
     * the other.
     */
    public String getSubjectPath()
    {
        return getString("subjectPath");
    }
    public void setSubjectPath(String item)
    {
        setString("subjectPath", item);
    }
    /**
     * The theme is stored as the reference given, not copied here.
     */
    public BussAnalysisThemeInfo getTheme()
    {
        return (BussAnalysisThemeInfo)get("theme");
    }
    public void setTheme(BussAnalysisThemeInfo item)
    {
        put("theme", item);
    }
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("A5DF622E");
    }
}
