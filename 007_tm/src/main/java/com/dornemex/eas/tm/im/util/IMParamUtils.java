/*
 * Reads IM temporary parameters through the TM common facade by key and turns them into typed
 * settings. Each method falls back to a default when the key is absent. Any Throwable, including a
 * null result map, is logged rather than passed to the caller.
 */
package com.dornemex.eas.tm.im.util;

import com.dornemex.bos.Context;
import com.dornemex.eas.tm.common.TMCommonFacadeFactory;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * 发票工具类
 * 
 */
public class IMParamUtils {
	private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.im.util.IMParamUtils");
	/**
	 * 获取参数是否允许预制发票超过認購單金額（提供给控制发票逻辑金额时使用）
	 * @param ctx
	 * @return
	 */
	public static boolean isAllowPreInvoiceOverOrder(Context ctx)
	{
		boolean isAllowPreInvoiceOverOrderAmt = false;
		try {
			Map result = TMCommonFacadeFactory.getLocalInstance(ctx).getIMTempParamByKey(
					new String[] { "isAllowPreInvoiceOverOrder" });
			if (!result.isEmpty())
			{
				String value = null;
				value = (String)result.get("isAllowPreInvoiceOverOrder");
				// Only the exact text "1" means true; "true" or "Y" gives false.
				isAllowPreInvoiceOverOrderAmt = "1".equals(value);
			}
		} catch (Throwable e) {
			logger.error(e.getMessage(), e);
		}
		return isAllowPreInvoiceOverOrderAmt;
	}
	
	/**
	 * 获取参数是否允许购车款/定金发票金额累计超过认购书金额（提供给控制发票逻辑金额时使用）
	 * @param ctx
	 * @return
	 */
	public static boolean isAllowInvoiceOverBizAmt(Context ctx)
	{
		boolean isAllowInvoiceOverBizAmt = false;
		try {
			Map result = TMCommonFacadeFactory.getLocalInstance(ctx).getIMTempParamByKey(
					new String[] { "isAllowInvoiceOverBizAmt" });
			if (!result.isEmpty())
			{
				String value = null;
				value = (String)result.get("isAllowInvoiceOverBizAmt");
				// Same rule as isAllowPreInvoiceOverOrder: only "1" enables it, and errors leave
				// false.
				isAllowInvoiceOverBizAmt = "1".equals(value);
			}
		} catch (Throwable e) {
			logger.error(e.getMessage(), e);
		}
		return isAllowInvoiceOverBizAmt;
	}
	
	/**
	 * 获取入住购车款认购书分摊限制条数
	 * @param ctx
	 * @return
	 */
	public static int getSplitLimitAmtMaxCount(Context ctx)
	{
		// 默认为1万条
		int splitLimitAmtMaxCount = 10000;
		try {
			// This empty map is replaced immediately by the facade's result.
			Map result = new HashMap();
			result = TMCommonFacadeFactory.getLocalInstance(ctx).getIMTempParamByKey(
					new String[] { "SplitLimitAmtMaxCount" });
			if (!result.isEmpty())
			{
				String value = null;
				value = (String)result.get("SplitLimitAmtMaxCount");
				// If the key is missing from a non-empty map, the value is null and
				// Integer.valueOf throws NumberFormatException. That is caught, so 10000 stays.
				// Non-numeric text behaves the same way.
				splitLimitAmtMaxCount = Integer.valueOf(value);
			}
		} catch (Throwable e) {
			logger.error(e.getMessage(), e);
		}
		return splitLimitAmtMaxCount;
	}
}
