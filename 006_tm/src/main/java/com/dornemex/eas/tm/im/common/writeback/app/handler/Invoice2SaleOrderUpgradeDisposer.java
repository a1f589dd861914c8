/*
 * Writes invoice data from downstream documents back onto source sales orders, using a temporary
 * table as the working set. doDispose runs the steps in a fixed order: create the table and fill
 * it from the destination id and optional filter SQL, stop if it is empty, lock the referenced
 * orders, then run two update passes on the table. After that it loads the rows into info objects
 * shared through the src and dest maps, spreads each destination's invoice numbers, codes and
 * amount over its source rows, and batch-updates the orders. The finally block releases the table
 * whatever the outcome.
 */
package com.dornemex.eas.tm.im.common.writeback.app.handler;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.backport.Arrays;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.common.writeback.InvoiceDisposerAssignInfo;
import com.dornemex.eas.tm.im.common.writeback.InvoiceDisposerConfigInfo;
import com.dornemex.eas.tm.im.common.writeback.InvoiceDisposerInfo;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.LowTimer;

import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class Invoice2SaleOrderUpgradeDisposer extends TempTableDisposer {
	private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.im.common.writeback.app.handler.InvoiceDisposer");

	/**
	 * Extra SQL condition handed to the init-data SQL builder; null when the caller sets none.
	 */
	private String filterSql = null;

	/**
	 * Destination id to invoice info, filled by buildDisposerAssignMap and read by assignSrcBill;
	 * each entry holds the invoice amount still left to spread.
	 */
	private Map<String, InvoiceDisposerInfo> destDisposerMap = new HashMap<String, InvoiceDisposerInfo>();

	/**
	 * Source id to invoice info, shared across destinations so amounts from several destinations
	 * add up on the same object; updateSrcBill writes one batch row per entry.
	 */
	private Map<String, InvoiceDisposerInfo> srcDisposerMap = new HashMap<String, InvoiceDisposerInfo>();

	/**
	 * Set in init and used to build the select, update-init and writeback SQL.
	 */
	private InvoiceDisposerConfigInfo srcConfig;

	private Map<String, InvoiceDisposerConfigInfo> configMap = new HashMap<String, InvoiceDisposerConfigInfo>();

	@Override
	public void doDispose(Context ctx, String action, String destId) throws BOSException, EASBizException, SQLException {
		LowTimer totalTimer = new LowTimer();
		LowTimer timer = new LowTimer();
		logger.debug("【" + getClass().getName() + "】开始：");
		// When init returns false, no table is created and the method ends without error.
		boolean initSuccess = init(ctx, action, destId);
		if (!initSuccess) {
			return;
		}
		String tablename = null;
		// Worked out before the try block, so an unknown action throws BOSException directly and
		// no temporary table is made.
		int bizDirection = getBizDirection(action);
		try {
			// 创建临时表
			tablename = createTempTable(ctx, destId);
			logger.debug("【创建临时表 】花费:" + timer.msValue());
			timer.reset();

			// 插入初始化数据
			insertInitData(tablename, destId);
			logger.debug("【插入初始化数据 】花费:" + timer.msValue());
			timer.reset();

			// 校验临时表是否有数据
			boolean hasData = verify(ctx, tablename);
			// Returning here still runs the finally block, so the empty table is released.
			if (!hasData) {
				return;
			}

			// 锁单
			lockBill(tablename, destId);
			logger.debug("【锁单】花费:" + timer.msValue());
			timer.reset();

			// 更新发票信息数据到临时表
			updateInitData(tablename, destId);
			logger.debug("【更新发票信息数据到临时表】花费:" + timer.msValue());
			timer.reset();

			// 分配发票数据到来源单反写对象
			assignSrcBill(ctx, tablename, destId, bizDirection);
			logger.debug("【分配发票数据到来源单反写对象】花费:" + timer.msValue());
			timer.reset();

			// 反写源单
			updateSrcBill(ctx, tablename, destId);
			logger.debug("【反写源单】花费:" + timer.msValue());
			timer.reset();
		} catch (Throwable e) {
			// Every failure, checked or not, is rethrown as a BOSException, and the finally block
			// still releases the table.
			throw new BOSException(e);
		} finally {
			if (tablename != null) {
				try {
					// A failure while releasing is only logged, so it never replaces the original
					// exception or the normal return.
					releaseTable(ctx, tablename);
				} catch (Exception e) {
					logger.error(e.getMessage(), e);
				}
			}
			logger.debug("【" + getClass().getName() + "】 结束，总耗时:" + totalTimer.msValue());
		}
	}

	protected boolean init(Context ctx, String action, String destId) throws BOSException {
		// Same check the adapter makes; false makes doDispose skip all work.
		if (!InvoiceReserveUtils.isOrderSupport(ctx)) {
			return false;
		}
		// Replaces configMap with a fresh map on every call; updateInitData later reads two more
		// configs from it.
		this.configMap = InvoiceReserveUtils.buildInvoiceDisposerMap();
		this.srcConfig = this.configMap.get("C48A423A");// 销售订单
		return true;
	}

	/**
	 * 判断临时表有无数据
	 * 
	 * 存在-true
	 * 
	 * 不存在-false
	 * 
	 * @throws SQLException
	 * @throws BOSException
	 */
	protected boolean verify(Context ctx, String tablename) throws BOSException, SQLException {
		boolean success = false;
		StringBuffer selectSql = new StringBuffer();
		selectSql.append("select 1 from ").append(tablename);
		IRowSet rs = DbUtil.executeQuery(ctx, selectSql.toString()); // 查询临时表中是否保存数据了
		// One row is enough, so the first row decides the result.
		if (rs.next()) {
			success = true;
		}
		return success;
	}

	protected void updateInitData(String tablename, String destId) throws SQLException {
		// Two update passes run in this order, each pairing the source config with one of these
		// configs; each pass gets its own statement name built from that config's source type.
		InvoiceDisposerConfigInfo arConfig = this.configMap.get("FC910EF3");
		InvoiceDisposerConfigInfo reqConfig = this.configMap.get("AC368D2D");
		String sql = getUpdateInitData(tablename, destId, getSrcConfig(), arConfig);
		PreparedStatement ps = createPreparedStatement("updateInitData" + arConfig.getSrcBosType(), sql);
		executeUpdate(ps, null);
		sql = getUpdateInitData(tablename, destId, getSrcConfig(), reqConfig);
		ps = createPreparedStatement("updateInitData" + reqConfig.getSrcBosType(), sql);
		executeUpdate(ps, null);
	}

	/**
	 * 获取把发票信息更新到临时表的SQL
	 * 
	 * @param srcConfig
	 * @param destConfig
	 * @return
	 */
	protected String getUpdateInitData(String tablename, String destId, InvoiceDisposerConfigInfo srcConfig, InvoiceDisposerConfigInfo destConfig) {
		return Invoice2SaleOrderUpgradeSQLHelper.getUpdateInitDataSQL(tablename, srcConfig, destConfig);
	}

	/**
	 * 根据操作类型确定业务方向。生单-做负；反审核-做正；
	 * 
	 * @return 做负-0；做正-1
	 * @throws EASBizException
	 * @throws BOSException
	 */
	protected int getBizDirection(String action) throws EASBizException, BOSException {
		int bizDirection = 0;

		String[] forward = { "make" };
		String[] reverse = { "cancel" };
		// Only the exact strings make and cancel are accepted; any other value, null included,
		// reaches the throw.
		if (Arrays.asList(forward).indexOf(action) > -1) {
			// 生成下游单据时，做负
			bizDirection = 0;
		}
		else if (Arrays.asList(reverse).indexOf(action) > -1) {
			// 反审核时，做正
			bizDirection = 1;
		} else {
			throw new BOSException("action is illegal");
		}

		return bizDirection;
	}

	protected String createTempTable(Context ctx, String destID) throws EASBizException, BOSException, SQLException {
		String tablename = getTableName(ctx, Invoice2SaleOrderUpgradeDisposer.class.getName());
		String createSQL = getCreateTempTableSQL(tablename);
		createTable(ctx, createSQL);
		return tablename;
	}

	protected String getCreateTempTableSQL(String tablename) {
		return Invoice2SaleOrderUpgradeSQLHelper.getCreateTempTableSQL(tablename);
	}

	protected void insertInitData(String tablename, String destId) throws SQLException {
		String sql = getInitSelectSQL(tablename, destId);
		PreparedStatement ps = createPreparedStatement("insertInitData", sql);
		executeUpdate(ps, null);
	}

	/**
	 * 获取生成临时表数据的SQL
	 * 
	 * @param tablename
	 * @param destId
	 * @return
	 */
	protected String getInitSelectSQL(String tablename, String destId) {
		return Invoice2SaleOrderUpgradeSQLHelper.getSaleOrderUpgradeInitSelectSQL(tablename, destId, getFilterSql());
	}

	/**
	 * 锁销售订单
	 * 
	 * @throws SQLException
	 */
	protected void lockBill(String tablename, String destId) throws SQLException {
		String operName = "lockBill";
		StringBuffer sql = new StringBuffer();
		// Setting FID to itself changes no data but makes the database lock each sales-order row
		// the table refers to, so concurrent writebacks on the same orders wait before amounts are
		// read and written.
		sql.append("UPDATE t_sd_saleorder set FID = FID where FID in (");
		sql.append("SELECT FSrcID FROM ").append(tablename).append(")");
		PreparedStatement ps = createPreparedStatement(operName, sql.toString());
		executeUpdate(ps, null);
	}

	/**
	 * 按目标单把临时表中的发票号和发票金额分配到来源单反写对象
	 * 
	 * @param destId
	 * 
	 * @param bizDirection
	 *            做正-1；做负-0
	 * @throws SQLException
	 * @throws BOSException
	 */
	protected void assignSrcBill(Context ctx, String tablename, String destId, int bizDirection) throws BOSException, SQLException {

		// destId-disposerAssign
		Map<String, List<InvoiceDisposerAssignInfo>> disposerAssignMap = buildDisposerAssignMap(ctx, tablename, destDisposerMap, srcDisposerMap);

		// Each key here got a list in disposerAssignMap in the same loop that filled this map, so
		// the get below does not return null.
		Iterator<String> it = destDisposerMap.keySet().iterator();
		String destID;
		InvoiceDisposerInfo destInfo;
		while (it.hasNext()) {
			destID = it.next();
			destInfo = destDisposerMap.get(destID);
			// Numbers and codes are merged first, then the amount is spread; both walk the
			// destination's rows in query order.
			assignInvoiceFields(destInfo, disposerAssignMap.get(destID), bizDirection);
			assignInvoiceAmount(destInfo, disposerAssignMap.get(destID), bizDirection);
		}
	}

	protected void assignInvoiceFields(InvoiceDisposerInfo destInfo, List<InvoiceDisposerAssignInfo> disposerAssignList, int bizDirection) {
		InvoiceDisposerAssignInfo assignInfo;
		InvoiceDisposerInfo srcInfo;
		// Every source row linked to this destination receives all of the destination's invoice
		// numbers and codes.
		int size = disposerAssignList.size();
		for (int i = 0; i < size; i++) {
			assignInfo = disposerAssignList.get(i);
			srcInfo = assignInfo.getSrcInfo();

			// 发票号
			mergeInvoiceNumberAndCode(srcInfo, destInfo, bizDirection);
		}
	}

	protected void mergeInvoiceNumberAndCode(InvoiceDisposerInfo srcInfo, InvoiceDisposerInfo destInfo, int bizDirection) {
		List<String> numberList1 = new ArrayList<String>();
		List<String> numberList2 = new ArrayList<String>();
		if (srcInfo.getInvoiceNumber() != null) {
			String[] numberArr1 = srcInfo.getInvoiceNumber().split(";");
			numberList1 = new ArrayList<String>(Arrays.asList(numberArr1));
		}
		if (destInfo.getInvoiceNumber() != null) {
			String[] numberArr2 = destInfo.getInvoiceNumber().split(";");
			numberList2 = new ArrayList<String>(Arrays.asList(numberArr2));
		}
		// Appends destination numbers not already present, keeping order: source A;B with
		// destination B;C gives A;B;C. Duplicates already in the source string are kept.
		if (numberList2.size() > 0) {
			String number = null;
			int size = numberList2.size();
			for (int i = 0; i < size; i++) {
				number = numberList2.get(i);
				if (!numberList1.contains(number)) {
					numberList1.add(number);
				}
			}
		}
		srcInfo.setInvoiceNumber(formatNumberAndCode(numberList1));
		List<String> codeList = new ArrayList<String>();
		if (srcInfo.getInvoiceCode() != null) {
			codeList = new ArrayList<String>(Arrays.asList(srcInfo.getInvoiceCode().split(";")));
		}
		// Codes merge the same way as numbers; with nothing on either side the result is null.
		if (destInfo.getInvoiceCode() != null) {
			String[] codeArr = destInfo.getInvoiceCode().split(";");
			for (int i = 0; i < codeArr.length; i++) {
				if (!codeList.contains(codeArr[i])) {
					codeList.add(codeArr[i]);
				}
			}
		}
		srcInfo.setInvoiceCode(formatNumberAndCode(codeList));
	}

	protected String formatNumberAndCode(List numberList) {
		// A null or empty list gives null rather than an empty string.
		if (numberList == null || numberList.size() == 0) {
			return null;
		} else {
			StringBuffer value = new StringBuffer();
			Iterator it = numberList.iterator();
			while (it.hasNext()) {
				value.append(it.next()).append(";");
			}
			if (value.length() > 0) {
				// Drops the trailing separator, so [A, B] becomes A;B.
				return value.substring(0, value.length() - 1);
			} else {
				return value.toString();
			}
		}
	}

	protected void assignInvoiceAmount(InvoiceDisposerInfo destInfo, List<InvoiceDisposerAssignInfo> disposerAssignList, int bizDirection) {
		InvoiceDisposerAssignInfo assignInfo;
		InvoiceDisposerInfo srcInfo;
		int size = disposerAssignList.size();
		for (int i = 0; i < size; i++) {
			assignInfo = disposerAssignList.get(i);
			srcInfo = assignInfo.getSrcInfo();

			// Once the destination's remaining amount is zero, later rows get nothing.
			if (destInfo.getInvoiceAmount().compareTo(BigDecimal.ZERO) == 0) {
				break;
			}

			// 分摊发票金额
			assignInvoiceAmount4Overwrite(destInfo, srcInfo, assignInfo);
		}
	}

	protected void assignInvoiceAmount4Overwrite(InvoiceDisposerInfo destInfo, InvoiceDisposerInfo srcInfo, InvoiceDisposerAssignInfo assignInfo) {
		// The cap is the smaller of this pair's request amount and the source line amount.
		BigDecimal unInvoiceAmount = assignInfo.getInvoiceReqAmount();// 未开票金额
		// 如果这行 开票申请单的 发票须开票金额 大于 “关联的 源单中的 源单行金额 ”，则 以 “源单行金额 ”为准。
		if (unInvoiceAmount.compareTo(srcInfo.getBillAmount()) > 0) {
			unInvoiceAmount = srcInfo.getBillAmount();
		}

		if (destInfo.getInvoiceAmount().compareTo(unInvoiceAmount) > 0) {
			srcInfo.setInvoiceAmount(srcInfo.getInvoiceAmount().add(unInvoiceAmount));
			destInfo.setInvoiceAmount(destInfo.getInvoiceAmount().subtract(unInvoiceAmount));
		} else {
			// A negative remaining amount is never greater than a positive cap, so it is added
			// whole to the first source row.
			srcInfo.setInvoiceAmount(srcInfo.getInvoiceAmount().add(destInfo.getInvoiceAmount()));
			destInfo.setInvoiceAmount(BigDecimal.ZERO);
		}
	}

	/**
	 * A negative destination amount is handled as positive with the direction flipped, and its
	 * remainder gets its sign back at the end; reassigning bizDirection here leaves the caller's
	 * value unchanged.
	 */
	protected void assignInvoiceAmount4AddNew(InvoiceDisposerInfo destInfo, InvoiceDisposerInfo srcInfo, int bizDirection) {

		boolean isRedInvoice = false;
		// 判断是否是红票
		if (destInfo.getInvoiceAmount().compareTo(BigDecimal.ZERO) < 0) {
			isRedInvoice = true;
		}
		// 如果来源单是红票，处理成蓝票
		if (isRedInvoice) {
			bizDirection = bizDirection == 0 ? 1 : 0;
			destInfo.setInvoiceAmount(destInfo.getInvoiceAmount().negate());
		}
		// 业务方向做负，反写的发票开票金额不能超出对应行的“价税合计”，若单据行已存在“发票开票金额”，则超出金额与“发票开票金额”之和也不能超过“价税合计”
		if (bizDirection == 0) {
			BigDecimal amount = srcInfo.getBillAmount();
			BigDecimal unInvoiceAmount = amount.subtract(srcInfo.getInvoiceAmount());
			if (destInfo.getInvoiceAmount().compareTo(unInvoiceAmount) > 0) {
				srcInfo.setInvoiceAmount(srcInfo.getInvoiceAmount().add(unInvoiceAmount));
				destInfo.setInvoiceAmount(destInfo.getInvoiceAmount().subtract(unInvoiceAmount));
			} else {
				srcInfo.setInvoiceAmount(srcInfo.getInvoiceAmount().add(destInfo.getInvoiceAmount()));
				destInfo.setInvoiceAmount(BigDecimal.ZERO);
			}
		}
		// 业务方向做正，冲减已开票金额
		else {
			// Direction 1 lowers the invoiced amount but not below zero: invoiced 150, destination
			// 200 gives the source 0 and leaves 50, which turns back into -50 for a negative
			// destination.
			BigDecimal invoiceAmount = srcInfo.getInvoiceAmount();
			if (destInfo.getInvoiceAmount().compareTo(invoiceAmount) > 0) {
				// 此行已开票金额全部冲减
				srcInfo.setInvoiceAmount(BigDecimal.ZERO);
				destInfo.setInvoiceAmount(destInfo.getInvoiceAmount().subtract(invoiceAmount));
			} else {
				srcInfo.setInvoiceAmount(srcInfo.getInvoiceAmount().subtract(destInfo.getInvoiceAmount()));
				destInfo.setInvoiceAmount(BigDecimal.ZERO);
			}
		}

		// 如果来源单是红票，重新把红票金额恢复成负数
		if (isRedInvoice) {
			destInfo.setInvoiceAmount(destInfo.getInvoiceAmount().negate());
		}
	}

	/**
	 * 根据临时表构建发票信息对象。同时，分别以源单标识、目标单标识作为key把发票信息对象放到Map中缓存。
	 * 
	 * @param destDisposerMap
	 *            目标单标识-发票信息对象对照缓存
	 * @param srcDisposerMap
	 *            源单标识-发票信息对象对照缓存
	 * @throws SQLException
	 * @throws BOSException
	 */
	protected Map<String, List<InvoiceDisposerAssignInfo>> buildDisposerAssignMap(Context ctx, String tablename, Map<String, InvoiceDisposerInfo> destDisposerMap,
			Map<String, InvoiceDisposerInfo> srcDisposerMap) throws BOSException, SQLException {
		// Each row pairs one source id with one destination id and carries the request amount for
		// that pair.
		String sql = Invoice2SaleOrderUpgradeSQLHelper.getSelectTempTableSQL(tablename, getSrcConfig());
		IRowSet rs = DbUtil.executeQuery(ctx, sql.toString());
		Map<String, List<InvoiceDisposerAssignInfo>> disposerAssignMap = new HashMap<String, List<InvoiceDisposerAssignInfo>>();
		InvoiceDisposerInfo destInfo = null;
		InvoiceDisposerInfo srcInfo = null;
		String destID = null;
		String srcID = null;
		BigDecimal invoiceReqAmount = BigDecimal.ZERO;
		InvoiceDisposerAssignInfo disposerAssignInfo = null;
		// 一行临时表数据对应一个InvoiceDisposerAssignInfo对象。把相同destId的InvoiceDisposerAssignInfo放到一个list中，按destId放到Map中返回
		while (rs.next()) {
			srcID = rs.getString("FSrcID");
			destID = rs.getString("FDestID");
			invoiceReqAmount = rs.getBigDecimal("FInvoiceReqAmount");

			// Info objects are created once per id and reused for later rows, so a source linked
			// to several destinations collects amounts from all of them.
			srcInfo = srcDisposerMap.get(srcID);
			if (srcInfo == null) {
				srcInfo = createInvoiceDisposerInfo(rs, true);
				srcDisposerMap.put(srcInfo.getId(), srcInfo);
			}

			destInfo = destDisposerMap.get(destID);
			if (destInfo == null) {
				// A destination's invoice fields come from the first row seen for its id; later
				// rows for that id don't change them.
				destInfo = createInvoiceDisposerInfo(rs, false);
				destDisposerMap.put(destInfo.getId(), destInfo);
			}

			if (!disposerAssignMap.containsKey(destID)) {
				disposerAssignMap.put(destID, new ArrayList<InvoiceDisposerAssignInfo>());
			}
			disposerAssignInfo = new InvoiceDisposerAssignInfo();
			disposerAssignInfo.setDestInfo(destInfo);
			disposerAssignInfo.setSrcInfo(srcInfo);
			// The request amount stays per pair; assignInvoiceAmount4Overwrite caps against it.
			disposerAssignInfo.setInvoiceReqAmount(invoiceReqAmount);
			disposerAssignMap.get(destID).add(disposerAssignInfo);
		}
		return disposerAssignMap;
	}

	/**
	 * 根据临时表当前行构建源单或目标单的发票信息对象
	 * 
	 * @param rs
	 * @param isSrc
	 *            true- 获取FSrcID；false-获取FDestID；
	 * @return
	 * @throws SQLException
	 */
	protected InvoiceDisposerInfo createInvoiceDisposerInfo(IRowSet rs, boolean isSrc) throws SQLException {
		InvoiceDisposerInfo info = new InvoiceDisposerInfo();
		// Source info gets only the id and line amount; destination info gets the id and the
		// invoice number, code, date and amount.
		if (isSrc) {
			info.setId(rs.getString("FSrcID"));
			info.setBillAmount(rs.getBigDecimal("FAmount"));
		} else {
			info.setId(rs.getString("FDestID"));
			info.setInvoiceNumber(rs.getString("FInvoiceNumber"));
			info.setInvoiceCode(rs.getString("FInvoiceCode"));
			info.setInvoiceDate(rs.getDate("FInvoiceDate"));
			info.setInvoiceAmount(rs.getBigDecimal("FInvoiceAmount"));
		}
		return info;
	}

	protected String getSelectSrcBillSQL(String tablename, InvoiceDisposerConfigInfo config) {
		return Invoice2SaleOrderUpgradeSQLHelper.getSelectSrcBillSQL(tablename, config);
	}

	/**
	 * 
	 * 更新源单反写数据到表
	 * 
	 * @throws BOSException
	 * 
	 */
	protected void updateSrcBill(Context ctx, String tablename, String destId) throws BOSException {
		// Reads the map that assignSrcBill has already updated, so this must run after it.
		InvoiceDisposerConfigInfo config = getSrcConfig();
		Map<String, InvoiceDisposerInfo> srcDisposerMap = getSrcDisposerMap();
		List<Object[]> paramList = new ArrayList<Object[]>();
		List param = new ArrayList();
		String updateSrcBillSQL = getUpdateSrcBillSQL(config);

		Iterator<String> it = srcDisposerMap.keySet().iterator();
		String srcID = null;
		InvoiceDisposerInfo srcInfo;
		while (it.hasNext()) {
			srcID = it.next();
			srcInfo = srcDisposerMap.get(srcID);
			param = new ArrayList();
			// Parameters go in a fixed order, number, code, invoiced flag, date, amount, each only
			// when its config flag is on, with the source id last; the SQL from
			// getUpdateSrcBillSQL with the same config must take its placeholders in that order.
			if (config.isNeedReserveInvoiceNumber()) {
				param.add(srcInfo.getInvoiceNumber());
			}
			if (config.isNeedReserveInvoiceCode()) {
				param.add(srcInfo.getInvoiceCode());
			}
			if (config.isNeedReserveIsInvoiced()) {
				param.add(Integer.valueOf(srcInfo.isInvoiced()));
			}
			if (config.isNeedReserveInvoiceDate()) {
				param.add(srcInfo.getInvoiceDate());
			}

			if (config.isNeedReserveInvoiceAmount()) {
				param.add(srcInfo.getInvoiceAmount());
			}

			param.add(srcID);
			paramList.add(param.toArray());
		}
		// All rows go in one batch; with no source rows no statement runs.
		if (paramList.size() > 0) {
			DbUtil.executeBatch(ctx, updateSrcBillSQL, paramList);
		}
	}

	protected String getUpdateSrcBillSQL(InvoiceDisposerConfigInfo config) {
		return Invoice2SaleOrderUpgradeSQLHelper.getUpdateSrcBillSQL(config);
	}

	public String getFilterSql() {
		return filterSql;
	}

	public void setFilterSql(String filterSql) {
		this.filterSql = filterSql;
	}

	public Map<String, InvoiceDisposerInfo> getSrcDisposerMap() {
		return srcDisposerMap;
	}

	public void setSrcDisposerMap(Map<String, InvoiceDisposerInfo> srcDisposerMap) {
		this.srcDisposerMap = srcDisposerMap;
	}

	public InvoiceDisposerConfigInfo getSrcConfig() {
		return srcConfig;
	}

	public void setSrcConfig(InvoiceDisposerConfigInfo srcConfig) {
		this.srcConfig = srcConfig;
	}

}
