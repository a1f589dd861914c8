/*
 * Declares the remote-callable contract for tax notes base data. It covers typed reads by key, by
 * key with a selector, or by OQL, along with collection queries and batch disable, re-enable and
 * delete over a set of ids. It follows the tax lead time contract method for method, and each
 * batch call returns an ArrayList.
 */
package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.DataBaseController;
import com.dornemex.eas.tm.td.cloud.TaxNotesCollection;
import com.dornemex.eas.tm.td.cloud.TaxNotesInfo;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Set;

/**
 * Extends the base-data controller, so the inherited base-data operations come with it.
 */
public interface TaxNotesController extends DataBaseController
{
    public TaxNotesInfo getTaxNotesInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public TaxNotesInfo getTaxNotesInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public TaxNotesInfo getTaxNotesInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public TaxNotesCollection getTaxNotesCollection(Context ctx) throws BOSException, RemoteException;
    public TaxNotesCollection getTaxNotesCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public TaxNotesCollection getTaxNotesCollection(Context ctx, String oql) throws BOSException, RemoteException;
    /**
     * The batch methods take a raw Set and return a raw ArrayList, so element types are not
     * checked at compile time.
     */
    public ArrayList cancel(Context ctx, Set ids) throws BOSException, EASBizException, RemoteException;
    public ArrayList cancelCancel(Context ctx, Set ids) throws BOSException, EASBizException, RemoteException;
    public ArrayList batchDelete(Context ctx, Set ids) throws BOSException, EASBizException, RemoteException;
}
