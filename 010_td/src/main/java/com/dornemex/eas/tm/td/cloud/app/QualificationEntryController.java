/*
 * Declares the remote contract for reading, writing and deleting qualification entry rows of a
 * bill, with every call taking the caller's Context first. Lookups come in three forms: by primary
 * key, by FilterInfo, or by an OQL string. Reads return a single QualificationEntryInfo or a
 * QualificationEntryCollection. Writes take the info object, and the partial update limits what is
 * written through a SelectorItemCollection. Every method can throw RemoteException, because
 * callers may reach it through a remote proxy.
 */
package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.CoreBillEntryBaseController;
import com.dornemex.eas.tm.td.cloud.QualificationEntryCollection;
import com.dornemex.eas.tm.td.cloud.QualificationEntryInfo;

import java.rmi.RemoteException;

/**
 * The entry-level base contract is extended, so entry operations from that base stay available
 * next to these typed overloads.
 */
public interface QualificationEntryController extends CoreBillEntryBaseController{
    /**
     * The three exists overloads answer the same question by primary key, by filter, or by OQL
     * text.
     */
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public QualificationEntryInfo getQualificationEntryInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    /**
     * The selector limits which properties are loaded into the returned info.
     */
    public QualificationEntryInfo getQualificationEntryInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public QualificationEntryInfo getQualificationEntryInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * One overload returns the key assigned to the new row, and the next one stores the row under
     * a key the caller supplies.
     */
    public IObjectPK addnew(Context ctx, QualificationEntryInfo model) throws BOSException, EASBizException, RemoteException;
    public void addnew(Context ctx, IObjectPK pk, QualificationEntryInfo model) throws BOSException, EASBizException, RemoteException;
    public void update(Context ctx, IObjectPK pk, QualificationEntryInfo model) throws BOSException, EASBizException, RemoteException;
    /**
     * No key parameter is taken, so the target row is identified through the model, and only the
     * selector's fields are written.
     */
    public void updatePartial(Context ctx, QualificationEntryInfo model, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    /**
     * Unlike the other writes, this one declares no EASBizException.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, QualificationEntryInfo model) throws BOSException, RemoteException;
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * The sorter orders the returned key array, and the filter narrows it.
     */
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException, RemoteException;
    public QualificationEntryCollection getQualificationEntryCollection(Context ctx) throws BOSException, RemoteException;
    public QualificationEntryCollection getQualificationEntryCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public QualificationEntryCollection getQualificationEntryCollection(Context ctx, String oql) throws BOSException, RemoteException;
    /**
     * The filter and OQL delete forms return a key array, while the array form below returns
     * nothing.
     */
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public void delete(Context ctx, IObjectPK[] arrayPK) throws BOSException, EASBizException, RemoteException;
}
