/*
 * Runs Pwy pool sync work either at once or as a scheduled job, and loads the bills, vouchers and
 * invoice rows such work needs. poolSyncCall invokes the service chosen by PwyServiceHelper and
 * turns every failure into a ServiceException. poolAsyncCall instead queues a TM_POOL_SYNC job
 * carrying the same PwyActionParam. The query methods filter by id sets: getBillCollection finds
 * the entity type from the first id, getVoucherCollection loads chosen voucher fields, and
 * getInvoiceList unions the linked invoice tables into plain row maps.
 */
package com.dornemex.eas.tm.im.common.comm.service.util;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.common.perf.CreateJobFacadeFactory;
import com.dornemex.eas.basedata.common.perf.JobConfig;
import com.dornemex.eas.basedata.common.perf.JobParam;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.fi.gl.VoucherCollection;
import com.dornemex.eas.fi.gl.VoucherFactory;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.common.utils.TMSqlUtil;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.common.comm.ServiceException;
import com.dornemex.eas.tm.im.common.comm.model.PwyActionParam;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;
import com.dornemex.eas.tm.im.common.comm.service.IPwyService;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.tm.im.util.PwyHelperUtils;
import com.dornemex.jdbc.rowset.IRowSet;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class PoolSyncUtil {
	private static Logger logger = Logger.getLogger(PoolSyncUtil.class);
	
	public static void poolSyncCall(Context ctx,PwyActionParam actionParam) throws Exception {
		try {
			PwyInvokeParam invokeParam = new PwyInvokeParam(actionParam);
			//初始化Pwy同步服务
			IPwyService pwyService = PwyServiceHelper.getPwyService(ctx, invokeParam);
			// invoke must run before isSuccess is read; a false result is reported with the
			// description stored on the service's invoke parameter.
			pwyService.invoke();
			if (!pwyService.isSuccess()) {
				throw new IMException(IMException.ERRORMSG, new Object[] { pwyService.getInvokeParam().getDescription() });
			}
		} catch (Throwable e) {
			if (e.getCause() != null) {
				logger.error(e.getCause().getMessage(), e.getCause());
				throw new ServiceException(ServiceException.EPX_INVOKESERVICE_ERROR, new Object[] { actionParam.getMsgType().getAlias(), e.getCause().getMessage() });
			} else {
				logger.error(e.getMessage(), e);
				throw new ServiceException(ServiceException.EPX_INVOKESERVICE_ERROR, new Object[] { actionParam.getMsgType().getAlias(), e.getMessage() });
			}
		}
	}
	
	public static void poolAsyncCall(Context ctx,PwyActionParam actionParam) throws BOSException, EASBizException{
		String billId = actionParam.getBillId();
		String bizBillNumber = actionParam.getBillNumber();			
		String bizBillNumberAlias = IMUtils.getString("com.dornemex.eas.tm.im.IMCommonResource", "Msg_BillNumber", ctx.getLocale(), new Object[] { bizBillNumber });
		// The job title is the message type alias followed by the localized bill-number text
		// inside 【】 brackets.
		String title = actionParam.getMsgType().getAlias() + "【" + bizBillNumberAlias + "】";
		// 设置计划任务
		JobConfig jobCfg = new JobConfig();
		jobCfg.setNumber("TM_POOL_SYNC"); // 编码
		jobCfg.setTitle(title); // 名称
		jobCfg.setDescription(title); // 描述
		jobCfg.setTaskType("TM_POOL_SYNC"); // 计划任务类型
		jobCfg.setNeedCheckTaskType(false);
		jobCfg.setMutex(billId);//若是同一个单据Id，重复执行，则进行互斥
		// The job receives the whole PwyActionParam, so its runner has the same input poolSyncCall
		// would get.
		CreateJobFacadeFactory.getLocalInstance(ctx).executeJob(new JobParam(actionParam), jobCfg);
	}
	
	public static IObjectCollection getBillCollection(Context ctx, Set<String> billIdSet, SelectorItemCollection sic) throws BOSException {
		// The BOS type is read from the first id only, so every id in the set is taken to be of
		// that type; an empty set throws NoSuchElementException here.
		BOSObjectType bosObjectType = BOSUuid.read(billIdSet.iterator().next()).getType();
		ICoreBase iBillBase = (ICoreBase) BOSObjectFactory.createBOSObject(ctx, bosObjectType);
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		// INCLUDE matches rows whose id is any member of the set, and sic limits which fields are
		// loaded.
		filter.getFilterItems().add(new FilterItemInfo("id", billIdSet, CompareType.INCLUDE));
		view.setFilter(filter);
		view.setSelector(sic);
		return iBillBase.getCollection(view);
	}
	
	public static VoucherCollection getVoucherCollection(Context ctx,Set<String> voucherIdSet,SelectorItemCollection sic) throws BOSException {
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("id", voucherIdSet, CompareType.INCLUDE));
		view.setFilter(filter);
		view.setSelector(sic);
		return VoucherFactory.getLocalInstance(ctx).getVoucherCollection(view);
	}
	
	public static VoucherCollection getVoucherCollection(Context ctx,Set<String> voucherIdSet) throws BOSException {
		// These selectors load the fields that PoolSyncPwyHelper.getVoucherInfoMap reads from each
		// voucher.
		return getVoucherCollection(ctx, voucherIdSet, getVoucherSelectors());
	}
	
	public static SelectorItemCollection getVoucherSelectors() {
		SelectorItemCollection sic = new SelectorItemCollection();
		sic.add(new SelectorItemInfo("id"));
		sic.add(new SelectorItemInfo("number"));
		sic.add(new SelectorItemInfo("period.number"));
		sic.add(new SelectorItemInfo("bookedDate"));	
		sic.add(new SelectorItemInfo("bizDate"));		
		return sic;
	}
	
	/**
	 * 查询各票据表中关联指定单据的票据数据
	 * 
	 * @param ctx
	 * @param billIdList 业务单据id集合
	 * @throws BOSException 
	 */
	public static List getInvoiceList(Context ctx, Set<String> billIdList) throws BOSException{
		StringBuffer sql = new StringBuffer();
		// One SELECT per allowed invoice table, joined by UNION ALL; with two tables the text is
		// the first SELECT ending in ({0}), then UNION ALL and a newline, then the second SELECT
		// ending in ({1}), so each placeholder index equals its table index.
		List<String> invoiceTables = PwyHelperUtils.getBizAllowInvoiceTables();
		String tableName = null;
		int size = invoiceTables.size();
		for (int i = 0; i < size; i++) {
			tableName = invoiceTables.get(i);
			if (i > 0) {// 不是第一次拼接union all
				sql.append("UNION ALL").append("\n");
			}
			// The income-invoice table keeps its voucher link in FBizVoucherID and
			// FBizVoucherNumber; aliasing them to FVOUCHERID and FVOUCHERNUMBER and converting to
			// NVARCHAR gives every union branch the same column names and types.
			if("T_IM_INCOMEINVOICE".equalsIgnoreCase(tableName)){//进项发票表
				sql.append(" SELECT FID,CONVERT(NVARCHAR(40),FSerialNo) as FSERIALNO,FBIZBILLID,");
				sql.append(" FBizVoucherID as FVOUCHERID,CONVERT(NVARCHAR(200),FBizVoucherNumber) as FVOUCHERNUMBER");
				sql.append(" FROM ").append(tableName).append(" WHERE FBIZBILLID  in ({" + i + "})");
			}else {
				sql.append(" SELECT FID,CONVERT(NVARCHAR(40),FSerialNo) as FSERIALNO,FBIZBILLID,");
				sql.append(" FVoucherID as FVOUCHERID,CONVERT(NVARCHAR(200),FVoucherNumber) as FVOUCHERNUMBER");
				sql.append(" FROM ").append(tableName).append(" WHERE FBIZBILLID  in ({" + i + "})");
			}
		}		
		// Each placeholder {i} gets the same bill id set, so with three tables params holds
		// billIdList three times.
		Object[] params = new Object[invoiceTables.size()];
		for (int i = 0; i < invoiceTables.size(); i++) {
			params[i] = billIdList;
		}
		IRowSet rs = TMSqlUtil.executeQueryNotInject(ctx, sql.toString(), params);
		List invoiceList = new ArrayList();
		try {
			// 获取当前查询结果的列名
			ResultSetMetaData RSMD = rs.getMetaData();
			// 获取列个数
			int colCount = RSMD.getColumnCount();
			Map invoiceObject = null;
			while (rs.next()) {
				invoiceObject = new HashMap();
				// Column indexes run from 1 to colCount; each row becomes a map from getColumnName
				// to the value, so the keys follow the names the driver reports.
				for (int k = 1; k <= colCount; k++) {// 遍历每一列，key-value形式放入map，并保存
					invoiceObject.put(RSMD.getColumnName(k), rs.getObject(k));
				}
				invoiceList.add(invoiceObject);
			}
		} catch (SQLException e) {
			// SQL errors while reading rows are rethrown as BOSException, keeping to the method's
			// declared exception type.
			throw new BOSException(e);
		}
		return invoiceList;
	}
}
