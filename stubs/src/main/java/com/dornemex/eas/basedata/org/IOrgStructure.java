// Stand-in for the platform's com.dornemex.eas.basedata.org.IOrgStructure.
package com.dornemex.eas.basedata.org;

public interface IOrgStructure extends com.dornemex.eas.framework.ITreeBase
{
    OrgStructureCollection getOrgStructureCollection(com.dornemex.bos.metadata.entity.EntityViewInfo view) throws com.dornemex.bos.BOSException;
}
