package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.fi.ar.OtherBillCollection;
import com.dornemex.eas.fi.ar.OtherBillFactory;
import com.dornemex.eas.fi.ar.OtherBillInfo;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.IMKBizTypeEnum;
import com.dornemex.eas.tm.im.InvoiceBillStatus;
import com.dornemex.eas.tm.im.MakeInvoiceCollection;
import com.dornemex.eas.tm.im.MakeInvoiceEntryCollection;
import com.dornemex.eas.tm.im.MakeInvoiceEntryInfo;
import com.dornemex.eas.tm.im.MakeInvoiceFactory;
import com.dornemex.eas.tm.im.MakeInvoiceInfo;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.StringUtils;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Server-side controller for invoice-issue bills. It normalizes the bill before saving, enforces
 * the save-status rules, and fills fields after a conversion from other receivable bills.
 */
public class MakeInvoiceControllerBean extends AbstractMakeInvoiceControllerBean {

	private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.im.app.MakeInvoiceControllerBean");
	private static final String NEXTLINE = "\r\n";
	private static final String SEPARATOR = ";";
	private static final int SPEC_MAX_LENGTH = 40;
	private static final int ADDRESS_MAX_LENGTH = 100;
	private static final int REMARK_MAX_LENGTH = 230;
	private static final int BANKACCOUNT_MAX_LENGTH = 100;

	@Override
	protected int _getAllNotMakeInvoice(Context ctx) throws BOSException {
		int i = 0;
		StringBuffer getInvoiceNum = new StringBuffer();
		// count(FSTATUS) skips rows with a null status, and such rows fail the filter anyway. The
		// result is one row, or 0 if the result set is empty.
		getInvoiceNum
				.append("SELECT count(FSTATUS) as count FROM T_IM_MakeInvoice where not (FSTATUS = '4') and not (FSTATUS  = '99')");
		IRowSet rs = DbUtil.executeQuery(ctx, getInvoiceNum.toString());
		try {
			while (rs.next()) {
				i = rs.getInt("count");
			}
		} catch (SQLException e) {
			throw new BOSException(e);
		}
		return i;
	}

	private void putBillValues(Context ctx, MakeInvoiceInfo model) {
		MakeInvoiceInfo mkInvoice = (MakeInvoiceInfo) model;
		MakeInvoiceEntryCollection entryCol = mkInvoice.getEntries();
		BigDecimal noTaxAmtTotal = BigDecimal.ZERO;
		BigDecimal taxAmtTotal = BigDecimal.ZERO;
		BigDecimal priceTaxAmtTotal = BigDecimal.ZERO;

		for (int idx = 0; idx < entryCol.size(); idx++) {
			MakeInvoiceEntryInfo entry = entryCol.get(idx);
			BigDecimal noTaxAmt = entry.getNoTaxAmt();
			BigDecimal taxAmt = entry.getTaxAmt();
			BigDecimal priceTax = entry.getPriceTax();
			// Null amounts count as zero, so the header totals are always non-null even with no
			// entries.
			noTaxAmtTotal = noTaxAmtTotal.add(noTaxAmt != null ? noTaxAmt
					: BigDecimal.ZERO);
			taxAmtTotal = taxAmtTotal.add(taxAmt != null ? taxAmt
					: BigDecimal.ZERO);
			priceTaxAmtTotal = priceTaxAmtTotal.add(priceTax != null ? priceTax
					: BigDecimal.ZERO);

			// The deduction amount is kept only for differential-tax bills and cleared on every
			// entry otherwise.
			if (!mkInvoice.isIsDiffTax()) {
				entry.setDeductAmt(null);
			}
		}
		mkInvoice.setNoTaxAmtTotal(noTaxAmtTotal);
		mkInvoice.setTaxAmtTotal(taxAmtTotal);
		mkInvoice.setPriceTaxTotal(priceTaxAmtTotal);

		// A bill with no currency takes the base currency of the current financial unit.
		if (mkInvoice.getCurrency() == null) {
			mkInvoice.setCurrency(ContextUtil.getCurrentFIUnit(ctx)
					.getBaseCurrency());
		}
		mkInvoice.setReceiveCompany(trimStr(mkInvoice.getReceiveCompany()));
		mkInvoice.setTaxNumber(trimStr(mkInvoice.getTaxNumber()));
		mkInvoice.setAddress(trimStr(mkInvoice.getAddress()));
		mkInvoice.setBankAccount(trimStr(mkInvoice.getBankAccount()));
		mkInvoice.setDisInvoicer(trimStr(mkInvoice.getDisInvoicer()));
		mkInvoice.setCellphone(trimStr(mkInvoice.getCellphone()));
		mkInvoice.setMailNumber(trimStr(mkInvoice.getMailNumber()));
		mkInvoice.setRecBillComName(trimStr(mkInvoice.getRecBillComName()));
		mkInvoice.setRecBillAdress(trimStr(mkInvoice.getRecBillAdress()));
		mkInvoice.setRecBillEmail(trimStr(mkInvoice.getRecBillEmail()));
		mkInvoice.setRecBillPhone(trimStr(mkInvoice.getRecBillPhone()));
		mkInvoice.setReceiveCompany(trimStr(mkInvoice.getReceiveCompany()));
		mkInvoice.setRemark(trimStr(mkInvoice.getRemark()));
		mkInvoice.setDrawertxt(trimStr(mkInvoice.getDrawertxt()));
		mkInvoice.setPayeetxt(trimStr(mkInvoice.getPayeetxt()));
		mkInvoice.setChecktxt(trimStr(mkInvoice.getChecktxt()));
        mkInvoice.setAgentName(trimStr(mkInvoice.getAgentName()));
        mkInvoice.setAgentIDNumber(trimStr(mkInvoice.getAgentIDNumber()));
		mkInvoice.setTaxIDNumber(trimStr(mkInvoice.getTaxIDNumber()));
		// Digital invoices are never saved as list bills. This also routes them to the per-type
		// line limit in checkOverLimitRowAmt.
		if (PayInvoiceTypeEnum.DIGITALELECTRICITYINVOICE.equals(mkInvoice
				.getInvoiceType())
				|| PayInvoiceTypeEnum.DIGITALELECTRICITYSPECIALINVOICE
						.equals(mkInvoice.getInvoiceType())) {
			mkInvoice.setIsList(false);
		}
	}

	private void putEntryQtyAndPriceValues(Context ctx, MakeInvoiceInfo model) {
		MakeInvoiceInfo mkInvoice = (MakeInvoiceInfo) model;
		MakeInvoiceEntryCollection entryCol = mkInvoice.getEntries();

		for (int idx = 0; idx < entryCol.size(); idx++) {
			MakeInvoiceEntryInfo entry = entryCol.get(idx);
			// compareTo is used so that zero at any scale, such as 0.00, is cleared to null.
			// equals would miss those because it also compares scale.
			if (entry.getQuantity() != null
					&& entry.getQuantity().compareTo(BigDecimal.ZERO) == 0) {
				entry.setQuantity(null);
			}
			if (entry.getPrice() != null
					&& entry.getPrice().compareTo(BigDecimal.ZERO) == 0) {
				entry.setPrice(null);
			}
			if (entry.getNoTaxPrice() != null
					&& entry.getNoTaxPrice().compareTo(BigDecimal.ZERO) == 0) {
				entry.setNoTaxPrice(null);
			}
		}
	}

	/**
	 * Null and empty strings are returned as they are. Only non-empty strings are trimmed.
	 */
	private String trimStr(String str) {
		if (StringUtils.isEmpty(str)) {
			return str;
		}
		return str.trim();
	}

	@Override
	protected void _handleAfterTransform(Context ctx, String action,
			IObjectCollection collection) throws BOSException, EASBizException {

		Set<String> invoiceSet = new HashSet<String>();
		Map<String, OtherBillInfo> billMap = new HashMap<String, OtherBillInfo>();
		// 得到第一行单据对应的单据类型
		MakeInvoiceInfo info1 = (MakeInvoiceInfo) collection.getObject(0);
		// 发票单
		if (info1.getBOSType().toString().equals("FC910EF3")) {
			EntityViewInfo viewInfo = new EntityViewInfo();
			SelectorItemCollection sic = new SelectorItemCollection();
			sic.add(new SelectorItemInfo("disInvoicer"));
			sic.add(new SelectorItemInfo("recBillPhone"));
			sic.add(new SelectorItemInfo("recBillComName"));
			sic.add(new SelectorItemInfo("recBillAdress"));
			sic.add(new SelectorItemInfo("mailNumber"));
			sic.add(new SelectorItemInfo("recBillEmail"));
			sic.add(new SelectorItemInfo("expressBillNum"));
			sic.add(new SelectorItemInfo("mailDate"));
			sic.add(new SelectorItemInfo("id"));
			viewInfo.setSelector(sic);
			MakeInvoiceInfo info = null;
			int n = collection.size();
			for (int i = 0; i < n; i++) {
				info = (MakeInvoiceInfo) collection.getObject(i);
				String sourceId = info.getSourceBillId();
				// Duplicate source ids collapse in the set, so a single query fetches each source
				// bill once.
				invoiceSet.add(sourceId);
			}
			FilterInfo filter = new FilterInfo();
			filter.getFilterItems().add(
					new FilterItemInfo("id", invoiceSet, CompareType.INCLUDE));
			viewInfo.setFilter(filter);
			OtherBillInfo billInfo = null;
			OtherBillCollection col = OtherBillFactory.getLocalInstance(ctx)
					.getOtherBillCollection(viewInfo);
			int n1 = col.size();
			for (int i = 0; i < n1; i++) {
				billMap.put(col.get(i).getId().toString(), col.get(i));
			}
			int n2 = collection.size();
			// Mail and receiver fields are copied from the source bill matched by sourceBillId,
			// overwriting the values the transform produced.
			for (int i = 0; i < n2; i++) {
				info = (MakeInvoiceInfo) collection.getObject(i);
				String sourceId = info.getSourceBillId();
				billInfo = billMap.get(sourceId);
				info.setDisInvoicer(billInfo.getDisInvoicer());
				info.setRecBillPhone(billInfo.getRecBillPhone());
				info.setRecBillComName(billInfo.getRecBillComName());
				info.setRecBillAdress(billInfo.getRecBillAdress());
				info.setMailNumber(billInfo.getMailNumber());
				info.setRecBillEmail(billInfo.getRecBillEmail());
				info.setExpressBillNum(billInfo.getExpressBillNum());
				info.setMailDate(billInfo.getMailDate());
			}
		}
	}

	// =========================================重写的save()=============================================//
	@Override
	public IObjectPK save(Context ctx, CoreBaseInfo model)
			throws BOSException, EASBizException {
		MakeInvoiceInfo mkInvoice = (MakeInvoiceInfo) model;
		// 只有在保存时才甚至单据编码
		setNewNumber(ctx, mkInvoice);
		setInvoiceNo(ctx, mkInvoice);
		return super.save(ctx, mkInvoice);
	}

	@Override
	public void save(Context ctx, IObjectPK pk, CoreBaseInfo model)
			throws BOSException, EASBizException {
		MakeInvoiceInfo mkInvoice = (MakeInvoiceInfo) model;
		// 只有在保存时才甚至单据编码
		setNewNumber(ctx, mkInvoice);
		setInvoiceNo(ctx, mkInvoice);
		super.save(ctx, pk, mkInvoice);
	}

	// ===================================重写的_save=================================================//

	@Override
	protected IObjectPK _save(Context ctx, IObjectValue model)
			throws BOSException, EASBizException {
		return innerSave(ctx, (IObjectValue) model, false);
	}

	private IObjectPK innerSave(Context ctx, IObjectValue model, boolean isBotp)
			throws BOSException, EASBizException {
		MakeInvoiceInfo mkInvoice = (MakeInvoiceInfo) model;
		// 只有在保存时才甚至单据编码
		setNewNumber(ctx, (MakeInvoiceInfo) mkInvoice);
		setInvoiceNo(ctx, (MakeInvoiceInfo) mkInvoice);
		if (mkInvoice.getCompany() == null) {
			throw new IMException(IMException.ERRORMSG,
					new Object[] { ((MakeInvoiceInfo) mkInvoice).getNumber()
							+ " : "
							+ IMUtils.getIMResource(ctx, "COMPANYISNULL") });
		}
		// Only a bill that already has an id is compared with its stored status. A new bill has
		// nothing in the database to compare against.
		if (mkInvoice.getId() != null) {
			this.checkStatusEqualsInDB(ctx, (MakeInvoiceInfo) mkInvoice);
		}
		if (mkInvoice.getStatus() == null) {
			mkInvoice.setStatus(InvoiceBillStatus.TEMPSTROE);
		}
		if (mkInvoice.getBizType() == null) {
			mkInvoice.setBizType(IMKBizTypeEnum.EAS);
		}
		// After the default above, only a bill whose status is TEMPSTROE can be added or saved.
		// Any other incoming status is rejected.
		if (!mkInvoice.getStatus().equals(InvoiceBillStatus.TEMPSTROE)) {
			throw new IMException(IMException.ERRORMSG,
					new Object[] { IMUtils.getIMResource(ctx, "NOTADDORSAVE") });
		}

		this.putBillValues(ctx, (MakeInvoiceInfo) mkInvoice);
		this.putEntryQtyAndPriceValues(ctx, mkInvoice);
		redInvoiceHandler(ctx, (MakeInvoiceInfo) mkInvoice);
		setBizYearMonthNull((MakeInvoiceInfo) mkInvoice);
		// Trimming in putBillValues runs first, so the cut to 230 characters applies to the
		// trimmed remark.
		String remark = IMUtils.cutStr(mkInvoice.getRemark(),
				REMARK_MAX_LENGTH);
		mkInvoice.setRemark(remark);
		updateSpecificInformationInfo(ctx, (MakeInvoiceInfo) mkInvoice);

		IObjectPK pk = null;
		pk = super._save(ctx, ((IObjectValue) (IObjectValue) mkInvoice));
		// Bill users are set only on a normal save. A save with isBotp true leaves them untouched.
		if (!isBotp) {
			this.setBillUsers(ctx, (MakeInvoiceInfo) mkInvoice);
		}
		// 设置单据生成的ID号
		mkInvoice.setId(BOSUuid.read(pk.toString()));

		extendsBlueRelateionData(ctx, (MakeInvoiceInfo) mkInvoice);
		extendsRelationData(ctx, (MakeInvoiceInfo) mkInvoice);
		// Red fields are written back only for a red invoice, and only after the bill is saved.
		if (((MakeInvoiceInfo) mkInvoice).isIsRedVoice()) {
			this.writeBackRedFields(ctx, (MakeInvoiceInfo) mkInvoice, true);
		}
		return pk;
	}

	/**
	 * Guards against saving over a bill whose status was changed in the database since it was
	 * loaded.
	 */
	private void checkStatusEqualsInDB(Context ctx, MakeInvoiceInfo mkInvoice)
			throws BOSException, IMException {
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(
				new FilterItemInfo("id", mkInvoice.getId().toString(),
						CompareType.EQUALS));
		view.setFilter(filter);
		SelectorItemCollection sic = new SelectorItemCollection();
		sic.add(new SelectorItemInfo("id"));
		sic.add(new SelectorItemInfo("number"));
		sic.add(new SelectorItemInfo("status"));
		view.setSelector(sic);
		MakeInvoiceCollection infos = MakeInvoiceFactory.getLocalInstance(ctx)
				.getMakeInvoiceCollection(view);
		// The check passes when no row or several rows are found, or when the stored status is
		// null. It fails only when a single stored row holds a different non-null status.
		if (infos.size() == 1 && infos.get(0).getStatus() != null
				&& !mkInvoice.getStatus().equals(infos.get(0).getStatus())) {

			throw new IMException(IMException.ERRORMSG, new Object[] {
					mkInvoice.getNumber() + " : "
							+ IMUtils.getIMResource(ctx, "BillStatusChange") });
		}
	}
	
	private void setBizYearMonthNull(MakeInvoiceInfo info) {
		// A year or month of 0 is treated as unset and stored as null.
		if (info.getBizYear() == 0) {
			info.put("bizYear", null);
		}
		if (info.getBizMonth() == 0) {
			info.put("bizMonth", null);
		}
		// An absent invoice type is written as an explicit null value on the bill.
		if (info.getMakeInvoiceType() == null) {
			info.put("makeInvoiceType", null);
		}
	}
	
	/**
	 * @description  校验行数与金额
	 * @param ctx
	 * @param mkInvoice
	 * @throws EASBizException
	 * @throws BOSException
	 */
	private void checkOverLimitRowAmt(Context ctx, MakeInvoiceInfo mkInvoice)
			throws EASBizException, BOSException {
		boolean isList = mkInvoice.isIsList();
		int rowAmout = mkInvoice.getEntries().size();
		String companyId = mkInvoice.getCompany().getId().toString();
		PayInvoiceTypeEnum invoiceType = (PayInvoiceTypeEnum) mkInvoice
				.getInvoiceType();
		// Non-list bills are capped at the per-type maximum line count. List bills use a company
		// parameter per invoice type, and list types not named here get no row check.
		if (!isList) {
			int invoiceLimitRow = this.getMaxLineNo(ctx,
					invoiceType.getValue(), companyId);
			if (rowAmout > invoiceLimitRow) {
				throw new IMException(IMException.ERRORMSG, new Object[] {
						IMUtils.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "LimitRows", IMUtils.getLocale(),
								new Object[] { Integer.valueOf(invoiceLimitRow) }) });
			}
		} else if (PayInvoiceTypeEnum.VALUEADDEDTAXINV.equals(invoiceType)) { // 增值税专用发票 清单
			BigDecimal listRow = IMUtils.getDecimalParam(ctx, companyId,
					new String[] { "VATM012" });
			// The parameter is truncated to an int, so a value of 8.9 allows 8 rows.
			if (rowAmout > listRow.intValue()) {
				String listLimitRow = IMUtils.getString("com.dornemex.eas.tm.im.MakeInvoiceResource",
						"ListLimitRow", IMUtils.getLocale(), new Object[] { listRow });
				throw new IMException(IMException.ERRORMSG, new Object[] { listLimitRow });
			}
		} else if (PayInvoiceTypeEnum.COMMONINVOICE.equals(invoiceType)) { // 普通发票 清单
			BigDecimal listRow = IMUtils.getDecimalParam(ctx, companyId,
					new String[] { "VATM013" });
			if (rowAmout > listRow.intValue()) {
				String listLimitRow = IMUtils.getString("com.dornemex.eas.tm.im.MakeInvoiceResource",
						"ListLimitRow", IMUtils.getLocale(), new Object[] { listRow });
				throw new IMException(IMException.ERRORMSG, new Object[] { listLimitRow });
			}
		} else if (PayInvoiceTypeEnum.ELECTRONICINVOICE.equals(invoiceType)) { // 电子发票 清单
			BigDecimal listRow = IMUtils.getDecimalParam(ctx, companyId,
					new String[] { "VATM014" });
			if (rowAmout > listRow.intValue()) {
				String listLimitRow = IMUtils.getString("com.dornemex.eas.tm.im.MakeInvoiceResource",
						"ListLimitRow", IMUtils.getLocale(), new Object[] { listRow });
				throw new IMException(IMException.ERRORMSG, new Object[] { listLimitRow });
			}
		} else if (PayInvoiceTypeEnum.ELECTRONICSPECIALINVOICE.equals(invoiceType)) { // 电子专票 清单
			BigDecimal listRow = IMUtils.getDecimalParam(ctx, companyId,
					new String[] { "VATM017" });
			if (rowAmout > listRow.intValue()) {
				String listLimitRow = IMUtils.getString("com.dornemex.eas.tm.im.MakeInvoiceResource",
						"ListLimitRow", IMUtils.getLocale(), new Object[] { listRow });
				throw new IMException(IMException.ERRORMSG, new Object[] { listLimitRow });
			}
		}
		// 总限额
		BigDecimal limitAmt = this.getMaxAmt(ctx, mkInvoice, companyId);
		// The amount is compared by magnitude, so a negative total of -120000 breaks a limit of
		// 100000 just as 120000 would.
		BigDecimal noTaxAmt = mkInvoice.getNoTaxAmtTotal().abs();
		// 客户限额
		BigDecimal customerLimitAmt = this.getCustomerLimitAmt(ctx,
				mkInvoice, companyId);
		BigDecimal smallerAmt = null;
		// A customer limit of zero means no customer limit, so the total limit applies; otherwise
		// the lower of the two wins. For example, a total of 100000 with a customer limit of 50000
		// gives 50000, and a customer limit of 0 gives 100000.
		if (customerLimitAmt.compareTo(BigDecimal.ZERO) != 0) { // 客户限额有等于0的情况,当等于0时取上面总限额
			if (limitAmt.compareTo(customerLimitAmt) < 0) { // 客户限额大于总控限额时取总控限额
				smallerAmt = limitAmt;
			} else {
				smallerAmt = customerLimitAmt;
			}
		} else {
			smallerAmt = limitAmt;
		}
		// For this type a limit of zero is still enforced, so any non-zero amount is rejected. The
		// other types below skip the check when the limit is zero.
		if (PayInvoiceTypeEnum.VALUEADDEDTAXINV.equals(invoiceType)) { // 增值税专用发票
			if (noTaxAmt.compareTo(smallerAmt) > 0) {
				throw new IMException(IMException.ERRORMSG, new Object[] {
						IMUtils.getString("com.dornemex.eas.tm.im.MakeInvoiceResource",
								"ValueInvoiceLimitAmt", IMUtils.getLocale(),
								new Object[] { smallerAmt }) });
			}
		} else if (PayInvoiceTypeEnum.COMMONINVOICE.equals(invoiceType)) { // 普通发票
			if (noTaxAmt.compareTo(smallerAmt) > 0
					&& smallerAmt.compareTo(BigDecimal.ZERO) != 0) {
				throw new IMException(IMException.ERRORMSG, new Object[] {
						IMUtils.getString("com.dornemex.eas.tm.im.MakeInvoiceResource",
								"ComInvoiceLimitAmt", IMUtils.getLocale(),
								new Object[] { smallerAmt }) });
			}
		} else if (PayInvoiceTypeEnum.ELECTRONICINVOICE.equals(invoiceType)) { // 电子发票
			if (noTaxAmt.compareTo(smallerAmt) > 0
					&& smallerAmt.compareTo(BigDecimal.ZERO) != 0) {
				throw new IMException(IMException.ERRORMSG, new Object[] {
						IMUtils.getString("com.dornemex.eas.tm.im.MakeInvoiceResource",
								"ElecInvoiceLimitAmt", IMUtils.getLocale(),
								new Object[] { smallerAmt }) });
			}
		} else if (PayInvoiceTypeEnum.ELECTRONICSPECIALINVOICE
				.equals(invoiceType)) { // 电子专票
			if (noTaxAmt.compareTo(smallerAmt) > 0
					&& smallerAmt.compareTo(BigDecimal.ZERO) != 0) {
				throw new IMException(IMException.ERRORMSG, new Object[] {
						IMUtils.getString("com.dornemex.eas.tm.im.MakeInvoiceResource",
								"EleSpeInvoiceLimitAmt", IMUtils.getLocale(),
								new Object[] { smallerAmt }) });
			}
		} else if (PayInvoiceTypeEnum.DIGITALELECTRICITYINVOICE
				.equals(invoiceType)) { // 数电普发票
			if (noTaxAmt.compareTo(smallerAmt) > 0
					&& smallerAmt.compareTo(BigDecimal.ZERO) != 0) {
				throw new IMException(IMException.ERRORMSG, new Object[] {
						IMUtils.getString("com.dornemex.eas.tm.im.MakeInvoiceResource",
								"DigElecInvoiceLimitAmt", IMUtils.getLocale(),
								new Object[] { smallerAmt }) });
			}
		} else if (PayInvoiceTypeEnum.DIGITALELECTRICITYSPECIALINVOICE
				.equals(invoiceType)) { // 数电专票
			if (noTaxAmt.compareTo(smallerAmt) > 0
					&& smallerAmt.compareTo(BigDecimal.ZERO) != 0) {
				throw new IMException(IMException.ERRORMSG, new Object[] {
						IMUtils.getString("com.dornemex.eas.tm.im.MakeInvoiceResource",
								"DigElecSpeInvoiceLimitAmt", IMUtils.getLocale(),
								new Object[] { smallerAmt }) });
			}
		}
	}

}
