/*
 * Declares the full data-access contract for VATArchivesEntrysTowInfo entry rows on
 * ICoreBillEntryBase. It covers existence checks and reads by key, filter or OQL, inserts with an
 * assigned or supplied key, and whole, partial and big-object updates. It also covers key and
 * collection queries and deletes by key, filter, OQL or key array.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBillEntryBase;

public interface IVATArchivesEntrysTow extends ICoreBillEntryBase
{
    /**
     * Three existence probes take a key, a FilterInfo or an OQL string, and each yields only a
     * boolean.
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public VATArchivesEntrysTowInfo getVATArchivesEntrysTowInfo(IObjectPK pk) throws BOSException, EASBizException;
    public VATArchivesEntrysTowInfo getVATArchivesEntrysTowInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public VATArchivesEntrysTowInfo getVATArchivesEntrysTowInfo(String oql) throws BOSException, EASBizException;
    /**
     * Returns the assigned key, and the overload below instead writes under a key the caller
     * chose.
     */
    public IObjectPK addnew(VATArchivesEntrysTowInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, VATArchivesEntrysTowInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, VATArchivesEntrysTowInfo model) throws BOSException, EASBizException;
    /**
     * No key argument is passed, so the row to change must be identified from the model or
     * selector.
     */
    public void updatePartial(VATArchivesEntrysTowInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    /**
     * Declares only BOSException, so callers need no EASBizException handler here.
     */
    public void updateBigObject(IObjectPK pk, VATArchivesEntrysTowInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    /**
     * The filter narrows the rows and the sorter orders the returned keys.
     */
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException;
    public VATArchivesEntrysTowCollection getVATArchivesEntrysTowCollection() throws BOSException;
    public VATArchivesEntrysTowCollection getVATArchivesEntrysTowCollection(EntityViewInfo view) throws BOSException;
    public VATArchivesEntrysTowCollection getVATArchivesEntrysTowCollection(String oql) throws BOSException;
    /**
     * Returns a key array, while delete(IObjectPK[]) below returns void.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException;
}
