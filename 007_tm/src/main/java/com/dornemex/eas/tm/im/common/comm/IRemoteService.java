/*
 * Declares the persistence contract for RemoteServiceInfo records: existence checks, single reads,
 * inserts, full and partial updates, deletes, key listing and collection queries. Most of these
 * can select records by primary key, by FilterInfo or by an OQL string. It extends IDataBase, and
 * the read methods return the same RemoteServiceInfo type that the write methods accept, or a
 * RemoteServiceCollection of them.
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

public interface IRemoteService extends IDataBase
{
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public RemoteServiceInfo getRemoteServiceInfo(IObjectPK pk) throws BOSException, EASBizException;
    public RemoteServiceInfo getRemoteServiceInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public RemoteServiceInfo getRemoteServiceInfo(String oql) throws BOSException, EASBizException;
    public IObjectPK addnew(RemoteServiceInfo model) throws BOSException, EASBizException;
    /**
     * The caller chooses the primary key here, while the one-argument addnew returns the key
     * instead.
     */
    public void addnew(IObjectPK pk, RemoteServiceInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, RemoteServiceInfo model) throws BOSException, EASBizException;
    /**
     * Has no key parameter, so the record is found through the model, and the selector limits
     * which fields take part.
     */
    public void updatePartial(RemoteServiceInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    /**
     * Declares only BOSException, so callers need not catch EASBizException here, unlike update.
     */
    public void updateBigObject(IObjectPK pk, RemoteServiceInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorts) throws BOSException, EASBizException;
    public RemoteServiceCollection getRemoteServiceCollection() throws BOSException;
    public RemoteServiceCollection getRemoteServiceCollection(EntityViewInfo view) throws BOSException;
    public RemoteServiceCollection getRemoteServiceCollection(String oql) throws BOSException;
    /**
     * The filter and OQL forms of delete return an array of keys, while the single-key and
     * key-array forms return nothing.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK[] ary) throws BOSException, EASBizException;
}
