/*
 * Decides whether a finance organization has the RIM receipt feature switched on by reading
 * parameter IMC002, and hands the rest of the receipt work to a class with the same simple name in
 * the imc package, which it reaches only by reflection. Each forwarding method packs its parameter
 * types and values into two arrays and passes them to invokeStatic. invokeStatic loads that class
 * by name, looks up a public static method with exactly those types, and runs it. The two UI
 * builders use newInvoke instead, which calls a no-argument constructor. Reflection failures
 * surface as TMException or IMException.
 */
package com.dornemex.eas.tm.im.util.rim;

import com.dornemex.bos.Context;
import com.dornemex.bos.ctrl.swing.KDPanel;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.tm.common.TMException;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.client.InvoiceTabListUI;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.app.ContextUtil;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * 星瀚发票云收票集成工具，具体实现通过反射调用 imc 模块
 */
public class RIMUtil {

	public static final String AWS_INVOICE_QUERY_MAIN = "aws_invoice_query_main";

	private static Logger logger = Logger.getLogger(RIMUtil.class);

	/*
	 * 判断当前财务组织是否开启星瀚收票
	 */
	public static boolean isOpenRIM(Context ctx) {
		CompanyOrgUnitInfo currentFIUnit = null;
		// A null context means the call runs on the client, so the finance unit comes from the
		// client session context; otherwise it is read from the given server context.
		if (ctx == null) {
			currentFIUnit = SysContext.getSysContext().getCurrentFIUnit();
		} else {
			currentFIUnit = ContextUtil.getCurrentFIUnit(ctx);
		}

		// With no current finance unit the feature counts as off; otherwise the unit id is checked
		// through the overload below.
		return currentFIUnit == null ? false : isOpenRIM(ctx, currentFIUnit.getId().toString());
	}

	/*
	 * 根据参数 IMC002 判断组织是否开启星瀚收票
	 */
	public static boolean isOpenRIM(Context ctx, String orgId) {
		try {
			if (orgId == null) {
				return false;
			}
			// Only IMC002 is requested. A missing entry gives false, and Boolean.parseBoolean is
			// true only for the text true in any case, so a stored "1" also gives false.
			Map ParamMap = IMUtils.getParam(ctx, orgId, new String[] { "IMC002" });

			Object val = ParamMap.get("IMC002");
			return val == null ? false : Boolean.parseBoolean(val.toString());
		} catch (Exception e) {
			logger.error("获取星瀚发票云收票配置失败", e);
			return false;
		}

	}
	
	/*
	 * 构建星瀚发票下载参数
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public static void buildRIMWebDownloadParam(Context ctx, Map formData, List bodyList, String sourceType) throws TMException {
		// The target has the same simple name but sits in the imc package; if it is absent from
		// the classpath at run time, invokeStatic fails with TMException.
		final String className = "com.dornemex.eas.tm.imc.util.rim.RIMUtil";
		final String methodName = "buildRIMWebDownloadParam";
		final Class<?>[] argsClass = new Class[] { Context.class, Map.class, List.class, String.class };
		final Object[] args = new Object[] { ctx, formData, bodyList, sourceType };
		invokeStatic(className, methodName, argsClass, args);
	}
	
	/*
	 * 获取星瀚收票对应的 uipk
	 */
	public static String getAssignUipk4RIM(Context ctx, String defUipk) throws TMException {
		final String className = "com.dornemex.eas.tm.imc.util.rim.RIMUtil";
		final String methodName = "getAssignUipk4RIM";
		final Class<?>[] argsClass = new Class[] { Context.class, String.class };
		final Object[] args = new Object[] { ctx, defUipk };
		return (String) invokeStatic(className, methodName, argsClass, args);
	}
	
	
	@SuppressWarnings("rawtypes")
	public static void addRIMWebDownloadParams(Set<String> supplierTaxNo,String startDate,String endDate, boolean isCommon,
			boolean isSpecial, boolean isElec, 
			boolean isElecSpecial, String authenticateFlags, List<HashMap> bodyList,
			String pwyInvoiceStatus,String invoiceNo,String invoiceCode) throws TMException {
		final String className = "com.dornemex.eas.tm.imc.util.rim.RIMUtil";
		final String methodName = "addRIMWebDownloadParams";
		// The flags are declared as boolean.class so getMethod finds a method taking primitives;
		// invoke unboxes the Boolean values autoboxed into args.
		final Class<?>[] argsClass = new Class[]{ Set.class,String.class,String.class,boolean.class,boolean.class,boolean.class,boolean.class,String.class,List.class
				,String.class,String.class,String.class};
		final Object[] args = new Object[]{supplierTaxNo,startDate,endDate,isCommon,isSpecial,isElec,isElecSpecial,authenticateFlags,bodyList
				 ,pwyInvoiceStatus,invoiceNo,invoiceCode};
		invokeStatic(className, methodName, argsClass, args);
	}

    public static void openRIMPage(InvoiceTabListUI ui, String rimPageID) throws Exception {
    	// The selected ids are read from the list UI here, so the target receives a plain page id
    	// and list rather than the UI object.
    	List billNos = ui.getSelectedIdValuesArrayList();
		final String className = "com.dornemex.eas.tm.imc.util.rim.RIMUtil";
		final String methodName = "openRIMPage";
		final Class<?>[] argsClass = new Class[]{ String.class, List.class };
		final Object[] args = new Object[]{ rimPageID,billNos };
		invokeStatic(className, methodName, argsClass, args);
    	
    }
	
    public static String rimPageUrl(String pageUrl,Context ctx) throws TMException {
		final String className = "com.dornemex.eas.tm.imc.util.rim.RIMUtil";
		final String methodName = "rimPageUrl";
		final Class<?>[] argsClass = new Class[]{ String.class,Context.class };
		final Object[] args = new Object[]{ pageUrl,ctx };
		return (String) invokeStatic(className, methodName, argsClass, args);
    	
    }

	/**
	 * 反射创建全电发票下载界面
	 */
	public static KDPanel newRIMDownLoadFullElecInvoiceUI() throws IMException {
		return (KDPanel) newInvoke("com.dornemex.eas.tm.imc.client.RIMDownLoadFullElecInvoiceUI");
	}
	
	/**
	 * 反射创建收票下载界面
	 */
	public static KDPanel newRIMDownLoadIncomeInvoiceUI() throws IMException {
		return (KDPanel) newInvoke("com.dornemex.eas.tm.imc.client.RIMDownLoadIncomeInvoiceUI");
	}

	/**
	 * Any failure, such as a missing class or no accessible no-argument constructor, is logged and
	 * rethrown as IMException with the class name appended to the message.
	 */
	private static Object newInvoke(String classFullName) throws IMException {
		try {
			return Class.forName(classFullName).newInstance();
		} catch (Exception e) {
			logger.error("反射构建对象失败", e);
			throw new IMException(IMException.ERRORMSG, e, new Object[] { "反射对象失败" + classFullName });
		}
	}
	
	public static Object invokeStatic(String className,final String methodName,final Class<?>[] argsClass,final Object[] args) throws TMException {
		try {
			// Passing null as the target works only for static methods, and getMethod finds only
			// public ones whose parameter types match argsClass exactly.
			return Class.forName(className).getMethod(methodName, argsClass).invoke(null, args);
		} catch (Exception e) {
			String msg = "星瀚集成功能，反射调用失败:" + className + " " + methodName;
			
			// When the target method itself threw EASBizException, its message replaces the
			// generic one naming class and method, so the user sees the business reason.
			if(e instanceof InvocationTargetException) {
				Throwable targetExp =  ((InvocationTargetException)e).getTargetException();
				if(targetExp instanceof EASBizException)  {   // 对业务异常进行捕捉，并输出业务异常所产生的业务提示，而非返回反射调用异常产生的提示
					EASBizException targetEASExp = (EASBizException)targetExp;
					msg = targetEASExp.getMessage();
					
				}
			}
			
			
			
			logger.error(msg, e);
			// Only the message text is passed on; the caught exception is logged above but not
			// attached as the cause.
			throw new TMException(TMException.ERRORMSG, new Object[] { msg  });
		}
	}

}
