/*
 * Bean for ParamIm records; _getParamByOpera returns null for every operation, so any caller
 * iterating the result must check for null first.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.common.EASBizException;

import java.util.List;

import org.apache.log4j.Logger;

public class ParamImControllerBean extends AbstractParamImControllerBean
{
    private static Logger logger =
        Logger.getLogger("com.dornemex.eas.tm.im.app.ParamImControllerBean");
    protected List _getParamByOpera(Context ctx, String operation) throws BOSException, EASBizException
    {
    	return null;
    }
}
