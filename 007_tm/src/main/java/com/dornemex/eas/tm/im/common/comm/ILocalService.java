/*
 * Declares the persistence contract for LocalServiceInfo records: existence checks, single reads,
 * inserts, full and partial updates, deletes, key listing and collection queries. Most of these
 * can select records by primary key, by FilterInfo or by an OQL string. It extends IDataBase, so
 * these typed methods sit on top of that base contract. The read methods return LocalServiceInfo
 * and LocalServiceCollection, and the write methods take the same LocalServiceInfo type.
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

public interface ILocalService extends IDataBase
{
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public LocalServiceInfo getLocalServiceInfo(IObjectPK pk) throws BOSException, EASBizException;
    public LocalServiceInfo getLocalServiceInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public LocalServiceInfo getLocalServiceInfo(String oql) throws BOSException, EASBizException;
    public IObjectPK addnew(LocalServiceInfo model) throws BOSException, EASBizException;
    /**
     * Unlike the one-argument addnew, the caller supplies the primary key here and nothing is
     * returned.
     */
    public void addnew(IObjectPK pk, LocalServiceInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, LocalServiceInfo model) throws BOSException, EASBizException;
    /**
     * Takes no separate key, so the record to update is identified through the model itself, and
     * the selector decides which fields take part.
     */
    public void updatePartial(LocalServiceInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    /**
     * Declares only BOSException, so callers of updateBigObject need not catch EASBizException,
     * unlike update.
     */
    public void updateBigObject(IObjectPK pk, LocalServiceInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorts) throws BOSException, EASBizException;
    public LocalServiceCollection getLocalServiceCollection() throws BOSException;
    public LocalServiceCollection getLocalServiceCollection(EntityViewInfo view) throws BOSException;
    public LocalServiceCollection getLocalServiceCollection(String oql) throws BOSException;
    /**
     * The filter and OQL forms of delete return an array of keys, while the single-key and
     * key-array forms return nothing.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK[] ary) throws BOSException, EASBizException;
}
