/*
 * Template for upgrades that repair invoice bills and can compare a business year and month with
 * an invoice date. doUpgrade turns permission checks off through a context flag for the whole run
 * and resolves the configured filter to a set of bill ids. When ids are found, it asks the
 * subclass for the bill-to-invoice relation map, runs the doOtherBeforeExecute hook, asks for the
 * batch parameters and runs them against getUpdateSql. getMakeInvoiceType and dealZerotoNull are
 * helpers for subclasses. A failure at any step marks the trace unprocessed and is rethrown
 * wrapped.
 */
package com.dornemex.eas.tm.im.upgrade.impl;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.MakeInvoiceTypeEnum;
import com.dornemex.eas.tm.im.upgrade.DataUpgradeTraceInfo;
import com.dornemex.eas.tm.im.upgrade.api.AbstractDataUpgrade;
import com.dornemex.eas.tm.im.util.IMSQLUtil;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.StringUtils;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public abstract class BizYearMonthDataUpgrade extends AbstractDataUpgrade {

	protected static Logger logger = Logger.getLogger(BizYearMonthDataUpgrade.class);

	@Override
	protected void doUpgrade(Context ctx, DataUpgradeTraceInfo info) throws EASBizException, BOSException {
		try {
			// 在升级脚本过程中，关闭所有权限校验
			ctx.put("disablePermissionForKScript", true);
			if (StringUtils.isEmpty(info.getDefineConfig())) {
				throw new IMException(IMException.ERRORMSG, new Object[] { IMUtils.getString("com.dornemex.eas.tm.im.upgrade.DataUpgradeResource", "DefineConfig_NOT_NULLl", IMUtils.getLocale()) });
			} 

			 // 1、收集需要修复的开票单id 
			 String billId = buildFilterSql(ctx, info);
			 // An empty id string means the filter matched nothing, and the trace is still marked
			 // processed.
			 if (!StringUtils.isEmpty(billId)) {
				 // 2、生成需求的数据  
				 Map<String, Map<String, Set<String>>> idRelation = combinInvoiceRelation(ctx, billId);
				 // 在执行sql之前，将一些其他操作插入之前做掉  
				 doOtherBeforeExecute(ctx, info, idRelation);
				 // 3、使用批处理机制执行sql,更新单据字段 
				 List invoiceIDBizList = generateInvoiceToUpdate(ctx, idRelation);
				 String sql = getUpdateSql();
				 DbUtil.executeBatch(ctx, sql, invoiceIDBizList);
			 }
			 info.setIsProcessed(true);
			 logger.debug(getUpdateSql() + ":upgrade success");

		} catch (Exception e) {
			info.setIsProcessed(false);
			logger.error(e.getMessage(), e);
			throw new BOSException(e);
		} finally {
			// Removed in finally so that the permission bypass ends with this run, even when it
			// fails.
			ctx.remove("disablePermissionForKScript"); 
		}

	}

	/**
	 * Empty by default. It runs after the relation map is built and before the batch parameters
	 * are generated, so an override sees the same map.
	 */
	protected void doOtherBeforeExecute(Context ctx, DataUpgradeTraceInfo info, Map<String, Map<String, Set<String>>> idRelation) throws Exception {
	}

	/**
	 * 根据单据与发票的关联关系，生成批量更新sql的参数
	 * @param ctx
	 * @param idRelation
	 * @return
	 * @throws BOSException
	 * @throws EASBizException
	 * @throws SQLException
	 */
	protected abstract List generateInvoiceToUpdate(Context ctx, Map<String, Map<String, Set<String>>> idRelation) throws BOSException, EASBizException, SQLException;

	/**
	 * 根据配置器中的条件，查询需要修复的单据的关联性关系，并按照<单据id,<发票id>>的数据结构进行组装，其中单据有可能是一对多的业务关系
	 */
	protected abstract Map<String, Map<String, Set<String>>> combinInvoiceRelation(Context ctx, String billId)
			throws BOSException, EASBizException, SQLException;

	protected abstract String getUpdateSql();

	protected String buildFilterSql(Context ctx, DataUpgradeTraceInfo info) throws BOSException, SQLException {
		String sql = IMSQLUtil.structureFilter(ctx, info.getDefineConfig(), info.getQuery());
		// The set drops duplicate ids returned by the filter query, which must expose a column
		// named ID.
		Set idSet = new HashSet();
		IRowSet rs = DbUtil.executeQuery(ctx, sql.toString());
		while (rs.next()) {
			idSet.add(rs.getString("ID"));
		}
		return IMUtils.getInStringFromSet(idSet);
	}

	protected MakeInvoiceTypeEnum getMakeInvoiceType(Date invoiceDate, Integer bizYear, Integer bizMonth) {
		if (invoiceDate == null) {
			return null;
		}
		// The first four characters of the yyyyMM text give the invoice year and the last two give
		// its month.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM");
		 String format = sdf.format(invoiceDate);
		 int year = Integer.valueOf(format.substring(0, 4));
		 int month = Integer.valueOf(format.substring(4, 6));
					 // “0”当空处理
		 
		 if(bizYear == null|| bizMonth == null || bizYear==0 || bizMonth==0){
			 return null;
		 }else if (bizYear > year || (bizYear.intValue()==year && bizMonth > month)) {
		return MakeInvoiceTypeEnum.PreMakeInvoice;
	} else if ((bizYear < year || (bizYear.intValue()==year && bizMonth < month) )){
		return MakeInvoiceTypeEnum.ReMakeInvoice;
	}else if ((bizYear.intValue()==year && bizMonth == month) ){
		return MakeInvoiceTypeEnum.CurrentPeriodSale;
	}
	return null;
	}

	/**
	 * Maps both null and 0 to null, matching how getMakeInvoiceType treats 0 as empty.
	 */
	protected Integer dealZerotoNull(Integer num) {
		if (num == null||num==0) {
			return null;
		}
		return num;
	}

}
