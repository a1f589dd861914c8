/*
 * Server-side controller for invoice-issuing bills stored in T_IM_MakeInvoice: it fills in and
 * checks a bill on save, submit, audit, issue, cancel and delete, and it keeps red (negative)
 * bills tied to the blue bill they reverse. Saving goes through innerSave and submitting through
 * makeInvoiceSubmit. Both assign a number, recompute header totals with putBillValues, classify
 * the bill as red or blue in redInvoiceHandler, persist it, copy relation rows, and then let a red
 * bill call writeBackRedFields. writeBackRedFields sums every red bill that points at the same
 * blue bill, per blue entry, and rewrites the blue entries' red and unred columns, so the red bill
 * must already be stored. Source-bill and combine operations mix entity factories with direct SQL
 * on T_IM_MakeInvoiceRelation and T_BOT_Relation. Several checks report failures in an errorMsg
 * entry of a returned map instead of throwing IMException.
 */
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
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.bot.BOTRelationCollection;
import com.dornemex.bos.metadata.bot.BOTRelationFactory;
import com.dornemex.bos.metadata.bot.BOTRelationInfo;
import com.dornemex.eas.tm.im.InvoiceSrcSystem;
import com.dornemex.eas.tm.im.RowType;
import com.dornemex.eas.tm.im.SpecificServiceEnum;
import com.dornemex.eas.tm.im.common.writeback.app.handler.InvoiceReq2SaleOrderDisposerAdapter;
import com.dornemex.eas.util.ResourceBase;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.tm.im.InvoiceBizStatus;
import com.dornemex.eas.tm.im.InvoiceCombinRuleFactory;
import com.dornemex.eas.tm.im.InvoiceCombinRuleInfo;
import com.dornemex.eas.tm.im.InvoiceCombinRuleType;
import com.dornemex.eas.tm.im.OPTypeEnum;
import com.dornemex.eas.tm.im.PwySettingFactory;
import com.dornemex.eas.tm.im.PwySettingInfo;
import com.dornemex.eas.tm.im.inv.IInvoiceDetail;
import com.dornemex.eas.tm.im.inv.InvoiceDetailFactory;
import com.dornemex.eas.tm.im.inv.InvoiceDetailInfo;
import com.dornemex.util.db.SQLUtils;
import java.util.Iterator;
import com.dornemex.eas.base.codingrule.CodingRuleInfo;
import com.dornemex.eas.base.codingrule.CodingRuleManagerFactory;
import com.dornemex.eas.base.codingrule.ICodingRuleManager;
import com.dornemex.eas.tm.im.IPwyLog;
import com.dornemex.eas.tm.im.InvoiceBookCollection;
import com.dornemex.eas.tm.im.InvoiceBookEntryCollection;
import com.dornemex.eas.tm.im.InvoiceBookEntryFactory;
import com.dornemex.eas.tm.im.InvoiceBookEntryInfo;
import com.dornemex.eas.tm.im.InvoiceBookEntryStatusEnum;
import com.dornemex.eas.tm.im.InvoiceBookFactory;
import com.dornemex.eas.tm.im.InvoiceBookInfo;
import com.dornemex.eas.tm.im.PwyLogFactory;
import com.dornemex.eas.tm.im.PwyLogInfo;
import com.dornemex.eas.tm.im.PwyLogStatus;
import com.dornemex.eas.tm.im.RedMsgTypeEnum;
import com.dornemex.eas.tm.im.RushRedReasonEnum;
import com.dornemex.eas.tm.im.common.writeback.WriteBackFacadeFactory;
import com.dornemex.eas.tm.im.util.IMSelectorFactory;
import java.util.Calendar;
import java.util.Date;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemInfo;
import com.dornemex.eas.base.codingrule.CodingRuleException;
import com.dornemex.eas.basedata.org.CompanyOrgUnitCollection;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.tm.im.IMakeInvoice;
import com.dornemex.eas.tm.im.MakeInvoiceException;
import com.dornemex.eas.tm.im.IMFacadeFactory;
import com.dornemex.eas.tm.im.TaxClassificationCodeCollection;
import com.dornemex.eas.tm.im.TaxClassificationCodeFactory;
import com.dornemex.eas.tm.im.TaxClassificationCodeInfo;
import com.dornemex.eas.tm.im.util.Collection2MapUtils;
import java.math.RoundingMode;
import com.dornemex.eas.tm.im.basedata.CustomerTaxEntryCollection;
import com.dornemex.eas.tm.im.basedata.CustomerTaxEntryInfo;
import com.dornemex.eas.tm.im.basedata.CustomerTaxFactory;
import com.dornemex.eas.tm.im.basedata.CustomerTaxInfo;
import com.dornemex.eas.tm.im.common.constant.IMConstant;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.base.botp.BOTBillOperStateEnum;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.framework.CoreBillBaseCollection;
import com.dornemex.eas.tm.common.app.service.BillVoucherService;
import com.dornemex.eas.tm.im.MakeInvoiceTypeEnum;
import com.dornemex.eas.tm.im.app.util.IMServerUtil;
import com.dornemex.eas.tm.im.inv.InvoiceInvMgrFactory;
import com.dornemex.eas.tm.im.util.LogUtils;
import com.dornemex.eas.util.ExceptionUtil;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import com.dornemex.eas.dynbusiness.util.DBUtil;
import com.dornemex.eas.tm.im.CurrentAccountType;
import com.dornemex.eas.tm.im.util.CollectionUtil;
import com.dornemex.bos.dao.ormapping.ObjectStringPK;
import com.dornemex.eas.tm.im.MakeInvoiceReqBillTypeEnum;
import com.dornemex.eas.tm.im.MakeInvoiceReqFactory;
import com.dornemex.eas.tm.im.MakeInvoiceReqInfo;
import com.dornemex.eas.util.client.EASResource;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import com.dornemex.eas.tm.im.MakeInvoiceRelationCollection;
import com.dornemex.eas.tm.im.MakeInvoiceRelationFactory;
import com.dornemex.eas.tm.im.MakeInvoiceRelationInfo;
import java.util.Collection;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.framework.IBizCtrl;
import com.dornemex.bos.framework.batch.BatchExecuteParamsEntry;
import com.dornemex.bos.framework.batch.BatchExecuteResult;
import com.dornemex.bos.service.ServiceStateManager;
import com.dornemex.eas.base.netctrl.IMutexServiceControl;
import com.dornemex.eas.base.netctrl.MutexServiceControlFactory;
import com.dornemex.eas.framework.batchaction.ActionResult;
import com.dornemex.eas.framework.batchaction.ActionResultEnum;
import com.dornemex.eas.framework.batchaction.BatchActionResults;
import com.dornemex.eas.tm.im.common.writeback.app.handler.InvoiceReserveUtils;
import com.dornemex.util.BaseException;
import com.dornemex.util.NumericExceptionSubItem;
import com.dornemex.eas.tm.common.utils.TMSqlUtil;
import com.dornemex.eas.tm.im.MakeInvoiceReqCollection;
import com.dornemex.eas.tm.im.SpecificInformationFactory;
import com.dornemex.eas.tm.im.SpecificInformationInfo;
import com.dornemex.eas.tm.im.util.IMParamUtils;

public class MakeInvoiceControllerBean extends AbstractMakeInvoiceControllerBean {

	/**
	 * One static logger shared by every instance; it is used only for failures that are logged and
	 * then turned into messages rather than rethrown, such as permission errors in
	 * checkBeforeCancelSrcBill and a bad redLockStrLength value.
	 */
	private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.im.app.MakeInvoiceControllerBean");
	private static final String NEXTLINE = "\r\n";
	private static final String SEPARATOR = ";";
	/**
	 * Length limits kept as named constants. innerSave uses REMARK_MAX_LENGTH, but
	 * checkBeforeSubmit, makeInvoiceSubmit and _addnew use the literals 40, 100 and 230 directly,
	 * so changing a constant here does not move those checks.
	 */
	private static final int SPEC_MAX_LENGTH = 40;
	private static final int ADDRESS_MAX_LENGTH = 100;
	private static final int REMARK_MAX_LENGTH = 230;
	private static final int BANKACCOUNT_MAX_LENGTH = 100;

	/**
	 * Counts bills across all companies whose FSTATUS is neither '4' (the value _getInvoiceCount
	 * reports as MAKED) nor '99'. The loop keeps the last row read, and a COUNT with no GROUP BY
	 * returns a single row. A SQLException is wrapped in BOSException.
	 */
	@Override
	protected int _getAllNotMakeInvoice(Context ctx) throws BOSException {
		int i = 0;
		StringBuffer getInvoiceNum = new StringBuffer();
		getInvoiceNum
				.append("SELECT count(FSTATUS) as count FROM T_IM_MakeInvoice where not (FSTATUS = '4') and not (FSTATUS  = '99')");
		// The query has no parameters and no company filter, so the count covers the whole table.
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

	/**
	 * Recomputes header totals as plain sums of the entry noTaxAmt, taxAmt and priceTax, with null
	 * read as zero. For example, entries with priceTax 1130 and -113 give priceTaxTotal 1017.
	 * redInvoiceHandler decides red or blue from this priceTaxTotal, so every caller runs this
	 * method first.
	 */
	private void putBillValues(Context ctx, MakeInvoiceInfo model) {
		MakeInvoiceInfo mkInvoice = model;
		MakeInvoiceEntryCollection entryCol = mkInvoice.getEntries();
		BigDecimal noTaxAmtTotal = BigDecimal.ZERO;
		BigDecimal taxAmtTotal = BigDecimal.ZERO;
		BigDecimal priceTaxAmtTotal = BigDecimal.ZERO;

		for (int idx = 0; idx < entryCol.size(); idx++) {
			MakeInvoiceEntryInfo entry = entryCol.get(idx);
			BigDecimal noTaxAmt = entry.getNoTaxAmt();
			BigDecimal taxAmt = entry.getTaxAmt();
			BigDecimal priceTax = entry.getPriceTax();
			noTaxAmtTotal = noTaxAmtTotal.add(noTaxAmt != null ? noTaxAmt
					: BigDecimal.ZERO);
			taxAmtTotal = taxAmtTotal.add(taxAmt != null ? taxAmt
					: BigDecimal.ZERO);
			priceTaxAmtTotal = priceTaxAmtTotal.add(priceTax != null ? priceTax
					: BigDecimal.ZERO);

			// Deduction amounts only make sense for diff-tax bills, so for any other bill each
			// entry's deductAmt is cleared on every save. A value typed in before the flag was
			// switched off is therefore lost.
			if (!mkInvoice.isIsDiffTax()) {
				entry.setDeductAmt(null);
			}
		}
		mkInvoice.setNoTaxAmtTotal(noTaxAmtTotal);
		mkInvoice.setTaxAmtTotal(taxAmtTotal);
		mkInvoice.setPriceTaxTotal(priceTaxAmtTotal);

		// When no currency is set, it falls back to the base currency of the current financial
		// unit from the context, not the bill's own company.
		if (mkInvoice.getCurrency() == null) {
			mkInvoice.setCurrency(ContextUtil.getCurrentFIUnit(ctx)
					.getBaseCurrency());
		}
		// Free-text header fields are trimmed. trimStr returns null or empty input unchanged, so a
		// null field stays null instead of becoming "".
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
		// Digital invoice types are forced out of list mode. As a result, checkOverLimitRowAmt
		// applies the per-invoice row limit from getMaxLineNo to them rather than a list limit.
		if (PayInvoiceTypeEnum.DIGITALELECTRICITYINVOICE.equals(mkInvoice
				.getInvoiceType())
				|| PayInvoiceTypeEnum.DIGITALELECTRICITYSPECIALINVOICE
						.equals(mkInvoice.getInvoiceType())) {
			mkInvoice.setIsList(false);
		}
	}

	/**
	 * Turns a zero quantity, price or noTaxPrice into null. It uses compareTo, so 0.00 counts as
	 * zero. Later code reads null as "not given"; for example, calcPriceAndDiscountRate skips
	 * entries with a null quantity.
	 */
	private void putEntryQtyAndPriceValues(Context ctx, MakeInvoiceInfo model) {
		MakeInvoiceInfo mkInvoice = model;
		MakeInvoiceEntryCollection entryCol = mkInvoice.getEntries();

		for (int idx = 0; idx < entryCol.size(); idx++) {
			MakeInvoiceEntryInfo entry = entryCol.get(idx);
			// Only an exact zero is cleared; a negative quantity, which red bills carry, is kept.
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
	 * Returns null and empty strings as they are and trims anything else, so the result is never a
	 * different kind of empty value.
	 */
	private String trimStr(String str) {
		if (StringUtils.isEmpty(str)) {
			return str;
		}
		return str.trim();
	}

	/**
	 * After a conversion produces invoice bills, copies mailing and recipient fields from the
	 * OtherBill records named by each bill's sourceBillId. Only the first bill's BOS type string
	 * is tested against FC910EF3, so the whole collection is either processed or skipped. The
	 * collection must not be empty, and every sourceBillId must match a loaded OtherBill, because
	 * the copy loop dereferences the map result directly.
	 */
	@Override
	protected void _handleAfterTransform(Context ctx, String action,
			IObjectCollection collection) throws BOSException, EASBizException {

		Set<String> invoiceSet = new HashSet<String>();
		Map<String, OtherBillInfo> billMap = new HashMap<String, OtherBillInfo>();
		// 得到第一行单据对应的单据类型
		MakeInvoiceInfo info1 = (MakeInvoiceInfo) collection.getObject(0);
		// 发票单
		if (info1.getBOSType().toString().equals("FC910EF3")) {
			// Only the fields copied below plus id are selected, which keeps the OtherBill query
			// narrow.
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
			// The source IDs go into a set, so the OtherBill query runs once with one INCLUDE
			// filter; duplicate sources collapse.
			for (int i = 0; i < n; i++) {
				info = (MakeInvoiceInfo) collection.getObject(i);
				String sourceId = info.getSourceBillId();
				invoiceSet.add(sourceId);
			}
			// The filter names the OtherBill ids gathered above; billMap is keyed by the id string
			// so that each invoice finds its source in constant time.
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
			// Second pass over the same collection: each bill gets the eight mailing fields of its
			// source bill, overwriting any values the conversion produced.
			int n2 = collection.size();
			for (int i = 0; i < n2; i++) {
				info = (MakeInvoiceInfo) collection.getObject(i);
				String sourceId = info.getSourceBillId();
				// billInfo is null when a sourceBillId was not returned by the query, and the next
				// setter would then fail.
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
		// Public save entry point: it assigns or validates the bill number and adjusts the
		// digital-invoice codes before the framework save. innerSave repeats both steps, and
		// setNewNumber only validates a number that is already set, so running it twice does not
		// change that number.
		MakeInvoiceInfo mkInvoice = (MakeInvoiceInfo) model;
		// 只有在保存时才甚至单据编码
		setNewNumber(ctx, mkInvoice);
		setInvoiceNo(ctx, mkInvoice);
		return super.save(ctx, mkInvoice);
	}

	@Override
	public void save(Context ctx, IObjectPK pk, CoreBaseInfo model)
			throws BOSException, EASBizException {
		// Same preparation as the single-argument save, for the overload that saves under a given
		// primary key.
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
		// Interactive save, so isBotp is false and innerSave also fills blank payee, drawer and
		// checker text from the company settings after persisting.
		return innerSave(ctx, model, false);
	}

	/**
	 * Shared save path for _save, _save with a primary key, and _saveNoSetting (isBotp true). The
	 * order matters. The number is fixed first. Status is checked against the database. Totals are
	 * summed, and only then is the bill classified red or blue. The bill is persisted. Relation
	 * rows and the blue write-back use the new id afterwards.
	 */
	private IObjectPK innerSave(Context ctx, IObjectValue model, boolean isBotp)
			throws BOSException, EASBizException {
		MakeInvoiceInfo mkInvoice = (MakeInvoiceInfo) model;
		// 只有在保存时才甚至单据编码
		setNewNumber(ctx, mkInvoice);
		setInvoiceNo(ctx, mkInvoice);
		// A company is required. The message is prefixed with the bill number, which setNewNumber
		// has just filled, so the user can tell which bill failed.
		if (mkInvoice.getCompany() == null) {
			throw new IMException(IMException.ERRORMSG,
					new Object[] { mkInvoice.getNumber()
							+ " : "
							+ IMUtils.getIMResource(ctx, "COMPANYISNULL") });
		}
		// For an existing bill, the status in memory must equal the stored status. This stops a
		// bill that someone else submitted or audited since it was loaded from being overwritten
		// by a stale copy.
		if (mkInvoice.getId() != null) {
			this.checkStatusEqualsInDB(ctx, mkInvoice);
		}
		// Default values for a new bill: status TEMPSTROE and biz type EAS. They must be set
		// before the status test below, which would otherwise dereference a null status.
		if (mkInvoice.getStatus() == null) {
			mkInvoice.setStatus(InvoiceBillStatus.TEMPSTROE);
		}
		if (mkInvoice.getBizType() == null) {
			mkInvoice.setBizType(IMKBizTypeEnum.EAS);
		}
		// Only TEMPSTROE bills may be saved. Any other status raises NOTADDORSAVE, so a submitted
		// bill is changed through _update or unaudit instead.
		if (!mkInvoice.getStatus().equals(InvoiceBillStatus.TEMPSTROE)) {
			throw new IMException(IMException.ERRORMSG,
					new Object[] { IMUtils.getIMResource(ctx, "NOTADDORSAVE") });
		}

		// putBillValues must run before redInvoiceHandler, because the handler reads priceTaxTotal
		// to choose between the red and blue branches.
		this.putBillValues(ctx, mkInvoice);
		this.putEntryQtyAndPriceValues(ctx, mkInvoice);
		redInvoiceHandler(ctx, mkInvoice);
		// Runs after redInvoiceHandler, which may have copied a period from the blue bill or put
		// nulls, so a zero period never reaches the database.
		setBizYearMonthNull(mkInvoice);
		// The remark is cut to REMARK_MAX_LENGTH. On this path no red-bill prefix is added, unlike
		// makeInvoiceSubmit, which calls doRedBillRemork first.
		String remark = IMUtils.cutStr(mkInvoice.getRemark(),
				REMARK_MAX_LENGTH);
		mkInvoice.setRemark(remark);
		// The specific-information record is saved before the bill so that the bill's reference
		// points at a stored record. The record the bill pointed to earlier is deleted when it
		// changed.
		updateSpecificInformationInfo(ctx, mkInvoice);

		IObjectPK pk = null;
		// The framework save returns the primary key. For a new bill this is the first moment the
		// id exists in storage.
		pk = super._save(ctx, (IObjectValue) mkInvoice);
		// BOTP-generated saves (isBotp true) skip copying payee, drawer and checker text from the
		// settings record.
		if (!isBotp) {
			this.setBillUsers(ctx, mkInvoice);
		}
		// 设置单据生成的ID号
		mkInvoice.setId(BOSUuid.read(pk.toString()));

		// The id read from the returned key was written back onto the bill just above, so these
		// relation steps work for a new bill as well. extendsBlueRelateionData adds or removes
		// relation rows copied from the blue bill, and extendsRelationData handles bills created
		// by copy.
		extendsBlueRelateionData(ctx, mkInvoice);
		extendsRelationData(ctx, mkInvoice);
		// Only a red bill updates its blue bill. It does so after its own row is stored, so
		// getRedInvoicesByRed includes it in the sums.
		if (mkInvoice.isIsRedVoice()) {
			this.writeBackRedFields(ctx, mkInvoice, true);
		}
		return pk;
	}

	/**
	 * Optimistic status check that loads only id, number and status of the stored row. It throws
	 * BillStatusChange when the stored status is set and differs from the bill's status. A bill
	 * with no stored row, or with a null stored status, passes.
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
		// The status in memory is dereferenced here, so the caller must not pass a bill with a
		// null status.
		if (infos.size() == 1 && infos.get(0).getStatus() != null
				&& !mkInvoice.getStatus().equals(infos.get(0).getStatus())) {

			throw new IMException(IMException.ERRORMSG, new Object[] {
					mkInvoice.getNumber() + " : "
							+ IMUtils.getIMResource(ctx, "BillStatusChange") });
		}
	}
	
	/**
	 * bizYear and bizMonth are read as int, so an unset period reads 0. Putting null into the
	 * value map stores it as empty instead of 0. makeInvoiceType is set to an explicit null when
	 * it is already null. Callers run this before every super._update.
	 */
	private void setBizYearMonthNull(MakeInvoiceInfo info) {
		if (info.getBizYear() == 0) {
			info.put("bizYear", null);
		}
		if (info.getBizMonth() == 0) {
			info.put("bizMonth", null);
		}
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
		// Two limits. The first is the entry count against a row limit chosen by list mode and
		// invoice type. The second is the absolute non-tax total against the smaller of the
		// company limit and the customer limit. Both need the company and the invoice type to be
		// set.
		boolean isList = mkInvoice.isIsList();
		int rowAmout = mkInvoice.getEntries().size();
		String companyId = mkInvoice.getCompany().getId().toString();
		PayInvoiceTypeEnum invoiceType = mkInvoice
				.getInvoiceType();
		// Non-list bills use getMaxLineNo for their type. List bills use the company parameter
		// named next to each type (VATM012, VATM013, VATM014 or VATM017). List bills of any other
		// type have no row check. For example, with a limit of 8, nine entries raise LimitRows.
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
		// The absolute value is compared, so a red bill of -120000 is checked as 120000 against
		// the same limit as a blue bill.
		BigDecimal noTaxAmt = mkInvoice.getNoTaxAmtTotal().abs();
		// 客户限额
		BigDecimal customerLimitAmt = this.getCustomerLimitAmt(ctx,
				mkInvoice, companyId);
		BigDecimal smallerAmt = null;
		// A customer limit of 0 means none is set, so the company limit applies. Otherwise the
		// smaller limit wins. For example, company 100000 and customer 50000 give 50000; customer
		// 200000 gives 100000; customer 0 gives 100000.
		if (customerLimitAmt.compareTo(BigDecimal.ZERO) != 0) { // 客户限额有等于0的情况,当等于0时取上面总限额
			if (limitAmt.compareTo(customerLimitAmt) < 0) { // 客户限额大于总控限额时取总控限额
				smallerAmt = limitAmt;
			} else {
				smallerAmt = customerLimitAmt;
			}
		} else {
			smallerAmt = limitAmt;
		}
		// For VALUEADDEDTAXINV the comparison runs even when the limit is 0, so with a zero limit
		// any non-zero total fails. The other types skip the check when the limit is 0. Types not
		// listed here have no amount check.
		if (PayInvoiceTypeEnum.VALUEADDEDTAXINV.equals(invoiceType)) { // 增值税专用发票
			if (noTaxAmt.compareTo(smallerAmt) > 0) {
				throw new IMException(IMException.ERRORMSG, new Object[] {
						IMUtils.getString("com.dornemex.eas.tm.im.MakeInvoiceResource",
								"ValueInvoiceLimitAmt", IMUtils.getLocale(),
								new Object[] { smallerAmt }) });
			}
		} else if (PayInvoiceTypeEnum.COMMONINVOICE.equals(invoiceType)) { // 普通发票
			// Common invoices fail only when the total is strictly greater than a non-zero limit;
			// 50000.00 against a limit of 50000 passes.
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


    /**
     * When the given key points to no stored row, the id is cleared. innerSave then saves a new
     * bill instead of running the stored-status check against a missing row. Apart from that
     * existence test the key is not used.
     */
    @Override
    protected void _save(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException {
        MakeInvoiceInfo mkInvoice = (MakeInvoiceInfo) model;
        // _exists is checked here, before innerSave runs; checkStatusEqualsInDB also queries by id
        // and would find no row.
        if (pk != null && !this._exists(ctx,pk)) {
            pk = null;
            mkInvoice.setId(null);
        }
        this.innerSave(ctx, mkInvoice, false);
    }
    /**
     * Submit goes through makeInvoiceSubmit, which validates, sets status SUBMITED and persists
     * with super._submit.
     */
    @Override
    protected IObjectPK _submit(Context ctx, IObjectValue model) throws BOSException, EASBizException {
        return makeInvoiceSubmit(ctx, model);
    }

    /**
     * Submit path. Its order differs from innerSave because the validation reads the raw entries
     * before totals are recomputed. The stored status is checked after validation. Status SUBMITED
     * is set before redInvoiceHandler, whose blue branch fills the unred columns only for
     * submitted bills.
     */
    private IObjectPK makeInvoiceSubmit(Context ctx, IObjectValue model) throws EASBizException, BOSException, IMException {
        MakeInvoiceInfo mkInvoice = (MakeInvoiceInfo) model;
        setNewNumber(ctx, mkInvoice);
        setInvoiceNo(ctx, mkInvoice);
        // checkBeforeSubmit runs before putBillValues, which is why it sums the entries itself
        // through isRedVoice rather than trusting priceTaxTotal.
        checkBeforeSubmit(ctx, mkInvoice);
        this.putBillValues(ctx, mkInvoice);
        this.putEntryQtyAndPriceValues(ctx, mkInvoice);
        // The row and amount limits run after putBillValues, because they read noTaxAmtTotal and
        // the list flag that putBillValues may have reset.
        checkOverLimitRowAmt(ctx, mkInvoice);
        if(mkInvoice.getId()!=null) {
            checkStatusEqualsInDB(ctx, mkInvoice);
        }
        // Setting SUBMITED here, before redInvoiceHandler, makes a blue bill start its unredQty
        // and unredPriceTax at its own amounts.
        mkInvoice.setStatus(InvoiceBillStatus.SUBMITED);
        //特定服务信息数据
        if(mkInvoice.getSpecificService()!=null && !SpecificServiceEnum.Normal.equals(mkInvoice.getSpecificService()))
        {
            if(mkInvoice.getSpecificInformation()==null)
            {
                throw new IMException(IMException.ERRORMSG, new Object[]{ResourceBase.getString("com.dornemex.eas.tm.im.SpecificInformationResource", "SpecInfomation_NOTNULL", ctx.getLocale())});
            }
        }
        if(mkInvoice.getBizType() == null){
        	mkInvoice.setBizType(IMKBizTypeEnum.EAS);
        }
        // The red or blue decision happens after SUBMITED is set, so a blue bill's unred columns
        // are filled in this call.
        redInvoiceHandler(ctx, mkInvoice);

        // The red-bill remark prefix is added before the cut to 230 characters, so the prefix
        // counts toward the limit and the tail of the remark is what gets lost.
        doRedBillRemork(ctx, mkInvoice);

        String remark = IMUtils.cutStr(mkInvoice.getRemark(),230);
        mkInvoice.setRemark(remark);

        updateSpecificInformationInfo(ctx, mkInvoice);

        // super._submit persists the bill; the relation copying and amount checks below read rows
        // by id, so they must follow it.
        IObjectPK pk = super._submit(ctx, mkInvoice);
        //复制或红字发票传入
        extendsBlueRelateionData(ctx, mkInvoice);
        //复制单据传入
        extendsRelationData(ctx, mkInvoice);
        
        setBillUsers(ctx, mkInvoice);
        
        // checkAmtOver reads relation rows from the database by bill id, so it runs after submit
        // and relation copying have written them. It can still reject the bill after it has been
        // stored.
        checkAmtOver(ctx, mkInvoice.getId().toString());

        // A red bill updates its blue bill last and checks for over-reversal in writeBackRedFields
        // with isAdd true.
        if(mkInvoice.isIsRedVoice()) {
            writeBackRedFields(ctx, mkInvoice, true);
        }
        return pk;
    }

    /**
     * 处理红蓝票
     */
    protected void redInvoiceHandler(Context ctx, MakeInvoiceInfo mkInvoice) throws BOSException, EASBizException {
        // Splits on the sign of priceTaxTotal. Every caller in this class runs putBillValues
        // first, so the total must not be null. A negative total makes the bill red and links it
        // to its blue bill. A zero or positive total makes it blue, clears the red-only fields
        // and, for submitted bills, starts the unred tracking columns.
        MakeInvoiceEntryCollection entries = mkInvoice.getEntries();
        // Red branch. A missing or DEFAULTTYPE blue invoice type is taken to equal this bill's own
        // type.
        if(mkInvoice.getPriceTaxTotal().compareTo(BigDecimal.ZERO) < 0){
            mkInvoice.setIsRedVoice(true);
            if(mkInvoice.getBlueInvoiceType() == null || PayInvoiceTypeEnum.DEFAULTTYPE.equals(mkInvoice.getBlueInvoiceType())){
                mkInvoice.setBlueInvoiceType(mkInvoice.getInvoiceType());
			}
            for(int i = 0; i < entries.size(); i++){
            	MakeInvoiceEntryInfo entry = entries.get(i);
            	// In a red bill, every entry that is not a discount row must be zero or negative.
            	// For example, an entry of +50 in a bill totalling -1000 raises REDENTRY_ERROR.
            	// Discount rows are exempt because they carry the opposite sign.
            	if(!entry.getBillRowType().equals(RowType.DISCOUNT_ROW) && entry.getPriceTax() != null && entry.getPriceTax().compareTo(BigDecimal.ZERO) > 0){
            		throw new IMException(IMException.ERRORMSG, new Object[] {IMUtils.getIMResource(ctx, "REDENTRY_ERROR")});
            	}
            }
            // A new red bill receives its id now, before it is persisted, so that the BOTP
            // relation and the fisredvoicedbill update below can name it.
            if(mkInvoice.getId() == null){
            	mkInvoice.setId(BOSUuid.create(mkInvoice.getBOSType()));
            }
            MakeInvoiceInfo blueInvoice = null;
            // The blue bill is found in one of two ways. A bill produced by _red (source
            // REDINVOICE) reads it directly from redBillId. Any other bill searches for a non-red
            // bill whose invoiceNo and invoiceNumber equal the typed blue number and code. Without
            // a blue number no blue bill is found, and no link is made.
            if(InvoiceSrcSystem.REDINVOICE.equals(mkInvoice.getSrcSystem())){
                blueInvoice = MakeInvoiceFactory.getLocalInstance(ctx).getMakeInvoiceInfo(new ObjectUuidPK(mkInvoice.getRedBillId()), this.getSelectors());
            }else {
            	String blueVoiceNum = mkInvoice.getBlueVoiceNum();
            	if(!StringUtils.isEmpty(blueVoiceNum)){
            		String blueVoiceCode = mkInvoice.getBlueVoiceCode();
                    EntityViewInfo view = new EntityViewInfo();
                    FilterInfo filter = new FilterInfo();
                    //通过查询编号和代码来获取蓝票
                    filter.getFilterItems().add(new FilterItemInfo("invoiceNo", blueVoiceNum, CompareType.EQUALS));
                    filter.getFilterItems().add(new FilterItemInfo("invoiceNumber", blueVoiceCode, CompareType.EQUALS));
                    filter.getFilterItems().add(new FilterItemInfo("isRedVoice", false, CompareType.EQUALS));
                    view.setFilter(filter);
                    view.setSelector(this.getSelectors());
                    MakeInvoiceCollection mkInvoiceCol = MakeInvoiceFactory.getLocalInstance(ctx).getMakeInvoiceCollection(view);
                    if(mkInvoiceCol.size() > 0){
                        blueInvoice = mkInvoiceCol.get(0);
                    }
                }
            }
            if(blueInvoice != null){
                String blueBillID = blueInvoice.getId().toString();
                String redBillID = mkInvoice.getId().toString();
                String bosType = mkInvoice.getBOSType().toString();
                mkInvoice.setRedBillId(blueBillID);
                // The period is inherited from the blue bill only for red-blue source bills or
                // bills flagged fromReGenRedInvoice, and only when the blue bill has a period (its
                // year and month are not both 0). Otherwise the period is set to null, so a red
                // bill does not keep a stale period.
                if((mkInvoice.isIsRedBlueSourceBill() || mkInvoice.getBoolean("fromReGenRedInvoice")) && (! (blueInvoice.getBizYear() == 0 && blueInvoice.getBizMonth() == 0))){
                    mkInvoice.setBizYear(blueInvoice.getBizYear());
                    mkInvoice.setBizMonth(blueInvoice.getBizMonth());
                }else {
                	mkInvoice.put("bizYear", null);
                    mkInvoice.put("bizMonth", null);
                }
                //判断蓝票和红票之间的botp关系
                if(!hasBotpRelation(ctx, blueBillID, redBillID, bosType, bosType)){
                    StringBuffer sql = new StringBuffer();
                    sql.append(" update T_IM_MakeInvoice set fisredvoicedbill = 1 where fid = '");
                    sql.append(blueBillID);
                    sql.append("' ");
                    DbUtil.execute(ctx,sql.toString());
                    traceUpAndDown(ctx, blueBillID, redBillID, bosType, bosType);
                }
            }
            //置空红字蓝票开票信息字段
            clearRedVoiceNumber(ctx, mkInvoice);
            // The red, unred and unred-quantity columns are kept on blue entries only; they are
            // cleared on the red bill's normal rows so a red bill never tracks reversals of
            // itself.
            for(int i = 0; i < entries.size(); i++){
            	MakeInvoiceEntryInfo entry = entries.get(i);
            	if(!entry.getBillRowType().equals(RowType.DISCOUNT_ROW)){
            		entry.setUnRedQty(null);
            		entry.setUnRedPriceTax(null);
            		entry.setRedPriceTax(null);
            		entry.setRedQty(null);
            	}
            }
        }else{
            // Blue branch. The red-only header fields are cleared so that a bill switched from
            // negative to positive does not keep a blue link.
            mkInvoice.setIsRedVoice(false);
            mkInvoice.setIsRedBlueSourceBill(false);
            mkInvoice.setBlueVoiceCode(null);
            mkInvoice.setBlueVoiceNum(null);
            mkInvoice.setRedVoiceNumber(null);
            mkInvoice.setRedMsgType(null);
            mkInvoice.put("blueInvoiceType", null);
            mkInvoice.setBlueInvoiceDate(null);
            mkInvoice.put("rushRedReason", null);
            for(int i = 0; i < entries.size(); i++){
            	MakeInvoiceEntryInfo entry = entries.get(i);
            	// Every non-discount entry of a blue bill must be strictly positive; a null or
            	// zero priceTax raises BLUEENTRY_ERROR.
            	if(!entry.getBillRowType().equals(RowType.DISCOUNT_ROW) && (IMUtils.isNullToZero(entry.getPriceTax())).compareTo(BigDecimal.ZERO) <= 0){
            		throw new IMException(IMException.ERRORMSG, new Object[] {IMUtils.getIMResource(ctx, "BLUEENTRY_ERROR")});
            	}
            }
            // Only submitted blue bills start their tracking here. Discount rows are keyed by
            // sourceBillEntryId, so their amount is folded into the row whose id equals it. For
            // example, a row with id A for 1130 and quantity 10, plus a discount row for -113
            // sourced from A, gives row A unredPriceTax 1017 and unredQty 10.
            if(InvoiceBillStatus.SUBMITED.equals(mkInvoice.getStatus())){
                //记录红票相关金额
                Map<String, BigDecimal> bluePriceTax = new HashMap<String, BigDecimal>();
                Map<String, BigDecimal> blueQty = new HashMap<String, BigDecimal>();
                // Normal rows without an id get one now, so the fold map and the assignment loop
                // below use the same key.
                for(int i = 0; i < entries.size(); i++){
                	MakeInvoiceEntryInfo entry = entries.get(i);
                	String key = null;
                	if(entry.getBillRowType().equals(RowType.DISCOUNT_ROW)){
                		key = entry.getSourceBillEntryId();
                	}else{
                		if(entry.getId() == null){
                			entry.setId(BOSUuid.create(entry.getBOSType()));
                		}
                		key = entry.getId().toString();
                	}
                	if(bluePriceTax.containsKey(key)){
                		bluePriceTax.put(key, bluePriceTax.get(key).add(entry.getPriceTax() == null ? BigDecimal.ZERO : entry.getPriceTax()));
                		blueQty.put(key, blueQty.get(key).add(entry.getQuantity() == null ? BigDecimal.ZERO : entry.getQuantity()));
                	}else{
                		bluePriceTax.put(key, entry.getPriceTax() == null ? BigDecimal.ZERO : entry.getPriceTax());
                		blueQty.put(key, entry.getQuantity() == null ? BigDecimal.ZERO : entry.getQuantity());
                	}
                }
                // Second pass over the entries: only non-discount rows receive the folded sums,
                // and their red columns restart at zero.
                for(int i = 0; i < entries.size(); i++){
                	MakeInvoiceEntryInfo entry = entries.get(i);
                	if(!entry.getBillRowType().equals(RowType.DISCOUNT_ROW)){
                		entry.setUnRedQty(blueQty.get(entry.getId().toString()));
                		//除去折扣行
                    	entry.setUnRedPriceTax(bluePriceTax.get(entry.getId().toString()));
                    	entry.setRedPriceTax(BigDecimal.ZERO);
                    	entry.setRedQty(BigDecimal.ZERO);
                	}
                }
            }

        }
    }

    /**
     * Public submit with a key. When no model is passed, the stored bill is loaded with
     * getSelectors, so entries and references are present for the validation.
     */
    @Override
    public void submit(Context ctx, IObjectPK pk, CoreBaseInfo model) throws BOSException, EASBizException {
        MakeInvoiceInfo mkInvoice = null;
        if(model == null){
            mkInvoice = MakeInvoiceFactory.getLocalInstance(ctx).getMakeInvoiceInfo(pk, this.getSelectors());
        } else{
            mkInvoice = (MakeInvoiceInfo) model;
        }
        submit(ctx, mkInvoice);
    }

    /**
     * Framework submit with a key; the key is only used to load the bill when the model is null.
     */
    protected void _submit(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException {
        makeInvoiceSubmit(ctx, pk, model);
    }

    /**
     * Loads the bill by key when the model is null, then runs the same submit path as the
     * single-argument form.
     */
    private void makeInvoiceSubmit(Context ctx, IObjectPK pk, IObjectValue model) throws EASBizException, BOSException, IMException {
        MakeInvoiceInfo mkInvoice = null;
        if(model == null){
            mkInvoice = MakeInvoiceFactory.getLocalInstance(ctx).getMakeInvoiceInfo(pk, this.getSelectors());
        } else{
            mkInvoice = (MakeInvoiceInfo) model;
        }
        makeInvoiceSubmit(ctx, mkInvoice);
    }

    /**
     * 对于红蓝看关联类型,数据的维护
     *
     * @param ctx         上下文变量
     * @param mkInvoice   单据
     * @throws BOSException
     */
    private void extendsBlueRelateionData(Context ctx, MakeInvoiceInfo mkInvoice) throws BOSException {
        // The isRedBlueSourceBill flag decides the direction. When true, the blue bill's relation
        // rows are copied onto this bill. When false, any rows copied earlier are removed. Turning
        // the flag off and saving again therefore undoes the copy.
        if (!mkInvoice.isIsRedBlueSourceBill()) {
            delBlueRelationData(ctx, mkInvoice);
        } else {
            addBlueRelationData(ctx, mkInvoice);
        }
    }

    /**
     * 未检验源头单据是否正确
     *
     * @param ctx       上下文变量
     * @param mkInvoice 开票单据
     * @throws BOSException
     */
    private void addBlueRelationData(Context ctx, MakeInvoiceInfo mkInvoice) throws BOSException {
        // Does nothing when this bill already has any relation row, so repeated saves do not
        // duplicate rows. Otherwise it copies the relation rows and BOTP links of the bill named
        // by redBillId. Any failure, including a SQLException, is wrapped in BOSException.
        String billId = mkInvoice.getId().toString();
        String selectSQL = "select * from t_im_makeinvoicerelation where finvoicebillid = ?";
        IRowSet rs = DbUtil.executeQuery(ctx, selectSQL, new Object[]{billId});
        // The first query only tests whether any relation row exists for this bill; its columns
        // are not read.
        try {
            if (rs.next()) {
                return;
            }
            // The second query reads the blue bill's relation rows, which doBillRelation copies
            // under this bill's id.
            String sourceBillId = mkInvoice.getRedBillId();
            selectSQL = "select * from t_im_makeinvoicerelation where finvoicebillid = ?";
            rs = DbUtil.executeQuery(ctx, selectSQL, new Object[]{sourceBillId});
            doBillRelation(ctx, mkInvoice, mkInvoice.getRedBillId(), rs);
        } catch (Exception e) {
            throw new BOSException(e);
        }
    }

    /**
     * 修改单据时,删除蓝票关联记录表
     *
     * @param ctx       上下文变量
     * @param mkInvoice 开票单据
     * @throws BOSException
     */
    private void delBlueRelationData(Context ctx, MakeInvoiceInfo mkInvoice) throws BOSException {
        // Only acts on red bills. It reads the source BOS type of the first relation row, deletes
        // every relation row of this bill, and deletes the T_BOT_Relation rows whose destination
        // is this bill and whose source entity is that one type.
        if (!mkInvoice.isIsRedVoice()) {
            //修改为非红票
            return;
        }
        // The bill id is used both to find the copied relation rows and as the destination object
        // id in T_BOT_Relation.
        String billId = mkInvoice.getId().toString();
        String selectSQL = "select FSrcBosType from t_im_makeinvoicerelation where finvoicebillid = ?";
        IRowSet rs = DbUtil.executeQuery(ctx, selectSQL, new Object[]{billId});
        try {
            if (rs.next()) {
                String srcBosType = rs.getString("FSrcBosType");
                String delSql = "delete from t_im_makeinvoicerelation where finvoicebillid  = ?";
                DbUtil.execute(ctx, delSql, new Object[]{billId});
                String delSql1 = "delete from T_BOT_RELATION where FDESTOBJECTID = ? and FSRCENTITYID = ?";
                DbUtil.execute(ctx, delSql1, new Object[]{billId, srcBosType});
            }
        } catch (SQLException e) {
            throw new BOSException(e);
        }
    }

    /**
     * 复制单据时传递关联关系
     *
     * @param ctx
     * @param mkInvoice
     * @throws BOSException
     */
    private void extendsRelationData(Context ctx, MakeInvoiceInfo mkInvoice) throws BOSException {
        // Only runs for a bill that carries isCopySrcBill and srcbillid in its value map. A source
        // bill can be copied only once: if any bill already has fcopybillid equal to the source,
        // nothing happens. Otherwise the copy records its source and, when that loads, the
        // source's period. It then receives the source's relation rows, BOTP links and red link
        // fields, and is written back to its blue bill.
        try {
            if (mkInvoice.get("isCopySrcBill") == null) {
                return;
            }
            boolean isCopySrcBill = (Boolean) mkInvoice.get("isCopySrcBill");
            String srcbillid = (String) mkInvoice.get("srcbillid");
            // A srcbillid equal to "" stops the copy, as does isCopySrcBill being false.
            if (isCopySrcBill && !"".equals(srcbillid)) {
                //一个单据只能被复制一次
                String existsSQL = "select 1 from t_im_makeinvoice where fcopybillid = ?";
                IRowSet existRs = DbUtil.executeQuery(ctx, existsSQL, new Object[]{srcbillid});
                // The existence test runs before the copy records fcopybillid, so the bill being
                // saved is not yet found by it.
                if (existRs.next()) {
                    return;
                }

                // Plain SQL is used so that the copied id and period are written without going
                // through _update and its red/blue handling.
                String updateSQL = "update t_im_makeinvoice set fcopybillid = ? where fid = ?";
                Object[] params = new Object[]{srcbillid, mkInvoice.getId().toString()};
                MakeInvoiceInfo info = MakeInvoiceFactory.getLocalInstance(ctx).getMakeInvoiceInfo(new ObjectUuidPK(srcbillid));
                if (info!=null) {
                    updateSQL = "update t_im_makeinvoice set fcopybillid = ? , fbizYear = ? ,FbizMonth = ? where fid = ?";
                    params = new Object[]{srcbillid,info.getBizYear(),info.getBizMonth(),mkInvoice.getId().toString()};
                }

                // Runs the update chosen above: fcopybillid alone, or together with the source's
                // bizYear and bizMonth when the source bill was loaded.
                DbUtil.execute(ctx, updateSQL, params);

                // The source bill's relation rows are copied with doBillRelation, as in
                // addBlueRelationData.
                String selectSQL = "select * from t_im_makeinvoicerelation where finvoicebillid = ?";
                IRowSet rs = DbUtil.executeQuery(ctx, selectSQL, new Object[]{srcbillid});
                doBillRelation(ctx, mkInvoice, srcbillid, rs);
                updateRedInvoiceDataWhenCopy(ctx,srcbillid,mkInvoice.getId().toString());

                // The bill is reloaded, so writeBackRedFields and the adapter see the stored
                // entries and the fields just written by SQL, not the caller's copy in memory.
                mkInvoice = getMakeInvoiceInfo(ctx,new ObjectUuidPK(mkInvoice.getId().toString()));
                // 添加完之后更新相关内容
                writeBackRedFields(ctx, mkInvoice, true);
                InvoiceReq2SaleOrderDisposerAdapter disposerAdapter = new InvoiceReq2SaleOrderDisposerAdapter();
                disposerAdapter.dispose(ctx,"save",mkInvoice.getId().toString());
            }
        } catch (Exception e) {
            throw new BOSException(e);
        }
    }

    /**
     * Copies each relation row in rs under this bill's id. Each copy gets a new BOSUuid created
     * from 0EBBB5B4 and keeps the source type, business bill, amount, quantity, group and time.
     * All copies are inserted in one batch. It then duplicates every BOTP relation of type 0 whose
     * destination is srcbillid and whose destination entity is this bill's BOS type.
     */
    private void doBillRelation(Context ctx, MakeInvoiceInfo mkInvoice, String srcbillid, IRowSet rs) throws SQLException, BOSException, EASBizException {
        String srcbostype;
        String id;
        String invoicebillid;
        String bizbillid;
        BigDecimal amount;
        BigDecimal qty;
        String groupid;
        Timestamp operatetime;
        List<Object[] > paramList = new ArrayList<>();
        // The loop builds parameter rows only; nothing is written until the batch below, so an
        // empty row set causes no insert.
        while (rs.next()) {
            srcbostype = rs.getString("fsrcbostype");
            id = BOSUuid.create("0EBBB5B4").toString();
            invoicebillid = mkInvoice.getId().toString();
            bizbillid = rs.getString("fbizbillid");
            amount = rs.getBigDecimal("famount");
            qty = rs.getBigDecimal("fqty");
            groupid = rs.getString("fgroupid");
            operatetime = rs.getTimestamp("foperatetime");
            Object[] params = new Object[]{id, srcbostype, bizbillid, invoicebillid, amount, qty, groupid, operatetime};
            paramList.add(params);
        }
        if (paramList!=null && paramList.size()>0){
            String insertSQL = "insert into t_im_makeinvoicerelation(fid, fsrcbostype, fbizbillid, finvoicebillid, famount, fqty, fgroupid, foperatetime) values(?, ?, ?, ?, ?, ?, ?, ?)";
            DbUtil.executeBatch(ctx, insertSQL,paramList);
        }
        // The BOTP filter uses this bill's BOS type as the destination entity, so only links into
        // invoice bills of the same type are copied.
        EntityViewInfo view = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();
        filter.getFilterItems().add(new FilterItemInfo("type", 0, CompareType.EQUALS));
        filter.getFilterItems().add(new FilterItemInfo("destEntityID", mkInvoice.getBOSType().toString(), CompareType.EQUALS));
        filter.getFilterItems().add(new FilterItemInfo("destObjectID", srcbillid, CompareType.EQUALS));
        view.setFilter(filter);
        BOTRelationCollection collection = BOTRelationFactory.getLocalInstance(ctx).getCollection(view);
        if(collection!=null&&collection.size()>0) {
            for (int i = 0; i < collection.size(); i++) {
                BOTRelationInfo relation = collection.get(i);
                // Clearing the ids of the relation and of its entries makes addnew create new
                // records instead of updating the source bill's links; only the destination object
                // changes.
                relation.setId(null);
                if (relation.getRelationEntries() != null) {
                    for (int j = 0; j < relation.getRelationEntries().size(); j++) {
                        relation.getRelationEntries().get(j).setId(null);
                    }
                }
                relation.setDestObjectID(mkInvoice.getId().toString());
                BOTRelationFactory.getLocalInstance(ctx).addnew(relation);
            }
        }
    }
    /**
     * Copies the red link fields (red info number, blue code and number, redBillId) from the
     * source bill to the copy. It saves through super._update, so this class's _update, with its
     * red/blue handling and write-back, does not run here. extendsRelationData calls
     * writeBackRedFields itself afterwards.
     */
    protected void updateRedInvoiceDataWhenCopy(Context ctx,String srcbillId,String makeinvoiceId) throws EASBizException, BOSException {
        if(StringUtils.isEmpty(srcbillId) || StringUtils.isEmpty(makeinvoiceId)){
            return ;
        }
        // Both bills are loaded with getSelectors; an empty id on either side returns earlier
        // without change.
        MakeInvoiceInfo srcMakeInvoice = getMakeInvoiceInfo(ctx,new ObjectUuidPK(srcbillId),getSelectors());
        MakeInvoiceInfo makeInvoice = getMakeInvoiceInfo(ctx,new ObjectUuidPK(makeinvoiceId),getSelectors());
        makeInvoice.setRedVoiceNumber(srcMakeInvoice.getRedVoiceNumber());
        makeInvoice.setBlueVoiceCode(srcMakeInvoice.getBlueVoiceCode());
        makeInvoice.setBlueVoiceNum(srcMakeInvoice.getBlueVoiceNum());
        makeInvoice.setRedBillId(srcMakeInvoice.getRedBillId());
        // super._update skips this class's putBillValues and redInvoiceHandler, so only the four
        // copied fields change in effect.
        super._update(ctx,new ObjectUuidPK(makeInvoice.getId().toString()),makeInvoice);
    }


    /**
     * Builds one unsaved bill from several bills. The header is a clone of the first bill. The
     * combine rule of the current user decides which entries merge. The prices and discount rates
     * of the merged rows are recomputed with the company's price precision. The source bills are
     * not changed here; _setCombinStatus marks them.
     */
    @Override
    protected IObjectValue _combin(Context ctx, String[] billIDs)
            throws BOSException, EASBizException {
        MakeInvoiceCollection mkInvoiceCol = getCollectionByIds(ctx, billIDs);
        UserInfo user = ContextUtil.getCurrentUserInfo(ctx);
        // The rule is read by creator user id, so each user combines with their own rule; a user
        // without one makes rule null.
        InvoiceCombinRuleInfo rule = (InvoiceCombinRuleInfo) InvoiceCombinRuleFactory
                .getLocalInstance(ctx).getRuleByCreator(
                        user.getId().toString());
        // The rule type chooses the merge key in getEntryKey; any type other than NSM, NSMP or
        // NSMPD keeps every entry separate.
        InvoiceCombinRuleType type = rule.getType();

        // 1、获取新的合并后的头信息
        MakeInvoiceInfo mkInvoice = getInvoiceHeader(mkInvoiceCol, rule);
        // 2、获取分录信息
        MakeInvoiceEntryCollection entryCol = getEntrys(mkInvoiceCol);

        // 3、合并分录行信息
        Map entryMap = getCombinMap(entryCol, type);
        // 4.添加合并后的分录信息
        setCombinEntrys(mkInvoice, entryMap);
        // 5、重新计算单价和折扣率
        int pricePrecision = getPricePrecision(ctx, mkInvoice.getCompany().getId().toString());
        // Precision comes from company parameter VATM001 of the header's company, that is, the
        // first bill's company.
        calcPriceAndDiscountRate(mkInvoice.getEntries(), pricePrecision);
        return mkInvoice;
    }

    private MakeInvoiceInfo getInvoiceHeader(
            MakeInvoiceCollection mkInvoiceCol, InvoiceCombinRuleInfo rule)
            throws BOSException {
        // The first bill in collection order supplies every header field except number, id and
        // entries, and its list flag is replaced by the rule's.
        MakeInvoiceInfo mkInvoice = this.cloneMakeInvoiceInfo(mkInvoiceCol
                .get(0));
        mkInvoice.setBizStatus(InvoiceBizStatus.AFTER_COMBIN);
        // 确定是否为清单
        mkInvoice.setIsList(rule.isIsList());
        return mkInvoice;
    }

    private MakeInvoiceEntryCollection getEntrys(
            MakeInvoiceCollection mkInvoiceCol) {
        // Entries of all bills are concatenated in collection order into one collection before
        // merging.
        MakeInvoiceEntryCollection entryCol = new MakeInvoiceEntryCollection();
        for (int idx = 0; idx < mkInvoiceCol.size(); idx++) {
            entryCol.addCollection(mkInvoiceCol.get(idx).getEntries());
        }
        return entryCol;
    }

    private Map getCombinMap(MakeInvoiceEntryCollection entryCol,
                             InvoiceCombinRuleType type) {
        // Entries with equal keys are merged into the first entry seen. That entry's id is cleared
        // so that it is saved as a new row, while later entries only add their amounts to it. For
        // example, under NSM two rows with the same name id, spec and unit become one row with
        // summed amounts and quantity.
        Map entryMap = new HashMap();
        for (int idx = 0; idx < entryCol.size(); idx++) {
            MakeInvoiceEntryInfo entry = entryCol.get(idx);
            // The loop index is passed as the default key, so entries never merge when the rule
            // type matches none of the three.
            String key = getEntryKey(entry, type, "" + idx);
            if (entryMap.containsKey(key)) {
                MakeInvoiceEntryInfo entryExist = (MakeInvoiceEntryInfo) entryMap
                        .get(key);
                sumEntryTotal(entryExist, entry);
            } else {
                // Only the entry kept in the map loses its id; merged-away entries keep theirs but
                // are not added to the new bill.
                entry.setId(null);
                entryMap.put(key, entry);
            }
        }
        return entryMap;
    }

    private void setCombinEntrys(MakeInvoiceInfo mkInvoice, Map entryMap) {
        // Entries are added in HashMap key order, not source order, and seq is not reassigned
        // here.
        Set keySet = entryMap.keySet();
        for (Iterator it = keySet.iterator(); it.hasNext();) {
            mkInvoice.getEntries().add(
                    (MakeInvoiceEntryInfo) entryMap.get(it.next()));
        }
    }

    /*
     * 用合并后的金额、价税合计和数量重新计算不含税单价、单价和折扣率
     *
     * @param entries
     */
    private void calcPriceAndDiscountRate(MakeInvoiceEntryCollection entries,
                                          int pricePrecision) {
        // Recomputes unit prices from the merged totals: noTaxAmt 300 and priceTax 339 over
        // quantity 3 at precision 2 give noTaxPrice 100.00 and price 113.00. The discount rate is
        // discountAmt/noTaxAmt at scale 2, so 30 over 300 gives 0.10.
        int size = entries.size();
        for (int idx = 0; idx < size; idx++) {
            MakeInvoiceEntryInfo entry = entries.get(idx);
            // Only a positive quantity triggers the price recalculation; a null, zero or negative
            // quantity leaves the merged prices as they are.
            if (entry.getQuantity() != null)
                if (entry.getQuantity().compareTo(BigDecimal.ZERO) > 0) {
                    entry.setNoTaxPrice(entry.getNoTaxAmt().divide(
                            entry.getQuantity(), pricePrecision,
                            BigDecimal.ROUND_HALF_EVEN));
                    entry.setPrice(entry.getPriceTax().divide(
                            entry.getQuantity(), pricePrecision,
                            BigDecimal.ROUND_HALF_EVEN));
                }
            // The rate is recomputed from the summed discount, so merged rows with rates 0.10 and
            // 0.20 end up with their weighted result, not either input.
            if (entry.getDiscountAmt() != null) {
                entry.setDiscountRate(entry.getDiscountAmt().divide(
                        entry.getNoTaxAmt(), 2, BigDecimal.ROUND_HALF_EVEN));
            }
        }
    }

    /**
     * Builds the merge key from entry-name id, spec, unit id, price and discount rate, depending
     * on the rule. entryName and price are read before the rule type is checked, so both must be
     * non-null for every entry. The price is taken from BigDecimal.toString, so 12.5 and 12.50
     * give different keys and do not merge.
     */
    private String getEntryKey(MakeInvoiceEntryInfo entry,
                               InvoiceCombinRuleType type, String defaultKey) {
        // 获取合并规则对应的键值，默认为传入的键值
        String key = defaultKey;
        // entryName is dereferenced unconditionally; an entry with only a free-text produce name
        // cannot be combined.
        String entryNameId = entry.getEntryName().getId().toString();
        String specs = entry.getSpecs() == null ? "" : entry.getSpecs();
        String measureUnitId = entry.getMeasureUnit() == null ? "" : entry
                .getMeasureUnit().getId().toString();
        // Spec and unit fall back to "", and discount rate to "0", so null and missing values
        // compare equal across entries.
        String price = entry.getPrice().toString();
        String discountRate = entry.getDiscountRate() == null ? "0" : entry
                .getDiscountRate().toString();
        // NSM keys on name, spec and unit; NSMP adds price; NSMPD adds price and discount rate,
        // e.g. "id_specA_unitId_12.50_0".
        if (InvoiceCombinRuleType.NSM.equals(type))
            key = concat(entryNameId, specs, measureUnitId);
        else if (InvoiceCombinRuleType.NSMP.equals(type))
            key = concat(entryNameId, specs, measureUnitId, price);
        else if (InvoiceCombinRuleType.NSMPD.equals(type))
            key = concat(entryNameId, specs, measureUnitId, price, discountRate);
        return key;
    }

    /**
     * 用下划线连接字符串
     */
    private String concat(String... str) {
        // Joins the parts with "_" and treats null as "": concat("a", null, "c") gives "a__c", and
        // an empty argument list gives "".
        String PREFIX = "_";
        StringBuffer sb = new StringBuffer();
        if (str.length > 0) {
            int len = str.length;
            for (int idx = 0; idx < len; idx++) {
                sb.append(str[idx] == null ? "" : str[idx]);
                if (idx < len - 1)
                    sb.append(PREFIX);
            }
        }
        return sb.toString();
    }

    /**
     * Adds the source entry's amounts and quantity to the destination. noTaxAmt, taxAmt, priceTax
     * and quantity must be non-null on both entries; only discountAmt treats null as zero.
     */
    private void sumEntryTotal(MakeInvoiceEntryInfo destEntry,
                               MakeInvoiceEntryInfo srcEntry) {
        // Sums are plain BigDecimal additions; scale grows to the larger of the two inputs.
        destEntry.setNoTaxAmt(destEntry.getNoTaxAmt().add(srcEntry.getNoTaxAmt()));
        destEntry.setTaxAmt(destEntry.getTaxAmt().add(srcEntry.getTaxAmt()));
        destEntry.setPriceTax(destEntry.getPriceTax().add(srcEntry.getPriceTax()));
        destEntry.setQuantity(destEntry.getQuantity().add(srcEntry.getQuantity()));
        // A null discount on either side counts as zero, so merging a discounted row with an
        // undiscounted one keeps the discount.
        BigDecimal discountAmtExist = destEntry.getDiscountAmt() == null ? BigDecimal.ZERO
                : destEntry.getDiscountAmt();
        BigDecimal discountAmt = srcEntry.getDiscountAmt() == null ? BigDecimal.ZERO
                : srcEntry.getDiscountAmt();

        destEntry.setDiscountAmt(discountAmtExist.add(discountAmt));
    }


    /**
     * Splitting needs no server-side work in this class; _checkBeforeSplit carries the rules.
     */
    @Override
    protected void _split(Context ctx, IObjectPK pk, IObjectValue model)
            throws BOSException, EASBizException {
    }

    /**
     * Audits the stored bill loaded by key; the passed model is not used. It checks status and
     * permission, applies both the single-bill and the cumulative amount limits, stamps auditor
     * and time, and fills empty tax classification codes from the entry name. It saves through
     * super._update, so putBillValues and redInvoiceHandler are not repeated.
     */
    @Override
    protected void _audit(Context ctx, IObjectPK pk, IObjectValue model)
            throws BOSException, EASBizException {

        // Reloading with getSelectors ensures entries, company and entry-name tax codes are
        // present for the checks below.
        MakeInvoiceInfo mkInvoice = MakeInvoiceFactory.getLocalInstance(ctx)
                .getMakeInvoiceInfo(pk, getSelectors());
        // checkBeforeAudit also stores goldenTaxControl and the allowed-difference values on the
        // bill, which checkOverLimitRowAmt does not need but the entry checks do.
        checkBeforeAudit(ctx, mkInvoice);// 审核前检查
        checkOverLimitRowAmt(ctx, mkInvoice);// 单张超限判断
        checkAmtOver(ctx, mkInvoice.getId().toString());// 累计超限判断
        mkInvoice.setStatus(InvoiceBillStatus.AUDITED);
        mkInvoice.setAuditor(ContextUtil.getCurrentUserInfo(ctx));
        mkInvoice.setAuditTime(new Timestamp(System.currentTimeMillis()));
        //审核时同步一下当前的分类编码
        MakeInvoiceEntryCollection entryCol = mkInvoice.getEntries();
        for (int i = 0; i < entryCol.size(); i++) {
            MakeInvoiceEntryInfo entry = entryCol.get(i);
            // Only empty codes are filled; a code typed on the entry is kept even when the entry
            // name's current code differs.
            if(entry.getTaxClassificationCode() == null && entry.getEntryName()!=null && entry.getEntryName().getTaxClassificationCode() !=null){
                entry.setTaxClassificationCode(entry.getEntryName().getTaxClassificationCode().getMergeCode());
            }
        }
        this.setBizYearMonthNull(mkInvoice);
        // The audit is written with super._update; setBillUsers may then run a second update to
        // fill blank payee, drawer or checker text.
        super._update(ctx, pk, mkInvoice);
        setBillUsers(ctx, mkInvoice);
    }

    /**
     * Audit by model: builds a key from the bill id and delegates with a null model, so the stored
     * bill, not the passed one, is audited.
     */
    @Override
    protected IObjectPK _audit(Context ctx, IObjectValue model)
            throws BOSException, EASBizException {
        MakeInvoiceInfo mkInvoice = (MakeInvoiceInfo) model;
        IObjectPK pk = new ObjectUuidPK(mkInvoice.getId().toString());
        // Passing null makes the keyed _audit reload the bill; edits in the passed model are not
        // saved.
        _audit(ctx, pk, null);
        return pk;
    }

    /**
     * Fills blank payee, drawer and checker text from the PwySetting record found for the bill's
     * company, operation MakeInvoice and this invoice id. Fields that already have text are kept.
     * A bill without a company returns at once.
     */
    private void setBillUsers(Context ctx, MakeInvoiceInfo mkInvoice) throws EASBizException, BOSException {
        if (mkInvoice.getCompany() == null)
            return;
        String companyOrgId = mkInvoice.getCompany().getId().toString();
        OPTypeEnum opType = OPTypeEnum.MakeInvoice;
        String invoiceId = mkInvoice.getId().toString();
        // A null settings record leaves the bill untouched.
        PwySettingInfo settingInfo = PwySettingFactory.getLocalInstance(ctx).getCollectionByCompany(
                companyOrgId, opType, invoiceId, null);
        if (settingInfo != null) {
            boolean needUpdate = false;
            // A setting value is copied only when it is non-null and the bill's field is empty; an
            // empty string counts as empty here.
            if (settingInfo.getPwyeetxt() != null && StringUtils.isEmpty(mkInvoice.getPayeetxt())) {
                mkInvoice.setPayeetxt(settingInfo.getPwyeetxt());
                needUpdate = true;
            }
            if (settingInfo.getDrawertxt() != null && StringUtils.isEmpty(mkInvoice.getDrawertxt())) {
                mkInvoice.setDrawertxt(settingInfo.getDrawertxt());
                needUpdate = true;
            }
            if (settingInfo.getCheckertxt() != null && StringUtils.isEmpty(mkInvoice.getChecktxt())) {
                mkInvoice.setChecktxt(settingInfo.getCheckertxt());
                needUpdate = true;
            }
            // The extra update runs only when at least one field was filled, and it bypasses this
            // class's _update.
            if (needUpdate) {
                IObjectPK pk = new ObjectUuidPK(mkInvoice.getId().toString());
                this.setBizYearMonthNull(mkInvoice);
                super._update(ctx, pk, mkInvoice);
            }
        }
    }


    /**
     * Unaudit returns the bill to TEMPSTROE, not SUBMITED, so it can be saved again through
     * innerSave. The auditor and audit time are cleared.
     */
    @Override
    protected void _unaudit(Context ctx, IObjectPK pk, IObjectValue model)
            throws BOSException, EASBizException {
        MakeInvoiceInfo mkInvoice = MakeInvoiceFactory.getLocalInstance(ctx)
                .getMakeInvoiceInfo(pk, getSelectors());
        checkBeforeUnAudit(ctx, mkInvoice);// 反审核前检查
        // TEMPSTROE is the only status innerSave accepts, so this is what makes the bill editable
        // again.
        mkInvoice.setStatus(InvoiceBillStatus.TEMPSTROE);
        mkInvoice.setAuditor(null);
        mkInvoice.setAuditTime(null);
        this.setBizYearMonthNull(mkInvoice);
        super._update(ctx, pk, mkInvoice);
    }

    /**
     * Unaudit by model: delegates with a null model, so the stored bill is reloaded and unaudited.
     */
    @Override
    protected IObjectPK _unaudit(Context ctx, IObjectValue model)
            throws BOSException, EASBizException {
        MakeInvoiceInfo mkInvoice = (MakeInvoiceInfo) model;
        IObjectPK pk = new ObjectUuidPK(mkInvoice.getId().toString());
        _unaudit(ctx, pk, null);
        return pk;
    }

    @Override
    protected void _checkBeforeCombin(Context ctx, String[] billIDs)
            throws BOSException, EASBizException {
        MakeInvoiceCollection mkInvoiceCol = getCollectionByIds(ctx, billIDs);
        this.checkBeforeCombin(ctx, mkInvoiceCol);
    }

    @Override
    protected void _checkBeforeSplit(Context ctx, String billID)
            throws BOSException, EASBizException {
        MakeInvoiceInfo mkInvoice = MakeInvoiceFactory.getLocalInstance(ctx)
                .getMakeInvoiceInfo(new ObjectUuidPK(billID), getSelectors());
        this.checkBeforeSplit(ctx, mkInvoice);
    }

    /**
     * Deletion order matters. Links are read by beforeDelete before deleteRelation and
     * reverseBotpRelation remove them. The number is recycled while the row still exists.
     * writeBackRedFields runs after the row is gone, so getRedInvoicesByRed no longer counts this
     * red bill and the blue bill gets its amounts back.
     */
    @Override
    protected void _delete(Context ctx, IObjectPK pk) throws BOSException,
            EASBizException {
        // A null key or a missing bill is treated as already deleted and returns without error.
        if (pk == null || !this._exists(ctx, pk)) {

            return;
        }
        MakeInvoiceInfo mkInvoice = MakeInvoiceFactory.getLocalInstance(ctx)
                .getMakeInvoiceInfo(pk, getSelectors());
        // 1.删除前检查并处理关联数据
        checkBeforeDelete(ctx, mkInvoice);
        // Resets the invoiced flags of source bills and the blue bill's red flag. It must run
        // while the relation rows it reads still exist.
        this.beforeDelete(ctx, mkInvoice);
        // Removes BOTP rows where this bill is the destination; beforeDelete has already read them
        // for red bills.
        this.reverseBotpRelation(ctx, new ObjectUuidPK(pk.toString()));
        // Removes this bill's T_IM_MakeInvoiceRelation rows after beforeDelete has used them.
        this.deleteRelation(ctx, new String[]{pk.toString()});// 删除中间表数据
        // Reads BOTP rows where this bill is the source, a direction reverseBotpRelation did not
        // touch, so the invoice-detail link is still there.
        this.handleInvoiceDetail(ctx, mkInvoice);
        // Recycles the number while the bill row still exists, because recycleNumber may reload
        // number, company and CU from storage.
        this.recycleNumber(ctx, pk, mkInvoice);

        // 2.删除业务单据相关的专用数据
        this.deleteSpecDataByBizBill(ctx, mkInvoice);

        // 3.删除单据
        super._delete(ctx, pk);
        // 4.如果是红票，回写红冲相关字段
        if (mkInvoice.isIsRedVoice()) {
            // isAdd false: the blue bill is recomputed without the over-reversal check and without
            // setting its red flag.
            this.writeBackRedFields(ctx, mkInvoice, false);
        }
    }

    /**
     * Handles only the first invoice detail linked from this bill through T_BOT_Relation. The
     * detail is kept and set to status '1' when it is synced with the tax device and the bill was
     * not imported from Excel. Otherwise the link and the detail row are both deleted.
     */
    private void handleInvoiceDetail(Context ctx, MakeInvoiceInfo mkInvoice)
            throws BOSException, EASBizException {
        // The detail BOS type comes from a fresh InvoiceDetailInfo, so the query matches only
        // detail destinations.
        String detailBostype = new InvoiceDetailInfo().getBOSType().toString();
        String selectSql = "select FDESTOBJECTID from t_bot_relation where fdestentityid = ? and fsrcobjectid = ?";
        IRowSet rowSet = DbUtil.executeQuery(ctx, selectSql, new Object[]{
                detailBostype, mkInvoice.getId().toString()});
        try {
            if (rowSet.next()) {
                String invoiceDetailId = rowSet.getString(1);

                IInvoiceDetail iInvoiceDetail = InvoiceDetailFactory
                        .getLocalInstance(ctx);
                InvoiceDetailInfo detailInfo = iInvoiceDetail
                        .getInvoiceDetailInfo(new ObjectUuidPK(invoiceDetailId));
                // srcSystem is compared by reference, which works for enum constants returned by
                // the getter.
                if (detailInfo != null
                        && detailInfo.isIsTaxPlateSync()
                        && mkInvoice.getSrcSystem() != InvoiceSrcSystem.EXCEL) {
                    // 已与税盘同步且不是从EXCEL导入的，开票明细仅设置开票标志为已导入
                    String updateSql = "update T_IM_InvoiceDetail set FStatus='1' where FID=?";
                    DbUtil.execute(ctx, updateSql, new Object[]{invoiceDetailId});
                } else {
                    // 否则删除开票明细数据及其关联关系
                    String deleteBotpSql = "delete from t_bot_relation where fdestentityid = ? and fsrcobjectid = ?";
                    DbUtil.execute(ctx, deleteBotpSql, new Object[]{
                            detailBostype, mkInvoice.getId().toString()});
                    String deleteSQL = "delete from T_IM_InvoiceDetail where FID=?";
                    DbUtil.execute(ctx, deleteSQL, new Object[]{invoiceDetailId});
                }
            }
        } catch (SQLException e) {
            throw new BOSException(e);
        } finally {
            // The row set is released in finally, whichever branch ran or failed.
            SQLUtils.cleanup(rowSet, null, null);
        }
    }

    /**
     * Undoes the effect of this bill on its sources. It collects the business bill ids of its
     * relation rows and, for a red bill, its BOTP sources. For each source it decides whether the
     * invoiced flag can be cleared. It then notifies the sale-order adapter with "delete". Every
     * failure is wrapped in BOSException.
     */
    private void beforeDelete(Context ctx, MakeInvoiceInfo mkInvoice) throws BOSException {
        try {
            // The id goes through IMUtils.getInStringFromArray into the SQL text, so one IN clause
            // holds the single id.
            String selectSQL = "select fbizbillid from t_im_makeinvoicerelation where finvoicebillid in"
                    + IMUtils.getInStringFromArray(new String[]{mkInvoice.getId().toString()});
            Set<String> idSet = new HashSet<String>();
            IRowSet rs = DbUtil.executeQuery(ctx, selectSQL);
            while (rs.next()) {
                String bizBillID = rs.getString("fbizbillid");
                idSet.add(bizBillID);
            }
            // For a red bill the BOTP sources include its blue bill, which is how the blue bill
            // reaches the 412A6F98 branch below.
            if (mkInvoice.isIsRedVoice()) {
                String selectSQL2 = "select fsrcobjectid from T_BOT_Relation where fdestobjectid in"
                        + IMUtils.getInStringFromArray(new String[]{mkInvoice.getId().toString()});
                IRowSet rs2 = DbUtil.executeQuery(ctx, selectSQL2);
                while (rs2.next()) {
                    idSet.add(rs2.getString("fsrcobjectid"));
                }
            }
            if(idSet != null && idSet.size() > 0){
                Iterator iterator = idSet.iterator();
                List tsIds = new ArrayList();
                List mqIds = new ArrayList();
                List obIds = new ArrayList();
                List miIds = new ArrayList();
                List usedMqIds = new ArrayList();
                String blueBillID = null;
                while (iterator.hasNext()) {
                    String srcBillID = (String) iterator.next();
                    // More than one relation row for the source means another invoice also uses
                    // it, and the tax-separation, other-bill and request flags are then left set.
                    // For example, a request shared by two invoices keeps FIsMakeInoviced; if only
                    // this invoice uses it, the flag is cleared.
                    String hasMkBillsql = "SELECT count(*) as count FROM t_im_makeinvoicerelation where fbizbillid = ?";
                    boolean hasOtherMkBill = false;
                    IRowSet countRs = DbUtil.executeQuery(ctx, hasMkBillsql, new Object[]{srcBillID});
                    if(countRs.next()){
                        int count = countRs.getInt("count");
                        if(count>1){
                            hasOtherMkBill = true;
                        }
                    }
                    if (StringUtils.isEmpty(srcBillID))
                        continue;
                    String srcBillBosType = BOSUuid.read(srcBillID).getType().toString();
                    // Each type code below selects the table whose flag is reset: 3D667D4A goes to
                    // t_im_taxseparation, FC910EF3 to t_ar_otherbill, AC368D2D to
                    // T_IM_MakeInvoiceReq, and 0CADF79B to T_IM_UsedCarInvoiceReq.
                    if ("3D667D4A".equals(srcBillBosType) && !hasOtherMkBill) {
                        tsIds.add(new Object[]{srcBillID});
                    }
                    if ("FC910EF3".equals(srcBillBosType) && !hasOtherMkBill) {
                        obIds.add(new Object[]{srcBillID});
                    }
                    if ("AC368D2D".equals(srcBillBosType) && !hasOtherMkBill) {
                        mqIds.add(new Object[]{srcBillID});
                    }
                    // Sources of type 412A6F98 are bills in T_IM_MakeInvoice; blueBillID keeps the
                    // last one met, and that id alone is used to count red bills below.
                    if ("412A6F98".equals(srcBillBosType)) {
                        miIds.add(new Object[]{srcBillID});
                        blueBillID = srcBillID;
                    }
                    //还原二手车开票申请的开票状态
                    if ("0CADF79B".equals(srcBillBosType)) {
                        // Used-car requests are reset regardless of hasOtherMkBill.
                        usedMqIds.add(new Object[]{srcBillID});
                    }
                }

                if (!tsIds.isEmpty()) {
                    String upSQL = "update t_im_taxseparation set fstatus = 0 where fid = ? ";
                    DbUtil.executeBatch(ctx, upSQL, tsIds);
                }

                if (!obIds.isEmpty()) {
                    String upSQL = "update t_ar_otherbill set fismakeinvoiced = 0 where fid = ? ";
                    DbUtil.executeBatch(ctx, upSQL, obIds);
                }

                if (!mqIds.isEmpty()) {
                    String upSQL = "update T_IM_MakeInvoiceReq set FIsMakeInoviced = 0 where fid = ? ";
                    DbUtil.executeBatch(ctx, upSQL, mqIds);
                }

                if (!usedMqIds.isEmpty()) {
                    String upSQL = "update T_IM_UsedCarInvoiceReq set FIsMakeInvoiced = 0 where fid = ? ";
                    DbUtil.executeBatch(ctx, upSQL, usedMqIds);
                }
                // The blue bill's fisredvoicedbill is cleared only when at most one red bill in
                // status 1 to 4 still points at it. This bill is not deleted yet, so it is counted
                // itself. For example, two red bills in status 2 give count 2 and the flag stays;
                // this bill alone gives 1 and the flag is cleared.
                if (!miIds.isEmpty()) {
                    String redIdSql = new StringBuilder().append(
                            "select fdestobjectid as redInvoiceId from "
                                    + "T_BOT_Relation " + "where fsrcobjectid in")
                            .append(
                                    IMUtils.getInStringFromArray(new String[]{
                                            blueBillID})).append(
                                    " and FDESTENTITYID = '").append("412A6F98").append("'").toString();
                    boolean hasOtherRedBill = false;
                    IRowSet rs1 = DbUtil.executeQuery(ctx, redIdSql);
                    Set<String> redInvoiceIdSet = new HashSet<String>();
                    while (rs1.next()) {
                        redInvoiceIdSet.add(rs1.getString("redInvoiceId"));
                    }
                    // 查询红蓝关联票
                    if (redInvoiceIdSet.size() > 0) {
                        Set<String> statusSet = new HashSet<String>();
                        statusSet.add("1");
                        statusSet.add("2");
                        statusSet.add("3");
                        statusSet.add("4");

                        // The statuses and ids are written into the SQL text as IN lists built by
                        // IMUtils.getInStringFromSet.
                        String redCountSql = "select count(*) as count from t_im_makeinvoice where FStatus in "
                                + IMUtils.getInStringFromSet(statusSet)
                                + " and fid in "
                                + IMUtils.getInStringFromSet(redInvoiceIdSet);
                        IRowSet rs2 = DbUtil.executeQuery(ctx, redCountSql);
                        if (rs2.next()) {
                            int count = rs2.getInt("count");
                            if (count > 1) {
                                hasOtherRedBill = true;
                            }
                        }
                    }
                    // The same miIds parameter list is used for the update, so every 412A6F98
                    // source collected is reset, not just blueBillID.
                    if (!hasOtherRedBill) {
                        String upSQL = "update T_IM_MakeInvoice set fisredvoicedbill = 0 where fid = ? ";
                        DbUtil.executeBatch(ctx, upSQL, miIds);
                    }
                }

                // The adapter is told about the deletion only when the bill had any source; a bill
                // with no sources skips it.
                InvoiceReq2SaleOrderDisposerAdapter disposerAdapter = new InvoiceReq2SaleOrderDisposerAdapter();
                disposerAdapter.dispose(ctx, "delete", mkInvoice.getId().toString());
            }
        } catch (Exception e) {
            throw new BOSException(e);
        }

    }


    /**
     * Deletes T_BOT_Relation rows whose destination entity is this bill's BOS type and whose
     * destination object is this bill. Any failure is rethrown as BOSException carrying only the
     * message.
     */
    private void reverseBotpRelation(Context ctx, ObjectUuidPK objectUuidPK) throws BOSException {
        String bostype = null;
        try {
            String pk = objectUuidPK.toString();
            bostype = new MakeInvoiceInfo().getBOSType().toString();
            String deleSQL = "delete from t_bot_relation where fdestentityid = ? and fdestobjectid = ?";
            DbUtil.execute(ctx, deleSQL, new Object[]{bostype, pk});
        } catch (Exception e) {
            throw new BOSException(e.getMessage());
        }
    }

    /**
     * Reloads the log by id and marks it FINISH with the remark cleared; a missing log raises
     * INVOICE_NOTFOUND_LOG with the bill number.
     */
    private void updatePwyLog(Context ctx, PwyLogInfo pwyLog, MakeInvoiceInfo mkInvoice)
            throws BOSException, IMException {
        IPwyLog iPwyLog = PwyLogFactory.getLocalInstance(ctx);
        // The stored log, not the passed one, is what gets updated below.
        PwyLogInfo pwyLogDB = iPwyLog.getValue(new ObjectUuidPK(pwyLog.getId().toString()));
        if (null != pwyLogDB) {
            pwyLogDB.setStatus(PwyLogStatus.FINISH);
            pwyLogDB.setRemark(null);
            logger.info("票无忧日志" + PwyLogInfo.toString(pwyLog));
            pwyLog.setUpdateTime(Calendar.getInstance().getTime());
            iPwyLog.update(new ObjectUuidPK(pwyLogDB.getId().toString()), pwyLogDB);
        } else {
            throw new IMException(IMException.ERRORMSG, new Object[]{
                    IMUtils.getIMResource(ctx, "INVOICE_NOTFOUND_LOG", mkInvoice.getNumber())});
        }
    }

    /**
     * Finds the invoice book whose typeCode equals the bill's invoiceNumber and whose start and
     * end numbers bracket its invoiceNo. It moves one unit from usable to used, for example 25
     * usable and 0 used become 24 and 1. It then records a USED book entry for the number. When no
     * book matches, nothing is recorded.
     */
    private void addInvoiceBookEntry(Context ctx, MakeInvoiceInfo invoiceInfo)
            throws BOSException, EASBizException {
        // The range test compares invoiceNo with startNumber and endNumber using the filter's
        // LESS_EQUALS and GREATER_EQUALS on the stored values.
        EntityViewInfo view = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();
        filter.getFilterItems().add(new FilterItemInfo("typeCode", invoiceInfo.getInvoiceNumber()));
        filter.getFilterItems().add(new FilterItemInfo("startNumber", invoiceInfo.getInvoiceNo(),
                CompareType.LESS_EQUALS));
        filter.getFilterItems().add(new FilterItemInfo("endNumber", invoiceInfo.getInvoiceNo(),
                CompareType.GREATER_EQUALS));
        view.setFilter(filter);

        InvoiceBookCollection bookCol = InvoiceBookFactory.getLocalInstance(ctx)
                .getInvoiceBookCollection(view);

        if (bookCol.size() > 0) {

            InvoiceBookInfo invoiceBook = bookCol.get(0);

            // Only the first matching book is updated, and only its two counters through
            // updatePartial, so other book fields are not rewritten.
            invoiceBook.setUsableCount(invoiceBook.getUsableCount() - 1);
            invoiceBook.setUsedCount(invoiceBook.getUsedCount() + 1);
            SelectorItemCollection selector = new SelectorItemCollection();
            selector.add("usableCount");
            selector.add("usedCount");
            InvoiceBookFactory.getLocalInstance(ctx).updatePartial(invoiceBook, selector);

            InvoiceBookEntryInfo bookEntry = new InvoiceBookEntryInfo();
            bookEntry.setStatus(InvoiceBookEntryStatusEnum.USED);
            bookEntry.setInvoiceNumber(invoiceInfo.getInvoiceNo());
            bookEntry.setDrawDate(Calendar.getInstance().getTime());
            bookEntry.setDrawer(ContextUtil.getCurrentUserInfo(ctx));
            bookEntry.setInvoiceBook(invoiceBook);
            InvoiceBookEntryFactory.getLocalInstance(ctx).save(bookEntry);
        }
    }

    /**
     * After a red bill is cancelled, clears the blue bill's FIsRedVoicedBill when no red bill in
     * status 1 to 4 still points at it through T_BOT_Relation. _afterCancelInvoice stores the new
     * status before calling this, so this count sees the cancelled bill with its new status. That
     * is why the test here is count > 0, while beforeDelete uses count > 1.
     */
    private void redInvoiceCancel(Context ctx, MakeInvoiceInfo mkInvoice)
            throws BOSException {
        if (!mkInvoice.isIsRedVoice()) {
            return;
        }

        String blueBillId = mkInvoice.getRedBillId();

        // Red bills are found through BOTP rows from the blue bill, not through redBillId.
        String redIdSql = "select fdestobjectid as redInvoiceId from T_BOT_Relation where fsrcobjectid = ? and FDESTENTITYID = ?";

        boolean hasOtherRedBill = false;

        IRowSet rs1 = DbUtil.executeQuery(ctx, redIdSql, new Object[]{blueBillId, "412A6F98"});

        Set<String> redInvoiceIdSet = new HashSet();
        try {
            while (rs1.next()) {
                redInvoiceIdSet.add(rs1.getString("redInvoiceId"));
            }
            if (redInvoiceIdSet.size() > 0) {

                Set<String> statusSet = new HashSet();

                statusSet.add("1");
                statusSet.add("2");
                statusSet.add("3");
                statusSet.add("4");

                // The statuses and red ids are written into the SQL text through
                // IMUtils.getInStringFromSet.
                String redCountSql = "select count(*) as count from t_im_makeinvoice where FStatus in " + IMUtils.getInStringFromSet(statusSet) + " and fid in " + IMUtils.getInStringFromSet(redInvoiceIdSet);

                IRowSet rs2 = DbUtil.executeQuery(ctx, redCountSql);

                if (rs2.next()) {
                    int count = rs2.getInt("count");
                    if (count > 0) {
                        hasOtherRedBill = true;
                    }

                }

            }
        } catch (Exception e) {
            throw new BOSException(e);
        }

        // An empty red-id set also leaves hasOtherRedBill false, so the flag is cleared.
        if (!hasOtherRedBill) {
            StringBuffer sb = new StringBuffer();
            sb.append(" update T_IM_MakeInvoice set FIsRedVoicedBill = 0 where fid = ?");

            DbUtil.execute(ctx, sb.toString(), new Object[]{blueBillId});
        }
    }

    /**
     * Cancel: it checks the bill, marks it DELETED with user and time, invalidates its
     * invoice-book entry, releases the blue bill's red flag, notifies the write-back facade with
     * "cancel" and, for red bills, recomputes the blue bill. The status must be stored before
     * redInvoiceCancel counts red bills.
     */
    @Override
    protected void _afterCancelInvoice(Context ctx, IObjectPK pk)
            throws BOSException, EASBizException {
        // The stored bill is loaded with getSelectors, so the checks see entries and company.
        MakeInvoiceInfo mkInvoice = MakeInvoiceFactory.getLocalInstance(ctx).getMakeInvoiceInfo(pk, getSelectors());

        checkBeforeCancel(ctx, mkInvoice);
        mkInvoice.setStatus(InvoiceBillStatus.DELETED);
        mkInvoice.setIsDelete(true);
        UserInfo currentUserInfo = ContextUtil.getCurrentUserInfo(ctx);
        mkInvoice.setDeleteUser(currentUserInfo);
        mkInvoice.setDeleteDate(new Date());
        // super._update persists the DELETED status before the book, blue-flag and write-back
        // steps run.
        super._update(ctx, pk, mkInvoice);

        // The book entry is found by the bill's invoiceNumber as the book's typeCode and by
        // invoiceNo as the entry number.
        updateInvoiceBook(ctx, mkInvoice.getInvoiceNumber(), mkInvoice.getInvoiceNo());

        // Does nothing for blue bills.
        redInvoiceCancel(ctx, mkInvoice);

        WriteBackFacadeFactory.getLocalInstance(ctx).dispose("cancel", mkInvoice);

        if (mkInvoice.isIsRedVoice())
            writeBackRedFields(ctx, mkInvoice, false);
    }

    /**
     * Marks the book entry for this invoice number INVALID with date, user and the CANCELREASON1
     * text. Only the first book with the given typeCode is searched, and only if its range
     * contains the number. Without a match nothing changes.
     */
    private void updateInvoiceBook(Context ctx, String invoiceNumber, String invoiceNo)
            throws BOSException, EASBizException {
        EntityViewInfo view = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();
        // Only the typeCode is filtered here; the number range is checked on the entry query
        // through its book.
        filter.getFilterItems().add(new FilterItemInfo("typeCode", invoiceNumber));
        view.setFilter(filter);

        InvoiceBookCollection bookCol = InvoiceBookFactory.getLocalInstance(ctx)
                .getInvoiceBookCollection(view);
        if (bookCol.size() > 0) {
            InvoiceBookInfo invoiceBook = bookCol.get(0);
            String bookId = invoiceBook.getId().toString();

            view = new EntityViewInfo();
            filter = new FilterInfo();
            // The entry must belong to the book found above and fall within that book's start and
            // end numbers.
            filter.getFilterItems().add(new FilterItemInfo("invoiceNumber", invoiceNo));
            filter.getFilterItems().add(new FilterItemInfo("invoiceBook.id", bookId));
            filter.getFilterItems().add(new FilterItemInfo("invoiceBook.startNumber", invoiceNo,
                    CompareType.LESS_EQUALS));
            filter.getFilterItems().add(new FilterItemInfo("invoiceBook.endNumber", invoiceNo,
                    CompareType.GREATER_EQUALS));
            view.setFilter(filter);
            InvoiceBookEntryCollection bookEntryCol = InvoiceBookEntryFactory.getLocalInstance(ctx)
                    .getInvoiceBookEntryCollection(view);
            if (bookEntryCol.size() > 0) {
                InvoiceBookEntryInfo bookEntry = bookEntryCol.get(0);
                bookEntry.setStatus(InvoiceBookEntryStatusEnum.INVALID);
                bookEntry.setInvalidDate(Calendar.getInstance().getTime());
                bookEntry.setInvalidPerson(ContextUtil.getCurrentUserInfo(ctx));
                bookEntry.setReason(IMUtils.getIMResource(ctx, "CANCELREASON1"));
                InvoiceBookEntryFactory.getLocalInstance(ctx)
                        .update(new ObjectUuidPK(bookEntry.getId().toString()), bookEntry);
            }
        }
    }

    /**
     * Builds an unsaved red bill from the stored blue bill. It keeps only the still unreversed
     * part of each entry, negates the amounts, points each entry at its blue entry through
     * sourceBillEntryId, copies the blue code and number into the blue fields, and clears issue
     * data. The caller saves the result.
     */
    @Override
    protected IObjectValue _red(Context ctx, String billID)
            throws BOSException, EASBizException {
        // The blue bill is loaded with getSelectors, so its entries carry the unred columns that
        // combinRedBillEntry needs.
        MakeInvoiceInfo mkInvoice = MakeInvoiceFactory.getLocalInstance(ctx).getMakeInvoiceInfo(new ObjectUuidPK(billID), getSelectors());

        // When ctx carries isBatchRed "1", the check is skipped, because _redSingleInvoice has
        // already called checkBeforeRed for the same bill.
        if ((ctx.get("isBatchRed") == null) || (!"1".equals(ctx.get("isBatchRed")))) {
            checkBeforeRed(ctx, mkInvoice);
        }

        mkInvoice.remove("");

        String redInvoiceID = null;
        String redInvoiceNumber = null;
        String redVoiceNumber = null;
        String redInvoiceStatus = null;
        String redMsgType = null;
        String rushRedReason = null;
        Map param;

        // Optional values passed by _reGenRedInvoice are consumed once: the map is removed from
        // the context so a later _red call in the same context does not reuse it.
        if (ctx.get("redInvoiceParam") != null) {
            param = (Map) ctx.get("redInvoiceParam");
            redInvoiceID = (String) param.get("redInvoiceID");
            redInvoiceNumber = (String) param.get("redInvoiceNumber");
            redVoiceNumber = (String) param.get("redVoiceNumber");
            redInvoiceStatus = (String) param.get("redInvoiceStatus");
            redMsgType = (String) param.get("redMsgType");
            rushRedReason = (String) param.get("rushRedReason");
            ctx.remove("redInvoiceParam");
        }

        mkInvoice.setApplicateDate(Calendar.getInstance().getTime());
        mkInvoice.setBizDate(Calendar.getInstance().getTime());
        mkInvoice.setApplicant(ContextUtil.getCurrentUserInfo(ctx));

        // Runs while the bill still has the blue id, which combinRedBillEntry uses to find earlier
        // red bills.
        combinRedBillEntry(ctx, mkInvoice);

        // A given redInvoiceID keeps a regenerated red bill under its old id; otherwise a new id
        // is created from 412A6F98.
        if (!StringUtils.isEmpty(redInvoiceID))
            mkInvoice.setId(BOSUuid.read(redInvoiceID));
        else {
            mkInvoice.setId(BOSUuid.create("412A6F98"));
        }
        MakeInvoiceEntryCollection entries = mkInvoice.getEntries();

        // Negates each kept entry. For example, quantity 10, noTaxAmt 1000, taxAmt 130 and
        // priceTax 1130 become -10, -1000, -130 and -1130.
        for (int idx = 0; idx < entries.size(); idx++) {
            MakeInvoiceEntryInfo entry = entries.get(idx);
            // The blue entry id must be read before it is cleared; the entry ids must be present,
            // as they are on a stored bill.
            entry.setSourceBillEntryId(entry.getId().toString());
            entry.setId(null);

            MakeInvoiceInfo newMakeInvoice = new MakeInvoiceInfo();
            newMakeInvoice.setId(mkInvoice.getId());
            entry.setMakeInvoice(newMakeInvoice);

            // noTaxAmt, taxAmt and priceTax are negated unconditionally and must be non-null;
            // quantity, discount and deduction may be null.
            if (entry.getQuantity() != null)
                entry.setQuantity(entry.getQuantity().negate());
            entry.setNoTaxAmt(entry.getNoTaxAmt().negate());
            entry.setTaxAmt(entry.getTaxAmt().negate());
            entry.setPriceTax(entry.getPriceTax().negate());
            if (entry.getDiscountAmt() != null)
                entry.setDiscountAmt(entry.getDiscountAmt().negate());
            if (entry.getDeductAmt() != null) {
                entry.setDeductAmt(entry.getDeductAmt().negate());
            }
        }
        // redBillId now names the blue bill, which is what redInvoiceHandler and
        // writeBackRedFields follow.
        mkInvoice.setRedBillId(billID);

        if (!StringUtils.isEmpty(redVoiceNumber)) {
            mkInvoice.setRedVoiceNumber(redVoiceNumber);
        }

        // A status string from the parameters is converted with InvoiceBillStatus.getEnum;
        // otherwise the red bill starts as TEMPSTROE.
        if (!StringUtils.isEmpty(redInvoiceStatus)) {
            mkInvoice.setStatus(InvoiceBillStatus.getEnum(redInvoiceStatus));

        } else {
            mkInvoice.setStatus(InvoiceBillStatus.TEMPSTROE);
        }

        // A red message type is kept only for vehicle invoices.
        if ((!StringUtils.isEmpty(redMsgType)) && (mkInvoice.isIsVehicle())) {
            mkInvoice.setRedMsgType(RedMsgTypeEnum.getEnum(redMsgType));

        } else {
            mkInvoice.setRedMsgType(null);
        }

        // The blue type and blue invoice date are copied from the blue bill before its issue
        // fields are cleared below.
        mkInvoice.setBlueInvoiceType(mkInvoice.getInvoiceType());

        mkInvoice.setBlueInvoiceDate(mkInvoice.getInvoiceDate());

        // An empty reason, or the literal text "null", keeps the reason already on the bill and
        // falls back to MakeInvWrong when there is none.
        if ((StringUtils.isEmpty(rushRedReason)) || ("null".equals(rushRedReason))) {
            if (mkInvoice.getRushRedReason() == null)
                mkInvoice.setRushRedReason(RushRedReasonEnum.MakeInvWrong);
        } else {
            mkInvoice.setRushRedReason(RushRedReasonEnum.getEnum(rushRedReason));
        }
        mkInvoice.setBizStatus(InvoiceBizStatus.NULL);

        // The blue code and number come from the blue bill's invoiceNumber and invoiceNo, which
        // are cleared right after.
        mkInvoice.setBlueVoiceCode(mkInvoice.getInvoiceNumber());
        mkInvoice.setBlueVoiceNum(mkInvoice.getInvoiceNo());

        // Issue data belongs to the issued blue invoice, so the red bill starts without invoice
        // number, code or date.
        mkInvoice.setInvoiceNo(null);
        mkInvoice.setInvoiceNumber(null);
        mkInvoice.setInvoiceDate(null);

        mkInvoice.put("makeInvoiceType", null);

        // REDINVOICE makes redInvoiceHandler read the blue bill directly from redBillId rather
        // than searching by number and code.
        mkInvoice.setSrcSystem(InvoiceSrcSystem.REDINVOICE);
        mkInvoice.setIsPrint(false);
        mkInvoice.setApplicant(ContextUtil.getCurrentUserInfo(ctx));
        mkInvoice.setCreator(ContextUtil.getCurrentUserInfo(ctx));
        Timestamp createtime = getTime();
        mkInvoice.setCreateTime(createtime);
        mkInvoice.setFiVouchered(false);
        mkInvoice.setIsRedVoice(true);
        mkInvoice.setIsRedVoicedBill(false);

        mkInvoice.setAuditor(null);
        mkInvoice.setAuditTime(null);
        mkInvoice.setLastUpdateUser(null);
        mkInvoice.setLastUpdateTime(null);

        mkInvoice.setDrawer(null);
        mkInvoice.setPayee(null);
        mkInvoice.setChecker(null);

        mkInvoice.setDrawertxt(null);
        mkInvoice.setPayeetxt(null);
        mkInvoice.setChecktxt(null);

        mkInvoice.setSnapShotUrl(null);
        mkInvoice.setIsDelete(false);

        mkInvoice.setPlateNo(null);
        mkInvoice.setExtensionNo(null);
        mkInvoice.setInvoiceUrl(null);
        // The number comes from the parameters when given. Otherwise it is "red_" plus the blue
        // number, for example "red_MI-001", replaced by a coding-rule number when the bill's
        // company has a rule.
        if (!StringUtils.isEmpty(redInvoiceNumber)) {
            mkInvoice.setNumber(redInvoiceNumber);
        } else {
            // The company falls back to the current financial unit when the bill has none, as in
            // getNumer.
            String redNumber = "red_" + mkInvoice.getNumber();

            String strCompanyID = mkInvoice.getCompany() != null ? mkInvoice.getCompany()
                    .getId() != null ? mkInvoice.getCompany().getId().toString()
                    : ContextUtil.getCurrentFIUnit(ctx).getId().toString()
                    : ContextUtil.getCurrentFIUnit(ctx).getId().toString();
            ICodingRuleManager iCodingRuleManager = CodingRuleManagerFactory.getLocalInstance(ctx);
            CodingRuleInfo ruleInfo = iCodingRuleManager.getCodingRule(mkInvoice, strCompanyID);
            // getNumer is handed the red bill, whose number is still the blue bill's; that number
            // already exists in the same company, so getNumer draws a new one from the rule.
            if (ruleInfo != null) {
                redNumber = getNumer(ctx, mkInvoice);
            }

            mkInvoice.setNumber(redNumber);
        }

        // A blue bill that checkIsPreMakeInvoice reports as pre-issued makes the red bill a
        // red-blue source bill, so it copies the blue bill's relation rows when saved.
        if (checkIsPreMakeInvoice(ctx, billID)) {
            mkInvoice.setIsRedBlueSourceBill(true);
        }

        // The red remark prefix is added now so the new bill shows it before its first save.
        doRedBillRemork(ctx, mkInvoice);

        return mkInvoice;
    }

    /**
     * Regenerates a red bill for a blue bill, using values passed in param. _red consumes them
     * from the context. This class's _update then persists the result under the chosen id, running
     * the red handling and write-back. The stored bill is returned with the standard selectors.
     */
    @Override
    protected IObjectValue _reGenRedInvoice(Context ctx, String blueBillID, Map param)
            throws BOSException, EASBizException {
        // The parameter map travels through the context because _red has no parameter for it; _red
        // removes it.
        ctx.put("redInvoiceParam", param);
        MakeInvoiceInfo mkInvoice = (MakeInvoiceInfo) _red(ctx, blueBillID);

        IObjectPK pk = new ObjectUuidPK(mkInvoice.getId());

        // This class's _update runs putBillValues, redInvoiceHandler, the remark and the
        // write-back on the regenerated bill.
        _update(ctx, pk, mkInvoice);

        return _getValue(ctx, pk, IMSelectorFactory.getMakeInvoiceSelectors());
    }

    /**
     * Reduces the blue bill's entries to what can still be reversed. Entries with zero or null
     * unredPriceTax are dropped, which also drops discount rows, because redInvoiceHandler fills
     * unred columns only on normal rows. Quantity and priceTax become the unred values, and seq is
     * renumbered from 0. Any throwable is rethrown unchanged through rethrow$.
     */
    private void combinRedBillEntry(Context ctx, MakeInvoiceInfo invoice)
            throws EASBizException, BOSException {
        try {
            // invoice.getId() is still the blue bill's id, because _red calls this method before
            // replacing it.
            MakeInvoiceCollection redColl = getRedInvoicesByRed(ctx, invoice.getId().toString());

            Map<String, BigDecimal> unRedNoTaxAmt = new HashMap();
            unRedNoTaxAmt = calUnRedNoTaxAmt(invoice, redColl);

            MakeInvoiceEntryCollection entrys = null;
            entrys = invoice.getEntries();
            MakeInvoiceEntryCollection tempEntrys = null;
            // The entries are cloned and the original collection cleared, so the kept entries are
            // added back in order while the loop reads the snapshot.
            tempEntrys = (MakeInvoiceEntryCollection) entrys.clone();

            entrys.clear();

            int seq = 0;
            // Example: a row for 1130 with a discount row of -113 and no earlier red bill has
            // unredPriceTax 1017, which differs from 1130, so noTaxAmt becomes 1000 - 100 = 900
            // from calUnRedNoTaxAmt.
            for (int j = 0; j < tempEntrys.size(); j++) {
                MakeInvoiceEntryInfo tempEntry = tempEntrys.get(j);
                // A fully reversed row (unred 0) or a row with no tracking is left out of the red
                // bill.
                if ((tempEntry.getUnRedPriceTax() == null) || (BigDecimal.ZERO.compareTo(tempEntry.getUnRedPriceTax()) == 0)) {
                    continue;
                }
                // When the unred amount equals the row's own priceTax, the row was never partly
                // reversed nor discounted; the priceTaxSame marker makes calInvoiceFields keep its
                // stored tax and prices.
                if ((tempEntry.getUnRedPriceTax() != null) && (tempEntry.getUnRedPriceTax().compareTo(tempEntry.getPriceTax() == null ? BigDecimal.ZERO : tempEntry.getPriceTax()) == 0)) {
                    tempEntry.put("priceTaxSame", Boolean.valueOf(true));
                } else if ((unRedNoTaxAmt.size() > 0) && (unRedNoTaxAmt.containsKey(tempEntry.getId().toString()))) {
                    tempEntry.setNoTaxAmt(unRedNoTaxAmt.get(tempEntry.getId().toString()));
                }
                tempEntry.setSeq(seq);
                tempEntry.setBillRowType(RowType.NORMAL_ROW);
                // Quantity and price-tax now describe the unreversed remainder; the tracking
                // columns are cleared because they belong to the blue bill.
                tempEntry.setQuantity(tempEntry.getUnRedQty());

                tempEntry.setPriceTax(tempEntry.getUnRedPriceTax());
                tempEntry.setUnRedPriceTax(null);
                tempEntry.setUnRedQty(null);

                tempEntry.setRedPriceTax(null);
                tempEntry.setRedQty(null);
                entrys.add(tempEntry);

                seq++;
            }

            // Recomputes entry tax and unit prices for unmarked rows and re-sums the header
            // totals.
            calInvoiceFields(invoice);
        } catch (Throwable undeclared$) {
            // rethrow$ lets any throwable, checked or not, leave the method unchanged even though
            // only EASBizException and BOSException are declared.
            throw rethrow$(undeclared$);
        }
    }


    /**
     * 计算未开红字发票的不含税金额
     */
    protected Map calUnRedNoTaxAmt(MakeInvoiceInfo blueInfo,
            MakeInvoiceCollection redColl) {
        // Returns, per blue entry id, the non-tax amount still unreversed: the blue row's noTaxAmt
        // plus the negative noTaxAmt of every earlier red entry and of every discount row sourced
        // from it. For example, row A 1000, a discount row of -100 and an earlier red row of -300
        // give 1000 + (-400) = 600.
        Map<String, BigDecimal> alreadyRedNoTaxAmt = new HashMap();

        MakeInvoiceEntryCollection redEntryColl = null;
        MakeInvoiceEntryInfo redEntryInfo = null;
        BigDecimal noTaxAmt = BigDecimal.ZERO;

        // 已开红字发票不含税金额统计
        if (redColl != null && redColl.size() > 0) {
            // Red entries are keyed by sourceBillEntryId, which _red sets to the blue entry id, so
            // their sums line up with the blue rows.
            for (int i = 0, j = redColl.size(); i < j; i++) {
                redEntryColl = redColl.get(i).getEntries();
                for (int k = 0, l = redEntryColl.size(); k < l; k++) {
                    redEntryInfo = redEntryColl.get(k);
                    if (alreadyRedNoTaxAmt.containsKey(redEntryInfo
                            .getSourceBillEntryId())) {
                        // 存在，累加
                        noTaxAmt = alreadyRedNoTaxAmt.get(redEntryInfo
                                .getSourceBillEntryId());
                        noTaxAmt = noTaxAmt
                                .add(redEntryInfo.getNoTaxAmt() == null ? BigDecimal.ZERO
                                        : redEntryInfo.getNoTaxAmt());
                        alreadyRedNoTaxAmt.put(redEntryInfo
                                .getSourceBillEntryId(), noTaxAmt);
                    } else {
                        // 不存在，放入
                        alreadyRedNoTaxAmt.put(redEntryInfo
                                .getSourceBillEntryId(), redEntryInfo
                                .getNoTaxAmt() == null ? BigDecimal.ZERO
                                : redEntryInfo.getNoTaxAmt());
                    }
                }
            }
        }

        // 当前单据的不含税金额，以分录id为Key存入
        Map<String, BigDecimal> unRedNoTaxAmt = new HashMap();
        MakeInvoiceEntryCollection blueEntryColl = null;
        MakeInvoiceEntryInfo blueEntryInfo = null;

        blueEntryColl = blueInfo.getEntries();

        // Discount rows add into the same map as red entries, keyed by the row they discount;
        // other rows are the starting amounts.
        for (int i = 0, j = blueEntryColl.size(); i < j; i++) {
            blueEntryInfo = blueEntryColl.get(i);
            // 折扣行的不含税金额累加到已开红字金额中
            if (blueEntryInfo.getBillRowType().equals(RowType.DISCOUNT_ROW)) {
                // Like red entries, a discount row's null noTaxAmt counts as zero.
                if (alreadyRedNoTaxAmt.containsKey(blueEntryInfo
                        .getSourceBillEntryId())) {
                    // 存在，累加
                    noTaxAmt = alreadyRedNoTaxAmt.get(blueEntryInfo
                            .getSourceBillEntryId());
                    noTaxAmt = noTaxAmt.add(blueEntryInfo.getNoTaxAmt() == null ? BigDecimal.ZERO
                            : blueEntryInfo.getNoTaxAmt());
                    alreadyRedNoTaxAmt.put(blueEntryInfo
                            .getSourceBillEntryId(), noTaxAmt);
                } else {
                    // 不存在，放入
                    alreadyRedNoTaxAmt.put(blueEntryInfo
                            .getSourceBillEntryId(), blueEntryInfo.getNoTaxAmt() == null ? BigDecimal.ZERO
                            : blueEntryInfo.getNoTaxAmt());
                }
            } else {
                // 其他行直接放入
                unRedNoTaxAmt.put(blueEntryInfo.getId().toString(),
                        blueEntryInfo.getNoTaxAmt() == null ? BigDecimal.ZERO
                                : blueEntryInfo.getNoTaxAmt());
            }
        }

        // 当前单据与已开红字发票累加
        Iterator it = unRedNoTaxAmt.keySet().iterator();
        String key = "";
        // Only rows that have earlier reversals or discounts are adjusted; others keep their full
        // noTaxAmt.
        while (it.hasNext()) {
            key = it.next().toString();
            if (alreadyRedNoTaxAmt.containsKey(key)) {
                noTaxAmt = unRedNoTaxAmt.get(key).add(
                        alreadyRedNoTaxAmt.get(key));
                unRedNoTaxAmt.put(key, noTaxAmt);
            }
        }
        return unRedNoTaxAmt;
    }

    /**
     * 计算发票分录字段
     */
    private void calInvoiceEntryFields(boolean isInTax,
            MakeInvoiceEntryInfo entry) {
        // Derives tax as priceTax minus noTaxAmt and unit prices by division at scale 10. For
        // example, priceTax 1017, noTaxAmt 900 and quantity 9 give tax 117, price 113.0000000000
        // and noTaxPrice 100.0000000000. priceTax, noTaxAmt and quantity must be non-null. The
        // isInTax argument does not affect the result.
        BigDecimal notTaxPrice = BigDecimal.ZERO;
        BigDecimal price = BigDecimal.ZERO;
        BigDecimal priceTax = entry.getPriceTax();
        BigDecimal notTaxAmt = entry.getNoTaxAmt();
        // Tax is taken as the difference, so it always matches the two amounts exactly rather than
        // being recomputed from the tax rate.
        BigDecimal tax = priceTax.subtract(entry.getNoTaxAmt());

        // A zero quantity leaves both prices at zero instead of dividing.
        if (entry.getQuantity().compareTo(BigDecimal.ZERO) != 0) {
            // Scale 10, rounding half up. Example: 113 / 3 = 37.6666666667.
            price = priceTax.divide(entry.getQuantity(),
                    10, RoundingMode.HALF_UP);
            notTaxPrice = notTaxAmt.divide(entry.getQuantity(),
                    10, RoundingMode.HALF_UP);
        }

        entry.setTaxAmt(tax);
        entry.setNoTaxPrice(notTaxPrice);
        entry.setPrice(price);
        entry.setBillRowType(RowType.NORMAL_ROW);
    }

    /**
     * 计算发票字段
     */
    private void calInvoiceFields(MakeInvoiceInfo info) {
        // Recomputes every entry not marked priceTaxSame, then sums noTaxAmt, taxAmt and priceTax
        // into the header. Unlike putBillValues, a null amount here would fail rather than count
        // as zero.
        MakeInvoiceEntryCollection entrys = null;
        MakeInvoiceEntryInfo entry = null;
        BigDecimal totalNoTaxAmt = BigDecimal.ZERO;
        BigDecimal totalTax = BigDecimal.ZERO;
        BigDecimal totalTaxAmt = BigDecimal.ZERO;

        entrys = info.getEntries();
        for (int j = 0; j < entrys.size(); j++) {
            entry = entrys.get(j);
            // The priceTaxSame marker is set only by combinRedBillEntry; marked rows keep their
            // stored tax and prices.
            if (entry.get("priceTaxSame") == null) {
                calInvoiceEntryFields(info.isIsContainTax(), entry);
            }
            totalNoTaxAmt = totalNoTaxAmt.add(entry.getNoTaxAmt());
            totalTax = totalTax.add(entry.getTaxAmt());
            totalTaxAmt = totalTaxAmt.add(entry.getPriceTax());
        }

        info.setNoTaxAmtTotal(totalNoTaxAmt);
        info.setTaxAmtTotal(totalTax);
        info.setPriceTaxTotal(totalTaxAmt);
    }

    /**
     * 取得或验证编码
     * 
     * @param ctx
     *            上下文环境
     * @param mkInvoice
     *            单据
     */
    public void setNewNumber(Context ctx, MakeInvoiceInfo mkInvoice)
            throws EASBizException, BOSException {

        // 编码存在，验证编码性
        if (mkInvoice.getNumber() != null) {
            // A non-null number, even an empty string, is only checked for uniqueness and never
            // regenerated; getNumer runs only when the number is null.
            isSameNumber(ctx, mkInvoice);
            return;
        }

        // 编码不存在，获取编码
        if (StringUtils.isEmpty(mkInvoice.getNumber())) {
            String number = getNumer(ctx, mkInvoice);
            mkInvoice.setNumber(number);
        }
    }

    /**
     * 验证编码的唯一性
     */
    private void isSameNumber(Context ctx, MakeInvoiceInfo mkInvoice)
            throws EASBizException, BOSException {
        // Checks that no other bill shares this number in the same CU and company. IERP biz-type
        // bills skip the check. The CU comes from the company returned by getMainBizOrgUnit, or is
        // null when that returns nothing. A clash raises NUMBEREXISTS_ERROR with the number.
        if (mkInvoice.isIERPBizType())
            return;
        // The number must match exactly; the bill's own id is excluded so that re-saving an
        // existing bill passes.
        FilterInfo filter = new FilterInfo();
        FilterItemInfo filterItem = new FilterItemInfo("number", mkInvoice
                .getNumber(), CompareType.EQUALS);
        filter.getFilterItems().add(filterItem);

        // 修改状态，排除当前的单据
        if (mkInvoice.getId() != null) {
            filterItem = new FilterItemInfo("id", mkInvoice.getId().toString(),
                    CompareType.NOTEQUALS);
            filter.getFilterItems().add(filterItem);
        }
        // The company is reloaded with its CU; companyOrgUnit.get(0) assumes the company returned
        // by getMainBizOrgUnit exists.
        OrgUnitInfo company = getMainBizOrgUnit(ctx, mkInvoice);
        if (company != null) {
            EntityViewInfo view = new EntityViewInfo();
            FilterInfo cufilter = new FilterInfo();
            cufilter.getFilterItems().add(
                    new FilterItemInfo("id", company.getId().toString(),
                            CompareType.EQUALS));
            view.setFilter(cufilter);
            SelectorItemCollection sic = new SelectorItemCollection();
            sic.add(new SelectorItemInfo("*"));
            sic.add(new SelectorItemInfo("CU.id"));
            view.setSelector(sic);
            CompanyOrgUnitCollection companyOrgUnit = CompanyOrgUnitFactory
                    .getLocalInstance(ctx).getCompanyOrgUnitCollection(view);
            company = companyOrgUnit.get(0);
            // A company without a CU filters on a null CU, so it only clashes with other bills
            // that have no CU.
            if (company.getCU() != null) {
                filterItem = new FilterItemInfo("CU", company.getCU().getId()
                        .toString(), CompareType.EQUALS);
                filter.getFilterItems().add(filterItem);
            } else {
                filterItem = new FilterItemInfo("CU", null, CompareType.EQUALS);
                filter.getFilterItems().add(filterItem);
            }
        } else {
            filterItem = new FilterItemInfo("CU", null, CompareType.EQUALS);
            filter.getFilterItems().add(filterItem);
        }
        // The bill's own company is added as a further filter item, so numbers only need to be
        // unique per company as well as per CU.
        if (mkInvoice.getCompany()!=null){
            filterItem=new FilterItemInfo("company.id",mkInvoice.getCompany().getId().toString(),CompareType.EQUALS);
            filter.getFilterItems().add(filterItem);
        }
        // 重新设置 MaskString
        StringBuffer sb = new StringBuffer();
        // The mask joins every item with "and", for example "#0 and #1 and #2 and #3" for four
        // items, so all conditions must hold together.
        int size = filter.getFilterItems().size();
        for (int i = 0; i < size; i++) {
            if (i != 0){
                sb.append(" and #" + i);
            }else {
                sb.append("#" + i);
            }
        }
        filter.setMaskString(sb.toString());

        EntityViewInfo view = new EntityViewInfo();
        view.setFilter(filter);
        SorterItemCollection sorter = new SorterItemCollection();
        sorter.add(new SorterItemInfo("id"));

        if (super._exists(ctx, filter))
            throw new MakeInvoiceException(
                    MakeInvoiceException.NUMBEREXISTS_ERROR,
                    new String[] { mkInvoice.getNumber() });
    }

    /**
     * Draws a number from the coding rule until it is non-empty and unused by other bills of the
     * same company. It gives up with CodingRuleException after 99 attempts, because the counter
     * starts at 100 and the attempt that brings it to 0 throws. It also sets the bill's CU from
     * its company, which isSameNumber and recycleNumber read.
     */
    private String getNumer(Context ctx, MakeInvoiceInfo caller)
            throws BOSException, EASBizException {
        IMakeInvoice iBillBase = MakeInvoiceFactory.getLocalInstance(ctx);
        // The company is the bill's own when it has an id, otherwise the current financial unit
        // from the context.
        String strCompanyID = caller.getCompany() != null
                && caller.getCompany().getId() != null ? caller.getCompany()
                .getId().toString() : ContextUtil.getCurrentFIUnit(ctx).getId()
                .toString();
        ICodingRuleManager iCodingRuleManager = CodingRuleManagerFactory
                .getLocalInstance(ctx);
        String number = (String) caller.get("number");
        // 设置控制单元
        EntityViewInfo companyView = new EntityViewInfo();
        FilterInfo companyFilter = new FilterInfo();
        companyFilter.getFilterItems().add(
                new FilterItemInfo("id", strCompanyID, CompareType.EQUALS));
        companyView.setFilter(companyFilter);
        SelectorItemCollection companySic = new SelectorItemCollection();
        companySic.add("id");
        companySic.add("CU.id");
        companySic.add("CU.number");
        companySic.add("CU.name");
        companyView.setSelector(companySic);
        // The CU is set as a side effect of numbering; a company id that matches no company makes
        // get(0) fail.
        caller.setCU(CompanyOrgUnitFactory.getLocalInstance(ctx)
                .getCompanyOrgUnitCollection(companyView).get(0).getCU());
        // 最大次数
        int maxCycleNum = 100;
        // 当维护编辑完成后，如果是根据规则生成，则需要再次判断即将生成的单据编号是否已经存在，
        // 在业务实体中查询重复性，保证编码的唯一性
        FilterInfo filter = new FilterInfo();
        // The number already on the bill is tried first, so a free number is kept as it is.
        filter.getFilterItems().add(
                new FilterItemInfo("number", number, CompareType.EQUALS));
        filter.getFilterItems().add(
                new FilterItemInfo("company.id", strCompanyID,
                        CompareType.EQUALS));
        if (caller.get("id") != null) {
            filter.getFilterItems().add(
                    new FilterItemInfo("id", caller.get("id"),
                            CompareType.NOTEQUALS));
        }
        // 边界条件检查，防止while true 的死循环
        while (number == null || (number.equals("")) || (iBillBase.exists(filter))) {
            // Each retry draws a new number from the rule and rebuilds the filter for it; the rule
            // is looked up again each time.
            maxCycleNum--;
            if (maxCycleNum == 0) {
                throw new CodingRuleException(
                        CodingRuleException.ERROR_REFERENCE_INVALID);
            }
            CodingRuleInfo ruleInfo = iCodingRuleManager.getCodingRule(caller,
                    strCompanyID);
            number = iCodingRuleManager.getNumber(caller, ruleInfo);
            filter = new FilterInfo();
            filter.getFilterItems()
                    .add(
                            new FilterItemInfo("number", number,
                                    CompareType.EQUALS));
            filter.getFilterItems().add(
                    new FilterItemInfo("company.id", strCompanyID,
                            CompareType.EQUALS));
            if (caller.get("id") != null) {
                filter.getFilterItems().add(
                        new FilterItemInfo("id", caller.get("id"),
                                CompareType.NOTEQUALS));
            }
        }
        return number;
    }

    /**
     * Gives a deleted bill's number back to its coding rule when the rule uses intermittent
     * numbering or has isaddnewbreak set. Missing number, company or CU are reloaded from storage
     * first, so it must run before the bill row is deleted.
     */
    private void recycleNumber(Context ctx, IObjectPK pk, MakeInvoiceInfo info)
            throws EASBizException, BOSException {
        // The reload selects only number, company id and CU id.
        if (info == null || info.getNumber() == null
                || info.getCompany() == null || info.getCU() == null) {
            SelectorItemCollection sic = new SelectorItemCollection();
            sic.add("number");
            sic.add("company.id");
            sic.add("cu.id");

            info = MakeInvoiceFactory.getLocalInstance(ctx)
                    .getMakeInvoiceInfo(pk, sic);
        }
        if (info.getNumber() != null) {
            String companyID = info.getCompany().getId().toString();
            ICodingRuleManager iCodingRuleManager = CodingRuleManagerFactory
                    .getLocalInstance(ctx);

            CodingRuleInfo codeRuleInfo = iCodingRuleManager.getCodingRule(
                    info, companyID);

            // Without a coding rule for the company, or with neither option set, the number is
            // simply dropped.
            if (codeRuleInfo != null
                    && (iCodingRuleManager.isUseIntermitNumber(info, companyID)
                            || codeRuleInfo.isIsaddnewbreak())) {
                iCodingRuleManager.recycleNumber(info, companyID, info
                        .getNumber());
            }
        }

    }


    /**
     * Collects every submit error into errorMsg, one per CRLF-terminated line, and throws once at
     * the end, so the user sees them all together. A permission failure throws at once. It also
     * writes the company's split method, the goldenTaxControl mode and the allowed-difference
     * values onto the bill, which the difference checks read.
     */
    public void checkBeforeSubmit(Context ctx, MakeInvoiceInfo mkInvoice) throws BOSException, EASBizException {
        StringBuffer errorMsg = new StringBuffer();
        if (mkInvoice == null)
            throw new IMException(IMException.ERRORMSG, new Object[] { IMUtils.getIMResource(ctx, "ENTITYISNULL") });
        if (mkInvoice.getCompany() == null) {
            errorMsg.append(IMUtils.getIMResource(ctx, "COMPANYISNULL")).append("\r\n");
        } else {
            // Permission im_makeInvoice_edit is checked on the bill's company; any exception
            // becomes an IMException with the messages collected so far.
            try {
                IMFacadeFactory.getLocalInstance(ctx).checkFunctionPermission(mkInvoice.getCompany().getId().toString(), "im_makeInvoice_edit");
            } catch (Exception e) {
                errorMsg.append(e.getMessage()).append("\r\n");
                throw new IMException(IMException.ERRORMSG, new Object[] { errorMsg.toString() });
            }
        }
        // A null status passes, since innerSave or makeInvoiceSubmit set it; only statuses other
        // than TEMPSTROE and SUBMITED are rejected.
        if (mkInvoice.getStatus() != null && !InvoiceBillStatus.TEMPSTROE.equals(mkInvoice.getStatus()) && !InvoiceBillStatus.SUBMITED.equals(mkInvoice.getStatus()))
            errorMsg.append(IMUtils.getIMResource(ctx, "STATUSNETEMPSTORE")).append("\r\n");
        if (mkInvoice.getApplicateDate() == null)
            errorMsg.append(IMUtils.getIMResource(ctx, "APPLICATEDATEISNULL")).append("\r\n");
        if (mkInvoice.getInvoiceType() == null) errorMsg.append(IMUtils.getIMResource(ctx, "INVOICETYPEISNULL")).append("\r\n");
        // Purchase invoices may not use type values "1", "3" or "5", nor a null type.
        if (mkInvoice.isIsPurchaseInvoice() && (mkInvoice.getInvoiceType() == null || "1".equals(mkInvoice.getInvoiceType().getValue()) || "3".equals(mkInvoice.getInvoiceType().getValue())
                || "5".equals(mkInvoice.getInvoiceType().getValue())))
            errorMsg.append(IMUtils.getIMResource(ctx, "INVOICETYPE_ERROR")).append("\r\n");
        if (mkInvoice.getCurrentAccountType() == null) errorMsg.append(IMUtils.getIMResource(ctx, "CURRACCTTYPEISNULL")).append("\r\n");
        if (StringUtils.isEmpty(mkInvoice.getReceiveCompany())) errorMsg.append(IMUtils.getIMResource(ctx, "RECVCOMPANYISNULL")).append("\r\n");
        // Type values "1", "3" and "5" require a non-blank tax number, and "1" and "3" also
        // require address and bank account; the message names the type alias.
        if (mkInvoice.getInvoiceType() != null
                && (("1".equals(mkInvoice.getInvoiceType().getValue())) || ("3".equals(mkInvoice.getInvoiceType().getValue())) || ("5".equals(mkInvoice.getInvoiceType().getValue())))
                && (mkInvoice.getTaxNumber() == null || "".equals(mkInvoice.getTaxNumber().trim())))
            errorMsg.append(mkInvoice.getInvoiceType().getAlias() + IMUtils.getIMResource(ctx, "TAXNUMBERISNULL")).append("\r\n");
        if (mkInvoice.getInvoiceType() != null && (("1".equals(mkInvoice.getInvoiceType().getValue())) || ("3".equals(mkInvoice.getInvoiceType().getValue())))) {
            if (mkInvoice.getAddress() == null || "".equals(mkInvoice.getAddress().trim()))
                errorMsg.append(IMUtils.getIMResource(ctx, "ADDRESSTELISNULL")).append("\r\n");
            if (mkInvoice.getBankAccount() == null || "".equals(mkInvoice.getBankAccount().trim()))
                errorMsg.append(IMUtils.getIMResource(ctx, "BANKACCOUNTISNULL")).append("\r\n");
        }
        // A red common or electronic invoice needs a reversal reason. Redness is taken from the
        // entry sum, because header totals are not yet recomputed on this path.
        if (isRedVoice(mkInvoice) && mkInvoice.getInvoiceType() != null
                && (PayInvoiceTypeEnum.COMMONINVOICE.equals(mkInvoice.getInvoiceType()) || PayInvoiceTypeEnum.ELECTRONICINVOICE.equals(mkInvoice.getInvoiceType()))
                && mkInvoice.getRushRedReason() == null)
            errorMsg.append(IMUtils.getIMResource(ctx, "RUSHREDREASONISNULL")).append("\r\n");
        // The address and bank account limits are 100, measured by IMUtils.getStringlength; the
        // remark is cut silently rather than reported.
        if (IMUtils.getStringlength(mkInvoice.getAddress()) > 100) errorMsg.append(IMUtils.getIMResource(ctx, "ADDRESS_OVER_LENGTH")).append("\r\n");
        String remark = IMUtils.cutStr(mkInvoice.getRemark(), 230);
        mkInvoice.setRemark(remark);
        if (IMUtils.getStringlength(mkInvoice.getBankAccount()) > 100) errorMsg.append(IMUtils.getIMResource(ctx, "BANKACCOUNT_OVER_LENGTH")).append("\r\n");
        if (mkInvoice.isIsPurchaseInvoice() && mkInvoice.isIsVehicle()) {
            errorMsg.append(IMUtils.getString("com.dornemex.eas.tm.im.IMBizResource", "SGFP_REPEAT", ctx.getLocale())).append("\r\n");
        }
        Object invoiceType = mkInvoice.getInvoiceType();
        Object blueInvoiceType = mkInvoice.getBlueInvoiceType();
        // The red bill's type must be in the same family as its blue type: common or electronic
        // with common or electronic, and special or electronic special with special or electronic
        // special. DEFAULTTYPE on either side skips the test.
        if (isRedVoice(mkInvoice) && invoiceType != null && blueInvoiceType != null && !PayInvoiceTypeEnum.DEFAULTTYPE.equals(invoiceType)
                && !PayInvoiceTypeEnum.DEFAULTTYPE.equals(blueInvoiceType)) {
            if (((PayInvoiceTypeEnum.COMMONINVOICE.equals(invoiceType)) || (PayInvoiceTypeEnum.ELECTRONICINVOICE.equals(invoiceType)))
                    && ((!PayInvoiceTypeEnum.COMMONINVOICE.equals(blueInvoiceType)) && (!PayInvoiceTypeEnum.ELECTRONICINVOICE.equals(blueInvoiceType)))) {
                errorMsg.append(IMUtils.getIMResource(ctx, "invoiceTypeDiff")).append("\r\n");
            } else if ((PayInvoiceTypeEnum.VALUEADDEDTAXINV.equals(invoiceType) || PayInvoiceTypeEnum.ELECTRONICSPECIALINVOICE.equals(invoiceType))
                && ((!PayInvoiceTypeEnum.VALUEADDEDTAXINV.equals(blueInvoiceType)) && (!PayInvoiceTypeEnum.ELECTRONICSPECIALINVOICE.equals(blueInvoiceType)))) {
                errorMsg.append(IMUtils.getIMResource(ctx, "invoiceTypeDiff")).append("\r\n");
            }
        }
        // The stored blue bill's entries are summed per row, with discount rows folded into the
        // row they discount, for the REDOVERBLUE test on each red entry.
        Map<String, BigDecimal> bluePriceTax = new HashMap<String, BigDecimal>();
        if (mkInvoice.getRedBillId() != null) {
            MakeInvoiceInfo blue = (MakeInvoiceInfo) MakeInvoiceFactory.getLocalInstance(ctx).getValue(new ObjectUuidPK(mkInvoice.getRedBillId()));
            MakeInvoiceEntryCollection entries = blue.getEntries();
            for (int i = 0; i < entries.size(); i++) {
                MakeInvoiceEntryInfo entry = entries.get(i);
                String key = null;
                // As in redInvoiceHandler, a discount row is keyed by sourceBillEntryId so its
                // negative amount reduces the row it belongs to.
                if (entry.getBillRowType().equals(RowType.DISCOUNT_ROW)) {
                    key = entry.getSourceBillEntryId();
                } else {
                    key = entry.getId().toString();
                }
                if (bluePriceTax.containsKey(key)) {
                    bluePriceTax.put(key, (bluePriceTax.get(key)).add(entry.getPriceTax()));
                } else {
                    bluePriceTax.put(key, entry.getPriceTax());
                }
            }
        }

        // Without a company the parameters below cannot be read; report the collected errors instead
        if (mkInvoice.getCompany() == null) {
            // The company parameters below cannot be read without a company, so the errors
            // gathered so far are thrown now even if the buffer is empty.
            throw new IMException(IMException.ERRORMSG, new Object[] { errorMsg.toString() });
        }
        String companyId = mkInvoice.getCompany().getId().toString();
        // VATM010 is stored on the bill as limitSplitMethod.
        int limitSplitMethod = IMUtils.getIntegerParam(ctx, companyId, "VATM010");
        mkInvoice.setLimitSplitMethod(limitSplitMethod);
        int goldenTaxControl = -1;
        // Digital types are always checked in mode 2; other types read mode VATM015 from the
        // company parameters.
        if (!(PayInvoiceTypeEnum.DIGITALELECTRICITYINVOICE.equals(mkInvoice.getInvoiceType()))
                && !(PayInvoiceTypeEnum.DIGITALELECTRICITYSPECIALINVOICE.equals(mkInvoice.getInvoiceType()))) {
            goldenTaxControl = IMUtils.getIntegerParam(ctx, companyId, "VATM015");
        } else {
            goldenTaxControl = 2;
        }
        mkInvoice.setGoldenTaxControl(goldenTaxControl);

        // The five tolerance values depend on the mode and are stored on the bill, because
        // checkBillDiffer and checkEntryDiffer read them from there.
        Map<String, String> taxControlMap = IMUtils.getTaxControlParam(ctx, goldenTaxControl, new String[] { "diffFactor", "allowDiffMax", "allowTotalDiffMax", "allowDiffAmtMax",
            "allowDiffMaxAvg" });
        BigDecimal allowDiffMax = IMUtils.getDecimalValue(taxControlMap.get("allowDiffMax"));
        mkInvoice.setAllowDiffMax(allowDiffMax);
        BigDecimal diffFactor = IMUtils.getDecimalValue(taxControlMap.get("diffFactor"));
        mkInvoice.setDiffFactor(diffFactor);
        BigDecimal allowTotalDiffMax = IMUtils.getDecimalValue(taxControlMap.get("allowTotalDiffMax"));
        mkInvoice.setAllowTotalDiffMax(allowTotalDiffMax);
        BigDecimal allowDiffAmtMax = IMUtils.getDecimalValue(taxControlMap.get("allowDiffAmtMax"));
        mkInvoice.setAllowDiffAmtMax(allowDiffAmtMax);
        BigDecimal allowDiffMaxAvg = IMUtils.getDecimalValue(taxControlMap.get("allowDiffMaxAvg"));
        mkInvoice.setAllowDiffMaxAvg(allowDiffMaxAvg);

        MakeInvoiceEntryCollection entries = mkInvoice.getEntries();
        Map<String, TaxClassificationCodeInfo> tccMap = null;
        // Tax classification codes are resolved only for vehicle invoices, since only the vehicle
        // checks below read tccMap.
        if (mkInvoice.isIsVehicle()) {
            MakeInvoiceEntryInfo entry = null;
            Set tccCodeSet = new HashSet();
            for (int i = 0; i < entries.size(); i++) {
                entry = entries.get(i);
                if (!StringUtils.isEmpty(entry.getTaxClassificationCode())) {
                    tccCodeSet.add(entry.getTaxClassificationCode());
                }
            }
            tccMap = Collection2MapUtils.getTaxClassificationCodeInfoMap(ctx, tccCodeSet);
        }

        // Header difference checks run once, before the per-line loop.
        checkBillDiffer(ctx, mkInvoice, errorMsg, goldenTaxControl);
        Map taxClassCodeMap = new HashMap();
        // A bill with no entries gets NOENTRY and skips all line checks.
        if (entries == null || entries.size() == 0) errorMsg.append(IMUtils.getIMResource(ctx, "NOENTRY")).append("\r\n");
        else {
            StringBuffer lineMsg = null;
            boolean isTCCRequired = true;

            MakeInvoiceEntryInfo entryInfo = entries.get(0);
            // A downloaded red bill whose first entry's produce name contains the fixed marker
            // text checked here does not need tax classification codes.
            if (InvoiceSrcSystem.DOWNLOAD.equals(mkInvoice.getSrcSystem()) && mkInvoice.isIsRedVoice() && !StringUtils.isEmpty(entryInfo.getProduceName())
                    && entryInfo.getProduceName().contains("详见对应正数发票及清单")) {
                isTCCRequired = false;
            }

            // When VATM020 is on, the simple names of all codes used are loaded in one query for
            // the length check below.
            Map paramMap = IMUtils.getParam(ctx, mkInvoice.getCompany().getId().toString(), new String[] { "VATM020" });
            boolean vatm020 = Boolean.valueOf(paramMap.get("VATM020").toString()).booleanValue();
            TaxClassificationCodeCollection taxClassCodeColl = null;
            Set taxClassCodeSet = new HashSet();
            if (vatm020) {
                for (int i = 0; i < entries.size(); i++) {
                    MakeInvoiceEntryInfo entry = entries.get(i);
                    String taxClassCode = entry.getTaxClassificationCode();
                    if (!StringUtils.isEmpty(taxClassCode)) {
                        taxClassCodeSet.add(taxClassCode);
                    }
                }
                EntityViewInfo view = new EntityViewInfo();
                FilterInfo filter = new FilterInfo();
                SelectorItemCollection sic = new SelectorItemCollection();
                sic.add(new SelectorItemInfo("id"));
                sic.add(new SelectorItemInfo("mergeCode"));
                sic.add(new SelectorItemInfo("simpleName"));
                view.setSelector(sic);
                filter.getFilterItems().add(new FilterItemInfo("mergeCode", taxClassCodeSet, CompareType.INCLUDE));
                view.setFilter(filter);
                taxClassCodeColl = TaxClassificationCodeFactory.getLocalInstance(ctx).getTaxClassificationCodeCollection(view);
                for (int i = 0; i < taxClassCodeColl.size(); i++) {
                    taxClassCodeMap.put(taxClassCodeColl.get(i).getMergeCode(), taxClassCodeColl.get(i).getSimpleName());
                }
            }

            // Sums only non-zero price-tax values; a total of exactly zero, for example +100 and
            // -100, raises PRICETAXNOTGTZERO after the loop.
            BigDecimal priceTaxTotal = BigDecimal.ZERO;
            for (int idx = 0; idx < entries.size(); idx++) {
                lineMsg = new StringBuffer();
                MakeInvoiceEntryInfo entry = entries.get(idx);

                if (IMUtils.getStringlength(entry.getSpecs()) > 40) {
                    lineMsg.append(IMUtils.getResource("com.dornemex.eas.tm.im.ProductCodeResource", "model", ctx));
                    lineMsg.append(IMUtils.getResource("com.dornemex.eas.tm.im.ProductCodeResource", "OVERLENGTH", ctx));
                }

                // Each line message is appended with a leading comma; the first comma is dropped
                // when the line is added to errorMsg.
                if (entry.getEntryName() == null && entry.getProduceName() == null) {
                    lineMsg.append(",").append(IMUtils.getIMResource(ctx, "PRODNAMEISNULL"));
                }
                if (entry.getPrice() != null && entry.getPrice().signum() == -1) {
                    lineMsg.append(",").append(IMUtils.getIMResource(ctx, "PRICECANNOTNEG"));
                }
                if (entry.getNoTaxPrice() != null && entry.getNoTaxPrice().signum() == -1) {
                    lineMsg.append(",").append(IMUtils.getIMResource(ctx, "NPRICECANNOTNEG"));
                }
                if (entry.getNoTaxAmt() == null) {
                    lineMsg.append(",").append(IMUtils.getIMResource(ctx, "NOTAXAMOUTISNULL"));
                }
                if (entry.getTaxRate() == null) {
                    entry.setTaxRate(BigDecimal.ZERO);
                }
                // A zero tax rate is rejected for the three special types; a null rate has just
                // been set to zero, so it is rejected as well.
                if (BigDecimal.ZERO.compareTo(entry.getTaxRate()) == 0
                        && (PayInvoiceTypeEnum.VALUEADDEDTAXINV.equals(mkInvoice.getInvoiceType()) || PayInvoiceTypeEnum.ELECTRONICSPECIALINVOICE.equals(mkInvoice.getInvoiceType()) || PayInvoiceTypeEnum.DIGITALELECTRICITYSPECIALINVOICE
                            .equals(mkInvoice.getInvoiceType()))) {
                    lineMsg.append(",").append(IMUtils.getIMResource(ctx, "VATRATEISZERO"));
                }
                if (entry.getTaxAmt() == null) {
                    lineMsg.append(",").append(IMUtils.getIMResource(ctx, "TAXAMTISNULL"));
                }
                // A null price-tax and a zero price-tax get different messages; only other values
                // count toward the total.
                if (entry.getPriceTax() == null) {
                    lineMsg.append(",").append(IMUtils.getIMResource(ctx, "PRICETAXISNULL"));
                } else if (entry.getPriceTax().compareTo(BigDecimal.ZERO) == 0) {
                    lineMsg.append(",").append(IMUtils.getIMResource(ctx, "PRICETAXNOTZERO"));
                } else {
                    priceTaxTotal = priceTaxTotal.add(entry.getPriceTax());
                }
                // The code is required unless the downloaded-red exception above applies.
                if (isTCCRequired
                        && (entry.getTaxClassificationCode() == null || "".equals(entry.getTaxClassificationCode()))) {
                    lineMsg.append(",").append(IMUtils.getIMResource(ctx, "TAXCLASSCODENULL"));
                }

                // checkEntryDiffer appends to the same line buffer, so its messages appear in this
                // line's entry.
                checkEntryDiffer(ctx, mkInvoice, entries, idx, lineMsg, entry);

                // A red entry may not exceed its blue row in absolute value; for example, -1200
                // against a blue row of 1130 raises REDOVERBLUE. Entries whose blue row is not
                // found are not compared.
                if (mkInvoice.getRedBillId() != null) {
                    if (bluePriceTax.get(entry.getSourceBillEntryId()) != null && entry.getPriceTax() != null) {
                        if (entry.getPriceTax().abs().compareTo(bluePriceTax.get(entry.getSourceBillEntryId()).abs()) > 0)
                            lineMsg.append(",").append(IMUtils.getIMResource(ctx, "REDOVERBLUE"));
                    }
                }
                // Vehicle red bills need spec and unit for VEHICLE_REJECT, and unit only for
                // VEHICLE_DISCOUNT.
                if (mkInvoice.isIsVehicle()) {
                    if (RedMsgTypeEnum.VEHICLE_REJECT.equals(mkInvoice.getRedMsgType())) {
                        if (StringUtils.isEmpty(entry.getSpecs())) {
                            lineMsg.append(",").append(IMUtils.getIMResource(ctx, "SPECS_NOTNULL"));
                        }
                        if (StringUtils.isEmpty(entry.getMakeInvoiceUnit())) {
                            lineMsg.append(",").append(IMUtils.getIMResource(ctx, "UNIT_NOTNULL"));
                        }
                    } else if (RedMsgTypeEnum.VEHICLE_DISCOUNT.equals(mkInvoice.getRedMsgType())) {
                        if (StringUtils.isEmpty(entry.getMakeInvoiceUnit())) {
                            lineMsg.append(",").append(IMUtils.getIMResource(ctx, "UNIT_NOTNULL"));
                        }
                    }
                }

                // Produce name plus the code's simple name may not exceed 90 by
                // IMUtils.getStringlength; for example, 60 plus 35 gives 95 and raises
                // TAXCLASSCODE_TOLONG with the length.
                if (vatm020) {
                    int taxClassCodeLength = 0;
                    Object taxSimpleName = taxClassCodeMap.get(entry.getTaxClassificationCode());
                    if (taxSimpleName != null) {
                        taxClassCodeLength = IMUtils.getStringlength(entry.getProduceName()) + IMUtils.getStringlength((String) taxSimpleName);
                    } else {
                        taxClassCodeLength = IMUtils.getStringlength(entry.getProduceName());
                    }

                    if (taxClassCodeLength > 90) {
                        lineMsg.append(",").append(IMUtils.getIMResource(ctx, "TAXCLASSCODE_TOLONG", "" + taxClassCodeLength));
                    }
                }
                // Line numbers in messages are 1-based.
                if (lineMsg.length() > 0) {
                    errorMsg.append(IMUtils.getIMResource(ctx, "ENTRYLINE", idx + 1 + "")).append(lineMsg.toString().substring(1)).append("\r\n");
                }

                // Vehicle lines are checked separately, and their messages are joined with "、".
                if (mkInvoice.isIsVehicle()) {
                    StringBuffer vehicleLineMsg = new StringBuffer();
                    String billMsg = IMUtils.getString("com.dornemex.eas.tm.im.IMBizResource", "VEHICLE_BILL", ctx.getLocale());

                    if (!RowType.DISCOUNT_ROW.equals(entry.getBillRowType())) {
                        if (entry.getPrice() == null || entry.getNoTaxPrice() == null || entry.getQuantity() == null || (BigDecimal.ZERO.compareTo(entry.getPrice()) == 0)
                                || (BigDecimal.ZERO.compareTo(entry.getNoTaxPrice()) == 0) || (BigDecimal.ZERO.compareTo(entry.getQuantity()) == 0)) {
                            vehicleLineMsg.append(
                            	IMUtils.getString("com.dornemex.eas.tm.im.IMBizResource", "ENTRY_PRICEANDQTY_NOTNULL", ctx.getLocale())).append("、");
                        }
                    }

                    // A code with a simple name different from the one required here is rejected;
                    // codes not found in tccMap are not checked.
                    if (!StringUtils.isEmpty(entry.getTaxClassificationCode())) {
                        TaxClassificationCodeInfo tccInfo = tccMap.get(entry.getTaxClassificationCode());
                        if (tccInfo != null) {
                            if (!"机动车".equals(tccInfo.getSimpleName())) {
                            	vehicleLineMsg.append(IMUtils.getString("com.dornemex.eas.tm.im.IMBizResource", "ENTRY_TAXCLASSIFICATIONCODE_NOTVOLID", ctx.getLocale())).append("、");
                            }
                        }
                    }

                    if (vehicleLineMsg.length() > 0) {
                        String line = IMUtils.getString("com.dornemex.eas.tm.im.IMBizResource", "ENTRY_LINE_MSG", ctx.getLocale(), new Object[] { Integer.valueOf(idx + 1) });

                        // substring drops the trailing "、" of the last item.
                        String msg = line + "，" + billMsg + vehicleLineMsg.substring(0, vehicleLineMsg.length() - 1);
                        errorMsg.append(msg).append("\r\n");
                    }
                }
            }

            // Only reached when there were entries.
            if (priceTaxTotal.compareTo(BigDecimal.ZERO) == 0)
                errorMsg.append(IMUtils.getIMResource(ctx, "PRICETAXNOTGTZERO")).append("\r\n");
        }

        // Every collected error is thrown together; an empty buffer means the bill may be
        // submitted.
        if (errorMsg.length() > 0) {
            throw new IMException(IMException.ERRORMSG, new Object[] { errorMsg.toString() });
        }
    }



    /**
     * 检查差异
     * 
     * @param ctx
     * @param mkInvoice
     * @param errorMsg
     * @param goldenTaxControl
     */
    protected void checkBillDiffer(Context ctx, MakeInvoiceInfo mkInvoice, StringBuffer errorMsg, int goldenTaxControl) {
        // 非差额征税才检查
        if (!mkInvoice.isIsDiffTax()) {
            // For non-diff-tax bills only: the absolute total difference may not exceed the
            // absolute allowed total. In mode 1 the spread difference amount may not exceed
            // allowDiffMaxAvg. Both values must already be on the bill; checkBeforeSubmit and
            // checkBeforeAudit set the allowed values.
            if (mkInvoice.getTotalDiffer().abs().compareTo(mkInvoice.getAllowTotalDiffMax().abs()) > 0) {
                errorMsg.append(IMUtils.getString("com.dornemex.eas.tm.im.IMBizResource", "TOTAL_DIFFER_ERROR", ctx.getLocale(), new Object[] {
                    mkInvoice.getAllowTotalDiffMax().abs().toPlainString()
                })).append("\r\n");
            }
            
            // Unlike the total, this comparison is signed and does not use absolute values.
            if (goldenTaxControl == 1 && mkInvoice.getDiffAvgAmount().compareTo(mkInvoice.getAllowDiffMaxAvg()) > 0) {
                // 差异平摊金额合计超过最大差异
                errorMsg.append(IMUtils.getIMResource(ctx, "DIFFAMOUNTTOTALERROR")).append("\r\n");
            }
        }
    }
    
    /**
     * 检查开票明细差异
     * 
     * @param ctx
     * @param mkInvoice
     * @param entries
     * @param i
     * @param lineMsg
     * @param entry
     */
    protected void checkEntryDiffer(Context ctx, MakeInvoiceInfo mkInvoice, MakeInvoiceEntryCollection entries, int i, StringBuffer lineMsg,
            MakeInvoiceEntryInfo entry) {
        // 非差额征税才检查
        if (!mkInvoice.isIsDiffTax()) {
            // Modes 0 and 2 run the same two checks. The first is the IMUtils relation test with
            // allowDiffMax. The second requires a non-zero tax when noTaxAmt times the rate rounds
            // to a non-zero cent. For example, 100 at 0.13 gives 13.00, so a tax of 0 raises
            // RELATIONSCHECK2, while 0.03 at 0.13 rounds to 0.00 and passes.
            if (0 == mkInvoice.getGoldenTaxControl()) {
                // 根据（被）折扣额和折扣率分别反算不含税金额和税额与原折扣额和折扣率不符后超过允许差异金额
                if (IMUtils.isNotSatisfyRelations(mkInvoice, entry)) {
                    lineMsg.append(",").append(
                            IMUtils.getIMResource(ctx, "RELATIONSCHECK", mkInvoice.getAllowDiffMax().toPlainString()));
                }

                // taxAmt and noTaxAmt must be non-null here; a null rate counts as zero.
                if (entry.getTaxAmt().compareTo(BigDecimal.ZERO) == 0
                        && entry.getNoTaxAmt().multiply(IMUtils.isNullToZero(entry.getTaxRate()))
                                .setScale(2, RoundingMode.HALF_UP).compareTo(BigDecimal.ZERO) != 0) {
                    // 税率不为零，不含税和税率积不为零时，税额必定不为零
                    lineMsg.append(",").append(IMUtils.getIMResource(ctx, "RELATIONSCHECK2"));
                }
            }

            // Same checks as mode 0; any other mode runs no line checks for non-diff-tax bills.
            if (2 == mkInvoice.getGoldenTaxControl()) {
                // 根据（被）折扣额和折扣率分别反算不含税金额和税额与原折扣额和折扣率不符后超过允许差异金额
                if (IMUtils.isNotSatisfyRelations(mkInvoice, entry)) {
                    lineMsg.append(",").append(
                            IMUtils.getIMResource(ctx, "RELATIONSCHECK", mkInvoice.getAllowDiffMax().toPlainString()));
                }

                if (entry.getTaxAmt().compareTo(BigDecimal.ZERO) == 0
                         && entry.getNoTaxAmt().multiply(IMUtils.isNullToZero(entry.getTaxRate()))
                                .setScale(2, RoundingMode.HALF_UP).compareTo(BigDecimal.ZERO) != 0) {
                     // 税率不为零，不含税和税率积不为零时，税额必定不为零
                     lineMsg.append(",").append(IMUtils.getIMResource(ctx, "RELATIONSCHECK2"));
                 }
            }
        } else {
            // 差额征税：根据当前行及折扣行、被折扣行的税额决定是否校验差额关系
            boolean doCheck = true;

            // Diff-tax bills pair rows by position. A discount row pairs with the row before it,
            // and a discounted row with the row after it. Other rows have no pair.
            MakeInvoiceEntryInfo curRow = entry;// 当前明细

            MakeInvoiceEntryInfo disCountedRow = null;// 被折扣行
            MakeInvoiceEntryInfo disCountRow = null;// 折扣行

            // A discount row in first position has no partner and is checked on its own.
            if (RowType.DISCOUNT_ROW.equals(entry.getBillRowType())) {
                disCountedRow = (i - 1) >= 0 ? entries.get(i - 1) : null;
                disCountRow = entry;
            } else if (RowType.DISCOUNTED_ROW.equals(entry.getBillRowType())) {
                disCountedRow = entry;
                disCountRow = (i + 1) < entries.size() ? entries.get(i + 1) : null;
            }

            // A line is skipped when its own tax is zero, or when the pair's taxes cancel, for
            // example 13 and -13.
            if (IMUtils.isNullToZero(curRow.getTaxAmt()).compareTo(BigDecimal.ZERO) == 0) {
                // 当前行税额为0时不校验
                doCheck = false;
            } else if (disCountedRow != null && disCountRow != null &&
                    (IMUtils.isNullToZero(disCountedRow.getTaxAmt()).add(IMUtils.isNullToZero(disCountRow.getTaxAmt())))
                            .compareTo(BigDecimal.ZERO) == 0) {
                // 被折扣行与折扣行税额合计为0时不校验
                doCheck = false;
            }

            // The message key depends on the mode: DIFFRELATIONSCHECK for mode 0 and
            // DIFFRELATIONSCHECK2 otherwise, both showing allowDiffAmtMax.
            if (doCheck && IMUtils.isDiffNotSatisfyRelations(mkInvoice, entry)) {
                String resourceKey = 0 == mkInvoice.getGoldenTaxControl() 
                        ? "DIFFRELATIONSCHECK" : "DIFFRELATIONSCHECK2";
                lineMsg.append(",").append(IMUtils.getIMResource(ctx, resourceKey, mkInvoice.getAllowDiffAmtMax().toPlainString()));
            }
        }
    }
    

    
    public void checkBeforeCombin(Context ctx, MakeInvoiceCollection mkInvoiceCol) throws BOSException, EASBizException {}
    
    public void checkBeforeCombin(Context ctx, MakeInvoiceInfo mkInvoice) throws BOSException, EASBizException
    {
    }
    
    /**
     * Allows a split only for a SUBMITED bill with an empty business status, and only when at
     * least one reason exists: amount over the limit, more than one tax rate, too many rows, or
     * list mode. Permission im_makeInvoice_split is checked first.
     */
    public void checkBeforeSplit(Context ctx, MakeInvoiceInfo mkInvoice) throws BOSException, EASBizException
    {
        try {
            IMFacadeFactory.getLocalInstance(ctx).checkFunctionPermission(mkInvoice.getCompany().getId().toString(), "im_makeInvoice_split");
        } catch (Exception e) {
            throw new IMException(IMException.ERRORMSG, new Object []{e.getMessage()});
        }
        // 1、只有提交状态的发票能拆票
        if ( !InvoiceBillStatus.SUBMITED.equals(mkInvoice.getStatus()) ) {
            throw new IMException(IMException.ERRORMSG, new Object[] {IMUtils
                    .getIMResource(ctx, "SUBMITEDSPLIT")});
        }
        
        // 2、业务状态为空的发票才能拆票
        if ( null != mkInvoice.getBizStatus() && !InvoiceBizStatus.NULL.equals(mkInvoice.getBizStatus()) ) {
            throw new IMException(IMException.ERRORMSG, new Object[] {
                    IMUtils.getIMResource(ctx, "NULLBIZSTATUSSPLIT")});
        }
        
        // The three tests read company limits, so the company and invoice type must be set.
        boolean isOverageAmt = isOverageAmt(ctx, mkInvoice);
        boolean isMultiTaxRate = isMultiTaxRate(mkInvoice);
        boolean isOverLineNo = isOverLineNo(ctx, mkInvoice);
        // 金额超过金税上限、存在多个税率、行数超限或为清单发票时才可以拆票
        if (!isOverageAmt && !isMultiTaxRate && !isOverLineNo && !mkInvoice.isIsList()) {
            // With none of the reasons present a split would change nothing, so OverSPLIT is
            // raised.
            throw new IMException(IMException.ERRORMSG, new Object[] {IMUtils
                    .getIMResource(ctx, "OverSPLIT")});
        }
    }
    
    /**
     * Permission im_makeInvoice_del is checked first. Bills from sources other than EXCEL and
     * PWYDOWNLOAD can be deleted only when TEMPSTROE or SUBMITED. EXCEL and PWYDOWNLOAD bills can
     * never be deleted while a relation row exists. In other statuses they can be deleted only if
     * never modified since creation.
     */
    public void checkBeforeDelete(Context ctx, MakeInvoiceInfo mkInvoice) throws BOSException, EASBizException
    {
        try {
            IMFacadeFactory.getLocalInstance(ctx).checkFunctionPermission(mkInvoice.getCompany().getId().toString(), "im_makeInvoice_del");
        } catch (Exception e) {
            throw new IMException(IMException.ERRORMSG, new Object []{e.getMessage()});
        }
        
        // A bill counts as modified when createTime differs from lastUpdateTime; createTime must
        // be set for these sources.
        boolean isModify = false;
        
        // The inner test repeats the PWYDOWNLOAD exclusion, so only the status matters in this
        // branch.
        if ( !InvoiceSrcSystem.EXCEL.equals(mkInvoice.getSrcSystem())
                && !InvoiceSrcSystem.PWYDOWNLOAD.equals(mkInvoice.getSrcSystem()) ) {
            // 其他来源：只能删除暂存或提交状态的发票
            if ( !InvoiceSrcSystem.PWYDOWNLOAD.equals(mkInvoice.getSrcSystem())
                    && !InvoiceBillStatus.TEMPSTROE.equals(mkInvoice.getStatus()) // 非暂存
                    && !InvoiceBillStatus.SUBMITED.equals(mkInvoice.getStatus()) ) { // 非提交
                throw new IMException(IMException.ERRORMSG, new Object[] {IMUtils
                        .getIMResource(ctx, "STATUSDELETE")});
            }
        } else {
            // Excel导入和平台下载的发票
            if( !mkInvoice.getCreateTime().equals(mkInvoice.getLastUpdateTime()) )
            {
                // A modified imported bill in a status other than TEMPSTROE or SUBMITED cannot be
                // deleted.
                isModify = true;
            }
            
            // 通过关联表判断是否有业务单据关联
            String selectSQL = "select fbizbillid from t_im_makeinvoicerelation where finvoicebillid in"
                    + IMUtils.getInStringFromArray(new String[]
                            { mkInvoice.getId().toString() });
            // The id is put into the SQL text as an IN list; any returned row means a business
            // bill is attached.
            IRowSet rs = DbUtil.executeQuery(ctx, selectSQL);
            
            // HASBIZBILL is thrown before the status test, so an attached business bill blocks
            // deletion regardless of status.
            if ( rs.size() > 0 ) {
                throw new IMException(IMException.HASBIZBILL);
            }
            
            // An unmodified imported bill may be deleted in any status.
            if ( !InvoiceBillStatus.TEMPSTROE.equals(mkInvoice.getStatus()) // 非暂存
                    && !InvoiceBillStatus.SUBMITED.equals(mkInvoice.getStatus()) // 非提交
                    && isModify ) {
                throw new IMException(IMException.ERRORMSG, new Object[] {IMUtils
                        .getIMResource(ctx, "STATUSDELETE")});
            }
        }
    }
    
    /**
     * Audit checks, collected into errorMsg and thrown together. The bill must be SUBMITED. Red
     * bills need their reference numbers, and vehicle red bills a red message type. The
     * goldenTaxControl mode and tolerances are loaded as on submit, and the header and line
     * difference checks run again. Lines end with ";\r\n" here, not the plain CRLF used on submit.
     */
    public void checkBeforeAudit(Context ctx, MakeInvoiceInfo mkInvoice) throws BOSException, EASBizException
    {
        
        StringBuffer errorMsg = new StringBuffer();
        if ( mkInvoice == null ) {
            throw new IMException(IMException.ERRORMSG, new Object[] {IMUtils
                    .getIMResource(ctx, "ENTITYISNULL")});
        }
        try {
            IMFacadeFactory.getLocalInstance(ctx).checkFunctionPermission(mkInvoice.getCompany().getId().toString(), "im_makeInvoice_audit");
        } catch (Exception e) {
            throw new IMException(IMException.ERRORMSG, new Object []{e.getMessage()});
        }
        // Status is collected, not thrown, so the other problems are reported in the same message.
        if ( !InvoiceBillStatus.SUBMITED.equals(mkInvoice.getStatus()) ) {
            errorMsg.append(IMUtils.getIMResource(ctx, "SUBMITEDAUTIT")).append(";\r\n");
        }
        // 如果是红票
        if ( mkInvoice.isIsRedVoice() ) {
            // Red special and electronic special bills pass with either a red info number, or both
            // a blue code and a blue number.
            if(PayInvoiceTypeEnum.VALUEADDEDTAXINV.equals(mkInvoice.getInvoiceType())
                    || PayInvoiceTypeEnum.ELECTRONICSPECIALINVOICE.equals(mkInvoice.getInvoiceType())
                    ) {
                // 红字信息表编号未填写，且蓝字发票代码或号码未填写时，不能审核
                if( (mkInvoice.getRedVoiceNumber() == null || mkInvoice.getRedVoiceNumber().isEmpty())
                        && (mkInvoice.getBlueVoiceCode() == null || mkInvoice.getBlueVoiceCode().isEmpty()
                                || mkInvoice.getBlueVoiceNum() == null || mkInvoice.getBlueVoiceNum().isEmpty())
                ){
                    errorMsg.append(IMUtils.getIMResource(ctx, "REDVALUEADDEDTAXINV_AUDIT")).append(";\r\n");
                }
            }else {
                // 蓝字发票代码或蓝字发票号码未填写时，不能审核
                if(mkInvoice.getBlueVoiceCode() == null || mkInvoice.getBlueVoiceCode().isEmpty()
                        || mkInvoice.getBlueVoiceNum() == null || mkInvoice.getBlueVoiceNum().isEmpty()){
                    errorMsg.append(IMUtils.getIMResource(ctx, "REDINVOICE_AUDIT")).append(";\r\n");
                }
            }
            // Vehicle red bills also need a red message type.
            if ( mkInvoice.isIsVehicle() && null == mkInvoice.getRedMsgType() ) {
                String billMsg = 
                        IMUtils.getString("com.dornemex.eas.tm.im.IMBizResource", "VEHICLE_BILL", ctx.getLocale());
                
                String msg = billMsg + "，" + 
                        IMUtils.getString("com.dornemex.eas.tm.im.IMBizResource", "REDMSGTYPE_NOTNULL", ctx.getLocale());
                
                errorMsg.append(msg).append("\r\n");
            }
            
        }
        
        // The parameters are read again, so a change to company settings since submit applies at
        // audit.
        int limitSplitMethod = IMUtils.getIntegerParam(ctx, mkInvoice.getCompany().getId().toString(), "VATM010");
        mkInvoice.setLimitSplitMethod(limitSplitMethod);

        // 数电普票和数电专票的控制方式默认为2
        int goldenTaxControl = -1;
        // Digital types are fixed to mode 2, as in checkBeforeSubmit.
        if (PayInvoiceTypeEnum.DIGITALELECTRICITYINVOICE.equals(mkInvoice.getInvoiceType())
                || PayInvoiceTypeEnum.DIGITALELECTRICITYSPECIALINVOICE.equals(mkInvoice.getInvoiceType())) {
            goldenTaxControl = 2;
        } else {
            goldenTaxControl = IMUtils.getIntegerParam(ctx, mkInvoice.getCompany().getId().toString(), "VATM015");
        }
        mkInvoice.setGoldenTaxControl(goldenTaxControl);

        // 根据金税控制方式获取差异参数
        Map<String, String> taxControlMap = IMUtils.getTaxControlParam(ctx, goldenTaxControl
                , new String[] {"diffFactor", "allowDiffMax", "allowTotalDiffMax", "allowDiffAmtMax", "allowDiffMaxAvg"});
        BigDecimal allowDiffMax = IMUtils.getDecimalValue(taxControlMap.get("allowDiffMax"));
        mkInvoice.setAllowDiffMax(allowDiffMax);

        BigDecimal diffFactor = IMUtils.getDecimalValue(taxControlMap.get("diffFactor"));
        mkInvoice.setDiffFactor(diffFactor);

        BigDecimal allowTotalDiffMax = IMUtils.getDecimalValue(taxControlMap.get("allowTotalDiffMax"));
        mkInvoice.setAllowTotalDiffMax(allowTotalDiffMax);

        BigDecimal allowDiffAmtMax = IMUtils.getDecimalValue(taxControlMap.get("allowDiffAmtMax"));
        mkInvoice.setAllowDiffAmtMax(allowDiffAmtMax);

        BigDecimal allowDiffMaxAvg = IMUtils.getDecimalValue(taxControlMap.get("allowDiffMaxAvg"));
        mkInvoice.setAllowDiffMaxAvg(allowDiffMaxAvg);

        // 检查整单差异
        checkBillDiffer(ctx, mkInvoice, errorMsg, goldenTaxControl);
        
        // 检查发票明细
        MakeInvoiceEntryCollection entries = mkInvoice.getEntries();
        // Only difference checks run per line; the field checks from submit are not repeated.
        for(int i = 0; i<entries.size(); i++) {
            MakeInvoiceEntryInfo entry = entries.get(i);
            StringBuffer lineMsg = new StringBuffer(); // 行错误信息

            // 检查明细差异
            checkEntryDiffer(ctx, mkInvoice, entries, i, lineMsg, entry);
            
            if (lineMsg.length() > 0) {
                errorMsg.append(IMUtils.getIMResource(ctx, "ENTRYLINE", (i + 1) + "")).append(lineMsg.toString().substring(1)).append(";\r\n");
            }
        }
        if ( errorMsg.length() > 0 ) {
            throw new IMException(IMException.ERRORMSG, new Object[] {errorMsg
                    .toString()});
        }
    }
    
    /**
     * Unaudit requires AUDITED and no financial voucher; both problems are collected and thrown
     * together after the im_makeInvoice_unaudit permission check.
     */
    public void checkBeforeUnAudit(Context ctx, MakeInvoiceInfo mkInvoice) throws BOSException, EASBizException
    {
        
        StringBuffer errorMsg = new StringBuffer();
        if ( mkInvoice == null ) {
            throw new IMException(IMException.ERRORMSG, new Object[] {IMUtils
                    .getIMResource(ctx, "ENTITYISNULL")});
        }
        try {
            IMFacadeFactory.getLocalInstance(ctx).checkFunctionPermission(mkInvoice.getCompany().getId().toString(), "im_makeInvoice_unaudit");
        } catch (Exception e) {
            throw new IMException(IMException.ERRORMSG, new Object []{e.getMessage()});
        }
        
        // Any status other than AUDITED is reported; a vouchered bill is also reported.
        if ( !InvoiceBillStatus.AUDITED.equals(mkInvoice.getStatus()) ) {
            errorMsg.append(IMUtils.getIMResource(ctx, "AUDITEDUNAUTIT")).append("\r\n");
        }
        // fiVouchered blocks unaudit.
        if (mkInvoice.isFiVouchered()) {
            errorMsg.append(IMUtils.getString("com.dornemex.eas.tm.im.IMCommonResource", "HasVoucher_NotUnAudit", ctx.getLocale())).append("\r\n"); // 财务已经生成凭证的发票，不能反审核;
        }
        
        if ( errorMsg.length() > 0 ) {
            throw new IMException(IMException.ERRORMSG, new Object[] {errorMsg
                    .toString()});
        }
    }
    
    /**
     * Issuing requires permission im_makeInvoice_make and status AUDITED; the message is prefixed
     * with the bill number.
     */
    public void checkBeforeMake(Context ctx, MakeInvoiceInfo mkInvoice) throws BOSException, EASBizException
    {
        StringBuffer errorMsg = new StringBuffer();
        if ( mkInvoice == null ) {
            throw new IMException(IMException.ERRORMSG, new Object[] {IMUtils
                    .getIMResource(ctx, "ENTITYISNULL")});
        }
        try {
            IMFacadeFactory.getLocalInstance(ctx).checkFunctionPermission(mkInvoice.getCompany().getId().toString(), "im_makeInvoice_make");
        } catch (Exception e) {
            throw new IMException(IMException.ERRORMSG, new Object []{e.getMessage()});
        }
        // No line break is added after this message, unlike checkBeforeElecMake.
        if ( !InvoiceBillStatus.AUDITED.equals(mkInvoice.getStatus()) ) {
            errorMsg.append(mkInvoice.getNumber()+":"+ IMUtils.getIMResource(ctx, "AUDITEDMAKE"));
        }
        if ( errorMsg.length() > 0 ) {
            throw new IMException(IMException.ERRORMSG, new Object[] {errorMsg
                    .toString()});
        }
    }

    /**
     * Same rule as checkBeforeMake for electronic issuing, with a CRLF after the message.
     */
    public void checkBeforeElecMake(Context ctx, MakeInvoiceInfo mkInvoice) throws BOSException, EASBizException
    {
        StringBuffer errorMsg = new StringBuffer();
        if ( mkInvoice == null ) {
            throw new IMException(IMException.ERRORMSG, new Object[] {IMUtils
                    .getIMResource(ctx, "ENTITYISNULL")});
        }
        try {
            IMFacadeFactory.getLocalInstance(ctx).checkFunctionPermission(mkInvoice.getCompany().getId().toString(), "im_makeInvoice_make");
        } catch (Exception e) {
            throw new IMException(IMException.ERRORMSG, new Object []{e.getMessage()});
        }
        if ( !InvoiceBillStatus.AUDITED.equals(mkInvoice.getStatus()) ) {
            errorMsg.append(mkInvoice.getNumber()+":"+ IMUtils.getIMResource(ctx, "AUDITEDMAKE")).append("\r\n");
        }
        if ( errorMsg.length() > 0 ) {
            throw new IMException(IMException.ERRORMSG, new Object[] {errorMsg
                    .toString()});
        }
    }
    
    /**
     * Cancellation requires permission im_makeInvoice_cancel and status MAKED. Electronic and
     * digital types cannot be cancelled and are reversed with a red bill instead. Bills downloaded
     * from the platform (PWYDOWNLOAD) are rejected. Every message is collected and the whole text
     * is prefixed with the bill number.
     */
    public void checkBeforeCancel(Context ctx, MakeInvoiceInfo mkInvoice) throws BOSException, EASBizException
    {
        StringBuffer errorMsg = new StringBuffer();
        if ( mkInvoice == null ) {
            throw new IMException(IMException.ERRORMSG, new Object[] {IMUtils
                    .getIMResource(ctx, "ENTITYISNULL")});
        }
        
        try {
            IMFacadeFactory.getLocalInstance(ctx).checkFunctionPermission(mkInvoice.getCompany().getId().toString(), "im_makeInvoice_cancel");
        } catch (Exception e) {
            throw new IMException(IMException.ERRORMSG, new Object []{e.getMessage()});
        }
        
        // Status is collected, so a type problem is reported too.
        if ( !InvoiceBillStatus.MAKED.equals(mkInvoice.getStatus()) ) {
            errorMsg.append(IMUtils.getIMResource(ctx, "MAKEDCANCEL")).append("\r\n");
        }
        // The four electronic and digital types are rejected whatever their status.
        if( PayInvoiceTypeEnum.ELECTRONICINVOICE.equals(mkInvoice.getInvoiceType())
                 || PayInvoiceTypeEnum.ELECTRONICSPECIALINVOICE.equals(mkInvoice.getInvoiceType())
                 || PayInvoiceTypeEnum.DIGITALELECTRICITYINVOICE.equals(mkInvoice.getInvoiceType())
                 || PayInvoiceTypeEnum.DIGITALELECTRICITYSPECIALINVOICE.equals(mkInvoice.getInvoiceType())
                 ) {
            // 电子发票和数电票不能直接作废
            errorMsg.append(IMUtils.getString("com.dornemex.eas.tm.im.IMCommonResource", "EleInvoice_NotCancel", ctx.getLocale()))
            .append("\r\n");
        }
        
        // srcSystem is compared by reference, which works for enum constants.
        if ( InvoiceSrcSystem.PWYDOWNLOAD == mkInvoice.getSrcSystem() ) {
        
            // 增加错误信息 此发票为平台下载的发票，不能作废 
            errorMsg.append(IMUtils.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", 
                    "cancelInvoiceError", ctx.getLocale(), new Object[] { mkInvoice.getNumber() }));
        } 
        
        // The combined text carries the bill number once, at its start.
        if ( errorMsg.length() > 0 ) {
            throw new IMException(IMException.ERRORMSG, new Object[] {mkInvoice.getNumber()+":"+errorMsg
                    .toString()});
        }
    }

    /**
     * Reversal requires permission im_makeInvoice_red, status MAKED and a blue bill. After those
     * pass, at least one entry must have a row type value other than 2 and a positive
     * unredPriceTax; otherwise NOCANRED. For example, a bill whose rows are all fully reversed
     * (unred 0) cannot be reversed again.
     */
    public void checkBeforeRed(Context ctx, MakeInvoiceInfo mkInvoice) throws BOSException, EASBizException
    {
        StringBuffer errorMsg = new StringBuffer();
        if ( mkInvoice == null ) {
            throw new IMException(IMException.ERRORMSG, new Object[] {IMUtils
                    .getIMResource(ctx, "ENTITYISNULL")});
        }
        try {
            IMFacadeFactory.getLocalInstance(ctx).checkFunctionPermission(mkInvoice.getCompany().getId().toString(), "im_makeInvoice_red");
        } catch (Exception e) {
            throw new IMException(IMException.ERRORMSG, new Object []{e.getMessage()});
        }
        // Status and red-bill problems are collected and thrown together before the entry test.
        if ( !InvoiceBillStatus.MAKED.equals(mkInvoice.getStatus()) ) {
            errorMsg.append(IMUtils.getIMResource(ctx, "MAKEDRED")).append("\r\n");
        }
        // 如果是红票
        if ( mkInvoice.isIsRedVoice() ) {
            errorMsg.append(IMUtils.getIMResource(ctx, "REDINVOICE_RED")).append("\r\n");
        }
        
        if ( errorMsg.length() > 0 ) {
            throw new IMException(IMException.ERRORMSG, new Object[] {errorMsg
                    .toString()});
        }
        
        // 存在行类型值不为2且未红冲价税合计大于0的明细时才可红冲
        boolean canRed = false;
        MakeInvoiceEntryCollection mkInvoiceEntry = mkInvoice.getEntries();
        // The loop stops at the first entry that can still be reversed.
        for(int i = 0, j = mkInvoiceEntry.size(); i < j; i++) {
            // billRowType must be non-null on every entry, since its value is read
            // unconditionally.
            if(mkInvoiceEntry.get(i).getBillRowType().getValue() != 2
                    && mkInvoiceEntry.get(i).getUnRedPriceTax() != null 
                        && mkInvoiceEntry.get(i).getUnRedPriceTax().compareTo(BigDecimal.ZERO) > 0) {
                canRed = true;
                break;
            }
        }
        
        // NOCANRED carries the bill number.
        if(!canRed) {
            throw new IMException(IMException.ERRORMSG, new Object[] { IMUtils.getIMResource(ctx, "NOCANRED", mkInvoice.getNumber()) });
        }
    }


	/**
	 * Loads the bills named by billIDs with the standard selectors; duplicate ids collapse in the
	 * set, and ids that match no bill are simply absent from the result.
	 */
	public MakeInvoiceCollection getCollectionByIds(Context ctx, String[] billIDs)
			throws BOSException {
		MakeInvoiceCollection mkInvoiceCol = new MakeInvoiceCollection();
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		// A raw HashSet is passed to the INCLUDE filter, which takes a set of values.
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
	
	private SelectorItemCollection getSelectors() {
		SelectorItemCollection sic = new SelectorItemCollection();
		// "*" loads every scalar field of the bill. The references and entry fields listed after
		// it are loaded too, including the red-tracking columns that writeBackRedFields,
		// combinRedBillEntry and checkBeforeRed read.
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
		// redPriceTax, redQty, unRedPriceTax and unRedQty are the blue-side tracking columns kept
		// by redInvoiceHandler and writeBackRedFields.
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

		// Marks every source bill of a combine as BOFORE_COMBIN and records the new bill's id.
		// super._save is used, so the innerSave rules (status TEMPSTROE, numbering, totals) are
		// not applied to these bills.
		MakeInvoiceCollection mkInvoiceCol = getCollectionByIds(ctx, billIDs);
		for (int idx = 0; idx < mkInvoiceCol.size(); idx++) {
			MakeInvoiceInfo mkInvoice = mkInvoiceCol.get(idx);
			mkInvoice.setBizStatus(InvoiceBizStatus.BOFORE_COMBIN);
			mkInvoice.setDestBillId(billID);
			super._save(ctx, mkInvoice);
		}
	}

	@Override
	protected void _cancelCombinStatus(Context ctx, String[] billIDs)
			throws BOSException, EASBizException {
		// Undoing a combine resets each listed bill through cancelStatus.
		cancelStatus(ctx, billIDs);
	}

	/**
	 * Loads the bills with the standard selectors and resets each one.
	 */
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

		// The bill goes back to SUBMITED with an empty business status and no destination or
		// source link, then is saved with super._save, bypassing innerSave's TEMPSTROE rule.
		mkInvoice.setStatus(InvoiceBillStatus.SUBMITED);
		mkInvoice.setBizStatus(InvoiceBizStatus.NULL);
		mkInvoice.setDestBillId(null);
		mkInvoice.setSourceBillId(null);
		super._save(ctx, mkInvoice);
	}

	/**
	 * Price precision is company parameter VATM001, read as a decimal and truncated to int.
	 */
	private int getPricePrecision(Context ctx, String companyId)
			throws EASBizException, BOSException {
		return IMUtils.getDecimalParam(ctx, companyId,
				new String[] { "VATM001" }).intValue();
	}
	
	/**
	 * Picks the company amount limit by invoice type value. The default is VATM002; "0" uses
	 * VATM003, "2" VATM004, "3" VATM016, "4" VATM023 and "5" VATM022. For "4" and "5" a zero
	 * parameter means IMConstant.DIGELECAMT instead. The invoice type must be set.
	 */
	private BigDecimal getMaxAmt(Context ctx,
			MakeInvoiceInfo mkInvoice, String companyId)
			throws EASBizException, BOSException {
		// 按发票类型选取最大金额参数
		String paramNumber = "VATM002";
		// Value "1" and any value not listed fall through to VATM002.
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

		// Only types "4" and "5" replace a zero limit; for the others a zero limit stays zero, and
		// checkOverLimitRowAmt treats it by type.
		if (("4".equals(mkInvoice.getInvoiceType().getValue()) || "5"
				.equals(mkInvoice.getInvoiceType().getValue()))
				&& amt.compareTo(BigDecimal.ZERO) == 0) {
			amt = IMConstant.DIGELECAMT;
		}
		return amt;
	}

	/**
	 * List row limit by type value: default VATM012, with "0" using VATM013, "2" VATM014 and "3"
	 * VATM017; the decimal parameter is truncated to int.
	 */
	private int getListMaxLineNo(Context ctx, MakeInvoiceInfo mkInvoice,
			String companyId) throws EASBizException, BOSException {
		String paramNumber = "VATM012";
		if ("0".equals(mkInvoice.getInvoiceType().getValue())) {
			paramNumber = "VATM013";
		} else if ("2".equals(mkInvoice.getInvoiceType().getValue())) {
			paramNumber = "VATM014";
		} else if ("3".equals(mkInvoice.getInvoiceType().getValue())) {
			paramNumber = "VATM017";
		}
		return IMUtils.getDecimalParam(ctx, companyId, new String[] { paramNumber }).intValue();
	}

	/**
	 * Returns the customer limit for the bill's invoice type from the CustomerTax record of its
	 * counterparty. The customer is used when present, otherwise the supplier. Zero means no
	 * limit: no counterparty, no record, no entry for the type, or an entry without a limit.
	 */
	private BigDecimal getCustomerLimitAmt(Context ctx,
			MakeInvoiceInfo mkInvoice, String companyId)
			throws BOSException, EASBizException {
		// Either counterparty with an id enables the lookup.
		if ((mkInvoice.getCurrAcctCustomer() != null && mkInvoice
				.getCurrAcctCustomer().getId() != null)
				|| (mkInvoice.getCurrAcctSupplier() != null && mkInvoice
						.getCurrAcctSupplier().getId() != null)) {
			Map params = new HashMap();
			// The supplier id is sent under the same customerId key.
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
					// The first entry whose type value matches is used; further matches are
					// ignored.
					if (coll.get(j).getInvoiceType().getValue()
							.equals(mkInvoice.getInvoiceType().getValue())) {
						entryInfo = coll.get(j);
						break;
					}
				}
				// When no entry matches, entryInfo is the new empty entry, its limit is null, and
				// zero is returned.
				if (entryInfo.getLimitAmt() != null) {
					return entryInfo.getLimitAmt();
				}
			}
		}
		return BigDecimal.ZERO;
	}

	/**
	 * Row limit per invoice: VATM005, or VATM024 for type values "4" and "5", where a zero
	 * parameter falls back to IMConstant.DIGELECLIMIT.
	 */
	private int getMaxLineNo(Context ctx, String invoiceType, String companyId) throws EASBizException, BOSException {
		String paramNumber = "VATM005";
		
		if ("4".equals(invoiceType) || "5".equals(invoiceType)) {
			paramNumber = "VATM024";

		}
		int limit = IMUtils.getDecimalParam(ctx, companyId, new String[] { paramNumber }).intValue();
		// For other types a zero limit stays zero, so any entry count above 0 exceeds it.
		if (("4".equals(invoiceType) || "5".equals(invoiceType)) && limit == 0) {
			limit = IMConstant.DIGELECLIMIT;
		} 
		return limit;
	}

	/**
	 * A clone of the bill with no entries, no number and a new id. setNewNumber assigns the number
	 * when the combined bill is saved.
	 */
	private MakeInvoiceInfo cloneMakeInvoiceInfo(MakeInvoiceInfo mkInvoice)
			throws BOSException {
		// Fields other than entries, number and id are shared with the first bill's values,
		// including status and company.
		MakeInvoiceInfo invoice = (MakeInvoiceInfo) mkInvoice.clone();
		invoice.getEntries().clear();
		invoice.setNumber(null);
		invoice.setBOSUuid("id", BOSUuid.create(invoice.getBOSType()));
		return invoice;
	}

	/**
	 * Applies the company limit, or the customer limit when that is non-zero and smaller, to the
	 * absolute non-tax total. Unlike checkOverLimitRowAmt, a zero limit is not skipped: with both
	 * limits at 0, any non-zero total counts as over.
	 */
	private boolean isOverageAmt(Context ctx, MakeInvoiceInfo mkInvoice)
			throws EASBizException, BOSException {
		if (mkInvoice != null) {
			String companyId = mkInvoice.getCompany().getId().toString();
			BigDecimal orgLimitAmt = getMaxAmt(ctx, mkInvoice, companyId);
			BigDecimal custLimitAmt = getCustomerLimitAmt(ctx,
					mkInvoice, companyId);
			// Example: company 100000, customer 80000 gives 80000; customer 0 gives 100000.
			BigDecimal minAmt = orgLimitAmt;
			if (custLimitAmt.compareTo(BigDecimal.ZERO) != 0
					&& custLimitAmt.compareTo(orgLimitAmt) < 0) {
				minAmt = custLimitAmt;
			}
			return isOverageAmt(minAmt, mkInvoice);
		}
		return false;
	}

	/**
	 * Strictly greater: a total equal to the limit is not over.
	 */
	private boolean isOverageAmt(BigDecimal maxAmt, MakeInvoiceInfo mkInvoice) {
		return mkInvoice.getNoTaxAmtTotal().abs().compareTo(maxAmt) > 0;
	}
	
	/**
	 * True when any entry's rate differs from the first entry's. A bill with one entry never
	 * counts. A null rate on the first entry, or on a later entry, would fail.
	 */
	private boolean isMultiTaxRate(MakeInvoiceInfo mkInvoice) {
		if (mkInvoice != null) {
			MakeInvoiceEntryCollection entryCol = mkInvoice
					.getEntries();
			if (entryCol.size() > 1) {
				BigDecimal taxRate0 = mkInvoice.getEntries().get(0)
						.getTaxRate();
				for (int idx = 1; idx < entryCol.size(); idx++) {
					MakeInvoiceEntryInfo entry = entryCol.get(idx);
					// compareTo ignores scale, so 0.13 and 0.130 count as the same rate.
					if (taxRate0.compareTo(entry.getTaxRate()) != 0) {
						return true;
					}
				}
			}
		}
		return false;
	}
	
	/**
	 * Reads both the single-invoice and the list row limits for the bill's type and lets the list
	 * flag choose one; company and type must be set.
	 */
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
	
	/**
	 * List bills compare against the list limit, and others against the per-invoice limit, both
	 * strictly: 8 rows against a limit of 8 is not over.
	 */
	private boolean isOverLineNo(int maxLineNo, int listMaxLineNo,
			int entrySize, boolean isList) {
		boolean isOverLineNo = false;
		if (isList) {
			isOverLineNo = entrySize > listMaxLineNo;
		} else {
			isOverLineNo = entrySize > maxLineNo;
		}
		return isOverLineNo;
	}
	
	/**
	 * Counts the bills of the given comma-separated company ids by status, keeping only status 2
	 * (SUBMITED), 3 (AUDITED) and 4 (MAKED), keyed by the enum's string. Each of the three keys is
	 * present, with 0 when a status has no bills.
	 */
	@Override
	protected Map _getInvoiceCount(Context ctx, String companyId)
			throws BOSException, EASBizException {
		Map<String, Integer> billCount = new HashMap<String, Integer>();
		try {
			// 组成多个id
			String idStr = splitCompanyId(companyId);
			// splitCompanyId gives "a','b" for "a,b", and the surrounding quotes make "'a','b'";
			// IMUtils.getInQuestionParams turns that into placeholder marks and their values.
			idStr = "'" + idStr + "'";
			// The true argument is passed through to IMUtils.getInQuestionParams as it is.
			Map params = IMUtils.getInQuestionParams(idStr,
					true);

			String sql = "SELECT count(Fstatus) FCount,FStatus FROM T_IM_makeInvoice WHERE FCompanyId in ("
					+ params.get("marks") + ") GROUP BY FStatus";
			IRowSet rs = DbUtil.executeQuery(ctx, sql, (Object[]) params.get("objs"));

			int count = 0;
			// Rows for other statuses are skipped by continue.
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
				// The defaults keep the map shape fixed for callers that read all three keys.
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
	 * Joins the ids with "','" and drops the leading separator: "a,b" becomes "a','b". A single id
	 * "a" stays "a".
	 */
	private String splitCompanyId(String companyId) {
		StringBuffer sb = new StringBuffer();
		String[] companys = companyId.split(",");
		for (int i = 0; i < companys.length; i++) {
			sb.append("','").append(companys[i]);
		}
		// substring(3) removes the "','" written before the first id.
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
		// A null or empty selector loads only ids; otherwise each comma-separated name becomes a
		// selector item, as given and untrimmed.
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
	
	/**
	 * Checks issuing for one bill, then the cumulative amount against its business bills.
	 */
	@Override
	protected void _checkBeforeMake(Context ctx, String billID)
			throws BOSException, EASBizException {
		MakeInvoiceInfo mkInvoice = MakeInvoiceFactory.getLocalInstance(ctx).getMakeInvoiceInfo(
				new ObjectUuidPK(billID), getSelectors());
		checkBeforeMake(ctx, mkInvoice);
		// checkAmtOver does nothing when over-invoicing is allowed or the bill has no supported
		// source.
		checkAmtOver(ctx, mkInvoice.getId().toString());
	}

	/**
	 * Same as _checkBeforeMake, using the electronic check.
	 */
	@Override
	protected void _checkBeforeElecMake(Context ctx, String billID)
			throws BOSException, EASBizException {
		MakeInvoiceInfo mkInvoice = MakeInvoiceFactory.getLocalInstance(ctx).getMakeInvoiceInfo(
				new ObjectUuidPK(billID), getSelectors());
		checkBeforeElecMake(ctx, mkInvoice);
		checkAmtOver(ctx, mkInvoice.getId().toString());
	}


	/**
	 * Fills missing amount fields of imported entries from the ones given. Entries with a null or
	 * zero tax rate are left as they are. For example, with rate 0.13, noTaxPrice 100 and quantity
	 * 3 at price precision 2, the method derives price 113.00, noTaxAmt 300.00, priceTax 339.00
	 * and taxAmt 39.00.
	 */
	private void preHandlerInvoice(Context ctx, MakeInvoiceInfo mkInvoice) throws EASBizException, BOSException {
		MakeInvoiceEntryCollection entries = mkInvoice.getEntries();
		int size = entries.size();
		if (size == 0)
			return;

		CompanyOrgUnitInfo company = mkInvoice.getCompany();
		if (company == null)
			return;

		// Price precision is read once per bill from VATM001 of the bill's company.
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

			// Zero-rate entries are skipped entirely, so they must arrive with their amounts
			// filled.
			if (taxRate == null || taxRate.compareTo(BigDecimal.ZERO) == 0)
				continue;

			// Price and non-tax price are derived from each other first, so the amount steps below
			// can use either.
			if (price == null && noTaxPrice != null) {
				price = noTaxPrice.multiply(new BigDecimal(1).add(taxRate)).setScale(pricePrecision, BigDecimal.ROUND_HALF_EVEN);
				entry.setPrice(price);
			}
			if (price != null && noTaxPrice == null) {
				noTaxPrice = price.divide(new BigDecimal(1).add(taxRate), pricePrecision, BigDecimal.ROUND_HALF_EVEN);
				entry.setNoTaxPrice(noTaxPrice);
			}

			// noTaxAmt is taken from unit price times quantity when possible, and only otherwise
			// from priceTax divided by 1 plus the rate.
			if (quantity != null && quantity.compareTo(BigDecimal.ZERO) != 0 && noTaxPrice != null && noTaxAmt == null) {
				noTaxAmt = noTaxPrice.multiply(quantity).setScale(2, BigDecimal.ROUND_HALF_EVEN);
				entry.setNoTaxAmt(noTaxAmt);
			}

			// Example: priceTax 113 at rate 0.13 gives noTaxAmt 100.00.
			if (noTaxAmt == null && priceTax != null) {
				noTaxAmt = priceTax.divide(new BigDecimal(1).add(taxRate), 2, BigDecimal.ROUND_HALF_EVEN);
				entry.setNoTaxAmt(noTaxAmt);
			}
			if (noTaxAmt != null && priceTax == null) {
				priceTax = noTaxAmt.multiply(new BigDecimal(1).add(taxRate)).setScale(2, BigDecimal.ROUND_HALF_EVEN);
				entry.setPriceTax(priceTax);
			}

			// Tax is noTaxAmt times rate, not priceTax minus noTaxAmt, so a given priceTax may
			// differ from noTaxAmt plus tax by a rounding cent.
			if (taxAmt == null && noTaxAmt != null) {
				taxAmt = noTaxAmt.multiply(taxRate).setScale(2, BigDecimal.ROUND_HALF_EVEN);
				entry.setTaxAmt(taxAmt);
			}
		}
	}

	/**
	 * Import submit: fills missing amounts, sums totals, classifies red or blue, applies the
	 * limits, and adds the bill through addnew. When the imported bill already has both an invoice
	 * number and code, the invoice detail is reversed at once.
	 */
	@Override
	protected IObjectPK _impSubmit(Context ctx, IObjectValue model) throws BOSException, EASBizException {
		MakeInvoiceInfo mkInvoice = (MakeInvoiceInfo) model;

		// Amounts must be filled before putBillValues sums them and before redInvoiceHandler reads
		// the total.
		this.preHandlerInvoice(ctx, mkInvoice);
		this.putBillValues(ctx, mkInvoice);
		// 处理红字发票
		this.redInvoiceHandler(ctx, mkInvoice);
		// 验证重复超收 
		this.checkOverLimitRowAmt(ctx, mkInvoice);

		// The bill is added rather than saved, so innerSave's status rule does not apply to
		// imported bills.
		IObjectPK pk = this.addnew(ctx, mkInvoice);

		// Both invoiceNo and invoiceNumber must be non-empty.
		if (mkInvoice.getInvoiceNo() != null && !"".equals(mkInvoice.getInvoiceNo()) 
				&& mkInvoice.getInvoiceNumber() != null && !"".equals(mkInvoice.getInvoiceNumber())) {
			InvoiceDetailFactory.getLocalInstance(ctx).makeReverse(mkInvoice);
		}

		return pk;
	}

	/**
	 * Loads the bill and applies the reversal rules.
	 */
	@Override
	protected void _checkBeforeRed(Context ctx, String billID) throws BOSException, EASBizException {
		MakeInvoiceInfo mkInvoice = MakeInvoiceFactory.getLocalInstance(ctx).getMakeInvoiceInfo(new ObjectUuidPK(billID), this.getSelectors());

		checkBeforeRed(ctx, mkInvoice);
	}

	/**
	 * Loads the bill and applies the cancel rules.
	 */
	@Override
	protected void _checkBeforeCancel(Context ctx, String billID) throws BOSException, EASBizException {
		MakeInvoiceInfo mkInvoice = MakeInvoiceFactory.getLocalInstance(ctx).getMakeInvoiceInfo(new ObjectUuidPK(billID), this.getSelectors());

		checkBeforeCancel(ctx, mkInvoice);
	}

	/**
	 * Sets isPrint only when it is not yet set, and writes just that field through updatePartial.
	 * An already printed bill causes no write. The log argument is not read here.
	 */
	@Override
	protected void _updateIsPrint(Context ctx, String billID, IObjectValue pwyLog) throws BOSException, EASBizException {
		IMakeInvoice iMkInvoice = MakeInvoiceFactory.getLocalInstance(ctx);
		MakeInvoiceInfo mkInvoice = iMkInvoice.getMakeInvoiceInfo(new ObjectUuidPK(billID));

		// The bill is loaded without selectors, which is enough to read isPrint.
		if (!mkInvoice.isIsPrint()) {
			mkInvoice.setIsPrint(true);
			SelectorItemCollection selector = new SelectorItemCollection();
			selector.add("isPrint");
			iMkInvoice.updatePartial(mkInvoice, selector);
		}
	}

	/**
	 * Records an electronic issue. The stored bill must pass checkBeforeMake. It then becomes
	 * MAKED with type ELECTRONICINVOICE, taking sn, url, date, code and number from the passed
	 * model. A missing drawer text defaults to the current user. After the bill is saved, the log
	 * is marked FINISH.
	 */
	@Override
	protected void _makeElec(Context ctx, IObjectPK pk, IObjectValue model, IObjectValue pwyLog) throws BOSException, EASBizException {
		MakeInvoiceInfo mkInvoice = MakeInvoiceFactory.getLocalInstance(ctx).getMakeInvoiceInfo(pk, this.getSelectors());
		this.checkBeforeMake(ctx, mkInvoice);
		MakeInvoiceInfo invoiceInfo = (MakeInvoiceInfo) model;

		mkInvoice.setStatus(InvoiceBillStatus.MAKED);
		// The invoice type is overwritten with ELECTRONICINVOICE whatever the bill had.
		mkInvoice.setInvoiceType(PayInvoiceTypeEnum.ELECTRONICINVOICE);
		mkInvoice.setInvoiceSn(invoiceInfo.getInvoiceSn());
		mkInvoice.setInvoiceUrl(invoiceInfo.getInvoiceUrl());
		mkInvoice.setInvoiceDate(invoiceInfo.getInvoiceDate());
		mkInvoice.setInvoiceNumber(invoiceInfo.getInvoiceNumber());
		mkInvoice.setInvoiceNo(invoiceInfo.getInvoiceNo());
		// Only a null drawer text is replaced; an empty string is kept.
		if (mkInvoice.getDrawertxt() == null) {
			mkInvoice.setDrawer(ContextUtil.getCurrentUserInfo(ctx));
			mkInvoice.setDrawertxt(mkInvoice.getDrawer().getName());
		}

		// super._save bypasses innerSave, whose TEMPSTROE rule would reject a MAKED bill.
		super._save(ctx, mkInvoice);

		// 更新日志
		this.updatePwyLog(ctx, (PwyLogInfo) pwyLog, mkInvoice);
	}

	/**
	 * Reverse-save of BOTP source bills is delegated unchanged to BillVoucherService.
	 */
	@Override
	protected void _batchReverseSave(Context ctx, IObjectPK[] sourceBillPks, CoreBillBaseCollection sourceBillVos,
			BOTBillOperStateEnum bOTBillOperStateEnum, BOTRelationCollection bOTRelationInfos) throws BOSException,
			EASBizException {
		BillVoucherService billVoucherService = new BillVoucherService();
		billVoucherService.batchReverseSave(ctx, sourceBillPks, sourceBillVos, bOTBillOperStateEnum, bOTRelationInfos);
	}

	/**
	 * Records an issue from the values in param: invoice number, code, plate, extension, serial,
	 * type and PDF URL. The bill becomes MAKED with today's date. Its makeInvoiceType is derived
	 * from the date and the business period. The update is persisted, then synInvoiceData runs
	 * through IMServerUtil.doMethodWithTransaction, and finally the write-back facade is told
	 * "make".
	 */
	@Override
	protected void _make(Context ctx, IObjectPK pk, Map param) throws BOSException, EASBizException {
		MakeInvoiceInfo mkInvoice = MakeInvoiceFactory.getLocalInstance(ctx).getMakeInvoiceInfo(pk, this.getSelectors());
		this.checkBeforeMake(ctx, mkInvoice);

		// invoiceNo and invoiceNum come from the map as given; a missing key leaves the field
		// null.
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
		// The type from param is used only when the bill has no type.
		if (mkInvoice.getInvoiceType() == null || "".equals(mkInvoice.getInvoiceType())) {
			mkInvoice.setInvoiceType(type);
		}
		mkInvoice.setId(BOSUuid.read(pk.toString()));
		// The id is reset from the key, so the update targets the keyed row.
		mkInvoice.setStatus(InvoiceBillStatus.MAKED);
		// The invoice date is the server's current time; makeInvoiceType is derived from it next.
		mkInvoice.setInvoiceDate(new Date());
		// A bill without a full business period gets a null makeInvoiceType.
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

		// synInvoiceData is called by name through IMServerUtil.doMethodWithTransaction, with the
		// context and bill as arguments and 3 as the last argument.
		IMServerUtil.doMethodWithTransaction(MakeInvoiceControllerBean.class.getName(), "synInvoiceData",
				new Class<?>[] { Context.class, MakeInvoiceInfo.class }, new Object[] { ctx, mkInvoice },
				3);

		// 进项发票数据回写至合同程序和原始单据
		WriteBackFacadeFactory.getLocalInstance(ctx).dispose("make", mkInvoice);
	}

	/**
	 * Compares the invoice's year and month with the business period. A later period gives
	 * PreMakeInvoice, an earlier one ReMakeInvoice, and the same one CurrentPeriodSale. A null
	 * date, or a null or zero year or month, gives null. For example, an invoice in month 6 of
	 * year Y with period Y/7 is PreMakeInvoice; period Y/5 is ReMakeInvoice.
	 */
	protected MakeInvoiceTypeEnum getMakeInvoiceType(Date invoiceDate, Integer bizYear, Integer bizMonth) {
		if (invoiceDate == null) {
			return null;
		}
		// The date is formatted as yyyyMM in the server's default time zone, then split into year
		// and month.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM");
		String format = sdf.format(invoiceDate);
		int year = Integer.valueOf(format.substring(0, 4)).intValue();
		int month = Integer.valueOf(format.substring(4, 6)).intValue();
		// Year is compared first, then month within the same year.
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

	/**
	 * Adds the invoice-book entry, updates inventory management and reverses the invoice detail.
	 * disablePermissionForKScript is set in the context for these three calls and removed
	 * afterwards.
	 */
	protected void synInvoiceData(Context ctx, MakeInvoiceInfo mkInvoice) throws EASBizException, BOSException {
		// The flag is placed in the shared context, so any code these calls reach can read it.
		ctx.put("disablePermissionForKScript", true);
		this.addInvoiceBookEntry(ctx, mkInvoice);

		InvoiceInvMgrFactory.getLocalInstance(ctx).updateInvMgr(mkInvoice);

		InvoiceDetailFactory.getLocalInstance(ctx).makeReverse(mkInvoice);
		ctx.remove("disablePermissionForKScript");
	}

	/**
	 * Links invoice bills to source bills chosen by the user. Invoices that fail the status rule,
	 * or that are already linked to any of the sources, are dropped. Every remaining invoice is
	 * linked to every source through BOTP and relation rows. Linked sources are flagged as
	 * invoiced, and a common source period is copied onto each invoice. Rejection messages
	 * accumulate in retMap's errorMsg list.
	 */
	@Override
	protected Map _addSrcBill(Context ctx, String mkInvoiceIds, String otherBillIds) throws BOSException, EASBizException {
		String[] mkidArray = mkInvoiceIds.split(",");
		String[] otherbillIdArray = otherBillIds.split(",");
		Map retMap = new HashMap();
		retMap.put("isAdd", true);
		// checkBeforeAddOrCancelSrcBill puts its messages into retMap and returns only the ids
		// that passed.
		mkidArray = this.checkBeforeAddOrCancelSrcBill(ctx, mkidArray, retMap);
		if (mkidArray.length == 0)
			return retMap;
		
		// reBuildMkArr removes invoices that already have a BOTP link to any of the given sources.
		mkidArray = this.reBuildMkArr(ctx, mkidArray, otherbillIdArray);
		if (mkidArray.length == 0)
			return retMap;

		// The source type is taken from the first source id alone, so all sources must be of one
		// type.
		String srcBillId = otherbillIdArray[0];
		String srcBillBosType = BOSUuid.read(srcBillId).getType().toString();

		List<IObjectPK> logPKs = new ArrayList<IObjectPK>();
		MakeInvoiceInfo info = null;
		String logDetail = null;
		// The log item depends on whether the sources are other bills (FC910EF3) or requests.
		String logItem = "FC910EF3".equals(srcBillBosType) ? "im_mkInvoice_addSrcBill" : "im_mkInvoice_addSrcReqBill";
		IObjectPK logPk = null;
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
			// One BOTP relation per invoice and source pair, always with destination type
			// 412A6F98; for example, 2 invoices and 3 sources give 6 relations.
			for (int j = 0; j < otherbillIdArray.length; j++) {
				this.traceUpAndDown(ctx, otherbillIdArray[j], mkidArray[i], srcBillBosType, "412A6F98");
			}
		}

		// 保存T_IM_MakeInvoiceRelation
		saveRelation(ctx, mkidArray, otherbillIdArray, srcBillBosType);

		// 进项发票数据回写至合同程序和原始单据
		for (int i = 0; i < mkidArray.length; i++) {
			// The write-back facade gets a freshly loaded bill for each invoice.
			info = MakeInvoiceFactory.getLocalInstance(ctx).getMakeInvoiceInfo(new ObjectUuidPK(mkidArray[i]));
			WriteBackFacadeFactory.getLocalInstance(ctx).dispose("addSrcBill", info);
		}

		// 已关联发票的源单标记为已开票
		Connection cn = null;
		PreparedStatement stmt = null;
		try {
			cn = this.getConnection(ctx);
			String obID = null;
			// The table and its flag column depend on the source type; the flag column is spelled
			// differently in each table here, and both spellings are used as written.
			String srcBillTableName = "FC910EF3".equals(srcBillBosType) ? "T_AR_OtherBill" : "T_IM_MakeInvoiceReq";
			String isMakeInvoicedField = "FC910EF3".equals(srcBillBosType) ? "FIsMakeInvoiced" : "FIsMakeInoviced";
			// IF EXISTS makes the flag conditional: a source is flagged only when some BOTP row
			// now links it to a 412A6F98 bill.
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
		// The query returns the year, month and audit time of every source linked to the invoice;
		// only year and month are read.
		String updateSQL = "FC910EF3".equals(srcBillBosType) ? this.getSelectArSql() : this.getSelectReqSql();
		for (int i = 0; i < mkidArray.length; i++) {
			rs = DbUtil.executeQuery(ctx, updateSQL, new Object[] { mkidArray[i] });
			try {
				yearMap = new HashMap<Integer, Integer>();
				monthMap = new HashMap<Integer, Integer>();
				while (rs.next()) {
					yearMap.put(rs.getInt("bizYear"), rs.getInt("bizYear"));
					monthMap.put(rs.getInt("bizMonth"), rs.getInt("bizMonth"));
				}
				// The period is copied only when all linked sources share one year and one month.
				// For example, periods Y/3 and Y/3 are copied, while Y/3 and Y/4 give two months
				// and only clear makeInvoiceType. Zero year or month is stored as null.
				if (yearMap.size() == 1 && monthMap.size() == 1) {
					info = MakeInvoiceFactory.getLocalInstance(ctx).getMakeInvoiceInfo(new ObjectUuidPK(mkidArray[i]));
					// The map values are Integer, so a zero is replaced by null before storing.
					Integer year = ((Integer) yearMap.values().toArray()[0]).intValue() == 0 ? null : (Integer) yearMap.values().toArray()[0];
					Integer month = ((Integer) monthMap.values().toArray()[0]).intValue() == 0 ? null : (Integer) monthMap.values().toArray()[0];
					MakeInvoiceTypeEnum makeInvoiceType = getMakeInvoiceType(info.getInvoiceDate(), year, month);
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

		// The logs begun before the work are closed only after all steps succeed.
		for (Iterator<IObjectPK> it = logPKs.iterator(); it.hasNext();) {
			LogUtils.afterLog(ctx, it.next());
		}

		return retMap;
	}
	
	/**
	 * Periods of linked invoice requests come from FBizYear and FBizMonth, ordered by audit time
	 * and aliased bizYear and bizMonth for _addSrcBill.
	 */
	protected String getSelectReqSql() {
		StringBuffer sql = new StringBuffer();
		sql.append(" SELECT src.FBizYear as bizYear,src.FBizMonth as bizMonth,src.FAudittime as auditTime").append("\n");
		sql.append(" FROM t_im_makeinvoicereq src").append("\n");
		sql.append(" INNER JOIN T_IM_MakeInvoiceRelation relation on src.fid = relation.FBizBillID").append("\n");
		sql.append(" WHERE relation.FInvoiceBillID = ?").append("\n");;
		sql.append(" ORDER BY src.fauditTime asc");
		return sql.toString();
	}

	/**
	 * Periods of linked other bills come from FYear and FPERIOD under the same aliases.
	 */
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
	 * Returns the invoice ids that have no T_BOT_Relation row from any of the given sources. For
	 * example, invoices [a, b] and source [s] with an existing s-to-a link give [b]. The order of
	 * the input is kept.
	 */
	private String[] reBuildMkArr(Context ctx, String[] mkidArray, String[] otherbillIdArray) throws BOSException { 
		ArrayList newMkId = new ArrayList();
		StringBuffer sb = new StringBuffer();
		String mkids = getInPlaceholders(mkidArray.length);
		String arids = getInPlaceholders(otherbillIdArray.length);
		sb.append(" SELECT FDESTOBJECTID FROM  T_BOT_Relation ");
		sb.append(" where FDESTOBJECTID in ").append(mkids);
		sb.append(" and FSRCOBJECTID in ").append(arids).append(" group by FDESTOBJECTID ");
		// Parameters are the invoice ids followed by the source ids, matching the order of the two
		// placeholder lists in the SQL.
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
		// List.contains is linear, which is fine for the handful of ids chosen in one action.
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
	 * Builds a placeholder list: 3 gives "(?,?,?)" and 0 gives "()".
	 */
	private static String getInPlaceholders(int count){
		StringBuffer sb = new StringBuffer("(");
		for(int i = 0; i < count; i++){
			if(i > 0){
				sb.append(",");
			}
			sb.append("?");
		}
		sb.append(")");
		return sb.toString();
	}
	
	
	/**
	 * 检查开票单是否可反写源单
	 * @param ctx
	 * @param mkIDArr
	 * @param retMap
	 * @return
	 * @throws EASBizException
	 * @throws BOSException
	 */
	private String[] checkBeforeAddOrCancelSrcBill(Context ctx, String[] mkIDArr, Map retMap) throws EASBizException, BOSException{
		 // Keeps only invoices that may change their sources. A bill with FSrcSystem "2" is
		 // rejected unless its status is '99' or '4'. Messages are added to any errorMsg list
		 // already in retMap. Ids that match no row, including the "" entries left by
		 // checkBeforeCancelSrcBill, silently drop out.
		 ArrayList msg = new ArrayList();
		 if (retMap.get("errorMsg") != null)
				msg = (ArrayList)retMap.get("errorMsg");
		 ArrayList successID = new ArrayList();
		 	 
		StringBuffer selectSQL = new StringBuffer("SELECT fid, FSrcSystem,fstatus FROM T_IM_MakeInvoice WHERE FID IN ");
		selectSQL.append(getInPlaceholders(mkIDArr.length));
		// The ids are bound as parameters of one IN list sized to the array.
		IRowSet rs = DbUtil.executeQuery(ctx,selectSQL.toString(), mkIDArr);
		 
		try {
			String srcSystem = null;
			String status = null;
			String id = null;
			while (rs.next()){
				srcSystem = rs.getString("FSrcSystem");
				status = rs.getString("fstatus");
				id = rs.getString("fid");
				// Only FSrcSystem "2" is restricted; every other source system passes whatever its
				// status.
				if("2".equals(srcSystem) && !"99".equals(status) && !"4".equals(status)){
					msg.add(new IMException(IMException.NOT_SUPPORT_ADDSRCBILL).getMessage());
				}else{
					successID.add(id);
				}
			}
		} catch (SQLException e) {
			throw new BOSException(e.getMessage());
		}
		String[] ret = new String[successID.size()];
		for(int i = 0; i<successID.size(); i++ ){
			ret[i] = successID.get(i).toString();
		}
		retMap.put("errorMsg",msg);
		
		return ret;
	}	
	
	/**
	 * 取消反写源单Bean方法，用于校验、删除源单关系及关系记录、反写源单字段为false等操作
	 */
	@Override
	protected Map _cancelSrcBill(Context ctx, String mkInvoiceIds)
			throws BOSException, EASBizException {
		// Removes the links between invoices and their sources. It checks each invoice, deletes
		// the BOTP links that traceUpAndDown created (operator "unknown", type 0) from other bills
		// or requests, and removes the relation rows. Sources left without any link to a 412A6F98
		// bill get their flag cleared. Every processed invoice loses its period and
		// makeInvoiceType.
		String[] mkIDParm = mkInvoiceIds.split(",");
		Map retMap = new HashMap();
		retMap.put("isAdd", false);
		//删除源单关系前判断是否满足反写前置条件
		String[] mkIDArr = checkBeforeCancelSrcBill(ctx, mkIDParm,retMap);
		// Returning retMap here passes on the messages checkBeforeCancelSrcBill stored.
		if(mkIDArr.length == 0){
			return retMap;
		}
		//是否满足反写条件校验
		mkIDArr = checkBeforeAddOrCancelSrcBill(ctx, mkIDArr,retMap);
		// The second filter adds its messages to the same errorMsg list.
		if(mkIDArr.length == 0){
			return retMap;
		}
		
		List<IObjectPK> logPKs = new ArrayList<IObjectPK>();
		MakeInvoiceInfo info =null;
		String logDetail = null;
		IObjectPK logPk = null;
		// The source ids are gathered across all invoices into one set, so sources shared by
		// several invoices are reset once.
		Set<String> obIDList = new HashSet<String>();
		//删除关联关系，取消反写源单
		for(int i = 0; i<mkIDArr.length; i++ ){
			info = MakeInvoiceFactory.getLocalInstance(ctx).getMakeInvoiceInfo(new ObjectUuidPK(mkIDArr[i]));
			logDetail = IMUtils.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "LogDetail", ctx.getLocale(),new Object[]{info.getInvoiceNo(),info.getInvoiceNumber()});
			logPk = LogUtils.beginLog(ctx,"cancelSrcBill", BOSObjectType.create("412A6F98"), new ObjectUuidPK(info.getId().toString()),logDetail,"im_mkInvoice_cancelSrcBill",info.getCompany().getId().toString());
			logPKs.add(logPk);
			
			Object[] idParams = new Object[]{mkIDArr[i]};
			// Only links made by traceUpAndDown match: source FC910EF3 or AC368D2D, destination
			// 412A6F98, operator "unknown", type 0.
			String whereSQL = " WHERE (FSRCENTITYID = 'FC910EF3' or  FSRCENTITYID ='AC368D2D' ) and FDESTENTITYID = '412A6F98' and FOPERATORID = 'unknown' and FTYPE = 0 and FDESTOBJECTID in (?)";
			//获得之前生成的关联关系的源单ID
			String selectSQL = "SELECT FSRCOBJECTID FROM T_BOT_Relation " + whereSQL;
			IRowSet rs =  DbUtil.executeQuery(ctx,selectSQL.toString(), idParams);
			
			MakeInvoiceInfo mkBillInfo = MakeInvoiceFactory.getLocalInstance(ctx).getMakeInvoiceInfo(new ObjectUuidPK(mkIDArr[i]));
			// Status is compared by reference, which works for enum constants.
			boolean isDelete = (mkBillInfo.getStatus()==InvoiceBillStatus.DELETED);
			try {
				while(rs.next()){
					obIDList.add(rs.getString("FSRCOBJECTID"));//获取源单ID
				}
				
				// The set is cumulative, so this return happens only when no invoice processed so
				// far has any matching link; work done for earlier invoices in the loop is kept.
				if(CollectionUtil.isEmpty(obIDList)){
					ArrayList msg = new ArrayList();
					 msg.add(IMUtils.getIMResource(ctx, "CALCELSRCBILL_OBIDLIST_NULL"));
					retMap.put("errorMsg",msg);

					return retMap;
				}
			} catch (SQLException e) {
				throw new BOSException(e.getMessage());
			}
			
			// A deleted invoice is not written back; its links are still removed.
			if(!isDelete){
				//取消反写
				WriteBackFacadeFactory.getLocalInstance(ctx).dispose("cancelSrcBill",info);
			}
			
			// The same WHERE clause and parameter as the select, so exactly the links read are
			// deleted.
			String deleteSql = "DELETE FROM T_BOT_Relation " + whereSQL;
			DbUtil.execute(ctx, deleteSql, idParams);
		}
		
		// Relation rows of all processed invoices are removed in one statement.
		deleteRelation(ctx,mkIDArr);
		
		Connection cn = null;
		PreparedStatement stmt = null;
		try {
			cn = getConnection(ctx);
			String obID = null;
			
			//源单可能有两种，用查询出的任意一个源单id获得源单的bostype判断是 其他应收单或者开票申请单
			String srcBillId = obIDList.iterator().next();
			// The table is chosen from the type of one source id from the set, so all sources are
			// treated as that one type.
			String srcBillBosType = BOSUuid.read(srcBillId).getType().toString();
			String srcBillTableName = "";
			//判断源单的bosType，设置不同的update表名字，与下面判断表字段名字
			String isMakeInvoicedField = "";
			
			if("FC910EF3".equals(srcBillBosType)){
				srcBillTableName = "T_AR_OtherBill";
				isMakeInvoicedField = "FIsMakeInvoiced";
			}else{
				srcBillTableName = "T_IM_MakeInvoiceReq";
				isMakeInvoicedField = "FIsMakeInoviced"; 
			}			
				
			// IF NOT EXISTS makes the reset conditional: a source stays flagged while another
			// invoice still links to it.
			stmt = cn.prepareStatement("IF NOT EXISTS (SELECT 1 FROM T_BOT_Relation where FDESTENTITYID = '412A6F98' and  FSRCOBJECTID = ? )"
					+ "UPDATE "+srcBillTableName+" SET "+isMakeInvoicedField+" = 0 where fid=?");
			Iterator<String> it = obIDList.iterator();
			while (it.hasNext()) {
				obID = it.next();
				//源单字段修改
				stmt.setString(1, obID);
				stmt.setString(2, obID);
				stmt.addBatch();
			}
			stmt.executeBatch();	

		} catch (Exception e) {
			throw new BOSException(ExceptionUtil.getExcLinkStackTrace(e));
		} finally{
			SQLUtils.cleanup(stmt, cn);
		}
		//设置业务年月为空
		String updateInvoiceSQL = "update T_IM_MakeInvoice set "
				+ "FBizYear = null,FBizMonth = null, FMakeInvoiceType = null"
				+ " where fid=?";
		// One parameter row per invoice, cleared in a single batch.
		List params = new ArrayList();
		for(int i = 0; i<mkIDArr.length; i++){
			params.add(new String[]{mkIDArr[i]});
		}
		DbUtil.executeBatch(ctx, updateInvoiceSQL, params);
		for(Iterator<IObjectPK> it = logPKs.iterator();it.hasNext();){
			LogUtils.afterLog(ctx,it.next());
		}
		
		
		return retMap;
	}
	
	/**
	 * 反写源单前先校验满足以下条件才能进一步校验：
	 *  1、开票单状态为非暂存、非已提交或非已审核状态；
	 *  2、开票单必须存在源单关系，且源单类型不在排除范围内。
	 * @param ctx
	 * @param mkIDArr
	 * @param retMap
	 * @return
	 * @throws BOSException
	 */
	private String[] checkBeforeCancelSrcBill(Context ctx, String[] mkIDArr, Map retMap) throws BOSException {
		 // Rejects invoices that may not change sources by blanking their entry in the caller's
		 // array to "" and adding a message; the same array is returned. Rejected are bills
		 // without permission im_makeinovice_cancelsrcbill, bills in TEMPSTROE, SUBMITED or
		 // AUDITED, bills without relation rows, and bills whose first relation row has source
		 // type 3D667D4A, B4E229F6 or 0CADF79B.
		 ArrayList msg = new ArrayList();
		
		try
		{
			for(int i = 0; i<mkIDArr.length; i++ ){
				
				MakeInvoiceInfo mkInfo = MakeInvoiceFactory.getLocalInstance(ctx).getMakeInvoiceInfo(new ObjectUuidPK(mkIDArr[i]));
				
				try{
					// A permission failure is logged and reported with the bill number and company
					// name; processing continues with the next id.
					IMFacadeFactory.getLocalInstance(ctx).checkFunctionPermission(String.valueOf(mkInfo.getCompany().getId()), "im_makeinovice_cancelsrcbill");
				}catch(Exception e){
					logger.error(e.getMessage(), e);
					mkIDArr[i] = "";
					msg.add(IMUtils.getIMResource(ctx, "CANCELSRCBILL_PERM_ERROR", mkInfo.getNumber(), mkInfo.getCompany().getName()));
					continue;
				}
				
				// Status is compared by reference against enum constants.
				if(mkInfo.getStatus() == InvoiceBillStatus.TEMPSTROE || mkInfo.getStatus() == InvoiceBillStatus.SUBMITED || mkInfo.getStatus() == InvoiceBillStatus.AUDITED){
					mkIDArr[i] = "";
					msg.add(IMUtils.getIMResource(ctx, "CALCELSRCBILL_STATUS_ERROR", mkInfo.getNumber()));
					
				}else{
					// Only the first relation row is examined for its source type.
					StringBuffer selectSQL = new StringBuffer("SELECT FID,fsrcBosType FROM T_IM_MakeInvoiceRelation WHERE FInvoiceBillID = ?");
					IRowSet rs = DbUtil.executeQuery(ctx,selectSQL.toString(), new Object[]{mkIDArr[i]});
					if(!rs.next()){
						mkIDArr[i] = "";
						msg.add(IMUtils.getIMResource(ctx, "NO_SOURCEBILL", mkInfo.getNumber()));
						
					}else if("3D667D4A".equals(rs.getString("fsrcBosType")) || "B4E229F6".equals(rs.getString("fsrcBosType")) || "0CADF79B".equals(rs.getString("fsrcBosType"))){
						// Bills linked to those three source types cannot have their sources
						// removed here.
						mkIDArr[i] = "";
						msg.add(IMUtils.getIMResource(ctx, "REQ_SOURCE_BILL", mkInfo.getNumber()));
					}
				}
			}
		}catch(Exception e){
			throw new BOSException(e.getMessage());
		}

		 retMap.put("errorMsg", msg);
		
		return mkIDArr;
	}
	
	/**
	 * 判断之前是否存在关联关系。
	 * @param ctx 
	 * @param srcID 源单ID
	 * @param destID 目标单ID
	 * @param srcEntityID 源单实体ID
	 * @param destEntityID 目标单实体ID
	 * @throws BOSException
	 */
	private boolean hasBotpRelation(Context ctx,String srcID,String destID,String srcEntityID,String destEntityID) throws BOSException{
		// True when a T_BOT_Relation row with exactly these source and destination objects and
		// entities exists, with operator "unknown" and type 0, which is what traceUpAndDown
		// writes. A SQLException becomes a BOSException with a fixed message.
		boolean hasRelation = false;
		String operateID = "unknown";
		int type = 0;
		try {
			// The type 0 is written into the SQL text; the other five values are bound as
			// parameters.
			String selectSQL = " SELECT FID FROM T_BOT_Relation WHERE FSRCENTITYID = ? and FDESTENTITYID = ? and FOPERATORID = ? and FTYPE = " + type 
				+ " and FDESTOBJECTID = ? and FSRCOBJECTID = ?";
			IRowSet rs = DbUtil.executeQuery(ctx, selectSQL, new Object[]{srcEntityID, destEntityID, operateID, destID, srcID});
			if(rs.next()){
				hasRelation = true;
			}		
		} catch (SQLException e) {
			throw new BOSException("excute sql error...");
		}
		
		return hasRelation;
	}
	
	/**
	 * 生成关联关系。
	 * @param ctx 
	 * @param srcId 源单ID
	 * @param desId 目标单ID
	 * @param srcBosType 源单类型
	 * @param desBosType 目标单类型
	 * @throws BOSException
	 */
	private void traceUpAndDown(Context ctx,String srcId,String desId,String srcBosType,String desBosType) throws BOSException{
		// Creates a header-only BOTP relation of type 0 with operator "unknown" and no entries;
		// hasBotpRelation and _cancelSrcBill match on exactly these values.
		BOTRelationInfo info = new BOTRelationInfo();
		
		info.setSrcObjectID(srcId);
		info.setSrcEntityID(srcBosType);
		info.setDestEntityID(desBosType);
		info.setDestObjectID(desId);
		info.setOperatorID("unknown");
		info.setType(0);
		
		BOTRelationFactory.getLocalInstance(ctx).addnew(info);
		
	}
	
	@Override
	protected Map _getBlueBillInfoByRedID(Context ctx, String redID) throws BOSException,EASBizException {
		// 获取红字开票单Info
		SelectorItemCollection redSelector = new SelectorItemCollection();
		// Loads only redBillId of the red bill, then the blue bill's invoiceNumber, invoiceNo and
		// invoice type alias, returned under those three keys. The red bill must have a redBillId
		// and the blue bill a type.
		redSelector.add(new SelectorItemInfo("redBillId"));
		MakeInvoiceInfo redBillInfo = MakeInvoiceFactory.getLocalInstance(ctx).getMakeInvoiceInfo(new ObjectUuidPK(redID), redSelector);

		// 红字开票单的蓝票Id
		String blueBillId = redBillInfo.getRedBillId();

		// 根据蓝票Id去蓝票Info的"发票代码"、"发票号码"、"发票类型"字段信息，并返回
		SelectorItemCollection blueSelector = new SelectorItemCollection();
		blueSelector.add(new SelectorItemInfo("invoiceNumber"));
		blueSelector.add(new SelectorItemInfo("invoiceNo"));
		blueSelector.add(new SelectorItemInfo("invoiceType"));
		MakeInvoiceInfo blueBillInfo = MakeInvoiceFactory.getLocalInstance(ctx).getMakeInvoiceInfo(new ObjectUuidPK(blueBillId), blueSelector);
		String invoiceNumber = blueBillInfo.getInvoiceNumber(); 
		String invoiceNo = 	   blueBillInfo.getInvoiceNo();
		String invoiceType =   blueBillInfo.getInvoiceType().getAlias();

		Map retMap = new HashMap();
		retMap.put("invoiceNumber", invoiceNumber);
		retMap.put("invoiceNo", 	invoiceNo);
		retMap.put("invoiceType", 	invoiceType);
		
		return retMap;
	}
	
	/**
	 * Deletes every relation row of the given invoices in one statement with one placeholder per
	 * id.
	 */
	private void deleteRelation(Context ctx,String[] mkidArray) throws BOSException{
		String deleteSQL = "delete from T_IM_MakeInvoiceRelation where FInvoiceBillID in " + getInPlaceholders(mkidArray.length);
		DbUtil.execute(ctx, deleteSQL, mkidArray);
	}
	
	/**
	 * Adds a bill with defaults filled in. It copies the entry name into a missing produce name,
	 * and sets biz type EAS, account type CUSTOMER, the current user as applicant and the
	 * financial unit's base currency. It then assigns the number, clears zero periods, cuts the
	 * remark and saves specific information. After the framework add, it fills entry tax class
	 * names by SQL and, for imported issued blue bills, starts the red tracking columns.
	 */
	@Override
	protected IObjectPK _addnew(Context ctx, IObjectValue model)
			throws BOSException, EASBizException {
		MakeInvoiceInfo info = (MakeInvoiceInfo)model;
		//生产名称保存
		for(int i=0;i<info.getEntries().size();i++){
			// Only a null produce name is filled; an empty string is kept.
			MakeInvoiceEntryInfo makeInvoiceEntryInfo = info.getEntries().get(i);
			if(makeInvoiceEntryInfo.getProduceName() == null && makeInvoiceEntryInfo.getEntryName()!=null){
				makeInvoiceEntryInfo.setProduceName(makeInvoiceEntryInfo.getEntryName().getName());
			}
		}
		// Unlike innerSave, totals and red/blue classification are not recomputed here; _impSubmit
		// does them before calling addnew.
		if(info.getBizType()==null){
			info.setBizType(IMKBizTypeEnum.EAS);
		}
		if(info.getCurrentAccountType()==null){
			info.setCurrentAccountType(CurrentAccountType.CUSTOMER);
		}
		
		if(info.getApplicant()==null){
			info.setApplicant(ContextUtil.getCurrentUserInfo(ctx));
		}
		//币别默认为财务组织本位币
		if(info.getCurrency() == null){
			info.setCurrency(ContextUtil.getCurrentFIUnit(ctx).getBaseCurrency());
		}

		//编码	
		setNewNumber(ctx,info);	
		//发票编码
		setInvoiceNo(ctx,info);	
		// Zero periods become null before the insert.
		setBizYearMonthNull(info);
		//截取备注长度
		String remark = IMUtils.cutStr(info.getRemark(),230);
		info.setRemark(remark);
		updateSpecificInformationInfo(ctx, info);
		// The new key is returned, and its string form is used by the SQL fill below.
		IObjectPK pk = super._addnew(ctx, info);
		
		
		//用SQL回填分录的税收分类简称
		setEntryTaxClassName(ctx,pk.toString());
		
		// 更新关联的红字发票信息
		updateInvoicedPartlyRedData(ctx, info);
		
		// updateInvoicedPartlyRedData has already run; it does nothing for bills that are not
		// imported, issued and blue.
		return pk;
	}
	// 按税收分类编码回填分录的税收分类简称
	private void setEntryTaxClassName(Context ctx,String mkID) throws BOSException{
		// Sets each entry's ftaxClassName to the simple name of the classification code with the
		// same merge code, through a correlated subquery limited to this bill's entries.
		StringBuffer sb = new StringBuffer();
		sb.append(" UPDATE t_im_makeinvoiceentry t10 SET (ftaxClassName) = (");
		sb.append(" SELECT distinct t2.FSIMPLENAME  FROM  t_im_makeinvoiceentry t1 left join T_IM_TaxClassificationCode t2 on t1.FTAXCLASSIFICATIONCODE = t2.FMERGECODE ");
		sb.append(" where t1.FMAKEINVOICEID  =  '"+mkID+"' and t1.fid = t10.fid )");
		DBUtil.executeUpdate(ctx, sb.toString(), null);
	}
	
	
	
	@Override
	protected Map _checkBeforeMake(Context ctx, List ids)
			throws BOSException, EASBizException {
		// Returns a map of id to message for bills that cannot be issued: no bill, no
		// im_makeInvoice_make permission, or status other than AUDITED. An empty map means every
		// bill may be issued.
		Map result = new HashMap();
		for (int i = 0; i < ids.size(); i++) {
			String id = ids.get(i).toString();
			MakeInvoiceInfo mkInvoice = getMakeInvoiceInfo(ctx, new ObjectUuidPK(
					id), getSelectors());
			if (mkInvoice == null) {
				result.put(id, IMUtils.getIMResource(ctx, "ENTITYISNULL"));
				continue;
			}else{
				try{
					IMFacadeFactory.getLocalInstance(ctx).checkFunctionPermission(mkInvoice.getCompany().getId().toString(), "im_makeInvoice_make");
				}catch(Exception e){
					result.put(id, e.getMessage());
					continue;
				}
			}
			if(!InvoiceBillStatus.AUDITED.equals(mkInvoice.getStatus())){
				result.put(id, IMUtils.getIMResource(ctx, "AUDITEDMAKE"));
				continue;
			}
		}
		return result;
	}

	@Override
	protected void _update(Context ctx, IObjectPK pk, IObjectValue model)
			throws BOSException, EASBizException {
		// Update path for edited bills. It recomputes totals and the red/blue state, adds the red
		// remark, clears zero periods, saves specific information, persists, and for red bills
		// recomputes the blue bill without the over-reversal check. writeBackRedFields calls this
		// method on the blue bill. Because a blue bill is not red, that nested call does not write
		// back again, but its blue branch re-initializes the unred columns when the blue bill's
		// status is SUBMITED.
		MakeInvoiceInfo mkInvoice = (MakeInvoiceInfo) model;
		putBillValues(ctx,mkInvoice);
		redInvoiceHandler(ctx,mkInvoice);
		// 置为红字发票时填写红字开票单说明 
		doRedBillRemork(ctx,mkInvoice);
		setBizYearMonthNull(mkInvoice);
		updateSpecificInformationInfo(ctx, mkInvoice);
		
		
		
		// The model passed to super._update is the same object changed above.
		super._update(ctx, pk, model);
		
		// isAdd false: no over-reversal check, and the blue bill's red flag is not set.
		if(mkInvoice.isIsRedVoice()){
			// 更新操作，isAdd传false
			writeBackRedFields(ctx,mkInvoice, false);
		}
	}
	
	/**
	 * Returns id to message for bills that cannot be cancelled: not MAKED, an electronic or
	 * digital type, or an invoice date outside the current month. Messages are concatenated per
	 * bill. The permission checked is im_makeInvoice_make.
	 */
	@Override
	protected Map _checkBeforeCancel(Context ctx, List ids)
	throws BOSException, EASBizException {
		Map result = new HashMap();
		for (int i = 0; i < ids.size(); i++) {
			String id = ids.get(i).toString();
			MakeInvoiceInfo mkInvoice = getMakeInvoiceInfo(ctx, new ObjectUuidPK(
					id), getSelectors());
			StringBuffer errorMsg = new StringBuffer();
			if (mkInvoice == null) {
				result.put(id, IMUtils.getIMResource(ctx, "ENTITYISNULL"));
				continue;
			}else{
				try{
					IMFacadeFactory.getLocalInstance(ctx).checkFunctionPermission(mkInvoice.getCompany().getId().toString(), "im_makeInvoice_make");
				}catch(Exception e){
					result.put(id, e.getMessage());
					continue;
				}
			}
			if(!InvoiceBillStatus.MAKED.equals(mkInvoice.getStatus())){
				errorMsg.append(IMUtils.getIMResource(ctx, "MAKEDCANCEL"));
			}		
			if(PayInvoiceTypeEnum.ELECTRONICINVOICE.equals(mkInvoice.getInvoiceType()) 
					|| PayInvoiceTypeEnum.ELECTRONICSPECIALINVOICE.equals(mkInvoice.getInvoiceType())
			|| PayInvoiceTypeEnum.DIGITALELECTRICITYINVOICE.equals(mkInvoice.getInvoiceType())
			|| PayInvoiceTypeEnum.DIGITALELECTRICITYSPECIALINVOICE.equals(mkInvoice.getInvoiceType())){
				errorMsg.append(IMUtils.getIMResource(ctx, "ElectInvoiceJustRed"));
			}
			//开票日期须在当前月
			Calendar now = Calendar.getInstance();
			// The current month comes from the server clock in its default time zone.
			Calendar invoiceCal = Calendar.getInstance();
			if(mkInvoice.getInvoiceDate() != null){
				invoiceCal.setTime(mkInvoice.getInvoiceDate());
				// Both year and month must match; the same month of another year fails.
				if(now.get(Calendar.YEAR) != invoiceCal.get(Calendar.YEAR) || now.get(Calendar.MONTH) !=  (invoiceCal.get(Calendar.MONTH))){
					errorMsg.append(IMUtils.getIMResource(ctx, "INVOICEDATEATCURRENTMONTH")).append("\r\n");
				}
			}
			if(errorMsg.length()>0){
				result.put(id, errorMsg.toString());
				
			}
		}
		return result;
	}
	
	/**
	 * Returns id to message for bills not in AUDITED, after the im_makeInvoice_make permission
	 * check.
	 */
	@Override
	protected Map _checkBeforeElecMake(Context ctx, List ids)
			throws BOSException, EASBizException {
		Map result = new HashMap();
		for (int i = 0; i < ids.size(); i++) {
			String id = ids.get(i).toString();
			MakeInvoiceInfo mkInvoice = getMakeInvoiceInfo(ctx, new ObjectUuidPK(
					id), getSelectors());
			StringBuffer errorMsg = new StringBuffer();
			if (mkInvoice == null) {
				result.put(id, IMUtils.getIMResource(ctx, "ENTITYISNULL"));
				continue;
			}else{
				try{
					IMFacadeFactory.getLocalInstance(ctx).checkFunctionPermission(mkInvoice.getCompany().getId().toString(), "im_makeInvoice_make");
				}catch(Exception e){
					result.put(id, e.getMessage());
					continue;
				}
			}
			if(!InvoiceBillStatus.AUDITED.equals(mkInvoice.getStatus())){
				errorMsg.append(IMUtils.getIMResource(ctx, "AUDITEDMAKE"));
			}
			if(errorMsg.length()>0){
				result.put(id, errorMsg.toString());
				
			}
		}
		return result;
	}
	/**
	 * Clears redVoiceNumber when the stored bill's invoice type differs from the type being saved.
	 * A new bill, or one with no stored row, is left unchanged.
	 */
	protected void clearRedVoiceNumber(Context ctx, MakeInvoiceInfo info)
			throws EASBizException, BOSException {
		// The existence test avoids loading a missing row.
		if(info.getId()==null||!MakeInvoiceFactory.getLocalInstance(ctx).exists(new ObjectUuidPK(info.getId()))){
			return;
		}
		MakeInvoiceInfo systemInfo=MakeInvoiceFactory.getLocalInstance(ctx).getMakeInvoiceInfo(new ObjectUuidPK(info.getId()));
		// Types are compared by reference, which works for enum constants.
		if(systemInfo.getInvoiceType()!=info.getInvoiceType()){
			info.setRedVoiceNumber(null);
		}
	}

	/**
	 * 处理红字发票票据说明
	 * 
	 * @param ctx
	 * @param info
	 */
	protected void doRedBillRemork(Context ctx, MakeInvoiceInfo info) {
		// Builds a prefix for a red bill's remark from its type. Digital types use the blue number
		// and red info number, special types the red info number, and common or electronic types
		// the blue code and number, with a diff-tax label in front for diff-tax bills. Other types
		// get no prefix. Blue bills are left unchanged.
		if (!info.isIsRedVoice())
			return;
		// The remark is trimmed before comparing, so surrounding spaces do not stop the prefix
		// from being recognized.
		String originalRemark = info.getRemark() == null ? "" : info.getRemark().trim();
		String remarkText = "";
		// Digital red bills get a prefix only when both the blue number and the red info number
		// are set.
		if((PayInvoiceTypeEnum.DIGITALELECTRICITYINVOICE.equals(info.getInvoiceType())||
			PayInvoiceTypeEnum.DIGITALELECTRICITYSPECIALINVOICE.equals(info.getInvoiceType()))
			&&!StringUtils.isEmpty(info.getBlueVoiceNum())&&!StringUtils.isEmpty(info.getRedVoiceNumber())){
			//对于数电发票，使用”蓝字发票票号“、”红字信息表编号“代入IM中的资源文件
			remarkText=IMUtils.getIMResource(ctx, "DIGREDREMARK", new String[] { info.getBlueVoiceNum(),info.getRedVoiceNumber() });
		}else if(PayInvoiceTypeEnum.VALUEADDEDTAXINV.equals(info.getInvoiceType())||
				PayInvoiceTypeEnum.ELECTRONICSPECIALINVOICE.equals(info.getInvoiceType())){
			if(!StringUtils.isEmpty(info.getRedVoiceNumber())){
				String redReqNumber = info.getRedVoiceNumber();
				remarkText=IMUtils.getIMResource(ctx,"RED_INVOICE_REMORK") + redReqNumber ;
			}
		}else if (PayInvoiceTypeEnum.COMMONINVOICE.equals(info.getInvoiceType()) || PayInvoiceTypeEnum.ELECTRONICINVOICE.equals(info.getInvoiceType())) {
			// Both the blue code and number must be non-null for common or electronic red bills.
			if (info.getBlueVoiceCode() != null && info.getBlueVoiceNum() != null) {
				remarkText = IMUtils.getIMResource(ctx, "REDREMARK", new String[] { info.getBlueVoiceCode(), info.getBlueVoiceNum() });
			}
			// The diff-tax label goes before the remark text, even when the remark text is empty.
			if(info.isIsDiffTax()){
				remarkText = ResourceBase.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "RedDiffTaxRemark", ctx.getLocale()) + remarkText;
			}
		}
		//红字发票信息表-蓝字发票单据锁定的前n位红字信息表编号
		if (info.get("redLockStrLength") != null) {
			// redLockStrLength gives the length of a locked prefix at the start of the remark,
			// which is replaced by the new text. For example, remark "ABCDEFxyz" with a lock of 6
			// keeps "xyz" and becomes remarkText + "xyz". A value that cannot be parsed is logged
			// and treated as 0.
			int redLockStrLength = 0;
			try {
				redLockStrLength = Integer.valueOf(info.get("redLockStrLength").toString());
			} catch (Exception e) {
				logger.error("[getRedLockStrLengthError]" + e.getMessage(), e);
			}
			// A remark shorter than the lock is kept whole.
			if (redLockStrLength > 0 && originalRemark.length() >= redLockStrLength) {
				originalRemark = originalRemark.substring(redLockStrLength);
			}
			// The prefix is not added when the remaining text already equals it.
			if (!"".equals(remarkText) && !remarkText.equals(originalRemark)) {
				info.setRemark(remarkText + originalRemark);
			}
		} else {
			// Without a lock, the prefix is added only when the remark does not already contain
			// it, so re-saving does not stack prefixes.
			if (!"".equals(remarkText) && originalRemark.indexOf(remarkText) == -1) {
				info.setRemark(remarkText + originalRemark);
			}
		}
	}
    /**
     * For each id in the map, stores the red info number and replaces the whole remark. Digital
     * types get the DIGREDREMARK text with the blue number; other types get RED_INVOICE_REMORK
     * followed by the number. All rows go in one batch, and the method always returns true.
     */
    protected boolean _afterSalerRed(Context ctx, Map redInvoiceMap)
			throws BOSException, EASBizException {
		String remark=IMUtils.getIMResource(ctx, "RED_INVOICE_REMORK");
    	String updateSql=" update T_IM_MakeInvoice set FRedVoiceNumber = ? ,FRemark = ? where fid = ?";
    	Iterator iterator=redInvoiceMap.keySet().iterator();
    	Object[][] params=new Object[redInvoiceMap.size()][3];
    	String remarkStr=null;
    	int i=0;
    	while(iterator.hasNext()){
    		String mkId=iterator.next().toString();
    		String redReqNumber=redInvoiceMap.get(mkId).toString();
    		MakeInvoiceInfo info = MakeInvoiceFactory.getLocalInstance(ctx).getMakeInvoiceInfo(new ObjectStringPK(mkId));
    		// Each bill is loaded to read its invoice type and blue number; the array is filled in
    		// map iteration order.
    		if (PayInvoiceTypeEnum.DIGITALELECTRICITYINVOICE.equals(info.getInvoiceType())
    				|| PayInvoiceTypeEnum.DIGITALELECTRICITYSPECIALINVOICE.equals(info.getInvoiceType())) {
    			// 数电发票的红字备注
    			remarkStr = IMUtils.getIMResource(ctx, "DIGREDREMARK", new String[] { info.getBlueVoiceNum(), redReqNumber });
    		} else {
    			remarkStr = remark + redReqNumber;
    		}
    		params[i][0]=redReqNumber;
        	params[i][1]=remarkStr;
        	params[i][2]=mkId;
        	i++;
        } 
    	DBUtil.executeBatch(ctx,updateSql, params);
    	return true;
	}
    /**
     * Save without user settings, for generated bills: it checks the diff-tax row shape, rewrites
     * the diff-tax remark, and saves through innerSave with isBotp true, which skips copying
     * payee, drawer and checker text.
     */
    protected com.dornemex.bos.dao.IObjectPK _saveNoSetting(Context ctx, IObjectValue model) throws BOSException, EASBizException
    {
        //校验差额征税的分录号
    	checkDiffTaxEntry(ctx,model);

    	// The remark is rewritten before innerSave cuts it to REMARK_MAX_LENGTH.
    	setDiffTaxRemark(ctx,model);
        return innerSave(ctx, model, true);
    }
    /**
     * 校验差额征税的分录号
     * @param ctx
     * @param model
     * @throws BOSException
     * @throws EASBizException
     */
    protected void checkDiffTaxEntry(Context ctx, IObjectValue model) throws BOSException, EASBizException {
		// A diff-tax bill may have exactly one NORMAL row, or a DISCOUNTED row followed by a
		// DISCOUNT row. Zero rows, three or more rows, or any other pattern raise
		// DiffTaxOnlyOneLine. Non-diff-tax bills are not checked.
		MakeInvoiceInfo mkInvoice=(MakeInvoiceInfo)model;
    	if(mkInvoice.isIsDiffTax()){
    		MakeInvoiceEntryCollection entrys = mkInvoice.getEntries();
    		int entryCount = entrys.size();
    		boolean isOnlyProductEntry = true;
			// Example: rows [NORMAL, NORMAL] fail the two-row rule, and [DISCOUNT, DISCOUNTED]
			// fail because of the order.
			if(entryCount==0||entryCount>2){
				isOnlyProductEntry = false;
			}else if(entryCount == 1){
				if(!RowType.NORMAL_ROW.equals(entrys.get(0).getBillRowType())){
					isOnlyProductEntry = false;
				}
			}else if(entryCount == 2){
				if(!RowType.DISCOUNTED_ROW.equals(entrys.get(0).getBillRowType())||
						!RowType.DISCOUNT_ROW.equals(entrys.get(1).getBillRowType())){
					isOnlyProductEntry = false;
				}
			}
			if(!isOnlyProductEntry){
				throw new IMException(IMException.ERRORMSG, new Object[] { 
						IMUtils.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "DiffTaxOnlyOneLine", ctx.getLocale()) });
			}
    	}
    }

    /**
     * 根据差额征税的扣除金额设置发票备注
     * 金额来源是首行发票分录的 deductAmt：差额扣除金额
     * @param ctx
     * @param model
     * @throws BOSException
     * @throws EASBizException
     */
    private void setDiffTaxRemark(Context ctx,IObjectValue model) throws BOSException,
    EASBizException {
		// For diff-tax bills with entries, puts the DiffTaxRemark text with the first entry's
		// deductAmt at the start of the remark. A matching diff-tax sentence already at the start
		// is replaced, and the rest of the remark is kept.
		MakeInvoiceInfo mkInvoice=(MakeInvoiceInfo)model;
    	if(mkInvoice.isIsDiffTax()&&mkInvoice.getEntries().size()>0){
    		BigDecimal deductAmt = mkInvoice.getEntries().get(0).getDeductAmt();
    		// A null deduction is shown as 0.00; setScale(2) has no rounding mode, so a deduction
    		// with more than two decimals makes it throw.
    		deductAmt = (deductAmt==null) ? new BigDecimal("0.00") : deductAmt.setScale(2);
    		
    		// The text is built with EASResource from the amount as a string.
    		String  lockRemarkString = EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "DiffTaxRemark", new Object[] {deductAmt.toString()});
    		String  remarkString = mkInvoice.getRemark()==null?"":mkInvoice.getRemark();
    		String matchedString = "";
    		// An empty remark becomes just the new sentence.
    		if(!StringUtils.isEmpty(remarkString)){
    			//替换备注开头已有的差额征税说明，其余备注保留
    			Pattern p = Pattern.compile("^(\u5dee\u989d\u5f81\u7a0e\uff1a)[0-9]+\\.[0-9]+\u3002");
    			// The pattern is anchored at the start and matches the fixed label, a decimal
    			// number and a closing mark; for example, "<label>12.50<mark>other" keeps "other"
    			// behind the new sentence.
    			Matcher m = p.matcher(remarkString);
    			if(m.find()){
    				matchedString=m.group();
    			}
    			// When nothing matches, the length is 0 and the whole remark is kept behind the
    			// new sentence.
    			int lockLength = matchedString.length();
    			String newRemark = remarkString.substring(lockLength);
    			newRemark  = lockRemarkString+newRemark;
    			mkInvoice.setRemark(newRemark);
    		}else{
    			mkInvoice.setRemark(lockRemarkString);
    		}
    	}
		
	}
	protected boolean _checkIsPreMakeInvoice(Context ctx,String billId) throws BOSException, EASBizException {
		/*
		 * 判断发票是否由源单为销售订单的开票申请生成
		 * */
		String selectSQL ="select FBizBillID from t_im_makeinvoicerelation where FSrcBosType='AC368D2D' and finvoicebillid = ?";
		// Only the first relation row with source type AC368D2D is read. The bill counts as
		// pre-issued when that request's source bill type is SaleOrder. No row, or another source
		// type, gives false.
		IRowSet rs=DbUtil.executeQuery(ctx,selectSQL,new Object[]{billId});
		try {
			if(rs.next()){
				String bizBillID = rs.getString("fbizbillid");
				MakeInvoiceReqInfo reqInfo = MakeInvoiceReqFactory.getLocalInstance(ctx).getMakeInvoiceReqInfo(new ObjectUuidPK(bizBillID));
				// The request's source type is compared by reference against the enum constant.
				if(reqInfo.getSourceBillType()==MakeInvoiceReqBillTypeEnum.SaleOrder){
					/*预开票生成的发票*/
					return true;
				}
			}else{
				/*未经过预开票流程的发票*/
				return false;
			}
		} catch (SQLException e) {
			throw new BOSException(e);
		}
		return false;
	}
	private void addSameRedBillIDLock(Context ctx,String id) throws EASBizException, BOSException{
		StringBuffer lockSQL = new StringBuffer();
		// A no-op UPDATE (FID = FID) on every bill whose FRedBillId equals the FRedBillId of the
		// bill with the given id. The rows it updates stay write-locked until the transaction
		// ends.
		lockSQL.append(" update T_IM_MAKEINVOICE set FID = FID where FRedBillId  in ");
		lockSQL.append(" (SELECT FRedBillId FROM T_IM_MAKEINVOICE") ;
		lockSQL.append("  WHERE FID = ?)");
		DbUtil.execute(ctx, lockSQL.toString(), new Object[] {id});
	}
	/*
	 * 红票回写蓝票：按所有对应同一蓝票的红票累计红冲金额、数量，
	 * 新增时判定超开，再重算蓝票各行的可红冲、已红冲金额和数量并更新蓝票。
	 */
	
	protected void writeBackRedFields(Context ctx, MakeInvoiceInfo redMkInfo, boolean isAdd) throws EASBizException, BOSException {
		
		// Recomputes the blue bill's red and unred columns from every red bill pointing at it, so
		// it does nothing without a redBillId. Earlier state is not trusted: each call sums all
		// red bills again. With isAdd true it also rejects over-reversal and flags the blue bill.
		if(StringUtils.isEmpty(redMkInfo.getRedBillId())){
			return;
		}
		//加锁
		addSameRedBillIDLock(ctx,redMkInfo.getRedBillId());
	
		// redSeqMap and blueSeqMap map a blue entry id to the red and blue seq numbers shown in
		// over-reversal messages.
		Map<String ,Integer> redSeqMap = new HashMap<String,Integer>();
		Map<String ,Integer> blueSeqMap = new HashMap<String,Integer>();
		//按源分录累计所有红票的含税金额、数量
		Map<String ,BigDecimal> priceTaxMap=new HashMap<String ,BigDecimal>();
		Map<String ,BigDecimal> qtyMap=new HashMap<String ,BigDecimal>();
		
		MakeInvoiceInfo blue = null;
		EntityViewInfo view=new EntityViewInfo();
		FilterInfo filter=new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("id",redMkInfo.getRedBillId(),CompareType.EQUALS));
		view.setFilter(filter);
		view.setSelector(getSelectors());
		
		// The blue bill is loaded with getSelectors, so its entries carry the tracking columns.
		MakeInvoiceCollection coll=getMakeInvoiceCollection(ctx, view);
		if(coll!=null&&coll.size()>0){
			blue = coll.get(0);
		}
		//如果源头是下载的发票，不回写蓝字发票
		if(blue!=null&& (InvoiceSrcSystem.DOWNLOAD.equals(blue.getSrcSystem())
					|| InvoiceSrcSystem.PWYDOWNLOAD.equals(blue.getSrcSystem()))
				){
			// Blue bills from DOWNLOAD or PWYDOWNLOAD sources are not written back.
			return;
		}
		// All red bills pointing at this blue bill, except status "99", read from storage. The
		// current red bill is included when saved and excluded after delete.
		MakeInvoiceCollection redInvoiceColl=getRedInvoicesByRed(ctx, redMkInfo.getRedBillId());
		int size = redInvoiceColl.size();
		
		for(int i=0;i<size;i++){
			//累计的是：已经写入的红字原含税金额、数量
			MakeInvoiceEntryCollection redEntries=redInvoiceColl.get(i).getEntries();
			int entrySize = redEntries.size();
			for(int j=0;j<entrySize;j++){
				// Sums per blue entry: two red bills of -565 and -226 against row A give A = -791.
				if (!priceTaxMap.containsKey(redEntries.get(j).getSourceBillEntryId())) {
					priceTaxMap.put(redEntries.get(j).getSourceBillEntryId(), IMUtils.isNullToZero(redEntries.get(j).getPriceTax()));
					qtyMap.put(redEntries.get(j).getSourceBillEntryId(), IMUtils.isNullToZero(redEntries.get(j).getQuantity()));
				} else {
					// 同一张蓝票被多张红票对应时，需要累计多张红票的数量和对应的金额
					BigDecimal oldPriceTax = priceTaxMap.get(redEntries.get(j).getSourceBillEntryId());
					BigDecimal oldQty = qtyMap.get(redEntries.get(j).getSourceBillEntryId());
					priceTaxMap.put(redEntries.get(j).getSourceBillEntryId(), oldPriceTax.add(IMUtils.isNullToZero(redEntries
							.get(j).getPriceTax())));
					qtyMap.put(redEntries.get(j).getSourceBillEntryId(), oldQty.add(IMUtils.isNullToZero(redEntries.get(j)
							.getQuantity())));
				}
			}
		}
		
		// Blue entries are summed the same way, with discount rows folded into the row they
		// discount, for the over-reversal check.
		Map<String ,BigDecimal> bluePriceTax=new HashMap<String ,BigDecimal>();
		Map<String ,BigDecimal> blueQty=new HashMap<String ,BigDecimal>();
		
		MakeInvoiceEntryCollection blueEntries=new MakeInvoiceEntryCollection();
		if(blue!=null){
			blueEntries=blue.getEntries();
		}
		for(int i=0;i<blueEntries.size();i++){
			MakeInvoiceEntryInfo entry=blueEntries.get(i);   
			String key=null;
			// blueSeqMap is keyed by entry id, so a folded discount key finds the seq of the
			// discounted row.
			blueSeqMap.put(entry.getId().toString(), entry.getSeq());
			//折扣行按其源分录ID归集金额、数量
			if(entry.getBillRowType().equals(RowType.DISCOUNT_ROW)){
				key=entry.getSourceBillEntryId();
			}else{
				key= entry.getId().toString();
			}
			if(bluePriceTax.containsKey(key)){
				bluePriceTax.put(key, bluePriceTax.get(key).add(IMUtils.isNullToZero(entry.getPriceTax())));
				blueQty.put(key, blueQty.get(key).add(IMUtils.isNullToZero(entry.getQuantity())));
			}else{
				bluePriceTax.put(key, IMUtils.isNullToZero(entry.getPriceTax()));
				blueQty.put(key, IMUtils.isNullToZero(entry.getQuantity()));
			}
		}
		
		//判定超开
		if(isAdd ){
			// The seq map is filled from the red bill passed in, keyed by each entry's
			// sourceBillEntryId.
			MakeInvoiceEntryCollection redEntries= redMkInfo.getEntries();
			for(int i=0;i<redEntries.size();i++){
				MakeInvoiceEntryInfo entry=redEntries.get(i);
				redSeqMap.put(entry.getSourceBillEntryId(), entry.getSeq());
			}
			checkOverRed(ctx, bluePriceTax, blueQty, priceTaxMap, qtyMap, redSeqMap, blueSeqMap, redMkInfo, blue);
		}
		// Discount rows are never written back; their amounts live in the row they discount.
		int size1 = blueEntries.size();
		for(int i=0;i<size1;i++){
			MakeInvoiceEntryInfo blueEntry=blueEntries.get(i);
			if(blueEntry.getBillRowType().equals(RowType.DISCOUNT_ROW)){
				continue;
			} //控制不补写折扣行
			else{
				//可红冲原金额、数量
				BigDecimal unRedPriceTax=IMUtils.isNullToZero(blueEntry.getUnRedPriceTax());
				// Unred plus red is the row's reversible total and stays constant: unred 1130 with
				// red 0, or unred 339 with red 791, both give 1130.
				BigDecimal unRedQty=IMUtils.isNullToZero(blueEntry.getUnRedQty());
				//已红冲原金额、数量
				BigDecimal redPriceTax=IMUtils.isNullToZero(blueEntry.getRedPriceTax());
				BigDecimal redQty=IMUtils.isNullToZero(blueEntry.getRedQty());
				//总可红冲原金额
				BigDecimal totalPriceTax=unRedPriceTax.add(redPriceTax);
				//总可红冲数量
				BigDecimal totalQty=unRedQty.add(redQty);
				// Rows with no red entries go back to unred = total and red = 0, which is how a
				// deleted or cancelled red bill releases its amount.
				BigDecimal nowUnRedPriceTax=totalPriceTax;
				BigDecimal nowRedPriceTax=BigDecimal.ZERO;
				BigDecimal nowUnRedQty=totalQty;
				BigDecimal nowRedQty=BigDecimal.ZERO;
				//按红票累计的金额、数量重算
				if(priceTaxMap.containsKey(blueEntry.getId().toString())){
					// With reds summing to -791 on a total of 1130: unred = 1130 + (-791) = 339
					// and red = 791; quantity is handled the same way, so 10 - 7 gives 3.
					BigDecimal priceTax=IMUtils.isNullToZero(priceTaxMap.get(blueEntry.getId().toString()));
					BigDecimal qty=IMUtils.isNullToZero(qtyMap.get(blueEntry.getId().toString()));
					nowUnRedPriceTax=totalPriceTax.add(priceTax);
					nowRedPriceTax=priceTax.negate();
					nowUnRedQty=totalQty.add(qty);
					nowRedQty=qty.negate();
				}
			
				blueEntry.setUnRedPriceTax(nowUnRedPriceTax);
			
				blueEntry.setRedPriceTax(nowRedPriceTax);
			
				blueEntry.setUnRedQty(nowUnRedQty);
		
				blueEntry.setRedQty(nowRedQty);
			}
		
		}
		// The red flag is set only when a red bill is added; an update or delete leaves the flag
		// as it is.
		if(isAdd&&blue!=null){
			blue.setIsRedVoicedBill(true);
		}
		//更新蓝字
		if(blue!=null){
			// This class's _update runs on the blue bill; see its comment for what the nested call
			// does.
			_update(ctx, new ObjectUuidPK(blue.getId()), blue);
		}
	}
	/**
	 * For each blue key, the negated red sum may not exceed the blue amount, and likewise for
	 * quantity. For example, a blue row of 1130 with reds summing to -1200 gives 1200 > 1130,
	 * which is an error. Messages name the red and blue bill numbers and seq. Over-amount and
	 * over-quantity lists are built separately and thrown together with a header.
	 */
	protected void checkOverRed(Context ctx, Map<String, BigDecimal> bluePriceTax, Map<String, BigDecimal> blueQty, Map<String, BigDecimal> priceTaxMap, Map<String, BigDecimal> qtyMap, Map<String, Integer> redSeqMap, Map<String, Integer> blueSeqMap, MakeInvoiceInfo redMkInfo, MakeInvoiceInfo blue) throws IMException {
		StringBuffer totalErrorMsg = new StringBuffer();
		StringBuffer priceTaxOverErrorMsg = new StringBuffer();
		StringBuffer qtyOverErrorMsg = new StringBuffer();
		String blueInvoice = ResourceBase.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "BlueInvoice", ctx.getLocale());
		String redInvoice = ResourceBase.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "RedInvoice", ctx.getLocale());
		String reason = ResourceBase.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "MakeInvoiceWriteBackFailed", ctx.getLocale());
		String redQtyOver = ResourceBase.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "RedQtyOver", ctx.getLocale());
		String redPriceTaxOver = ResourceBase.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "RedPriceTaxOver", ctx.getLocale());

		// Negating with -1 turns the red sum, which is zero or negative, into a positive amount
		// comparable with the blue amount.
		BigDecimal NEG_ONE = new BigDecimal(-1);
		for(Iterator<String>iterator=bluePriceTax.keySet().iterator();iterator.hasNext();){
			String key=iterator.next();
			if(StringUtils.isEmpty(key)){
				continue;
			}
			// An empty key, such as a discount row with no source, is skipped.
			if(priceTaxMap.containsKey(key)
					&& NEG_ONE.multiply(priceTaxMap.get(key)).compareTo(bluePriceTax.get(key))>0){
				
				priceTaxOverErrorMsg.append(ResourceBase.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "RedWriteBackErrorMsg", ctx.getLocale(),
						new Object[] { redInvoice, redMkInfo.getNumber(), redSeqMap.get(key), blueInvoice, blue.getNumber(), blueSeqMap.get(key) }))
								.append(";\r\n");
			}
			// Quantity uses the same rule; a blue row with quantity 10 and red quantities summing
			// to -11 fails.
			if (qtyMap.containsKey(key) && NEG_ONE.multiply(qtyMap.get(key)).compareTo(blueQty.get(key)) > 0) {
				qtyOverErrorMsg
						.append(ResourceBase.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "RedWriteBackErrorMsg", ctx.getLocale(),
								new Object[] { redInvoice, redMkInfo.getNumber(), redSeqMap.get(key), blueInvoice, blue.getNumber(),
										blueSeqMap.get(key) })).append(";\r\n");
			}
		}
				// Each list gets its heading only if it has lines; the shared reason line goes
				// first.
				if(priceTaxOverErrorMsg.length()>0){
					priceTaxOverErrorMsg.insert(0, redPriceTaxOver+"\r\n");
				}
				if(qtyOverErrorMsg.length()>0){
					qtyOverErrorMsg.insert(0, redQtyOver+"\r\n");
				}
				if(priceTaxOverErrorMsg.length()>0 || qtyOverErrorMsg.length()>0){
					totalErrorMsg.append(reason+"\r\n");
					totalErrorMsg.append(priceTaxOverErrorMsg);
					totalErrorMsg.append(qtyOverErrorMsg);
					throw new IMException(IMException.ERRORMSG, new Object[] { totalErrorMsg.toString() });
				}
	}


	/**
	 * Builds an IN list with one placeholder per id and appends the values, as strings, to params.
	 * For example, [a, b] gives " (?,?)" with "a" and "b". An empty collection gives " (?)" with
	 * "" as the value, so the SQL stays valid.
	 */
	private static String toInClause(Collection ids, List<Object> params) {
		StringBuffer sb = new StringBuffer(" (");
		Iterator it = ids.iterator();
		// The parameters are appended in iteration order, matching the placeholders.
		if (!it.hasNext()) {
			sb.append("?");
			params.add("");
		}
		while (it.hasNext()) {
			params.add(String.valueOf(it.next()));
			sb.append("?");
			if (it.hasNext()) {
				sb.append(",");
			}
		}
		return sb.append(")").toString();
	}

	/**
	 * @Description:查询蓝单被红冲的红单列表
	 * @param blueInvID
	 */
	protected MakeInvoiceCollection getRedInvoicesByRed(Context ctx,
			String blueInvID) throws BOSException, EASBizException {
		// Red bills whose redBillId is the given blue id, excluding status "99", with only the
		// entry fields that the sums in writeBackRedFields and calUnRedNoTaxAmt need.
		MakeInvoiceCollection redColl = null;
		EntityViewInfo viewInfo = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(
				new FilterItemInfo("redBillId", blueInvID, CompareType.EQUALS));
		// Status "99" is excluded by the stored value, not through an enum constant.
		filter.getFilterItems().add(
				new FilterItemInfo("status", "99", CompareType.NOTEQUALS));
		viewInfo.setFilter(filter);
		// Entry ids are not selected; the sums key on sourceBillEntryId.
		SelectorItemCollection sic = new SelectorItemCollection();
		sic.add(new SelectorItemInfo("id"));
		sic.add(new SelectorItemInfo("entries.billRowType"));
		sic.add(new SelectorItemInfo("entries.sourceBillEntryId"));
		sic.add(new SelectorItemInfo("entries.quantity"));
		sic.add(new SelectorItemInfo("entries.priceTax"));
		sic.add(new SelectorItemInfo("entries.noTaxAmt"));
		viewInfo.setSelector(sic);
		redColl = getMakeInvoiceCollection(ctx, viewInfo);
		return redColl;
	}

	/**
	 * 不弹出任何提示的更新
	 * 
	 * @param ctx
	 * @param pk
	 * @param model
	 * @throws BOSException
	 * @throws EASBizException
	 */
	@Override
	protected void _updateWithoutCheck(Context ctx, IObjectPK pk,
			IObjectValue model) throws BOSException, EASBizException {
		// Persists with only zero periods cleared. Totals, red handling and write-back are
		// skipped, so callers must already have set every derived field.
		setBizYearMonthNull((MakeInvoiceInfo) model);
		super._update(ctx, pk, model);
	}

	// 选择加发票卡片里的源单，校验传过来的源单是否可以加进去
	@Override
	protected Map _checkCanAddSrcBill(Context ctx, ArrayList idList,
			String srcBillBosType) throws BOSException, EASBizException {
		// Checks whether the chosen invoices can receive sources together. They must be issued,
		// share the sign of their total, the diff-tax flag, the account type, the counterparty and
		// the company. They must have no relation rows of their own. A red bill whose blue bill
		// has relations must match the requested source type. On failure errorMsg holds the
		// reason; on success the map holds the shared values that _getAddSrcBillFilter needs.
		Map retMap = new HashMap();
		boolean isBlueInvoice = true; // 默认代表蓝字发票
		Map<String, String> invoiceIDNumberMap = new HashMap<>();
		HashSet idset = IMUtils.list2Set(idList);
		EntityViewInfo ev = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(
				new FilterItemInfo("id", idset, CompareType.INCLUDE));
		ev.setFilter(filter);
		ev.setSelector(MakeInvoiceInfo.getMakeSelector());
		// MakeInvoiceInfo.getMakeSelector chooses the loaded fields, so status, totals and
		// counterparties must be among them.
		MakeInvoiceCollection mkBills = MakeInvoiceFactory.getLocalInstance(ctx)
				.getMakeInvoiceCollection(ev);

		BigDecimal firstPriceTax = BigDecimal.ZERO;
		Set<CurrentAccountType> acctTypeSet = new HashSet<CurrentAccountType>();
		Set<Boolean> isDiffTaxSet = new HashSet<Boolean>();
		int j = mkBills.size();
		// The first bill's total sign decides blue or red for the whole set; a zero total has sign
		// 0 and counts as blue.
		for (int i = 0; i < j; i++) {
			// 1、发票状态必须为 4
			if (mkBills.get(i).getStatus().getValue() != "4") {
				retMap.put("errorMsg", IMUtils.getResource(
						"com.dornemex.eas.tm.im.MakeInvoiceResource",
						"InvoiceNeedMaked", ctx));
				return retMap;
			}
			// 2、判断价税合计 是否是同一个正负号
			if (i == 0) {
				// Example: totals 100 and -50 have different signs, so the check stops with
				// PriceTax_SigNumNotSame.
				firstPriceTax = mkBills.get(i).getPriceTaxTotal();
				if (firstPriceTax.signum() < 0) { // 第一个是红字发票 否则是蓝字发票
					isBlueInvoice = false;
				}
			} else {
				if (mkBills.get(i).getPriceTaxTotal().signum() != firstPriceTax
						.signum()) {
					retMap.put("errorMsg", IMUtils.getResource(
							"com.dornemex.eas.tm.im.MakeInvoiceResource",
							"PriceTax_SigNumNotSame", ctx));
					return retMap;
				}
			}
			// 3、差额征税标识必须全部相同
			isDiffTaxSet.add(mkBills.get(i).isIsDiffTax());
			// 4、往来类型必须全部相同
			acctTypeSet.add(mkBills.get(i).getCurrentAccountType());
			invoiceIDNumberMap.put(mkBills.get(i).getId().toString(),
					mkBills.get(i).getNumber());
		}
		// The set sizes reveal mixed values: two account types, or both true and false for
		// diff-tax, fail.
		if (acctTypeSet.size() > 1) {
			retMap.put("errorMsg", IMUtils.getResource(
					"com.dornemex.eas.tm.im.MakeInvoiceResource",
					"NotSameAcctType", ctx));
			return retMap;
		}
		if (isDiffTaxSet.size() >= 2) {
			retMap.put("errorMsg", IMUtils.getResource(
					"com.dornemex.eas.tm.im.MakeInvoiceResource",
					"NotSameDiffTax", ctx));
			return retMap;
		}
		// 5、往来单位必须全部相同
		CurrentAccountType acctType = mkBills.get(0).getCurrentAccountType();
		// Bills without a counterparty all use the same fixed ID string, so they compare equal to
		// each other but not to bills that have one.
		String firstCustID = "";
		String firstCompanyID = "";
		for (int i = 0; i < mkBills.size(); i++) {
			MakeInvoiceInfo info = mkBills.get(i);
			String custID = null;
			String companyId = null;
			// 未指定往来单位时使用占位ID参与比较
			if (acctType == CurrentAccountType.CUSTOMER) { // 客户
				// Only CUSTOMER and SUPPLIER account types set custID.
				if (info.getCurrAcctCustomer() != null) {
					custID = info.getCurrAcctCustomer().getId().toString();
				} else {
					custID = "111111111111111111111111111=";
				}
			}
			if (acctType == CurrentAccountType.SUPPLIER) { // 供应商
				if (info.getCurrAcctSupplier() != null) {
					custID = info.getCurrAcctSupplier().getId().toString();
				} else {
					custID = "111111111111111111111111111=";
				}
			}

			// The company must be set on every bill.
			companyId = info.getCompany().getId().toString();

			if (i == 0) {
				firstCustID = custID;
				firstCompanyID = companyId;
				continue;
			} else {
				if (!firstCustID.equals(custID)) {
					retMap.put("errorMsg", IMUtils.getResource(
							"com.dornemex.eas.tm.im.MakeInvoiceResource",
							"NotSameCustomerOrCompany", ctx));
					return retMap;
				}

				if (!firstCompanyID.equals(companyId)) {
					retMap.put("errorMsg", IMUtils.getResource(
							"com.dornemex.eas.tm.im.MakeInvoiceResource",
							"NotSameCustomerOrCompany", ctx));
					return retMap;
				}
			}
		}

		// uniqueSet reports each invoice once, even when it has several relation rows.
		Set<String> uniqueSet = new HashSet<String>();
		// 6、已有源单的发票不能再添加源单；源单 是蓝单 或者红单：不能添加不同源单的发票
		StringBuffer sb = new StringBuffer();
		// Any relation row for one of these invoices means it already has sources.
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filterInfo = new FilterInfo();
		filterInfo.getFilterItems().add(
				new FilterItemInfo("invoiceBillID", idset, CompareType.INCLUDE));

		view.setFilter(filterInfo);
		MakeInvoiceRelationCollection coll = MakeInvoiceRelationFactory.getLocalInstance(ctx).getMakeInvoiceRelationCollection(
				view);
		MakeInvoiceRelationInfo info = null;
		// One message per invoice, naming its number.
		if (coll != null && coll.size() > 0) {
			for (int i = 0; i < coll.size(); i++) {
				info = coll.get(i);
				if (uniqueSet.contains(info.getInvoiceBillID())) {
					continue;
				}
				sb.append(IMUtils.getString(
						"com.dornemex.eas.tm.im.MakeInvoiceResource",
						"SrcBillIsAROrReq_AddSrc", ctx.getLocale(),
						new Object[] { invoiceIDNumberMap.get(info
								.getInvoiceBillID()) })).append("\r\n");
				uniqueSet.add(info.getInvoiceBillID());
			}
		}
		// Joins each red bill to the relation rows of its blue bill, so a red bill inherits the
		// source type its blue bill was linked to.
		StringBuffer sql = new StringBuffer();
		sql.append(" select relation.FSrcBosType as srcBosType,invoice.FID as billID from t_im_makeinvoicerelation relation ");
		sql.append(" inner join t_im_makeinvoice invoice on invoice.FRedBillId = relation.finvoicebillid");
		List<Object> sqlParams = new ArrayList<Object>();
		sql.append(" where invoice.fid in ").append(
				toInClause(idset, sqlParams));
		IRowSet rs = DbUtil.executeQuery(ctx, sql.toString(), sqlParams.toArray());
		try {
			uniqueSet.clear();
			while (rs.next()) {
				String srcBosType = rs.getString("srcBosType");
				String billID = rs.getString("billID");
				if (uniqueSet.contains(billID)) {
					continue;
				}
				// Only a mismatch with the requested type is reported, and each red bill at most
				// once.
				if (!srcBillBosType.equals(srcBosType)) {
					String billAlias = "FC910EF3"
							.equals(srcBosType) ? MakeInvoiceReqBillTypeEnum.OtherReceiveBill
							.getAlias()
							: MakeInvoiceReqBillTypeEnum.MakeInvoiceReq.getAlias();
					sb.append(
							IMUtils.getString(
									"com.dornemex.eas.tm.im.MakeInvoiceResource",
									"blueAndRedAddSrcNOSAME", ctx.getLocale(),
									new Object[] { invoiceIDNumberMap.get(billID),billAlias }))
							.append("\r\n");
				}
				uniqueSet.add(billID);
			}
		} catch (SQLException e) {
			throw new BOSException(e);
		}
		if (sb.length() > 0) {
			retMap.put("errorMsg", sb.toString());
			return retMap;
		}
		// idset, firstCustID, firstCompanyID, isBlueInvoice and isDiffTax feed the source filter
		// in _getAddSrcBillFilter.
		retMap.put("idset", idset);
		retMap.put("firstCustID", firstCustID);
		retMap.put("firstCompanyID", firstCompanyID);
		retMap.put("isBlueInvoice", isBlueInvoice);
		retMap.put("isDiffTax", isDiffTaxSet.toArray()[0]);

		return retMap;
	}

	// 区分蓝字发票和红字发票
	@Override
	protected Map _classifyInvoices(Context ctx, ArrayList idList)
			throws BOSException, EASBizException {
		// Splits the ids by total: positive totals are blue and zero or negative totals are red,
		// so a 0 bill goes to the red list. Bills with a null total are left out of both lists.
		ArrayList<String> blueInvoice = new ArrayList<String>();
		ArrayList<String> redInvoice = new ArrayList<String>();
		HashSet idset = IMUtils.list2Set(idList);
		EntityViewInfo ev = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(
				new FilterItemInfo("id", idset, CompareType.INCLUDE));
		ev.setFilter(filter);
		ev.setSelector(MakeInvoiceInfo.getMakeSelector());
		MakeInvoiceCollection mkBills = MakeInvoiceFactory.getLocalInstance(ctx)
				.getMakeInvoiceCollection(ev);

		int j = mkBills.size();
		for (int i = 0; i < j; i++) {
			if (mkBills.get(i).getPriceTaxTotal() != null) {
				// BigDecimal.ZERO.compareTo(total) < 0 means total > 0.
				if (BigDecimal.ZERO.compareTo(mkBills.get(i).getPriceTaxTotal()) < 0) {
					blueInvoice.add(mkBills.get(i).getId().toString());
				} else {
					redInvoice.add(mkBills.get(i).getId().toString());
				}
			}
		}

		Map retMap = new HashMap();
		retMap.put("blueInvoice", blueInvoice);
		retMap.put("redInvoice", redInvoice);

		return retMap;

	}

	// 添加源单之前，对金额进行校验
	@Override
	protected Map _checkBeforeAddSrcBill(Context ctx, Set invoiceIDList,
			Set srcBillIDList) throws BOSException, EASBizException {
		// Compares the invoices' summed price-tax with the summed amounts of the sources. A blue
		// invoice may not exceed the sources' uninvoiced amount. A red invoice needs invoiced
		// amount on blue sources, or enough absolute uninvoiced amount on red sources. On failure
		// errorMsg holds the reason. A zero invoice total passes.
		Map retMap = new HashMap();
		BigDecimal invoicePriceTax = BigDecimal.ZERO;
		BigDecimal srcBillPriceTax = BigDecimal.ZERO;
		BigDecimal unInvoicedAmt = BigDecimal.ZERO;
		BigDecimal invoicedAmt = BigDecimal.ZERO;
		BigDecimal absUnInvoicedAmt = BigDecimal.ZERO;

		// The source table is chosen from the type of the first id in the set, as in _addSrcBill.
		String srcBillId = (String) srcBillIDList.iterator().next();
		String srcBillBosType = BOSUuid.read(srcBillId).getType().toString();

		try {
			List<Object> params = new ArrayList<Object>();
			String inString = toInClause(invoiceIDList, params);
			String selectAmount = " select  sum(FPRICETAXTOTAL) as invoicePriceTax from t_im_makeinvoice where fid in "
					+ inString;
			IRowSet rs = DbUtil.executeQuery(ctx, selectAmount, params.toArray());
			if (rs.next()) {
				invoicePriceTax = rs.getBigDecimal("invoicePriceTax");
			}

			params = new ArrayList<Object>();
			inString = toInClause(srcBillIDList, params);
			// Uninvoiced amount is amount minus invoiced amount, with a null invoiced amount read
			// as 0.
			if ("FC910EF3".equals(srcBillBosType)) {
				selectAmount = "SELECT sum(FAmount) as srcBillPriceTax,sum(FAMOUNT - isnull(FINVOICEDAMT,0)) as unInvoicedAmt,isnull(sum(FINVOICEDAMT),0) as invoicedAmt,abs(sum(FAMOUNT - isnull(FINVOICEDAMT,0))) as absUnInvoicedAmt  FROM t_ar_otherbill where fid in"
						+ inString;
			} else {
				selectAmount = "SELECT sum(FPriceIncludingTax) as srcBillPriceTax,sum(FPriceIncludingTax - isnull(FINVOICEDAMT,0)) as unInvoicedAmt,isnull(sum(FINVOICEDAMT),0) as invoicedAmt,abs(sum(FPriceIncludingTax - isnull(FINVOICEDAMT,0))) as absUnInvoicedAmt  FROM T_IM_MakeInvoiceReq where fid in"
						+ inString;
			}
			rs = DbUtil.executeQuery(ctx, selectAmount, params.toArray());
			if (rs.next()) {
				srcBillPriceTax = rs.getBigDecimal("srcBillPriceTax");
				unInvoicedAmt = rs.getBigDecimal("unInvoicedAmt");
				invoicedAmt = rs.getBigDecimal("invoicedAmt");
				absUnInvoicedAmt = rs.getBigDecimal("absUnInvoicedAmt");
			}
		} catch (SQLException e) {
			throw new BOSException(e);
		}

		// Example: an invoice of 800 against sources with 1000 total and 300 invoiced has 700
		// uninvoiced, so 800 > 700 fails.
		if (BigDecimal.ZERO.compareTo(invoicePriceTax) < 0) { // 蓝字发票
			if (invoicePriceTax.compareTo(unInvoicedAmt) > 0) { // 发票金额超过了未开票金额
				retMap
						.put(
								"errorMsg",
								IMUtils
										.getResource(
												"com.dornemex.eas.tm.im.MakeInvoiceResource",
												"addSrcOverAmt_blueInvoice",
												ctx));
				return retMap;
			}
		} else if (BigDecimal.ZERO.compareTo(invoicePriceTax) > 0) { // 红字发票
			// A red invoice of -300 against blue sources with 200 invoiced fails, because 200 <
			// 300. Against red sources with uninvoiced -250 it fails as well, because |-250| <
			// 300.
			if (BigDecimal.ZERO.compareTo(srcBillPriceTax) <= 0
					&& invoicedAmt.compareTo(invoicePriceTax.abs()) < 0) { // 源单是蓝字
				retMap
						.put(
								"errorMsg",
								IMUtils
										.getResource(
												"com.dornemex.eas.tm.im.MakeInvoiceResource",
												"addSrcOverAmt_redInvoiceBlueSrc",
												ctx));
				return retMap;
			} else if (BigDecimal.ZERO.compareTo(srcBillPriceTax) > 0
					&& absUnInvoicedAmt.compareTo(invoicePriceTax.abs()) < 0) { // 源单是红字
				retMap
						.put(
								"errorMsg",
								IMUtils
										.getResource(
												"com.dornemex.eas.tm.im.MakeInvoiceResource",
												"addSrcOverAmt_redInvoiceRedSrc",
												ctx));
				return retMap;
			}
		}

		return retMap;
	}

	// 删除源单时，判断源单是否有关联性的红字发票
	@Override
	protected Map _checkCanCancelSrcBill(Context ctx, ArrayList idList)
			throws BOSException, EASBizException {
		// Finds invoices whose sources already have a red invoice linked and reports them. The map
		// returns errorMsg and unpassInvoiceID only when at least one is blocked; an empty map
		// means all may proceed. Only sources of type FC910EF3 or AC368D2D are considered.
		Map retMap = new HashMap();
		Map<String, String> invoiceToSrcBill = new HashMap<String, String>(); // key:发票ID
		// &
		// value:源单ID
		Set<String> srcBillID = new HashSet<String>();
		List<Object> idParams = new ArrayList<Object>();
		String inString = toInClause(idList, idParams);
		Map<String, String> invoiceIDToNumber = new HashMap<String, String>(); // key:发票ID
		// &
		// value:发票编码
		Map<String, String> srcBillIDToNumber = new HashMap<String, String>(); // key:源单ID
		// &
		// value:源单编码
		// 获取发票ID和源单单据编号
		StringBuffer relationSql = new StringBuffer();
		// The UNION ALL joins relation rows to other bills in one half and to requests in the
		// other, so each source's number comes from its own table.
		relationSql
				.append(
						"select  mir.FSRCBOSTYPE as srcBosType,mi.FID as invoiceID,mi.FNumber as invoiceNumber,ob.FID as bizBillID,ob.FNumber as bizBillNumber ")
				.append("\n");
		relationSql.append(" from t_im_makeinvoicerelation mir ").append("\n");
		relationSql
				.append(
						" inner join t_im_makeinvoice mi on mi.FID = mir.FINVOICEBILLID ")
				.append("\n");
		relationSql.append(" inner join t_ar_otherbill ob on ob.FID = mir.FBIZBILLID ").append("\n");
		relationSql.append(" where mir.FINVOICEBILLID in " + inString).append(
				"\n");
		relationSql.append(" UNION ALL ").append("\n");
		relationSql
				.append(
						"select  mir.FSRCBOSTYPE as srcBosType,mi.FID as invoiceID,mi.FNumber as invoiceNumber,ob.FID as bizBillID,ob.FNumber as bizBillNumber ")
				.append("\n");
		relationSql.append(" from t_im_makeinvoicerelation mir ").append("\n");
		relationSql
				.append(
						" inner join t_im_makeinvoice mi on mi.FID = mir.FINVOICEBILLID ")
				.append("\n");
		relationSql
				.append(
						" inner join T_IM_MakeInvoiceReq ob on ob.FID = mir.FBIZBILLID ")
				.append("\n");
		relationSql.append(" where mir.FINVOICEBILLID in " + inString).append(
				"\n");

		String srcBosType = "";
		String invoiceID = "";
		String invoiceNumber = "";
		String bizBillID = "";
		String bizBillNumber = "";
		// inString appears in both halves, so the id parameters are listed twice; for example, [a,
		// b] binds a, b, a, b.
		List<Object> relationParams = new ArrayList<Object>(idParams);
		relationParams.addAll(idParams);
		IRowSet rs = DbUtil.executeQuery(ctx, relationSql.toString(), relationParams.toArray());
		try {
			while (rs.next()) {
				srcBosType = rs.getString("srcBosType");
				bizBillID = rs.getString("bizBillID");
				bizBillNumber = rs.getString("bizBillNumber");
				invoiceID = rs.getString("invoiceID");
				invoiceNumber = rs.getString("invoiceNumber");
				// invoiceToSrcBill keeps only the last qualifying source for each invoice.
				if ("FC910EF3"
						.equals(srcBosType)
						|| "AC368D2D"
								.equals(srcBosType)) {
					invoiceToSrcBill.put(invoiceID, bizBillID);
					srcBillID.add(bizBillID);
				}
				invoiceIDToNumber.put(invoiceID, invoiceNumber);
				srcBillIDToNumber.put(bizBillID, bizBillNumber);
			}

			// Without any qualifying source there is nothing to block.
			if (invoiceToSrcBill.size() == 0) {
				return retMap;
			}
		} catch (SQLException e) {
			throw new BOSException(e);
		}

		List<Object> srcParams = new ArrayList<Object>();
		inString = toInClause(srcBillID, srcParams);
		Set<String> unpassSrcBillID = new HashSet<String>();
		// A source is blocked when any invoice with a negative total is linked to it.
		String priceTaxSql = "select mir.FBIZBILLID as bizBillID from t_im_makeinvoice mi "
				+ " left join t_im_makeinvoicerelation mir on mi.FID = mir.FINVOICEBILLID "
				+ " where mi.FPRICETAXTOTAL < 0 and mir.FBIZBILLID in "
				+ inString;

		rs = DbUtil.executeQuery(ctx, priceTaxSql, srcParams.toArray());
		try {
			while (rs.next()) {
				bizBillID = rs.getString("bizBillID");
				unpassSrcBillID.add(bizBillID);
			}
		} catch (SQLException e) {
			throw new BOSException(e);
		}

		// Each blocked invoice is reported once, with its number and its source's number.
		if (unpassSrcBillID.size() > 0) {
			String invoice_id = "";
			String bizBill_id = "";
			ArrayList<String> msg = new ArrayList<String>();
			ArrayList<String> unpassInvoiceID = new ArrayList<String>();
			for (Iterator it = invoiceToSrcBill.keySet().iterator(); it
					.hasNext();) {
				invoice_id = (String) it.next();
				bizBill_id = invoiceToSrcBill.get(invoice_id);
				// unpassInvoiceID both collects the result and stops duplicate messages.
				if (unpassSrcBillID.contains(bizBill_id)
						&& (!unpassInvoiceID.contains(invoice_id))) {
					msg
							.add(IMUtils
									.getString(
											"com.dornemex.eas.tm.im.MakeInvoiceResource",
											"srcBillHasRedInvoice",
											IMUtils.getLocale(),
											new Object[] {
													invoiceIDToNumber
															.get(invoice_id),
													srcBillIDToNumber
															.get(bizBill_id) }));
					unpassInvoiceID.add(invoice_id);
				}
			}

			retMap.put("errorMsg", msg);
			retMap.put("unpassInvoiceID", unpassInvoiceID);
		}
		return retMap;
	}

	// 添加源单过滤
	@Override
	protected Map _getAddSrcBillFilter(Context ctx, Map params)
			throws BOSException, EASBizException {
		// Chooses the filter builder by source type; any other type returns a map whose filter is
		// null.
		String bosType = (String) params.get("bosType");
		FilterInfo filterInfo = null;
		if ("FC910EF3"
				.equals(bosType)) {
			filterInfo = getOtherBillFilterInfo(ctx, params);
		} else if ("AC368D2D"
				.equals(bosType)) {
			filterInfo = getReqBillFilterInfo(ctx, params);
		}

		Map retValue = new HashMap();
		retValue.put("filter", filterInfo);
		return retValue;
	}
    
    /**
     * Builds an INNER subquery filter over t_ar_otherbill. It keeps bills with fbillStatus 3 that
     * are not tied to requests or vehicle requests, nor to used-car requests when that support is
     * on, and that belong to the given company and customer. For blue invoices the uninvoiced
     * remainder must be non-zero.
     */
    private FilterInfo getOtherBillFilterInfo(Context ctx, Map params) throws BOSException {
        boolean isBlueInvoice = Boolean.valueOf(params.get("isBlueInvoice").toString());
        String companyID = (String)params.get("companyID");
        String customerID = (String)params.get("customerID");
        FilterInfo filter = new FilterInfo();
        StringBuffer sql = new StringBuffer();
        // The status and flag values are fixed in the SQL text.
        sql.append(" select fid from t_ar_otherbill where fbillStatus = 3  and FisMakeInvoiceReq = 0 and FisVehicleInvoiceReq = 0");
        if(InvoiceReserveUtils.isUsedCar2ArSupport(ctx)){
        	sql.append(" and FIsUsedCarInvoiceReq = 0 ");
        }
        // Non-zero means either sign, so red sources with negative remainders are offered to blue
        // invoices as well.
        if(isBlueInvoice){
            sql.append(" and ((isnull(FAmount,0) - isnull(FInvoicedAmt,0)) > 0 or (isnull(FAmount,0) - isnull(FInvoicedAmt,0)) < 0) ");
        }
        // Quotes in the ids are doubled before they go into the text. The fixed ID string from
        // _checkCanAddSrcBill means no counterparty, so no customer filter is added for it.
        if(!StringUtils.isEmpty(customerID) && !"111111111111111111111111111=".equals(customerID)){
            sql.append(" and fasstActID = '" + customerID.replace("'", "''") + "'");
        }
        // Without a company, the filter compares FCompanyID with the fixed ID string.
        if(!StringUtils.isEmpty(companyID)){
            sql.append(" and FCompanyID = '" + companyID.replace("'", "''") + "'");
        } else {
            sql.append(" and FCompanyID = '111111111111111111111111111='");
        }
        // CompareType.INNER makes the id filter use the SQL as a subquery of allowed ids.
        filter.getFilterItems().add(new FilterItemInfo("id", sql.toString(), CompareType.INNER));
        return filter;
    }
    
    /**
     * Same shape for requests: status 2, non-zero remainder for blue invoices, counterparty and
     * company, and also a diff-tax flag that must equal the invoices' flag, which defaults to
     * false when absent.
     */
    private FilterInfo getReqBillFilterInfo(Context ctx, Map params) {
        boolean isBlueInvoice = Boolean.valueOf(params.get("isBlueInvoice").toString());
        boolean isDiffTax = false;
        if(params.get("isDiffTax") != null){
            isDiffTax = Boolean.valueOf(params.get("isDiffTax").toString());
        }
        String companyID = (String)params.get("companyID");
        String customerID = (String)params.get("customerID");
        FilterInfo filter = new FilterInfo();
        StringBuffer sql = new StringBuffer();
        sql.append(" select fid from T_IM_MakeInvoiceReq where fstatus = 2");
        if(isBlueInvoice){
            sql.append(" and " +
                            "((isnull(FPriceIncludingTax,0) " +
                            "- isnull(FInvoicedAmt,0)) > 0 or (isnull(FPriceIncludingTax,0)- isnull(FInvoicedAmt,0)) < 0) ");
        }
        if(!StringUtils.isEmpty(customerID) && !"111111111111111111111111111=".equals(customerID)){
            sql.append(" and FAsstActID = '" + customerID.replace("'", "''") + "'");
        }
        if(!StringUtils.isEmpty(companyID)){
            sql.append(" and FCompanyID = '" + companyID.replace("'", "''") + "'");
        } else {
            sql.append(" and FCompanyID = '111111111111111111111111111='");
        }
        // Requests must match the invoices' diff-tax flag exactly.
        if(isDiffTax){
            sql.append(" and FisDiffTax = 1");
        } else {
            sql.append(" and FisDiffTax = 0");
        }
        filter.getFilterItems().add(new FilterItemInfo("id", sql.toString(), CompareType.INNER));
        
        return filter;
    }
    
    
	/**
	 * For a bill imported from Excel that is already issued and blue, starts its red tracking as
	 * redInvoiceHandler does on submit. Each normal row's unred amount and quantity are its own
	 * values plus those of discount rows sourced from it, and its red values start at 0. Other
	 * bills are left unchanged.
	 */
	protected void updateInvoicedPartlyRedData(Context ctx, MakeInvoiceInfo blueInvoice)
			throws EASBizException, BOSException {
		
		// Enums are compared by reference; all three conditions must hold.
		if (InvoiceSrcSystem.EXCEL != blueInvoice.getSrcSystem() || blueInvoice.isIsRedVoice() || InvoiceBillStatus.MAKED != blueInvoice.getStatus()) {
			return;
		}

		MakeInvoiceEntryCollection entries = blueInvoice.getEntries();
		
		Map<String,BigDecimal> bluePriceTax = new HashMap<String, BigDecimal>();
		Map<String,BigDecimal> blueQty = new HashMap<String, BigDecimal>();
		// Discount rows are keyed by sourceBillEntryId, so they fold into their row; for example,
		// 1130 and -113 give 1017.
		for(int i=0; i<entries.size(); i++){
			MakeInvoiceEntryInfo entry = entries.get(i);
			String key = null;
			if(entry.getBillRowType().equals(RowType.DISCOUNT_ROW)){
				key = entry.getSourceBillEntryId();
			}else{
				key = entry.getId().toString();
			}
			
			if(bluePriceTax.containsKey(key)){
				bluePriceTax.put(key, bluePriceTax.get(key).add(entry.getPriceTax() == null ? BigDecimal.ZERO:entry.getPriceTax()));
				blueQty.put(key, blueQty.get(key).add(entry.getQuantity() == null ? BigDecimal.ZERO: entry.getQuantity()));
			}else{
				bluePriceTax.put(key, entry.getPriceTax() == null ? BigDecimal.ZERO:entry.getPriceTax());
				blueQty.put(key, entry.getQuantity() == null ? BigDecimal.ZERO: entry.getQuantity());
			}
		}
		
		// The entries need ids here; _addnew calls this after the framework add.
		for(int i=0; i<entries.size(); i++){
			MakeInvoiceEntryInfo entry = entries.get(i);
			if(!entry.getBillRowType().equals(RowType.DISCOUNT_ROW)){
				entry.setUnRedQty(blueQty.get(entry.getId().toString()));
				entry.setUnRedPriceTax(bluePriceTax.get(entry.getId().toString()));
				entry.setRedPriceTax(BigDecimal.ZERO);
				entry.setRedQty(BigDecimal.ZERO);
			}
		}
		
		// _updateWithoutCheck skips the red handling, so these columns are saved exactly as set.
		_updateWithoutCheck(ctx, new ObjectUuidPK(blueInvoice.getId()), blueInvoice);
		
	}

	/**
	 * Reverses many bills, each through _redSingleInvoice in a framework batch. Bills already
	 * locked by another user are reported and skipped. The result maps each failed id to its
	 * message and adds ERROR_COUNT and ERRORMSG, in which each line carries the bill number. Locks
	 * and the batch flag are released in finally.
	 */
	@Override
	protected Map _batchRed(Context ctx, List billIDs, boolean isRedBlueSourceBill, String rushRedReason) throws BOSException, EASBizException {
		// The batch runs on a business object created for type 412A6F98, which provides
		// batchExecute.
		IBizCtrl bizCtrl = (IBizCtrl) BOSObjectFactory.createBOSObject(ctx, BOSObjectType.create("412A6F98"));
	    Map<String, Object> result = new HashMap<String, Object>();
	    
	    // Edit locks are requested for every id before any bill is reversed.
	    IMutexServiceControl mutexServiceControl = MutexServiceControlFactory.getLocalInstance(ctx);
	    int errorCount = 0;
	    try{
	    	Map map = mutexServiceControl.batchRequestObjIDForUpdate(billIDs);
	    	// isBatchRed makes _red skip checkBeforeRed, which _redSingleInvoice has already run.
	    	ctx.put("isBatchRed", "1");
	    	//过滤已加锁的 不执行
	    	for(Iterator lt = billIDs.iterator(); lt.hasNext(); )
	    	  {
	    		String id = (String)lt.next();
	            Object value = map.get(id);
	            if((value != null) && !Boolean.valueOf(value.toString()).booleanValue())
	            {
	            	Throwable mutexException = new EASBizException(new NumericExceptionSubItem("100", ResourceBase.getString("com.dornemex.eas.framework.FrameWorkResource.Error_ObjectUpdateLock_Request", ctx.getLocale())));
	                errorCount ++;
	                result.put(id, mutexException.getMessage());	
	                lt.remove();
	            }
	    	  }
	    	 // Locked ids have been removed from billIDs, which changes the caller's list, so only
	    	 // lockable bills reach the batch.
	    	 if (billIDs.size() > 0) {
	    	        BatchExecuteParamsEntry[] paramEntries = new BatchExecuteParamsEntry[billIDs.size()];
	    	        BatchExecuteParamsEntry entry = null;
	    	        Class[] paramTypes = new Class[] { IObjectPK.class,  Boolean.class,String.class};
	    	        
	    	        for (int i = 0; i < billIDs.size(); i++) {
	    	            entry = new BatchExecuteParamsEntry(paramTypes);
	    	            entry.add(0, new ObjectUuidPK(billIDs.get(i).toString()));
	    	            entry.add(1, Boolean.valueOf(isRedBlueSourceBill));
	    	            entry.add(2, rushRedReason);
	    	            paramEntries[i] = entry;
	    	        }
	    	        // 清除服务对象的排除方法队列s
	    	        ServiceStateManager.getInstance().enableNextCallServices();
	    	        ServiceStateManager.getInstance().getServiceState().enableServices();
	    	        // Each entry calls redSingleInvoice with the key, the isRedBlueSourceBill flag
	    	        // and the reason.
	    	        BatchExecuteResult exeResult = bizCtrl.batchExecute("redSingleInvoice",
	    	            new Class[]{IObjectPK.class, boolean.class,String.class}, paramEntries);
	    	        
	    	        // With no batch result, exceptions are matched to entries by index.
	    	        if (exeResult.getBatchResult() == null) {
    	            Throwable[] exps = exeResult.getExceptions();
    	            for (int i = 0; i < exps.length; i ++) {
    	                if (exps[i] != null) {
    	                    errorCount ++;
    	                    result.put(paramEntries[i].get(0).toString(), exps[i].getMessage());
    	                }
    	            }
    	        } else {
    	            // Otherwise each entry's action result is read by its key; any result other
    	            // than SUCCESS counts as an error.
    	            BatchActionResults actionResults = (BatchActionResults) exeResult.getBatchResult();
    	            
    	            for (int i = 0; i < paramEntries.length; i++) {
    	                Object id = paramEntries[i].get(0);
    	                ActionResult actionResult = actionResults.getActionResult(id);
    	                if (!actionResult.getResult().equals(ActionResultEnum.SUCCESS)) {
    	                    result.put(id.toString(), actionResult.getMessage());
    	                    errorCount ++;
    	                }
    	            }
    	        }
	    	 }
            StringBuffer errorMsg = new StringBuffer();
	        // Bill numbers are looked up only when something failed, so a successful batch runs no
	        // extra query.
	        if(errorCount > 0){

	            EntityViewInfo view = new EntityViewInfo();
	            FilterInfo filter = new FilterInfo();
	            filter.getFilterItems().add(new FilterItemInfo("id", new HashSet(billIDs), CompareType.INCLUDE));
	            view.setFilter(filter);
	    	    
	            MakeInvoiceCollection coll = MakeInvoiceFactory.getLocalInstance(ctx).getMakeInvoiceCollection(view);
	            MakeInvoiceInfo info = null;
	            Map numMap = new HashMap();
	            int size = coll.size();

	            for(int i = 0; i < size; i++){
	                info = coll.get(i);
	                numMap.put(info.getId().toString(), info.getNumber());
	            }
	    	    
	            for (String id : result.keySet()) {
		                errorMsg.append(numMap.get(id) + ":" + result.get(id).toString() + "\r\n");
		            }
	            
	        }
	        // Both keys are always set, with 0 and "" when every bill succeeded.
	        result.put("ERROR_COUNT", errorCount);
	        result.put("ERRORMSG", errorMsg.toString());
	    }catch(BaseException e){
	    	
	    	if(e instanceof BOSException)throw(BOSException)e;
	    	if(e instanceof EASBizException)throw (EASBizException)e;
	    	
	    	throw new BOSException(e.getMessage());
	    }finally {
	    	// Only the ids still in the list are released; ids removed because another user locked
	    	// them are not released here.
	    	mutexServiceControl.batchReleaseObjIDForUpdate(billIDs);
	    	ctx.remove("isBatchRed");
        }
	    
	    return result;
	}
	
	/**
	 * Reverses one bill inside a log entry. It applies checkBeforeRed, rejects bills from
	 * PWYDOWNLOAD, and requires a coding rule. It then builds the red bill with _red, sets the
	 * red-blue source flag and the reason, and saves through the public save. The log is closed
	 * only when all steps succeed.
	 */
	@Override
	protected void _redSingleInvoice(Context ctx, IObjectPK id,
			boolean isRedBlueSourceBill, String rushRedReason) throws BOSException, EASBizException {
		MakeInvoiceInfo info=MakeInvoiceFactory.getLocalInstance(ctx).getMakeInvoiceInfo(id);
		
		IObjectPK logPk = LogUtils.beginLog(ctx, "_batchRed", BOSObjectType.create("412A6F98"), 
                new ObjectUuidPK(info.getId().toString()), info.getNumber(),"im_mkInvoice_red",
                info.getCompany().getId().toString());
		
		// The check is run here, and _red skips it when isBatchRed is set.
		checkBeforeRed(ctx,info);
		
		// Sources are compared by alias text rather than by enum.
		String src = info.getSrcSystem().getAlias();
		if(InvoiceSrcSystem.PWYDOWNLOAD.getAlias().equals(src)){
			throw new IMException(IMException.ERRORMSG,new Object[]{IMUtils.getIMResource(ctx, "invoiceSrcError")});
		}
		
		String companyID = info.getCompany().getId().toString();
		ICodingRuleManager iCodingRuleManager =CodingRuleManagerFactory.getLocalInstance(ctx);
		// A coding rule must exist, so _red numbers the red bill from the rule instead of
		// prefixing "red_".
		CodingRuleInfo codeRuleInfo = iCodingRuleManager.getCodingRule(info,companyID);
		if(codeRuleInfo == null){
			throw new IMException(IMException.ERRORMSG,new Object[]{IMUtils.getIMResource(ctx, "codeRule_null")});
		}
		
		// _red returns the red bill unsaved.
		MakeInvoiceInfo mkInvoice= (MakeInvoiceInfo) _red(ctx, id.toString()); 
		mkInvoice.setIsRedBlueSourceBill(isRedBlueSourceBill);
		if(!StringUtils.isEmpty(rushRedReason) && RushRedReasonEnum.getEnum(rushRedReason)!=null){
			mkInvoice.setRushRedReason(RushRedReasonEnum.getEnum(rushRedReason));
		}else {
			mkInvoice.put("rushRedReason",null);
		}
		// The public save assigns or validates the number, then persists through the framework
		// save.
		save(ctx,mkInvoice);
		LogUtils.afterLog(ctx, logPk);
	}

    /**
     * Applies the same checks as _redSingleInvoice to every id without changing anything. errorMsg
     * in the result lists "number:message" for each failing bill. When any check failed, a log
     * entry is begun for every id.
     */
    @Override
    protected Map _checkBatchRed(Context ctx, List ids) throws BOSException, EASBizException {
        List<String> errorMsg = new ArrayList<String>();
        Map result = new HashMap();
        Map numMap = new HashMap();
        int size = ids.size();
       
        // All bills are loaded first, so failures can be reported by number.
        for(int i = 0; i < size; i++){
        	String id = ids.get(i).toString();
            MakeInvoiceInfo mkInvoice = getMakeInvoiceInfo(ctx, new ObjectUuidPK(id), getSelectors());
            numMap.put(mkInvoice.getId().toString(), mkInvoice.getNumber());
        }
        
        // Each bill is checked in its own try block, so one failure does not stop the others.
        for (int i = 0; i < ids.size(); i++) {
            try {
                String id  =ids.get(i).toString();
        		MakeInvoiceInfo info=MakeInvoiceFactory.getLocalInstance(ctx).getMakeInvoiceInfo(new ObjectUuidPK(id));
        		
        		checkBeforeRed(ctx,info);
        		
        		String src = info.getSrcSystem().getAlias();
        		if(InvoiceSrcSystem.PWYDOWNLOAD.getAlias().equals(src)){
        			throw new IMException(IMException.ERRORMSG,new Object[]{IMUtils.getIMResource(ctx, "invoiceSrcError")});
        		}
        		
        		String companyID = info.getCompany().getId().toString();
        		ICodingRuleManager iCodingRuleManager =CodingRuleManagerFactory.getLocalInstance(ctx);
        		CodingRuleInfo codeRuleInfo = iCodingRuleManager.getCodingRule(info,companyID);
        		if(codeRuleInfo == null){
        			throw new IMException(IMException.ERRORMSG,new Object[]{IMUtils.getIMResource(ctx, "codeRule_null")});
        		}
            }catch(Exception e){
                logger.error(e.getMessage(), e);
                errorMsg.add(numMap.get(ids.get(i)) + ":" + e.getMessage());
            }
        }
        
        // Logs are begun for every id, not only the failing ones.
        if (errorMsg.size() > 0) {
	        
    		List<IObjectPK> logPKs = new ArrayList<IObjectPK>();
	    	
	        IObjectPK logPk = null;
	        MakeInvoiceInfo info = null;
	        String logDetail = null;
	        String logItem = "im_mkInvoice_red";
	        for (int i=0;i<ids.size();i++) {
	        	info = MakeInvoiceFactory.getLocalInstance(ctx).getMakeInvoiceInfo(new ObjectUuidPK(ids.get(i).toString()));
	        	logDetail = info.getNumber();
	        	logPk = LogUtils.beginLog(ctx, "_checkBatchRed", BOSObjectType.create("412A6F98"), 
	        			new ObjectUuidPK(info.getId().toString()), logDetail,logItem,
	        			info.getCompany().getId().toString());
	        	logPKs.add(logPk);
			}
		}
        
        result.put("errorMsg", errorMsg);
        return result;
    }
    
    /**
     * Whether the summed price-tax amount of the invoice's entries is negative.
     */
    private boolean isRedVoice(MakeInvoiceInfo mkInvoice)
    {
        // Sums the entry price-tax values directly, with null as zero, because checkBeforeSubmit
        // runs before putBillValues refreshes priceTaxTotal. For example, entries of 100 and -150
        // give -50, which is red.
        boolean isRedVoice = false;
        MakeInvoiceEntryCollection entryCol = mkInvoice.getEntries();
        BigDecimal priceTaxAmtTotal = BigDecimal.ZERO;
        for(int idx = 0; idx < entryCol.size(); idx++){
            MakeInvoiceEntryInfo entry = entryCol.get(idx);
            BigDecimal priceTax = entry.getPriceTax();
            priceTaxAmtTotal = priceTaxAmtTotal.add(priceTax != null ? priceTax : BigDecimal.ZERO);
        }
        if(priceTaxAmtTotal.compareTo(BigDecimal.ZERO) < 0){
            isRedVoice = true;
        }
        
        return isRedVoice;
    }
    
    /**
     * Checks whether a special makeInvoiceType may be set. Every bill must be MAKED or DELETED and
     * have no business period. The loop stops at the first bill that fails and returns its message
     * in detailMsg. An empty detailMsg means all bills may be changed. Ids that match no bill
     * produce MakeInvoiceIsNull.
     */
    @Override
    protected Map _checkCanAddMakeInvoiceType(Context ctx, List ids) throws BOSException, EASBizException {
    	Map retMap = new HashMap();
    	// 含待加发票类型的发票相关校验信息（明细信息）
    	StringBuffer detailMsg = null;
    	
    	// 能够加发票类型的单据id
    	Set<String> successIDs = new HashSet<String>(ids);
    	// The ids are written into the query text through IMUtils.getInStringFromSet.
    	MakeInvoiceCollection mkInvoiceColl =
    			MakeInvoiceFactory.getLocalInstance(ctx).getMakeInvoiceCollection("where id in " + IMUtils.getInStringFromSet(new HashSet(ids)));
    	if(mkInvoiceColl == null || mkInvoiceColl.size() == 0){
            String makeInvoiceIsNull_msg = IMUtils.getString(
                    "com.dornemex.eas.tm.im.MakeInvoiceResource", "MakeInvoiceIsNull", IMUtils.getLocale());
            retMap.put("detailMsg", makeInvoiceIsNull_msg);
            return retMap;
        }
    	
    	detailMsg = new StringBuffer();
    	// break ends the check at the first failing bill, so only one message is returned.
    	for (int i = 0; i < mkInvoiceColl.size(); i++) {
    		MakeInvoiceInfo info = mkInvoiceColl.get(i);
    		// 已制票或已作废状态的单据可以录入特殊发票类型
    		if (!InvoiceBillStatus.MAKED.equals(info.getStatus())
    				&& !InvoiceBillStatus.DELETED.equals(info.getStatus())) {
    			String invoiceNeedMakedOrDeleted = IMUtils.getString(
    					"com.dornemex.eas.tm.im.MakeInvoiceResource", "InvoiceNeedMakedOrDeleted", IMUtils.getLocale());
    	    	detailMsg.append(invoiceNeedMakedOrDeleted).append("\r\n");
    	    	// 有一条不校验成功后 统一不允许执行添加类型动作
    	    	successIDs.remove(info.getId().toString());
    	    	break;
    		}
    		// A stored year or month other than 0 blocks the change.
    		if (info.getBizYear() != 0 || info.getBizMonth() != 0 ) {
                String BillNotAllowMakeInvType_msg = IMUtils.getString(
                        "com.dornemex.eas.tm.im.MakeInvoiceResource", "BillNotAllowMakeInvType", IMUtils.getLocale());
    	    	detailMsg.append(BillNotAllowMakeInvType_msg).append("\r\n");
    	    	// 有一条不校验成功后 统一不允许执行添加类型动作
    	    	successIDs.remove(info.getId().toString());
    	    	break;        			
    		}
    	}
    	retMap.put("detailMsg", detailMsg.toString());
    	return retMap;
    }
    
    /**
     * Sets makeInvoiceType on the bills that pass checkBeforeAddMakeInvoiceType, logging each
     * bill. "-1" clears the type. ERROR_COUNT is the number of rejected ids, and ERRORMSG their
     * messages. Any failure is wrapped in BOSException, and logs are closed only when no failure
     * occurs.
     */
    @Override
    protected Map _addMakeInvoiceType(Context ctx, List ids, String makeInvoiceType) throws BOSException, EASBizException {
		Map<String, Object> result = new HashMap<String, Object>();
		// 能执行添加动作单据日志
		List<IObjectPK> logPKs = new ArrayList<IObjectPK>();
		// 错误明细信息
    	StringBuffer errorMsg = new StringBuffer();
		int errorCountInCheck = 0;
		// Logs are begun for every id before the check, so rejected bills are logged too.
		try {
    		MakeInvoiceInfo info = null;
    		String logDetail = null;
    		IObjectPK logPk = null;
    		
			for (int i = 0; i < ids.size(); i++) {
				info = MakeInvoiceFactory.getLocalInstance(ctx).getMakeInvoiceInfo(new ObjectUuidPK((String) ids.get(i)));
				logDetail = IMUtils.getString("com.dornemex.eas.tm.im.IMBizResource", "Msg_ByNumber", ctx.getLocale(),
						new Object[] { info.getNumber() });
				logPk = LogUtils.beginLog(ctx, "addMakeInvoiceType", BOSObjectType.create("412A6F98"), new ObjectUuidPK(
						info.getId().toString()), logDetail, "im_mkInvoice_addMakeInvoiceType", info.getCompany().getId().toString());
				logPKs.add(logPk);
			}

			// The check returns detailMsg and the ids that passed, as successIDs.
			Map retMap = checkBeforeAddMakeInvoiceType(ctx, ids);

			errorMsg.append((String) retMap.get("detailMsg"));
			Set idSet = (Set) retMap.get("successIDs");
			// Example: 5 ids with 3 passing give ERROR_COUNT 2.
			errorCountInCheck = ids.size() - idSet.size();

			if (idSet != null && idSet.size() > 0) {
				StringBuffer sql = new StringBuffer();
				// "-1" clears the invoice type
				if ("-1".equals(makeInvoiceType)) {
					makeInvoiceType = null;
				}
				// A null type is written as SQL null, so each parameter row then holds only the
				// id.
				sql.append("update T_IM_MakeInvoice set FMakeInvoiceType = ").append(makeInvoiceType == null ? "null" : "?").append(" where fid = ?");
				List params = new ArrayList();
				Iterator iterator = idSet.iterator();
				while (iterator.hasNext()) {
					if (makeInvoiceType == null) {
						params.add(new Object[] { iterator.next() });
					} else {
						params.add(new Object[] { makeInvoiceType, iterator.next() });
					}
				}
				DbUtil.executeBatch(ctx, sql.toString(), params);
			}
	        result.put("ERROR_COUNT", errorCountInCheck);
	        result.put("ERRORMSG", errorMsg.toString());
		} catch (Exception e) {
			throw new BOSException(e.getMessage(),e);
		}
		
		Iterator<IObjectPK> it = logPKs.iterator();
		while (it.hasNext()) {
			LogUtils.afterLog(ctx, it.next());
		}
		
		return result;
    }


	
	/**
	 * 加入发票前校验
	 * @param ctx
	 * @param ids
	 * @return
	 * @throws BOSException
	 */
	private Map checkBeforeAddMakeInvoiceType(Context ctx, List ids) throws BOSException{
		// Rejects bills whose sources carry a business period. srcBosType holds the type of the
		// last relation row read. If that row is FC910EF3 the bill is rejected. If it is AC368D2D,
		// the bill is rejected when any linked request has a year or month. Rows of type 3D667D4A
		// are left out of the request set. Rejected bills leave successIDs and add a "number:"
		// message.
		Map<String, Object> retMap = new HashMap<String, Object>();
		StringBuffer detailMsg = new StringBuffer();
		IRowSet rs = null;
		String srcBosType = null;
		try{
			Set<String> successIDs = new HashSet<String>(ids);
			// 取开票单
			MakeInvoiceCollection mkInvoiceColl = MakeInvoiceFactory.getLocalInstance(ctx).getMakeInvoiceCollection("where id in " + IMUtils.getInStringFromSet(new HashSet<String>(ids)));
			// Each bill may have several relation rows; they are read one bill at a time.
			String sql = "select FBizBillID as bizBillID,FSrcBosType as srcBosType from T_IM_MakeInvoiceRelation where FInvoiceBillID = ?";
			for(int i = 0; i < mkInvoiceColl.size(); i ++){
				// 一张开票单可对应多个业务单
				MakeInvoiceInfo info = mkInvoiceColl.get(i);
				Set bizBillSet = new HashSet();
				rs = DbUtil.executeQuery(ctx, sql, new Object[]{info.getId().toString()});
				while(rs.next()){
					srcBosType = rs.getString("srcBosType");
					String bizBillID = rs.getString("bizBillID");
					// 3D667D4A rows are skipped before their id is collected, but srcBosType still
					// holds that type afterwards.
					if("3D667D4A".equals(srcBosType)){
						// 杂费单不做判断直接进行添加
						continue;
					}
					bizBillSet.add(bizBillID);
				}
				// Only the last row's type decides this branch.
				if("FC910EF3".equals(srcBosType)){
					detailMsg.append(info.getNumber()).append(":");
					detailMsg.append(IMUtils.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "BillNotAllowMakeInvType",IMUtils.getLocale())).append("\r\n");
					successIDs.remove(info.getId().toString());
					continue;
				}
				// Any linked request with a non-zero year or month blocks the bill.
				if("AC368D2D".equals(srcBosType)){
					// 开票申请单有业务年月时不允许
					MakeInvoiceReqCollection reqColl = MakeInvoiceReqFactory.getLocalInstance(ctx).getMakeInvoiceReqCollection("where id in " + IMUtils.getInStringFromSet(bizBillSet));
					for(int j = 0; j < reqColl.size(); j ++){
						MakeInvoiceReqInfo reqInfo = reqColl.get(j);
						if(!(reqInfo.getBizYear() == 0 && reqInfo.getBizMonth() == 0)){
							detailMsg.append(info.getNumber()).append(":");
							detailMsg.append(IMUtils.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "BillNotAllowMakeInvType",IMUtils.getLocale())).append("\r\n");
							successIDs.remove(info.getId().toString());
							srcBosType = "";
							break;
						}
					}
				}
				// srcBosType is reset so the next bill does not inherit this bill's last type.
				srcBosType = "";
			}
			retMap.put("detailMsg", detailMsg.toString());
			retMap.put("successIDs", successIDs);
			return retMap;
		}catch(Exception e){
			throw new BOSException(e.getMessage(), e);
		}
	}
	
	/**
	 * Current time truncated to the whole second, so an instant with 789 ms is stored with 0 ms;
	 * _red uses it as the red bill's createTime.
	 */
	private Timestamp getTime(){        
        Date date=new Date(); 
        long time = date.getTime();  //当前系统毫秒数  
        Calendar d = Calendar.getInstance() ;   
        d.setTime(new java.sql.Timestamp(time)) ;   
        // Only milliseconds are cleared.
        d.set(Calendar.MILLISECOND, 0) ;  
        Timestamp createtime = new java.sql.Timestamp(d.getTime().getTime()) ;   
        return createtime;
    }
	
	/**
	 * Sets recipient email and phone on all listed bills in one statement. An empty list returns
	 * without running SQL.
	 */
	@Override
	protected void _batchUpdateEmailAndPhone(Context ctx, List billIds, String recBillEmail, String cellphone)
	        throws BOSException, EASBizException {
	    if (billIds.size()==0) {
	        return;
	    }
	    // TMSqlUtil.executeNotInject fills {0}, {1} and {2} from the argument array, with the id
	    // list in the IN position.
	    String sql = "update T_IM_MakeInvoice set FRecBillEmail = {0},FCellphone = {1} where fid IN ({2})";
	    TMSqlUtil.executeNotInject(ctx,sql,new Object[]{recBillEmail,cellphone,billIds});
	}

	/**
	 * Rejects an invoice when the price-tax total of all non-'99' invoices linked to its business
	 * bills exceeds the summed amounts of those business bills. For example, sources of 1000 with
	 * linked invoices of 600 and 500 give 1100 > 1000, which raises BillAmtOver. The check is
	 * skipped when the over-invoicing parameter allows it, when the bill has no sources, or when
	 * the source type is not supported.
	 */
	private void checkAmtOver(Context ctx,String billId) throws EASBizException, BOSException  {
	    
        //允许超额开票则不校验
        boolean isAllowInvoiceOverBizAmt = IMParamUtils.isAllowInvoiceOverBizAmt(ctx);
        // The parameter is read through IMParamUtils.isAllowInvoiceOverBizAmt for the context.
        if (isAllowInvoiceOverBizAmt) {
            return;
        }
        
        // Relation rows are read from storage, so the invoice must already be saved with its
        // relations.
        String sql = " SELECT FBizBillID from T_IM_MakeInvoiceRelation where FInvoiceBillID = ?";
        IRowSet rs = DbUtil.executeQuery(ctx, sql, new Object[]{billId});
        Set<String> bizBillIDs = new HashSet<String>();
        try {
            while (rs.next()) {
                bizBillIDs.add(rs.getString("FBizBillID"));
            }
        } catch (SQLException e) {
            throw new BOSException(e);
        }
        if (bizBillIDs.size()==0) {
            return;
        }
        // 校验业务金额
        String bizBosType = BOSUuid.read(bizBillIDs.iterator().next()).getType().toString();
        // The source type comes from one id of the set; only FC910EF3, AC368D2D and 0CADF79B are
        // checked.
        List supportBosTypes = new ArrayList(); 
        supportBosTypes.add("FC910EF3");
        supportBosTypes.add("AC368D2D");
        supportBosTypes.add("0CADF79B");
        if (!supportBosTypes.contains(bizBosType)) {
            return;
        }

        //已开票的已开票金额
        StringBuilder invoiceSumSql=new StringBuilder();
        // The sum includes this invoice itself and every other invoice linked to the same sources.
        invoiceSumSql.append(" SELECT sum(isnull(FPriceTaxTotal,0)) as FAmtTotal ");
        invoiceSumSql.append(" FROM  T_IM_MakeInvoice ").append("\n") ;
        
        
        invoiceSumSql.append(" WHERE FID in (select FInvoiceBillID from T_IM_MakeInvoiceRelation where FBizBillID in ");
        invoiceSumSql.append(" ({0})");
        invoiceSumSql.append(")").append("\n");
        // Invoices in status '99' are left out of the sum.
        invoiceSumSql.append(" AND FStatus <>'99'");
     

        // TMSqlUtil.executeQueryNotInject expands the id set into the {0} position.
        IRowSet invoiceSumResult = TMSqlUtil.executeQueryNotInject(ctx, invoiceSumSql.toString(),new Object[]{bizBillIDs});
        BigDecimal invoiceSumAmt=BigDecimal.ZERO;
        try {
            if (invoiceSumResult.next()) {
                invoiceSumAmt = invoiceSumResult.getBigDecimal("FAmtTotal");
            }
        } catch (SQLException e) {
            throw new BOSException(e);
        }
        
        //业务金额总和
        StringBuilder bizSumSql=new StringBuilder();
        // The amount column depends on the source table: FAmount for other bills and
        // FPriceIncludingTax for the two request tables.
        if("FC910EF3".equals(bizBosType)){
            bizSumSql.append("SELECT sum(isnull(FAmount,0)) as  FAmtTotal FROM T_AR_Otherbill where FID in ({0})");
        }else if ("AC368D2D".equals(bizBosType)) {
            bizSumSql.append("SELECT sum(isnull(FPriceIncludingTax,0)) as FAmtTotal FROM T_IM_MakeInvoiceReq where FID in ({0})");
        }else if ("0CADF79B".equals(bizBosType)) {
            bizSumSql.append("SELECT sum(isnull(FPriceIncludingTax,0)) as  FAmtTotal FROM T_IM_UsedCarInvoiceReq where FID in ({0})");
        }
        IRowSet bizSumResult = TMSqlUtil.executeQueryNotInject(ctx, bizSumSql.toString(),new Object[]{bizBillIDs});
        BigDecimal bizSumAmt=BigDecimal.ZERO;
        try {
            if (bizSumResult.next()) {
                bizSumAmt = bizSumResult.getBigDecimal("FAmtTotal");
            }
        } catch (SQLException e) {
            throw new BOSException(e);
        }
        
        // Equal totals pass; only an invoiced total strictly above the business total fails.
        if (bizSumAmt.compareTo(invoiceSumAmt)<0) {
            throw new IMException(IMException.ERRORMSG,new Object[]{IMUtils.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "BillAmtOver",IMUtils.getLocale())});
        }
	}

	
	/**
	 * Inserts one relation row for every invoice and source pair, with amount and quantity 0. The
	 * group id and time are taken from an existing relation row of the first source when there is
	 * one, otherwise created new, so all pairs share them. Each invoice's rows go in their own
	 * batch, for example 2 invoices and 3 sources give 6 rows in 2 batches.
	 */
	public static void saveRelation(Context ctx, String[] mkidArray, String[] otherbillIdArray, String srcBillBosType) throws BOSException {
		try {
			// Only the first source's existing row is consulted for the group.
			String selectSQL = "select FGroupID, FOperateTime from T_IM_MakeInvoiceRelation where FBizBillID = ?";
			IRowSet rs = DbUtil.executeQuery(ctx, selectSQL, new Object[]{otherbillIdArray[0]});
			String groupID = BOSUuid.create("55555555").toString();
			Timestamp operateTime = new Timestamp(new java.util.Date().getTime());
			if(rs.next()){
				groupID = rs.getString("FGroupID");
				operateTime = rs.getTimestamp("FOperateTime");
			}
			String insertSql = "insert into T_IM_MakeInvoiceRelation" + "(FID, FSrcBosType, FBizBillID, FInvoiceBillID, FAmount, FQty, FGroupID, FOperateTime) values (?, ?, ?, ?, ?, ?, ?, ?)";
			// Each row gets a new BOSUuid created from 0EBBB5B4 as its id.
			for(int i = 0; i < mkidArray.length; i ++){
				Object[][] params = new Object[otherbillIdArray.length][8];
				for(int m = 0; m < otherbillIdArray.length; m ++){
					params[m][0] = BOSUuid.create("0EBBB5B4").toString();
					params[m][1] = srcBillBosType;
					params[m][2] = otherbillIdArray[m];
					params[m][3] = mkidArray[i];
					params[m][4] = BigDecimal.ZERO;
					params[m][5] = BigDecimal.ZERO;
					params[m][6] = groupID;
					params[m][7] = operateTime;
				}
				DBUtil.executeBatch(ctx, insertSql, params);
			}
		} catch (Exception e) {
			throw new BOSException(e.getMessage());
		}
	}

	@Override
	protected void _downloadSIMInvoice(Context ctx, IObjectValue bill, IObjectCollection invoices)
			throws BOSException, EASBizException {
	}

	/**
	 * Returns one message per listed bill that already has a financial voucher; an empty list
	 * means none do.
	 */
	@Override
	protected ArrayList _checkIsVouchered(Context ctx, ArrayList ids) throws BOSException, EASBizException {
        HashSet idset=IMUtils.list2Set(ids);
        EntityViewInfo ev=new EntityViewInfo();
        FilterInfo filter=new FilterInfo();
        ArrayList voucheredMsg=new ArrayList();
        filter.getFilterItems().add(new FilterItemInfo("id", idset,CompareType.INCLUDE));
        ev.setFilter(filter);
        ev.setSelector(MakeInvoiceInfo.getMakeSelector());
        MakeInvoiceCollection mkBills=MakeInvoiceFactory.getLocalInstance(ctx).getMakeInvoiceCollection(ev);
        for (int j = 0; j < mkBills.size(); j++) {
            if(mkBills.get(j).isFiVouchered()){
                voucheredMsg.add(ResourceBase.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "voucheredMsg",ctx.getLocale(),new String[]{mkBills.get(j).getNumber()}));
            }
        }
        return voucheredMsg;
	}
	
	/**
	 * Chooses a UI page id by view type ("list" or "edit") and biz type (EAS or not); any other
	 * view type returns null.
	 */
	protected String _getAssignUipk4Entity(Context ctx, IObjectPK id, IObjectValue model, String viewType) throws BOSException, EASBizException {
		MakeInvoiceInfo info = (MakeInvoiceInfo)model;
		String uiPk = null;
		if("list".equals(viewType)){
			if(info.isEASBizType()){
				uiPk = "com.dornemex.eas.custom.makeInvoiceListPage";
			}else{
				uiPk = "com.dornemex.eas.tm.imc.SIMMakeInvoiceListPage";
			}
		}else if("edit".equals(viewType)){
			if(info.isEASBizType()){
				uiPk = "com.dornemex.eas.custom.makeInvoiceEditPage";
			}else{
				uiPk = "com.dornemex.eas.tm.imc.SIMMakeInvoiceEditPage";
			}
		}
		return uiPk;
	}
	/**
	 * For digital types with an invoiceNo, sets invoiceNumber to "0"; for a digital blue type with
	 * a blue number, sets blueVoiceCode to "0". Other bills are not changed. Save, submit and add
	 * run it right after numbering.
	 */
	public void setInvoiceNo(Context ctx,MakeInvoiceInfo mkInvoice) throws EASBizException, BOSException
    {
        // IMUtils.isEmpty decides whether the number counts as present.
        if((PayInvoiceTypeEnum.DIGITALELECTRICITYINVOICE.equals(mkInvoice.getInvoiceType()) || PayInvoiceTypeEnum.DIGITALELECTRICITYSPECIALINVOICE.equals(mkInvoice.getInvoiceType())) && !IMUtils.isEmpty(mkInvoice.getInvoiceNo()))
            mkInvoice.setInvoiceNumber("0");
        if((PayInvoiceTypeEnum.DIGITALELECTRICITYINVOICE.equals(mkInvoice.getBlueInvoiceType()) || PayInvoiceTypeEnum.DIGITALELECTRICITYSPECIALINVOICE.equals(mkInvoice.getBlueInvoiceType())) && !IMUtils.isEmpty(mkInvoice.getBlueVoiceNum()))
            mkInvoice.setBlueVoiceCode("0");
    }
	
	/**
	 * 更新电票信息
	 * @param ctx
	 * @param model
	 * @throws EASBizException 
	 * @throws BOSException 
	 */
	protected void updateSpecificInformationInfo(Context ctx, IObjectValue model) throws BOSException, EASBizException{
		// Defaults specificService to Normal. When both the bill and its specific-information
		// record have ids, it deletes the record the stored bill points to if that differs from
		// the current one. The current record is saved, so the bill always references a stored
		// record. For example, switching from record X to Y deletes X and saves Y.
		MakeInvoiceInfo info = (MakeInvoiceInfo) model;
		if(info.getSpecificService() == null){
			info.setSpecificService(SpecificServiceEnum.Normal);
		}
		SpecificInformationInfo specInfo = info.getSpecificInformation();
		// A new bill, or a record without an id, skips the deletion step.
		if(info.getId() != null && specInfo != null && specInfo.getId() != null){
			// update
			EntityViewInfo viewInfo = new EntityViewInfo();
			FilterInfo filter = new FilterInfo();
			filter.getFilterItems().add(new FilterItemInfo("id", info.getId().toString(), CompareType.EQUALS));
			filter.getFilterItems().add(new FilterItemInfo("specificInformation.id", specInfo.getId().toString(), CompareType.NOTEQUALS));
			viewInfo.setFilter(filter);
			MakeInvoiceCollection coll = MakeInvoiceFactory.getLocalInstance(ctx).getMakeInvoiceCollection(viewInfo);
			// 删除电票信息
			HashSet deleteSpecIDSet = new HashSet();
			int size = coll.size();
			for(int i = 0; i < size; i ++){
				deleteSpecIDSet.add(coll.get(i).getSpecificInformation().getId().toString());
			}
			if(deleteSpecIDSet.size() > 0){
				filter = new FilterInfo();
				filter.getFilterItems().add(new FilterItemInfo("id", deleteSpecIDSet, CompareType.INCLUDE));
				SpecificInformationFactory.getLocalInstance(ctx).delete(filter);
			}
		}
		// The record is saved before the bill so that the bill's reference is valid when the bill
		// is persisted.
		if(specInfo != null){
			SpecificInformationFactory.getLocalInstance(ctx).save(specInfo);
		}
	}
	
	/**
	 * Deletes the bill's specific-information record unless another bill also references it;
	 * _delete calls this before the bill row is removed.
	 */
	protected void deleteSpecDataByBizBill(Context ctx, MakeInvoiceInfo info)throws BOSException, EASBizException{
		SpecificInformationInfo specInfo = info.getSpecificInformation();
		if(specInfo != null && specInfo.getId() != null){
			FilterInfo filter = new FilterInfo();
			filter.getFilterItems().add(new FilterItemInfo("id", info.getId().toString(), CompareType.NOTEQUALS));
			filter.getFilterItems().add(new FilterItemInfo("specificInformation.id", specInfo.getId().toString(), CompareType.EQUALS));
			// The filter excludes this bill, so only other references keep the record.
			boolean isExistOtherRef = MakeInvoiceFactory.getLocalInstance(ctx).exists(filter);
			if(!isExistOtherRef){
				filter = new FilterInfo();
				filter.getFilterItems().add(new FilterItemInfo("id", specInfo.getId().toString(), CompareType.EQUALS));
				SpecificInformationFactory.getLocalInstance(ctx).delete(filter);
			}
		}
	}

    /** Rethrows any throwable unchanged from a method that does not declare it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable t) throws T {
        // Generic type erasure makes the cast unchecked at runtime, so the original throwable
        // leaves unchanged, checked or not; the declared RuntimeException return only lets callers
        // write "throw rethrow$(t)".
        throw (T) t;
    }
}
