/*
 * Declares the remote-callable operations on tax report template base records: create, full,
 * partial or large-object update, delete, existence checks, fetching one record, and listing keys
 * or collections. Every method takes the caller's Context first and declares RemoteException, so
 * callers must handle remote failures. Records are addressed by IObjectPK, by a FilterInfo, or by
 * an OQL string. The interface also inherits everything in VirtualSheetParamController.
 */
package com.dornemex.eas.tm.td.structure.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.fi.rpt.app.VirtualSheetParamController;
import com.dornemex.eas.tm.td.structure.TaxReportTemplateBaseCollection;
import com.dornemex.eas.tm.td.structure.TaxReportTemplateBaseInfo;

import java.rmi.RemoteException;

public interface TaxReportTemplateBaseController extends VirtualSheetParamController
{

    /**
     * Returns the primary key the new record is stored under, whereas the overload below receives
     * the key from the caller and returns nothing.
     */
    public IObjectPK addnew(Context ctx, TaxReportTemplateBaseInfo model) throws BOSException,EASBizException,RemoteException; 
    public void addnew(Context ctx, IObjectPK pk, TaxReportTemplateBaseInfo model) throws BOSException,EASBizException,RemoteException; 
    public void update(Context ctx, IObjectPK pk, TaxReportTemplateBaseInfo model) throws BOSException,EASBizException,RemoteException; 
    public void updatePartial(Context ctx, TaxReportTemplateBaseInfo model,SelectorItemCollection selector) throws BOSException,EASBizException,RemoteException; 
    /**
     * Unlike the other write methods it declares no EASBizException, so only BOSException or
     * RemoteException reach the caller.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, TaxReportTemplateBaseInfo model) throws BOSException,RemoteException; 
    public void delete(Context ctx, IObjectPK pk) throws BOSException,EASBizException,RemoteException; 
    /**
     * The three exists overloads differ only in how the record is matched: by primary key, by
     * filter, or by an OQL string.
     */
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException,EASBizException,RemoteException; 
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException,EASBizException,RemoteException; 
    public boolean exists(Context ctx, String oql) throws BOSException,EASBizException,RemoteException; 
    public TaxReportTemplateBaseInfo getTaxReportTemplateBaseInfo(Context ctx, IObjectPK pk) throws BOSException,EASBizException,RemoteException; 
    public TaxReportTemplateBaseInfo getTaxReportTemplateBaseInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException,EASBizException,RemoteException; 
    public TaxReportTemplateBaseInfo getTaxReportTemplateBaseInfo(Context ctx, String oql) throws BOSException,EASBizException,RemoteException; 
    public IObjectPK[] getPKList(Context ctx) throws BOSException,EASBizException,RemoteException; 
    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException,EASBizException,RemoteException; 
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection selector) throws BOSException,EASBizException,RemoteException; 
    /**
     * The collection queries also declare no EASBizException, whichever form of query is passed.
     */
    public TaxReportTemplateBaseCollection getTaxReportTemplateBaseCollection(Context ctx) throws BOSException,RemoteException; 
    public TaxReportTemplateBaseCollection getTaxReportTemplateBaseCollection(Context ctx, EntityViewInfo view) throws BOSException,RemoteException; 
    public TaxReportTemplateBaseCollection getTaxReportTemplateBaseCollection(Context ctx, String oql) throws BOSException,RemoteException; 
    /**
     * The filter and OQL deletes return the keys as an IObjectPK array, while the array overload
     * below takes keys in and returns nothing.
     */
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException,EASBizException,RemoteException; 
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException,EASBizException,RemoteException; 
    public void delete(Context ctx, IObjectPK[] arrayPK) throws BOSException,EASBizException,RemoteException;

}
