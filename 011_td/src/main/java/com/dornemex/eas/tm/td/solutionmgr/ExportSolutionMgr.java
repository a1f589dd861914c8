/*
 * Gives callers access to export solution records, the objects that AbstractExportSolutionMgrInfo
 * describes. Each method looks up the controller, calls the matching operation with the current
 * context first and returns its result. RemoteException is wrapped in EJBRemoteException and
 * rethrown. BOSException and EASBizException pass through uncaught. Unlike the condition and
 * sub-table classes, this one extends CoreBase and names its read methods getExportSolutionMgrInfo
 * and getExportSolutionMgrCollection instead of getValue and getCollection.
 */
package com.dornemex.eas.tm.td.solutionmgr;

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
import com.dornemex.eas.tm.td.solutionmgr.app.ExportSolutionMgrController;
import java.rmi.RemoteException;

public class ExportSolutionMgr extends CoreBase implements IExportSolutionMgr
{
    /**
     * Both constructors register this object under IExportSolutionMgr. The Context overload passes
     * ctx to CoreBase.
     */
    public ExportSolutionMgr()
    {
        super();
        registerInterface(IExportSolutionMgr.class, this);
    }
    public ExportSolutionMgr(Context ctx)
    {
        super(ctx);
        registerInterface(IExportSolutionMgr.class, this);
    }
    public BOSObjectType getType()
    {
        // This id matches AbstractExportSolutionMgrInfo.getBOSType, so the business object and its
        // value object share one type.
        return new BOSObjectType("DDCDC0F5");
    }
    private ExportSolutionMgrController getController() throws BOSException
    {
        // If getBizController returns a different type, the cast throws ClassCastException, which
        // no caller here catches.
        return (ExportSolutionMgrController)getBizController();
    }
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // Only RemoteException is caught, so an EASBizException raised by the controller
            // reaches the caller unchanged.
            return getController().exists(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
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
    public ExportSolutionMgrInfo getExportSolutionMgrInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // The record can be chosen by key, by key with a selector, or by OQL; each result
            // comes straight from the controller.
            return getController().getExportSolutionMgrInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public ExportSolutionMgrInfo getExportSolutionMgrInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getExportSolutionMgrInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public ExportSolutionMgrInfo getExportSolutionMgrInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getExportSolutionMgrInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK addnew(ExportSolutionMgrInfo model) throws BOSException, EASBizException
    {
        try {
            // This form returns the key that comes back from the controller; the overload below
            // supplies the key and returns nothing.
            return getController().addnew(getContext(), model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void addnew(IObjectPK pk, ExportSolutionMgrInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void update(IObjectPK pk, ExportSolutionMgrInfo model) throws BOSException, EASBizException
    {
        try {
            // update sends the key and the model. updatePartial sends the model and a selector
            // instead of a key.
            getController().update(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void updatePartial(ExportSolutionMgrInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void updateBigObject(IObjectPK pk, ExportSolutionMgrInfo model) throws BOSException
    {
        try {
            // Unlike update, updateBigObject declares only BOSException, so callers need not
            // handle EASBizException here.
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
    public IObjectPK[] getPKList() throws BOSException, EASBizException
    {
        try {
            // The getPKList overloads return keys for all records, for an OQL string, or for a
            // filter with a sorter.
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
    public ExportSolutionMgrCollection getExportSolutionMgrCollection() throws BOSException
    {
        try {
            // The three collection readers also declare only BOSException. Their results are the
            // controller's collections for no filter, an EntityViewInfo, or OQL.
            return getController().getExportSolutionMgrCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public ExportSolutionMgrCollection getExportSolutionMgrCollection(EntityViewInfo evi) throws BOSException
    {
        try {
            return getController().getExportSolutionMgrCollection(getContext(), evi);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public ExportSolutionMgrCollection getExportSolutionMgrCollection(String oql) throws BOSException
    {
        try {
            return getController().getExportSolutionMgrCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            // Deleting by filter or by OQL returns the keys reported by the controller; deleting
            // by a key array returns nothing.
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
    public void delete(IObjectPK[] pks) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), pks);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
