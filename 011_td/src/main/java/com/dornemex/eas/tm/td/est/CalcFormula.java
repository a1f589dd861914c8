/*
 * Acts as the local entry point for CalcFormula records. Every method fetches the
 * CalcFormulaController from getBizController and forwards its arguments, with getContext() added
 * in front. The only work done here is exception translation: a RemoteException from the
 * controller is rethrown as EJBRemoteException, while the declared exceptions pass through
 * unchanged. Besides the usual exists, read, add, update, delete and listing operations, it
 * forwards getDefaultCalcFormula and the ID-set operations cancel, cancelCancel and deleteBatch.
 */
package com.dornemex.eas.tm.td.est;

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
import com.dornemex.eas.framework.DataBase;
import com.dornemex.eas.tm.td.est.app.CalcFormulaController;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public class CalcFormula extends DataBase implements ICalcFormula
{
    /**
     * The no-argument form leaves the context to the base class; the Context form fixes the value
     * that getContext() later passes to every controller call.
     */
    public CalcFormula()
    {
        super();
        registerInterface(ICalcFormula.class, this);
    }
    public CalcFormula(Context ctx)
    {
        super(ctx);
        registerInterface(ICalcFormula.class, this);
    }
    /**
     * Returns a new BOSObjectType on each call, built from a fixed identifier string.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("6C3ED36E");
    }
    /**
     * Looked up on every call rather than cached; the cast fails with ClassCastException if the
     * base class supplies a different controller type.
     */
    private CalcFormulaController getController() throws BOSException
    {
        return (CalcFormulaController)getBizController();
    }
    /**
     * The three exists overloads differ only in how the record is picked: by a FilterInfo, an OQL
     * string or a primary key.
     */
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), filter);
        }
        catch (RemoteException err) {
            // RemoteException is not in the throws clause, so it is wrapped in EJBRemoteException
            // rather than passed on as is.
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
    /**
     * Reads one record by primary key. The SelectorItemCollection overload limits which properties
     * are loaded, and the OQL overload picks the record by query.
     */
    public CalcFormulaInfo getCalcFormulaInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getCalcFormulaInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public CalcFormulaInfo getCalcFormulaInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getCalcFormulaInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public CalcFormulaInfo getCalcFormulaInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getCalcFormulaInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Lets the controller assign the key and returns it; the next overload stores the model under
     * a key the caller supplies and returns nothing.
     */
    public IObjectPK addnew(CalcFormulaInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void addnew(IObjectPK pk, CalcFormulaInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * update writes the model under pk. updatePartial takes no key, so the model itself must
     * identify the record, and only the properties named in the selector are written.
     */
    public void update(IObjectPK pk, CalcFormulaInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void updatePartial(CalcFormulaInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Takes the same arguments as update but goes to a separate controller method, and its throws
     * clause names only BOSException.
     */
    public void updateBigObject(IObjectPK pk, CalcFormulaInfo model) throws BOSException
    {
        try {
            getController().updateBigObject(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Deletes one record by key. The FilterInfo and OQL forms further down return the controller's
     * IObjectPK array, while the array form returns nothing.
     */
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
     * The no-argument form asks for every key. The OQL and FilterInfo forms narrow the set, and
     * the latter also takes a SorterItemCollection for ordering.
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
    public IObjectPK[] getPKList(FilterInfo finfo, SorterItemCollection receiver) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), finfo, receiver);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Collection reads: all records, those matching an EntityViewInfo, or those matching an OQL
     * string. Like updateBigObject, they declare only BOSException.
     */
    public CalcFormulaCollection getCalcFormulaCollection() throws BOSException
    {
        try {
            return getController().getCalcFormulaCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public CalcFormulaCollection getCalcFormulaCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getCalcFormulaCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public CalcFormulaCollection getCalcFormulaCollection(String oql) throws BOSException
    {
        try {
            return getController().getCalcFormulaCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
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
     * Existence check by key, wrapped the same way as the other two exists forms.
     */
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
     * Passes the caller's map through unchanged; the controller decides which entries it uses.
     */
    public CalcFormulaInfo getDefaultCalcFormula(Map paramsMap) throws BOSException
    {
        try {
            return getController().getDefaultCalcFormula(getContext(), paramsMap);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * cancel, cancelCancel and deleteBatch each take a Set of IDs and return the controller's
     * ArrayList as is; an empty set is forwarded like any other.
     */
    public ArrayList cancel(Set IDSet) throws BOSException, EASBizException
    {
        try {
            return getController().cancel(getContext(), IDSet);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public ArrayList cancelCancel(Set IDSet) throws BOSException, EASBizException
    {
        try {
            return getController().cancelCancel(getContext(), IDSet);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public ArrayList deleteBatch(Set IDSet) throws BOSException, EASBizException
    {
        try {
            return getController().deleteBatch(getContext(), IDSet);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
