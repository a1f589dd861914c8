/*
 * Recalculates and fills in one invoice request bill held in memory, using the calculation steps
 * inherited from MakeInvoiceReqAlgorithm. The constructor reloads the bill's company, exchange
 * rate and currency, and reads company parameters, so precisions and rates are set before any
 * calculation runs. revalue does a full recalculation of quantities, entry amounts and header
 * totals. revalue4Botp first validates the bill, then marks it as Botp and fills defaults (invoice
 * header, mailing info, product codes), and then recalculates unless the relation option is
 * BRINGIN. The overridden hooks at the end let the inherited methods read the entries, tax flag,
 * rate and precisions, and write header totals back into the bill.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.eas.basedata.assistant.ConvertModeEnum;
import com.dornemex.eas.basedata.assistant.CurrencyFactory;
import com.dornemex.eas.basedata.assistant.CurrencyInfo;
import com.dornemex.eas.basedata.assistant.ExchangeRateInfo;
import com.dornemex.eas.basedata.master.auxacct.AsstActTypeFactory;
import com.dornemex.eas.basedata.master.auxacct.AsstActTypeInfo;
import com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum;
import com.dornemex.eas.basedata.master.cssp.SupplierFactory;
import com.dornemex.eas.basedata.master.cssp.SupplierInfo;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.SysConstant;
import com.dornemex.eas.tm.im.DeductRowEnum;
import com.dornemex.eas.tm.im.MakeInvoiceReqAlgorithm;
import com.dornemex.eas.tm.im.MakeInvoiceReqBillRelationOptionEnum;
import com.dornemex.eas.tm.im.MakeInvoiceReqBillTypeEnum;
import com.dornemex.eas.tm.im.MakeInvoiceReqEntryInfo;
import com.dornemex.eas.tm.im.MakeInvoiceReqException;
import com.dornemex.eas.tm.im.MakeInvoiceReqInfo;
import com.dornemex.eas.tm.im.ProductCodeFactory;
import com.dornemex.eas.tm.im.ProductCodeInfo;
import com.dornemex.eas.tm.im.basedata.CustomerMailingEntryInfo;
import com.dornemex.eas.tm.im.basedata.CustomerMailingFactory;
import com.dornemex.eas.tm.im.basedata.CustomerTaxFactory;
import com.dornemex.eas.tm.im.basedata.CustomerTaxInfo;
import com.dornemex.eas.tm.im.common.calculate.PropertyCalculator;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.util.StringUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Each instance is bound to the bill passed to its constructor. All recalculation reads and
 * changes that object's entries and header in place rather than returning new values.
 */
public class MakeInvoiceReqAlgorithmForInfo extends MakeInvoiceReqAlgorithm {
	static protected final Logger logger = Logger
			.getLogger("com.dornemex.eas.tm.im.app.MakeInvoiceReqAlgorithmForInfo");

	// 销对Info对象
	private MakeInvoiceReqInfo info = null;
	// 汇率Info对象
	private ExchangeRateInfo rateInfo = null;
	// 本幣精度,即小数点后两位
	private int localAmountPrecision = 2;
	// 原币精度,即小数点后两位
	private int amountPrecision = 2;
	
	/**
	 * Filled by initParam only when the bill has a company. Without a company it stays empty, and
	 * getDefaultDiscountRatePrecision then falls back to 4.
	 */
	protected Map paramMap=new HashMap();
	
	/**
	 * The company is reloaded before the exchange rate lookup because that lookup reads
	 * info.getCompany(). When the company or currency is null, the matching precision keeps its
	 * default of 2 and no parameters are loaded.
	 */
	public MakeInvoiceReqAlgorithmForInfo(MakeInvoiceReqInfo info, Context ctx) throws EASBizException, BOSException {
		super();
		this.info = info;
		// Assigns the inherited context field, which the later factory calls in this class use.
		this.ctx = ctx;
		// 重新取公司对象
		if (info.getCompany() != null) {
			String companyID = info.getCompany().getId().toString();
			IObjectPK pk = new ObjectUuidPK(companyID);
			SelectorItemCollection sic = new SelectorItemCollection();
			sic.add(new SelectorItemInfo("*"));
			sic.add(new SelectorItemInfo("CU.id"));
			// 判断是否只是一个集团对象
			sic.add(new SelectorItemInfo("isOnlyUnion"));

			sic.add(new SelectorItemInfo("baseCurrency.name"));
			sic.add(new SelectorItemInfo("baseCurrency.number"));
			sic.add(new SelectorItemInfo("baseCurrency.precision"));
			sic.add(new SelectorItemInfo("CU.longNumber"));

			CompanyOrgUnitInfo company = CompanyOrgUnitFactory.getLocalInstance(ctx).getCompanyOrgUnitInfo(pk, sic);
			// Replaces the company on the bill with the fully loaded one, so later code can read
			// its id and base currency.
			info.setCompany(company);
			localAmountPrecision = info.getCompany().getBaseCurrency().getPrecision();
			initParam(ctx,company.getId().toString());
		}

		// 重新取汇率对象
		ExchangeRateInfo exchangeRateInfo = IMUtils.getExchangeRate(ctx, info.getCompany(), info.getCurrency(),
				info.getBizDate());
		// Falls back to the inherited default when no rate exists for the company, currency and
		// business date, so rateInfo is never left null.
		if (exchangeRateInfo == null)
			exchangeRateInfo = getDefaultExchangeRateInfo();
		// Only setDefaultValue4Botp reads rateInfo, taking its convert mode and rate from it.
		rateInfo = exchangeRateInfo;
		// 重新取币别对象及精度
		if (info.getCurrency() != null) {
			String currencyID = info.getCurrency().getId().toString();
			// Reloads the currency with its precision, which becomes the precision for
			// original-currency amounts.
			CurrencyInfo currency = (CurrencyInfo) CurrencyFactory.getLocalInstance(ctx).getValue("SELECT id,name,number,precision WHERE id = '" + currencyID + "'" );
			info.setCurrency(currency);
			amountPrecision = info.getCurrency().getPrecision();
		}

	}
	
	private void initParam(Context ctx,  String companyId) throws EASBizException, BOSException {
		// Of these two parameters, only DISCOUNTRATEPRECISION is read in this class.
		String[] paramNumbers=new String[]{"VATM001","DISCOUNTRATEPRECISION"};
		paramMap=IMUtils.getParam(ctx, companyId, paramNumbers);
	}

	/**
	 * A bill already flagged as Botp is left unchanged. After revalue4Botp has run, which sets
	 * that flag, a later call to revalue does nothing.
	 */
	public void revalue() throws EASBizException, BOSException {
		// 生单的情况下，不重算
		if (isBotp())
			return;
		reCalculate();
			
	}

	public void revalue4Botp() throws EASBizException, BOSException {

		// Validation runs before any defaults are written, so a bill with missing configuration
		// throws before it is changed. setDefaultValue4Botp then sets isBotp, which changes how
		// ignoreBaseAlgorithm and ignoreCalLocalTaxAmount behave during the recalculation that
		// follows.
		checkBotp(info);
		setDefaultValue4Botp(info);
		boolean isBillRelatin = MakeInvoiceReqBillRelationOptionEnum.BRINGIN
				.equals(info.getBillRelationOption());

		// 关联生单时不重算
		if (!isBillRelatin)
			reCalculate4Botp();

	}

	/**
	 * 升级后重算汇总字段
	 * 
	 * @throws EASBizException
	 * @throws BOSException
	 */
	public void revalue4DataUpgrade() throws EASBizException, BOSException {
		// Only rebuilds the header totals from the entries as stored; no entry field is
		// recalculated.
		calTotalFields();
	}

	/**
	 * 校验生单单据
	 * 
	 * @param info
	 * @throws EASBizException
	 */
	private void checkBotp(MakeInvoiceReqInfo info) throws EASBizException {

		// 是否含税未配置，抛出异常
		if (info.get("isInTax") == null) {
			throw new MakeInvoiceReqException(MakeInvoiceReqException.BOTP_ISINTAXNOTCONFIG);
		}

		// 原币未配置，抛出异常
		if (info.get("currency") == null) {
			throw new MakeInvoiceReqException(MakeInvoiceReqException.BOTP_CURRENCYNOTCONFIG);
		}

		// 分录为空，抛出异常
		if (info.getEntries() == null || info.getEntries().size() == 0) {
			// This empty check must come before the price checks below, because those read entry 0
			// directly.
			throw new MakeInvoiceReqException(MakeInvoiceReqException.BOTP_ENTRIESNULL);
		}

		// 价格未配置，抛出异常
		if (info.isIsInTax()) {
			// 含税
			if (info.getEntries().get(0).get("price") == null
					&& info.getEntries().get(0).get("priceIncludingTax") == null) {
				// Only the first entry is inspected, and either of its two property names is
				// enough to pass.
				throw new MakeInvoiceReqException(MakeInvoiceReqException.BOTP_TAXPRICEORTAXAMOUNTNOTCONFIG);
			}
		} else {
			// 不含税
			if (info.getEntries().get(0).get("noTaxPrice") == null
					&& info.getEntries().get(0).get("priceExcludingTax") == null) {
				throw new MakeInvoiceReqException(MakeInvoiceReqException.BOTP_PRICEORAMOUNTNOTCONFIG);
			}
		}

	}

	/**
	 * 生单时，设置销对默认值
	 * 
	 * @param info
	 * @throws EASBizException
	 * @throws BOSException
	 */
	private void setDefaultValue4Botp(MakeInvoiceReqInfo info) throws EASBizException, BOSException {
		// The convert mode is always taken from the looked-up rate. The rate itself is only filled
		// in when the bill has none, so a rate on the incoming bill is kept.
		info.setConvertMode(rateInfo.getConvertMode());

		// 发票上没有汇率,需要给发票设置上汇率
		if (info.getExchangeRate() == null) {
			info.setExchangeRate(rateInfo.getConvertRate());
		}
		// 标记为生单
		info.setIsBotp(true);

		// 生单联动时的默认值带出
		if (info.isEASBizType()) {
			// 标准单据，进行默认值带出
			matchDefaultValue4Botp(info);
		} else {
			// 非标准单据
			MakeInvoiceReqEntryInfo entryInfo = null;
			// For bills that are not the EAS business type, the only default filled in is each
			// entry's unit name.
			Iterator<MakeInvoiceReqEntryInfo> it = info.getEntries().iterator();
			while (it.hasNext()) {
				entryInfo = it.next();
				// 带出计量单位名称到销对
				if (entryInfo.getUnitName() == null && entryInfo.getUnit() != null) {
					entryInfo.setUnitName(entryInfo.getUnit().getName());
				}
			}

		}

	}

	/**
	 * 默认值带出
	 * 
	 * @throws BOSException
	 * @throws EASBizException
	 */
	protected void matchDefaultValue4Botp(MakeInvoiceReqInfo info) throws EASBizException, BOSException {

		// 1.客户发票默认值
		AsstActTypeInfo asstActTypeInfo = info.getAsstActType();
		// The counterpart type is reloaded to read its relation data object. That value picks one
		// of three branches: supplier, customer, or any other type, which clears the counterpart
		// fields.
		if (asstActTypeInfo != null && asstActTypeInfo.getId() != null) {// 业务类型+往来

			asstActTypeInfo = AsstActTypeFactory.getLocalInstance(ctx).getAsstActTypeInfo(
					new ObjectUuidPK(asstActTypeInfo.getId()));

			String relationDataObj = asstActTypeInfo.getRealtionDataObject();
			if ("T_BD_Supplier".equalsIgnoreCase(relationDataObj)) {
				// 往来供应商：发票抬头没有的时候，需要从供应商带出字段过来。
				boolean isSetSuccess = false;

				// An empty value in any of the four header fields triggers the lookup. A
				// successful lookup overwrites all four, including fields that were already
				// filled.
				if (StringUtils.isEmpty(info.getRecOrgName()) || StringUtils.isEmpty(info.getAddress())
						|| StringUtils.isEmpty(info.getTaxNumber()) || StringUtils.isEmpty(info.getBankAccount()))
					// 通用规则
					isSetSuccess = setCustomerTaxOrSupplier(info);

				// This fallback applies only to purchase invoices with both the name and the tax
				// number empty. It copies the counterpart name and the supplier's tax register
				// number.
				if (!isSetSuccess) {
					// 供应商默认值给税号和抬头名称（应付发票单据特殊处理）
					if (StringUtils.isEmpty(info.getRecOrgName()) && StringUtils.isEmpty(info.getTaxNumber())
							&& info.isIsPurchaseInvoice()) {

						// 应付发票带出名称和税号
						info.setRecOrgName(info.getAsstActName());
						if (info.getAsstActID() != null) {
							// 供应商类型：取税号
							SupplierInfo supplierInfo = SupplierFactory.getLocalInstance(ctx).getSupplierInfo(
									new ObjectUuidPK(info.getAsstActID()));
							if (supplierInfo != null) {
								info.setTaxNumber(supplierInfo.getTaxRegisterNo());
							}
						}
					}
				}

			} else if ("T_BD_Customer".equalsIgnoreCase(relationDataObj)) {
				// 往来客户：取客户开票默认值及代开发票默认值
				// 客户开票默认值,没有默认第一行
				if (StringUtils.isEmpty(info.getRecOrgName()) || StringUtils.isEmpty(info.getAddress())
						|| StringUtils.isEmpty(info.getTaxNumber()) || StringUtils.isEmpty(info.getBankAccount()))
					setCustomerTaxOrSupplier(info);
				// 代开开票人
				if (info.getDisInvoicer() == null && info.getRecBillPhone() == null
						&& info.getRecBillComName() == null && info.getRecBillAdress() == null
						&& info.getMailNumber() == null && info.getRecBillEmail() == null
						&& info.getExpressBillNum() == null && info.getMailDate() == null)
					carryCustomerMaillingInfo(info, ctx);
			} else {
				// The counterpart name is copied into recOrgName before asstActName is cleared two
				// lines below; reversing that order would copy null.
				info.setAsstActType(null);
				if (StringUtils.isEmpty(info.getRecOrgName())) {
					info.setRecOrgName(info.getAsstActName());
				}
				info.setAsstActID(null);
				info.setAsstActName(null);
				info.setAsstActNumber(null);

			}
		}
		// Product matching runs for every entry, whichever branch was taken above. The unit name
		// is filled even for entries that are skipped later.
		MakeInvoiceReqEntryInfo entryInfo = null;
		Iterator<MakeInvoiceReqEntryInfo> it = info.getEntries().iterator();
		// 2.产品
		while (it.hasNext()) {
			entryInfo = it.next();
			// （1）所有单据名称字段
			if (entryInfo.getUnitName() == null && entryInfo.getUnit() != null) {
				entryInfo.setUnitName(entryInfo.getUnit().getName());
			}

			String materialID = null;// 物料id
			String expenseTypeID = null;
			// 物料
			if (entryInfo.getMaterial() != null) {// 物料
				// 需要取到物料的税分类
				entryInfo.setMaterial(getMaterial(ctx, entryInfo.getMaterial().getId().toString()));
				materialID = entryInfo.getMaterial().getId().toString();
				if (StringUtils.isEmpty(entryInfo.getProductName())) {
					entryInfo.setProductName(entryInfo.getMaterial().getName());
				}
			} else if (entryInfo.getExpenseItem() != null) {// 费用项目
				entryInfo.setExpenseItem(getExpenseType(ctx, entryInfo.getExpenseItem().getId().toString()));
				expenseTypeID = entryInfo.getExpenseItem().getId().toString();
				if (StringUtils.isEmpty(entryInfo.getProductName())) {
					entryInfo.setProductName(entryInfo.getExpenseItem().getName());
				}
			} else {// 费用/材料都没有
				// An entry with neither a material nor an expense item gets no product code or
				// deduct-row setting.
				continue;
			}
			// 2.1)根据物料id，税目税率找产品目录
			String customerId = null;
			// A customer id is passed to the matcher only when the counterpart type relates to
			// customers; otherwise the match uses company, item and tax rate alone.
			if (asstActTypeInfo != null && "T_BD_Customer".equalsIgnoreCase(asstActTypeInfo.getRealtionDataObject())) {// 客户
				customerId = info.getAsstActID();
			}
			ProductCodeInfo productCodeInfo = ProductCodeFactory.getLocalInstance(ctx).getMatchProduct(
					customerId,
					info.getCompany().getId().toString(),
					materialID,
					expenseTypeID,
					entryInfo.getTaxRate(),
					info.isIsVehicle(),
					info.isIsDiffTax());

			// 2.2)如果找到产品目录，带出到分录
			if (productCodeInfo != null) {
				entryInfo.setProductCode(productCodeInfo);
				// The matched product's name replaces any product name the entry already had.
				entryInfo.setProductName(productCodeInfo.getName());

				// 差额征税需要做清空处理
				if (info.isIsDiffTax()) {
					// When diffTax is set, a matched row becomes a deduct row and is flagged as
					// zero-quantity, with its quantity and prices zeroed. Its amounts are not
					// touched.
					entryInfo.setDeductRow(DeductRowEnum.DeductRow);
					entryInfo.setIsQtyZero(true);
					// 清空金额
					entryInfo.setQty(BigDecimal.ZERO);
					entryInfo.setBaseQty(BigDecimal.ZERO);
					entryInfo.setPrice(BigDecimal.ZERO);
					entryInfo.setNoTaxPrice(BigDecimal.ZERO);
					entryInfo.setActualPrice(BigDecimal.ZERO);
					entryInfo.setActualTaxPrice(BigDecimal.ZERO);
				} else {
					entryInfo.setDeductRow(null);
				}
				// 2.3）获取产品目录ID，匹配税局编码
				if (productCodeInfo.getTaxClassificationCode() != null) {
					entryInfo.setTaxClassificationCode(productCodeInfo.getTaxClassificationCode().getMergeCode());
				}
			} else {// 如果没有了就把分类编码取到

				// 差额征税未匹配到扣除行产品时，按非扣除行重新匹配
				if (info.isIsDiffTax()) {
					// Retries the match with diffTax false. The row is marked NotDeductRow even if
					// this second match also finds nothing.
					productCodeInfo = ProductCodeFactory.getLocalInstance(ctx).getMatchProduct(
							customerId,
							info.getCompany().getId().toString(),
							materialID,
							expenseTypeID,
							entryInfo.getTaxRate(),
							info.isIsVehicle(),
							false);
					// 非扣除行
					entryInfo.setDeductRow(DeductRowEnum.NotDeductRow);
					if (productCodeInfo != null) {
						entryInfo.setProductCode(productCodeInfo);
						entryInfo.setProductName(productCodeInfo.getName());
						// 2.3）获取产品目录ID，匹配税局编码
						if (productCodeInfo.getTaxClassificationCode() != null) {
							entryInfo.setTaxClassificationCode(productCodeInfo.getTaxClassificationCode()
									.getMergeCode());
						}
					}
				}
			}

		}

	}

	/**
	 * 默认值带出
	 * 
	 * @param info
	 * @return 是否通过客户配置默认值
	 * @throws BOSException
	 * @throws EASBizException
	 */
	private boolean setCustomerTaxOrSupplier(MakeInvoiceReqInfo info) throws BOSException, EASBizException {
		boolean isSetSuccess = false;
		String invoiceType = null;// 默认为空，不参与客户开票默认值过滤

		// A null invoice type stays null and is passed to the lookup unfiltered.
		invoiceType = (info.getInvoiceType() != null ? info.getInvoiceType().getValue() : null);

		boolean isEntryDefaultCustomerTax = false;
		boolean isDefaultCustomerTax = false;
		// A real invoice type, for example "1", applies the customer's tax defaults unless the
		// source bill is OtherReceiveBill. An empty type or "-1" applies them only if the first
		// tax entry is marked default. For OtherReceiveBill with a real type, neither flag is set,
		// so nothing is queried and false is returned.
		if (!StringUtils.isEmpty(invoiceType) && !"-1".equals(invoiceType)) {
			// 其他应收单不带出默认值
			if (info.getSourceBillType() != MakeInvoiceReqBillTypeEnum.OtherReceiveBill)
				isDefaultCustomerTax = true;
		} else {
			// 默认过滤条件后没有，查找默认的即可
			// T_BD_CustomerTaxEntry
			isEntryDefaultCustomerTax = true;
		}

		if (isEntryDefaultCustomerTax || isDefaultCustomerTax) {
			Map params = new HashMap();
			params.put("customerId", info.getAsstActID());
			params.put("companyId", info.getCompany().getId().toString());
			params.put("invoiceType", invoiceType);

			// The customer tax record comes back under the "value" key of the result map, or is
			// absent.
			Map ret = CustomerTaxFactory.getLocalInstance(ctx).getCustomerTaxInfo(params);

			CustomerTaxInfo customerTaxInfo = (CustomerTaxInfo) ret.get("value");
			if (customerTaxInfo != null) {
				IObjectCollection col = (IObjectCollection) customerTaxInfo.get("entries");

				if (col.size() != 0) {
					// Only the first tax entry's isDefault flag and invoice type are consulted.
					boolean isDefault = (Boolean) col.getObject(0).get("isDefault");
					if (isEntryDefaultCustomerTax && isDefault) {
						// 含默认条件的情况要看下分录是否选中默认
						setCustomerTaxInfo(info, customerTaxInfo);
						// In the default-entry case, the bill also takes its invoice type from
						// that first entry.
						info.setInvoiceType(PayInvoiceTypeEnum.getEnum((String) col.getObject(0).get("invoiceType")));
						isSetSuccess = true;
					} else if (isDefaultCustomerTax) {
						setCustomerTaxInfo(info, customerTaxInfo);
						isSetSuccess = true;
					}
				}

			}
		}
		return isSetSuccess;
	}

	/**
	 * 将客户开票信息带到销对表头
	 * 
	 * @param info
	 * @param customerTaxInfo
	 */
	private void setCustomerTaxInfo(MakeInvoiceReqInfo info, CustomerTaxInfo customerTaxInfo) {
		// All four header fields are overwritten, even with null values from the record.
		info.setRecOrgName((String) customerTaxInfo.get("recCompanyName"));
		info.setTaxNumber((String) customerTaxInfo.get("taxNumber"));
		info.setBankAccount((String) customerTaxInfo.get("bankAccount"));
		info.setAddress((String) customerTaxInfo.get("addressTel"));
	}
	/**
	 * 根据客户及公司带出客户邮寄信息
	 * @param info
	 * @param ctx
	 * @throws EASBizException
	 * @throws BOSException
	 */
	public void carryCustomerMaillingInfo(MakeInvoiceReqInfo info, Context ctx) throws EASBizException,
			BOSException {
		// With no company or no counterpart id, the method leaves the bill unchanged.
		if (info.getCompany() == null || info.getAsstActID() == null) {
			// 缺少公司或客户时不带出
		} else {
			Map param = new HashMap();
			param.put("comOrgUnitId", info.getCompany().getId().toString());
			param.put("customerId", info.getAsstActID());

			Map entryMap = CustomerMailingFactory.getLocalInstance(ctx).getDefaultCustomerMailInfo(param);
			CustomerMailingEntryInfo defaultEntry = null;
			// The bill is filled only when the lookup returns a defaultEntry. expressBillNum and
			// mailDate are never set here.
			if (entryMap.get("defaultEntry") != null) {
				defaultEntry = (CustomerMailingEntryInfo) entryMap.get("defaultEntry");
				// 代开开票人
				info.setDisInvoicer(defaultEntry.getContacts());
				// 取单据上的联系人对应以下的邮寄信息
				info.setRecBillComName(defaultEntry.getCompanyName());// 代开公司名称
				info.setRecBillAdress(defaultEntry.getAddress());// 代开公司地址
				info.setRecBillPhone(defaultEntry.getTelephone());// 代开公司电话
				info.setRecBillEmail(defaultEntry.getMailbox());// 代开公司邮箱
				info.setMailNumber(defaultEntry.getPostalcode());// 代开邮编
			}

		}
	}
	//================== 以下部分为重算逻辑 ================================
	/**
	 * 全量单据重算
	 * 
	 * @throws EASBizException
	 * @throws BOSException
	 */
	protected void reCalculate() throws EASBizException, BOSException {
		// 录入数量及数量，录入单位基本数量，基本单位数量字段值重算
		reCalQtyFields();

		// 表体字段重算
		reCalEntryFields();

		// 表头字段汇总
		calTotalFields();

	}

	/**
	 * 生单重算
	 * 
	 * @throws EASBizException
	 * @throws BOSException
	 */
	protected void reCalculate4Botp() throws EASBizException, BOSException {

		// 表体字段重算
		reCalEntryFields();

		// 表头字段汇总
		calTotalFields();
	}

	/**
	 * 按基本数量重算数量
	 * 
	 * @throws EASBizException
	 * @throws BOSException
	 */
	private void reCalQtyFields() throws EASBizException, BOSException {
		// Runs only in the full recalculation path; reCalculate4Botp skips this quantity step.
		for (int i = 0; i < getEntrySize(); i++) {
			calQtyByBaseQty(i);
		}
	}

	/**
	 * 表体字段重算
	 * 
	 * @throws EASBizException
	 * @throws BOSException
	 */
	protected void reCalEntryFields() throws EASBizException, BOSException {
		// Builds a fresh calculator over each row. Zero-quantity rows keep only their
		// tax-inclusive amount, and other rows are recalculated from a price or an amount.
		PropertyCalculator siCalculator = null;

		for (int i = 0; i < getEntrySize(); i++) {

			siCalculator = getPropertyCalculator(i);
			/**
			 * 如果是数量为0行，则把和数量有关的依次清空。不重新计算金额。
			 */
			if (isIsQtyZero(i)) {
				// Clears every quantity, price and discount field. The discount rate always uses
				// precision 2, whatever getDefaultDiscountRatePrecision returns.
				siCalculator.evalForEntry("qty=0", getQtyPrecision(i));
				siCalculator.evalForEntry("baseQty=0", getBaseQtyPrecision(i));
				siCalculator.evalForEntry("taxPrice=0", getPricePrecision(i));
				siCalculator.evalForEntry("price=0", getPricePrecision(i));
				siCalculator.evalForEntry("actualPrice=0", getPricePrecision(i));
				siCalculator.evalForEntry("actualTaxPrice=0", getPricePrecision(i));
				siCalculator.evalForEntry("discountRate=0", 2);
				siCalculator.evalForEntry("discountAmount=0", getAmountPrecision());
				siCalculator.evalForEntry("discountAmountLocal=0", getAmountPrecision());

				// A nonzero taxAmount, for example 113, is kept and the other amounts are worked
				// back from it by calByTaxAmount. A taxAmount of 0 zeroes all six amount and tax
				// fields instead.
				if (SysConstant.BIGZERO.compareTo(siCalculator.getBigDecimal("taxAmount")) != 0) {
					// 先设置taxAmount,适配第三方调用
					BigDecimal taxAmount = siCalculator.getBigDecimal("taxAmount");
					siCalculator.evalForEntry("taxAmount=" + taxAmount, getAmountPrecision());
					// 按taxAmount算，但不改变原金额倒算后的结果，即：amount，tax，taxAmount,
					// localAmount, localTax, localTaxAmount
					calByTaxAmount(i);
				} else {
					// 清空相关字段
					siCalculator.evalForEntry("taxAmount=0", getAmountPrecision());
					siCalculator.evalForEntry("localTaxAmount=0", getLocalAmountPrecision());
					siCalculator.evalForEntry("tax=0", getAmountPrecision());
					siCalculator.evalForEntry("localTax=0", getLocalAmountPrecision());
					siCalculator.evalForEntry("amount=0", getAmountPrecision());
					siCalculator.evalForEntry("localAmount=0", getLocalAmountPrecision());
				}

			} else {

				/**
				 * 如果含税 目的：兼容第三方调用接口
				 * 优先采用含税单价（taxPrice），其次是含税金额（taxAmount） 规则1：如果单价和金额都有值时，以单价为准。
				 * 
				 * 如果非含税 优先采用单价（price），其次是金额（amount）
				 * 规则1：如果单价和金额都有值时，以单价为准。
				 * 
				 * 非含税处理：优先采用非含税单价，其次是非含税金额 含税处理：优先采用含税单价，其次是含税金额
				 */
				if (!isInTax() && !ignoreBaseAlgorithm(i)) {
					// For tax-exclusive rows, the price wins over the amount. With price 0 and
					// amount 100, calByAmount runs. With both 0, the price is set to 0 and the row
					// is recalculated from it. A negative price such as -5 becomes 5, while a
					// negative amount is passed on as it is.
					if (SysConstant.BIGZERO.compareTo(getPrice(i)) != 0) {
						BigDecimal price = getPrice(i).abs();
						siCalculator.evalForEntry("price=" + price, getPricePrecision(i));
						calByPrice(i);
					} else if (SysConstant.BIGZERO.compareTo(siCalculator.getBigDecimal("amount")) != 0) {
						BigDecimal amount = siCalculator.getBigDecimal("amount");
						siCalculator.evalForEntry("amount=" + amount, getAmountPrecision());
						calByAmount(i);
					} else {
						siCalculator.evalForEntry("price=0", getPricePrecision(i));
						calByPrice(i);
					}

				} else {
					// This branch runs for tax-inclusive bills, and also for tax-exclusive Botp
					// rows with zero quantity where ignoreBaseAlgorithm returns true. It applies
					// the same priority to taxPrice and taxAmount.
					if (SysConstant.BIGZERO.compareTo(getTaxPrice(i)) != 0) {
						BigDecimal taxPrice = getTaxPrice(i).abs();
						siCalculator.evalForEntry("taxPrice=" + taxPrice, getPricePrecision(i));
						calByTaxPrice(i);
					} else if (SysConstant.BIGZERO.compareTo(siCalculator.getBigDecimal("taxAmount")) != 0) {
						BigDecimal taxAmount = siCalculator.getBigDecimal("taxAmount");
						siCalculator.evalForEntry("taxAmount=" + taxAmount, getAmountPrecision());
						calByTaxAmount(i);
					} else {
						siCalculator.evalForEntry("taxPrice=0", getPricePrecision(i));
						calByTaxPrice(i);
					}
				}

			}
		}

	}

	@Override
	protected boolean ignoreBaseAlgorithm(int i) {

		// 生单且数量为0的行，不走基础算法
		if (isBotp() && SysConstant.BIGZERO.compareTo(getQty(i)) == 0)
			return true;

		return false;
	}

	@Override
	protected boolean ignoreCalLocalTaxAmount(int i) {
		PropertyCalculator siCalculator = getPropertyCalculator(i);
		//如果有分录传本位币税额，根据分录传递本位币税额
		if (this.isBotp() && siCalculator.getBigDecimal("localTaxAmount") != null
				&& siCalculator.getBigDecimal("localTaxAmount").compareTo(BigDecimal.ZERO) != 0){
			return true;
		}
		return false;
	}

	@Override
	protected PropertyCalculator getPropertyCalculator(int i) {
		// Each call wraps the live entry with the inherited fieldMap, so values written through
		// the calculator go straight into the entry.
		MakeInvoiceReqEntryInfo entry = info.getEntries().get(i);
		return new PropertyCalculator(entry, fieldMap);
	}

	@Override
	protected int getEntrySize() {
		// Assumes the entry collection is not null.
		return info.getEntries().size();
	}

	@Override
	protected boolean isInTax() {
		return info.isIsInTax();
	}

	@Override
	protected ConvertModeEnum getConvertMode() {
		return info.getConvertMode();
	}

	@Override
	protected BigDecimal getExchangeRate() {
		// A missing exchange rate is reported as zero.
		return nullToZero(info.getExchangeRate());
	}

	@Override
	public int getLocalAmountPrecision() {
		return localAmountPrecision;
	}

	@Override
	public int getAmountPrecision() {
		return amountPrecision;
	}

	@Override
	protected void setTotalAmount(BigDecimal totalAmount) {
		// The tax-exclusive total goes to priceExcludingTax; the tax and tax-inclusive totals go
		// to the tax and priceIncludingTax fields below, each with a local counterpart.
		info.setPriceExcludingTax(totalAmount);
	}

	@Override
	protected void setTotalTax(BigDecimal totalTax) {
		info.setTax(totalTax);
	}

	@Override
	protected void setTotalTaxAmount(BigDecimal totalTaxAmount) {
		info.setPriceIncludingTax(totalTaxAmount);
	}

	@Override
	protected void setTotalLocalAmount(BigDecimal totalLocalAmount) {
		info.setPriceExcludingTaxLocal(totalLocalAmount);
	}

	@Override
	protected void setTotalLocalTax(BigDecimal totalLocalTax) {
		info.setTaxLocal(totalLocalTax);
	}

	@Override
	protected void setTotalLocalTaxAmount(BigDecimal totalLocalTaxAmount) {
		info.setPriceIncludingTaxLocal(totalLocalTaxAmount);
	}

	@Override
	protected boolean isBotp() {
		return info.isIsBotp();
	}

	@Override
	public int getDefaultDiscountRatePrecision(int i) {
		// The row index is ignored. A parameter value of "6" gives precision 6, and a missing
		// parameter gives 4. A value that is not an integer makes Integer.parseInt throw
		// NumberFormatException.
		Object value=paramMap.get("DISCOUNTRATEPRECISION");
		int discountRatePrecision=4;
		if (value!=null){
			discountRatePrecision=Integer.parseInt(value.toString());
		}
		return discountRatePrecision;
	}

}
