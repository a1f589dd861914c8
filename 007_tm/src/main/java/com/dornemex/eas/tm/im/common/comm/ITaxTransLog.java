/*
 * Declares the service contract for tax transaction log records on top of ICoreBase. It covers
 * lookup, existence checks, insert, update and delete, each addressed by primary key, FilterInfo
 * or OQL string. It also covers queueing a value object, building log parameters, checking
 * function permissions and dispatching actions. Results come back as TaxTransLogInfo objects,
 * TaxTransLogCollection lists or IObjectPK arrays. ITaxTransLogHis mirrors the CRUD, queue and
 * parameter part for history records, but has no permission, new-data or action methods.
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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public interface ITaxTransLog extends ICoreBase
{
    /**
     * The three exists overloads ask the same question in three forms (key, FilterInfo, OQL
     * string), and each answers with a plain boolean.
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public TaxTransLogInfo getTaxTransLogInfo(IObjectPK pk) throws BOSException, EASBizException;
    public TaxTransLogInfo getTaxTransLogInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public TaxTransLogInfo getTaxTransLogInfo(String oql) throws BOSException, EASBizException;
    public IObjectPK addnew(TaxTransLogInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, TaxTransLogInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, TaxTransLogInfo model) throws BOSException, EASBizException;
    public void updatePartial(TaxTransLogInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    /**
     * updateBigObject and the three collection getters declare only BOSException, so callers never
     * have to catch EASBizException from them.
     */
    public void updateBigObject(IObjectPK pk, TaxTransLogInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException;
    public TaxTransLogCollection getTaxTransLogCollection() throws BOSException;
    public TaxTransLogCollection getTaxTransLogCollection(EntityViewInfo view) throws BOSException;
    public TaxTransLogCollection getTaxTransLogCollection(String oql) throws BOSException;
    /**
     * The filter and OQL delete forms return an IObjectPK array, while the single-key and
     * key-array forms return void.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException;
    public void addLog2Queue(IObjectValue obj) throws BOSException, EASBizException;
    public Map buildLogParam(Map map) throws BOSException, EASBizException;
    public void checkFunctionPermission(ArrayList functionPermission, String extToken) throws BOSException, EASBizException;
    public TaxTransLogInfo createNewData() throws BOSException, EASBizException;
    /**
     * doActions, buildLogParam and checkFunctionPermission use raw ArrayList, List and Map types,
     * so element types are not checked at compile time and callers must cast what they read.
     */
    public List doActions(ArrayList acts, int executable) throws BOSException, EASBizException;
    public void doAction(IObjectValue prop, IObjectValue current, int status) throws BOSException, EASBizException;
}
