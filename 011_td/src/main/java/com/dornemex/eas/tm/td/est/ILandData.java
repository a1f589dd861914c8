/*
 * Data access contract for LandDataInfo records, built on the core bill base interface rather than
 * an entry interface. Alongside the standard existence checks, reads, inserts, updates and deletes
 * by key, filter or query string, it has three batch actions that each take a set of ids and
 * return an ArrayList, as in ICalcFormula but without a default lookup.
 */
package com.dornemex.eas.tm.td.est;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBillBase;

import java.util.ArrayList;
import java.util.Set;

public interface ILandData extends ICoreBillBase
{
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public LandDataInfo getLandDataInfo(IObjectPK pk) throws BOSException, EASBizException;
    public LandDataInfo getLandDataInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public LandDataInfo getLandDataInfo(String oql) throws BOSException, EASBizException;
    /**
     * One addnew returns the key assigned to the new record; the other stores the record under a
     * key the caller supplies.
     */
    public IObjectPK addnew(LandDataInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, LandDataInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, LandDataInfo model) throws BOSException, EASBizException;
    public void updatePartial(LandDataInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    /**
     * Declares only BOSException, so it cannot raise EASBizException the way update can.
     */
    public void updateBigObject(IObjectPK pk, LandDataInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo finfo, SorterItemCollection receiver) throws BOSException, EASBizException;
    public LandDataCollection getLandDataCollection() throws BOSException;
    public LandDataCollection getLandDataCollection(EntityViewInfo view) throws BOSException;
    public LandDataCollection getLandDataCollection(String oql) throws BOSException;
    /**
     * The filter and query deletes return a key array, while the key-array delete below returns
     * nothing.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException;
    /**
     * deleteBatch, cancel and cancelCancel each take a set of ids and return an ArrayList, and
     * they declare the same two exceptions.
     */
    public ArrayList deleteBatch(Set IDSet) throws BOSException, EASBizException;
    public ArrayList cancel(Set IDSet) throws BOSException, EASBizException;
    public ArrayList cancelCancel(Set IDSet) throws BOSException, EASBizException;
}
