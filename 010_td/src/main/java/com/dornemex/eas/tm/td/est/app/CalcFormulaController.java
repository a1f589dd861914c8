/*
 * Declares the operations a controller must provide for CalcFormulaInfo records: existence checks,
 * single-record reads, inserts, full and partial updates, deletes, key and collection queries, a
 * default-record builder and batch operations over id sets. Records can be chosen by primary key,
 * FilterInfo, OQL string or EntityViewInfo, depending on the overload. Every method takes a
 * Context first and declares BOSException and RemoteException; all but updateBigObject,
 * getDefaultCalcFormula and the three collection queries also declare EASBizException.
 */
package com.dornemex.eas.tm.td.est.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.DataBaseController;
import com.dornemex.eas.tm.td.est.CalcFormulaCollection;
import com.dornemex.eas.tm.td.est.CalcFormulaInfo;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public interface CalcFormulaController extends DataBaseController
{
    /**
     * The three exists overloads take a FilterInfo, an OQL string or a primary key, so a caller
     * picks one by the form of criteria it holds.
     */
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public CalcFormulaInfo getCalcFormulaInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public CalcFormulaInfo getCalcFormulaInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public CalcFormulaInfo getCalcFormulaInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * The first addnew returns an IObjectPK, while the second takes a key from the caller and
     * returns void.
     */
    public IObjectPK addnew(Context ctx, CalcFormulaInfo model) throws BOSException, EASBizException, RemoteException;
    public void addnew(Context ctx, IObjectPK pk, CalcFormulaInfo model) throws BOSException, EASBizException, RemoteException;
    public void update(Context ctx, IObjectPK pk, CalcFormulaInfo model) throws BOSException, EASBizException, RemoteException;
    /**
     * Unlike update, updatePartial has no key argument and pairs the model with a
     * SelectorItemCollection instead.
     */
    public void updatePartial(Context ctx, CalcFormulaInfo model,SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    /**
     * Declares no EASBizException, so unlike update its callers need not handle the business
     * exception.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, CalcFormulaInfo model) throws BOSException, RemoteException;
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    /**
     * The getPKList overloads return key arrays for no criteria, for an OQL string, or for a
     * filter together with a sorter.
     */
    public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sortedlist) throws BOSException, EASBizException, RemoteException;
    public CalcFormulaCollection getCalcFormulaCollection(Context ctx) throws BOSException, RemoteException;
    public CalcFormulaCollection getCalcFormulaCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public CalcFormulaCollection getCalcFormulaCollection(Context ctx, String oql) throws BOSException, RemoteException;
    /**
     * These two delete overloads return an IObjectPK array, while the single-key and key-array
     * versions return void.
     */
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public void delete(Context ctx,IObjectPK[] pkArr) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx,IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    /**
     * Takes a raw Map of initial data and returns a CalcFormulaInfo; it declares no
     * EASBizException.
     */
    public CalcFormulaInfo getDefaultCalcFormula(Context ctx,Map initialData) throws BOSException, RemoteException;
    /**
     * The three batch operations each take a raw Set of ids and return a raw ArrayList, so element
     * types are not checked at compile time.
     */
    public ArrayList cancel(Context ctx,Set ids) throws BOSException, EASBizException, RemoteException;
    public ArrayList cancelCancel(Context ctx,Set ids) throws BOSException, EASBizException, RemoteException;
    public ArrayList deleteBatch(Context ctx,Set ids) throws BOSException, EASBizException, RemoteException;
}
