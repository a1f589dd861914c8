/*
 * Declares the tax-other-report operations on top of ReportBaseController: reads of one record or
 * of a collection, an audit made on behalf of a given user, and a check and a removal of vouchers
 * for a set of records. AbstractTaxOtherReportControllerBean implements it. The bean's signatures
 * leave RemoteException off, which Java allows for an implementing method.
 */
package com.dornemex.eas.tm.td.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.fi.rpt.app.ReportBaseController;
import com.dornemex.eas.tm.td.TaxOtherReportCollection;
import com.dornemex.eas.tm.td.TaxOtherReportInfo;
import java.rmi.RemoteException;
import java.util.Map;
import java.util.Set;

public interface TaxOtherReportController extends ReportBaseController
{
    public TaxOtherReportInfo getTaxOtherReportInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public TaxOtherReportInfo getTaxOtherReportInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public TaxOtherReportInfo getTaxOtherReportInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public TaxOtherReportCollection getTaxOtherReportCollection(Context ctx) throws BOSException, RemoteException;
    public TaxOtherReportCollection getTaxOtherReportCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public TaxOtherReportCollection getTaxOtherReportCollection(Context ctx, String oql) throws BOSException, RemoteException;
    /**
     * userPK names the user the audit is made for, separate from the record key pk.
     */
    public void autoAudit(Context ctx, IObjectPK pk, IObjectPK userPK) throws BOSException, EASBizException, RemoteException;
    /**
     * Both voucher methods take a Set of records and return a Map whose contents the implementing
     * subclass defines.
     */
    public Map checkBeforeVoucher(Context ctx, Set set) throws BOSException, EASBizException, RemoteException;
    public Map delVoucher(Context ctx, Set set) throws BOSException, EASBizException, RemoteException;
}
