/*
 * Declares the remote contract for VATArchivesEntrysTow, an entry type under
 * CoreBillEntryBaseController. It adds only typed lookups, three for a single entry and three for
 * collections, each taking the caller's Context first and declaring RemoteException.
 */
package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.CoreBillEntryBaseController;
import com.dornemex.eas.tm.td.cloud.VATArchivesEntrysTowCollection;
import com.dornemex.eas.tm.td.cloud.VATArchivesEntrysTowInfo;
import java.rmi.RemoteException;

public interface VATArchivesEntrysTowController extends CoreBillEntryBaseController
{
    /**
     * A single entry is found by primary key, by key plus a selector, or by an OQL string.
     */
    public VATArchivesEntrysTowInfo getVATArchivesEntrysTowInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public VATArchivesEntrysTowInfo getVATArchivesEntrysTowInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public VATArchivesEntrysTowInfo getVATArchivesEntrysTowInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * Collection lookups return all entries, the entries matching an EntityViewInfo, or the result
     * of an OQL string.
     */
    public VATArchivesEntrysTowCollection getVATArchivesEntrysTowCollection(Context ctx) throws BOSException, RemoteException;
    public VATArchivesEntrysTowCollection getVATArchivesEntrysTowCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public VATArchivesEntrysTowCollection getVATArchivesEntrysTowCollection(Context ctx, String oql) throws BOSException, RemoteException;
}
