package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.CurrentAccountType;
import com.dornemex.eas.tm.im.MakeInvoiceCollection;
import com.dornemex.eas.tm.im.MakeInvoiceFactory;
import com.dornemex.eas.tm.im.MakeInvoiceInfo;
import com.dornemex.eas.tm.im.MakeInvoiceRelationCollection;
import com.dornemex.eas.tm.im.MakeInvoiceRelationFactory;
import com.dornemex.eas.tm.im.MakeInvoiceRelationInfo;
import com.dornemex.eas.tm.im.MakeInvoiceReqBillTypeEnum;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MakeInvoiceControllerBean extends AbstractMakeInvoiceControllerBean {

	/**
	 * Builds " (?,?,...)" with one placeholder per id and appends each id as a String to params,
	 * in iteration order, so placeholders and parameters always line up. For example, ids {a, b}
	 * give " (?,?)" and params gains "a", "b". An empty collection still yields " (?)" with one
	 * parameter, because "in ()" is not valid SQL.
	 */
	private static String toInClause(Collection ids, List<Object> params) {
		StringBuffer sb = new StringBuffer(" (");
		Iterator it = ids.iterator();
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
		// Loads invoices whose redBillId is the given id, excluding status "99". Only the id and
		// the listed entry fields are selected.
		MakeInvoiceCollection redColl = null;
		EntityViewInfo viewInfo = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(
				new FilterItemInfo("redBillId", blueInvID, CompareType.EQUALS));
		filter.getFilterItems().add(
				new FilterItemInfo("status", "99", CompareType.NOTEQUALS));
		viewInfo.setFilter(filter);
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
		// The model is changed in place before super._update saves it.
		setBizYearMonthNull((MakeInvoiceInfo) model);
		super._update(ctx, pk, model);
	}

	// 选择加发票卡片里的源单，校验传过来的源单是否可以加进去
	@Override
	protected Map _checkCanAddSrcBill(Context ctx, ArrayList idList,
			String srcBillBosType) throws BOSException, EASBizException {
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
		MakeInvoiceCollection mkBills = MakeInvoiceFactory.getLocalInstance(ctx)
				.getMakeInvoiceCollection(ev);

		BigDecimal firstPriceTax = BigDecimal.ZERO;
		Set<CurrentAccountType> acctTypeSet = new HashSet<CurrentAccountType>();
		Set<Boolean> isDiffTaxSet = new HashSet<Boolean>();
		int j = mkBills.size();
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
		// These run after the loop so that every bill has been added to the sets first.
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
		String firstCustID = "";
		String firstCompanyID = "";
		for (int i = 0; i < mkBills.size(); i++) {
			MakeInvoiceInfo info = mkBills.get(i);
			String custID = null;
			String companyId = null;
			// 未指定往来单位时使用占位ID参与比较
			if (acctType == CurrentAccountType.CUSTOMER) { // 客户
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

			// Both the party and the company must equal the first bill's.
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

		Set<String> uniqueSet = new HashSet<String>();
		// 6、已有源单的发票不能再添加源单；源单 是蓝单 或者红单：不能添加不同源单的发票
		StringBuffer sb = new StringBuffer();
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filterInfo = new FilterInfo();
		filterInfo.getFilterItems().add(
				new FilterItemInfo("invoiceBillID", idset, CompareType.INCLUDE));

		view.setFilter(filterInfo);
		MakeInvoiceRelationCollection coll = MakeInvoiceRelationFactory.getLocalInstance(ctx).getMakeInvoiceRelationCollection(
				view);
		MakeInvoiceRelationInfo info = null;
		// Messages are collected rather than returned at once. uniqueSet keeps it to one message
		// per invoice that already has relation rows.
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
		StringBuffer sql = new StringBuffer();
		// For each selected invoice that has a red-bill link, this reads the source types on the
		// linked invoice's relations.
		sql.append(" select relation.FSrcBosType as srcBosType,invoice.FID as billID from t_im_makeinvoicerelation relation ");
		sql.append(" inner join t_im_makeinvoice invoice on invoice.FRedBillId = relation.finvoicebillid");
		List<Object> sqlParams = new ArrayList<Object>();
		sql.append(" where invoice.fid in ").append(
				toInClause(idset, sqlParams));
		IRowSet rs = DbUtil.executeQuery(ctx, sql.toString(), sqlParams.toArray());
		try {
			// uniqueSet is reused to hold invoice ids. Only the first row for each invoice is
			// compared, since the id is added whether or not it matched.
			uniqueSet.clear();
			while (rs.next()) {
				String srcBosType = rs.getString("srcBosType");
				String billID = rs.getString("billID");
				if (uniqueSet.contains(billID)) {
					continue;
				}
				if (!srcBillBosType.equals(srcBosType)) {
					// FC910EF3 is shown with the OtherReceiveBill alias, and any other type with
					// the MakeInvoiceReq alias.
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
		// All messages are returned together, separated by CRLF.
		if (sb.length() > 0) {
			retMap.put("errorMsg", sb.toString());
			return retMap;
		}
		retMap.put("idset", idset);
		retMap.put("firstCustID", firstCustID);
		retMap.put("firstCompanyID", firstCompanyID);
		retMap.put("isBlueInvoice", isBlueInvoice);
		// By this point the set holds one value, because two or more values returned earlier.
		retMap.put("isDiffTax", isDiffTaxSet.toArray()[0]);

		return retMap;
	}

	// 区分蓝字发票和红字发票
	@Override
	protected Map _classifyInvoices(Context ctx, ArrayList idList)
			throws BOSException, EASBizException {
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
			// Bills with a null total go into neither list. A positive total is blue, and a zero
			// or negative one is red.
			if (mkBills.get(i).getPriceTaxTotal() != null) {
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
		Map retMap = new HashMap();
		BigDecimal invoicePriceTax = BigDecimal.ZERO;
		BigDecimal srcBillPriceTax = BigDecimal.ZERO;
		BigDecimal unInvoicedAmt = BigDecimal.ZERO;
		BigDecimal invoicedAmt = BigDecimal.ZERO;
		BigDecimal absUnInvoicedAmt = BigDecimal.ZERO;

		// Only the first source bill's id picks the table, so every id in the set is summed from
		// that table. An empty set throws from next().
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

		// A blue total must not exceed the source's uninvoiced amount. For example, invoice 100
		// against uninvoiced 80 is rejected.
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
			// A red invoice against a blue source needs at least |total| already invoiced. For
			// example, invoice -50 with 30 invoiced is rejected.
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
		// The UNION ALL has two "in" lists built from the same inString, so the id parameters are
		// bound twice, in the same order. For example, 3 ids give 6 parameters.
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
				if ("FC910EF3"
						.equals(srcBosType)
						|| "AC368D2D"
								.equals(srcBosType)) {
					// Only these two source types go into invoiceToSrcBill, but numbers are
					// recorded for every row. A later row for the same invoice replaces the
					// earlier source bill.
					invoiceToSrcBill.put(invoiceID, bizBillID);
					srcBillID.add(bizBillID);
				}
				invoiceIDToNumber.put(invoiceID, invoiceNumber);
				srcBillIDToNumber.put(bizBillID, bizBillNumber);
			}

			// If no invoice has a source of either type, an empty map means nothing blocks the
			// cancel.
			if (invoiceToSrcBill.size() == 0) {
				return retMap;
			}
		} catch (SQLException e) {
			throw new BOSException(e);
		}

		List<Object> srcParams = new ArrayList<Object>();
		inString = toInClause(srcBillID, srcParams);
		Set<String> unpassSrcBillID = new HashSet<String>();
		// A source bill fails if any invoice linked to it has a negative price-tax total.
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

		if (unpassSrcBillID.size() > 0) {
			String invoice_id = "";
			String bizBill_id = "";
			ArrayList<String> msg = new ArrayList<String>();
			ArrayList<String> unpassInvoiceID = new ArrayList<String>();
			for (Iterator it = invoiceToSrcBill.keySet().iterator(); it
					.hasNext();) {
				invoice_id = (String) it.next();
				bizBill_id = (String) invoiceToSrcBill.get(invoice_id);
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

			// Here errorMsg is a List of messages, one per blocked invoice, while the other checks
			// put a single String.
			retMap.put("errorMsg", msg);
			retMap.put("unpassInvoiceID", unpassInvoiceID);
		}
		return retMap;
	}

	// 添加源单过滤
	@Override
	protected Map _getAddSrcBillFilter(Context ctx, Map params)
			throws BOSException, EASBizException {
		String bosType = (String) params.get("bosType");
		FilterInfo filterInfo = null;
		// For any other bosType the map still holds the key "filter", with a null value.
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

}
