/*
 * Checks whether the invoice receiving switch, parameter IMC002, is on for an organization, and
 * forwards two calls to a same-named class in the imc package through reflection. isOpenRIM(ctx)
 * finds the current finance company and passes its id to the org-level check. That check reads the
 * parameter through getParam and returns false instead of throwing when the lookup fails.
 * getAssignUipk4RIM and getConverter build the exact parameter types and arguments and hand them
 * to invokeStatic, which turns reflective and target exceptions into a TMException.
 */
package com.dornemex.eas.tm.common.invoicePool.utils.rim;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.json.JSONObject;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.base.param.util.ParamManager;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.tm.common.TMException;
import com.dornemex.eas.tm.common.invoicePool.utils.CreateInvoiceParams;
import com.dornemex.eas.tm.common.invoicePool.utils.DownloadInvoiceParams;
import com.dornemex.eas.tm.common.invoicePool.utils.DownloadInvoiceType;
import com.dornemex.eas.tm.common.invoicePool.utils.converter.AbstractConverter;
import com.dornemex.eas.util.app.ContextUtil;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;

import org.apache.log4j.Logger;

public class RIMUtil {
    
    private static final Logger logger = CoreUIObject.getLogger(RIMUtil.class);
    
    /**
     * Number of the organization parameter that holds the switch; it is used both as the requested
     * parameter number and as the key read back from the result map.
     */
    public static final String IMC002 = "IMC002";
    
    /**
     * 下载来源是否为星瀚RIMWEB
     * @param downloadParams
     * @return
     */
    public static boolean isRIMWeb(DownloadInvoiceParams downloadParams) {
        // True only for non-null parameters whose source type is RIMWEB; equals is called on the
        // constant, so a null source type gives false.
        return downloadParams != null && DownloadInvoiceType.RIMWEB.equals(downloadParams.getSrcType());
    }
    
    /**
     * 获取星瀚云收票配置
     * @param ctx
     * @param orgId
     * @return
     */
    public static boolean isOpenRIM(Context ctx, String orgId) {
        // Any exception while loading the parameter is logged and reported as false, so callers
        // treat an unreadable setting as switched off; a null org id gives false without a lookup.
        try {
            if (orgId == null) {
                return false;
            }
            HashMap ParamMap = getParam(ctx, new String[] {IMC002}, orgId);
            Object val = ParamMap.get(IMC002);
            // Parses the value's string form: only a case-insensitive "true" enables the feature,
            // and a missing key or any other text gives false.
            return val != null && Boolean.parseBoolean(val.toString());
        } catch (Exception e){
            logger.error("获取星瀚发票云收票配置失败", e);
            return false;
        }
    }
    
    private static HashMap getParam(Context ctx, String[] paramNumber, String orgID) throws EASBizException, BOSException {
        HashMap paramMap = ParamManager.getParamHashMap(ctx, paramNumber, orgID);
        // A null result from ParamManager becomes an empty map, so callers can call get without a
        // null check.
        return paramMap == null ? new HashMap() : paramMap;
    }
    
    /**
     * 获取当前财务组织的星瀚云收票配置
     * @param ctx
     * @return
     * @throws EASBizException
     * @throws BOSException
     */
    public static boolean isOpenRIM(Context ctx) throws EASBizException, BOSException {
        CompanyOrgUnitInfo currentFIUnit = null;
        // With no context the company comes from the client-side SysContext, otherwise from the
        // server context; without a current company the answer is false.
        if (ctx == null) {
            currentFIUnit = SysContext.getSysContext().getCurrentFIUnit();
        } else {
            currentFIUnit = ContextUtil.getCurrentFIUnit(ctx);
        }
        // The same ctx, possibly null, is passed on to the org-level check, which hands it to
        // ParamManager.
        return currentFIUnit != null && isOpenRIM(ctx, currentFIUnit.getId().toString());
    }

    /**
     * 调用星瀚的
     * com.dornemex.eas.tm.imc.util.rim.RIMUtil.getAssignUipk4RIM
     * 使用反射的方式进行调用
     * @param ctx
     * @param defUipk
     * @return
     * @throws TMException
     */
    public static String getAssignUipk4RIM(Context ctx, String defUipk) throws TMException {
        // The target class is named only as a string and loaded at run time, so this module has no
        // compile-time reference to it.
        String className = "com.dornemex.eas.tm.imc.util.rim.RIMUtil";
        String methodName = "getAssignUipk4RIM";
        // The types must match the target's declared parameters exactly, because getMethod looks
        // up public methods by exact signature.
        Class<?>[] argsClass = new Class[]{Context.class, String.class};
        Object[] args = new Object[]{ctx, defUipk};
        return (String)invokeStatic(className, methodName, argsClass, args);
    }
    
    /**
     * 调用星瀚的
     * com.dornemex.eas.tm.imc.util.rim.RIMUtil.getConverter
     * 使用反射的方式进行调用
     * @param ctx                       ctx
     * @param params                    CreateInvoiceParams
     * @param jsonObject           JSONObject
     * @param invoiceType          发票类型
     * @return
     * @throws TMException
     */
    public static AbstractConverter getConverter(Context ctx, CreateInvoiceParams params, JSONObject jsonObject, String invoiceType) throws TMException {
        String className = "com.dornemex.eas.tm.imc.util.rim.RIMUtil";
        String methodName = "getConverter";
        Class<?>[] argsClass = new Class[]{Context.class, CreateInvoiceParams.class, JSONObject.class, String.class};
        Object[] args = new Object[]{ctx, params, jsonObject, invoiceType};
        // The cast is outside invokeStatic's try block, so a return value of another type surfaces
        // as a ClassCastException, not a TMException.
        return (AbstractConverter)invokeStatic(className, methodName, argsClass, args);
    }
    
    
    /**
     * 反射调用静态方法
     * @param className
     * @param methodName
     * @param argsClass
     * @param args
     * @return
     * @throws TMException
     */
    public static Object invokeStatic(String className, String methodName, Class<?>[] argsClass, Object[] args) throws TMException {
        try {
            // A null receiver is passed because the target is static; exceptions thrown inside the
            // target arrive wrapped in InvocationTargetException.
            return Class.forName(className).getMethod(methodName, argsClass).invoke(null, args);
        } catch (Exception e) {
            String msg = "星瀚集成功能，反射调用失败:" + className + " " + methodName;
            // The default message names the class and method; when the target itself threw an
            // EASBizException, its message replaces the default so the caller sees the business
            // error text.
            if (e instanceof InvocationTargetException) {
                Throwable targetExp = ((InvocationTargetException)e).getTargetException();
                if (targetExp instanceof EASBizException) {
                    EASBizException targetEASExp = (EASBizException)targetExp;
                    msg = targetEASExp.getMessage();
                }
            }
            logger.error(msg, e);
            // Every caught exception, including a missing class or method and access errors,
            // leaves as a TMException carrying only the message; the original exception is kept
            // only in the log.
            throw new TMException(TMException.ERRORMSG, new Object[]{msg});
        } 
    }


}
