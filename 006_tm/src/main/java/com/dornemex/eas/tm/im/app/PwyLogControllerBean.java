/*
 * Server implementation of the pwy log calls, with private helpers that build maps holding a
 * "result" of "success" or "failure" and a "message".
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.eas.common.EASBizException;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public class PwyLogControllerBean extends AbstractPwyLogControllerBean {
    private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.im.app.PwyLogControllerBean");

    @Override
    protected Map _retry(Context ctx, IObjectValue model)
            throws BOSException, EASBizException {

        return null;
    }

    @Override
    protected Map _action(Context ctx, IObjectValue model)
            throws BOSException, EASBizException {
        return null;
    }

    /**
     * The result is success only when the map's errcode, as text, equals successCode. Example:
     * with successCode "0", errcode 0 gives "success" and 1 gives "failure". The description
     * always becomes the message.
     */
    private Map transferMap(Map map, String successCode) {
        Map retMap = new HashMap();
        if(successCode.equals(map.get("errcode").toString())) {
            retMap.put("result", "success");
        }else {
            retMap.put("result", "failure");
        }
        retMap.put("message", map.get("description").toString());
        return retMap;
    }

    private Map getErrorMap(String error) {
        Map retMap = new HashMap();
        retMap.put("result", "failure");
        retMap.put("message", error);
        return retMap;
    }

    @Override
    protected void _reWritePwyLog(Context ctx, Map map)
            throws BOSException, EASBizException {

    }
}
