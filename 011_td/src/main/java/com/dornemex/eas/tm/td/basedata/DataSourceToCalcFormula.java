/*
 * Client-side facade for DataSourceToCalcFormulaInfo records and for their lookups by calc
 * formula. Each method resolves the DataSourceToCalcFormulaController, forwards its arguments
 * behind getContext(), and returns what the controller returns. Every method turns a
 * RemoteException into EJBRemoteException, so no RemoteException escapes to callers. Apart from
 * the standard exists, read, write and delete set, getDataSourceByCalcFormula and
 * addCalcFormulaDataSource take a calc formula id, an org id and a data type as plain strings.
 * Nothing is stored here beyond CoreBase, so no call order is required.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBase;
import com.dornemex.eas.tm.td.basedata.app.DataSourceToCalcFormulaController;
import java.rmi.RemoteException;
import java.util.Set;

public class DataSourceToCalcFormula extends CoreBase implements IDataSourceToCalcFormula
{
    public DataSourceToCalcFormula()
    {
        super();
        // Both constructors register this instance under IDataSourceToCalcFormula; they differ
        // only in whether a Context reaches CoreBase.
        registerInterface(IDataSourceToCalcFormula.class, this);
    }
    public DataSourceToCalcFormula(Context ctx)
    {
        super(ctx);
        registerInterface(IDataSourceToCalcFormula.class, this);
    }
    public BOSObjectType getType()
    {
        // A new BOSObjectType is created from this fixed code on every call; the code is what ties
        // this class to its entity type.
        return new BOSObjectType("7F02C05F");
    }
    private DataSourceToCalcFormulaController getController() throws BOSException
    {
        // If CoreBase yields a controller that is not a DataSourceToCalcFormulaController, this
        // cast throws ClassCastException before any remote work is done.
        return (DataSourceToCalcFormulaController)getBizController();
    }
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Same check as above, but the controller applies the FilterInfo instead of a key; the OQL
     * overload below does the same with text.
     */
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), filter);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public boolean exists(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public DataSourceToCalcFormulaInfo getDataSourceToCalcFormulaInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getDataSourceToCalcFormulaInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The SelectorItemCollection is handed over as given, with no default added here when it is
     * null.
     */
    public DataSourceToCalcFormulaInfo getDataSourceToCalcFormulaInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getDataSourceToCalcFormulaInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public DataSourceToCalcFormulaInfo getDataSourceToCalcFormulaInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getDataSourceToCalcFormulaInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The controller chooses the key and returns it; with the overload below the caller supplies
     * the key and gets nothing back.
     */
    public IObjectPK addnew(DataSourceToCalcFormulaInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void addnew(IObjectPK pk, DataSourceToCalcFormulaInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void update(IObjectPK pk, DataSourceToCalcFormulaInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * There is no key parameter, unlike update; the model and the selector go to the controller
     * exactly as received.
     */
    public void updatePartial(DataSourceToCalcFormulaInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Declares BOSException only, unlike the other writes; a remote error still shows up as
     * EJBRemoteException.
     */
    public void updateBigObject(IObjectPK pk, DataSourceToCalcFormulaInfo model) throws BOSException
    {
        try {
            getController().updateBigObject(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void delete(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Only the context is sent here; the OQL and filter-plus-sorter overloads hand those criteria
     * to the controller.
     */
    public IObjectPK[] getPKList() throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), filter, sorter);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The collection readers declare only BOSException, so no checked EASBizException can come out
     * of them.
     */
    public DataSourceToCalcFormulaCollection getDataSourceToCalcFormulaCollection() throws BOSException
    {
        try {
            return getController().getDataSourceToCalcFormulaCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public DataSourceToCalcFormulaCollection getDataSourceToCalcFormulaCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getDataSourceToCalcFormulaCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public DataSourceToCalcFormulaCollection getDataSourceToCalcFormulaCollection(String oql) throws BOSException
    {
        try {
            return getController().getDataSourceToCalcFormulaCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Returns the key array the controller gives back for the FilterInfo; the OQL variant does the
     * same, and the key-array variant returns nothing.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            return getController().delete(getContext(), filter);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().delete(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * All keys go to the controller in a single call, not in one call per key.
     */
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), arrayPK);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Gives back the controller's raw Set with no fixed element type, so callers cast the elements
     * themselves. The three strings are forwarded without any null or blank checks.
     */
    public Set getDataSourceByCalcFormula(String calcFormulaId, String orgId, String dataType) throws BOSException, EASBizException
    {
        try {
            return getController().getDataSourceByCalcFormula(getContext(), calcFormulaId, orgId, dataType);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Uses the same calc formula, org and data type triple as getDataSourceByCalcFormula, plus one
     * dataSourceId. The method returns nothing, so the outcome can only be seen by querying
     * afterwards.
     */
    public void addCalcFormulaDataSource(String calcFormulaId, String orgId, String dataType, String dataSourceId) throws BOSException, EASBizException
    {
        try {
            getController().addCalcFormulaDataSource(getContext(), calcFormulaId, orgId, dataType, dataSourceId);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
