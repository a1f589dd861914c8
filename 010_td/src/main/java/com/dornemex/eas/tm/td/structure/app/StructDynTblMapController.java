/*
 * Remote contract for StructDynTblMap records, built on CoreBaseController. Single-record fetches
 * take a key, a key plus selector, or an OQL string and may raise EASBizException. Collection
 * fetches take nothing, a view or an OQL string and raise only BOSException. Every method also
 * declares RemoteException.
 */
package com.dornemex.eas.tm.td.structure.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.CoreBaseController;
import com.dornemex.eas.tm.td.structure.StructDynTblMapCollection;
import com.dornemex.eas.tm.td.structure.StructDynTblMapInfo;
import java.rmi.RemoteException;

/**
 * Shares the CoreBaseController parent with the entry contracts, so its generic operations come
 * from there.
 */
public interface StructDynTblMapController extends CoreBaseController
{
    /**
     * Typed by-key fetch returning StructDynTblMapInfo.
     */
    public StructDynTblMapInfo getStructDynTblMapInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public StructDynTblMapInfo getStructDynTblMapInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    /**
     * Single-record fetch by OQL. The caller supplies the whole query string.
     */
    public StructDynTblMapInfo getStructDynTblMapInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * Unfiltered collection fetch with no business exception declared.
     */
    public StructDynTblMapCollection getStructDynTblMapCollection(Context ctx) throws BOSException, RemoteException;
    /**
     * View-driven collection fetch for filtering and sorting.
     */
    public StructDynTblMapCollection getStructDynTblMapCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public StructDynTblMapCollection getStructDynTblMapCollection(Context ctx, String oql) throws BOSException, RemoteException;
}
