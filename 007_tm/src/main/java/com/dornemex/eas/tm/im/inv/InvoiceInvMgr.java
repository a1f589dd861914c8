/*
 * Client-side delegate for the InvoiceInvMgr bill. It holds no state: on every call it fetches the
 * InvoiceInvMgrController bound to its type, passes the current context first and returns the
 * controller's result as is. Besides the standard create, read, update, delete and key-listing
 * calls, createInvoiceAlarm returns a key from the controller, and updateInvMgr takes a
 * MakeInvoiceInfo and returns a Map. Remote failures are rewrapped in EJBRemoteException, so
 * callers deal only with the declared framework exceptions.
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
import com.dornemex.bos.framework.ejb.EJBFactory;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.base.codingrule.CodingRuleInfo;
import com.dornemex.eas.base.codingrule.CodingRuleManagerFactory;
import com.dornemex.eas.base.codingrule.ICodingRuleManager;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.IMFacadeFactory;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.NumberFormat;
import java.util.HashMap;
import org.apache.log4j.Logger;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.util.BOSObjectType;
import java.util.*;
import com.dornemex.eas.framework.CoreBillBase;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import java.rmi.RemoteException;
import com.dornemex.eas.tm.im.inv.app.InvoiceInvMgrController;

/**
 * Extends CoreBillBase, the same base as InvoiceDetail, and registers as IInvoiceInvMgr; no fields
 * are declared here.
 */
public class InvoiceInvMgr extends CoreBillBase implements IInvoiceInvMgr
{
    public InvoiceInvMgr()
    {
        super();
        // Registration is repeated in both constructors so the object is registered whichever way
        // it is created.
        registerInterface(IInvoiceInvMgr.class, this);
    }
    public InvoiceInvMgr(Context ctx)
    {
        super(ctx);
        registerInterface(IInvoiceInvMgr.class, this);
    }
    public BOSObjectType getType()
    {
        // A new BOSObjectType is built per call from this fixed code. It differs from the code
        // used by InvoiceDetail, and editing it changes which object type this delegate reports.
        return new BOSObjectType("1FDB7230");
    }
    private InvoiceInvMgrController getController() throws BOSException
    {
        // If the bound controller is not an InvoiceInvMgrController, this cast throws
        // ClassCastException, which no method here catches.
        return (InvoiceInvMgrController)getBizController();
    }
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // Each exists overload forwards its single locator (a key, a filter or OQL text) and
            // returns the controller's boolean untouched.
            return getController().exists(getContext(), pk);
        } catch (RemoteException err) {
            // Only RemoteException is translated; BOSException and EASBizException from the
            // controller pass through unchanged.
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
    public InvoiceInvMgrInfo getInvoiceInvMgrInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // A plain read, a selector-limited read and an OQL read are offered. None adds
            // defaults, so a null selector reaches the controller as given.
            return getController().getInvoiceInvMgrInfo(getContext(), pk);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public InvoiceInvMgrInfo getInvoiceInvMgrInfo(IObjectPK pk, com.dornemex.bos.metadata.entity.SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getInvoiceInvMgrInfo(getContext(), pk, selector);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public InvoiceInvMgrInfo getInvoiceInvMgrInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getInvoiceInvMgrInfo(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK addnew(InvoiceInvMgrInfo model) throws BOSException, EASBizException
    {
        try {
            // Returns the key the controller chose for the new record; the two-argument form below
            // is for a key fixed in advance.
            return getController().addnew(getContext(), model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void addnew(IObjectPK pk, InvoiceInvMgrInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void update(IObjectPK pk, InvoiceInvMgrInfo model) throws BOSException, EASBizException
    {
        try {
            // update replaces by key, whereas updatePartial sends only the model and a selector,
            // and updateBigObject leaves EASBizException out of its throws clause.
            getController().update(getContext(), pk, model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void updatePartial(InvoiceInvMgrInfo model, com.dornemex.bos.metadata.entity.SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void updateBigObject(IObjectPK pk, InvoiceInvMgrInfo model) throws BOSException
    {
        try {
            getController().updateBigObject(getContext(), pk, model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void delete(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // Single-key delete returns nothing; the filter and OQL overloads further down return
            // the controller's key array.
            getController().delete(getContext(), pk);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK[] getPKList() throws BOSException, EASBizException
    {
        try {
            // Key listing comes in three forms (all keys, by OQL, and by filter with a sorter),
            // each answered directly by the controller.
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
    public InvoiceInvMgrCollection getInvoiceInvMgrCollection() throws BOSException
    {
        try {
            // Collection reads throw only BOSException, so callers need no EASBizException handler
            // around them.
            return getController().getInvoiceInvMgrCollection(getContext());
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public InvoiceInvMgrCollection getInvoiceInvMgrCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getInvoiceInvMgrCollection(getContext(), view);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public InvoiceInvMgrCollection getInvoiceInvMgrCollection(String oql) throws BOSException
    {
        try {
            return getController().getInvoiceInvMgrCollection(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK[] delete(com.dornemex.bos.metadata.entity.FilterInfo filter) throws BOSException, EASBizException
    {
        try {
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
            // The key array is forwarded without any check, so an empty array gets whatever
            // handling the controller gives it.
            getController().delete(getContext(), arrayPK);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK createInvoiceAlarm(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // Hands the controller one bill key and returns the key it gets back; this class does
            // not compare the two.
            return getController().createInvoiceAlarm(getContext(), pk);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public Map updateInvMgr(MakeInvoiceInfo info) throws BOSException, EASBizException
    {
        try {
            // updateInvMgr is the only method here that takes a MakeInvoiceInfo, the same type
            // InvoiceDetail.makeReverse takes. It returns the controller's Map without reading it,
            // so the controller alone defines the map's keys.
            return getController().updateInvMgr(getContext(), info);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
