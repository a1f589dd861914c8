/*
 * Declares the persistence contract for TaxMsgSettingInfo records, extending IDataBase. It covers
 * existence checks, single reads, inserts, full and partial updates, deletes, key listing and
 * collection queries. Most of these can select records by primary key, by FilterInfo or by an OQL
 * string. Reads return TaxMsgSettingInfo or TaxMsgSettingCollection, the same type the write
 * methods take.
 */
package com.dornemex.eas.tm.im.common.comm;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.IDataBase;

public interface ITaxMsgSetting extends IDataBase
{
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public TaxMsgSettingInfo getTaxMsgSettingInfo(IObjectPK pk) throws BOSException, EASBizException;
    public TaxMsgSettingInfo getTaxMsgSettingInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public TaxMsgSettingInfo getTaxMsgSettingInfo(String oql) throws BOSException, EASBizException;
    public IObjectPK addnew(TaxMsgSettingInfo model) throws BOSException, EASBizException;
    /**
     * The caller supplies the primary key here, while the one-argument addnew returns a key
     * instead.
     */
    public void addnew(IObjectPK pk, TaxMsgSettingInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, TaxMsgSettingInfo model) throws BOSException, EASBizException;
    /**
     * Takes no key, so the record is identified through the model, and the selector limits which
     * fields take part.
     */
    public void updatePartial(TaxMsgSettingInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    /**
     * Declares only BOSException, so callers need not catch EASBizException, unlike update.
     */
    public void updateBigObject(IObjectPK pk, TaxMsgSettingInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorts) throws BOSException, EASBizException;
    public TaxMsgSettingCollection getTaxMsgSettingCollection() throws BOSException;
    public TaxMsgSettingCollection getTaxMsgSettingCollection(EntityViewInfo view) throws BOSException;
    public TaxMsgSettingCollection getTaxMsgSettingCollection(String oql) throws BOSException;
    /**
     * The filter and OQL forms of delete return an array of keys, while the single-key and
     * key-array forms return nothing.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK[] ary) throws BOSException, EASBizException;
}
