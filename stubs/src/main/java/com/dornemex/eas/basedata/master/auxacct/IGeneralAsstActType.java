// Stand-in for the platform's com.dornemex.eas.basedata.master.auxacct.IGeneralAsstActType.
package com.dornemex.eas.basedata.master.auxacct;

public interface IGeneralAsstActType extends com.dornemex.eas.framework.IDataBase
{
    GeneralAsstActTypeInfo getGeneralAsstActTypeInfo(com.dornemex.bos.dao.IObjectPK pk) throws com.dornemex.bos.BOSException, com.dornemex.eas.common.EASBizException;
    GeneralAsstActTypeCollection getGeneralAsstActTypeCollection() throws com.dornemex.bos.BOSException;
    GeneralAsstActTypeCollection getGeneralAsstActTypeCollection(com.dornemex.bos.metadata.entity.EntityViewInfo view) throws com.dornemex.bos.BOSException;
    GeneralAsstActTypeCollection getGeneralAsstActTypeCollection(String oql) throws com.dornemex.bos.BOSException;
    GeneralAsstActTypeInfo getValue(com.dornemex.bos.dao.IObjectPK pk) throws com.dornemex.bos.BOSException, com.dornemex.eas.common.EASBizException;
}
