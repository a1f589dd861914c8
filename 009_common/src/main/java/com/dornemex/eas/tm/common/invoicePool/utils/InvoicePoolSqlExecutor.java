/*
 * Wraps one database connection and statement, opened in the constructor, to read and write
 * invoice-pool data. It looks up bills and invoices linked by botp relations, clears those links,
 * and writes voucher and status fields back onto invoice rows. Most lookups go through TMSqlUtil
 * with the context, while getVoucherInfos and getBillVoucherMap run on the shared statement and
 * leave their result set in the rs field. Invoice IDs arrive grouped by BOS type, and each type
 * takes the income-invoice path when IncomeInvoiceHelper.isSupport() holds, or else uses a table
 * name looked up for that type. Relations queued by addBotpList reach the database only when
 * buildBotpRelations runs, and close() must be called to release the connection.
 */
package com.dornemex.eas.tm.common.invoicePool.utils;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.EJBFactory;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.assistant.PeriodInfo;
import com.dornemex.eas.basedata.assistant.VoucherTypeInfo;
import com.dornemex.eas.fi.gl.VoucherInfo;
import com.dornemex.eas.tm.common.logger.TMLoggerFactory;
import com.dornemex.eas.tm.common.logger.TMTraceLogger;
import com.dornemex.eas.tm.common.utils.TMCommonUtil;
import com.dornemex.eas.tm.common.utils.TMConstant;
import com.dornemex.eas.tm.common.utils.TMPwyHelperUtils;
import com.dornemex.eas.tm.common.utils.TMSqlUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.db.SQLUtils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 票据执行的具体SQL工具类
 */
public class InvoicePoolSqlExecutor {
	/**
	 * Shared by all instances; almost every method logs failures here and returns a default result
	 * instead of throwing, except the constructor and batchUpdateInvoice.
	 */
	private static TMTraceLogger logger = TMLoggerFactory.getTraceLogger("InvoicePoolSqlExecutor");
	
	/** botp关系表的操作人ID */
	private static final String FOPERATORID = "InvoicePool";
	/**
	 * The TMSqlUtil calls below take this context rather than the connection field, so they do not
	 * run on conn.
	 */
	private Context ctx;
	/**
	 * Opened once in the constructor and held until close(); statement is the only object created
	 * from it here.
	 */
	private Connection conn = null; // 数据库连接
	private Statement statement = null; // 执行静态SQL的语句对象
	private PreparedStatement pstmt = null; // SQL语句被预编译并存储在此对象中

	/**
	 * Holds the last result set opened on statement by getVoucherInfos or getBillVoucherMap; under
	 * JDBC rules each new query on the same statement closes the previous one.
	 */
	private ResultSet rs = null; // 结果集合
	/**
	 * Each entry holds six values in the column order written out in addBotpList, and entries
	 * build up until buildBotpRelations sends them.
	 */
	private ArrayList<Object[]> botpList = new ArrayList<Object[]>(); // 待写入的推式生单关系

	/**
	 * 构造函数
	 * 
	 * @param ctx
	 * @throws BOSException
	 */
	public InvoicePoolSqlExecutor(Context ctx) throws BOSException {
		this.ctx = ctx;
		try {
			// If creating the statement fails, the connection just obtained is cleaned up before
			// the error is rethrown as a BOSException, so a failed constructor does not keep a
			// connection open.
			this.conn = EJBFactory.getConnection(this.ctx);
			this.statement = this.conn.createStatement();
		} catch (SQLException e) {
			logger.error(e.getMessage(), e);
			SQLUtils.cleanup(this.conn);
			throw new BOSException("CONFIG_EXCEPTION", e);
		}
	}

	/**
	 * 执行静态SQL
	 * 
	 * @param sql
	 */
	public void execute(String sql) {
		try {
			// Runs the given SQL on the shared statement; a SQLException is only logged, so the
			// caller gets no sign that it failed.
			this.statement.execute(sql);
		} catch (SQLException e) {
			logger.error(e);
		}
	}

	/**
	 * 获取发票接口的basicurl，支持直连
	 * 
	 * @return
	 */
	public String getBaseURL() {
		// Default used when the query returns no row or throws; otherwise the first row's
		// FDescription replaces it, even if that value is null.
		String baseURL = "https://api.piaozone.com"; // 默认的发票池接口
		try {
			IRowSet rs = TMSqlUtil.executeQuery(this.ctx, InvoicePoolSql.getPiaozoneUrl());
			if (rs.next()) {
				baseURL = rs.getString("FDescription");
			}

		} catch (Exception e) {
			logger.error(e);
		}
		return baseURL;
	}

	/**
	 * 获取业务单据的单据类型
	 * 
	 * @param bizBillTypeID
	 * @return
	 */
	public String getBizBillBosType(String bizBillTypeID) {
		try {
			IRowSet rs = TMSqlUtil.executeQuery(/* 查询语句 */ this.ctx, InvoicePoolSql.getBizBillSql(), new Object[] { bizBillTypeID });
			// A missing row and any exception both return the "unknow" marker, so callers cannot
			// tell a failed lookup from an unknown type.
			if (!rs.next()) {
				return "unknow";
			}
			return rs.getString("FBillBosType");
		} catch (Exception e) {
			logger.error(e);
		}
		return "unknow";
	}

	/**
	 * 通过源单ID获取所有已生成发票ID
	 * 
	 * @param bizBillID 源单ID
	 */
	public Map<String, ArrayList> getAllInvoiceIds(String bizBillID) {
		// 返回结果
		Map<String, ArrayList> result = new HashMap<>();
		try {
			IRowSet rs = TMSqlUtil.executeQuery(/* 查询语句 */ this.ctx, InvoicePoolSql.getDestIDsSql(), new Object[] { bizBillID });
			ArrayList ids = null;
			// Rows are grouped by FDestEntityID; for example rows (A,id1),(B,id2),(A,id3) give
			// {A:[id1,id3], B:[id2]}. If an error occurs, the map built so far is returned.
			while (rs.next()) {
				String bosType = rs.getString("FDestEntityID");
				if (result.containsKey(bosType)) {
					result.get(bosType).add(rs.getString("FDestObjectID"));
				} else {
					ids = new ArrayList();
					ids.add(rs.getString("FDestObjectID"));
					result.put(bosType, ids);
				}
			}
		} catch (Exception e) {
			logger.error(e);
		}
		return result;
	}

	/**
	 * 获取发票的ID和公司ID
	 * 
	 * @param tableName
	 * @param bizParams
	 * @return
	 */
	public Map<String, String> getInvoiceInfo(String tableName, InvoiceBizParams bizParams) {
		// 返回结果
		Map<String, String> result = new HashMap<>();
		try {
			IRowSet rs = null;
			String bizBillID = bizParams.getBizBillID();
			String entryID = bizParams.getEntryID();
			// 明细ID不为空，就表示查询明细的FID字段，即Entry就是发票
			if (entryID != null) {
				rs = TMSqlUtil.executeQuery(/* 查询语句 */ this.ctx, InvoicePoolSql.getInvoiceInfo(tableName, true), new Object[] { entryID });
			} else {
				// 明细ID为空，按业务单据ID查询
				rs = TMSqlUtil.executeQuery(/* 查询语句 */ this.ctx, InvoicePoolSql.getInvoiceInfo(tableName, false), new Object[] { bizBillID });
			}
			// Each row overwrites both keys, so with several matches the last row's values are
			// returned; no rows gives an empty map.
			while (rs.next()) {
				result.put("invoiceID", rs.getString("FID"));
				result.put("companyID", rs.getString("FCompanyID"));
			}
		} catch (Exception e) {
			logger.error(e);
		}
		return result;
	}

	/**
	 * 删除票据池的票据，删除发票推式生单关系，删除收入发票的数据。
	 */
	public void deleteInvoiceAndBOTP(String srcObjectID, Map<String, ArrayList> invoiceIdMap) {
		try {
			// 逐种类型的发票处理
			ArrayList ids = null;
			for (String bosType : invoiceIdMap.keySet()) {
				ids = invoiceIdMap.get(bosType);
				// 收入发票
				if (IncomeInvoiceHelper.isSupport() && PoolConstant.BOSTYPE_INCOMEINVOICE.equals(bosType)) {
					TMSqlUtil.executeNotInject(this.ctx, InvoicePoolSql.getClearIncomeInfoSql(), new Object[] { ids });
					continue;
				}
				// 普票、专票等类型
				String tableName = TMConstant.INVOICE_TABLE_MAP.get(bosType);
				TMSqlUtil.executeNotInject(this.ctx, InvoicePoolSql.getClearPoolInfoSql(tableName),
						new Object[] { ids });
			}
			// 删除生单关系
			TMSqlUtil.execute(this.ctx, InvoicePoolSql.getDeleteBOTPSql(), new Object[] { srcObjectID });
		} catch (Exception e) {
			logger.error(e);
		}
	}

	/**
	 * 逐条更新发票
	 * 
	 * @param updateParamsList 更新参数
	 * @throws BOSException
	 */
	public void batchUpdateInvoice(List<InvoiceUpdateParams> updateParamsList) throws BOSException {
		// 更新发票辅助类
		InvoiceUpdateParams invoiceUpdateParams = null;
		List<Object> updateParamList = null;
		String updateInvoiceSql = null;
		for (int i = 0; i < updateParamsList.size(); i++) {
			invoiceUpdateParams = updateParamsList.get(i);
			// The table-name match is exact and case-sensitive. Income-table rows are skipped
			// entirely when support is off, and a null SQL from either builder means there is
			// nothing to run.
			if ("T_IM_IncomeInvoice".equals(invoiceUpdateParams.getTableName())) {
				if (IncomeInvoiceHelper.isSupport()) {
					// A fresh list is made for each object because the SQL builder fills it with
					// the bind values for the SQL it returns. Exceptions from execute propagate
					// and stop the remaining updates.
					updateParamList = new ArrayList<Object>();
					updateInvoiceSql = InvoicePoolSql.getUpdateIncomeSql(invoiceUpdateParams, updateParamList);
					if (updateInvoiceSql != null) {
						TMSqlUtil.execute(this.ctx, updateInvoiceSql, updateParamList.toArray());
					}
				}
			} else {
				updateParamList = new ArrayList<Object>();
				updateInvoiceSql = InvoicePoolSql.getUpdatePoolSql(invoiceUpdateParams, updateParamList);
				if (updateInvoiceSql != null) {
					TMSqlUtil.execute(this.ctx, updateInvoiceSql, updateParamList.toArray());
				}
			}
		}
	}

	/**
	 * 获取供应链凭证相关信息
	 * 
	 * @param bizBillID 业务单据ID
	 * @return 凭证ID - 凭证信息
	 */
	public Map<String, VoucherInfo> getVoucherInfos(String bizBillID) {
		// 返回的结果
		Map<String, VoucherInfo> voucherMap = new LinkedHashMap<String, VoucherInfo>();
		try {
			// Runs on the shared statement, so this result set is the one close() will find in rs.
			this.rs = this.statement.executeQuery(InvoicePoolSql.getSortVoucherInfos(bizBillID));
			VoucherInfo voucherInfo = null;
			PeriodInfo periodInfo = null;
			VoucherTypeInfo voucherTypeInfo = null;
			while (this.rs.next()) {
				voucherInfo = new VoucherInfo();
				voucherInfo.setId(BOSUuid.read(this.rs.getString("FID")));
				// 凭证号
				voucherInfo.setNumber(this.rs.getString("FNumber"));
				// 过帐日期
				voucherInfo.setBookedDate(this.rs.getDate("FBookedDate"));
				// 期间
				periodInfo = new PeriodInfo();
				// Period and voucher type are set by ID only; their other fields stay unset.
				periodInfo.setId(BOSUuid.read(this.rs.getString("FPeriodID")));
				voucherInfo.setPeriod(periodInfo);
				// 凭证字
				voucherTypeInfo = new VoucherTypeInfo();
				voucherTypeInfo.setId(BOSUuid.read(this.rs.getString("FVoucherTypeID")));
				voucherInfo.setVoucherType(voucherTypeInfo);
				voucherMap.put(voucherInfo.getId().toString(), voucherInfo);
			}
		} catch (SQLException e) {
			logger.error(e);
		}
		return voucherMap;
	}

	/** 通过发票获取业务单据 */
	public IRowSet getSrcBills(Set destIDSet) {
		IRowSet rs = null;
		try {
			// The whole ID set is passed as a single parameter; on failure the result is null
			// rather than an empty row set, so callers must check for null.
			rs = TMSqlUtil.executeQueryNotInject(/* 执行查询的语句 */ this.ctx, InvoicePoolSql.getSrcIDsSql(), new Object[] { destIDSet });
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
		return rs;
	}

	/** 更新发票的凭证信息 */
	public void updateVoucherInfo(Map<String, ArrayList> invoiceIds, InvoiceUpdateParams params) {
		try {
			// 逐个类型发票更新
			for (String bosType : invoiceIds.keySet()) {
				ArrayList ids = invoiceIds.get(bosType);
				// 收入发票
				if (IncomeInvoiceHelper.isSupport() && PoolConstant.BOSTYPE_INCOMEINVOICE.equals(bosType)) {
					// Both branches bind in the same order: business flag, voucher ID, period ID,
					// type ID, number, then the ID list.
					TMSqlUtil.executeNotInject(this.ctx, InvoicePoolSql.getUpdateIncomeVoucherSql(), new Object[] {
							params.getIsBusiness(), params.getVoucherID(), params.getVoucherPeriodID(), params.getVoucherTypeID(), params.getVoucherNumber(), ids });
					continue;
				}
				// 普票、专票等类型
				String tableName = TMConstant.INVOICE_TABLE_MAP.get(bosType);
				// Types whose mapped table name is empty are skipped.
				if (!tableName.isEmpty()) {
					TMSqlUtil.executeNotInject(this.ctx, InvoicePoolSql.getUpdateVoucherSql(tableName), new Object[] {
							params.getIsBusiness(), params.getVoucherID(), params.getVoucherPeriodID(), params.getVoucherTypeID(), params.getVoucherNumber(), ids });
				}
			}
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
	}

	/** 获取凭证字号 */
	public String getVoucherNumber(Map<String, ArrayList> invoiceIds) {
		String voucherNumber = "";
		try {
			IRowSet rs = null;
			// 找到第一张发票的凭证号码
			for (String bosType : invoiceIds.keySet()) {
				ArrayList ids = invoiceIds.get(bosType);
				// 收入发票
				if (IncomeInvoiceHelper.isSupport() && PoolConstant.BOSTYPE_INCOMEINVOICE.equals(bosType)) {
					// 直接查询
					rs = TMSqlUtil.executeQuery(/* 执行查询的语句 */ this.ctx, InvoicePoolSql.getVoucherNumberSql("T_IM_INCOMEINVOICE"),
							new Object[] { ids.get(0).toString() });
					if (rs.next()) {
						return rs.getString("FVoucherNumber");
					}
					continue;
				}
				// 普票、专票等类型
				String tableName = TMConstant.INVOICE_TABLE_MAP.get(bosType);
				if (!tableName.isEmpty()) {
					rs = TMSqlUtil.executeQuery(/* 执行查询的语句 */ this.ctx, InvoicePoolSql.getVoucherNumberSql(tableName),
							new Object[] { ids.get(0).toString() });
					if (rs.next()) {
						return rs.getString("FVoucherNumber");
					}
					continue;
				}
			}
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
		return voucherNumber;
	}

	/** 获取凭证信息 BillID - FID FVoucherNumber */
	public Map<String, String> getBillVoucherMap(Map<String, ArrayList> invoiceIds) {
		// 返回结果
		Map<String, String> vourcherMap = new HashMap<>();
		try {
			String voucherId = null;
			String voucherNumber = null;

			// 先找到第一张有凭证的发票
			for (String bosType : invoiceIds.keySet()) {
				ArrayList ids = invoiceIds.get(bosType);
				if (IncomeInvoiceHelper.isSupport() && PoolConstant.BOSTYPE_INCOMEINVOICE.equals(bosType)) {
					this.rs = this.statement.executeQuery(InvoicePoolSql.getBillVoucherSql("t_im_incomeinvoice", ids.get(0).toString()));
					if (this.rs.next()) {
						voucherId = this.rs.getString("FVoucherID");
						voucherNumber = this.rs.getString("FVoucherNumber");
						break;
					}
					continue;
				}
				String tableName = getTableNameByBosType(bosType);
				if (tableName.isEmpty()) {
					continue;
				}
				this.rs = this.statement.executeQuery(InvoicePoolSql.getBillVoucherSql(tableName, ids.get(0).toString()));
				if (this.rs.next()) {
					voucherId = this.rs.getString("FVoucherID");
					voucherNumber = this.rs.getString("FVoucherNumber");
					break;
				}
				continue;
			}

			// Without an exception both keys are always present, and their values stay null when
			// no invoice had a row; after a SQLException the map is empty.
			vourcherMap.put("voucherId", voucherId);
			vourcherMap.put("voucherNumber", voucherNumber);
		} catch (SQLException e) {
			logger.error(e);
		}
		return vourcherMap;
	}

	/** 据凭证字号获取凭证ID */
	public Map<String, String> getVoucherInfoByNumber(String voucherNumber) {
		// 返回结果
		Map<String, String> resultMap = new HashMap<>();
		try {
			IRowSet rs = TMSqlUtil.executeQuery(/* 执行查询的语句 */ this.ctx, InvoicePoolSql.getVoucherInfoByNumber(),
					new Object[] { voucherNumber });
			// Only the first matching row is used; no match leaves the map empty.
			if (rs.next()) {
				resultMap.put("FID", rs.getString("FID"));
				resultMap.put("FPeriodID", rs.getString("FPeriodID"));
				resultMap.put("FVoucherTypeID", rs.getString("FVoucherTypeID"));
				resultMap.put("FNumber", rs.getString("FNumber"));
			}
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
		return resultMap;
	}

	/** 添加一条推式生单关系记录 */
	public void addBotpList(String srcEntityID, String srcObjectID, String destEntityID,
			String destObjectID) {
		// 增加boptp
		Object[] botpFields = new Object[] {
				// FID - 主键
				BOSUuid.create("59302EC6").toString(),
				// FSrcEntityID - 源类型 - 根据源单BOSType带出
				srcEntityID,
				// FSrcObjectID - 源ID
				srcObjectID,
				// FDestEntityID - 目标类型 - 根据目标表区分
				destEntityID,
				// FDestObjectID - 目标ID
				destObjectID,
				// FOperatorID - 操作者ID
				FOPERATORID };
		// Only queued here, with a newly created ID; nothing is written until buildBotpRelations.
		this.botpList.add(botpFields);
	}

	/** 批量写入已添加的推式生单关系 */
	public void buildBotpRelations() {
		// An empty list skips the database call.
		if (this.botpList.size() > 0) {

			try {
				// 批量插入推式生单关系
				TMSqlUtil.executeBatch(/* 批量执行SQL */ this.ctx, InvoicePoolSql.getBotpSql(), this.botpList/* 批量参数 */);
			} catch (Exception e) {
				logger.error(e.getMessage(), e);
			}
		}
	}

	/** 按发票类型批量更新发票字段 */
	public void updateInvoiceFields(String srcObjectID, Map<String, Set> bosTypeIDMap, Map sqlParams) {
		try {
			// Statements for all types are collected first and sent as one batch. Only income
			// invoices and the three BOS types listed below produce SQL, and any other type is
			// ignored.
			List<String> sqls = new ArrayList<>();
			// 逐种类型的发票处理
			for (String bosType : bosTypeIDMap.keySet()) {
				Set ids = bosTypeIDMap.get(bosType);
				// 收入发票
				if (IncomeInvoiceHelper.isSupport() && PoolConstant.BOSTYPE_INCOMEINVOICE.equals(bosType)) {
					// TMCommonUtil turns the ID set into an IN-list string that is placed into the
					// SQL.
					sqls.add(InvoicePoolSql.getUpdateIncomeInfoSql(TMCommonUtil.getInStringFromSet(ids), sqlParams));
					continue;
				}
				// 普票、专票等类型
				if ("1343913D".equals(bosType) // 专票
						|| "AF83503C".equals(bosType) // 普票
						|| "8F9D8961".equals(bosType) // 通行费
				) {
					String tableName = TMConstant.INVOICE_TABLE_MAP.get(bosType);
					sqls.add(InvoicePoolSql.getUpdatePoolInfoSql(tableName, TMCommonUtil.getInStringFromSet(ids), sqlParams));
				}
			}
			TMSqlUtil.executeBatch(/* 批量执行SQL */ this.ctx, sqls.toArray(new String[sqls.size()]));
		} catch (BOSException e) {
			logger.error(e);
		}
	}

	/**
	 * getBillVoucherMap treats an empty result from this helper as "no table for this type".
	 */
	private String getTableNameByBosType(String bosType) {
		return TMPwyHelperUtils.getTableNameByBosType(bosType);
	}

	/** 获取业务明细表名称 */
	private String getEntryTableNameByBosType(String bosType) {
		return TMPwyHelperUtils.getEntryTableNameByBosType(bosType);
	}

	/** 按发票类型批量更新发票字段，无额外参数 */
	public void updateInvoiceFields(String billId, Map<String, Set> bosTypeIDMap) {
		// Passes null for sqlParams to the three-argument form.
		updateInvoiceFields(billId, bosTypeIDMap, null);
	}

	/** 关闭数据库资源 */
	public void close() {
		try {
			// 关闭对象
			if (this.rs != null) {
				this.rs.close();
			}
			if (this.statement != null) {
				this.statement.close();
			}
			if (this.pstmt != null) {
				this.pstmt.close();
			}
			if (this.conn != null) {
				this.conn.close();
			}
		} catch (SQLException e) {
			logger.error(e.getMessage(), e);
		}
	}
}
