/*
 * Declares typed read access to LandUseCerOtherBackDataEntry rows on top of the inherited
 * bill-entry controller. Single-row fetches return LandUseCerOtherBackDataEntryInfo and queries
 * return LandUseCerOtherBackDataEntryCollection. Every method takes the caller's Context and
 * declares RemoteException, so remote callers must handle transport failure.
 */
package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.CoreBillEntryBaseController;
import com.dornemex.eas.tm.td.cloud.LandUseCerOtherBackDataEntryCollection;
import com.dornemex.eas.tm.td.cloud.LandUseCerOtherBackDataEntryInfo;

import java.rmi.RemoteException;

public interface LandUseCerOtherBackDataEntryController extends CoreBillEntryBaseController
{
    /**
     * A row is picked by key, by key with a selector of fields, or by OQL; these single-row reads
     * also declare EASBizException.
     */
    public LandUseCerOtherBackDataEntryInfo getLandUseCerOtherBackDataEntryInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public LandUseCerOtherBackDataEntryInfo getLandUseCerOtherBackDataEntryInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public LandUseCerOtherBackDataEntryInfo getLandUseCerOtherBackDataEntryInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * Collections come unfiltered, through an EntityViewInfo, or through an OQL string, and
     * declare only BOSException besides RemoteException.
     */
    public LandUseCerOtherBackDataEntryCollection getLandUseCerOtherBackDataEntryCollection(Context ctx) throws BOSException, RemoteException;
    public LandUseCerOtherBackDataEntryCollection getLandUseCerOtherBackDataEntryCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public LandUseCerOtherBackDataEntryCollection getLandUseCerOtherBackDataEntryCollection(Context ctx, String oql) throws BOSException, RemoteException;
}
