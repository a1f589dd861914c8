/*
 * Declares the remote-callable operations on tax report templates. It builds on the base template
 * interface, adding overloads typed to TaxReportTemplateInfo and TaxReportTemplateCollection, plus
 * isHasItemData, which tells whether a template currently has any data items. As in the base
 * interface, every method takes the caller's Context first and declares RemoteException, and
 * records are addressed by IObjectPK, FilterInfo or OQL string.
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
import com.dornemex.eas.tm.td.structure.TaxReportTemplateCollection;
import com.dornemex.eas.tm.td.structure.TaxReportTemplateInfo;

import java.rmi.RemoteException;

public interface TaxReportTemplateController extends TaxReportTemplateBaseController
{

    /**
     * The addnew, update, updatePartial and updateBigObject overloads take a TaxReportTemplateInfo
     * where the inherited ones take TaxReportTemplateBaseInfo, so both sets exist side by side.
     */
    public IObjectPK addnew(Context ctx, TaxReportTemplateInfo model) throws BOSException,EASBizException,RemoteException; 
    public void addnew(Context ctx, IObjectPK pk, TaxReportTemplateInfo model) throws BOSException,EASBizException,RemoteException; 
    public void update(Context ctx, IObjectPK pk, TaxReportTemplateInfo model) throws BOSException,EASBizException,RemoteException; 
    public void updatePartial(Context ctx, TaxReportTemplateInfo model,SelectorItemCollection selector) throws BOSException,EASBizException,RemoteException; 
    public void updateBigObject(Context ctx, IObjectPK pk, TaxReportTemplateInfo model) throws BOSException,RemoteException; 
    /**
     * The delete, exists and getPKList declarations have the same parameter types as in the base
     * interface, so they re-declare the inherited methods rather than add overloads.
     */
    public void delete(Context ctx, IObjectPK pk) throws BOSException,EASBizException,RemoteException; 
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException,EASBizException,RemoteException; 
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException,EASBizException,RemoteException; 
    public boolean exists(Context ctx, String oql) throws BOSException,EASBizException,RemoteException; 
    public TaxReportTemplateInfo getTaxReportTemplateInfo(Context ctx, IObjectPK pk) throws BOSException,EASBizException,RemoteException; 
    public TaxReportTemplateInfo getTaxReportTemplateInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException,EASBizException,RemoteException; 
    public TaxReportTemplateInfo getTaxReportTemplateInfo(Context ctx, String oql) throws BOSException,EASBizException,RemoteException; 
    public IObjectPK[] getPKList(Context ctx) throws BOSException,EASBizException,RemoteException; 
    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException,EASBizException,RemoteException; 
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection selector) throws BOSException,EASBizException,RemoteException; 
    /**
     * Unlike the single-record getters, the collection queries declare no EASBizException.
     */
    public TaxReportTemplateCollection getTaxReportTemplateCollection(Context ctx) throws BOSException,RemoteException; 
    public TaxReportTemplateCollection getTaxReportTemplateCollection(Context ctx, EntityViewInfo view) throws BOSException,RemoteException; 
    public TaxReportTemplateCollection getTaxReportTemplateCollection(Context ctx, String oql) throws BOSException,RemoteException; 
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException,EASBizException,RemoteException; 
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException,EASBizException,RemoteException; 
    /**
     * Deletes every record whose key is in the array and returns nothing, unlike the filter and
     * OQL forms above, which return key arrays.
     */
    public void delete(Context ctx, IObjectPK[] arrayPK) throws BOSException,EASBizException,RemoteException;
    /**
	 * 判断模版当前有没有数据项
	 * @param ctx
	 * @param param
	 * @return
	 * @throws BOSException
	 */
	public boolean isHasItemData(Context ctx, String param) throws BOSException, EASBizException, RemoteException;

}
