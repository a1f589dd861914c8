/*
 * Drives the edit form for a make-invoice request bill: it loads the bill held in editData into
 * header controls and the kdtEntries detail table, keeps lookups, locks and totals consistent
 * while the user edits, and sends audit, invoicing and printing actions to remote factories and
 * MakeInvoiceReqHelper. loadFields is the central path: it detaches every listener, rebuilds
 * currency, exchange-rate and counterparty state, configures the cell editors, applies lock rules
 * and reattaches listeners last, so programmatic filling does not fire edit handlers. Cell edits
 * pass through kdtEntries_ChangedStopped, which validates the value, hands amount recalculation to
 * MakeInvoiceReqAlgorithmForUI and refreshes the total row. State such as isBotp, the currency
 * precisions, erInfo and baseCurrencyInfo is set while loading and read by the handlers, and many
 * handlers detach their own listener around writes so they do not re-enter themselves.
 */
package com.dornemex.eas.tm.im.client;

import com.dornemex.bos.ctrl.extendcontrols.BizDataFormat;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.kdf.table.KDTDefaultCellEditor;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditAdapter;
import com.dornemex.bos.ctrl.kdf.util.render.ObjectValueRender;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.ctrl.swing.event.SelectorEvent;
import com.dornemex.bos.ctrl.swing.event.SelectorListener;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.basedata.assistant.CurrencyInfo;
import com.dornemex.eas.basedata.assistant.ExchangeRateInfo;
import com.dornemex.eas.tm.common.help.tipHelp.client.TMToolTipInfo;
import com.dornemex.eas.tm.common.help.tipHelp.client.util.TMToolTipResourceUtil;
import com.dornemex.eas.tm.common.help.tipHelp.client.util.TMToolTipUtil;
import com.dornemex.eas.tm.im.MakeInvoiceReqStatusEnum;
import com.dornemex.eas.tm.im.basedata.client.TreeTaxClassificationCodeF7PromptDialog;
import com.dornemex.eas.tm.im.client.comp.MakeInvoiceReqHelper;
import com.dornemex.eas.tm.im.common.constant.IMConstant;
import com.dornemex.eas.tm.im.common.permsupport.IPermSupport4EditUI;
import com.dornemex.eas.tm.im.common.uihelper.EditUIHelper;
import com.dornemex.eas.tm.im.common.uihelper.IMPasteHelper;
import com.dornemex.eas.tm.im.common.uihelper.ISpecInfoEditUI;
import com.dornemex.eas.tm.im.common.uihelper.SpecificInformationEditUIHelper;

import java.awt.event.ActionEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.event.ChangeListener;

import org.apache.log4j.Logger;
import com.dornemex.bos.ctrl.kdf.table.ICell;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.KDTSelectBlock;
import com.dornemex.bos.ctrl.swing.KDComboBox;
import com.dornemex.bos.ctrl.swing.KDFormattedTextField;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.base.core.util.PrecisionUtil;
import com.dornemex.eas.basedata.assistant.MeasureUnitFactory;
import com.dornemex.eas.basedata.assistant.MeasureUnitInfo;
import com.dornemex.eas.basedata.master.cssp.CustomerInfo;
import com.dornemex.eas.basedata.master.material.MaterialGroupInfo;
import com.dornemex.eas.basedata.master.material.MaterialInfo;
import com.dornemex.eas.basedata.master.material.client.F7MaterialTreeListUI;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.basedata.scm.common.DiscountModeEnum;
import com.dornemex.eas.cp.bc.BizCollUtil;
import com.dornemex.eas.cp.bc.ExpenseTypeInfo;
import com.dornemex.eas.scm.common.client.GeneralKDPromptSelectorAdaptor;
import com.dornemex.eas.scm.common.client.SCMClientUtils;
import com.dornemex.eas.tm.im.ProductCodeInfo;
import com.dornemex.eas.tm.im.util.IMUtils;
import java.math.BigDecimal;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.eas.basedata.assistant.CurrencyFactory;
import com.dornemex.eas.basedata.assistant.ExchangeRateFactory;
import com.dornemex.eas.basedata.assistant.IExchangeRate;
import com.dornemex.eas.basedata.master.auxacct.AsstActTypeInfo;
import com.dornemex.eas.basedata.master.cssp.CustomerFactory;
import com.dornemex.eas.basedata.master.cssp.SupplierFactory;
import com.dornemex.eas.basedata.master.cssp.SupplierInfo;
import com.dornemex.eas.tm.im.FilterCommonStatusEnum;
import com.dornemex.eas.tm.im.MakeInvoiceReqEntryInfo;
import com.dornemex.eas.tm.im.util.TCCUtil;
import com.dornemex.util.StringUtils;
import java.util.Date;
import com.dornemex.bos.ctrl.kdf.table.foot.KDTFootManager;
import com.dornemex.bos.ctrl.kdf.util.style.Styles;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.tm.im.MakeInvoiceReqEntryCollection;
import com.dornemex.eas.tm.im.TaxClassificationCodeInfo;
import com.dornemex.eas.tm.im.basedata.CustomerTaxInfo;
import com.dornemex.eas.util.client.EASResource;
import java.awt.Color;
import javax.swing.SwingConstants;
import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.kdf.table.event.KDTPropertyChangeListener;
import com.dornemex.bos.dao.AbstractObjectValue;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.eas.base.codingrule.CodingRuleInfo;
import com.dornemex.eas.base.codingrule.CodingRuleManagerFactory;
import com.dornemex.eas.base.codingrule.ICodingRuleManager;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.basedata.org.client.f7.NewOrgUnitFilterInfoProducer;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.im.MakeInvoiceReqBillRelationOptionEnum;
import com.dornemex.eas.tm.im.MakeInvoiceReqBillTypeEnum;
import com.dornemex.eas.tm.im.MakeInvoiceReqFactory;
import com.dornemex.eas.tm.im.MakeInvoiceReqInfo;
import com.dornemex.eas.tm.im.MakeInvoiceReqSrcSystem;
import com.dornemex.eas.tm.im.MakeInvoiceReqUnitSourceEnum;
import com.dornemex.eas.tm.im.SpecificServiceEnum;
import com.dornemex.eas.tm.im.TaxClassificationCodeCollection;
import com.dornemex.eas.tm.im.TaxClassificationCodeFactory;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.MsgBox;
import java.sql.Timestamp;
import java.util.EventListener;
import java.util.HashSet;
import com.dornemex.bos.Context;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent;
import com.dornemex.bos.ctrl.swing.KDPromptSelector;
import com.dornemex.bos.ctrl.swing.KDTabbedPane;
import com.dornemex.eas.basedata.master.auxacct.AsstActTypeCollection;
import com.dornemex.eas.basedata.master.auxacct.AsstActTypeFactory;
import java.awt.Component;
import java.awt.event.ItemEvent;
import java.util.Set;
import javax.swing.event.ChangeEvent;
import com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum;
import java.util.Arrays;
import com.dornemex.bos.ctrl.kdf.table.IColumn;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemInfo;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.framework.DataBaseInfo;
import com.dornemex.eas.tm.im.ProductCodeCollection;
import com.dornemex.eas.tm.im.ProductCodeFactory;
import com.dornemex.eas.tm.im.basedata.CustomerMailingEntryInfo;
import com.dornemex.eas.tm.im.basedata.CustomerMailingFactory;
import com.dornemex.eas.tm.im.basedata.CustomerTaxFactory;
import com.dornemex.eas.tm.im.basedata.ICustomerMailing;
import com.dornemex.eas.tm.im.AgentIDTypeEnum;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.MakeInvoiceReqException;
import com.dornemex.bos.ctrl.report.forapp.kdnote.client.KDNoteHelper;
import com.dornemex.bos.dao.ObjectNotFoundException;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.base.attachment.common.AttachmentClientManager;
import com.dornemex.eas.base.attachment.common.AttachmentManagerFactory;
import com.dornemex.eas.basedata.person.client.PersonPromptBox;
import com.dornemex.eas.framework.client.CoreUI;
import com.dornemex.eas.tm.common.help.msgHelp.client.TMMsgBox;
import com.dornemex.eas.tm.im.common.print.IMPrintCommonDataProvider;
import com.dornemex.eas.tm.im.common.uihelper.IAsyncJob;
import com.dornemex.eas.tm.im.util.invoice.InvoiceScanClientService;
import com.dornemex.eas.tm.im.util.invoice.interfaces.IInvoiceScanClientService;
import javax.swing.SwingUtilities;

/**
 * Edit UI for one bill; it also serves the permission and specific-information helpers through
 * IPermSupport4EditUI and ISpecInfoEditUI, exposing prmtCompany as the permission organisation,
 * the spec tab pane and the currently selected invoice and service types.
 */
public class MakeInvoiceReqEditUI extends AbstractMakeInvoiceReqEditUI
		implements IPermSupport4EditUI, ISpecInfoEditUI {

	/**
	 * Query used by the material F7 when no material group is chosen; initMaterialF7 passes the
	 * same query name as a literal to the selector adaptor.
	 */
	private static final String F7_MATERIAL_NOGROUP_QUERY = "com.dornemex.eas.basedata.master.material.app.F7MaterialFINoGroupQuery";

	/**
	 * Keys of the source-bill link columns; setLockedByEntryColumn locks the same keys by literal,
	 * and setFieldsNull clears the matching entry fields when a bill is copied.
	 */
	private static final String TB_COREBILLENTRYSEQ = "coreBillEntrySeq";
	private static final String TB_COREBILLNUMBER = "coreBillNumber";

	private static final String TB_COREBILLTYPE = "coreBillType";

	private static final Logger logger = CoreUIObject
			.getLogger(MakeInvoiceReqEditUI.class);
	private static final String TAXCLASSCODE_QUERY = "com.dornemex.eas.tm.im.app.TaxClassificationCodeQuery";
	/**
	 * 多计量单位
	 */
	private static final String MULTIMEASUREUNIT_QUERY = "com.dornemex.eas.basedata.master.material.app.F7MultiMeasureUnitQuery";
	private static final String MEASUREUNIT_QUERY = "com.dornemex.eas.basedata.assistant.app.F7MeasureUnitQuery";
	/**
	 * Permission item for creating a bill; createNewData and getPermissionItem use the same text
	 * as a literal when checking which companies the user may work in.
	 */
	private static final String IM_MAKEINVOICEREQ_NEW = "im_makeInvoiceReq_new";
	/**
	 * Helpers built in the constructor with this form as their owner; uiHelper supplies table key
	 * strokes, org filters and cell lock utilities, reqHelper runs invoicing and invoice printing,
	 * specInfoHelper manages the specific-information tab.
	 */
	protected EditUIHelper uiHelper = null;
	protected MakeInvoiceReqHelper reqHelper = null;
	protected SpecificInformationEditUIHelper specInfoHelper = null;
	/**
	 * Set to true by initNumber when there is no coding rule or the rule allows editing; nothing
	 * in this class sets it back to false, so once true it stays true across reloads of the same
	 * form.
	 */
	protected boolean isNumberEditable = false;

	/**
	 * Background colour applied to the total row that appendFootRow creates under the detail
	 * table.
	 */
	public static final java.awt.Color FOOTROWCOLOR = new java.awt.Color(252, 255, 206);

	/**
	 * Listener instances are created only once (lazily in initListeners or in the F7 init methods)
	 * and kept in fields so removeListener can detach exactly the same objects before a reload;
	 * without this, each loadFields would register a second copy and every event would be handled
	 * twice.
	 */
	private KDTEditAdapter entryTableChange = null;
	private DataChangeListener prmtCompanyChange = null;
	private DataChangeListener prmtDisInvoicerChange = null;
	private DataChangeListener prmtRecBillComNameChange = null;
	private ItemListener comboInvoiceTypeChange = null;
	private ChangeListener isInTaxChange = null;
	private SelectorListener unitListener = null;
	private DataChangeListener materialListener = null;
	private DataChangeListener expenseItemListener = null;
	private SelectorListener productCodeListener = null;
	private DataChangeListener productCodeChangeListener = null;
	private ItemListener isPurchaseInvoiceChange = null;
	private ItemListener isVehicleChange = null;
	private ItemListener isDiffTaxChange = null;
	private ItemListener kdComAsstActTypeChange = null;
	private DataChangeListener prmtCurrListener = null;
	private DataChangeListener prmtAsstActNameChange = null;
	private SelectorListener prmtRecOrgSelectorListener = null;
	private DataChangeListener prmtRecOrgNameChange = null;
	private DataChangeListener txtExchangeRateChange = null;
	private ItemListener comboSpecificServiceChange = null;
	private ChangeListener kdtTabbedPaneListener = null;

	/**
	 * 抬头数据转换--折本位币--汇率
	 */
	protected ExchangeRateInfo erInfo = null;
    /**
     * 本位币
     */
	protected CurrencyInfo baseCurrencyInfo = null;
	/**
	 * 计量单位F7控件
	 */
	private KDBizPromptBox prmtMaterialUnit = null;
	/**
	 * 费用项目F7控件
	 */
	private KDBizPromptBox prmtExpenseItem = null;
	/**
     * 产品代码F7控件
     */
    private KDBizPromptBox prmtProductCode = null;

	/**
	 * Column keys of kdtEntries; the handlers compare the edited column key against these names to
	 * decide which validation and recalculation branch to run.
	 */
	private static final String TB_QTY = "qty";
	private static final String TB_NOTAXPRICE = "noTaxPrice";
	private static final String TB_PRICE = "price";
	private static final String TB_ACTUALPRICE = "actualPrice";
	private static final String TB_ACTUALTAXPRICE = "actualTaxPrice";
	private static final String TB_PRICEEXCLUDINGTAX = "priceExcludingTax";
	private static final String TB_PRICEEXCLUDINGTAXLOCAL = "priceExcludingTaxLocal";
	private static final String TB_TAXRATE = "taxRate";
	private static final String TB_TAX = "tax";
	private static final String TB_TAXLOCAL = "taxLocal";
	private static final String TB_PRICEINCLUDINGTAX = "priceIncludingTax";
	private static final String TB_PRICEINCLUDINGTAXLOCAL = "priceIncludingTaxLocal";
	private static final String TB_DISCOUNTRATE = "discountRate";
	private static final String TB_DISCOUNTAMT = "discountAmount";
	private static final String TB_DISCOUNTAMTLOCAL = "discountAmountLocal";
	private static final String TB_TAXCLASSIFICATIONCODE = "taxClassificationCode";
	private static final String TB_MATERIALNUMBER = "materialNumber";
	private static final String TB_DISCOUNTTYPE = "discountType";
	private static final String TB_MATERIALNAME = "materialName";
	private static final String TB_EXPENSEITEMNAME = "expenseItemName";
	private static final String TB_EXPENSEITEMNUMBER = "expenseItemNumber";


	private static final String TB_SPEC = "specs";

	private static final String TB_UNIT = "unit";
	private static final String TB_UNITNAME = "unitName";
	private static final String TB_BASEUNIT = "baseUnit";
	private static final String TB_BASEQTY = "baseQty";
	//产品代码/名称
    private static final String TB_PRODUCTNAME = "productName";
    private static final String TB_PRODUCTCODE = "productCode";
    //数量为零/赠品
    private static final String TB_ISQTYZERO = "isQtyZero";
    private static final String TB_ISPRESENT = "isPresent";
    //抵减行
	private static final String TB_DEDUCTROW = "deductRow";

	/**
	 * Decimal places for document-currency amounts, base-currency amounts and rates; the defaults
	 * of 2 are overwritten by initData from the bill currency and the company base currency, and
	 * prmtCurrency_dataChanged updates amtPrecision when the currency changes.
	 */
	protected int amtPrecision = 2;
	protected int localAmtPrecision = 2;
	protected int ratePrecision = 2;
	/**
	 * Default quantity precision; the unit handler falls back to it when an invalid unit is
	 * entered, and the quantity editor is built with it.
	 */
	private static int QTY_PRECISION = IMConstant.QTY_PRECISION;
	/**
	 * Number pattern with up to ten fraction digits; appendFootRow applies the same pattern by
	 * literal to the total-row cells.
	 */
	private static final String NUMFORMAT = "###,##0.##########";

	/**
	 * Document-currency amount columns; they share one editor at amtPrecision and, for bills
	 * created from a source bill, may not change sign when edited.
	 */
	private static final String[] AMT_FIELD = new String[] {TB_PRICEEXCLUDINGTAX, TB_TAX, TB_PRICEINCLUDINGTAX,
	    TB_DISCOUNTAMT};
	/**
	 * Base-currency counterparts of AMT_FIELD in the same order, formatted with localAmtPrecision
	 * rather than the bill currency precision.
	 */
	private static final String[] LOCAL_AMT_FIELD = new String[] {TB_PRICEEXCLUDINGTAXLOCAL, TB_TAXLOCAL,
	    TB_PRICEINCLUDINGTAXLOCAL, TB_DISCOUNTAMTLOCAL};
	/**
	 * Unit price columns, all given the ten-digit price editor and re-precisioned per row through
	 * algorithmForUI.getPricePrecision.
	 */
	private static final String[] PRICE_FIELD = new String[] {TB_PRICE, TB_NOTAXPRICE, TB_ACTUALPRICE, TB_ACTUALTAXPRICE};

	/**
	 * Single-element arrays so the quantity, base quantity and discount-rate columns can be passed
	 * to the SCMClientUtils precision helpers that take column-key arrays.
	 */
	private static final String[] QTY_FIELD = new String[] {TB_QTY};
	private static final String[] BASEQTY_FIELD = new String[]{TB_BASEQTY};
	private static final String[] DISCOUNTRATE_FIELD = new String[] {TB_DISCOUNTRATE};
	private static final String TB_REMARK = "remark";
	/**
	 * 金额汇总列
	 */
	private static final String[] SYNTHETIC_FIELD = new String[]{TB_PRICEEXCLUDINGTAX, TB_TAX, TB_PRICEINCLUDINGTAX,
        	    	    QTY_FIELD[0]
        };


	/**
	 * 发票冲款单据开票比例
	 */
	private int invoicePercent = 0;
	/**
	 * Amount calculator bound to the current editData; loadFields creates a fresh one on every
	 * load, so it is null before the first load and reCalateSum checks for that.
	 */
	private MakeInvoiceReqAlgorithmForUI algorithmForUI = null;
	// 判断是否是通过源单带出来的
	protected boolean isBotp = false;

	/**
	 * 默认树型税收分类编码F7面板
	 */
	private static TreeTaxClassificationCodeF7PromptDialog defaultTreeTCCF7PromptDialog = null;
	/**
	 * 过滤树型税收分类编码F7面板.
	 * */
	private static TreeTaxClassificationCodeF7PromptDialog filterTreeTCCF7PromptDialog = null;

	/**
	 * Company parameters VATM001 and DISCOUNTRATEPRECISION, filled by initParam during initData;
	 * it starts as an empty map.
	 */
	protected Map paramMap = new HashMap();

	int productCodeType = 0;
	/**
	 * 行粘贴处理类
	 */
	private IMPasteHelper pastehelper;

	/**
	 * Specific-service item that was selected before the latest change; the combo listener stores
	 * it on the deselect event and reads it on the following select event.
	 */
	private Object oldSpecItem;

	/**
	 * reqHelper receives the value of invoicePercent at construction, which is 0 because the field
	 * is only assigned in its declaration.
	 */
	public MakeInvoiceReqEditUI() throws Exception {
		super();

		uiHelper = new EditUIHelper(this);
		reqHelper = new MakeInvoiceReqHelper(this, invoicePercent);
		specInfoHelper = new SpecificInformationEditUIHelper(this);
	}


	/**
	 * Marks in the UI context whether the license check applies: a form opened by an approval or
	 * message-center owner gets "false", any other owner or none gets "true".
	 */
	public void onLoad() throws Exception {
	    Object ow = getUIContext().get("Owner");
		// The owner is matched on its toString text containing the package or class name, so any
		// owner object whose text contains those names counts.
		if(ow != null && (ow.toString().contains("com.dornemex.eas.base.multiapprove") || ow.toString().contains("com.dornemex.eas.base.message.client.MessageCenterUI"))) {
			getUIContext().put("checkLicense", "false");
		}else {
			getUIContext().put("checkLicense", "true");
		}
		// The paste helper is installed before super.onLoad so it is ready when the inherited
		// loading binds the table; afterOnLoad then sets the company F7 filter and line actions,
		// and IERP-typed bills lose their bill-level buttons.
		initPasteHelper();
		super.onLoad();
		afterOnLoad();
		hideButton_BizTypeIERP();
		addCustomerToolTip();
	}

	/**
	 * 增加气泡提示
	 */
	protected void addCustomerToolTip(){
		//计算未开票数量
		TMToolTipUtil.setToolTipInfo(this.btnComputeQty, new TMToolTipInfo("btnComputeQty", (String)TMToolTipResourceUtil.FIELDTITLE_MAP.get("MAKEINVOICEREQ_ComputeQty"),""));
		//受票单位名称
		TMToolTipUtil.setToolTipInfo(this.contRecOrgName, new TMToolTipInfo("contRecOrgName", (String)TMToolTipResourceUtil.FIELDTITLE_MAP.get("MAKEINVOICEREQ_RecOrgName"),""));
		//受票方税号
		TMToolTipUtil.setToolTipInfo(this.contTaxNumber, new TMToolTipInfo("contTaxNumber", (String)TMToolTipResourceUtil.FIELDTITLE_MAP.get("MAKEINVOICEREQ_TaxNumber"),""));
		//期望开票日期
		TMToolTipUtil.setToolTipInfo(this.contPlanInvoiceDate, new TMToolTipInfo("contPlanInvoiceDate", (String)TMToolTipResourceUtil.FIELDTITLE_MAP.get("MAKEINVOICEREQ_PlanInvoiceDate"),""));
		//电话
		TMToolTipUtil.setToolTipInfo(this.contRecBillPhone, new TMToolTipInfo("contRecBillPhone", (String)TMToolTipResourceUtil.FIELDTITLE_MAP.get("MAKEINVOICEREQ_RecBillPhone"),""));
		//电子邮箱
		TMToolTipUtil.setToolTipInfo(this.contRecBillEmail, new TMToolTipInfo("contRecBillEmail", (String)TMToolTipResourceUtil.FIELDTITLE_MAP.get("MAKEINVOICEREQ_RecBillEmail"),""));
		//采购发票
		TMToolTipUtil.setToolTipInfo(this.chkIsPurchaseInvoice, new TMToolTipInfo("chkIsPurchaseInvoice", (String)TMToolTipResourceUtil.FIELDTITLE_MAP.get("MAKEINVOICEREQ_IsPurchaseInvoice"),""));
		//车用增值税发票
		TMToolTipUtil.setToolTipInfo(this.chkIsVehicle, new TMToolTipInfo("chkIsVehicle", (String)TMToolTipResourceUtil.FIELDTITLE_MAP.get("MAKEINVOICEREQ_IsVehicle"),""));
		//差额征税
		TMToolTipUtil.setToolTipInfo(this.chkIsDiffTax, new TMToolTipInfo("chkIsDiffTax", (String)TMToolTipResourceUtil.FIELDTITLE_MAP.get("MAKEINVOICEREQ_IsDiffTax"),(String)TMToolTipResourceUtil.FIELDTITLE_MAP.get("FIELDTITLE")+";"+"https://help.example/article/266506326711585792?productLineId=8"));
		//明细表
		List<TMToolTipInfo> infoList = new ArrayList();
		// Column tooltips are keyed by the detail table's column keys, so renaming a column key
		// without updating these entries silently drops its tooltip.
		TMToolTipInfo tempToolTipInfo = new TMToolTipInfo("specs", (String)TMToolTipResourceUtil.FIELDTITLE_MAP.get("MAKEINVOICEREQ_specs"), (String)TMToolTipResourceUtil.FIELDTITLE_MAP.get("FIELDTITLE")+";"+"https://help.example/article/264705751765894400?productLineId=8");
		infoList.add(tempToolTipInfo);
		tempToolTipInfo = new TMToolTipInfo("unitName", (String)TMToolTipResourceUtil.FIELDTITLE_MAP.get("MAKEINVOICEREQ_unitName"), "");
		infoList.add(tempToolTipInfo);
		tempToolTipInfo = new TMToolTipInfo("isQtyZero", (String)TMToolTipResourceUtil.FIELDTITLE_MAP.get("MAKEINVOICEREQ_isQtyZero"), "");
		infoList.add(tempToolTipInfo);
		tempToolTipInfo = new TMToolTipInfo("discountAmount", (String)TMToolTipResourceUtil.FIELDTITLE_MAP.get("MAKEINVOICEREQ_discountAmount"), "");
		infoList.add(tempToolTipInfo);
		// One call attaches the whole list to the detail table instead of one component per
		// tooltip, as done for the header containers above.
		TMToolTipUtil.setToolTipInfo(this.getDetailTable(), infoList);

	}

	/**
	 * 自定义的初始化
	 */
	protected void afterOnLoad(){
		// The company F7 filter depends on the operation state, so it is set here after loading
		// rather than in the constructor.
		initCompanyF7();
		// 控制行操作是否可用
		handleLineOpt();
		// The person F7 is reconfigured to search people across all control units; see
		// setPersonAllCU.
		setPersonAllCU(this.prmtPerson);
	}

	/**
	 * 源单加载冲方法,主要是处理字段的锁定
	 */
	private void handleBillForBotp(){
	    // Currency stays editable in both branches; the source-bill branch only locks table
	    // columns and two header controls.
	    prmtCurrency.setEnabled(true);
		// Columns a user may still edit on a bill generated from a source bill; everything else in
		// the table is locked for such bills.
		List botpUnLockColNameList = new ArrayList();

		botpUnLockColNameList.add(TB_QTY);
		botpUnLockColNameList.add(TB_REMARK);
		botpUnLockColNameList.add(TB_TAXRATE);
		botpUnLockColNameList.add(TB_PRODUCTNAME);
		botpUnLockColNameList.add(TB_UNITNAME);
		botpUnLockColNameList.add(TB_SPEC);
		botpUnLockColNameList.add(TB_UNIT);
		botpUnLockColNameList.add(TB_TAX);
		botpUnLockColNameList.add(TB_ISQTYZERO);
		botpUnLockColNameList.add(TB_ISPRESENT);
		// Only the unit price that drives calculation is left open: the tax-inclusive price when
		// the bill is tax-inclusive, otherwise the tax-exclusive price.
		if(this.chkIsInTax.isSelected()){
			botpUnLockColNameList.add(TB_PRICE);
	    }else{
	    	botpUnLockColNameList.add(TB_NOTAXPRICE);
	    }

		// toArray fills the pre-sized array, so both variables refer to the same String array.
		String[] colNameArray = new String[botpUnLockColNameList.size()];
		String[] unLockColNameArray = (String[])botpUnLockColNameList.toArray(colNameArray);
		// For source-bill bills the listed columns are unlocked and every other keyed column is
		// locked; the two sets are disjoint, so the order of the two calls does not matter.
		if(this.isBotp) {

			this.chkIsPurchaseInvoice.setEnabled(false);
			this.prmtCompany.setEnabled(false);

			// 解锁可编辑字段，锁定其余所有字段
			this.setLockFields(this.kdtEntries, unLockColNameArray, false);
			this.setLockFields(this.kdtEntries,
					unSpecifyFieldsTables(this.kdtEntries, unLockColNameArray), true);
		} else {
			// Manual bills get every column unlocked here; loadFields calls setLockedByEntryColumn
			// right afterwards to lock the derived and source-link columns again.
			this.unLockTable(this.kdtEntries);
			this.prmtCompany.setEnabled(true);
			this.chkIsPurchaseInvoice.setEnabled(true);
		}
		// Copy is offered only for an already stored manual bill: never while adding a new one and
		// never for a bill built from a source bill.
		this.actionCopy.setEnabled(!"ADDNEW".equals(getOprtState()) && !this.isBotp);
	}

	/**
	 * 处理行操作是否可用
	 */
	private void handleLineOpt(){
		// Add and insert follow the same rule, while remove may stay available for source-bill
		// bills; see isCanAddLine and isCanRemoveLine.
		this.actionAddLine.setEnabled(this.isCanAddLine());
		this.actionInsertLine.setEnabled(this.isCanAddLine());
		this.actionRemoveLine.setEnabled(this.isCanRemoveLine());

		//表格按键触发：删除最后一行后新增一行
		AbstractAction actionTable = new AbstractAction(){
			public void actionPerformed(ActionEvent e) {
			    if(getDetailTable()!=null){
					getDetailTable().removeRow(getDetailTable().getRowCount()-1);
					addLine(getDetailTable());
			    }
			}
		};
		// The key stroke is bound only when adding lines is allowed, so the shortcut cannot create
		// rows on bills that forbid new lines.
		boolean tableKeyEnabled = actionAddLine.isEnabled();
		uiHelper.initTableKeyStroke(getDetailTable(), tableKeyEnabled, actionTable);
	}

	/**
	 * 是否可以新增行
	 */
	protected boolean isCanAddLine(){
		// Adding is refused for audited or deleted bills, for bills created from a source bill and
		// in VIEW state; any one condition is enough.
		MakeInvoiceReqStatusEnum status = editData.getStatus();
		boolean a = MakeInvoiceReqStatusEnum.AUDITED.equals(status) || MakeInvoiceReqStatusEnum.DELETED.equals(status);
		boolean b = this.isBotp;
		boolean c = "VIEW".equals(this.getOprtState());
		return !a && !b && !c;
	}

	/**
	 * 是否可以删除行
	 */
	protected boolean isCanRemoveLine(){
		// Same as isCanAddLine except that source-bill bills may still remove lines.
		MakeInvoiceReqStatusEnum status = editData.getStatus();
		boolean a = MakeInvoiceReqStatusEnum.AUDITED.equals(status) || MakeInvoiceReqStatusEnum.DELETED.equals(status);
		boolean c = "VIEW".equals(this.getOprtState());
		return !a && !c;
	}

	/**
	 * 解锁表格
	 */
	public static void unLockTable(KDTable table) {
        // Unlocks at column level only; cell-level locks set on individual rows are not touched.
        for (int i = 0; i < table.getColumnCount(); i++) {
            table.getColumn(i).getStyleAttributes().setLocked(false);
        }
    }

	/**
	 * 返回表格中除指定字段外的所有列名，表格无列时返回null
	 */
    public static String[] unSpecifyFieldsTables(KDTable table, String[] fieldNames) {

    	// Returns the keys of all keyed columns minus the given ones, e.g. columns qty, price, tax
    	// with fieldNames {qty} give {price, tax}; columns without a key are never returned.
    	int length;
        if ((length = table.getColumnCount()) == 0)
            return null;
        List allColums = new ArrayList();

        for (int i = 0; i < length; i++) {
            if(table.getColumn(i).getKey()!=null){
                allColums.add(table.getColumn(i).getKey());
            }
        }
        for (int j = 0; j < fieldNames.length; j++) {
            // List.remove(Object) drops one occurrence; column keys are expected to be unique, so
            // one removal is enough.
            if (allColums.contains(fieldNames[j]))
                allColums.remove(fieldNames[j]);
        }
        return (String[])allColums.toArray(new String[0]);
    }

	/**
	 * The table's built-in add, remove and delete actions are removed so rows can only be changed
	 * through the form's own line actions and key stroke, which apply defaults and lock rules.
	 */
	private void initBillEntry() {
	    if(this.getDetailTable()!=null){
	    	this.getDetailTable().getActionMap().remove("AddRow");
			this.getDetailTable().getActionMap().remove("RemoveRow");
			this.getDetailTable().getActionMap().remove("Delete");
	    }

		// Editors are built here, after super.loadFields, because several of them read the current
		// company from prmtCompany for their filters.
		this.initMaterialF7();
		this.initExpenseItemF7();
		this.initRowTypeComboBox();
		this.initTCCF7();
		this.initMaterialUnitF7();
		//产品代码表格格式
		this.initProductCodeF7();

		//初始化金额表格格式
		this.initAmtFormatter();
		//初始化比率表格格式
		this.initRateFormatter();
		//初始化数量表格格式
		this.initQtyFormatter();

		//初始化价格类表格格式
		this.initPriceField();

		this.initTaxRate();

		//最大长度
		this.initMaxLength();

		// The specific-information tab is built last, after the detail table's editors are ready.
		this.initSpecInfoPanel();
	}
	/**
	 * 初始化产品代码表格样式
	 */
	private void initProductCodeF7() {
        // A new prompt box is built on every load, so the listeners below are attached to a fresh
        // control each time.
        prmtProductCode = new KDBizPromptBox();
        prmtProductCode.setQueryInfo("com.dornemex.eas.tm.im.app.F7ProductCodeQuery");
        prmtProductCode.setEditFormat("$number$");
        prmtProductCode.setDisplayFormat("$number$");

        prmtProductCode.setEditable(true);
        prmtProductCode.setMaxLength(200);
        // Multi-selection lets one pick fill several rows; productCodeChange spreads an array
        // value over consecutive rows.
        prmtProductCode.setEnabledMultiSelection(true);

        // The product-name column stores the product code object but renders its name, while the
        // F7 itself shows and edits the number.
        ObjectValueRender productCodeAvr = new ObjectValueRender();
        BizDataFormat bizDataFormat = new BizDataFormat("$name$");
    	productCodeAvr.setFormat(bizDataFormat);
    	this.getDetailTable().getColumn(this.TB_PRODUCTNAME).setRenderer(productCodeAvr);

        // Before the F7 opens, productCodeWillShow narrows the list to the row's material or
        // expense item, tax rate, company and customer.
        productCodeListener=new SelectorListener(){
			@Override
			public void willShow(SelectorEvent e) {
				productCodeWillShow();
			}
        };
        prmtProductCode.addSelectorListener(productCodeListener);

        // These are the fields initProductCode reads from each pick: name, model, tax rate and the
        // tax classification code with its merge code and simple name.
        SelectorItemCollection selectors = new SelectorItemCollection();
        selectors.add(new SelectorItemInfo("id"));
        selectors.add(new SelectorItemInfo("name"));
        selectors.add(new SelectorItemInfo("model"));
        selectors.add(new SelectorItemInfo("taxRate"));

        selectors.add(new SelectorItemInfo("number"));
        selectors.add(new SelectorItemInfo("taxClassificationCode.number"));
        selectors.add(new SelectorItemInfo("taxClassificationCode.name"));  //税收分类编码名称
        selectors.add(new SelectorItemInfo("taxClassificationCode.mergeCode"));
        selectors.add(new SelectorItemInfo("taxClassificationCode.simpleName"));

        selectors.add(new SelectorItemInfo("material.number"));
        selectors.add(new SelectorItemInfo("material.id"));
        selectors.add(new SelectorItemInfo("material.name"));

        selectors.add(new SelectorItemInfo("expenseItem.number"));
        selectors.add(new SelectorItemInfo("expenseItem.name"));
        selectors.add(new SelectorItemInfo("expenseItem.id"));
        prmtProductCode.setSelectorCollection(selectors);

        // The change listener is kept in a field because doProductCodeChange detaches and
        // re-attaches this exact instance while it writes rows.
        productCodeChangeListener = new DataChangeListener() {
			public void dataChanged(DataChangeEvent e) {
				productCodeChange(e);
			}
        };
		prmtProductCode.addDataChangeListener(productCodeChangeListener);

        // The editor is placed on the product-name column, so choosing a product code is done by
        // editing that column.
        KDTDefaultCellEditor itemEditor = new KDTDefaultCellEditor(prmtProductCode);
        this.kdtEntries.getColumn(this.TB_PRODUCTNAME).setEditor(itemEditor);

    }

    /**
     * Normalises the prompt box value into an array of product codes and hands it to
     * doProductCodeChange for the row where the selection begins; nothing happens without a
     * selection.
     */
    protected void productCodeChange(DataChangeEvent e) {
        KDBizPromptBox productCodeF7 = (KDBizPromptBox) e.getSource();
        KDTable tb = getDetailTable();
        KDTSelectBlock selected = tb.getSelectManager().get();
        if (selected == null)
            return;

        int selectedRow = selected.getBeginRow();
        ProductCodeInfo[] productInfos = null;

        // Identical old and new references mean the same value was committed again; the old value
        // is then re-applied instead of being treated as a new pick.
        if (e.getNewValue() == e.getOldValue()) {
            if (e.getOldValue() instanceof Object[]) {
                Object[] objs = (Object[]) e.getOldValue();
                productInfos = new ProductCodeInfo[objs.length];
                System.arraycopy(objs, 0, productInfos, 0, objs.length);
                doProductCodeChange(productCodeF7, productInfos, selectedRow);
            } else if (e.getOldValue() instanceof MaterialInfo[]) {
                productInfos = (ProductCodeInfo[]) e.getOldValue();
                doProductCodeChange(productCodeF7, productInfos, selectedRow);
            } else if (e.getOldValue() instanceof MaterialInfo) {
                productCodeF7.removeDataChangeListener(materialListener);
                productCodeF7.setValue(e.getOldValue());
                productCodeF7.addDataChangeListener(materialListener);
            }
            return;
        }

        // A cleared prompt box (and an old value that was not an array) clears the row's product
        // code and unlocks its tax classification code.
        if (productCodeF7.getValue() == null && !(e.getOldValue() instanceof Object[])) {
            clearProductCode(selectedRow);
            return;
        }

        if (productCodeF7.getValue() instanceof MaterialInfo[]) {
            productInfos = (ProductCodeInfo[]) productCodeF7.getValue();
        } else if (productCodeF7.getValue() instanceof MaterialInfo) {
            productInfos = new ProductCodeInfo[]{(ProductCodeInfo) (productCodeF7.getValue())};
            if (selected != null && selectedRow >= 0) {
                ICell cell = tb.getRow(selectedRow).getCell("materialNumber");
                if (cell != null) {
                    Object o = cell.getValue();
                    if (o != null && o instanceof MaterialInfo) {
                        if (productInfos[0].getId().toString().equals(((MaterialInfo) o).getId().toString())) {
                            return;
                        }
                    }
                }
            }
        } else if (productCodeF7.getValue() instanceof Object[]) {
            // An empty multi-selection leaves the table unchanged.
            Object[] objects = (Object[]) productCodeF7.getValue();
            if (objects.length == 0)
                return;
            productInfos = new ProductCodeInfo[objects.length];
            System.arraycopy(objects, 0, productInfos, 0, objects.length);
        } else {
            return;
        }

        // Every accepted pick path ends here with a non-empty array.
        doProductCodeChange(productCodeF7, productInfos, selectedRow);
    }


    /**
     * Only rows that actually had a product code are reset, so clearing an empty row leaves a
     * manually chosen tax classification code in place.
     */
    private void clearProductCode(int rowIndex) {
        ProductCodeInfo productCodeInfo = (ProductCodeInfo) kdtEntries.getRow(rowIndex).getCell("productCode").getValue();
        if (productCodeInfo != null) {
            // Unlocking is needed because initProductCode locks the tax classification code
            // whenever a product code supplies it.
            kdtEntries.getRow(rowIndex).getCell("taxClassificationCode").getStyleAttributes().setLocked(false);
            kdtEntries.getRow(rowIndex).getCell("taxClassificationCode").setValue(null);
            kdtEntries.getRow(rowIndex).getCell("taxClassificationCode").setUserObject(null);
            kdtEntries.getRow(rowIndex).getCell("productCode").setValue(null);
        }
    }

    /**
     * Writes each pick into consecutive rows from the selection start, inserting a new row before
     * every pick after the first success; e.g. three picks at row 4 fill rows 4, 5 and 6. The
     * change listener is removed during the writes so setting cells does not call
     * productCodeChange again.
     */
    private void doProductCodeChange(KDBizPromptBox productCodeF7, ProductCodeInfo[] productInfos, int selectedRow) {
        // An empty or null-headed array clears the prompt box and returns before the listener is
        // touched.
        if (productInfos == null || productInfos.length == 0 || productInfos[0] == null) {
            productCodeF7.setValue(null);
            return;
        }
        KDTSelectBlock ksb = kdtEntries.getSelectManager().get();
        int beginRow = ksb.getBeginRow();
        productCodeF7.removeDataChangeListener(productCodeChangeListener);
        int length = productInfos.length;
        if (length > 0) {
            IRow newRow = null;
            boolean needInsert = false;
            // Counts successfully filled rows; it is both the offset of the next target row and
            // the signal that a spare row may need removing.
            int insertedRowCount = 0; // 累计已插入行数
            for (int i = 0; i < length; i++) {
                if (needInsert) {
                    insertLine(beginRow + insertedRowCount);
                    needInsert = false;
                }
                newRow = kdtEntries.getRow(beginRow + insertedRowCount);
                if (productInfos[i] == null) {
                    clearProductCode(beginRow + insertedRowCount);
                    return;
                }
                try {
                    initProductCode(beginRow + insertedRowCount, productInfos[i], false);
                    needInsert = true;
                    insertedRowCount++; // 记录插入行数
                } catch (Exception ex) {
                    newRow.getCell("productCode").setValue(null);
                    newRow.getCell("productName").setValue(null);
                }
            }
            // When the last pick failed after earlier successes, the row inserted for it is left
            // empty and is removed; if only the first pick failed, nothing was inserted and
            // nothing is removed.
            if (!needInsert && insertedRowCount > 0) {    // 前面插入了N行，但后面没有插入，应该把最后一行移除
                removeLine(kdtEntries, beginRow + insertedRowCount);
            }
        }
        productCodeF7.addDataChangeListener(productCodeChangeListener);
    }

    /**
     * Fills one row from a product code; the isInit flag is accepted but not read here.
     */
    private void initProductCode(int i, ProductCodeInfo productCodeInfo, boolean isInit) {
        IRow row = kdtEntries.getRow(i);
        // Setting null before the value forces the cell to register the new object even if an
        // equal one was already there.
        row.getCell("productCode").setValue(null);
        row.getCell("productCode").setValue(productCodeInfo);
        row.getCell("productName").setValue(null);
        row.getCell("productName").setValue(productCodeInfo.getName());
        // A tax classification code taken from a product code is locked so it cannot drift away
        // from the product code; clearProductCode unlocks it again.
        kdtEntries.getRow(i).getCell("taxClassificationCode").getStyleAttributes().setLocked(true);
        if (productCodeInfo.getTaxClassificationCode() != null){
            kdtEntries.getRow(i).getCell("taxClassificationCode").setValue(productCodeInfo.getTaxClassificationCode());
        }
        kdtEntries.getRow(i).getCell("taxClassificationCode").setUserObject(productCodeInfo.getTaxClassificationCode());
        // Product code tax rates are fractions while the row shows percent, e.g. 0.13 becomes 13.
        kdtEntries.getRow(i).getCell("taxRate").setValue(productCodeInfo.getTaxRate().multiply(new BigDecimal(100)));
        MaterialInfo materialInfo = (MaterialInfo) row.getCell("materialNumber").getValue();
        ExpenseTypeInfo expenseTypeInfo = (ExpenseTypeInfo) row.getCell("expenseItemNumber").getValue();
        // The specification is taken from the product code only when the row has neither a
        // material nor an expense item to supply it.
        if (materialInfo == null && expenseTypeInfo == null) {
            kdtEntries.getRow(i).getCell("specs").setValue(productCodeInfo.getModel());
        }
        // The new tax rate changes tax and amounts, so the calculator is run after the row is
        // filled.
        algorithmForUI.calByTaxRateChange();
    }

    //商品和服务编码F7弹出前设置过滤条件
    protected void productCodeWillShow(){
        //根据单据分录的物料或费用项目及税率过滤商品和服务编码
        KDTSelectBlock selected = kdtEntries.getSelectManager().get();
        // Uses the first selected row; the F7 opens from a cell edit, so a selection exists when
        // this runs.
        int selectedRow = selected.getBeginRow();
        IRow row = kdtEntries.getRow(selectedRow);
        EntityViewInfo env = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();
        // Only product codes with status 0 are offered.
        filter.getFilterItems().add(new FilterItemInfo("status", Integer.valueOf(0)));	//按状态过滤商品和服务编码

        MaterialInfo materialInfo = (MaterialInfo) row.getCell("materialNumber").getValue();
        ExpenseTypeInfo expenseTypeInfo = (ExpenseTypeInfo) row.getCell("expenseItemNumber").getValue();
        // The row holds percent; the filter below turns it into a fraction with four decimals,
        // rounding half up (mode 4), e.g. 13 becomes 0.1300.
        BigDecimal taxRate = (BigDecimal) row.getCell("taxRate").getValue();
        // A material takes precedence over an expense item when building the filter; a row with
        // neither gets no material, expense or tax-rate condition.
        if (materialInfo != null) {	//物料
            filter.getFilterItems().add(new FilterItemInfo("material.id", materialInfo.getId().toString()));
            filter.getFilterItems().add(new FilterItemInfo("taxRate", taxRate.divide(new BigDecimal(100)).setScale(4, 4)));
        }
        else if (expenseTypeInfo != null) {	//费用项目
            filter.getFilterItems().add(new FilterItemInfo("expenseItem.id", expenseTypeInfo.getId().toString()));
            filter.getFilterItems().add(new FilterItemInfo("taxRate", taxRate.divide(new BigDecimal(100)).setScale(4, 4)));
        }
        if(chkIsVehicle.isSelected()){	//判断是否是机动车
            filter.getFilterItems().add(new FilterItemInfo("taxClassificationCode.simpleName", "\u673a\u52a8\u8f66", CompareType.EQUALS));
        }

        try {
            CompanyOrgUnitInfo companyInfo = (CompanyOrgUnitInfo) prmtCompany.getValue();
            //根据公司过滤
            if (companyInfo != null) {
                // Company-independent product codes stay visible alongside those of the chosen
                // company.
                filter.mergeFilter(new FilterInfo("company.id is null or company.id='" + companyInfo.getId() + "'"), "AND");
            }
            //根据客户过滤
            Object curr = prmtAsstActName.getValue();
            if (curr != null && curr instanceof  CustomerInfo){
                CustomerInfo customerInfo = (CustomerInfo) curr;
                // Likewise, product codes with no customer stay visible together with those of the
                // chosen customer; suppliers add no condition.
                filter.mergeFilter(new FilterInfo("customer.id is null or customer.id= '" + customerInfo.getId() + "'"), "AND");
            }
        } catch (Exception e) {
            // A failed merge is only logged; the F7 then opens with the filters added so far.
            logger.error("productCodeWillShow mergeFilter failed,e=" + e.getMessage(), e);
        }
        env.setFilter(filter);
        prmtProductCode.setEntityViewInfo(env);
        // Resetting the runtime view makes the query agent use the new filter on this opening
        // instead of a cached one.
        prmtProductCode.getQueryAgent().resetRuntimeEntityView();	//重置运行时的环境
    }

    //【开票申请单】设置分录中不可修改的列
    private void setLockedByEntryColumn(){
        // Base-currency amounts, actual prices, base unit and quantity, names and source-bill
        // links are derived or copied data, so their columns are locked for every bill after
        // handleBillForBotp has unlocked columns.
        String[] lockedArray = {"coreBillType", "coreBillNumber",
                "coreBillEntrySeq", "discountAmountLocal",
                "priceExcludingTaxLocal", "taxLocal",
                "priceIncludingTaxLocal", "actualPrice",
                "actualTaxPrice", "baseUnit",
                "baseQty", "materialName",
                "expenseItemName",};
        for (String lockedField : lockedArray) {
            kdtEntries.getColumn(lockedField).getStyleAttributes().setLocked(true);
        }
    }

    /**
     * @description:【开票申请单】初始化折扣类型下拉列表
     */
    private void initRowTypeComboBox() {
        // The discount-type cell edits the DiscountModeEnum values through a combo box.
        KDComboBox rowType = new KDComboBox();
        rowType.addItems(DiscountModeEnum.getEnumList().toArray());
        KDTDefaultCellEditor itemEditor = new KDTDefaultCellEditor(rowType);
        getDetailTable().getColumn("discountType").setEditor(itemEditor);
    }

    private void initExpenseItemF7() {
        // Built anew on each load and on company change, so the company filter follows the current
        // company.
        prmtExpenseItem = new KDBizPromptBox();
        prmtExpenseItem.setQueryInfo("com.dornemex.eas.tm.im.app.F7commonExpenseTypeQuery");
        prmtExpenseItem.setEditFormat("$number$");
        prmtExpenseItem.setDisplayFormat("$number$");
        prmtExpenseItem.setCommitFormat("$number$");
        // Multi-selection lets expenseItemChange spread several expense items over consecutive
        // rows.
        prmtExpenseItem.setEnabledMultiSelection(true);
        ObjectValueRender unitAvr = new ObjectValueRender();
        unitAvr.setFormat(new BizDataFormat("$number$"));
        getDetailTable().getColumn("expenseItemNumber").setRenderer(unitAvr);
        expenseItemListener = new DataChangeListener() {
            public void dataChanged(DataChangeEvent e) {
                expenseItemChange(e);
            }
        };
        prmtExpenseItem.addDataChangeListener(expenseItemListener);
        // The default unit's id, name and number are fetched so initExpenseItem can fill the unit
        // columns.
        SelectorItemCollection selectors = prmtExpenseItem.getSelectorCollection();
        if (selectors == null) {
            selectors = new SelectorItemCollection();
        }
        selectors.add(new SelectorItemInfo("*"));
        selectors.add(new SelectorItemInfo("defaultUnit.id"));
        selectors.add(new SelectorItemInfo("defaultUnit.name"));
        selectors.add(new SelectorItemInfo("defaultUnit.number"));
        prmtExpenseItem.setSelectorCollection(selectors);
        CompanyOrgUnitInfo companyInfo = null;
        FilterInfo filter = new FilterInfo();
        companyInfo = (CompanyOrgUnitInfo) prmtCompany.getValue();
        if (companyInfo != null) {
            filter.getFilterItems().add(new FilterItemInfo("company.id", companyInfo.getId(), CompareType.EQUALS));
        }
        EntityViewInfo env = new EntityViewInfo();
        // The F7 filter comes from BizCollUtil for the current company and this bill type.
        env.setFilter(BizCollUtil.getExpenseTypeF7CommonFilter(companyInfo, "MakeInvoiceReqBill", false));	//【费用项目】增加组织过滤
        prmtExpenseItem.setEntityViewInfo(env);
        KDTDefaultCellEditor itemEditor = new KDTDefaultCellEditor(prmtExpenseItem);
        kdtEntries.getColumn("expenseItemNumber").setEditor(itemEditor);
    }


    // 费用项目数据改变监听事件
    protected void expenseItemChange(DataChangeEvent e) {
        // Re-committing the same expense item does nothing, so existing row values are kept.
        if(IMUtils.isEqual(e.getNewValue(), e.getOldValue())) {	//费用项目未改变
            return;
        }
        KDTable kdtEntry = getDetailTable();

        KDBizPromptBox expenseItemPrmtBox = (KDBizPromptBox) e.getSource();

        Object obj = expenseItemPrmtBox.getValue();
        // A cleared prompt box resets the row only if it had an expense item; an empty row stays
        // as it is.
        if (obj == null) {
            int rowIndex = kdtEntry.getSelectManager().get().getBeginRow();
            IRow row = kdtEntries.getRow(rowIndex);
            Object expenseItemNumber = row.getCell("expenseItemNumber").getValue();
            if (expenseItemNumber != null) {
                clearRowData(rowIndex);
            }
            return;
        }

        // A single item and a multi-selection are both turned into an array; any other value type
        // is ignored.
        Object[] expenseItems;
        if(obj instanceof ExpenseTypeInfo) {
            expenseItems = new ExpenseTypeInfo[]{(ExpenseTypeInfo) obj};
        } else if(obj instanceof Object[]) {
            expenseItems = (Object[]) obj;
        } else {
            return;
        }

        KDTSelectBlock ksb = kdtEntry.getSelectManager().get();
        int beginRow = ksb.getBeginRow();
        int length = expenseItems.length;

        // The listener is detached while cells are written, so setting the expense item cell does
        // not call this handler again; rows are filled from the selection start and a row is
        // inserted after each item except the last, e.g. two items at row 3 fill rows 3 and 4.
        if (length > 0) {
            expenseItemPrmtBox.removeDataChangeListener(expenseItemListener);
            for (int i = 0; i < length; i++) {
                ExpenseTypeInfo ExpenseTypeInfo1 = (ExpenseTypeInfo) expenseItems[i];
                if (expenseItems[i] == null) {
                    return;
                }
                kdtEntry.getCell(beginRow + i, "expenseItemNumber").setValue(ExpenseTypeInfo1);
                initExpenseItem(beginRow + i, ExpenseTypeInfo1, false);

                if (i < length - 1) {
                    insertLine(beginRow + i + 1);
                }
            }
            expenseItemPrmtBox.addDataChangeListener(expenseItemListener);
        }
    }

    /**
     * Fills the name, units and product code for an expense item; isInit is true while loading
     * saved entries, when only the name and lock are set and the stored unit and product code are
     * kept.
     */
    private void initExpenseItem(int rowIndex,ExpenseTypeInfo expenseTypeInfo,boolean isInit){
        KDTable kdtEntry = getDetailTable();
        if (expenseTypeInfo==null) {
            kdtEntry.getCell(rowIndex,"expenseItemName").setValue(null);
            return;
        }
        kdtEntry.getCell(rowIndex,"expenseItemName").setValue(expenseTypeInfo.getName());

        MeasureUnitInfo unitInfo = expenseTypeInfo.getDefaultUnit();
        IRow row = kdtEntries.getRow(rowIndex);

        if (unitInfo != null && !isInit) {
            try {
                // The default unit from the F7 holds only the selected fields, so it is reloaded
                // in full by id; on failure the error is shown and the partial unit is still used.
                unitInfo = MeasureUnitFactory.getRemoteInstance().getMeasureUnitInfo(new ObjectUuidPK(unitInfo.getId()));
            } catch (Exception e) {
                handUIException(e);
            }
            kdtEntry.getCell(rowIndex, "unit").setValue(unitInfo);
            kdtEntry.getCell(rowIndex, "baseUnit").setValue(unitInfo);
            kdtEntry.getCell(rowIndex, "unitName").setValue(unitInfo);

            // Quantity and base quantity precisions follow the new unit, which the calculator
            // reads from the row.
            SCMClientUtils.changeCellPrecision(row, QTY_FIELD, algorithmForUI.getQtyPrecision(rowIndex), true, false);	//根据数量精度设置
            SCMClientUtils.changeCellPrecision(row, BASEQTY_FIELD, algorithmForUI.getBaseQtyPrecision(rowIndex), true, false);	//根据基本数量精度设置
        }
        if (unitInfo == null && !isInit) {
            kdtEntry.getCell(rowIndex, "unit").setValue(null);
            kdtEntry.getCell(rowIndex, "baseUnit").setValue(null);
            kdtEntry.getCell(rowIndex, "unitName").setValue(null);
        }

        // Product codes are looked up only for user changes, not while loading saved rows.
        if(!isInit){	//商品和服务编号
            handleEntryProductCode(rowIndex);
        }
        // Locking the material column keeps a row limited to an expense item or a material;
        // clearRowData unlocks both columns.
        row.getCell("materialNumber").getStyleAttributes().setLocked(true);
    }

    private void initMaterialF7() {
        // A new prompt box and listener are created on each call, so calling it again after a
        // company change rebuilds the filter for the new company.
        KDBizPromptBox bizPromptBox = new KDBizPromptBox();
        IMUtils.setMaterialF7(this, bizPromptBox, (CompanyOrgUnitInfo) prmtCompany.getValue(), true, 0, false, false);
        bizPromptBox.setQueryInfo("com.dornemex.eas.basedata.master.material.app.F7MaterialFINoGroupQuery");
        bizPromptBox.setDisplayFormat("$number$");
        bizPromptBox.setEditFormat("$number$");
        bizPromptBox.setCommitFormat("$number$");
        SelectorItemCollection sic = new SelectorItemCollection();
        sic.add(new SelectorItemInfo("*"));
        sic.add(new SelectorItemInfo("baseUnit.name"));
        bizPromptBox.setSelectorCollection(sic);
        ObjectValueRender avr = new ObjectValueRender();
        avr.setFormat(new BizDataFormat("$number$"));
        getDetailTable().getColumn("materialNumber").setRenderer(avr);
        String queryInfo = "com.dornemex.eas.basedata.master.material.app.F7MaterialFIQuery";
        // The adaptor shows a material-group tree beside the list, linking groups and org units
        // through the given field names.
        GeneralKDPromptSelectorAdaptor selector = new GeneralKDPromptSelectorAdaptor(bizPromptBox,
                F7MaterialTreeListUI.class.getName(), this.ui, MaterialGroupInfo.getBosType(),
                queryInfo, "materialGroup.id", "orgUnit.id","com.dornemex.eas.basedata.master.material.app.F7MaterialFINoGroupQuery");
        bizPromptBox.addSelectorListener(selector);
        materialListener = new DataChangeListener() {
            public void dataChanged(DataChangeEvent e) {
                materialChange(e);
            }
        };
        // The listener instance is kept in a field so doMaterialCodeChange can detach and
        // re-attach it while writing rows.
        bizPromptBox.addDataChangeListener(materialListener);
        KDTDefaultCellEditor material_CellEditor = new KDTDefaultCellEditor(bizPromptBox);
        getDetailTable().getColumn("materialNumber").setEditor(material_CellEditor);
    }

    /**
     * 【开票申请单】
     * description 初始化QTY_FIELD格式化机制
     */
    private void initQtyFormatter() {
        // Negative quantities are allowed, so rows may carry negative amounts.
        KDFormattedTextField qty = new KDFormattedTextField();
        qty.setDataType(1);
        qty.setPrecision(QTY_PRECISION);
        qty.setNegatived(true);
        qty.setSupportedEmpty(true);
        qty.setRemoveingZeroInDispaly(false);
        //文本右对齐
        qty.setHorizontalAlignment(4);

        KDTDefaultCellEditor qtyEditor = new KDTDefaultCellEditor(qty);

        // The same editor instance serves the quantity and base quantity columns.
        for (String field : QTY_FIELD) {
            kdtEntries.getColumn(field).setEditor(qtyEditor);
            kdtEntries.getColumn(field).getStyleAttributes()
                    .setNumberFormat(PrecisionUtil.getFormatString(QTY_PRECISION));
        }

        for (String field : BASEQTY_FIELD) {
            kdtEntries.getColumn(field).setEditor(qtyEditor);
            kdtEntries.getColumn(field).getStyleAttributes()
                    .setNumberFormat(PrecisionUtil.getFormatString(QTY_PRECISION));
        }

    }

    /**
     * 【开票申请单】
     * description 初始化折扣率列的格式化机制
     */
    private void initRateFormatter() {
        // Discount rate is a percent between 0 and 100 with four decimals and no negative values.
        KDFormattedTextField rate = new KDFormattedTextField();
        rate.setDataType(1);
        rate.setMaximumValue(IMConstant.BIGDECIMAL_ONEHUNDRED);
        rate.setMinimumValue(BigDecimal.ZERO);
        rate.setPrecision(4);
        rate.setSupportedEmpty(true);
        rate.setNegatived(false);
        rate.setRemoveingZeroInEdit(false);
        rate.setRemoveingZeroInDispaly(false);
        //文本右对齐
        rate.setHorizontalAlignment(4);

        KDTDefaultCellEditor rateEditor = new KDTDefaultCellEditor(rate);
        kdtEntries.getColumn("discountRate").setEditor(rateEditor);
        kdtEntries.getColumn("discountRate").getStyleAttributes()
                .setNumberFormat(PrecisionUtil.getFormatString(4));
    }
	
	/**
	 * 分录金额格式
	 */
	private void initAmtFormatter() {
		// One editor at amtPrecision serves both the document and base-currency amount columns;
		// the base-currency display precision is later set separately by initPrecision.
		KDFormattedTextField amtField = new KDFormattedTextField();
        amtField.setDataType(1);
        amtField.setPrecision(amtPrecision);
        amtField.setSupportedEmpty(true);
        amtField.setRemoveingZeroInDispaly(false);
        amtField.setHorizontalAlignment(KDFormattedTextField.RIGHT);
        KDTDefaultCellEditor amtEditor = new KDTDefaultCellEditor(amtField);
        
        for(String field : AMT_FIELD) {
        	kdtEntries.getColumn(field).setEditor(amtEditor);
        }
        for(String field : LOCAL_AMT_FIELD) {
        	kdtEntries.getColumn(field).setEditor(amtEditor);
        }
	}
	
	private void initMaterialUnitF7() {
		// Units are edited through a prompt box on the unit column whose query switches between
		// material units and all units in materialUnitWillShow.
		prmtMaterialUnit = new KDBizPromptBox();
		prmtMaterialUnit.setQueryInfo("com.dornemex.eas.basedata.master.material.app.F7MultiMeasureUnitQuery");
		prmtMaterialUnit.setEditFormat("$number$");
		prmtMaterialUnit.setDisplayFormat("$number$");
		prmtMaterialUnit.setCommitFormat("$number$");
		ObjectValueRender unitAvr = new ObjectValueRender();
		unitAvr.setFormat(new BizDataFormat("$name$"));
		getDetailTable().getColumn("unit").setRenderer(unitAvr);

		unitListener = new SelectorListener() {
			@Override
			public void willShow(SelectorEvent e) {
				materialUnitWillShow();
			}
		};
		prmtMaterialUnit.addSelectorListener(unitListener);
		KDTDefaultCellEditor itemEditor = new KDTDefaultCellEditor(prmtMaterialUnit);
		kdtEntries.getColumn("unit").setEditor(itemEditor);
	}
	
	/**
	 * With a material on the row, only that material's units are offered; without one, the general
	 * unit query is used with an empty filter.
	 */
	private void materialUnitWillShow(){
		KDTSelectBlock selected = kdtEntries.getSelectManager().get();
		int selectedRow = selected.getBeginRow();
		IRow row = kdtEntries.getRow(selectedRow);
		EntityViewInfo env = new EntityViewInfo();
		FilterInfo fi = new FilterInfo();
		MaterialInfo materialInfo = (MaterialInfo) row.getCell("materialNumber").getValue();
		
		if (null != materialInfo) {
			fi.getFilterItems().add(new FilterItemInfo("material.id", materialInfo.getId().toString()));
			prmtMaterialUnit.setQueryInfo("com.dornemex.eas.basedata.master.material.app.F7MultiMeasureUnitQuery");
		} else {
			prmtMaterialUnit.setQueryInfo("com.dornemex.eas.basedata.assistant.app.F7MeasureUnitQuery");
		}
		env.setFilter(fi);
		prmtMaterialUnit.setEntityViewInfo(env);
		// Reset so the prompt box uses the switched query and the new filter on this opening.
		prmtMaterialUnit.getQueryAgent().resetRuntimeEntityView();
	}
	
	/**
	 * 物料变更处理
	 */
	protected void materialChange(DataChangeEvent e) {
		// Mirrors productCodeChange for materials: the prompt box value is normalised to an array
		// and written from the selected row through doMaterialCodeChange.
		KDBizPromptBox materialCodeF7 = (KDBizPromptBox) e.getSource();
		KDTable tb = this.getDetailTable();
		KDTSelectBlock selected = tb.getSelectManager().get();
		if (selected == null) {
			return;
		}
		int selectedRow = selected.getBeginRow();

		MaterialInfo[] materialInfos = null;

		// Same reference for old and new value means a repeated commit; arrays are re-applied and
		// a single material is set back into the prompt box with the listener detached.
		if (e.getNewValue() == e.getOldValue()) {
			if (e.getOldValue() instanceof Object[]) {
				Object[] objs = (Object[]) e.getOldValue();
				materialInfos = new MaterialInfo[objs.length];
				System.arraycopy(objs, 0, materialInfos, 0, objs.length);

				doMaterialCodeChange(materialCodeF7, materialInfos, selectedRow);

			}// 批量处理
			else if (e.getOldValue() instanceof MaterialInfo[]) { // 批量处理
				materialInfos = (MaterialInfo[]) e.getOldValue();
				doMaterialCodeChange(materialCodeF7, materialInfos, selectedRow);
			} else if (e.getOldValue() instanceof MaterialInfo) // 单个物料
			{
				materialCodeF7.removeDataChangeListener(this.materialListener);
				materialCodeF7.setValue(e.getOldValue());
				materialCodeF7.addDataChangeListener(this.materialListener);
			}

			return; 
		}
		// 点击物料F7清空后,表格中的数据也要清空
		if (materialCodeF7.getValue() == null) {
			// Clearing the F7 resets the row only when it had a material; otherwise the null value
			// falls through to the type checks below and the method returns without change.
			IRow row = kdtEntries.getRow(selectedRow);
			Object materialNumber = row.getCell("materialNumber").getValue();
			if (materialNumber != null) {
				clearRowData(selectedRow);
				return;
			}
		}

		if (materialCodeF7.getValue() instanceof MaterialInfo[]) {

			materialInfos = (MaterialInfo[]) materialCodeF7.getValue();

		}// 批量处理

		else if (materialCodeF7.getValue() instanceof MaterialInfo) // 单个物料
		{
			// Picking the material the row already holds returns early, so quantities, prices and
			// units already entered on the row are kept.
			materialInfos = new MaterialInfo[] { (MaterialInfo) materialCodeF7.getValue() };
			if (selected != null && (selectedRow >= 0)) {
				ICell cell = tb.getRow(selectedRow).getCell("materialNumber");
				if (cell != null) {
					Object o = cell.getValue();
					if (o != null && o instanceof MaterialInfo
							&& materialInfos[0].getId().toString().equals(((MaterialInfo) o).getId().toString())) {
						return;
					}
				}
			}
		} else if (!(materialCodeF7.getValue() instanceof Object[])) {
			return;
		} else {
			Object[] objects = (Object[]) materialCodeF7.getValue();
			if (objects.length == 0)
				return;
			materialInfos = new MaterialInfo[objects.length];
			System.arraycopy(objects, 0, materialInfos, 0, objects.length);
		}
		// Every accepted path reaches here with a non-empty array.
		doMaterialCodeChange(materialCodeF7, materialInfos, selectedRow);
	}
	
	/**
	 * 清零行对象，重新初始化该行
	 */
	private void clearRowData(int rowIndex) {
		// Resets a row to new-line defaults: a fresh entry from createNewDetailData is loaded into
		// the row, then names are cleared and the material, expense and tax classification columns
		// are unlocked so either kind of item can be chosen again.
		if (rowIndex < 0)
			return;
		MakeInvoiceReqEntryInfo entryInfo = (MakeInvoiceReqEntryInfo) this.createNewDetailData(kdtEntries);
		this.loadLineFields(kdtEntries, kdtEntries.getRow(rowIndex), entryInfo);
		kdtEntries.getRow(rowIndex).getCell("materialName").setValue(null);
		kdtEntries.getRow(rowIndex).getCell("expenseItemName").setValue(null);
		kdtEntries.getRow(rowIndex).getCell("materialNumber").getStyleAttributes().setLocked(false);
		kdtEntries.getRow(rowIndex).getCell("expenseItemNumber").getStyleAttributes().setLocked(false);
		kdtEntries.getRow(rowIndex).getCell("taxClassificationCode").getStyleAttributes().setLocked(false);
		// Precisions are recomputed because the row no longer has a material or unit to derive
		// them from.
		changeCellPrecision(rowIndex);
	}
	
	/**
	 * Works like doProductCodeChange: picks fill consecutive rows from the selection start, a row
	 * is inserted before each pick after the first success, and a spare row left by a failing last
	 * pick is removed.
	 */
	private void doMaterialCodeChange(KDBizPromptBox materialCodeF7, MaterialInfo[] materialInfos, int selectedRow) {
		if (materialInfos != null) {
			if (materialInfos.length == 0 || materialInfos[0] == null) {
				materialCodeF7.setValue(null);
				return;
			}
		} else {
			materialCodeF7.setValue(null);
			return;
		}

		KDTSelectBlock ksb = kdtEntries.getSelectManager().get();
		int beginRow = ksb.getBeginRow();
		materialCodeF7.removeDataChangeListener(this.materialListener);
		int length = materialInfos.length;
		if (length > 0) {
			IRow newRow = null;
			boolean needInsert = false;
			int i;
			int insertedRowCount = 0;
			for (i = 0; i < length; i++) {
				if (needInsert) {
					insertLine(beginRow + insertedRowCount);
					needInsert = false;
				}
				newRow = kdtEntries.getRow((beginRow + insertedRowCount));
				if (materialInfos[i] == null) {
					clearRowData(beginRow + insertedRowCount);
					return;
				}
				try {
					// 将物料信息填充到当前行
					initMaterial(beginRow + insertedRowCount, materialInfos[i], false);
					insertedRowCount++;
					needInsert = true;
				} catch (Exception ex) {
					// A failing material clears its cell and leaves needInsert false, so the next
					// material reuses this row.
					newRow.getCell("materialNumber").setValue(null);
				}
			}
			if (!needInsert && insertedRowCount > 0) {
				removeLine(kdtEntries, beginRow + insertedRowCount);
			}
		}
		materialCodeF7.addDataChangeListener(this.materialListener);
	}

	/**
	 * Removes a row from both the table and the entry collection bound to the table, so the stored
	 * bill does not keep an entry whose row is gone.
	 */
	protected void removeLine(KDTable table, int rowIndex) {
		if (table == null) {
			return;
		}
		if (table.getRow(rowIndex) != null) {
			// The row is selected before removal so the selection does not point past the
			// remaining rows.
			table.getSelectManager().select(rowIndex, 0, rowIndex, 0, 2);
			IObjectValue detailData = (IObjectValue) table.getRow(rowIndex).getUserObject();
			table.removeRow(rowIndex);

			IObjectCollection collection = (IObjectCollection) table.getUserObject();
			if (collection == null) {
				logger.error("collection not be binded to table");
			} else {
				// Rows without a bound entry object are removed from the table only.
				if (detailData != null) {
					collection.removeObject(detailData);
				}
			}
		}
	}
	
	/**
	 * Inserts a default row at the given index; afterInsertLine then reapplies the tax-inclusive
	 * lock and colour rules to all rows.
	 */
	private void insertLine(int row) {
		KDTable kdtEntry = getDetailTable();
		IObjectValue detailData = createNewDetailData(kdtEntry);
		IRow irow = null;
		irow = kdtEntry.addRow(row);
		loadLineFields(kdtEntry, irow, detailData);
		afterInsertLine(kdtEntry, detailData);
	}
	
	/**
	 * Remark is limited to 110 characters and unit name to 50; the paste helper applies the same
	 * limits to pasted text.
	 */
	private void initMaxLength()
    {
        KDTextField remarkNameField = new KDTextField();
        remarkNameField.setMaxLength(110);
        KDTDefaultCellEditor remarkEditor = new KDTDefaultCellEditor(remarkNameField);
        kdtEntries.getColumn("remark").setEditor(remarkEditor);
        
        KDTextField unitNameField = new KDTextField();
        unitNameField.setMaxLength(50);
        KDTDefaultCellEditor unitNameEditor = new KDTDefaultCellEditor(unitNameField);
        kdtEntries.getColumn("unitName").setEditor(unitNameEditor);
    }
	
	/**
	 * Only leaf tax classification codes can be chosen, and cells show and commit the merge code.
	 */
	private void initTCCF7() {
		KDBizPromptBox taxClassCode = new KDBizPromptBox();
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo tmpFilter = new FilterInfo();
		tmpFilter.getFilterItems().add(new FilterItemInfo("isLeaf", Boolean.valueOf(true), CompareType.EQUALS));
		view.setFilter(tmpFilter);
		taxClassCode.setEntityViewInfo(view);
		
		String CURRENTSELECTID= "com.dornemex.eas.tm.im.app.TaxClassificationCodeQuery";
		taxClassCode.setQueryInfo(CURRENTSELECTID);
		taxClassCode.setEditFormat("$mergeCode$");
		taxClassCode.setDisplayFormat("$mergeCode$");
		taxClassCode.setCommitFormat("$mergeCode$");
		taxClassCode.setSelectorCollection(TCCUtil.getTCCSelector());
		// The dialog is kept in a static field and replaced on each call;
		// setTaxClassificationCodeF7Filter switches back to it whenever the vehicle box is not
		// ticked.
		defaultTreeTCCF7PromptDialog = new TreeTaxClassificationCodeF7PromptDialog(this);
		
		taxClassCode.setSelector(defaultTreeTCCF7PromptDialog);
		
		KDTDefaultCellEditor itemEditor = new KDTDefaultCellEditor(taxClassCode);
		ObjectValueRender avr = new ObjectValueRender();
		avr.setFormat(new BizDataFormat("$mergeCode$"));
		kdtEntries.getColumn("taxClassificationCode").setRenderer(avr);
		kdtEntries.getColumn("taxClassificationCode").setEditor(itemEditor);
		
	}
	
	/**
	 * 单价字段format初始化
	 */
	private void initPriceField() {
		// 获取单价格式精度
		int priceDisplayPrecision = getDefaultPricePrecision();
		// Prices use ten decimals and may not be negative; per-row precision is then narrowed by
		// changeCellPrecision.
		KDFormattedTextField price = new KDFormattedTextField();
		price.setDataType(1);
		price.setPrecision(priceDisplayPrecision);
		price.setSupportedEmpty(true);
		price.setRemoveingZeroInDispaly(false);
		price.setNegatived(false);
		price.setHorizontalAlignment(KDFormattedTextField.RIGHT);
		KDTDefaultCellEditor priceEditor = new KDTDefaultCellEditor(price);
		for (String field : PRICE_FIELD) {
			kdtEntries.getColumn(field).setEditor(priceEditor);
			kdtEntries.getColumn(field).getStyleAttributes()
					.setNumberFormat(PrecisionUtil.getFormatString(priceDisplayPrecision));
		}
	}
	
	private int getDefaultPricePrecision() {
		// A fixed ten decimal places, matching the fraction digits of NUMFORMAT.
		return 10;
	}

    /**
     * Tax rate is entered as a percent from 0 to 100 at ratePrecision decimals;
     * kdtEntries_ChangedStopped additionally rejects exactly 100.
     */
    private void initTaxRate(){
        KDFormattedTextField formattedField = new KDFormattedTextField();
        formattedField.setDataType(1);
        formattedField.setMaximumValue(IMConstant.BIGDECIMAL_ONEHUNDRED);
        formattedField.setMinimumValue(IMConstant.BIGDECIMAL_ZERO);
        formattedField.setNegatived(false);
        formattedField.setPrecision(ratePrecision);
        formattedField.setRemoveingZeroInEdit(false);
        formattedField.setRemoveingZeroInDispaly(false);
        formattedField.setHorizontalAlignment(KDFormattedTextField.RIGHT);
        kdtEntries.getColumn("taxRate").setEditor(new KDTDefaultCellEditor(formattedField));
        kdtEntries.getColumn("taxRate").getStyleAttributes().setNumberFormat(PrecisionUtil.getFormatString(ratePrecision));
    }

    /**
     * Rebuilds the whole form from editData; the order matters, because each step reads state set
     * by the previous ones.
     */
    public void loadFields()
    {
    	// A new calculator is bound to the current editData, since refreshes and edits replace the
    	// data object.
    	algorithmForUI = new MakeInvoiceReqAlgorithmForUI(this, editData);
    	// Listeners are detached first so neither initData nor the inherited binding fires change
    	// handlers while controls are filled.
    	removeListener();
    	
    	// Currency, exchange rate, counterparty type and isBotp are settled on editData before
    	// super.loadFields copies values into the controls.
    	initData();
        super.loadFields();
        
        // Counterparty editors and filters depend on the selected counterparty type, which is only
        // set once super.loadFields has run.
        initAsstActName(false, null);
        
        initBillHeader();
        
        initBillEntry();
        
        // Source-bill locking runs before setLockedByEntryColumn, so the always-locked derived
        // columns stay locked in both branches.
        handleBillForBotp();
        
        setLockedByEntryColumn();
        
        initDataButton();
        
        // Per-row locks and names need the editors built by initBillEntry and the lock state from
        // the two steps above.
        initLoadEntries();
        
        initFilter();
        
        // The total row is added after rows are loaded so calFoot sums the loaded values.
        appendFootRow(kdtEntries);
        
        initTaxClassificationCode();
        
        initNumber();
        
        // Applies tax-inclusive colours and locks to every row from the stored flag, not from the
        // checkbox listener.
        initIsInTax(editData.isIsInTax());
        
        initInvoiceTypeRelateControl();
        
        initAgentIDType();
        
        handleLineOpt();
        
        setChkIsPurchaseInvoiceEnabled();
        
        setChkIsVehicleEnabled();
        
        setChkIsDiffTaxEnabled();
        // isLoad true only updates the deduction column lock and keeps deduction values already
        // stored on rows.
        chkIsDiffTax_change(null, true);
        
        initPrecision();
        
        // Listeners are attached last, after all programmatic changes above are done.
        initListeners();
    }

	/**
	 * Difference taxation is available only for non-purchase invoices on manual bills.
	 */
	private void setChkIsDiffTaxEnabled() {
		if(!this.chkIsPurchaseInvoice.isSelected() && !this.isBotp) {
			this.chkIsDiffTax.setEnabled(true);
		} else {
			this.chkIsDiffTax.setEnabled(false);
		}
	}
	
	/**
	 * 勾选“采购发票”时，“是否车辆销售”不可编辑
	 */
    protected void setChkIsVehicleEnabled() {
        // Vehicle sale and purchase invoice exclude each other, so the vehicle box is disabled
        // while purchase invoice is ticked.
        if(this.chkIsPurchaseInvoice.isSelected()) {
            this.chkIsVehicle.setEnabled(false);
        } else {
            this.chkIsVehicle.setEnabled(true);
        }
    }

    /**
     * 勾选“是否车辆销售”或差额征税，或由上游单据生成时，“采购发票”不可勾选
     */
	private void setChkIsPurchaseInvoiceEnabled() {
		// Purchase invoice can be ticked only on manual bills with neither vehicle sale nor
		// difference taxation ticked.
		if(!this.chkIsVehicle.isSelected() && !this.isBotp && !this.chkIsDiffTax.isSelected()) {
			this.chkIsPurchaseInvoice.setEnabled(true);
		} else {
			this.chkIsPurchaseInvoice.setEnabled(false);
		}
	}
    
	/**
	 * 初始化数据
	 */
	private void initData() {
		// A source bill id marks the bill as generated from a source bill; this flag drives
		// locking and button rules throughout the form.
		if(editData.getSourceBillId() != null) {
			this.isBotp = true;
		} else {
			this.isBotp = false;
		}
		
		try {
			// 获取本位币信息
			baseCurrencyInfo = CurrencyFactory.getRemoteInstance().getCurrencyInfo(
					new ObjectUuidPK(editData.getCompany().getBaseCurrency().getId()));
			// 币别精度
			amtPrecision = editData.getCurrency().getPrecision();
			// Document amounts follow the bill currency and base-currency amounts follow the
			// company base currency, e.g. a currency with 2 decimals gives amtPrecision 2.
			localAmtPrecision = baseCurrencyInfo.getPrecision();
			// 初始化参数
            initParam(editData.getCompany().getId().toString());
			// A company without a base exchange table passes a null table key to the rate lookup.
			IObjectPK excTablepk = null;
			CompanyOrgUnitInfo companyOrgUnitInfo = editData.getCompany();
			CurrencyInfo currencyInfo = CurrencyFactory.getRemoteInstance().getCurrencyInfo(
					new ObjectUuidPK(editData.getCurrency().getId().toString()));
			// 设置币别
			editData.setCurrency(currencyInfo);
			if (companyOrgUnitInfo.getBaseExchangeTable() != null) {
				excTablepk = new ObjectUuidPK(companyOrgUnitInfo.getBaseExchangeTable().getId());
			}
			/** 获取汇率信息 */
			IExchangeRate iexchangRate = ExchangeRateFactory.getRemoteInstance();
			IObjectPK sourceCurrpk = new ObjectUuidPK(currencyInfo.getId());
			Date date = editData.getBizDate();
			// The rate converts the bill currency into the base currency on the bill's business
			// date; its convert mode is copied to editData when a rate is found.
			erInfo = iexchangRate.getExchangeRate(excTablepk, sourceCurrpk, new ObjectUuidPK(baseCurrencyInfo.getId()),
					date);
			if (erInfo != null) {
				editData.setConvertMode(erInfo.getConvertMode());
			}
			/** 设置汇率 */
			if (currencyInfo.getId().equals(baseCurrencyInfo.getId())) {
				// A bill in its base currency always gets rate 1, whatever the rate table holds.
				editData.setExchangeRate(BigDecimal.ONE);
			}
			// 辅助账类别
			initkdComAsstActType();
			// Replaces editData's counterparty type with the matching combo instance so the combo
			// shows it, then loads the counterparty by stored id from the supplier or customer
			// table; only the first matching type is used.
			for (int i = 0; i < kdComAsstActType.getItemCount(); i++) {
				AsstActTypeInfo asstActTypeInfo = (AsstActTypeInfo) kdComAsstActType.getItemAt(i);
				if (IMUtils.idEquals(editData.getAsstActType(), asstActTypeInfo)) {
					editData.setAsstActType(asstActTypeInfo);
					if (StringUtils.isEmpty(editData.getAsstActID())) {
						prmtAsstActName.setValue(null);
						break;
					} else {
						if ("T_BD_Supplier".equalsIgnoreCase(asstActTypeInfo.getRealtionDataObject())) {
							SupplierInfo supplierInfo = SupplierFactory.getRemoteInstance()
									.getSupplierInfo(new ObjectUuidPK(editData.getAsstActID()));
							prmtAsstActName.setValue(supplierInfo);
						}
						if ("T_BD_Customer".equalsIgnoreCase(asstActTypeInfo.getRealtionDataObject())) {
							CustomerInfo customerInfo = CustomerFactory.getRemoteInstance()
									.getCustomerInfo(new ObjectUuidPK(editData.getAsstActID()));
							prmtAsstActName.setValue(customerInfo);
						}
						break;
					}
				}
			}
		} catch (Exception e) {
			// Any failure is reported and the rest of this initialisation is skipped, leaving
			// later fields at their earlier values.
			this.handleException(e);
		}
	}
	
	/**
     * 获取参数值
     * @param companyID
     */
    private void initParam(String companyID)
    {
        // Parameters are read for the bill's company; a failure is shown and paramMap keeps its
        // previous content.
        String[] paramNumbers = {"VATM001", "DISCOUNTRATEPRECISION"};
        try
        {
            paramMap = IMUtils.getParam(null, companyID, paramNumbers);
        }
        catch(Exception e)
        {   
            this.handUIException(e);
        }
    }

	/**
	 * Restricts the main business organisation selection through the shared helper; failures are
	 * shown and loading continues.
	 */
	private void initFilter() {
		try {
			uiHelper.setMainBizOrgFilter();			
		} catch (Exception e) {
			this.handUIException(e);
		}
    }

	/**
	 * The agent ID type combo has a placeholder first item, which must be stored as null rather
	 * than as an enum value.
	 */
	@Override
	protected void beforeStoreFields(ActionEvent e) throws Exception {
		super.beforeStoreFields(e);
		// 未选择代理人证件类型时置空
		if (comboAgentIDType.getSelectedItem() == null
				|| comboAgentIDType.getSelectedItem().equals(FilterCommonStatusEnum.NULL)) {
			editData.put("agentIDType", null);
		}
	}


	/**
	 * After the inherited store, values held by editors that are swapped at runtime are copied
	 * into editData by hand, then the per-row tax classification codes and deduction rows are
	 * fixed.
	 */
	@Override
	public void storeFields() {
		super.storeFields();
		// Old-value syncing is enabled only during this store and switched off again at the end.
		editData.setSyncOldValue(true);
		// The counterparty container holds a text field or a prompt box depending on counterparty
		// type; a prompt box yields id, number and name, a text field only the name.
		if (contAsstActName.getBoundEditor() instanceof KDTextField) {
			KDTextField asstActNameFiled = (KDTextField) contAsstActName.getBoundEditor();
			editData.setAsstActName(asstActNameFiled.getText());
		} else if(contAsstActName.getBoundEditor() instanceof KDBizPromptBox){
			Object curr = prmtAsstActName.getValue();
			if (curr != null && curr instanceof CustomerInfo) {
				CustomerInfo customerInfo = (CustomerInfo) curr;
				editData.setAsstActID(customerInfo.getId().toString());
				editData.setAsstActNumber(customerInfo.getNumber());
				editData.setAsstActName(customerInfo.getName());
			} else if (curr != null && curr instanceof SupplierInfo) {
				SupplierInfo supplierInfo = (SupplierInfo) curr;
				editData.setAsstActID(supplierInfo.getId().toString());
				editData.setAsstActNumber(supplierInfo.getNumber());
				editData.setAsstActName(supplierInfo.getName());
			} else {
				editData.setAsstActName(null);
			}
		}
		// Receiving organisation name comes from a text field or from the recCompanyName of a
		// chosen customer tax record; any other prompt value leaves editData unchanged.
		if (contRecOrgName.getBoundEditor() instanceof KDTextField) {
			KDTextField recOrgNameField = (KDTextField) contRecOrgName.getBoundEditor();
			editData.setRecOrgName(recOrgNameField.getText());
		} else if (prmtRecOrgName.getValue() instanceof CustomerTaxInfo) {
			CustomerTaxInfo info = (CustomerTaxInfo) prmtRecOrgName.getValue();
			editData.setRecOrgName(info.getRecCompanyName());
		}

		if (contDisInvoicer.getBoundEditor() instanceof KDTextField) {
			KDTextField disInvoicerField = (KDTextField) contDisInvoicer.getBoundEditor();
			editData.setDisInvoicer(disInvoicerField.getText());
		}
		if (contRecBillComName.getBoundEditor() instanceof KDTextField) {
			KDTextField recBillComNameField = (KDTextField) contRecBillComName.getBoundEditor();
			editData.setRecBillComName(recBillComNameField.getText());
		}
		// Rows are matched to entries by index, so this relies on the table and the entry
		// collection being in the same order.
		IRow row = null;
		Object value = null;
		int size = kdtEntries.getRowCount();
		for (int i = 0; i < size; i++) {
			row = kdtEntries.getRow(i);
			value = row.getCell("taxClassificationCode").getValue();
			// The cell holds a tax classification object, but the entry stores its merge code
			// string.
			if (value instanceof TaxClassificationCodeInfo) {
				TaxClassificationCodeInfo codeInfo = (TaxClassificationCodeInfo) value;
				editData.getEntries().get(i).setTaxClassificationCode(codeInfo.getMergeCode());
			}
			// Deduction rows only mean something under difference taxation, so they are cleared on
			// every entry when the box is unticked.
			if (!chkIsDiffTax.isSelected()) {
				editData.getEntries().get(i).put("deductrow", null);
			}
		}
		// Totals are recalculated after storing so header sums match the stored rows.
		afterStoreFields();
		reCalateSum();
		editData.setSyncOldValue(false);
	}

	/**
	 * Repeats the agent ID type clearing after the store, then lets the specific-information
	 * helper write its tab into editData.
	 */
	protected void afterStoreFields() {
		if (comboAgentIDType.getSelectedItem() == null
				|| comboAgentIDType.getSelectedItem().equals(FilterCommonStatusEnum.NULL)) {
			editData.put("agentIDType", null);
		}
		specInfoHelper.storeFields();
	}

	/**
	 * Loads saved rows with isInit true, so names and locks are set without remote unit loads or
	 * product code lookups that could change stored values.
	 */
	private void initLoadEntries() {

		MakeInvoiceReqEntryCollection entries = editData.getEntries();

		for (int i = 0; i < entries.size(); i++) {
			MakeInvoiceReqEntryInfo element = entries.get(i);
			MaterialInfo materialInfo = element.getMaterial();
			if (materialInfo != null) {
				initMaterial(i, materialInfo, true);
			}
			ExpenseTypeInfo expenseItemInfo = element.getExpenseItem();
			if (expenseItemInfo != null) {
				initExpenseItem(i, expenseItemInfo, true);
				// Source-bill rows keep the unit they came with.
				if (isBotp) {
					kdtEntries.getRow(i).getCell("unit").getStyleAttributes().setLocked(true);
				}
				kdtEntries.getRow(i).getCell("isQtyZero").getStyleAttributes().setLocked(false);
			}
			// Zero-quantity rows get cleared values, white backgrounds and locks; others get
			// required colours.
			operation4QtyZero(i, entries.get(i).isIsQtyZero());
			// 商品编码为空的时候该单元格可编辑
			if (element.getProductCode() == null) {
				// A row without a product code may pick its own tax classification code; a
				// product-code row keeps the code supplied by the product code.
				kdtEntries.getRow(i).getCell("taxClassificationCode").getStyleAttributes().setLocked(false);
			} else {
				kdtEntries.getRow(i).getCell("taxClassificationCode").getStyleAttributes().setLocked(true);
			}

			// 如果是赠品 优惠方式、折扣率、折扣额、含税单价、不含税单价 设置为不可录入
			String[] lockCells = new String[] { "discountType", "discountRate", "discountAmount",
					"priceExcludingTax", "priceIncludingTax" };
			// The cast unboxes the isPresent cell; createNewDetailData defaults it to false so new
			// rows do not carry a null here.
			if ((Boolean) kdtEntries.getRow(i).getCell("isPresent").getValue()) {
				int s = lockCells.length;
				for (int a = 0; a < s; a++) {
					kdtEntries.getRow(i).getCell(lockCells[a]).getStyleAttributes().setLocked(true);
				}
			}

		}

	}

	/**
	 * Fills a row from a material; with isInit true only the material and its name are set and the
	 * stored specification, units and product code are kept.
	 */
	private void initMaterial(int i, MaterialInfo materialInfo, boolean isInit) {
		IRow row = kdtEntries.getRow(i);
		// 先置空再赋值，使单元格重新取到当前物料
		row.getCell("materialNumber").setValue(null);
		// Setting null first forces the cell to register the material even when an equal one is
		// already there.
		row.getCell("materialNumber").setValue(materialInfo);
		// 物料名称
		row.getCell("materialName").setValue(materialInfo.getName());
		if (!isInit) {
			// 规格型号
			row.getCell("specs").setValue(materialInfo.getModel());
			// 单位

			row.getCell("unit").setValue(materialInfo.getBaseUnit());
			row.getCell("unitName").setValue(materialInfo.getBaseUnit());
			row.getCell("baseUnit").setValue(materialInfo.getBaseUnit());

			// The base quantity starts as a copy of the quantity because both use the material's
			// base unit here.
			row.getCell("baseQty").setValue(row.getCell("qty").getValue());

			// 改变相关单元格精度
			changeCellPrecision(i);

			// 处理商品编码
			handleEntryProductCode(i);

		}

		// 费用项目名称
		row.getCell("expenseItemNumber").getStyleAttributes().setLocked(true);

	}

	/**
	 * Quantity, base quantity, price and discount rate precisions are taken per row from the
	 * calculator, which depends on the row's unit and material.
	 */
	private void changeCellPrecision(int i) {
		IRow row = kdtEntries.getRow(i);
		SCMClientUtils.changeCellPrecision(row, QTY_FIELD, algorithmForUI.getQtyPrecision(i), true, false);
		SCMClientUtils.changeCellPrecision(row, BASEQTY_FIELD, algorithmForUI.getBaseQtyPrecision(i), true, false);
		SCMClientUtils.changeCellPrecision(row, PRICE_FIELD, algorithmForUI.getPricePrecision(i), false, false);
		SCMClientUtils.changeCellPrecision(row, DISCOUNTRATE_FIELD, algorithmForUI.getDiscountRatePrecision(i), false,
				false);
	}

	/**
	 * 添加合计行
	 * 
	 * @param table
	 */
	@Override
	protected void appendFootRow(KDTable table) {
		// The foot manager and its total row are created only on the first call; later calls reuse
		// foot row 0 and only reformat and recalculate.
		super.appendFootRow(table);
		if (getDetailTable() != null) {
			KDTFootManager footRowManager = getDetailTable().getFootManager();

			IRow totolRow;

			// The first call also widens the index column to show the total label.
			if (footRowManager == null) {
				// 给kdtXXEntries建立一个FootManager，并且露出合并汇总行
				String total = EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Msg_Total");
				footRowManager = new KDTFootManager(getDetailTable());
				footRowManager.addFootView();
				getDetailTable().setFootManager(footRowManager);
				totolRow = footRowManager.addFootRow(0);

				totolRow.getStyleAttributes().setHorizontalAlign(Styles.HorizontalAlignment.getAlignment("right"));
				totolRow.getStyleAttributes().setBackground(FOOTROWCOLOR);
				getDetailTable().getIndexColumn().setWidthAdjustMode((short) 1);
				getDetailTable().getIndexColumn().setWidth(30);
				footRowManager.addIndexText(0, total);
			} else {
				totolRow = footRowManager.getFootRow(0);
			}
			// Without a total row there is nothing to format or sum, so calFoot is not reached.
			if (totolRow == null) {
				return;
			}
			String[] colNames = getSumColNames();
			for (int i = 0; i < colNames.length; i++) {
				if (totolRow.getCell(colNames[i]) != null) {
					totolRow.getCell(colNames[i]).getStyleAttributes().setNumberFormat("###,##0.##########");
				}
			}
		}
		// Totals are recalculated on every call, including after a paste.
		calFoot();
	}

	/**
	 * 设置按钮状态
	 */
	private void initDataButton() {
		// 设置汇率的可编辑与显示精度
		CurrencyInfo currencyInfo = (CurrencyInfo) prmtCurrency.getValue();
		// The rate is editable only for a foreign currency on a manual bill; base currency always
		// uses rate 1.
		if (currencyInfo != null) {
			txtExchangeRate.setEnabled(!currencyInfo.getId().equals(baseCurrencyInfo.getId()) && !isBotp);
		}
		// The rate field shows the precision of the found rate, or 2 decimals when none was found.
		if (erInfo != null) {
			txtExchangeRate.setPrecision(erInfo.getPrecision());
		} else {
			txtExchangeRate.setPrecision(2);
		}
		MakeInvoiceReqStatusEnum status = editData.getStatus();

		// Audit needs a submitted bill, unaudit an audited one, and removal is refused for audited
		// bills except in ADDNEW state, where this rule is not applied.
		actionAudit.setEnabled(MakeInvoiceReqStatusEnum.SUBMITED.equals(status));// 已提交
		actionUnAudit.setEnabled(MakeInvoiceReqStatusEnum.AUDITED.equals(status));// 已审核
		if (!OprtState.ADDNEW.equals(getOprtState())) {
			actionRemove.setEnabled(!MakeInvoiceReqStatusEnum.AUDITED.equals(status));// 已审核
		}

		// Print and preview need a stored bill, so they are disabled while adding a new one.
		btnPrint.setEnabled(!OprtState.ADDNEW.equals(getOprtState()));
		btnPrintPreview.setEnabled(!OprtState.ADDNEW.equals(getOprtState()));
		menuItemPrint.setEnabled(!OprtState.ADDNEW.equals(getOprtState()));
		menuItemPrintPreview.setEnabled(!OprtState.ADDNEW.equals(getOprtState()));
		// Invoicing, volume invoicing, invoice requests, invoice printing and their menus, and the
		// cancel action, all require an audited bill.
		btnInvoice.setEnabled(MakeInvoiceReqStatusEnum.AUDITED.equals(status));// 已审核
		btnVolumnInvoice.setEnabled(MakeInvoiceReqStatusEnum.AUDITED.equals(status));// 已审核
		btnInvoiceReq.setEnabled(MakeInvoiceReqStatusEnum.AUDITED.equals(status));// 已审核
		btnInvoicePrint.setEnabled(MakeInvoiceReqStatusEnum.AUDITED.equals(status));// 已审核
		kDMenu1.setEnabled(MakeInvoiceReqStatusEnum.AUDITED.equals(status));// 已审核
		menuOneKeyVolInvoice.setEnabled(MakeInvoiceReqStatusEnum.AUDITED.equals(status));// 已审核
		kDMenu2.setEnabled(MakeInvoiceReqStatusEnum.AUDITED.equals(status));// 已审核
		kDMenu3.setEnabled(MakeInvoiceReqStatusEnum.AUDITED.equals(status));// 已审核
		actionDelete.setEnabled(MakeInvoiceReqStatusEnum.AUDITED.equals(status));// 已审核

		// 单据状态为已保存、已提交的情况下，编辑可用
		if (OprtState.VIEW.equals(getOprtState())) {
			// In VIEW state, editing is offered only for saved or submitted bills; line and
			// create-from actions are off, and refresh and invoice scan are on.
			actionEdit.setEnabled(MakeInvoiceReqStatusEnum.TEMPSTROE.equals(status) // 已保存
					|| MakeInvoiceReqStatusEnum.SUBMITED.equals(status));// 已提交

			actionCreateFrom.setEnabled(false);
			actionAddLine.setEnabled(false);
			actionInsertLine.setEnabled(false);
			actionRemoveLine.setEnabled(false);
			actionRefresh.setEnabled(true);
			// 扫描上传按钮根据状态处理
			actionInvoiceScan.setEnabled(true);
		} else {
			// In editing states the opposite holds: edit, refresh and scan are off and create-from
			// is on.
			actionEdit.setEnabled(false);
			actionCreateFrom.setEnabled(true);
			actionRefresh.setEnabled(false);
			// 扫描上传按钮根据状态处理
			actionInvoiceScan.setEnabled(false);
		}
		// 追溯处理
		if ("ADDNEW".equals(getOprtState())) {
			// Tracing needs a stored bill, so it is unavailable in ADDNEW state.
			btnTraceUp.setEnabled(false);
			btnTraceDown.setEnabled(false);
			menuItemTraceUp.setEnabled(false);
			menuItemTraceDown.setEnabled(false);
		} else {
			btnTraceUp.setEnabled(true);
			btnTraceDown.setEnabled(true);
			menuItemTraceUp.setEnabled(true);
			menuItemTraceDown.setEnabled(true);
		}

		// 单据状态为已保存时保存按钮可用
		actionSave.setEnabled(MakeInvoiceReqStatusEnum.TEMPSTROE.equals(status)); // 已保存

		// 计量按钮
		actionComputeQty.setEnabled(!"VIEW".equals(getOprtState()));
		// 是否计算按钮默认只显示计算按钮
		btnComputeQty.setVisible(true);
		// The compute and cancel-compute controls start in the compute position; actionComputeQty
		// swaps them.
		btnCancelComputeQty.setVisible(false);
		menuItemComputeQty.setVisible(true);
		menuItemCancelComputeQty.setVisible(false);
	}

	/**
	 * 界面初始化
	 */
	private void initBillHeader() {

		// Currencies with deleted status 2 are hidden from the currency F7.
		EntityViewInfo eview = new EntityViewInfo();
		FilterInfo fi = new FilterInfo();

		fi.getFilterItems().add(new FilterItemInfo("deletedStatus", new Integer(2), CompareType.NOTEQUALS));
		eview.setFilter(fi);
		prmtCurrency.setEntityViewInfo(eview);

		initDisInvoicerF7();

		txtExchangeRate.setHorizontalAlignment(SwingConstants.RIGHT);

		txtPriceExcludingTax.setHorizontalAlignment(SwingConstants.RIGHT);
		txtTax.setHorizontalAlignment(SwingConstants.RIGHT);
		txtPriceIncludingTax.setHorizontalAlignment(SwingConstants.RIGHT);

		txtExchangeRate.setRemoveingZeroInDispaly(false);
		txtExchangeRate.setNegatived(false);
		txtPriceExcludingTax.setRemoveingZeroInDispaly(false);
		txtTax.setRemoveingZeroInDispaly(false);
		txtPriceIncludingTax.setRemoveingZeroInDispaly(false);

		// Without commit parsers, typed text is not turned into lookups on these three prompt
		// boxes.
		prmtRecOrgName.setCommitParser(null);
		prmtDisInvoicer.setCommitParser(null);
		prmtRecBillComName.setCommitParser(null);

	}

	@Override
	protected void initWorkButton() {
		// Replaces the inherited icons and fills the assist menus of the invoice, volume invoice,
		// request and print buttons.
		super.initWorkButton();

		// 审核作废按钮
		btnAudit.setIcon(EASResource.getIcon("imgTbtn_auditing"));
		menuItemAudit.setIcon(EASResource.getIcon("imgTbtn_auditing"));
		btnUnAudit.setIcon(EASResource.getIcon("imgTbtn_fauditing"));
		menuItemUnAudit.setIcon(EASResource.getIcon("imgTbtn_fauditing"));
		btnDelete.setIcon(EASResource.getIcon("imgTbtn_blankout"));
		menuItemDelete.setIcon(EASResource.getIcon("imgTbtn_blankout"));
		// 开票按钮
		btnInvoice.removeAllAssistButton();
		// Menu items are cloned because a Swing menu item can belong to only one parent, and the
		// originals stay in the main menu.
		btnInvoice.addAssistMenuItem(IMUtils.cloneMenuItem(menu_inv_vat));
		btnInvoice.addAssistMenuItem(IMUtils.cloneMenuItem(menu_inv_gen));
		btnInvoice.addAssistMenuItem(IMUtils.cloneMenuItem(menu_inv_EleSpe));
		btnInvoice.addAssistMenuItem(IMUtils.cloneMenuItem(menu_inv_Electric));
		// 数电普票与数电专票
		btnInvoice.addAssistMenuItem(IMUtils.cloneMenuItem(menu_inv_DigElec));
		btnInvoice.addAssistMenuItem(IMUtils.cloneMenuItem(menu_inv_DigElecSpe));

		btnVolumnInvoice.removeAllAssistButton();
		btnVolumnInvoice.addAssistMenuItem(IMUtils.cloneMenuItem(menu_volInv_gen));
		btnInvoiceReq.removeAllAssistButton();
		btnInvoiceReq.addAssistMenuItem(IMUtils.cloneMenuItem(menu_req_vat));
		btnInvoiceReq.addAssistMenuItem(IMUtils.cloneMenuItem(menu_req_gen));
		btnInvoiceReq.addAssistMenuItem(IMUtils.cloneMenuItem(menu_req_EleSpe));
		btnInvoiceReq.addAssistMenuItem(IMUtils.cloneMenuItem(menu_req_Electric));
		// 数电普票与数电专票
		btnInvoiceReq.addAssistMenuItem(IMUtils.cloneMenuItem(menu_req_DigElec));
		btnInvoiceReq.addAssistMenuItem(IMUtils.cloneMenuItem(menu_req_DigElecSpe));

		btnInvoice.setIcon(EASResource.getIcon("imgTbtn_checkprofit"));
		menu_inv_vat.setIcon(EASResource.getIcon("imgTbtn_checkprofit"));
		menu_inv_gen.setIcon(EASResource.getIcon("imgTbtn_checkprofit"));
		menu_inv_EleSpe.setIcon(EASResource.getIcon("imgTbtn_checkprofit"));
		menu_inv_Electric.setIcon(EASResource.getIcon("imgTbtn_checkprofit"));
		// 数电普票与数电专票
		menu_inv_DigElec.setIcon(EASResource.getIcon("imgTbtn_checkprofit"));
		menu_inv_DigElecSpe.setIcon(EASResource.getIcon("imgTbtn_checkprofit"));
		kDMenu1.setIcon(EASResource.getIcon("imgTbtn_checkprofit"));

		btnVolumnInvoice.setIcon(EASResource.getIcon("imgTbtn_dengzsetting"));
		menu_volInv_gen.setIcon(EASResource.getIcon("imgTbtn_dengzsetting"));
		menuOneKeyVolInvoice.setIcon(EASResource.getIcon("imgTbtn_dengzsetting"));

		btnInvoiceReq.setIcon(EASResource.getIcon("imgTbtn_adduction"));
		menu_req_vat.setIcon(EASResource.getIcon("imgTbtn_adduction"));
		menu_req_gen.setIcon(EASResource.getIcon("imgTbtn_adduction"));
		menu_req_EleSpe.setIcon(EASResource.getIcon("imgTbtn_adduction"));
		menu_req_Electric.setIcon(EASResource.getIcon("imgTbtn_adduction"));
		// 数电普票与数电专票
		menu_req_DigElec.setIcon(EASResource.getIcon("imgTbtn_adduction"));
		menu_req_DigElecSpe.setIcon(EASResource.getIcon("imgTbtn_adduction"));
		kDMenu2.setIcon(EASResource.getIcon("imgTbtn_adduction"));

		btnInvoicePrint.setIcon(EASResource.getIcon("imgTbtn_print"));
		btnInvoicePrint.removeAllAssistButton();
		menu_printList.setIcon(EASResource.getIcon("imgTbtn_print"));
		btnInvoicePrint.addAssistMenuItem(IMUtils.cloneMenuItem(menu_printList));
		menu_printInvoice.setIcon(EASResource.getIcon("imgTbtn_print"));
		menuRePrint.setIcon(EASResource.getIcon("imgTbtn_printcontinue"));
		btnInvoicePrint.addAssistMenuItem(IMUtils.cloneMenuItem(menuRePrint));
		kDMenu3.setIcon(EASResource.getIcon("imgTbtn_print"));
		btnRefresh.setIcon(EASResource.getIcon("imgTbtn_refresh"));

	}

	protected IObjectValue createNewDetailData(KDTable table) {
		// Defaults for a new row: zero tax rate, no discount, zero discount values and both flags
		// false; the false flags matter because several handlers unbox isQtyZero and isPresent
		// directly.
		MakeInvoiceReqEntryInfo info = new MakeInvoiceReqEntryInfo();
		info.setTaxRate(IMConstant.BIGDECIMAL_ZERO);
		// 优惠方式的默认值
		info.setDiscountType(DiscountModeEnum.NULL);
		// 折扣率的默认值
		info.setDiscountRate(IMConstant.BIGDECIMAL_ZERO);
		// 折扣额的默认值
		info.setDiscountAmount(IMConstant.BIGDECIMAL_ZERO);
		// 0数量的默认值
		info.setIsQtyZero(false);
		// 是否赠品默认值
		info.setIsPresent(false);
		return info;
	}

	@Override
	public KDTable getDetailTable() {
		// Every row handler and helper resolves the detail table through this method.
		return kdtEntries;
	}


	@Override
	protected IObjectValue createNewData() {
    	// A new bill needs a company the user may create bills in; without one a warning is shown
    	// and the action is aborted.
    	MakeInvoiceReqInfo info = new MakeInvoiceReqInfo();
		CompanyOrgUnitInfo company = null;
		try {
			company = IMUtils.getPermissionCompany("im_makeInvoiceReq_new");
			if(company == null) {
				MsgBox.showWarning(EASResource.getString("com.dornemex.eas.tm.im.IMResource", "NewMakeInvReqWithoutPerm"));
				SysUtil.abort();
			}
        }
        catch (Exception e)
        {
			handUIExceptionAndAbort(e);
        }
		
		// Defaults for a new bill: saved status, today's date, current user, one default row, the
		// company's base currency, manual source, tax-exclusive, not a purchase invoice, the
		// customer counterparty type and normal service; a failure here is only logged and the
		// partly filled bill is still returned.
		try {
	        info.setStatus(MakeInvoiceReqStatusEnum.TEMPSTROE);
			info.setBizDate(new Date());
			info.setCreator(SysContext.getSysContext().getCurrentUserInfo());
			info.setCreateTime(new Timestamp(System.currentTimeMillis()));
            
			info.getEntries().add((MakeInvoiceReqEntryInfo)createNewDetailData(kdtEntries));
			info.setCompany(company);
	    	// amtPrecision follows the base currency because a new bill starts in the base
	    	// currency.
	    	baseCurrencyInfo =  CurrencyFactory.getRemoteInstance().getCurrencyInfo(new ObjectUuidPK(info.getCompany().getBaseCurrency().getId()));
	    	info.setCurrency(baseCurrencyInfo);
	        amtPrecision = baseCurrencyInfo.getPrecision();
			info.setSrcSystem(MakeInvoiceReqSrcSystem.MANUAL);

			info.setIsPurchaseInvoice(false);
			info.setIsInTax(false);
			info.setAsstActType(setPrmtAsstActNameByRealtion("T_BD_Customer"));
			info.setSpecificService(SpecificServiceEnum.Normal);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
        return info;
    }
    
    /**
     * 复制单据时清空来源、开票、审核等字段，并按编码规则获取预览编号
     */
    @Override
	protected void setFieldsNull(AbstractObjectValue newData) {
    	// Used when copying a bill: audit, creation, deletion, source, invoice and express data
    	// are cleared, status and source system are reset, and each entry loses its source-bill
    	// link.
    	MakeInvoiceReqInfo editData = (MakeInvoiceReqInfo) newData;
       	editData.setAuditor(null);
    	editData.setAuditTime(null);
		editData.setCreateTime(null);
		editData.setCreator(null);
		editData.setBizDate(new Date());
		editData.setLastUpdateTime(null);
		editData.setLastUpdateUser(null);
		editData.setDeletedTime(null);
		editData.setDeletedUser(null);
		editData.setStatus(MakeInvoiceReqStatusEnum.TEMPSTROE);
		editData.setSourceBillType(null);
		editData.setSourceBillId(null);
		editData.setSourceBillNumber(null);
		editData.setInvoiceCode(null);
		editData.setInvoiceNo(null);
		editData.setInvoicedAmt(null);
		editData.setInvoiceDate(null);
		editData.setSrcSystem(MakeInvoiceReqSrcSystem.MANUAL);
		editData.setIsInvoiced(false);
		editData.setIsMakeInoviced(false);
		editData.setUnitSource(MakeInvoiceReqUnitSourceEnum.DEFAULT);
		editData.setBillRelationOption(MakeInvoiceReqBillRelationOptionEnum.NULL);
		editData.setSourceBillType(MakeInvoiceReqBillTypeEnum.OTHER);
		specInfoHelper.setFieldsNull(newData);
		editData.setExpressBillNum(null);
		editData.setExpressCompany(null);
		editData.setMailDate(null);
		for (int i = 0; i < editData.getEntries().size(); i++) {
			editData.getEntries().get(i).setCoreBillEntryId(null);
			editData.getEntries().get(i).setCoreBillEntrySeq(0);
			editData.getEntries().get(i).setCoreBillId(null);
			editData.getEntries().get(i).setCoreBillNumber(null);
			editData.getEntries().get(i).setCoreBillType(null);
		}
		//根据编码规则设置编号
		OrgUnitInfo orgUnitInfo = (OrgUnitInfo) getMainBizOrg().getValue();
		String infoID = orgUnitInfo.getId().toString();
		try {
			ICodingRuleManager iCodingRuleManager = CodingRuleManagerFactory.getRemoteInstance();
			CodingRuleInfo codingRule = iCodingRuleManager.getCodingRule(editData, infoID);
			String number = "";
			if(codingRule!=null && codingRule.isIsAddView()){
				number = iCodingRuleManager.getNumber(editData, infoID);
			}
			editData.setNumber(number);
		} catch (Exception e) {
			handleException(e);
		}
    }

	@Override
	protected ICoreBase getBizInterface() throws Exception
    {
        // Remote service for saving, loading and removing these bills.
        return MakeInvoiceReqFactory.getRemoteInstance();
    }

	/**
	 * 获取界面中的主业务组织
	 */
	protected KDBizPromptBox getMainBizOrg() {
		// The company prompt box is the main business organisation for filters, numbering and
		// permissions.
		return prmtCompany;
	}
	
	/**
	 * 获取界面中主业务组织的组织类型
	 */
	@Override
	protected OrgType getMainBizOrgType() {
		return OrgType.Company;
	}

	/**
	 * Entries store only merge code strings; this fetches all distinct codes in one query and
	 * attaches each matching object as the cell's user object, e.g. rows with A, A and B trigger
	 * one query for {A, B}.
	 */
	private void initTaxClassificationCode() {
		ArrayList<String> tccStringList = new ArrayList<String>();
		String taxClassificationCodeString = "";
		MakeInvoiceReqEntryInfo mkReqEntryInfo = null;
		int size = editData.getEntries().size();
		for (int i = 0; i < size; i++) {
			mkReqEntryInfo = (MakeInvoiceReqEntryInfo) editData.getEntries().get(i);
			taxClassificationCodeString = mkReqEntryInfo.getTaxClassificationCode();
			if (!StringUtils.isEmpty(taxClassificationCodeString))
				tccStringList.add(taxClassificationCodeString);
		}
		
		// No stored codes means no query at all.
		if (tccStringList.size() == 0)
			return;
		
		HashSet<String> tccStringSet = new HashSet<String>();
		tccStringSet.addAll(tccStringList);
		
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("mergeCode", tccStringSet, CompareType.INCLUDE));

		EntityViewInfo evi = new EntityViewInfo();
		evi.setFilter(filter);
		
		try {
			TaxClassificationCodeCollection tccColl = TaxClassificationCodeFactory.getRemoteInstance()
					.getTaxClassificationCodeCollection(evi);
			HashMap<String, TaxClassificationCodeInfo> tccMap = new HashMap<String, TaxClassificationCodeInfo>();
			TaxClassificationCodeInfo codeInfo = null;
			int size1 = tccColl.size();
			for (int i = 0; i < size1; i++) {
				codeInfo = (TaxClassificationCodeInfo) tccColl.get(i);
				tccMap.put(codeInfo.getMergeCode(), codeInfo);
			}
			
			IRow row = null;
			Object value = null;
			int size2 = kdtEntries.getRowCount();
			for (int i = 0; i < size2; i++) {
				row = kdtEntries.getRow(i);
				value = row.getCell("taxClassificationCode").getValue();
				// Only cells still holding a string are processed; a code missing from the result
				// gets a stub object carrying just its merge code, so later checks always find a
				// user object.
				if (value instanceof String) {
					codeInfo = (TaxClassificationCodeInfo) tccMap.get(value);
					if (codeInfo == null && value != null) {
						codeInfo = new TaxClassificationCodeInfo();
						codeInfo.setMergeCode(value.toString());
					}
					row.getCell("taxClassificationCode").setUserObject(codeInfo);
				}
			}
		} catch (BOSException e) {
			this.handUIException(e);
		}
	}
	
    /**
     * Decides whether the number field is editable and, when the coding rule previews numbers,
     * fills an empty number field; a bill without a rule gets a freely editable number.
     */
    private void initNumber() {
		try {
			OrgUnitInfo orgUnitInfo = (OrgUnitInfo) getMainBizOrg().getValue();
			String infoID = orgUnitInfo.getId().toString();
			ICodingRuleManager iCodingRuleManager = CodingRuleManagerFactory.getRemoteInstance();
			CodingRuleInfo codingRule = iCodingRuleManager.getCodingRule(editData, infoID);
			if (codingRule == null) {
				isNumberEditable = true;
				return;
			}
			
			if (codingRule.isIsModifiable()) {
				isNumberEditable = true;
			}
			
			// An existing number is never overwritten, so reloading a stored bill keeps its
			// number.
			if (codingRule.isIsAddView()) {
				if (txtNumber.getText().trim().isEmpty()) {
					txtNumber.setText(iCodingRuleManager.getNumber(editData, infoID));
				}
			}
		} catch (Exception e) {
			this.handleException(e);
		}
		
		// Runs after the try block, so it applies even when the coding rule lookup failed.
		txtNumber.setEditable(isNumberEditable);
	}
	
    /**
	 * 按当前操作状态的权限项过滤公司F7
	 */
	private void initCompanyF7() {
		// In ADDNEW state the company F7 lists only companies with the create permission; in other
		// states all companies are offered.
		NewOrgUnitFilterInfoProducer iProducer = null;
		if(getPermissionItem(this.getOprtState())!=null){
			//取得有权限的组织F7
			iProducer = new NewOrgUnitFilterInfoProducer(OrgType.Company,getPermissionItem(this.getOprtState()));
		} else {
			iProducer = new NewOrgUnitFilterInfoProducer(OrgType.Company);
		}
		this.getMainBizOrg().setFilterInfoProducer(iProducer);
	}
	
    /**
	 * 得到操作状态对应的权限项，没有权限项就返回null
	 * @param state 操作状态
	 * @return
	 */
	protected String getPermissionItem(String state){
		// Only ADDNEW has a permission item; every other state returns null.
		if ("ADDNEW".equals(state)) {
			return "im_makeInvoiceReq_new";
		} else {
			return null;
		}
	}

	@Override
	public ICoreBase getPermInterface() throws Exception {
		// Returns no permission interface, so checks based on it are not supplied by this form.
		return null;
	}
	
	@Override
	protected IObjectPK getOrgPK(ItemAction action) {

		// The organisation for permission checks comes from the helper first, then from the main
		// organisation context, and only then from the inherited default.
		IObjectPK pk = null;
		try {
			pk = uiHelper.getOrgPK();
		} catch (Exception e) {
			handUIException(e);
		}
		if (pk != null) {
			return pk;
		}

		if ((getMainOrgContext() != null)
				&& (getMainOrgContext().get(this.getMainBizOrgType()) != null)) {
			pk = new ObjectUuidPK(((OrgUnitInfo) getMainOrgContext().get(
					this.getMainBizOrgType())).getId().toString());

			return pk;
		}

		return super.getOrgPK(action);
	}
	
	@Override
	public String getBizOrgProperty(OrgType orgType) throws BOSException, EASBizException {
		
		// The permission framework reads the bill's organisation from the company property.
		return "company";
	}
	
	@Override
	public String getPermItem(String state) {
		return getPermissionItem(state);
	}

	@Override
	public KDBizPromptBox getPermMainBizOrg() {
		return this.prmtCompany;
	}
	
	@Override
	public IObjectValue getValueObject() {
		return editData;
	}
	
	/**
	 * Reloads a stored bill from the server and rebuilds the form; an unsaved bill (no id) is left
	 * untouched.
	 */
	public void refreshCurPage() throws Exception {
		if (editData.getId() != null) {
			setInnerLoadFields(true);
			// Table property listeners are removed around the reload and restored afterwards so
			// binding does not fire them.
			Map<KDTable, EventListener[]> allTableListeners = removeAllTableListener(KDTPropertyChangeListener.class);
			IObjectPK iObjectPk = new ObjectUuidPK(editData.getId());
			IObjectValue iObjectValue = getValue(iObjectPk);
			setDataObject(iObjectValue);
			loadFields();
			setSave(true);
			setSaved(true);
			restoreAllTableListener(KDTPropertyChangeListener.class,
					allTableListeners);
			reSetDepTbListeners();
		}
	}
	
	/**
	 * 按往来类型和公司设置往来户F7的过滤条件及相关开票信息控件
	 * @param isActTypeChange 是否切换了往来类型
	 * @param companyEventObj 公司变更事件，非公司变更时为null
	 */
	private void initAsstActName(boolean isActTypeChange,DataChangeEvent companyEventObj) {
		// Sets the counterparty F7 for the selected type and company, or disables it and switches
		// the related fields to plain text when no type with a relation object is selected.
		String companyId = handleAsstActNameByCompany(companyEventObj);
		AsstActTypeInfo asstActTypeInfo = (AsstActTypeInfo)kdComAsstActType.getSelectedItem();
		if(asstActTypeInfo!=null){
			try {
				String relationDataObject = asstActTypeInfo.getRealtionDataObject();
				if(relationDataObject!=null){
					prmtAsstActName.setEnabled(true);
					FilterInfo filter = handleAsstActNameByType(isActTypeChange,companyEventObj,relationDataObject);
					// Only counterparties in use and belonging to the company are listed;
					// companyId is empty when no company is chosen.
					filter.getFilterItems().add(new FilterItemInfo("usedStatus",new Integer(1)));// 使用状态
					filter.getFilterItems().add(new FilterItemInfo("companyOrgUnit.id", companyId));
					EntityViewInfo evi = new EntityViewInfo();
					evi.setFilter(filter);
					prmtAsstActName.setHasCUDefaultFilter(false);
					prmtAsstActName.setCurrentMainBizOrgUnit((CompanyOrgUnitInfo)prmtCompany.getValue(), OrgType.Company);
					prmtAsstActName.setEntityViewInfo(evi);
					prmtAsstActName.getQueryAgent().resetRuntimeEntityView();
					// Rebinding makes the counterparty container show the prompt box again after
					// it held a text field.
					contAsstActName.setBoundEditor(prmtAsstActName);
				}else{
					// The blank first combo item has no relation object, which lands here and
					// clears the counterparty, mailing and tax details.
					prmtAsstActName.setEnabled(false);
					prmtAsstActName.setValue(null);
					setCustomerMailingInfo(null);
					setCustomerTaxInfo(null);
					setTextByActTypeNull(isActTypeChange);
				}
			} catch (Exception e1) {
				handleException(e1);
			}
		}else{
			prmtAsstActName.setEnabled(false);
			prmtAsstActName.setValue(null);
			setTextByActTypeNull(isActTypeChange);
		}
	}

	/**
	 * Text fields replace the prompt boxes so names can be typed freely; after a type change they
	 * start empty, otherwise they show the stored names.
	 */
	private void setTextByActTypeNull(boolean isActTypeChange) {
		KDTextField receiveCompanyField = new KDTextField();
		receiveCompanyField.setRequired(true);
		contRecOrgName.setBoundEditor(receiveCompanyField);
		// Entering a name is required when no counterparty type supplies it.
		receiveCompanyField.setText(isActTypeChange?null:editData.getRecOrgName());
		KDTextField disInvoicerField = new KDTextField();
		disInvoicerField.setText(isActTypeChange?null:editData.getDisInvoicer());
		contDisInvoicer.setBoundEditor(disInvoicerField);
		KDTextField recBillComNameField = new KDTextField();
		recBillComNameField.setText(isActTypeChange?null:editData.getRecBillComName());
		contRecBillComName.setBoundEditor(recBillComNameField);
	}

	/**
	 * Chooses the customer or supplier query for the counterparty F7 and returns a filter for
	 * records in usable state; on a type change it also clears the counterparty and the details
	 * taken from it.
	 */
	private FilterInfo handleAsstActNameByType(boolean isActTypeChange,DataChangeEvent companyEventObj, String relationDataObject) {
		boolean fCust = "T_BD_Customer".equalsIgnoreCase(relationDataObject);
		boolean fSupp = "T_BD_Supplier".equalsIgnoreCase(relationDataObject);
		FilterInfo filter = new FilterInfo();
		if(fCust){
			// On a company change the current editors are kept, so text typed into them is not
			// replaced by the prompt boxes.
			if(companyEventObj==null){
				contRecOrgName.setBoundEditor(prmtRecOrgName);
				contDisInvoicer.setBoundEditor(prmtDisInvoicer);
				contRecBillComName.setBoundEditor(prmtRecBillComName);
				prmtDisInvoicer.repaint();
				prmtRecBillComName.repaint();
				prmtRecOrgName.repaint();
			}
			prmtAsstActName.setName("prmtAsstActCust");
			prmtAsstActName.setQueryInfo("com.dornemex.eas.basedata.master.cssp.app.F7CustomerCompanyQueryWithDefaultStandard");
			filter.getFilterItems().add(new FilterItemInfo("CustomerCompanyInfo.usingStatus",new Integer(0)));// 可用状态
		}else if(fSupp){
			// Supplier counterparties have no mailing records here, so the issuer and bill
			// recipient become text fields prefilled from the bill.
			if(companyEventObj==null){
				KDTextField disInvoicerField = new KDTextField();
				disInvoicerField.setText(editData.getDisInvoicer());
				contDisInvoicer.setBoundEditor(disInvoicerField);
				KDTextField recBillComNameField = new KDTextField();
				recBillComNameField.setText(editData.getRecBillComName());
				contRecBillComName.setBoundEditor(recBillComNameField);
			}
			prmtAsstActName.setName("prmtAsstActSupp");
			prmtAsstActName.setQueryInfo("com.dornemex.eas.basedata.master.cssp.app.F7SupplierCompanyQueryWithDefaultStandard");
			filter.getFilterItems().add(new FilterItemInfo("supplierCompany.usingStatus",new Integer(0)));// 可用状态
		}
		if(isActTypeChange){
			// 切换为客户时清除原来选中的供应商，并重新处理分录的商品编码
			if (fCust && prmtAsstActName.getValue() != null && prmtAsstActName.getValue() instanceof SupplierInfo) {
				// setDataNoNotify clears the supplier without running the counterparty listener;
				// product codes are then looked up again because they may depend on the customer.
				prmtAsstActName.setDataNoNotify(null);
				for(int i = 0; i<kdtEntries.getRowCount();i++){
					handleEntryProductCode(i);
				}
			} else {
				prmtAsstActName.setValue(null);
			}
			this.setCustomerMailingInfo(null);
			this.setCustomerTaxInfo(null);
		}
		return filter;
	}

	/**
	 * Returns the company id for the counterparty filter: the current company, an empty string
	 * when none is chosen, the new company from a change event, or null when the event has no new
	 * value.
	 */
	private String handleAsstActNameByCompany(DataChangeEvent companyEventObj) {
		String companyId = null;
		if(companyEventObj == null){
			companyId = prmtCompany.getValue()==null?"":((CompanyOrgUnitInfo)prmtCompany.getValue()).getId().toString();
		}else if(companyEventObj.getNewValue() != null){
			companyId = ((CompanyOrgUnitInfo)companyEventObj.getNewValue()).getId().toString();
			// When the company really changed, the counterparty is cleared in whichever editor the
			// container holds.
			if(companyEventObj.getNewValue() != companyEventObj.getOldValue()){
				if(contAsstActName.getBoundEditor() instanceof KDTextField){
					KDTextField asstActNameField = (KDTextField)contAsstActName.getBoundEditor();
					asstActNameField.setText(null);
				}else{
					KDBizPromptBox prmtAsstActName = (KDBizPromptBox)contAsstActName.getBoundEditor();
					prmtAsstActName.setValue(null);
				}
			}
		}
		return companyId;
	}
    
    
    
    /**
     * Each listener is built once and reused; because removeListener detached them at the start of
     * loadFields, adding them here registers each one exactly once.
     */
    private void initListeners(){
    	if (this.entryTableChange == null) {
			entryTableChange = new KDTEditAdapter() {
				public void editStarting(KDTEditEvent e) {
					try {
						kdtEntries_editStarting(e);
					} catch (Exception exc) {
						handUIException(exc);
					}
				}
				public void editStopped(KDTEditEvent e) {
					try {
						// Edits that end with an unchanged value skip validation and
						// recalculation.
						if (IMUtils.objectEquals(e.getOldValue(), e.getValue())){
							return;
						}
						kdtEntries_ChangedStopped(e);
					} catch (Exception exc) {
						handUIException(exc);
					}
				}
				public void editValueChanged(KDTEditEvent e) {
					try {
						kdtEntries_editValueChanged(e);
					} catch (Exception exc) {
						handUIException(exc);
					}
				}
			};
		}
		kdtEntries.addKDTEditListener(entryTableChange);
    	if (this.kdtTabbedPaneListener == null) {
    		kdtTabbedPaneListener = new ChangeListener(){
    		    public void stateChanged(javax.swing.event.ChangeEvent e) {
                    // On the specific-information tab all line actions are enabled outside VIEW
                    // state; on other tabs the usual add and remove rules apply.
                    Object o = (KDTabbedPane) e.getSource();
                    if (o instanceof KDTabbedPane) {
                        KDTabbedPane tabbedPane = (KDTabbedPane) e.getSource();
                        Component selectetPanel = tabbedPane.getSelectedComponent();
                        if ("kDPSpeInfoEntries".equals(selectetPanel.getName())
                                && !"VIEW".equals(getOprtState())) {
                            actionAddLine.setEnabled(true);
                            actionInsertLine.setEnabled(true);
                            actionRemoveLine.setEnabled(true);
                        } else{
                            actionAddLine.setEnabled(isCanAddLine());
                            actionInsertLine.setEnabled(isCanAddLine());
                            actionRemoveLine.setEnabled(isCanRemoveLine());
                        }
                    }
    		    }
    		};
    	}
    	this.kDTabSpecPanel.addChangeListener(this.kdtTabbedPaneListener);
    	
       if(this.kdComAsstActTypeChange == null){
    	   this.kdComAsstActTypeChange = new ItemListener(){
    		   public void itemStateChanged(ItemEvent arg0) {
    			   // A combo fires a deselect and a select event for each change; reacting only to
    			   // the select avoids rebuilding the counterparty twice.
    			   if(arg0.getStateChange() == ItemEvent.SELECTED){
    				   kdComAsstActTypeChange_dataChanged(arg0);
    			   }
    			}
    	   };
       }
       this.kdComAsstActType.addItemListener(kdComAsstActTypeChange);
        if(this.prmtDisInvoicerChange == null){
       		this.prmtDisInvoicerChange = new DataChangeListener(){
       			public void dataChanged(DataChangeEvent eventObj){
       				prmtDisInvoicerChange_dataChanged();
       			}
       		};
       }
       this.prmtDisInvoicer.addDataChangeListener(prmtDisInvoicerChange);
       
	   if(this.prmtRecBillComNameChange == null){
	      		this.prmtRecBillComNameChange = new DataChangeListener(){
		      			public void dataChanged(DataChangeEvent eventObj){
		      				prmtRecBillComNameChange_dataChanged();
		      			}
	      		};
	      }
	   this.prmtRecBillComName.addDataChangeListener(prmtRecBillComNameChange);
       
        if(this.prmtCompanyChange == null){
       		this.prmtCompanyChange = new DataChangeListener(){
       			public void dataChanged(DataChangeEvent eventObj){
       				try{
       					prmtCompanyChange_dataChanged(eventObj);
       				}catch(Exception e){
       					handUIException(e);
       				}
       			}
       		};
       }
       this.prmtCompany.addDataChangeListener(prmtCompanyChange);
       
       
       
       if(this.comboInvoiceTypeChange == null){
       		this.comboInvoiceTypeChange = new ItemListener(){
       			public void itemStateChanged(ItemEvent arg0){
       				try{
       					comboInvoiceType_dataChanged(arg0);
       				}catch(Exception e){
       					handleException(e);
       				}
       			}
       		};
       }
       this.comboInvoiceType.addItemListener(comboInvoiceTypeChange);
       /* 申报特定业务内容*/
       if (this.comboSpecificServiceChange == null) {
    	   this.comboSpecificServiceChange = new ItemListener() {
        	   public void itemStateChanged(ItemEvent arg0) {
        		   try {
        			   comboSpecificService_dataChanged(arg0);
        		   } catch (Exception e) {
        			   handleException(e);
        		   }
        	   }
           };
       }  
       this.comboSpecificService.addItemListener(comboSpecificServiceChange);
       if(this.isInTaxChange == null){
       		this.isInTaxChange = new ChangeListener(){
       			public void stateChanged(ChangeEvent arg0){
       				// Tax-inclusive switching recomputes required colours and locks on every row.
       				initIsInTax(chkIsInTax.isSelected());
       			}
       		};
       }
       this.chkIsInTax.addChangeListener(isInTaxChange);
       
       if(this.isPurchaseInvoiceChange == null){
       		this.isPurchaseInvoiceChange = new ItemListener(){
       			public void itemStateChanged(ItemEvent arg0){
       				// isChange true applies the purchase-invoice defaults, then the mutually
       				// exclusive vehicle and difference-tax boxes are re-enabled or disabled.
       				chkIsPurchaseInvoice_change(chkIsPurchaseInvoice.isSelected(),true);
       				// 互斥属性特殊处理： isPurchaseInvoice,isVehicle,isDiffTax
       	       		setChkIsVehicleEnabled();
       	       		setChkIsDiffTaxEnabled();
       			}
       		};
       }
       this.chkIsPurchaseInvoice.addItemListener(isPurchaseInvoiceChange);
       
       if(this.isVehicleChange == null){
       		this.isVehicleChange = new ItemListener(){
       			public void itemStateChanged(ItemEvent e){
       				try{
       					chkIsVehicle_change(e);
       				}catch(Exception ex){
       					handleException(ex);
       				}
       			}
       		};
       }
       this.chkIsVehicle.addItemListener(isVehicleChange);
       
       if(this.isDiffTaxChange == null){
       		this.isDiffTaxChange = new ItemListener(){
       			public void itemStateChanged(ItemEvent e){
       				try{
       					// isLoad false clears deduction rows when the box is unticked.
       					chkIsDiffTax_change(e, false);
       					// 互斥属性的特殊处理
       					setChkIsPurchaseInvoiceEnabled();
       				}catch(Exception ex){
       					handleException(ex);
       				}
       			}
       		};
       }
       this.chkIsDiffTax.addItemListener(isDiffTaxChange);

       if(this.prmtCurrListener == null){
    	   this.prmtCurrListener = new DataChangeListener(){
    		   public void dataChanged(DataChangeEvent e){
				   // A cleared currency is put back to the previous value, which fires this
				   // listener again with a non-null currency.
				   CurrencyInfo currencyInfo = (CurrencyInfo) e.getNewValue();
				   if(currencyInfo == null){
					   prmtCurrency.setValue(e.getOldValue());
					   return;
				   }
				   /*更新页面精度*/
    				prmtCurrency_dataChanged(currencyInfo);
    		   }
    	   };
		}
       this.prmtCurrency.addDataChangeListener(prmtCurrListener);
       if (this.prmtAsstActNameChange == null) {
    	   this.prmtAsstActNameChange = new DataChangeListener() {
        	   public void dataChanged(DataChangeEvent e) {
        		   prmtAsstActName_dataChanged(e);
        	   }
           };
       }
       this.prmtAsstActName.addDataChangeListener(prmtAsstActNameChange);
       //收票单位F7弹出前初始化
       if (this.prmtRecOrgSelectorListener == null) {
    	   this.prmtRecOrgSelectorListener = new SelectorListener() {
        	   public void willShow(SelectorEvent e) {
        		   initReceiveCompanyF7();
        	   }
           };
       }
       this.prmtRecOrgName.addSelectorListener(prmtRecOrgSelectorListener);
       
       if(this.prmtRecOrgNameChange == null){
  	   this.prmtRecOrgNameChange = new DataChangeListener(){
	      			public void dataChanged(DataChangeEvent eventObj){
	      				prmtRecOrgName_dataChanged();
	      			}
  		  };
       }
       this.prmtRecOrgName.addDataChangeListener(prmtRecOrgNameChange);
       if(this.txtExchangeRateChange == null){
    	   this.txtExchangeRateChange = new DataChangeListener(){
	      			public void dataChanged(DataChangeEvent eventObj){
	      				txtExchangeRate_change(eventObj);
	      			}
		  };
       }
       // Rate edits trigger txtExchangeRate_change, which the currency handler detaches while it
       // sets the rate itself.
       this.txtExchangeRate.addDataChangeListener(txtExchangeRateChange);
    }
    /*
     * 辅助账类型切换时重新初始化辅助账名称
     */
    protected void kdComAsstActTypeChange_dataChanged(ItemEvent arg0) {
    	// true marks a type change, so the counterparty and the details taken from it are cleared.
    	initAsstActName(true,null);
	}
    /**
     *
     *description	  汇率变化时重新计算
     *@param eventObj
     */
	protected void txtExchangeRate_change(DataChangeEvent eventObj) {
		//汇率为零时恢复原值
		if(BigDecimal.ZERO.compareTo((BigDecimal)eventObj.getNewValue())==0){
			// A zero rate is replaced by the previous one; recalculation below still runs.
			txtExchangeRate.setValue(eventObj.getOldValue());
		}
		   	// Base-currency amounts on every row depend on the rate, so all rows and the totals
		   	// are recalculated.
		   	algorithmForUI.calByExchangeRateChange();
		   	calFoot();
		
	}
    /**
     * 加载客户、供应商相关的辅助账类型
    *@throws BOSException
    */
    protected void initkdComAsstActType() throws BOSException {
    
    	// Loads the counterparty types related to customers or suppliers into the combo, with an
    	// empty type first.
    	EntityViewInfo viewInfo = new EntityViewInfo();
    	FilterInfo filter = new FilterInfo();
    	viewInfo.setFilter(filter);
    	
    	Set realtions = new HashSet();
    	realtions.add("T_BD_Customer");
    	realtions.add("T_BD_Supplier");
    	
    	filter.getFilterItems().add(new FilterItemInfo("realtionDataObject",realtions,CompareType.INCLUDE));
    	viewInfo.setFilter(filter);
    	Context context=this.getMainOrgContext();
    	// The flag disables permission checks for this one query and is removed right after it.
    	context.put("disablePermissionForKScript", true);
    	AsstActTypeCollection col = AsstActTypeFactory.getRemoteInstanceWithObjectContext(context).getAsstActTypeCollection(viewInfo);
    	context.remove("disablePermissionForKScript");
    	this.kdComAsstActType.removeAllItems();
    	// The empty first item has no relation object, which initAsstActName treats as no
    	// counterparty type.
    	this.kdComAsstActType.addItem(new AsstActTypeInfo());
    	this.kdComAsstActType.addItems(col.toArray());
	}
    /**
     * 修改币别同时修改汇率的精度
    */
    protected void prmtCurrency_dataChanged(CurrencyInfo currencyInfo) {
        // 这里禁用了汇率监听器，因为后续有一系列的可能导致汇率改变的事件发生
        txtExchangeRate.removeDataChangeListener(txtExchangeRateChange);
		// The rate listener stays detached for the whole handler, and each of the three return
		// paths attaches it again, so setting the rate here does not trigger a second
		// recalculation.
		amtPrecision = currencyInfo.getPrecision();
		KDFormattedTextField[] amtFields = new KDFormattedTextField[]{
				txtPriceExcludingTax,txtTax,txtPriceIncludingTax};
		SCMClientUtils.changeTableColPrecision(amtPrecision,amtFields);	
		SCMClientUtils.changeTableColPrecisionByCol(amtPrecision, kdtEntries, AMT_FIELD,true);
		//增加处理本位币精度
		SCMClientUtils.changeTableColPrecisionByCol(localAmtPrecision, kdtEntries, LOCAL_AMT_FIELD,true);
		// For the base currency the rate is set to 1 and locked before amounts are recalculated.
		if(currencyInfo.getId().equals(baseCurrencyInfo.getId())){
			// 当币别是本位币时，记录的汇率就是1.会设置不可录入
			txtExchangeRate.setValue(BigDecimal.ONE);
			txtExchangeRate.setEnabled(false);
			algorithmForUI.calByCurrencyChange();
			calFoot();
			txtExchangeRate.addDataChangeListener(txtExchangeRateChange);
			return;
		}else{
			IObjectPK excTablepk = null;
			//公司信息
			CompanyOrgUnitInfo companyOrgUnitInfo = (CompanyOrgUnitInfo)prmtCompany.getValue();
			// Without a company no rate can be looked up; the user is told, the rate is left
			// unchanged and no recalculation happens.
			if(companyOrgUnitInfo == null){
				MsgBox.showInfo(EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceReqResource", "COMPANY_ISNULL"));
				txtExchangeRate.addDataChangeListener(txtExchangeRateChange);
				return;
			}else{
				if(companyOrgUnitInfo.getBaseExchangeTable()!=null){
					excTablepk = new ObjectUuidPK(companyOrgUnitInfo.getBaseExchangeTable().getId());
				}
			}
			//取汇率
			try {
				IExchangeRate iexchangRate = null;
				iexchangRate = ExchangeRateFactory.getRemoteInstance();
				IObjectPK sourceCurrpk =  new ObjectUuidPK(currencyInfo.getId());
    			Date date = (Date)pkBizDate.getValue();
    			erInfo = iexchangRate.getExchangeRate(excTablepk, sourceCurrpk, new ObjectUuidPK(baseCurrencyInfo.getId()), date);
    			// A found rate sets its precision, value and convert mode; the rate field is
    			// editable only on manual bills.
    			if(erInfo != null){
    				txtExchangeRate.setPrecision(erInfo.getPrecision());
    				txtExchangeRate.setValue(erInfo.getConvertRate());
    				txtExchangeRate.setEnabled(!isBotp);
    				SCMClientUtils.changeTableColPrecision(erInfo.getPrecision(), new KDFormattedTextField[]{txtExchangeRate});
    				// 这里需要设置一下汇率类型
    				editData.setConvertMode(erInfo.getConvertMode());
    			}else{
    				// No rate found: the field is emptied and uses ratePrecision until the user
    				// enters a rate.
    				txtExchangeRate.setPrecision(ratePrecision);
    				txtExchangeRate.setValue(null);
    				txtExchangeRate.setEnabled(!isBotp);
    				SCMClientUtils.changeTableColPrecision(ratePrecision, new KDFormattedTextField[]{txtExchangeRate});
    			}
    			
			} catch (Exception ex) {
				this.handleException(ex);
			}
			// Amounts are recalculated for the new currency even when the rate lookup failed.
			algorithmForUI.calByCurrencyChange();
			calFoot();
			txtExchangeRate.addDataChangeListener(txtExchangeRateChange);
    	}
    }
    
    
    /**
     * Applies the current precisions to header totals, the invoiced amount (always 2 decimals),
     * the exchange rate and the table columns, then per row.
     */
    protected void initPrecision(){
    	KDFormattedTextField[] amtFields = new KDFormattedTextField[]{
				txtPriceExcludingTax,txtTax,txtPriceIncludingTax};
		SCMClientUtils.changeTableColPrecision(amtPrecision,amtFields);
		SCMClientUtils.changeTableColPrecision(2,new KDFormattedTextField[]{txtInvoicedAmt});
		if(erInfo != null){
			SCMClientUtils.changeTableColPrecision(erInfo.getPrecision(),new KDFormattedTextField[]{txtExchangeRate});
		}
		SCMClientUtils.changeTableColPrecisionByCol(amtPrecision, kdtEntries, AMT_FIELD,true);
		//增加处理本位币精度
		SCMClientUtils.changeTableColPrecisionByCol(localAmtPrecision, kdtEntries, LOCAL_AMT_FIELD,true);
		
		int rowCount = kdtEntries.getRowCount();
        for(int i=0;i<rowCount;i++){
            changeCellPrecision(i);
        }
        
    }
   
	
	/**
	 * Only the tax classification column needs work when editing starts: its F7 selector is chosen
	 * from the vehicle flag.
	 */
	protected void kdtEntries_editStarting(KDTEditEvent e) throws BOSException {
		e.getRowIndex();
		int colIndex=e.getColIndex();
		
		String fieldName=kdtEntries.getColumnKey(colIndex);
		if("taxClassificationCode".equals(fieldName)){
			
			KDBizPromptBox taxClassificationCodeF7 = (KDBizPromptBox)getDetailTable().getColumn("taxClassificationCode").getEditor().getComponent();
			setTaxClassificationCodeF7Filter(taxClassificationCodeF7);
			return;
		}
		
		
	}
    
	

	private void setTaxClassificationCodeF7Filter(
			KDBizPromptBox taxClassificationCodeF7) {
		// The tree dialog is swapped per edit, so a change of the vehicle box takes effect on the
		// next edit without rebuilding the editor.
		KDPromptSelector selector = defaultTreeTCCF7PromptDialog;
		if(chkIsVehicle.isSelected()){
			// The filtered dialog is static and built once, then reused by every form instance.
			if(filterTreeTCCF7PromptDialog == null){
				FilterInfo filter = new FilterInfo();
				filter.getFilterItems().add(new FilterItemInfo("simpleName","机动车", CompareType.EQUALS));
				filterTreeTCCF7PromptDialog = new TreeTaxClassificationCodeF7PromptDialog(this,filter);
			}
			selector = filterTreeTCCF7PromptDialog;
		}
		
		taxClassificationCodeF7.setSelector(selector);
		
	}
	/**
	 * Validates the edited cell by column; a rejected value is restored and the method returns
	 * before recalculation, otherwise the calculator and total row are updated.
	 */
	protected void kdtEntries_ChangedStopped(KDTEditEvent e) throws Exception {
		int rowIndex, colIndex;
		rowIndex = e.getRowIndex();
		colIndex = e.getColIndex();
		String fieldName = this.kdtEntries.getColumnKey(colIndex);
		IRow row = kdtEntries.getRow(rowIndex);
		
		/** 当【折扣类型为NULL】时，锁定并清空【折扣额和折扣率】的录入权限 */
		if (fieldName.equals("discountType")) {
			DiscountModeEnum discountType = (DiscountModeEnum) this.kdtEntries.getRow(rowIndex).getCell("discountType")
					.getValue();
			// Without a discount type, both discount inputs are locked; in every case both are
			// reset to zero so an old discount never outlives a type change.
			boolean isDiscountTypeNull = (discountType == null || DiscountModeEnum.NULL.equals(discountType));
			this.kdtEntries.getCell(rowIndex, "discountRate").getStyleAttributes().setLocked(isDiscountTypeNull);
			this.kdtEntries.getCell(rowIndex, "discountAmount").getStyleAttributes().setLocked(isDiscountTypeNull);
			this.kdtEntries.getCell(rowIndex, "discountRate").setValue(BigDecimal.ZERO);
			this.kdtEntries.getCell(rowIndex, "discountAmount").setValue(BigDecimal.ZERO);
			
			/** 改变折扣率精度 */
			SCMClientUtils.changeCellPrecision(row, DISCOUNTRATE_FIELD, algorithmForUI.getDiscountRatePrecision(rowIndex), false, false);
		}
		
		/** 当【折扣额在录入后】判断折扣额正负号是否和发票金额含税的正负号一致 */
		if (fieldName.equals("discountAmount")) {
			// The discount must have the sign of quantity times tax-inclusive price and not exceed
			// it: with 2 × 50 = 100, a discount of -10 is refused with a warning and 120 is
			// refused silently.
			BigDecimal discountAmt = (BigDecimal) row.getCell("discountAmount").getValue();
			if (discountAmt != null) {
				BigDecimal simplePriceIncludingTax = BigDecimal.ZERO;
				simplePriceIncludingTax = this.calcPriceIncludingTax(kdtEntries.getRow(rowIndex));
				int sign = simplePriceIncludingTax.signum();
				if (discountAmt.signum() != 0 && discountAmt.signum() != sign) {
					this.kdtEntries.getRow(rowIndex).getCell("discountAmount").setValue(e.getOldValue());
					MsgBox.showWarning(EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceReqResource", "DISCOUNTAMT_SIGN_ERROR"));
					return;
				} else {
					if (discountAmt.abs().compareTo(simplePriceIncludingTax.abs())>0) {
						this.kdtEntries.getRow(rowIndex).getCell("discountAmount").setValue(e.getOldValue());
						return;
					}
				}
			}
		}
		
		/** 当【折扣率】的值大于不含税单价,则折扣率赋值为BigDecimal.ZERO */
		if (fieldName.equals("discountRate")) {
			boolean isInTax = this.chkIsInTax.isSelected();
			DiscountModeEnum discountType = (DiscountModeEnum) this.kdtEntries.getRow(rowIndex).getCell("discountType")
					.getValue();
			if (!isInTax && 1 == discountType.getValue()) {
				BigDecimal discountRate = this.kdtEntries.getCell(rowIndex, "discountRate").getValue() == null ? BigDecimal.ZERO
						: (BigDecimal) this.kdtEntries.getCell(rowIndex, "discountRate").getValue();
				BigDecimal noTaxPrice = this.kdtEntries.getCell(rowIndex, "noTaxPrice").getValue() == null ? BigDecimal.ZERO
						: (BigDecimal) this.kdtEntries.getCell(rowIndex, "noTaxPrice").getValue();
				if (discountRate.compareTo(noTaxPrice) > 0) {
					this.kdtEntries.getCell(rowIndex, "discountRate").setValue(BigDecimal.ZERO);
				}
			}
		}
		/** 当【税率】的值在录入后超出范围 */
		if ("taxRate".equals(fieldName)) {
			// Allowed range is 0 up to but not including 100, e.g. 100 is restored to the old
			// value.
			Object value = e.getValue();
			if (value != null) {
				BigDecimal taxRate = (BigDecimal) value;
				/** 限制 0 <= 税率 < 100 */
				if (taxRate.compareTo(BigDecimal.ZERO) < 0 || taxRate.compareTo(new BigDecimal(100)) >= 0) {
					row.getCell("taxRate").setValue(e.getOldValue());
					return;
				}
				/** 税率修改后重新处理该行的商品和服务编码 */
				handleEntryProductCode(rowIndex);
			}
		}
		/** 如果计量单位无效，则清空单位、单位名称（无物料时清空基本单位），数量精度恢复默认 */
		if (fieldName.equals("unit")) {
			// Anything other than a unit object, including a cleared cell, empties the unit and
			// unit name; the base unit is cleared only when no material supplies it, and quantity
			// goes back to the default precision.
			if (!(e.getValue() instanceof MeasureUnitInfo)) {
				this.kdtEntries.getRow(rowIndex).getCell("unit").setValue(null);
				this.kdtEntries.getRow(rowIndex).getCell("unitName").setValue(null);
				MaterialInfo materialInfo = (MaterialInfo) row.getCell("materialNumber").getValue();
				if (materialInfo == null) {
					this.kdtEntries.getRow(rowIndex).getCell("baseUnit").setValue(null);
				}
				/** 设置数量精度为默认精度 */
				SCMClientUtils.changeCellPrecision(row, QTY_FIELD, QTY_PRECISION, true, false);
				
				return;
			} else {
				// A valid unit is copied to the unit name, and to the base unit when no material
				// defines the base unit.
				this.kdtEntries.getRow(rowIndex).getCell("unitName").setValue(e.getValue());
				SCMClientUtils.changeCellPrecision(row, QTY_FIELD, algorithmForUI.getQtyPrecision(rowIndex), true, false);
				MaterialInfo materialInfo = (MaterialInfo) row.getCell("materialNumber").getValue();
				if (null == materialInfo) {
					this.kdtEntries.getRow(rowIndex).getCell("baseUnit").setValue(e.getValue());
					SCMClientUtils.changeCellPrecision(row, BASEQTY_FIELD, algorithmForUI.getQtyPrecision(rowIndex), true, false);
				}
			}
		}
		/** 改变税收分类编码/简码时，参照弹框的值要保存在userObject中，并按其税率设置行税率 */
		if (fieldName.equals("taxClassificationCode")) {
			// The chosen code is kept as the user object because storeFields and the vehicle
			// checks read the object from there; its percent rate becomes the row rate, e.g. 0.06
			// becomes 6, and a code without a rate sets 0.
			TaxClassificationCodeInfo tccInfo = (TaxClassificationCodeInfo) this.kdtEntries.getRow(rowIndex)
					.getCell("taxClassificationCode").getValue();
			this.kdtEntries.getRow(rowIndex).getCell("taxClassificationCode").setUserObject(tccInfo);
			BigDecimal taxRate = BigDecimal.ZERO;
			if (tccInfo != null) {
				if (tccInfo.getTaxRate() != null) {
					taxRate = tccInfo.getTaxRate();
				}
				this.kdtEntries.getRow(rowIndex).getCell("taxRate").setValue(taxRate.multiply(new BigDecimal(100)));
			}
		}
		/** 当【不含税金额/税额】为空时，赋值为0 */
		if (fieldName.equals("priceExcludingTax") || fieldName.equals("tax")) {
			// Emptied amount and tax cells are set to zero so the calculator never sees null.
			if (e.getValue() == null) {
				row.getCell(fieldName).setValue(BigDecimal.ZERO);
			}
		}

		/** 走botp时，金额或数量不允许改变正负号 */
		if (isBotp && (Arrays.asList(AMT_FIELD).contains(fieldName) || Arrays.asList(QTY_FIELD).contains(fieldName))) {
			// On source-bill rows a value may not change sign: old 5 and new -3 give -15 < 0 and
			// are refused; an old value of 0 allows any new value.
			BigDecimal oldVal = (BigDecimal) (BigDecimal) (e.getOldValue() == null ? BigDecimal.ZERO : e.getOldValue());
			BigDecimal val = (BigDecimal) (BigDecimal) (e.getValue() == null ? BigDecimal.ZERO : e.getValue());
			if (oldVal.multiply(val).compareTo(BigDecimal.ZERO) < 0) {
				// 正负号改变时提示并恢复原值
				showInvalidMsg(EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceReqResource", "EDIT_ERROR"), null, null);
				this.kdtEntries.getRow(rowIndex).getCell(fieldName).setValue(oldVal);
				return;
			}
		}

		/** isPresent 行的税额改变时，只做合计 */
		if (fieldName.equals("tax") && (Boolean) (this.kdtEntries.getRow(rowIndex).getCell("isPresent").getValue())) {
			// On gift rows a tax edit only updates the totals and skips the calculator.
			calFoot();
			return;
		}

		// The amount before recalculation is kept so a sign change caused by a price edit can be
		// detected.
		BigDecimal oldPriceIncludingTax = (BigDecimal) row.getCell("priceIncludingTax").getValue();
		algorithmForUI.calByTableChange(e);

		/** 含税金额正负不能变化 */
		if (fieldName.equals("noTaxPrice") || fieldName.equals("price")) {
			// If a price edit flips the sign of a non-zero amount, e.g. from 100 to -50, the old
			// price is restored, amounts recalculated again and the message shows the refused
			// amount.
			BigDecimal priceIncludingTax = (BigDecimal) row.getCell("priceIncludingTax").getValue();
			if (oldPriceIncludingTax != null && priceIncludingTax != null && !(oldPriceIncludingTax.signum() == 0)
					&& !(priceIncludingTax.signum() == 0)) {
				if (oldPriceIncludingTax.signum() != priceIncludingTax.signum() && e.getOldValue() != null) {
					row.getCell(fieldName).setValue(e.getOldValue());
					algorithmForUI.calByTableChange(e);
					String invalidMsg = EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceReqResource", "PRICEINCLUDINGTAX_INVALID", new Object[] { priceIncludingTax });
					showInvalidMsg(invalidMsg, null, null);
				}
			}
		}

		/** isPresent 为真时，很多单元格不可用 */
		if (fieldName.equals("isPresent")) {
			// Gift rows have no price or discount input, so all price, discount and amount columns
			// of the row are locked.
			if ((Boolean) e.getValue()) {
				String[] lockCells = { "discountType", "discountRate", "discountAmount", "price", "noTaxPrice",
						"priceExcludingTax", "priceIncludingTax" };
				int j = lockCells.length;
				for (int i = 0; i < j; i++) {
					kdtEntries.getRow(rowIndex).getCell(lockCells[i]).getStyleAttributes().setLocked(true);
				}
			} else {
				// Unticking the gift flag rebuilds price locks for all rows from the tax-inclusive
				// flag and reopens the discount type.
				initIsInTax(chkIsInTax.isSelected());
				String[] unlockCells = { "discountType" };
				int j = unlockCells.length;
				for (int i = 0; i < j; i++) {
					kdtEntries.getRow(rowIndex).getCell(unlockCells[i]).getStyleAttributes().setLocked(false);
				}
			}
		}
		/** 计算合计行 */
		calFoot();
	}
	
	protected void kdtEntries_editValueChanged(KDTEditEvent e) throws Exception {
		// Reacts to the two checkbox columns as soon as their value changes, without waiting for
		// kdtEntries_ChangedStopped.
		int rowIndex = e.getRowIndex();
		int colIndex = e.getColIndex();
		IRow row = kdtEntries.getRow(rowIndex);
		String fieldName = this.kdtEntries.getColumnKey(colIndex);
		if (fieldName.equals("isQtyZero")) {
			operation4QtyZero(rowIndex, (Boolean)e.getValue());
		}
		if (fieldName.equals("isPresent")){
			if ((Boolean)e.getValue()){
				kdtEntries.getRow(rowIndex).getCell("price").getStyleAttributes().setBackground(Color.WHITE);
				kdtEntries.getRow(rowIndex).getCell("noTaxPrice").getStyleAttributes().setBackground(Color.WHITE);
				// A gift row gets a zero price and no discount, and amounts are recalculated from
				// that price.
				row.getCell("noTaxPrice").setValue(BigDecimal.ZERO);
				row.getCell("discountType").setValue(DiscountModeEnum.NULL);
				
				algorithmForUI.calByPrice(rowIndex);
			}else{
				// Back to a normal row, the price column that drives calculation is shown as
				// required again.
				if (chkIsInTax.isSelected()) {
					kdtEntries.getRow(rowIndex).getCell("price").getStyleAttributes().setBackground(getDetailTable().getRequiredColor());		
				}else{
					kdtEntries.getRow(rowIndex).getCell("noTaxPrice").getStyleAttributes().setBackground(getDetailTable().getRequiredColor());	
				}

			}
		}
	}

	
	/**
	 * 当是否数量等于0为true时，数量、单价、折扣等清零并取消必录底色，否则单元格需要填写
	 */
	protected void operation4QtyZero(int rowIndex, boolean isQtyZero){
		// Zero-quantity rows have quantities, prices and discounts zeroed and their discount type
		// set to none; required colours and locks then follow the flag.
		IRow entryRow = getDetailTable().getRow(rowIndex);
		String[] needClearCol = {"qty", "baseQty", "noTaxPrice", "price", "actualPrice", "actualTaxPrice", "discountRate", "discountAmount", "discountAmountLocal"};
		if (isQtyZero){
			uiHelper.setFieldsZero(entryRow, needClearCol);
			entryRow.getCell("discountType").setValue(DiscountModeEnum.NULL);
		}
		boolean isInTax = chkIsInTax.isSelected();
		
		// Zero-quantity rows need no quantity or price, so the required colour is removed from
		// both price columns; otherwise only the driving price is marked required.
		Color cellColor = isQtyZero?Color.WHITE:getDetailTable().getRequiredColor();
		entryRow.getCell("qty").getStyleAttributes().setBackground(cellColor);
		if (isQtyZero){
			entryRow.getCell("price").getStyleAttributes().setBackground(cellColor);
			entryRow.getCell("noTaxPrice").getStyleAttributes().setBackground(cellColor);
		}else if(isInTax) {
			entryRow.getCell("price").getStyleAttributes().setBackground(cellColor);
		}else{
			entryRow.getCell("noTaxPrice").getStyleAttributes().setBackground(cellColor);
		}
		setUI4QtyZero(entryRow, isQtyZero);
	}
	
	
	/**
	 * 根据是否数量等于0设置明细行单元格的锁定状态
	 */
	protected void setUI4QtyZero(IRow entryRow, boolean isQtyZero){
		// Discount columns are locked first; the list below then locks its columns when the
		// quantity is zero and unlocks them otherwise, so discounts open only with a real discount
		// type.
		uiHelper.setLockCells(entryRow, new String[]{"discountAmount", "discountRate"}, true);
		List<String> needControlColNameList = new ArrayList<String>();
		needControlColNameList.add("qty");
		// Source-bill rows keep the discount type lock set elsewhere, so the column is controlled
		// only on manual bills.
		if (!isBotp)
		{
			needControlColNameList.add("discountType");
		}
		if (isQtyZero){
			needControlColNameList.add("noTaxPrice");
			needControlColNameList.add("price");
			needControlColNameList.add("discountAmount");
			needControlColNameList.add("discountRate");
		}else{
			boolean isInTax = chkIsInTax.isSelected();
			if (isInTax){
				needControlColNameList.add("price");
			}else{
				needControlColNameList.add("noTaxPrice");
			}
			DiscountModeEnum discountType = (DiscountModeEnum)entryRow.getCell("discountType").getValue();
			// A missing discount type is set to none on the row, while the local variable stays
			// null and the discount columns stay locked.
			if (discountType==null){
				entryRow.getCell("discountType").setValue(DiscountModeEnum.NULL);
			}
			if(discountType!=null && !DiscountModeEnum.NULL.equals(discountType)){
				needControlColNameList.add("discountAmount");
				needControlColNameList.add("discountRate");
			}
		}
		String[] colNameArray = new String[needControlColNameList.size()];
		String[] needControlCol = needControlColNameList.toArray(colNameArray);
		uiHelper.setLockCells(entryRow, needControlCol, isQtyZero);

	}
	
	/**
	 * Columns summed into the total row; calFoot reads this list.
	 */
	protected String[] getSumColNames() {
		return new String[] { "qty", "priceExcludingTax", "tax", "priceIncludingTax", "discountAmountLocal",
						"priceExcludingTaxLocal", "priceIncludingTaxLocal", "taxLocal",
						"discountAmount", "baseQty" };
	}
	/**
	 * Adds each listed column over all rows into foot row 0, counting empty cells as zero, e.g.
	 * quantities 2, empty and 3 total 5.
	 */
	private void calFoot() {
		String[] sumColNames = getSumColNames();
		if(sumColNames == null || sumColNames.length == 0) {
			return ;
		}
		BigDecimal[] sum = new BigDecimal[sumColNames.length];
		
		for (int i = 0; i < kdtEntries.getRowCount(); i++) {
			for (int x = 0, y = sum.length; x < y; x++) {
				if (sum[x] == null) {
					sum[x] = BigDecimal.ZERO;
				}
				sum[x] = sum[x].add(getBigDecimal4Cell(kdtEntries.getRow(i), sumColNames[x]));
			}
		}
		for (int i = 0, j = sumColNames.length; i < j; i++) {
			// With no rows the sums stay null and the total cells are emptied.
			kdtEntries.getFootRow(0).getCell(sumColNames[i]).setValue(sum[i]);
		}
	}
	
	/**
	 * Gross amount of a row as quantity times tax-inclusive unit price, e.g. 2 × 50 = 100; a
	 * missing quantity or price gives 0.
	 */
	private BigDecimal calcPriceIncludingTax(IRow entryRow) {
		BigDecimal priceIncludingTax = BigDecimal.ZERO;
		BigDecimal qty = (BigDecimal) entryRow.getCell("qty").getValue();
		BigDecimal price = (BigDecimal) entryRow.getCell("price").getValue();
		if (qty != null && price != null) {
			priceIncludingTax = qty.multiply(price);
		}
		return priceIncludingTax;
	}
	
	/**
	 * Empty cells count as zero in sums.
	 */
	private BigDecimal getBigDecimal4Cell(IRow row,String column) {
		BigDecimal value = (BigDecimal) (BigDecimal)row.getCell(column).getValue();
		return value == null ? BigDecimal.ZERO : value;
	}
	
	/**
	 * Sets per-row locks and required colours for tax-inclusive or tax-exclusive entry:
	 * tax-inclusive makes the tax-inclusive price and amount the inputs, tax-exclusive the
	 * tax-exclusive ones; gift rows have both amounts locked.
	 */
	protected void initIsInTax(boolean isSelected) {
		if (isSelected) {
			for (int i = 0; i < kdtEntries.getRowCount3(); i++) {
				boolean isPresent = (Boolean) kdtEntries.getRow(i).getCell("isPresent").getValue();
				kdtEntries.getRow(i).getCell("noTaxPrice").getStyleAttributes().setBackground(Color.WHITE);
				kdtEntries.getRow(i).getCell("price").getStyleAttributes().setBackground(getDetailTable().getRequiredColor());
				if (isPresent){
					kdtEntries.getRow(i).getCell("priceExcludingTax").getStyleAttributes().setLocked(true);
					kdtEntries.getRow(i).getCell("priceIncludingTax").getStyleAttributes().setLocked(true);
				}else{
					kdtEntries.getRow(i).getCell("priceExcludingTax").getStyleAttributes().setLocked(true);
					kdtEntries.getRow(i).getCell("priceIncludingTax").getStyleAttributes().setLocked(false);
				}
				// Zero-quantity and gift rows lose the required colour on the price and keep their
				// existing price locks; other rows get exactly one editable price.
				if ((Boolean) kdtEntries.getRow(i).getCell("isQtyZero").getValue() || (Boolean)kdtEntries.getRow(i).getCell("isPresent").getValue()) {
					kdtEntries.getRow(i).getCell("price").getStyleAttributes().setBackground(Color.WHITE);
				} else {
					kdtEntries.getRow(i).getCell("noTaxPrice").getStyleAttributes().setLocked(true);
					kdtEntries.getRow(i).getCell("price").getStyleAttributes().setLocked(false);
				}
			}
		} else {
			for (int i = 0; i < kdtEntries.getRowCount3(); i++) {
				boolean isPresent = (Boolean) kdtEntries.getRow(i).getCell("isPresent").getValue();
				kdtEntries.getRow(i).getCell("priceExcludingTax").getStyleAttributes().setLocked(false);
				kdtEntries.getRow(i).getCell("priceIncludingTax").getStyleAttributes().setLocked(true);
				kdtEntries.getRow(i).getCell("price").getStyleAttributes().setBackground(Color.WHITE);
				kdtEntries.getRow(i).getCell("noTaxPrice").getStyleAttributes().setBackground(getDetailTable().getRequiredColor());
				if (isPresent){
					kdtEntries.getRow(i).getCell("priceExcludingTax").getStyleAttributes().setLocked(true);
					kdtEntries.getRow(i).getCell("priceIncludingTax").getStyleAttributes().setLocked(true);
				}else{
					kdtEntries.getRow(i).getCell("priceExcludingTax").getStyleAttributes().setLocked(false);
					kdtEntries.getRow(i).getCell("priceIncludingTax").getStyleAttributes().setLocked(true);
				}
				// Same rule for the tax-exclusive side: exempt rows lose the required colour,
				// others get the tax-exclusive price unlocked and the tax-inclusive one locked.
				if ((Boolean) kdtEntries.getRow(i).getCell("isQtyZero").getValue() || (Boolean)kdtEntries.getRow(i).getCell("isPresent").getValue()) {
					kdtEntries.getRow(i).getCell("noTaxPrice").getStyleAttributes().setBackground(Color.WHITE);
				} else {
					kdtEntries.getRow(i).getCell("noTaxPrice").getStyleAttributes().setLocked(false);
					kdtEntries.getRow(i).getCell("price").getStyleAttributes().setLocked(true);
				}
			}
		}
	}
	
	/**
	 * 在插入行和添加行后，按是否含税重新设置单元格状态
	 */
	@Override
	protected void afterInsertLine(KDTable table, IObjectValue lineData) {
		// A new row must follow the current tax-inclusive rules, so they are reapplied to every
		// row.
		initIsInTax(chkIsInTax.isSelected());
	}
	
	protected void afterAddLine(KDTable table, IObjectValue lineData) {
		initIsInTax(chkIsInTax.isSelected());
	}
	
	@Override
	protected void loadLineFields(KDTable table, IRow row, IObjectValue obj) {
		// Every loaded row gets its zero-quantity locks; the cast unboxes the flag, which new rows
		// receive as false from createNewDetailData.
		super.loadLineFields(table, row, obj);
		this.setUI4QtyZero(row, (Boolean) row.getCell("isQtyZero").getValue());
	}
	
	/**
	 * Ticking purchase invoice forces the common invoice type and switches the counterparty type
	 * to supplier unless it already is one; unticking switches back to customer. Setting the combo
	 * runs its listener, which rebuilds the counterparty F7.
	 */
	protected void chkIsPurchaseInvoice_change(boolean isSelected, boolean isChange) {
		if (isSelected) {
			AsstActTypeInfo asstActTypeInfo = (AsstActTypeInfo) kdComAsstActType.getSelectedItem();
			comboInvoiceType.setSelectedItem(PayInvoiceTypeEnum.COMMONINVOICE);
			if (isChange && asstActTypeInfo != null && ("T_BD_Supplier".equalsIgnoreCase(asstActTypeInfo.getRealtionDataObject()))) {
				return;
			}
			if (isChange) {
				kdComAsstActType.setSelectedItem(setPrmtAsstActNameByRealtion("T_BD_Supplier"));
			}
		} else {
			// 切换为客户辅助账类型
			if (isChange) {
				kdComAsstActType.setSelectedItem(setPrmtAsstActNameByRealtion("T_BD_Customer"));
			}
		}
		// Only a user change clears the mailing and tax details; with isChange false only the
		// invoice type is set.
		if (isChange) {
			setCustomerMailingInfo(null);
			setCustomerTaxInfo(null);
		}
	}
	
	/**
	 * The deduction column is editable only while difference taxation is ticked.
	 */
	private void chkIsDiffTax_change(ItemEvent e, boolean isLoad) {
		boolean selected = this.chkIsDiffTax.isSelected();
		this.getDetailTable().getColumn("deductRow").getStyleAttributes().setLocked(!selected);
		// isLoad true keeps stored deduction values; a user untick clears them on every row.
		if (!isLoad && !selected) {
			int size = this.kdtEntries.getRowCount();
			Object deductRowObj = null;
			for (int i = 0; i < size; i++) {
				deductRowObj = this.getDetailTable().getRow(i).getCell("deductRow").getValue();
				if (deductRowObj != null) {
					this.getDetailTable().getRow(i).getCell("deductRow").setValue(null);
				}
			}
		}
	}
	  
	/**
	 * 2 is ItemEvent.DESELECTED, so any other state counts as ticked; the listener is removed so
	 * the setSelected calls below do not re-enter this method.
	 */
	protected void chkIsVehicle_change(ItemEvent e) throws BOSException {
	        boolean selected = e.getStateChange() != 2;
	        
	        chkIsVehicle.removeItemListener(isVehicleChange);
	        
	        // 表格中已有需清除的税收分类编码信息时，提示确认是否清除
			if (this.needClearTccInfo()) {
				int flag = MsgBox.showConfirm2(EASResource.getString("com.dornemex.eas.tm.im.IMCommonResource",
						"Msg_IsVehicle_Change"));
				// A result of 0 is taken as confirmation: the new state is kept and conflicting
				// codes are cleared; otherwise the box goes back to its previous state.
				if (flag == 0) {
					this.chkIsVehicle.setSelected(selected);
					this.clearTccInfo();
				} else {
					this.chkIsVehicle.setSelected(!selected);
				}
			}

			// Vehicle sale excludes purchase invoice, so its availability is recomputed.
			setChkIsPurchaseInvoiceEnabled();
			
			// Product codes are looked up again for every row because the vehicle flag adds a tax
			// classification filter to the lookup.
			for(int i=0;i<this.kdtEntries.getRowCount();i++){
				handleEntryProductCode(i);
			}
				
	        chkIsVehicle.addItemListener(isVehicleChange);        
	    }

    //勾选车辆信息时，判断明细行中是否存在品目简称不是机动车的税收分类编码
    protected boolean needClearTccInfo() throws BOSException{
    	// Returns true when the vehicle box is ticked and some row has a tax classification code
    	// whose simple name differs from the vehicle literal; rows without a code are ignored.
    	if(!this.chkIsVehicle.isSelected()){
    		return false;
    	}else{
    		int rowCount = kdtEntries.getRowCount();
    		String taxClassificationCode = null;
    		for(int i=0;i<rowCount;i++){
    			IRow row = kdtEntries.getRow(i);
    			TaxClassificationCodeInfo tccInfo = (TaxClassificationCodeInfo)row.getCell("taxClassificationCode").getUserObject();
    			if(tccInfo!=null){
    				if("机动车".equals(tccInfo.getSimpleName())){
    					continue;
    				}else{
    					return true;
    				}
    			}
    		}
    	}
    	return false;
    }
    /*
     * 清空分录中非机动车的税收分类编码和产品编码
     */
    protected void clearTccInfo() throws BOSException{
    	// Clears tax classification codes whose simple name differs from the vehicle literal, and
    	// the product code and name on those rows; vehicle codes and empty rows are kept.
    	int rowCount = kdtEntries.getRowCount();
		String taxClassificationCode = null;
		for(int i=0;i<rowCount;i++){
			IRow row = kdtEntries.getRow(i);
			TaxClassificationCodeInfo tccInfo = (TaxClassificationCodeInfo)row.getCell("taxClassificationCode").getUserObject();
			if(tccInfo!=null){
				if("机动车".equals(tccInfo.getSimpleName())){
					continue;
				}else{
					row.getCell("taxClassificationCode").setValue(null);
					row.getCell("taxClassificationCode").setUserObject(null);
					if(row.getCell("productCode").getValue()!=null){
						row.getCell("productCode").setValue(null);
						row.getCell("productName").setValue(null);
					}
				}
			}
		}
    }

    private IColumn getColumn(KDTable table, String fieldName) {
        IColumn column = null;
        // A null, empty or blank key returns null, so setLockFields skips it.
        if (table != null && fieldName != null && fieldName.trim().length() != 0) {
                column = table.getColumn(fieldName);
        }
        return column;
    }
    
    /**
     * Locks or unlocks whole columns by key; a null array or unknown keys are ignored.
     */
    private void setLockFields(KDTable table, String[] fieldNames, boolean isLock) {
        // 检验是否为合法的表格字段名
        if (fieldNames != null) {
            IColumn column = null;
            int size = fieldNames.length;
            for (int i = 0; i < size; i++) {
                column = getColumn(table, fieldNames[i]);
                if (column != null) {
                    column.getStyleAttributes().setLocked(isLock);
                }
            }
        }
    }
    
    /**
     * Returns the first counterparty type whose relation object equals the given table name, or
     * null when none exists or the query fails.
     */
    private AsstActTypeInfo setPrmtAsstActNameByRealtion(String realtion){
    	EntityViewInfo entityViewInfo = new EntityViewInfo();
    	FilterInfo filter = new FilterInfo();
    	filter.getFilterItems().add(new FilterItemInfo("realtionDataObject", realtion));
    	try {
    		entityViewInfo.setFilter(filter);
    		Context context = this.getMainOrgContext();
    		// Unlike initkdComAsstActType, the permission flag is reset to false afterwards
    		// instead of being removed.
    		context.put("disablePermissionForKScript", true);//不进行权限控制
    		AsstActTypeCollection col = AsstActTypeFactory.getRemoteInstanceWithObjectContext(context).getAsstActTypeCollection(entityViewInfo);
    		context.put("disablePermissionForKScript", false);
    		if(col.isEmpty()){
    			return null;
    		}else{
    			return col.get(0);
    		}
    	} catch (BOSException e) {
    		logger.error("getAsstActTypeCollection failed.");
    		return null;
    	}
    }

    //收票单位改变时带出开票信息
   	protected void prmtRecBillComNameChange_dataChanged() {
    	// Only a chosen mailing entry fills the details; typed text or a cleared value leaves them
    	// as they are.
    	Object o=this.prmtRecBillComName.getValue();
		if(o!=null && o instanceof CustomerMailingEntryInfo){
			setCustomerMailingInfo((CustomerMailingEntryInfo)o);
		}
	}
	//开票单位改变时带出开票信息
	protected void prmtDisInvoicerChange_dataChanged() {
		// Same rule as the bill recipient handler, driven by the issuer prompt box.
		Object bilComName=this.prmtDisInvoicer.getValue();
		if(bilComName!=null && bilComName instanceof CustomerMailingEntryInfo){
			setCustomerMailingInfo((CustomerMailingEntryInfo)bilComName);
		}
	}
    
    /**
     * 主体改变时，确认后重置明细行、往来单位、本位币等相关属性
     *
     * @param e
     */
    protected void prmtCompanyChange_dataChanged(DataChangeEvent e) throws EASBizException, BOSException {
    	// A company cannot be cleared: the old value is restored without notification and focus
    	// returns to the field.
    	if(e.getNewValue()==null){
    		prmtCompany.setDataNoNotify(e.getOldValue());
    		prmtCompany.requestFocus();
    		return;
    	}
    	// A result of 0 confirms the reset; any other answer puts the old company back without
    	// notification.
    	int flag=MsgBox.showConfirm2(EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceReqResource", "UpdateCompanyChangeRelatedProp"));
    	if(flag==0){
    		//（1）清除所有明细行
    		getDetailTable().removeRows();
    		// Detail rows belong to the old company, so all are removed and one blank row is
    		// added.
    		addLine(getDetailTable());
    		//（2）根据选中主体更新往来单位
    		initAsstActName(false,(DataChangeEvent)e);
    		// A null event skips the confirmation and product-code lookup in the counterparty
    		// handler and only reloads tax, mailing and F7 settings.
    		prmtAsstActName_dataChanged(null);
    		//（3）更新本位币
    		CompanyOrgUnitInfo company=null;
    		if(prmtCompany.getValue()!=null){
    			company=(CompanyOrgUnitInfo)prmtCompany.getValue();
    		}else{
    			// Falls back to the stored company when the prompt box is empty.
    			company=editData.getCompany();
    		}
    		baseCurrencyInfo = CurrencyFactory.getRemoteInstance().getCurrencyInfo(new ObjectUuidPK(company.getBaseCurrency().getId()));
    		//更新本位币精度
    		localAmtPrecision = baseCurrencyInfo.getPrecision();
    		// Setting the currency fires the currency listener, which updates the rate and
    		// precisions for the new base currency.
    		prmtCurrency.setValue(baseCurrencyInfo);
    		
    		prmtAsstActName.setValue(null);
    		//主体变更时清除发票信息
    		txtTaxNumber.setText(null);
    		// Material and expense F7s are rebuilt because their filters were fixed to the old
    		// company.
    		this.initMaterialF7();
    		this.initExpenseItemF7();
    	}else{
    		prmtCompany.setDataNoNotify(e.getOldValue());
    	}
    }
    
	protected void prmtAsstActName_dataChanged(DataChangeEvent e) {
		// The receiving name is optional only when a counterparty is set and the invoice type is
		// default or missing; otherwise it is required.
		if(prmtAsstActName.getValue()!=null && (comboInvoiceType.getSelectedItem() == PayInvoiceTypeEnum.DEFAULTTYPE || comboInvoiceType.getSelectedItem()==null || prmtAsstActName.getValue()==null)){
			prmtRecOrgName.setRequired(false);
		}else{
			prmtRecOrgName.setRequired(true);
		}
    	// Confirmation is asked only for user changes of a customer on bills whose rows already
    	// hold materials or expense items; cancelling restores the old counterparty, confirming
    	// re-looks up each row's product code.
    	boolean isNeedConfirm=false;
    	for(int i=0;i<kdtEntries.getRowCount();i++){
    		MaterialInfo materialInfo=(MaterialInfo) kdtEntries.getRow(i).getCell("materialNumber").getValue();
    		ExpenseTypeInfo expenseTypeInfo=(ExpenseTypeInfo) kdtEntries.getRow(i).getCell("expenseItemNumber").getValue();
    		if(materialInfo!=null || expenseTypeInfo!=null){
    			isNeedConfirm=true;
    			break;
    		}
    	}    	
		AsstActTypeInfo asstActTypeInfo=(AsstActTypeInfo) kdComAsstActType.getSelectedItem();
		if(isNeedConfirm && e!=null && asstActTypeInfo!=null && "T_BD_Customer".equalsIgnoreCase(asstActTypeInfo.getRealtionDataObject())){
    		if (!MsgBox.isYes(MsgBox.showConfirm2(this, EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceReqResource", "Confirm_ChangeActName")))){
    			prmtAsstActName.setDataNoNotify(e.getOldValue());
    			return;
    		}
			for(int i=0;i<kdtEntries.getRowCount();i++){
				handleEntryProductCode(i);
			}
    	}
    	// Tax and mailing details are then taken from the new counterparty and the issuer F7 is
    	// re-filtered to it.
    	initCustomerTaxInfo();
    	//初始化档案中的开票单位
    	initCustomerMailingInfo();
    	
    	initDisInvoicerF7();		
	}

	/**
	 * Looks up the product code for one row from company, customer, material or expense item and
	 * tax rate, and writes name, code and tax classification code into the row.
	 */
	private void handleEntryProductCode(int i){
		CompanyOrgUnitInfo companyInfo=(CompanyOrgUnitInfo) prmtCompany.getValue();
		String companyID=null;
		if(companyInfo!=null){
			companyID=companyInfo.getId().toString();
		}
		String customerID=null;
		Object obj = prmtAsstActName.getValue();
		if(obj!=null && obj instanceof CustomerInfo){
			customerID=((CustomerInfo)obj).getId().toString();
		}
		if(obj==null ){
			customerID="111111111111111111111111111=";
		}
		IRow row=kdtEntries.getRow(i);
		MaterialInfo materialInfo=(MaterialInfo) row.getCell("materialNumber").getValue();
		ExpenseTypeInfo expenseTypeInfo=(ExpenseTypeInfo) row.getCell("expenseItemNumber").getValue();
		BigDecimal taxRate = (BigDecimal) row.getCell("taxRate").getValue();
		// Rows without a material or expense item have nothing to look up.
		if(materialInfo==null && expenseTypeInfo==null) {
			return;
		}
		// The edit listener is detached while cells are written so these writes do not run
		// kdtEntries_ChangedStopped.
		kdtEntries.removeKDTEditListener(entryTableChange);
		ProductCodeInfo productCodeInfo = getProductCode(companyID,customerID,materialInfo,expenseTypeInfo,taxRate);
		// No match: the name defaults to the material or expense item name and the tax
		// classification code is cleared and left editable.
		if(productCodeInfo==null){
			kdtEntries.getRow(i).getCell("productCode").setValue(null);
			//如果物料存在，则品目简称默认是物料的名称
			if(materialInfo!=null){
				kdtEntries.getRow(i).getCell("productName").setValue(materialInfo.getName());
			}else if(expenseTypeInfo!=null){
				kdtEntries.getRow(i).getCell("productName").setValue(expenseTypeInfo.getName());
			}else{
				kdtEntries.getRow(i).getCell("productName").setValue(null);
			}
			kdtEntries.getRow(i).getCell("taxClassificationCode").getStyleAttributes().setLocked(false);
			kdtEntries.getRow(i).getCell("taxClassificationCode").setValue(null);
			kdtEntries.getRow(i).getCell("taxClassificationCode").setUserObject(null);
			
		}else{
			// A match fills name, code and tax classification code and locks the code so it stays
			// tied to the product code.
			kdtEntries.getRow(i).getCell("productName").setValue(productCodeInfo.getName());
			kdtEntries.getRow(i).getCell("productCode").setValue(productCodeInfo);
			kdtEntries.getRow(i).getCell("taxClassificationCode").setValue(productCodeInfo.getTaxClassificationCode());
			kdtEntries.getRow(i).getCell("taxClassificationCode").setUserObject(productCodeInfo.getTaxClassificationCode());
			kdtEntries.getRow(i).getCell("taxClassificationCode").getStyleAttributes().setLocked(true);
		}
		kdtEntries.addKDTEditListener(entryTableChange);
	}
    /**
     * Queries active product codes for the material (or expense item) at the row's tax rate and
     * picks the closest one for the given company and customer.
     */
    private ProductCodeInfo getProductCode(String companyID,String customerID,MaterialInfo materialInfo,ExpenseTypeInfo expenseTypeInfo,BigDecimal taxRate){
    	ProductCodeInfo product = null;
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		if(materialInfo!=null){
			filter.getFilterItems().add(new FilterItemInfo("material", materialInfo.getId().toString()));
		}else if(expenseTypeInfo!=null){
			filter.getFilterItems().add(new FilterItemInfo("expenseItem", expenseTypeInfo.getId().toString()));
		}
		filter.getFilterItems().add(new FilterItemInfo("status",Integer.valueOf(0) , CompareType.EQUALS));
		// Percent is turned into a fraction with four decimals, rounding half up, e.g. 6 becomes
		// 0.0600.
		filter.getFilterItems().add(new FilterItemInfo("taxRate",taxRate.divide(new BigDecimal(100)).setScale(4, BigDecimal.ROUND_HALF_UP)));
		if(chkIsVehicle.isSelected()){
			filter.getFilterItems().add(new FilterItemInfo("taxClassificationCode.simpleName","机动车" , CompareType.EQUALS));
		}
		SelectorItemCollection sic = new SelectorItemCollection();
		sic.add(new SelectorItemInfo("id"));
		sic.add(new SelectorItemInfo("name"));
		sic.add(new SelectorItemInfo("model"));
		sic.add(new SelectorItemInfo("customer.id"));
		sic.add(new SelectorItemInfo("company.id"));
		sic.add(new SelectorItemInfo("hasPreferential"));
		sic.add(new SelectorItemInfo("preferentialPolicies"));
		sic.add(new SelectorItemInfo("taxClassificationCode.mergeCode"));
		sic.add(new SelectorItemInfo("taxClassificationCode.simpleName"));
		SorterItemCollection sort = new SorterItemCollection();
		// Sorting by customer id makes the first item of each group below deterministic.
		sort.add(new SorterItemInfo("customer.id"));
		view.setSorter(sort);
		view.setFilter(filter);
		view.setSelector(sic);
		ProductCodeCollection coll = null;
		try {
			coll = ProductCodeFactory.getRemoteInstance().getProductCodeCollection(view);
		} catch (BOSException e) {
			handUIException(e);
		}
		if(coll!=null && coll.size()>0){
			//匹配的目的是找到能够匹配客户、主体、物料的数据
			//当三个都没有匹配到数据，再根据优先级找最相近的数据
			ProductCodeCollection sameCustomer = new ProductCodeCollection();
			ProductCodeCollection sameCompany = new ProductCodeCollection();
			ProductCodeCollection allNull = new ProductCodeCollection();
			for(int i=0;i<coll.size();i++)
			{
				ProductCodeInfo info = coll.get(i);
				//优先级第一，找到客户和主体都完全符合，则找到数据
				if(info.getCustomer()!=null && info.getCompany()!=null){
					if(info.getCustomer().getId().toString().equals(customerID)&&info.getCompany().getId().toString().equals(companyID)){
						return info;
					}
				}
				//没有完全匹配的情况下按主体、客户、都为空的顺序匹配
				else if(info.getCompany()!=null){
					if(info.getCompany().getId().toString().equals(companyID)){
						sameCompany.add(info);
					}
				}else if(info.getCustomer()!=null){
					if(info.getCustomer().getId().toString().equals(customerID)){
						sameCustomer.add(info);
					}
				}else{
					allNull.add(info);
				}
			}
			// Fallback order: first code of the same company, then of the same customer, then one
			// with neither set; null when nothing qualifies.
			if(sameCompany.size()>0){
				product = sameCompany.get(0);
			}else if(sameCustomer.size()>0){
				product = sameCustomer.get(0);
			}else if(allNull.size()>0){
				product = allNull.get(0);
			}
		}
		return product;
    }

	/**
	 *根据往来单位带出开票信息
	 */
	private void initCustomerTaxInfo() {
		// Fills tax number, address, bank account, receiving name and invoice type from the
		// counterparty's tax record, or clears them when there is no counterparty.
		Object obj = prmtAsstActName.getValue();
		if(obj!=null){
			try{
				//非进项发票专用单据，收票类型赋值默认
				if(!chkIsPurchaseInvoice.isSelected()){
					comboInvoiceType.setSelectedItem(PayInvoiceTypeEnum.DEFAULTTYPE);					
				}else{
					txtTaxNumber.setText(null);
					txtAddress.setText(null);
					txtBankAccount.setText(null);
					prmtRecOrgName.setValue(null);
				}
				Map params = new HashMap();
				if(obj instanceof CustomerInfo){
					CustomerInfo info = (CustomerInfo) obj;
					params.put("customerId", info.getId().toString());
				}
				else if(obj instanceof SupplierInfo){
					SupplierInfo info = (SupplierInfo) obj;
					params.put("customerId", info.getId().toString());
				}
				CompanyOrgUnitInfo companyInfo = (CompanyOrgUnitInfo) prmtCompany.getValue();
				if(companyInfo!=null){
					params.put("companyId", companyInfo.getId().toString());
				}
				//已选择进项发票专用单据应该带出只为专票的信息
				if(chkIsPurchaseInvoice.isSelected()){
					params.put("invoiceType", "0");
				}
				Map ret = null;
				try {
					ret = CustomerTaxFactory.getRemoteInstance().getCustomerTaxInfo(params);
				} catch (EASBizException e) {
					handleException(e);
				}
				CustomerTaxInfo customerTaxInfo = (CustomerTaxInfo) ret.get("value");
				//以分录第一行为准
				if(customerTaxInfo!=null){
					IObjectCollection col=(IObjectCollection)customerTaxInfo.get("entries");
					if(col.size()==0)
						return;
					// The first tax entry decides: purchase invoices always take the record,
					// others only when that entry is the default, and otherwise nothing is filled.
					boolean isDefault=(Boolean)col.getObject(0).get("isDefault");
					if(chkIsPurchaseInvoice.isSelected()){
						txtTaxNumber.setText((String)customerTaxInfo.get("taxNumber"));
						txtAddress.setText((String)customerTaxInfo.get("addressTel"));
						txtBankAccount.setText((String)customerTaxInfo.get("bankAccount"));
						prmtRecOrgName.setValue(customerTaxInfo.get("recCompanyName"));
					}else if(isDefault){
						txtTaxNumber.setText((String)customerTaxInfo.get("taxNumber"));
						txtAddress.setText((String)customerTaxInfo.get("addressTel"));
						txtBankAccount.setText((String)customerTaxInfo.get("bankAccount"));
						prmtRecOrgName.setValue(customerTaxInfo.get("recCompanyName"));
						// The listener is detached while the invoice type is set so
						// fillInvoiceInfos does not overwrite the values just filled.
						comboInvoiceType.removeItemListener(comboInvoiceTypeChange);
						comboInvoiceType.setSelectedItem(PayInvoiceTypeEnum.getEnum((String)col.getObject(0).get("invoiceType")));
						comboInvoiceType.addItemListener(comboInvoiceTypeChange);
					}else{
						return;
					}
				}
				
			}catch(BOSException e){
				handleException(e);
			}
		}else if(obj == null){
			// Without a counterparty the type goes to default, or to common for purchase invoices,
			// and all tax fields are cleared.
			if(!chkIsPurchaseInvoice.isSelected()){
				comboInvoiceType.setSelectedItem(PayInvoiceTypeEnum.DEFAULTTYPE);
			}else{
				comboInvoiceType.setSelectedItem(PayInvoiceTypeEnum.COMMONINVOICE);
			}
			txtTaxNumber.setText(null);
			txtAddress.setText(null);
			txtBankAccount.setText(null);
			prmtRecOrgName.setValue(null);
		}
	
	}

	/**
	 *处理开票单位  客户默认带出档案中的开票单位；
	 */
	private void initCustomerMailingInfo() {
		//从客户档案中获取开票单位
		Object costomer = prmtAsstActName.getValue();
		// Only customers have mailing records; for suppliers, no counterparty or a failed lookup
		// the mailing fields are cleared.
		Object company = prmtCompany.getValue();
		
		if(costomer!=null && costomer instanceof CustomerInfo){
			try {
				String comOrgUnitId = company==null?null:((CompanyOrgUnitInfo)company).getId().toString();
				String customerId = ((CustomerInfo)costomer).getId().toString();
				HashMap param = new HashMap();
				param.put("comOrgUnitId", comOrgUnitId);
				param.put("customerId", customerId);
				ICustomerMailing iCustomerMailing = CustomerMailingFactory.getRemoteInstance();
				Map entryMap = iCustomerMailing.getDefaultCustomerMailInfo(param);
				// The lookup may return no default entry, which clears the fields as well.
				setCustomerMailingInfo((CustomerMailingEntryInfo) entryMap.get("defaultEntry"));
				return;
			} catch (Exception e) {
				this.handleException(e);
			}
		}
		setCustomerMailingInfo(null);
	}
	
    /**
     * 收票类型改变事件：刷新相关控件并带出收票单位信息
     */
	protected void comboInvoiceType_dataChanged(ItemEvent e) throws EASBizException,BOSException {
    	// Only the select event is handled; required flags are updated first, then the receiving
    	// details are filled for the new type.
    	if(e.getStateChange() == e.SELECTED){
    		initInvoiceTypeRelateControl();
    		//带出收票单位所有信息
    		fillInvoiceInfos();
    		
    	}
	}
	
    
	/*
	 * 根据收票类型和往来单位带出收票单位信息
	 */
	private void fillInvoiceInfos() throws BOSException ,EASBizException {
		// Finds the counterparty id from the prompt box, or from the stored id when the box holds
		// only text and the id's BOS type is one of two fixed type codes.
		PayInvoiceTypeEnum selectedItem = (PayInvoiceTypeEnum) comboInvoiceType.getSelectedItem();
		Object curr=prmtAsstActName.getValue();
		String customerId=null;
		if(curr!=null){
			if(curr instanceof CustomerInfo || curr instanceof SupplierInfo){
				DataBaseInfo customerInfo = (DataBaseInfo) curr;
				customerId = customerInfo.getId().toString();			
			}else if(curr instanceof String && null != editData.getAsstActID() && ("BF0C040E".equals(BOSUuid.read(editData.getAsstActID()).getType().toString())||"37C67DFC".equals(BOSUuid.read(editData.getAsstActID()).getType().toString()))){
				customerId = editData.getAsstActID();
			}
		}
					
		// The default type needs no tax details, so all are cleared.
		if(selectedItem == PayInvoiceTypeEnum.DEFAULTTYPE){
			//清空
			txtTaxNumber.setText(null);
			txtAddress.setText(null);
			txtBankAccount.setText(null);
			prmtRecOrgName.setValue(null);
		}else{	
			Object obj  = prmtRecOrgName.getValue();
			// Details are looked up only when no receiving name is chosen yet, so a name picked by
			// the user is kept when the type changes.
			if(obj==null && customerId!=null){
				Map params = new HashMap();
				CompanyOrgUnitInfo company = (CompanyOrgUnitInfo)prmtCompany.getValue();
				params.put("customerId", customerId);
				if(company!=null){
					params.put("companyId", company.getId().toString());
				}
				params.put("invoiceType", selectedItem.getValue());
				Map ret = CustomerTaxFactory.getRemoteInstance().getCustomerTaxInfo(params);
				CustomerTaxInfo customerTaxInfo = (CustomerTaxInfo) ret.get("value");
				if(customerTaxInfo!=null){
					//带出属性
					txtTaxNumber.setText((String)customerTaxInfo.get("taxNumber"));
					txtAddress.setText((String)customerTaxInfo.get("addressTel"));
					txtBankAccount.setText((String)customerTaxInfo.get("bankAccount"));
					prmtRecOrgName.setValue(customerTaxInfo.get("recCompanyName"));
				}else{
					//清空
					txtTaxNumber.setText(null);
					txtAddress.setText(null);
					txtBankAccount.setText(null);
					prmtRecOrgName.setValue(null);
				}
			}
		}
		
	}


	/**
	 * Tax number is required for the VAT, electronic special and digital special types; address
	 * and bank account only for the first two.
	 */
	protected void initInvoiceTypeRelateControl() {
		txtTaxNumber.setRequired((PayInvoiceTypeEnum.VALUEADDEDTAXINV.equals(comboInvoiceType.getSelectedItem()))
				|| (PayInvoiceTypeEnum.ELECTRONICSPECIALINVOICE.equals(comboInvoiceType.getSelectedItem()))
				|| (PayInvoiceTypeEnum.DIGITALELECTRICITYSPECIALINVOICE.equals(comboInvoiceType.getSelectedItem())));
		txtAddress.setRequired((PayInvoiceTypeEnum.VALUEADDEDTAXINV.equals(comboInvoiceType.getSelectedItem()))
				|| (PayInvoiceTypeEnum.ELECTRONICSPECIALINVOICE.equals(comboInvoiceType.getSelectedItem())));
		txtBankAccount.setRequired((PayInvoiceTypeEnum.VALUEADDEDTAXINV.equals(comboInvoiceType.getSelectedItem()))
				|| (PayInvoiceTypeEnum.ELECTRONICSPECIALINVOICE.equals(comboInvoiceType.getSelectedItem())));
		txtTaxNumber.repaint();
		txtAddress.repaint();
		txtBankAccount.repaint();
		// The receiving name follows the same rule as in prmtAsstActName_dataChanged: optional
		// only with a counterparty and a default or missing type.
		if (prmtAsstActName.getValue() != null) {
			if (comboInvoiceType.getSelectedItem() == PayInvoiceTypeEnum.DEFAULTTYPE
					|| comboInvoiceType.getSelectedItem() == null || prmtAsstActName.getValue() == null) {
				prmtRecOrgName.setRequired(false);
			} else {
				prmtRecOrgName.setRequired(true);
			}
		} else {
			prmtRecOrgName.setRequired(true);
		}
	}

	/**
	 * The placeholder NULL item comes first so a bill without an agent ID type can show an empty
	 * choice.
	 */
	private void initAgentIDType() {
		comboAgentIDType.removeAllItems();
		comboAgentIDType.addItem(FilterCommonStatusEnum.NULL);
		comboAgentIDType.addItems(AgentIDTypeEnum.getEnumList().toArray());
		if (editData.getAgentIDType() != null) {
			comboAgentIDType.setSelectedItem(editData.getAgentIDType());
		} else {
			comboAgentIDType.setSelectedItem(FilterCommonStatusEnum.NULL);
		}
	}

	/**
	 * Detaches every listener held in a field from the control it was added to; null fields were
	 * never created and are skipped.
	 */
	private void removeListener() {
		if (this.entryTableChange != null) {
			this.kdtEntries.removeKDTEditListener(this.entryTableChange);
		}
		if (this.kdtTabbedPaneListener != null) {
			this.kDTabSpecPanel.removeChangeListener(this.kdtTabbedPaneListener);
		}
		if (this.prmtCompanyChange != null) {
			this.prmtCompany.removeDataChangeListener(this.prmtCompanyChange);
		}

		if (this.prmtDisInvoicerChange != null) {
			this.prmtDisInvoicer.removeDataChangeListener(this.prmtDisInvoicerChange);
		}

		if (this.prmtRecBillComNameChange != null) {
			this.prmtRecBillComName.removeDataChangeListener(this.prmtRecBillComNameChange);
		}

		if (this.comboInvoiceTypeChange != null) {
			this.comboInvoiceType.removeItemListener(this.comboInvoiceTypeChange);
		}
		if (this.comboSpecificServiceChange != null) {
			this.comboSpecificService.removeItemListener(this.comboSpecificServiceChange);
		}
		if (this.isInTaxChange != null) {
			this.chkIsInTax.removeChangeListener(this.isInTaxChange);
		}
		if (this.isPurchaseInvoiceChange != null) {
			this.chkIsPurchaseInvoice.removeItemListener(this.isPurchaseInvoiceChange);
		}
		if (this.isVehicleChange != null) {
			this.chkIsVehicle.removeItemListener(this.isVehicleChange);
		}
		if (this.isDiffTaxChange != null) {
			this.chkIsDiffTax.removeItemListener(this.isDiffTaxChange);
		}
		if (this.prmtCurrListener != null) {
			this.prmtCurrency.removeDataChangeListener(this.prmtCurrListener);
		}
		if (this.kdComAsstActTypeChange != null) {
			this.kdComAsstActType.removeItemListener(this.kdComAsstActTypeChange);
		}
		if (this.prmtAsstActNameChange != null) {
			this.prmtAsstActName.removeDataChangeListener(this.prmtAsstActNameChange);
		}
		if (this.prmtRecOrgSelectorListener != null) {
			this.prmtRecOrgName.removeSelectorListener(this.prmtRecOrgSelectorListener);
		}
		if (this.prmtRecOrgNameChange != null) {
			this.prmtRecOrgName.removeDataChangeListener(this.prmtRecOrgNameChange);
		}
		if (this.txtExchangeRateChange != null) {
			this.txtExchangeRate.removeDataChangeListener(this.txtExchangeRateChange);
		}
		// The unit and expense listeners are removed from the current prompt boxes, which
		// initBillEntry replaces on the next load.
		if (this.unitListener != null) {
			this.prmtMaterialUnit.removeSelectorListener(this.unitListener);
		}
		if (this.expenseItemListener != null) {
			this.prmtExpenseItem.removeDataChangeListener(this.expenseItemListener);
		}
	}

	/**
	 * Only a chosen record fills the tax details; typed text is ignored.
	 */
	protected void prmtRecOrgName_dataChanged() {
		Object obj = this.prmtRecOrgName.getValue();
		if (obj != null && obj instanceof IObjectValue) {
			IObjectValue ctInfo = (IObjectValue) obj;
			setCustomerTaxInfo(ctInfo);
		}
	}

	/**
	 * Null clears the receiving name and tax fields; otherwise the argument is a tax entry whose
	 * parent holds name, tax number, address and bank account, and whose invoice type sets the
	 * combo.
	 */
	private void setCustomerTaxInfo(IObjectValue obj) {
		if (obj == null) {
			if (this.contRecOrgName.getBoundEditor() instanceof KDTextField) {
				KDTextField recOrgNameField = (KDTextField) this.contRecOrgName.getBoundEditor();
				recOrgNameField.setText(null);
			} else {
				this.prmtRecOrgName.setValue(null);
			}
			this.txtTaxNumber.setText(null);
			this.txtAddress.setText(null);
			this.txtBankAccount.setText(null);
		} else {
			IObjectValue ctEntry = (IObjectValue) obj;
			IObjectValue ctInfo = (IObjectValue) ctEntry.get("parent");
			if (this.contRecOrgName.getBoundEditor() instanceof KDTextField) {
				KDTextField recOrgNameField = (KDTextField) this.contRecOrgName.getBoundEditor();
				recOrgNameField.setText((String) ctInfo.get("recCompanyName"));
			} else {
				this.prmtRecOrgName.setValue((String) ctInfo.get("recCompanyName"));
			}
			this.txtTaxNumber.setText((String) ctInfo.get("taxNumber"));
			this.txtAddress.setText((String) ctInfo.get("addressTel"));
			this.txtBankAccount.setText((String) ctInfo.get("bankAccount"));

			// The invoice type listener is detached so setting the type does not start another
			// lookup that could overwrite these values.
			this.comboInvoiceType.removeItemListener(this.comboInvoiceTypeChange);
			this.comboInvoiceType.setSelectedItem(PayInvoiceTypeEnum.getEnum((String) ctEntry.get("invoiceType")));

			this.comboInvoiceType.addItemListener(this.comboInvoiceTypeChange);
		}
	}

	/**
	 * Null clears all mailing fields, including text fields bound in place of the prompt boxes; a
	 * mailing entry fills contact, phone, postcode, company, address and email.
	 */
	private void setCustomerMailingInfo(CustomerMailingEntryInfo cmEntryInfo) {
		if (cmEntryInfo == null) {
			this.prmtDisInvoicer.setValue(null);
			if (this.contDisInvoicer.getBoundEditor() instanceof KDTextField) {
				KDTextField disInvoicerField = (KDTextField) this.contDisInvoicer.getBoundEditor();
				disInvoicerField.setText(null);
			}
			this.txtRecBillPhone.setText(null);
			this.txtMailNumber.setText(null);
			this.prmtRecBillComName.setValue(null);
			if (this.contRecBillComName.getBoundEditor() instanceof KDTextField) {
				KDTextField recBillComNameField = (KDTextField) this.contRecBillComName.getBoundEditor();
				recBillComNameField.setText(null);
			}
			this.txtRecBillAdress.setText(null);
			this.txtRecBillEmail.setText(null);
		} else {
			this.prmtDisInvoicer.setValue(cmEntryInfo.getContacts());
			this.txtRecBillPhone.setText(cmEntryInfo.getTelephone());
			this.txtMailNumber.setText(cmEntryInfo.getPostalcode());
			this.prmtRecBillComName.setValue(cmEntryInfo.getCompanyName());
			this.txtRecBillAdress.setText(cmEntryInfo.getAddress());
			this.txtRecBillEmail.setText(cmEntryInfo.getMailbox());
		}
	}

	/**
	 * Builds the receiving-organisation filter before the F7 opens: counterparty, invoice type,
	 * counterparty kind, active status and company.
	 */
	private void initReceiveCompanyF7() {
		Object curr = this.prmtAsstActName.getValue();
		Object type = this.comboInvoiceType.getSelectedItem();
		Object asstActTypeInfo = this.kdComAsstActType.getSelectedItem();
		EntityViewInfo entityViewInfo = this.prmtRecOrgName.getEntityViewInfo();
		if (entityViewInfo == null) {
			entityViewInfo = new EntityViewInfo();
		}
		FilterInfo filter = new FilterInfo();
		if (curr != null && curr instanceof CustomerInfo) {
			CustomerInfo customerInfo = (CustomerInfo) curr;
			filter.getFilterItems().add(new FilterItemInfo("customer.number", customerInfo.getNumber()));

		} else if (curr != null && curr instanceof SupplierInfo) {
			SupplierInfo supplierInfo = (SupplierInfo) curr;
			filter.getFilterItems().add(new FilterItemInfo("supplier.number", supplierInfo.getNumber()));
		} else if (curr != null && curr instanceof String) {
			// When only text is held, the stored counterparty id is used, with its BOS type
			// deciding between the customer and supplier field.
			if (null != this.editData.getAsstActID()) {
				// 按往来户ID的BOS类型区分客户与供应商
				if ("BF0C040E".equals(BOSUuid.read(this.editData.getAsstActID()).getType()
						.toString())) {
					filter.getFilterItems().add(new FilterItemInfo("customer.id",
							this.editData.getAsstActID()));
				} else if ("37C67DFC".equals(BOSUuid.read(this.editData.getAsstActID())
						.getType().toString())) {
					filter.getFilterItems().add(new FilterItemInfo("supplier.id",
							this.editData.getAsstActID()));
				}
			}

		}
		// The default type adds no invoice type condition.
		if (type != null) {
			if (!type.equals(PayInvoiceTypeEnum.DEFAULTTYPE)) {
				PayInvoiceTypeEnum typeInfo = (PayInvoiceTypeEnum) type;
				filter.getFilterItems().add(new FilterItemInfo("invoiceType", typeInfo.getValue()));
			}
		}

		// Customer types filter on account type "1" and supplier types on "2".
		if (asstActTypeInfo instanceof AsstActTypeInfo) {
			if (((AsstActTypeInfo) asstActTypeInfo).getRealtionDataObject() != null) {
				if ("T_BD_Customer".equalsIgnoreCase(((AsstActTypeInfo) asstActTypeInfo).getRealtionDataObject())) {
					filter.getFilterItems().add(new FilterItemInfo("parent.currentAccountType", "1"));

				} else if ("T_BD_Supplier".equalsIgnoreCase(((AsstActTypeInfo) asstActTypeInfo)
						.getRealtionDataObject())) {
					filter.getFilterItems().add(new FilterItemInfo("parent.currentAccountType", "2"));

				}
			}

		}

		filter.getFilterItems().add(new FilterItemInfo("parent.status", "0"));
		CompanyOrgUnitInfo companyInfo = (CompanyOrgUnitInfo) this.prmtCompany.getValue();

		// Records of the chosen company and records without a company are both shown, joined by
		// the "#0 or #1" mask.
		if (companyInfo != null) {
			FilterInfo companyFilter = new FilterInfo();
			companyFilter.getFilterItems().add(new FilterItemInfo("company.id", companyInfo.getId().toString(),
					CompareType.EQUALS));
			companyFilter.getFilterItems().add(new FilterItemInfo("company.id", null, CompareType.EMPTY));
			companyFilter.setMaskString("#0 or #1");
			try {
				filter.mergeFilter(companyFilter, "AND");
			} catch (BOSException e) {
				logger.error(e.getMessage(), e);
				handUIExceptionAndAbort(e);
			}
		}
		entityViewInfo.setFilter(filter);

		// Fields fetched for each record, read later by setCustomerTaxInfo through the parent
		// entity.
		SelectorItemCollection selector = new SelectorItemCollection();
		selector.add(new SelectorItemInfo("invoiceType"));
		selector.add(new SelectorItemInfo("parent.number"));
		selector.add(new SelectorItemInfo("parent.recCompanyName"));
		selector.add(new SelectorItemInfo("parent.TaxNumber"));
		selector.add(new SelectorItemInfo("parent.addressTel"));
		selector.add(new SelectorItemInfo("parent.bankAccount"));
		selector.add(new SelectorItemInfo("parent.status"));
		selector.add(new SelectorItemInfo("supplier.number"));
		selector.add(new SelectorItemInfo("supplier.name"));
		selector.add(new SelectorItemInfo("supplier.id"));
		selector.add(new SelectorItemInfo("customer.number"));
		selector.add(new SelectorItemInfo("customer.name"));
		selector.add(new SelectorItemInfo("customer.id"));
		selector.add(new SelectorItemInfo("company.name"));
		selector.add(new SelectorItemInfo("id"));
		this.prmtRecOrgName.setEntityViewInfo(entityViewInfo);
		this.prmtRecOrgName.setSelectorCollection(selector);
		this.prmtRecOrgName.getQueryAgent().resetRuntimeEntityView();
	}

	/**
	 * Filters issuer and bill recipient F7s to the customer's mailing records of mail type "1" and
	 * status "2"; both prompt boxes share the same view object.
	 */
	private void initDisInvoicerF7() {
		Object curr = this.prmtAsstActName.getValue();
		EntityViewInfo entityViewInfo = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		if (curr != null && curr instanceof CustomerInfo) {
			CustomerInfo customerInfo = (CustomerInfo) curr;
			filter.getFilterItems().add(new FilterItemInfo("customer.id", customerInfo.getId().toString()));
		} else if (curr != null && curr instanceof String) {
			if (null != this.editData.getAsstActID()) {
				if ("BF0C040E".equals(BOSUuid.read(this.editData.getAsstActID()).getType()
						.toString())) {
					filter.getFilterItems().add(new FilterItemInfo("customer.id",
							this.editData.getAsstActID()));
				}
			}
		}
		filter.getFilterItems().add(new FilterItemInfo("parent.mailType", "1"));
		filter.getFilterItems().add(new FilterItemInfo("parent.status", "2"));
		entityViewInfo.setFilter(filter);
		this.prmtDisInvoicer.setEntityViewInfo(entityViewInfo);
		this.prmtRecBillComName.setEntityViewInfo(entityViewInfo);
	}

	/**
	 * 审核
	 * 
	 * @param e
	 * @throws Exception
	 */
	public void actionAudit_actionPerformed(ActionEvent e) throws Exception {
		// A bill already in a workflow is sent to multi-approval; otherwise it must be submitted
		// and unchanged before the server audit, after which the form switches to VIEW and
		// reloads.
		try {
			// 判断单据是否在流程当中
			if (editData.getId() != null
					&& SCMClientUtils.checkAllBizObjInWfProcess(new String[] { editData.getId()
							.toString() })) {
				this.actionMultiapprove_actionPerformed(null);
				return;
			}
			if (!MakeInvoiceReqStatusEnum.SUBMITED.equals(editData.getStatus())) {
				MsgBox.showWarning(EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceReqResource",
						"AUDITCHECK_MSG"));
				return;
			}
			// Unsaved changes would not be part of the audited data, so they block the audit.
			if (isModify()) {
				throw new IMException(IMException.DATACHANGED);
			}
			MakeInvoiceReqFactory.getRemoteInstance().passAudit(new ObjectUuidPK(editData.getId()), editData);
			this.setOprtState("VIEW");
			updateButtonStatus();
			refreshCurPage();
		} catch (Exception ex) {
			this.handleException(ex);
		}
	}

	/**
	 * 反审核
	 * 
	 * @param e
	 * @throws Exception
	 */
	public void actionUnAudit_actionPerformed(ActionEvent e) throws Exception {
		// Only audited bills can be unaudited; the form returns to VIEW and reloads in the finally
		// block, even when the server call fails.
		try {
			if (!MakeInvoiceReqStatusEnum.AUDITED.equals(editData.getStatus())) {

				MsgBox.showWarning(EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceReqResource",
						"UNAUDITCHECK_MSG"));
				return;
			}

			MakeInvoiceReqFactory.getRemoteInstance().unpassAudit(new ObjectUuidPK(editData.getId()), editData);
		} catch (Exception ex) {
			this.handleException(ex);
		} finally {
			this.setOprtState("VIEW");
			refreshCurPage();
		}
	}

	/**
	 * 作废齐联
	 * 
	 * @param e
	 * @throws Exception
	 */
	public void actionDelete_actionPerformed(ActionEvent e) throws Exception {
		// Cancelling needs confirmation and an audited bill; other statuses get a warning.
		if (!MsgBox.isYes(MsgBox.showConfirm2(this,
				EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "Confirm_CancelInvoice")))) {
			return;
		}
		try {
			if (MakeInvoiceReqStatusEnum.AUDITED.equals(editData.getStatus())) {

				MakeInvoiceReqFactory.getRemoteInstance().cancel(new ObjectUuidPK(editData.getId()), editData);
				this.setOprtState("VIEW");
				refreshCurPage();
			} else {
				MsgBox.showWarning(EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceReqResource",
						"CANCELCHECK_MSG"));
			}
		} catch (Exception ex) {
			this.handleException(ex);
		}
	}

	/**
	 * 按单据发票类型实施
	 * 
	 * @param isOneKey
	 *            true:一键实施 false:分步实施
	 * @throws Exception
	 */
	private void checkInvoiceAndMake(boolean isOneKey, ActionEvent e) throws MakeInvoiceReqException, Exception {
		// Maps the bill's invoice type to the numeric code used by the invoicing helper: VAT 1,
		// common 2, electronic 3, electronic special 4, digital 5, digital special 6; makeInvType
		// is 1 for one-step and 2 for stepwise.
		PayInvoiceTypeEnum type = editData.getInvoiceType();
		// 1:一键实施 2:分步实施
		int makeInvType = isOneKey ? 1 : 2;

		// A missing or default invoice type raises CHECK_NOINVOICE_TYPE instead of invoicing.
		if (type != null && !type.equals(PayInvoiceTypeEnum.DEFAULTTYPE)) {
			int invoiceType = -1;
			if (type.equals(PayInvoiceTypeEnum.COMMONINVOICE)) {
				invoiceType = 2;
			} else if (type.equals(PayInvoiceTypeEnum.VALUEADDEDTAXINV)) {
				invoiceType = 1;
			} else if (type.equals(PayInvoiceTypeEnum.ELECTRONICSPECIALINVOICE)) {
				// 电子专票
				invoiceType = 4;
			} else if (type.equals(PayInvoiceTypeEnum.ELECTRONICINVOICE)) {
				// 电子普票
				invoiceType = 3;
			} else if (type.equals(PayInvoiceTypeEnum.DIGITALELECTRICITYINVOICE)) {
				invoiceType = 5;
			} else if (type.equals(PayInvoiceTypeEnum.DIGITALELECTRICITYSPECIALINVOICE)) {
				invoiceType = 6;
			}
			// A type outside the mapping passes -1 as the invoice code.
			doMakeInvoice(e, makeInvType, invoiceType);
		} else {
			throw new MakeInvoiceReqException(MakeInvoiceReqException.CHECK_NOINVOICE_TYPE);
		}
	}

	/**
	 * 一键实施动作
	 * 
	 * @param e
	 * @throws Exception
	 */
	public void actionOneKeyInvoice_actionPerformed(ActionEvent e) throws Exception {
		this.checkInvoiceAndMake(true, e);
	}

	/**
	 * 分步实施动作
	 * 
	 * @param e
	 * @throws Exception
	 */
	public void actionStepInvoice_actionPerformed(ActionEvent e) throws Exception {
		this.checkInvoiceAndMake(false, e);
	}

	/**
	 * 增值税专票实施
	 * 
	 * @param e
	 * @throws Exception
	 */
	public void actionInvoiceVat_actionPerformed(ActionEvent e) throws Exception {
		// Each one-step action checks that the bill's invoice type allows it, then uses mode 1
		// with the same code as in checkInvoiceAndMake.
		checkActionInvoice(PayInvoiceTypeEnum.VALUEADDEDTAXINV, true);
		doMakeInvoice(e, 1, 1);
	}

	/**
	 * 普票实施
	 * 
	 * @param e
	 * @throws Exception
	 */
	public void actionInvoiceGen_actionPerformed(ActionEvent e) throws Exception {
		checkActionInvoice(PayInvoiceTypeEnum.COMMONINVOICE, true);
		doMakeInvoice(e, 1, 2);
	}

	/**
	 * 电普实施
	 * 
	 * @param e
	 * @throws Exception
	 */
	public void actionInvoiceElectric_actionPerformed(ActionEvent e) throws Exception {
		checkActionInvoice(PayInvoiceTypeEnum.ELECTRONICINVOICE, true);
		doMakeInvoice(e, 1, 3);
	}

	/**
	 * 专电实施
	 * 
	 * @param e
	 * @throws Exception
	 */
	public void actionInvoiceEleSpe_actionPerformed(ActionEvent e) throws Exception {
		checkActionInvoice(PayInvoiceTypeEnum.ELECTRONICSPECIALINVOICE, true);
		doMakeInvoice(e, 1, 4);
	}

	public void actionInvoiceDigEle_actionPerformed(ActionEvent e) throws Exception {
		checkActionInvoice(PayInvoiceTypeEnum.DIGITALELECTRICITYINVOICE, true);
		doMakeInvoice(e, 1, 5);
	}

	public void actionInvoiceDigEleSpe_actionPerformed(ActionEvent e) throws Exception {
		checkActionInvoice(PayInvoiceTypeEnum.DIGITALELECTRICITYSPECIALINVOICE, true);
		doMakeInvoice(e, 1, 6);
	}

	/**
	 * 增值税专票申请
	 * 
	 * @param e
	 * @throws Exception
	 */
	public void actionReqVat_actionPerformed(ActionEvent e) throws Exception {
		// Request actions use mode 2 with the same invoice codes.
		checkActionInvoice(PayInvoiceTypeEnum.VALUEADDEDTAXINV, false);
		doMakeInvoice(e, 2, 1);
	}

	/**
	 * 普票申请
	 * 
	 * @param e
	 * @throws Exception
	 */
	public void actionReqGen_actionPerformed(ActionEvent e) throws Exception {
		checkActionInvoice(PayInvoiceTypeEnum.COMMONINVOICE, false);
		doMakeInvoice(e, 2, 2);
	}

	@Override
	public void actionReqElectric_actionPerformed(ActionEvent e) throws Exception {
		checkActionInvoice(PayInvoiceTypeEnum.ELECTRONICINVOICE, false);
		doMakeInvoice(e, 2, 3);
	}

	@Override
	public void actionReqEleSpe_actionPerformed(ActionEvent e) throws Exception {
		checkActionInvoice(PayInvoiceTypeEnum.ELECTRONICSPECIALINVOICE, false);
		doMakeInvoice(e, 2, 4);
	}

	@Override
	public void actionReqDigEle_actionPerformed(ActionEvent e) throws Exception {
		checkActionInvoice(PayInvoiceTypeEnum.DIGITALELECTRICITYINVOICE, false);
		doMakeInvoice(e, 2, 5);
	}

	@Override
	public void actionReqDigEleSpe_actionPerformed(ActionEvent e) throws Exception {
		checkActionInvoice(PayInvoiceTypeEnum.DIGITALELECTRICITYSPECIALINVOICE, false);
		doMakeInvoice(e, 2, 6);
	}

	@Override
	public void actionVolInvGen_actionPerformed(ActionEvent e) throws Exception {
		// Volume invoicing uses mode 3 and supports only the common invoice type.
		checkBeforeVolInvoice(PayInvoiceTypeEnum.COMMONINVOICE);
		doMakeInvoice(e, 3, 2);
	}

	/**
	 * Refuses when the bill has another invoice type, or when company parameter VATM015 is not 0.
	 */
	private void checkBeforeVolInvoice(PayInvoiceTypeEnum invoiceType) throws EASBizException, BOSException {
		PayInvoiceTypeEnum type = editData.getInvoiceType();

		if (type != null && !type.getValue().equals("-1") && !invoiceType.getValue().equals(type.getValue())) {
			throw new MakeInvoiceReqException(MakeInvoiceReqException.CHECK_OPTVOLONEKEY_INVOICETYPE, new Object[] { invoiceType });
		}

		String companyID = editData.getCompany().getId().toString();
		// This local map shadows the paramMap field, which is left unchanged.
		Map<String, String> paramMap = IMUtils.getParam(null, companyID, new String[] { "VATM015" });
		int goldenTaxControl = IMUtils.getIntegerValue(paramMap.get("VATM015"));
		if (goldenTaxControl != 0) {
			String msg = IMUtils.getString("com.dornemex.eas.tm.im.MakeVolumnInvoiceResource", "MSG_PARAMBEHANGXIN", IMUtils.getLocale());
			throw new IMException(IMException.ERRORMSG, new Object[] { msg });
		}
	}

	/**
	 * Throws when the bill has an invoice type other than the "-1" fallback of getInvoiceType and
	 * it differs from the action's, e.g. a VAT bill refuses the common invoice action; the error
	 * key depends on one-step or stepwise.
	 */
	private void checkActionInvoice(PayInvoiceTypeEnum invoiceType, boolean isOneKey) throws MakeInvoiceReqException {
		PayInvoiceTypeEnum type = editData.getInvoiceType();

		if (type != null && !type.getValue().equals("-1") && !invoiceType.getValue().equals(type.getValue())) {
			throw new MakeInvoiceReqException(isOneKey ? MakeInvoiceReqException.CHECK_OPTONEKEY_INVOICETYPE : MakeInvoiceReqException.CHECK_OPTSTEP_INVOICETYPE, new Object[] { invoiceType });
		}
	}

	/**
	 * 开具发票
	 * 
	 * @throws Exception
	 */
	private void doMakeInvoice(ActionEvent e, final int makeInvType, final int invoiceType) throws Exception {
		// The bill type is checked first, so no invoice job starts for bills whose type does not
		// allow invoicing.
		editData.checkBizType(); // IERP不可开具发票
		final ArrayList ids = new ArrayList();
		ids.add(editData.getId().toString());
		final CoreUI ui = this;
		// The helper runs the job for this single bill id; the job reports invoicePercent as
		// progress.
		reqHelper.doMakeInvoice(e, makeInvType, invoiceType, ids, new IAsyncJob() {
			public CoreUI getOwner() {
				return ui;
			}

			public int getProgress() {
				return invoicePercent;
			}

			// After invoicing the form is reloaded so status and invoice data are current; errors
			// are shown rather than thrown.
			public Object execute() {
				try {
					refreshCurPage();
				} catch (Exception e) {
					ui.handUIException(e);
				}
				return null;
			}
		});
	}

	/**
	 * 发票打印
	 */
	public void actionPrintInvoice_actionPerformed(ActionEvent e) throws Exception {
		doInvoicePrintWithLock(e, false, false);
	}

	/**
	 * 发票打印加锁
	 */
	private void doInvoicePrintWithLock(ActionEvent e, boolean isPrintList, boolean isRePrint) throws Exception {
		// All three print actions go through the helper with this bill's id; the flags choose list
		// printing and reprinting.
		ArrayList ids = new ArrayList();
		ids.add(editData.getId().toString());
		reqHelper.doInvoicePrintWithLock(e, isPrintList, isRePrint, ids);
	}

	public void actionRePrint_actionPerformed(ActionEvent e) throws Exception {
		doInvoicePrintWithLock(e, false, true);
	}

	public void actionPrintList_actionPerformed(ActionEvent e) throws Exception {
		doInvoicePrintWithLock(e, true, false);
	}

	/**
	 * 打印
	 */
	public void actionPrint_actionPerformed(ActionEvent e) throws Exception {
		// 添加选中的记录id
		ArrayList idList = new ArrayList();
		// A bill that is not stored has no id, so nothing is printed.
		if (editData != null && !StringUtils.isEmpty(editData.getString("id"))) {
			idList.add(editData.getString("id"));
		}
		if (idList == null || idList.size() == 0) {
			return;
		}
		String tdFileName = "/TM/IM/MakeInvoice/MakeInvoiceReqPrintList";
		KDNoteHelper appHlp = new KDNoteHelper();
		// Print data is built for the given BOS type and the id list, using the bill template path
		// below.
		IMPrintCommonDataProvider data = new IMPrintCommonDataProvider(appHlp, BOSObjectType.create("AC368D2D"), idList);
		appHlp.print(tdFileName, data, SwingUtilities.getWindowAncestor(this));
	}

	/**
	 * 打印预览
	 */
	public void actionPrintPreview_actionPerformed(ActionEvent e) throws Exception {
		// 添加选中的记录id
		ArrayList idList = new ArrayList();
		if (editData != null && !StringUtils.isEmpty(editData.getString("id"))) {
			idList.add(editData.getString("id"));
		}
		if (idList == null || idList.size() == 0) {
			return;
		}
		String tdFileName = "/TM/IM/MakeInvoice/MakeInvoiceReqPrintList";
		KDNoteHelper appHlp = new KDNoteHelper();
		IMPrintCommonDataProvider data = new IMPrintCommonDataProvider(appHlp, BOSObjectType.create("AC368D2D"), idList);
		appHlp.printPreview(tdFileName, data, SwingUtilities.getWindowAncestor(this));
	}

	public void actionEdit_actionPerformed(ActionEvent e) throws Exception {
		// Re-reads the bill from the server so the status check uses the stored status, not the
		// copy in the form.
		IObjectValue value = getValue(new ObjectUuidPK(editData.getId()));
		if (value == null) {
			throw new ObjectNotFoundException();
		}
		MakeInvoiceReqInfo info = (MakeInvoiceReqInfo) value;
		// Only saved or submitted bills can be edited; a missing status is not blocked.
		if (info.getStatus() != null && !MakeInvoiceReqStatusEnum.TEMPSTROE.equals(info.getStatus()) && !MakeInvoiceReqStatusEnum.SUBMITED.equals(info.getStatus())) {
			MsgBox.showInfo(EASResource.getString("com.dornemex.eas.tm.im.IMResource", "CANNOTEDIT"));
			return;
		}
		super.actionEdit_actionPerformed(e);
		// Reloading rebuilds editors, locks and listeners for the editing state.
		loadFields();
	}

	public SelectorItemCollection getSelectors() {
		// All header and entry fields plus the counterparty type, convert mode, source id,
		// counterparty data and agent country are loaded, which later handlers read from editData.
		SelectorItemCollection sic = super.getSelectors();
		sic.add(new SelectorItemInfo("*"));
		sic.add(new SelectorItemInfo("entries.*"));
		sic.add(new SelectorItemInfo("asstActType.*"));
		sic.add(new SelectorItemInfo("convertMode"));
		sic.add(new SelectorItemInfo("sourceBillId"));
		sic.add(new SelectorItemInfo("asstActID"));
		sic.add(new SelectorItemInfo("asstActNumber"));
		sic.add(new SelectorItemInfo("asstActName"));
		sic.add(new SelectorItemInfo("agentCountry.*"));
		return sic;
	}

	public void actionAddNew_actionPerformed(ActionEvent e) throws Exception {
		super.actionAddNew_actionPerformed(e);
	}

	@Override
	public void actionSave_actionPerformed(ActionEvent e) throws Exception {
		// Empty rows are removed first; non-red bills must then fill the required
		// specific-information fields, and a failed save is shown and aborted.
		checkBeforeSave();
		if (!isRedMakeInvoiceReq()) {
			String message = specInfoHelper.checkRequiredFields();
			if (message.length() > 0) {
				MsgBox.showWarning(message);
				return;
			}
		}
		try {
			super.actionSave_actionPerformed(e);
		} catch (Exception e2) {
			String msg = EASResource.getString("com.dornemex.eas.tm.im.IMResource", "OPRFAIL");
			MsgBox.showDetailAndOK(this, msg, e2.getMessage(), 0);
			SysUtil.abort();
		}

	}

	@Override
	public void actionSubmit_actionPerformed(ActionEvent e) throws Exception {
		// Submit checks the specific-information fields but does not remove empty rows.
		try {
			if (!isRedMakeInvoiceReq()) {
				String message = specInfoHelper.checkRequiredFields();
				if (message.length() > 0) {
					MsgBox.showWarning(message);
					return;
				}
			}
			super.actionSubmit_actionPerformed(e);
		} catch (Exception e2) {
			String msg = EASResource.getString("com.dornemex.eas.tm.im.IMResource", "OPRFAIL");
			MsgBox.showDetailAndOK(this, msg, e2.getMessage(), 0);
			SysUtil.abort();
		}
	}

	/**
	 * With more than one row, rows without material, expense item and product name are removed;
	 * index steps back after a removal, e.g. rows A, empty, B keep A and B.
	 */
	protected void checkBeforeSave() {
		// 删除空行
		if (kdtEntries.getRowCount() > 1) {
			String[] keyColumns = { "materialNumber", "expenseItemNumber", "productName" };
			IRow row = null;
			int index = 0;
			for (int i = 0, j = kdtEntries.getRowCount(); i < j; i++) {
				row = kdtEntries.getRow(index);
				if (isEmptyRow(row, keyColumns)) {
					kdtEntries.removeRow(index);
					index--;
				}
				index++;
			}
		}
	}

	/**
	 * A row is empty when every key column is null; a null key list counts as empty.
	 */
	protected boolean isEmptyRow(IRow row, String[] keyColumns) {
		if (keyColumns == null) {
			return true;
		}
		for (int i = 0, j = keyColumns.length; i < j; i++) {
			if (row.getCell(keyColumns[i]).getValue() != null) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Recalculates header totals; nothing happens before loadFields has created the calculator.
	 */
	private void reCalateSum() {
		if (algorithmForUI == null) {
			return;
		}
		algorithmForUI.calTotalFields();
	}

	@Override
	public void actionAttachment_actionPerformed(ActionEvent e) throws Exception {
		AttachmentClientManager acm = AttachmentManagerFactory.getClientManager();
		if (OprtState.EDIT.equals(getOprtState()) || OprtState.ADDNEW.equals(getOprtState()) || OprtState.COPYADDNEW.equals(getOprtState())) {
			super.actionAttachment_actionPerformed(e);
		} else {
			String boID = getSelectBOID();
			if (MakeInvoiceReqStatusEnum.TEMPSTROE.equals(editData.getStatus()) || MakeInvoiceReqStatusEnum.SUBMITED.equals(editData.getStatus())) {
				acm.showAttachmentListUIByBoID(boID, this, true, true, true);
			} else {
				acm.showAttachmentListUIByBoID(boID, this, true, false, false);
			}
		}
	}

	/**
	 * Shows names, edits by number and searches people of all administrative units in single
	 * selection, without the default control-unit filter.
	 */
	public void setPersonAllCU(KDBizPromptBox prmtPerson) {
		HashMap map = new HashMap();
		prmtPerson.setEditable(true);
		prmtPerson.setEditFormat("$number$");
		prmtPerson.setDisplayFormat("$name$");
		prmtPerson.setCommitFormat("$number$;$idNum$;$name$");
		map.put("All_Admins", "YES");
		PersonPromptBox selector = new PersonPromptBox(this, map);
		selector.setIsSingleSelect(true);
		prmtPerson.setSelector(selector);
		prmtPerson.setHasCUDefaultFilter(false);
	}

	/**
	 * Shows an error message in the form; the two amounts are only written to the log.
	 */
	public void showInvalidMsg(String msg, BigDecimal amt, BigDecimal canInvAmt) {
		setShowMessagePolicy(2);
		setMessageText(msg);
		setIsShowTextOnly(false);
		setMessageBgcolor(SHOW_MESSAGE_BG_ERROR);
		setMessageIcon(SHOW_MESSAGE_ICON_ERROR);
		showMessage();
		logger.warn(msg + "\r\n amt: " + amt + " canInvAmt: " + canInvAmt);
	}

	/**
	 * With a company, source bills are searched for it within the default date range; without one
	 * the inherited action runs.
	 */
	public void actionCreateFrom_actionPerformed(ActionEvent e) throws Exception {
		HashMap<String, Object> botpParam = new HashMap<String, Object>();

		CompanyOrgUnitInfo companyInfo = (CompanyOrgUnitInfo) prmtCompany.getValue();
		if (null != companyInfo) {
			botpParam.put("ARAPCOMPANY", companyInfo);
			botpParam.put("MAINBIZORG.TYPE", getMainBizOrgType());
			botpParam.put("MAINBIZORG", getMainBizOrg() == null ? null : (OrgUnitInfo) getMainBizOrg().getValue());

			Timestamp[] dateRange = IMUtils.getDefaultDateRange(null);
			botpParam.put("beginBillDate", dateRange[0]);
			botpParam.put("endBillDate", dateRange[1]);
			getBillEdit().createFrom(getMainOrgContext(), botpParam);
		} else {
			super.actionCreateFrom_actionPerformed(e);
		}
	}

	@Override
	public void actionComputeQty_actionPerformed(ActionEvent e) throws Exception {
		// Swaps compute and cancel-compute: the current visibility of the compute button is read
		// before it is flipped last, e.g. compute shown becomes cancel shown and compute hidden.
		btnCancelComputeQty.setVisible(btnComputeQty.isVisible());
		menuItemComputeQty.setVisible(!btnComputeQty.isVisible());
		menuItemCancelComputeQty.setVisible(btnComputeQty.isVisible());
		btnComputeQty.setVisible(!btnComputeQty.isVisible());
	}

	// 发票扫描
	@Override
	public void actionInvoiceScan_actionPerformed(ActionEvent e) throws Exception {
		// Scanning needs a stored bill id.
		if (editData.getId() == null) {
			return;
		}
		List idList = new ArrayList();
		idList.add(editData.getId().toString());

		Map params = new HashMap();
		params.put("ui", this);
		params.put("ids", idList);
		IInvoiceScanClientService service = new InvoiceScanClientService();
		service.doInvoiceScan(params);
	}

	public void actionRefresh_actionPerformed(ActionEvent e) throws Exception {
		// Reloads the bill and shows a success message.
		refreshCurPage();

		setMessageText(IMUtils.getString("com.dornemex.eas.tm.im.IMCommonResource", "Msg_Refresh_Success", IMUtils.getLocale()));
		setIsShowTextOnly(false);
		setMessageBgcolor(SHOW_MESSAGE_BG_OK);
		setMessageIcon(SHOW_MESSAGE_ICON_OK);
		showMessage();
	}

	protected void initPasteHelper() {
		// Pasted rows are inserted through insertLine so they get default values and locks, text
		// is cut to the same lengths as the editors, totals are rebuilt after pasting, and adding
		// rows follows the add-line action.
		this.pastehelper = new IMPasteHelper(getDetailTable()) {
			public void insertRow(int row) {
				MakeInvoiceReqEditUI.this.insertLine(row);
			}

			public Map<String, Integer> getTextFieldLengthMap() {
				Map<String, Integer> textFieldLengthMap = new HashMap<String, Integer>();
				textFieldLengthMap.put("productName", 200);
				textFieldLengthMap.put("specs", 100);
				textFieldLengthMap.put("unitName", 50);
				textFieldLengthMap.put("remark", 110);
				return textFieldLengthMap;
			}

			@Override
			protected void pasteAfterProcess() {
				MakeInvoiceReqEditUI.this.appendFootRow(MakeInvoiceReqEditUI.this.getDetailTable());
			}

			public boolean isSupportAddLine() {
				return MakeInvoiceReqEditUI.this.actionAddLine.isEnabled();
			}
		};
	}

	/**
	 * Bills whose type is not EAS lose the add, copy, cancel, invoicing, print, attachment,
	 * create-from and line buttons.
	 */
	protected void hideButton_BizTypeIERP() {
		if (!editData.isEASBizType()) {
			btnAddNew.setVisible(false);
			menuItemAddNew.setVisible(false);
			btnCopy.setVisible(false);
			menuItemCopy.setVisible(false);
			btnDelete.setVisible(false);
			menuItemDelete.setVisible(false);

			btnInvoice.setVisible(false);
			kDMenu1.setVisible(false);
			btnVolumnInvoice.setVisible(false);
			menuOneKeyVolInvoice.setVisible(false);
			btnInvoiceReq.setVisible(false);
			kDMenu2.setVisible(false);

			btnInvoicePrint.setVisible(false);
			kDMenu3.setVisible(false);
			btnAttachment.setVisible(false);
			MenuItemAttachment.setVisible(false);

			btnCreateFrom.setVisible(false);
			menuItemCreateFrom.setVisible(false);

			btnAddLine.setVisible(false);
			menuItemAddLine.setVisible(false);
			btnInsertLine.setVisible(false);
			menuItemInsertLine.setVisible(false);
		}
	}

	@Override
	public void handUIException(Throwable exc) {
		// TMMsgBox handles the exception first; the inherited handling runs only when it returns
		// true.
		if (TMMsgBox.handUIException(this, exc, "IMK")) {
			super.handUIException(exc);
		}
	};

	@Override
	public void actionAddLine_actionPerformed(ActionEvent e) throws Exception {
		// Line actions go through the specific-information helper first and run on the detail
		// table only when it returns true.
		if (specInfoHelper.addLine()) {
			super.actionAddLine_actionPerformed(e);
		}
	}

	@Override
	public void actionInsertLine_actionPerformed(ActionEvent e) throws Exception {
		if (specInfoHelper.insertLine()) {
			super.actionInsertLine_actionPerformed(e);
		}
	}

	@Override
	public void actionRemoveLine_actionPerformed(ActionEvent e) throws Exception {
		if (specInfoHelper.removeLine()) {
			super.actionRemoveLine_actionPerformed(e);
			// Totals are recalculated after a row removal.
			reCalateSum();
		}
	}

	protected void initSpecInfoPanel() {
		try {
			// Helper failures are shown and loading continues.
			specInfoHelper.initUI();
		} catch (Exception e) {
			this.handUIException(e);
		}
	}

	protected void comboSpecificService_dataChanged(ItemEvent e) throws EASBizException, BOSException {
		// The deselect event records the previous item; on the select event a change away from a
		// non-normal service asks for confirmation, and cancelling restores the old item with the
		// listener detached.
		if (e.getStateChange() == ItemEvent.DESELECTED) {
			oldSpecItem = e.getItem();
		} else if (e.getStateChange() == ItemEvent.SELECTED) {
			if (!SpecificServiceEnum.Normal.equals(oldSpecItem)) {
				int flag = MsgBox.showConfirm2(EASResource.getString("com.dornemex.eas.tm.im.SpecificInformationResource", "SpecificChangeRelatedProp"));
				if (flag == 0) {
					specInfoHelper.refreshSpecPanelBySpecServiceType();
				} else {
					// 取消时恢复原选项，期间不触发监听
					comboSpecificService.removeItemListener(comboSpecificServiceChange);
					comboSpecificService.setSelectedItem(oldSpecItem);
					comboSpecificService.addItemListener(comboSpecificServiceChange);
				}
			} else {
				specInfoHelper.refreshSpecPanelBySpecServiceType();
			}
		}
	}

	public boolean destroyWindow() {
		// The helper is released before the window closes.
		specInfoHelper.destroyWindow();
		return super.destroyWindow();
	}

	public String getSpecificServiceType() {
		// "0" is returned when no service enum is selected.
		if (comboSpecificService.getSelectedItem() instanceof SpecificServiceEnum) {
			return ((SpecificServiceEnum) comboSpecificService.getSelectedItem()).getValue();
		} else {
			return "0";
		}
	}

	public String getInvoiceType() {
		// "-1" is returned when no invoice type is selected; checkActionInvoice treats that value
		// as no type set.
		if (comboInvoiceType.getSelectedItem() instanceof PayInvoiceTypeEnum) {
			return ((PayInvoiceTypeEnum) comboInvoiceType.getSelectedItem()).getValue();
		} else {
			return "-1";
		}
	}

	/**
	 * The specific-information tab pane used by the helper and the tab listener.
	 */
	public KDTabbedPane getBillSpecPanel() {
		return kDTabSpecPanel;
	}

	public String getSpecFieldName() {
		// Name of the bill field that holds specific information.
		return "specificInformation";
	}
	
	/*
	* 是否是红票申请（不含税或含税合计为负）
	*/
	public boolean isRedMakeInvoiceReq() {
		// A bill is red when its tax-exclusive or tax-inclusive total is negative, e.g. a
		// tax-exclusive total of -100 returns true; empty totals count as not negative.
		BigDecimal totalPriceExcludingTax = txtPriceExcludingTax.getBigDecimalValue();
		BigDecimal totalPriceIncludingTax = txtPriceIncludingTax.getBigDecimalValue();
		if (totalPriceExcludingTax != null && BigDecimal.ZERO.compareTo(totalPriceExcludingTax) > 0) {
			return true;
		}
		if (totalPriceIncludingTax != null && BigDecimal.ZERO.compareTo(totalPriceIncludingTax) > 0) {
			return true;
		}
		return false;
	}
}
