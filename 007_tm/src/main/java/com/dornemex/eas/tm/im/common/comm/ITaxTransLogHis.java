/*
 * Declares the service contract for tax transaction log history records, extending ICoreBase with
 * the same lookup, existence, insert, update, delete, listing, queueing and parameter-building
 * operations as ITaxTransLog. Here they work over TaxTransLogHisInfo and TaxTransLogHisCollection
 * instead. Records are addressed by IObjectPK, FilterInfo or OQL string and come back as info
 * objects, collections or key arrays. Unlike the live-log contract, it has no permission check,
 * createNewData or action methods.
 */
package com.dornemex.eas.tm.im.common.comm;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBase;

import java.util.Map;

public interface ITaxTransLogHis extends ICoreBase
{
    /**
     * Existence can be asked by key, FilterInfo or OQL string, and each overload answers with a
     * boolean.
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public TaxTransLogHisInfo getTaxTransLogHisInfo(IObjectPK pk) throws BOSException, EASBizException;
    public TaxTransLogHisInfo getTaxTransLogHisInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public TaxTransLogHisInfo getTaxTransLogHisInfo(String oql) throws BOSException, EASBizException;
    public IObjectPK addnew(TaxTransLogHisInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, TaxTransLogHisInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, TaxTransLogHisInfo model) throws BOSException, EASBizException;
    public void updatePartial(TaxTransLogHisInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    /**
     * Only BOSException is declared here and on the three collection getters, so EASBizException
     * cannot surface from these calls.
     */
    public void updateBigObject(IObjectPK pk, TaxTransLogHisInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException;
    public TaxTransLogHisCollection getTaxTransLogHisCollection() throws BOSException;
    public TaxTransLogHisCollection getTaxTransLogHisCollection(EntityViewInfo view) throws BOSException;
    public TaxTransLogHisCollection getTaxTransLogHisCollection(String oql) throws BOSException;
    /**
     * The filter and OQL delete forms hand back an IObjectPK array, while the single-key and
     * key-array forms return void.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException;
    public void addLog2Queue(IObjectValue obj) throws BOSException, EASBizException;
    /**
     * Takes and returns a raw Map, so key and value types are unchecked at compile time.
     */
    public Map buildLogParam(Map map) throws BOSException, EASBizException;
}
