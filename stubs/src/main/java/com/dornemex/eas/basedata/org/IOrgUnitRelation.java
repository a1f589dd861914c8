// Stand-in for the platform's com.dornemex.eas.basedata.org.IOrgUnitRelation.
package com.dornemex.eas.basedata.org;

public interface IOrgUnitRelation extends com.dornemex.eas.framework.ICoreBase
{
    default OrgUnitRelationCollection getOrgUnitRelationCollection(com.dornemex.bos.metadata.entity.EntityViewInfo view) throws com.dornemex.bos.BOSException
    {
        return (OrgUnitRelationCollection) ((com.dornemex.bos.dao.AbstractBaseObjectCollection) getCollection(view)).cast(OrgUnitRelationCollection.class);
    }
}
