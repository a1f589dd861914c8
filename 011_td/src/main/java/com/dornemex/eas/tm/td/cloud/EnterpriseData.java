/*
 * Client-side business object for enterprise base data that forwards its one operation, an import
 * for an organization, to EnterpriseDataController. It passes its own context on the call. A
 * RemoteException from the controller is rethrown as EJBRemoteException, so it never escapes the
 * declared signature.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBillBase;
import com.dornemex.eas.tm.td.cloud.app.EnterpriseDataController;

import java.rmi.RemoteException;

/**
 * 企业基础资料
 */
public class EnterpriseData extends CoreBillBase implements IEnterpriseData
{
    public EnterpriseData()
    {
        super();
        // Both constructors register this object under IEnterpriseData. Any new constructor should
        // do the same.
        registerInterface(IEnterpriseData.class, this);
    }
    public EnterpriseData(Context ctx)
    {
        super(ctx);
        registerInterface(IEnterpriseData.class, this);
    }
    public BOSObjectType getType()
    {
        // This type key is the one EnterpriseDataFactory uses to create instances, so the two must
        // stay equal.
        return new BOSObjectType("5E0AAADF");
    }
    private EnterpriseDataController getController() throws BOSException
    {
        // Casts the base class's business controller. A controller of another type fails here with
        // a ClassCastException.
        return (EnterpriseDataController)getBizController();
    }
    /**
     *导入指定组织的企业数据
     */
    public boolean importData(String orgID) throws BOSException, EASBizException
    {
        try {
            // Returns the controller's boolean unchanged for the given organization ID.
            return getController().importData(getContext(), orgID);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    
}
