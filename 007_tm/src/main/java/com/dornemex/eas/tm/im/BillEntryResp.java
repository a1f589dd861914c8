/*
 * Client-side business-control stub for IBillEntryResp, the response counterpart of BillEntryReq.
 * It registers itself under its interface on construction and reports its own fixed type code,
 * with no operations declared here.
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
import com.dornemex.eas.tm.im.app.BillEntryRespController;

public class BillEntryResp extends AbstractBizCtrl implements IBillEntryResp
{
    public BillEntryResp()
    {
        super();
        // Registers this instance as the IBillEntryResp implementation once the base constructor
        // has run.
        registerInterface(IBillEntryResp.class, this);
    }
    public BillEntryResp(Context ctx)
    {
        super(ctx);
        registerInterface(IBillEntryResp.class, this);
    }
    public BOSObjectType getType()
    {
        return new BOSObjectType("2C39BB14");
    }
    /**
     * Casts whatever getBizController returns to BillEntryRespController; a mismatched controller
     * type fails here with ClassCastException.
     */
    private BillEntryRespController getController() throws BOSException
    {
        return (BillEntryRespController)getBizController();
    }
}
