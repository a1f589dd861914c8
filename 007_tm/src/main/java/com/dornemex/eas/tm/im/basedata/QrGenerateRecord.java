/*
 * Gives read-only access to QrGenerateRecord data by passing every lookup to a
 * QrGenerateRecordController. Each public method gets the controller through getController, adds
 * the Context from the ObjectBase parent as the first argument, and returns the controller's
 * answer unchanged. A RemoteException from the controller is rethrown as EJBRemoteException, so
 * callers never catch RemoteException themselves. The class keeps no fields of its own, and it
 * offers no call that creates, changes or deletes a record.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.util.BOSObjectType;
import java.util.*;
import com.dornemex.eas.framework.ObjectBase;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import java.rmi.RemoteException;
import com.dornemex.eas.tm.im.basedata.app.QrGenerateRecordController;

/**
 * Both constructors call registerInterface with IQrGenerateRecord and this only after super has
 * run, so the parent is always fully built before the registration.
 */
public class QrGenerateRecord extends ObjectBase implements IQrGenerateRecord
{
    public QrGenerateRecord()
    {
        super();
        registerInterface(IQrGenerateRecord.class, this);
    }
    /**
     * Passes ctx to the parent instead of keeping it here, and every method below reads it back
     * through getContext() on each call.
     */
    public QrGenerateRecord(Context ctx)
    {
        super(ctx);
        registerInterface(IQrGenerateRecord.class, this);
    }
    /**
     * Builds a new BOSObjectType from a fixed code on every call, so no caller shares an instance
     * with another.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("299C2D2D");
    }
    /**
     * Casts whatever getBizController() returns; if that object is not a
     * QrGenerateRecordController, the cast throws ClassCastException, and no method here catches
     * it.
     */
    private QrGenerateRecordController getController() throws BOSException
    {
        return (QrGenerateRecordController)getBizController();
    }
    /**
     * Single-record lookup by primary key; pk goes to the controller as given, with no null check
     * here.
     */
    public QrGenerateRecordInfo getQrGenerateRecordInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getQrGenerateRecordInfo(getContext(), pk);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Same lookup as the pk-only form, but selector is also passed to the controller unchanged.
     */
    public QrGenerateRecordInfo getQrGenerateRecordInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getQrGenerateRecordInfo(getContext(), pk, selector);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Single-record lookup by an OQL string; this class forwards the text without reading or
     * checking it.
     */
    public QrGenerateRecordInfo getQrGenerateRecordInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getQrGenerateRecordInfo(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Collection lookups declare only BOSException, so unlike the single-record lookups they never
     * pass an EASBizException to the caller.
     */
    public QrGenerateRecordCollection getQrGenerateRecordCollection() throws BOSException
    {
        try {
            return getController().getQrGenerateRecordCollection(getContext());
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Forwards view unchanged to the controller, so any filter, selector or sort it holds is
     * applied there.
     */
    public QrGenerateRecordCollection getQrGenerateRecordCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getQrGenerateRecordCollection(getContext(), view);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Collection lookup by OQL text; an empty or malformed string is left for the controller to
     * reject.
     */
    public QrGenerateRecordCollection getQrGenerateRecordCollection(String oql) throws BOSException
    {
        try {
            return getController().getQrGenerateRecordCollection(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
