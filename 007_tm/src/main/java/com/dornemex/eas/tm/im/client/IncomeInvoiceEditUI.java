/*
 * Runs the edit form for an income invoice: a header plus an entries table whose quantity, price,
 * rate and amount cells are recalculated after each edit, with a footer row of totals. loadFields
 * drives setup: it detaches listeners, loads data, re-filters the company and supplier prompts,
 * re-attaches listeners, then applies editability and footer totals. Cell edits flow from the
 * table listener through kdtEntries_ChangedStopped to calEntryfield or taxRateCalculate and finish
 * in calSumRow. The isInTax field, refreshed from chkIsInTax, picks which price and amount columns
 * drive the others. Edit and save are gated by checkBizAllow. Checking an invoice runs a remote
 * service in a worker and then reloads the form.
 */
package com.dornemex.eas.tm.im.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.appframework.syncUI.MonitorInfo;
import com.dornemex.bos.ctrl.extendcontrols.BizDataFormat;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.KDTDefaultCellEditor;
import com.dornemex.bos.ctrl.kdf.table.KDTSelectBlock;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditAdapter;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent;
import com.dornemex.bos.ctrl.kdf.table.foot.KDTFootManager;
import com.dornemex.bos.ctrl.kdf.util.render.ObjectValueRender;
import com.dornemex.bos.ctrl.kdf.util.style.Styles;
import com.dornemex.bos.ctrl.swing.KDFormattedTextField;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.dao.AbstractObjectValue;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ObjectNotFoundException;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.json.JSONException;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.eas.base.core.util.PrecisionUtil;
import com.dornemex.eas.base.param.IParamControl;
import com.dornemex.eas.base.param.ParamControlFactory;
import com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.basedata.org.client.f7.NewOrgUnitFilterInfoProducer;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.common.help.msgHelp.client.TMMsgBox;
import com.dornemex.eas.tm.common.help.msgHelp.client.util.TMMsgURLUtil;
import com.dornemex.eas.tm.common.help.tipHelp.client.TMToolTipInfo;
import com.dornemex.eas.tm.common.help.tipHelp.client.util.TMToolTipResourceUtil;
import com.dornemex.eas.tm.common.help.tipHelp.client.util.TMToolTipUtil;
import com.dornemex.eas.tm.common.invoicePool.CheckTypeEnum;
import com.dornemex.eas.tm.im.AuthenticateTypeEnum;
import com.dornemex.eas.tm.im.CurrentAccountType;
import com.dornemex.eas.tm.im.IncomeAuthenticateStatusEnum;
import com.dornemex.eas.tm.im.IncomeInvoiceEntryInfo;
import com.dornemex.eas.tm.im.IncomeInvoiceFactory;
import com.dornemex.eas.tm.im.IncomeInvoiceInfo;
import com.dornemex.eas.tm.im.IncomeStatusEnum;
import com.dornemex.eas.tm.im.InvResourceType;
import com.dornemex.eas.tm.im.PwyServiceType;
import com.dornemex.eas.tm.im.TaxClassificationCodeInfo;
import com.dornemex.eas.tm.im.basedata.client.TreeTaxClassificationCodeF7PromptDialog;
import com.dornemex.eas.tm.im.common.comm.PwyServiceFacadeFactory;
import com.dornemex.eas.tm.im.common.comm.TransSrcSystemEnum;
import com.dornemex.eas.tm.im.common.comm.model.PwyActionParam;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;
import com.dornemex.eas.tm.im.common.comm.service.incomeinvoice.IncomeInvoiceCheckInvoicePwyService;
import com.dornemex.eas.tm.im.common.comm.service.util.PwyServiceHelper;
import com.dornemex.eas.tm.im.common.permsupport.IPermSupport4EditUI;
import com.dornemex.eas.tm.im.common.uihelper.EditUIHelper;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.tm.im.util.TCCUtil;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.StringUtils;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.Action;

import org.apache.log4j.Logger;

/**
 * Also serves as the IPermSupport4EditUI provider; its permission methods delegate to the company
 * prompt, editData, getPermissionItem and getBizInterface.
 */
public class IncomeInvoiceEditUI extends AbstractIncomeInvoiceEditUI implements IPermSupport4EditUI
{
	private static final Logger logger = CoreUIObject.getLogger(IncomeInvoiceEditUI.class);
    /**
     * Column keys of kdtEntries; calEntryfield compares the edited column key against these to
     * choose its recalculation branch.
     */
    static private final String TB_PRODUCTNAME="productName";
    static private final String TB_SPECS="specs";
    static private final String TB_UNITNAME="unitName";
    static private final String TB_QUANTITY="quantity";
    static private final String TB_TAXEXCLUDED="taxExcluded";
    static private final String TB_TAXPRICE="taxPrice";
    static private final String TB_MONEY="money";
    static private final String TB_TAXRATE="taxRate";
    static private final String TB_TAXAMT="taxAmt";
    static private final String TB_TAXTOTAL="taxTotal";
    static private final String TB_TAXCLASSIFICATIONNUMBER="taxClassificationNumber";
    /**
     * Query behind the tax classification prompt built in initTCCF7.
     */
    static private final String TAXCLASSCODE_QUERY = "com.dornemex.eas.tm.im.app.TaxClassificationCodeQuery";   
    /**
     * Price mode flag: true means tax-inclusive price and total are typed and the exclusive values
     * are derived. It is refreshed from chkIsInTax by initTableEditable and calEntryfield, and
     * taxRateCalculate reads it without refreshing.
     */
    private boolean isInTax = true;
    public static final Color FOOTROWCOLOR = new Color(252, 255, 206);   //脚行底色
    /**
     * Footer number pattern: thousands separators, at least one integer digit, up to ten
     * fractional digits, so 1234.5 shows as 1,234.5.
     */
    private static final String NUMFORMAT = "###,##0.##########";  
	/**
	 * Fraction digits for the quantity editor and column format set in onLoad.
	 */
	private static int QTY_PRECISION = 9;		   //数量精度
	private static final int AMT_PRECISION = 2;		   //金额精度
	/**
	 * Fallback display precision for price columns when the company parameter is unavailable;
	 * calEntryfield and taxRateCalculate always use it as the division scale for prices, whatever
	 * the display precision.
	 */
	private static final int PRICE_PRECISION = 10;		   //单价精度
    /**
     * The three amount columns share one two-decimal editor in onLoad and are summed into the
     * footer.
     */
    private static final String[] AMT_FIELD = new String[]{
    	"money",  "taxAmt", "taxTotal"
    };
    /**
     * Both price columns get the company-dependent price editor in initPriceField.
     */
    private static final String[] PRICE_FIELD = new String[]{
    	"taxExcluded", "taxPrice"
    };
	/**
	 * Listeners are held in fields so removeListener can detach the same instances before fields
	 * are reloaded.
	 */
	private KDTEditAdapter entryTableChange = null;
	private DataChangeListener prmtCompanyListener = null;
	private ItemListener chkIsInTaxListener = null;
	private ItemListener comboInvoiceTypeChange = null;
	/**
	 * Helper bound to this form; used for the main org filter, table keystrokes and the org PK.
	 */
	private EditUIHelper uiHelper = null;
	/**
	 * Progress value reported by the check-invoice worker; doInDeamon sets it to 30 before
	 * starting.
	 */
	private int invoicePercent = 0;

    /**
     * The helper is created after super() so it receives a fully built form.
     */
    public IncomeInvoiceEditUI() throws Exception
    {
        super();
        uiHelper = new EditUIHelper(this);
    }

    /**
	 * 业务接口
	 */
    @Override
    protected ICoreBase getBizInterface() throws Exception {
		return IncomeInvoiceFactory.getRemoteInstance();
	}

    /**
	 * 取当前核算组织
	 * 
	 * @return
	 */
    protected KDBizPromptBox getMainBizOrg() {
		// Company prompt used as the main business org; initCompanyF7 installs its filter producer
		// here.
		return prmtCompany;
	}

    /**
	 * 取得当前核算组织类型
	 * 
	 * @return
	 */
    @Override
    protected OrgType getMainBizOrgType() {
		return OrgType.Company;
	}

    /**
	 * 新增态，构造数据
	 */
    @Override
    protected IObjectValue createNewData() {
		// Before any defaults are set, the user must hold the new-invoice permission on some
		// company: a null company shows a warning and calls SysUtil.abort, and any exception goes
		// to handUIExceptionAndAbort. Exceptions while filling defaults are only logged, so the
		// returned info may be partly filled.
		IncomeInvoiceInfo info = new IncomeInvoiceInfo();

		CompanyOrgUnitInfo company = null;
		try {
			company = IMUtils.getPermissionCompany("im_incomeInvoice_new");
			if (company == null) {
				MsgBox.showWarning(EASResource.getString(
						"com.dornemex.eas.tm.im.IMResource",
						"NewIncomeInvWithoutPerm"));
				SysUtil.abort();
			}
		} catch (Exception e) {
			handUIExceptionAndAbort(e);
		}
		try {
			info.setCurrentAccountType(CurrentAccountType.SUPPLIER);
			info.setInvoiceType(PayInvoiceTypeEnum.VALUEADDEDTAXINV);
			info.setBizDate(new Date());
			// isIssue is set again further down; the later false is the value that remains.
			info.setIsIssue(true);
			info.setCompany(company);
			// The new invoice starts with one entry whose three amounts are zero, so the table
			// opens with an editable row.
			info.getEntries().add(
					(IncomeInvoiceEntryInfo) createNewDetailData(kdtEntries));
			info.setCreator(SysContext.getSysContext().getCurrentUserInfo());// 创建人
			info.setResourceType(InvResourceType.INV_ADDNEW);// 来源类型
			info.setStatus(IncomeStatusEnum.NORMAL);// 发票状态
			info.setIsInTax(true);// 价格类型
			info.setIsIssue(false);// 是否红冲发票
			info.setIsDeduct(null);// 是否抵扣
			info.setReBusiness(false);// 是否关联单据
			info.setBizBillType(null);
			info.setAuthenticateStatus(IncomeAuthenticateStatusEnum.UNAUTHORIZED);// 认证状态
			info.setIsNonCompliant(false);// 是否不合规
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}

		return info;
	}

    /**
	 * 新增行默认值
	 */
    protected IObjectValue createNewDetailData(KDTable table) {
		// Zero amounts use scale 2, matching AMT_PRECISION, so they display as 0.00.
		IncomeInvoiceEntryInfo entryInfo = new IncomeInvoiceEntryInfo();
		entryInfo.setMoney(BigDecimal.ZERO.setScale(2));
		entryInfo.setTaxAmt(BigDecimal.ZERO.setScale(2));
		entryInfo.setTaxTotal(BigDecimal.ZERO.setScale(2));
		return entryInfo;
	}

    @Override
    protected void initWorkButton() {
		// Print and print preview are disabled and hidden on both the toolbar and the menu.
		super.initWorkButton();
		btnPrint.setEnabled(false);
		btnPrintPreview.setEnabled(false);
		btnPrint.setVisible(false);
		btnPrintPreview.setVisible(false);
		menuItemPrint.setEnabled(false);
		menuItemPrintPreview.setEnabled(false);
		menuItemPrint.setVisible(false);
		menuItemPrintPreview.setVisible(false);
	}

	/**
	 * 设置数据文本框可以编辑与否
	 */
	private void initDataButton() {
		// Downloaded invoices keep the header read-only except project and supplier. In both
		// branches the current account type, creator and confirm user stay non-editable.
		if (editData.getResourceType().equals(InvResourceType.INV_DOWNLOAD)) {
			txtInvoiceCode.setEditable(false);
			txtInvoiceNumber.setEditable(false);
			pkBizDate.setEditable(false);
			prmtCompany.setEditable(false);
			prmtProject.setEditable(true);

			comboCurrentAccountType.setEditable(false);
			prmtCurrAcctSupplier.setEditable(true);

			txtBillingCompany.setEditable(false);
			txtTaxNumber.setEditable(false);
			txtContact.setEditable(false);
			txtBankInformation.setEditable(false);
			txtPassword.setEditable(false);
			chkIsIssue.setEditable(false);
			chkIsInTax.setEditable(false);
			txtDescription.setEditable(false);
			prmtCreator.setEditable(false);
			prmtConfirmUser.setEditable(false);
		} else {
			txtInvoiceCode.setEditable(true);
			txtInvoiceNumber.setEditable(true);
			pkBizDate.setEditable(true);
			prmtCompany.setEditable(true);
			prmtProject.setEditable(true);
			
			comboCurrentAccountType.setEditable(false);
			prmtCurrAcctSupplier.setEditable(true);
			
			txtBillingCompany.setEditable(true);
			txtTaxNumber.setEditable(true);
			txtContact.setEditable(true);
			txtBankInformation.setEditable(true);
			txtPassword.setEditable(true);
			chkIsIssue.setEditable(true);
			chkIsInTax.setEditable(true);
			txtDescription.setEditable(true);
			prmtCreator.setEditable(false);
			prmtConfirmUser.setEditable(false);
			
		}
	}
	/**
	 * Replaces the tax classification cell editor with a prompt limited to leaf codes (isLeaf
	 * equals true) and selected through a tree dialog. Edit, display and commit all use mergeCode.
	 */
	private void initTCCF7() {
		KDBizPromptBox taxClassCode = new KDBizPromptBox();
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo tmpFilter = new FilterInfo();
		tmpFilter.getFilterItems().add(new FilterItemInfo("isLeaf",Boolean.valueOf(true),CompareType.EQUALS));
		view.setFilter(tmpFilter);
		taxClassCode.setEntityViewInfo(view);
		taxClassCode.setQueryInfo(TAXCLASSCODE_QUERY);
		taxClassCode.setEditFormat("$mergeCode$");
		taxClassCode.setDisplayFormat("$mergeCode$");
		taxClassCode.setCommitFormat("$mergeCode$");
		taxClassCode.setEditable(true);
		taxClassCode.setSelectorCollection(TCCUtil.getTCCSelector());
		taxClassCode.setSelector(new TreeTaxClassificationCodeF7PromptDialog(this));
		KDTDefaultCellEditor itemEditor = new KDTDefaultCellEditor(taxClassCode);
		this.kdtEntries.getColumn(TB_TAXCLASSIFICATIONNUMBER).setEditor(itemEditor);
		//为新的编辑器设置渲染器
		ObjectValueRender avr=new ObjectValueRender();
		avr.setFormat(new BizDataFormat("$mergeCode$"));
		kdtEntries.getColumn(TB_TAXCLASSIFICATIONNUMBER).setRenderer(avr);
	}
	/**
	 * Uses the first row of the current selection block, not the row in an edit event, so a
	 * selection must exist.
	 */
	private IRow getCurRow()
	{
		KDTSelectBlock selected = kdtEntries.getSelectManager().get();
		int selectedRow = selected.getBeginRow();
		return kdtEntries.getRow(selectedRow);
	}
	/**
	 * A chosen code writes its mergeCode into the cell, copies its tax rate (null becomes 0) and
	 * re-splits the row amounts through taxRateCalculate. Afterwards calEntryfield still runs for
	 * this column: only its quantity sign step and the footer apply, because no recalculation
	 * branch matches this key.
	 */
	private void tccDataChanged(KDTEditEvent e){
		IRow curRow = getCurRow();
		// Returns when the new and old values are the same reference.
		if(e.getValue() == e.getOldValue()){
			return;
		}
		if(e.getValue() instanceof TaxClassificationCodeInfo)
		{
			TaxClassificationCodeInfo tccInfo=(TaxClassificationCodeInfo) e.getValue();
			curRow.getCell(TB_TAXCLASSIFICATIONNUMBER).setValue(tccInfo.getMergeCode());
			curRow.getCell(TB_TAXRATE).setValue(tccInfo.getTaxRate() ==null ? BigDecimal.ZERO : tccInfo.getTaxRate());
			taxRateCalculate(curRow, getBigDecimal4Cell(curRow, TB_TAXRATE),
					AMT_PRECISION);
		}
		//F7删除时，税率赋为空，税额赋为0
		else  
		{
			// Any value that is not a code object, such as a cleared cell, leaves no rate, and the
			// tax amount is reset to 0.00.
			curRow.getCell(TB_TAXRATE).setValue(null);
			curRow.getCell(TB_TAXAMT).setValue(new BigDecimal("0.00"));
		}
	}
    @Override
	public void onLoad() throws Exception {
		super.onLoad();
		//设置 税额 小数位
        KDFormattedTextField amt = new KDFormattedTextField();
        amt.setDataType(1);  
		amt.setPrecision(AMT_PRECISION);
		amt.setSupportedEmpty(true);  
		amt.setRemoveingZeroInDispaly(false); 
		amt.setHorizontalAlignment(KDFormattedTextField.RIGHT);
		KDTDefaultCellEditor amtEditor = new KDTDefaultCellEditor(amt);
		for (String field : AMT_FIELD) {
			kdtEntries.getColumn(field).setEditor(amtEditor);
			kdtEntries.getColumn(field).getStyleAttributes().setNumberFormat(PrecisionUtil.getFormatString(AMT_PRECISION));
		}
		//设置 税率 小数位
        KDFormattedTextField rate = new KDFormattedTextField();
        rate.setDataType(1);  
		rate.setPrecision(4);
		rate.setSupportedEmpty(true);
		rate.setNegatived(false);
		rate.setRemoveingZeroInDispaly(false); 
		rate.setHorizontalAlignment(KDFormattedTextField.RIGHT);
		KDTDefaultCellEditor rateEditor = new KDTDefaultCellEditor(rate);
		kdtEntries.getColumn(TB_TAXRATE).setEditor(rateEditor);
		kdtEntries.getColumn(TB_TAXRATE).getStyleAttributes().setNumberFormat(PrecisionUtil.getFormatString(4));
		//设置 数量 小数位
        KDFormattedTextField qty = new KDFormattedTextField();  
        qty.setDataType(1);
        qty.setPrecision(QTY_PRECISION);
        qty.setSupportedEmpty(true);
        qty.setRemoveingZeroInDispaly(false); 
        qty.setHorizontalAlignment(KDFormattedTextField.RIGHT);
		KDTDefaultCellEditor qtyEditor = new KDTDefaultCellEditor(qty);
		kdtEntries.getColumn(TB_QUANTITY).setEditor(qtyEditor);
		kdtEntries.getColumn(TB_QUANTITY).getStyleAttributes().setNumberFormat(PrecisionUtil.getFormatString(QTY_PRECISION));
		//设置 单价和含税单价 小数位		
		initPriceField();
		initButtonVisible();
		// Runs after the numeric editors, so only the tax classification column gets the prompt
		// editor.
		initTCCF7();
		initBtnStatus();
		// Removes three invoice types from the selectable list.
		comboInvoiceType.removeItem(PayInvoiceTypeEnum.DEFAULTTYPE);
		comboInvoiceType.removeItem(PayInvoiceTypeEnum.DIGITALELECTRICITYINVOICE);
		comboInvoiceType.removeItem(PayInvoiceTypeEnum.DIGITALELECTRICITYSPECIALINVOICE);
		//去掉表格默认的增加、删除、粘贴行快捷动作
		if(getDetailTable() !=null){
			getDetailTable().getActionMap().remove("AddRow");
			getDetailTable().getActionMap().remove("RemoveRow");
			getDetailTable().getActionMap().remove("Delete");
			getDetailTable().getActionMap().remove("Paste");			
		}
		addCustomerToolTip();
	}
	/**
	 * Attaches tooltips to the project, contact and bank information containers, with titles read
	 * from FIELDTITLE_MAP and an empty third argument.
	 */
	protected void addCustomerToolTip(){
		TMToolTipUtil.setToolTipInfo(this.contProject, new TMToolTipInfo("contProject",TMToolTipResourceUtil.FIELDTITLE_MAP.get("INCOMEINVOICE_Project"),""));
		TMToolTipUtil.setToolTipInfo(this.contContact, new TMToolTipInfo("contContact",TMToolTipResourceUtil.FIELDTITLE_MAP.get("INCOMEINVOICE_Contact"),""));
		TMToolTipUtil.setToolTipInfo(this.contBankInformation, new TMToolTipInfo("contBankInformation",TMToolTipResourceUtil.FIELDTITLE_MAP.get("INCOMEINVOICE_BankInformation"),""));
	}	
	/**
	 * Only hides these buttons; their enabled state is left as set elsewhere.
	 */
	private void initButtonVisible() {
		// 隐藏原本的提交按钮
		btnSubmit.setVisible(false);
		// 隐藏来源
		btnCreateFrom.setVisible(false);
		btnCopyFrom.setVisible(false);
		// 隐藏工作流
		btnNextPerson.setVisible(false);
		btnMultiapprove.setVisible(false);
		btnWorkFlowG.setVisible(false);
		btnAuditResult.setVisible(false);
	}
	/**
	 * In tax-inclusive mode the user types the tax price and tax total, and the exclusive price
	 * and money are locked because they are derived; the other mode reverses this. It runs on
	 * every chkIsInTax change and from initComponents.
	 */
	private void initTableEditable(){
		isInTax =  this.chkIsInTax.isSelected();
		if (isInTax)
		{
			kdtEntries.getColumn(TB_TAXEXCLUDED).getStyleAttributes().setLocked(true);
			kdtEntries.getColumn(TB_TAXPRICE).getStyleAttributes().setLocked(false);
			kdtEntries.getColumn(TB_MONEY).getStyleAttributes().setLocked(true);
			kdtEntries.getColumn(TB_TAXTOTAL).getStyleAttributes().setLocked(false);
		}else {
			kdtEntries.getColumn(TB_TAXEXCLUDED).getStyleAttributes().setLocked(false);
			kdtEntries.getColumn(TB_TAXPRICE).getStyleAttributes().setLocked(true);
			kdtEntries.getColumn(TB_MONEY).getStyleAttributes().setLocked(false);
			kdtEntries.getColumn(TB_TAXTOTAL).getStyleAttributes().setLocked(true);
		}
	}
	/**
	 * Builds one non-negative price editor with the company's display precision and applies it to
	 * both price columns. It runs in onLoad and again on every company change. Only display and
	 * entry change: calculations still round prices to PRICE_PRECISION.
	 */
	private void initPriceField(){
		int priceDisplayPrecision = getPricePrecision();
        KDFormattedTextField price = new KDFormattedTextField();  
        price.setDataType(1);
        price.setPrecision(priceDisplayPrecision);
        price.setSupportedEmpty(true);  
        price.setRemoveingZeroInDispaly(false); 
        price.setHorizontalAlignment(KDFormattedTextField.RIGHT);
        price.setNegatived(false);
		KDTDefaultCellEditor priceEditor = new KDTDefaultCellEditor(price);
		for ( String field : PRICE_FIELD ) {
			kdtEntries.getColumn(field).setEditor(priceEditor);
			kdtEntries.getColumn(field).getStyleAttributes().setNumberFormat(PrecisionUtil.getFormatString(priceDisplayPrecision));
		}
	}
	/**
	 * With no company selected, or a value that is not a company, it returns 10. Otherwise it
	 * reads the company parameter VATM001 remotely and parses it as an int, so "6" gives 6. Any
	 * failure, including a non-numeric value, is logged and also yields 10.
	 */
	private int getPricePrecision(){
		try{
			Object obj = prmtCompany.getValue();
			if ( obj == null || !(obj instanceof CompanyOrgUnitInfo)) {
				return PRICE_PRECISION ;
			} 
			String companyId = ((CompanyOrgUnitInfo) prmtCompany.getValue()).getId().toString();
			
			IParamControl ipctr = ParamControlFactory.getRemoteInstance();
			IObjectPK companyPK = new ObjectUuidPK(companyId);
			return new Integer(ipctr.getParamValue(companyPK, "VATM001")).intValue();
		}catch(Exception e){
			logger.error(" get VATM001 failed. Company is "+ ((CompanyOrgUnitInfo) prmtCompany.getValue()).getId().toString());
			return PRICE_PRECISION;			
		}

	}
	@Override
    public void loadFields() {
		removeListener();
		super.loadFields();
		initCompanyF7();
		initSupplierF7(null);
		initListeners();
		initDataButton();
		initComponents();
		initBtnStatus();
		appendFootRow(kdtEntries);
	}
	/**
	 * Copy is disabled for a new or missing invoice. The add, copy, remove and insert line actions
	 * and the table keystrokes follow isCanEditable.
	 */
	private void initBtnStatus(){
		updateButtonStatus();
		if (editData == null || getOprtState() == null|| getOprtState().equals(OprtState.ADDNEW)){
			this.actionCopy.setEnabled(false);
		}else{
			this.actionCopy.setEnabled(true);
		}
		// Bound by uiHelper to the table keystroke when editing is allowed.
		Action actionTable = new AbstractAction(){
			public void actionPerformed(ActionEvent e){
				//去掉表格末行后重新新增一行
				if(getDetailTable() !=null){
					getDetailTable().removeRow(getDetailTable().getRowCount() -1);
					addLine(getDetailTable());
				}				
			}
		};
		boolean tableKeyEnabled = this.isCanEditable();
		uiHelper.initTableKeyStroke(getDetailTable(),tableKeyEnabled,actionTable);
		this.actionAddLine.setEnabled(tableKeyEnabled);
		this.actionCopyLine.setEnabled(tableKeyEnabled);
		this.actionRemoveLine.setEnabled(tableKeyEnabled);
		this.actionInsertLine.setEnabled(tableKeyEnabled);
	}
	/**
	 * initTableEditable runs first, so for downloaded invoices the later locks override it. For
	 * other invoices the four price and amount columns are left as initTableEditable set them.
	 */
	private void initComponents() {
		if (editData == null){
			return ;
		}
		initTableEditable();
		if (InvResourceType.INV_DOWNLOAD.equals(editData.getResourceType())) {
			txtInvoiceCode.setEnabled(false);
			txtInvoiceNumber.setEnabled(false);
			pkBizDate.setEnabled(false);
			comboInvoiceType.setEnabled(false);
			txtBillingCompany.setEnabled(false);
			txtTaxNumber.setEnabled(false);
			txtContact.setEnabled(false);
			txtBankInformation.setEnabled(false);
			txtPassword.setEnabled(false);
			chkIsIssue.setEnabled(false);
			chkIsInTax.setEnabled(false);
			txtDescription.setEnabled(false);
			kdtEntries.getColumn(TB_PRODUCTNAME).getStyleAttributes().setLocked(true);
			kdtEntries.getColumn(TB_SPECS).getStyleAttributes().setLocked(true);
			kdtEntries.getColumn(TB_UNITNAME).getStyleAttributes().setLocked(true);
			kdtEntries.getColumn(TB_QUANTITY).getStyleAttributes().setLocked(true);
			kdtEntries.getColumn(TB_TAXEXCLUDED).getStyleAttributes().setLocked(true);
			kdtEntries.getColumn(TB_TAXPRICE).getStyleAttributes().setLocked(true);
			kdtEntries.getColumn(TB_MONEY).getStyleAttributes().setLocked(true);
			kdtEntries.getColumn(TB_TAXRATE).getStyleAttributes().setLocked(true);
			kdtEntries.getColumn(TB_TAXAMT).getStyleAttributes().setLocked(true);
			kdtEntries.getColumn(TB_TAXTOTAL).getStyleAttributes().setLocked(true);
			kdtEntries.getColumn(TB_TAXCLASSIFICATIONNUMBER).getStyleAttributes().setLocked(true);
		}else{
			txtInvoiceCode.setEnabled(true);
			txtInvoiceNumber.setEnabled(true);
			pkBizDate.setEnabled(true);
			comboInvoiceType.setEnabled(true);
			txtBillingCompany.setEnabled(true);
			txtTaxNumber.setEnabled(true);
			txtContact.setEnabled(true);
			txtBankInformation.setEnabled(true);
			txtPassword.setEnabled(true);
			chkIsIssue.setEnabled(true);
			chkIsInTax.setEnabled(true);
			txtDescription.setEnabled(true);
			kdtEntries.getColumn(TB_PRODUCTNAME).getStyleAttributes().setLocked(false);
			kdtEntries.getColumn(TB_SPECS).getStyleAttributes().setLocked(false);
			kdtEntries.getColumn(TB_UNITNAME).getStyleAttributes().setLocked(false);
			kdtEntries.getColumn(TB_QUANTITY).getStyleAttributes().setLocked(false);
			kdtEntries.getColumn(TB_TAXRATE).getStyleAttributes().setLocked(false);
			kdtEntries.getColumn(TB_TAXAMT).getStyleAttributes().setLocked(false);
			kdtEntries.getColumn(TB_TAXCLASSIFICATIONNUMBER).getStyleAttributes().setLocked(false);
		}
	}
	/**
	 * The company prompt is filtered by permission for the current state, plus the main org filter
	 * from uiHelper; errors from that are shown and setup continues. Outside ADDNEW the full
	 * company record is reloaded by id, and an equal-tax-number condition is ANDed in, so only
	 * companies sharing the current company's tax number are offered. With no company selected the
	 * method stops before that filter.
	 */
	private void initCompanyF7() {
		NewOrgUnitFilterInfoProducer iProducer = 
								new NewOrgUnitFilterInfoProducer(OrgType.Company,getPermissionItem(getOprtState()));
		getMainBizOrg().setFilterInfoProducer(iProducer);
		try {
			uiHelper.setMainBizOrgFilter();
		} catch (EASBizException e) {
			handUIException(e);
		} catch (BOSException e) {
			handUIException(e);
		}	 
		//增加纳税人识别号过滤条件
		CompanyOrgUnitInfo company = null;
		if(!OprtState.ADDNEW.equals(getOprtState())){
			company = (CompanyOrgUnitInfo)prmtCompany.getValue();
			if(company == null ){
				return;
			}
			try{
				company = CompanyOrgUnitFactory.getRemoteInstance().getCompanyOrgUnitInfo(new ObjectUuidPK(company.getId().toString()));
			}catch(EASBizException e){
				handleException(e);
			}catch(BOSException e){
				handleException(e);
			}
			EntityViewInfo ev = prmtCompany.getEntityViewInfo();
			FilterInfo filter = ev.getFilter();
			FilterInfo companyFilter = new FilterInfo();
			// A non-empty tax number is trimmed before comparison.
			companyFilter.getFilterItems().add(new FilterItemInfo("taxNumber",StringUtils.isEmpty(company.getTaxNumber())?company.getTaxNumber() :company.getTaxNumber().trim(),CompareType.EQUALS));
			try{
				filter.mergeFilter(companyFilter, "and");
				prmtCompany.setEntityViewInfo(ev);
				ev.setFilter(filter);
			}catch(BOSException e){
				handUIException(e);
			}		
		}
	}
	/**
	 * Called only from loadFields, right after removeListener. The edit and company listeners are
	 * created once and reused; the two item listeners are recreated on each call, replacing the
	 * field values that removeListener just detached.
	 */
	private void initListeners() {
		if (entryTableChange == null) {
			entryTableChange = new KDTEditAdapter() {
		           public void editStopped(KDTEditEvent e) {
	                try {
	                    kdtEntries_ChangedStopped(e);	                    
	                } catch (Exception exc) {
	                    handUIException(exc);
	                }
		           }
			};
		}
		kdtEntries.addKDTEditListener(entryTableChange);		
		if (prmtCompanyListener == null) {
			// A company change re-applies the price precision of the new company and re-filters
			// the supplier prompt.
			prmtCompanyListener = new DataChangeListener() {
				public void dataChanged(DataChangeEvent eventObj) {
					initPriceField();
					initSupplierF7(eventObj);
				}
			};
		}
		prmtCompany.addDataChangeListener(prmtCompanyListener);
		
		comboInvoiceTypeChange = new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				try {
					comboInvoiceTypeItemChanged(e);
				} catch (Exception err) {
					handUIException(err);
				}
			}
		};
		comboInvoiceType.addItemListener(comboInvoiceTypeChange);

		chkIsInTaxListener = new ItemListener() {
			public void itemStateChanged(ItemEvent event) {
				try {
					chkIsInTaxItemChanged(event);
				} catch (Exception e) {
					handUIException(e);
				}
			}

		};
		chkIsInTax.addItemListener(chkIsInTaxListener);
	}
	/**
	 * Marks the tax number as required only for VALUEADDEDTAXINV and ELECTRONICSPECIALINVOICE;
	 * repaint shows the changed marker at once. This is the handler attached in initListeners.
	 */
	protected void comboInvoiceTypeItemChanged(ItemEvent e) {
		txtTaxNumber
				.setRequired(PayInvoiceTypeEnum.VALUEADDEDTAXINV
						.equals(comboInvoiceType.getSelectedItem())
						|| PayInvoiceTypeEnum.ELECTRONICSPECIALINVOICE
								.equals(comboInvoiceType.getSelectedItem()));
		txtTaxNumber.repaint();
	}
	/**
	 * With no event the current company id is used, or an empty string when none is selected. On a
	 * change event the new company's id is used, and the supplier is cleared when the company
	 * reference differs. An event with a null new value leaves companyId null. The supplier filter
	 * requires that company and usedStatus equal to 1, and the control's default CU filter is
	 * turned off.
	 */
	private void initSupplierF7(DataChangeEvent e) {
		String companyId = null;
		if (e == null) {
			companyId = prmtCompany.getValue() == null ? "" : ((CompanyOrgUnitInfo) prmtCompany.getValue()).getId().toString();
		} 
		else if ((e.getNewValue() != null)) {
			companyId = ((CompanyOrgUnitInfo) e.getNewValue()).getId().toString();
			if (e.getNewValue() != e.getOldValue()) {
				prmtCurrAcctSupplier.setValue(null);
			}
		}
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("companyOrgUnit.id",companyId));
		filter.getFilterItems().add(new FilterItemInfo("usedStatus",Integer.valueOf(1)));	
		view.setFilter(filter);
		prmtCurrAcctSupplier.setEntityViewInfo(view);
		prmtCurrAcctSupplier.setHasCUDefaultFilter(false);
	}
	protected void chkIsInTaxItemChanged(ItemEvent arg0) {
		initTableEditable();
	}

	/**
	 * Exceptions raised here reach handUIException through the edit adapter in initListeners.
	 */
	protected void kdtEntries_ChangedStopped(KDTEditEvent e) throws Exception {
		int rowIndex = e.getRowIndex();
		int colIndex = e.getColIndex();
		String fieldName = kdtEntries.getColumnKey(colIndex);
		if(TB_TAXCLASSIFICATIONNUMBER.equals(fieldName))
		{
			tccDataChanged(e);
		}
		calEntryfield(e, rowIndex, colIndex);
	}
	/**
	 * Recomputes one row from the edited column and then the footer. The early returns after a
	 * reverted or emptied value skip calSumRow.
	 */
	private void calEntryfield(KDTEditEvent e, int rowIndex, int colIndex) {
		IRow row = kdtEntries.getRow(rowIndex);
		String fieldName = kdtEntries.getColumnKey(colIndex);
		BigDecimal quantity = BigDecimal.ZERO; // 数量	
		BigDecimal price = BigDecimal.ZERO; // 单价
		BigDecimal taxPrice = BigDecimal.ZERO; // 含税单价
		BigDecimal taxRate =BigDecimal.ZERO; // 税率
		BigDecimal totalAmt = getBigDecimal4Cell(row, TB_MONEY); // 金额
		BigDecimal taxAmt = getBigDecimal4Cell(row, TB_TAXAMT); // 税额
		BigDecimal taxTotalAmt = getBigDecimal4Cell(row, TB_TAXTOTAL); // 价税总额
		int amtPrecision = AMT_PRECISION;			
		// Refreshed here because taxRateCalculate reads the field rather than the checkbox.
		isInTax = this.chkIsInTax.isSelected();
		//设置数量的正负
		if (row.getCell(TB_QUANTITY).getValue() != null && !TB_QUANTITY.equals(fieldName))
		{
			BigDecimal qty = getBigDecimal4Cell(row, TB_QUANTITY);
			if (isInTax)
			{
				if (getBigDecimal4Cell(row, TB_TAXTOTAL).signum() == -1) {
					qty = qty.abs().negate();
				}else
					qty = qty.abs();
			}
			else
			{
				if (getBigDecimal4Cell(row, TB_MONEY).signum() == -1) {
					qty = qty.abs().negate();
				}else
					qty = qty.abs();
			}
			row.getCell(TB_QUANTITY).setValue(qty);
		}
		//数量、单价和含税单价的互算
		if(TB_QUANTITY.equals(fieldName)||TB_TAXEXCLUDED.equals(fieldName)||TB_TAXPRICE.equals(fieldName))
		{
			if (isInTax)
			{
				if (row.getCell(TB_TAXPRICE).getValue() == null){
					row.getCell(TB_TAXEXCLUDED).setValue(null);
					return;
				}
				row.getCell(TB_TAXEXCLUDED).setValue(
						getBigDecimal4Cell(row, TB_TAXPRICE).divide(
								(getBigDecimal4Cell(row, TB_TAXRATE)
										.add(BigDecimal.ONE)), PRICE_PRECISION,
								BigDecimal.ROUND_HALF_UP));
			}
			else
			{
				if (row.getCell(TB_TAXEXCLUDED).getValue() == null){
					row.getCell(TB_TAXPRICE).setValue(null);
					return;
				}
				row.getCell(TB_TAXPRICE)
						.setValue(
								getBigDecimal4Cell(row, TB_TAXEXCLUDED).multiply(
										(getBigDecimal4Cell(row, TB_TAXRATE).add(BigDecimal.ONE)))
										.setScale(PRICE_PRECISION, BigDecimal.ROUND_HALF_UP));
			}
			// Without a quantity no amounts can be derived, so the method returns before the
			// amount branches and the footer.
			if (row.getCell(TB_QUANTITY).getValue() == null )
				return ;
		}
		//数量变化自动重新算各个值
		if (TB_QUANTITY.equals(fieldName)) {
			quantity = getBigDecimal4Cell(row, TB_QUANTITY); // 重算数量单独重新算
			taxRate = getBigDecimal4Cell(row, TB_TAXRATE);
			totalAmt = getBigDecimal4Cell(row, TB_MONEY);
			taxTotalAmt = getBigDecimal4Cell(row, TB_TAXTOTAL);
			if (isInTax) {
				taxPrice = getBigDecimal4Cell(row, TB_TAXPRICE);
				price = taxPrice.divide((taxRate.add(BigDecimal.ONE)), PRICE_PRECISION, BigDecimal.ROUND_HALF_UP);
				
				taxTotalAmt = taxPrice.multiply(quantity).setScale(amtPrecision, BigDecimal.ROUND_HALF_UP);
				taxAmt = taxTotalAmt.divide(taxRate.add(BigDecimal.ONE), amtPrecision,
						BigDecimal.ROUND_HALF_UP).multiply(taxRate).setScale(amtPrecision, BigDecimal.ROUND_HALF_UP);
				totalAmt = taxTotalAmt.subtract(taxAmt).setScale(amtPrecision, BigDecimal.ROUND_HALF_UP);
				row.getCell(TB_TAXEXCLUDED).setValue(price);
				row.getCell(TB_MONEY).setValue(totalAmt);
				row.getCell(TB_TAXAMT).setValue(taxAmt);
				row.getCell(TB_TAXTOTAL).setValue(taxTotalAmt);
			} else {
				// Exclusive example: price 10, quantity 3, rate 0.06 gives money 30.00, tax 1.80,
				// total 31.80, and a tax price of 10.6 at 10 places.
				price = getBigDecimal4Cell(row,TB_TAXEXCLUDED);
				taxPrice =price.multiply(taxRate.add(BigDecimal.ONE)).
						setScale(PRICE_PRECISION,BigDecimal.ROUND_HALF_UP);
				totalAmt = price.multiply(quantity).setScale(amtPrecision, BigDecimal.ROUND_HALF_UP);
				taxAmt = totalAmt.multiply(taxRate).setScale(amtPrecision,
						BigDecimal.ROUND_HALF_UP);
				taxTotalAmt = totalAmt.add(taxAmt);
				row.getCell(TB_TAXPRICE).setValue(taxPrice);
				row.getCell(TB_MONEY).setValue(totalAmt);
				row.getCell(TB_TAXAMT).setValue(taxAmt);
				row.getCell(TB_TAXTOTAL).setValue(taxTotalAmt);
			}
		}
		//含税单价变化
		if (TB_TAXPRICE.equals(fieldName)) {
			quantity = getBigDecimal4Cell(row, TB_QUANTITY); // 重算数量单独重新算
			taxRate = getBigDecimal4Cell(row, TB_TAXRATE);
			if (isInTax) {
				taxPrice = getBigDecimal4Cell(row, TB_TAXPRICE);
				price = taxPrice.divide((taxRate.add(BigDecimal.ONE)), PRICE_PRECISION, BigDecimal.ROUND_HALF_UP);
				taxTotalAmt = taxPrice.multiply(quantity).setScale(amtPrecision, BigDecimal.ROUND_HALF_UP);
				taxAmt = taxTotalAmt.divide(taxRate.add(BigDecimal.ONE), amtPrecision,
						BigDecimal.ROUND_HALF_UP).multiply(taxRate).setScale(amtPrecision, BigDecimal.ROUND_HALF_UP);
				totalAmt = taxTotalAmt.subtract(taxAmt).setScale(amtPrecision, BigDecimal.ROUND_HALF_UP);
				row.getCell(TB_TAXEXCLUDED).setValue(price);
				row.getCell(TB_MONEY).setValue(totalAmt);
				row.getCell(TB_TAXAMT).setValue(taxAmt);
				row.getCell(TB_TAXTOTAL).setValue(taxTotalAmt);
			} 
		}
		//不含税单价
		if (TB_TAXEXCLUDED.equals(fieldName)) {
				quantity = getBigDecimal4Cell(row, TB_QUANTITY); // 重算数量单独重新算
				taxRate = getBigDecimal4Cell(row, TB_TAXRATE);
				price = getBigDecimal4Cell(row,TB_TAXEXCLUDED);
				taxPrice =price.multiply(taxRate.add(BigDecimal.ONE));
				//小数位可能有点问题
				totalAmt = price.multiply(quantity).setScale(amtPrecision, BigDecimal.ROUND_HALF_UP);
				taxAmt = totalAmt.multiply(taxRate).setScale(amtPrecision,
						BigDecimal.ROUND_HALF_UP);
				taxTotalAmt = totalAmt.add(taxAmt);
				row.getCell(TB_TAXPRICE).setValue(taxPrice);
				row.getCell(TB_MONEY).setValue(totalAmt);
				row.getCell(TB_TAXAMT).setValue(taxAmt);
				row.getCell(TB_TAXTOTAL).setValue(taxTotalAmt);
			} 
		//税额变化
			if (TB_TAXAMT.equals(fieldName))	
			{
				taxTotalAmt = getBigDecimal4Cell(row, TB_TAXTOTAL);
				totalAmt = getBigDecimal4Cell(row, TB_MONEY);
				taxAmt = getBigDecimal4Cell(row, TB_TAXAMT);
				if (isInTax)
				{
					//金额和税额正负方向校验
					if ((taxTotalAmt.signum() == -1 && taxAmt.signum() == 1)
							|| (taxTotalAmt.signum() == 1 && taxAmt.signum() == -1)) {
						MsgBox.showInfo(EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceResource","ILLEG_TAXAMT"));
						row.getCell(TB_TAXAMT).setValue(e.getOldValue());
						return;
					}
					//税额绝对值校验
					else if(taxAmt.abs().compareTo(taxTotalAmt.abs())>0)
					{
						row.getCell(TB_TAXAMT).setValue(e.getOldValue());
						MsgBox.showInfo(EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceResource","LARGER_TAXAMT"));
						return;
					}
					totalAmt = taxTotalAmt.subtract(taxAmt).setScale(amtPrecision, BigDecimal.ROUND_HALF_UP);
					row.getCell(TB_MONEY).setValue(totalAmt);
				}
				else
				{
					//金额和税额正负方向校验
					if ((totalAmt.signum() == -1 && taxAmt.signum() == 1)
							|| (totalAmt.signum() == 1 && taxAmt.signum() == -1)) {
						MsgBox.showInfo(EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceResource","ILLEG_TAXAMT"));
						row.getCell(TB_TAXAMT).setValue(e.getOldValue());
						return;
					}
					taxTotalAmt = taxAmt.add(totalAmt).setScale(
							amtPrecision, BigDecimal.ROUND_HALF_UP);
					row.getCell(TB_TAXTOTAL).setValue(taxTotalAmt);
				}
			}
			//价税变化
			if (TB_TAXTOTAL.equals(fieldName)) {
				quantity = getBigDecimal4Cell(row, TB_QUANTITY);
				taxTotalAmt = getBigDecimal4Cell(row, TB_TAXTOTAL);
				taxRate = getBigDecimal4Cell(row, TB_TAXRATE);
				if (isInTax) {
					if(quantity.compareTo(BigDecimal.ZERO) != 0){
						taxPrice = taxTotalAmt.divide(quantity, PRICE_PRECISION,
								BigDecimal.ROUND_HALF_UP);
						price = taxPrice.divide((taxRate.add(BigDecimal.ONE)), PRICE_PRECISION,
								BigDecimal.ROUND_HALF_UP);
						row.getCell(TB_TAXPRICE).setValue(taxPrice);
						row.getCell(TB_TAXEXCLUDED).setValue(price);
					}				
					taxAmt = taxTotalAmt.divide(taxRate.add(BigDecimal.ONE), amtPrecision,
							BigDecimal.ROUND_HALF_UP).multiply(taxRate).setScale(
							amtPrecision,BigDecimal.ROUND_HALF_UP);
					totalAmt = taxTotalAmt.subtract(taxAmt).setScale(
							amtPrecision, BigDecimal.ROUND_HALF_UP);
					row.getCell(TB_TAXAMT).setValue(taxAmt);
					row.getCell(TB_MONEY).setValue(totalAmt);
				} 
			}
			//金额变化
			if (TB_MONEY.equals(fieldName)){
				quantity = getBigDecimal4Cell(row, TB_QUANTITY);
				taxRate = getBigDecimal4Cell(row, TB_TAXRATE);
				totalAmt = getBigDecimal4Cell(row, TB_MONEY);
				if(quantity.compareTo(BigDecimal.ZERO) != 0){
					price =totalAmt.divide(quantity, PRICE_PRECISION,
							BigDecimal.ROUND_HALF_UP);
					taxPrice = price.multiply(
							taxRate.add(BigDecimal.ONE));
					row.getCell(TB_TAXPRICE).setValue(taxPrice);
					row.getCell(TB_TAXEXCLUDED).setValue(price);
				}
				taxAmt = totalAmt.multiply(taxRate).setScale(amtPrecision,
						BigDecimal.ROUND_HALF_UP);
				taxTotalAmt = totalAmt.add(taxAmt);
				row.getCell(TB_TAXTOTAL).setValue(taxTotalAmt);			
				row.getCell(TB_TAXAMT).setValue(taxAmt);
			}
			//税率变化
			if (TB_TAXRATE.equals(fieldName)){
				Object value = e.getValue();
				if(value !=null)
				{
					taxRate = (BigDecimal) value;
					if (taxRate.compareTo(BigDecimal.ZERO) <0|| taxRate.compareTo(BigDecimal.ONE) >= 0) {
						row.getCell(fieldName).setValue(e.getOldValue());
						return;
					}
				}
				quantity = getBigDecimal4Cell(row, TB_QUANTITY);
				taxRate = getBigDecimal4Cell(row, TB_TAXRATE);
				if(taxRate.compareTo(new BigDecimal(1)) > 0 )
					row.getCell(TB_TAXRATE).setValue(null);
				else 
					taxRateCalculate(row,taxRate,amtPrecision);
			}
		calSumRow();
	}
	/**
	 * Re-splits the row after a rate change while keeping the typed side fixed: the total in
	 * inclusive mode, the money in exclusive mode. Inclusive example: total 113.00 at 0.06 gives
	 * 113 / 1.06 = 106.60, tax 6.40, money 106.60. Exclusive: money 100.00 at 0.13 gives tax 13.00
	 * and total 113.00. The companion price is updated only when the driving price cell has a
	 * value.
	 */
	private void taxRateCalculate(IRow row,BigDecimal taxRate,int amtPrecision) {	
		BigDecimal taxPrice;
		BigDecimal price;
		BigDecimal taxTotalAmt;
		BigDecimal taxAmt;
		BigDecimal totalAmt;
		if(isInTax)
		{
						
			taxPrice =getBigDecimal4Cell(row, TB_TAXPRICE);
			taxTotalAmt = getBigDecimal4Cell(row, TB_TAXTOTAL);
			if(row.getCell(TB_TAXPRICE).getValue() !=null){
				price = taxPrice.divide((taxRate.add(BigDecimal.ONE)), PRICE_PRECISION,
						BigDecimal.ROUND_HALF_UP);
				row.getCell(TB_TAXEXCLUDED).setValue(price);
			}
			taxAmt = taxTotalAmt.divide(taxRate.add(BigDecimal.ONE), amtPrecision,
					BigDecimal.ROUND_HALF_UP).multiply(taxRate).setScale(
					amtPrecision,BigDecimal.ROUND_HALF_UP);
			totalAmt = taxTotalAmt.subtract(taxAmt);
			row.getCell(TB_TAXAMT).setValue(taxAmt);
			row.getCell(TB_MONEY).setValue(totalAmt);
		}else
		{
			price = getBigDecimal4Cell(row, TB_TAXEXCLUDED);
			totalAmt =getBigDecimal4Cell(row, TB_MONEY);
			if(row.getCell(TB_TAXEXCLUDED).getValue() !=null){
				taxPrice = price.multiply(
						taxRate.add(BigDecimal.ONE));
				row.getCell(TB_TAXPRICE).setValue(taxPrice);
			}
			taxAmt = totalAmt.multiply(taxRate).setScale(amtPrecision,
					BigDecimal.ROUND_HALF_UP);
			taxTotalAmt = totalAmt.add(taxAmt);
			row.getCell(TB_TAXTOTAL).setValue(taxTotalAmt);
			row.getCell(TB_TAXAMT).setValue(taxAmt);
		}
	}
	/**
	 * An empty cell reads as zero. The cast means any non-BigDecimal cell value throws
	 * ClassCastException.
	 */
	private BigDecimal getBigDecimal4Cell(IRow row, String column) {
		BigDecimal value = ((BigDecimal) row.getCell(column).getValue());
		return value == null ? BigDecimal.ZERO: value;
	}

	/**
	 * Maps an operation state to a permission item: ADDNEW and any unknown state use the new item,
	 * EDIT uses update, and VIEW or FINDVIEW use im_makeInvoice_view.
	 */
	protected String getPermissionItem(String status) {
		if("ADDNEW".equals(status)){
			return "im_incomeInvoice_new";
		}
		else if("EDIT".equals(status)){
			return "im_incomeInvoice_update";
		}
		else if("VIEW".equals(status)||"FINDVIEW".equals(status)){
			return "im_makeInvoice_view";
		}
		else{
			return "im_incomeInvoice_new";
		}
	}
	/**
	 * Each listener is detached only if it was created, so this is safe to call before the first
	 * initListeners.
	 */
	private void removeListener() {
		if (entryTableChange != null) {
			kdtEntries.removeKDTEditListener(entryTableChange);
		}
		if (prmtCompanyListener != null) {
			prmtCompany.removeDataChangeListener(prmtCompanyListener);
		}
		if (comboInvoiceTypeChange != null) {
			comboInvoiceType.removeItemListener(comboInvoiceTypeChange);
		}	
		if (chkIsInTaxListener != null) {
			chkIsInTax.removeItemListener(chkIsInTaxListener);
		}
	}	
	/**
	 * The footer is built only when the table has no foot manager: row 0 gets the total label in
	 * the index column, right alignment, FOOTROWCOLOR, and a fixed index column width of 30.
	 * Otherwise the existing row 0 is reused. Sum columns get NUMFORMAT, then the totals are
	 * computed.
	 */
	protected void appendFootRow(KDTable table)
	{
		super.appendFootRow(table);
		if(getDetailTable()!=null){
			IRow totolRow;
			// 手动添加首行"合计"
			KDTFootManager footRowManager = getDetailTable().getFootManager();
			if (footRowManager == null) {
				String total = EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Msg_Total");
				footRowManager = new KDTFootManager(getDetailTable());
				footRowManager.addFootView();
				getDetailTable().setFootManager(footRowManager);
				totolRow = footRowManager.addFootRow(0);
				totolRow.getStyleAttributes().setHorizontalAlign(
						Styles.HorizontalAlignment.getAlignment("right"));
				totolRow.getStyleAttributes().setBackground(FOOTROWCOLOR);
				getDetailTable().getIndexColumn().setWidthAdjustMode(
						(short) 1);
				getDetailTable().getIndexColumn().setWidth(30);
				footRowManager.addIndexText(0, total);		
			} else {
				totolRow = footRowManager.getFootRow(0);
			}
			if (totolRow == null) {
				return;
			}
			// 精度格式化
			String[] colNames = getSumColNames();
			for (int i = 0; i < colNames.length; i++) {
				if (totolRow.getCell(colNames[i]) != null){
					totolRow.getCell(colNames[i]).getStyleAttributes().setNumberFormat(NUMFORMAT);
				}		 	 
			}
		}
		calSumRow();
	}
	/**
	 * Sums money, tax amount and tax total over every entry row, with empty cells counted as zero,
	 * and writes the sums to footer row 0. Rows of 20.00 and 100.00 give a money footer of 120.00.
	 * The footer must already exist, as appendFootRow makes sure.
	 */
	private void calSumRow(){
		int rowCount = this.kdtEntries.getRowCount();
        BigDecimal footNoTaxAmt=BigDecimal.ZERO;
    	BigDecimal footTaxAmt=BigDecimal.ZERO;
        BigDecimal footPriceTax = BigDecimal.ZERO;       
        for (int i=0;i<kdtEntries.getRowCount();i++){     
        	footNoTaxAmt=footNoTaxAmt.add(getBigDecimal4Cell(kdtEntries.getRow(i), TB_MONEY));
        	footTaxAmt=footTaxAmt.add(getBigDecimal4Cell(kdtEntries.getRow(i), TB_TAXAMT));
       	 	footPriceTax = footPriceTax.add(getBigDecimal4Cell(kdtEntries.getRow(i), TB_TAXTOTAL));
     	}
        kdtEntries.getFootRow(0).getCell(TB_MONEY).setValue(footNoTaxAmt);
        kdtEntries.getFootRow(0).getCell(TB_TAXAMT).setValue(footTaxAmt);
        kdtEntries.getFootRow(0).getCell(TB_TAXTOTAL).setValue(footPriceTax);
	}
	protected KDTable getDetailTable() {
		return kdtEntries;
	}
	protected String[] getSumColNames()
	{
		return new String[] {TB_MONEY,TB_TAXAMT,TB_TAXTOTAL};
	}
    /**
     * 专用发票 下拉框事件 
     */
	protected void comboInvoiceType_itemStateChanged(ItemEvent e)throws Exception {
    	PayInvoiceTypeEnum selectedItem = (PayInvoiceTypeEnum)comboInvoiceType.getSelectedItem();
    	if(selectedItem == PayInvoiceTypeEnum.COMMONINVOICE || selectedItem == PayInvoiceTypeEnum.ELECTRONICINVOICE){
    		txtTaxNumber.setRequired(false);
    	}else{
    		txtTaxNumber.setRequired(true);
    	}
    }
    
    /**
     * Re-reads the invoice by id and throws ObjectNotFoundException when it is gone. checkBizAllow
     * aborts before the form switches to edit. Editability and buttons are re-applied afterwards
     * because the operation state has changed.
     */
    public void actionEdit_actionPerformed(ActionEvent e) throws Exception {
	    IObjectValue value  = getValue(new ObjectUuidPK(editData.getId()));
	    if (value == null)
		{
			throw new ObjectNotFoundException();
		}
	    checkBizAllow();
    	super.actionEdit_actionPerformed(e);
    	initDataButton();
    	initComponents();
    	initBtnStatus();
    }
    
	/**
	 * A missing resource type defaults to INV_ADDNEW. Business locks are checked before required
	 * fields, and both may abort before the save runs.
	 */
	public void actionSave_actionPerformed(ActionEvent e) throws Exception {
		if (editData.getResourceType() == null)		//来源系统
			editData.setResourceType(InvResourceType.INV_ADDNEW);
		checkBizAllow();
		checkRequiredFields();
		super.actionSave_actionPerformed(e);
	}
	//校验是否允许修改
	private void checkBizAllow()
	{
		if (getEditData() == null || getEditData().getId() == null) {
			return;
		}
		if (AuthenticateTypeEnum.ONLINE.equals(editData.getAuthenticateType())) 
		{
				MsgBox.showWarning(IMUtils.getString("com.dornemex.eas.tm.im.IncomeInvoiceResource","NotEdit_Authenticate",IMUtils.getLocale()));
				SysUtil.abort();
		}
		else 
			if(editData.getCheckAbs() !=null && CheckTypeEnum.ONLINE.equals(editData.getCheckAbs().getCheckType())) 
		{
			MsgBox.showWarning(IMUtils.getString("com.dornemex.eas.tm.im.IncomeInvoiceResource","NotEdit_Authenticate",IMUtils.getLocale()));
			SysUtil.abort();
		}
		else if(editData.isIsAccept()) 
		{
			MsgBox.showWarning(IMUtils.getString("com.dornemex.eas.tm.im.IncomeInvoiceResource","NotEdit_Accept",IMUtils.getLocale()));
			SysUtil.abort();
		}
		else if(editData.isIsReceive()) 
		{
			MsgBox.showWarning(IMUtils.getString("com.dornemex.eas.tm.im.IncomeInvoiceResource","NotEdit_Receive",IMUtils.getLocale()));
			SysUtil.abort();
		}
		else if(editData.getVoucher() !=null)
		{
			MsgBox.showWarning(IMUtils.getString("com.dornemex.eas.tm.im.IncomeInvoiceResource","NotEdit_Voucher",IMUtils.getLocale()));
			SysUtil.abort();
		}
	}
	//判断是否允许编辑
    protected boolean isCanEditable() 
    {
		if(AuthenticateTypeEnum.ONLINE.equals(editData.getAuthenticateType())){
			return false;
		}
		if(editData.getCheckAbs()!=null&&CheckTypeEnum.ONLINE.equals(editData.getCheckAbs().getCheckType())){
			return false;
		}
		if(editData.isIsAccept()){
			return false;
		}
		if(editData.isIsReceive()){
			return false;
		}
		if(InvResourceType.INV_DOWNLOAD.equals(editData.getResourceType())){
			return false;
		}
		return true;
	}
    
	//复制处理数据
	protected void setFieldsNull(AbstractObjectValue newData) {
		IncomeInvoiceInfo editData = (IncomeInvoiceInfo) newData;
		editData.setInvoiceCode(null); // 发票代码
		editData.setInvoiceNumber(null); // 发票号码
		editData.setPassword(null); // 密码区
		editData.setStatus(IncomeStatusEnum.NORMAL); // 发票状态
		editData.setAuthenticateDate(null); // 认证日期
		editData.setAuthenticateStatus(IncomeAuthenticateStatusEnum.UNAUTHORIZED); // 认证状态
		editData.put("authenticateType", null); // 认证类型
		editData.put("authenticateWay", null); // 认证方式
		editData.setAuthenticator(null); // 认证人
		editData.setDueDate(null); // 到期时间
		editData.setIsCheck(false); // 是否勾稽
		editData.setBizBillType(null); // 业务单据类型
		editData.setIsAccept(false); // 是否受理
		editData.setAcceptInvoiceDate(null); // 受理时间
		editData.setAcceptUser(null); // 受理人
		editData.setIsReceive(false); // 是否签收
		editData.setReceiveDate(null); // 签收时间
		editData.setReceiveUser(null); // 签收人
		editData.setResourceType(InvResourceType.INV_ADDNEW); // 来源系统
		editData.setFiVouchered(false); // 是否生成凭证
		editData.setVoucher(null); // 凭证
		editData.setVoucherNumber(null); // 凭证号
		editData.setVoucherType(null); // 凭证类型
		editData.setBelongTaxPeriod(null); // 所属税期
		editData.setPdfUrl(null); // 电子发票PDF路径
		editData.setCheckDate(null); // 校验时间
		editData.setSourceInvoiceCode(null); // 源发票发票代码
		editData.setSourceInvoiceNumber(null); // 源发票发票号码
		editData.setIsDeduct(null); // 是否抵扣
		editData.setReBusiness(false); // 来源关联
		editData.setBizBillID(null); // 业务单据ID
		editData.setBizBillEntryID(null); // 业务单据分录ID
		editData.setBizBillNumber(null); // 业务单据编码
		editData.setBizBillType(null); // 业务单据类型
		editData.setIsPayment(false); // 是否申请付款
		editData.setDeductTaxAmt(null); // 可抵扣税额
		editData.setBizVoucherID(null); // 业务系统凭证ID
		editData.setBizVoucherPeriod(null); // 业务系统期间
		editData.setBizVoucherNumber(null); // 业务系统凭证号
		editData.setBizVoucherType(null); // 业务系统凭证类型
		editData.setTmInvoiceType(null); // 发票种类
		editData.setIncomeType(null); // 进项税额转出类型
		editData.setReceiveSeq(null); // 签收流水号
		editData.setCheckAbs(null); // 发票校验结果
		editData.setNonCompliantInvoice(null); // 不合规发票
		editData.setIsNonCompliant(false); // 是否不合规发票
		editData.setNonCompliantState(null); // 不合规发票处理状态
		editData.setNonCompliantExplain(null); // 不合规发票说明
	}
	/**
	 * Collects the labels of empty header fields, followed by one NotNull suffix, then one line
	 * per entry row without a product name, numbered from 1. The tax number counts only while it
	 * is marked required. Any message shows a warning and aborts the save.
	 */
	private void checkRequiredFields(){
		StringBuffer sb = new StringBuffer();
		StringBuffer sb2 = new StringBuffer();
		//发票代码、发票号码、发票日期、公司、发票类型、开票企业、纳税人识别号、商品名称
		if(txtInvoiceCode.getText().isEmpty()){
			sb.append(IMUtils.getString("com.dornemex.eas.tm.im.IncomeInvoiceResource","InvoiceCode",IMUtils.getLocale()));
		}
		if(txtInvoiceNumber.getText().isEmpty()){
			sb.append(IMUtils.getString("com.dornemex.eas.tm.im.IncomeInvoiceResource","InvoiceNumber",IMUtils.getLocale()));
		}
		if(pkBizDate.getValue() ==null){
			sb.append(IMUtils.getString("com.dornemex.eas.tm.im.IncomeInvoiceResource","InvoiceDate",IMUtils.getLocale()));
		}
		if(prmtCompany.getValue() == null){
			sb.append(IMUtils.getString("com.dornemex.eas.tm.im.IncomeInvoiceResource","Company",IMUtils.getLocale()));
		}
		if(comboInvoiceType.getSelectedItem() == null){
			sb.append(IMUtils.getString("com.dornemex.eas.tm.im.IncomeInvoiceResource","InvoiceType",IMUtils.getLocale()));
		}
		if(txtBillingCompany.getText().isEmpty()){
			sb.append(IMUtils.getString("com.dornemex.eas.tm.im.IncomeInvoiceResource","BillCompany",IMUtils.getLocale()));
		}
		if(txtTaxNumber.isRequired() && txtTaxNumber.getText().isEmpty()){
			sb.append(IMUtils.getString("com.dornemex.eas.tm.im.IncomeInvoiceResource","TaxNumber",IMUtils.getLocale()));
		}
		if(sb.length() >0){
			sb.append(IMUtils.getString("com.dornemex.eas.tm.im.IncomeInvoiceResource","NotNull",IMUtils.getLocale())).append("\r\n");
		}
		for(int i=0;i<kdtEntries.getRowCount();i++){
			if(kdtEntries.getRow(i).getCell(TB_PRODUCTNAME).getValue() == null){
				sb.append(getEntryMsg(i+1,IMUtils.getString("com.dornemex.eas.tm.im.IncomeInvoiceResource","ProductName",IMUtils.getLocale())));
			}
		}
		if(sb2.length() >0){
			sb.append(sb2);
		}
		if(sb.length() >0){
			MsgBox.showWarning(sb.substring(1));
			SysUtil.abort();
		}
	}
	/**
	 * Formats the Entries_NotNull resource with the row number and field label and ends it with
	 * CRLF.
	 */
	private String getEntryMsg(int i,String field)
	{
		String sp = "\r\n";
		return IMUtils.getString("com.dornemex.eas.tm.im.IncomeInvoiceResource","Entries_NotNull",IMUtils.getLocale(),new Object[] {i,field})+sp;
	}
	/**
	 * Org PK precedence: the helper's PK, then the Company org in the main org context, then the
	 * superclass. A helper exception is shown and the fallbacks are still tried.
	 */
	protected IObjectPK getOrgPK(ItemAction actionEvent) {
		IObjectPK pk = null;
		try {
			pk = uiHelper.getOrgPK();
		} catch (Exception exc) {
			handUIException(exc);
		}
		if (pk != null) {
			return pk;
		} else if (getMainOrgContext() != null && getMainOrgContext().get(getMainBizOrgType()) != null){
			pk = new ObjectUuidPK(((OrgUnitInfo) getMainOrgContext().get(getMainBizOrgType())).getId().toString());
			return pk;
		} else {
			return super.getOrgPK(actionEvent);
		}
	}
	/**
	 * 添加查询所需选择字段
	 */
	public SelectorItemCollection getSelectors() {
		SelectorItemCollection selectors = super.getSelectors();
		selectors.add(new SelectorItemInfo("*")); // 主表所有属性
		selectors.add(new SelectorItemInfo("checkAbs.confirmUser.*")); // 校验结果的确认人
		selectors.add(new SelectorItemInfo("checkAbs.*")); // 校验结果
		selectors.add(new SelectorItemInfo("voucher.*")); // 凭证
		selectors.add(new SelectorItemInfo("nonCompliantInvoice.*")); // 不合条件发票
		selectors.add(new SelectorItemInfo("nonCompliantInvoice.entry.*")); // 不合条件发票的分录
		selectors.add(new SelectorItemInfo("nonCompliantInvoice.entry.nonCompliantType.*")); // 不合条件的类型
		return selectors;
	}
	/**
	 * 根据 OrgType获取对应的业务属性的名称。
	 *@param orgType OrgType的枚举值
	 *@return OrgUnitInfo中的业务属性
	 */

	public String getBizOrgProperty(OrgType orgType)
			throws BOSException, EASBizException {
		return "company";
	}

	/**
	 * 获得editui的业务主组织F7
	 * @return
	 */
	public KDBizPromptBox getPermMainBizOrg() {
		return prmtCompany;
	}

	/**
	 * 获得editui的正在编辑的数据对象
	 * @return
	 */
	public IObjectValue getValueObject() {
		return editData;
	}

	/**
	 * 根据状态信息返回权限功能项
	 * @param status  OprtState.ADDNEW/OprtState.EDIT/OprtState.VIEW
	 * @return 功能标记
	 */
	public String getPermItem(String status) {
		return getPermissionItem(status);
	}

	/**
	 * 返回editui的业务接口对象
	 * @return
	 */
	public ICoreBase getPermInterface() throws Exception{
		return getBizInterface();
	}
	/**
	 * 校验发票
	 */
	public void actionCheckInvoice_actionPerformed(ActionEvent e) throws Exception {
		if(editData == null){
			return;
		}
		if(!InvResourceType.INV_DOWNLOAD.equals(editData.getResourceType())){
			MsgBox.showInfo(IMUtils.getString("com.dornemex.eas.tm.im.IncomeInvoiceResource","CannotDownloadInvoice",IMUtils.getLocale()));
			SysUtil.abort();
		}
		doInDeamon(e);
	}
	/**
	 * The source must be an AbstractButton, whose text becomes the monitor title. The worker's
	 * construct step checks the invoice and then reloads the form, showing any Throwable through
	 * handUIException. finished stops the timer and removes the monitor and progress dialog, and
	 * progress reports invoicePercent. Running in the background is disabled for this task.
	 */
	private void doInDeamon(ActionEvent e){
		invoicePercent = 30;
		String parentTxt = "";
		AbstractButton button = (AbstractButton) e.getSource();
		parentTxt = button.getText();
		MonitorInfo info = new MonitorInfo(parentTxt, null, IncomeInvoiceEditUI.this, true);
		MySwingWork worker = new MySwingWork() {
			public Object construct() {
				try {
					//校验发票
					checkInvoice();
					//刷新
					refresh();
				} catch (Exception ex) {
					handUIException(ex);
				} catch (Throwable ex) {
					handUIException(ex);
				}
				return null;
			}

			public void finished() {
				this.timerStop();
				MyThreadPool.destroyMonitor(info);
				MyThreadPool.destroyPorgressDialog();
			}

			public void refreshProgress() {
				MyThreadPool.refreshProgress(invoicePercent);
			}
		};
		info.setWorker(worker);
		MyThreadPool.getInstance();
		MyThreadPool.addActionThread(info);
		MyThreadPool.setBackgroundRunButtonEnabled(false);
	}
	/**
	 * Sends the check request for this company and invoice id through the remote facade, then
	 * resolves a service from the returned invoke parameter and invokes it. On failure the
	 * returned description is shown with the IMS help link; on success a fixed message is shown.
	 * editData must have a company and an id.
	 */
	private void checkInvoice() throws BOSException, EASBizException,JSONException 
	{
		Map body = buildParams();
		//==========================组装参数==============================//
		PwyInvokeParam invokeParam; // PWY调用参数, 解析返回的Result用
		PwyActionParam actionParam; // PWY行为参数
		actionParam = new PwyActionParam(PwyServiceType.OPR_INCOME_CHECKINVOICE
				, TransSrcSystemEnum.easgui
				, editData.getCompany().getId().toString()
				, editData.getId().toString()
				, body);
		invokeParam = PwyServiceFacadeFactory.getRemoteInstance().invoke(actionParam);
		IncomeInvoiceCheckInvoicePwyService pwyService = (IncomeInvoiceCheckInvoicePwyService) PwyServiceHelper.getPwyService(
				null, invokeParam);
		pwyService.invoke();
		List errorList = new ArrayList();
		if(!pwyService.isSuccess())
		{
			TMMsgBox.showInfo(invokeParam.getDescription(),TMMsgURLUtil.getMsgURL("IMS"));
		}else
		{
			MsgBox.showInfo(IMUtils.getString("com.dornemex.eas.tm.im.IncomeInvoiceResource","CheckInvoiceSuccess",IMUtils.getLocale()));
		}

	}
	/**
	 * The amount is converted through its string form and rounded half-up to 2 places, so 1234.565
	 * becomes 1234.57. The date is sent as yyyyMMdd, and isCreateUrl is 0. Amount and business
	 * date must be set.
	 */
	private Map buildParams() 
	{
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
		Map params = new HashMap();
		//==========================组装参数==============================//
		BigDecimal fpje = new BigDecimal(editData.getAmount().toString());
		BigDecimal invoiceMoney = fpje.setScale(2, BigDecimal.ROUND_HALF_UP);
		
		params.put("invoiceCode", editData.getInvoiceCode()); // 请求参数PWY
		params.put("invoiceNo", editData.getInvoiceNumber()); // 请求参数PWY 
		params.put("invoiceDate", dateFormat.format(editData.getBizDate()));
		params.put("invoiceMoney",
				invoiceMoney);
		params.put("checkCode", getCheckCode());
		params.put("isCreateUrl", 0);
		return params;
	}
	/**
	 * Sends the last six characters of the check code, so "12345678" gives "345678". A shorter
	 * code is sent whole, and a null or empty one as "".
	 */
	private String getCheckCode() {
		String checkCode = StringUtils.isEmpty(editData.getCheckCode()) ? "": editData.getCheckCode();
		if (checkCode.length() >= 6) {
			checkCode = checkCode.substring(checkCode.length()-6, checkCode.length());
		}
		return checkCode;
	}

	/**
	 * Joins each element's text with a trailing newline; a null list gives "".
	 */
	private String buildErrorMsg(List errorList) {
		StringBuffer sb = new StringBuffer();
		if (errorList != null) {
			for (int i = 0; i < errorList.size(); i++) {
				sb.append(errorList.get(i).toString() + "\n");
			}
		}
		return sb.toString();
	}
	/**
	 * Reloads the invoice by id, reruns loadFields, and records the reloaded data through
	 * initOldData. Errors go to handleException, and nothing happens without a saved id.
	 */
	private void refresh() {
		if (editData == null || editData.getId() == null){
			return;
		}
		try {
			setDataObject(getValue(new ObjectUuidPK(editData.getId().toString())));
			loadFields();
			initOldData(editData);
		} catch (Exception e) {
			handleException(e);
		}
	}
	/**
	 * TMMsgBox handles the exception first under the IMS key; the superclass handler runs only
	 * when that call returns true.
	 */
	public void handUIException(Throwable exc) {
		if (TMMsgBox.handUIException(this, exc,"IMS")) {  
            super.handUIException(exc);
    	} 
	}

}
