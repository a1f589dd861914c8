/*
 * Remote contract for StructDynTblMapEntry rows, with CoreBaseController as parent. It declares
 * typed single-row fetches by key, key plus selector or OQL, and typed collection fetches with no
 * filter, by view or by OQL. Every method lists RemoteException, and only the single-row fetches
 * add EASBizException.
 */
package com.dornemex.eas.tm.td.structure.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.CoreBaseController;
import com.dornemex.eas.tm.td.structure.StructDynTblMapEntryCollection;
import com.dornemex.eas.tm.td.structure.StructDynTblMapEntryInfo;
import java.rmi.RemoteException;

/**
 * Its parent is CoreBaseController, so the generic operations inherited from there apply to these
 * rows as well.
 */
public interface StructDynTblMapEntryController extends CoreBaseController
{
    /**
     * Typed by-key fetch returning StructDynTblMapEntryInfo.
     */
    public StructDynTblMapEntryInfo getStructDynTblMapEntryInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    /**
     * Selector overload. The selector is passed along with the key.
     */
    public StructDynTblMapEntryInfo getStructDynTblMapEntryInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public StructDynTblMapEntryInfo getStructDynTblMapEntryInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * Unfiltered collection. Callers handle only BOSException and RemoteException.
     */
    public StructDynTblMapEntryCollection getStructDynTblMapEntryCollection(Context ctx) throws BOSException, RemoteException;
    public StructDynTblMapEntryCollection getStructDynTblMapEntryCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    /**
     * OQL collection fetch. The query text reaches the implementation as given.
     */
    public StructDynTblMapEntryCollection getStructDynTblMapEntryCollection(Context ctx, String oql) throws BOSException, RemoteException;
}
