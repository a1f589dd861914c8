/*
 * Declares the remote contract for tax archive bills: fetching TaxArchiveInfo records by key, view
 * or OQL string, plus two map-based operations for archive information and attachments.
 */
package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.CoreBillBaseController;
import com.dornemex.eas.tm.td.cloud.TaxArchiveCollection;
import com.dornemex.eas.tm.td.cloud.TaxArchiveInfo;

import java.rmi.RemoteException;
import java.util.Map;

public interface TaxArchiveController extends CoreBillBaseController
{
    public TaxArchiveCollection getTaxArchiveCollection(Context ctx) throws BOSException, RemoteException;
    public TaxArchiveCollection getTaxArchiveCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public TaxArchiveCollection getTaxArchiveCollection(Context ctx, String oql) throws BOSException, RemoteException;
    public TaxArchiveInfo getTaxArchiveInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    /**
     * The selector names the fields to load along with the keyed lookup.
     */
    public TaxArchiveInfo getTaxArchiveInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public TaxArchiveInfo getTaxArchiveInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * getArchiveInfo and updateAttachment exchange untyped maps, so the keys each one expects and
     * returns are set by the implementation, not by this interface.
     */
    public Map getArchiveInfo(Context ctx, Map param)throws BOSException, EASBizException, RemoteException;
    public Map updateAttachment(Context ctx, Map param)throws BOSException, EASBizException, RemoteException;
}
