package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.bot.BOTRelationCollection;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.base.botp.BOTBillOperStateEnum;
import com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBillBaseCollection;
import com.dornemex.eas.tm.common.app.service.BillVoucherService;
import com.dornemex.eas.tm.im.IMakeInvoice;
import com.dornemex.eas.tm.im.InvoiceBillStatus;
import com.dornemex.eas.tm.im.MakeInvoiceEntryCollection;
import com.dornemex.eas.tm.im.MakeInvoiceEntryInfo;
import com.dornemex.eas.tm.im.MakeInvoiceFactory;
import com.dornemex.eas.tm.im.MakeInvoiceInfo;
import com.dornemex.eas.tm.im.MakeInvoiceTypeEnum;
import com.dornemex.eas.tm.im.PwyLogInfo;
import com.dornemex.eas.tm.im.app.util.IMServerUtil;
import com.dornemex.eas.tm.im.common.writeback.WriteBackFacadeFactory;
import com.dornemex.eas.tm.im.inv.InvoiceDetailFactory;
import com.dornemex.eas.tm.im.inv.InvoiceInvMgrFactory;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.tm.im.util.LogUtils;
import com.dornemex.eas.util.ExceptionUtil;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.db.SQLUtils;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MakeInvoiceControllerBean extends AbstractMakeInvoiceControllerBean {

	private void preHandlerInvoice(Context ctx, MakeInvoiceInfo mkInvoice) throws EASBizException, BOSException {
		MakeInvoiceEntryCollection entries = mkInvoice.getEntries();
		int size = entries.size();
		// With no entries or no company nothing is derived, because the price precision is read
		// per company.
		if (size == 0)
			return;

		CompanyOrgUnitInfo company = mkInvoice.getCompany();
		if (company == null)
			return;

		int pricePrecision = getPricePrecision(ctx, company.getId().toString());

		for (int idx = 0; idx < size; idx++) {
			MakeInvoiceEntryInfo entry = entries.get(idx);

			BigDecimal quantity = entry.getQuantity();
			BigDecimal taxRate = entry.getTaxRate();
			BigDecimal noTaxPrice = entry.getNoTaxPrice();
			BigDecimal price = entry.getPrice();
			BigDecimal noTaxAmt = entry.getNoTaxAmt();
			BigDecimal taxAmt = entry.getTaxAmt();
			BigDecimal priceTax = entry.getPriceTax();

			// Entries with no or a zero tax rate are left unchanged, and none of their values are
			// derived.
			if (taxRate == null || taxRate.compareTo(BigDecimal.ZERO) == 0)
				continue;

			if (price == null && noTaxPrice != null) {
				// The tax rate is a fraction. Example: a net price of 100 at 0.13 gives 113.00 at
				// the company's price precision.
				price = noTaxPrice.multiply(new BigDecimal(1).add(taxRate)).setScale(pricePrecision, BigDecimal.ROUND_HALF_EVEN);
				entry.setPrice(price);
			}
			if (price != null && noTaxPrice == null) {
				// An explicit scale keeps non-terminating quotients from throwing. Example: 113 /
				// 1.13 at precision 2 gives 100.00.
				noTaxPrice = price.divide(new BigDecimal(1).add(taxRate), pricePrecision, BigDecimal.ROUND_HALF_EVEN);
				entry.setNoTaxPrice(noTaxPrice);
			}

			// Net amounts are rounded to 2 places. Example: 3 × 33.333 gives 100.00. This value
			// feeds the price-tax and tax amounts below.
			if (quantity != null && quantity.compareTo(BigDecimal.ZERO) != 0 && noTaxPrice != null && noTaxAmt == null) {
				noTaxAmt = noTaxPrice.multiply(quantity).setScale(2, BigDecimal.ROUND_HALF_EVEN);
			}

			// This applies only when no net amount could be taken from quantity × net price.
			// Example: a price-tax of 113.00 at 0.13 gives 100.00.
			if (noTaxAmt == null && priceTax != null) {
				noTaxAmt = priceTax.divide(new BigDecimal(1).add(taxRate), 2, BigDecimal.ROUND_HALF_EVEN);
				entry.setNoTaxAmt(noTaxAmt);
			}
			if (noTaxAmt != null && priceTax == null) {
				priceTax = noTaxAmt.multiply(new BigDecimal(1).add(taxRate)).setScale(2, BigDecimal.ROUND_HALF_EVEN);
				entry.setPriceTax(priceTax);
			}

			if (taxAmt == null && noTaxAmt != null) {
				// Tax is rounded on its own from the net amount. Example: 100.00 × 0.13 gives
				// 13.00.
				taxAmt = noTaxAmt.multiply(taxRate).setScale(2, BigDecimal.ROUND_HALF_EVEN);
				entry.setTaxAmt(taxAmt);
			}
		}
	}

	@Override
	protected IObjectPK _impSubmit(Context ctx, IObjectValue model) throws BOSException, EASBizException {
		MakeInvoiceInfo mkInvoice = (MakeInvoiceInfo) model;

		// Missing prices and amounts are filled in first, so the entries are complete before the
		// bill values, red-invoice and over-limit steps run and before the bill is saved.
		this.preHandlerInvoice(ctx, mkInvoice);
		this.putBillValues(ctx, mkInvoice);
		// 处理红字发票
		this.redInvoiceHandler(ctx, mkInvoice);
		// 验证重复超收 
		this.checkOverLimitRowAmt(ctx, mkInvoice);

		IObjectPK pk = this.addnew(ctx, mkInvoice);

		// The reverse is made only when both the invoice number and the invoice code are
		// non-empty. It runs after addnew so the bill already exists.
		if (mkInvoice.getInvoiceNo() != null && !"".equals(mkInvoice.getInvoiceNo()) 
				&& mkInvoice.getInvoiceNumber() != null && !"".equals(mkInvoice.getInvoiceNumber())) {
			InvoiceDetailFactory.getLocalInstance(ctx).makeReverse(mkInvoice);
		}

		return pk;
	}

	@Override
	protected void _checkBeforeRed(Context ctx, String billID) throws BOSException, EASBizException {
		MakeInvoiceInfo mkInvoice = MakeInvoiceFactory.getLocalInstance(ctx).getMakeInvoiceInfo(new ObjectUuidPK(billID), this.getSelectors());

		checkBeforeRed(ctx, mkInvoice);
	}

	@Override
	protected void _checkBeforeCancel(Context ctx, String billID) throws BOSException, EASBizException {
		MakeInvoiceInfo mkInvoice = MakeInvoiceFactory.getLocalInstance(ctx).getMakeInvoiceInfo(new ObjectUuidPK(billID), this.getSelectors());

		checkBeforeCancel(ctx, mkInvoice);
	}

	@Override
	protected void _updateIsPrint(Context ctx, String billID, IObjectValue pwyLog) throws BOSException, EASBizException {
		IMakeInvoice iMkInvoice = MakeInvoiceFactory.getLocalInstance(ctx);
		MakeInvoiceInfo mkInvoice = iMkInvoice.getMakeInvoiceInfo(new ObjectUuidPK(billID));

		// This writes only on the first print, and only the isPrint field, so other stored fields
		// stay as loaded.
		if (!mkInvoice.isIsPrint()) {
			mkInvoice.setIsPrint(true);
			SelectorItemCollection selector = new SelectorItemCollection();
			selector.add("isPrint");
			iMkInvoice.updatePartial(mkInvoice, selector);
		}
	}

	@Override
	protected void _makeElec(Context ctx, IObjectPK pk, IObjectValue model, IObjectValue pwyLog) throws BOSException, EASBizException {
		// The bill is reloaded from storage. Only the invoice fields listed below are taken from
		// the passed model.
		MakeInvoiceInfo mkInvoice = MakeInvoiceFactory.getLocalInstance(ctx).getMakeInvoiceInfo(pk, this.getSelectors());
		this.checkBeforeMake(ctx, mkInvoice);
		MakeInvoiceInfo invoiceInfo = (MakeInvoiceInfo) model;

		mkInvoice.setStatus(InvoiceBillStatus.MAKED);
		mkInvoice.setInvoiceType(PayInvoiceTypeEnum.ELECTRONICINVOICE);
		mkInvoice.setInvoiceSn(invoiceInfo.getInvoiceSn());
		mkInvoice.setInvoiceUrl(invoiceInfo.getInvoiceUrl());
		mkInvoice.setInvoiceDate(invoiceInfo.getInvoiceDate());
		mkInvoice.setInvoiceNumber(invoiceInfo.getInvoiceNumber());
		mkInvoice.setInvoiceNo(invoiceInfo.getInvoiceNo());
		// An existing drawer text is kept. Otherwise the current user becomes the drawer.
		if (mkInvoice.getDrawertxt() == null) {
			mkInvoice.setDrawer(ContextUtil.getCurrentUserInfo(ctx));
			mkInvoice.setDrawertxt(mkInvoice.getDrawer().getName());
		}

		super._save(ctx, mkInvoice);

		// 更新日志
		this.updatePwyLog(ctx, (PwyLogInfo) pwyLog, mkInvoice);
	}

	@Override
	protected void _batchReverseSave(Context ctx, IObjectPK[] sourceBillPks, CoreBillBaseCollection sourceBillVos,
			BOTBillOperStateEnum bOTBillOperStateEnum, BOTRelationCollection bOTRelationInfos) throws BOSException,
			EASBizException {
		BillVoucherService billVoucherService = new BillVoucherService();
		billVoucherService.batchReverseSave(ctx, sourceBillPks, sourceBillVos, bOTBillOperStateEnum, bOTRelationInfos);
	}

	@Override
	protected void _make(Context ctx, IObjectPK pk, Map param) throws BOSException, EASBizException {
		MakeInvoiceInfo mkInvoice = MakeInvoiceFactory.getLocalInstance(ctx).getMakeInvoiceInfo(pk, this.getSelectors());
		this.checkBeforeMake(ctx, mkInvoice);

		String invoiceNo = (String) param.get("invoiceNo");
		String invoiceNum = (String) param.get("invoiceNum");
		String card_no = (String) param.get("card_no");
		String subid = (String) param.get("subid");
		mkInvoice.setPlateNo(card_no);
		mkInvoice.setExtensionNo(subid);
		String pdfurl = null;
		String sn = "";
		if (param.get("sn") != null) {
			sn = param.get("sn").toString();
		}
		PayInvoiceTypeEnum type = (PayInvoiceTypeEnum) param.get("invoiceType");
		if (param.get("pdfurl") != null) {
			pdfurl = (String) param.get("pdfurl");
		}
		if (mkInvoice.getInvoiceType() == null || "".equals(mkInvoice.getInvoiceType())) {
			mkInvoice.setInvoiceType(type);
		}
		// The id is set from pk so that _update writes to this bill.
		mkInvoice.setId(BOSUuid.read(pk.toString()));
		mkInvoice.setStatus(InvoiceBillStatus.MAKED);
		mkInvoice.setInvoiceDate(new Date());
		// The type comes from today's invoice date and the bill's bizYear/bizMonth, so it is set
		// before setBizYearMonthNull is called below.
		mkInvoice.put("makeInvoiceType", getMakeInvoiceType(mkInvoice.getInvoiceDate(), mkInvoice.getBizYear(), mkInvoice.getBizMonth()));
		mkInvoice.setInvoiceNumber(invoiceNum);
		mkInvoice.setInvoiceNo(invoiceNo);
		mkInvoice.setInvoiceSn(sn);
		if (mkInvoice.getDrawertxt() == null) {
			mkInvoice.setDrawer(ContextUtil.getCurrentUserInfo(ctx));
			mkInvoice.setDrawertxt(ContextUtil.getCurrentUserInfo(ctx).getName());
		}
		mkInvoice.setInvoiceUrl(pdfurl);

		this.setBizYearMonthNull(mkInvoice);
		super._update(ctx, pk, mkInvoice);

		// synInvoiceData is called by name with a parameter-type array, so renaming it or changing
		// its parameters breaks this call at run time, not at compile time.
		IMServerUtil.doMethodWithTransaction(MakeInvoiceControllerBean.class.getName(), "synInvoiceData",
				new Class<?>[] { Context.class, MakeInvoiceInfo.class }, new Object[] { ctx, mkInvoice },
				3);

		// 进项发票数据回写至合同程序和原始单据
		WriteBackFacadeFactory.getLocalInstance(ctx).dispose("make", mkInvoice);
	}

	/**
	 * Returns null when the invoice date is missing or the business year or month is null or 0. A
	 * later business period gives PreMakeInvoice, an earlier one ReMakeInvoice, and the same month
	 * CurrentPeriodSale.
	 */
	protected MakeInvoiceTypeEnum getMakeInvoiceType(Date invoiceDate, Integer bizYear, Integer bizMonth) {
		if (invoiceDate == null) {
			return null;
		}
		// A new formatter is made on each call because SimpleDateFormat is not thread-safe.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM");
		String format = sdf.format(invoiceDate);
		int year = Integer.valueOf(format.substring(0, 4)).intValue();
		int month = Integer.valueOf(format.substring(4, 6)).intValue();
		if ((bizYear != null) && (bizMonth != null) && (bizYear.intValue() != 0) && (bizMonth.intValue() != 0)) {
			if ((bizYear.intValue() > year) || ((bizYear.intValue() == year) && (bizMonth.intValue() > month))) {
				return MakeInvoiceTypeEnum.PreMakeInvoice;
			}
			if ((bizYear.intValue() < year) || ((bizYear.intValue() == year) && (bizMonth.intValue() < month))) {
				return MakeInvoiceTypeEnum.ReMakeInvoice;
			}
			if ((bizYear.intValue() == year) && (bizMonth.intValue() == month)) {
				return MakeInvoiceTypeEnum.CurrentPeriodSale;
			}
		}
		return null;
	}

	protected void synInvoiceData(Context ctx, MakeInvoiceInfo mkInvoice) throws EASBizException, BOSException {
		// The flag is set in the context only for the three calls below and removed after them.
		ctx.put("disablePermissionForKScript", true);
		this.addInvoiceBookEntry(ctx, mkInvoice);

		InvoiceInvMgrFactory.getLocalInstance(ctx).updateInvMgr(mkInvoice);

		InvoiceDetailFactory.getLocalInstance(ctx).makeReverse(mkInvoice);
		ctx.remove("disablePermissionForKScript");
	}

	@Override
	protected Map _addSrcBill(Context ctx, String mkInvoiceIds, String otherBillIds) throws BOSException, EASBizException {
		// Ids are split on commas only. An empty string still yields one empty id.
		String[] mkidArray = mkInvoiceIds.split(",");
		String[] otherbillIdArray = otherBillIds.split(",");
		Map retMap = new HashMap();
		retMap.put("isAdd", true);
		mkidArray = this.checkBeforeAddOrCancelSrcBill(ctx, mkidArray, retMap);
		if (mkidArray.length == 0)
			return retMap;
		
		mkidArray = this.reBuildMkArr(ctx, mkidArray, otherbillIdArray);
		if (mkidArray.length == 0)
			return retMap;

		// The first source id decides the bos type for every source id, so all ids in otherBillIds
		// must be of the same type.
		String srcBillId = otherbillIdArray[0];
		String srcBillBosType = BOSUuid.read(srcBillId).getType().toString();

		List<IObjectPK> logPKs = new ArrayList<IObjectPK>();
		MakeInvoiceInfo info = null;
		String logDetail = null;
		String logItem = "FC910EF3".equals(srcBillBosType) ? "im_mkInvoice_addSrcBill" : "im_mkInvoice_addSrcReqBill";
		IObjectPK logPk = null;
		// One log is opened per invoice before any change, and all of them are closed only after
		// the period update at the end.
		for (int i = 0; i < mkidArray.length; i++) {
			info = MakeInvoiceFactory.getLocalInstance(ctx).getMakeInvoiceInfo(new ObjectUuidPK(mkidArray[i]));
			logDetail = IMUtils.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "LogDetail", ctx.getLocale(), new Object[] { info.getInvoiceNo(),
					info.getInvoiceNumber() });
			logPk = LogUtils.beginLog(ctx, "addSrcBill", BOSObjectType.create("412A6F98"), new ObjectUuidPK(info.getId().toString()),
					logDetail, logItem, info.getCompany().getId().toString());
			logPKs.add(logPk);
		}

		// 遍历生成上下游关系
		for (int i = 0; i < mkidArray.length; i++) {
			// A relation is traced for every invoice and source pair, so n invoices and m sources
			// give n × m calls.
			for (int j = 0; j < otherbillIdArray.length; j++) {
				this.traceUpAndDown(ctx, otherbillIdArray[j], mkidArray[i], srcBillBosType, "412A6F98");
			}
		}

		// 保存T_IM_MakeInvoiceRelation
		saveRelation(ctx, mkidArray, otherbillIdArray, srcBillBosType);

		// 进项发票数据回写至合同程序和原始单据
		for (int i = 0; i < mkidArray.length; i++) {
			info = MakeInvoiceFactory.getLocalInstance(ctx).getMakeInvoiceInfo(new ObjectUuidPK(mkidArray[i]));
			WriteBackFacadeFactory.getLocalInstance(ctx).dispose("addSrcBill", info);
		}

		// 已关联发票的源单标记为已开票
		Connection cn = null;
		PreparedStatement stmt = null;
		try {
			cn = this.getConnection(ctx);
			String obID = null;
			String srcBillTableName = "FC910EF3".equals(srcBillBosType) ? "T_AR_OtherBill" : "T_IM_MakeInvoiceReq";
			String isMakeInvoicedField = "FC910EF3".equals(srcBillBosType) ? "FIsMakeInvoiced" : "FIsMakeInoviced";
			// A source bill is marked as invoiced only if a relation from it to 412A6F98 exists.
			// Both parameters are the same source id. Table and field come only from the two fixed
			// choices above.
			stmt = cn.prepareStatement("IF EXISTS (SELECT 1 FROM T_BOT_Relation where FDESTENTITYID = '412A6F98' and  FSRCOBJECTID = ?"
					+ " )UPDATE " + srcBillTableName + " SET " + isMakeInvoicedField + " = 1 where fid=?");
			for (Iterator<String> it = Arrays.asList(otherbillIdArray).iterator(); it.hasNext();) {
				obID = it.next();
				stmt.setString(1, obID);
				stmt.setString(2, obID);
				stmt.addBatch();
			}
			stmt.executeBatch();
		} catch (Exception e) {
			throw new BOSException(ExceptionUtil.getExcLinkStackTrace(e));
		} finally {
			SQLUtils.cleanup(stmt, cn);
		}

		// 把计划业务日期和计划业务期间更新到进项发票
		IRowSet rs = null;
		Map<Integer, Integer> yearMap = null;
		Map<Integer, Integer> monthMap = null;
		String updateSQL = "FC910EF3".equals(srcBillBosType) ? this.getSelectArSql() : this.getSelectReqSql();
		for (int i = 0; i < mkidArray.length; i++) {
			rs = DbUtil.executeQuery(ctx, updateSQL, new Object[] { mkidArray[i] });
			try {
				yearMap = new HashMap<Integer, Integer>();
				monthMap = new HashMap<Integer, Integer>();
				while (rs.next()) {
					// Maps serve as distinct sets, and the aliases bizYear and bizMonth come from
					// the two select statements below.
					yearMap.put(rs.getInt("bizYear"), rs.getInt("bizYear"));
					monthMap.put(rs.getInt("bizMonth"), rs.getInt("bizMonth"));
				}
				// Year and month are copied only when all linked source bills share one year and
				// one month. No rows or mixed periods clear FMakeInvoiceType instead. A stored 0
				// becomes null.
				if (yearMap.size() == 1 && monthMap.size() == 1) {
					info = MakeInvoiceFactory.getLocalInstance(ctx).getMakeInvoiceInfo(new ObjectUuidPK(mkidArray[i]));
					Integer year = ((Integer) yearMap.values().toArray()[0]).intValue() == 0 ? null : (Integer) yearMap.values().toArray()[0];
					Integer month = ((Integer) monthMap.values().toArray()[0]).intValue() == 0 ? null : (Integer) monthMap.values().toArray()[0];
					MakeInvoiceTypeEnum makeInvoiceType = getMakeInvoiceType(info.getInvoiceDate(), year, month);
					// A fourth value is added when a type is found, and the parameter order must
					// follow the SQL built below.
					Object[] params = new Object[] { year, month, mkidArray[i] };
					StringBuffer updateInvoiceSQL = new StringBuffer();
					updateInvoiceSQL.append("update T_IM_MakeInvoice set FBizYear=?,FBizMonth=? ");
					if (makeInvoiceType != null) {
						updateInvoiceSQL.append(",FMakeInvoiceType=? ");
						params = new Object[] { year, month, makeInvoiceType.getValue(), mkidArray[i] };
					}
					updateInvoiceSQL.append(" where fid=?");
					DbUtil.execute(ctx, updateInvoiceSQL.toString(), params);
				} else {
					String updateInvoiceSQL = "update T_IM_MakeInvoice set FMakeInvoiceType=null  where fid=? ";
					DbUtil.execute(ctx, updateInvoiceSQL, new Object[] { mkidArray[i] });
				}
			} catch (SQLException e) {
				throw new BOSException(e);
			}
			
		}

		for (Iterator<IObjectPK> it = logPKs.iterator(); it.hasNext();) {
			LogUtils.afterLog(ctx, it.next());
		}

		return retMap;
	}
	
	protected String getSelectReqSql() {
		StringBuffer sql = new StringBuffer();
		sql.append(" SELECT src.FBizYear as bizYear,src.FBizMonth as bizMonth,src.FAudittime as auditTime").append("\n");
		sql.append(" FROM t_im_makeinvoicereq src").append("\n");
		sql.append(" INNER JOIN T_IM_MakeInvoiceRelation relation on src.fid = relation.FBizBillID").append("\n");
		sql.append(" WHERE relation.FInvoiceBillID = ?").append("\n");;
		sql.append(" ORDER BY src.fauditTime asc");
		return sql.toString();
	}

	protected String getSelectArSql() {
		StringBuffer sql = new StringBuffer();
		sql.append(" SELECT src.FYear as bizYear,src.FPERIOD as bizMonth,src.FAuditDate as auditTime").append("\n");
		sql.append(" FROM t_ar_otherbill src").append("\n");
		sql.append(" INNER JOIN T_IM_MakeInvoiceRelation relation on src.fid = relation.FBizBillID").append("\n");
		sql.append(" WHERE relation.FInvoiceBillID = ?").append("\n");;
		sql.append(" ORDER BY src.fauditDate asc");
		return sql.toString();
	}

	/**
	 * Keeps only the invoice ids that have no T_BOT_Relation row to any of the given source bills,
	 * so re-adding an already linked source is skipped. Input order is kept.
	 */
	private String[] reBuildMkArr(Context ctx, String[] mkidArray, String[] otherbillIdArray) throws BOSException { 
		ArrayList newMkId = new ArrayList();
		StringBuffer sb = new StringBuffer();
		String mkids = getInPlaceholders(mkidArray.length);
		String arids = getInPlaceholders(otherbillIdArray.length);
		sb.append(" SELECT FDESTOBJECTID FROM  T_BOT_Relation ");
		sb.append(" where FDESTOBJECTID in ").append(mkids);
		sb.append(" and FSRCOBJECTID in ").append(arids).append(" group by FDESTOBJECTID ");
		// The values must follow the placeholder order: invoice ids first, then source ids.
		Object[] queryParams = new Object[mkidArray.length + otherbillIdArray.length];
		System.arraycopy(mkidArray, 0, queryParams, 0, mkidArray.length);
		System.arraycopy(otherbillIdArray, 0, queryParams, mkidArray.length, otherbillIdArray.length);
		//排除重复添加
		ArrayList idsarr = new ArrayList();
		IRowSet rs = DbUtil.executeQuery(ctx, sb.toString(), queryParams);
		try { 
			while (rs.next()) {
				String mkid = rs.getString("FDESTOBJECTID");
				idsarr.add(mkid);
			}
		} catch (SQLException e) {
			throw new BOSException(e);
		}
		for (int i = 0; i < mkidArray.length; i++) {
			String id = mkidArray[i];
			if (idsarr.contains(id)) {
				continue;
			} else {
				newMkId.add(id);
			}
		}
		String[] ret = new String[newMkId.size()];
		for (int i = 0; i < newMkId.size(); i++) {
			ret[i] = newMkId.get(i).toString();
		}
		return ret;
	}

	/**
	 * Builds "(?,?,?)" for count 3. A count of 0 gives "()", so both id arrays must be non-empty.
	 */
	private String getInPlaceholders(int count) {
		StringBuffer sb = new StringBuffer("(");
		for (int i = 0; i < count; i++) {
			sb.append(i == 0 ? "?" : ",?");
		}
		return sb.append(")").toString();
	}

}
