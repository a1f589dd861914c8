/*
 * Report-side business control on CommRptBase for item analysis queries. findDataByParent and
 * queryTotal each forward the parameter map and the current Context to the
 * ItemAnalysisFacadeController from getBizController, then return its map. The constructors
 * register the object under IItemAnalysisFacade.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.report.CommRptBase;
import com.dornemex.eas.tm.td.cloud.datamodel.app.ItemAnalysisFacadeController;

import java.rmi.RemoteException;
import java.util.Map;

public class ItemAnalysisFacade extends CommRptBase implements IItemAnalysisFacade
{
    public ItemAnalysisFacade()
    {
        super();
        registerInterface(IItemAnalysisFacade.class, this);
    }
    public ItemAnalysisFacade(Context ctx)
    {
        super(ctx);
        registerInterface(IItemAnalysisFacade.class, this);
    }
    public BOSObjectType getType()
    {
        // ItemAnalysisFacadeFactory builds objects from this same code, so the two must match.
        return new BOSObjectType("21F2CF0C");
    }
    private ItemAnalysisFacadeController getController() throws BOSException
    {
        return (ItemAnalysisFacadeController)getBizController();
    }
    /**
     *获取指标多维查询数据
     *@param para 查询参数
     */
    public Map findDataByParent(Map para) throws BOSException, EASBizException
    {
        try {
            return getController().findDataByParent(getContext(), para);
        }
        catch(RemoteException err) {
            // RemoteException is rewrapped in EJBRemoteException rather than propagated as is.
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Forwards in the same way as findDataByParent; it returns a Map, whereas the other facade's
     * queryTotal returns an ArrayList.
     */
    public Map queryTotal(Map para) throws BOSException, EASBizException
    {
        try {
            return getController().queryTotal(getContext(), para);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

}
