/*
 * Service contract for CheckAbsInfo records on IObjectBase. It covers existence tests, reads by
 * key or OQL, add, update, partial and big-object update, deletes by key, filter, OQL or key
 * array, key listing and collection queries, and adds one bulk delete keyed by invoice ids.
 */
package com.dornemex.eas.tm.common.invoicePool;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.IObjectBase;

import java.util.Set;

public interface ICheckAbs extends IObjectBase{
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public CheckAbsInfo getCheckAbsInfo(IObjectPK pk) throws BOSException, EASBizException;
    public CheckAbsInfo getCheckAbsInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public CheckAbsInfo getCheckAbsInfo(String oql) throws BOSException, EASBizException;
    /**
     * One addnew returns an IObjectPK; the other takes the pk from the caller and returns nothing.
     */
    public IObjectPK addnew(CheckAbsInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, CheckAbsInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, CheckAbsInfo model) throws BOSException, EASBizException;
    public void updatePartial(CheckAbsInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    /**
     * Declares only BOSException, as do the three collection getters, so EASBizException never
     * needs catching for these calls.
     */
    public void updateBigObject(IObjectPK pk, CheckAbsInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sic) throws BOSException, EASBizException;
    public CheckAbsCollection getCheckAbsCollection() throws BOSException;
    public CheckAbsCollection getCheckAbsCollection(EntityViewInfo view) throws BOSException;
    public CheckAbsCollection getCheckAbsCollection(String oql) throws BOSException;
    /**
     * The filter and OQL deletes return an IObjectPK array; the key-array delete returns nothing.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException;
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    /**
     * Takes a raw Set, so the element type of idList is not checked at compile time, and the
     * method returns nothing to report what was removed.
     */
    public void deleteByInvoiceIDs(Set idList) throws BOSException, EASBizException;

}
