/*
 * Client-side delegate for the invoice detail business object. Every public method fetches the
 * controller that the framework binds to this object, forwards the call with the current context
 * first, and returns the controller's answer unchanged. Nothing is cached or checked here, so
 * validation, storage and the outcome of the five invoice operations at the end all happen in
 * InvoiceDetailController. A RemoteException from the controller is always rewrapped as
 * EJBRemoteException, so callers only deal with the framework exceptions each method declares.
 * InvoiceDetailFactory creates instances under the same type code that getType returns.
 */
package com.dornemex.eas.tm.im.inv;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBillBase;
import com.dornemex.eas.tm.im.MakeInvoiceInfo;
import java.util.Map;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.IMFacadeFactory;
import com.dornemex.eas.tm.im.MakeInvoiceFactory;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.enums.EnumUtils;
import java.sql.SQLException;
import java.util.Date;
import org.apache.log4j.Logger;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.util.BOSObjectType;
import java.util.*;
import com.dornemex.eas.framework.CoreBillBase;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import java.rmi.RemoteException;
import com.dornemex.eas.tm.im.inv.app.InvoiceDetailController;

/**
 * Takes context handling and getBizController from CoreBillBase and declares no fields, so this
 * class keeps no state of its own between calls.
 */
public class InvoiceDetail extends CoreBillBase implements IInvoiceDetail
{
    public InvoiceDetail()
    {
        super();
        // Both constructors register the object under IInvoiceDetail, because either one may be
        // the one that builds the instance; a new constructor needs the same call.
        registerInterface(IInvoiceDetail.class, this);
    }
    public InvoiceDetail(Context ctx)
    {
        super(ctx);
        registerInterface(IInvoiceDetail.class, this);
    }
    public BOSObjectType getType()
    {
        // A new BOSObjectType is built on every call from this fixed code, which must stay
        // identical to the literal InvoiceDetailFactory passes to BOSObjectFactory, since both
        // identify this object.
        return new BOSObjectType("16D3C61A");
    }
    private InvoiceDetailController getController() throws BOSException
    {
        // The cast assumes the controller bound to this type is an InvoiceDetailController; any
        // other controller makes every public method fail with ClassCastException before the call
        // is sent.
        return (InvoiceDetailController)getBizController();
    }
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // The three exists overloads differ only in how the record is named: by primary key,
            // by a FilterInfo, or by an OQL string. Each argument is passed through unchanged,
            // including null.
            return getController().exists(getContext(), pk);
        } catch (RemoteException err) {
            // updateBigObject declares only BOSException yet throws this same wrapper, so
            // EJBRemoteException is either a BOSException or unchecked; either way no caller has
            // to catch RemoteException.
            throw new EJBRemoteException(err);
        }
    }
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), filter);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public boolean exists(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public InvoiceDetailInfo getInvoiceDetailInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // Loads one record by key. The next overload adds a selector that is forwarded as
            // given, and the OQL overload lets the query text pick the record.
            return getController().getInvoiceDetailInfo(getContext(), pk);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public InvoiceDetailInfo getInvoiceDetailInfo(IObjectPK pk, com.dornemex.bos.metadata.entity.SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getInvoiceDetailInfo(getContext(), pk, selector);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public InvoiceDetailInfo getInvoiceDetailInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getInvoiceDetailInfo(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK addnew(InvoiceDetailInfo model) throws BOSException, EASBizException
    {
        try {
            // The one-argument addnew returns whatever key the controller assigns, while the
            // two-argument form takes a key chosen by the caller and returns nothing.
            return getController().addnew(getContext(), model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void addnew(IObjectPK pk, InvoiceDetailInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void update(IObjectPK pk, InvoiceDetailInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void updatePartial(InvoiceDetailInfo model, com.dornemex.bos.metadata.entity.SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            // Unlike update, no key argument is passed here, so the controller receives only the
            // model and the selector.
            getController().updatePartial(getContext(), model, selector);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void updateBigObject(IObjectPK pk, InvoiceDetailInfo model) throws BOSException
    {
        try {
            // updateBigObject declares no EASBizException, so the controller's failures can reach
            // callers only as a BOSException or an unchecked exception.
            getController().updateBigObject(getContext(), pk, model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void delete(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), pk);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK[] getPKList() throws BOSException, EASBizException
    {
        try {
            // With no argument, getPKList asks the controller for every key; the OQL and
            // filter-plus-sorter overloads leave the narrowing and ordering to the controller.
            return getController().getPKList(getContext());
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK[] getPKList(FilterInfo filter, com.dornemex.bos.metadata.entity.SorterItemCollection sorter) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), filter, sorter);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public InvoiceDetailCollection getInvoiceDetailCollection() throws BOSException
    {
        try {
            // The collection getters declare only BOSException, so unlike the other reads they
            // never surface EASBizException to the caller.
            return getController().getInvoiceDetailCollection(getContext());
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public InvoiceDetailCollection getInvoiceDetailCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getInvoiceDetailCollection(getContext(), view);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public InvoiceDetailCollection getInvoiceDetailCollection(String oql) throws BOSException
    {
        try {
            return getController().getInvoiceDetailCollection(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK[] delete(com.dornemex.bos.metadata.entity.FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            // Deletion by filter or OQL passes back the controller's key array, while deletion by
            // a single key or by an array of keys returns nothing.
            return getController().delete(getContext(), filter);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().delete(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException
    {
        try {
            // An empty or null key array is forwarded as is; this class makes no check on it.
            getController().delete(getContext(), arrayPK);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void makeReverse(MakeInvoiceInfo makeInvoiceInfo) throws BOSException, EASBizException
    {
        try {
            // The five operations from here on take the context plus their own arguments and
            // return nothing, so a caller learns of success only by the absence of an exception.
            getController().makeReverse(getContext(), makeInvoiceInfo);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void invoiceSync(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            getController().invoiceSync(getContext(), pk);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void invoiceCompare(IObjectPK pk, Map params) throws BOSException, EASBizException
    {
        try {
            // params is passed on without being read or copied in this class, so any entry the
            // controller needs must already be set by the caller.
            getController().invoiceCompare(getContext(), pk, params);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void blankDelete(IObjectPK pk, Map params) throws BOSException, EASBizException
    {
        try {
            // blankDelete takes a params map like invoiceCompare, whereas cancelDelete below needs
            // only the key.
            getController().blankDelete(getContext(), pk, params);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void cancelDelete(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            getController().cancelDelete(getContext(), pk);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
