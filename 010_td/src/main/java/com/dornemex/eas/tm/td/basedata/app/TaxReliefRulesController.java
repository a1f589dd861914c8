/*
 * Declares the remotely callable contract for tax relief rule records on top of
 * DataBaseController: existence checks, single-record and collection reads, key lists, inserts,
 * updates and deletes over TaxReliefRulesInfo. Every method takes a Context first and declares
 * BOSException and RemoteException. Lookups come in overloads keyed by an IObjectPK, a FilterInfo
 * or an OQL string. The three collection getters and updateBigObject are the only methods that
 * leave out EASBizException.
 */
package com.dornemex.eas.tm.td.basedata.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.DataBaseController;
import com.dornemex.eas.tm.td.basedata.TaxReliefRulesCollection;
import com.dornemex.eas.tm.td.basedata.TaxReliefRulesInfo;

import java.rmi.RemoteException;

public interface TaxReliefRulesController extends DataBaseController
{
    /**
     * The same yes/no question comes in three forms: by primary key, by a FilterInfo condition or
     * by an OQL string.
     */
    boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    boolean exists(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    TaxReliefRulesInfo getTaxReliefRulesInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    TaxReliefRulesInfo getTaxReliefRulesInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    TaxReliefRulesInfo getTaxReliefRulesInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * There are two insert forms: this one returns the key of the new record, and the next takes a
     * key supplied by the caller and returns nothing.
     */
    IObjectPK addnew(Context ctx, TaxReliefRulesInfo model) throws BOSException, EASBizException, RemoteException;
    void addnew(Context ctx, IObjectPK pk, TaxReliefRulesInfo model) throws BOSException, EASBizException, RemoteException;
    void update(Context ctx, IObjectPK pk, TaxReliefRulesInfo model) throws BOSException, EASBizException, RemoteException;
    /**
     * Takes no key, so the record to change can only be identified from the model itself; the
     * selector names the fields involved.
     */
    void updatePartial(Context ctx, TaxReliefRulesInfo model, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    void updateBigObject(Context ctx, IObjectPK pk, TaxReliefRulesInfo model) throws BOSException, RemoteException;
    void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException, RemoteException;
    IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException, RemoteException;
    TaxReliefRulesCollection getTaxReliefRulesCollection(Context ctx) throws BOSException, RemoteException;
    TaxReliefRulesCollection getTaxReliefRulesCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    TaxReliefRulesCollection getTaxReliefRulesCollection(Context ctx, String oql) throws BOSException, RemoteException;
    /**
     * Filter and OQL deletes return an array of keys, while the single-key and key-array forms
     * return nothing.
     */
    IObjectPK[] delete(Context ctx, FilterInfo where) throws BOSException, EASBizException, RemoteException;
    IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    void delete(Context ctx, IObjectPK[] arrayPK) throws BOSException, EASBizException, RemoteException;
}
