/*
 * Income invoice import support plugged into TMBillSupport's hooks. It fills header defaults,
 * derives missing entry prices and amounts from the tax rate, totals entry amounts into the
 * header, and validates the header and each entry. Problems are collected in errorMsg rather than
 * thrown. Price precision is read per company from a parameter and cached in this instance's map.
 */
package com.dornemex.eas.tm.im.ws.app.importbill;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.framework.CoreBillBaseInfo;
import com.dornemex.eas.framework.CoreBillEntryBaseInfo;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.im.CurrentAccountType;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.IMFacadeFactory;
import com.dornemex.eas.tm.im.IncomeInvoiceCollection;
import com.dornemex.eas.tm.im.IncomeInvoiceEntryCollection;
import com.dornemex.eas.tm.im.IncomeInvoiceEntryInfo;
import com.dornemex.eas.tm.im.IncomeInvoiceFactory;
import com.dornemex.eas.tm.im.IncomeInvoiceInfo;
import com.dornemex.eas.tm.im.InvResourceType;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.util.StringUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IncomeInvoiceSupport extends TMBillSupport {

	/**
	 * Caches price precision by company id for the lifetime of this instance, so the parameter is
	 * read at most once per company.
	 */
	private Map pricePrecisionMap = new HashMap();
	
	public ICoreBase getInterface() throws BOSException
	{
		return IncomeInvoiceFactory.getLocalInstance(this.getContext());
	}

	public Class<IncomeInvoiceCollection> getInfoClass() 
	{
		return IncomeInvoiceCollection.class;
	}
	
	public String getEntryName()
	{
		return "entries";
	}
	
	protected void setDefaultHeadData(CoreBillBaseInfo model, List<String> errorMsg)
	throws BOSException, EASBizException
	{
		IncomeInvoiceInfo info = (IncomeInvoiceInfo) model;			
		
		// The account type is filled only when the incoming bill left it empty; a supplied value
		// is kept.
		if(info.getCurrentAccountType() == null) 
		{
			info.setCurrentAccountType(CurrentAccountType.SUPPLIER);
		}	
		
		//按枚举值重新取得纸质发票类型
		if(info.getInvoiceType() != null)
		{
			// Looks the type up again by its value, so the info holds the constant that getEnum
			// returns for that value.
			PayInvoiceTypeEnum invoiceType = PayInvoiceTypeEnum.getEnum(info.getInvoiceType().getValue());
			info.setInvoiceType(invoiceType);
		}
		
		// Always overwrites the resource type, whatever the incoming data set.
		info.setResourceType(InvResourceType.INV_WEBSERVICE);
	}
	
	protected void dealWithData(Context ctx, CoreBillBaseInfo model,List<String> errorMsg)
	throws BOSException, EASBizException
	{
		super.dealWithData(ctx, model, errorMsg);
		// Runs after the inherited processing, so the header totals are summed from the entries as
		// that processing leaves them.
		this.calculateHeadData(model);
	}
	
	/**
	 * Sums money, tax amount and tax total over all entries into the header amount, tax and
	 * amount-with-tax. A null entry field is counted as the inherited zero value.
	 */
	private void calculateHeadData(CoreBillBaseInfo model)
	{	
		IncomeInvoiceInfo info = (IncomeInvoiceInfo)model;
		BigDecimal amount = BigDecimal.ZERO;
		BigDecimal tax = BigDecimal.ZERO;
		BigDecimal amountTax = BigDecimal.ZERO;
		
		IncomeInvoiceEntryCollection entries = info.getEntries();
		for (int i = 0; i < entries.size(); i++) 
		{
			amount = amount.add(entries.get(i).getMoney() != null ? entries.get(i).getMoney() : zero);
			tax = tax.add(entries.get(i).getTaxAmt() != null ? entries.get(i).getTaxAmt() : zero);
			amountTax = amountTax.add(entries.get(i).getTaxTotal() != null ? entries.get(i).getTaxTotal() : zero);			
		}
		
		info.setAmount(amount);
		info.setTax(tax);
		info.setAmountTax(amountTax);		
	}
	
	/*
	 * 税率不为0时，根据税率补算缺失的单价、不含税单价、金额、价税合计和税额。
	*/
	protected void dealWithEntryData(int rownum, CoreBillEntryBaseInfo entryModel, CoreBaseInfo model, 
			List<String> errorMsg) 
	throws BOSException, EASBizException 
	{
		IncomeInvoiceInfo info = (IncomeInvoiceInfo)model;
		IncomeInvoiceEntryInfo entry = (IncomeInvoiceEntryInfo) entryModel;			
		
		CompanyOrgUnitInfo company = info.getCompany();
		// Without a company no precision can be looked up, so the entry is left as supplied.
		if(company == null) 
			return;	
		
		int pricePrecision = this.getPricePrecision(this.getContext(), company.getId().toString());
		
		//数量，不含税单价，单价，不含税金额，税率，税额，价税合计		
		BigDecimal quantity = entry.getQuantity(); 
		BigDecimal taxExcluded = entry.getTaxExcluded();
		BigDecimal taxPrice = entry.getTaxPrice();
		BigDecimal money = entry.getMoney();
		BigDecimal taxRate = entry.getTaxRate();
		BigDecimal taxAmt = entry.getTaxAmt();
		BigDecimal taxTotal = entry.getTaxTotal();		
			
		// Nothing is derived when the rate is null or compares equal to zero. The rate is a
		// fraction added to 1, so 0.13 gives a factor of 1.13. The steps run in order and each
		// reuses values derived earlier: for rate 0.13, precision 2, excluded price 100, quantity
		// 3 and nothing else set, the price becomes 113.00, money 300.00, tax total 339.00 and tax
		// amount 39.00.
		if(taxRate != null && taxRate.compareTo(zero) !=0)
		{					
			/*
			 * 若【单价】为空、【不含税单价】不为空，【单价】=【不含税单价】*（1+税率）
			 * */
			 if(taxPrice == null && taxExcluded != null)
			{
				taxPrice = taxExcluded.multiply((new BigDecimal(1)).add(taxRate)).setScale(pricePrecision, BigDecimal.ROUND_HALF_EVEN);
				entry.setTaxPrice(taxPrice);
			}
			
			 /*
			 * 若【不含税单价】为空、【单价】不为空，【不含税单价】= 【单价】 / (1 + 【税率】)
			 * */			 
			if(taxExcluded == null && taxPrice != null) 
			{					
				// Divides to the company's price precision with half-even rounding, for example
				// 113 / 1.13 = 100.00 at precision 2.
				taxExcluded = taxPrice.divide((new BigDecimal(1)).add(taxRate), pricePrecision, BigDecimal.ROUND_HALF_EVEN);
				entry.setTaxExcluded(taxExcluded);	//不含税单价		
			}
			
			/*		
			 * 若【金额】为空、【不含税单价】不为空、【数量】不为空,【金额】= 不含税单价 * 数量
			 * */
			if(quantity != null && quantity.compareTo(zero) != 0 && taxExcluded != null && money == null) 
			{
				// Money from price and quantity takes priority. A zero or missing quantity skips
				// this step and leaves the tax-total route below.
				money = taxExcluded.multiply(quantity).setScale(2, BigDecimal.ROUND_HALF_EVEN);
				entry.setMoney(money);
			}
			
			if(money == null && taxTotal != null)
			/*
			* 若【金额】为空、【价税合计】不为空,【金额】= 【价税合计】/ (1 + 【税率】)
			* */
			{
				// Reached only when money is still null, so a tax total of 339 at rate 0.13 gives
				// money 300.00, rounded to 2 places.
				money = taxTotal.divide((new BigDecimal(1)).add(taxRate), 2, BigDecimal.ROUND_HALF_EVEN);
				entry.setMoney(money);
			}
			
			/*
			 * 若【价税合计】为空、【金额】不为空,【价税合计】= 【金额】*(1 + 【税率】)
			 * */
			if(taxTotal == null && money != null)
			{
				// Uses money whether it was supplied or derived above, always at 2 decimal places.
				taxTotal = money.multiply((new BigDecimal(1)).add(taxRate)).setScale(2, BigDecimal.ROUND_HALF_EVEN);
				entry.setTaxTotal(taxTotal);
			}
			
			/*
			 * 若【税额】为空、【金额】不为空,【税额】= 【金额】*【税率】
			 * */
			if(taxAmt == null && money != null){
				taxAmt = money.multiply(taxRate).setScale(2, BigDecimal.ROUND_HALF_EVEN);
				entry.setTaxAmt(taxAmt);				
			}
		}
	}
	
	/**
	 * Returns the cached precision for the company. On a cache miss it reads the decimal parameter
	 * "VATM001" for that company and stores it. The initial 2 is replaced on both paths.
	 */
	private int getPricePrecision(Context ctx, String companyId) throws EASBizException, BOSException
	{		
		Object value = this.pricePrecisionMap.get(companyId);
		int pricePrecision = 2;
		
		if(value == null)
		{			
			pricePrecision = IMUtils.getDecimalParam(ctx, companyId, new String[] {"VATM001"}).intValue();
			this.pricePrecisionMap.put(companyId, pricePrecision);
		}
		else
		{			
			// The map stores boxed integers, which are read back through their string form.
			pricePrecision = Integer.parseInt(value.toString());
		}
		
		return pricePrecision;
	}
	
	//转义OQL字符串中的单引号
	private static String escapeOql(String value)
	{
		// Doubles each single quote so the value can be placed inside a quoted OQL literal; null
		// passes through as null.
		return value == null ? null : value.replace("'", "''");
	}
	
	protected void verifyHeadData(CoreBillBaseInfo model, List<String> errorMsg) throws BOSException, EASBizException
	{
		IncomeInvoiceInfo info = (IncomeInvoiceInfo)model;			
		StringBuffer sb = new StringBuffer();		
		
		// A failed permission check for the company records its message and returns at once. In
		// that case none of the other header checks or the duplicate lookup run.
		if(info.getCompany() != null)
		{
			try
			{					
				IMFacadeFactory.getLocalInstance(this.getContext()).checkFunctionPermission(info.getCompany().getId().toString(), "im_incomeInvoice_new");
			}
			catch(Exception e)
			{
				sb.append(e.getMessage());
				errorMsg.add(sb.toString());
				return;
			}
		}
		else
			sb.append(IMUtils.getString("com.dornemex.eas.tm.im.IncomeInvoiceResource", "Company", this.getContext().getLocale()));		
		
		// Each missing required field appends its localized label to one buffer, starting with the
		// company label when no company is set.
		if(StringUtils.isEmpty(info.getInvoiceCode()))
			sb.append(IMUtils.getString("com.dornemex.eas.tm.im.IncomeInvoiceResource", "InvoiceCode", this.getContext().getLocale()));
		
		if(StringUtils.isEmpty(info.getInvoiceNumber()))
			sb.append(IMUtils.getString("com.dornemex.eas.tm.im.IncomeInvoiceResource", "InvoiceNumber", this.getContext().getLocale()));
		
		if(info.getBizDate() == null)
			sb.append(IMUtils.getString("com.dornemex.eas.tm.im.IncomeInvoiceResource", "InvoiceDate", this.getContext().getLocale()));
		
		if(info.getInvoiceType() == null)
			sb.append(IMUtils.getString("com.dornemex.eas.tm.im.IncomeInvoiceResource", "InvoiceType", this.getContext().getLocale()));
		
		if(StringUtils.isEmpty(info.getBillingCompany()))
			sb.append(IMUtils.getString("com.dornemex.eas.tm.im.IncomeInvoiceResource", "BillCompany", this.getContext().getLocale()));		
		
		// A tax number is required only for the two invoice types checked here.
		if((PayInvoiceTypeEnum.VALUEADDEDTAXINV.equals(info.getInvoiceType()) || PayInvoiceTypeEnum.ELECTRONICSPECIALINVOICE.equals(info.getInvoiceType()))
			 && StringUtils.isEmpty(info.getTaxNumber()))
			sb.append(IMUtils.getString("com.dornemex.eas.tm.im.IncomeInvoiceResource", "TaxNumber", this.getContext().getLocale()));
		
		if(sb.length() > 0)
		{
			sb.append(
				IMUtils.getString("com.dornemex.eas.tm.im.IncomeInvoiceResource", 
				"NotNull", this.getContext().getLocale())).append("\r\n");		
		}
		
		//按发票代码和发票号码查重
		String code = escapeOql(info.getInvoiceCode());
		String number = escapeOql(info.getInvoiceNumber());		
		
		String oql = null;
		// When the invoice already has an id it is excluded from the lookup, so a record is not
		// counted as its own duplicate.
		if(info.getId() != null)
		{
			oql = "select id where id !='" + info.getId().toString() + "' and invoiceCode = '" + code + "' and invoiceNumber = '" + number + "'";
		}
		else
		{
			oql = "select id where invoiceCode = '" + code + "' and invoiceNumber = '" + number + "'";
		}
		
		IncomeInvoiceCollection invoiceCollection = IncomeInvoiceFactory.getLocalInstance(this.getContext()).getIncomeInvoiceCollection(oql);
		// A duplicate adds its message to the same buffer, so one error entry carries both the
		// missing-field text and the duplicate notice. Otherwise the missing-field text alone is
		// added, if there is any.
		if(!invoiceCollection.isEmpty())
		{
			//存在重复数据
			sb.append(new IMException(IMException.INCOMEREPETITION).getMessage());
			errorMsg.add(sb.toString());
		}
		else if(sb.length() > 0)
		{
			errorMsg.add(sb.toString());
		}			
	}
	
	/**
	 * Checks four required entry fields and joins the missing ones into one message per entry.
	 * Each part is prefixed with a comma, so the message starts with a comma.
	 */
	protected void verifyEntryData(int rownum, CoreBillEntryBaseInfo entryModel, CoreBillBaseInfo model, 
			List<String> errorMsg) 
	throws BOSException, EASBizException
	{
		IncomeInvoiceEntryInfo entry = (IncomeInvoiceEntryInfo) entryModel;
		StringBuffer errors = new StringBuffer();
		if(entry.getProductName() == null)
		{
			errors.append(",").append(IMUtils.getIMResource(this.getContext(), "PRODNAMEISNULL"));
		}

		if(entry.getMoney() == null)
		{
			errors.append(",").append(IMUtils.getIMResource(this.getContext(), "NOTAXAMOUTISNULL"));
		}
		
		if(entry.getTaxAmt() == null)
		{
			errors.append(",").append(IMUtils.getIMResource(this.getContext(), "TAXAMTISNULL"));
		}

		if(entry.getTaxTotal() == null)
		{
			errors.append(",").append(IMUtils.getIMResource(this.getContext(), "PRICETAXISNULL"));
		}
		
		if(errors.length() > 0)
		{
			errorMsg.add(errors.toString());
		}
	}
}
