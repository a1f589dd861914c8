/*
 * Client-side business object for export solutions, built on the tree base class. Each call
 * fetches the controller from the framework, passes this object's own context first, and forwards
 * the arguments unchanged. A RemoteException from the controller is rethrown as
 * EJBRemoteException, while BOSException and EASBizException pass straight through. exportSqlData
 * hands a table list and a DEBaseInfo to the controller and returns the DEBaseInfo it sends back.
 */
package com.dornemex.eas.tools.datatask;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.TreeBase;
import com.dornemex.eas.tools.datatask.app.DEtoolSolutionController;

import java.rmi.RemoteException;
import java.util.List;

public class DEtoolSolution extends TreeBase implements IDEtoolSolution
{
    public DEtoolSolution()
    {
        super();
        // Registering after super() lets the framework resolve IDEtoolSolution to this instance;
        // both constructors do it.
        registerInterface(IDEtoolSolution.class, this);
    }
    /**
     * The Context given here is what getContext later supplies to every controller call.
     */
    public DEtoolSolution(Context ctx)
    {
        super(ctx);
        registerInterface(IDEtoolSolution.class, this);
    }
    public BOSObjectType getType()
    {
        // A new type object is built on each call. DEtoolSolutionFactory uses the same string, so
        // the two must change together.
        return new BOSObjectType("E120B586");
    }
    private DEtoolSolutionController getController() throws BOSException
    {
        // The cast assumes the framework hands back a DEtoolSolutionController for this type; any
        // other class fails with ClassCastException.
        return (DEtoolSolutionController)getBizController();
    }
    /**
     *获得实体DEtoolSolutionInfo
     * @param pk
     * @return
     * @throws BOSException
     * @throws EASBizException
     */
    public DEtoolSolutionInfo getDEtoolSolutionInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getDEtoolSolutionInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *获得实体DEtoolSolutionInfo
     * @param pk
     * @param selector
     * @return
     * @throws BOSException
     * @throws EASBizException
     */
    public DEtoolSolutionInfo getDEtoolSolutionInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            // Same lookup as the key-only form, with the selector passed along to the controller.
            return getController().getDEtoolSolutionInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *获得实体DEtoolSolutionInfo
     * @param oql
     * @return
     * @throws BOSException
     * @throws EASBizException
     */
    public DEtoolSolutionInfo getDEtoolSolutionInfo(String oql) throws BOSException, EASBizException
    {
        try {
            // The OQL text is forwarded without checks here.
            return getController().getDEtoolSolutionInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *获得集合DEtoolSolutionCollection
     * @return
     * @throws BOSException
     */
    public DEtoolSolutionCollection getDEtoolSolutionCollection() throws BOSException
    {
        try {
            // The no-argument form passes only the context to the controller.
            return getController().getDEtoolSolutionCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *获得集合DEtoolSolutionCollection
     * @param view
     * @return
     * @throws BOSException
     */
    public DEtoolSolutionCollection getDEtoolSolutionCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getDEtoolSolutionCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *获得集合DEtoolSolutionCollection
     * @param oql
     * @return
     * @throws BOSException
     */
    public DEtoolSolutionCollection getDEtoolSolutionCollection(String oql) throws BOSException
    {
        try {
            return getController().getDEtoolSolutionCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *导出方案数据
     * @param tableList
     * @param dataBaseInfo
     * @return
     * @throws BOSException
     */
    public DEBaseInfo exportSqlData(List tableList, DEBaseInfo dataBaseInfo) throws BOSException
    {
        try {
            // The table-name list and the DEBaseInfo go to the controller as given. Callers should
            // use the returned DEBaseInfo, which this proxy does not inspect.
            return getController().exportSqlData(getContext(), tableList, dataBaseInfo);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
