/*
 * Forwards every operation on the TaxTransLog record to its business controller. Each method gets
 * the controller through getController, passes the Context from getContext as the first argument,
 * and returns the controller's result unchanged. A RemoteException from that call is rethrown
 * wrapped in EJBRemoteException, so the checked remote error never reaches callers. Both
 * constructors register the object under ITaxTransLog, and getType supplies the object type that
 * TaxTransLogFactory uses to create it. The class holds no fields of its own; all behaviour beyond
 * forwarding belongs to the controller.
 */
package com.dornemex.eas.tm.im.common.comm;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBase;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.base.permission.PermissionFactory;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.basedata.org.CtrlUnitInfo;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.common.comm.log.AsyncExecuteParams;
import com.dornemex.eas.tm.im.common.comm.log.AsyncExecuteThread;
import com.dornemex.eas.tm.im.common.comm.service.ICallBackService;
import com.dornemex.eas.tm.im.common.comm.service.IPwyService;
import com.dornemex.eas.tm.im.common.comm.service.util.PwyServiceHelper;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.tm.im.util.LogUtils;
import com.dornemex.eas.tm.im.ws.ResultInfo;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.util.StringUtils;
import java.lang.reflect.Constructor;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.HashSet;
import org.apache.log4j.Logger;
import java.util.*;
import com.dornemex.eas.framework.CoreBase;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import java.rmi.RemoteException;
import com.dornemex.eas.tm.im.common.comm.app.TaxTransLogController;

/**
 * Record plumbing comes from CoreBase; ITaxTransLog is the interface that both constructors
 * register this object under.
 */
public class TaxTransLog extends CoreBase implements ITaxTransLog
{
    /**
     * Each constructor calls registerInterface right after super, so the object is registered
     * under ITaxTransLog whichever constructor built it.
     */
    public TaxTransLog()
    {
        super();
        registerInterface(ITaxTransLog.class, this);
    }
    /**
     * ctx goes to CoreBase, and every controller call below takes its Context from getContext.
     */
    public TaxTransLog(Context ctx)
    {
        super(ctx);
        registerInterface(ITaxTransLog.class, this);
    }
    /**
     * A new BOSObjectType is built on each call. The string must stay equal to the one in
     * TaxTransLogFactory, since the factory creates instances by that same type.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("34DD32C1");
    }
    /**
     * The cast assumes the controller bound to this type is a TaxTransLogController; any other
     * type makes every public method fail with ClassCastException before the controller is
     * reached.
     */
    private TaxTransLogController getController() throws BOSException
    {
        return (TaxTransLogController)getBizController();
    }
    /**
     * The three exists overloads differ only in how the record is chosen: by primary key, by
     * FilterInfo, or by an OQL string.
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), pk);
        } catch (RemoteException err) {
            // Only RemoteException is caught; BOSException and EASBizException from the controller
            // pass through untouched. The same catch-and-wrap is repeated in every method below.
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
    /**
     * Loads one record by key. The overload with a selector limits which fields are read, and the
     * OQL overload chooses the record by query text.
     */
    public TaxTransLogInfo getTaxTransLogInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getTaxTransLogInfo(getContext(), pk);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TaxTransLogInfo getTaxTransLogInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getTaxTransLogInfo(getContext(), pk, selector);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TaxTransLogInfo getTaxTransLogInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getTaxTransLogInfo(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Inserts model and returns the key the controller reports; the overload below takes the key
     * from the caller and returns nothing.
     */
    public IObjectPK addnew(TaxTransLogInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void addnew(IObjectPK pk, TaxTransLogInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Writes model to the record at pk. updatePartial takes no key, so its record is identified
     * through model, and only the fields named in selector are written.
     */
    public void update(IObjectPK pk, TaxTransLogInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void updatePartial(TaxTransLogInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Declares only BOSException, so callers need not handle EASBizException here, unlike update.
     */
    public void updateBigObject(IObjectPK pk, TaxTransLogInfo model) throws BOSException
    {
        try {
            getController().updateBigObject(getContext(), pk, model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The FilterInfo and OQL overloads of delete below return the keys the controller hands back;
     * this one and the array form return nothing.
     */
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
    /**
     * Only this getPKList overload takes a sorter, so it is the one to use when key order matters.
     */
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), filter, sorter);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Collection lookups declare only BOSException. The EntityViewInfo and OQL overloads narrow
     * the result; this one passes no condition at all.
     */
    public TaxTransLogCollection getTaxTransLogCollection() throws BOSException
    {
        try {
            return getController().getTaxTransLogCollection(getContext());
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TaxTransLogCollection getTaxTransLogCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getTaxTransLogCollection(getContext(), view);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TaxTransLogCollection getTaxTransLogCollection(String oql) throws BOSException
    {
        try {
            return getController().getTaxTransLogCollection(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException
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
            getController().delete(getContext(), arrayPK);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The parameter is typed IObjectValue, so nothing in this method restricts it to
     * TaxTransLogInfo.
     */
    public void addLog2Queue(IObjectValue obj) throws BOSException, EASBizException
    {
        try {
            getController().addLog2Queue(getContext(), obj);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Callers should use the returned Map, because whether it is the argument or a new map is
     * decided by the controller.
     */
    public Map buildLogParam(Map map) throws BOSException, EASBizException
    {
        try {
            return getController().buildLogParam(getContext(), map);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void checkFunctionPermission(ArrayList functionPermission, String extToken) throws BOSException, EASBizException
    {
        try {
            getController().checkFunctionPermission(getContext(), functionPermission, extToken);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The new TaxTransLogInfo comes from the controller rather than a constructor here, so any
     * default values are set there.
     */
    public TaxTransLogInfo createNewData() throws BOSException, EASBizException
    {
        try {
            return getController().createNewData(getContext());
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * acts and executable reach the controller unchanged, and the returned List is the
     * controller's own.
     */
    public List doActions(ArrayList acts, int executable) throws BOSException, EASBizException
    {
        try {
            return getController().doActions(getContext(), acts, executable);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void doAction(IObjectValue prop, IObjectValue current, int status) throws BOSException, EASBizException
    {
        try {
            getController().doAction(getContext(), prop, current, status);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
