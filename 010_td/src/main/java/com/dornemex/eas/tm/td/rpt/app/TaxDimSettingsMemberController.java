/*
 * Declares the server-side reads of TaxDimSettingsMember rows. A single record can be read by
 * primary key, by key with a selector, or by an OQL string. A typed collection can be read for all
 * rows, for a view, or for an OQL string. Every call takes the caller's Context first and may also
 * fail with RemoteException.
 */
package com.dornemex.eas.tm.td.rpt.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.CoreBaseController;
import com.dornemex.eas.tm.td.rpt.TaxDimSettingsMemberCollection;
import com.dornemex.eas.tm.td.rpt.TaxDimSettingsMemberInfo;
import java.rmi.RemoteException;

public interface TaxDimSettingsMemberController extends CoreBaseController
{
    /**
     * Single-record reads may also fail with EASBizException; the collection reads below declare
     * only BOSException and RemoteException.
     */
    public TaxDimSettingsMemberInfo getTaxDimSettingsMemberInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public TaxDimSettingsMemberInfo getTaxDimSettingsMemberInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public TaxDimSettingsMemberInfo getTaxDimSettingsMemberInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public TaxDimSettingsMemberCollection getTaxDimSettingsMemberCollection(Context ctx) throws BOSException, RemoteException;
    public TaxDimSettingsMemberCollection getTaxDimSettingsMemberCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public TaxDimSettingsMemberCollection getTaxDimSettingsMemberCollection(Context ctx, String oql) throws BOSException, RemoteException;
}
