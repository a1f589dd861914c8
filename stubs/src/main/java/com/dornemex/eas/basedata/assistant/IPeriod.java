// Stand-in for the platform's com.dornemex.eas.basedata.assistant.IPeriod.
package com.dornemex.eas.basedata.assistant;

public interface IPeriod extends com.dornemex.eas.framework.IDataBase
{
    PeriodInfo getPeriodInfo(com.dornemex.bos.dao.IObjectPK pk) throws com.dornemex.bos.BOSException, com.dornemex.eas.common.EASBizException;
    PeriodInfo getPeriodInfo(com.dornemex.bos.dao.IObjectPK pk, com.dornemex.bos.metadata.entity.SelectorItemCollection selector) throws com.dornemex.bos.BOSException, com.dornemex.eas.common.EASBizException;
    PeriodInfo getPeriodInfo(String oql) throws com.dornemex.bos.BOSException, com.dornemex.eas.common.EASBizException;
    /** The period of a year and number in a period type (any type when null); null when there is none. */
    PeriodInfo getPeriodInfo(int year, int number, PeriodTypeInfo periodType) throws com.dornemex.bos.BOSException, com.dornemex.eas.common.EASBizException;
    PeriodCollection getPeriodCollection() throws com.dornemex.bos.BOSException;
    PeriodCollection getPeriodCollection(com.dornemex.bos.metadata.entity.EntityViewInfo view) throws com.dornemex.bos.BOSException;
    PeriodCollection getPeriodCollection(String oql) throws com.dornemex.bos.BOSException;
}
