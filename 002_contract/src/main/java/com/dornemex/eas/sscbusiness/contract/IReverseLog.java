/*
 * Declares the data-access interface for ReverseLogInfo objects, built on IObjectBase rather than
 * a core or bill base type. It offers existence checks, single reads, inserts, full and partial
 * updates, deletes, key listing and ReverseLogCollection queries. Most operations accept an
 * IObjectPK, a FilterInfo or an OQL string. Only the collection reads and updateBigObject leave
 * EASBizException out of their throws clause.
 */
package com.dornemex.eas.sscbusiness.contract;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.IObjectBase;

public interface IReverseLog extends IObjectBase
{
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public ReverseLogInfo getReverseLogInfo(IObjectPK pk) throws BOSException, EASBizException;
    /**
     * A SelectorItemCollection is added to the key-based read, and updatePartial takes the same
     * type.
     */
    public ReverseLogInfo getReverseLogInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public ReverseLogInfo getReverseLogInfo(String oql) throws BOSException, EASBizException;
    /**
     * One insert returns the generated IObjectPK, and the other stores under a key the caller
     * gives.
     */
    public IObjectPK addnew(ReverseLogInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, ReverseLogInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, ReverseLogInfo model) throws BOSException, EASBizException;
    /**
     * Without a key argument, the object to update must be identified from the model itself.
     */
    public void updatePartial(ReverseLogInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    public void updateBigObject(IObjectPK pk, ReverseLogInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    /**
     * The filter and sorter overload allows narrowed and ordered key listing.
     */
    public IObjectPK[] getPKList(FilterInfo filterInfo, SorterItemCollection sortItemCol) throws BOSException, EASBizException;
    public ReverseLogCollection getReverseLogCollection() throws BOSException;
    public ReverseLogCollection getReverseLogCollection(EntityViewInfo view) throws BOSException;
    public ReverseLogCollection getReverseLogCollection(String oql) throws BOSException;
    /**
     * Filter and OQL deletes return an IObjectPK array, and the array-of-keys delete returns void.
     */
    public IObjectPK[] delete(FilterInfo filterInfo) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK pks[]) throws BOSException, EASBizException;
}
