/*
 * Remote contract for DetailItemDataEntry rows, built on CoreBaseController. It gives three typed
 * single-row fetches (by key, key plus selector, or OQL) and three typed collection fetches (all,
 * by view, or by OQL). Each method declares RemoteException, so callers must handle remote failure
 * as a checked case.
 */
package com.dornemex.eas.tm.td.structure.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.CoreBaseController;
import com.dornemex.eas.tm.td.structure.DetailItemDataEntryCollection;
import com.dornemex.eas.tm.td.structure.DetailItemDataEntryInfo;
import java.rmi.RemoteException;

/**
 * Uses CoreBaseController as its parent, not DataBaseController as the DetailItemData contract
 * does.
 */
public interface DetailItemDataEntryController extends CoreBaseController
{
    /**
     * By-key fetch. Of the checked exceptions, it alone with its siblings adds EASBizException for
     * business failures.
     */
    public DetailItemDataEntryInfo getDetailItemDataEntryInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    /**
     * Overload taking a selector alongside the key. The implementation receives both unchanged.
     */
    public DetailItemDataEntryInfo getDetailItemDataEntryInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public DetailItemDataEntryInfo getDetailItemDataEntryInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * Whole-collection fetch with no filter. It declares only BOSException and RemoteException.
     */
    public DetailItemDataEntryCollection getDetailItemDataEntryCollection(Context ctx) throws BOSException, RemoteException;
    /**
     * Filtered collection. Filtering and ordering come from the EntityViewInfo the caller builds.
     */
    public DetailItemDataEntryCollection getDetailItemDataEntryCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public DetailItemDataEntryCollection getDetailItemDataEntryCollection(Context ctx, String oql) throws BOSException, RemoteException;
}
