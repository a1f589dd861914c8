/*
 * Client-side facade for DataSourceToAccountInfo records and for their lookups by account. Every
 * method obtains the DataSourceToAccountController, calls its method of the same name with
 * getContext() put in front of the arguments, and hands back the result. RemoteException is caught
 * in every method and rethrown as EJBRemoteException, so it never reaches the caller directly.
 * Besides the usual exists, read, write and delete calls, getDataSourceByAccount and
 * addAccountDataSource work on a triple of plain strings: account, org and data type. No state is
 * kept here beyond CoreBase, so the calls need no particular order.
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
import com.dornemex.eas.tm.td.basedata.app.DataSourceToAccountController;
import java.rmi.RemoteException;
import java.util.Set;

public class DataSourceToAccount extends CoreBase implements IDataSourceToAccount
{
    public DataSourceToAccount()
    {
        super();
        // Both constructors register this object under IDataSourceToAccount; they differ only in
        // whether CoreBase receives a Context.
        registerInterface(IDataSourceToAccount.class, this);
    }
    public DataSourceToAccount(Context ctx)
    {
        super(ctx);
        registerInterface(IDataSourceToAccount.class, this);
    }
    public BOSObjectType getType()
    {
        // DataSourceToAccountFactory builds its instances from this same code string; if one is
        // changed without the other, they name different types.
        return new BOSObjectType("8201EC3B");
    }
    private DataSourceToAccountController getController() throws BOSException
    {
        // The cast fails with ClassCastException if CoreBase resolves a controller of another
        // type, and this happens before any remote call.
        return (DataSourceToAccountController)getBizController();
    }
    /**
     * Answers by primary key here, and by FilterInfo or by OQL text in the two overloads below.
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
    public DataSourceToAccountInfo getDataSourceToAccountInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getDataSourceToAccountInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The SelectorItemCollection goes to the controller untouched; this class adds no default when
     * it is null.
     */
    public DataSourceToAccountInfo getDataSourceToAccountInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getDataSourceToAccountInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public DataSourceToAccountInfo getDataSourceToAccountInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getDataSourceToAccountInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Returns the key the controller assigns, whereas the next overload takes the caller's key and
     * returns nothing.
     */
    public IObjectPK addnew(DataSourceToAccountInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void addnew(IObjectPK pk, DataSourceToAccountInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void update(IObjectPK pk, DataSourceToAccountInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Unlike update, no key is passed; the model and the selector travel to the controller as
     * given.
     */
    public void updatePartial(DataSourceToAccountInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Declares only BOSException, unlike the other writes; a remote failure still comes back as
     * EJBRemoteException.
     */
    public void updateBigObject(IObjectPK pk, DataSourceToAccountInfo model) throws BOSException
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
     * The bare form sends only the context; the OQL and filter-plus-sorter overloads pass those
     * criteria on to the controller.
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
     * The collection reads declare BOSException only, so none of them can raise a checked
     * EASBizException.
     */
    public DataSourceToAccountCollection getDataSourceToAccountCollection() throws BOSException
    {
        try {
            return getController().getDataSourceToAccountCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public DataSourceToAccountCollection getDataSourceToAccountCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getDataSourceToAccountCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public DataSourceToAccountCollection getDataSourceToAccountCollection(String oql) throws BOSException
    {
        try {
            return getController().getDataSourceToAccountCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The filter and OQL deletes return whatever key array the controller gives back; the array
     * overload below returns nothing.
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
     * The whole arrayPK goes in one controller call, not one call per key.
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
     * Returns the raw Set from the controller; the signature fixes no element type, so callers
     * must cast. accountId, orgId and dataType are forwarded as given, with no null or blank
     * checks here.
     */
    public Set getDataSourceByAccount(String accountId, String orgId, String dataType) throws BOSException, EASBizException
    {
        try {
            return getController().getDataSourceByAccount(getContext(), accountId, orgId, dataType);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Takes the same account, org and data type triple as getDataSourceByAccount, plus a
     * dataSourceId. Nothing is returned, so a caller that needs to see the result has to query
     * again.
     */
    public void addAccountDataSource(String accountId, String orgId, String dataType, String dataSourceId) throws BOSException, EASBizException
    {
        try {
            getController().addAccountDataSource(getContext(), accountId, orgId, dataType, dataSourceId);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
