/*
 * Routes a bill's write-back to a handler class that is loaded by reflection. handle matches the
 * bill's BOS type. For AC368D2D it reads the distinct source and core bill id pairs from the
 * request's entries, resolves a handler class name from the destination and source BOS types, and
 * calls that class's handle(Context, String, String[], String[][]). invoke is a general reflective
 * call of a named method that takes and returns a Map. Both paths pass business and BOS exceptions
 * from the target through unchanged.
 */
package com.dornemex.eas.tm.im.common.writeback;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.MakeInvoiceReqInfo;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.StringUtils;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public class IMWriteBackHandlerFactory {
	private static final Logger logger = Logger
			.getLogger(IMWriteBackHandlerFactory.class);

	/**
	 * 处理单据回写
	 * @param ctx
	 * @param bizAction
	 * @param billInfo
	 * @throws EASBizException 
	 * @throws BOSException 
	 */
	public void handle(Context ctx, String bizAction, IObjectValue billInfo)
			throws EASBizException, BOSException {
		// The bill's own BOS type is the destination type used for the branch and the handler
		// lookup.
		String destBillBosType = billInfo.getBOSType().toString();
		String billID = null;
		if ("AC368D2D".equals(destBillBosType)) {
			//开票请求
			MakeInvoiceReqInfo info = (MakeInvoiceReqInfo) billInfo;
			billID = info.getId().toString();
			StringBuffer sql = new StringBuffer();
			// The left join with group by yields one row per distinct (source bill, core bill)
			// pair. A request with no entries still gives one row, with both ids null.
			sql.append(" select  entry.fsourcebillid,entry.fcorebillid from T_IM_MakeInvoiceReq bill");
			sql.append(" left join T_IM_MakeInvoiceReqEntry entry on bill.fid = entry.fparentid");
			sql.append(" where bill.fid = ?");
			sql.append(" group by entry.fsourcebillid,entry.fcorebillid");
			IRowSet rs = DbUtil.executeQuery(ctx,sql.toString(), new Object[] { billID });
			// The arrays are sized from the row count before iterating, so each row fills one
			// slot. Example: three pairs give srcIdArr of length 3 and a 3x2 idList, with column 0
			// the source id and column 1 the core bill id.
			int rsSize = rs.size();
			String[] srcIdArr = new String[rsSize];
			String[][] idList = new String[rsSize][2];
			int i = 0;
			try {
				while (rs.next()) {

					idList[i][0] = rs.getString(1);
					idList[i][1] = rs.getString(2);
					srcIdArr[i] = idList[i][0];
					i++;
				}
			} catch (Exception e) {
				throw new BOSException(e);
			}
			// The source BOS type comes from the header's source bill id, not from the entry rows.
			String srcBillBosType = BOSUuid.read(info.getSourceBillId())
					.getType().toString();
			String writeBackHandler = IMWriteBackHandlerFactory
					.getWriteBackHandler(destBillBosType, srcBillBosType);
			String[] billIds = srcIdArr;
			String[][] ids = idList;
			try {
				String methodName = "handle";
				// A new handler instance is built for each call through its no-argument
				// constructor, and the method is looked up by that exact four-parameter signature.
				Class c = Class.forName(writeBackHandler);
				Object instance = (Object) c.newInstance();
				java.lang.reflect.Method method = instance.getClass().getMethod(
						"handle",
						new Class[] { Context.class, String.class,
								String[].class, String[][].class });
				method.invoke(instance, new Object[] { ctx, bizAction,
						billIds, ids });
			} catch (Exception e) {
				// Reflection wraps the handler's own exceptions. Unwrapping them lets business
				// errors reach the caller unchanged. Any other failure, a missing handler class
				// too, is logged and thrown as a BOSException.
				if (e.getCause() instanceof EASBizException) {
					throw (EASBizException) e.getCause();
				} else if (e.getCause() instanceof BOSException) {
					throw (BOSException) e.getCause();
				}
				logger.error("writeBackHandler:" + writeBackHandler
						+ "  invoke error");
				throw new BOSException("writeBackHandler:" + writeBackHandler
						+ "  invoke error", e);
			}
		} else if ("412A6F98".equals(destBillBosType)) {
			
		}
	

	}

	

	private static String getWriteBackHandler(String destBillBosType,
			String srcBillBosType) throws EASBizException, BOSException {
		String className = null;
		
		return className;
	}

	/**
	 * 调用回写处理类
	 * @param className
	 * @param methodName
	 * @param params
	 * @return
	 * @throws BOSException
	 * @throws EASBizException
	 */
	public Object invoke(String className, String methodName, Map params)
			throws BOSException, EASBizException {
		if (StringUtils.isEmpty(className) || StringUtils.isEmpty(methodName)) {
			logger.error("className:" + className + ",methodName:" + methodName
					+ "  invoke param error");
			throw new BOSException("className:" + className + ",methodName:"
					+ methodName + "  invoke param error");
		}
		Map ret = new HashMap();
		try {
			Class c = Class.forName(className);
			Object instance = (Object) c.newInstance();
			java.lang.reflect.Method method = instance.getClass().getMethod(
					methodName, new Class[] { Map.class });
			// The result is cast to Map. A ClassCastException there has no cause, so it ends as
			// the wrapped BOSException below.
			ret = (Map) method.invoke(instance, new Object[] { params });

		} catch (Exception e) {
			if (e.getCause() instanceof EASBizException) {
				throw (EASBizException) e.getCause();
			} else if (e.getCause() instanceof BOSException) {
				throw (BOSException) e.getCause();
			}
			logger.error("className:" + className + ",methodName:" + methodName
					+ "  invoke error");
			throw new BOSException("className:" + className + ",methodName:"
					+ methodName + "  invoke error", e);
		}
		return ret;

	}
	
	public static void main(String[] args) throws Exception
	{
		
	}

}
