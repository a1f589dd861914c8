/*
 * Contract for a business-control object over PwyLogInfo records. It offers the same read, write
 * and delete operations as IProductRelation, plus three log-handling operations that may also
 * throw EASBizException. retry and action each take one log record and return an untyped Map, and
 * reWritePwyLog takes a Map. Callers and implementations must therefore agree on the Map's keys
 * outside this interface.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.framework.ejb.BizController;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import java.rmi.RemoteException;
import java.util.Map;
import com.dornemex.bos.dao.IObjectValue;
import java.util.HashMap;
import org.apache.log4j.Logger;
import com.dornemex.bos.util.BOSObjectType;
import java.util.*;
import com.dornemex.bos.framework.IBizCtrl;
import com.dornemex.eas.tm.im.app.*;


public interface IPwyLog extends IBizCtrl
{
    /**
     * The standard operations declare only BOSException; only the last three add EASBizException.
     */
    public boolean exists(IObjectPK pk) throws BOSException;
    public boolean exists(FilterInfo filter) throws BOSException;
    public boolean exists(String oql) throws BOSException;
    public PwyLogInfo getValue(IObjectPK pk) throws BOSException;
    public PwyLogInfo getValue(IObjectPK pk, SelectorItemCollection selector) throws BOSException;
    public PwyLogInfo getValue(String oql) throws BOSException;
    public IObjectPK addnew(PwyLogInfo model) throws BOSException;
    public void addnew(IObjectPK pk, PwyLogInfo model) throws BOSException;
    public void update(IObjectPK pk, PwyLogInfo model) throws BOSException;
    public void updatePartial(PwyLogInfo model, SelectorItemCollection selector) throws BOSException;
    public void updateBigObject(IObjectPK pk, PwyLogInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException;
    public IObjectPK[] getPKList() throws BOSException;
    public IObjectPK[] getPKList(String oql) throws BOSException;
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException;
    public PwyLogCollection getCollection() throws BOSException;
    public PwyLogCollection getCollection(EntityViewInfo view) throws BOSException;
    public PwyLogCollection getCollection(String oql) throws BOSException;
    public IObjectPK[] delete(FilterInfo filter) throws BOSException;
    public IObjectPK[] delete(String oql) throws BOSException;
    public void delete(IObjectPK[] arrayPK) throws BOSException;
    /**
     * retry and action share one signature, so what sets them apart is left to the implementation.
     * The raw Map return gives no compile-time check of its contents.
     */
    public Map retry(PwyLogInfo pwyLog) throws BOSException, EASBizException;
    public Map action(PwyLogInfo pwyLog) throws BOSException, EASBizException;
    /**
     * Takes a raw Map and returns nothing, so success is signalled only by the absence of an
     * exception.
     */
    public void reWritePwyLog(Map map) throws BOSException, EASBizException;
}
