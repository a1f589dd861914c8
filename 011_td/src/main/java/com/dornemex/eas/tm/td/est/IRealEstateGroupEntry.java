/*
 * Declares the operations on RealEstateGroupEntryInfo records as bill entries: existence checks,
 * reads, inserts, full and partial updates, deletes, key listing and collection queries. Each kind
 * of lookup is overloaded by IObjectPK, FilterInfo or oql string. Single reads yield a
 * RealEstateGroupEntryInfo, and bulk reads a RealEstateGroupEntryCollection. It has no set-based
 * cancel or batch calls, unlike IRealEstateGroup.
 */
package com.dornemex.eas.tm.td.est;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBillEntryBase;

/**
 * The members of ICoreBillEntryBase are inherited, so an implementation must also satisfy that
 * base.
 */
public interface IRealEstateGroupEntry extends ICoreBillEntryBase
{
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public RealEstateGroupEntryInfo getRealEstateGroupEntryInfo(IObjectPK pk) throws BOSException, EASBizException;
    /**
     * Passing a selector limits the loaded fields, and the plain key form loads without one.
     */
    public RealEstateGroupEntryInfo getRealEstateGroupEntryInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public RealEstateGroupEntryInfo getRealEstateGroupEntryInfo(String oql) throws BOSException, EASBizException;
    /**
     * This insert reports the key it stored under, and its sibling takes that key from the caller
     * instead.
     */
    public IObjectPK addnew(RealEstateGroupEntryInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, RealEstateGroupEntryInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, RealEstateGroupEntryInfo model) throws BOSException, EASBizException;
    /**
     * No key is given, so the model identifies the row to change, and the selector picks the
     * fields to write.
     */
    public void updatePartial(RealEstateGroupEntryInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    /**
     * Only BOSException is declared, so EASBizException does not need handling here.
     */
    public void updateBigObject(IObjectPK pk, RealEstateGroupEntryInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sortColl) throws BOSException, EASBizException;
    /**
     * These collection queries declare only BOSException.
     */
    public RealEstateGroupEntryCollection getRealEstateGroupEntryCollection() throws BOSException;
    public RealEstateGroupEntryCollection getRealEstateGroupEntryCollection(EntityViewInfo view) throws BOSException;
    public RealEstateGroupEntryCollection getRealEstateGroupEntryCollection(String oql) throws BOSException;
	/**
	 * These two deletes return an IObjectPK array, while the key-array delete below returns void.
	 */
	public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
	public IObjectPK[] delete(String oql)throws BOSException,EASBizException;
    public void delete(IObjectPK[] pks)throws BOSException,EASBizException;
}
