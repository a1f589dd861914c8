/*
 * Declares the remote operations for tax separation entry records, extending
 * BillEntryBaseController with entity-typed existence checks, reads, inserts, updates, deletes,
 * key listing and collection queries. All methods take the caller's Context first and declare
 * RemoteException. Most also declare EASBizException, but updateBigObject and the collection reads
 * do not. Each lookup comes in key, filter or view, and oql string forms.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.IBillEntryBase;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.util.BOSObjectType;
import java.util.*;
import com.dornemex.eas.framework.app.BillEntryBaseController;
import java.rmi.RemoteException;
import com.dornemex.eas.tm.im.*;


public interface TaxSeparationEntryController extends BillEntryBaseController
{
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * Reads return TaxSeparationEntryInfo directly; the selector overload names the properties to
     * fetch.
     */
    public TaxSeparationEntryInfo getTaxSeparationEntryInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public TaxSeparationEntryInfo getTaxSeparationEntryInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public TaxSeparationEntryInfo getTaxSeparationEntryInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * addnew with only a model returns the new key, while the overload that takes a key stores the
     * record under that key and returns nothing.
     */
    public IObjectPK addnew(Context ctx, TaxSeparationEntryInfo model) throws BOSException, EASBizException, RemoteException;
    public void addnew(Context ctx, IObjectPK pk, TaxSeparationEntryInfo model) throws BOSException, EASBizException, RemoteException;
    public void update(Context ctx, IObjectPK pk, TaxSeparationEntryInfo model) throws BOSException, EASBizException, RemoteException;
    /**
     * updatePartial has no key parameter, so the model must carry its own identity; the selector
     * lists the properties to write.
     */
    public void updatePartial(Context ctx, TaxSeparationEntryInfo model, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    /**
     * updateBigObject omits EASBizException, so only framework and remote failures are declared
     * for it.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, TaxSeparationEntryInfo model) throws BOSException, RemoteException;
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException, RemoteException;
    /**
     * Collection reads come in three forms: everything, an EntityViewInfo, or an oql string.
     */
    public TaxSeparationEntryCollection getTaxSeparationEntryCollection(Context ctx) throws BOSException, RemoteException;
    public TaxSeparationEntryCollection getTaxSeparationEntryCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public TaxSeparationEntryCollection getTaxSeparationEntryCollection(Context ctx, String oql) throws BOSException, RemoteException;
    /**
     * The filter and oql deletes return an IObjectPK array, while the key-array delete returns
     * void.
     */
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public void delete(Context ctx, IObjectPK[] arrayPK) throws BOSException, EASBizException, RemoteException;
}
