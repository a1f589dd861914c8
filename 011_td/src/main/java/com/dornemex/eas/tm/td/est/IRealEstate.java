/*
 * Declares the operations on RealEstateInfo records as a core bill: lookup by key, filter or oql
 * string, insert, full and partial update, delete and collection queries. It adds three set-based
 * calls, cancel, cancelCancel and batchDelete, that each take a Set of ids and return an
 * ArrayList. It also adds getRentArea, which takes one id string and a List of ids and answers
 * with a Map. Because these extra calls use raw collection types, callers and implementations must
 * agree on the element types themselves.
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
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Extending ICoreBillBase means an implementation must also meet that base contract.
 */
public interface IRealEstate extends ICoreBillBase
{
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public RealEstateInfo getRealEstateInfo(IObjectPK pk) throws BOSException, EASBizException;
    /**
     * The selector lets a caller load only chosen fields, and the other two reads take none.
     */
    public RealEstateInfo getRealEstateInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public RealEstateInfo getRealEstateInfo(String oql) throws BOSException, EASBizException;
    /**
     * This insert returns the new key, and the overload after it stores under a key the caller
     * passes in.
     */
    public IObjectPK addnew(RealEstateInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, RealEstateInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, RealEstateInfo model) throws BOSException, EASBizException;
    /**
     * With no key parameter, the model itself must carry the identity of the record to change.
     */
    public void updatePartial(RealEstateInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    /**
     * This write declares only BOSException.
     */
    public void updateBigObject(IObjectPK pk, RealEstateInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sortColl) throws BOSException, EASBizException;
    public RealEstateCollection getRealEstateCollection() throws BOSException;
    public RealEstateCollection getRealEstateCollection(EntityViewInfo view) throws BOSException;
    public RealEstateCollection getRealEstateCollection(String oql) throws BOSException;
	public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
	public IObjectPK[] delete(String oql)throws BOSException,EASBizException;
    public void delete(IObjectPK[] pks)throws BOSException,EASBizException;
    /**
     * The set-based calls take raw Set ids and return a raw ArrayList, so the element types are
     * fixed by the implementation, not by this signature.
     */
    public ArrayList cancel(Set idSet) throws BOSException,EASBizException;
    public ArrayList cancelCancel(Set idSet) throws BOSException,EASBizException;
    public ArrayList batchDelete(Set idSet) throws BOSException,EASBizException;
    /**
     * buildId is a single String and buildingId is a List, so callers must pass the two in this
     * order. The Map's key and value types are not fixed here.
     */
    public Map getRentArea(String buildId,List buildingId) throws BOSException,EASBizException;
}
