/*
 * Declares the full set of operations on other report templates, and every one takes the caller's
 * Context first. The operations cover existence checks, single and bulk reads, add, update, delete
 * and state changes. Lookups are by primary key, FilterInfo or an OQL string. Every operation may
 * throw RemoteException, and most may also throw BOSException and EASBizException.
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
import com.dornemex.eas.tm.td.structure.TaxOtherReportTemplateCollection;
import com.dornemex.eas.tm.td.structure.TaxOtherReportTemplateInfo;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Set;

/**
 * Extends TaxReportTemplateBaseController, so callers get those operations as well as the
 * template-specific ones declared here.
 */
public interface TaxOtherReportTemplateController extends TaxReportTemplateBaseController
{
    /**
     * The three exists overloads differ only in how the record is selected: by primary key, by
     * filter, or by OQL text.
     */
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public TaxOtherReportTemplateInfo getTaxOtherReportTemplateInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    /**
     * The selector picks which properties of the returned TaxOtherReportTemplateInfo are loaded.
     */
    public TaxOtherReportTemplateInfo getTaxOtherReportTemplateInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public TaxOtherReportTemplateInfo getTaxOtherReportTemplateInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public IObjectPK addnew(Context ctx, TaxOtherReportTemplateInfo model) throws BOSException, EASBizException, RemoteException;
    public void addnew(Context ctx, IObjectPK pk, TaxOtherReportTemplateInfo model) throws BOSException, EASBizException, RemoteException;
    public void update(Context ctx, IObjectPK pk, TaxOtherReportTemplateInfo model) throws BOSException, EASBizException, RemoteException;
    public void updatePartial(Context ctx, TaxOtherReportTemplateInfo model, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    /**
     * Unlike the other write operations, updateBigObject declares no EASBizException.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, TaxOtherReportTemplateInfo model) throws BOSException, RemoteException;
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException, RemoteException;
    public TaxOtherReportTemplateCollection getTaxOtherReportTemplateCollection(Context ctx) throws BOSException, RemoteException;
    public TaxOtherReportTemplateCollection getTaxOtherReportTemplateCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public TaxOtherReportTemplateCollection getTaxOtherReportTemplateCollection(Context ctx, String oql) throws BOSException, RemoteException;
    /**
     * The filter and OQL delete variants return the keys of the deleted records as an array.
     */
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public void delete(Context ctx, IObjectPK[] pks) throws BOSException, EASBizException, RemoteException;
    /**
     * These three take a Set of ids and return an ArrayList; the bean's _cancel, _cancelCancel and
     * _batchDelete have the same shape and fill the list with one localized message per record
     * they skip.
     */
    public ArrayList cancel(Context ctx, Set ids) throws BOSException, EASBizException, RemoteException;
    public ArrayList cancelCancel(Context ctx, Set ids) throws BOSException, EASBizException, RemoteException;
    public ArrayList batchDelete(Context ctx, Set ids) throws BOSException, EASBizException, RemoteException;
}
