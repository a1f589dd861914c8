package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.InvoiceBillStatus;
import com.dornemex.eas.tm.im.InvoiceBizStatus;
import com.dornemex.eas.tm.im.MakeInvoiceCollection;
import com.dornemex.eas.tm.im.MakeInvoiceEntryCollection;
import com.dornemex.eas.tm.im.MakeInvoiceEntryInfo;
import com.dornemex.eas.tm.im.MakeInvoiceFactory;
import com.dornemex.eas.tm.im.MakeInvoiceInfo;
import com.dornemex.eas.tm.im.basedata.CustomerTaxEntryCollection;
import com.dornemex.eas.tm.im.basedata.CustomerTaxEntryInfo;
import com.dornemex.eas.tm.im.basedata.CustomerTaxFactory;
import com.dornemex.eas.tm.im.basedata.CustomerTaxInfo;
import com.dornemex.eas.tm.im.common.constant.IMConstant;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class MakeInvoiceControllerBean extends AbstractMakeInvoiceControllerBean {

	public MakeInvoiceCollection getCollectionByIds(Context ctx, String[] billIDs)
			throws BOSException {
		MakeInvoiceCollection mkInvoiceCol = new MakeInvoiceCollection();
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		// The set removes duplicate ids before they become an INCLUDE filter.
		HashSet idSet = new HashSet();
		for (String billID : billIDs) {
			idSet.add(billID);
		}
		filter.getFilterItems().add(
				new FilterItemInfo("id", idSet, CompareType.INCLUDE));
		view.setFilter(filter);
		view.setSelector(getSelectors());
		mkInvoiceCol = MakeInvoiceFactory.getLocalInstance(ctx)
				.getMakeInvoiceCollection(view);
		return mkInvoiceCol;
	}
	
	/**
	 * The checks and combine logic read these fields, including entry amounts, tax rates and
	 * invoice-type details. Removing one can leave it unloaded on bills fetched through
	 * getCollectionByIds or the make checks.
	 */
	private SelectorItemCollection getSelectors() {
		SelectorItemCollection sic = new SelectorItemCollection();
		sic.add(new SelectorItemInfo("*"));

		sic.add(new SelectorItemInfo("creator.id"));
		sic.add(new SelectorItemInfo("creator.name"));
		sic.add(new SelectorItemInfo("payee.id"));
		sic.add(new SelectorItemInfo("payee.name"));
		sic.add(new SelectorItemInfo("drawer.id"));
		sic.add(new SelectorItemInfo("drawer.name"));
		sic.add(new SelectorItemInfo("company.id"));
		sic.add(new SelectorItemInfo("company.name"));
		sic.add(new SelectorItemInfo("company.number"));
		sic.add(new SelectorItemInfo("applicant.id"));
		sic.add(new SelectorItemInfo("applicant.name"));
		sic.add(new SelectorItemInfo("auditor.id"));
		sic.add(new SelectorItemInfo("auditor.name"));
		sic.add(new SelectorItemInfo("currency.id"));
		sic.add(new SelectorItemInfo("currency.name"));
		sic.add(new SelectorItemInfo("currAcctCustomer.id"));
		sic.add(new SelectorItemInfo("currAcctCustomer.name"));
		sic.add(new SelectorItemInfo("currAcctCustomer.number"));
		sic.add(new SelectorItemInfo("currAcctSupplier.id"));
		sic.add(new SelectorItemInfo("currAcctSupplier.name"));
		sic.add(new SelectorItemInfo("currAcctSupplier.number"));
		sic.add(new SelectorItemInfo("currAcctCompany.id"));
		sic.add(new SelectorItemInfo("currAcctCompany.name"));
		sic.add(new SelectorItemInfo("currAcctCompany.number"));
		sic.add(new SelectorItemInfo("customerTax.id"));
		sic.add(new SelectorItemInfo("entries.produceName"));// 产品名称
		sic.add(new SelectorItemInfo("entries.specs"));// 规格型号
		sic.add(new SelectorItemInfo("entries.noTaxPrice"));// 不含税单价
		sic.add(new SelectorItemInfo("entries.price"));// 含税单价
		sic.add(new SelectorItemInfo("entries.quantity"));// 数量
		sic.add(new SelectorItemInfo("entries.noTaxAmt"));// 不含税金额
		sic.add(new SelectorItemInfo("entries.taxRate"));// 税率
		sic.add(new SelectorItemInfo("entries.taxAmt"));// 税额
		sic.add(new SelectorItemInfo("entries.priceTax"));// 含税金额
		sic.add(new SelectorItemInfo("entries.discountRate"));// 折扣率（%）
		sic.add(new SelectorItemInfo("entries.discountAmt"));// 折扣金额
		sic.add(new SelectorItemInfo("entries.sourceBillEntryId"));// 原单据分录ID
		sic.add(new SelectorItemInfo("entries.taxClassificationCode"));// 名称简码
		sic.add(new SelectorItemInfo("entries.billRowType"));// 单据行类型
		sic.add(new SelectorItemInfo("entries.taxClassName"));// 所属类别
		sic.add(new SelectorItemInfo("entries.hasPreferential"));// 是否享受优惠政策
		sic.add(new SelectorItemInfo("entries.preferentialPolicies"));// 享受的优惠政策
		sic.add(new SelectorItemInfo("entries.makeInvoiceUnit"));// 开票金额方式
		sic.add(new SelectorItemInfo("entries.deductAmt"));// 可抵扣金额
		sic.add(new SelectorItemInfo("entries.redPriceTax"));// 需红冲含税金额
		sic.add(new SelectorItemInfo("entries.redQty"));// 需红冲数量
		sic.add(new SelectorItemInfo("entries.unRedPriceTax"));// 未红冲含税金额
		sic.add(new SelectorItemInfo("entries.unRedQty"));// 未红冲数量
		sic.add(new SelectorItemInfo("entries.seq"));
		sic.add(new SelectorItemInfo("entries.id"));

		sic.add(new SelectorItemInfo("entries.measureUnit.id"));
		sic.add(new SelectorItemInfo("entries.measureUnit.name"));
		sic.add(new SelectorItemInfo("entries.measureUnit.qtyPrecision"));
		sic.add(new SelectorItemInfo("entries.entryName.id"));// 名目名称
		sic.add(new SelectorItemInfo("entries.entryName.name"));
		sic.add(new SelectorItemInfo("company.taxNumber"));
		sic.add(new SelectorItemInfo("entries.entryName.taxClassificationCode.mergeCode"));// 税目名称简称
		sic.add(new SelectorItemInfo("isRedVoice"));// 是否为红字发票
		sic.add(new SelectorItemInfo("redBillId"));// 原红字单据ID

		sic.add(new SelectorItemInfo("entries.entryName.taxClassificationCode.mergeCode"));// 税目名称简称
		sic.add(new SelectorItemInfo("invoiceNumber"));// 发票号码
		sic.add(new SelectorItemInfo("invoiceNo"));// 发票代码
		sic.add(new SelectorItemInfo("company.taxNumber"));// 纳税人识别号

		sic.add(new SelectorItemInfo("makeInvoiceUnit"));// 开票金额方式
		sic.add(new SelectorItemInfo("CU.id"));
		sic.add(new SelectorItemInfo("specificInformation.*"));
		sic.add(new SelectorItemInfo("specificInformation.entries.*"));
		
		return sic;
	}
	
	@Override
	protected void _setCombinStatus(Context ctx, String[] billIDs,
			String billID) throws BOSException, EASBizException {

		MakeInvoiceCollection mkInvoiceCol = getCollectionByIds(ctx, billIDs);
		for (int idx = 0; idx < mkInvoiceCol.size(); idx++) {
			MakeInvoiceInfo mkInvoice = mkInvoiceCol.get(idx);
			// Each source bill is marked as awaiting combination and pointed at the target bill.
			// Each bill is saved on its own.
			mkInvoice.setBizStatus(InvoiceBizStatus.BOFORE_COMBIN);
			mkInvoice.setDestBillId(billID);
			super._save(ctx, mkInvoice);
		}
	}

	@Override
	protected void _cancelCombinStatus(Context ctx, String[] billIDs)
			throws BOSException, EASBizException {
		cancelStatus(ctx, billIDs);
	}

	private void cancelStatus(Context ctx, String[] billIDs)
			throws BOSException, EASBizException {
		MakeInvoiceCollection mkInvoiceCol = getCollectionByIds(ctx, billIDs);
		for (int idx = 0; idx < mkInvoiceCol.size(); idx++) {
			MakeInvoiceInfo mkInvoice = mkInvoiceCol.get(idx);
			cancelStatus(ctx, mkInvoice);
		}

	}
	
	private void cancelStatus(Context ctx, MakeInvoiceInfo mkInvoice)
			throws BOSException, EASBizException {

		// Returns the bill to submitted and clears both links, so it can be combined or split
		// again.
		mkInvoice.setStatus(InvoiceBillStatus.SUBMITED);
		mkInvoice.setBizStatus(InvoiceBizStatus.NULL);
		mkInvoice.setDestBillId(null);
		mkInvoice.setSourceBillId(null);
		super._save(ctx, mkInvoice);
	}

	private int getPricePrecision(Context ctx, String companyId)
			throws EASBizException, BOSException {
		// The precision is stored as the decimal parameter VATM001 and is truncated to an int
		// here.
		return IMUtils.getDecimalParam(ctx, companyId,
				new String[] { "VATM001" }).intValue();
	}
	
	private BigDecimal getMaxAmt(Context ctx,
			MakeInvoiceInfo mkInvoice, String companyId)
			throws EASBizException, BOSException {
		// 按发票类型选取最大金额参数
		String paramNumber = "VATM002";
		// The invoice type value picks the company parameter holding the maximum amount; any value
		// not listed here uses VATM002.
		if ("0".equals(mkInvoice.getInvoiceType().getValue())) {
			paramNumber = "VATM003";
		} else if ("2".equals(mkInvoice.getInvoiceType().getValue())) {
			paramNumber = "VATM004";
		} else if ("3".equals(mkInvoice.getInvoiceType().getValue())) {
			paramNumber = "VATM016";
		} else if ("4".equals(mkInvoice.getInvoiceType().getValue())) {
			paramNumber = "VATM023";

		} else if ("5".equals(mkInvoice.getInvoiceType().getValue())) {
			paramNumber = "VATM022";
		}
		BigDecimal amt = IMUtils.getDecimalParam(ctx, companyId, new String[] { paramNumber });

		// For invoice types "4" and "5", a parameter value of zero means no limit is configured,
		// so the IMConstant default is used instead.
		if (("4".equals(mkInvoice.getInvoiceType().getValue()) || "5"
				.equals(mkInvoice.getInvoiceType().getValue()))
				&& amt.compareTo(BigDecimal.ZERO) == 0) {
			amt = IMConstant.DIGELECAMT;
		}
		return amt;
	}

	private int getListMaxLineNo(Context ctx, MakeInvoiceInfo mkInvoice,
			String companyId) throws EASBizException, BOSException {
		String paramNumber = "VATM012";
		// Same idea for the line limit of list-style bills; any type not listed here uses VATM012.
		if ("0".equals(mkInvoice.getInvoiceType().getValue())) {
			paramNumber = "VATM013";
		} else if ("2".equals(mkInvoice.getInvoiceType().getValue())) {
			paramNumber = "VATM014";
		} else if ("3".equals(mkInvoice.getInvoiceType().getValue())) {
			paramNumber = "VATM017";
		}
		return IMUtils.getDecimalParam(ctx, companyId, new String[] { paramNumber }).intValue();
	}

	private BigDecimal getCustomerLimitAmt(Context ctx,
			MakeInvoiceInfo mkInvoice, String companyId)
			throws BOSException, EASBizException {
		// The customer takes priority over the supplier as the partner to look up. Without either
		// one, the result is zero, which isOverageAmt reads as no customer limit.
		if ((mkInvoice.getCurrAcctCustomer() != null && mkInvoice
				.getCurrAcctCustomer().getId() != null)
				|| (mkInvoice.getCurrAcctSupplier() != null && mkInvoice
						.getCurrAcctSupplier().getId() != null)) {
			Map params = new HashMap();
			if (mkInvoice.getCurrAcctCustomer() != null) {
				params.put("customerId", mkInvoice.getCurrAcctCustomer()
						.getId().toString());
			} else {
				params.put("customerId", mkInvoice.getCurrAcctSupplier()
						.getId().toString());
			}
			params.put("invoiceType", mkInvoice.getInvoiceType().getValue());
			params.put("receiveCompany", mkInvoice.getReceiveCompany());
			params.put("companyId", companyId);
			Map ret = CustomerTaxFactory.getLocalInstance(ctx)
					.getCustomerTaxInfo(params);
			CustomerTaxInfo customerTax = (CustomerTaxInfo) ret.get("value");
			CustomerTaxEntryInfo entryInfo = new CustomerTaxEntryInfo();
			CustomerTaxEntryCollection coll = null;
			if (customerTax != null && customerTax.getEntries() != null) {
				coll = customerTax.getEntries();
				int size = coll.size();
				for (int j = 0; j < size; j++) {
					// Stops at the first tax entry whose invoice type matches the bill.
					entryInfo = coll.get(j);
					if (entryInfo.getInvoiceType().getValue()
							.equals(mkInvoice.getInvoiceType().getValue())) {
						break;
					}
				}
				if (entryInfo.getLimitAmt() != null) {
					return entryInfo.getLimitAmt();
				}
			}
		}
		// Zero means no customer limit, not a limit of zero.
		return BigDecimal.ZERO;
	}

	private int getMaxLineNo(Context ctx, String invoiceType, String companyId) throws EASBizException, BOSException {
		String paramNumber = "VATM005";
		
		if ("4".equals(invoiceType) || "5".equals(invoiceType)) {
			paramNumber = "VATM024";

		}
		int limit = IMUtils.getDecimalParam(ctx, companyId, new String[] { paramNumber }).intValue();
		// As with the amount limit, types "4" and "5" fall back to the IMConstant line limit when
		// the parameter is zero. For other types, a zero parameter makes any bill with entries
		// over the limit.
		if (("4".equals(invoiceType) || "5".equals(invoiceType)) && limit == 0) {
			limit = IMConstant.DIGELECLIMIT;
		} 
		return limit;
	}

	private MakeInvoiceInfo cloneMakeInvoiceInfo(MakeInvoiceInfo mkInvoice)
			throws BOSException {
		// The copy loses its entries and number and gets a fresh id, so saving it creates a new
		// bill instead of overwriting the source.
		MakeInvoiceInfo invoice = (MakeInvoiceInfo) mkInvoice.clone();
		invoice.getEntries().clear();
		invoice.setNumber(null);
		invoice.setBOSUuid("id", BOSUuid.create(invoice.getBOSType()));
		return invoice;
	}

	private boolean isOverageAmt(Context ctx, MakeInvoiceInfo mkInvoice)
			throws EASBizException, BOSException {
		if (mkInvoice != null) {
			String companyId = mkInvoice.getCompany().getId().toString();
			BigDecimal orgLimitAmt = getMaxAmt(ctx, mkInvoice, companyId);
			BigDecimal custLimitAmt = getCustomerLimitAmt(ctx,
					mkInvoice, companyId);
			// The customer limit is used only when it is non-zero and lower than the company
			// limit. For example, company 100000 and customer 50000 give 50000, while customer 0
			// gives 100000.
			BigDecimal minAmt = orgLimitAmt;
			if (custLimitAmt.compareTo(BigDecimal.ZERO) != 0
					&& custLimitAmt.compareTo(orgLimitAmt) < 0) {
				minAmt = custLimitAmt;
			}
			return isOverageAmt(minAmt, mkInvoice);
		}
		return false;
	}

	private boolean isOverageAmt(BigDecimal maxAmt, MakeInvoiceInfo mkInvoice) {
		// Compares the absolute untaxed total, so a negative total is checked by its size. A total
		// exactly equal to the limit is not over.
		return mkInvoice.getNoTaxAmtTotal().abs().compareTo(maxAmt) > 0;
	}
	
	private boolean isMultiTaxRate(MakeInvoiceInfo mkInvoice) {
		if (mkInvoice != null) {
			MakeInvoiceEntryCollection entryCol = mkInvoice
					.getEntries();
			if (entryCol.size() > 1) {
				BigDecimal taxRate0 = mkInvoice.getEntries().get(0)
						.getTaxRate();
				for (int idx = 1; idx < entryCol.size(); idx++) {
					MakeInvoiceEntryInfo entry = entryCol.get(idx);
					// Each rate is compared with the first entry's rate. compareTo ignores scale,
					// so 0.13 and 0.130 count as the same rate. Bills with zero or one entry are
					// never multi-rate.
					if (taxRate0.compareTo(entry.getTaxRate()) != 0) {
						return true;
					}
				}
			}
		}
		return false;
	}
	
	private boolean isOverLineNo(Context ctx, MakeInvoiceInfo mkInvoice)
			throws EASBizException, BOSException {
		if (mkInvoice != null) {
			String companyId = mkInvoice.getCompany().getId().toString();
			String invoiceType = mkInvoice.getInvoiceType().getValue();
			return isOverLineNo(getMaxLineNo(ctx, invoiceType, companyId),
					getListMaxLineNo(ctx, mkInvoice, companyId), mkInvoice);
		}
		return false;
	}
	
	private boolean isOverLineNo(int maxLineNo, int listMaxLineNo,
			MakeInvoiceInfo mkInvoice) {
		return isOverLineNo(maxLineNo, listMaxLineNo, mkInvoice.getEntries()
				.size(), mkInvoice.isIsList());
	}
	
	private boolean isOverLineNo(int maxLineNo, int listMaxLineNo,
			int entrySize, boolean isList) {
		boolean isOverLineNo = false;
		// List-style bills are measured against the list line limit; all other bills use the plain
		// line limit.
		if (isList) {
			isOverLineNo = entrySize > listMaxLineNo;
		} else {
			isOverLineNo = entrySize > maxLineNo;
		}
		return isOverLineNo;
	}
	
	@Override
	protected Map _getInvoiceCount(Context ctx, String companyId)
			throws BOSException, EASBizException {
		Map<String, Integer> billCount = new HashMap<String, Integer>();
		try {
			// 组成多个id
			String idStr = splitCompanyId(companyId);
			idStr = "'" + idStr + "'";
			Map params = IMUtils.getInQuestionParams(idStr,
					true);

			// Counts bills per status for the given companies only. Rows whose status is not 2, 3
			// or 4 are skipped below.
			String sql = "SELECT count(Fstatus) FCount,FStatus FROM T_IM_makeInvoice WHERE FCompanyId in ("
					+ params.get("marks") + ") GROUP BY FStatus";
			IRowSet rs = DbUtil.executeQuery(ctx, sql, (Object[]) params.get("objs"));

			int count = 0;
			while (rs.next()) {
				int status = rs.getInt("FStatus");
				count = rs.getInt("FCount");
				String statusStr = "";
				if (status == 2) {
					statusStr = InvoiceBillStatus.SUBMITED.toString();
				} else if (status == 3) {
					statusStr = InvoiceBillStatus.AUDITED.toString();
				} else if (status == 4) {
					statusStr = InvoiceBillStatus.MAKED.toString();
				} else {
					continue;
				}
				billCount.put(statusStr, count);
			}
			// 默认值赋0
			if (!billCount.keySet().contains(InvoiceBillStatus.AUDITED
					.toString())) {
				billCount.put(InvoiceBillStatus.AUDITED.toString(), 0);
			}
			if (!billCount.keySet().contains(InvoiceBillStatus.SUBMITED
					.toString())) {
				billCount.put(InvoiceBillStatus.SUBMITED.toString(), 0);
			}
			if (!billCount
					.keySet().contains(InvoiceBillStatus.MAKED.toString())) {
				billCount.put(InvoiceBillStatus.MAKED.toString(), 0);
			}
			return billCount;
		} catch (SQLException e) {
			throw new IMException(IMException.ERRORMSG,
					new Object[] { e.getMessage() });
		}

	}

	/**
	 * Joins a comma-separated id list into the body of a quoted SQL list. For example "a,b,c"
	 * becomes "a','b','c"; the caller then adds the outer quotes, giving "'a','b','c'". The
	 * substring drops the leading "','" that the loop puts before the first id.
	 */
	private String splitCompanyId(String companyId) {
		StringBuffer sb = new StringBuffer();
		String[] companys = companyId.split(",");
		for (int i = 0; i < companys.length; i++) {
			sb.append("','").append(companys[i]);
		}
		return sb.substring(3);
	}

	@Override
	protected IObjectCollection _getSplitBillsBySourceBillId(Context ctx,
			String sourceBillId, String selector) throws BOSException,
			EASBizException {
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(
				new FilterItemInfo("sourceBillId", sourceBillId,
						CompareType.EQUALS));
		view.setFilter(filter);
		SelectorItemCollection sic = new SelectorItemCollection();
		// The selector is a comma-separated list of field paths. When it is empty, only ids are
		// loaded.
		if (selector == null || selector.length() == 0) {
			sic.add("id");
		} else {
			String[] selArr = selector.split(",");
			for (String str : selArr) {
				sic.add(str);
			}
		}
		view.setSelector(sic);
		MakeInvoiceCollection mkInvoiceCol = new MakeInvoiceCollection();
		mkInvoiceCol = MakeInvoiceFactory.getLocalInstance(ctx).getMakeInvoiceCollection(view);
		return mkInvoiceCol;
	}
	
	@Override
	protected void _checkBeforeMake(Context ctx, String billID)
			throws BOSException, EASBizException {
		// Loads the bill with the full selector because the checks read entry and partner fields.
		// The general checks run before checkAmtOver.
		MakeInvoiceInfo mkInvoice = MakeInvoiceFactory.getLocalInstance(ctx).getMakeInvoiceInfo(
				new ObjectUuidPK(billID), getSelectors());
		checkBeforeMake(ctx, mkInvoice);
		checkAmtOver(ctx, mkInvoice.getId().toString());
	}

	@Override
	protected void _checkBeforeElecMake(Context ctx, String billID)
			throws BOSException, EASBizException {
		MakeInvoiceInfo mkInvoice = MakeInvoiceFactory.getLocalInstance(ctx).getMakeInvoiceInfo(
				new ObjectUuidPK(billID), getSelectors());
		checkBeforeElecMake(ctx, mkInvoice);
		checkAmtOver(ctx, mkInvoice.getId().toString());
	}

}
