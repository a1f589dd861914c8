/*
 * Fills in defaults and checks invoice-application bills (MakeInvoiceInfo) for the web-service
 * import, before TMBillSupport saves or submits them in one batch. The base class calls
 * setDefaultHeadData first, then verifyHeadData, then verifyEntryData once for each entry row. All
 * three add to one shared errorMsg list, and any message in it keeps the bill out of the batch.
 */
package com.dornemex.eas.tm.im.ws.app.importbill;

import com.dornemex.bos.BOSException;
import com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBillBaseInfo;
import com.dornemex.eas.framework.CoreBillEntryBaseInfo;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.im.CurrentAccountType;
import com.dornemex.eas.tm.im.IMFacadeFactory;
import com.dornemex.eas.tm.im.IMKBizTypeEnum;
import com.dornemex.eas.tm.im.InvoiceSrcSystem;
import com.dornemex.eas.tm.im.MakeInvoiceCollection;
import com.dornemex.eas.tm.im.MakeInvoiceEntryInfo;
import com.dornemex.eas.tm.im.MakeInvoiceFactory;
import com.dornemex.eas.tm.im.MakeInvoiceInfo;
import com.dornemex.eas.tm.im.TaxClassificationCodeFactory;
import com.dornemex.eas.tm.im.TaxClassificationCodeInfo;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.ResourceBase;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.util.StringUtils;

import java.math.BigDecimal;
import java.util.List;

/**
 * 开票申请支持类
 */
public class MakeInvoiceSupport extends TMBillSupport {
	/**
	 * The base class runs batchExecute for save, submit and audit on this interface. It is built
	 * from the stored context, so setContext must be called first.
	 */
	@Override
	public ICoreBase getInterface() throws BOSException {
		return MakeInvoiceFactory.getLocalInstance(getContext());
	}

	@Override
	public Class<MakeInvoiceCollection> getInfoClass() {
		return MakeInvoiceCollection.class;
	}



	/**
	 * The base class reads model.get with this key and casts the value to IObjectCollection, so it
	 * must name the bill's entry collection.
	 */
	@Override
	public String getEntryName() {
		return "entries";
	}

	/**
	 * 设置表头默认值
	 */
	@Override
	protected void setDefaultHeadData(CoreBillBaseInfo model,
			List<String> errorMsg) throws BOSException, EASBizException {
		MakeInvoiceInfo info = (MakeInvoiceInfo) model;
		// A missing current-account type becomes CUSTOMER, while a value that was already sent is
		// kept.
		if (info.getCurrentAccountType() == null) {
			info.setCurrentAccountType(CurrentAccountType.CUSTOMER);
		}
		if (info.getInvoiceType() != null) {
			// 按枚举值重新取得发票类型枚举并赋值
			PayInvoiceTypeEnum invoiceType = PayInvoiceTypeEnum.getEnum(info.getInvoiceType().getValue());
			// The constant is looked up again from getEnum, so that the equals checks against
			// VALUEADDEDTAXINV and ELECTRONICSPECIALINVOICE in verifyHeadData compare against that
			// lookup's result.
			info.setInvoiceType(invoiceType);
		}
		// Source system and business type are overwritten, whatever the caller sent.
		info.setSrcSystem(InvoiceSrcSystem.WEBSERVICE);
		//业务类型：EAS
		info.setBizType(IMKBizTypeEnum.EAS);
	}

	/**
	 * 验证表头数据
	 */
	@Override
	protected void verifyHeadData(CoreBillBaseInfo model, List<String> errorMsg)
			throws BOSException, EASBizException {
		MakeInvoiceInfo info = (MakeInvoiceInfo) model;
		StringBuffer sb = new StringBuffer();
		if (info.getCompany() != null) {
			try {
				IMFacadeFactory.getLocalInstance(getContext())
						.checkFunctionPermission(
								info.getCompany().getId().toString(),
								"im_makeInvoice_new");
			} catch (Exception e) {
				// A failed permission check adds only the exception message and returns at once,
				// so none of the later header checks run for that bill.
				sb.append(e.getMessage());
				errorMsg.add(sb.toString());
				return;
			}
		} else {
			// A missing field does not stop validation: each appends its own fragment to sb, and
			// one combined message is built at the end.
			sb.append(ResourceBase.getString(
					"com.dornemex.eas.tm.im.MakeInvoiceResource", "COMPANY",
					getContext().getLocale()));
		}
		if (info.getApplicateDate() == null) {
			sb.append(ResourceBase.getString(
					"com.dornemex.eas.tm.im.MakeInvoiceResource",
					"APPLICATEDATE", getContext().getLocale()));
		}
		if (info.getInvoiceType() == null) {
			sb.append(ResourceBase.getString(
					"com.dornemex.eas.tm.im.MakeInvoiceResource", "INVOICETYPE",
					getContext().getLocale()));
		}
		if (StringUtils.isEmpty(info.getReceiveCompany())) {
			sb.append(ResourceBase.getString(
					"com.dornemex.eas.tm.im.MakeInvoiceResource",
					"RECEIVECOMPANY", getContext().getLocale()));
		}
		// 如果为增专票或电子专票，则须填写 纳税人识别号、地址电话、银行账号
		if (PayInvoiceTypeEnum.VALUEADDEDTAXINV.equals(info.getInvoiceType())
				|| PayInvoiceTypeEnum.ELECTRONICSPECIALINVOICE.equals(info
						.getInvoiceType())) {
			// The else-if chain reports only the first missing value. For example, if both tax
			// number and bank account are empty, only TAXNUMBER is added.
			if (StringUtils.isEmpty(info.getTaxNumber())) {
				sb.append(ResourceBase.getString(
						"com.dornemex.eas.tm.im.MakeInvoiceResource",
						"TAXNUMBER", getContext().getLocale()));
			} else if (StringUtils.isEmpty(info.getAddress())) {
				sb.append(ResourceBase.getString(
						"com.dornemex.eas.tm.im.MakeInvoiceResource",
						"ADDRESSTEL", getContext().getLocale()));
			} else if (StringUtils.isEmpty(info.getBankAccount())) {
				sb.append(ResourceBase.getString(
						"com.dornemex.eas.tm.im.MakeInvoiceResource",
						"BANKACCOUNT", getContext().getLocale()));
			}
		}
		// NOTNULL is appended once, after all field fragments, and substring(1) drops the first
		// character of the joined text.
		if (sb.length() > 0) {
			sb.append(ResourceBase.getString(
					"com.dornemex.eas.tm.im.MakeInvoiceResource", "NOTNULL",
					getContext().getLocale()));
			errorMsg.add(sb.substring(1));
		}
		// This check runs even after field messages were added, so a bill can get two header
		// messages.
		if (info.isIsPurchaseInvoice() && info.isIsVehicle()) {
			//不允许重复勾选
			errorMsg.add(IMUtils.getString(
					"com.dornemex.eas.tm.im.IMBizResource", "SGFP_REPEAT",
					getContext().getLocale()));
		}
	}

	/**
	 * 验证分录行数据 行号 rownum 从1开始
	 */
	@Override
	protected void verifyEntryData(int rownum,
			CoreBillEntryBaseInfo entryModel, CoreBillBaseInfo model,
			List<String> errorMsg) throws BOSException, EASBizException {
		MakeInvoiceInfo info = (MakeInvoiceInfo) model;
		MakeInvoiceEntryInfo entry = (MakeInvoiceEntryInfo) (Object) entryModel;
		StringBuffer sb = new StringBuffer();
		// Each missing entry field adds a fragment from getEntryMsg that carries the row number.
		// All fragments of one row become a single message.
		if (entry.getProduceName() == null) {
			sb.append(getEntryMsg(rownum, "TB_PRODUCTNAME"));
		}
		if (entry.getNoTaxAmt() == null) {
			sb.append(getEntryMsg(rownum, "TB_NOTAXAMT"));
		}
		if (entry.getTaxAmt() == null) {
			sb.append(getEntryMsg(rownum, "TB_TAXAMT"));
		}
		if (entry.getPriceTax() == null) {
			sb.append(getEntryMsg(rownum, "TB_PRICETAX"));
		}
		if (StringUtils.isEmpty(entry.getTaxClassificationCode())) {
			sb.append(getEntryMsg(rownum, "TB_TAXCLASSIFICATIONCODE"));
		}
		if (sb.length() > 0) {
			errorMsg.add(sb.substring(1));
		}
		// A vehicle bill gets a second, separate message for each row, built from the fragments
		// below.
		if (info.isIsVehicle()) {
			StringBuffer lineMsg = new StringBuffer();
			String billMsg = IMUtils.getString(
					"com.dornemex.eas.tm.im.IMBizResource", "VEHICLE_BILL",
					getContext().getLocale());
			// compareTo treats 0 and 0.00 alike, so a null or zero price, no-tax price or quantity
			// is rejected.
			if (entry.getPrice() == null || entry.getNoTaxPrice() == null
					|| entry.getQuantity() == null
					|| BigDecimal.ZERO.compareTo(entry.getPrice()) == 0
					|| BigDecimal.ZERO.compareTo(entry.getNoTaxPrice()) == 0
					|| BigDecimal.ZERO.compareTo(entry.getQuantity()) == 0) {
				lineMsg.append(
						IMUtils.getString(
								"com.dornemex.eas.tm.im.IMBizResource",
								"ENTRY_PRICEANDQTY_NOTNULL",
								getContext().getLocale())).append("、");
			}
			// Quotes are doubled before the code goes into the where clause. A row is flagged only
			// when a record is found and its simple name differs, so a code with no record passes.
			if (!StringUtils.isEmpty(entry.getTaxClassificationCode())) {
				// 机动车发票的税收分类编码简称须为机动车
				TaxClassificationCodeInfo tccInfo = TaxClassificationCodeFactory
						.getLocalInstance(getContext())
						.getTaxClassificationCodeInfo(
								"where mergeCode = '"
										+ entry.getTaxClassificationCode().replace("'", "''")
										+ "'");
				if (tccInfo != null && !"机动车".equals(tccInfo.getSimpleName())) {
					lineMsg.append(
							IMUtils.getString(
									"com.dornemex.eas.tm.im.IMBizResource",
									"ENTRY_TAXCLASSIFICATIONCODE_NOTVOLID",
									getContext().getLocale())).append("、");
				}
			}
			if (lineMsg.length() > 0) {
				String line = IMUtils.getString(
						"com.dornemex.eas.tm.im.IMBizResource", "ENTRY_LINE_MSG",
						getContext().getLocale(), new Object[] { rownum });
				// Every fragment ends with 、, so the last character is cut. For example, fragments
				// A and B give line + "，" + billMsg + "A、B".
				String msg = line + "，" + billMsg
						+ lineMsg.substring(0, lineMsg.length() - 1);
				errorMsg.add(msg);
			}
		}
	}

	/**
	 * Fills ENTRYNULL_MSG with the row number and the field's label, which is looked up by key in
	 * the same resource.
	 */
	private String getEntryMsg(int rownum, String field) {
		return ResourceBase.getString(
				"com.dornemex.eas.tm.im.MakeInvoiceResource", "ENTRYNULL_MSG",
				getContext().getLocale(),
				new Object[] { rownum, EASResource.getString(
						"com.dornemex.eas.tm.im.MakeInvoiceResource", field) });
	}

}
