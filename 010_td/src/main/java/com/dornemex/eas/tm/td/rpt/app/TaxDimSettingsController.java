/*
 * Declares the typed TaxDimSettings reads that AbstractTaxDimSettingsControllerBean implements, on
 * top of CoreBaseController.
 */
package com.dornemex.eas.tm.td.rpt.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.CoreBaseController;
import com.dornemex.eas.tm.td.rpt.TaxDimSettingsCollection;
import com.dornemex.eas.tm.td.rpt.TaxDimSettingsInfo;
import java.rmi.RemoteException;

/**
 * Every method also declares RemoteException. The implementing bean omits it, which Java allows
 * because an implementation may throw fewer checked exceptions.
 */
public interface TaxDimSettingsController extends CoreBaseController
{
    /**
     * Single-record reads by key, by key with a selector, or by OQL string; these may also throw
     * EASBizException.
     */
    public TaxDimSettingsInfo getTaxDimSettingsInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public TaxDimSettingsInfo getTaxDimSettingsInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public TaxDimSettingsInfo getTaxDimSettingsInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * Collection reads, unfiltered, by EntityViewInfo or by OQL string; these declare no
     * EASBizException.
     */
    public TaxDimSettingsCollection getTaxDimSettingsCollection(Context ctx) throws BOSException, RemoteException;
    public TaxDimSettingsCollection getTaxDimSettingsCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public TaxDimSettingsCollection getTaxDimSettingsCollection(Context ctx, String oql) throws BOSException, RemoteException;
}
