// Stand-in for the platform's com.dornemex.eas.csinterface.webservice.app.handler.user.IERPUserHandler.
package com.dornemex.eas.csinterface.webservice.app.handler.user;

import java.util.List;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.csinterface.webservice.WSBillMappingInfo;
import com.dornemex.eas.csinterface.webservice.app.webservice.model.ReturnModel;

/**
 * A user handler of an integration interface: prepares the original data of a call and writes back its
 * results. By default the data passes through unchanged and no results are written.
 */
public abstract class IERPUserHandler
{
    public Object handleOriginal(Context ctx, Object data) throws Exception { return data; }
    public List<ReturnModel> handleResult(Context ctx, WSBillMappingInfo wsb, Object data, String pkField) throws BOSException
    {
        return new java.util.ArrayList<ReturnModel>();
    }
}
