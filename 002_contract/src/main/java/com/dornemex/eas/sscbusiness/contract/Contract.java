/*
 * Client-side proxy for contract records on top of ObjectBase. Each public method asks the base
 * class for the business controller, casts it, calls the matching operation with getContext()
 * prepended, and returns the result as received. RemoteException, which no signature here
 * declares, is rethrown as EJBRemoteException, while BOSException and EASBizException propagate
 * untouched. Callers construct it with or without a Context, and the instance registers itself
 * under IContract.
 */
package com.dornemex.eas.sscbusiness.contract;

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
import com.dornemex.eas.framework.ObjectBase;
import com.dornemex.eas.sscbusiness.contract.app.ContractController;
import java.rmi.RemoteException;

public class Contract extends ObjectBase implements IContract
{
    public Contract()
    {
        super();
        // Java requires super() to run first, so registration always follows base construction.
        registerInterface(IContract.class, this);
    }
    public Contract(Context ctx)
    {
        super(ctx);
        registerInterface(IContract.class, this);
    }
    /**
     * Each call yields a new BOSObjectType built from the same constant.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("3085E22B");
    }
    /**
     * Nothing is cached: every operation repeats the lookup and cast, so a wrong controller type
     * fails on its first use with ClassCastException.
     */
    private ContractController getController() throws BOSException
    {
        return (ContractController)getBizController();
    }
    /**
     * The boolean result passes through unchanged. A RemoteException becomes EJBRemoteException,
     * and the declared exceptions pass through.
     */
    public boolean exists(IObjectPK objectpk) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), objectpk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The FilterInfo is forwarded as is, and the method adds no conditions of its own.
     */
    public boolean exists(FilterInfo filterinfo) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), filterinfo);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public boolean exists(String id) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), id);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The three lookup overloads differ only in how the record is identified: by PK, by PK with a
     * selector, or by a string.
     */
    public ContractInfo getContractInfo(IObjectPK objectpk) throws BOSException, EASBizException
    {
        try {
            return getController().getContractInfo(getContext(), objectpk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public ContractInfo getContractInfo(IObjectPK objectpk, SelectorItemCollection selectoritemcollection) throws BOSException, EASBizException
    {
        try {
            return getController().getContractInfo(getContext(), objectpk, selectoritemcollection);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The string goes to the controller without parsing, and what it must contain is decided
     * there.
     */
    public ContractInfo getContractInfo(String id) throws BOSException, EASBizException
    {
        try {
            return getController().getContractInfo(getContext(), id);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Returns the PK the controller produces for the added contract.
     */
    public IObjectPK addnew(ContractInfo contractinfo) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), contractinfo);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The two-argument add fixes the PK up front and returns nothing.
     */
    public void addnew(IObjectPK objectpk, ContractInfo contractinfo) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), objectpk, contractinfo);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * PK and info are forwarded together, and the info's own id is not compared with the PK here.
     */
    public void update(IObjectPK objectpk, ContractInfo contractinfo) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), objectpk, contractinfo);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * There is no PK argument here; the info and selector are the only inputs forwarded.
     */
    public void updatePartial(ContractInfo contractinfo, SelectorItemCollection selectoritemcollection) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), contractinfo, selectoritemcollection);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Narrower throws clause than update: only BOSException is declared.
     */
    public void updateBigObject(IObjectPK objectpk, ContractInfo contractinfo) throws BOSException
    {
        try {
            getController().updateBigObject(getContext(), objectpk, contractinfo);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Returns nothing, so only an exception signals a failed call.
     */
    public void delete(IObjectPK objectpk) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), objectpk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * All three getPKList overloads return the controller's array unchanged.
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
    /**
     * Query text is sent unescaped.
     */
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK[] getPKList(FilterInfo filterinfo, SorterItemCollection sortercollection) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), filterinfo, sortercollection);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Collection reads declare only BOSException.
     */
    public ContractCollection getContractCollection() throws BOSException
    {
        try {
            return getController().getContractCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The view object is forwarded unchanged.
     */
    public ContractCollection getContractCollection(EntityViewInfo entityviewinfo) throws BOSException
    {
        try {
            return getController().getContractCollection(getContext(), entityviewinfo);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public ContractCollection getContractCollection(String oql) throws BOSException
    {
        try {
            return getController().getContractCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Bulk delete by filter returns the IObjectPK array the controller gives back.
     */
    public IObjectPK[] delete(FilterInfo filterinfo) throws BOSException, EASBizException
    {
        try {
            return getController().delete(getContext(), filterinfo);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Same as the filter delete, but the records are selected by a query string.
     */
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
     * Deletes by an explicit PK array, forwarded without copy or validation, and returns nothing.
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
}
