/*
 * Declares reads of WarnGroupInfo records in the usual single-record and collection forms, plus
 * getLowestValue, which takes no arguments and returns one WarnGroupInfo.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.IDataBase;

public interface IWarnGroup extends IDataBase
{
    public WarnGroupInfo getWarnGroupInfo(IObjectPK pk) throws BOSException, EASBizException;
    public WarnGroupInfo getWarnGroupInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public WarnGroupInfo getWarnGroupInfo(String oql) throws BOSException, EASBizException;
    public WarnGroupCollection getWarnGroupCollection() throws BOSException;
    public WarnGroupCollection getWarnGroupCollection(EntityViewInfo view) throws BOSException;
    public WarnGroupCollection getWarnGroupCollection(String oql) throws BOSException;
    /**
     * Declares only BOSException, unlike the single-record getters, so callers need not handle
     * EASBizException here.
     */
    public WarnGroupInfo getLowestValue() throws BOSException;
}
