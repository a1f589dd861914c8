/*
 * Forwards invoice saving and voucher updates to a service class that it loads by name at run
 * time. isSupport must succeed before the other methods are called, because each of them looks up
 * a method on the cached class and calls it reflectively. Every failure is logged and turned into
 * a null result or a silent return.
 */
package com.dornemex.eas.tm.common.invoicePool.utils;

import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.json.JSONObject;
import com.dornemex.eas.tm.common.logger.TMLoggerFactory;
import com.dornemex.eas.tm.common.logger.TMTraceLogger;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class IncomeInvoiceHelper {
    public static final String SERVICE_NAME = "com.dornemex.eas.tm.im.util.invoice.PoolServerService";
    public static boolean isInit = false;
    public static Class clazz = null;

    private static TMTraceLogger logger = TMLoggerFactory.getTraceLogger("IncomeInvoiceHelper");

    /**
     * Loads the class once and caches it in clazz. If loading throws, isInit stays false, the
     * method returns false, and the next call tries again.
     */
    public static boolean isSupport() {
        try {
            if (!isInit) {
                clazz = Class.forName(SERVICE_NAME);
                isInit = true;
            }
            return clazz != null;
        } catch (Exception e) {
            logger.error(e);
            return false;
        }
    }

    /**
     * If clazz is still null, the lookup throws; the Throwable catch logs this and null is
     * returned. The same holds for the other forwarding methods.
     */
    public static String saveIncomeInvoice(Context ctx, CreateInvoiceParams params, JSONObject jsonObject) {
        String id = null;
        try {
            Method method = clazz.getDeclaredMethod("saveIncomeInvoice", new Class[]{Context.class, CreateInvoiceParams.class, JSONObject.class});
            // The Class object is passed as the receiver, which reflection ignores only for a
            // static method. With any other target, invoke throws and the result stays null.
            id = (String) method.invoke(clazz, new Object[]{ctx, params, jsonObject});
        } catch (Throwable e) {
            logger.error(e);
        }
        return id;
    }

    public static IObjectValue saveWebDownloadInvoice(Context ctx, DownloadInvoiceParams params, JSONObject jsonObject) {
        IObjectValue o = null;
        try {
            Method method = clazz.getDeclaredMethod("saveWebDownloadInvoice", new Class[]{Context.class, DownloadInvoiceParams.class, JSONObject.class});
            o = (IObjectValue) method.invoke(clazz, new Object[]{ctx, params, jsonObject});
        } catch (Throwable e) {
            logger.error(e.getMessage(), e);
        }
        return o;
    }

    public static IObjectValue saveDiskDownloadInvoice(Context ctx, DownloadInvoiceParams params, JSONObject jsonObject) {
        IObjectValue o = null;
        try {
            Method method = clazz.getDeclaredMethod("saveDiskDownloadInvoice", new Class[]{Context.class, DownloadInvoiceParams.class, JSONObject.class});
            o = (IObjectValue) method.invoke(clazz, new Object[]{ctx, params, jsonObject});
        } catch (Throwable e) {
            logger.error(e.getMessage(), e);
        }
        return o;
    }

    public static void updateVoucherInfo(Context ctx, String bizBillID, InvoiceUpdateParams params, Map<String, String> oldVoucherMap) {
        try {
            // The target method takes a single Map, so the four arguments travel under the keys
            // ctx, params, bizBillID and oldVoucherMap.
            Map paramMap = new HashMap();
            paramMap.put("ctx", ctx);
            paramMap.put("params", params);
            paramMap.put("bizBillID", bizBillID);
            paramMap.put("oldVoucherMap", oldVoucherMap);
            Method method = clazz.getDeclaredMethod("updateVoucherInfo", new Class[]{Map.class});
            method.invoke(clazz, new Object[]{paramMap});
        } catch (Throwable e) {
            logger.error(e);
        }
    }
}
