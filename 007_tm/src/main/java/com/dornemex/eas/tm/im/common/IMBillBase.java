/*
 * Client-side implementation of IIMBillBase that forwards every bill operation to an
 * IMBillBaseController. Each public method follows one pattern. It fetches the controller, puts
 * the Context from getContext() in front of the caller's arguments and returns the controller's
 * result unchanged. It rewraps any RemoteException as an EJBRemoteException, so callers never have
 * to handle RemoteException. No fields are declared here, and the controller is looked up again on
 * every call, so the methods need no particular call order.
 */
package com.dornemex.eas.tm.im.common;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.metadata.bot.BOTRelationCollection;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.base.botp.BOTBillOperStateEnum;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBillBase;
import com.dornemex.eas.framework.CoreBillBaseCollection;
import com.dornemex.eas.tm.im.common.app.IMBillBaseController;

import java.rmi.RemoteException;
import java.util.Map;

public class IMBillBase extends CoreBillBase implements IIMBillBase
{
    /**
     * Both constructors register this object under IIMBillBase right after the superclass is set
     * up; the no-argument form passes no Context up, while the other hands ctx to CoreBillBase.
     */
    public IMBillBase()
    {
        super();
        registerInterface(IIMBillBase.class, this);
    }
    public IMBillBase(Context ctx)
    {
        super(ctx);
        registerInterface(IIMBillBase.class, this);
    }
    /**
     * Builds a fresh BOSObjectType from a fixed code on each call rather than caching one
     * instance.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("11513B32");
    }
    /**
     * Casts whatever getBizController returns; if it is not an IMBillBaseController, every public
     * method fails with ClassCastException before any remote call, and that exception is not
     * wrapped because only RemoteException is caught.
     */
    private IMBillBaseController getController() throws BOSException
    {
        return (IMBillBaseController)getBizController();
    }
    /**
     * The three exists overloads differ only in how the bill is identified: by primary key, by
     * FilterInfo, or by an oql string.
     */
    @Override
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    @Override
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), filter);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    @Override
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
     * Fetches one IMBillBaseInfo by key; the next overload also hands a SelectorItemCollection to
     * the controller, and the third identifies the bill by an oql string.
     */
    @Override
    public  IMBillBaseInfo getIMBillBaseInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getIMBillBaseInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    @Override
    public  IMBillBaseInfo getIMBillBaseInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getIMBillBaseInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    @Override
    public  IMBillBaseInfo getIMBillBaseInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getIMBillBaseInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * This addnew form returns the IObjectPK the controller hands back, while the next one takes a
     * caller-supplied pk and returns nothing.
     */
    @Override
    public IObjectPK addnew(IMBillBaseInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    @Override
    public void addnew(IObjectPK pk, IMBillBaseInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * update sends the whole model under the given pk, whereas updatePartial passes no separate
     * pk, only the model and a selector.
     */
    @Override
    public void update(IObjectPK pk, IMBillBaseInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    @Override
    public void updatePartial(IMBillBaseInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Unlike most neighbours, this declares only BOSException, so callers are not forced to handle
     * EASBizException here.
     */
    @Override
    public void updateBigObject(IObjectPK pk, IMBillBaseInfo model) throws BOSException
    {
        try {
            getController().updateBigObject(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Deletes one bill by key; the filter and oql overloads further down return the IObjectPK
     * array the controller gives back, while the array overload returns nothing.
     */
    @Override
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
     * getPKList comes in three forms: no criteria, an oql string, or a FilterInfo together with a
     * SorterItemCollection.
     */
    @Override
    public IObjectPK[] getPKList() throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    @Override
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    @Override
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
     * Collection lookups mirror getPKList but return IMBillBaseCollection, with no criteria, an
     * EntityViewInfo or an oql string; like updateBigObject they declare only BOSException.
     */
    @Override
    public IMBillBaseCollection getIMBillBaseCollection() throws BOSException
    {
        try {
            return getController().getIMBillBaseCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    @Override
    public IMBillBaseCollection getIMBillBaseCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getIMBillBaseCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    @Override
    public IMBillBaseCollection getIMBillBaseCollection(String oql) throws BOSException
    {
        try {
            return getController().getIMBillBaseCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    @Override
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            return getController().delete(getContext(), filter);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }        
    }
    @Override
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().delete(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }        
    }
    @Override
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
     * getInitData, createNewData, getNewNumber and getBizUnitOrgID pass their string ids, Map and
     * model arguments through untouched; no null checks happen on this side, so any null handling
     * is left to the controller.
     */
    @Override
    public Map getInitData(String companyid, String status, Map otherInformation) throws BOSException, EASBizException
    {
        try {
            return getController().getInitData(getContext(), companyid, status, otherInformation);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }        
    }
    @Override
    public IObjectValue createNewData(String mainOrgUnitId, Map otherInformation) throws BOSException, EASBizException
    {
        try {
            return getController().createNewData(getContext(), mainOrgUnitId, otherInformation);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }        
    }
    @Override
    public String getNewNumber(IObjectValue model, String strCompanyID, String customString) throws BOSException, EASBizException
    {
        try {
            return getController().getNewNumber(getContext(), model, strCompanyID, customString);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }        
    }
    @Override
    public String getBizUnitOrgID(IObjectValue model) throws BOSException, EASBizException
    {
        try {
            return getController().getBizUnitOrgID(getContext(), model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }        
    }
    /**
     * Source bill keys, their value objects, the BOT operation state and the relation infos all
     * reach the controller together in a single call.
     */
    @Override
    public void batchReverseSave(IObjectPK[] sourceBillPks, CoreBillBaseCollection sourceBillVos, BOTBillOperStateEnum bOTBillOperStateEnum, BOTRelationCollection bOTRelationInfos) throws BOSException, EASBizException
    {
        try {
            getController().batchReverseSave(getContext(), sourceBillPks, sourceBillVos, bOTBillOperStateEnum, bOTRelationInfos);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }        
    }
}
