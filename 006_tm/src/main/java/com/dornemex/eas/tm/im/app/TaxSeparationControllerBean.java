/*
 * Holds the server logic for tax separation bills. Saving a bill validates its header, fills in a
 * number and a status, and splits each entry's tax-inclusive amount into tax and a tax-exclusive
 * part before the framework save. Invoice generation loads the scheme, queries untreated bills and
 * skips bills whose customer has no default bill-to tax record. It groups the remaining entries by
 * company, period and source system when the scheme sums, and then by tax rate and customer. Each
 * group goes through GenerateInvoiceAction, after which entries and bills are marked invoiced,
 * relation rows and invoices are saved, and BOTP links are written. A customer-tax map is filled
 * while bills are filtered and later supplies per-customer limits when the groups are built.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.dao.query.IQueryExecutor;
import com.dornemex.bos.dao.query.QueryExecutorFactory;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.bot.BOTRelationFactory;
import com.dornemex.bos.metadata.bot.BOTRelationInfo;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.sql.ParserException;
import com.dornemex.eas.base.codingrule.CodingRuleManagerFactory;
import com.dornemex.eas.basedata.master.cssp.CustomerTaxFactory;
import com.dornemex.eas.basedata.master.cssp.CustomerTaxInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.tm.im.CurrentAccountType;
import com.dornemex.eas.tm.im.GenerateInvoiceAction;
import com.dornemex.eas.tm.im.InvoiceActionFactory;
import com.dornemex.eas.tm.im.InvoiceActionInfo;
import com.dornemex.eas.tm.im.MakeInvoiceFactory;
import com.dornemex.eas.tm.im.MakeInvoiceInfo;
import com.dornemex.eas.tm.im.ProductCodeFactory;
import com.dornemex.eas.tm.im.ProductCodeInfo;
import com.dornemex.eas.tm.im.TaxSepInvoiceRelationFactory;
import com.dornemex.eas.tm.im.TaxSepInvoiceRelationInfo;
import com.dornemex.eas.tm.im.TaxSeparationCollection;
import com.dornemex.eas.tm.im.TaxSeparationEntryCollection;
import com.dornemex.eas.tm.im.TaxSeparationEntryFactory;
import com.dornemex.eas.tm.im.TaxSeparationEntryInfo;
import com.dornemex.eas.tm.im.TaxSeparationException;
import com.dornemex.eas.tm.im.TaxSeparationFactory;
import com.dornemex.eas.tm.im.TaxSeparationInfo;
import com.dornemex.eas.tm.im.TaxSeparationParamInfo;
import com.dornemex.eas.tm.im.TaxSeparationSchemeFactory;
import com.dornemex.eas.tm.im.TaxSeparationSchemeInfo;
import com.dornemex.eas.tm.im.TaxSeparationStatusEnum;
import com.dornemex.eas.tm.im.param.TaxIntegrationFacade;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.apache.log4j.Logger;

public class TaxSeparationControllerBean extends
		AbstractTaxSeparationControllerBean {
	private static final long serialVersionUID = 1L;
	/**
	 * Used only by _generateInvoice, which logs SQLExceptions here before wrapping them.
	 */
	private static Logger logger = Logger
			.getLogger("com.dornemex.eas.tm.im.app.TaxSeparationControllerBean");

	/**
	 * The order of steps matters. The integration hook sees the bill before any change.
	 * checkInfoValid guarantees a company and a non-empty entry list before doTaxSeparation walks
	 * the entries. The computed totals are in place when super._save persists the bill. The
	 * success hook is reached only if the save returned without throwing.
	 */
	@Override
	protected IObjectPK _save(Context ctx, IObjectValue model)
			throws BOSException, EASBizException {
		TaxSeparationInfo taxSepInfo = (TaxSeparationInfo) model;

		TaxIntegrationFacade integration = new TaxIntegrationFacade();

		// 集成导入前调用
		integration.notifyDataImportSaveReady(ctx, taxSepInfo);

		checkInfoValid(ctx, taxSepInfo);

		// 判断是否是金税导入的单据
		if (!taxSepInfo.isIsTaxSeparation()) {
			doTaxSeparation(ctx, taxSepInfo);
		}
		IObjectPK pk = super._save(ctx, taxSepInfo);

		// 集成导入后调用
		integration.notifyDataImportSaveSuccessed(ctx, taxSepInfo);
		return pk;
	}

	/**
	 * Checks each entry's required fields and reloads its product code, both to require a leaf and
	 * to supply a default tax rate. It then derives the tax-exclusive amount and the tax from the
	 * tax-inclusive amount and sums all three onto the header. A missing field aborts the whole
	 * save with an exception that carries the source bill number.
	 */
	private void doTaxSeparation(Context ctx, TaxSeparationInfo taxSepInfo)
			throws EASBizException, BOSException {
		TaxSeparationEntryCollection entry = taxSepInfo.getEntries();

		// The running totals start at zero, so they replace whatever header totals the bill held
		// before.
		BigDecimal totalIncludingTax = BigDecimal.ZERO;
		BigDecimal totalTax = BigDecimal.ZERO;
		BigDecimal totalExculdingTax = BigDecimal.ZERO;
		for (int i = 0; i < entry.size(); i++) {
			TaxSeparationEntryInfo entryInfo = entry.get(i);
			if (entryInfo.getProductCode() == null) {
				throw new TaxSeparationException(
						TaxSeparationException.PRODECT_CODE_ERROR,
						new Object[] { taxSepInfo.getSourceBillNumber() });
			}
			if (entryInfo.getMeasureUnit() == null) {
				throw new TaxSeparationException(
						TaxSeparationException.UNIT_ERROR,
						new Object[] { taxSepInfo.getSourceBillNumber() });
			}
			if (entryInfo.getPriceIncludingTax() == null) {
				throw new TaxSeparationException(
						TaxSeparationException.PRICEINCLUDINGTAX_ERROR,
						new Object[] { taxSepInfo.getSourceBillNumber() });
			}
			if (entryInfo.getQuantity() == null) {
				throw new TaxSeparationException(
						TaxSeparationException.QUANTITY_ERROR,
						new Object[] { taxSepInfo.getSourceBillNumber() });
			}

			//获取商品编码的税率,如果分录上填了税率,则使用分录上的
			ProductCodeInfo productCode = entryInfo.getProductCode();
			// The entry's product code reference may carry only an id, so the full record is read
			// to get isLeaf and the tax rate.
			productCode = ProductCodeFactory.getLocalInstance(ctx)
					.getProductCodeInfo(
							new ObjectUuidPK(productCode.getId().toString()));
			if(!productCode.isIsLeaf())//商品编码必须为末级
			{
				throw new TaxSeparationException(TaxSeparationException.PRODUCT_CODE_IS_NOT_LEAF, new Object[]{taxSepInfo.getSourceBillNumber()});
			}
			BigDecimal priceIncludingTax = entryInfo.getPriceIncludingTax();
			
			// A rate on the entry wins over the product code's rate and is written back, so the
			// saved entry carries the rate actually used in the calculation.
			BigDecimal taxRate = entryInfo.getTaxRate()==null?productCode.getTaxRate():entryInfo.getTaxRate();
			entryInfo.setTaxRate(taxRate);
			// The rate is a fraction: the amount is divided by 1 + rate and rounded half-up to 2
			// places. Example: 113.00 at rate 0.13 gives 113.00 / 1.13 = 100.00 excluding tax.
			BigDecimal priceExcludingTax = priceIncludingTax.divide(taxRate .add(BigDecimal.ONE),2, RoundingMode.HALF_UP);

			// Tax is taken as the remainder rather than as amount times rate, so excluding-tax
			// plus tax always equals the including-tax amount. In the example, 113.00 - 100.00 =
			// 13.00.
			BigDecimal tax = priceIncludingTax.subtract(priceExcludingTax);
			

			entryInfo.setTax(tax);
			entryInfo.setPriceExcludingTax(priceExcludingTax);

			totalTax = totalTax.add(tax);
			totalIncludingTax = totalIncludingTax.add(priceIncludingTax);
			totalExculdingTax = totalExculdingTax.add(priceExcludingTax);
			
			//没有单价时,按含税金额除以数量计算单价
			if(entryInfo.getPrice()==null)
			{
				// The unit price is derived only when it is absent, rounded half-up to 2 places.
				// Example: 113.00 over a quantity of 3 gives 37.67. A zero quantity makes divide
				// throw ArithmeticException.
				BigDecimal price = priceIncludingTax.divide(entryInfo.getQuantity(),2,RoundingMode.HALF_UP);
				entryInfo.setPrice(price);
			}

		}
		// The header totals are plain sums of the rounded per-entry values, so they agree with the
		// entries exactly.
		taxSepInfo.setTax(totalTax);
		taxSepInfo.setPriceIncludingTax(totalIncludingTax);
		taxSepInfo.setPriceExcludingTax(totalExculdingTax);
	}

	/**
	 * Rejects a bill that lacks a business date, an asstActType, a company or any entries. It then
	 * fills defaults: a coding-rule number when none is set, an untreated status when none is set,
	 * and a source bill number cut to 800 characters.
	 */
	private void checkInfoValid(Context ctx, TaxSeparationInfo taxSepInfo)
			throws EASBizException, BOSException {
		if (taxSepInfo.getBizDate() == null) {
			throw new TaxSeparationException(
					TaxSeparationException.BIZDATE_ERROR);
		}
		if (taxSepInfo.getAsstActType() == null) {
			throw new TaxSeparationException(
					TaxSeparationException.ASSTTYPE_ERROR);
		}
		if (taxSepInfo.getCompany() == null) {
			throw new TaxSeparationException(
					TaxSeparationException.COMPANY_ERROR);
		}

		TaxSeparationEntryCollection entry = taxSepInfo.getEntries();
		if (entry == null || entry.size() == 0) {
			throw new TaxSeparationException(TaxSeparationException.ENTRY_ERROR);
		}

		// The company check above is what makes getCompany() non-null here. The coding rule is
		// evaluated per company id, and a null number is reported as NUMBER_ERROR.
		if (taxSepInfo.getNumber() == null) {
			String number = CodingRuleManagerFactory.getLocalInstance(ctx)
					.getNumber(taxSepInfo,
							taxSepInfo.getCompany().getId().toString());
			if (number == null) {
				throw new TaxSeparationException(
						TaxSeparationException.NUMBER_ERROR);
			}
			taxSepInfo.setNumber(number);
		}

		// Longer source numbers are kept to their first 800 characters rather than rejected.
		if (taxSepInfo.getSourceBillNumber() != null
				&& taxSepInfo.getSourceBillNumber().length() > 800) {
			taxSepInfo.setSourceBillNumber(taxSepInfo.getSourceBillNumber()
					.substring(0, 800));
		}

		if (taxSepInfo.getStatus() == null) {
			taxSepInfo.setStatus(TaxSeparationStatusEnum.untreated);
		}
	}

	

	
	/**
	 * Returns the customer's tax record flagged defaultBillToCompany = 1, reading through
	 * customerTaxMap keyed by customer id. Only records that are found get cached, so a customer
	 * with no record is queried again on every call. When several records match, the first one
	 * returned is used.
	 */
	private CustomerTaxInfo getCustomerTax(Context ctx, String customerid,
			String customerName, String sourceNumber, Map customerTaxMap,
			StringBuffer errorMsg) throws SQLException, BOSException {
		CustomerTaxInfo cusTaxInfo = null;
		if (customerTaxMap.get(customerid) != null) {
			cusTaxInfo = (CustomerTaxInfo) customerTaxMap.get(customerid);
		} else {
			EntityViewInfo cusView = new EntityViewInfo();
			SelectorItemCollection sic = new SelectorItemCollection();
			// The wildcard requests every field alongside the named ones. getActionMap later reads
			// maxValue and isTakeModel from the cached record, and neither is in the named list.
			sic.add(new SelectorItemInfo("*"));
			sic.add(new SelectorItemInfo("id"));
			sic.add(new SelectorItemInfo("taxpayerType"));
			sic.add(new SelectorItemInfo("billToCompanyName"));
			sic.add(new SelectorItemInfo("payInvoiceType"));
			sic.add(new SelectorItemInfo("compantTFN"));
			sic.add(new SelectorItemInfo("address"));
			sic.add(new SelectorItemInfo("telephone"));
			sic.add(new SelectorItemInfo("bankAccount"));
			sic.add(new SelectorItemInfo("defaultBillToCompany"));
			sic.add(new SelectorItemInfo("bank.id"));
			sic.add(new SelectorItemInfo("bank.name"));
			FilterInfo filter = new FilterInfo();
			filter.getFilterItems().add(
					new FilterItemInfo("customer.id", customerid));
			filter.getFilterItems().add(
					new FilterItemInfo("defaultBillToCompany", 1));

			cusView.setFilter(filter);
			cusView.setSelector(sic);
			CoreBaseCollection custaxColl = CustomerTaxFactory
					.getLocalInstance(ctx).getCollection(cusView);
			if (custaxColl == null || custaxColl.size() == 0) {
				return null;
			}
			cusTaxInfo = (CustomerTaxInfo) custaxColl.get(0);
			customerTaxMap.put(customerid, custaxColl.get(0));
		}
		return cusTaxInfo;
	}

	/**
	 * Columns read from TaxSeparationQuery. generateMakeInvoice and customerIsNull use id,
	 * company.id, sourceSys, bizDate, customer.id, customer.name and sourceBillNumber from these
	 * rows.
	 */
	private SelectorItemCollection getSelector() {
		SelectorItemCollection sic = new SelectorItemCollection();
		sic.add(new SelectorItemInfo("id"));
		sic.add(new SelectorItemInfo("sourceBillNumber"));
		sic.add(new SelectorItemInfo("sourceSys"));// 区分来源系统
		sic.add(new SelectorItemInfo("bizDate"));
		sic.add(new SelectorItemInfo("asstActType.id"));
		sic.add(new SelectorItemInfo("customer.id"));
		sic.add(new SelectorItemInfo("customer.name"));
		sic.add(new SelectorItemInfo("currency.id"));
		sic.add(new SelectorItemInfo("entries.specification"));
		sic.add(new SelectorItemInfo("entries.price"));
		sic.add(new SelectorItemInfo("entries.quantity"));
		sic.add(new SelectorItemInfo("entries.taxRate"));
		sic.add(new SelectorItemInfo("entries.tax"));
		sic.add(new SelectorItemInfo("entries.priceExcludingTax"));
		sic.add(new SelectorItemInfo("entries.priceIncludingTax"));
		sic.add(new SelectorItemInfo("entries.discountRate"));
		sic.add(new SelectorItemInfo("entries.discountAmount"));
		sic.add(new SelectorItemInfo("productCode.id"));
		sic.add(new SelectorItemInfo("measureUnit.id"));
		sic.add(new SelectorItemInfo("company.id"));
		sic.add(new SelectorItemInfo("createTime"));
		sic.add(new SelectorItemInfo("tax"));
		sic.add(new SelectorItemInfo("priceExcludingTax"));
		sic.add(new SelectorItemInfo("priceIncludingTax"));
		return sic;
	}

	private String getTaxSeparateQueryPKID() {
		return "com.dornemex.eas.tm.im.app.TaxSeparationQuery";
	}

	/**
	 * Counts bills with status 0 across the comma-separated company ids. The count is returned
	 * under the key of TaxSeparationStatusEnum.untreated, which is the only key the map receives.
	 */
	@Override
	protected Map _getSeparationCount(Context ctx, String companyId)
			throws BOSException, EASBizException {

		Map<String, Integer> billCount = new HashMap<>();
		try {
			String idStr = splitCompanyId(companyId);
			// The ids are written into the SQL text. Example: ids "A,B" produce the clause
			// fcompanyId in ('A','B').
			String sql = new StringBuilder()
					.append("select count(FStatus) count FROM T_IM_TaxSeparation")
					.append(" where fcompanyId in ('").append(idStr)
					.append("') and FStatus = '")
					.append(0)
					.append("'")
					.toString();
			IRowSet rs = DbUtil.executeQuery(ctx, sql);
			int count = 0;
			// A count query yields one row; the loop keeps the last value read and leaves 0 if no
			// row comes back.
			while (rs.next()) {
				count = rs.getInt("count");
			}
			billCount.put(TaxSeparationStatusEnum.untreated.toString(), count);
			return billCount;
		} catch (SQLException e) {
			throw new BOSException(e);
		}
	}

	/**
	 * Prefixes each part with ',' and then drops the first three characters. Example: "A,B" builds
	 * "','A','B" and returns "A','B", which the caller wraps in ('...'). An empty input returns ""
	 * because split yields one empty element.
	 */
	private String splitCompanyId(String companyId) {
		StringBuffer sb = new StringBuffer();
		String[] companys = companyId.split(",");
		for (int i = 0; i < companys.length; i++) {
			// 转义单引号，防止拼接到SQL字符串中时被注入
			sb.append("','").append(companys[i].replace("'", "''"));
		}
		return sb.substring(3);
	}

	/**
	 * Undoes invoice generation for one invoice id, using T_IM_TaxSeparationInvoice to find the
	 * bills. Relation rows with FTAXSEPID lead to deleting their FSUMTAXSEPID bills and resetting
	 * their FTAXSEPID bills to status 0. Relation rows without FTAXSEPID only reset their
	 * FSUMTAXSEPID bill to status 0.
	 */
	@Override
	protected void _deleteByMakeInvoice(Context ctx, String invoiceId)
			throws BOSException, EASBizException {

		// 删除由该单据汇总生成的合并 拆分单据
		String deleteSumSql = "delete from T_IM_TaxSeparation where fid in ( select FSUMTAXSEPID from T_IM_TaxSeparationInvoice where FTAXSEPID is not null and FINVOICEID = ?)";
		Object[] param = { invoiceId };
		// The header delete can run before the entry delete because both statements take their ids
		// from the relation table, not from each other.
		DbUtil.execute(ctx, deleteSumSql, param);

		// 删除由该单据汇总生成的合并 拆分单据分录
		String deleteSumEntrySql = "delete from T_IM_TaxSeparationEntry where fbillid in( select FSUMTAXSEPID from T_IM_TaxSeparationInvoice where FTAXSEPID is not null and FINVOICEID = ?)";
		DbUtil.execute(ctx, deleteSumEntrySql, param);

		// 将拆分单据的状态设置为未拆分
		String updateStatusSql = "update T_IM_TaxSeparation set fstatus = 0 where fid in ( select FTAXSEPID from T_IM_TaxSeparationInvoice where FTAXSEPID is not null and FINVOICEID = ?)";
		DbUtil.execute(ctx, updateStatusSql, param);
		// 合并单据的状态
		updateStatusSql = "update T_IM_TaxSeparation set fstatus = 0 where fid in ( select FSUMTAXSEPID from T_IM_TaxSeparationInvoice where FTAXSEPID is  null and FINVOICEID = ?)";
		DbUtil.execute(ctx, updateStatusSql, param);

		// 删除中间关系表
		String deleteTaxSeparationInvoiceSql = "delete from T_IM_TaxSeparationInvoice where FINVOICEID =?";
		// The relation rows are removed last because every statement above finds its bill ids
		// through them. Deleting them first would leave the merged bills and the statuses
		// untouched.
		DbUtil.execute(ctx, deleteTaxSeparationInvoiceSql, param);
	}

	/**
	 * Entry point that takes a parameter object whose filter selects the bills, AND-merged with
	 * the untreated-status condition. SQL and parser exceptions are wrapped in BOSException. A
	 * non-empty errorMsg after generation becomes a single TAX_SEPARATE_ERROR carrying the whole
	 * text.
	 */
	@Override
	protected void _taxPriceSeparateNew(Context ctx,
			TaxSeparationParamInfo taxSeparationParam) throws BOSException,
			EASBizException {

		TaxSeparationSchemeInfo scheme = getTaxSeparationScheme(ctx);
		IRowSet rs = getTaxSeparationInfoByIds(ctx,
				taxSeparationParam.getFilter());
		StringBuffer errorMsg = new StringBuffer();

		try {
			generateMakeInvoice(ctx, rs, scheme, errorMsg, taxSeparationParam);
		} catch (ParserException e) {
			throw new BOSException(e);
		} catch (SQLException e) {
			throw new BOSException(e);
		}
		if (errorMsg.length() > 0) {
			throw new TaxSeparationException(
					TaxSeparationException.TAX_SEPARATE_ERROR,
					new Object[] { errorMsg.toString() });
		}
	}

	/**
	 * Runs TaxSeparationQuery for bills with status 0 that also match the caller's filter. Rows
	 * are sorted by number and then id, so the grouping input arrives in a stable order.
	 */
	private IRowSet getTaxSeparationInfoByIds(Context ctx, FilterInfo filterItme)
			throws BOSException {
		EntityViewInfo view = new EntityViewInfo();

		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(
				new FilterItemInfo("status", Integer.valueOf(0)));// 未处理

		// 根据单据id在数据库中进行过滤
		filter.mergeFilter(filterItme, "and");
		view.setFilter(filter);

		// 排序
		SorterItemCollection sorter = new SorterItemCollection();
		sorter.add(new SorterItemInfo("number"));
		sorter.add(new SorterItemInfo("id"));

		SelectorItemCollection sic = getSelector();

		view.setSelector(sic);
		view.setSorter(sorter);

		IQueryExecutor exec = QueryExecutorFactory.getLocalInstance(ctx,
				new MetaDataPK(getTaxSeparateQueryPKID()));
		exec.setObjectView(view);
		return exec.executeQuery();
	}

	/**
	 * Turns the queried bill rows into groups of TaxSepInvoiceRelationInfo lists and passes them
	 * to generateInvoice. Every row first goes through customerIsNull. That call skips bills
	 * without a default customer tax record and caches the records that getActionMap later reads.
	 */
	private void generateMakeInvoice(Context ctx, IRowSet rs,
			TaxSeparationSchemeInfo scheme, StringBuffer errorMsg,
			TaxSeparationParamInfo taxSeparationParam) throws BOSException,
			SQLException, EASBizException, ParserException {
		// 每个汇总维度生成一个组
		Set<Map<String, List<TaxSepInvoiceRelationInfo>>> paramSet = new HashSet<Map<String, List<TaxSepInvoiceRelationInfo>>>();
		Map<String, List<TaxSepInvoiceRelationInfo>> actionMap = null;

		Map customerTaxMap = new HashMap();
		if (scheme.isIsSum()) {
			// 合并
			int type = scheme.getSumType().getValue();
			Map<String, List<String>> tmpMap = new HashMap<String, List<String>>();
			while (rs.next()) {

				if (customerIsNull(ctx, rs, customerTaxMap, errorMsg))
					continue;

				String companyId = rs.getString("company.id");

				// 区分来源系统
				String sourceSys = rs.getString("sourceSys");
				String headkey = null;
				Calendar calendar = Calendar.getInstance();
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
					// 销售公司 + 单据日期 + 来源系统
				if (3 == type) {
					headkey = companyId + "ALL";
				} else if (0 == type) {
					Date bizDate = rs.getDate("bizDate");
					headkey = companyId + sdf.format(bizDate);
				} else if (2 == type) {
					calendar.setTime(rs.getDate("bizDate"));
					headkey = companyId + calendar.get(Calendar.MONTH);
				} else if (1 == type) {
					calendar.setTime(rs.getDate("bizDate"));
					headkey = companyId + calendar.get(Calendar.WEEK_OF_YEAR);
				}
				// Appending sourceSys keeps bills from different source systems apart within the
				// same company and period; a null sourceSys adds nothing. Example: company C1, sum
				// type 3 and sourceSys S give the key C1ALLS.
				if (sourceSys != null) {
					headkey = headkey + sourceSys;
				}

				List<String> idList = null;
				if (tmpMap.get(headkey) == null) {
					idList = new ArrayList<String>();
					tmpMap.put(headkey, idList);
				} else {
					idList = tmpMap.get(headkey);
				}

				// Only bill ids are collected here; getActionMap fetches the entry data for each
				// bucket.
				idList.add(rs.getString("id"));
			}
			// 根据维度分组
			Set<String> keySet = tmpMap.keySet();
			for (Iterator<String> iterator = keySet.iterator(); iterator
					.hasNext();) {
				List<String> idList = tmpMap.get(iterator.next());
				FilterInfo filter = new FilterInfo();
				// Each bucket becomes its own entry query and its own action map, so bills in
				// different buckets never share an invoice group.
				filter.getFilterItems().add(
						new FilterItemInfo("bill.id", new HashSet(idList),
								CompareType.INCLUDE));
				actionMap = getActionMap(ctx, filter, scheme, customerTaxMap);
				paramSet.add(actionMap);
			}

		} else {//不合并
			//根据每张单据维度分组
			List<String> idList = new ArrayList<String>();
			while (rs.next()) {
				if (customerIsNull(ctx, rs, customerTaxMap, errorMsg))
					continue;
				String id = rs.getString("id");
				idList.add(id);
			}
			
			//查分录
			FilterInfo filter = new FilterInfo();
			filter.getFilterItems().add(
					new FilterItemInfo("bill.id", new HashSet(idList),
							CompareType.INCLUDE));
			actionMap = getActionMap(ctx, filter, scheme, customerTaxMap);
			paramSet.add(actionMap);
		}
		// 生成发票及关系等信息
		generateInvoice(ctx, paramSet, scheme, errorMsg);

	}

	/**
	 * Loads the entries of the filtered bills and groups them into relation objects keyed by tax
	 * rate and customer id, plus the bill id when the scheme does not sum. Example: rate 0.13 and
	 * customer X give the key _0.13_X, or _0.13_X_B1 for bill B1 when not summing. Each relation
	 * starts with the entry's full quantity and with either its including-tax or excluding-tax
	 * amount, depending on isInTax.
	 */
	private Map<String, List<TaxSepInvoiceRelationInfo>> getActionMap(
			Context ctx, FilterInfo filter, TaxSeparationSchemeInfo scheme,
			Map customerTaxMap) throws BOSException {
		Map<String, List<TaxSepInvoiceRelationInfo>> actionMap = new HashMap<String, List<TaxSepInvoiceRelationInfo>>();
		String key = null;
		List<TaxSepInvoiceRelationInfo> actionList = null;
		EntityViewInfo ev = new EntityViewInfo();
		ev.setSelector(getEntryTaxSelector());
		ev.setFilter(filter);
		TaxSeparationEntryCollection taxSepEntryColl = TaxSeparationEntryFactory
				.getLocalInstance(ctx).getTaxSeparationEntryCollection(ev);
		for (int i = 0; i < taxSepEntryColl.size(); i++) {
			TaxSeparationEntryInfo taxSepEntryInfo = taxSepEntryColl.get(i);
			String customerID = taxSepEntryInfo.getBill().getCustomer().getId()
					.toString();
			key = "_" + taxSepEntryInfo.getTaxRate() + "_"
					+ taxSepEntryInfo.getBill().getCustomer().getId();

			if (!scheme.isIsSum()) {
				// 不合并按单据分组
				key = key + "_" + taxSepEntryInfo.getBill().getId();
			}
			TaxSepInvoiceRelationInfo taxInvoiceRelationInfo = new TaxSepInvoiceRelationInfo();
			// 根据类型（商品名称，规格型号，计量单位等生成分组 ）
			taxSepEntryInfo.setType(getTypeStr(taxSepEntryInfo, scheme));
			BigDecimal invoiceQuantity = taxSepEntryInfo.getQuantity();

			// 可开票数量
			taxSepEntryInfo.setInvoiceQuantity(invoiceQuantity);

			taxInvoiceRelationInfo.setQuantity(invoiceQuantity);
			taxInvoiceRelationInfo.setTaxSepEntry(taxSepEntryInfo);
			if (scheme.isIsInTax()) {
				// 含税
				BigDecimal priceIncludingTax = taxSepEntryInfo
						.getPriceIncludingTax();
				taxInvoiceRelationInfo.setAmount(priceIncludingTax);
			} else {
				// 不含税
				BigDecimal priceExcludingTax = taxSepEntryInfo
						.getPriceExcludingTax();
				taxInvoiceRelationInfo.setAmount(priceExcludingTax);
			}

			// Limits come from the record cached by customerIsNull. A customer missing from the
			// map, or a record without maxValue, leaves the relation's maxValue unset, and
			// generateInvoice then falls back to the company limit.
			if (customerTaxMap.get(customerID) != null) {
				CustomerTaxInfo customerTax = (CustomerTaxInfo) customerTaxMap
						.get(customerID);

				if (customerTax.getBigDecimal("maxValue") != null) {
					BigDecimal maxValue = customerTax
							.getBigDecimal("maxValue");
					taxInvoiceRelationInfo.setCustomerID(customerID);
					taxInvoiceRelationInfo.setMaxValue(maxValue);
				}
				if(customerTax.get("isTakeModel") !=null)
				{
					taxInvoiceRelationInfo.setTakeModel(customerTax.getBoolean("isTakeModel"));
				}
			}
			if (actionMap.containsKey(key)) {
				actionMap.get(key).add(taxInvoiceRelationInfo);
			} else {
				actionList = new ArrayList<TaxSepInvoiceRelationInfo>();
				actionList.add(taxInvoiceRelationInfo);
				actionMap.put(key, actionList);
			}
		}
		return actionMap;
	}

	/**
	 * Runs one GenerateInvoiceAction per group list, configured from the company of the list's
	 * first entry. The line limit comes from VATM005 and the price precision from VATM001. The
	 * amount limit comes from VATM002 unless the first relation carries a customer maxValue.
	 * afterAction persists each group's result before the next group runs.
	 */
	private void generateInvoice(Context ctx,
			Set<Map<String, List<TaxSepInvoiceRelationInfo>>> paramSet,
			TaxSeparationSchemeInfo scheme, StringBuffer errorMsg)
			throws EASBizException, BOSException, SQLException {
		GenerateInvoiceAction action = null;
		for (Iterator<Map<String, List<TaxSepInvoiceRelationInfo>>> iterator = paramSet
				.iterator(); iterator.hasNext();) {
			Map<String, List<TaxSepInvoiceRelationInfo>> actionMap = iterator
					.next();
			Set<String> keySet = actionMap.keySet();
			for (Iterator<String> keyIterator = keySet.iterator(); keyIterator.hasNext();) {
				List<TaxSepInvoiceRelationInfo> actionList = actionMap.get(keyIterator.next());
				action = new GenerateInvoiceAction(actionList);
				// The company parameters are read again for every group, even when consecutive
				// groups share a company.
				String companyId = actionList.get(0).getTaxSepEntry()
						.getBill().getCompany().getId().toString();//获取销售公司
				int maxLineNo = getMaxLineNo(ctx, companyId);
				BigDecimal maxAmt = getMaxAmt(ctx, companyId);
				int pricePrecision = getPricePrecision(ctx, companyId);

				action.setMaxLine(maxLineNo);
				action.setisList(scheme.isIsList());
				action.setisInTax(scheme.isIsInTax());
				// Group keys include the customer id, so all relations in a list share one
				// customer and one cached record, and the first relation's maxValue stands for the
				// whole list.
				if (actionList.get(0).getMaxValue() != null) {
					action.setMaxAmount(actionList.get(0).getMaxValue());
				} else {
					action.setMaxAmount(maxAmt);
				}
				action.setPricePrecision(pricePrecision);
				action.action();//生成发票的逻辑
				// 生成后保存相关数据
				afterAction(ctx, action, errorMsg);
			}

		}
	}

	/**
	 * Persists one action's output in a fixed order. The entries' invoiced values and the bill
	 * status come first, then the relation rows under a new InvoiceActionInfo. The invoices follow
	 * with customer tax data filled in, and the BOTP links come last, reading each relation's
	 * invoice id.
	 */
	private void afterAction(Context ctx, GenerateInvoiceAction action,
			StringBuffer errorMsg) throws BOSException, EASBizException,
			SQLException {
		// 分录集合
		List<TaxSeparationEntryInfo> taxSepEntryList = action
				.getTaxSepEntryList();
		// 更新已开票信息
		reverseTaxSep(ctx, taxSepEntryList);

		List<TaxSepInvoiceRelationInfo> invoiceRelationList = action
				.getInvoiceRelationList();

		saveTaxInvoiceRelation(ctx, invoiceRelationList);
		List<MakeInvoiceInfo> invoiceList = action.getInvoiceList();
		saveMakeInvoice(ctx, invoiceList, errorMsg);

		addBotpRelation(ctx, invoiceRelationList);
	}

	/**
	 * Writes one BOTRelationInfo of type 0 for each distinct pair of separation bill and invoice.
	 * Each link runs from the bill's BOS type to the invoice's and is stamped with the current
	 * user and time. Several entries of one bill on the same invoice produce a single link.
	 */
	private void addBotpRelation(Context ctx,
			List<TaxSepInvoiceRelationInfo> invoiceRelationList)
			throws BOSException {
		// 记录已包含的关系 key 拆分id + 开票id
		Map<String, String> botpRelationMap = new HashMap<>();
		for (TaxSepInvoiceRelationInfo taxSepInvoiceRelation : invoiceRelationList) {
			String invoiceId = taxSepInvoiceRelation.getInvoiceEntry()
					.getMakeInvoice().getId().toString();
			String taxSepId = taxSepInvoiceRelation.getTaxSepEntry().getBill()
					.getId().toString();

			// The key is the two ids joined with no separator; e.g. bill B1 and invoice I9 give
			// B1I9.
			String key = taxSepId.concat(invoiceId);
			if (!botpRelationMap.containsKey(key)) {
				BOTRelationInfo botRelation = new BOTRelationInfo();
				botRelation.setSrcEntityID(taxSepInvoiceRelation
						.getTaxSepEntry().getBill().getBOSType().toString());
				botRelation.setDestEntityID(taxSepInvoiceRelation
						.getInvoiceEntry().getMakeInvoice().getBOSType()
						.toString());
				botRelation.setSrcObjectID(taxSepId);
				botRelation.setDestObjectID(invoiceId);
				botRelation.setDate(new Date());
				botRelation.setOperatorID(ContextUtil.getCurrentUserInfo(ctx)
						.toString());
				botRelation.setType(0);

				BOTRelationFactory.getLocalInstance(ctx).addnew(botRelation);
				botpRelationMap.put(key, "OK");
			}
		}

	}

	/**
	 * Writes back invoiceAmout and invoiceQuantity on each entry the action touched. It then
	 * reloads each distinct parent bill, sets invoiceTotalAmount to the sum of its entries'
	 * invoiceAmout and marks it treated. Every bill with at least one processed entry becomes
	 * treated, whatever share of it was invoiced.
	 */
	private void reverseTaxSep(Context ctx,
			List<TaxSeparationEntryInfo> taxSepEntryList) throws BOSException,
			EASBizException {
		Set<String> taxSepIdList = new HashSet<>();
		for (Iterator<TaxSeparationEntryInfo> iterator = taxSepEntryList
				.iterator(); iterator.hasNext();) {
			TaxSeparationEntryInfo taxSepEntry = iterator.next();
			SelectorItemCollection selector = new SelectorItemCollection();
			selector.add(new SelectorItemInfo("invoiceAmout"));
			selector.add(new SelectorItemInfo("invoiceQuantity"));
			TaxSeparationEntryFactory.getLocalInstance(ctx).updatePartial(
					taxSepEntry, selector);

			taxSepIdList.add(taxSepEntry.getBill().getId().toString());
		}

		// The set holds each bill id once, so a bill with many entries is reloaded and updated
		// only once per action.
		if (taxSepIdList.size() > 0) {
			EntityViewInfo view = new EntityViewInfo();
			SelectorItemCollection sic = new SelectorItemCollection();
			sic.add(new SelectorItemInfo("id"));
			sic.add(new SelectorItemInfo("invoiceTotalAmount"));
			sic.add(new SelectorItemInfo("status"));
			sic.add(new SelectorItemInfo("entries.invoiceAmout"));
			view.setSelector(sic);

			FilterInfo filter = new FilterInfo();
			filter.getFilterItems().add(
					new FilterItemInfo("id", taxSepIdList, CompareType.INCLUDE));
			view.setFilter(filter);
			TaxSeparationCollection coll = TaxSeparationFactory
					.getLocalInstance(ctx).getTaxSeparationCollection(view);
			for (int i = 0; i < coll.size(); i++) {
				TaxSeparationInfo taxSepInfo = coll.get(i);
				BigDecimal invoiceTotalAmount = getTotalAmount(taxSepInfo
						.getEntries());
				taxSepInfo.setInvoiceTotalAmount(invoiceTotalAmount);
				taxSepInfo.setStatus(TaxSeparationStatusEnum.treated);
				// The partial update reuses the selector that loaded the bill, so the write is
				// limited to those loaded fields.
				TaxSeparationFactory.getLocalInstance(ctx).updatePartial(
						taxSepInfo, sic);
			}
		}

	}

	/**
	 * Sums invoiceAmout over the entries, counting null as zero. Example: 60.00, null and 40.00
	 * give 100.00. An empty collection gives 0.
	 */
	private BigDecimal getTotalAmount(
			TaxSeparationEntryCollection entries) {
		BigDecimal totalAmount = new BigDecimal("0");
		for (int i = 0; i < entries.size(); i++) {
			TaxSeparationEntryInfo entryInfo = entries.get(i);
			BigDecimal invoiceAmout = entryInfo.getInvoiceAmout() == null ? new BigDecimal(
					"0") : entryInfo.getInvoiceAmout();
			totalAmount = totalAmount.add(invoiceAmout);
		}
		return totalAmount;
	}

	/**
	 * Fills each invoice through beforeSubmit and submits it, one at a time; an exception stops
	 * the remaining invoices in the list.
	 */
	private void saveMakeInvoice(Context ctx,
			List<MakeInvoiceInfo> invoiceList, StringBuffer errorMsg)
			throws BOSException, SQLException, EASBizException {
		for (Iterator<MakeInvoiceInfo> iterator = invoiceList.iterator(); iterator
				.hasNext();) {
			MakeInvoiceInfo makeInvoice = iterator.next();
			beforeSubmit(ctx, makeInvoice, errorMsg);
			MakeInvoiceFactory.getLocalInstance(ctx).submit(makeInvoice);
		}
	}

	/**
	 * Sets the applicant to the current user. For an invoice with a customer, it copies the
	 * invoice type, bill-to company name, tax number, address, telephone, bank name and bank
	 * account from the customer's default tax record. A fresh map is passed each time, so every
	 * invoice triggers its own query. Without a record these fields keep whatever the action set.
	 */
	private void beforeSubmit(Context ctx, MakeInvoiceInfo makeInvoice,
			StringBuffer errorMsg) throws BOSException, SQLException {

		makeInvoice.setApplicant((ContextUtil.getCurrentUserInfo(ctx)));
		if (makeInvoice.getCurrAcctCustomer() != null
				&& makeInvoice.getCurrAcctCustomer().getId().toString() != null) {
			String customerid = makeInvoice.getCurrAcctCustomer().getId()
					.toString();
			String customerName = makeInvoice.getCurrAcctCustomer().getName();
			Map customerTaxMap = new HashMap();
			CustomerTaxInfo customerTax = getCustomerTax(ctx, customerid,
					customerName, null, customerTaxMap, errorMsg);
			

			if (customerTax != null) {
				
				
				
				makeInvoice.setInvoiceType(customerTax.getPayInvoiceType());
				makeInvoice.setCurrentAccountType(CurrentAccountType.CUSTOMER);
				makeInvoice.setReceiveCompany(customerTax
						.getBillToCompanyName());
				makeInvoice.setTaxNumber(customerTax.getCompantTFN());
				makeInvoice.setAddress(customerTax.getAddress());
				makeInvoice.setTel(customerTax.getTelephone());
				// 银行名称
				if (customerTax.getBank() != null) {
					makeInvoice.setBankName(customerTax.getBank().getName());
				}
				makeInvoice.setBankAccount(customerTax.getBankAccount());
			}
		}
	}

	/**
	 * Creates one new InvoiceActionInfo per call and attaches it to every relation before adding
	 * that relation. All relations from one GenerateInvoiceAction therefore share one action
	 * record, and the record is created even for an empty list.
	 */
	private void saveTaxInvoiceRelation(Context ctx,
			List<TaxSepInvoiceRelationInfo> invoiceRelationList)
			throws BOSException {
		InvoiceActionInfo invoiceAction = getCurrentAction(ctx);
		for (Iterator<TaxSepInvoiceRelationInfo> iterator = invoiceRelationList
				.iterator(); iterator.hasNext();) {
			TaxSepInvoiceRelationInfo relation = iterator.next();
			relation.setAction(invoiceAction);
			TaxSepInvoiceRelationFactory.getLocalInstance(ctx).addnew(relation);
		}
	}

	/**
	 * Adds a new, empty InvoiceActionInfo on each call and returns it; no existing record is read.
	 */
	private InvoiceActionInfo getCurrentAction(Context ctx) throws BOSException {
		InvoiceActionInfo invoiceAction = new InvoiceActionInfo();
		InvoiceActionFactory.getLocalInstance(ctx).addnew(invoiceAction);
		return invoiceAction;
	}

	/**
	 * Lists the fields needed downstream. bill.customer.id builds the group keys, bill.company.id
	 * selects the company parameters, bill.id serves the BOTP links and reverseTaxSep, and the
	 * entry values feed getTypeStr.
	 */
	private SelectorItemCollection getEntryTaxSelector() {
		SelectorItemCollection sic = new SelectorItemCollection();
		sic.add(new SelectorItemInfo("id"));
		sic.add(new SelectorItemInfo("productCode.id"));
		sic.add(new SelectorItemInfo("measureUnit.id"));
		sic.add(new SelectorItemInfo("specification"));
		sic.add(new SelectorItemInfo("price"));
		sic.add(new SelectorItemInfo("discountRate"));
		sic.add(new SelectorItemInfo("quantity"));
		sic.add(new SelectorItemInfo("taxRate"));
		sic.add(new SelectorItemInfo("priceExcludingTax"));
		sic.add(new SelectorItemInfo("priceIncludingTax"));
		sic.add(new SelectorItemInfo("bill.id"));
		sic.add(new SelectorItemInfo("bill.company.id"));
		sic.add(new SelectorItemInfo("bill.currency.id"));
		sic.add(new SelectorItemInfo("bill.customer.id"));
		sic.add(new SelectorItemInfo("bill.customer.name"));
		sic.add(new SelectorItemInfo("bill.sourcebillnumber"));
		sic.add(new SelectorItemInfo("bill.bizDate"));
		return sic;
	}

	/**
	 * Builds the merge dimension for an entry from the scheme's sum rule. Rule "1" joins the
	 * product code id, specification and measure unit id; "2" adds the price; "3" adds the price
	 * and the discount rate. Example: rule 2, product P, no specification, unit U and price 10.00
	 * give P__U_10.00. Any other rule, or a non-summing scheme, returns a random UUID.
	 */
	private String getTypeStr(TaxSeparationEntryInfo entryInfo,
			TaxSeparationSchemeInfo scheme) {
		String type = scheme.getSumRule().getValue();
		String dim = null;
		String entryNameId = entryInfo.getProductCode() != null
				&& entryInfo.getProductCode().getId().toString() != null ? entryInfo
				.getProductCode().getId().toString() : "null";
		String specs = (entryInfo.getSpecification() == null ? "" : entryInfo
				.getSpecification());
		String measureUnitId = entryInfo.getMeasureUnit().getId().toString() == null ? ""
				: entryInfo.getMeasureUnit().getId().toString();
		String price = entryInfo.getPrice() == null ? "null"
				: entryInfo.getPrice().toString();
		// A missing discount rate counts as "0" and a missing price as "null", so entries lacking
		// the same value still fall into the same dimension.
		String discountRate = entryInfo.getDiscountRate() == null ? "0"
				: entryInfo.getDiscountRate().toString();
		if (scheme.isIsSum()) {
			if ("1".equals(type)) {
				dim = concat(entryNameId, specs, measureUnitId);
			} else if ("2".equals(type)) {
				dim = concat(entryNameId, specs, measureUnitId, price);
			} else if ("3".equals(type)) {
				dim = concat(entryNameId, specs, measureUnitId, price,
						discountRate);
			} else {
				dim = UUID.randomUUID().toString();
			}
		} else {
			dim = UUID.randomUUID().toString();
		}
		return dim;
	}

	/**
	 * Joins the parts with "_" between them and writes null parts as empty. Example: concat("P",
	 * null, "U") gives "P__U"; no arguments give an empty string.
	 */
	private String concat(String... str) {
		final String PREFIX = "_";
		StringBuffer sb = new StringBuffer();
		if (str.length > 0) {
			for (int idx = 0, len = str.length; idx < len; idx++) {
				sb.append(str[idx] == null ? "" : str[idx]);
				if (idx < len - 1) {
					sb.append(PREFIX);
				}
			}
		}
		return sb.toString();
	}

	/**
	 * Returns true when the row's customer has no default bill-to tax record, and the caller then
	 * skips the bill. A record that is found is left in customerTaxMap, the cache getActionMap
	 * reads later.
	 */
	private boolean customerIsNull(Context ctx, IRowSet rs, Map customerTaxMap,
			StringBuffer errorMsg) throws SQLException, BOSException {
		boolean IsCustomerNull = false;
		String customerid = rs.getString("customer.id");
		String customerName = rs.getString("CUSTOMER.NAME");
		String sourceNumber = rs.getString("SOURCEBILLNUMBER");
		CustomerTaxInfo customerTax = getCustomerTax(ctx, customerid,
				customerName, sourceNumber, customerTaxMap, errorMsg);
		if (customerTax == null) {
			IsCustomerNull = true;
		}
		return IsCustomerNull;
	}

	// 根据销售公司获得发票限额
	private BigDecimal getMaxAmt(Context ctx, String companyId)
			throws EASBizException, BOSException {

		// The value is returned unchanged and becomes the amount limit for any group whose
		// customer has no maxValue.
		return IMUtils.getDecimalParam(ctx, companyId, new String[] { "VATM002" });
	}

	/**
	 * Reads company parameter VATM005 as the maximum line count; intValue drops any fraction.
	 */
	private int getMaxLineNo(Context ctx, String companyId)
			throws EASBizException, BOSException {

		return IMUtils.getDecimalParam(ctx, companyId, new String[] { "VATM005" })
				.intValue();
	}

	/**
	 * VATM001 gives the price precision passed to the action, also truncated by intValue.
	 */
	private int getPricePrecision(Context ctx, String companyId)
			throws EASBizException, BOSException {
		return IMUtils.getDecimalParam(ctx, companyId, new String[] { "VATM001" })
				.intValue();
	}

	/**
	 * Follows the same pipeline as _taxPriceSeparateNew, but the filter arrives as a string parsed
	 * by FilterInfo and SQLExceptions are logged before being wrapped. It returns null when it
	 * completes, so results exist only as the saved invoices and relations.
	 */
	@Override
	protected IObjectValue _generateInvoice(Context ctx, String filterItems)
			throws BOSException, EASBizException {
		try {
			TaxSeparationSchemeInfo scheme = getTaxSeparationScheme(ctx);
			StringBuffer errorMsg = new StringBuffer();
			FilterInfo filter = new FilterInfo(filterItems);
			IRowSet rs = getTaxSeparationInfoByIds(ctx, filter);
			generateMakeInvoice(ctx, rs, scheme, errorMsg, null);
			if (errorMsg.length() > 0) {
				throw new TaxSeparationException(
						TaxSeparationException.TAX_SEPARATE_ERROR,
						new Object[] { errorMsg.toString() });
			}
		} catch (ParserException e) {
			throw new BOSException(e);
		} catch (SQLException e) {
			logger.error(e.getMessage(),e);
			throw new BOSException(e);
		}

		return null;
	}

	/**
	 * Uses the first scheme of the unfiltered collection. With no scheme configured, generation
	 * stops with SCHEME_ERROR before any bill is read.
	 */
	private TaxSeparationSchemeInfo getTaxSeparationScheme(Context ctx)
			throws BOSException, TaxSeparationException {
		CoreBaseCollection coll = TaxSeparationSchemeFactory.getLocalInstance(
				ctx).getCollection();
		TaxSeparationSchemeInfo scheme = null;
		if (coll.size() > 0) {
			scheme = (TaxSeparationSchemeInfo) coll.get(0);

		} else {
			throw new TaxSeparationException(
					TaxSeparationException.SCHEME_ERROR);
		}
		return scheme;
	}

	/**
	 * Saves the collection through _saveBatchData and returns its primary keys in a modifiable
	 * ArrayList, in the order of the returned array.
	 */
	@Override
	protected List _importBills(Context ctx,
			IObjectCollection taxSeparationCollection) throws BOSException,
			EASBizException {
		IObjectPK[] pks = this._saveBatchData(ctx, taxSeparationCollection);
		return new ArrayList<>(Arrays.asList(pks));
	}
}
