/*
 * Writes invoice request, invoice, vehicle and used-car invoice data back onto sale order rows
 * (T_SD_SaleOrder and T_SD_SaleOrderEntry), extending InvoiceReqDisposer, with the integer dispose
 * type choosing the behaviour. init fills paramMap with the company's VATM019 flag and the
 * pre-invoice-over-order flag, and verify later reads them to decide whether amounts are checked.
 * getInitSelectSQL picks the initial select SQL by dispose type. updateInvoiceReq runs the parent
 * update and then four more updates in a fixed order. For type 1, cascadeDispose then runs an
 * InvoiceReq2ArDisposer of type 2 on the same ids.
 */
package com.dornemex.eas.tm.im.common.writeback.app.handler;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.framework.DynamicObjectFactory;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.util.IMParamUtils;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.LowTimer;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.util.StringUtils;

public class InvoiceReq2SaleOrderDisposer extends InvoiceReqDisposer {

	private static Logger logger = Logger
			.getLogger(InvoiceReq2SaleOrderDisposer.class);

	/**
	 * filterSql is null unless the three-argument constructor or the setter sets it, and
	 * getInitSelectSQL passes it on only for dispose type 99.
	 */
	private String filterSql = null;
	/**
	 * Keys are "VATM019" and "isAllowPreInvoiceOverOrder". verify calls toString on both, so
	 * initParam must run before verify. "VATM019" is stored only when destId is non-empty.
	 */
	private Map paramMap = new HashMap();

	/**
	 * Uses dispose type 1 and, unlike the two-argument constructor, does not call setSrcBosType.
	 */
	public InvoiceReq2SaleOrderDisposer() {
		super(1);
	}

	public InvoiceReq2SaleOrderDisposer(int disposeType) {
		super(disposeType);
		setSrcBosType("C48A423A");
	}

	/**
	 * Does not call setSrcBosType; it only stores the filter used by type 99.
	 */
	public InvoiceReq2SaleOrderDisposer(int disposeType, String filterSql) {
		super(disposeType);
		setFilterSql(filterSql);

	}

	protected void init(Context ctx, String action, String destId)
			throws BOSException, EASBizException {
		// The parent init runs before the parameters are loaded.
		super.init(ctx, action, destId);
		initParam(ctx, action, destId);
	}

	/**
	 * 初始化参数
	 * 
	 * @param ctx
	 * @param action
	 * @param destId
	 * @throws BOSException
	 * @throws EASBizException
	 */
	protected void initParam(Context ctx, String action, String destId)
			throws BOSException, EASBizException {

		// destId may hold several ids joined by ";". Only the first one is used to find the
		// company, so for "A;B" the org comes from bill A.
		if (!StringUtils.isEmpty(destId)) {
			//获取组织
			String billId = destId.split(";")[0];

			SelectorItemCollection sic = new SelectorItemCollection();
			sic.add(new SelectorItemInfo(getDestOrgField()));
			// The bill's entity type is derived from the id itself via BOSUuid, and only the org
			// field is loaded.
			IObjectValue value = DynamicObjectFactory.getLocalInstance(ctx)
					.getValue(BOSUuid.read(billId).getType(),
							new ObjectUuidPK(billId), sic);
			CompanyOrgUnitInfo company = (CompanyOrgUnitInfo) value
					.get(getDestOrgField());
			if (company != null) {
				// Boolean.valueOf on the string yields true only for "true", ignoring case; any
				// other value gives false.
				Map map = IMUtils.getParam(ctx, company.getId().toString(),
						new String[] { "VATM019"});
				paramMap.put("VATM019", Boolean
						.valueOf(map.get("VATM019").toString()).booleanValue());
			} else {
				// With no company the flag defaults to true, so for dispose types other than 1
				// verify does not skip the order amount check.
				paramMap.put("VATM019", true);
			}
		}
		paramMap.put("isAllowPreInvoiceOverOrder", IMParamUtils
				.isAllowPreInvoiceOverOrder(ctx));

	}

	/**
	 * Subclasses may override the field, but its value must be a CompanyOrgUnitInfo because
	 * initParam casts it.
	 */
	protected String getDestOrgField() {
		return "company";
	}

	protected String getInitSelectSQL(String destId, String tableName) {
		String sql = null;
		if (getDisposeType() == 1) {
			//开票申请
			sql = InvoiceReqSQLHelper.getInitSelectSQL(destId, tableName,
					getSrcTable(), this.getSrcEntryTable());
		} else if (getDisposeType() == 2) {
			//开票申请生成应收单
			sql = InvoiceReq2SaleOrderSQLHelper.getInvoiceReq2OtherBillInitSQL(
					destId, tableName);
		} else if (getDisposeType() == 3) {
			//发票生成应收单
			sql = InvoiceReq2SaleOrderSQLHelper.getInvoice2OtherBillInitSQL(
					destId, tableName);
		} else if (getDisposeType() == 5) {
			//车辆开票申请生成应收单
			sql = InvoiceReq2SaleOrderSQLHelper
					.getVehicleInvoiceReq2OtherBillInitSQL(destId, tableName);
		} else if (getDisposeType() == 6) {
			//二手车开票申请生成应收单
			sql = InvoiceReq2SaleOrderSQLHelper
					.getUsedCarInvoiceReq2OtherBillInitSQL(destId, tableName);
		} else if (getDisposeType() == 99) {
			//升级反写
			sql = InvoiceReq2SaleOrderSQLHelper
					.getSaleOrderUpgradeInitSQL(destId, tableName,
							getFilterSql());

		}
		// Types not listed above, for example 4, return null.
		return sql;
	}

	protected void updateInvoiceReq(Context ctx, String destId,
			String tablename, int bizDirection) throws SQLException,
			EASBizException, BOSException {

		// The timer is reset after each step, so each debug line reports that step's time alone.
		LowTimer timer = new LowTimer();

		// Every update below runs whatever the dispose type; the type is only handed to the SQL
		// builders.
		super.updateInvoiceReq(ctx, destId, tablename, bizDirection);
		logger.debug("【updateInvoiceReq 】花费:" + timer.msValue());
		timer.reset();

		updateInvoiceReq2Ar(destId, tablename, bizDirection);
		logger.debug("【updateInvoiceReq2Ar】花费:" + timer.msValue());
		timer.reset();

		updateInvoive2OtherBill(destId, tablename, bizDirection);
		logger.debug("【updateInvoive2OtherBill】花费:" + timer.msValue());
		timer.reset();

		updateVehicleInvoiceReq2Ar(destId, tablename, bizDirection);
		logger.debug("【updateVehicleInvoiceReq2Ar】花费:" + timer.msValue());
		timer.reset();

		updateUsedCarInvoiceReq2Ar(destId, tablename, bizDirection);
		logger.debug("【updateUsedCarInvoiceReq2Ar】花费:" + timer.msValue());
		timer.reset();
	}

	/**
	 * 车辆开票申请生成应收单明细生成反写
	 * 
	 * @param destId
	 * @param tablename
	 * @param bizDirection
	 * @throws SQLException
	 */
	protected void updateVehicleInvoiceReq2Ar(String destId, String tablename,
			int bizDirection) throws SQLException {
		String sql = InvoiceReq2SaleOrderSQLHelper
				.getUpdateVehicleInvoiceReq2ArQtySQL(destId, tablename,
						bizDirection, getDisposeType());
		// Quantity is written before amount. No parameters are bound because the helper returns
		// the finished SQL text.
		PreparedStatement ps = createPreparedStatement(
				"updateVehicleInvoiceReq2ArQty", sql);
		executeUpdate(ps, null);
		sql = InvoiceReq2SaleOrderSQLHelper
				.getUpdateVehicleInvoiceReq2ArAmtSQL(destId, tablename,
						bizDirection, getDisposeType());
		ps = createPreparedStatement("updateVehicleInvoiceReq2ArAmt", sql);
		executeUpdate(ps, null);
	}

	/**
	 * 二手车开票申请生成应收单明细生成反写
	 * 
	 * @param destId
	 * @param tablename
	 * @param bizDirection
	 * @throws SQLException
	 */
	protected void updateUsedCarInvoiceReq2Ar(String destId, String tablename,
			int bizDirection) throws SQLException {
		// Same two-step order as the vehicle case: quantity first, then amount.
		String sql = InvoiceReq2SaleOrderSQLHelper
				.getUpdateUsedCarInvoiceReq2ArQtySQL(destId, tablename,
						bizDirection, getDisposeType());
		PreparedStatement ps = createPreparedStatement(
				"updateUsedCarInvoiceReq2ArQty", sql);
		executeUpdate(ps, null);
		sql = InvoiceReq2SaleOrderSQLHelper
				.getUpdateUsedCarInvoiceReq2ArAmtSQL(destId, tablename,
						bizDirection, getDisposeType());
		ps = createPreparedStatement("updateUsedCarInvoiceReq2ArAmt", sql);
		executeUpdate(ps, null);
	}

	/***************************************************************************
	 * 级联处理方法，每单在反写处理做完之后都调用此方法，处理级联关系。
	 */
	protected void cascadeDispose(Context ctx, String action, String destId)
			throws EASBizException, BOSException {
		// Only invoice request write-back (type 1) cascades, using a new disposer of type 2 with
		// the same action and ids.
		if(getDisposeType() == 1){
			
			InvoiceReq2ArDisposer arDisposer = new InvoiceReq2ArDisposer(2);
			arDisposer.dispose(ctx, action, destId);
		}
		
	}

	protected void updateInvoiceReq2Ar(String destId, String tablename,
			int bizDirection) throws SQLException {
		String sql = InvoiceReq2SaleOrderSQLHelper.getUpdateInvoiceReq2ArSQL(
				destId, tablename, bizDirection, getDisposeType());
		PreparedStatement ps = createPreparedStatement("UpdateInvoiceReq2Ar",
				sql);
		executeUpdate(ps, null);
	}

	private void updateInvoive2OtherBill(String destId, String tablename,
			int bizDirection) throws SQLException {

		String sql = InvoiceReq2SaleOrderSQLHelper.getUpdateInvoive2OtherBillSQL(
				destId, tablename,bizDirection,getDisposeType());
		
		PreparedStatement ps = createPreparedStatement("updateInvoive2OtherBill",
				sql);
		executeUpdate(ps, null);
	}

	protected void verify(Context ctx, String destId, String tablename)
			throws EASBizException, SQLException {
		// Both values are read back via toString, which works for the Booleans that initParam
		// stores.
		boolean notAllowInvoiceOverOrderAmt = Boolean.valueOf(
				this.paramMap.get("VATM019").toString()).booleanValue();
		boolean isAllowPreInvoiceOverOrderAmt = Boolean.valueOf(
				this.paramMap.get("isAllowPreInvoiceOverOrder").toString())
				.booleanValue();

		//参数允许超订单开票或为升级反写时，不再校验
		if ((getDisposeType() == 1 && isAllowPreInvoiceOverOrderAmt)
				|| ((getDisposeType() != 1) && !notAllowInvoiceOverOrderAmt)
				|| getDisposeType() == 99) {
			// For example, type 1 with the pre-invoice flag true returns here, type 3 with VATM019
			// false returns here, and type 99 always returns here.
			return;
		}
		//开票申请反写走父类校验，其余校验订单金额
		if (getDisposeType() == 1) {
			super.verify(ctx, destId, tablename);
		}else{
			// Non-type-1 write-backs compare against order amounts. The query runs over the sale
			// order tables, and its rows go to verifyWriteBack.
			String verifyToatalAmountSQL = InvoiceReq2SaleOrderSQLHelper.createWriteBackVerifySQL(destId,
					tablename, this.getSrcTable(), this.getSrcEntryTable());
			PreparedStatement ps = createPreparedStatement("verifyOrder",
					verifyToatalAmountSQL);
			IRowSet rs = executeQuery(ps, null);
			InvoiceReq2SaleOrderSQLHelper.verifyWriteBack(ctx,rs);
		}

	}

	protected String getSrcTable() {
		return "T_SD_SaleOrder";
	}

	protected String getSrcEntryTable() {
		return "T_SD_SaleOrderEntry";
	}

	/**
	 * Always returns this constant, whatever setSrcBosType was given.
	 */
	public String getSrcBosType() {
		return "C48A423A";
	}

	public String getFilterSql() {
		return filterSql;
	}

	public void setFilterSql(String filterSql) {
		this.filterSql = filterSql;
	}

}
