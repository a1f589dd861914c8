/*
 * Turns an express-fill message into an ExpressInfo tagged FILLEXPNUM. The tracking number,
 * courier name and send date come from the expressinfo object, and each usable fpdata entry adds
 * an invoice pair.
 */
package com.dornemex.eas.tm.im.ws.msg.parser;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.json.JSONArray;
import com.dornemex.bos.json.JSONException;
import com.dornemex.bos.json.JSONObject;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.ws.msg.resq.ExpressInfo;
import com.dornemex.util.StringUtils;

import java.util.Date;

public class AddExpressInfoParser extends ExpressInfoParser{

    @Override
    public Object parse(Context ctx, String dataJSON) throws BOSException, EASBizException, JSONException {
        JSONObject json = new JSONObject(dataJSON);
        JSONObject expressinfo = json.getJSONObject("expressinfo");
        String expressBillNum = getStringValue(expressinfo,"trackno");       //快递单号
        String expressCompany = getStringValue(expressinfo,"expresscompany");    //快递公司名称
        // The expressdate string is converted by the inherited timeStamp2Date, passing null as its
        // second argument.
        Date mailDate =  timeStamp2Date(getStringValue(expressinfo,"expressdate"), null);       //发件时间
        ExpressInfo expressInfo = new ExpressInfo();
        expressInfo.setExpressBillNum(expressBillNum);
        expressInfo.setExpressCompany(expressCompany);
        expressInfo.setMailDate(mailDate);
        // The type comes from getType, so the result carries FILLEXPNUM.
        expressInfo.setType(getType());
        JSONArray fpdataList = json.getJSONArray("fpdata");
        JSONObject fdData = null;
        for (int i = 0;i<fpdataList.length() ; i++){
            fdData = fpdataList.getJSONObject(i);
            String invoiceNumber = getStringValue(fdData,"invoiceDM");
            String invoiceNo = getStringValue(fdData,"invoiceCode");
            // An entry lacking either the invoiceDM or the invoiceCode value is skipped, so
            // ExpressInfo only receives complete pairs. For example, fpdata with two entries, one
            // having an empty invoiceCode, adds one pair.
            if (StringUtils.isEmpty(invoiceNo) || StringUtils.isEmpty(invoiceNumber)){
                continue;
            }
            expressInfo.add(invoiceNumber,invoiceNo);
        }
        return expressInfo;
    }

    @Override
    public String getType(){
        // Type code stamped on each parsed result.
        return "FILLEXPNUM";
    }
}
