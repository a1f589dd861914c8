// Stand-in for the platform's com.dornemex.eas.basedata.master.auxacct.IGeneralAsstActTypeGroup.
package com.dornemex.eas.basedata.master.auxacct;

public interface IGeneralAsstActTypeGroup extends com.dornemex.eas.framework.IDataBase
{
    GeneralAsstActTypeGroupInfo getGeneralAsstActTypeGroupInfo(com.dornemex.bos.dao.IObjectPK pk) throws com.dornemex.bos.BOSException, com.dornemex.eas.common.EASBizException;
    GeneralAsstActTypeGroupCollection getGeneralAsstActTypeGroupCollection() throws com.dornemex.bos.BOSException;
    GeneralAsstActTypeGroupCollection getGeneralAsstActTypeGroupCollection(com.dornemex.bos.metadata.entity.EntityViewInfo view) throws com.dornemex.bos.BOSException;
    GeneralAsstActTypeGroupCollection getGeneralAsstActTypeGroupCollection(String oql) throws com.dornemex.bos.BOSException;
    GeneralAsstActTypeGroupInfo getValue(com.dornemex.bos.dao.IObjectPK pk) throws com.dornemex.bos.BOSException, com.dornemex.eas.common.EASBizException;
}
