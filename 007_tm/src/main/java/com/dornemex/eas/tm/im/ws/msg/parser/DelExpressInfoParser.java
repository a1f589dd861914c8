/*
 * Turns a delete-express message into an ExpressInfo tagged DELEXP that holds only the tracking
 * number from express_num. It returns null when that value is empty.
 */
package com.dornemex.eas.tm.im.ws.msg.parser;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.json.JSONException;
import com.dornemex.bos.json.JSONObject;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.ws.msg.resq.ExpressInfo;
import com.dornemex.util.StringUtils;

public class DelExpressInfoParser extends ExpressInfoParser{

    @Override
    public Object parse(Context ctx, String dataJSON) throws BOSException, EASBizException, JSONException {
        JSONObject json = new JSONObject(dataJSON);
        getStringValue(json,"ddh");
        String expressBillNum = getStringValue(json,"express_num");       //快递单号
        // Callers get null rather than an ExpressInfo here, so they must check for it.
        if (StringUtils.isEmpty(expressBillNum)){
            return null;
        }
        ExpressInfo expressInfo = new ExpressInfo();
        expressInfo.setExpressBillNum(expressBillNum);
        // Unlike the add parser, no mail date, courier or invoice pairs are set here.
        expressInfo.setType(getType());
        return expressInfo;
    }

    @Override
    public String getType(){
        return "DELEXP";
    }
}
