/*
 * Base for scheduled invoice-collection jobs. process validates the parameter map, splits the
 * comma-separated scheme ids, and merges the map that call returns for each scheme into one
 * result. On missing input it sends a BMC message through IMUtils and returns a map with state,
 * success and failure all 0 plus a localized error. call is protected and returns null here, so a
 * subclass supplies the per-scheme work, and it may also replace the resource bundle name.
 */
package com.dornemex.eas.tm.im.basedata.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public class InvoiceAutoBaseService {

    private static Logger logger = Logger.getLogger(InvoiceAutoBaseService.class);
    /**
     * 
     * 功能：收取发票定时任务接口
     * 输入：Map paramMap key有{companyID selectedbotpids}
     * 返回值：Map 包含处理结果信息
     */
    public Map process(Context ctx, Map paramMap) throws BOSException, EASBizException{
        logger.error("enter method InvoiceAutoBaseService process.");
        Map ret = new HashMap();
        //传输单据信息异常
        if(paramMap==null||paramMap.isEmpty()) {
            logger.error("IncomeInvoiceAutoController paramMap is null.");
            sendBMCMsg(ctx,EASResource.getString(getInvoiceSchemeResource(), "CHECK_AUTO_NULL"), 0);
            return handleRetMap(ret, 0, 0, 0, EASResource.getString(getInvoiceSchemeResource(), "CHECK_AUTO_NULL"));
        }
        String companyId = (String)paramMap.get("companyID");//获得公司Id
        String selectedbotpids = (String)paramMap.get("selectedbotpids");//获得选择的收取发票方案ID
        //收票方案为空，非法参数异常
        if(StringUtils.isEmpty(selectedbotpids)){
            sendBMCMsg(ctx,EASResource.getString(getInvoiceSchemeResource(), "CHECK_AUTO_NULL"), 0);
            return handleRetMap(ret, 0, 0, 0, EASResource.getString(getInvoiceSchemeResource(), "CHECK_AUTO_NULL"));
        }
        //传入参数异常
        if(StringUtils.isEmpty(companyId)){
            sendBMCMsg(ctx,EASResource.getString("com.dornemex.eas.tm.im.basedata.AutoMakeInvoiceSchemeResource","COMPANY_ISNULL"),0);
            return handleRetMap(ret, 0, 0, 0, EASResource.getString("com.dornemex.eas.tm.im.basedata.AutoMakeInvoiceSchemeResource","COMPANY_ISNULL"));
        }
        //循环处理发票方案
        String selectedbotpid[] = selectedbotpids.split(",");
        // All results go into one map through putAll, so a key returned for a later scheme
        // overwrites the same key from an earlier one.
        for(String schemeID : selectedbotpid) {
            Map resultMap = call(ctx,schemeID, companyId);
            ret.putAll(resultMap);
        }
        return ret;
    }
    
    /**
     * Writes the four result keys into the given map and returns that same map.
     */
    private Map handleRetMap(Map ret, int state, int success, int failure, String error) {
        ret.put("state", state);
        ret.put("success", success);
        ret.put("failure", failure);
        ret.put("error", error);
        return ret;
    }
    
    /**
     * 描述：给bmc发送消息通知
     */
    private void sendBMCMsg(Context newCtx,String msg,int sucessMkBill) throws EASBizException, BOSException {
        String result =EASResource.getString("com.dornemex.eas.tm.im.basedata.AutoMakeInvoiceSchemeResource","ERROR");
        if(sucessMkBill>0&&msg.length()>0){
            result = EASResource.getString("com.dornemex.eas.tm.im.basedata.AutoMakeInvoiceSchemeResource","PARTIAL_SUCCESS");
        }else if(msg.length()==0){
            result = EASResource.getString("com.dornemex.eas.tm.im.basedata.AutoMakeInvoiceSchemeResource","SUCCESS");
        }
        String title  = EASResource.getString(getInvoiceSchemeResource(),"AUTO_INCOMEINVOICE_TITLE",new Object[]{(String)newCtx.get("billName"),result});
        IMUtils.sendBMCMsg(newCtx, msg, title, newCtx.getCaller().toString());
    }
    protected String getInvoiceSchemeResource(){
        return "com.dornemex.eas.tm.im.basedata.AutoMakeInvoiceSchemeResource";       
    }
    protected Map call(Context ctx,String schemeID, String companyId) throws EASBizException, BOSException{
        return null;
    }
}
