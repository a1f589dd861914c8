/*
 * Client-side access object for EstCalculateRecordInfo records, built on DataBase and published as
 * IEstCalculateRecord. Each operation fetches the EstCalculateRecordController, passes
 * getContext() first and hands back the controller's result as is. A RemoteException is turned
 * into an EJBRemoteException, and every other exception passes through unchanged. Beyond the usual
 * read, write and delete forms, batchAddNew hands a whole EstCalculateRecordCollection to the
 * controller in one call.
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
import com.dornemex.eas.tm.td.est.app.EstCalculateRecordController;
import java.rmi.RemoteException;

public class EstCalculateRecord extends DataBase implements IEstCalculateRecord
{
    /**
     * The interface is registered only after super() returns, so registration never runs on a
     * half-built base object.
     */
    public EstCalculateRecord()
    {
        super();
        registerInterface(IEstCalculateRecord.class, this);
    }
    /**
     * The given Context is what getContext() supplies to every later controller call on this
     * instance.
     */
    public EstCalculateRecord(Context ctx)
    {
        super(ctx);
        registerInterface(IEstCalculateRecord.class, this);
    }
    /**
     * A fresh BOSObjectType is created from the constant code each time; callers get a new
     * instance per call.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("9E3F8034");
    }
    /**
     * The controller is fetched anew for each operation, and a controller of any other type makes
     * the cast throw ClassCastException.
     */
    private EstCalculateRecordController getController() throws BOSException
    {
        return (EstCalculateRecordController)getBizController();
    }
    /**
     * Existence is tested by primary key here, by FilterInfo and by OQL string in the two
     * overloads that follow; all three return the controller's boolean directly.
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), pk);
        }
        catch (RemoteException err) {
            // Wrapping keeps RemoteException off the public signatures; the caught exception is
            // passed into the EJBRemoteException constructor.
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
    /**
     * Read by key alone; the overload below also forwards a SelectorItemCollection, and the String
     * overload picks the record by OQL text.
     */
    public EstCalculateRecordInfo getEstCalculateRecordInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getEstCalculateRecordInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public EstCalculateRecordInfo getEstCalculateRecordInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getEstCalculateRecordInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public EstCalculateRecordInfo getEstCalculateRecordInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getEstCalculateRecordInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The controller produces the key and this method returns it; the overload below takes the key
     * from the caller instead and returns nothing.
     */
    public IObjectPK addnew(EstCalculateRecordInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void addnew(IObjectPK pk, EstCalculateRecordInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * update sends the key and the model together, while updatePartial sends the model plus a
     * SelectorItemCollection with no separate key.
     */
    public void update(IObjectPK pk, EstCalculateRecordInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void updatePartial(EstCalculateRecordInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Its throws clause lists BOSException only, unlike update and updatePartial, which also
     * declare EASBizException.
     */
    public void updateBigObject(IObjectPK pk, EstCalculateRecordInfo model) throws BOSException
    {
        try {
            getController().updateBigObject(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Removes the record with this key; the overloads below remove by FilterInfo, by OQL or by a
     * key array.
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
    /**
     * The filter and the sorter collection, named receiver here, are forwarded unchanged; ordering
     * is left to the controller.
     */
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
     * The three collection reads declare only BOSException; they differ in passing nothing beyond
     * the context, an EntityViewInfo, or an OQL string.
     */
    public EstCalculateRecordCollection getEstCalculateRecordCollection() throws BOSException
    {
        try {
            return getController().getEstCalculateRecordCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public EstCalculateRecordCollection getEstCalculateRecordCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getEstCalculateRecordCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public EstCalculateRecordCollection getEstCalculateRecordCollection(String oql) throws BOSException
    {
        try {
            return getController().getEstCalculateRecordCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The filter and OQL forms return the IObjectPK array the controller reports, while the array
     * form further down returns nothing.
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
     * The whole EstCalculateRecordCollection goes to the controller in a single remote call
     * instead of one addnew call per record; unlike addnew, no keys come back.
     */
    public void batchAddNew(EstCalculateRecordCollection estCalculateRecordCollection) throws BOSException, EASBizException
    {
        try {
            getController().batchAddNew(getContext(), estCalculateRecordCollection);
        }
        catch (RemoteException err) {
            // A RemoteException raised during the batch is wrapped like everywhere else; this
            // method cannot tell which records the controller stored before it failed.
            throw new EJBRemoteException(err);
        }
    }
}
