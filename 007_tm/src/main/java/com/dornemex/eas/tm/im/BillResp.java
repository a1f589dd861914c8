/*
 * Client-side business-control stub for IBillResp, pairing with BillReq. It registers under its
 * interface when built and reports a fixed type code, with no operations of its own.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.framework.IBizCtrl;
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
import com.dornemex.bos.framework.AbstractBizCtrl;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import java.rmi.RemoteException;
import com.dornemex.eas.tm.im.app.BillRespController;

public class BillResp extends AbstractBizCtrl implements IBillResp
{
    public BillResp()
    {
        super();
        // Registers this instance as the IBillResp implementation once super() has completed.
        registerInterface(IBillResp.class, this);
    }
    public BillResp(Context ctx)
    {
        super(ctx);
        registerInterface(IBillResp.class, this);
    }
    public BOSObjectType getType()
    {
        return new BOSObjectType("D25BE8DE");
    }
    /**
     * Casts the inherited controller to BillRespController; a controller of another type fails
     * with ClassCastException.
     */
    private BillRespController getController() throws BOSException
    {
        return (BillRespController)getBizController();
    }
}
