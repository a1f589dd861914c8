// Stand-in for the platform's com.dornemex.eas.basedata.person.IPerson.
package com.dornemex.eas.basedata.person;

public interface IPerson extends com.dornemex.eas.framework.IDataBase
{
    PersonCollection getPersonCollection(com.dornemex.bos.metadata.entity.EntityViewInfo view) throws com.dornemex.bos.BOSException;
    PersonCollection getPersonCollection(String oql) throws com.dornemex.bos.BOSException;
    /** The person's primary administrative unit. */
    com.dornemex.eas.basedata.org.AdminOrgUnitInfo getPrimaryAdminOrgUnit(com.dornemex.bos.util.BOSUuid personId) throws com.dornemex.bos.BOSException, com.dornemex.eas.common.EASBizException;
}
