/*
 * Data object linking a person, as viewer, to a configured file held as a BussAnalysisConfigInfo
 * under the key "bqyFile", and to an org unit. Each record therefore pairs one person with one
 * file and one organization, all stored in the field map inherited from ObjectBaseInfo.
 */
package com.dornemex.eas.sem.mp;

import java.io.Serializable;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.basedata.person.PersonInfo;
import com.dornemex.eas.framework.ObjectBaseInfo;

public class AbstractBussAnalysisViewerInfo extends ObjectBaseInfo implements Serializable
{
    public AbstractBussAnalysisViewerInfo()
    {
        this("id");
    }
    protected AbstractBussAnalysisViewerInfo(String pkField)
    {
        super(pkField);
    }
    public BussAnalysisConfigInfo getBqyFile()
    {
        return (BussAnalysisConfigInfo)get("bqyFile");
    }
    public void setBqyFile(BussAnalysisConfigInfo item)
    {
        put("bqyFile", item);
    }
    /**
     * ofOrganization uses the general OrgUnitInfo type, so any org unit subtype can be stored,
     * unlike the company-specific fields on other objects in this package.
     */
    public OrgUnitInfo getOfOrganization()
    {
        return (OrgUnitInfo)get("ofOrganization");
    }
    public void setOfOrganization(OrgUnitInfo item)
    {
        put("ofOrganization", item);
    }
    public PersonInfo getViewer()
    {
        return (PersonInfo)get("viewer");
    }
    public void setViewer(PersonInfo item)
    {
        put("viewer", item);
    }
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("E57EDE1E");
    }
}
