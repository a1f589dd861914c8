/*
 * Declares the remote-callable contract for tax lead time base data: typed reads by key or OQL,
 * collection queries, and batch state changes and deletes over a set of ids. The three batch
 * methods each return an ArrayList, which the server bean fills with one message per record it
 * skipped.
 */
package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.DataBaseController;
import com.dornemex.eas.tm.td.cloud.TaxLeadTimeCollection;
import com.dornemex.eas.tm.td.cloud.TaxLeadTimeInfo;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Set;

/**
 * Extends the base-data controller rather than an entry controller, so inherited base-data
 * operations sit alongside these.
 */
public interface TaxLeadTimeController extends DataBaseController
{
    public TaxLeadTimeInfo getTaxLeadTimeInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public TaxLeadTimeInfo getTaxLeadTimeInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public TaxLeadTimeInfo getTaxLeadTimeInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public TaxLeadTimeCollection getTaxLeadTimeCollection(Context ctx) throws BOSException, RemoteException;
    public TaxLeadTimeCollection getTaxLeadTimeCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public TaxLeadTimeCollection getTaxLeadTimeCollection(Context ctx, String oql) throws BOSException, RemoteException;
    /**
     * cancel disables, cancelCancel re-enables and batchDelete removes the records whose ids are
     * in the set; the raw Set and ArrayList types leave element types unchecked.
     */
    public ArrayList cancel(Context ctx, Set ids) throws BOSException, EASBizException, RemoteException;
    public ArrayList cancelCancel(Context ctx, Set ids) throws BOSException, EASBizException, RemoteException;
    public ArrayList batchDelete(Context ctx, Set ids) throws BOSException, EASBizException, RemoteException;
}
