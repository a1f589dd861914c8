/*
 * Declares the server-side operations on tax report sheets, extending DataBaseController:
 * existence checks, reads of one sheet, creation, full, partial and large-object updates,
 * deletion, and queries returning keys or collections. Each method takes the caller's Context
 * first and declares RemoteException and BOSException, and most also declare EASBizException.
 * Sheets are picked by primary key, by a FilterInfo, or by OQL text, and the overloads repeat
 * across those forms.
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
import com.dornemex.eas.framework.app.DataBaseController;
import com.dornemex.eas.tm.td.structure.TaxReportSheetCollection;
import com.dornemex.eas.tm.td.structure.TaxReportSheetInfo;

import java.rmi.RemoteException;

public interface TaxReportSheetController extends DataBaseController
{
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * The second read adds a SelectorItemCollection to the key; the third locates the sheet by OQL
     * text instead of a key.
     */
    public TaxReportSheetInfo getTaxReportSheetInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public TaxReportSheetInfo getTaxReportSheetInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public TaxReportSheetInfo getTaxReportSheetInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * addnew either returns an IObjectPK for the new sheet or, in the second form, takes a key
     * from the caller and returns nothing.
     */
    public IObjectPK addnew(Context ctx, TaxReportSheetInfo model) throws BOSException, EASBizException, RemoteException;
    public void addnew(Context ctx, IObjectPK pk, TaxReportSheetInfo model) throws BOSException, EASBizException, RemoteException;
    public void update(Context ctx, IObjectPK pk, TaxReportSheetInfo model) throws BOSException, EASBizException, RemoteException;
    /**
     * updatePartial takes no key, only the model and a selector, unlike update just above it.
     */
    public void updatePartial(Context ctx, TaxReportSheetInfo model, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public void updateBigObject(Context ctx, IObjectPK pk, TaxReportSheetInfo model) throws BOSException, RemoteException;
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    /**
     * Key lookups cover all sheets, an OQL string, or a filter paired with a SorterItemCollection
     * for ordering.
     */
    public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sic) throws BOSException, EASBizException, RemoteException;
    public TaxReportSheetCollection getTaxReportSheetCollection(Context ctx) throws BOSException, RemoteException;
    public TaxReportSheetCollection getTaxReportSheetCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public TaxReportSheetCollection getTaxReportSheetCollection(Context ctx, String oql) throws BOSException, RemoteException;
    /**
     * Bulk deletes by filter or OQL return an IObjectPK array; the final overload deletes a
     * caller-supplied key array and returns nothing.
     */
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public void delete(Context ctx,IObjectPK[] pks)  throws BOSException, EASBizException, RemoteException;
        
}
