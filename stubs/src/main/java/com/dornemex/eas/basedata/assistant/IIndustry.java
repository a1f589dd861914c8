// Stand-in for the platform's com.dornemex.eas.basedata.assistant.IIndustry.
package com.dornemex.eas.basedata.assistant;

public interface IIndustry extends com.dornemex.eas.framework.IDataBase
{
    IndustryInfo getIndustryInfo(com.dornemex.bos.dao.IObjectPK pk) throws com.dornemex.bos.BOSException, com.dornemex.eas.common.EASBizException;
    IndustryCollection getIndustryCollection() throws com.dornemex.bos.BOSException;
    IndustryCollection getIndustryCollection(com.dornemex.bos.metadata.entity.EntityViewInfo view) throws com.dornemex.bos.BOSException;
    IndustryCollection getIndustryCollection(String oql) throws com.dornemex.bos.BOSException;
    IndustryInfo getValue(com.dornemex.bos.dao.IObjectPK pk) throws com.dornemex.bos.BOSException, com.dornemex.eas.common.EASBizException;
}
