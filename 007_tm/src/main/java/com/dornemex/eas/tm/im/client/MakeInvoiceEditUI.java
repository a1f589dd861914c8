package com.dornemex.eas.tm.im.client;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.kdf.table.KDTDefaultCellEditor;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditAdapter;
import com.dornemex.bos.ctrl.kdf.table.event.KDTMouseListener;
import com.dornemex.bos.ctrl.swing.KDComboBox;
import com.dornemex.bos.ctrl.swing.KDFormattedTextField;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.ctrl.swing.event.SelectorListener;
import com.dornemex.bos.dao.AbstractObjectValue;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.base.codingrule.CodingRuleInfo;
import com.dornemex.eas.base.codingrule.CodingRuleManagerFactory;
import com.dornemex.eas.base.codingrule.ICodingRuleManager;
import com.dornemex.eas.base.core.util.PrecisionUtil;
import com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.im.CurrentAccountType;
import com.dornemex.eas.tm.im.InvoiceBillStatus;
import com.dornemex.eas.tm.im.InvoiceSrcSystem;
import com.dornemex.eas.tm.im.MakeInvoiceEntryInfo;
import com.dornemex.eas.tm.im.MakeInvoiceFactory;
import com.dornemex.eas.tm.im.MakeInvoiceInfo;
import com.dornemex.eas.tm.im.RowType;
import com.dornemex.eas.tm.im.SpecificServiceEnum;
import com.dornemex.eas.tm.im.TaxClassificationCodeInfo;
import com.dornemex.eas.tm.im.basedata.client.TreeTaxClassificationCodeF7PromptDialog;
import com.dornemex.eas.tm.im.client.comp.MakeInvoiceHelper;
import com.dornemex.eas.tm.im.common.permsupport.IPermSupport4EditUI;
import com.dornemex.eas.tm.im.common.uihelper.EditUIHelper;
import com.dornemex.eas.tm.im.common.uihelper.IMPasteHelper;
import com.dornemex.eas.tm.im.common.uihelper.ISpecInfoEditUI;
import com.dornemex.eas.tm.im.common.uihelper.SpecificInformationEditUIHelper;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.Color;
import java.awt.event.ItemListener;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;
import javax.swing.event.ChangeListener;

import org.apache.log4j.Logger;

/**
 * 开票单编辑界面
 */

public class MakeInvoiceEditUI extends AbstractMakeInvoiceEditUI implements IPermSupport4EditUI, ISpecInfoEditUI{
    private static final long serialVersionUID = 8161042937310259716L;
    private static final Logger logger = CoreUIObject.getLogger(MakeInvoiceEditUI.class);
    private static final String PRODUCT_QUERY = "com.dornemex.eas.tm.im.app.F7ProductCodeQuery"; //货品
    private static final String TAXCLASSCODE_QUERY = "com.dornemex.eas.tm.im.app.TaxClassificationCodeQuery"; //税收分类编码
    private static final String MEASUREUNIT_QUERY = "com.dornemex.eas.basedata.assistant.app.F7MeasureUnitQuery"; //计量单位
    private static final String TB_TAXCLASSNAME = "taxClassName"; //税收分类名称
    private static final String TB_PRODUCTNAME = "productName"; //商品名称
    private static final String TB_ENTRYNAME = "entryName"; //开票名称
    private static final String TB_SPECS = "specs"; //规格型号
    private static final String TB_MEASUREUNIT = "measureUnit"; //单位
    private static final String TB_MAKEINVOICEUNIT = "makeInvoiceUnit";
    private static final String TB_QUANTITY = "quantity"; //数量
    private static final String TB_NOTAXPRICE = "noTaxPrice"; //不含税单价
    private static final String TB_PRICE = "price"; //含税单价
    private static final String TB_NOTAXAMT = "noTaxAmt"; //不含税金额
    private static final String TB_TAXRATE = "taxRate"; //税率
    private static final String TB_TAXAMT = "taxAmt"; //税额
    private static final String TB_PRICETAX = "priceTax"; //价税合计
    private static final String TB_DISCOUNTRATE = "discountRate"; //折扣比例
    private static final String TB_DISCOUNTAMT = "discountAmt"; //折扣额
    private static final String TB_TAXCLASSIFICATIONCODE = "taxClassificationCode";
    private static final String TB_HASPREFERENTIAL = "hasPreferential";
    private static final String TB_PREFERENTIALPOLICIES = "PreferentialPolicies";
    private static final String TB_BILLROWTYPE = "billRowType";
    private static final String TB_UNREDPRICETAX = "unRedPriceTax"; //可冲红价税合计
    private static final String TB_UNREDQTY = "unRedQty"; //可冲红数量
    private static final String TB_REDPRICETAX = "redPriceTax"; //已冲红价税合计
    private static final String TB_REDQTY = "redQty"; //已冲红数量
    private static final String TB_DEDUCTAMT = "deductAmt"; //扣除额
    private static final String ENTRY_CHINESE = EASResource.getString("com.dornemex.eas.tm.im.IMResource", "ENTRY"); //明细
    public static final Color FOOTROWCOLOR=new Color(252,255,206);
    private static final int AMT_PRECISION = 2;
    private static final int PRICE_PRECISION = 10;
    private static int QTY_PRECISION = 9;
    /**
     * Group separators with up to ten decimals, the same as PRICE_PRECISION; for example 1234.5
     * shows as 1,234.5.
     */
    private static final String NUMFORMAT = "###,##0.##########";
    /**
     * Columns listed here get the AMT_PRECISION (2) editor and format in onLoad.
     */
    private static final String[] AMT_FIELD = new String[] {TB_NOTAXAMT, TB_TAXAMT, TB_PRICETAX, TB_DISCOUNTAMT, TB_DEDUCTAMT};
    /**
     * Price columns, handled by initPriceField.
     */
    private static final String[] PRICE_FIELD = new String[] {TB_PRICE, TB_NOTAXPRICE};
    private KDTEditAdapter entryTableChange = null; //单据行关于数量,数量变化事件
    private SelectorListener prmtReceiveCompanySelectorListener = null;
    private DataChangeListener prmtReceiveCompanyChange = null;
    private DataChangeListener prmtCurrAcctCustomerChange = null;
    private DataChangeListener prmtCurrAcctSupplierChange = null;
    private DataChangeListener prmtCompanyChange = null;
    private DataChangeListener prmtDisInvoicerChange = null;
    private DataChangeListener prmtRecBillComNameChange = null;
    private DataChangeListener prmtPayeeChange = null;
    private DataChangeListener prmtDrawerChange = null;
    private DataChangeListener prmtCheckerChange = null;
    private ItemListener comboInvoiceTypeChange = null;
    private ItemListener comboRedMsgTypeChange = null;
    private ChangeListener isContainTaxChange = null;
    private ItemListener isPurchaseInvoiceChange = null;
    private ItemListener isVehicleChange = null;
    private DataChangeListener productListener = null;
    private DataChangeListener taxRateListener = null;
    private ItemListener hasPreferentialListener = null;
    private ItemListener policiesListener = null;
    private ItemListener kdComAsstActTypeChange = null;
    private ItemListener comboSpecificServiceChange = null;
    private KDTMouseListener entryTableMouseClick = null;
    private ChangeListener kdtTabbedPaneListener = null;
    protected boolean iscopy = false;
    protected boolean isCopySrcBill = false;
    protected boolean hasSrcBill = false;
    protected boolean hasBlueBill = false;
    protected boolean isNumberEditable = false;
    protected String srcbillid = null;
    protected boolean isTCCRequired = true; //是否需要开启税收分类编码校验，默认为true
    private int maxLength = 230;
    protected Pattern p = null;
    protected EditUIHelper uiHelper = null;
    protected SpecificInformationEditUIHelper specInfoHelper = null; //特定服务业辅助处理类
    private int invoicePercent = 0;
    private int redLockStrLength = 0;
    protected MakeInvoiceHelper helper = null;
    /**
     * Tax classification codes that have been looked up are cached per form instance, keyed by
     * string.
     */
    private Map<String, TaxClassificationCodeInfo> taxClassificationCodeCache = new HashMap<String, TaxClassificationCodeInfo>();  //税收分类缓存
    private IMPasteHelper pastehelper;
    /**
     * These dialogs are static, so one instance is shared by every open edit form.
     */
    private static TreeTaxClassificationCodeF7PromptDialog defaultTreeTCCF7PromptDialog;
    private static TreeTaxClassificationCodeF7PromptDialog filterTreeTCCF7PromptDialog;
    
    private Object oldItem;
    private Object oldSpecItem;
    
   
    public MakeInvoiceEditUI() throws Exception{
        super();
        this.uiHelper = new EditUIHelper(this);
        // invoicePercent is still 0 here, and the int is passed by value, so the helper keeps 0
        // even if the field changes later.
        this.helper = new MakeInvoiceHelper(this, this.invoicePercent);
        this.specInfoHelper = new SpecificInformationEditUIHelper(this);
    }
    
    @Override
    protected void initWorkButton() {
    	super.initWorkButton();
    	btnAudit.setIcon(EASResource.getIcon("imgTbtn_auditing")); //审核
    	btnUnAudit.setIcon(EASResource.getIcon("imgTbtn_fauditing")); //反审核
    	menuItemCopyLine.setVisible(false);
    	this.btnPrintInvoice.setIcon(EASResource.getIcon("imgTbtn_printcontinue")); //打印发票
    	btnPrintInvoice.addAssistMenuItem(IMUtils.cloneMenuItem(menuPrintInvoiceList)); //打印发票清单
    	btnPrintInvoice.addAssistMenuItem(IMUtils.cloneMenuItem(menuRePrint)); //补打
    	menuPrintInvoice.setIcon(EASResource.getIcon("imgTbtn_printcontinue")); //打印发票
    	menuPrintInvoiceList.setIcon(EASResource.getIcon("imgTbtn_printcontinue")); //打印发票清单
    	menuRePrint.setIcon(EASResource.getIcon("imgTbtn_printcontinue")); //补打
    	btnMakeInvoice.setIcon(EASResource.getIcon("imgTbtn_checkprofit"));
    	menuMakeInvoice.setIcon(EASResource.getIcon("imgTbtn_checkprofit"));
    }
    
    
    protected IObjectValue createNewDetailData(KDTable table) {
        MakeInvoiceEntryInfo info = new MakeInvoiceEntryInfo();
        info.setId(BOSUuid.create(info.getBOSType()));
        info.setNoTaxAmt(BigDecimal.ZERO.setScale(AMT_PRECISION));
        info.setTaxAmt(BigDecimal.ZERO.setScale(AMT_PRECISION));
        info.setPriceTax(BigDecimal.ZERO.setScale(AMT_PRECISION));
        // The tax rate is kept at AMT_PRECISION + 2 = 4 decimals, so an empty rate is 0.0000 while
        // amounts are 0.00.
        info.setTaxRate(BigDecimal.ZERO.setScale(AMT_PRECISION + 2));
        info.setBillRowType(RowType.NORMAL_ROW);
        // A new row takes the header's deduction amount only when it is present and greater than
        // zero; a null, zero or negative header value leaves the row's deduction unset.
        if(editData != null && editData.get(TB_DEDUCTAMT) !=  null){
            BigDecimal deductAmt = IMUtils.getDecimalValue((BigDecimal) editData.get(TB_DEDUCTAMT));
            if(deductAmt.compareTo(BigDecimal.ZERO) > 0){
                info.setDeductAmt(deductAmt);
            }
        }
        return info;
    }
    
    protected KDTable getDetailTable() {
        return this.kdtEntries;
    }
    
    protected IObjectValue createNewData() {
        MakeInvoiceInfo info = new MakeInvoiceInfo();
        CompanyOrgUnitInfo company = null;
        try {
        	company = IMUtils.getPermissionCompany("im_makeInvoice_new");
        	// A user without the new-blue-invoice permission on the current organisation gets a
        	// warning and creation is aborted here.
        	if (company == null) { //若当前用户无当前组织的新增蓝票权限则提示并退出此方法
        		MsgBox.showWarning(EASResource.getString("com.dornemex.eas.tm.im.IMResource", "NewMakeInvWithoutPerm"));
        		SysUtil.abort();
        	}
		} catch (Exception e) {
			// An error while checking the permission is shown and creation is aborted.
			handUIExceptionAndAbort(e);
		}
        // A failure while setting the defaults is only logged, so a partly filled bill is still
        // returned to the form.
        try {
            info.setStatus(InvoiceBillStatus.TEMPSTROE);
            info.setCurrentAccountType(CurrentAccountType.CUSTOMER);
            info.setApplicateDate(new Date());
            info.setCreator(SysContext.getSysContext().getCurrentUserInfo());
            info.setApplicant(SysContext.getSysContext().getCurrentUserInfo()); //新增界面申请人默认为当前用户
            // The first row is built through createNewDetailData, so if editData still holds a
            // bill at this point, that bill's positive deduction amount is carried into the new
            // row.
            info.getEntries().add((MakeInvoiceEntryInfo) createNewDetailData(kdtEntries));
            info.setIsContainTax(true);
            info.setCompany(company);
            //开票方式默认为增值税发票
            info.setInvoiceType(PayInvoiceTypeEnum.VALUEADDEDTAXINV);
            //新增页面默认来源系统为手工
            info.setSrcSystem(InvoiceSrcSystem.MANUAL);
            info.setInvoiceNumber(null); //发票号清空
            info.setInvoiceNo(null);
            info.setInvoiceDate(null);
            //开票界面默认特定服务辅助为Normal
            info.setSpecificService(SpecificServiceEnum.Normal);
        } catch (Exception e) {
        	logger.error(e.getMessage(), e);
        }
        return info;
    }
    
    
    /**
     * @param newData 复制新增时需置空不复制内容的单据
     */
    @Override
    protected void setFieldsNull(AbstractObjectValue newData) {
        // This local shadows the editData field, so every clear below acts on the new copy, not on
        // the bill being shown.
        MakeInvoiceInfo editData = (MakeInvoiceInfo) newData;
        //清空 ‘蓝票关联信息’内容
        editData.setBlueVoiceNum(null);
        editData.setBlueVoiceCode(null);
        //清空 ‘红票关联信息’内容
        editData.setIsRedVoicedBill(false);
        editData.setRedVoiceNumber(null);
        //清空 ‘系统信息’内容
        editData.setRedBillId(null);
        editData.setInvoiceUrl(null);
        editData.setSnapShotUrl(null);
        editData.setIsRedBlueSourceBill(false);
        editData.setSrcSystem(InvoiceSrcSystem.MANUAL); //来源系统默认为手工创建
        editData.setApplicateDate(new Date()); //申请日期
        editData.setStatus(InvoiceBillStatus.TEMPSTROE); //单据状态
        editData.setPlateNo(null); //车牌号
        editData.setExtensionNo(null);
        editData.setIsPrint(false); //是否打印
        //清空 ‘发票作废信息’内容
        editData.setIsDelete(false); //是否作废发票
        editData.setDeleteDate(null);
        editData.setDeleteUser(null);
        editData.setDeleteUserTxt(null);
        editData.setDeleteReason(null);
        editData.setApplicant(SysContext.getSysContext().getCurrentUserInfo()); //申请人
        editData.setAuditor(null); //审核人(审核数据分录置空)
        //清空 ‘快递发票信息’内容
        editData.setExpressBillNum(null);
        editData.setExpressCompany(null);
        editData.setMailDate(null);
        editData.setInvoiceNumber(null);
        editData.setInvoiceNo(null);
        editData.setInvoiceDate(null);
        editData.setBizDate(null);
        // These fields are cleared by key on the value object.
        editData.put("bizMonth", null);
        editData.put("bizYear", null);
        editData.put("makeInvoiceType", null);
        //财务信息不复制
        editData.setFiVouchered(false);
        editData.setVoucher(null);
        editData.setVoucherType(null);
        //清空 ‘尾表’录入信息
        editData.setCreator(SysContext.getSysContext().getCurrentUserInfo());
        editData.setCreateTime(null);
        
        specInfoHelper.setFieldsNull(newData);
        
        // Red-offset quantities and amounts are cleared on every copied row, so the copy starts
        // with no red-offset history.
        for (int i = 0; i < editData.getEntries().size(); i++) {
			editData.getEntries().get(i).setRedQty(null);
			editData.getEntries().get(i).setUnRedQty(null);
			editData.getEntries().get(i).setRedPriceTax(null);
			editData.getEntries().get(i).setUnRedPriceTax(null);
		}
        
		
	      //编码处理
         OrgUnitInfo orgUnitInfo = (OrgUnitInfo)getMainBizOrg().getValue();
         String infoID = orgUnitInfo.getId().toString();
         try {
        	 ICodingRuleManager iCodingRuleManager = CodingRuleManagerFactory.getRemoteInstance();
             CodingRuleInfo codingRule = iCodingRuleManager.getCodingRule(editData,infoID);
             // The copied number is always replaced: by the coding rule's number when a rule
             // exists and shows the number on add, otherwise by an empty string.
             String number = "";
             if(codingRule!=null&&codingRule.isIsAddView()){
            	 number=iCodingRuleManager.getNumber(editData,infoID);
             }
             // Set even when the rule gives no number, so the source bill's number never carries
             // over.
             editData.setNumber(number);
		 } catch (Exception e) {
			handleException(e);
		 }
  
    }
    
    protected ICoreBase getBizInterface() throws Exception {
        return MakeInvoiceFactory.getRemoteInstance();
    }
    
    protected KDBizPromptBox getMainBizOrg() {
        return this.prmtCompany;
    }
    
    protected OrgType getMainBizOrgType() {
        return OrgType.Company;
    }
    
    @Override
    public void onLoad() throws Exception {
    	// Only an owner whose class name contains the approval or message center packages turns
    	// the licence check off; any other owner, or none, keeps it on.
    	Object owner = getUIContext().get("Owner");
    	if (owner != null) {
    		//审批流、我的待办中的单据打开编辑页面时不校验授权
    		if (owner.toString().contains("com.dornemex.eas.base.multiapprove") || owner.toString().contains("com.dornemex.eas.base.message.client.MessageCenterUI")) {
    			getUIContext().put("checkLicense", "false");
    		} else {
    			getUIContext().put("checkLicense", "true");
    		}
    	} else {
    		getUIContext().put("checkLicense", "true");
    	}
    	
        // A form opened with no operation state is treated as add-new.
        if (this.getOprtState() == null) {
            this.setOprtState("ADDNEW");
        }
        // The table must be parsed before getColumn is used on it below.
        this.kdtEntries.checkParsed();
        KDFormattedTextField qty = new KDFormattedTextField();
        qty.setDataType(1);
        qty.setPrecision(QTY_PRECISION);
        qty.setSupportedEmpty(true);
        qty.setRemoveingZeroInDispaly(false); //显示时保留末尾的0
        qty.setHorizontalAlignment(KDFormattedTextField.RIGHT);
        KDTDefaultCellEditor qtyEditor = new KDTDefaultCellEditor(qty);
        this.kdtEntries.getColumn(TB_QUANTITY).setEditor(qtyEditor); //数量
        // Quantities are edited and shown with QTY_PRECISION (9) decimals, and trailing zeros are
        // kept.
        this.kdtEntries.getColumn(TB_QUANTITY).getStyleAttributes().setNumberFormat(PrecisionUtil.getFormatString(QTY_PRECISION));
        
        this.kdtEntries.getColumn(TB_REDQTY).getStyleAttributes().setNumberFormat(PrecisionUtil.getFormatString(QTY_PRECISION));
        this.kdtEntries.getColumn(TB_UNREDQTY).getStyleAttributes().setNumberFormat(PrecisionUtil.getFormatString(QTY_PRECISION));
        this.kdtEntries.getColumn(TB_DEDUCTAMT).getStyleAttributes().setNumberFormat(PrecisionUtil.getFormatString(AMT_PRECISION));
        
        this.initPasteHelper(); //复制粘贴初始化
        super.onLoad();
       
        // After loading, an empty drawer, payee or checker prompt falls back to the stored text,
        // so a name typed in freely is still shown.
        if(this.prmtDrawer.getValue() == null && txtDrawertxt.getText() != null){
            this.prmtDrawer.setValue(txtDrawertxt.getText());
        }
        if(this.prmtPayee.getValue() == null && txtPayeetxt.getText() != null){
            this.prmtPayee.setValue(txtPayeetxt.getText());
        }
        if(this.prmtChecker.getValue() == null && txtChecktxt.getText() != null){
            this.prmtChecker.setValue(txtChecktxt.getText());
        }
        
        //当前往来类型目前只支持客户，不支持公司
        this.kdComAsstActType.removeItem(CurrentAccountType.COMPANY);
        //不含税金额,税额,价税合计,折扣额,扣除额
        KDFormattedTextField amt = new KDFormattedTextField();
        amt.setDataType(1);
        amt.setPrecision(AMT_PRECISION);
        amt.setSupportedEmpty(true);
        amt.setRemoveingZeroInDispaly(false); //显示时保留末尾的0
        amt.setHorizontalAlignment(KDFormattedTextField.RIGHT);
        KDTDefaultCellEditor amtEditor = new KDTDefaultCellEditor(amt);
        // All five amount columns share this one editor instance, so changing its settings changes
        // them all.
        for(String field: AMT_FIELD){
            this.kdtEntries.getColumn(field).setEditor(amtEditor);
            this.kdtEntries.getColumn(field).getStyleAttributes().setNumberFormat(PrecisionUtil.getFormatString(AMT_PRECISION));            
        }
        
        this.kdtEntries.getColumn(TB_REDPRICETAX).getStyleAttributes().setNumberFormat(PrecisionUtil.getFormatString(AMT_PRECISION));
        this.kdtEntries.getColumn(TB_UNREDPRICETAX).getStyleAttributes().setNumberFormat(PrecisionUtil.getFormatString(AMT_PRECISION));
        
        //折扣比例
        KDFormattedTextField rate = new KDFormattedTextField();
        rate.setDataType(1);
        // The discount rate is limited to 0 through 1 with two decimals, for example 0.15, and
        // negative input is refused.
        rate.setMaximumValue(BigDecimal.ONE);
        rate.setMinimumValue(BigDecimal.ZERO);
        rate.setPrecision(AMT_PRECISION);
        rate.setSupportedEmpty(true);
        rate.setNegatived(false);
        rate.setRemoveingZeroInEdit(false);  //编辑态时保留末尾的0
        rate.setRemoveingZeroInDispaly(false); //显示时保留末尾的0
        rate.setHorizontalAlignment(KDFormattedTextField.RIGHT);
        KDTDefaultCellEditor rateEditor = new KDTDefaultCellEditor(rate);
        this.kdtEntries.getColumn(TB_DISCOUNTRATE).setEditor(rateEditor); //折扣比例
        this.kdtEntries.getColumn(TB_DISCOUNTRATE).getStyleAttributes().setNumberFormat(PrecisionUtil.getFormatString(AMT_PRECISION));
        
        // These init steps run after super.onLoad, once the table and the header data are loaded.
        this.initPriceField();
        this.initProductF7();
        this.initTaxRate();
        this.initTCCF7();
        this.initHasPreferential();
        this.initBtnStatus();
		//分录中的计量单位设为基础资料
		KDBizPromptBox prmtMaterialUnit = new KDBizPromptBox();
		prmtMaterialUnit.setQueryInfo(MEASUREUNIT_QUERY);
    	// The unit is edited and committed by its number but shown by its name.
    	prmtMaterialUnit.setEditFormat("$number$");
    	prmtMaterialUnit.setDisplayFormat("$name$");  	
    	prmtMaterialUnit.setCommitFormat("$number$");
    	KDTDefaultCellEditor itemEditor = new KDTDefaultCellEditor(prmtMaterialUnit);
    	this.kdtEntries.getColumn(TB_MEASUREUNIT).setEditor(itemEditor);
    	//分录中的行性质设为下拉框
    	KDComboBox rowType = new KDComboBox();
    	// The row type combo lists every RowType value.
    	rowType.addItems(RowType.getEnumList().toArray());
    	itemEditor = new KDTDefaultCellEditor(rowType);
    	this.kdtEntries.getColumn(TB_BILLROWTYPE).setEditor(itemEditor);
    	//开票方式去掉默认类型
    	this.comboInvoiceType.removeItem(PayInvoiceTypeEnum.DEFAULTTYPE);
        // With no commit parser, these prompts keep typed text as it is instead of parsing it into
        // a base data object, which matches the text fallback above.
        this.prmtReceiveCompany.setCommitParser(null);
        this.prmtDisInvoicer.setCommitParser(null);
        this.prmtRecBillComName.setCommitParser(null);
        this.prmtPayee.setCommitParser(null);
        this.prmtDrawer.setCommitParser(null);
        this.prmtChecker.setCommitParser(null);
        // The discount rate and discount amount columns get editors and formats above but stay
        // hidden.
        this.kdtEntries.getColumn(TB_DISCOUNTRATE).getStyleAttributes().setHided(true); //折扣比例
        this.kdtEntries.getColumn(TB_DISCOUNTAMT).getStyleAttributes().setHided(true); //折扣额
        // Limits the company prompt to the organisations allowed for this form.
        this.uiHelper.setMainBizOrgFilter();
        this.chkMenuItemSubmitAndAddNew.setVisible(true);
        this.addCustomerToolTip();
    }
    
}
