/*
 * Declares the remote-callable contract for tax inspection bills. Every method takes the caller's
 * Context first and declares RemoteException. It covers existence checks, loading, saving,
 * deleting and listing of TaxInspectInfo records, and the audit and close lifecycle. It also adds
 * four calls specific to this bill that serve a client: status counts, company parameters, initial
 * data and a blank new bill. All methods except updateBigObject and the three
 * getTaxInspectCollection overloads also declare EASBizException.
 */
package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.CoreBillBaseController;
import com.dornemex.eas.tm.td.cloud.TaxInspectCollection;
import com.dornemex.eas.tm.td.cloud.TaxInspectInfo;

import java.rmi.RemoteException;
import java.util.Map;

public interface TaxInspectController extends CoreBillBaseController
{
    /**
     * The three exists overloads take the record to test as a primary key, a FilterInfo or an OQL
     * string.
     */
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;

    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;

    public boolean exists(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;

    /**
     * Loads one bill by key; the selector overload below limits which fields are fetched.
     */
    public TaxInspectInfo getTaxInspectInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;

    public TaxInspectInfo getTaxInspectInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;

    public TaxInspectInfo getTaxInspectInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;

    /**
     * This overload returns the key of the stored bill, while the next one stores the bill under a
     * key the caller supplies.
     */
    public IObjectPK addnew(Context ctx, TaxInspectInfo model) throws BOSException, EASBizException, RemoteException;

    public void addnew(Context ctx, IObjectPK pk, TaxInspectInfo model) throws BOSException, EASBizException, RemoteException;

    public void update(Context ctx, IObjectPK pk, TaxInspectInfo model) throws BOSException, EASBizException, RemoteException;

    /**
     * Writes only the fields named in the selector.
     */
    public void updatePartial(Context ctx, TaxInspectInfo model, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;

    public void updateBigObject(Context ctx, IObjectPK pk, TaxInspectInfo model) throws BOSException, RemoteException;

    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;

    public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException, RemoteException;

    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;

    /**
     * Returns the keys of the bills that match the filter, ordered by the sorter.
     */
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException, RemoteException;

    public TaxInspectCollection getTaxInspectCollection(Context ctx) throws BOSException, RemoteException;

    public TaxInspectCollection getTaxInspectCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;

    public TaxInspectCollection getTaxInspectCollection(Context ctx, String oql) throws BOSException, RemoteException;

    /**
     * Deletes by filter or by OQL and returns an array of keys; the array overload below deletes
     * the given keys.
     */
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;

    public IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;

    public void delete(Context ctx, IObjectPK[] arrayPK) throws BOSException, EASBizException, RemoteException;

    /**
     * In TaxInspectControllerBean, _audit requires SUBMIT status and stamps the auditor, while
     * _unAudit requires AUDIT status and a bizStatus other than processed.
     */
    public void audit(Context ctx, IObjectPK billID) throws BOSException, EASBizException, RemoteException;

    public void unAudit(Context ctx, IObjectPK billID) throws BOSException, EASBizException, RemoteException;

    public void close(Context ctx, IObjectPK billID) throws BOSException, EASBizException, RemoteException;

    public void unClose(Context ctx, IObjectPK billID) throws BOSException, EASBizException, RemoteException;

    /**
     * The param map may carry bizStatus (Integer), curCompanyId, periodFrom and periodTo. The
     * bean's _getbizStatusNumber returns a map whose "data" key holds one count entry per
     * inspection item type.
     */
    public Map getbizStatusNumber(Context ctx, Map param) throws BOSException, EASBizException, RemoteException;

    /**
     * The bean's version returns the keys taxBaseInfo, company and isModifyOnlyDuty for the given
     * company id.
     */
    public Map getCompanyParam(Context ctx, String companyID) throws BOSException, EASBizException, RemoteException;

    public Map getInitData(Context ctx) throws BOSException, EASBizException, RemoteException;

    /**
     * The bean's version returns an unsaved TaxInspectInfo that only has a fresh id.
     */
    public IObjectValue createNewData(Context ctx) throws BOSException, EASBizException, RemoteException;

}
