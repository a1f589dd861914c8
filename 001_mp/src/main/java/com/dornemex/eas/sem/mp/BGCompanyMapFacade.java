/*
 * Facade for mapping between budget units and company organisations. It lists virtual company
 * orgs, updates the map, looks up a number for a unit and company pair, and reads org-tree and
 * union data. It extends AbstractBizCtrl rather than DataBase and has no entity collection type.
 * Each call goes to BGCompanyMapFacadeController with this object's context, and RemoteException
 * is rewrapped as EJBRemoteException.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.framework.AbstractBizCtrl;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.sem.mp.app.BGCompanyMapFacadeController;
import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;

public class BGCompanyMapFacade extends AbstractBizCtrl implements IBGCompanyMapFacade
{
    public BGCompanyMapFacade()
    {
        super();
        // Both constructors register this instance under IBGCompanyMapFacade; a new constructor
        // must do so as well.
        registerInterface(IBGCompanyMapFacade.class, this);
    }
    public BGCompanyMapFacade(Context ctx)
    {
        super(ctx);
        registerInterface(IBGCompanyMapFacade.class, this);
    }
    public BOSObjectType getType()
    {
        // Must equal the type code string in BGCompanyMapFacadeFactory, which creates the facade
        // by this value.
        return new BOSObjectType("7E90162F");
    }
    private BGCompanyMapFacadeController getController() throws BOSException
    {
        // Casts the framework-supplied controller; a mismatch throws ClassCastException.
        return (BGCompanyMapFacadeController)getBizController();
    }
    public List getVirtureCompanyOrg() throws BOSException, EASBizException
    {
        try {
            return getController().getVirtureCompanyOrg(getContext());
        }
        catch (RemoteException err) {
            // RemoteException is checked and undeclared, so it is wrapped before leaving the
            // method.
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The raw List is passed through unchecked; its element types and the meaning of the boolean
     * result are defined by the controller.
     */
    public boolean updateCompanyMap(List paramList) throws BOSException, EASBizException
    {
        try {
            return getController().updateCompanyMap(getContext(), paramList);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Both identifiers go to the controller unchanged; what comes back for an unknown pair is
     * decided there.
     */
    public String getNumber(String bgUnit, String companyId) throws BOSException, EASBizException
    {
        try {
            return getController().getNumber(getContext(), bgUnit, companyId);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The user's primary key selects the tree data; the result is a generic IObjectCollection, so
     * callers must cast its elements.
     */
    public IObjectCollection getOrgTreeInfo(IObjectPK userId) throws BOSException, EASBizException
    {
        try {
            return getController().getOrgTreeInfo(getContext(), userId);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Takes a BOSUuid for the org tree, unlike getOrgTreeInfo, which takes an IObjectPK.
     */
    public List getUnionCollection(BOSUuid orgTreeId) throws BOSException, EASBizException
    {
        try {
            return getController().getUnionCollection(getContext(), orgTreeId);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Raw List in, raw Map out; key and value types are fixed only by the controller.
     */
    public Map getUnionInfo(List paramList) throws BOSException, EASBizException
    {
        try {
            return getController().getUnionInfo(getContext(), paramList);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
