// Stand-in for the platform's com.dornemex.eas.basedata.assistant.ICurrency.
package com.dornemex.eas.basedata.assistant;

public interface ICurrency extends com.dornemex.eas.framework.IDataBase
{
    CurrencyInfo getCurrencyInfo(com.dornemex.bos.dao.IObjectPK pk) throws com.dornemex.bos.BOSException, com.dornemex.eas.common.EASBizException;
    CurrencyCollection getCurrencyCollection() throws com.dornemex.bos.BOSException;
    CurrencyCollection getCurrencyCollection(com.dornemex.bos.metadata.entity.EntityViewInfo view) throws com.dornemex.bos.BOSException;
    CurrencyCollection getCurrencyCollection(String oql) throws com.dornemex.bos.BOSException;
    CurrencyInfo getValue(com.dornemex.bos.dao.IObjectPK pk) throws com.dornemex.bos.BOSException, com.dornemex.eas.common.EASBizException;
}
