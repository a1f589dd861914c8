/*
 * Turns one JSON payload into bills of a given type and saves, submits, or submits and audits
 * them, returning a JSON result with status 0 (all succeeded), 1 (some failed or the request was
 * rejected) or 2 (all failed). The bill type key is looked up in a static registry that is filled
 * on the first lookup: six built-in support classes first, then type-to-class-name pairs read from
 * a resource bundle. Each call gets a fresh support instance, binds the context to it, and parses
 * the JSON into that support's info class. A single parsed bill is wrapped in a collection so
 * every action receives a collection.
 */
package com.dornemex.eas.tm.im.ws.app.importbill;

import com.google.gson.JsonParseException;
import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.AbstractObjectCollection;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBillBaseCollection;
import com.dornemex.eas.tm.common.utils.LogCheckUtil;
import com.dornemex.eas.tm.im.ws.BillResultInfo;
import com.dornemex.eas.tm.im.ws.BillTypeEnum;
import com.dornemex.eas.tm.im.ws.ResultInfo;
import com.dornemex.eas.tm.im.ws.app.WSResource;
import com.dornemex.eas.tm.im.ws.app.json.JSONUtils;
import com.dornemex.util.BOSResourceBundle;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import org.apache.log4j.Logger;

public class TMImportBill implements IImportBill
{
	private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.im.ws.app.importbill.TMImportBill");
	
	/**
	 * Maps bill type keys to support classes; it is shared by all instances because it is static,
	 * and stays null until registerBills builds it.
	 */
	private static Map<String, Class<IBillSupport>> billClassMap = null;
	
	@Override
	public String importing(Context ctx,String billType, String billDataJSON, int billStatus) throws BOSException,EASBizException
	{
		// This object is serialized and returned on every path, including each early rejection.
		ResultInfo resultInfo =new ResultInfo();
		
		//根据 billType从已注册的实现类中找出对应的 BillSupport实现类，从而调用到对应的方法  
		IBillSupport billSupport = getBillSupport(billType);

		if(billSupport == null)
		{
			// An unregistered type, or a class that could not be instantiated, gives status 1 with
			// the resource text followed by the type; the text goes through LogCheckUtil.validLog
			// before it is logged.
			String errStr = WSResource.getResource(ctx,"NOT_SUPPORT_AUDITNOT_SUPPORT_BILLTYPE") + billType;	//该类型单据不存在：
			errStr = LogCheckUtil.validLog(errStr);
			logger.error(errStr);
			resultInfo.setStatus(1);
			resultInfo.setMsg(errStr);
			return JSONUtils.convertObjectToJson(ctx, resultInfo);
		}
		
		// The context is bound before parsing and before any action, because supports reach their
		// business interface through getContext().
		billSupport.setContext(ctx);
		
		Object infos = null;
		try
		{
			// The collection adapter wraps its failures in a Gson JsonParseException, so in that
			// case the cause's message is reported instead of the outer one.
			infos = JSONUtils.convertJsonToObject(ctx,billDataJSON, billSupport.getInfoClass());
		}
		catch(Exception exp)
		{
			resultInfo.setStatus(1);
			if(exp.getCause() != null && exp.getCause() instanceof JsonParseException)
			{
				resultInfo.setMsg(exp.getCause().getMessage());
			}
			else
			{
				resultInfo.setMsg(exp.getMessage());
			}
			
			return JSONUtils.convertObjectToJson(ctx, resultInfo);
		}
		
		// A bare info object is added to a new CoreBillBaseCollection; an array arrives as its own
		// collection type and is used as it is.
		Object bills = new CoreBillBaseCollection();
		if(infos instanceof AbstractObjectCollection)
			bills = (AbstractObjectCollection)infos;
		else
			((AbstractObjectCollection)bills).addObject((IObjectValue)infos);
		
		// An empty JSON array, or an input that produced no bills, gives status 1.
		if(bills == null || ((AbstractObjectCollection)bills).size() <=0)
		{
			resultInfo.setStatus(1);
			resultInfo.setMsg("当前传入的单据为空，或者json不是单据数组类型");
			return JSONUtils.convertObjectToJson(ctx, resultInfo);
		}


		// billStatus：1 保存，2 提交，3 提交并审核
		List<BillResultInfo> billErrors= null;
		// An action the support does not allow, or any code other than 1, 2 or 3, gives status 1
		// before any bill is touched.
		if(billStatus == 1)
		{
			billErrors = billSupport.save((AbstractObjectCollection)bills);
		}
		else if(billStatus == 2)
		{
			if(billSupport.isSupportSubmit())
			{
				billErrors = billSupport.submit((AbstractObjectCollection)bills);
			}
			else 
			{
				resultInfo.setStatus(1);
				String errMsg = WSResource.getResource(ctx,"NOT_SUPPORT_SUBMIT"); 
				resultInfo.setMsg(errMsg);
				logger.error(errMsg);				
				return JSONUtils.convertObjectToJson(ctx, resultInfo);
			}
		}
		else if(billStatus == 3)
		{
			if(billSupport.isSupportSubmit() && billSupport.isSupportAudit())
			{

				billErrors = billSupport.submit((AbstractObjectCollection)bills);
				// The audit works from the list the submit returned, so it sees the submit outcome
				// for each bill, not the original collection.
				billErrors = billSupport.audit(billErrors);
			}else {
				resultInfo.setStatus(1);
				String errMsg = WSResource.getResource(ctx,"NOT_SUPPORT_AUDIT");
				resultInfo.setMsg(errMsg);
				logger.error(errMsg);
				return JSONUtils.convertObjectToJson(ctx, resultInfo);
			}
		}
		else
		{
			resultInfo.setStatus(1);
			String errMsg = WSResource.getResource(ctx,"NOT_SUPPORT_STATUS");
			resultInfo.setMsg(errMsg);
			logger.error(errMsg);
			return JSONUtils.convertObjectToJson(ctx, resultInfo);
		}
		
		// 结果状态：0 全部成功，1 部分失败，2 全部失败
		if( billErrors != null&& billErrors.size() > 0)
		{
			resultInfo.setBillErrors(billErrors);
			if(billErrors.size() == ((AbstractObjectCollection)bills).size()){
				resultInfo.setStatus(2);
			}else{
				resultInfo.setStatus(1);
			}
		}
		else
		{
			resultInfo.setStatus(0);
		}
		
		return processResult(ctx,resultInfo);
		
	}
	
	/**
	 * Removes entries whose own status is 0, then recomputes the overall status from what remains
	 * against the original count. For example, 3 entries with one success leave 2 of 3 and give
	 * status 1; 3 successes leave none and give status 0.
	 */
	private String processResult(Context ctx,ResultInfo resultInfo) throws BOSException
	{
		if(resultInfo.getStatus() != 0)
		{
			BillResultInfo bi=null;
			int total=resultInfo.getBillErrors().size();
			for (int i = 0,size=resultInfo.getBillErrors().size();i < size; i++) 
			{
				bi=resultInfo.getBillErrors().get(i);
					if(bi.getStatus()==0){
						// Removing an entry shifts the later ones down, so i and size step back
						// and the same index is checked again.
						resultInfo.getBillErrors().remove(i);
						i--;
						size--;
					} 
			}
			if(resultInfo.getBillErrors()!=null && resultInfo.getBillErrors().size() == 0 ){
				resultInfo.setStatus(0);					
			} else if (resultInfo.getBillErrors().size() == total){
				resultInfo.setStatus(2);
			} else {
				resultInfo.setStatus(1);
			}
			
		}
		// On full success the error list is cleared, so the response carries no per-bill entries.
		if(resultInfo.getStatus() == 0)
		{
			resultInfo.getBillErrors().clear();
		}
		
		return JSONUtils.convertObjectToJson(ctx, resultInfo);
	}
	
	/**
	 * 指定单据类型，获取对应单据类型的单据处理支持接口IBillSupport的实现类，从而调用到对应的方法
	 * @param billType
	 * @return
	 */
	public IBillSupport getBillSupport(String billType)
	{
		// Builds the registry only on the first call; later calls return at once.
		registerBills();
		IBillSupport billSupport = null;
		Class<IBillSupport> billClass = billClassMap.get(billType);
		if(billClass != null)
		{
			try
			{
				// Needs an accessible no-argument constructor; if instantiation fails, the error
				// is logged and null is returned, which the caller reports as an unsupported type.
				billSupport = billClass.newInstance();
			}
			catch (InstantiationException e)
			{
				logger.error(e.getMessage(),e);
			}
			catch (IllegalAccessException e)
			{
				logger.error(e.getMessage(),e);
			}
		}
		return billSupport;
	}

	/**
	 * Synchronized so that two concurrent first calls cannot both build the map.
	 */
	protected synchronized void registerBills()
	{
		if(billClassMap != null)
			return ;
		billClassMap = new HashMap<String, Class<IBillSupport>>();
		
		registBill(BillTypeEnum.MAKEINVOICE.getNumber(),MakeInvoiceSupport.class);
		registBill(BillTypeEnum.INCOMEINVOICE.getNumber(),IncomeInvoiceSupport.class);
		registBill(BillTypeEnum.MAKEINVOICEREQ.getNumber(),MakeInvoiceReqSupport.class);
		registBill(BillTypeEnum.VEHICLEMAKEINVOICE.getNumber(),VehicleMakeInvoiceSupport.class);
		registBill(BillTypeEnum.VEHICLEINVOICEREQ.getNumber(),VehicleInvoiceReqSupport.class);
		registBill(BillTypeEnum.MAKEINVOICEREQOLD.getNumber(),MakeInvoiceReqSupportOld.class);
		// Extensions are registered after the built-ins, so a bundle key that equals a built-in
		// type is logged as existing and ignored.
		registeExt();
		
	}
	
	protected void registeExt()
	{
	    // The bundle maps type keys to fully qualified class names and is loaded with locale "l1".
	    // Any failure, such as a missing bundle, is logged at info level and only the extensions
	    // are skipped.
	    String resClassName="com.dornemex.eas.tm.im.ws.WSimportclasses";
		try
		{
			ResourceBundle resBundle =  BOSResourceBundle.getBundle(resClassName,
					new Locale("l1"));
			
			Enumeration<String> keyIter = resBundle.getKeys();
			while(keyIter.hasMoreElements())
			{
				String billType =keyIter.nextElement();
				String className = resBundle.getString(billType);
				if(className != null )
					registBill(billType,className);
					
			}
		}
		catch(Exception e)
		{
			logger.info(e);
		}
		
	}
	
	/**
	 * If a key is registered twice, the first registration is kept and the later one is logged as
	 * an error.
	 */
	private void registBill(String billType,Class billClass)
	{
		if(billClassMap.containsKey(billType))
		{
			logger.error("bill type " + billType + " existed.");
			return;
		}
		billClassMap.put(billType, billClass);
	}
	
	private void registBill(String billType,String billClassName)
	{
		if(billClassMap.containsKey(billType))
		{
			logger.error("bill type " + billType + " existed.");
			return;
		}
		// A class name that cannot be loaded yields null and the type stays unregistered.
		Class<IBillSupport> billClass = getClass(billClassName);
		if(billClass != null)
			billClassMap.put(billType, billClass);
	}

	private Class<IBillSupport> getClass(String className)
	{
		Class<IBillSupport> billClass = null;
		try
		{
			billClass = (Class<IBillSupport>)Class.forName(className);
		}
		catch (ClassNotFoundException e)
		{
			logger.error(e.getMessage(), e);
		}
		return billClass;
	}


}
