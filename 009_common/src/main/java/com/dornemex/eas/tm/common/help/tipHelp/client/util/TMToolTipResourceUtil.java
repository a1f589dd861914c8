/*
 * Holds the string keys for tooltip and help text across many invoice and tax setting screens, and
 * builds one lookup map from them. Nearly every key constant holds its own name as its text. The
 * static block sends each key to TMResourceUtil.getString against the TMFieldToolTipResource
 * bundle and stores the result in FIELDTITLE_MAP under that key, so callers need only a key to get
 * the display text. Constants ending in _URL hold help page links and stay outside the map.
 * BDSYNRULE_condition breaks the pattern: it is itself looked up at class load, and its map entry
 * is keyed by that looked-up text.
 */
package com.dornemex.eas.tm.common.help.tipHelp.client.util;

import com.dornemex.eas.tm.common.utils.TMResourceUtil;

import java.util.HashMap;
import java.util.Map;

/**   
 * 描述：文件词条util类 
*/
public class TMToolTipResourceUtil {
	
	/**
	 * Key for the heading text shown over field tips; its map value comes from the bundle entry
	 * named FIELDTITLE. It is a static final String set from a literal, so Java inlines it into
	 * any class that reads it. Changing the text therefore also needs those classes rebuilt, and
	 * the bundle must gain an entry with the new name or the lookup for it no longer matches.
	 */
	public static final String FIELDTITLE = "FIELDTITLE";
	
	/**
	 * Heading key that sits beside FIELDTITLE and is looked up in the same bundle by the same
	 * pattern. Several keys further down name actions rather than fields, such as the red-invoice,
	 * cancel and preview actions. The map gives no sign of which heading goes with which key, so a
	 * caller must choose between FIELDTITLE and OPERATIONTITLE itself.
	 */
	public static final String OPERATIONTITLE = "OPERATIONTITLE";

	/**自动制单：业务来源单据**/
	public static final String AUTOMAKE_DataSourceBill = "AUTOMAKE_DataSourceBill"; 
	
	/**自动制单：目标单据类型**/
	public static final String AUTOMAKE_DestInvoiceType = "AUTOMAKE_DestInvoiceType"; 
	/**
	 * Help link for AUTOMAKE_DestInvoiceType; the _URL suffix on a key's own name is how link and
	 * key are paired. The static block never puts a _URL constant into FIELDTITLE_MAP, so a link
	 * can be reached only through this field by name. A key with no _URL partner, like the other
	 * AUTOMAKE keys, has no link in this class at all.
	 */
	public static final String AUTOMAKE_DestInvoiceType_URL = "https://docs.example/school/131353652966332672?productLineId=8"; 
	
	/**自动制单：过账日期**/
	public static final String AUTOMAKE_DateFiled = "AUTOMAKE_DateFiled"; 
	
	/**自动制单：合并规则**/
	public static final String AUTOMAKE_SrcCombinRule = "AUTOMAKE_SrcCombinRule"; 
	
	/**自动制单：拆分规则**/
	public static final String AUTOMAKE_DestCombinRule = "AUTOMAKE_DestCombinRule"; 
	
	/**业务数据转换规则：旧属性名**/
	public static final String BDSYNRULE_PropertyAlias = "BDSYNRULE_PropertyAlias"; 
	/**
	 * Help link for BDSYNRULE_PropertyAlias. PRODUCT_TaxClassificationCode_URL and
	 * PRODUCT_GeneticMatchTcc_URL hold the same text, so three keys open one page. Changing one of
	 * them does not change the others. The BDSYNRULE_condition field declared just below is the
	 * only key here set by a method call rather than a literal, so it is not a compile-time
	 * constant and gets its value when the class initializes.
	 */
	public static final String BDSYNRULE_PropertyAlias_URL = "https://docs.example/article/256785309931769088?productLineId=8"; 
	
	/**业务数据转换规则：条件**/
	public static final String BDSYNRULE_condition = TMResourceUtil.getString("com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource", "BDSYNRULE_condition", null); 
	
	/**业务数据转换规则：条件引导**/
	public static final String BDSYNRULE_conditionToolTip = "BDSYNRULE_conditionToolTip"; 
	
	/**合并拆分规则设置：单据名称**/
	public static final String COMBINRULE_BillName = "COMBINRULE_BillName"; 
	
	/**合并拆分规则设置：合并字段**/
	public static final String COMBINRULE_CombinFieldsName = "COMBINRULE_CombinFieldsName"; 
	
	/**
	 * Help link for COMBINRULE_CombinFieldsName, the merge-field key in the merge and split rule
	 * group. The split-field key beside it has no link constant. Like every link here, it is a
	 * compile-time constant, so classes that read it keep the inlined text until they are rebuilt.
	 */
	public static final String COMBINRULE_CombinFieldsName_URL = "https://docs.example/school/131471155370140928?productLineId=8"; 
	
	
	/**合并拆分规则设置：拆分字段**/
	public static final String COMBINRULE_SplitFieldsName = "COMBINRULE_SplitFieldsName"; 
	
	/**客户税率设置：公司**/
	public static final String CUSTOMERTAX_Company = "CUSTOMERTAX_Company"; 
	
	/**客户税率设置：是否增值税使用**/
	public static final String CUSTOMERTAX_IsValueAdded = "CUSTOMERTAX_IsValueAdded"; 
	
	/**客户税率设置：是否为默认税率**/
	public static final String CUSTOMERTAX_IsDefault = "CUSTOMERTAX_IsDefault"; 
	
	/**客户税率设置：是否电票使用**/
	public static final String CUSTOMERTAX_IsVehicle = "CUSTOMERTAX_IsVehicle"; 
	
	/**客户税率设置：金额限制（不含税）**/
	public static final String CUSTOMERTAX_limitAmt = "CUSTOMERTAX_limitAmt"; 
	
	/**客户税率设置：优惠政策类型**/
	public static final String CUSTOMERTAX_discountType = "CUSTOMERTAX_discountType"; 
	
	/**客户税率设置：是否打印清单**/
	public static final String CUSTOMERTAX_isPrintList = "CUSTOMERTAX_isPrintList"; 
	
	/**客户税率设置：是否默认免税或不征收**/
	public static final String CUSTOMERTAX_isDefault2 = "CUSTOMERTAX_isDefault2"; 
	
	
	
	/**金税系统参数配置：公司**/
	public static final String PARAMCONFIG_Company = "PARAMCONFIG_Company"; 
	
	
	/**
	 * Help link for PARAMCONFIG_Company, the first key of the parameter configuration group.
	 * MAKEINVOICEREQ_specs_URL holds the same text. The parameter configuration keys and the
	 * request-form specs key therefore lead to one page, and each copy must be edited on its own
	 * if that page moves.
	 */
	public static final String PARAMCONFIG_Company_URL = "https://docs.example/article/264705751765894400?productLineId=8"; 
	
	
	/**金税系统参数配置：业务单据类型**/
	public static final String PARAMCONFIG_BizBillType = "PARAMCONFIG_BizBillType"; 
	
	/**金税系统参数配置：规格型号携带选项**/
	public static final String PARAMCONFIG_SpecsCarryType = "PARAMCONFIG_SpecsCarryType"; 
	
	/**金税系统参数配置：是否反算单价**/
	public static final String PARAMCONFIG_IsReverseCal = "PARAMCONFIG_IsReverseCal"; 
	
	/**金税系统参数配置：销售发票照抄参数**/
	public static final String PARAMCONFIG_LabelContainer2 = "PARAMCONFIG_LabelContainer2"; 
	
	/**金税系统参数配置：来源单据参数**/
	public static final String PARAMCONFIG_LabelContainer1 = "PARAMCONFIG_LabelContainer1"; 
	
	/**金税系统参数配置：其他参数**/
	public static final String PARAMCONFIG_LabelContainer3 = "PARAMCONFIG_LabelContainer3"; 
	
	/**商品编码设置：商品服务名称**/
	public static final String PRODUCT_Name = "PRODUCT_Name"; 
	
	/**商品编码设置：公司**/
	public static final String PRODUCT_Company = "PRODUCT_Company"; 
	
	/**
	 * Help link for PRODUCT_Company in the product code setting group. Of that group's keys, only
	 * PRODUCT_Company, PRODUCT_TaxClassificationCode and PRODUCT_GeneticMatchTcc have a _URL
	 * partner; the rest give tooltip text through the map and no link.
	 */
	public static final String PRODUCT_Company_URL = "https://docs.example/article/260729824740887296?productLineId=8"; 
	
	
	/**商品编码设置：客户**/
	public static final String PRODUCT_Customer = "PRODUCT_Customer"; 
	
	/**商品编码设置：税收分类编码**/
	public static final String PRODUCT_TaxClassificationCode = "PRODUCT_TaxClassificationCode"; 
	
	/**
	 * Help link for PRODUCT_TaxClassificationCode, the same text as BDSYNRULE_PropertyAlias_URL
	 * and PRODUCT_GeneticMatchTcc_URL. Keeping the _URL suffix on the exact key name keeps the
	 * pairing readable, since nothing in this class joins a key to its link except that naming.
	 */
	public static final String PRODUCT_TaxClassificationCode_URL = "https://docs.example/article/256785309931769088?productLineId=8"; 
	
	
	/**商品编码设置：税率**/
	public static final String PRODUCT_TaxRate = "PRODUCT_TaxRate"; 
	
	/**商品编码设置：优惠政策**/
	public static final String PRODUCT_PreferentialPolicies = "PRODUCT_PreferentialPolicies"; 
	
	/**商品编码设置：是否差额征税**/
	public static final String PRODUCT_IsDiffTax = "PRODUCT_IsDiffTax"; 
	
	/**商品编码设置：是否电票使用**/
	public static final String PRODUCT_IsVehicle = "PRODUCT_IsVehicle"; 
	
	/**商品编码设置：型号**/
	public static final String PRODUCT_Model = "PRODUCT_Model"; 
	
	/**商品编码设置：新增**/
	public static final String PRODUCT_AddNew = "PRODUCT_AddNew"; 
	
	/**商品编码设置：批量修改税目**/
	public static final String PRODUCT_BatchEditTCC = "PRODUCT_BatchEditTCC"; 
	
	/**商品编码设置：按税率添加**/
	public static final String PRODUCT_AddByTaxRate = "PRODUCT_AddByTaxRate"; 
	
	/**商品编码设置：基因自动匹配税目**/
	public static final String PRODUCT_GeneticMatchTcc = "PRODUCT_GeneticMatchTcc"; 
	
	
	/**
	 * Help link for PRODUCT_GeneticMatchTcc, the third constant holding the shared product tax
	 * code link. The key it pairs with names an action in this group rather than an input field,
	 * yet its tooltip text comes from the same bundle lookup as the field keys.
	 */
	public static final String PRODUCT_GeneticMatchTcc_URL = "https://docs.example/article/256785309931769088?productLineId=8"; 
	
	
	
	/**并账处理方案：客户**/
	public static final String PWYSETTING_BillName = "PWYSETTING_BillName";
	/**
	 * Help link for PWYSETTING_BillName, declared right after its key. Only the bill name and HTTP
	 * address keys of the PWYSETTING group have links. The password, drawer, bank account and
	 * other keys in this group still get map entries looked up from the same bundle.
	 */
	public static final String PWYSETTING_BillName_URL = "https://docs.example/article/269136633218012416?productLineId=8"; 
	
	
	/**并账处理方案：HTTP地址**/
	public static final String PWYSETTING_HttpAddress = "PWYSETTING_HttpAddress";
	/**
	 * Help link for PWYSETTING_HttpAddress. Like the other _URL constants, it is never a map key.
	 * Looking it up in FIELDTITLE_MAP by its own text or by the key's text returns the tooltip
	 * text, not this link.
	 */
	public static final String PWYSETTING_HttpAddress_URL = "https://docs.example/article/264685507102000384?productLineId=8"; 
	
	
	/**并账处理方案：clientId**/
	public static final String PWYSETTING_ClientId = "PWYSETTING_ClientId";
	
	/**并账处理方案：CA密码**/
	public static final String PWYSETTING_CaPassword = "PWYSETTING_CaPassword";
	
	/**并账处理方案：开票人**/
	public static final String PWYSETTING_Drawer = "PWYSETTING_Drawer";
	
	/**并账处理方案：开户行及账户**/
	public static final String PWYSETTING_BankAccount = "PWYSETTING_BankAccount";
	
	/**并账处理方案：地址电话**/
	public static final String PWYSETTING_AddressPhone = "PWYSETTING_AddressPhone";
	
	/**并账处理方案：抵扣标志**/
	public static final String PWYSETTING_FpdkType = "PWYSETTING_FpdkType";
	
	/**并账处理方案：确认密码**/
	public static final String PWYSETTING_ConfirmPassword = "PWYSETTING_ConfirmPassword";
	
	
	
	/**差额征税设置：税率**/
	public static final String TCC_TaxRate = "TCC_TaxRate"; 
	
	/**差额征税设置：求和项**/
	public static final String TCC_SumItem = "TCC_SumItem"; 
	
	/**差额征税设置：版本**/
	public static final String TCC_Version = "TCC_Version"; 
	
	/**
	 * Help link for TCC_Version in the difference taxation setting group. It points at an answer
	 * page rather than an article. The tax rate and sum item keys in the same group have no link,
	 * only map entries.
	 */
	public static final String TCC_Version_URL = "https://docs.example/questions/310703892738978816/answers/310703892755756032?productLineId=8"; 
	
	
	/**下载设置：开始时间**/
	public static final String DOWNLOADII_StartTime = "DOWNLOADII_StartTime"; 
	
	/**下载设置：结束时间**/
	public static final String DOWNLOADII_EndTime = "DOWNLOADII_EndTime"; 
	
	
	
	/**成本申报单：项目**/
	public static final String INCOMEINVOICE_Project = "INCOMEINVOICE_Project"; 
	
	/**成本申报单：合同**/
	public static final String INCOMEINVOICE_Contact = "INCOMEINVOICE_Contact"; 
	
	/**成本申报单：开户行及账户**/
	public static final String INCOMEINVOICE_BankInformation = "INCOMEINVOICE_BankInformation"; 
	
	/**成本申报单：认证发票**/
	public static final String INCOMEINVOICE_ClaimInvoice = "INCOMEINVOICE_ClaimInvoice"; 
	
	/**成本申报单：抵扣**/
	public static final String INCOMEINVOICE_Deduct = "INCOMEINVOICE_Deduct"; 
	
	/**成本申报单：接收发票**/
	public static final String INCOMEINVOICE_AcceptInv = "INCOMEINVOICE_AcceptInv"; 
	
	/**成本申报单：收票方**/
	public static final String INCOMEINVOICE_ReceiveInv = "INCOMEINVOICE_ReceiveInv"; 
	
	/**成本申报单：启用**/
	public static final String INCOMEINVOICE_Useing = "INCOMEINVOICE_Useing"; 
	
	/**成本申报单：供应商**/
	public static final String INCOMEINVOICE_Supplier = "INCOMEINVOICE_Supplier"; 
	
	/**同步项目启用名单**/
	public static final String INCOMEINVOICE_SetProject = "INCOMEINVOICE_SetProject"; 
	
	/**成本申报单：税额划转**/
	public static final String INCOMEINVOICE_TaxTransfer = "INCOMEINVOICE_TaxTransfer"; 
	
	/**
	 * Help link for INCOMEINVOICE_TaxTransfer, the only INCOMEINVOICE key given a link. The
	 * TAXTRANSFER group further down has its own keys for the transfer screen's fields. Those keys
	 * carry no link, so this constant is the only tax transfer link in the class.
	 */
	public static final String INCOMEINVOICE_TaxTransfer_URL = "https://docs.example/school/131409739569238272?productLineId=8"; 
	
	/**成本申报单：收票方**/
	public static final String MAKEINVOICE_ReceiveCompany = "MAKEINVOICE_ReceiveCompany"; 
	
	/**申请开票单：收票方税号**/
	public static final String MAKEINVOICE_TaxNumber = "MAKEINVOICE_TaxNumber"; 
	
	/**申请开票单：账期**/
	public static final String MAKEINVOICE_BlueVoiceCode = "MAKEINVOICE_BlueVoiceCode"; 
	
	/**申请开票单：负有单据号**/
	public static final String MAKEINVOICE_RedVoiceNumber = "MAKEINVOICE_RedVoiceNumber"; 
	
	/**
	 * Help link for MAKEINVOICE_RedVoiceNumber. MAKEINVOICE_RedInvoice_URL holds the same text, so
	 * the red reference number field and the red-invoice action lead to one page. The two copies
	 * are independent literals and can drift apart if only one is edited.
	 */
	public static final String MAKEINVOICE_RedVoiceNumber_URL = "https://docs.example/school/130228791049785600?productLineId=8"; 
	
	/**申请开票单：是否原单位同行**/
	public static final String MAKEINVOICE_IsRedBlueSourceBill = "MAKEINVOICE_IsRedBlueSourceBill"; 
	
	/**申请开票单：Lebel2**/
	public static final String MAKEINVOICE_LabelContainer2 = "MAKEINVOICE_LabelContainer2"; 
	
	/**申请开票单：收票方固话**/
	public static final String MAKEINVOICE_Cellphone = "MAKEINVOICE_Cellphone"; 
	
	/**申请开票单：收票方邮箱**/
	public static final String MAKEINVOICE_RecBillEmail = "MAKEINVOICE_RecBillEmail"; 
	
	/**申请开票单：快递单号**/
	public static final String MAKEINVOICE_ExpressBillNum = "MAKEINVOICE_ExpressBillNum"; 
	
	/**申请开票单：是否成品油采购发票**/
	public static final String MAKEINVOICE_IsPurchaseInvoice = "MAKEINVOICE_IsPurchaseInvoice"; 
	
	/**
	 * Help link for MAKEINVOICE_IsPurchaseInvoice. The request-form key
	 * MAKEINVOICEREQ_IsPurchaseInvoice has no link of its own. This constant serves only the
	 * MAKEINVOICE key unless a caller chooses to reuse it.
	 */
	public static final String MAKEINVOICE_IsPurchaseInvoice_URL = "https://docs.example/school/131737741137418496?productLineId=8"; 
	
	/**申请开票单：是否电票使用**/
	public static final String MAKEINVOICE_IsVehicle = "MAKEINVOICE_IsVehicle"; 
	
	/**申请开票单：备注**/
	public static final String MAKEINVOICE_Remark = "MAKEINVOICE_Remark"; 
	
	/**申请开票单：是否打印清单**/
	public static final String MAKEINVOICE_IsList = "MAKEINVOICE_IsList"; 
	
	/**申请开票单：商品服务名称**/
	public static final String MAKEINVOICE_productName = "MAKEINVOICE_productName"; 
	
	/**申请开票单：规格型号**/
	public static final String MAKEINVOICE_specs = "MAKEINVOICE_specs"; 
	
	/**申请开票单：开票计量单位**/
	public static final String MAKEINVOICE_makeInvoiceUnit = "MAKEINVOICE_makeInvoiceUnit"; 
	
	/**申请开票单：开单不含金额**/
	public static final String MAKEINVOICE_noTaxAmt = "MAKEINVOICE_noTaxAmt"; 
	
	/**申请开票单：开单税额**/
	public static final String MAKEINVOICE_taxAmt = "MAKEINVOICE_taxAmt"; 
	
	/**申请开票单：扣除金额**/
	public static final String MAKEINVOICE_deductAmt = "MAKEINVOICE_deductAmt"; 
	
	
	
	/**
	 * Help link for MAKEINVOICE_deductAmt, the same text as MAKEINVOICEREQ_IsDiffTax_URL. The
	 * deduction amount on the invoice form and the difference-tax flag on the request form
	 * therefore share one help page.
	 */
	public static final String MAKEINVOICE_deductAmt_URL = "https://docs.example/article/266506326711585792?productLineId=8"; 
	
	
	/**申请开票单：单价金额（含税）**/
	public static final String MAKEINVOICE_priceTax = "MAKEINVOICE_priceTax"; 
	
	/**申请开票单：折扣金额（含税）**/
	public static final String MAKEINVOICE_discountAmt = "MAKEINVOICE_discountAmt"; 
	
	/**申请开票单：已红冲金额（含税）**/
	public static final String MAKEINVOICE_redPriceTax = "MAKEINVOICE_redPriceTax"; 
	
	/**申请开票单：未红冲金额（含税）**/
	public static final String MAKEINVOICE_unRedPriceTax = "MAKEINVOICE_unRedPriceTax"; 
	
	/**申请开票单：蓝票红冲操作**/
	public static final String MAKEINVOICE_RedInvoice = "MAKEINVOICE_RedInvoice"; 
	
	/**
	 * Help link for the MAKEINVOICE_RedInvoice action, a copy of MAKEINVOICE_RedVoiceNumber_URL.
	 * From here to MAKEINVOICE_AddMakeInvoiceType_URL, each action key of the invoice form is
	 * followed by its own link.
	 */
	public static final String MAKEINVOICE_RedInvoice_URL = "https://docs.example/school/130228791049785600?productLineId=8"; 
	
	
	/**申请开票单：蓝票撤销操作**/
	public static final String MAKEINVOICE_CancelInvoice = "MAKEINVOICE_CancelInvoice"; 
	
	/**
	 * Help link for the MAKEINVOICE_CancelInvoice action. Its key gets tooltip text in the map
	 * like any field key. The map does not say whether a key names an action or a field.
	 */
	public static final String MAKEINVOICE_CancelInvoice_URL = "https://docs.example/school/131469174886242560?productLineId=8"; 
	
	/**申请开票单：选择来源单据操作**/
	public static final String MAKEINVOICE_AddSrcBill = "MAKEINVOICE_AddSrcBill"; 
	
	
	/**
	 * Help link for the MAKEINVOICE_AddSrcBill action, an answer page as with TCC_Version_URL. Its
	 * key and this link are declared one after the other, the same pairing as the other invoice
	 * action links.
	 */
	public static final String MAKEINVOICE_AddSrcBill_URL = "https://docs.example/questions/310780526262857728/answers/310780526262857728?productLineId=8"; 
	
	
	
	/**申请开票单：发票预览操作**/
	public static final String MAKEINVOICE_InvoicePreview = "MAKEINVOICE_InvoicePreview"; 
	
	/**
	 * Help link for the MAKEINVOICE_InvoicePreview action. Because the constant is inlined at
	 * compile time, a caller that has not been rebuilt keeps opening the old link after this text
	 * is changed.
	 */
	public static final String MAKEINVOICE_InvoicePreview_URL = "https://docs.example/article/323039626015550208?productLineId=8"; 
	
	
	/**申请开票单：发票下载**/
	public static final String MAKEINVOICE_InvoiceDownLoad = "MAKEINVOICE_InvoiceDownLoad"; 
	
	/**
	 * Help link for the MAKEINVOICE_InvoiceDownLoad key. The mixed case in DownLoad is part of
	 * both the key text and the bundle entry name. Respelling it here without changing the bundle
	 * would leave the new key's lookup unmatched.
	 */
	public static final String MAKEINVOICE_InvoiceDownLoad_URL = "https://docs.example/questions/310782917385939200/answers/310782917385939200?productLineId=8"; 
	
	
	/**申请开票单：新增开票操作**/
	public static final String MAKEINVOICE_AddMakeInvoiceType = "MAKEINVOICE_AddMakeInvoiceType"; 
	
	/**
	 * Help link for the MAKEINVOICE_AddMakeInvoiceType action, the last link paired with a
	 * MAKEINVOICE key. Keys in the request-form group below it use the MAKEINVOICEREQ prefix and
	 * have their own link constants.
	 */
	public static final String MAKEINVOICE_AddMakeInvoiceType_URL = "https://docs.example/article/315520871131465728?productLineId=8"; 
	
	
	/**申请开票需求单：开票数量是否根据结算数量计算**/
	public static final String MAKEINVOICEREQ_ComputeQty = "MAKEINVOICEREQ_ComputeQty"; 
	
	/**申请开票需求单：收票方**/
	public static final String MAKEINVOICEREQ_RecOrgName = "MAKEINVOICEREQ_RecOrgName"; 
	
	/**申请开票需求单：收票方税号**/
	public static final String MAKEINVOICEREQ_TaxNumber = "MAKEINVOICEREQ_TaxNumber"; 
	
	/**申请开票需求单：计划开票日期**/
	public static final String MAKEINVOICEREQ_PlanInvoiceDate = "MAKEINVOICEREQ_PlanInvoiceDate"; 
	
	/**申请开票需求单：收票方电话**/
	public static final String MAKEINVOICEREQ_RecBillPhone = "MAKEINVOICEREQ_RecBillPhone"; 
	
	/**申请开票需求单：收票方邮箱**/
	public static final String MAKEINVOICEREQ_RecBillEmail = "MAKEINVOICEREQ_RecBillEmail"; 
	
	/**申请开票需求单：是否成品油采购发票**/
	public static final String MAKEINVOICEREQ_IsPurchaseInvoice = "MAKEINVOICEREQ_IsPurchaseInvoice"; 
	
	/**申请开票需求单：是否电票使用**/
	public static final String MAKEINVOICEREQ_IsVehicle = "MAKEINVOICEREQ_IsVehicle"; 
	
	/**申请开票需求单：是否差额征税**/
	public static final String MAKEINVOICEREQ_IsDiffTax = "MAKEINVOICEREQ_IsDiffTax"; 
	
	
	
	/**
	 * Help link for MAKEINVOICEREQ_IsDiffTax, a copy of MAKEINVOICE_deductAmt_URL. Among the
	 * request-form keys, only IsDiffTax and specs are given links.
	 */
	public static final String MAKEINVOICEREQ_IsDiffTax_URL = "https://docs.example/article/266506326711585792?productLineId=8"; 
	
	/**申请开票需求单：规格型号携带***/
	public static final String MAKEINVOICEREQ_specs = "MAKEINVOICEREQ_specs"; 
	
	
	/**
	 * Help link for MAKEINVOICEREQ_specs, the same text as PARAMCONFIG_Company_URL. The specs
	 * carry option on the request form and the parameter configuration screen therefore open the
	 * same page.
	 */
	public static final String MAKEINVOICEREQ_specs_URL = "https://docs.example/article/264705751765894400?productLineId=8"; 
	
	/**申请开票需求单：计量单位**/
	public static final String MAKEINVOICEREQ_unitName = "MAKEINVOICEREQ_unitName"; 
	
	/**申请开票需求单：是否不生成0金额明细***/
	public static final String MAKEINVOICEREQ_isQtyZero = "MAKEINVOICEREQ_isQtyZero"; 
	
	/**申请开票需求单：折扣金额分摊规则**/
	public static final String MAKEINVOICEREQ_discountAmount = "MAKEINVOICEREQ_discountAmount"; 
	
	/**申请开票需求单：删除**/
	public static final String MAKEINVOICEREQ_Delete = "MAKEINVOICEREQ_Delete"; 
	
	
	
	/**税额划转：划转日期***/
	public static final String TAXTRANSFER_TransferDate = "TAXTRANSFER_TransferDate"; 
	
	/**税额划转：税期***/
	public static final String TAXTRANSFER_TaxPeriod = "TAXTRANSFER_TaxPeriod"; 
	
	/**税额划转：划转税额***/
	public static final String TAXTRANSFER_TotalTaxAmount = "TAXTRANSFER_TotalTaxAmount"; 
	
	/**税额划转：是否同步***/
	public static final String TAXTRANSFER_TaxTransferItem = "TAXTRANSFER_TaxTransferItem"; 
	
	/**税额划转：费用类型***/
	public static final String TAXTRANSFER_costType = "TAXTRANSFER_costType"; 
	
	/**税额划转：管理部门***/
	public static final String TAXTRANSFER_costDepart = "TAXTRANSFER_costDepart"; 
	
	/**税额划转：收入类型***/
	public static final String TAXTRANSFER_incomeType = "TAXTRANSFER_incomeType"; 
	
	
	
	
	/**申报条件列表界面：填报操作***/
	public static final String INVSTACOMUI_RptCreate = "INVSTACOMUI_RptCreate"; 
	
	/**申报条件列表界面：撤销退回操作***/
	public static final String INVSTACOMUI_RptCancel = "INVSTACOMUI_RptCancel"; 
	
	/**申报条件列表界面：确认de操作***/
	public static final String INVSTACOMUI_Confirm = "INVSTACOMUI_Confirm"; 
	
	
	
	
	/**校验参数设置：入账时间***/
	public static final String CHECKSERVICEUI_bizVoucherPeriodNumber = "CHECKSERVICEUI_bizVoucherPeriodNumber"; 
	
	/**校验参数设置：是否支付校验***/
	public static final String CHECKSERVICEUI_isPayment = "CHECKSERVICEUI_isPayment"; 
	
	/**校验参数设置：税期***/
	public static final String CHECKSERVICEUI_taxPeriodNumber = "CHECKSERVICEUI_taxPeriodNumber"; 
	
	
	
	
	/**组合规则方案选择界面：数量为定值***/
	public static final String SELECTCOMBINRULESCHEMEUI_isConstantQty = "SELECTCOMBINRULESCHEMEUI_isConstantQty"; 
	
	/**
	 * Help link whose name matches no key constant in this class: there is no
	 * SELECTCOMBINRULESCHEMEUI_OPERATION key. It is the only link without the productLineId query
	 * parameter that all the other links end with. It can be reached only through this field.
	 */
	public static final String SELECTCOMBINRULESCHEMEUI_OPERATION_URL = "https://docs.example/article/465113052589732864"; 
	
	
	
	/**申报条件列表界面：注册地址*/
	public static final String SPECUI_03_address = "SPECUI_03_address"; 
	
	/**申报条件列表界面：注册详细地址*/
	public static final String SPECUI_03_detailAddress = "SPECUI_03_detailAddress"; 
	
	
	/**申报条件列表界面：注册地址*/
	public static final String SPECUI_06_address = "SPECUI_06_address"; 
	
	/**申报条件列表界面：注册详细地址*/
	public static final String SPECUI_06_detailAddress = "SPECUI_06_detailAddress"; 
	
	/**申报条件列表界面：财产编号*/
	public static final String SPECUI_06_propertyNum = "SPECUI_06_propertyNum"; 
	
	
	/**申报条件列表界面：注册地址*/
	public static final String SPECUI_05_address = "SPECUI_05_address"; 
	
	/**申报条件列表界面：注册详细地址*/
	public static final String SPECUI_05_detailAddress = "SPECUI_05_detailAddress"; 
	
		
	
	/**
	 * Filled by the static block below, which Java runs once per class loader during class
	 * initialization, after the field initializers above it in source order. That order matters
	 * for the one entry that uses BDSYNRULE_condition. That field gets its value from a bundle
	 * lookup, not a literal, so it is set only when its own initializer runs. The block's position
	 * after it ensures it is set before the put reads it. For that entry, the map key is the
	 * looked-up condition text and the value is the text looked up under
	 * BDSYNRULE_conditionToolTip. HashMap keeps no entry order.
	 */
	public static final Map<String,String> FIELDTITLE_MAP = new HashMap<String,String>();
	static {
		// Each put has the same form: the key text is both the map key and the bundle entry name,
		// and null is passed as the third argument of TMResourceUtil.getString. For example,
		// FIELDTITLE_MAP.get("FIELDTITLE") returns whatever getString gave for bundle entry
		// FIELDTITLE when the class loaded. The value is fixed at that moment and is not refreshed
		// if the bundle or the locale changes later.
		FIELDTITLE_MAP.put(FIELDTITLE, TMResourceUtil.getString(
				"com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource",
				FIELDTITLE, null));
		// A key is not checked before it is put, so a second put with the same key text would
		// silently replace the first value, as HashMap.put does. A new tooltip needs three
		// matching parts: a constant here, a put in this block with the same bundle name, and an
		// entry of that name in the TMFieldToolTipResource bundle.
		FIELDTITLE_MAP.put(OPERATIONTITLE, TMResourceUtil
				.getString(
						"com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource",
						OPERATIONTITLE, null));	
		
		
		
		
		/**自动制单：业务来源单据**/
		FIELDTITLE_MAP.put(AUTOMAKE_DataSourceBill, TMResourceUtil.getString("com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource",AUTOMAKE_DataSourceBill, null)); 
		
		/**自动制单：目标单据类型**/
		FIELDTITLE_MAP.put(AUTOMAKE_DestInvoiceType, TMResourceUtil.getString("com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource",AUTOMAKE_DestInvoiceType, null)); 
		
		
		
		/**自动制单：过账日期**/
		FIELDTITLE_MAP.put(AUTOMAKE_DateFiled, TMResourceUtil.getString("com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource",AUTOMAKE_DateFiled, null)); 
		
		/**自动制单：合并规则**/
		FIELDTITLE_MAP.put(AUTOMAKE_SrcCombinRule, TMResourceUtil.getString("com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource",AUTOMAKE_SrcCombinRule, null)); 
		
		/**自动制单：拆分规则**/
		FIELDTITLE_MAP.put(AUTOMAKE_DestCombinRule, TMResourceUtil.getString("com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource",AUTOMAKE_DestCombinRule, null)); 
		
		/**业务数据转换规则：旧属性名**/
		FIELDTITLE_MAP.put(BDSYNRULE_PropertyAlias, TMResourceUtil.getString("com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource",BDSYNRULE_PropertyAlias, null)); 
		
		
		
		/**业务数据转换规则：条件**/
		FIELDTITLE_MAP.put(BDSYNRULE_condition, TMResourceUtil.getString("com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource", BDSYNRULE_conditionToolTip, null)); 
		
		
		
		
		/**合并拆分规则设置：单据名称**/
		FIELDTITLE_MAP.put(COMBINRULE_BillName, TMResourceUtil.getString("com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource",COMBINRULE_BillName, null)); 
		
		/**合并拆分规则设置：合并字段**/
		FIELDTITLE_MAP.put(COMBINRULE_CombinFieldsName, TMResourceUtil.getString("com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource",COMBINRULE_CombinFieldsName, null)); 
		
		
		/**合并拆分规则设置：拆分字段**/
		FIELDTITLE_MAP.put(COMBINRULE_SplitFieldsName, TMResourceUtil.getString("com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource",COMBINRULE_SplitFieldsName, null)); 
		
		
		/**客户税率设置：公司**/
		FIELDTITLE_MAP.put(CUSTOMERTAX_Company, TMResourceUtil.getString("com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource",CUSTOMERTAX_Company, null)); 
		
		/**客户税率设置：是否增值税使用**/
		FIELDTITLE_MAP.put(CUSTOMERTAX_IsValueAdded, TMResourceUtil.getString("com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource",CUSTOMERTAX_IsValueAdded, null)); 
		
		/**客户税率设置：是否为默认税率**/
		FIELDTITLE_MAP.put(CUSTOMERTAX_IsDefault, TMResourceUtil.getString("com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource",CUSTOMERTAX_IsDefault, null)); 
		
		/**客户税率设置：是否电票使用**/
		FIELDTITLE_MAP.put(CUSTOMERTAX_IsVehicle, TMResourceUtil.getString("com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource",CUSTOMERTAX_IsVehicle, null)); 
		
		/**客户税率设置：金额限制（不含税）**/
		FIELDTITLE_MAP.put(CUSTOMERTAX_limitAmt, TMResourceUtil.getString("com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource",CUSTOMERTAX_limitAmt, null)); 
		
		/**客户税率设置：优惠政策类型**/
		FIELDTITLE_MAP.put(CUSTOMERTAX_discountType, TMResourceUtil.getString("com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource",CUSTOMERTAX_discountType, null)); 
		
		/**客户税率设置：是否打印清单**/
		FIELDTITLE_MAP.put(CUSTOMERTAX_isPrintList, TMResourceUtil.getString("com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource",CUSTOMERTAX_isPrintList, null)); 
		
		/**客户税率设置：是否默认免税或不征收**/
		FIELDTITLE_MAP.put(CUSTOMERTAX_isDefault2, TMResourceUtil.getString("com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource",CUSTOMERTAX_isDefault2, null)); 
		
		
		
		/**金税系统参数配置：公司**/
		FIELDTITLE_MAP.put(PARAMCONFIG_Company, TMResourceUtil.getString("com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource",PARAMCONFIG_Company, null)); 
		
		/**金税系统参数配置：业务单据类型**/
		FIELDTITLE_MAP.put(PARAMCONFIG_BizBillType, TMResourceUtil.getString("com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource",PARAMCONFIG_BizBillType, null)); 
		
		/**金税系统参数配置：规格型号携带选项**/
		FIELDTITLE_MAP.put(PARAMCONFIG_SpecsCarryType, TMResourceUtil.getString("com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource",PARAMCONFIG_SpecsCarryType, null)); 
		
		/**金税系统参数配置：是否反算单价**/
		FIELDTITLE_MAP.put(PARAMCONFIG_IsReverseCal, TMResourceUtil.getString("com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource",PARAMCONFIG_IsReverseCal, null)); 
		
		/**金税系统参数配置：销售发票照抄参数**/
		FIELDTITLE_MAP.put(PARAMCONFIG_LabelContainer2, TMResourceUtil.getString("com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource",PARAMCONFIG_LabelContainer2, null)); 
		
		/**金税系统参数配置：来源单据参数**/
		FIELDTITLE_MAP.put(PARAMCONFIG_LabelContainer1, TMResourceUtil.getString("com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource",PARAMCONFIG_LabelContainer1, null)); 
		
		/**金税系统参数配置：其他参数**/
		FIELDTITLE_MAP.put(PARAMCONFIG_LabelContainer3, TMResourceUtil.getString("com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource",PARAMCONFIG_LabelContainer3, null)); 
		
		
		/**商品编码设置：商品服务名称**/
		FIELDTITLE_MAP.put(PRODUCT_Name, TMResourceUtil.getString("com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource",PRODUCT_Name, null)); 
		
		/**商品编码设置：公司**/
		FIELDTITLE_MAP.put(PRODUCT_Company, TMResourceUtil.getString("com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource",PRODUCT_Company, null)); 
		
		/**商品编码设置：客户**/
		FIELDTITLE_MAP.put(PRODUCT_Customer, TMResourceUtil.getString("com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource",PRODUCT_Customer, null)); 
		
		/**商品编码设置：税收分类编码**/
		FIELDTITLE_MAP.put(PRODUCT_TaxClassificationCode, TMResourceUtil.getString("com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource",PRODUCT_TaxClassificationCode, null)); 
		
		/**商品编码设置：税率**/
		FIELDTITLE_MAP.put(PRODUCT_TaxRate, TMResourceUtil.getString("com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource",PRODUCT_TaxRate, null)); 
		
		/**商品编码设置：优惠政策**/
		FIELDTITLE_MAP.put(PRODUCT_PreferentialPolicies, TMResourceUtil.getString("com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource",PRODUCT_PreferentialPolicies, null)); 
		
		/**商品编码设置：是否差额征税**/
		FIELDTITLE_MAP.put(PRODUCT_IsDiffTax, TMResourceUtil.getString("com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource",PRODUCT_IsDiffTax, null)); 
		
		/**商品编码设置：是否电票使用**/
		FIELDTITLE_MAP.put(PRODUCT_IsVehicle, TMResourceUtil.getString("com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource",PRODUCT_IsVehicle, null)); 
		
		/**商品编码设置：型号**/
		FIELDTITLE_MAP.put(PRODUCT_Model, TMResourceUtil.getString("com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource",PRODUCT_Model, null)); 
		
		/**商品编码设置：新增**/
		FIELDTITLE_MAP.put(PRODUCT_AddNew, TMResourceUtil.getString("com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource",PRODUCT_AddNew, null)); 
		
		/**商品编码设置：批量修改税目**/
		FIELDTITLE_MAP.put(PRODUCT_BatchEditTCC, TMResourceUtil.getString("com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource",PRODUCT_BatchEditTCC, null)); 
		
		/**商品编码设置：按税率添加**/
		FIELDTITLE_MAP.put(PRODUCT_AddByTaxRate, TMResourceUtil.getString("com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource",PRODUCT_AddByTaxRate, null)); 
		
		/**商品编码设置：基因自动匹配税目**/
		FIELDTITLE_MAP.put(PRODUCT_GeneticMatchTcc, TMResourceUtil.getString("com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource",PRODUCT_GeneticMatchTcc, null)); 
		
		
		
		
		
		/**客户：并账处理方案**/
		FIELDTITLE_MAP.put(PWYSETTING_BillName, TMResourceUtil.getString("com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource",PWYSETTING_BillName, null)); 
		
		/**HTTP地址*：并账处理方案**/
		FIELDTITLE_MAP.put(PWYSETTING_HttpAddress, TMResourceUtil.getString("com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource",PWYSETTING_HttpAddress, null)); 
		
		/**clientId*：并账处理方案**/
		FIELDTITLE_MAP.put(PWYSETTING_ClientId, TMResourceUtil.getString("com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource",PWYSETTING_ClientId, null)); 
		
		/**CA密码*：并账处理方案**/
		FIELDTITLE_MAP.put(PWYSETTING_CaPassword, TMResourceUtil.getString("com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource",PWYSETTING_CaPassword, null)); 
		
		
		
		/**开票人：并账处理方案**/
		FIELDTITLE_MAP.put(PWYSETTING_Drawer, TMResourceUtil.getString("com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource",PWYSETTING_Drawer, null)); 
		
		/**开户行及账户：并账处理方案**/
		FIELDTITLE_MAP.put(PWYSETTING_BankAccount, TMResourceUtil.getString("com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource",PWYSETTING_BankAccount, null)); 
		
		/**地址电话：并账处理方案**/
		FIELDTITLE_MAP.put(PWYSETTING_AddressPhone, TMResourceUtil.getString("com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource",PWYSETTING_AddressPhone, null)); 
		
		/**抵扣标志：并账处理方案**/
		FIELDTITLE_MAP.put(PWYSETTING_FpdkType, TMResourceUtil.getString("com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource",PWYSETTING_FpdkType, null)); 
		
		/**确认密码*：并账处理方案**/
		FIELDTITLE_MAP.put(PWYSETTING_ConfirmPassword, TMResourceUtil.getString("com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource",PWYSETTING_ConfirmPassword, null)); 
		
		
		
		
		/**差额征税设置：税率**/
		FIELDTITLE_MAP.put(TCC_TaxRate, TMResourceUtil.getString("com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource",TCC_TaxRate, null)); 
		
		/**差额征税设置：求和项**/
		FIELDTITLE_MAP.put(TCC_SumItem, TMResourceUtil.getString("com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource",TCC_SumItem, null)); 
		
		/**差额征税设置：版本**/
		FIELDTITLE_MAP.put(TCC_Version, TMResourceUtil.getString("com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource",TCC_Version, null)); 
		
		/**下载设置：开始时间**/
		FIELDTITLE_MAP.put(DOWNLOADII_StartTime, TMResourceUtil.getString("com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource",DOWNLOADII_StartTime, null)); 
		
		/**下载设置：结束时间**/
		FIELDTITLE_MAP.put(DOWNLOADII_EndTime, TMResourceUtil.getString("com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource",DOWNLOADII_EndTime, null)); 
		
		
		/**成本申报单：项目**/
		FIELDTITLE_MAP.put(INCOMEINVOICE_Project, TMResourceUtil.getString("com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource",INCOMEINVOICE_Project, null)); 
		
		/**成本申报单：合同**/
		FIELDTITLE_MAP.put(INCOMEINVOICE_Contact, TMResourceUtil.getString("com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource",INCOMEINVOICE_Contact, null)); 
		
		/**成本申报单：开户行及账户**/
		FIELDTITLE_MAP.put(INCOMEINVOICE_BankInformation, TMResourceUtil.getString("com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource",INCOMEINVOICE_BankInformation, null)); 
		
		/**成本申报单：认证发票**/
		FIELDTITLE_MAP.put(INCOMEINVOICE_ClaimInvoice, TMResourceUtil.getString("com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource",INCOMEINVOICE_ClaimInvoice, null)); 
		
		/**成本申报单：抵扣**/
		FIELDTITLE_MAP.put(INCOMEINVOICE_Deduct, TMResourceUtil.getString("com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource",INCOMEINVOICE_Deduct, null)); 
		
		/**成本申报单：接收发票**/
		FIELDTITLE_MAP.put(INCOMEINVOICE_AcceptInv, TMResourceUtil.getString("com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource",INCOMEINVOICE_AcceptInv, null)); 
		
		/**成本申报单：收票方**/
		FIELDTITLE_MAP.put(INCOMEINVOICE_ReceiveInv, TMResourceUtil.getString("com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource",INCOMEINVOICE_ReceiveInv, null)); 
		
		/**成本申报单：启用**/
		FIELDTITLE_MAP.put(INCOMEINVOICE_Useing, TMResourceUtil.getString("com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource",INCOMEINVOICE_Useing, null)); 
		
		/**成本申报单：供应商**/
		FIELDTITLE_MAP.put(INCOMEINVOICE_Supplier, TMResourceUtil.getString("com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource",INCOMEINVOICE_Supplier, null)); 
		
		/**同步项目启用名单**/
		FIELDTITLE_MAP.put(INCOMEINVOICE_SetProject, TMResourceUtil.getString("com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource",INCOMEINVOICE_SetProject, null)); 
		
		/**成本申报单：税额划转**/
		FIELDTITLE_MAP.put(INCOMEINVOICE_TaxTransfer, TMResourceUtil.getString("com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource",INCOMEINVOICE_TaxTransfer, null)); 
		
		/**成本申报单：收票方**/
		FIELDTITLE_MAP.put(MAKEINVOICE_ReceiveCompany, TMResourceUtil.getString("com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource",MAKEINVOICE_ReceiveCompany, null)); 
		
		/**申请开票单：收票方税号**/
		FIELDTITLE_MAP.put(MAKEINVOICE_TaxNumber, TMResourceUtil.getString("com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource",MAKEINVOICE_TaxNumber, null)); 
		
		/**申请开票单：账期**/
		FIELDTITLE_MAP.put(MAKEINVOICE_BlueVoiceCode, TMResourceUtil.getString("com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource",MAKEINVOICE_BlueVoiceCode, null)); 
		
		/**申请开票单：负有单据号**/
		FIELDTITLE_MAP.put(MAKEINVOICE_RedVoiceNumber, TMResourceUtil.getString("com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource",MAKEINVOICE_RedVoiceNumber, null)); 
		
		/**申请开票单：是否原单位同行**/
		FIELDTITLE_MAP.put(MAKEINVOICE_IsRedBlueSourceBill, TMResourceUtil.getString("com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource",MAKEINVOICE_IsRedBlueSourceBill, null)); 
		
		
		
		/**申请开票单：Lebel2**/
		FIELDTITLE_MAP.put(MAKEINVOICE_LabelContainer2, TMResourceUtil.getString("com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource",MAKEINVOICE_LabelContainer2, null)); 
		
		/**申请开票单：收票方固话**/
		FIELDTITLE_MAP.put(MAKEINVOICE_Cellphone, TMResourceUtil.getString("com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource",MAKEINVOICE_Cellphone, null)); 
		
		/**申请开票单：收票方邮箱**/
		FIELDTITLE_MAP.put(MAKEINVOICE_RecBillEmail, TMResourceUtil.getString("com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource",MAKEINVOICE_RecBillEmail, null)); 
		
		/**申请开票单：快递单号**/
		FIELDTITLE_MAP.put(MAKEINVOICE_ExpressBillNum, TMResourceUtil.getString("com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource",MAKEINVOICE_ExpressBillNum, null)); 
		
		/**申请开票单：是否成品油采购发票**/
		FIELDTITLE_MAP.put(MAKEINVOICE_IsPurchaseInvoice, TMResourceUtil.getString("com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource",MAKEINVOICE_IsPurchaseInvoice, null)); 
		
		/**申请开票单：是否电票使用**/
		FIELDTITLE_MAP.put(MAKEINVOICE_IsVehicle, TMResourceUtil.getString("com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource",MAKEINVOICE_IsVehicle, null)); 
		
		/**申请开票单：备注**/
		FIELDTITLE_MAP.put(MAKEINVOICE_Remark, TMResourceUtil.getString("com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource",MAKEINVOICE_Remark, null)); 
		
		/**申请开票单：是否打印清单**/
		FIELDTITLE_MAP.put(MAKEINVOICE_IsList, TMResourceUtil.getString("com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource",MAKEINVOICE_IsList, null)); 
		
		/**申请开票单：商品服务名称**/
		FIELDTITLE_MAP.put(MAKEINVOICE_productName, TMResourceUtil.getString("com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource",MAKEINVOICE_productName, null)); 
		
		/**申请开票单：规格型号**/
		FIELDTITLE_MAP.put(MAKEINVOICE_specs, TMResourceUtil.getString("com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource",MAKEINVOICE_specs, null)); 
		
		/**申请开票单：开票计量单位**/
		FIELDTITLE_MAP.put(MAKEINVOICE_makeInvoiceUnit, TMResourceUtil.getString("com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource",MAKEINVOICE_makeInvoiceUnit, null)); 
		
		/**申请开票单：开单不含金额**/
		FIELDTITLE_MAP.put(MAKEINVOICE_noTaxAmt, TMResourceUtil.getString("com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource",MAKEINVOICE_noTaxAmt, null)); 
		
		/**申请开票单：开单税额**/
		FIELDTITLE_MAP.put(MAKEINVOICE_taxAmt, TMResourceUtil.getString("com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource",MAKEINVOICE_taxAmt, null)); 
		
		/**申请开票单：扣除金额**/
		FIELDTITLE_MAP.put(MAKEINVOICE_deductAmt, TMResourceUtil.getString("com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource",MAKEINVOICE_deductAmt, null)); 
		
		/**申请开票单：单价金额（含税）**/
		FIELDTITLE_MAP.put(MAKEINVOICE_priceTax, TMResourceUtil.getString("com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource",MAKEINVOICE_priceTax, null)); 
		
		/**申请开票单：折扣金额（含税）**/
		FIELDTITLE_MAP.put(MAKEINVOICE_discountAmt, TMResourceUtil.getString("com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource",MAKEINVOICE_discountAmt, null)); 
		
		/**申请开票单：已红冲金额（含税）**/
		FIELDTITLE_MAP.put(MAKEINVOICE_redPriceTax, TMResourceUtil.getString("com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource",MAKEINVOICE_redPriceTax, null)); 
		
		/**申请开票单：未红冲金额（含税）**/
		FIELDTITLE_MAP.put(MAKEINVOICE_unRedPriceTax, TMResourceUtil.getString("com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource",MAKEINVOICE_unRedPriceTax, null)); 
		
		/**申请开票单：蓝票红冲操作**/
		FIELDTITLE_MAP.put(MAKEINVOICE_RedInvoice, TMResourceUtil.getString("com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource",MAKEINVOICE_RedInvoice, null)); 


		/**申请开票单：蓝票撤销操作**/
		FIELDTITLE_MAP.put(MAKEINVOICE_CancelInvoice, TMResourceUtil.getString("com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource",MAKEINVOICE_CancelInvoice, null)); 

		
		/**申请开票单：选择来源单据操作**/
		FIELDTITLE_MAP.put(MAKEINVOICE_AddSrcBill, TMResourceUtil.getString("com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource",MAKEINVOICE_AddSrcBill, null)); 
		
		
		/**申请开票单：发票预览操作**/
		FIELDTITLE_MAP.put(MAKEINVOICE_InvoicePreview, TMResourceUtil.getString("com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource",MAKEINVOICE_InvoicePreview, null)); 
		
		/**申请开票单：发票下载**/
		FIELDTITLE_MAP.put(MAKEINVOICE_InvoiceDownLoad, TMResourceUtil.getString("com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource",MAKEINVOICE_InvoiceDownLoad, null)); 
		
		/**申请开票单：新增开票操作**/
		FIELDTITLE_MAP.put(MAKEINVOICE_AddMakeInvoiceType, TMResourceUtil.getString("com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource",MAKEINVOICE_AddMakeInvoiceType, null)); 
		
		
		
		/**申请开票需求单：开票数量是否根据结算数量计算**/
		FIELDTITLE_MAP.put(MAKEINVOICEREQ_ComputeQty, TMResourceUtil.getString("com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource",MAKEINVOICEREQ_ComputeQty, null)); 
		
		/**申请开票需求单：收票方**/
		FIELDTITLE_MAP.put(MAKEINVOICEREQ_RecOrgName, TMResourceUtil.getString("com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource",MAKEINVOICEREQ_RecOrgName, null)); 
		
		/* 申请开票需求单：收票方税号**/
		FIELDTITLE_MAP.put(MAKEINVOICEREQ_TaxNumber, TMResourceUtil.getString("com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource",MAKEINVOICEREQ_TaxNumber, null)); 
		
		/**申请开票需求单：计划开票日期**/
		FIELDTITLE_MAP.put(MAKEINVOICEREQ_PlanInvoiceDate, TMResourceUtil.getString("com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource",MAKEINVOICEREQ_PlanInvoiceDate, null)); 
		
		/**申请开票需求单：收票方电话**/
		FIELDTITLE_MAP.put(MAKEINVOICEREQ_RecBillPhone, TMResourceUtil.getString("com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource",MAKEINVOICEREQ_RecBillPhone, null)); 
		
		/**申请开票需求单：收票方邮箱**/
		FIELDTITLE_MAP.put(MAKEINVOICEREQ_RecBillEmail, TMResourceUtil.getString("com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource",MAKEINVOICEREQ_RecBillEmail, null)); 
		
		/**申请开票需求单：是否成品油采购发票**/
		FIELDTITLE_MAP.put(MAKEINVOICEREQ_IsPurchaseInvoice, TMResourceUtil.getString("com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource",MAKEINVOICEREQ_IsPurchaseInvoice, null)); 
		
		/**申请开票需求单：是否电票使用**/
		FIELDTITLE_MAP.put(MAKEINVOICEREQ_IsVehicle, TMResourceUtil.getString("com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource",MAKEINVOICEREQ_IsVehicle, null)); 
		
		/**申请开票需求单：是否差额征税**/
		FIELDTITLE_MAP.put(MAKEINVOICEREQ_IsDiffTax, TMResourceUtil.getString("com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource",MAKEINVOICEREQ_IsDiffTax, null)); 
		
		/**申请开票需求单：规格型号携带**/
		FIELDTITLE_MAP.put(MAKEINVOICEREQ_specs, TMResourceUtil.getString("com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource",MAKEINVOICEREQ_specs, null)); 
		
		/**申请开票需求单：计量单位**/
		FIELDTITLE_MAP.put(MAKEINVOICEREQ_unitName, TMResourceUtil.getString("com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource",MAKEINVOICEREQ_unitName, null)); 
		
		/**申请开票需求单：是否不生成0金额明细**/
		FIELDTITLE_MAP.put(MAKEINVOICEREQ_isQtyZero, TMResourceUtil.getString("com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource",MAKEINVOICEREQ_isQtyZero, null)); 
		
		/**申请开票需求单：折扣金额分摊规则**/
		FIELDTITLE_MAP.put(MAKEINVOICEREQ_discountAmount, TMResourceUtil.getString("com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource",MAKEINVOICEREQ_discountAmount, null)); 
		
		/**申请开票需求单：删除**/
		FIELDTITLE_MAP.put(MAKEINVOICEREQ_Delete, TMResourceUtil.getString("com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource",MAKEINVOICEREQ_Delete, null)); 
		
		/**税额划转：划转日期**/
		FIELDTITLE_MAP.put(TAXTRANSFER_TransferDate, TMResourceUtil.getString("com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource",TAXTRANSFER_TransferDate, null)); 
		
		/**税额划转：税期**/
		FIELDTITLE_MAP.put(TAXTRANSFER_TaxPeriod, TMResourceUtil.getString("com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource",TAXTRANSFER_TaxPeriod, null)); 
		
		/**税额划转：划转税额**/
		FIELDTITLE_MAP.put(TAXTRANSFER_TotalTaxAmount, TMResourceUtil.getString("com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource",TAXTRANSFER_TotalTaxAmount, null)); 
		
		/**税额划转：是否同步**/
		FIELDTITLE_MAP.put(TAXTRANSFER_TaxTransferItem, TMResourceUtil.getString("com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource",TAXTRANSFER_TaxTransferItem, null)); 
		
		/**欠票报告：费用类型**/
		FIELDTITLE_MAP.put(TAXTRANSFER_costType, TMResourceUtil.getString("com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource",TAXTRANSFER_costType, null)); 
		
		/**欠票报告：管理部门**/
		FIELDTITLE_MAP.put(TAXTRANSFER_costDepart, TMResourceUtil.getString("com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource",TAXTRANSFER_costDepart, null)); 
		
		/**欠票报告：收入类型**/
		FIELDTITLE_MAP.put(TAXTRANSFER_incomeType, TMResourceUtil.getString("com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource",TAXTRANSFER_incomeType, null)); 
		
		
		/**申报条件列表界面：填报操作**/
		FIELDTITLE_MAP.put(INVSTACOMUI_RptCreate, TMResourceUtil.getString("com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource",INVSTACOMUI_RptCreate, null)); 
		
		/**申报条件列表界面：撤销退回操作**/
		FIELDTITLE_MAP.put(INVSTACOMUI_RptCancel, TMResourceUtil.getString("com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource",INVSTACOMUI_RptCancel, null)); 
		
		/**申报条件列表界面：确认de操作**/
		FIELDTITLE_MAP.put(INVSTACOMUI_Confirm, TMResourceUtil.getString("com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource",INVSTACOMUI_Confirm, null)); 
		
		
		/**校验参数设置：入账时间***/
		FIELDTITLE_MAP.put(CHECKSERVICEUI_bizVoucherPeriodNumber, TMResourceUtil.getString("com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource",CHECKSERVICEUI_bizVoucherPeriodNumber, null)); 
		
		/**校验参数设置：是否支付校验***/
		FIELDTITLE_MAP.put(CHECKSERVICEUI_isPayment, TMResourceUtil.getString("com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource",CHECKSERVICEUI_isPayment, null)); 
		
		/**校验参数设置：税期***/
		FIELDTITLE_MAP.put(CHECKSERVICEUI_taxPeriodNumber, TMResourceUtil.getString("com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource",CHECKSERVICEUI_taxPeriodNumber, null)); 
		
		
		/**组合规则方案选择界面：数量为定值***/
		FIELDTITLE_MAP.put(SELECTCOMBINRULESCHEMEUI_isConstantQty, TMResourceUtil.getString("com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource",SELECTCOMBINRULESCHEMEUI_isConstantQty, null)); 
		
		
		
		/**申报条件列表界面：注册地址*/
		FIELDTITLE_MAP.put(SPECUI_03_address, TMResourceUtil.getString("com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource",SPECUI_03_address, null)); 
		
		/**申报条件列表界面：注册详细地址*/
		FIELDTITLE_MAP.put(SPECUI_03_detailAddress, TMResourceUtil.getString("com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource",SPECUI_03_detailAddress, null)); 
		
		/**申报条件列表界面：注册地址*/
		FIELDTITLE_MAP.put(SPECUI_06_address, TMResourceUtil.getString("com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource",SPECUI_06_address, null)); 
		
		/**申报条件列表界面：注册详细地址*/
		FIELDTITLE_MAP.put(SPECUI_06_detailAddress, TMResourceUtil.getString("com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource",SPECUI_06_detailAddress, null)); 
		
		/**申报条件列表界面：财产编号*/
		FIELDTITLE_MAP.put(SPECUI_06_propertyNum, TMResourceUtil.getString("com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource",SPECUI_06_propertyNum, null)); 
		
		/**申报条件列表界面：注册地址*/
		FIELDTITLE_MAP.put(SPECUI_05_address, TMResourceUtil.getString("com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource",SPECUI_05_address, null)); 
		
		/**申报条件列表界面：注册详细地址*/
		FIELDTITLE_MAP.put(SPECUI_05_detailAddress, TMResourceUtil.getString("com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource",SPECUI_05_detailAddress, null)); 
		
	
	}
		
}
