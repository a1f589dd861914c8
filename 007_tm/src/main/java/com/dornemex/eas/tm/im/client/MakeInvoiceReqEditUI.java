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

public class MakeInvoiceReqEditUI extends AbstractMakeInvoiceReqEditUI
		implements IPermSupport4EditUI, ISpecInfoEditUI {

	private static final String F7_MATERIAL_NOGROUP_QUERY = "com.dornemex.eas.basedata.master.material.app.F7MaterialFINoGroupQuery";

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
	private static final String IM_MAKEINVOICEREQ_NEW = "im_makeInvoiceReq_new";
	protected EditUIHelper uiHelper = null;
	protected MakeInvoiceReqHelper reqHelper = null;
	protected SpecificInformationEditUIHelper specInfoHelper = null;
	protected boolean isNumberEditable = false;

	public static final java.awt.Color FOOTROWCOLOR = new java.awt.Color(252, 255, 206);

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
	 * Amount, local amount and rate precision all start at 2 decimals.
	 */
	protected int amtPrecision = 2;
	protected int localAmtPrecision = 2;
	protected int ratePrecision = 2;
	/**
	 * Static and not final, so one value is shared by every instance of this UI.
	 */
	private static int QTY_PRECISION = IMConstant.QTY_PRECISION;
	/**
	 * Grouped thousands with up to ten optional decimals, so 1234.5 shows as "1,234.5" and 0 as
	 * "0".
	 */
	private static final String NUMFORMAT = "###,##0.##########";

	private static final String[] AMT_FIELD = new String[] {TB_PRICEEXCLUDINGTAX, TB_TAX, TB_PRICEINCLUDINGTAX,
	    TB_DISCOUNTAMT};
	/**
	 * Kept in the same order as AMT_FIELD, so index i in both arrays names the same amount in
	 * document and local currency.
	 */
	private static final String[] LOCAL_AMT_FIELD = new String[] {TB_PRICEEXCLUDINGTAXLOCAL, TB_TAXLOCAL,
	    TB_PRICEINCLUDINGTAXLOCAL, TB_DISCOUNTAMTLOCAL};
	private static final String[] PRICE_FIELD = new String[] {TB_PRICE, TB_NOTAXPRICE, TB_ACTUALPRICE, TB_ACTUALTAXPRICE};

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

	protected Map paramMap = new HashMap();

	int productCodeType = 0;
	/**
	 * 行粘贴处理类
	 */
	private IMPasteHelper pastehelper;

	private Object oldSpecItem;

	public MakeInvoiceReqEditUI() throws Exception {
		super();

		uiHelper = new EditUIHelper(this);
		// invoicePercent is read here after field initialisers have run, so the helper always
		// receives 0; being an int, later changes to the field do not reach the helper.
		reqHelper = new MakeInvoiceReqHelper(this, invoicePercent);
		specInfoHelper = new SpecificInformationEditUIHelper(this);
	}


	public void onLoad() throws Exception {
	    Object ow = getUIContext().get("Owner");
		// The owner is matched by substring of its toString(), so any owner whose text contains
		// either package or class name gets "checkLicense" set to "false"; every other owner,
		// including null, gets "true".
		if(ow != null && (ow.toString().contains("com.dornemex.eas.base.multiapprove") || ow.toString().contains("com.dornemex.eas.base.message.client.MessageCenterUI"))) {
			getUIContext().put("checkLicense", "false");
		}else {
			getUIContext().put("checkLicense", "true");
		}
		// The paste helper is prepared and the license flag is put into the UI context before
		// super.onLoad(), so both already exist while base loading runs.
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
		// Detail-table tips are keyed by column key, so "specs", "unitName", "isQtyZero" and
		// "discountAmount" must match the keys behind TB_SPEC, TB_UNITNAME, TB_ISQTYZERO and
		// TB_DISCOUNTAMT.
		TMToolTipInfo tempToolTipInfo = new TMToolTipInfo("specs", (String)TMToolTipResourceUtil.FIELDTITLE_MAP.get("MAKEINVOICEREQ_specs"), (String)TMToolTipResourceUtil.FIELDTITLE_MAP.get("FIELDTITLE")+";"+"https://help.example/article/264705751765894400?productLineId=8");
		infoList.add(tempToolTipInfo);
		tempToolTipInfo = new TMToolTipInfo("unitName", (String)TMToolTipResourceUtil.FIELDTITLE_MAP.get("MAKEINVOICEREQ_unitName"), "");
		infoList.add(tempToolTipInfo);
		tempToolTipInfo = new TMToolTipInfo("isQtyZero", (String)TMToolTipResourceUtil.FIELDTITLE_MAP.get("MAKEINVOICEREQ_isQtyZero"), "");
		infoList.add(tempToolTipInfo);
		tempToolTipInfo = new TMToolTipInfo("discountAmount", (String)TMToolTipResourceUtil.FIELDTITLE_MAP.get("MAKEINVOICEREQ_discountAmount"), "");
		infoList.add(tempToolTipInfo);
		TMToolTipUtil.setToolTipInfo(this.getDetailTable(), infoList);

	}

	/**
	 * 自定义的初始化
	 */
	protected void afterOnLoad(){
		// The company F7 is set up before line operations are enabled, and the person F7 is
		// adjusted last.
		initCompanyF7();
		// 控制行操作是否可用
		handleLineOpt();
		setPersonAllCU(this.prmtPerson);
	}

	/**
	 * 源单加载冲方法,主要是处理字段的锁定
	 */
	private void handleBillForBotp(){
	    prmtCurrency.setEnabled(true);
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
		// Only one price column is opened: the tax-inclusive price when the in-tax box is checked,
		// otherwise the price without tax.
		if(this.chkIsInTax.isSelected()){
			botpUnLockColNameList.add(TB_PRICE);
	    }else{
	    	botpUnLockColNameList.add(TB_NOTAXPRICE);
	    }

		String[] colNameArray = new String[botpUnLockColNameList.size()];
		String[] unLockColNameArray = (String[])botpUnLockColNameList.toArray(colNameArray);
		// For a bill brought from a source document the company and purchase-invoice fields are
		// locked; otherwise the whole entry table is unlocked and both fields are enabled again.
		if(this.isBotp) {

			this.chkIsPurchaseInvoice.setEnabled(false);
			this.prmtCompany.setEnabled(false);

			// 解锁可编辑字段，锁定其余所有字段
			this.setLockFields(this.kdtEntries, unLockColNameArray, false);
			this.setLockFields(this.kdtEntries,
					unSpecifyFieldsTables(this.kdtEntries, unLockColNameArray), true);
		} else {
			this.unLockTable(this.kdtEntries);
			this.prmtCompany.setEnabled(true);
			this.chkIsPurchaseInvoice.setEnabled(true);
		}
		// Copy stays disabled both on a new bill and on a bill brought from a source document.
		this.actionCopy.setEnabled(!"ADDNEW".equals(getOprtState()) && !this.isBotp);
	}

	/**
	 * 处理行操作是否可用
	 */
	private void handleLineOpt(){
		this.actionAddLine.setEnabled(this.isCanAddLine());
		this.actionInsertLine.setEnabled(this.isCanAddLine());
		this.actionRemoveLine.setEnabled(this.isCanRemoveLine());

		//表格按键触发：删除最后一行后新增一行
		AbstractAction actionTable = new AbstractAction(){
			public void actionPerformed(ActionEvent e) {
			    if(getDetailTable()!=null){
					// Removes the row at index getRowCount()-1 and then appends a fresh line
					// through addLine.
					getDetailTable().removeRow(getDetailTable().getRowCount()-1);
					addLine(getDetailTable());
			    }
			}
		};
		// Read after the add-line action was enabled or disabled above, so the table keystroke
		// follows the same rule as adding a line.
		boolean tableKeyEnabled = actionAddLine.isEnabled();
		uiHelper.initTableKeyStroke(getDetailTable(), tableKeyEnabled, actionTable);
	}

	/**
	 * 是否可以新增行
	 */
	protected boolean isCanAddLine(){
		MakeInvoiceReqStatusEnum status = editData.getStatus();
		boolean a = MakeInvoiceReqStatusEnum.AUDITED.equals(status) || MakeInvoiceReqStatusEnum.DELETED.equals(status);
		// Unlike removing, adding is also blocked for bills brought from a source document.
		boolean b = this.isBotp;
		boolean c = "VIEW".equals(this.getOprtState());
		return !a && !b && !c;
	}

	/**
	 * 是否可以删除行
	 */
	protected boolean isCanRemoveLine(){
		MakeInvoiceReqStatusEnum status = editData.getStatus();
		boolean a = MakeInvoiceReqStatusEnum.AUDITED.equals(status) || MakeInvoiceReqStatusEnum.DELETED.equals(status);
		boolean c = "VIEW".equals(this.getOprtState());
		return !a && !c;
	}

	/**
	 * 解锁表格
	 */
	public static void unLockTable(KDTable table) {
        for (int i = 0; i < table.getColumnCount(); i++) {
            table.getColumn(i).getStyleAttributes().setLocked(false);
        }
    }

	/**
	 * 返回表格中除指定字段外的所有列名，表格无列时返回null
	 */
    public static String[] unSpecifyFieldsTables(KDTable table, String[] fieldNames) {

    	int length;
        // A table with no columns returns null rather than an empty array.
        if ((length = table.getColumnCount()) == 0)
            return null;
        List allColums = new ArrayList();

        for (int i = 0; i < length; i++) {
            if(table.getColumn(i).getKey()!=null){
                allColums.add(table.getColumn(i).getKey());
            }
        }
        for (int j = 0; j < fieldNames.length; j++) {
            if (allColums.contains(fieldNames[j]))
                allColums.remove(fieldNames[j]);
        }
        return (String[])allColums.toArray(new String[0]);
    }

	private void initBillEntry() {
	    if(this.getDetailTable()!=null){
	    	// After these entries are removed, the table's action map no longer holds actions
	    	// under these three names.
	    	this.getDetailTable().getActionMap().remove("AddRow");
			this.getDetailTable().getActionMap().remove("RemoveRow");
			this.getDetailTable().getActionMap().remove("Delete");
	    }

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

		this.initSpecInfoPanel();
	}
	/**
	 * 初始化产品代码表格样式
	 */
	private void initProductCodeF7() {
        prmtProductCode = new KDBizPromptBox();
        prmtProductCode.setQueryInfo("com.dornemex.eas.tm.im.app.F7ProductCodeQuery");
        // Both edit and display show the code's number, while the productName column renderer
        // below shows its name.
        prmtProductCode.setEditFormat("$number$");
        prmtProductCode.setDisplayFormat("$number$");

        prmtProductCode.setEditable(true);
        prmtProductCode.setMaxLength(200);
        // Multi-selection is on, so the selected value may hold more than one product code.
        prmtProductCode.setEnabledMultiSelection(true);

        ObjectValueRender productCodeAvr = new ObjectValueRender();
        BizDataFormat bizDataFormat = new BizDataFormat("$name$");
    	productCodeAvr.setFormat(bizDataFormat);
    	this.getDetailTable().getColumn(this.TB_PRODUCTNAME).setRenderer(productCodeAvr);

        productCodeListener=new SelectorListener(){
			@Override
			public void willShow(SelectorEvent e) {
				productCodeWillShow();
			}
        };
        prmtProductCode.addSelectorListener(productCodeListener);

        // Fields not listed here are not queried for the selected product code, including the
        // linked tax classification code, material and expense item.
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

        productCodeChangeListener = new DataChangeListener() {
			public void dataChanged(DataChangeEvent e) {
				productCodeChange(e);
			}
        };
		prmtProductCode.addDataChangeListener(productCodeChangeListener);

        KDTDefaultCellEditor itemEditor = new KDTDefaultCellEditor(prmtProductCode);
        // The editor goes on kdtEntries while the renderer above goes on getDetailTable(); both
        // address the productName column.
        this.kdtEntries.getColumn(this.TB_PRODUCTNAME).setEditor(itemEditor);

    }

}
