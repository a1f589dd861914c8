/*
 * Declares the persistence contract for TaxMsgSendSettingInfo records, extending IDataBase. It
 * offers existence checks, single reads, inserts, full and partial updates, deletes, key listing
 * and collection queries. Most of these can select records by primary key, by FilterInfo or by an
 * OQL string. Reads return TaxMsgSendSettingInfo or TaxMsgSendSettingCollection, the same type the
 * write methods accept.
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

public interface ITaxMsgSendSetting extends IDataBase
{
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public TaxMsgSendSettingInfo getTaxMsgSendSettingInfo(IObjectPK pk) throws BOSException, EASBizException;
    public TaxMsgSendSettingInfo getTaxMsgSendSettingInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public TaxMsgSendSettingInfo getTaxMsgSendSettingInfo(String oql) throws BOSException, EASBizException;
    public IObjectPK addnew(TaxMsgSendSettingInfo model) throws BOSException, EASBizException;
    /**
     * The caller supplies the primary key and gets nothing back, while the one-argument addnew
     * returns the key.
     */
    public void addnew(IObjectPK pk, TaxMsgSendSettingInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, TaxMsgSendSettingInfo model) throws BOSException, EASBizException;
    /**
     * No key parameter, so the target record is identified through the model, and the selector
     * limits which fields are involved.
     */
    public void updatePartial(TaxMsgSendSettingInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    /**
     * Declares only BOSException, so callers need not catch EASBizException here, unlike update.
     */
    public void updateBigObject(IObjectPK pk, TaxMsgSendSettingInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorts) throws BOSException, EASBizException;
    /**
     * The three collection queries declare only BOSException, unlike the key-listing methods
     * above.
     */
    public TaxMsgSendSettingCollection getTaxMsgSendSettingCollection() throws BOSException;
    public TaxMsgSendSettingCollection getTaxMsgSendSettingCollection(EntityViewInfo view) throws BOSException;
    public TaxMsgSendSettingCollection getTaxMsgSendSettingCollection(String oql) throws BOSException;
    /**
     * The filter and OQL forms of delete return an array of keys, while the single-key and
     * key-array forms return nothing.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK[] ary) throws BOSException, EASBizException;
}
