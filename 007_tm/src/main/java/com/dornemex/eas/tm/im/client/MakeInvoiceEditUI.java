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
import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.extendcontrols.BizDataFormat;
import com.dornemex.bos.ctrl.kdf.util.render.ObjectValueRender;
import com.dornemex.bos.ctrl.swing.KDPromptSelector;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.basedata.master.cssp.CustomerInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.common.help.tipHelp.client.TMToolTipInfo;
import com.dornemex.eas.tm.common.help.tipHelp.client.util.TMToolTipResourceUtil;
import com.dornemex.eas.tm.common.help.tipHelp.client.util.TMToolTipUtil;
import com.dornemex.util.StringUtils;
import java.util.ArrayList;
import java.util.List;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.metadata.bot.BOTRelationCollection;
import com.dornemex.bos.metadata.bot.BOTRelationFactory;
import com.dornemex.eas.tm.im.MakeInvoiceRelationFactory;
import javax.swing.text.AbstractDocument;
import com.dornemex.bos.ctrl.kdf.table.KDTableHelper;
import com.dornemex.bos.ctrl.swing.IKDComponent;
import com.dornemex.bos.ctrl.swing.KDCheckBox;
import com.dornemex.bos.ctrl.swing.KDDatePicker;
import com.dornemex.bos.ctrl.swing.KDSpinner;
import com.dornemex.bos.ctrl.swing.KDTextArea;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.eas.basedata.org.client.f7.NewOrgUnitFilterInfoProducer;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.tm.im.TaxClassificationCodeCollection;
import com.dornemex.eas.tm.im.TaxClassificationCodeFactory;
import com.dornemex.eas.tm.im.util.TCCUtil;
import java.awt.event.ActionEvent;
import java.util.HashSet;
import java.util.Set;
import javax.swing.AbstractAction;
import javax.swing.Action;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent;
import com.dornemex.eas.tm.im.PreferentialPoliciesEnum;
import java.awt.event.ItemEvent;
import javax.swing.SwingConstants;
import com.dornemex.bos.ctrl.kdf.table.KDTSelectBlock;
import com.dornemex.bos.ctrl.kdf.table.event.KDTMouseEvent;
import com.dornemex.bos.ctrl.swing.KDTabbedPane;
import com.dornemex.bos.ctrl.swing.event.SelectorEvent;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.tm.im.MakeInvoiceEntryCollection;
import com.dornemex.eas.tm.im.ProductCodeInfo;
import java.awt.Component;
import javax.swing.event.ChangeEvent;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.eas.basedata.master.cssp.SupplierFactory;
import com.dornemex.eas.basedata.master.cssp.SupplierInfo;
import com.dornemex.eas.basedata.person.PersonInfo;
import com.dornemex.eas.tm.im.AgentIDTypeEnum;
import com.dornemex.eas.tm.im.FilterCommonStatusEnum;
import com.dornemex.eas.tm.im.RedMsgTypeEnum;
import com.dornemex.eas.tm.im.RushRedReasonEnum;
import com.dornemex.eas.tm.im.basedata.CustomerMailingEntryInfo;
import com.dornemex.eas.framework.DataBaseInfo;
import com.dornemex.eas.tm.im.basedata.CustomerMailingFactory;
import com.dornemex.eas.tm.im.basedata.CustomerTaxFactory;
import com.dornemex.eas.tm.im.basedata.CustomerTaxInfo;
import com.dornemex.eas.tm.im.basedata.ICustomerMailing;
import com.dornemex.eas.basedata.assistant.MeasureUnitInfo;
import com.dornemex.bos.ctrl.kdf.table.event.KDTPropertyChangeListener;
import com.dornemex.bos.ctrl.kdf.table.foot.KDTFootManager;
import com.dornemex.bos.ctrl.kdf.util.style.Styles;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.eas.scm.common.client.SCMClientUtils;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.IMakeInvoice;
import java.util.EventListener;
import com.dornemex.bos.ctrl.kdf.table.ICell;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.ui.face.IUIWindow;
import com.dornemex.bos.ui.face.UIFactory;
import com.dornemex.eas.basedata.master.material.MaterialInfo;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.bos.ctrl.report.forapp.kdnote.client.KDNoteHelper;
import com.dornemex.bos.dao.ObjectNotFoundException;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.base.attachment.common.AttachmentClientManager;
import com.dornemex.eas.base.attachment.common.AttachmentManagerFactory;
import com.dornemex.eas.base.permission.PermissionFactory;
import com.dornemex.eas.tm.im.MakeInvoiceException;
import com.dornemex.eas.tm.im.common.print.IMPrintCommonDataProvider;
import java.util.Collections;
import javax.swing.SwingUtilities;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.eas.framework.client.CoreUI;
import com.dornemex.eas.tm.common.help.msgHelp.client.TMMsgBox;
import com.dornemex.eas.tm.im.RemarkDocumentFilter;
import com.dornemex.eas.tm.im.common.uihelper.IAsyncJob;
import java.util.regex.Matcher;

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
    /**
     * Resource text used as a prefix, followed by a colon, in the message that entryCalculate
     * shows when a red bill gets a non-negative quantity, net amount or total.
     */
    private static final String ENTRY_CHINESE = EASResource.getString("com.dornemex.eas.tm.im.IMResource", "ENTRY"); //明细
    /**
     * Background colour given to the totals footer row the first time appendFootRow builds the
     * footer for the detail table; later calls reuse that row and leave its colour as it is.
     */
    public static final Color FOOTROWCOLOR=new Color(252,255,206);
    /**
     * Two decimals for money. createNewDetailData scales its zero amounts to this and the zero tax
     * rate to AMT_PRECISION + 2, that is four places, which matches the four-decimal tax rate
     * editor built in initTaxRate.
     */
    private static final int AMT_PRECISION = 2;
    private static final int PRICE_PRECISION = 10;
    /**
     * Default quantity scale of nine decimals. onLoad uses it for the column editor and format,
     * and updateUnitPrecision falls back to it when a row's unit cell does not hold a
     * MeasureUnitInfo.
     */
    private static int QTY_PRECISION = 9;
    private static final String NUMFORMAT = "###,##0.##########";
    /**
     * Columns that share one two-decimal amount editor and number format, set up in onLoad; the
     * same editor instance is assigned to all five.
     */
    private static final String[] AMT_FIELD = new String[] {TB_NOTAXAMT, TB_TAXAMT, TB_PRICETAX, TB_DISCOUNTAMT, TB_DEDUCTAMT};
    /**
     * Columns that receive the ten-decimal price editor in initPriceField; only their display
     * format follows the company price precision.
     */
    private static final String[] PRICE_FIELD = new String[] {TB_PRICE, TB_NOTAXPRICE};
    private KDTEditAdapter entryTableChange = null; //单据行关于数量,数量变化事件
    /**
     * All listener fields below follow one pattern: initListeners builds each instance once and
     * stores it, and loadFields calls removeListener before calling initListeners again, so the
     * same instance is detached and reattached instead of being added a second time.
     */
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
    /**
     * Set to true by actionCopy and cleared again by storeFields when the copied bill is written
     * back.
     */
    protected boolean iscopy = false;
    /**
     * True only after the first copy of a deleted bill that had invoice relations. It makes
     * isSystemBill report true, is sent with the bill by storeFields under the key isCopySrcBill,
     * and is then reset to false.
     */
    protected boolean isCopySrcBill = false;
    /**
     * Recomputed by initData on every load from whether an invoice relation record names this
     * bill; isSystemBill treats a non-red bill with such a relation as a system bill.
     */
    protected boolean hasSrcBill = false;
    /**
     * Set by initData: true for bills whose origin is red invoicing, otherwise true only when a
     * stored non-red bill has this bill's blue number and code. It decides whether blue invoice
     * type and date remain editable on red bills.
     */
    protected boolean hasBlueBill = false;
    /**
     * Decided by initNumber from the coding rule (editable when no rule exists or the rule allows
     * changes); initComponents copies it onto txtNumber.
     */
    protected boolean isNumberEditable = false;
    /**
     * Id of the deleted bill being copied, recorded by actionCopy; storeFields sends it with the
     * bill under srcbillid and then resets it to null.
     */
    protected String srcbillid = null;
    /**
     * initData resets this to true on every load; initComponents turns it off for a red bill whose
     * first product name contains the fixed reference text, and checkRequiredFields then skips the
     * per-row code check.
     */
    protected boolean isTCCRequired = true; //是否需要开启税收分类编码校验，默认为true
    /**
     * Limit on the remark's length. checkRequiredFields measures the remark with
     * IMUtils.getStringlength against it, and every RemarkDocumentFilter installed on the remark
     * receives it as its maximum.
     */
    private int maxLength = 230;
    /**
     * Regex for the locked difference-tax prefix at the start of the remark; initByIsDiffTax
     * compiles it on first use and keeps it in this field afterwards.
     */
    protected Pattern p = null;
    protected EditUIHelper uiHelper = null;
    protected SpecificInformationEditUIHelper specInfoHelper = null; //特定服务业辅助处理类
    /**
     * Passed by value to MakeInvoiceHelper in the constructor and returned as progress by the
     * async jobs of the make-invoice and print actions; this class never reassigns it, so both see
     * 0.
     */
    private int invoicePercent = 0;
    /**
     * Length of the red-invoice text locked at the start of the remark, found by initRedRemarkArea
     * and sent with the bill by storeFields; 0 when no prefix is locked.
     */
    private int redLockStrLength = 0;
    protected MakeInvoiceHelper helper = null;
    /**
     * Keyed by merge code and filled by kdtEntries_ChangedStopped and policiesChanged. It is never
     * cleared; a null lookup result is stored but not reused, because readers test get() != null
     * and query the server again in that case.
     */
    private Map<String, TaxClassificationCodeInfo> taxClassificationCodeCache = new HashMap<String, TaxClassificationCodeInfo>();  //税收分类缓存
    private IMPasteHelper pastehelper;
    /**
     * Static, so one instance is shared by every open form of this class; initTCCF7 replaces it
     * whenever a form loads, and setTaxClassificationCodeF7Filter falls back to it when the
     * vehicle box is not ticked.
     */
    private static TreeTaxClassificationCodeF7PromptDialog defaultTreeTCCF7PromptDialog;
    /**
     * Static tree dialog restricted to classifications whose simple name equals the fixed vehicle
     * text; the first form that needs it builds it with itself as owner, and later forms reuse
     * that instance.
     */
    private static TreeTaxClassificationCodeF7PromptDialog filterTreeTCCF7PromptDialog;
    
    /**
     * Account type the combo held before the current selection, captured on the DESELECTED event
     * so that a cancelled switch in kdComAsstActType_itemStateChanged can put it back.
     */
    private Object oldItem;
    /**
     * Specific-service value held before the current selection, captured on DESELECTED so
     * comboSpecificService_dataChanged can restore it when the user cancels.
     */
    private Object oldSpecItem;
    
   
    /**
     * The helpers take this form as an argument, so they are created after super() has built the
     * controls; MakeInvoiceHelper receives the value invoicePercent has at this moment, which is
     * 0.
     */
    public MakeInvoiceEditUI() throws Exception{
        super();
        this.uiHelper = new EditUIHelper(this);
        this.helper = new MakeInvoiceHelper(this, this.invoicePercent);
        this.specInfoHelper = new SpecificInformationEditUIHelper(this);
    }
    
    @Override
    protected void initWorkButton() {
    	// Sets toolbar and menu icons and hangs clones of the invoice-list and reprint menu items
    	// under the print-invoice button as assist items; the copy-line menu item is hidden.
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
    
    
    /**
     * Builds a blank normal-row entry with a fresh id, zero net amount, tax and total at two
     * decimals and a zero tax rate at four decimals. The new line takes over the header's
     * deductAmt only when that value is positive, so lines added to a difference-tax bill keep its
     * deduction.
     */
    protected IObjectValue createNewDetailData(KDTable table) {
        MakeInvoiceEntryInfo info = new MakeInvoiceEntryInfo();
        info.setId(BOSUuid.create(info.getBOSType()));
        info.setNoTaxAmt(BigDecimal.ZERO.setScale(AMT_PRECISION));
        info.setTaxAmt(BigDecimal.ZERO.setScale(AMT_PRECISION));
        info.setPriceTax(BigDecimal.ZERO.setScale(AMT_PRECISION));
        info.setTaxRate(BigDecimal.ZERO.setScale(AMT_PRECISION + 2));
        info.setBillRowType(RowType.NORMAL_ROW);
        // editData can be null before the first bill object exists, and a deduction of zero or
        // below is not copied; IMUtils.getDecimalValue normalises the stored value before the
        // comparison.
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
        // Produces the default bill for add-new: temp-stored, customer account type, today as
        // application date, current user as creator and applicant, one blank line, tax-inclusive,
        // VAT invoice type, manual origin, normal specific service, and no invoice number, code or
        // date.
        MakeInvoiceInfo info = new MakeInvoiceInfo();
        CompanyOrgUnitInfo company = null;
        try {
        	company = IMUtils.getPermissionCompany("im_makeInvoice_new");
        	// A null company means the user has the new-bill permission in no company offered by
        	// IMUtils.getPermissionCompany; a warning is shown and SysUtil.abort is called, and
        	// any exception in this block goes to handUIExceptionAndAbort.
        	if (company == null) { //若当前用户无当前组织的新增蓝票权限则提示并退出此方法
        		MsgBox.showWarning(EASResource.getString("com.dornemex.eas.tm.im.IMResource", "NewMakeInvWithoutPerm"));
        		SysUtil.abort();
        	}
		} catch (Exception e) {
			handUIExceptionAndAbort(e);
		}
        // Failures while filling the defaults are only logged, so a partly filled bill can still
        // be returned to the caller.
        try {
            info.setStatus(InvoiceBillStatus.TEMPSTROE);
            info.setCurrentAccountType(CurrentAccountType.CUSTOMER);
            info.setApplicateDate(new Date());
            info.setCreator(SysContext.getSysContext().getCurrentUserInfo());
            info.setApplicant(SysContext.getSysContext().getCurrentUserInfo()); //新增界面申请人默认为当前用户
            // createNewDetailData reads the current editData, so when
            // prmtCompanyChange_dataChanged rebuilds the bill while the old one is still loaded,
            // the first blank line inherits the old bill's positive deductAmt.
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
        // Clears everything a copy-add must not inherit from the source bill: blue and red links,
        // invoice url and snapshot, voiding, express and mailing data, voucher data, auditor,
        // dates and invoice numbers, while origin becomes manual, status temp-stored and creator
        // and applicant the current user.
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
        // bizMonth, bizYear and makeInvoiceType are cleared through put with string keys rather
        // than typed setters; afterStoreFields later re-reads these three from the server for
        // saved bills.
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
        
        // The specific-information helper clears its own fields on the same object, so copied
        // special-service data does not carry over.
        specInfoHelper.setFieldsNull(newData);
        
        // Red and un-red quantities and amounts record red-invoicing progress per line, so each
        // copied line starts with all four set to null.
        for (int i = 0; i < editData.getEntries().size(); i++) {
			editData.getEntries().get(i).setRedQty(null);
			editData.getEntries().get(i).setUnRedQty(null);
			editData.getEntries().get(i).setRedPriceTax(null);
			editData.getEntries().get(i).setUnRedPriceTax(null);
		}
        
		
	      //编码处理
         OrgUnitInfo orgUnitInfo = (OrgUnitInfo)getMainBizOrg().getValue();
         // The new number comes from the coding rule for the company currently in prmtCompany.
         // With no rule, or a rule that is not shown on add, the number becomes the empty string
         // rather than null; failures are passed to handleException.
         String infoID = orgUnitInfo.getId().toString();
         try {
        	 ICodingRuleManager iCodingRuleManager = CodingRuleManagerFactory.getRemoteInstance();
             CodingRuleInfo codingRule = iCodingRuleManager.getCodingRule(editData,infoID);
             String number = "";
             if(codingRule!=null&&codingRule.isIsAddView()){
            	 number=iCodingRuleManager.getNumber(editData,infoID);
             }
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
    	// License checking is switched off only when the owner's string form contains the
    	// multi-approve package name or the message-centre UI class; any other owner, and a
    	// missing owner, set it to "true".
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
    	
        // Defaults the state to add-new when the caller set none, so getPermissionItem and the
        // company prompt's filter producer use the new-bill permission item.
        if (this.getOprtState() == null) {
            this.setOprtState("ADDNEW");
        }
        this.kdtEntries.checkParsed();
        // Column-level quantity editor with nine decimals that allows empty input and keeps
        // trailing zeros on display; updateUnitPrecision later replaces it per row with an editor
        // at the unit's own precision.
        KDFormattedTextField qty = new KDFormattedTextField();
        qty.setDataType(1);
        qty.setPrecision(QTY_PRECISION);
        qty.setSupportedEmpty(true);
        qty.setRemoveingZeroInDispaly(false); //显示时保留末尾的0
        qty.setHorizontalAlignment(KDFormattedTextField.RIGHT);
        KDTDefaultCellEditor qtyEditor = new KDTDefaultCellEditor(qty);
        this.kdtEntries.getColumn(TB_QUANTITY).setEditor(qtyEditor); //数量
        this.kdtEntries.getColumn(TB_QUANTITY).getStyleAttributes().setNumberFormat(PrecisionUtil.getFormatString(QTY_PRECISION));
        
        // Red and un-red quantity columns get the nine-decimal format and the deduction column the
        // two-decimal one; these columns are formatted here but get no editor.
        this.kdtEntries.getColumn(TB_REDQTY).getStyleAttributes().setNumberFormat(PrecisionUtil.getFormatString(QTY_PRECISION));
        this.kdtEntries.getColumn(TB_UNREDQTY).getStyleAttributes().setNumberFormat(PrecisionUtil.getFormatString(QTY_PRECISION));
        this.kdtEntries.getColumn(TB_DEDUCTAMT).getStyleAttributes().setNumberFormat(PrecisionUtil.getFormatString(AMT_PRECISION));
        
        // The paste helper routes pasted rows through insertLine, so pasted lines receive the same
        // defaults and row locks as lines added by hand.
        this.initPasteHelper(); //复制粘贴初始化
        super.onLoad();
       
        // After the framework has loaded the bill, drawer, payee and checker boxes that have no
        // bound value fall back to the text held in their companion text fields, so a name stored
        // as text still appears in the prompt box.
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
        // Amount editor: two decimals, empty allowed, trailing zeros kept on display,
        // right-aligned; one instance serves all five AMT_FIELD columns.
        amt.setDataType(1);
        amt.setPrecision(AMT_PRECISION);
        amt.setSupportedEmpty(true);
        amt.setRemoveingZeroInDispaly(false); //显示时保留末尾的0
        amt.setHorizontalAlignment(KDFormattedTextField.RIGHT);
        KDTDefaultCellEditor amtEditor = new KDTDefaultCellEditor(amt);
        // Each amount column gets both the shared editor and a two-decimal display format, e.g.
        // 1234.5 is shown with two decimal places.
        for(String field: AMT_FIELD){
            this.kdtEntries.getColumn(field).setEditor(amtEditor);
            this.kdtEntries.getColumn(field).getStyleAttributes().setNumberFormat(PrecisionUtil.getFormatString(AMT_PRECISION));            
        }
        
        // Red and un-red totals get the two-decimal format only, without an editor.
        this.kdtEntries.getColumn(TB_REDPRICETAX).getStyleAttributes().setNumberFormat(PrecisionUtil.getFormatString(AMT_PRECISION));
        this.kdtEntries.getColumn(TB_UNREDPRICETAX).getStyleAttributes().setNumberFormat(PrecisionUtil.getFormatString(AMT_PRECISION));
        
        //折扣比例
        KDFormattedTextField rate = new KDFormattedTextField();
        // Discount rate is bounded to the range 0..1 with two decimals, negatives refused and
        // trailing zeros kept while editing and displaying; the column is hidden further down
        // anyway.
        rate.setDataType(1);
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
        
        // initPriceField reads the company's price precision; if prmtCompany holds no company yet
        // at this point, getPricePrecision returns 10, and initEntries runs initPriceField again
        // during loadFields once a company is loaded.
        this.initPriceField();
        // The product, tax rate, classification and preferential editors are built once per form
        // here; the per-row policy editors are created later by initComboPolicies.
        this.initProductF7();
        this.initTaxRate();
        this.initTCCF7();
        this.initHasPreferential();
        this.initBtnStatus();
		//分录中的计量单位设为基础资料
		KDBizPromptBox prmtMaterialUnit = new KDBizPromptBox();
		// Measure unit cells edit and commit by unit number but display the unit name;
		// updateUnitPrecision and updateMakeInvoiceUnit react when a MeasureUnitInfo lands in the
		// cell.
		prmtMaterialUnit.setQueryInfo(MEASUREUNIT_QUERY);
    	prmtMaterialUnit.setEditFormat("$number$");
    	prmtMaterialUnit.setDisplayFormat("$name$");  	
    	prmtMaterialUnit.setCommitFormat("$number$");
    	KDTDefaultCellEditor itemEditor = new KDTDefaultCellEditor(prmtMaterialUnit);
    	this.kdtEntries.getColumn(TB_MEASUREUNIT).setEditor(itemEditor);
    	//分录中的行性质设为下拉框
    	KDComboBox rowType = new KDComboBox();
    	// The row-type editor lists every RowType, but setColumnProperty and initComponents lock
    	// the row-type cell on every row, so users cannot change it.
    	rowType.addItems(RowType.getEnumList().toArray());
    	itemEditor = new KDTDefaultCellEditor(rowType);
    	this.kdtEntries.getColumn(TB_BILLROWTYPE).setEditor(itemEditor);
    	//开票方式去掉默认类型
    	this.comboInvoiceType.removeItem(PayInvoiceTypeEnum.DEFAULTTYPE);
        // These six prompt boxes can also hold plain text values, written by initUser and by the
        // drawer, payee and checker handlers; their commit parsers are removed here.
        this.prmtReceiveCompany.setCommitParser(null);
        this.prmtDisInvoicer.setCommitParser(null);
        this.prmtRecBillComName.setCommitParser(null);
        this.prmtPayee.setCommitParser(null);
        this.prmtDrawer.setCommitParser(null);
        this.prmtChecker.setCommitParser(null);
        // Discount rate and discount amount stay hidden; rebates appear instead as separate
        // DISCOUNT_ROW lines created by actionRebate.
        this.kdtEntries.getColumn(TB_DISCOUNTRATE).getStyleAttributes().setHided(true); //折扣比例
        this.kdtEntries.getColumn(TB_DISCOUNTAMT).getStyleAttributes().setHided(true); //折扣额
        // Applies the helper's main-organisation filter to the company prompt.
        this.uiHelper.setMainBizOrgFilter();
        this.chkMenuItemSubmitAndAddNew.setVisible(true);
        // Tooltips are attached last, after the columns and containers they refer to have been
        // configured.
        this.addCustomerToolTip();
    }

	/**
	 * Attaches help tooltips, keyed by control name, to header containers and check boxes and to
	 * selected detail columns. Titles come from TMToolTipResourceUtil.FIELDTITLE_MAP; a few
	 * entries carry a third value built from the FIELDTITLE entry and a semicolon-joined
	 * reference, while the rest pass an empty string.
	 */
	@SuppressWarnings("serial")

    protected void addCustomerToolTip() {
        // 购方信息
        TMToolTipUtil.setToolTipInfo(contReceiveCompany, new TMToolTipInfo("contReceiveCompany", (String) TMToolTipResourceUtil.FIELDTITLE_MAP.get(
                "MAKEINVOICE_ReceiveCompany"), ""));
        TMToolTipUtil.setToolTipInfo(contTaxNumber, new TMToolTipInfo("contTaxNumber", (String) TMToolTipResourceUtil.FIELDTITLE_MAP.get(
                "MAKEINVOICE_TaxNumber"), ""));
        // 基本信息
        TMToolTipUtil.setToolTipInfo(contBlueVoiceCode, new TMToolTipInfo("contBlueVoiceCode", (String) TMToolTipResourceUtil.FIELDTITLE_MAP.get(
                "MAKEINVOICE_BlueVoiceCode"), ""));
        TMToolTipUtil.setToolTipInfo(contRedVoiceNumber, new TMToolTipInfo("contRedVoiceNumber", (String) TMToolTipResourceUtil.FIELDTITLE_MAP.get(
                "MAKEINVOICE_RedVoiceNumber"), (String) TMToolTipResourceUtil.FIELDTITLE_MAP.get("FIELDTITLE")
                + ";" + "https://docs.example/school/130228791049785600?productLineId=8"));
        TMToolTipUtil.setToolTipInfo(chkIsRedBlueSourceBill, new TMToolTipInfo("chkIsRedBlueSourceBill", (String) TMToolTipResourceUtil.FIELDTITLE_MAP.get(
                "MAKEINVOICE_IsRedBlueSourceBill"), ""));
        // 购方其他信息
        TMToolTipUtil.setToolTipInfo(kDLabelContainer2, new TMToolTipInfo("kDLabelContainer2", (String) TMToolTipResourceUtil.FIELDTITLE_MAP.get(
                "MAKEINVOICE_LabelContainer2"), ""));
        TMToolTipUtil.setToolTipInfo(contCellphone, new TMToolTipInfo("contCellphone", (String) TMToolTipResourceUtil.FIELDTITLE_MAP.get(
                "MAKEINVOICE_Cellphone"), ""));
        TMToolTipUtil.setToolTipInfo(contRecBillEmail, new TMToolTipInfo("contRecBillEmail", (String) TMToolTipResourceUtil.FIELDTITLE_MAP.get(
                "MAKEINVOICE_RecBillEmail"), ""));
        TMToolTipUtil.setToolTipInfo(contExpressBillNum, new TMToolTipInfo("contExpressBillNum", (String) TMToolTipResourceUtil.FIELDTITLE_MAP.get(
                "MAKEINVOICE_ExpressBillNum"), ""));
        TMToolTipUtil.setToolTipInfo(chkIsPurchaseInvoice, new TMToolTipInfo("chkIsPurchaseInvoice", (String) TMToolTipResourceUtil.FIELDTITLE_MAP.get(
                "MAKEINVOICE_IsPurchaseInvoice"), (String) TMToolTipResourceUtil.FIELDTITLE_MAP.get("FIELDTITLE")
                + ";" + "https://docs.example/school/131737741137418496?productLineId=8"));
        TMToolTipUtil.setToolTipInfo(chkIsVehicle, new TMToolTipInfo("chkIsVehicle", (String) TMToolTipResourceUtil.FIELDTITLE_MAP.get(
                "MAKEINVOICE_IsVehicle"), ""));
        TMToolTipUtil.setToolTipInfo(contRemark, new TMToolTipInfo("contRemark", (String) TMToolTipResourceUtil.FIELDTITLE_MAP.get(
                "MAKEINVOICE_Remark"), ""));
        TMToolTipUtil.setToolTipInfo(chkIsList, new TMToolTipInfo("chkIsList", (String) TMToolTipResourceUtil.FIELDTITLE_MAP.get(
                "MAKEINVOICE_IsList"), ""));
        // 明细
        List<TMToolTipInfo> infoList = new ArrayList<TMToolTipInfo>();
        // Column-level tips are gathered in a list and attached to the detail table in one call at
        // the end.
        infoList.add(new TMToolTipInfo("productName", (String) TMToolTipResourceUtil.FIELDTITLE_MAP.get(
                "MAKEINVOICE_productName"), ""));
        infoList.add(new TMToolTipInfo("specs", (String) TMToolTipResourceUtil.FIELDTITLE_MAP.get(
                "MAKEINVOICE_specs"), ""));
        infoList.add(new TMToolTipInfo("makeInvoiceUnit", (String) TMToolTipResourceUtil.FIELDTITLE_MAP.get(
                "MAKEINVOICE_makeInvoiceUnit"), ""));
        infoList.add(new TMToolTipInfo("noTaxAmt", (String) TMToolTipResourceUtil.FIELDTITLE_MAP.get(
                "MAKEINVOICE_noTaxAmt"), ""));
        infoList.add(new TMToolTipInfo("taxAmt", (String) TMToolTipResourceUtil.FIELDTITLE_MAP.get(
                "MAKEINVOICE_taxAmt"), ""));
        infoList.add(new TMToolTipInfo("deductAmt", (String) TMToolTipResourceUtil.FIELDTITLE_MAP.get(
                "MAKEINVOICE_deductAmt"), (String) TMToolTipResourceUtil.FIELDTITLE_MAP.get("FIELDTITLE")
                + ";" + "https://docs.example/article/266506326711585792?productLineId=8"));
        infoList.add(new TMToolTipInfo("priceTax", (String) TMToolTipResourceUtil.FIELDTITLE_MAP.get(
                "MAKEINVOICE_priceTax"), ""));
        infoList.add(new TMToolTipInfo("discountAmt", (String) TMToolTipResourceUtil.FIELDTITLE_MAP.get(
                "MAKEINVOICE_discountAmt"), ""));
        infoList.add(new TMToolTipInfo("redPriceTax", (String) TMToolTipResourceUtil.FIELDTITLE_MAP.get(
                "MAKEINVOICE_redPriceTax"), ""));
        infoList.add(new TMToolTipInfo("unRedPriceTax", (String) TMToolTipResourceUtil.FIELDTITLE_MAP.get(
                "MAKEINVOICE_unRedPriceTax"), ""));

        TMToolTipUtil.setToolTipInfo(this.getDetailTable(), infoList);
    }

    /**
     * Builds the product prompt used in the entryName column: it edits and commits by number and
     * shows the name. The selector also fetches unit, material and tax classification fields, so
     * doProductCodeChanged can read the unit, tax code, simple name and VAT special-management
     * value straight from the chosen objects.
     */
    private void initProductF7() {
        KDBizPromptBox productF7 = new KDBizPromptBox();
        productF7.setQueryInfo("com.dornemex.eas.tm.im.app.F7ProductCodeQuery");
        productF7.setEditFormat("$number$");
        productF7.setDisplayFormat("$name$");
        productF7.setCommitFormat("$number$");

        SelectorItemCollection sic = new SelectorItemCollection();
        sic.add(new SelectorItemInfo("*"));
        sic.add(new SelectorItemInfo("unit.name"));
        sic.add(new SelectorItemInfo("unit.id"));
        sic.add(new SelectorItemInfo("unit.number"));
        sic.add(new SelectorItemInfo("unit.qtyPrecision"));
        sic.add(new SelectorItemInfo("material.name"));
        sic.add(new SelectorItemInfo("material.id"));
        sic.add(new SelectorItemInfo("material.number"));
        sic.add(new SelectorItemInfo("taxClassificationCode.mergeCode"));
        sic.add(new SelectorItemInfo("taxClassificationCode.name"));
        sic.add(new SelectorItemInfo("taxClassificationCode.simpleName"));
        sic.add(new SelectorItemInfo("taxClassificationCode.number"));
        sic.add(new SelectorItemInfo("taxClassificationCode.VATSpecialManagement"));
        productF7.setSelectorCollection(sic);
        // Every value change goes to productCodeChanged; doProductCodeChanged detaches this same
        // listener while it fills rows and adds it again at the end.
        productListener = new DataChangeListener() {
            public void dataChanged(DataChangeEvent e) {
                productCodeChanged(e);
            }
        };
        productF7.addDataChangeListener(productListener);
        // Multi-selection is on, so one pick can return several products, which
        // doProductCodeChanged spreads over the selected row and new rows inserted below it.
        productF7.setEnabledMultiSelection(true);
        KDTDefaultCellEditor itemEditor = new KDTDefaultCellEditor(productF7);
        // The cell stores the whole product object; this renderer shows only its $name$ in the
        // grid.
        ObjectValueRender avr = new ObjectValueRender();
        avr.setFormat(new BizDataFormat("$name$"));
        this.kdtEntries.getColumn("entryName").setRenderer(avr);
        this.kdtEntries.getColumn("entryName").setEditor(itemEditor);
    }

    private void setProductF7Filter(KDBizPromptBox productF7)
            throws BOSException {
        // Rebuilt each time an entryName cell starts editing, so the filter always reflects the
        // current company, customer and vehicle setting.
        CompanyOrgUnitInfo company = (CompanyOrgUnitInfo) this.prmtCompany.getValue();
        CustomerInfo customer = (CustomerInfo) this.prmtCurrAcctCustomer.getValue();
        String companyId = company == null ? null : company.getId().toString();
        String customerId = this.prmtCurrAcctCustomer.getValue() == null ? null
                : customer.getId().toString();
        // Status 0 is required of every product; when the vehicle box is ticked, products must
        // also carry a classification whose simple name equals the fixed vehicle text.
        FilterInfo filter = new FilterInfo();
        filter.getFilterItems().add(
                new FilterItemInfo("status", Integer.valueOf(0),
                        CompareType.EQUALS));
        // 默认带出税收码简称为“机动车”的商品，
        if (chkIsVehicle.isSelected()) {
            filter.getFilterItems().add(
                    new FilterItemInfo("taxClassificationCode.simpleName", "机动车",
                            CompareType.EQUALS));
        }
        // 使用到的物料，要么是全公司共享的，要么是使用客户或使用公司过滤了，
        if (!StringUtils.isEmpty(companyId)) {
            // Each inner filter means "matches or is null" and is ANDed onto the outer filter;
            // e.g. with company C the result is status = 0 AND (company = C OR company IS NULL).
            FilterInfo innerFilter = new FilterInfo();
            innerFilter.getFilterItems().add(
                    new FilterItemInfo("company.id", companyId,
                            CompareType.EQUALS));
            innerFilter.getFilterItems().add(
                    new FilterItemInfo("company.id", null,
                            CompareType.IS));
            innerFilter.setMaskString("#0 or #1");
            filter.mergeFilter(innerFilter, "and");
        }
        // With no customer chosen the customer condition is left out entirely, so
        // customer-specific products appear as well as shared ones.
        if (!StringUtils.isEmpty(customerId)) {
            FilterInfo innerFilter = new FilterInfo();
            innerFilter.getFilterItems().add(
                    new FilterItemInfo("customer.id", customerId,
                            CompareType.EQUALS));
            innerFilter.getFilterItems().add(
                    new FilterItemInfo("customer.id", null,
                            CompareType.IS));
            innerFilter.setMaskString("#0 or #1");
            filter.mergeFilter(innerFilter, "and");
        }
        EntityViewInfo view = new EntityViewInfo();
        view.setFilter(filter);
        productF7.setEntityViewInfo(view);
    }

    /**
     * 默认树型税收分类编码F7给以过滤
     * @param taxClassificationCodeF7
     */
    private void setTaxClassificationCodeF7Filter(KDBizPromptBox taxClassificationCodeF7) {
        // Chooses between the shared unfiltered tree dialog and the vehicle-only dialog; the
        // vehicle dialog is built on first need and kept in its static field for later calls and
        // other forms.
        KDPromptSelector selector = defaultTreeTCCF7PromptDialog;
        if (chkIsVehicle.isSelected()) {
            if (filterTreeTCCF7PromptDialog == null) {
                FilterInfo filter = new FilterInfo();
                // 默认带出税收码简称为“机动车”的商品，
                filter.getFilterItems().add(new FilterItemInfo("simpleName", "机动车",
                        CompareType.EQUALS));
                filterTreeTCCF7PromptDialog = new TreeTaxClassificationCodeF7PromptDialog(
                        this, filter);
            }
            selector = filterTreeTCCF7PromptDialog;
        }
        taxClassificationCodeF7.setSelector(selector);
    }

    private boolean hasBlueInvoice() {
        // True only when both blue number and blue code are filled and some bill has invoiceNo
        // equal to the blue number and invoiceNumber equal to the blue code; unlike initData, the
        // match need not be a non-red bill. A lookup error is shown and false is returned.
        String blueVoiceNum = editData.getBlueVoiceNum();
        String blueVoiceCode = editData.getBlueVoiceCode();
        boolean flag = false;

        if (StringUtils.isEmpty(blueVoiceNum) || StringUtils.isEmpty(blueVoiceCode)) {
            return flag;
        }
        
        FilterInfo filter = new FilterInfo();
        filter.getFilterItems().add(
                new FilterItemInfo("invoiceNo", blueVoiceNum, CompareType.EQUALS));
        filter.getFilterItems().add(
                new FilterItemInfo("invoiceNumber", blueVoiceCode, CompareType.EQUALS));
        try {
            flag = MakeInvoiceFactory.getRemoteInstance().exists(filter);
        } catch (EASBizException e) {
            this.handUIException(e);
        } catch (BOSException e) {
            this.handUIException(e);
        }
        return flag;
    }



	/**
	 * Sets header enablement and column locks in three exclusive cases: downloaded red bill,
	 * system bill, or manual bill. Rules for red bills, row types, the purchase and vehicle boxes
	 * and the specific-information panel then apply in every case, and later steps override
	 * earlier ones, e.g. a discount row is relocked even in the manual case.
	 */
	protected void initComponents() {
		// 扣除额列不可编辑
    	kdtEntries.getColumn("deductAmt").getStyleAttributes().setLocked(true);

    	//下载来源的红票：分录大部分字段锁定
    	if(InvoiceSrcSystem.DOWNLOAD.equals(editData.getSrcSystem()) && editData.isIsRedVoice()){
    		// 没有对应蓝票时允许修改公司
    		if(!hasBlueInvoice()) {
    			// A downloaded red bill without a matching stored blue invoice may be moved to
    			// another company; initCompanyF7 has already limited the prompt to companies with
    			// the same tax number.
    			prmtCompany.setReadOnly(false);
    			prmtCompany.setEnabled(true);
    	    	prmtCompany.setEditable(true);
    		}
    		else {
    			prmtCompany.setReadOnly(true);
    			prmtCompany.setEditable(false);
    			prmtCompany.setEnabled(false);
    		}
    		// Downloaded red bills keep customer, supplier and account type editable while the
    		// invoice type stays fixed.
    		prmtCurrAcctCustomer.setEnabled(true);
        	prmtCurrAcctSupplier.setEnabled(true);
        	kdComAsstActType.setEnabled(true);
        	
        	comboInvoiceType.setEnabled(false);
        	
        	kdtEntries.getColumn("taxClassName").getStyleAttributes().setLocked(true);
        	kdtEntries.getColumn("productName").getStyleAttributes().setLocked(true);
        	kdtEntries.getColumn("entryName").getStyleAttributes().setLocked(true);
        	// On downloaded red bills only specs and measure unit stay open in the grid;
        	// quantities, prices, amounts, rate and code are all locked.
        	kdtEntries.getColumn("specs").getStyleAttributes().setLocked(false);
        	kdtEntries.getColumn("measureUnit").getStyleAttributes().setLocked(false);
        	kdtEntries.getColumn("quantity").getStyleAttributes().setLocked(true);
        	kdtEntries.getColumn("noTaxPrice").getStyleAttributes().setLocked(true);
        	kdtEntries.getColumn("price").getStyleAttributes().setLocked(true);
        	kdtEntries.getColumn("noTaxAmt").getStyleAttributes().setLocked(true);
        	kdtEntries.getColumn("taxRate").getStyleAttributes().setLocked(true);
        	kdtEntries.getColumn("taxAmt").getStyleAttributes().setLocked(true);
        	kdtEntries.getColumn("priceTax").getStyleAttributes().setLocked(true);
        	kdtEntries.getColumn("taxClassificationCode").getStyleAttributes().setLocked(true);
        	// Preferential flag and policy are locked cell by cell on each loaded row, because
        	// initComboPolicies and setColumnProperty set these locks per cell as well.
        	for(int i=0;i<kdtEntries.getRowCount3();i++){
            	kdtEntries.getRow2(i).getCell("hasPreferential").getStyleAttributes().setLocked(true);
            	kdtEntries.getRow2(i).getCell("PreferentialPolicies").getStyleAttributes().setLocked(true);
        	}
        	chkIsContainTax.setEnabled(false);
        	
        	chkIsList.setEnabled(false);
    	}
    	//系统来源单据：大部分字段不可编辑
        else if (isSystemBill()){
        	// System bills fix company, counterpart and account type; only product name and specs
        	// stay editable on their lines.
        	prmtCompany.setEnabled(false);
        	prmtCurrAcctCustomer.setEnabled(false);
        	prmtCurrAcctSupplier.setEnabled(false);
        	kdComAsstActType.setEnabled(false);
        	
        	//无论哪种情况，专票、普票，分录行、折扣行的品名、规格型号都需可修改，其余字段都不允许修改
        	kdtEntries.getColumn("taxClassName").getStyleAttributes().setLocked(true);
        	
        	kdtEntries.getColumn("productName").getStyleAttributes().setLocked(false);
        	kdtEntries.getColumn("entryName").getStyleAttributes().setLocked(true);
        	kdtEntries.getColumn("specs").getStyleAttributes().setLocked(false);
        	kdtEntries.getColumn("measureUnit").getStyleAttributes().setLocked(true);
        	kdtEntries.getColumn("quantity").getStyleAttributes().setLocked(true);
        	kdtEntries.getColumn("noTaxPrice").getStyleAttributes().setLocked(true);
        	kdtEntries.getColumn("price").getStyleAttributes().setLocked(true);
        	kdtEntries.getColumn("noTaxAmt").getStyleAttributes().setLocked(true);
        	kdtEntries.getColumn("taxRate").getStyleAttributes().setLocked(true);
        	kdtEntries.getColumn("taxClassificationCode").getStyleAttributes().setLocked(true);
            for(int i=0;i<kdtEntries.getRowCount3();i++){
            	kdtEntries.getRow2(i).getCell("hasPreferential").getStyleAttributes().setLocked(true);
            	kdtEntries.getRow2(i).getCell("PreferentialPolicies").getStyleAttributes().setLocked(true);
        	}
        	
        	kdtEntries.getColumn("taxAmt").getStyleAttributes().setLocked(true);
        	kdtEntries.getColumn("priceTax").getStyleAttributes().setLocked(true);
        	chkIsContainTax.setEnabled(false);
        	// List invoicing is disabled for difference-tax bills in both the system and the
        	// manual branch.
        	if (!chkIsDiffTax.isSelected()) {
        		chkIsList.setEnabled(true);
        	} else	chkIsList.setEnabled(false);
        }

        else{
        	// Manual bills: header fields are open unless the bill came from red invoicing or is a
        	// copy, in which case invoice type and counterpart are fixed.
        	prmtCompany.setEnabled(true);
        	prmtCurrAcctCustomer.setEnabled(true);
        	prmtCurrAcctSupplier.setEnabled(true);
        	kdComAsstActType.setEnabled(true);
        	//红冲生成或复制的单据，发票类型及往来户不能修改
        	if(InvoiceSrcSystem.REDINVOICE.equals(editData.getSrcSystem()) || (editData.getCopyBillId() != null)){
        		comboInvoiceType.setEnabled(false);
        		prmtCurrAcctCustomer.setEnabled(false);
            	prmtCurrAcctSupplier.setEnabled(false);
            	kdComAsstActType.setEnabled(false);
        	}
        	
        	// The class name column is always locked, because kdtEntries_ChangedStopped fills it
        	// from the chosen classification code.
        	kdtEntries.getColumn("taxClassName").getStyleAttributes().setLocked(true);
        	kdtEntries.getColumn("productName").getStyleAttributes().setLocked(false);
        	kdtEntries.getColumn("entryName").getStyleAttributes().setLocked(false);
        	kdtEntries.getColumn("specs").getStyleAttributes().setLocked(false);
        	kdtEntries.getColumn("measureUnit").getStyleAttributes().setLocked(false);
        	kdtEntries.getColumn("quantity").getStyleAttributes().setLocked(false);
        	kdtEntries.getColumn("taxRate").getStyleAttributes().setLocked(false);
        	if (!chkIsDiffTax.isSelected()) {
        		kdtEntries.getColumn("taxAmt").getStyleAttributes().setLocked(false);
        	} else {
        		//按差额规则开票时税额不可编辑
        		kdtEntries.getColumn("taxAmt").getStyleAttributes().setLocked(true);
        	}
        	chkIsContainTax.setEnabled(true);
        	if (!chkIsDiffTax.isSelected()) {
        		chkIsList.setEnabled(true);
        	} else	chkIsList.setEnabled(false);
        	
	        // Per row, a chosen product fixes the classification code, and the preferential cells
	        // open only once a code is present; e.g. a row with a code but no product has both the
	        // code and the preferential cells editable.
	        for(int i=0;i<kdtEntries.getRowCount();i++){
	        	if(getDetailTable().getRow(i).getCell("entryName").getValue() != null ){
		        	getDetailTable().getRow(i).getCell("taxClassificationCode").getStyleAttributes().setLocked(true);//如果录入了品名则不能修改
	        	}
	        	else{
		        	getDetailTable().getRow(i).getCell("taxClassificationCode").getStyleAttributes().setLocked(false);
	        	}
	        	if(getDetailTable().getRow(i).getCell("taxClassificationCode").getValue() != null ){
		        	getDetailTable().getRow2(i).getCell("hasPreferential").getStyleAttributes().setLocked(false);
		        	getDetailTable().getRow2(i).getCell("PreferentialPolicies").getStyleAttributes().setLocked(false);
	        	}else{
	        		getDetailTable().getRow2(i).getCell("hasPreferential").getStyleAttributes().setLocked(true);
		        	getDetailTable().getRow2(i).getCell("PreferentialPolicies").getStyleAttributes().setLocked(true);
	        	}
	        }
        }
        
        //红字发票只有存在明细行时才处理
        if(editData.isIsRedVoice()&&kdtEntries.getRowCount3()>0){
        	// Only the first row's product name is examined for the reference text.
        	String productName = "";
        	if(kdtEntries.getRow(0).getCell("productName").getValue()!=null){
        		productName = kdtEntries.getRow(0).getCell("productName").getValue().toString();
        	}
        	// A red bill whose first product name contains the fixed reference text needs no
        	// classification code: the required check is switched off, and the code column is
        	// unlocked and painted white instead of the required colour that initEntries set.
        	if(!StringUtils.isEmpty(productName)&&productName.contains("详见对应正数发票及清单")){
        		isTCCRequired = false;
        		kdtEntries.getColumn("taxClassificationCode").getStyleAttributes().setLocked(false);
        		kdtEntries.getColumn("taxClassificationCode").getStyleAttributes().setBackground(Color.WHITE);
        	}
        }
                
        // initInvoiceTypeRelateControl may enable chkIsList again for non-digital invoice types;
        // initByIsDiffTax, which loadFields runs after this method, disables it once more for
        // difference-tax bills.
        initInvoiceTypeRelateControl();
        
        // Number editability comes from initNumber, which runs earlier in loadFields.
        txtNumber.setEditable(isNumberEditable);
        // The red-blue-source box is usable only on red bills.
        chkIsRedBlueSourceBill.setEnabled(editData.isIsRedVoice());
        
        // Row types are never editable; discounted and rebate rows also receive their dedicated
        // locks here.
        for(int i=0;i<kdtEntries.getRowCount3();i++){
        	getDetailTable().getRow(i).getCell("billRowType").getStyleAttributes().setLocked(true);
        	getDetailTable().getRow(i).getCell("makeInvoiceUnit").getStyleAttributes().setLocked(false);
        	if (RowType.DISCOUNTED_ROW.equals(getDetailTable().getRow(i).getCell("billRowType").getValue())) {
        		setDiscountedRowLocked(getDetailTable().getRow(i));
        	}
        	if (RowType.DISCOUNT_ROW.equals(getDetailTable().getRow(i).getCell("billRowType").getValue())) {
        		setDiscountRowLocked(getDetailTable().getRow(i));
        	}
        	//折扣行不显示数量和单价
        	if (RowType.DISCOUNT_ROW.equals(getDetailTable().getRow(i).getCell("billRowType").getValue())) {
        		// Rebate rows carry no quantity or prices in the grid; only their amounts matter.
        		getDetailTable().getRow(i).getCell("quantity").setValue(null);
        		getDetailTable().getRow(i).getCell("noTaxPrice").setValue(null);
        		getDetailTable().getRow(i).getCell("price").setValue(null);
        	}
        }
        
        // A red bill created by red invoicing keeps its company fixed, even though the manual
        // branch above enabled the company prompt.
        if(InvoiceSrcSystem.REDINVOICE.equals(editData.getSrcSystem()) && editData.isIsRedVoice()){
        	prmtCompany.setEnabled(false);
        }
        
        // The comparison uses != on the enum, so only exactly SYSTEM is excluded; red bills never
        // get the purchase-invoice box.
        if(editData.getSrcSystem() != InvoiceSrcSystem.SYSTEM && !editData.isIsRedVoice()){
        	chkIsPurchaseInvoice.setEnabled(true);
        }
        else{
        	chkIsPurchaseInvoice.setEnabled(false);
        }
        
        // These setters re-derive enablement from the current check boxes and editData;
        // setChkIsVehicleEnabled reads chkIsPurchaseInvoice and isSystemBill.
        setBlueInvoiceEnabled();
        
        setChkIsVehicleEnabled();
        
        setComboxRedMsgTypeEnabled();
        
        // The specific-information panel is initialised last, after all grid locks are in place.
        initSpecInfoPanel();
	}
	

	@Override
	protected void loadLineFields(KDTable table, IRow row, IObjectValue entryRowValue) {
		// The framework calls this for each row it loads, and insertLine calls it for new rows, so
		// the per-row lock rules in setColumnProperty reach added lines too.
		super.loadLineFields(table,row,entryRowValue);
		
		setColumnProperty(table,row,entryRowValue);
	}
	
	protected void setColumnProperty(KDTable table, IRow row, IObjectValue entryRowValue){
        // Row-level version of the lock rules in initComponents: the row type is always locked and
        // the invoice unit always open, discounted and rebate rows get their dedicated locks,
        // downloaded red and system bills lock the preferential cells, and otherwise the code
        // locks once a product is chosen while preferential cells open only once a code exists.
        row.getCell("billRowType").getStyleAttributes().setLocked(true);
        row.getCell("makeInvoiceUnit").getStyleAttributes().setLocked(false);
        
        //折扣行及被折扣行锁定
		if (RowType.DISCOUNTED_ROW.equals(row.getCell("billRowType").getValue())) {
			setDiscountedRowLocked(row);
		}
		if (RowType.DISCOUNT_ROW.equals(row.getCell("billRowType").getValue())) {
			setDiscountRowLocked(row);
		}
		
    	if(InvoiceSrcSystem.DOWNLOAD.equals(editData.getSrcSystem()) && editData.isIsRedVoice()){
    		row.getCell("hasPreferential").getStyleAttributes().setLocked(true);
        	row.getCell("PreferentialPolicies").getStyleAttributes().setLocked(true);
    	}
        else if (isSystemBill()){
        	row.getCell("hasPreferential").getStyleAttributes().setLocked(true);
        	row.getCell("PreferentialPolicies").getStyleAttributes().setLocked(true);
        }
		else{
			if(row.getCell("entryName").getValue() != null ){
				row.getCell("taxClassificationCode").getStyleAttributes().setLocked(true);//如果录入了品名则不能修改
			}
			else{
				row.getCell("taxClassificationCode").getStyleAttributes().setLocked(false);//如果已经未录入品名，则可手工录入编码
			}
			if(row.getCell("taxClassificationCode").getValue() != null ){
				row.getCell("hasPreferential").getStyleAttributes().setLocked(false);
	        	row.getCell("PreferentialPolicies").getStyleAttributes().setLocked(false);
			}else{
				row.getCell("hasPreferential").getStyleAttributes().setLocked(true);
	        	row.getCell("PreferentialPolicies").getStyleAttributes().setLocked(true);
			}
		}
	}
	
	protected boolean isSystemBill(){
		// The order of tests matters: red bills are never system bills, even copies; then copied
		// source bills are; then origin decides; then existing relations. E.g. a MANUAL bill with
		// an invoice relation (hasSrcBill) counts as a system bill, while a REDINVOICE bill with
		// relations does not.
		if(editData.isIsRedVoice()) return false;
		
		if (isCopySrcBill) return true;
		
		if(InvoiceSrcSystem.REDINVOICE.equals(editData.getSrcSystem())){
			return false;
		}
		else if(InvoiceSrcSystem.SYSTEM.equals(editData.getSrcSystem())){
			return true;
		}
		else if(hasSrcBill){
			return true;
		}
		else{
			return false;
		}
	}
	
	private void initPrecision(){
	}
	
	private void initPriceField() {
		// The editor always accepts ten decimals and refuses negatives; only the display format
		// follows the company parameter, so a cell can hold more decimals than it shows.
		int priceDisplayPrecision = getPricePrecision();
		KDFormattedTextField price = new KDFormattedTextField();
		price.setDataType(1);
		price.setPrecision(10);
		price.setSupportedEmpty(true);
		price.setRemoveingZeroInDispaly(false);
		price.setNegatived(false);
		price.setHorizontalAlignment(4);
		KDTDefaultCellEditor priceEditor = new KDTDefaultCellEditor(price);
		for (String field : PRICE_FIELD) {
			kdtEntries.getColumn(field).setEditor(priceEditor);
			kdtEntries.getColumn(field).getStyleAttributes()
					.setNumberFormat(PrecisionUtil.getFormatString(priceDisplayPrecision));
		}
	}
	
	private int getPricePrecision() {
		// Reads the company decimal parameter VATM001 through IMUtils. It returns 10 when no
		// company is set, when the value is not a CompanyOrgUnitInfo, or on any error; a null
		// parameter would fail inside the try and so also yields 10, with the company id logged.
		String companyId = null;
		try {
			Object obj = this.prmtCompany.getValue();
			if ((obj == null) || (!(obj instanceof CompanyOrgUnitInfo)))
				return 10;

			companyId = ((CompanyOrgUnitInfo)this.prmtCompany.getValue()).getId().toString();
			return IMUtils.getDecimalParam(null, companyId, new String[] { "VATM001" }).intValue();
		}
		catch (Exception e) {
			logger.error(" get VATM001 failed. Company is " + companyId);
		}
		return 10;
	}
	
	private void initIsContainTax() {
		// Tax-inclusive mode opens the tax-inclusive price and total and locks the net price and
		// net amount; exclusive mode does the reverse. System and downloaded bills keep the locks
		// set by initComponents and return without refreshing required columns; otherwise
		// initRedMsgType runs because the required price depends on this mode.
		if(isSystemBill() || InvoiceSrcSystem.DOWNLOAD.equals(editData.getSrcSystem())){
			return;
		}else if (chkIsContainTax.isSelected()) {
			kdtEntries.getColumn("noTaxPrice").getStyleAttributes().setLocked(true);
			kdtEntries.getColumn("price").getStyleAttributes().setLocked(false);
			kdtEntries.getColumn("noTaxAmt").getStyleAttributes().setLocked(true);
			kdtEntries.getColumn("priceTax").getStyleAttributes().setLocked(false);
		} else {
			kdtEntries.getColumn("noTaxPrice").getStyleAttributes().setLocked(false);
			kdtEntries.getColumn("price").getStyleAttributes().setLocked(true);
			kdtEntries.getColumn("noTaxAmt").getStyleAttributes().setLocked(false);
			kdtEntries.getColumn("priceTax").getStyleAttributes().setLocked(true);
		}
		initRedMsgType();
	}



	/**
	 * Reload sequence used after load, copy, rebate, sort, company change and edit. The order is
	 * fixed: initNumber and initData first, then header, entries and components, which read
	 * hasSrcBill and hasBlueBill, then the remark lock, difference-tax settings and footer, and
	 * the listeners last so none of these steps fires a handler.
	 */
	@Override
	public void loadFields() {
		((AbstractDocument) textRemark.getDocument()).setDocumentFilter(null);
		// The previous remark filter is removed before the framework writes the remark, so the old
		// locked prefix cannot block the new text, and listeners are detached before values are
		// set.
		removeListener();
		super.loadFields();
		
		// Numbering runs before initData; it may put a generated number into txtNumber when the
		// coding rule shows numbers on add.
		initNumber();
		
		initData();
		initBtnStatus();
		initHead();
		initEntries();
		initComponents();
		
		initPrecision();
		
		initRedRemarkArea();
		
		// true means initialisation: an existing difference-tax prefix in the remark is locked at
		// its current length but not rewritten.
		initByIsDiffTax(true);
		
		// Builds or reuses the footer and recalculates all totals from the freshly loaded rows.
		appendFootRow(kdtEntries);
		//复制的时候要判断一下原始单据是否已经生成采购发票
		if(editData.getId() != null){
			// Only a saved bill can be the destination of a BOT relation, so unsaved bills skip
			// this lookup.
			handleCopyChkIsPurchaseInvoice(editData.getId().toString());
		}
		// Re-applies account-type visibility and bound editors without clearing counterpart data,
		// since isActTypeChange is false and no company event is passed.
		kdComAsstActType_itemStateChanged(false, null);

		// Listeners are reattached last; any value set after this point fires the handlers again.
		initListeners();
	}

	private void initHead() {
		// Header setup; it must run after initData because initIsContainTax calls isSystemBill,
		// which depends on hasSrcBill, and the prompt filters read the freshly loaded values.
		initUser();
		initCompanyF7();
		initCustomerF7(null);
		initSupplierF7(null);
		// Tax-inclusive locks are applied before the prompt filters, which do not depend on them.
		initIsContainTax();
		initReceiveCompanyF7();
		initDisInvoicerF7();
		initComboIsVehicle();
		initBlueInvoiceType();
		
		// 冲红原因
		initRushRedReason();
		//代理人员证件类型
		initAgentIDType();

	}

	private void initData(){
		try {
			// Reset on every load; initComponents may turn it off again for red bills that
			// reference the positive invoice instead of naming products.
			isTCCRequired = true;
			// hasSrcBill is true only for a saved bill named by some invoice relation record;
			// unsaved bills skip the query.
			if(editData.getId() != null && MakeInvoiceRelationFactory.getRemoteInstance()
					.exists(" where invoiceBillID='" + editData.getId().toString() + "'")){
				hasSrcBill = true;
			}
			else{
				hasSrcBill = false;
			}
			
			// Bills from red invoicing always count as having a blue bill; otherwise a stored
			// non-red bill must match both the blue number and the blue code, and a blank blue
			// number skips the lookup.
			hasBlueBill = InvoiceSrcSystem.REDINVOICE.equals(editData.getSrcSystem());
			String blueVoiceNum = editData.getBlueVoiceNum();
			if(!hasBlueBill && !StringUtils.isEmpty(blueVoiceNum)){
				String blueVoiceCode = editData.getBlueVoiceCode();
				FilterInfo filter = new FilterInfo();
				filter.getFilterItems().add(new FilterItemInfo("invoiceNo",blueVoiceNum, CompareType.EQUALS));
				filter.getFilterItems().add(new FilterItemInfo("invoiceNumber",blueVoiceCode, CompareType.EQUALS));
				filter.getFilterItems().add(new FilterItemInfo("isRedVoice",Boolean.valueOf(false), CompareType.EQUALS));
				// A null blue code still goes into the filter when the number is set; errors go to
				// handleException and the flags keep what was set before the failure.
				hasBlueBill = MakeInvoiceFactory.getRemoteInstance().exists(filter);
			
			}
		} catch (Exception e) {
			handleException(e);
		}
	}
	
	private void handleCopyChkIsPurchaseInvoice(String billId) {
		// Disables the purchase-invoice box when any BOT relation names this bill as destination
		// object with the fixed destination entity id; the method only ever disables the box,
		// never enables it.
		if(!StringUtils.isEmpty(billId)){
			EntityViewInfo ev = new EntityViewInfo();
			ev.getSelector().add(new SelectorItemInfo("id"));
			FilterInfo filter = new FilterInfo();
			filter.getFilterItems().add(new FilterItemInfo("destObjectID",billId));
			filter.getFilterItems().add(new FilterItemInfo("destEntityID","412A6F98"));
			ev.setFilter(filter);
			BOTRelationCollection botRelationCol;
			try {
				botRelationCol = BOTRelationFactory.getRemoteInstance().getCollection(ev);
				// Any relation at all counts; the query selects only ids because the count alone
				// is used.
				if(botRelationCol.size() >0){
					//已存在关联关系，不能再次生成采购发票
					chkIsPurchaseInvoice.setEnabled(false);
				}
			} catch (BOSException e) {
				handleException(e);
			}
		}
		
	}
	
	/**
	 * Resolves drawer, checker and payee the same way: a stored value wins and is shown both in
	 * the text field and the prompt box; else existing text is kept and pushed into the prompt box
	 * as a string; else both are cleared. The text fields thus carry names across reloads.
	 */
	private void initUser(){
		Object drawerInfo = null;
		drawerInfo = editData.getDrawer();
		if (drawerInfo != null && !StringUtils.isEmpty(drawerInfo.toString())) {
			txtDrawertxt.setText(drawerInfo.toString());
			prmtDrawer.setValue(drawerInfo);
		} else if (!StringUtils.isEmpty(txtDrawertxt.getText())){
			// Rewriting the text with its own value leaves it unchanged; the point of this branch
			// is that the prompt box receives the plain string.
			txtDrawertxt.setText(txtDrawertxt.getText());
			prmtDrawer.setValue(txtDrawertxt.getText());
		}else{
			txtDrawertxt.setText(null);
			prmtDrawer.setValue(null);
		}
		Object checkInfo = null;
		checkInfo = editData.getChecker();
	    if (checkInfo != null && !StringUtils.isEmpty(checkInfo.toString())) {
	    	txtChecktxt.setText(checkInfo.toString());
	    	prmtChecker.setValue(checkInfo);
		} else if (!StringUtils.isEmpty(txtChecktxt.getText())){
			txtChecktxt.setText(txtChecktxt.getText());
			prmtChecker.setValue(txtChecktxt.getText());
		}else{
			txtChecktxt.setText(null);
			prmtChecker.setValue(null);
		}
		Object personInfo = null;
		personInfo = editData.getPayee();
		if (personInfo != null && !StringUtils.isEmpty(personInfo.toString())) {
			txtPayeetxt.setText(personInfo.toString());
			prmtPayee.setValue(personInfo);
		} else if (!StringUtils.isEmpty(txtPayeetxt.getText())){
			txtPayeetxt.setText(txtPayeetxt.getText());
			prmtPayee.setValue(txtPayeetxt.getText());
		}else{
			txtPayeetxt.setText(null);
			prmtPayee.setValue(null);
		}
	}

	/** 初始化编码 */
	private void initNumber()
	{
		// Uses the current financial unit, not prmtCompany, to find the coding rule. With no rule
		// the number is freely editable and nothing is generated; an automatic number is fetched
		// only when the rule shows numbers on add and the field is blank, so an existing number is
		// kept.
		try
		{
			// 获取当前组织ID
			String companyID = SysContext.getSysContext().getCurrentFIUnit().getId().toString();
			// 获取编码管理器处理器
			ICodingRuleManager iCodingRuleManager = CodingRuleManagerFactory.getRemoteInstance();
			// 根据当前业务情景获取相应的编码规则
			CodingRuleInfo codingRule = iCodingRuleManager.getCodingRule(editData, companyID);
			if (codingRule == null)
			{
				isNumberEditable = true;
				return;
			}
			// 是否可以手动修改编码
			if (codingRule.isIsModifiable())
			{
				isNumberEditable = true;
			}
			// 如果是新增显示并且当前编码为空
			if (codingRule.isIsAddView() && txtNumber.getText().trim().isEmpty())
			{
				// 自动生成编码
				txtNumber.setText(iCodingRuleManager.getNumber(editData, companyID));
			}
		} catch (Exception e)
		{
			handleException(e);
		}
	}

	/**
	 * 初始化主营业务单位为公司F7
	 */
	private void initCompanyF7()
	{
		// The company prompt is limited to companies allowed for the permission item of the
		// current state, which is the new-bill item only in ADDNEW; in other states the producer
		// is built without a permission item.
		NewOrgUnitFilterInfoProducer iProducer = null;
		// 获取权限点
		if (getPermissionItem(getOprtState()) != null)
		{
			iProducer = new NewOrgUnitFilterInfoProducer(OrgType.Company, getPermissionItem(getOprtState()));
		} else
		{
			iProducer = new NewOrgUnitFilterInfoProducer(OrgType.Company);
		}
		// 下载的红票，按当前公司税号过滤公司
		if (editData != null && InvoiceSrcSystem.DOWNLOAD.equals(editData.getSrcSystem()) && editData.isIsRedVoice())
		{
			// Downloaded red bills additionally require the company's tax number to equal that of
			// the bill's current company; this relies on editData.getCompany() being loaded for
			// such bills.
			FilterInfo filter = new FilterInfo();
			filter.getFilterItems().add(new FilterItemInfo("taxNumber", editData.getCompany().getTaxNumber(), CompareType.EQUALS));
			try
			{
				iProducer.getFilterInfo().mergeFilter(filter, "AND");
			} catch (BOSException e)
			{
				handUIException(e);
			}
		}
		// The producer is installed on the main-organisation prompt, which getMainBizOrg returns
		// as prmtCompany.
		getMainBizOrg().setFilterInfoProducer(iProducer);
	}

	/**
	 * 根据当前状态获取权限点
	 */
	protected String getPermissionItem(String status)
	{
		// Only ADDNEW maps to a permission item; every other state yields null, and initCompanyF7
		// then builds its producer without a permission item.
		if ("ADDNEW".equals(status)) { return "im_makeInvoice_new"; }
		return null;
	}

	/** 根据状态初始化按钮状态 */
	protected void initBtnStatus()
	{
		// 处理按钮权限
		updateButtonStatus();
		// 获取开票确认单据状态
		InvoiceBillStatus status = editData.getStatus();

		// 返利、差异税控按钮
		if (!OprtState.VIEW.equals(getOprtState()) && !editData.isIsRedVoice() &&
				((InvoiceSrcSystem.MANUAL.equals(editData.getSrcSystem()) && !isSystemBill()) ||
						(InvoiceSrcSystem.EXCEL.equals(editData.getSrcSystem()) && (InvoiceBillStatus.TEMPSTROE.equals(editData.getStatus()) || InvoiceBillStatus.SUBMITED.equals(editData.getStatus())))))
		{
			// Rebate and difference tax need an editable non-red bill that is either manual and
			// not a system bill, or an Excel import still temp-stored or submitted; difference tax
			// is further barred while the purchase-invoice box is ticked.
			actionRebate.setEnabled(true);
			menuItemRebate.setEnabled(true);
			// “可抵扣进项票”选中时，不能做差异税控
			if (!chkIsPurchaseInvoice.isSelected())
			{
				actionDiffTax.setEnabled(true);
				menuItemDiffTax.setEnabled(true);
			}
		} else
		{
			// In every other case both rebate and difference tax are disabled, in toolbar and menu
			// alike.
			actionRebate.setEnabled(false);
			menuItemRebate.setEnabled(false);
			actionDiffTax.setEnabled(false);
			menuItemDiffTax.setEnabled(false);
		}
		// 来源为红字发票的红票，不允许增加、插入和复制分录
		if (editData.isIsRedVoice() && InvoiceSrcSystem.REDINVOICE.equals(editData.getSrcSystem()))
		{
			// Red bills from red invoicing cannot gain lines; the generic line rules further down
			// also exclude REDINVOICE, so this still holds after them.
			actionAddLine.setEnabled(false);
			actionInsertLine.setEnabled(false);
			actionCopyLine.setEnabled(false);
		}
		// 审核按钮
		actionAudit.setEnabled(InvoiceBillStatus.SUBMITED.equals(status));
		// 反审核按钮
		actionUnAudit.setEnabled(InvoiceBillStatus.AUDITED.equals(status));
		// 审核菜单
		menuItemAudit.setEnabled(InvoiceBillStatus.SUBMITED.equals(status));
		// 反审核菜单
		menuItemUnAudit.setEnabled(InvoiceBillStatus.AUDITED.equals(status));
		// Outside ADDNEW, delete is allowed for temp-stored or submitted bills and, whatever the
		// status, for PWYDOWNLOAD bills; in ADDNEW the state left by updateButtonStatus stays.
		if (!OprtState.ADDNEW.equals(getOprtState()))
		{
			// 删除按钮
			actionRemove.setEnabled(InvoiceBillStatus.TEMPSTROE.equals(status) || InvoiceBillStatus.SUBMITED.equals(status) || InvoiceSrcSystem.PWYDOWNLOAD.equals(editData.getSrcSystem()));
		}
		// 打印、打印预览图标
		btnPrint.setEnabled(!OprtState.ADDNEW.equals(getOprtState()));
		btnPrintPreview.setEnabled(!OprtState.ADDNEW.equals(getOprtState()));
		// 打印、打印预览按钮
		menuItemPrint.setEnabled(!OprtState.ADDNEW.equals(getOprtState()));
		menuItemPrintPreview.setEnabled(!OprtState.ADDNEW.equals(getOprtState()));
		// 凭证按钮 暂存、已提交不可点击
		btnVoucher.setEnabled(!InvoiceBillStatus.TEMPSTROE.equals(status) && !InvoiceBillStatus.SUBMITED.equals(status));

		// The voucher buttons set just above are enabled for any status other than temp-stored and
		// submitted, a null status included; both voucher buttons are always made visible.
		btnVoucher.setVisible(true);
		// 删除凭证按钮 暂存、已提交不可点击
		btnDelVoucher.setEnabled(!InvoiceBillStatus.TEMPSTROE.equals(status) && !InvoiceBillStatus.SUBMITED.equals(status));
		btnDelVoucher.setVisible(true);

		// The red-invoice menu is disabled first and then decided together with its button below.
		menuItemRedInvoice.setEnabled(false);

		// 非浏览状态下，已保存且状态值为1或2的红票，红票按钮才可用
		if (!OprtState.VIEW.equals(getOprtState())
				&& editData.getId() != null
				&& (editData.getStatus().getValue().equals("1") || editData.getStatus().getValue()
						.equals("2")))
		{
			// Red-invoice entry needs a saved bill outside view mode whose status value is "1" or
			// "2", and is offered only on red bills.
			btnRedInvoice.setEnabled(editData.isIsRedVoice());
			menuItemRedInvoice.setEnabled(editData.isIsRedVoice());
		} else
		{
			btnRedInvoice.setEnabled(false);
			menuItemRedInvoice.setEnabled(false);
		}

		// 复制按钮
		actionCopy.setEnabled(!"ADDNEW".equals(getOprtState()));
		// 浏览状态下，所有组件不可编辑
		if (OprtState.VIEW.equals(getOprtState()))
		{
			// View mode disables the number field, the line actions and the grid first; after that
			// only edit, save, submit and audit are decided again by status.
			enableAllComponents(false);
			// 编辑按钮
			actionEdit.setEnabled(InvoiceBillStatus.TEMPSTROE.equals(status) || InvoiceBillStatus.SUBMITED.equals(status));
			// 暂存状态时，保存、提交、审核按钮不可点击
			if (InvoiceBillStatus.TEMPSTROE.equals(status))
			{
				actionSave.setEnabled(false);
				actionSubmit.setEnabled(false);
				actionAudit.setEnabled(false);
			}
			// 已提交状态，保存、提交按钮不可点击、审核按钮可点击
			if (InvoiceBillStatus.SUBMITED.equals(status))
			{
				actionSave.setEnabled(false);
				actionSubmit.setEnabled(false);
				actionAudit.setEnabled(true);
			}
		} else
		{
			// 非浏览状态下，编辑按钮不可点击
			actionEdit.setEnabled(false);
			// 非浏览状态下，非暂存、已提交状态，提交按钮不可点击
			actionSubmit.setEnabled(InvoiceBillStatus.TEMPSTROE.equals(status) || InvoiceBillStatus.SUBMITED.equals(status));
			// 保存按钮
			actionSave.setEnabled(InvoiceBillStatus.TEMPSTROE.equals(status));
			// 审核按钮
			actionAudit.setEnabled(InvoiceBillStatus.SUBMITED.equals(status));
		}
		// 增加、复制、删除、插入行按钮
		actionAddLine.setEnabled(!InvoiceSrcSystem.REDINVOICE.equals(editData.getSrcSystem()) && isCanEditLine());
		// Line actions are recomputed here regardless of earlier settings; isCanEditLine is
		// already false in view mode, for downloaded, system or difference-tax bills and outside
		// temp-stored or submitted status, and REDINVOICE bills cannot add, copy or insert.
		actionCopyLine.setEnabled(!InvoiceSrcSystem.REDINVOICE.equals(editData.getSrcSystem()) && isCanEditLine());
		actionRemoveLine.setEnabled(isCanEditLine());
		actionInsertLine.setEnabled(!InvoiceSrcSystem.REDINVOICE.equals(editData.getSrcSystem()) && isCanEditLine());
		// 非浏览状态下
		if (!OprtState.VIEW.equals(getOprtState()))
		{
			// 发票明细暂存、已提交的可以编辑
			kdtEntries.setEditable(InvoiceBillStatus.TEMPSTROE.equals(status) || InvoiceBillStatus.SUBMITED.equals(status));
		}
		// 发票明细TAB、上下控制
		tabAndDownControl();
		// 系统生成，按钮控制
		if (editData.isIsRedVoice() && InvoiceSrcSystem.SYSTEM.equals(editData.getSrcSystem()))
		{
			// Red bills generated by the system may still remove lines but never add or insert
			// them; this runs after tabAndDownControl, so the Enter and arrow behaviour set there
			// follows the earlier state.
			actionAddLine.setEnabled(false);
			actionInsertLine.setEnabled(false);
		}
		// 开票按钮
		actionMakeInvoice.setEnabled(InvoiceBillStatus.AUDITED.equals(status));
		// 已开票、已作废状态，且类型为：普通发票,增值税专用发票才可打印发票
		boolean isEnabled = (InvoiceBillStatus.MAKED.equals(status) || InvoiceBillStatus.DELETED.equals(status))
				&& (PayInvoiceTypeEnum.COMMONINVOICE.equals(comboInvoiceType.getSelectedItem()) || PayInvoiceTypeEnum.VALUEADDEDTAXINV.equals(comboInvoiceType.getSelectedItem()));
		// 处理发票打印按钮状态
		actionPrintInvoice.setEnabled(isEnabled);

		// Invoice printing needs a made or deleted bill whose invoice type, as currently selected
		// in the combo rather than as stored, is common or VAT.
		actionPrintInvoiceList.setEnabled(isEnabled);
		actionRePrint.setEnabled(isEnabled);
	}

	protected boolean isCanEditLine()
	{
	    // E.g. a temp-stored manual bill in EDIT without difference tax gives a = true, b = false,
	    // c = false and d = false, so lines are editable; ticking difference tax alone makes d
	    // true and turns editing off.
	    InvoiceBillStatus status = editData.getStatus();
        boolean a = InvoiceBillStatus.TEMPSTROE.equals(status) || InvoiceBillStatus.SUBMITED.equals(status);
        boolean b = InvoiceSrcSystem.DOWNLOAD.equals(editData.getSrcSystem()) || isSystemBill();
        boolean c = "VIEW".equals(getOprtState());
        boolean d = chkIsDiffTax.isSelected();
		return (a && !b && !c && !d);
	}

	/**
	 * 发票明细TAB、上下控制 移除/增加行 回车事件
	 */
	protected void tabAndDownControl()
	{
		// Enter-to-next-cell and down-arrow auto-add follow the add-line action, so this method
		// must run after actionAddLine's enabled state is final.
		if (!actionAddLine.isEnabled())
		{
			// 回车时是否跳到下一单元格
			KDTableHelper.updateEnterWithTab(getDetailTable(), false);
			// 是否在最后一行时按下光标下箭头时自动添加新行
			KDTableHelper.downArrowAutoAddRow(getDetailTable(), false, null);
		} else
		{
			// 回车时是否跳到下一单元格
			KDTableHelper.updateEnterWithTab(getDetailTable(), true);
			// 是否在最后一行时按下光标下箭头时自动添加新行
			KDTableHelper.downArrowAutoAddRow(getDetailTable(), true, null);
		}
		// 移除/增加行 回车事件
		Action actionTable = new AbstractAction()
		{
			// Bound to the table's Enter key when adding is allowed: removes the last row and
			// appends a fresh line through addLine.
			public void actionPerformed(ActionEvent e)
			{
				if (getDetailTable() != null)
				{
					getDetailTable().removeRow(getDetailTable().getRowCount() - 1);
					addLine(getDetailTable());
				}
			}
		};
		// 是否允许添加行由增加行按钮决定
		boolean tableKeyEnabled = actionAddLine.isEnabled();
		// 移除/增加行 KEYENTER
		uiHelper.initTableKeyStroke(getDetailTable(), tableKeyEnabled, actionTable);
	}

	/**
	 * 设置分录相关组件是否可编辑，编码始终不可编辑
	 */
	protected void enableAllComponents(boolean flag)
	{
		// Affects only the number field, the four line actions and the grid's editability; the
		// number field is made read-only whatever the flag.
		txtNumber.setEditable(false);
		actionAddLine.setEnabled(flag);
		actionCopyLine.setEnabled(flag);
		actionRemoveLine.setEnabled(flag);
		actionInsertLine.setEnabled(flag);
		kdtEntries.setEditable(flag);
	}

	/**
	 * Enables or disables each control of a known type through its own setEnabled; unknown types
	 * are skipped and a null array does nothing.
	 */
	public static void setCompEnable(IKDComponent[] components, boolean enabled)
	{
		if (components == null) { return; }
		int len = components.length;
		for (int i = 0; i < len; i++)
		{
			if (components[i] instanceof KDTextField)
				((KDTextField) components[i]).setEnabled(enabled);
			else if (components[i] instanceof KDDatePicker)
				((KDDatePicker) components[i]).setEnabled(enabled);
			else if (components[i] instanceof KDFormattedTextField)
				((KDFormattedTextField) components[i]).setEnabled(enabled);
			else if (components[i] instanceof KDComboBox)
				((KDComboBox) components[i]).setEnabled(enabled);
			else if (components[i] instanceof KDBizPromptBox)
				((KDBizPromptBox) components[i]).setEnabled(enabled);
			else if (components[i] instanceof KDCheckBox)
				((KDCheckBox) components[i]).setEnabled(enabled);
			else if (components[i] instanceof KDSpinner)
				((KDSpinner) components[i]).setEnabled(enabled);
			else if (components[i] instanceof KDTextArea)
				((KDTextArea) components[i]).setEnabled(enabled);
		}
	}

	/**
	 * 初始化分录：
	 * 1.设置税收分类编码为必填；
	 * 2.带出优惠政策是否使用、优惠政策
	 */
	private void initEntries()
	{
		// 移除新增行、删除行快捷动作
		if (getDetailTable() != null)
		{
			// Removing these action-map keys drops the table's built-in add, remove and delete
			// shortcuts, leaving line changes to the form's own actions.
			getDetailTable().getActionMap().remove("AddRow");
			getDetailTable().getActionMap().remove("RemoveRow");
			getDetailTable().getActionMap().remove("Delete");
		}
		// Distinct merge codes from all rows are gathered first, so one server query serves every
		// row.
		Map<String, TaxClassificationCodeInfo> tccInfos = new HashMap<String, TaxClassificationCodeInfo>();
		Set<String> codes = new HashSet<String>();
		for (int i = 0; i < kdtEntries.getRowCount3(); i++)
		{
			// The required colour is applied to the whole code column inside the loop; with zero
			// rows it is not applied.
			kdtEntries.getColumn("taxClassificationCode").getStyleAttributes().setBackground(getDetailTable().getRequiredColor());

			Object value = kdtEntries.getRow2(i).getCell("taxClassificationCode").getValue();
			if (value != null)
			{
				codes.add(value.toString());
			}
		}
		// With no codes at all, the method returns before the lookup and before the second
		// initPriceField call, so rows keep their current editors and precisions.
		if (codes.isEmpty()) { return; }
		// Column-level locks serve as defaults; initComboPolicies then sets per-row cell locks for
		// each row below.
		getDetailTable().getColumn("hasPreferential").getStyleAttributes().setLocked(true);
		getDetailTable().getColumn("PreferentialPolicies").getStyleAttributes().setLocked(true);

		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		// INCLUDE with the set, e.g. {A, B}, fetches both classifications in one query; a failure
		// is only logged, and rows then get no classification object.
		filter.getFilterItems().add(new FilterItemInfo("mergeCode", codes, CompareType.INCLUDE));
		view.setFilter(filter);
		view.setSelector(TCCUtil.getTCCSelector());
		try
		{
			TaxClassificationCodeCollection cols = TaxClassificationCodeFactory.getRemoteInstance().getTaxClassificationCodeCollection(view);
			for (int i = 0; i < cols.size(); i++)
			{
				tccInfos.put(cols.get(i).getMergeCode(), cols.get(i));
			}
		} catch (BOSException e)
		{
			logger.error("Get TCC Object Error");
		}

		for (int i = 0; i < kdtEntries.getRowCount3(); i++)
		{
			IRow curRow = kdtEntries.getRow2(i);
			Object has = curRow.getCell("hasPreferential").getValue();
			Object value = curRow.getCell("taxClassificationCode").getValue();
			// Rows without a code get a null user object and the no-code lock rules; others get
			// the fetched object, which is null when the code was not found.
			if (value == null || value.toString().trim().length() == 0)
			{
				curRow.getCell("taxClassificationCode").setUserObject(null);
				initComboPolicies(curRow, null);
			} else
			{
				curRow.getCell("taxClassificationCode").setUserObject(tccInfos.get(value.toString()));
				initComboPolicies(curRow, tccInfos.get(value.toString()));

			}
			// The flag read before initComboPolicies and the policy read after it are written
			// back, so the loaded values survive the new editor and locks.
			if (value != null)
			{
				Object policies = curRow.getCell("PreferentialPolicies").getValue();
				curRow.getCell("hasPreferential").setValue(has);
				curRow.getCell("PreferentialPolicies").setValue(policies);
			}

			// Unit precision is applied per row, which also rounds the row's quantity values to
			// the unit's scale.
			updateUnitPrecision(curRow);
		}
		// Second initPriceField call, now that the company is loaded, so the price display follows
		// the company parameter.
		initPriceField();
	}

	/**
	 * Locks a row that a rebate has been spread over; product name, specs and invoice unit stay
	 * editable, unlike on the rebate row itself. actionRemoveLine lifts these locks through
	 * setRowUnLocked when the rebate row is deleted.
	 */
	private void setDiscountedRowLocked(IRow row)
	{
		// 不可编辑，商品和服务分类名称
		row.getCell("taxClassName").getStyleAttributes().setLocked(true);
		// 不可编辑，商品名称或劳务名称、务/应税劳务名称、服务名称、折扣行性质、应税行为
		row.getCell("entryName").getStyleAttributes().setLocked(true);
		// 不可编辑，单位
		row.getCell("measureUnit").getStyleAttributes().setLocked(true);
		// 不可编辑，数量
		row.getCell("quantity").getStyleAttributes().setLocked(true);
		// 不可编辑，不含税单价
		row.getCell("noTaxPrice").getStyleAttributes().setLocked(true);
		// 不可编辑，单价
		row.getCell("price").getStyleAttributes().setLocked(true);
		// 不可编辑，不含税金额
		row.getCell("noTaxAmt").getStyleAttributes().setLocked(true);
		// 不可编辑，税率/征收率
		row.getCell("taxRate").getStyleAttributes().setLocked(true);
		// 不可编辑，税额
		row.getCell("taxAmt").getStyleAttributes().setLocked(true);
		// 不可编辑，价税合计
		row.getCell("priceTax").getStyleAttributes().setLocked(true);
		// 不可编辑，分录上的分类编码号
		row.getCell("taxClassificationCode").getStyleAttributes().setLocked(true);
		// 不可编辑，行性质
		row.getCell("billRowType").getStyleAttributes().setLocked(true);
		// 不可编辑，优惠政策是否使用
		row.getCell("hasPreferential").getStyleAttributes().setLocked(true);
		// 不可编辑，优惠政策名称
		row.getCell("PreferentialPolicies").getStyleAttributes().setLocked(true);
	}

	/**
	 * Locks every editable column of a rebate row; its amounts come only from actionRebate, and
	 * product name edits on the discounted row above are copied into it by
	 * kdtEntries_ChangedStopped.
	 */
	private void setDiscountRowLocked(IRow row)
	{
		// 不可编辑，商品和服务分类名称
		row.getCell("taxClassName").getStyleAttributes().setLocked(true);
		// 不可编辑，商品名称
		row.getCell("productName").getStyleAttributes().setLocked(true);
		// 不可编辑，分录名称
		row.getCell("entryName").getStyleAttributes().setLocked(true);
		// 不可编辑，规格型号
		row.getCell("specs").getStyleAttributes().setLocked(true);
		// 不可编辑，开票单位
		row.getCell("makeInvoiceUnit").getStyleAttributes().setLocked(true);
		// 不可编辑，计量单位
		row.getCell("measureUnit").getStyleAttributes().setLocked(true);
		// 不可编辑，数量
		row.getCell("quantity").getStyleAttributes().setLocked(true);
		// 不可编辑，不含税单价
		row.getCell("noTaxPrice").getStyleAttributes().setLocked(true);
		// 不可编辑，单价
		row.getCell("price").getStyleAttributes().setLocked(true);
		// 不可编辑，不含税金额
		row.getCell("noTaxAmt").getStyleAttributes().setLocked(true);
		// 不可编辑，税率/征收率
		row.getCell("taxRate").getStyleAttributes().setLocked(true);
		// 不可编辑，税额
		row.getCell("taxAmt").getStyleAttributes().setLocked(true);
		// 不可编辑，价税合计
		row.getCell("priceTax").getStyleAttributes().setLocked(true);
		// 不可编辑，分录上的分类编码号
		row.getCell("taxClassificationCode").getStyleAttributes().setLocked(true);
		// 不可编辑，行性质
		row.getCell("billRowType").getStyleAttributes().setLocked(true);
		// 不可编辑，优惠政策是否使用
		row.getCell("hasPreferential").getStyleAttributes().setLocked(true);
		// 不可编辑，优惠政策名称
		row.getCell("PreferentialPolicies").getStyleAttributes().setLocked(true);
	}
	
	
    /**
     * Restores a row's locks after its rebate row is removed or its classification cleared: first
     * by bill origin, then the price columns by tax-inclusive mode, then code and preferential
     * cells by whether a product and a classification exist. The classification is queried again
     * on the server, bypassing the cache.
     */
    private void setRowUnLocked(int rowIndex) {
        if (InvoiceSrcSystem.DOWNLOAD.equals(editData.getSrcSystem()) && editData.isIsRedVoice()) {
            this.getDetailTable().getRow(rowIndex).getCell("taxClassName").getStyleAttributes()
                    .setLocked(true);
            this.getDetailTable().getRow(rowIndex).getCell("productName").getStyleAttributes()
                    .setLocked(true);
            this.getDetailTable().getRow(rowIndex).getCell("entryName").getStyleAttributes()
                    .setLocked(true);
            this.getDetailTable().getRow(rowIndex).getCell("specs").getStyleAttributes()
                    .setLocked(false);
            this.getDetailTable().getRow(rowIndex).getCell("makeInvoiceUnit").getStyleAttributes()
                    .setLocked(false);
            this.getDetailTable().getRow(rowIndex).getCell("measureUnit").getStyleAttributes()
                    .setLocked(false);
            this.getDetailTable().getRow(rowIndex).getCell("quantity").getStyleAttributes().setLocked(true);
            this.getDetailTable().getRow(rowIndex).getCell("noTaxPrice").getStyleAttributes().setLocked(true);
            this.getDetailTable().getRow(rowIndex).getCell("price").getStyleAttributes().setLocked(true);
            this.getDetailTable().getRow(rowIndex).getCell("noTaxAmt").getStyleAttributes().setLocked(true);
            this.getDetailTable().getRow(rowIndex).getCell("taxRate").getStyleAttributes().setLocked(true);
            this.getDetailTable().getRow(rowIndex).getCell("taxAmt").getStyleAttributes().setLocked(true);
            this.getDetailTable().getRow(rowIndex).getCell("priceTax").getStyleAttributes().setLocked(true);
            this.getDetailTable().getRow(rowIndex).getCell("taxClassificationCode").getStyleAttributes()
                    .setLocked(true);
        } else {
            boolean isSystemBill = this.isSystemBill();
            if (isSystemBill) {
                this.getDetailTable().getRow(rowIndex).getCell("taxClassName").getStyleAttributes()
                        .setLocked(true);
                this.getDetailTable().getRow(rowIndex).getCell("productName").getStyleAttributes()
                        .setLocked(false);
                this.getDetailTable().getRow(rowIndex).getCell("entryName").getStyleAttributes()
                        .setLocked(true);
                this.getDetailTable().getRow(rowIndex).getCell("specs").getStyleAttributes()
                        .setLocked(false);
                this.getDetailTable().getRow(rowIndex).getCell("makeInvoiceUnit").getStyleAttributes()
                        .setLocked(false);
                this.getDetailTable().getRow(rowIndex).getCell("measureUnit").getStyleAttributes()
                        .setLocked(true);
                this.getDetailTable().getRow(rowIndex).getCell("quantity").getStyleAttributes().setLocked(true);
                this.getDetailTable().getRow(rowIndex).getCell("noTaxPrice").getStyleAttributes().setLocked(true);
                this.getDetailTable().getRow(rowIndex).getCell("price").getStyleAttributes().setLocked(true);
                this.getDetailTable().getRow(rowIndex).getCell("noTaxAmt").getStyleAttributes().setLocked(true);
                this.getDetailTable().getRow(rowIndex).getCell("taxRate").getStyleAttributes().setLocked(true);
                this.getDetailTable().getRow(rowIndex).getCell("hasPreferential").getStyleAttributes().setLocked(true);
                this.getDetailTable().getRow(rowIndex).getCell("PreferentialPolicies").getStyleAttributes().setLocked(true);
                this.getDetailTable().getRow(rowIndex).getCell("taxAmt").getStyleAttributes().setLocked(true);
                this.getDetailTable().getRow(rowIndex).getCell("priceTax").getStyleAttributes().setLocked(true);
                this.getDetailTable().getRow(rowIndex).getCell("taxClassificationCode").getStyleAttributes().setLocked(true);
            } else {

                this.getDetailTable().getRow(rowIndex).getCell("taxClassName").getStyleAttributes()
                        .setLocked(false);
                this.getDetailTable().getRow(rowIndex).getCell("productName").getStyleAttributes()
                        .setLocked(false);
                this.getDetailTable().getRow(rowIndex).getCell("entryName").getStyleAttributes()
                        .setLocked(false);
                this.getDetailTable().getRow(rowIndex).getCell("specs").getStyleAttributes()
                        .setLocked(false);
                this.getDetailTable().getRow(rowIndex).getCell("makeInvoiceUnit").getStyleAttributes()
                        .setLocked(false);
                this.getDetailTable().getRow(rowIndex).getCell("measureUnit").getStyleAttributes()
                        .setLocked(false);
                this.getDetailTable().getRow(rowIndex).getCell("quantity").getStyleAttributes()
                        .setLocked(false);
                this.getDetailTable().getRow(rowIndex).getCell("taxRate").getStyleAttributes()
                        .setLocked(false);
                if (!this.chkIsDiffTax.isSelected()) {
                    this.getDetailTable().getRow(rowIndex).getCell("taxAmt").getStyleAttributes()
                            .setLocked(false);
                } else {
                    this.getDetailTable().getRow(rowIndex).getCell("taxAmt").getStyleAttributes()
                            .setLocked(true);
                }
            }
        }

        // Manual bills only: which price and total are editable follows chkIsContainTax, exactly
        // as in initIsContainTax.
        if (!isSystemBill() && !InvoiceSrcSystem.DOWNLOAD.equals(editData.getSrcSystem())) {
            if (this.chkIsContainTax.isSelected()) {
                this.getDetailTable().getRow(rowIndex).getCell("noTaxPrice").getStyleAttributes()
                        .setLocked(true);
                this.getDetailTable().getRow(rowIndex).getCell("price").getStyleAttributes()
                        .setLocked(false);
                this.getDetailTable().getRow(rowIndex).getCell("noTaxAmt").getStyleAttributes()
                        .setLocked(true);
                this.getDetailTable().getRow(rowIndex).getCell("priceTax").getStyleAttributes()
                        .setLocked(false);
            } else {
                this.getDetailTable().getRow(rowIndex).getCell("noTaxPrice").getStyleAttributes()
                        .setLocked(false);
                this.getDetailTable().getRow(rowIndex).getCell("price").getStyleAttributes()
                        .setLocked(true);
                this.getDetailTable().getRow(rowIndex).getCell("noTaxAmt").getStyleAttributes()
                        .setLocked(false);
                this.getDetailTable().getRow(rowIndex).getCell("priceTax").getStyleAttributes()
                        .setLocked(true);
            }

            // A chosen product fixes the code and opens the preferential flag; without a product
            // the code is editable and both preferential cells are locked.
            if (this.getDetailTable().getRow(rowIndex).getCell("entryName").getValue() != null) {
                this.getDetailTable().getRow(rowIndex).getCell("taxClassificationCode")
                        .getStyleAttributes().setLocked(true);
                this.getDetailTable().getRow(rowIndex).getCell("hasPreferential").getStyleAttributes()
                        .setLocked(false);
            } else {
                this.getDetailTable().getRow(rowIndex).getCell("taxClassificationCode")
                        .getStyleAttributes().setLocked(false);
                this.getDetailTable().getRow(rowIndex).getCell("hasPreferential").getStyleAttributes()
                        .setLocked(true);
                this.getDetailTable().getRow(rowIndex).getCell("PreferentialPolicies")
                        .getStyleAttributes().setLocked(true);
            }
        }

        // INCLUDE with a single code string; the first returned classification is used and errors
        // are only logged.
        Object value = this.getDetailTable().getRow(rowIndex).getCell("taxClassificationCode").getValue();
        TaxClassificationCodeInfo tccInfo = null;
        if (value != null && !IMUtils.isEmpty(value.toString())) {
            EntityViewInfo view = new EntityViewInfo();
            FilterInfo filter = new FilterInfo();
            filter.getFilterItems().add(new FilterItemInfo("mergeCode", value.toString(), CompareType.INCLUDE));
            view.setFilter(filter);
            view.setSelector(TCCUtil.getTCCSelector());
            try {
                TaxClassificationCodeCollection cols = TaxClassificationCodeFactory.getRemoteInstance()
                        .getTaxClassificationCodeCollection(view);
                if (cols != null && cols.size() > 0)
                    tccInfo = cols.get(0);
            } catch (BOSException e) {
                logger.error("Get TCC Object Error");
            }
        }

        // Without a classification the rate is editable and the preferential flag locked.
        if (tccInfo == null) {
            this.getDetailTable().getRow(rowIndex).getCell("taxRate").getStyleAttributes().setLocked(false);
        	this.getDetailTable().getRow(rowIndex).getCell("hasPreferential").getStyleAttributes().setLocked(true);
        } else {
            String vatSpecialManagement = tccInfo.getVATSpecialManagement();
            // The rate is compared by value, so a stored 0.00 counts as zero and the row is locked.
            if (PreferentialPoliciesEnum.NoTaxation.getAlias().equals(vatSpecialManagement)
                    && tccInfo.getTaxRate() != null && BigDecimal.ZERO.compareTo(tccInfo.getTaxRate()) == 0) {
            	this.getDetailTable().getRow(rowIndex).getCell("hasPreferential").getStyleAttributes().setLocked(true);
            	this.getDetailTable().getRow(rowIndex).getCell("taxRate").getStyleAttributes().setLocked(true);
            } else {
            	this.getDetailTable().getRow(rowIndex).getCell("taxRate").getStyleAttributes().setLocked(false);
            	this.getDetailTable().getRow(rowIndex).getCell("hasPreferential").getStyleAttributes().setLocked(false);
            }
        }

		// The policy cell opens only while the flag is true; a null or false flag locks it.
		if (this.getDetailTable().getRow(rowIndex).getCell("hasPreferential").getValue() != null
				&& (Boolean) this.getDetailTable().getRow(rowIndex).getCell("hasPreferential").getValue()) {
			this.getDetailTable().getRow(rowIndex).getCell("PreferentialPolicies").getStyleAttributes().setLocked(false);
		} else {
			this.getDetailTable().getRow(rowIndex).getCell("PreferentialPolicies").getStyleAttributes().setLocked(true);
		}
    }

	/**
     * 设置税率编辑器
     */
    private void initTaxRate(){
    	// Tax rate editor: 0..1 with four decimals and no empty input, e.g. 0.1300;
    	// kdtEntries_ChangedStopped additionally rejects exactly 1 and reverts to the old value.
    	KDFormattedTextField formattedField = new KDFormattedTextField();
    	formattedField.setDataType(1);
		formattedField.setMaximumValue(BigDecimal.ONE);
		formattedField.setMinimumValue(BigDecimal.ZERO);
		formattedField.setSupportedEmpty(false);
		formattedField.setPrecision(4);
		formattedField.setRemoveingZeroInEdit(false);
		formattedField.setRemoveingZeroInDispaly(false);
		formattedField.setHorizontalAlignment(SwingConstants.RIGHT);
		// Every rate change in the editor checks the row's preferential policy through
		// taxRateDataChanged; errors are shown through handUIException.
		taxRateListener = new DataChangeListener() {
			public void dataChanged(DataChangeEvent e) {
				try {
					MakeInvoiceEditUI.this.taxRateDataChanged(e);
				} catch (Exception e1) {
					MakeInvoiceEditUI.this.handUIException(e1);
				}
			}
		};
		formattedField.addDataChangeListener(taxRateListener);
		kdtEntries.getColumn("taxRate").setEditor(new KDTDefaultCellEditor(formattedField));
    }
    
    private void taxRateDataChanged(DataChangeEvent e) throws EASBizException, BOSException {
		// When the current row is marked preferential and the new rate is not in the list the
		// chosen policy allows, the flag is cleared and hasPreferentialChanged(false) resets the
		// policy to Null. contains uses BigDecimal.equals, so scale counts: 0.00 is not found in a
		// list holding 0. A null list keeps the flag.
		IRow curRow = this.getCurRow();
		if ((Boolean)curRow.getCell("hasPreferential").getValue()) {
			List<BigDecimal> taxRateList = TCCUtil.getTaxRateByPolicies((PreferentialPoliciesEnum)curRow.getCell("PreferentialPolicies").getValue());
			if (taxRateList != null && !taxRateList.contains(e.getNewValue())) {
				curRow.getCell("hasPreferential").setValue(false);
				hasPreferentialChanged(false);
			}
		}
	}
    
    /**
     * 设置税分类编码F7默认的选择器为Tree列表
     */
    private void initTCCF7() {
        // The code editor offers leaf classifications only and shows, edits and commits the merge
        // code. The tree dialog is its selector and is swapped per edit by
        // setTaxClassificationCodeF7Filter; each call replaces the static default dialog with one
        // owned by this form.
        KDBizPromptBox taxClassCode = new KDBizPromptBox();
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo tmpFilter = new FilterInfo();
		tmpFilter.getFilterItems().add(new FilterItemInfo("isLeaf", Boolean.valueOf(true), CompareType.EQUALS));
		view.setFilter(tmpFilter);
		taxClassCode.setEntityViewInfo(view);
		taxClassCode.setQueryInfo("com.dornemex.eas.tm.im.app.TaxClassificationCodeQuery");
		taxClassCode.setEditFormat("$mergeCode$"); 
		taxClassCode.setDisplayFormat("$mergeCode$"); 
		taxClassCode.setCommitFormat("$mergeCode$");
		taxClassCode.setSelectorCollection(TCCUtil.getTCCSelector());
        defaultTreeTCCF7PromptDialog = new TreeTaxClassificationCodeF7PromptDialog(this);
        taxClassCode.setSelector(defaultTreeTCCF7PromptDialog);
		KDTDefaultCellEditor itemEditor = new KDTDefaultCellEditor(taxClassCode);
		this.kdtEntries.getColumn("taxClassificationCode").setEditor(itemEditor);
    }
    
    /**
     * 征税分类编码数据值发生改变时动态联动税率和优惠政策
     */
    private void tccDataChanged(KDTEditEvent e) {
    	// Runs from kdtEntries_ChangedStopped after a code edit. Clearing resets rate, flag and
    	// policy and locks the preferential cells; choosing a classification stores its merge code
    	// as the cell value and the object as user object, takes its rate (0 if it has none) and
    	// rebuilds the row's policy combo.
    	int rowIndex = e.getRowIndex();
		IRow row = kdtEntries.getRow(rowIndex);
		if(e.getValue() == null){ 
   			row.getCell("taxRate").setValue(null);
			row.getCell("taxRate").getStyleAttributes().setLocked(false);
			row.getCell("hasPreferential").getStyleAttributes().setLocked(true);
			row.getCell("hasPreferential").setValue(false);
			row.getCell("PreferentialPolicies").setValue(null);
			row.getCell("PreferentialPolicies").getStyleAttributes().setLocked(true);
		}else {   
			TaxClassificationCodeInfo tccInfo = (TaxClassificationCodeInfo)e.getValue();
			row.getCell("taxClassificationCode").setValue(tccInfo.getMergeCode());
			row.getCell("taxClassificationCode").setUserObject(tccInfo);
			row.getCell("taxRate").setValue(tccInfo.getTaxRate() == null ? BigDecimal.ZERO : tccInfo.getTaxRate()); 
			row.getCell("taxRate").getStyleAttributes().setLocked(false);
			row.getCell("hasPreferential").setValue(false);
			row.getCell("hasPreferential").getStyleAttributes().setLocked(false);
			row.getCell("PreferentialPolicies").getStyleAttributes().setLocked(true);
			
			//根据征税分类编码初始优惠政策下拉框
			KDComboBox comboPreferentialPolicies = initComboPolicies(row, tccInfo);
			
			//免税    
			String vatSpecialManagement = tccInfo.getVATSpecialManagement();
			// Zero-rate no-tax codes start as preferential with the NoTaxation policy; all others
			// start with the Null policy selected. The policy cell value is then set from the
			// combo's selection.
			if (PreferentialPoliciesEnum.NoTaxation.getAlias().equals(vatSpecialManagement) && tccInfo.getTaxRate() != null && BigDecimal.ZERO.compareTo(tccInfo.getTaxRate()) == 0) {
				row.getCell("hasPreferential").setValue(true);
				comboPreferentialPolicies.setSelectedItem(PreferentialPoliciesEnum.NoTaxation);
			}else 
				comboPreferentialPolicies.setSelectedItem(PreferentialPoliciesEnum.Null);
			row.getCell("PreferentialPolicies").setValue(comboPreferentialPolicies.getSelectedItem());
			
		}
	}
    
	/**
	 * 根据征税分类编码初始优惠政策下拉框
	 */
	private KDComboBox initComboPolicies(IRow curRow, TaxClassificationCodeInfo tccInfo) {
		// Returns null and applies the lock rules when there is no classification. Otherwise it
		// builds a new combo with the policies allowed for the code's VAT special-management
		// value, adds Null unless the code is zero-rate no-tax, installs the combo as this row's
		// policy editor and returns it. System bills end with rate and preferential cells locked
		// in both cases.
		if (tccInfo == null) {
	        boolean isSystemBill = this.isSystemBill();
			if (isSystemBill) {
				curRow.getCell("taxRate").getStyleAttributes().setLocked(true);
				curRow.getCell("hasPreferential").getStyleAttributes().setLocked(true);
				curRow.getCell("PreferentialPolicies").getStyleAttributes().setLocked(true);
			} else {
            curRow.getCell("taxRate").getStyleAttributes().setLocked(false);
            curRow.getCell("hasPreferential").getStyleAttributes().setLocked(true);
            curRow.getCell("PreferentialPolicies").getStyleAttributes().setLocked(true);
        }
        return null;
		}else {
			curRow.getCell("taxRate").getStyleAttributes().setLocked(false);
			curRow.getCell("hasPreferential").getStyleAttributes().setLocked(false);
			curRow.getCell("PreferentialPolicies").getStyleAttributes().setLocked(true);
			String vatSpecialManagement = tccInfo.getVATSpecialManagement();
			
			KDComboBox comboPreferentialPolicies = new KDComboBox();
			// One shared item listener is created lazily and added to every combo built here; each
			// combo is new, so the listener is attached once per combo.
			if (policiesListener == null) {
				policiesListener = new ItemListener() {
					public void itemStateChanged(ItemEvent e) {
						try {
							MakeInvoiceEditUI.this.policiesChanged(e);
						} catch (Exception e1) {
							MakeInvoiceEditUI.this.handUIException(e1);
						}
					}
				};
			}
			comboPreferentialPolicies.putClientProperty("jump","false");
			Set<PreferentialPoliciesEnum> policiesSet = TCCUtil.getPreferentialPoliciesByTCC(vatSpecialManagement);
			comboPreferentialPolicies.addItems(policiesSet.toArray());
				
			// Zero-rate no-tax codes force the rate to 0 and lock it, lock both preferential
			// cells, and do not offer Null among the policies.
			if (PreferentialPoliciesEnum.NoTaxation.getAlias().equals(vatSpecialManagement) && tccInfo.getTaxRate() != null && BigDecimal.ZERO.compareTo(tccInfo.getTaxRate()) == 0){
				curRow.getCell("hasPreferential").getStyleAttributes().setLocked(true);
				curRow.getCell("PreferentialPolicies").getStyleAttributes().setLocked(true);
				curRow.getCell("taxRate").setValue(BigDecimal.ZERO);
				curRow.getCell("taxRate").getStyleAttributes().setLocked(true);
			}else {
				//如果没有不含就添加
				List items = new ArrayList();
				// Null is added at most once; membership is checked against the combo's current
				// items.
				for(int i=0;i<comboPreferentialPolicies.getItemCount(); i++) {
					items.add(comboPreferentialPolicies.getItemAt(i));
				}
				if(!items.contains(PreferentialPoliciesEnum.Null))
					comboPreferentialPolicies.addItem(PreferentialPoliciesEnum.Null);
				
				curRow.getCell("hasPreferential").getStyleAttributes().setLocked(false);
			}
			
			comboPreferentialPolicies.addItemListener(policiesListener);
			
			curRow.getCell("PreferentialPolicies").setEditor(new KDTDefaultCellEditor(comboPreferentialPolicies));

			if (isSystemBill()) {
				curRow.getCell("taxRate").getStyleAttributes().setLocked(true);
				curRow.getCell("hasPreferential").getStyleAttributes().setLocked(true);
				curRow.getCell("PreferentialPolicies").getStyleAttributes().setLocked(true);
			}
			return comboPreferentialPolicies;
		}
	}

	/**
     * 设置是否优惠复选框编辑器
     */
    private void initHasPreferential(){
    	// Checkbox editor for the preferential flag; a state change of 1 (ItemEvent.SELECTED)
    	// counts as ticked.
    	KDCheckBox check = new KDCheckBox();
		hasPreferentialListener = new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
		        try {
		        	MakeInvoiceEditUI.this.hasPreferentialChanged(e.getStateChange() == 1);
		        }
		        catch (Exception e1) {
		            MakeInvoiceEditUI.this.handUIException(e1);
		        }
			}
		};
		check.addItemListener(hasPreferentialListener);
		kdtEntries.getColumn("hasPreferential").setEditor(new KDTDefaultCellEditor(check));
    }
	private void hasPreferentialChanged(Boolean selected) throws EASBizException, BOSException{
		// Works on the row under the selection and the row's current policy combo, which must be
		// the KDComboBox installed by initComboPolicies. Ticking removes Null, unlocks the policy
		// cell and applies the selected policy's rate via policiesChanged; unticking puts Null
		// back, selects it and locks the cell. Finally the combo is rewrapped as editor and its
		// selection written to the cell.
		IRow curRow=getCurRow();
		KDComboBox comboPreferentialPolicies=(KDComboBox)curRow.getCell("PreferentialPolicies").getEditor().getComponent();
		
		if (selected) {
			{
				comboPreferentialPolicies.removeItem(PreferentialPoliciesEnum.Null);
				curRow.getCell("PreferentialPolicies").getStyleAttributes().setLocked(false);
				policiesChanged(null);
			}
		}
		else
		{
			List items = new ArrayList();
			for (int i = 0; i < comboPreferentialPolicies.getItemCount(); i++)
			{
				items.add(comboPreferentialPolicies.getItemAt(i));
			}
			if (!items.contains(PreferentialPoliciesEnum.Null))
			comboPreferentialPolicies.addItem(PreferentialPoliciesEnum.Null);
			comboPreferentialPolicies.setSelectedItem(PreferentialPoliciesEnum.Null);
			curRow.getCell("PreferentialPolicies").getStyleAttributes().setLocked(true);
		}
		curRow.getCell("PreferentialPolicies").setEditor(new KDTDefaultCellEditor(comboPreferentialPolicies));
		curRow.getCell("PreferentialPolicies").setValue(comboPreferentialPolicies.getSelectedItem());
	}
	
	
	private void policiesChanged(ItemEvent e) throws EASBizException, BOSException {
			// Chooses the new rate in order: the first rate the selected policy allows, else the
			// product's rate, else the rate of a classification object in the code cell, else the
			// rate of the classification found by merge code through the cache; the row is
			// recalculated in each case. E.g. a policy whose list is [0.03, 0.01] sets 0.03.
			IRow curRow=getCurRow();
			KDComboBox comboPreferentialPolicies=(KDComboBox)curRow.getCell("PreferentialPolicies").getEditor().getComponent();
			List<BigDecimal> taxRateList = TCCUtil.getTaxRateByPolicies((PreferentialPoliciesEnum) comboPreferentialPolicies.getSelectedItem());
			if (taxRateList != null && taxRateList.size() > 0) {
				curRow.getCell("taxRate").setValue(taxRateList.get(0));
				entryCalculate(curRow, "taxRate", null);
			} else if (curRow.getCell("entryName").getValue() instanceof ProductCodeInfo) {
				ProductCodeInfo product = (ProductCodeInfo) curRow.getCell("entryName").getValue();
				curRow.getCell("taxRate").setValue(product.getTaxRate());
				entryCalculate(curRow, "taxRate", null);
			} else if (curRow.getCell("taxClassificationCode").getValue() instanceof TaxClassificationCodeInfo) {
				TaxClassificationCodeInfo tcc = (TaxClassificationCodeInfo) curRow.getCell("taxClassificationCode").getValue();
				curRow.getCell("taxRate").setValue(tcc.getTaxRate());
				entryCalculate(curRow, "taxRate", null);
			} else if (curRow.getCell("taxClassificationCode").getValue() instanceof String) {
				String tccString = (String) curRow.getCell("taxClassificationCode").getValue();
				if (!StringUtils.isEmpty(tccString)) {
					TaxClassificationCodeInfo tcc;
					if (taxClassificationCodeCache.get(tccString) != null) {
						tcc = taxClassificationCodeCache.get(tccString);
					} else {
						// 转义单引号，防止条件串被注入
						tcc = TaxClassificationCodeFactory.getRemoteInstance().getTaxClassificationCodeInfo(" where mergeCode = '" + tccString.replace("'", "''") + "'");
						taxClassificationCodeCache.put(tccString, tcc);
					}
					curRow.getCell("taxRate").setValue(tcc.getTaxRate());
					entryCalculate(curRow, "taxRate", null);
				}
			}
	}
	
	private IRow getCurRow() {
		// Row where the current selection block begins; callers rely on a selection existing when
		// an editor event fires.
		KDTSelectBlock selected = kdtEntries.getSelectManager().get();
		int selectedRow = selected.getBeginRow();
		IRow curRow = kdtEntries.getRow(selectedRow);
		return curRow;
	}
	
	/**
	 * Each listener is built once and kept in its field, but every call registers it again, so
	 * removeListener must run first, or handlers fire several times per event.
	 */
	private void initListeners() {
        if(this.entryTableChange==null){
        	entryTableChange = new KDTEditAdapter(){
	            public void editStopped(KDTEditEvent e) {
	                try {
	                	// Only real changes reach kdtEntries_ChangedStopped, so leaving a cell
	                	// with its value unchanged triggers no recalculation.
	                	if (!IMUtils.objectEquals(e.getOldValue(), e.getValue()))
                            kdtEntries_ChangedStopped(e);
	                } catch (Exception exc) {
	                	handUIException(exc);
	                }               
	            }
	            
	            @Override
	            public void editStarting(KDTEditEvent e) {
	            	try {
		                  // Before an editor opens, product and code prompts receive fresh filters
		                  // built from the current header values.
		                  kdtEntries_editStarting(e);
		              } catch (Exception exc) {
		                  handUIException(exc);
		              }
	            }
	        };
        }
        kdtEntries.addKDTEditListener(entryTableChange);
        
        if(this.entryTableMouseClick ==null){
        	this.entryTableMouseClick = new KDTMouseListener() {
				@Override
				public void tableClicked(KDTMouseEvent e) {
					// A single click with button 1 and event type 0 runs entryTableSort, which
					// stores the grid and reloads the whole form when rebate rows exist.
					if(e.getButton() == 1 && e.getClickCount() == 1 && e.getType() == 0){
						entryTableSort();
					}
				}
        	};
        }
        getDetailTable().addKDTMouseListener(this.entryTableMouseClick);
        
        if(this.kdtTabbedPaneListener==null){
        	kdtTabbedPaneListener = new ChangeListener(){
				@Override
				public void stateChanged(ChangeEvent e) {
					// When the specification-entries tab is selected outside view mode, add,
					// insert and remove line are enabled for that tab; selecting another tab
					// recomputes them with the grid rules used in initBtnStatus, including the ban
					// on adding and inserting for system-generated red bills.
					Object o = (KDTabbedPane) e.getSource();
                    if(o instanceof KDTabbedPane ){
                    	KDTabbedPane tabbedPane = (KDTabbedPane) e.getSource();
                         /*** get the component of current selected tab. ***/
                    	Component selectetPanel = tabbedPane.getSelectedComponent();
                    	if("kDPSpeInfoEntries".equals(selectetPanel.getName())&& !"VIEW".equals(getOprtState())){
	                    	actionAddLine.setEnabled(true);
	                    	actionInsertLine.setEnabled(true);	
	                    	actionRemoveLine.setEnabled(true);
                    	}else{
                    		boolean isCanEditLine = isCanEditLine();
                    		actionAddLine.setEnabled(!InvoiceSrcSystem.REDINVOICE.equals(editData.getSrcSystem()) && isCanEditLine);
                    		actionCopyLine.setEnabled(!InvoiceSrcSystem.REDINVOICE.equals(editData.getSrcSystem()) && isCanEditLine);
		                    actionRemoveLine.setEnabled(isCanEditLine);
		                    actionInsertLine.setEnabled(!InvoiceSrcSystem.REDINVOICE.equals(editData.getSrcSystem())&& isCanEditLine);
		                    if (editData.isIsRedVoice() && InvoiceSrcSystem.SYSTEM.equals(editData.getSrcSystem())) {
		        				actionAddLine.setEnabled(false);
		        				actionInsertLine.setEnabled(false);
		        			}
                    	}
                    }
				}
			};
        }
        kDTabSpecPanel.addChangeListener(kdtTabbedPaneListener);
        
        if(prmtReceiveCompanySelectorListener==null){
        	prmtReceiveCompanySelectorListener = new SelectorListener(){

    			// The receive-company filter is rebuilt each time the prompt opens, so it reflects
    			// the current counterpart, invoice type and company.
    			public void willShow(SelectorEvent e) {
    				initReceiveCompanyF7();
    			}
        	};
        }
        prmtReceiveCompany.addSelectorListener(prmtReceiveCompanySelectorListener);
        
        
        if(prmtReceiveCompanyChange==null){
        	prmtReceiveCompanyChange = new DataChangeListener(){
    			public void dataChanged(DataChangeEvent eventObj) {
    				prmtReceiveCompany_dataChanged();
    			}
    			
        	};
        }
        prmtReceiveCompany.addDataChangeListener(prmtReceiveCompanyChange);
        
        if(prmtCurrAcctCustomerChange==null){
        	prmtCurrAcctCustomerChange = new DataChangeListener(){
    			public void dataChanged(DataChangeEvent eventObj) {
    				prmtCurrAcctCustomer_dataChanged(eventObj);
    			}
    			
        	};
        }
        prmtCurrAcctCustomer.addDataChangeListener(prmtCurrAcctCustomerChange);
        
        if(prmtCurrAcctSupplierChange==null){
        	prmtCurrAcctSupplierChange = new DataChangeListener(){
    			public void dataChanged(DataChangeEvent eventObj) {
    				prmtCurrAcctSupplier_dataChanged();
    			}
    			
        	};
        }
        prmtCurrAcctSupplier.addDataChangeListener(prmtCurrAcctSupplierChange);
        
        if(prmtDisInvoicerChange==null){
        	prmtDisInvoicerChange = new DataChangeListener(){
    			public void dataChanged(DataChangeEvent eventObj) {
    				prmtDisInvoicerChange_dataChanged();
    			}
    			
        	};
        }
        prmtDisInvoicer.addDataChangeListener(prmtDisInvoicerChange);
        
        if(prmtRecBillComNameChange==null){
        	prmtRecBillComNameChange = new DataChangeListener(){
    			public void dataChanged(DataChangeEvent eventObj) {
    				prmtRecBillComNameChange_dataChanged();
    			}
    			
        	};
        }
        prmtRecBillComName.addDataChangeListener(prmtRecBillComNameChange);
        
        if(prmtCompanyChange==null){
        	prmtCompanyChange = new DataChangeListener(){
    			public void dataChanged(DataChangeEvent eventObj) {
    				// Company changes go to prmtCompanyChange_dataChanged, which can rebuild the
    				// whole bill.
    				prmtCompanyChange_dataChanged(eventObj);
    			}
        	};
        }
        prmtCompany.addDataChangeListener(prmtCompanyChange);
        
        if(comboInvoiceTypeChange==null){
        	comboInvoiceTypeChange = new ItemListener(){
    			public void itemStateChanged(ItemEvent arg0) {
    				comboInvoiceType_dataChanged();
    			}
        	};
        }
        comboInvoiceType.addItemListener(comboInvoiceTypeChange);
        
        if(comboRedMsgTypeChange==null){
        	comboRedMsgTypeChange = new ItemListener(){
    			public void itemStateChanged(ItemEvent arg0) {
    				comboRedMsgType_dataChanged();
    			}
        	};
        }
        comboRedMsgType.addItemListener(comboRedMsgTypeChange);
        
        if(isContainTaxChange==null){
        	isContainTaxChange = new ChangeListener(){
    			public void stateChanged(ChangeEvent arg0) {
    				// A ChangeListener on a check box fires for more than selection changes (for
    				// example press and rollover), so initIsContainTax can run several times per
    				// click; it only sets locks and required flags, so repeated runs give the same
    				// result.
    				initIsContainTax();
    			}
        	};
        }
        chkIsContainTax.addChangeListener(isContainTaxChange);
        
        
        if(isPurchaseInvoiceChange==null){
        	isPurchaseInvoiceChange = new ItemListener(){
    			public void itemStateChanged(ItemEvent arg0) {
    				chkIsPurchaseInvoice_change(arg0);
    				// Purchase and vehicle invoices exclude each other: once the purchase box ends
    				// up ticked, the vehicle box is unticked.
    				if(chkIsPurchaseInvoice.isSelected() && chkIsVehicle.isSelected()){
    					chkIsVehicle.setSelected(false);
    				}
    			}
        	};
        }
        chkIsPurchaseInvoice.addItemListener(isPurchaseInvoiceChange);
        
        if(isVehicleChange==null){
        	isVehicleChange = new ItemListener(){
				public void itemStateChanged(ItemEvent e) {
					try {
						chkIsVehicle_change(e);
					} catch (Exception ex) {
						handUIException(ex);
					}
				}
        	};
        }
        chkIsVehicle.addItemListener(isVehicleChange);        
        
        if(prmtPayeeChange ==null){
        	prmtPayeeChange = new DataChangeListener(){
    			public void dataChanged(DataChangeEvent eventObj) {
    				prmtPayee_dataChange(eventObj);
    			}
        	};
        }
        prmtPayee.addDataChangeListener(prmtPayeeChange);
        
        if(prmtDrawerChange==null){
        	prmtDrawerChange = new DataChangeListener(){
    			public void dataChanged(DataChangeEvent eventObj) {
    				prmtDrawer_dataChange(eventObj);
    			}
        	};
        }
        prmtDrawer.addDataChangeListener(prmtDrawerChange);
        
        if(prmtCheckerChange==null){
        	prmtCheckerChange = new DataChangeListener(){
    			public void dataChanged(DataChangeEvent eventObj) {
    				prmtChecker_dataChange(eventObj);
    			}
        	};
        }
        prmtChecker.addDataChangeListener(prmtCheckerChange);
        
		if (kdComAsstActTypeChange == null) {
			kdComAsstActTypeChange = new ItemListener() {

				@Override
				public void itemStateChanged(ItemEvent arg0) {
					kdComAsstActType_itemStateChanged(arg0);

				}
			};
		}

		kdComAsstActType.addItemListener(kdComAsstActTypeChange);

		if (comboSpecificServiceChange == null) {

			comboSpecificServiceChange = new ItemListener() {

				@Override
				public void itemStateChanged(ItemEvent arg0) {

					try {
						comboSpecificService_dataChanged(arg0);
					} catch (Exception e) {

						handleException(e);
					}
				}
			};
		}
		comboSpecificService.addItemListener(comboSpecificServiceChange);
	}
	
	protected void kdtEntries_editStarting(KDTEditEvent e) throws BOSException {
		int colIndex = e.getColIndex();
		// Only the product and code columns need preparation before editing; other columns start
		// editing unchanged.
		String fieldName = this.kdtEntries.getColumnKey(colIndex);
		
		if("entryName".equals(fieldName)){
			KDBizPromptBox productF7 = (KDBizPromptBox)getDetailTable().getColumn("entryName").getEditor().getComponent();
			setProductF7Filter(productF7);
		}else if("taxClassificationCode".equals(fieldName)){
			KDBizPromptBox taxClassificationCodeF7 = (KDBizPromptBox)getDetailTable().getColumn("taxClassificationCode").getEditor().getComponent();
			setTaxClassificationCodeF7Filter(taxClassificationCodeF7);
		}
	}
	
	protected void prmtChecker_dataChange(DataChangeEvent eventObj) {

		// Normalises the checker to a plain name: a UserInfo is reduced to its name, anything else
		// to its string form, and the prompt box and text field always end up with the same text.
		Object object = prmtChecker.getValue();
		if (object == null) {
			prmtChecker.setValue(null);
			txtChecktxt.setText(null);
		} else {
			if (object instanceof UserInfo) {
				String fieldName = ((UserInfo) object).getName();
				prmtChecker.setValue(fieldName);
				txtChecktxt.setText(fieldName);
			} else {
				String fieldName = object.toString(); 
				prmtChecker.setValue(fieldName);
				txtChecktxt.setText(fieldName);
			}
		}
	
		
	}
	
	/**
	 * 对分录集合重新排序：每条折扣行紧跟在其对应的源单分录之后
	 */
	protected void entryTableSort(){
		
		// Works on editData, so it stores the grid first. Non-rebate rows keep their order and
		// each rebate row moves right after the line whose id its sourceBillEntryId names; e.g. A,
		// B, R(A) becomes A, R(A), B. Without any rebate row it returns before reloading, and a
		// rebate row whose source line is absent is left out of the new collection.
		this.storeFields();
		MakeInvoiceEntryCollection oldEntryCollection = editData.getEntries();
		MakeInvoiceEntryCollection sortEntryCollection = new MakeInvoiceEntryCollection();
		
		Map<String,MakeInvoiceEntryInfo> entryDatas =new HashMap<String,MakeInvoiceEntryInfo>();
		Map entryRelation = new HashMap();//key 折扣行对应的源单分录id；value 折扣分录id
		List<String> entryIdList = new ArrayList<String>();
		//第一次遍历用于map对entry对象的缓存，和移出折扣行到单独的数据集合
		for(int i=0;i<oldEntryCollection.size();i++){
			MakeInvoiceEntryInfo oldEntryInfo = oldEntryCollection.get(i);
			//数据缓存
			entryDatas.put(oldEntryInfo.getId().toString(), oldEntryInfo);
			if(RowType.DISCOUNT_ROW.equals(oldEntryInfo.getBillRowType())){
				//折扣对应关系缓存
				entryRelation.put(oldEntryInfo.getSourceBillEntryId(), oldEntryInfo.getId().toString());
				continue;
			}
			//源数据原顺序缓存
			entryIdList.add(oldEntryInfo.getId().toString());
				
		}
		
		if(entryRelation.size() == 0){
			//不存在折扣分录，不进行排序
			return;
		}
		//第二次遍历，用于移动折扣行作为源单分录下面的第一行
		for(int i=0;i<entryIdList.size();i++){
			String entryId = entryIdList.get(i);
			if(entryDatas.get(entryId)!=null){
				MakeInvoiceEntryInfo newEntryInfo = entryDatas.get(entryId);
				sortEntryCollection.add(newEntryInfo);
			}
			
			if(entryRelation.get(entryId)!= null && entryDatas.get(entryRelation.get(entryId))!=null){
				MakeInvoiceEntryInfo newEntryDisInfo = entryDatas.get(entryRelation.get(entryId));
				sortEntryCollection.add(newEntryDisInfo);
			}
		}
		
		editData.getEntries().clear();
		editData.getEntries().addCollection(sortEntryCollection);
		// Table refresh is switched off during the reload and switched on again afterwards.
		getDetailTable().setRefresh(false);
		loadFields();
		getDetailTable().setRefresh(true);
		
	}

	protected void prmtDrawer_dataChange(DataChangeEvent eventObj) {

		// Same normalisation as for the checker: a UserInfo becomes its name, other values their
		// string form, mirrored into the text field.
		Object object = prmtDrawer.getValue();
		if (object == null) {
			prmtDrawer.setValue(null);
			txtDrawertxt.setText(null);
		} else if (object instanceof UserInfo) {
			String fieldName = ((UserInfo) object).getName();
			prmtDrawer.setValue(fieldName);
			txtDrawertxt.setText(fieldName);
		} else {
			String fieldName = object.toString();
			prmtDrawer.setValue(fieldName);
			txtDrawertxt.setText(fieldName);
		}
	}

	protected void kdComAsstActType_itemStateChanged(ItemEvent e) {

		// 取消选中时记录原值；选中新值时确认切换并清空分录，否则恢复原值
		if (e.getStateChange() == ItemEvent.DESELECTED) {
			oldItem = e.getItem();
		} else if (e.getStateChange() == ItemEvent.SELECTED) {

			// Confirmation is asked only when hasVolidData finds data, the customer included;
			// confirming, or having no data, clears the counterpart side and replaces all lines
			// with one blank line.
			if (hasVolidData(true)) {
				int flag = MsgBox.showConfirm2(EASResource.getString("com.dornemex.eas.tm.im.IMCommonResource", "Msg_AsstType_Change"));
				if (flag == 0) {
					kdComAsstActType_itemStateChanged(true, null);
					getDetailTable().removeRows();
					addLine(getDetailTable());
				} else {
					// Cancelling reselects the old type with the listener detached, so the restore
					// does not trigger this handler a second time.
					kdComAsstActType.removeItemListener(kdComAsstActTypeChange);
					kdComAsstActType.setSelectedItem(oldItem);
					kdComAsstActType.addItemListener(kdComAsstActTypeChange);
				}
			} else {
				kdComAsstActType_itemStateChanged(true, null);
				getDetailTable().removeRows();
				addLine(getDetailTable());
			}
		}
	}

	/**
	 * 往来类型或公司切换后的控制
	 */
	protected void kdComAsstActType_itemStateChanged(boolean isActTypeChange, DataChangeEvent companyEventObj) {
		// Company id comes from the event's new value or from prmtCompany ("" when none); an event
		// whose new value is null leaves it null. A company event with a different object
		// (compared by reference) clears both counterparts.
		String companyId = null;
		if (companyEventObj == null) {
			companyId = prmtCompany.getValue() == null ? "" : ((CompanyOrgUnitInfo) prmtCompany.getValue()).getId().toString();
		} else if (companyEventObj.getNewValue() != null) {
			companyId = ((CompanyOrgUnitInfo) companyEventObj.getNewValue()).getId().toString();
			if (companyEventObj.getNewValue() != companyEventObj.getOldValue()) {
				prmtCurrAcctCustomer.setDataNoNotify(null);
				prmtCurrAcctSupplier.setValue(null);
			}
		}

		CurrentAccountType currentAccountType = (CurrentAccountType) kdComAsstActType.getSelectedItem();
		if (currentAccountType == null) {
			prmtCurrAcctCustomer.setDataNoNotify(null);
			prmtCurrAcctSupplier.setDataNoNotify(null);
		} else {
			try {
				FilterInfo filter = new FilterInfo();
				filter.getFilterItems().add(new FilterItemInfo("usedStatus", new Integer(1)));
				filter.getFilterItems().add(new FilterItemInfo("companyOrgUnit.id", companyId));
				EntityViewInfo evi = new EntityViewInfo();
				evi.setFilter(filter);
				// Customer type binds the disInvoicer and recBillComName containers to their
				// prompt boxes; supplier type swaps in plain text fields seeded from editData.
				// Both swaps happen only when no company event is passed.
				if (currentAccountType == CurrentAccountType.CUSTOMER) {
					contCurrAcctCustomer.setVisible(true);
					contCurrAcctSupplier.setVisible(false);

					if (companyEventObj == null) {
						contDisInvoicer.setBoundEditor(prmtDisInvoicer);
						contRecBillComName.setBoundEditor(prmtRecBillComName);
						prmtDisInvoicer.repaint();
						prmtRecBillComName.repaint();
					}
				} else if (currentAccountType == CurrentAccountType.SUPPLIER) {
					if (companyEventObj == null) {
						KDTextField disInvoicerField = new KDTextField();
						disInvoicerField.setText(editData.getDisInvoicer());
						contDisInvoicer.setBoundEditor(disInvoicerField);
						
						KDTextField recBillComNameField = new KDTextField();
						recBillComNameField.setText(editData.getRecBillComName());
						contRecBillComName.setBoundEditor(recBillComNameField);
					}

					contCurrAcctCustomer.setVisible(false);
					contCurrAcctSupplier.setVisible(true);
				}
				// 切换往来类型
				if (isActTypeChange) {
					// A real type switch drops the counterpart and the tax and mailing data that
					// was filled from it.
					prmtCurrAcctCustomer.setDataNoNotify(null);
					prmtCurrAcctSupplier.setDataNoNotify(null);
					setCustomerMailingInfo(null);
					setCustomerTaxInfo(null);
				}
			} catch (Exception e) {
				this.handleException(e);
			}
		}
	}

	protected void prmtCurrAcctSupplier_dataChanged() {

		// Default tax info is looked up for the supplier first; only when none is found and
		// purchase invoicing is on does the receive side fall back to the supplier's name and the
		// tax register number read from the server. Errors there are only logged.
		boolean isSetSuccess = initCustomerTaxInfo();

		Object supplier = prmtCurrAcctSupplier.getValue();
		if (!isSetSuccess && supplier != null && supplier instanceof SupplierInfo) {
			if (chkIsPurchaseInvoice.isSelected()) {
				SupplierInfo info = (SupplierInfo) supplier;
				prmtReceiveCompany.setValue(info.getName());
				try {
					SupplierInfo supplierInfo = SupplierFactory.getRemoteInstance().getSupplierInfo(new ObjectUuidPK(info.getId()));
					txtTaxNumber.setText(supplierInfo.getTaxRegisterNo());
				} catch (Exception e) {
					logger.error("get supplierInfo failed.");
				}
			}
		}

	}

	protected void chkIsVehicle_change(ItemEvent e) throws BOSException {

		// The listener is detached while handling so that setSelected below cannot re-enter. When
		// the box is ticked and some row has a non-vehicle classification, the user must confirm;
		// confirming clears those rows and refreshes totals, cancelling reverts the box.
		// Afterwards the red message type is reset to the empty entry and dependent enablement
		// recomputed.
		chkIsVehicle.removeItemListener(isVehicleChange);
		boolean selected = e.getStateChange() != ItemEvent.DESELECTED;
		if (needClearTccInfo()) {
			int flag = MsgBox.showConfirm2(EASResource.getString("com.dornemex.eas.tm.im.IMCommonResource", "Msg_IsVehicle_Change"));
			if (flag == 0) {
				chkIsVehicle.setSelected(selected);
				clearTccInfo();
				calFoot();
			} else {
				chkIsVehicle.setSelected(!selected);
			}
		}
		comboRedMsgType.setSelectedItem(FilterCommonStatusEnum.NULL);
		setChkIsPurchaseInvoiceEnabled();
		setComboxRedMsgTypeEnabled();
		chkIsVehicle.addItemListener(isVehicleChange);
	}

	/**
	 * 判断是否需要去除税收分类编码(是重机为单据级属性)
	 */
	protected boolean needClearTccInfo() throws BOSException {

		// Only rows holding a classification object as the code cell's user object are checked;
		// rows with a code string but no object pass.
		if (!chkIsVehicle.isSelected()) {
			return false;
		}
		int rowCount = kdtEntries.getRowCount();
		for (int i = 0; i < rowCount; i++) {
			IRow row = kdtEntries.getRow(i);
			TaxClassificationCodeInfo tccInfo = (TaxClassificationCodeInfo) row.getCell("taxClassificationCode").getUserObject();
			if (tccInfo != null && !"机动车".equals(tccInfo.getSimpleName())) {
				return true;
			}
		}

		return false;
	}

	private void setComboxRedMsgTypeEnabled() {

		// The red message type is usable only for red vehicle invoices; initRedMsgType then
		// refreshes which columns are required.
		comboRedMsgType.setEnabled(chkIsVehicle.isSelected() && (chkIsRedVoice.isSelected()));
		initRedMsgType();
	}

	protected void clearTccInfo() {

		// Clears the code, its object and the class name on rows whose classification is not a
		// vehicle one; rows that also have a product lose it along with all derived values via
		// clearWhenCleared and then get their locks restored.
		int rowCount = kdtEntries.getRowCount();
		for (int i = 0; i < rowCount; i++) {
			IRow row = kdtEntries.getRow(i);
			TaxClassificationCodeInfo tccInfo = (TaxClassificationCodeInfo) row.getCell("taxClassificationCode").getUserObject();
			if (tccInfo != null && !"机动车".equals(tccInfo.getSimpleName())) {
				row.getCell("taxClassificationCode").setValue(null);
				row.getCell("taxClassificationCode").setUserObject(null);
				row.getCell("taxClassName").setValue(null);
				if (row.getCell("entryName").getValue() != null) {
					row.getCell("entryName").setValue(null);
					clearWhenCleared(row.getRowIndex());
					setRowUnLocked(row.getRowIndex());
				}
			}
		}
	}

	private void initComboIsVehicle() {

		// Rebuilds the red message type combo with the empty entry first; a stored type is
		// reselected, otherwise the empty entry, which beforeStoreFields and afterStoreFields map
		// back to null.
		comboRedMsgType.removeAllItems();
		comboRedMsgType.addItem(FilterCommonStatusEnum.NULL);
		comboRedMsgType.addItems(RedMsgTypeEnum.getEnumList().toArray());
		if (editData.getRedMsgType() != null) {
			comboRedMsgType.setSelectedItem(editData.getRedMsgType());
		} else {
			comboRedMsgType.setSelectedItem(FilterCommonStatusEnum.NULL);
		}
	}

	// 初始化蓝字发票种类
	private void initBlueInvoiceType() {

		if (!hasBlueBill) {
		}
	}

	// 初始化红冲原因
	private void initRushRedReason() {

		// Same pattern as the red message type: empty entry first, stored reason reselected, empty
		// entry mapped to null on store.
		comboRushRedReason.removeAllItems();
		// 空值的处理
		comboRushRedReason.addItem(FilterCommonStatusEnum.NULL);
		comboRushRedReason.addItems(RushRedReasonEnum.getEnumList().toArray());
		if (editData.getRushRedReason() != null) {
			comboRushRedReason.setSelectedItem(editData.getRushRedReason());
		} else {
			comboRushRedReason.setSelectedItem(FilterCommonStatusEnum.NULL);
		}
	}

	// 初始化AgentIDType
	private void initAgentIDType() {

		// Same pattern for the agent ID type combo.
		comboAgentIDType.removeAllItems();
		// 空值的处理
		comboAgentIDType.addItem(FilterCommonStatusEnum.NULL);
		comboAgentIDType.addItems(AgentIDTypeEnum.getEnumList().toArray());
		if (editData.getAgentIDType() != null) {
			comboAgentIDType.setSelectedItem(editData.getAgentIDType());
		} else {
			comboAgentIDType.setSelectedItem(FilterCommonStatusEnum.NULL);
		}
	}

	@Override
	protected void beforeStoreFields(ActionEvent e) throws Exception {

		// Placeholder selections (the empty entry, or DEFAULTTYPE for the blue type) are stored as
		// null rather than as values; afterStoreFields repeats these mappings after storeFields
		// has run.
		super.beforeStoreFields(e);
		if (comboRedMsgType.getSelectedItem() == null || comboRedMsgType.getSelectedItem().equals(FilterCommonStatusEnum.NULL)) {
			this.editData.put("redMsgType", null);
		}
		if (comboBlueInvoiceType.getSelectedItem() == null || comboBlueInvoiceType.getSelectedItem().equals(PayInvoiceTypeEnum.DEFAULTTYPE)) {
			this.editData.put("blueInvoiceType", null);
		}
		if (comboRushRedReason.getSelectedItem() == null || comboRushRedReason.getSelectedItem().equals(FilterCommonStatusEnum.NULL)) {
			this.editData.put("rushRedReason", null);
		}
		if (comboAgentIDType.getSelectedItem() == null || comboAgentIDType.getSelectedItem().equals(FilterCommonStatusEnum.NULL)) {
			this.editData.put("agentIDType", null);
		}

	}

	protected void afterStoreFields() {

		if (comboRedMsgType.getSelectedItem() == null || comboRedMsgType.getSelectedItem().equals(FilterCommonStatusEnum.NULL)) {
			this.editData.put("redMsgType", null);
		}
		if (comboBlueInvoiceType.getSelectedItem() == null || comboBlueInvoiceType.getSelectedItem().equals(PayInvoiceTypeEnum.DEFAULTTYPE)) {
			this.editData.put("blueInvoiceType", null);
		}
		if (comboRushRedReason.getSelectedItem() == null || comboRushRedReason.getSelectedItem().equals(FilterCommonStatusEnum.NULL)) {
			this.editData.put("rushRedReason", null);
		}
		if (comboAgentIDType.getSelectedItem() == null || comboAgentIDType.getSelectedItem().equals(FilterCommonStatusEnum.NULL)) {
			this.editData.put("agentIDType", null);
		}
		// 已保存的单据，从数据库重新读取业务年、业务月和发票类型
		if(editData.getId() != null){			
			// For saved bills, business year, month and invoice type are re-read from the server
			// and overwrite what storeFields put there, since setFieldsNull and createNewData
			// leave them empty; lookup errors are only logged.
			SelectorItemCollection sic = new SelectorItemCollection();
			sic.add(new SelectorItemInfo("bizMonth"));
			sic.add(new SelectorItemInfo("bizYear"));
			sic.add(new SelectorItemInfo("makeInvoiceType"));
			try {
				MakeInvoiceInfo info = MakeInvoiceFactory.getRemoteInstance().getMakeInvoiceInfo(new ObjectUuidPK(editData.getId().toString()), sic);
				editData.setBizMonth(info.getBizMonth());
				editData.setBizYear(info.getBizYear());
				editData.setMakeInvoiceType(info.getMakeInvoiceType());
			} catch (Exception e) {
				logger.error(e.getMessage(), e);
			}
		}
		
		// The specific-information helper stores its own fields last.
		specInfoHelper.storeFields();
	}

	protected void chkIsPurchaseInvoice_change(ItemEvent e) {

		chkIsPurchaseInvoice.removeItemListener(isPurchaseInvoiceChange);
		boolean selected = e.getStateChange() != ItemEvent.DESELECTED;
		CurrentAccountType currentAccountType = (CurrentAccountType) kdComAsstActType.getSelectedItem();
		// If the new state already matches the account type (supplier with purchase ticked,
		// customer with it unticked), only the type-related settings are applied, without clearing
		// anything.
		if ( //
				(currentAccountType != null && currentAccountType == CurrentAccountType.SUPPLIER && selected) || //
						(currentAccountType != null && currentAccountType == CurrentAccountType.CUSTOMER && !selected)) {
			isPurchaseInvoiceChange(selected, false);
			chkIsPurchaseInvoice.addItemListener(isPurchaseInvoiceChange);
			return;
		}
		// Otherwise the user confirms when data exists, customer included; confirming switches the
		// account type and clears counterpart data and lines, cancelling reverts the box. The
		// listener is detached around setSelected.
		if (hasVolidData(true)) {
			int flag = MsgBox.showConfirm2(EASResource.getString("com.dornemex.eas.tm.im.IMCommonResource", "Msg_IsPurchaseInvoice_Change"));
			if (flag == 0) {
				chkIsPurchaseInvoice.setSelected(selected);
				isPurchaseInvoiceChange(selected, true);
			} else {
				chkIsPurchaseInvoice.setSelected(!selected);
			}
		} else {
			isPurchaseInvoiceChange(selected, true);
		}
		chkIsPurchaseInvoice.addItemListener(isPurchaseInvoiceChange);
	}

	protected void isPurchaseInvoiceChange(boolean isSelected, boolean isclear) {

		// The account-type listener is detached so that switching the type here does not run its
		// own confirmation and clearing. Purchase invoicing forces supplier type and common
		// invoice type and disables difference tax; unticking returns to customer type and
		// re-enables difference tax under the same conditions as initBtnStatus.
		kdComAsstActType.removeItemListener(kdComAsstActTypeChange);
		if (isSelected) {
			kdComAsstActType.setSelectedItem(CurrentAccountType.SUPPLIER);
			comboInvoiceType.setSelectedItem(PayInvoiceTypeEnum.COMMONINVOICE);
			this.actionDiffTax.setEnabled(false);
		} else {
			kdComAsstActType.setSelectedItem(CurrentAccountType.CUSTOMER);

			// 非查看状态的非红字单据：手工新增的非系统单据，或暂存、提交状态的EXCEL导入单据，启用差额征税
			if (!OprtState.VIEW.equals(this.getOprtState()) && !this.editData.isIsRedVoice() && ((InvoiceSrcSystem.MANUAL.equals(this.editData.getSrcSystem()) && !isSystemBill())
					|| (InvoiceSrcSystem.EXCEL.equals(this.editData.getSrcSystem()) && (InvoiceBillStatus.TEMPSTROE.equals(this.editData
							.getStatus()) || InvoiceBillStatus.SUBMITED.equals(this.editData.getStatus()))))) {
				this.actionDiffTax.setEnabled(true);
				this.menuItemDiffTax.setEnabled(true);
			}
		}

		setChkIsVehicleEnabled();

		// Clearing rebuilds account-type visibility, drops counterparts, tax and mailing data and
		// ends with a single blank line.
		if (isclear) {
			// 切换往来类型
			kdComAsstActType_itemStateChanged(false, null);
			prmtCurrAcctCustomer.setDataNoNotify(null);
			prmtCurrAcctSupplier.setDataNoNotify(null);
			setCustomerMailingInfo(null);
			setCustomerTaxInfo(null);
			getDetailTable().removeRows();
			addLine(getDetailTable());
		}
		kdComAsstActType.addItemListener(kdComAsstActTypeChange);
	}

	protected void prmtPayee_dataChange(DataChangeEvent eventObj) {

		// A PersonInfo is reduced to its name; other values keep their string form, mirrored into
		// the text field.
		Object object = prmtPayee.getValue();
		if (object == null) {
			prmtPayee.setValue(null);
			txtPayeetxt.setText(null);
		} else if (object instanceof PersonInfo) {
			String fieldName = ((PersonInfo) object).getName();
			prmtPayee.setValue(fieldName);
			txtPayeetxt.setText(fieldName);
		} else {
			String fieldName = object.toString();
			prmtPayee.setValue(fieldName);
			txtPayeetxt.setText(fieldName);
		}
	}

	protected void prmtRecBillComNameChange_dataChanged() {

		// Only a chosen mailing entry fills the mailing fields; typed text or clearing changes
		// nothing else.
		Object o = prmtRecBillComName.getValue();
		if (o != null && o instanceof CustomerMailingEntryInfo) {
			setCustomerMailingInfo((CustomerMailingEntryInfo) o);
		}
	}

	protected void prmtDisInvoicerChange_dataChanged() {

		// Same as for the receiving company name: only a mailing entry object fills the mailing
		// fields.
		Object o = prmtDisInvoicer.getValue();
		if (o != null && o instanceof CustomerMailingEntryInfo) {
			setCustomerMailingInfo((CustomerMailingEntryInfo) o);
		}
	}

	protected void prmtCompanyChange_dataChanged(DataChangeEvent e) {

		if (e.getNewValue() == null) {
			// A cleared company is refused by restoring the old value without notifying listeners.
			prmtCompany.setDataNoNotify(e.getOldValue());
			return;
		}
		// 如果值未发生改变，直接返回；
		if (IMUtils.objectEquals(e.getNewValue(), e.getOldValue())) {
			return;
		}

		// 提醒用户是否确认切换
		int flag = MsgBox.showConfirm2(EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceReqResource", "UpdateCompanyChangeRelatedProp"));
		// Confirming a different company discards the whole bill; cancelling restores the old
		// company silently.
		if (flag == 0) {
			// 重建单据数据，仅保留新选的公司
			editData = (MakeInvoiceInfo) createNewData();
			editData.setCompany((CompanyOrgUnitInfo) prmtCompany.getValue());
			// setDataObject and loadFields redraw the form from the new default bill, with the
			// chosen company kept.
			setDataObject(editData);
			loadFields();
		} else {
			prmtCompany.setDataNoNotify(e.getOldValue());
		}

	}

	/**
	 * The customer prompt lists only customers of the chosen company whose usedStatus equals 1,
	 * with the CU default filter switched off; with no company the id filter is the empty string.
	 */
	private void initCustomerF7(DataChangeEvent e) {
		String companyId = null;
		if (e == null) {
			companyId = prmtCompany.getValue() == null ? "" : ((CompanyOrgUnitInfo) prmtCompany.getValue()).getId().toString();
		} else if (e.getNewValue() != null) {
			companyId = ((CompanyOrgUnitInfo) e.getNewValue()).getId().toString();
			// Compared by reference, so any different company object clears the customer.
			if (e.getNewValue() != e.getOldValue()) {
				prmtCurrAcctCustomer.setValue(null);

			}
		}
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("companyOrgUnit.id", companyId));
		filter.getFilterItems().add(new FilterItemInfo("usedStatus", new Integer(1)));
		view.setFilter(filter);
		prmtCurrAcctCustomer.setEntityViewInfo(view);
		prmtCurrAcctCustomer.setHasCUDefaultFilter(false);

	}

	/**
	 * 初始化供应商F7过滤
	 */
	private void initSupplierF7(DataChangeEvent e) {
		// Same filter as initCustomerF7, applied to suppliers.
		String companyId = null;
		if (e == null) {
			companyId = prmtCompany.getValue() == null ? "" : ((CompanyOrgUnitInfo) prmtCompany.getValue()).getId().toString();
		} else if (e.getNewValue() != null) {
			companyId = ((CompanyOrgUnitInfo) e.getNewValue()).getId().toString();
			if (e.getNewValue() != e.getOldValue()) {
				prmtCurrAcctSupplier.setValue(null);
			}
		}
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("companyOrgUnit.id", companyId));
		filter.getFilterItems().add(new FilterItemInfo("usedStatus", new Integer(1)));
		view.setFilter(filter);
		prmtCurrAcctSupplier.setEntityViewInfo(view);
		prmtCurrAcctSupplier.setHasCUDefaultFilter(false); // 不使用CU默认过滤
	}

	/**
	 * 往来单位客户变化
	 */
	protected void prmtCurrAcctCustomer_dataChanged(DataChangeEvent e) {
		// Unchanged values do nothing. For downloaded bills only the receive-company, mailing and
		// disInvoicer setup is refreshed, keeping lines and tax data.
		if (IMUtils.objectEquals(e.getNewValue(), e.getOldValue())) {
			return;
		}
		// 如果是导入的数据，改变往来客户后不需要弹窗提示
		if (editData.getSrcSystem() == InvoiceSrcSystem.PWYDOWNLOAD || editData.getSrcSystem() == InvoiceSrcSystem.DOWNLOAD) {
			initReceiveCompanyF7();
			initCustomerMailingInfo();
			initDisInvoicerF7();
			return;
		}
		// Other bills confirm when data exists, not counting the customer itself; confirming
		// refreshes everything and clears the lines, cancelling restores the old customer without
		// notifying.
		if (hasVolidData(false)) {
			int flag = MsgBox.showConfirm2(EASResource.getString("com.dornemex.eas.tm.im.IMCommonResource", "Msg_Customer_Change"));
			if (flag == 0) {
				prmtCurrAccChange();
			} else {
				prmtCurrAcctCustomer.setDataNoNotify(e.getOldValue());
			}
		} else {
			prmtCurrAccChange();
		}
	}

	/**
	 * 往来单位变化事件
	 */
	private void prmtCurrAccChange() {
		// 设置默认客户税务信息
		initCustomerTaxInfo();
		// 设置默认收票方信息
		initReceiveCompanyF7();
		// 设置默认邮寄信息
		initCustomerMailingInfo();
		// 设置发票寄送人F7的过滤
		initDisInvoicerF7();

		// 如果不是下载的数据，往来单位改变后要清空表格数据
		if (editData.getSrcSystem() != InvoiceSrcSystem.PWYDOWNLOAD && editData.getSrcSystem() != InvoiceSrcSystem.DOWNLOAD) {
			// 往来单位改变，行表格数据也需要删除
			getDetailTable().removeRows();
			// Downloaded bills keep their lines; all others end with one blank line after a
			// counterpart change.
			addLine(getDetailTable());
		}
	}

	/**
	 * 判断表格是否已填写数据
	 * 
	 * @return
	 */
	protected boolean hasVolidData(boolean includeCustomer) {
		// True on the first filled item, in order: the customer (only if includeCustomer), the
		// receive-company field, the disInvoicer field, then any row's product name. Text fields
		// are checked when the containers hold plain KDTextFields, and the prompt box text
		// otherwise.
		if (includeCustomer && prmtCurrAcctCustomer.getValue() != null) {
			return true;
		} else if (contReceiveCompany.getBoundEditor() instanceof KDTextField) {
			KDTextField recOrgNameField = (KDTextField) contReceiveCompany.getBoundEditor();
			if (!StringUtils.isEmpty(recOrgNameField.getText())) {
				return true;
			}
		} else if (!StringUtils.isEmpty(prmtReceiveCompany.getText())) {
			return true;
		}

		if (contDisInvoicer.getBoundEditor() instanceof KDTextField) {
			KDTextField disInvoicerField = (KDTextField) contDisInvoicer.getBoundEditor();
			if (!StringUtils.isEmpty(disInvoicerField.getText())) {
				return true;
			}
		} else if (!StringUtils.isEmpty(prmtDisInvoicer.getText())) {
			return true;
		}
		int rowCount = kdtEntries.getRowCount();
		for (int i = 0; i < rowCount; i++) {
			IRow row = kdtEntries.getRow(i);
			if (row.getCell("productName").getValue() != null) {
				return true;
			}
		}

		return false;
	}

	/**
	 * 获得默认的客户税务信息
	 * 
	 */
	private boolean initCustomerTaxInfo() {
		// Looks up default tax info for the customer or supplier by id, invoice type and company.
		// If found, it fills the receive fields, takes the invoice type from the first tax entry
		// (or VAT when none is selected) and returns true; otherwise the receive fields are
		// cleared and false is returned.
		CurrentAccountType asstActType = (CurrentAccountType) kdComAsstActType.getSelectedItem();
		Object costomerOrSupplier = null;
		if (CurrentAccountType.CUSTOMER.equals(asstActType)) {
			costomerOrSupplier = prmtCurrAcctCustomer.getValue();
		} else if (CurrentAccountType.SUPPLIER.equals(asstActType)) {
			costomerOrSupplier = prmtCurrAcctSupplier.getValue();
		}
		Object invoiceType = comboInvoiceType.getSelectedItem();
		// Nothing is looked up without a counterpart and a selected invoice type value.
		if (costomerOrSupplier != null && invoiceType != null && invoiceType instanceof PayInvoiceTypeEnum) {
			try {
				Map params = new HashMap();
				if (costomerOrSupplier instanceof CustomerInfo || costomerOrSupplier instanceof SupplierInfo) {
					DataBaseInfo info = (DataBaseInfo) costomerOrSupplier;
					params.put("customerId", info.getId().toString());
				}
				params.put("invoiceType", ((PayInvoiceTypeEnum) invoiceType).getValue());
				CompanyOrgUnitInfo companyInfo = (CompanyOrgUnitInfo) prmtCompany.getValue();
				if (companyInfo != null) {
					params.put("companyId", companyInfo.getId().toString());
				}
				Map<?, ?> ret = null;
				try {
					ret = CustomerTaxFactory.getRemoteInstance().getCustomerTaxInfo(params);
				} catch (EASBizException e) {
					handleException(e);
				}
				CustomerTaxInfo customerTaxInfo = (CustomerTaxInfo) ret.get("value");
				if (customerTaxInfo != null) {
					setCustomerTaxInfo(customerTaxInfo);
					// 发票类型取该客户税务信息下第一条分录上的发票类型，如果该客户税务信息未维护分录，
					// 且未选择发票类型，则默认为增值税发票
					if (customerTaxInfo.getEntries().size() != 0) {
						// Changing the combo here fires comboInvoiceType_dataChanged when the
						// listener is attached, which refreshes the required fields for the new
						// type.
						comboInvoiceType.setSelectedItem(customerTaxInfo.getEntries().get(0).getInvoiceType());
					} else if (comboInvoiceType.getSelectedItem() == null) {
						comboInvoiceType.setSelectedItem(PayInvoiceTypeEnum.VALUEADDEDTAXINV);
					}
					return true;
				}
			} catch (BOSException e) {
				handleException(e);
			}
		}
		setCustomerTaxInfo(null);
		return false;
	}

	/**
	 * 获得默认的邮寄信息
	 * 
	 */
	private void initCustomerMailingInfo() {
		// Fills the mailing fields from the default mailing entry for the customer and company; on
		// error the exception is reported and the fields are then cleared, as they are when no
		// customer is chosen.
		Object costomer = prmtCurrAcctCustomer.getValue();
		Object company = prmtCompany.getValue();
		if (costomer != null && costomer instanceof CustomerInfo) {
			try {
				String comOrgUnitId = company == null ? null : ((CompanyOrgUnitInfo) company).getId().toString();
				String customerId = ((CustomerInfo) costomer).getId().toString();
				HashMap<String, String> param = new HashMap<String, String>();
				param.put("comOrgUnitId", comOrgUnitId);
				param.put("customerId", customerId);
				ICustomerMailing iCustomerMailing = CustomerMailingFactory.getRemoteInstance();
				Map<?, ?> entryMap = iCustomerMailing.getDefaultCustomerMailInfo(param);
				setCustomerMailingInfo((CustomerMailingEntryInfo) entryMap.get("defaultEntry"));

				return;
			} catch (Exception e) {
				handleException(e);
			}
		}
		setCustomerMailingInfo(null);
	}

	/**
	 * 开票类型变化
	 */
	protected void comboInvoiceType_dataChanged() {
		// An invoice type change refreshes required header fields, the blue invoice type and the
		// blue field enablement.
		initInvoiceTypeRelateControl();
		setBlueInvoiceType();
		setBlueInvoiceEnabled();
	}

	protected void comboRedMsgType_dataChanged() {
		initRedMsgType();
	}

	/**
	 * 根据是否机动车发票及红字信息类型设置分录列的必录性
	 */
	private void initRedMsgType() {
		// Vehicle invoices always require quantity plus one price: the tax-inclusive price when
		// chkIsContainTax is ticked, else the net price.
		if (chkIsVehicle.isSelected()) {
			kdtEntries.getColumn("quantity").setRequired(true);
			if (chkIsContainTax.isSelected()) {
				kdtEntries.getColumn("price").setRequired(true);
				kdtEntries.getColumn("noTaxPrice").setRequired(false);
			} else {
				kdtEntries.getColumn("price").setRequired(false);
				kdtEntries.getColumn("noTaxPrice").setRequired(true);
			}
			// The reject type also requires specs, invoice unit and measure unit; the discount
			// type requires both units but not specs; any other selection requires none of them.
			if (RedMsgTypeEnum.VEHICLE_REJECT.equals(comboRedMsgType.getSelectedItem())) {
				kdtEntries.getColumn("specs").setRequired(true);
				kdtEntries.getColumn("makeInvoiceUnit").setRequired(true);
				kdtEntries.getColumn("measureUnit").setRequired(true);
			} else if (RedMsgTypeEnum.VEHICLE_DISCOUNT.equals(comboRedMsgType.getSelectedItem())) {
				kdtEntries.getColumn("makeInvoiceUnit").setRequired(true);
				kdtEntries.getColumn("specs").setRequired(false);
				kdtEntries.getColumn("measureUnit").setRequired(true);
			} else {
				kdtEntries.getColumn("specs").setRequired(false);
				kdtEntries.getColumn("makeInvoiceUnit").setRequired(false);
				kdtEntries.getColumn("measureUnit").setRequired(false);
			}
		} else {
			// 非机动车发票时取消分录列的必录
			kdtEntries.getColumn("specs").setRequired(false);
			kdtEntries.getColumn("makeInvoiceUnit").setRequired(false);
			kdtEntries.getColumn("measureUnit").setRequired(false);
			kdtEntries.getColumn("quantity").setRequired(false);
			kdtEntries.getColumn("noTaxPrice").setRequired(false);
			kdtEntries.getColumn("price").setRequired(false);
		}
	}

	/**
	 * 根据不同的发票类型控制界面控件
	 * 
	 */
	protected void initInvoiceTypeRelateControl() {
		// 如果发票类型是增值税发票、电子专用发票或数电专用发票，则税务登记号码为必录项
		txtTaxNumber.setRequired(PayInvoiceTypeEnum.VALUEADDEDTAXINV.equals(comboInvoiceType.getSelectedItem())
				|| PayInvoiceTypeEnum.ELECTRONICSPECIALINVOICE.equals(comboInvoiceType.getSelectedItem())
				|| PayInvoiceTypeEnum.DIGITALELECTRICITYSPECIALINVOICE.equals(comboInvoiceType.getSelectedItem()));
		// 如果发票类型是增值税发票或者电子专用发票，则地址电话、银行账号为必录
		txtAddress.setRequired(PayInvoiceTypeEnum.VALUEADDEDTAXINV.equals(comboInvoiceType.getSelectedItem())
				|| PayInvoiceTypeEnum.ELECTRONICSPECIALINVOICE.equals(comboInvoiceType.getSelectedItem()));
		// The tax number is required for VAT, electronic special and digital special invoices,
		// while address and bank account are required for VAT and electronic special only.
		txtBankAccount.setRequired(PayInvoiceTypeEnum.VALUEADDEDTAXINV.equals(comboInvoiceType.getSelectedItem())
				|| PayInvoiceTypeEnum.ELECTRONICSPECIALINVOICE.equals(comboInvoiceType.getSelectedItem()));
		txtTaxNumber.repaint();
		txtAddress.repaint();
		txtBankAccount.repaint();
		// Digital invoice types cannot use list invoicing, so the box is unticked and disabled;
		// every other type enables it.
		if (PayInvoiceTypeEnum.DIGITALELECTRICITYINVOICE.equals(comboInvoiceType.getSelectedItem())
				|| PayInvoiceTypeEnum.DIGITALELECTRICITYSPECIALINVOICE.equals(comboInvoiceType.getSelectedItem())) {
			chkIsList.setSelected(false);
			chkIsList.setEnabled(false);
		} else {
			chkIsList.setEnabled(true);
		}
	}

	/**
	 * 设置蓝字发票相关字段
	 */
	protected void setBlueInvoiceEnabled() {
		// Blue invoice type and date are editable only on red bills without a stored blue bill;
		// leaving red mode disables them and resets blue type, blue date and rush-red reason.
		if (chkIsRedVoice.isSelected()) {
			if (hasBlueBill) {
				comboBlueInvoiceType.setEnabled(false);
				pkBlueInvoiceDate.setEnabled(false);
			} else {
				comboBlueInvoiceType.setEnabled(true);
				pkBlueInvoiceDate.setEnabled(true);
			}
			comboRushRedReason.setEnabled(true);
		} else {
			comboBlueInvoiceType.setEnabled(false);
			pkBlueInvoiceDate.setEnabled(false);
			comboRushRedReason.setEnabled(false);
			comboBlueInvoiceType.setSelectedItem(PayInvoiceTypeEnum.DEFAULTTYPE);
			pkBlueInvoiceDate.setValue(null);
			comboRushRedReason.setSelectedItem(FilterCommonStatusEnum.NULL);
		}
		// 红字普通发票或电子普通发票时，冲红原因必录
		if (chkIsRedVoice.isSelected()
				&& (PayInvoiceTypeEnum.COMMONINVOICE.equals(comboInvoiceType.getSelectedItem()) || PayInvoiceTypeEnum.ELECTRONICINVOICE
						.equals(comboInvoiceType.getSelectedItem()))) {
			comboRushRedReason.setRequired(true);
		} else {
			comboRushRedReason.setRequired(false);
		}
		// 红字发票的蓝字发票为普通发票或电子普通发票时，允许修改发票类型
		if (chkIsRedVoice.isSelected()
				&& (PayInvoiceTypeEnum.COMMONINVOICE.equals(comboBlueInvoiceType.getSelectedItem()) || PayInvoiceTypeEnum.ELECTRONICINVOICE
						.equals(comboBlueInvoiceType.getSelectedItem()))) {
			// This only enables the invoice type combo; it never disables it here.
			comboInvoiceType.setEnabled(true);
		}
	}

	/**
	 * 设置蓝字发票类型为开票发票类型
	 */
	protected void setBlueInvoiceType() {
		// On red bills without a blue bill the blue type follows the invoice type; non-red bills
		// reset it to DEFAULTTYPE.
		if (chkIsRedVoice.isSelected()) {
			if (!hasBlueBill) {
				comboBlueInvoiceType.setSelectedItem(comboInvoiceType.getSelectedItem());
			}
		} else {
			comboBlueInvoiceType.setSelectedItem(PayInvoiceTypeEnum.DEFAULTTYPE);
		}
	}

	/**
	 * 从界面上移除监听器
	 * 
	 */
	private void removeListener() {
		// Mirror of initListeners; each removal is skipped while its listener has not been created
		// yet. It must run before initListeners, or listeners would be attached twice.
		if (entryTableChange != null)
			kdtEntries.removeKDTEditListener(entryTableChange);
		if (entryTableMouseClick != null)
			getDetailTable().removeKDTMouseListener(entryTableMouseClick);
		if (prmtReceiveCompanySelectorListener != null)
			prmtReceiveCompany.removeSelectorListener(prmtReceiveCompanySelectorListener);
		if (comboRedMsgTypeChange != null)
			comboRedMsgType.removeItemListener(comboRedMsgTypeChange);
		if (kdtTabbedPaneListener != null) {
			kDTabSpecPanel.removeChangeListener(kdtTabbedPaneListener);
		}
		if (prmtReceiveCompanyChange != null)
			prmtReceiveCompany.removeDataChangeListener(prmtReceiveCompanyChange);
		if (prmtCurrAcctCustomerChange != null)
			prmtCurrAcctCustomer.removeDataChangeListener(prmtCurrAcctCustomerChange);
		if (prmtCurrAcctSupplierChange != null)
			prmtCurrAcctSupplier.removeDataChangeListener(prmtCurrAcctSupplierChange);
		if (prmtCompanyChange != null)
			prmtCompany.removeDataChangeListener(prmtCompanyChange);
		if (prmtDisInvoicerChange != null)
			prmtDisInvoicer.removeDataChangeListener(prmtDisInvoicerChange);
		if (prmtRecBillComNameChange != null)
			prmtRecBillComName.removeDataChangeListener(prmtRecBillComNameChange);
		if (comboInvoiceTypeChange != null)
			comboInvoiceType.removeItemListener(comboInvoiceTypeChange);
		if (isContainTaxChange != null)
			chkIsContainTax.removeChangeListener(isContainTaxChange);
		if (prmtPayeeChange != null)
			prmtPayee.removeDataChangeListener(prmtPayeeChange);
		if (prmtDrawerChange != null)
			prmtDrawer.removeDataChangeListener(prmtDrawerChange);
		if (prmtCheckerChange != null)
			prmtChecker.removeDataChangeListener(prmtCheckerChange);
		if (isPurchaseInvoiceChange != null)
			chkIsPurchaseInvoice.removeItemListener(isPurchaseInvoiceChange);
		if (isVehicleChange != null)
			chkIsVehicle.removeItemListener(isVehicleChange);
		if (kdComAsstActTypeChange != null) {
			kdComAsstActType.removeItemListener(kdComAsstActTypeChange);
		}
		if (comboSpecificServiceChange != null) {
			comboSpecificService.removeItemListener(comboSpecificServiceChange);
		}
	}

	/**
	 * 收票方名称变化
	 */
	protected void prmtReceiveCompany_dataChanged() {
		// 关联客户税务信息变化
		Object obj = prmtReceiveCompany.getValue();
		// Selecting a tax entry fills the receive fields from its parent tax info.
		// setCustomerTaxInfo then puts the company name string into the box, and a string value is
		// ignored by the instanceof check.
		if (obj != null && obj instanceof IObjectValue) {
			IObjectValue ctInfo = (IObjectValue) obj;
			setCustomerTaxInfo((CustomerTaxInfo) ctInfo.get("parent"));
		}
	}

	/**
	 * 根据客户税务信息设置收票方名称、收票方税号、地址电话和银行账号等发票字段
	 * 
	 * @param ctInfo
	 */
	private void setCustomerTaxInfo(CustomerTaxInfo ctInfo) {
		// Null clears company name, tax number, address and bank account; otherwise they come from
		// the tax info and the invoice type defaults to VAT when none is selected.
		if (ctInfo == null) {
			prmtReceiveCompany.setValue(null);
			txtTaxNumber.setText(null);
			txtAddress.setText(null);
			txtBankAccount.setText(null);
		} else {
			// 未选择发票类型时默认为增值税发票
			if (comboInvoiceType.getSelectedItem() == null) {
				comboInvoiceType.setSelectedItem(PayInvoiceTypeEnum.VALUEADDEDTAXINV);
			}
			prmtReceiveCompany.setValue(ctInfo.getRecCompanyName());
			txtTaxNumber.setText(ctInfo.getTaxNumber());
			txtAddress.setText(ctInfo.getAddressTel());
			txtBankAccount.setText(ctInfo.getBankAccount());
		}
	}

	/**
	 * 根据客户邮寄地址设置收票方地址、收票方邮箱、收票方手机等发票字段
	 * 
	 * @param cmEntryInfo
	 */
	private void setCustomerMailingInfo(CustomerMailingEntryInfo cmEntryInfo) {
		// Null clears every mailing field, including the plain text fields swapped in for supplier
		// mode; otherwise the contact, phone, postcode, company, address and mailbox come from the
		// entry.
		if (cmEntryInfo == null) {
			prmtDisInvoicer.setValue(null);
			if (contDisInvoicer.getBoundEditor() instanceof KDTextField) {
				KDTextField disInvoicerField = (KDTextField) contDisInvoicer.getBoundEditor();
				disInvoicerField.setText(null);
			}
			txtCellphone.setText(null);
			txtMailNumber.setText(null);
			prmtRecBillComName.setValue(null);
			if (contRecBillComName.getBoundEditor() instanceof KDTextField) {
				KDTextField recBillComNameField = (KDTextField) contRecBillComName.getBoundEditor();
				recBillComNameField.setText(null);
			}
			txtRecBillAdress.setText(null);
			txtRecBillEmail.setText(null);
		} else {
			prmtDisInvoicer.setValue(cmEntryInfo.getContacts());
			txtCellphone.setText(cmEntryInfo.getTelephone());
			txtMailNumber.setText(cmEntryInfo.getPostalcode());
			prmtRecBillComName.setValue(cmEntryInfo.getCompanyName());
			txtRecBillAdress.setText(cmEntryInfo.getAddress());
			txtRecBillEmail.setText(cmEntryInfo.getMailbox());
		}
	}
    
    protected void kdtEntries_ChangedStopped(KDTEditEvent e) throws Exception
    {
        int rowIndex = e.getRowIndex();
        int colIndex = e.getColIndex();
        IRow row = kdtEntries.getRow(rowIndex);
        String fieldName = kdtEntries.getColumnKey(colIndex);
        
        // Clearing the product resets every derived cell of the row.
        if ("entryName".equals(fieldName))
        {
            if (row.getCell("entryName").getValue() == null)
            {
                clearWhenCleared(rowIndex);
            }
        }
        
        // A unit change re-applies quantity precision and invoice unit and, when a quantity
        // exists, recalculates as if quantity had been edited.
        if ("measureUnit".equals(fieldName))
        {
            updateUnitPrecision(row);
            updateMakeInvoiceUnit(row);
            if (row.getCell("quantity").getValue() != null)
            {
                entryCalculate(row, "quantity", null);
            }
        }
        // A code change first updates rate and policies, then fills the class name from the cache
        // or the server.
        if ("taxClassificationCode".equals(fieldName))
        {
            tccDataChanged(e);
            
        	// The cell now holds the merge code string set by tccDataChanged, or null.
        	String tccString = (String) row.getCell("taxClassificationCode").getValue();
            TaxClassificationCodeInfo tccInfo = null;
            String taxClassName = null;
            if (!StringUtils.isEmpty(tccString))
            {
                if (taxClassificationCodeCache.get(tccString) != null)
                {
                    tccInfo = taxClassificationCodeCache.get(tccString);
                }
                else
                {
                    // single quotes are doubled so the code cannot break out of the literal
                    tccInfo = TaxClassificationCodeFactory.getRemoteInstance().getTaxClassificationCodeInfo(" where mergeCode = '" + tccString.replace("'", "''") + "'");
                    taxClassificationCodeCache.put(tccString, tccInfo);
                }
            }
            if (tccInfo != null)
            {
                taxClassName = tccInfo.getSimpleName();
            }
            row.getCell("taxClassName").setValue(taxClassName);
        }
        if ("productName".equals(fieldName))
        {
            // Relies on the rebate row sitting directly below its discounted row, as actionRebate
            // and entryTableSort arrange.
            if (RowType.DISCOUNTED_ROW.equals(row.getCell("billRowType").getValue()))
            {
                kdtEntries.getRow(rowIndex + 1).getCell("productName").setValue(e.getValue());
            }
        }
        
        if ("taxRate".equals(fieldName))
        {
            Object value = e.getValue();
            if (value != null)
            {
                BigDecimal taxRate = (BigDecimal)value;
                // E.g. 1.00 or -0.01 reverts to the old value and stops without recalculating;
                // 0.9999 passes.
                if (taxRate.compareTo(BigDecimal.ZERO) < 0 || taxRate.compareTo(BigDecimal.ONE) >= 0)
                {
                    row.getCell("taxRate").setValue(e.getOldValue());
                    return;
                }
                
            }
        }
        
        // 校验冲抵单的含税不含税必须相反
        if (("priceTax".equals(fieldName) || "noTaxAmt".equals(fieldName) || "quantity".equals(fieldName))
                && row.getCell("deductAmt").getValue() != null)
        {
            // With a deduction, the edited value must share its sign; e.g. deduction 50 with total
            // -100 reverts. Without one, a blue bill rejects negatives and a red bill rejects
            // positives, and zero passes both.
            BigDecimal fieldValue = getBigDecimal4Cell(row, fieldName);
            BigDecimal deductAmt = getBigDecimal4Cell(row, "deductAmt");
            if (
                    (BigDecimal.ZERO.compareTo(deductAmt) != 0 && (deductAmt.signum() != fieldValue.signum()))
                    || (BigDecimal.ZERO.compareTo(deductAmt) == 0 && BigDecimal.ZERO.compareTo(fieldValue) > 0 && !editData.isIsRedVoice())
                    || (BigDecimal.ZERO.compareTo(deductAmt) == 0 && BigDecimal.ZERO.compareTo(fieldValue) < 0 && editData.isIsRedVoice())
                    )
            {
                row.getCell(fieldName).setValue(e.getOldValue());
                String fieldAlias = "";
                if ("priceTax".equals(fieldName))
                {
                    fieldAlias = IMUtils.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "TB_PRICETAX", IMUtils.getLocale());
                }
                else if ("noTaxAmt".equals(fieldName))
                {
                    fieldAlias = IMUtils.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "TB_NOTAXAMT", IMUtils.getLocale());
                }
                else if ("quantity".equals(fieldName))
                {
                    fieldAlias = IMUtils.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "TB_QTY", IMUtils.getLocale());
                }
                
                showInvalidMsg(IMUtils.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "notReverseDeductAmt", IMUtils.getLocale(), new Object[] { fieldAlias }));
                return;
            }
            
        }
        
        entryCalculate(row, fieldName, e);
    }
    
    /**
     * Guards and pre-steps before MakeInvoiceAlgorithmUtil performs the row maths. Red bills from
     * red invoicing, and copied red bills, accept only negative quantity, total or net amount;
     * other values are reverted with a message. Callers without an edit event pass null and edit
     * only prices or rate, so they never reach the event-based revert.
     */
    private void entryCalculate(IRow row, String fieldName, KDTEditEvent e)
    {
        int rowSeq = row.getRowIndex() + 1;
        // 根据单据的来源做不同的校验
        if ((editData.getSrcSystem().equals(InvoiceSrcSystem.REDINVOICE) || (editData.getCopyBillId() != null && editData.isIsRedVoice()))
                && ("priceTax".equals(fieldName) || "noTaxAmt".equals(fieldName) || "quantity".equals(fieldName)))
        {
            BigDecimal value = getBigDecimal4Cell(row, fieldName);
            if (value.signum() != -1)
            {
                row.getCell(fieldName).setValue(e.getOldValue());
                
                String fieldAlias = "";
                if ("priceTax".equals(fieldName))
                {
                    fieldAlias = IMUtils.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "TB_PRICETAX", IMUtils.getLocale());
                }
                else if ("noTaxAmt".equals(fieldName))
                {
                    fieldAlias = IMUtils.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "TB_NOTAXAMT", IMUtils.getLocale());
                }
                else if ("quantity".equals(fieldName))
                {
                    fieldAlias = IMUtils.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "TB_QTY", IMUtils.getLocale());
                }
                MsgBox.showInfo(ENTRY_CHINESE + ":" + IMUtils.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "RedBillOnlyNegative", IMUtils.getLocale(), new Object[] { fieldAlias }));
                return;
            }
        }
        
        // Quantity takes the sign of the governing amount: the total when tax-inclusive, the net
        // amount otherwise; e.g. quantity 5 with total -113 becomes -5.
        if (row.getCell("quantity").getValue() != null && ("priceTax".equals(fieldName) || "noTaxAmt".equals(fieldName)))
        {
            BigDecimal qty = getBigDecimal4Cell(row, "quantity");
            if (chkIsContainTax.isSelected())
            {
                if (getBigDecimal4Cell(row, "priceTax").signum() == -1)
                {
                    qty = qty.abs().negate();
                }
                else
                {
                    qty = qty.abs();
                }
            }
            else
            {
                if (getBigDecimal4Cell(row, "noTaxAmt").signum() == -1)
                {
                    qty = qty.abs().negate();
                }
                else
                {
                    qty = qty.abs();
                }
            }
            
            row.getCell("quantity").setValue(qty);
        }
        
        // Price edits derive the other price from the row rate: tax-inclusive 113 at 0.13 gives
        // 113 / 1.13 = 100.0000000000, and net 100 gives 113.0000000000. An empty source price
        // empties the other and stops.
        if ("quantity".equals(fieldName) || "price".equals(fieldName) || "noTaxPrice".equals(fieldName))
        {
            if (chkIsContainTax.isSelected())
            {
                // 含税价不为空时才计算不含税价，为空时同时清空不含税价
                if (row.getCell("price").getValue() != null)
                {
                    row.getCell("noTaxPrice").setValue(getBigDecimal4Cell(row, "price").divide((getBigDecimal4Cell(row, "taxRate").add(BigDecimal.ONE)), 10, BigDecimal.ROUND_HALF_UP));
                }
                else
                {
                    row.getCell("noTaxPrice").setValue(null);
                    return;
                }
            }
            else
            {
                if (row.getCell("noTaxPrice").getValue() != null)
                {
                    row.getCell("price").setValue(getBigDecimal4Cell(row, "noTaxPrice").multiply((getBigDecimal4Cell(row, "taxRate").add(BigDecimal.ONE))).setScale(10, BigDecimal.ROUND_HALF_UP));
                }
                else
                {
                    row.getCell("price").setValue(null);
                    return;
                }
            }
            
            // Without a quantity the amounts are not computed and the totals not refreshed.
            if (row.getCell("quantity").getValue() == null)
            {
                return;
            }
        }
        
        // Difference-tax bills use the deduction-aware algorithm; the footer totals are refreshed
        // either way.
        if (!chkIsDiffTax.isSelected())
        {
            MakeInvoiceAlgorithmUtil.entryCaculate(this, editData, e, row, fieldName);
        }
        else
        {
            MakeInvoiceAlgorithmUtil.entryCaculateWithDeductAmt(this, editData, e, row, fieldName);
        }
        calFoot();
    }
    
    private BigDecimal getBigDecimal4Cell(IRow row, String column)
    {
        // Empty cells count as zero; cells are expected to hold BigDecimal values.
        BigDecimal value = (BigDecimal) row.getCell(column).getValue();
        return value == null ? BigDecimal.ZERO : value;
    }
    
    private void updateUnitPrecision(IRow row)
    {
        // Skipped for system bills and bills tied to a red bill id, so their quantities keep their
        // stored scale. Otherwise quantity, red and un-red quantity cells get an editor and format
        // at the unit's precision (9 without a unit), and values are rounded half-up to it, e.g.
        // precision 2 turns 1.005 into 1.01.
        if (!isSystemBill() && StringUtils.isEmpty(editData.getRedBillId()))
        {
            String[] qtyColumns = new String[] { "quantity", "redQty", "unRedQty" };
            int qtyPrecision = QTY_PRECISION;
            Object value = row.getCell("measureUnit").getValue();
            if (value != null && value instanceof MeasureUnitInfo)
            {
                MeasureUnitInfo unitInfo = (MeasureUnitInfo) value;
                qtyPrecision = unitInfo.getQtyPrecision();
                String fmt = PrecisionUtil.getFormatString(qtyPrecision);
                for (int i = 0, j = qtyColumns.length; i < j; i++)
                {
                    row.getCell(qtyColumns[i]).getStyleAttributes().setNumberFormat(fmt);
                }
                KDFormattedTextField qty = new KDFormattedTextField();
                qty.setDataType(1);
                qty.setPrecision(qtyPrecision);
                qty.setSupportedEmpty(true);
                qty.setRemoveingZeroInDispaly(false);
                qty.setHorizontalAlignment(4);
                KDTDefaultCellEditor qtyEditor = new KDTDefaultCellEditor(qty);
                for (int i = 0, j = qtyColumns.length; i < j; i++)
                {
                    row.getCell(qtyColumns[i]).setEditor(qtyEditor);
                }
            }
            else
            {
                KDFormattedTextField qty = new KDFormattedTextField();
                qty.setDataType(1);
                qty.setPrecision(qtyPrecision);
                qty.setSupportedEmpty(true);
                qty.setRemoveingZeroInDispaly(false);
                qty.setHorizontalAlignment(4);
                KDTDefaultCellEditor qtyEditor = new KDTDefaultCellEditor(qty);
                for (int i = 0, j = qtyColumns.length; i < j; i++)
                {
                    row.getCell(qtyColumns[i]).setEditor(qtyEditor);
                    row.getCell(qtyColumns[i]).getStyleAttributes().setNumberFormat(PrecisionUtil.getFormatString(qtyPrecision));
                }
            }
            
            // Each value is rebuilt from its string form before rounding.
            BigDecimal qtyValue = null;
            for (int i = 0, j = qtyColumns.length; i < j; i++)
            {
                if (row.getCell(qtyColumns[i]).getValue() != null)
                {
                    qtyValue = new BigDecimal(row.getCell(qtyColumns[i]).getValue().toString());
                    row.getCell(qtyColumns[i]).setValue(qtyValue.setScale(qtyPrecision, BigDecimal.ROUND_HALF_UP));
                }
            }
        }
    }
    
    private void updateMakeInvoiceUnit(IRow row)
    {
        // The invoice unit follows the chosen unit's name and is cleared with it; a non-unit value
        // leaves any typed invoice unit as it is.
        Object obj = row.getCell("measureUnit").getValue();
        if (obj != null && obj instanceof MeasureUnitInfo)
        {
            MeasureUnitInfo unitInfo = (MeasureUnitInfo) obj;
            row.getCell("makeInvoiceUnit").setValue(unitInfo.getName());
        }
        if (obj == null)
        {
            row.getCell("makeInvoiceUnit").setValue(null);
        }
    }
    
    private void initReceiveCompanyF7()
    {
        // The filter is built from scratch each time while the existing view object is reused:
        // account type "1" or "2", the counterpart's number, the invoice type value, parent status
        // "0", and company equal to the header's or empty.
        Object type = comboInvoiceType.getSelectedItem();
        CurrentAccountType asstActType = (CurrentAccountType)kdComAsstActType.getSelectedItem();
        
        EntityViewInfo entityViewInfo = prmtReceiveCompany.getEntityViewInfo();
        if (entityViewInfo == null)
        {
            entityViewInfo = new EntityViewInfo();
        }
        FilterInfo filter = new FilterInfo();
        Object curr = null;

        if (CurrentAccountType.CUSTOMER.equals(asstActType))
        {
            curr = prmtCurrAcctCustomer.getValue();
            filter.getFilterItems().add(new FilterItemInfo("parent.currentAccountType", "1", CompareType.EQUALS));
        }
        else if (CurrentAccountType.SUPPLIER.equals(asstActType))
        {
            curr = prmtCurrAcctSupplier.getValue();
            filter.getFilterItems().add(new FilterItemInfo("parent.currentAccountType", "2", CompareType.EQUALS));
        }

        // A counterpart adds a number condition only when it is a CustomerInfo or SupplierInfo
        // object.
        if (curr != null)
        {
            if (curr instanceof CustomerInfo)
            {
                DataBaseInfo dataBaseInfo = (DataBaseInfo) curr;
                filter.getFilterItems().add(new FilterItemInfo("customer.number", dataBaseInfo.getNumber()));
            }
            else if (curr instanceof SupplierInfo)
            {
                DataBaseInfo dataBaseInfo = (DataBaseInfo) curr;
                filter.getFilterItems().add(new FilterItemInfo("supplier.number", dataBaseInfo.getNumber()));
            }
        }
        
        if (type != null && type instanceof PayInvoiceTypeEnum)
        {
            PayInvoiceTypeEnum typeInfo = (PayInvoiceTypeEnum) type;
            filter.getFilterItems().add(new FilterItemInfo("invoiceType", typeInfo.getValue()));
        }
        filter.getFilterItems().add(new FilterItemInfo("parent.status", "0"));
        
        // 开票方信息维护了公司，收票方公司应必须为开票方的公司，没有维护公司的默认能用
        CompanyOrgUnitInfo companyInfo = (CompanyOrgUnitInfo) prmtCompany.getValue();
        // Without a header company no company condition is added, so every tax info qualifies.
        if (companyInfo != null)
        {
            FilterInfo companyFilter = new FilterInfo();
            companyFilter.getFilterItems().add(new FilterItemInfo("company.id", companyInfo.getId().toString(), CompareType.EQUALS));
            companyFilter.getFilterItems().add(new FilterItemInfo("company.id", null, CompareType.EMPTY));
            companyFilter.setMaskString("#0 or #1");
            try
            {
                filter.mergeFilter(companyFilter, "AND");
            }
            catch (BOSException e)
            {
                logger.error(e.getMessage(), e);
                handUIExceptionAndAbort(e);
            }
        }
        SelectorItemCollection sic = new SelectorItemCollection();
        sic.add(new SelectorItemInfo("invoiceType"));
        sic.add(new SelectorItemInfo("customer.number"));
        sic.add(new SelectorItemInfo("customer.name"));
        sic.add(new SelectorItemInfo("customer.id"));
        sic.add(new SelectorItemInfo("supplier.number"));
        sic.add(new SelectorItemInfo("supplier.name"));
        sic.add(new SelectorItemInfo("supplier.id"));
        sic.add(new SelectorItemInfo("id"));
        sic.add(new SelectorItemInfo("company.name"));
        sic.add(new SelectorItemInfo("parent.status"));
        sic.add(new SelectorItemInfo("parent.number"));
        sic.add(new SelectorItemInfo("parent.name"));
        sic.add(new SelectorItemInfo("parent.recCompanyName"));
        sic.add(new SelectorItemInfo("parent.TaxNumber"));
        sic.add(new SelectorItemInfo("parent.addressTel"));
        sic.add(new SelectorItemInfo("parent.bankAccount"));   
        sic.add(new SelectorItemInfo("parent.currentAccountType"));   
        // The selector includes the parent's company name, tax number, address and bank account,
        // which prmtReceiveCompany_dataChanged reads through the parent property.
        entityViewInfo.setFilter(filter);
        
        prmtReceiveCompany.setEntityViewInfo(entityViewInfo);
        prmtReceiveCompany.setSelectorCollection(sic);
        prmtReceiveCompany.getQueryAgent().resetRuntimeEntityView();
    }
    
    private void initDisInvoicerF7()
    {
        // One view object is shared by both mailing prompts: mail type "1", parent status "2", and
        // the customer when one is chosen.
        Object curr = prmtCurrAcctCustomer.getValue();
        EntityViewInfo entityViewInfo = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();
        
        if (curr != null && curr instanceof CustomerInfo)
        {
            CustomerInfo customerInfo = (CustomerInfo) curr;
            filter.getFilterItems().add(new FilterItemInfo("customer.id", customerInfo.getId().toString()));
        }
        filter.getFilterItems().add(new FilterItemInfo("parent.mailType", "1"));
        filter.getFilterItems().add(new FilterItemInfo("parent.status", "2"));
      
        entityViewInfo.setFilter(filter);
        prmtDisInvoicer.setEntityViewInfo(entityViewInfo);
        prmtRecBillComName.setEntityViewInfo(entityViewInfo);
    }
    
    @Override
    public void actionSubmit_actionPerformed(ActionEvent e) throws Exception
    {
        // Rows without a product name are dropped before the empty check, so a grid of blank lines
        // counts as having no entries.
        IMUtils.removeNullRow(kdtEntries, new String[] { "productName" });
        
        // 不允许分录行为空
        if (kdtEntries.getRowCount() == 0)
        {
            MsgBox.showWarning(EASResource.getString("com.dornemex.eas.tm.im.IMResource", "NOENTRY"));
            return;
        }
        // On failure checkRequiredFields shows one warning and calls SysUtil.abort.
        checkRequiredFields();
        // 参数检查
        if (isCheckSpecInfoRequired())
        {
           String message = specInfoHelper.checkRequiredFields();
           if (message.length() > 0)
           {
               MsgBox.showWarning(message);
               return;
           }           
        }
        
        try
        {
            // Server-side defaults: the organisation id from the company, a new id for unsaved
            // bills and customer type when none is set; this relies on a company being present.
            if (editData.getMakeInvoiceOrgID() == null)
            {
                editData.setMakeInvoiceOrgID(editData.getCompany().getId().toString());
            }
            if (editData.getId() == null)
            {
                editData.setId(BOSUuid.create(editData.getBOSType()));
            }
            if (editData.getCurrentAccountType() == null)
            {
                editData.setCurrentAccountType(CurrentAccountType.CUSTOMER);
            }
            super.actionSubmit_actionPerformed(e);
        }
        catch (Exception ex)
        {
            handleException(ex);
        }
    }


	public void storeFields()
    {

        // setSyncOldValue(true) brackets all writes in this method and is reset to false at the
        // end.
        super.storeFields();
        editData.setSyncOldValue(true);
        // The copy markers travel with the bill on this save only; all three are reset right
        // after.
        if (isCopySrcBill) {
			editData.put("isCopySrcBill", Boolean.valueOf(isCopySrcBill));
		}
		if (srcbillid != null) {
			editData.put("srcbillid", srcbillid);
		}
		//复制和快速新增 恢复初始变量
		iscopy = false;
		srcbillid =  null;
		isCopySrcBill = false;
		//收票企业：文本控件取其文本，否则取所选客户税务信息的企业名称
		if (contReceiveCompany.getBoundEditor() instanceof KDTextField){
			KDTextField recOrgNameField = (KDTextField) contReceiveCompany.getBoundEditor();
			editData.setReceiveCompany(recOrgNameField.getText());
		}else if (prmtReceiveCompany.getValue() instanceof CustomerTaxInfo){
			CustomerTaxInfo info = (CustomerTaxInfo) prmtReceiveCompany.getValue();
			editData.setReceiveCompany(info.getRecCompanyName());
		}
		
		//处理开票人
		if(contDisInvoicer.getBoundEditor() instanceof KDTextField){
			KDTextField disInvoicerField = (KDTextField) contDisInvoicer.getBoundEditor();
			editData.setDisInvoicer(disInvoicerField.getText());

		}
		//处理购方信息
		if(contRecBillComName.getBoundEditor() instanceof KDTextField){
			KDTextField recBillComNameField = (KDTextField) contRecBillComName.getBoundEditor();
			editData.setRecBillComName(recBillComNameField.getText());
		}
		
		afterStoreFields();
        // Sends the locked remark prefix length computed by initRedRemarkArea.
        editData.put("redLockStrLength",redLockStrLength);
        editData.setSyncOldValue(false);
    }

	public void actionSave_actionPerformed(ActionEvent e) throws Exception
    {
		try {
			// This override checks only for a company and at least one line with a product name;
			// it does not call checkRequiredFields.
			if (prmtCompany.getValue() == null) {
				MsgBox.showWarning(EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "SAVECHECK_MSG"));
				return;
			}	
			//清除空的分录，不保存		
			IMUtils.removeNullRow(kdtEntries, new String[]{"productName"});
			
			if(kdtEntries.getRowCount()==0){
				MsgBox.showWarning(EASResource.getString("com.dornemex.eas.tm.im.IMResource", "NOENTRY"));
				return;
			}
			//检查专项信息必填字段
			if(isCheckSpecInfoRequired()){
				String message = specInfoHelper.checkRequiredFields();
				if (message.length() > 0) {
					MsgBox.showWarning(message);
					return;
				}	
			}
			

			// Errors from the framework save are passed to handleException.
			super.actionSave_actionPerformed(e);
			
		} catch (Exception ex) {
			handleException(ex);
		}
    }
	
	
	public void actionAudit_actionPerformed(ActionEvent e) throws Exception
    {
		try {
			/**
		     * 单据在工作流中时转为多级审批
		     */
			if (editData.getId() != null && SCMClientUtils.checkAllBizObjInWfProcess(new String[] {editData.getId().toString()})) {
				actionMultiapprove_actionPerformed(null);
				return;
			}
			
			if (!InvoiceBillStatus.SUBMITED.equals(editData.getStatus())) {
				MsgBox.showWarning(EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "AUDITCHECK_MSG"));
				return;
			}
			// Unsaved changes block auditing with a data-changed exception.
			if(isModify()){  
				throw new IMException(IMException.DATACHANGED);
			}
			
			IMakeInvoice iMkInvoice = MakeInvoiceFactory.getRemoteInstance();
			iMkInvoice.audit(editData);
			
			this.setOprtState("VIEW");
			this.refreshCurPage();
		} catch (Exception ex) {
			this.handleException(ex);
		}
		
    }
	
	public void actionUnAudit_actionPerformed(ActionEvent e) throws Exception
    {
		try {
			// Only audited bills can be un-audited; afterwards the form switches to view and
			// reloads from the server.
			if (!InvoiceBillStatus.AUDITED.equals(editData.getStatus())) {
				MsgBox.showWarning(EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "UNAUDITCHECK_MSG"));
				return;
			}
			
			IMakeInvoice iMkInvoice = MakeInvoiceFactory.getRemoteInstance();
			iMkInvoice.unaudit(editData);
			
			this.setOprtState("VIEW");
			this.refreshCurPage();
		} catch (Exception ex) {
			this.handleException(ex);
		}
    }

    protected void checkRequiredFields() {
		// Collects every problem into one warning: header blanks, then a not-null suffix, the
		// remark length, per-row blanks and zero totals, and red invoice type mismatches. isHead
		// records that the suffix or the remark message was added, and in that case the first
		// character is dropped when showing.
		StringBuffer sb = new StringBuffer();
		//判断title是否要换行
		boolean isHead = false;
		// 公司
		if (prmtCompany.getValue() == null) {
			sb.append(EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "COMPANY"));
		}
		// 申请日期
		if (pkApplicateDate.getValue() == null) {
			sb.append(EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "APPLICATEDATE"));
		}
		
		// 发票类型
		if(comboInvoiceType.getSelectedItem()==null){
			sb.append(EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceResource","INVOICETYPE"));
		}
		
		
		// 收票企业
		if (prmtReceiveCompany.getText().isEmpty()) {
			// The receive company is checked by the prompt's text, so a typed name counts as
			// filled.
			sb.append(EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "RECEIVECOMPANY"));
		}
		
		// 税务登记号
		if(txtTaxNumber.isRequired()){
			if(txtTaxNumber.getText().isEmpty()){
				sb.append(EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceResource","TAXNUMBER"));
			}
		}
		
		// 地址、电话
		if(txtAddress.isRequired()){
			if(txtAddress.getText().isEmpty()){
				sb.append(EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceResource","ADDRESSTEL"));
			}
		}
		// 开户银行及账号
		if(txtBankAccount.isRequired()){
			if(txtBankAccount.getText().isEmpty()){
				sb.append(EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceResource","BANKACCOUNT"));
			}
		}
		
		// 红冲原因
		if (comboRushRedReason.isRequired()) {
			if(comboRushRedReason.getSelectedItem()==null || FilterCommonStatusEnum.NULL.equals((comboRushRedReason.getSelectedItem()))){
				sb.append(EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceResource","RushRedReason"));
			}
		}
		// 判断title是否要换行
		if (sb.length() > 0) {
			sb.append(EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "NOTNULL"));
			isHead = true;
		}
		
		// The remark length is measured with IMUtils.getStringlength against maxLength.
		if(textRemark.getText() !=null &&IMUtils.getStringlength(textRemark.getText())>maxLength ){
			sb.append(EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "RemarkTooLong"));
			isHead = true;
		}
		//分录必填项检查
		for(int i =0; i< kdtEntries.getRowCount(); i++){
			// Row numbers in messages are 1-based.
			if(kdtEntries.getRow(i).getCell("productName").getValue() == null) {
				sb.append(getEntryMsg(i+1, "TB_PRODUCTNAME"));
			}
			if(kdtEntries.getRow(i).getCell("noTaxAmt").getValue() == null) {
				sb.append(getEntryMsg(i+1, "TB_NOTAXAMT"));
			}
			if(kdtEntries.getRow(i).getCell("taxAmt").getValue() == null) {
				sb.append(getEntryMsg(i+1, "TB_TAXAMT"));
			}
			if(kdtEntries.getRow(i).getCell("priceTax").getValue() == null) {
				sb.append(getEntryMsg(i+1, "TB_PRICETAX"));
			}else if(((BigDecimal)kdtEntries.getRow(i).getCell("priceTax").getValue()).compareTo(BigDecimal.ZERO) == 0) {
				// A total that compares equal to zero, e.g. 0.00, is rejected.
				sb.append(EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "TBPRICETAX_NOTZERO", new Object[] { i+1 }));
			}
			/**
			* 税收分类编码是否必填
			*/
			if(isTCCRequired) {
				// The code check honours isTCCRequired, which initComponents switches off for red
				// bills that reference the positive invoice.
				if(kdtEntries.getRow(i).getCell("taxClassificationCode").getValue() == null) {
					sb.append(getEntryMsg(i+1, "TB_TAXCLASSIFICATIONCODE"));
				}
			}
			
			
			
		}
		//红字发票：校验发票类型与蓝字发票类型是否匹配
		Object invoiceType = comboInvoiceType.getSelectedItem();
		Object blueInvoiceType = comboBlueInvoiceType.getSelectedItem();
		
		// Red bills: common and electronic invoices must reference a common or electronic blue
		// invoice, VAT and electronic special ones a VAT or electronic special one; other types
		// are not checked.
		if (chkIsRedVoice.isSelected() && invoiceType!=null  && blueInvoiceType!=null
				&& !blueInvoiceType.equals(PayInvoiceTypeEnum.DEFAULTTYPE)
				) {
			if (sb.length() > 0&&isHead) {
				sb.append("\r\n");
			}
			//普票和电子发票只能对应普通的蓝票
			if (PayInvoiceTypeEnum.COMMONINVOICE.equals(invoiceType)||
				PayInvoiceTypeEnum.ELECTRONICINVOICE.equals(invoiceType)
					) {
				if (!(PayInvoiceTypeEnum.COMMONINVOICE.equals(blueInvoiceType) || 
						PayInvoiceTypeEnum.ELECTRONICINVOICE.equals(blueInvoiceType)
					)) {
					sb.append(EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "invoiceTypeDiff"));
				}
			}else if(PayInvoiceTypeEnum.VALUEADDEDTAXINV.equals(invoiceType)||PayInvoiceTypeEnum.ELECTRONICSPECIALINVOICE.equals(invoiceType)){	
			//专票只能对应专票类的蓝票
				if (!(	PayInvoiceTypeEnum.VALUEADDEDTAXINV.equals(blueInvoiceType) ||
							PayInvoiceTypeEnum.ELECTRONICSPECIALINVOICE.equals(blueInvoiceType)
						)) {
					sb.append(EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "invoiceTypeDiff"));
				}
			}
		}		
		//判断是否需要弹出窗口
		if (sb.length() > 0) {
			// Both branches call SysUtil.abort after the warning.
			if(isHead){
				MsgBox.showWarning(sb.substring(1));
				SysUtil.abort();
			}else{
				MsgBox.showWarning(sb.toString());
				SysUtil.abort();
			}
			
		}
	}

	/**
	 * Formats ENTRYNULL_MSG with the 1-based row and the resource title of the field key.
	 */
	private String getEntryMsg(int i, String field) {
		return EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "ENTRYNULL_MSG",
				new Object[] { i, EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", field) });
	}
	/**
	 * Creates the footer manager and total row only once per table; later calls reuse footer row
	 * 0, reformat the summed columns and recompute the totals.
	 */
	protected void appendFootRow(KDTable table) {
		super.appendFootRow(table);
		KDTFootManager footRowManager = null;
		IRow totolRow = null;
		if (getDetailTable() != null) {
			// 合计
			footRowManager = getDetailTable().getFootManager();
			
			if (footRowManager == null) {
				String total = EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Msg_Total");
				footRowManager = new KDTFootManager(getDetailTable());
				footRowManager.addFootView();
				getDetailTable().setFootManager(footRowManager);
				totolRow = footRowManager.addFootRow(0);
				totolRow.getStyleAttributes().setHorizontalAlign(
						Styles.HorizontalAlignment.getAlignment("right"));
				totolRow.getStyleAttributes().setBackground(FOOTROWCOLOR);
	
				getDetailTable().getIndexColumn().setWidthAdjustMode((short)1);
				getDetailTable().getIndexColumn().setWidth(30);
				footRowManager.addIndexText(0, total);
			}else{
				totolRow = footRowManager.getFootRow(0);
			}
			if (totolRow == null) {
				return;
			}
			// Columns without a footer cell are skipped.
			String[] colNames = getSumColNames();
			for(int i = 0; i < colNames.length; i++){
				if(totolRow.getCell(colNames[i])!=null){
					totolRow.getCell(colNames[i]).getStyleAttributes().setNumberFormat("###,##0.##########");
				}
			}
		}
		//计算合计行
		calFoot();
	}
	/**
	 * Columns whose footer cells get the long number format in appendFootRow.
	 */
	protected String[] getSumColNames(){
		return new String[]{"quantity","noTaxAmt","taxAmt","priceTax","deductAmt",
				"redQty","unRedQty","redPriceTax","unRedPriceTax","deductAmt",};
	};
	/**
	 * Sums every row, treating empty cells as zero, into footer row 0; e.g. rows of 100.00 and
	 * -30.00 give 70.00. Money columns are formatted at two decimals. The footer row must already
	 * exist, which appendFootRow guarantees.
	 */
	private void calFoot(){
		kdtEntries.getRowCount();
		BigDecimal quantity = BigDecimal.ZERO;
		BigDecimal footNoTaxAmt = BigDecimal.ZERO; 
		BigDecimal footTaxAmt = BigDecimal.ZERO; 
		BigDecimal footPriceTax = BigDecimal.ZERO; 
		BigDecimal footUnRedPriceTax = BigDecimal.ZERO; 
		BigDecimal footRedPriceTax = BigDecimal.ZERO; 
		BigDecimal footUnRedQty = BigDecimal.ZERO;
		BigDecimal footRedQty = BigDecimal.ZERO; 
		BigDecimal footDeductAmt = BigDecimal.ZERO; 
		for (int i = 0; i < kdtEntries.getRowCount(); i++) {
			quantity = quantity.add(getBigDecimal4Cell(kdtEntries.getRow(i), "quantity"));
			footNoTaxAmt = footNoTaxAmt.add(getBigDecimal4Cell(kdtEntries.getRow(i), "noTaxAmt"));
			footTaxAmt = footTaxAmt.add(getBigDecimal4Cell(kdtEntries.getRow(i), "taxAmt"));
			footPriceTax = footPriceTax.add(getBigDecimal4Cell(kdtEntries.getRow(i), "priceTax"));
			footUnRedPriceTax = footUnRedPriceTax.add(getBigDecimal4Cell(kdtEntries.getRow(i), "unRedPriceTax"));
			footRedPriceTax = footRedPriceTax.add(getBigDecimal4Cell(kdtEntries.getRow(i), "redPriceTax"));
			footUnRedQty = footUnRedQty.add(getBigDecimal4Cell(kdtEntries.getRow(i), "unRedQty"));
			footRedQty = footRedQty.add(getBigDecimal4Cell(kdtEntries.getRow(i), "redQty"));
			footDeductAmt = footDeductAmt.add(getBigDecimal4Cell(kdtEntries.getRow(i), "deductAmt"));
		}
		kdtEntries.getFootRow(0).getCell("quantity").setValue(quantity);
		kdtEntries.getFootRow(0).getCell("noTaxAmt").setValue(footNoTaxAmt);
		kdtEntries.getFootRow(0).getCell("noTaxAmt").getStyleAttributes().setNumberFormat(PrecisionUtil.getFormatString(2));
		kdtEntries.getFootRow(0).getCell("taxAmt").setValue(footTaxAmt);
		kdtEntries.getFootRow(0).getCell("taxAmt").getStyleAttributes().setNumberFormat(PrecisionUtil.getFormatString(2));
		kdtEntries.getFootRow(0).getCell("priceTax").setValue(footPriceTax);
		kdtEntries.getFootRow(0).getCell("priceTax").getStyleAttributes().setNumberFormat(PrecisionUtil.getFormatString(2));
		kdtEntries.getFootRow(0).getCell("unRedPriceTax").setValue(footUnRedPriceTax);
		kdtEntries.getFootRow(0).getCell("unRedPriceTax").getStyleAttributes().setNumberFormat(PrecisionUtil.getFormatString(2));
		kdtEntries.getFootRow(0).getCell("redPriceTax").setValue(footRedPriceTax);
		kdtEntries.getFootRow(0).getCell("redPriceTax").getStyleAttributes().setNumberFormat(PrecisionUtil.getFormatString(2));
		kdtEntries.getFootRow(0).getCell("unRedQty").setValue(footUnRedQty);
		kdtEntries.getFootRow(0).getCell("redQty").setValue(footRedQty);
		kdtEntries.getFootRow(0).getCell("deductAmt").setValue(footDeductAmt);
	}
	 /**
	  * Reloads a saved bill from the server with the table property listeners detached, marks it
	  * saved and restores the listeners; an unsaved bill is left untouched.
	  */
	 protected void refreshCurPage() throws Exception {
	        if (editData.getId() != null) {
	            setInnerLoadFields(true);
	            Map<KDTable, EventListener[]> allTableListeners = removeAllTableListener(KDTPropertyChangeListener.class);
	            IObjectPK iObjectPk = new ObjectUuidPK(editData.getId());
	            IObjectValue iObjectValue = getValue(iObjectPk);
	            setDataObject(iObjectValue);
	            loadFields();
	            setSave(true);
	            setSaved(true);
	            restoreAllTableListener(KDTPropertyChangeListener.class, allTableListeners);
	            reSetDepTbListeners();
	        }
	    }

    @Override
    public void actionRedInvoice_actionPerformed(ActionEvent e) throws Exception
    {
        // Opens the red number dialog for a saved bill whose origin is not PWYDOWNLOAD. On OK it
        // stores the grid and writes the red number and blue code and number; when the dialog
        // reports an existing blue invoice from a source system other than "5" or "7", the red
        // bill may be regenerated from it on the server.
        UIContext uiContext = new UIContext(this);
        uiContext.put("editData", editData);
        //如果该开票申请单未保存，则提示警告
        if (editData.getId() == null || !MakeInvoiceFactory.getRemoteInstance().exists(new ObjectUuidPK(editData.getId().toString()))) {
            MsgBox.showWarning(	EASResource.getString("com.dornemex.eas.tm.im.IMResource", "billIsNotSaved"));
            SysUtil.abort();
        }

        //来源为PWYDOWNLOAD的发票不能开具红票
        if (InvoiceSrcSystem.PWYDOWNLOAD.equals(editData.getSrcSystem())) {
            MsgBox.showWarning(	EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "redInvoiceError"));
            SysUtil.abort();
        }

        String uiClass = "com.dornemex.eas.tm.im.client.InputRedNumUI";
        IUIWindow uiWindow = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory").create(uiClass, uiContext, null, OprtState.EDIT);
        uiWindow.show();
        InputRedNumUI ui=(InputRedNumUI)uiWindow.getUIObject();

        if (ui.isOk())
        {
            storeFields();
            MakeInvoiceInfo mkInfo = editData;
            HashMap map = ui.getRetMap();

            // The dialog's map must contain isRepetition and srcSystem here, since both are
            // dereferenced.
            boolean isRepetition = ((Boolean)map.get("isRepetition")).booleanValue();
            mkInfo.setRedVoiceNumber((String)map.get("redNum"));
            mkInfo.setBlueVoiceCode((String)map.get("blueNumber"));
            mkInfo.setBlueVoiceNum((String)map.get("blueNo"));

            //存在蓝票时，按蓝票重新生成红字发票
            if (map.get("hasBlue") != null && Boolean.parseBoolean(map.get("hasBlue").toString()) &&
                    map.get("blueInvoiceExists") != null && Boolean.parseBoolean(map.get("blueInvoiceExists").toString()) &&
                    !"5".equals(map.get("srcSystem").toString()) &&
                    !"7".equals(map.get("srcSystem").toString()) ) {

                String blueBillID = (String)map.get("blueInvoiceID");
                Map param = new HashMap();
                param.put("redInvoiceID",mkInfo.getId().toString());
                param.put("redInvoiceNumber",mkInfo.getNumber());
                param.put("redInvoiceStatus",mkInfo.getStatus().getValue());
                param.put("redMsgType",mkInfo.getRedMsgType() == null ? null : mkInfo.getRedMsgType().getValue());
                param.put("blueInvoiceType",mkInfo.getBlueInvoiceType() == null ? null : mkInfo.getBlueInvoiceType().getValue());
                param.put("blueInvoiceDate",mkInfo.getBlueInvoiceDate() == null ? null : mkInfo.getBlueInvoiceDate());
                param.put("rushRedReason",mkInfo.getRushRedReason() == null ? null : mkInfo.getRushRedReason().getValue());
                // A repeated red number keeps the current bill object; otherwise the server's
                // regenerated bill replaces it before the update.
                if (!isRepetition) mkInfo = (MakeInvoiceInfo)MakeInvoiceFactory.getRemoteInstance().reGenRedInvoice(blueBillID,param);
            }
            MakeInvoiceFactory.getRemoteInstance().update(new ObjectUuidPK(mkInfo.getId().toString()), mkInfo);
            // The reload mirrors loadFields with a subset of its steps: listeners detached, bill
            // re-read, remark filter removed and red prefix locked again, flags, buttons and
            // components refreshed, listeners reattached, totals recalculated and the old data
            // snapshot taken.
            this.removeListener();
            setDataObject(getValue(new ObjectUuidPK(editData.getId().toString())));
            ((AbstractDocument)this.textRemark.getDocument()).setDocumentFilter(null);
            super.loadFields();
            initRedRemarkArea();
            initData();
            setBlueInvoiceEnabled();
            initBtnStatus();
            this.initComponents();
            this.initListeners();
            calFoot();
            initOldData(editData);
        }
    }

    @Override
    public void actionCopy_actionPerformed(ActionEvent e) throws Exception
    {
        // Copying a deleted bill records its id as srcbillid. New entry ids are generated before
        // the framework copy and each copy's sourceBillEntryId is remapped, so a rebate row keeps
        // pointing at its own copied line, e.g. R to A becomes R' to A'; this relies on the copy
        // keeping entry order.
        String srcbill = null;
        String blueInvoiceCode = null;
        String blueInvoiceNo = null;
        boolean isRedBlueSourceBill = false;
        if ((editData.getId() != null) && editData.getStatus().equals(InvoiceBillStatus.DELETED)) {
            srcbill = editData.getId().toString();
        }
        blueInvoiceCode = editData.getBlueVoiceCode();
        blueInvoiceNo = editData.getBlueVoiceNum();
        isRedBlueSourceBill = editData.isIsRedBlueSourceBill();
        //为复制后的分录预先生成新ID，并记录新旧ID的对应关系
        MakeInvoiceEntryCollection entries = editData.getEntries();
        int size = entries.size();
        Map<String, String> entryIDsCopy = new HashMap<String, String>();
        BOSUuid[] newEntryIDArr = new BOSUuid[size];
        for(int i=0;i<size;i++){
            MakeInvoiceEntryInfo entryInfo = entries.get(i);
            BOSUuid newEntryID = BOSUuid.create("5A63A7BA");
            entryIDsCopy.put(String.valueOf(entryInfo.getId()), newEntryID.toString());
            newEntryIDArr[i] = newEntryID;
        }
        super.actionCopy_actionPerformed(e);
        entries = editData.getEntries();
        for(int i=0;i<size;i++){
            MakeInvoiceEntryInfo entryInfo = entries.get(i);
            entryInfo.setId(newEntryIDArr[i]);
            //源分录ID指向本单原分录时，改为对应的新ID
            if (entryInfo.getSourceBillEntryId() != null && entryIDsCopy.containsKey(entryInfo.getSourceBillEntryId())) {
                entryInfo.setSourceBillEntryId(entryIDsCopy.get(entryInfo.getSourceBillEntryId()));
            }
        }
        this.srcbillid = srcbill;
        this.iscopy = true;
        boolean isFirstCopy = false;
        // The first copy of a deleted bill (no bill yet has copyBillId set to it) keeps the blue
        // invoice links; if that bill also had invoice relations, the copy counts as a system bill
        // via isCopySrcBill.
        if (!StringUtils.isEmpty(this.srcbillid) && !MakeInvoiceFactory.getRemoteInstance().exists(" where copyBillId='" + this.srcbillid + "'")) {
            isFirstCopy = true;
        }

        if (isFirstCopy && MakeInvoiceRelationFactory.getRemoteInstance().exists(" where invoiceBillID='" + this.srcbillid + "'")) {
            isCopySrcBill = true;
        }

        if (isFirstCopy) {
            this.editData.setBlueVoiceCode(blueInvoiceCode);
            this.editData.setBlueVoiceNum(blueInvoiceNo);
            this.editData.setIsRedBlueSourceBill(isRedBlueSourceBill);
        }
        loadFields();
        //复制的源单存在开票关联关系时，置灰chkIsPurchaseInvoice
        if (isCopySrcBill) {
            this.chkIsPurchaseInvoice.setEnabled(false);
        }
    }

    /**
     * description 设置chkIsPurchaseInvoice的可用状态
     */
    private void setChkIsPurchaseInvoiceEnabled(){
        // 非系统来源、非红字、非差额征收、未勾选机动车且不是复制的源单时方可选择
        if (editData.getSrcSystem() != InvoiceSrcSystem.SYSTEM && !editData.isIsRedVoice() && !editData.isIsDiffTax() && !chkIsVehicle.isSelected() && !isCopySrcBill) {
            // The box is enabled only for non-system, non-red, non-difference-tax bills without
            // vehicle ticked that are not copied source bills; a saved bill can still be disabled
            // again by an existing BOT relation.
            this.chkIsPurchaseInvoice.setEnabled(true);
        } else {
            this.chkIsPurchaseInvoice.setEnabled(false);
        }
        if (editData.getId() != null) {
            handleCopyChkIsPurchaseInvoice(editData.getId().toString());
        }
    }

    /**
     * 是否机动车发票
     */
    private void setChkIsVehicleEnabled() {
        //如果是系统生成或者导入的发票 则置灰
        if ((InvoiceSrcSystem.DOWNLOAD.equals(editData.getSrcSystem()))
                || (InvoiceSrcSystem.REDINVOICE.equals(editData.getSrcSystem())) || !StringUtils.isEmpty(editData.getRedBillId())
                || isSystemBill() || this.chkIsPurchaseInvoice.isSelected()) {
            // The vehicle box is disabled for downloaded, red-invoicing, red-linked and system
            // bills and while the purchase box is ticked.
            this.chkIsVehicle.setEnabled(false);
        } else {
            this.chkIsVehicle.setEnabled(true);
        }
    }

    /**
     * description  产品编码相关事件
     */
    protected void productCodeChanged(DataChangeEvent e) {
        // Handles the product prompt's events for the row where the selection starts. Equal old
        // and new values replay an old multi-pick array or silently restore a single old product;
        // a cleared prompt resets the row; re-picking the product already in the row does nothing;
        // otherwise the chosen products go to doProductCodeChanged.
        try {
            KDBizPromptBox productCodeF7 = (KDBizPromptBox) e.getSource();
            ProductCodeInfo[] productCodeInfos = null;
            KDTable tb = getDetailTable();
            KDTSelectBlock selected = tb.getSelectManager().get();
            if (selected == null) {
                return;
            }
            int selectedRow = selected.getBeginRow();
            if (IMUtils.isEqual(e.getNewValue(), e.getOldValue())) {
                if(e.getOldValue()!= null && e.getOldValue() instanceof Object[]){
                    Object[] objs = (Object[])e.getOldValue();
                    productCodeInfos = new ProductCodeInfo[objs.length];
                    System.arraycopy(objs, 0, productCodeInfos, 0, objs.length);
                    doProductCodeChanged(productCodeF7, productCodeInfos, selectedRow);
                    return;
                }
                else if(e.getOldValue()!= null && e.getOldValue() instanceof ProductCodeInfo[]){
                    productCodeInfos = (ProductCodeInfo[])e.getOldValue();
                    doProductCodeChanged(productCodeF7, productCodeInfos, selectedRow);
                    return;
                }
                else if(e.getOldValue()instanceof ProductCodeInfo){
                    productCodeF7.removeDataChangeListener(productListener);
                    productCodeF7.setValue(e.getOldValue());
                    productCodeF7.addDataChangeListener(productListener);
                }
                return;
            }
            if (productCodeF7.getValue() == null) {
                clearWhenCleared(selectedRow);
                return;
            }
            if(productCodeF7.getValue()instanceof ProductCodeInfo[]){
                productCodeInfos =(ProductCodeInfo[])productCodeF7.getValue();
            }
            else if(productCodeF7.getValue()instanceof ProductCodeInfo){
                productCodeInfos = new ProductCodeInfo[]{(ProductCodeInfo)productCodeF7.getValue()};
                //选中行已是同一产品编码时不再处理
                if(selected!= null  && selectedRow >= 0 ){
                    ICell cell = tb.getRow(selectedRow).getCell("entryName");
                    if(cell != null){
                        Object o = cell.getValue();
                        if( o != null && o instanceof ProductCodeInfo)
                            if(productCodeInfos[0].getId().toString().equals(((ProductCodeInfo) o).getId().toString())){
                                return;
                            }
                    }
                }
            }
            else if(productCodeF7.getValue() instanceof Object[] ){
                // An empty array does nothing; other arrays are copied element by element into a
                // product array.
                Object[] objects = (Object[])productCodeF7.getValue();
                if(objects.length ==  0){
                    return;
                }
                productCodeInfos = new ProductCodeInfo[objects.length];
                System.arraycopy(objects, 0, productCodeInfos, 0, objects.length);
            }
            else{
                return;
            }
            doProductCodeChanged(productCodeF7, productCodeInfos, selectedRow);
        } catch (Exception exc) {
            handUIException(exc);
        }
    }

    /**
     * description  值被清空时做的操作
     */
    protected void clearWhenCleared(int rowIndex) {
        // Empties every product-derived cell, unlocks the code, locks the preferential cells, sets
        // the row type back to normal and resets quantity precision for the row.
        getDetailTable().getRow(rowIndex).getCell("specs").setValue(null);
        getDetailTable().getRow(rowIndex).getCell("measureUnit").setValue(null);
        getDetailTable().getRow(rowIndex).getCell("makeInvoiceUnit").setValue(null);
        getDetailTable().getRow(rowIndex).getCell("taxRate").setValue(null);
        getDetailTable().getRow(rowIndex).getCell("price").setValue(null);
        getDetailTable().getRow(rowIndex).getCell("noTaxPrice").setValue(null);
        getDetailTable().getRow(rowIndex).getCell("quantity").setValue(null);
        getDetailTable().getRow(rowIndex).getCell("noTaxAmt").setValue(null);
        getDetailTable().getRow(rowIndex).getCell("taxAmt").setValue(null);
        getDetailTable().getRow(rowIndex).getCell("priceTax").setValue(null);
        getDetailTable().getRow(rowIndex).getCell("productName").setValue(null);
        getDetailTable().getRow(rowIndex).getCell("taxClassificationCode").setValue(null);
        getDetailTable().getRow(rowIndex).getCell("taxClassificationCode").setUserObject(null);
        getDetailTable().getRow(rowIndex).getCell("taxClassificationCode").getStyleAttributes().setLocked(false);
        getDetailTable().getRow(rowIndex).getCell("hasPreferential").setValue(Boolean.FALSE);
        getDetailTable().getRow(rowIndex).getCell("hasPreferential").getStyleAttributes().setLocked(true);
        getDetailTable().getRow(rowIndex).getCell("PreferentialPolicies").setValue(null);
        getDetailTable().getRow(rowIndex).getCell("PreferentialPolicies").getStyleAttributes().setLocked(true);
        getDetailTable().getRow(rowIndex).getCell("taxClassName").setValue(null);
        getDetailTable().getRow(rowIndex).getCell("billRowType").setValue(RowType.NORMAL_ROW);
        updateUnitPrecision(getDetailTable().getRow(rowIndex));
    }

    /**
     * description  处理产品编码改变后事件
     *
     * @throws Exception
     */
    protected void doProductCodeChanged(KDBizPromptBox bizProductCodeBox, ProductCodeInfo[] productCodeInfos, int selectedRow) throws Exception {

        // Fills the selected row with the first product and inserts one new row below for each
        // further product; e.g. picking three products on row 2 fills rows 2, 3 and 4. The product
        // listener is detached meanwhile.
        if(productCodeInfos == null || productCodeInfos.length == 0 || productCodeInfos[0]==null){
            bizProductCodeBox.setValue(null);
            return;
        }
        KDTSelectBlock ksb = kdtEntries.getSelectManager().get();
        int beginRow = ksb.getBeginRow();
		IRow curRow = kdtEntries.getRow(beginRow);

		bizProductCodeBox.removeDataChangeListener(productListener);
        int length = productCodeInfos.length;
        if(length > 0){
            IRow newRow = null;
            ProductCodeInfo etInfo = null;
            boolean needInsert = false; // 是否需要插入新分录的标志
            int insertedRowCount = 0;   // 已经插入的分录行数
            for(int i = 0; i < length; i++){
                if(needInsert){
                    insertLine(beginRow + insertedRowCount);
                    needInsert = false;
                }
                etInfo = productCodeInfos[i];
                newRow = kdtEntries.getRow(beginRow + insertedRowCount);
                // A null product in the list empties this row and returns at once.
                if (productCodeInfos[i] == null) {
                    newRow.getCell("entryName").setValue(null);
                    newRow.getCell("hasPreferential").setValue(Boolean.FALSE);
                    newRow.getCell("hasPreferential").getStyleAttributes().setLocked(false);
                    newRow.getCell("PreferentialPolicies").setValue(null);
                    newRow.getCell("PreferentialPolicies").getStyleAttributes().setLocked(true);
                    return;
                }
                try {
                    newRow.getCell("entryName").setValue(null);
                    newRow.getCell("entryName").setValue(etInfo);
                    newRow.getCell("specs").setValue(etInfo.getModel());
                    newRow.getCell("measureUnit").setValue(etInfo.getUnit());
                    if(etInfo.getUnit() != null){
                        newRow.getCell("makeInvoiceUnit").setValue(etInfo.getUnit().getName());
                    }
                    else{
                        newRow.getCell("makeInvoiceUnit").setValue(null);
                    }
                    newRow.getCell("hasPreferential").setValue(Boolean.valueOf(etInfo.isHasPreferential()));
                    newRow.getCell("hasPreferential").getStyleAttributes().setLocked(false);
                    // The policy combo follows the product's classification; a product without one
                    // leaves the preferential cells under the no-code lock rules.
                    KDComboBox comboPreferentialPolicies = initComboPolicies(newRow,etInfo.getTaxClassificationCode());
                    if(comboPreferentialPolicies != null){
                        if(etInfo.getPreferentialPolicies() != null)
                            comboPreferentialPolicies.setSelectedItem(etInfo.getPreferentialPolicies());
                        newRow.getCell("PreferentialPolicies").setValue(etInfo.getPreferentialPolicies());
                        newRow.getCell("PreferentialPolicies").getStyleAttributes().setLocked(!etInfo.isHasPreferential());
                    }
                    BigDecimal rate = etInfo.getTaxRate();
                    newRow.getCell("taxRate").setValue(rate);
                    BigDecimal proPrice = etInfo.getPrice();
                    boolean isEntryCalculate = false;// 判断是否执行price金额的特别计算
                    if(proPrice != null){
                        if(etInfo.isIsTax()){
                            newRow.getCell("price").setValue(proPrice);
                            // A tax-inclusive list price of 113 at rate 0.13 gives a net price of
                            // 100.0000000000; a net list price goes the other way at ten decimals.
                            // The row is then recalculated from whichever price the header mode
                            // lets users edit.
                            newRow.getCell("noTaxPrice").setValue(proPrice.divide(rate.add(BigDecimal.ONE), 10, BigDecimal.ROUND_HALF_UP));
                            isEntryCalculate = true;
                        }
                        else{
                            newRow.getCell("noTaxPrice").setValue(proPrice);
                            newRow.getCell("price").setValue(
                                    (proPrice.multiply(rate.add(BigDecimal.ONE))).setScale(10, BigDecimal.ROUND_HALF_UP));
                            isEntryCalculate = true;
                        }
                    }
                    if(isEntryCalculate){
                        if (chkIsContainTax.isSelected()) {
                            entryCalculate(newRow, "price", null);
                        } else {
                            entryCalculate(newRow, "noTaxPrice", null);
                        }
                    }
                    newRow.getCell("productName").setValue(etInfo.getName());

                    /********** 按产品编码的税收分类编码填充 ***********/
                    TaxClassificationCodeInfo tccInfo = etInfo.getTaxClassificationCode();
                    // A product's classification becomes fixed on the row, and the class name
                    // comes from the classification's simple name.
                    if(tccInfo != null){
                        newRow.getCell("taxClassificationCode").setValue(tccInfo.getMergeCode());
                        newRow.getCell("taxClassificationCode").setUserObject(tccInfo);
                        newRow.getCell("taxClassificationCode").getStyleAttributes().setLocked(true);
                        newRow.getCell("taxClassName").setValue(tccInfo.getSimpleName());
                    }
                    updateUnitPrecision(newRow);// 更新单据单位精度
                    needInsert = true;
                    insertedRowCount ++;
                } catch (Exception ex) {
                    // On failure the row's product is cleared and the counters are not advanced,
                    // so the next product reuses the same row.
                    newRow.getCell("entryName").setValue(null);
                }
            }
            // needInsert is false after the loop only if the last product failed; then the reused
            // row at beginRow + insertedRowCount, an inserted blank one, is removed. With a single
            // failed product nothing is removed.
            if(!needInsert && insertedRowCount > 0){
                removeLine(kdtEntries, beginRow + insertedRowCount);
            }
        }
        else{
            curRow.getCell("entryName").setValue(new MaterialInfo());
            curRow.getCell("entryName").setValue(null);
        }

        bizProductCodeBox.addDataChangeListener(productListener);
    }

    protected void insertLine(int top)
    {
        // Inserts a fresh detail line at index top through the framework's add-line hooks, so
        // loadLineFields applies the row locks to it.
        IObjectValue detailData = createNewDetailData(getDetailTable());
        IRow row = getDetailTable().addRow(top);
        getUILifeCycleHandler().fireOnAddNewLine(getDetailTable(), detailData);
        loadLineFields(getDetailTable(), row, detailData);
        afterInsertLine(getDetailTable(), detailData);
    }

    /**
     * Selects and removes the row, also removing its value object from the collection bound to the
     * table, and refreshes totals; an index with no row does nothing.
     */
    protected void removeLine(KDTable table, int rowIndex) {
        if (table == null) {
            return;
        }
        if (table.getRow(rowIndex) != null) {
            table.getSelectManager().select(rowIndex, 0, rowIndex, 0, 2);
            IObjectValue detailData = (IObjectValue) table.getRow(rowIndex).getUserObject();
            table.removeRow(rowIndex);

            IObjectCollection collection = (IObjectCollection) table.getUserObject();
            if (collection == null) {
				logger.error("collection not be binded to table");
			} else if (detailData != null) {
				collection.removeObject(detailData);
			}
            calFoot();
        }
    }

    /**
	 * 修改
	 */
	public void actionEdit_actionPerformed(ActionEvent e) throws Exception {

		// 校验状态
		IObjectValue value = getValue(new ObjectUuidPK(this.editData.getId()));
		// The stored status is re-read: a bill that has left temp-stored or submitted state since
		// loading cannot be edited, and a bill no longer found raises ObjectNotFoundException.
		if (value == null)
		{
			throw new ObjectNotFoundException();
		}
		MakeInvoiceInfo info = (MakeInvoiceInfo) value;
		if (info.getStatus() != null && !InvoiceBillStatus.TEMPSTROE.equals(info.getStatus())
				&& !InvoiceBillStatus.SUBMITED.equals(info.getStatus())) {
			// 只有草稿状态，提交状态的单据允许修改
			MsgBox.showInfo(EASResource.getString("com.dornemex.eas.tm.im.IMResource", "CANNOTEDIT"));
			return;
		}
		super.actionEdit_actionPerformed(e);
		loadFields();
	}

	/**
	 * 返利按钮
	 */
	public void actionRebate_actionPerformed(ActionEvent e) throws Exception {

		// 选中返利行的校验
		checkBeforeRebate();
		// 将界面数据写入editData
		this.storeFields();

		// 当前的Entry
		MakeInvoiceEntryCollection oldEntryCollection = (MakeInvoiceEntryCollection) this.editData.getEntries();

		// Spreads a rebate over the selected row and the rows above it: the dialog returns how
		// many rows (disRows) and the amounts, and each spread row becomes a discounted row
		// followed by a new rebate row carrying negative amounts.
		UIContext uiContext = new UIContext(this);
		//公司id
		uiContext.put("companyId", editData.getCompany() != null ? editData.getCompany().getId().toString() : SysContext
				.getSysContext().getCurrentOrgUnit().getId().toString());
		//含税不含税
		uiContext.put("isContainTax", chkIsContainTax.isSelected());
		//表格控件
		uiContext.put("kdtEntries", getDetailTable());
		//选中行索引
		int activeRowIndex = getDetailTable().getSelectManager().getActiveRowIndex();
		uiContext.put("activeRowIndex", activeRowIndex);

		String uiClass = "com.dornemex.eas.tm.im.client.MakeInvoiceRebateUI";

		IUIWindow uiWindow = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory").create(uiClass, uiContext, null, OprtState.EDIT);
		// 弹出
		uiWindow.show();
		MakeInvoiceRebateUI ui = (MakeInvoiceRebateUI) uiWindow.getUIObject();
		if (ui.isOk()) {

			HashMap map = ui.getRetMap();
			// 新的Entry列表
			MakeInvoiceEntryCollection newEntryCollection = new MakeInvoiceEntryCollection();

			// ====================根据返回数据处理相关金额等数据=============================
			// 开始返利的Index
			// 选中的行
			int firstDisRowIndex = activeRowIndex - (((Integer) map.get("disRows")).intValue() - 1);
			// 是否含税 以返利弹框的为准
			boolean isContainTax = ((Boolean) map.get("isContainTax")).booleanValue();
			// The dialog's tax-inclusive choice is written into the bill, and the later loadFields
			// shows it.
			editData.setIsContainTax(isContainTax);
			// 从弹框获得的返利比例
			BigDecimal disRate = (BigDecimal) map.get("disRate");
			// 均摊比例
			disRate = disRate.divide(new BigDecimal("100"), 10, BigDecimal.ROUND_HALF_UP).setScale(4, BigDecimal.ROUND_HALF_UP);
			// 从返利弹框中获得的返利金额
			BigDecimal remainAmt = (BigDecimal) map.get("disAmt");
			// 从返利弹框中获得的参与均摊的总金额
			BigDecimal proAmt = (BigDecimal) map.get("proAmt");
			BigDecimal disAmt = (BigDecimal) map.get("disAmt");

			// 循环设置每一行的内容
			// 比例均摊金额
			BigDecimal proportionAmt = BigDecimal.ZERO;
			// 不含税金额
			BigDecimal noTaxAmt = BigDecimal.ZERO;
			// 税额
			BigDecimal taxAmt = BigDecimal.ZERO;
			// 价税合计
			BigDecimal priceTax = BigDecimal.ZERO;
			// E.g. rows of 300 and 100 (proAmt 400) with a rebate of 40: the first gets 300 / 400
			// * 40 = 30.00 and remainAmt drops to 10; the selected last row takes the remaining
			// 10, so the shares always add up to the rebate.
			for (int i = 0; i < oldEntryCollection.size(); i++) {
				// 只对需要均摊的明细记录进行对应均摊处理
				if (i >= firstDisRowIndex && i <= activeRowIndex) {
					// 正常均摊行（原先的行）
					MakeInvoiceEntryInfo oldEntryInfo = (MakeInvoiceEntryInfo) oldEntryCollection.get(i);

					// 复制一行作为返利行新增加的数据
					MakeInvoiceEntryInfo disEntryInfo = (MakeInvoiceEntryInfo) oldEntryCollection.get(i).clone();

					// 标记原先的记录为 已均摊行
					oldEntryInfo.setBillRowType(RowType.DISCOUNTED_ROW);

					// 新增行 处理

					// 先生成新的ID
					disEntryInfo.setId(BOSUuid.create(disEntryInfo.getBOSType()));

					// 标记为返利行
					disEntryInfo.setBillRowType(RowType.DISCOUNT_ROW);
					// 设置返利明细的sourceBillEntryId为原始明细id
					disEntryInfo.setSourceBillEntryId(oldEntryInfo.getId().toString());
					// 返利行置空项
					disEntryInfo.setSpecs(null);
					disEntryInfo.setMeasureUnit(null);
					disEntryInfo.setMakeInvoiceUnit(null);
					disEntryInfo.setQuantity(BigDecimal.ZERO);
					disEntryInfo.setNoTaxPrice(BigDecimal.ZERO);
					disEntryInfo.setPrice(BigDecimal.ZERO);
					disEntryInfo.setRedPriceTax(null);
					disEntryInfo.setRedQty(null);
					disEntryInfo.setUnRedPriceTax(null);
					disEntryInfo.setUnRedQty(null);
					// 清空减免金额
					disEntryInfo.setDeductAmt(null);

					// 根据是否含税均摊计算，含税 按价税合计进行 否则 按不含税金额进行
					if (isContainTax) {
						// 比例均摊金额=当前记录的价税合计/(从返利弹框中获得的总价税合计)*(从返利弹框中获得的返利金额)
						proportionAmt = oldEntryInfo.getPriceTax().divide(proAmt, 10, BigDecimal.ROUND_HALF_UP).multiply(disAmt);
					} else {
						proportionAmt = oldEntryInfo.getNoTaxAmt().divide(proAmt, 10, BigDecimal.ROUND_HALF_UP).multiply(disAmt);
					}
					// 按不超过两位小数的精度计算
					proportionAmt = proportionAmt.setScale(2, BigDecimal.ROUND_HALF_UP);

					// 返利金额尾差，最后一行为返利金额-前几行均摊的金额相加
					if (i == activeRowIndex) {
						proportionAmt = remainAmt;
					} else {
						remainAmt = remainAmt.subtract(proportionAmt);
					}
					// 如果含税，则根据价税合计计算不含税金额和税额
					if (isContainTax) {
						// E.g. a share of 30 at rate 0.13: net 30 / 1.13 = 26.55 and tax 30 -
						// 26.55 = 3.45; tax-exclusive, net 30 gives tax 3.90 and total 33.90.
						priceTax = proportionAmt;
						noTaxAmt = priceTax.divide((disEntryInfo.getTaxRate().add(BigDecimal.ONE)), 2, BigDecimal.ROUND_HALF_UP);
						taxAmt = priceTax.subtract(noTaxAmt).setScale(2, BigDecimal.ROUND_HALF_UP);
					} else {
						noTaxAmt = proportionAmt;
						taxAmt = noTaxAmt.multiply(disEntryInfo.getTaxRate()).setScale(2, BigDecimal.ROUND_HALF_UP);
						priceTax = noTaxAmt.add(taxAmt).setScale(2, BigDecimal.ROUND_HALF_UP);
					}

					// 如果使用差额征税，且正常金额-扣除累计金额-返利比例金额＜0，则税额取原行税额
					// 扣除额累计=正常行减免累计金额+减免金额
					BigDecimal deductAmt = oldEntryInfo.getDeductAmt() == null ? BigDecimal.ZERO : oldEntryInfo.getDeductAmt();
					// With difference tax, if the line's amount minus its deduction and this share
					// is negative, e.g. total 100, deduction 80 and share 30, the rebate row takes
					// the original line's tax amount.
					if (((chkIsDiffTax.isSelected() && isContainTax) && BigDecimal.ZERO.compareTo(oldEntryInfo
							.getPriceTax().subtract((deductAmt.add(proportionAmt)))) > 0)
							|| ((chkIsDiffTax.isSelected() && !isContainTax) && BigDecimal.ZERO.compareTo(oldEntryInfo
									.getNoTaxAmt().subtract((deductAmt.add(proportionAmt)))) > 0)) {
						taxAmt = oldEntryInfo.getTaxAmt();
					}

					// Rebate amounts are stored negated, so they reduce the footer totals.
					disEntryInfo.setTaxAmt(taxAmt.negate());
					disEntryInfo.setNoTaxAmt(noTaxAmt.negate());
					disEntryInfo.setPriceTax(priceTax.negate());

					// 差额征税时，含税则按价税合计-税额重算不含税金额，不含税则按不含税金额+税额重算价税合计
					if (chkIsDiffTax.isSelected() && isContainTax) {
						// Under difference tax the third figure is rebuilt from the other two so
						// that net plus tax still equals the total.
						noTaxAmt = priceTax.subtract(taxAmt).setScale(2, BigDecimal.ROUND_HALF_UP);
						disEntryInfo.setNoTaxAmt(noTaxAmt.negate());
					} else if (chkIsDiffTax.isSelected() && !isContainTax) {
						priceTax = noTaxAmt.add(taxAmt).setScale(2, BigDecimal.ROUND_HALF_UP);
						disEntryInfo.setPriceTax(priceTax.negate());
					}

					newEntryCollection.add(oldEntryInfo);
					newEntryCollection.add(disEntryInfo);
				} else {
					MakeInvoiceEntryInfo oldEntryInfo = (MakeInvoiceEntryInfo) oldEntryCollection.get(i);
					newEntryCollection.add(oldEntryInfo);
				}
			}
			// ====================================================================
			this.editData.getEntries().clear();
			// Entries are replaced wholesale and loadFields rebuilds the grid, applying the new
			// row types' locks.
			this.editData.getEntries().addCollection(newEntryCollection);
			// 重新读取数据
			loadFields();
		}
	}

	/**
	 * 返利校验
	 */
	private void checkBeforeRebate() {
		// 选中的行
		int activeRowIndex = getDetailTable().getSelectManager().getActiveRowIndex();
		// Exactly one normal row is required, with a positive amount (total or net by mode) and
		// with product, tax amount and code filled.
		if (activeRowIndex < 0 || isMultiSelectRow()) {
			// 多选或者不选
			MsgBox.showInfo(EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "SELECTROW_NOT_NULL"));
			SysUtil.abort();
		}

		if (!RowType.NORMAL_ROW.equals(getDetailTable().getRow(activeRowIndex).getCell("billRowType").getValue())) {
			// 非正常行不可进行返利
			MsgBox.showError(EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "REBATE_NOT_ENABLE"));
			SysUtil.abort();
		}

		// 根据含税不含税，判断当前选中的一行的金额
		String amtField = "noTaxAmt";
		if (chkIsContainTax.isSelected()) {
			amtField = "priceTax";
		}
		// 当前选中一行的金额
		Object amt = getDetailTable().getRow(activeRowIndex).getCell(amtField).getValue();
		if (amt == null || IMUtils.isEmpty(amt.toString())) {
			// 选中行的金额为空
			MsgBox.showError(EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "REBATE_ERROR_AMTISNULL"));
			SysUtil.abort();
		}
		// 如果选中行的金额不大于0，不允许返利
		if (new BigDecimal(amt.toString()).compareTo(BigDecimal.ZERO) <= 0) {
			// 选中行的金额不大于0
			MsgBox.showError(EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "REBATE_ERROR_AMTNEGATIVE"));
			SysUtil.abort();
		}

		// 其他必须项校验
		StringBuffer sb = new StringBuffer();
		if (kdtEntries.getRow(activeRowIndex).getCell("productName").getValue() == null) {
			// 分录第{0}行的{1}为必录项
			sb.append(getEntryMsg(activeRowIndex + 1, "TB_PRODUCTNAME"));
		}
		if (kdtEntries.getRow(activeRowIndex).getCell("taxAmt").getValue() == null) {
			// 分录第{0}行的{1}为必录项
			sb.append(getEntryMsg(activeRowIndex + 1, "TB_TAXAMT"));
		}
		if (kdtEntries.getRow(activeRowIndex).getCell("taxClassificationCode").getValue() == null) {
			// 分录第{0}行的{1}为必录项
			sb.append(getEntryMsg(activeRowIndex + 1, "TB_TAXCLASSIFICATIONCODE"));
		}
		if (sb.length() > 0) {
			// substring(1) drops the first character of the joined messages before showing them.
			MsgBox.showWarning(sb.substring(1));
			SysUtil.abort();
		}

	}
	
    /**
	 * 增加行
	 */
	public void actionAddLine_actionPerformed(ActionEvent e) throws Exception {

		// The main grid gets a line only when specInfoHelper.addLine() returns true.
		if (specInfoHelper.addLine()) {
			super.actionAddLine_actionPerformed(e);
		}
	}

	/**
	 * 插行
	 */
	public void actionInsertLine_actionPerformed(ActionEvent e) throws Exception {

		if (specInfoHelper.insertLine()) {
			int activeRowIndex = getDetailTable().getSelectManager().getActiveRowIndex();
			// Inserting on a rebate row directly under its discounted row is refused; at index 0
			// the check is skipped.
			if (activeRowIndex > 0
					&& RowType.DISCOUNT_ROW.equals(getDetailTable().getRow(activeRowIndex).getCell("billRowType").getValue())
					&& RowType.DISCOUNTED_ROW.equals(getDetailTable().getRow(activeRowIndex - 1).getCell("billRowType").getValue())) {

				// 不允许在已均摊行与其返利行之间插入行
				MsgBox.showInfo(EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "ADDROW_ERROR"));
				return;
			}

			super.actionInsertLine_actionPerformed(e);
		}
	}

    /**
     * 附件
	 */
	@Override
	public void actionAttachment_actionPerformed(ActionEvent e) throws Exception {

		AttachmentClientManager acm = AttachmentManagerFactory.getClientManager();
		// Outside edit, add-new and copy-add-new, the attachment list opens for the selected bill
		// with different flags depending on whether it is temp-stored or submitted.
		if (!OprtState.EDIT.equals(getOprtState()) && !OprtState.ADDNEW.equals(getOprtState())
				&& !OprtState.COPYADDNEW.equals(getOprtState())) {
			String boID = getSelectBOID();
			if (InvoiceBillStatus.TEMPSTROE.equals(editData.getStatus())
					|| InvoiceBillStatus.SUBMITED.equals(editData.getStatus())) {
				acm.showAttachmentListUIByBoID(boID, this, true, true, true);
			} else {
				acm.showAttachmentListUIByBoID(boID, this, true, false, false);
			}
		} else {
			super.actionAttachment_actionPerformed(e);
		}
	}

    /**
	 * 删除行
	 */
	public void actionRemoveLine_actionPerformed(ActionEvent e) throws Exception {

		if (specInfoHelper.removeLine()) {
			// 确认删除弹框的判断：返利状态
			KDTable table = getDetailTable(); 
			// Each selected row is classified once by row type; a discounted row also schedules
			// the row below it (its rebate row) for deletion.
			List<Integer> rowIndexs = new ArrayList<Integer>();
			// 选中的正常行
			List<Integer> normalRowIndexs = new ArrayList<Integer>();
			// 选中的已均摊行
			List<Integer> discountedRowIndexs = new ArrayList<Integer>();
			// 选中的返利行
			List<Integer> discountRowIndexs = new ArrayList<Integer>();
			// 弹出确认之后需要删除的行
			List<Integer> deleteRowIndexs = new ArrayList<Integer>();

			// 多选的行的集合
			int size = table.getSelectManager().size();
			// An empty selection shows a message and stops.
			if (size <= 0) {
				// 没有选中行
				MsgBox.showInfo(EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "REMOVEROW_NOTSELECT"));
				return;
			}
        	// 判断所选的每一行的状态 
			for (int i = 0; i < size; i++) {
				KDTSelectBlock sb = table.getSelectManager().get(i);
				for (int j = sb.getTop(); j <= sb.getBottom(); j++) {
					// 排除重复行
					if (!rowIndexs.contains(j)) {
						rowIndexs.add(j);
						// 判断状态
						if (RowType.NORMAL_ROW.equals(table.getRow(j).getCell("billRowType").getValue())) {
							normalRowIndexs.add(j);
							// 同时加入到删除集合
							deleteRowIndexs.add(j);
						} else if (RowType.DISCOUNTED_ROW.equals(table.getRow(j).getCell("billRowType").getValue())) {
							discountedRowIndexs.add(j);
							// 同时加入到删除集合
							deleteRowIndexs.add(j);
							deleteRowIndexs.add(j + 1);
						} else if (RowType.DISCOUNT_ROW.equals(table.getRow(j).getCell("billRowType").getValue())) {
							discountRowIndexs.add(j);
							// 同时加入到删除集合
							deleteRowIndexs.add(j);
						}
					}

				}

			}
			// 进行删除
			if (rowIndexs.size() == 1) {
				// 选择一行的情况 
				int rowIndex = rowIndexs.get(0);
				// Single-row removal asks a type-specific question: a discounted row goes together
				// with its rebate row, removed bottom first.
				if (discountedRowIndexs.contains(rowIndex)) {
					if (MsgBox.isYes(MsgBox.showConfirm2(this, EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceResource",
							"REMOVELINE_DISCOUNTED")))) {
						removeLine(getDetailTable(), rowIndex + 1);
						removeLine(getDetailTable(), rowIndex);
					}
				} else if (discountRowIndexs.contains(rowIndex)) {
					if (MsgBox.isYes(MsgBox.showConfirm2(this, EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceResource",
							"REMOVELINE_DISCOUNT")))) {

						// Removing a lone rebate row turns the row above back into a normal,
						// unlocked row.
						removeLine(getDetailTable(), rowIndex);

						// 已均摊行恢复为正常行
						getDetailTable().getRow(rowIndex - 1).getCell("billRowType").setValue(RowType.NORMAL_ROW);
						setRowUnLocked(rowIndex - 1);
					}
				} else if (normalRowIndexs.contains(rowIndex)) {
					if (MsgBox.isYes(MsgBox.showConfirm2(this, EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceResource",
							"ISCONFIRMREMOVELINE")))) {
						removeLine(getDetailTable(), rowIndex);
					}
				}
			} else {
				// 多选的情况
				String msg = EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "ISCONFIRMREMOVELINE");

				if (discountedRowIndexs.size() > 0 || discountRowIndexs.size() > 0) {
					msg = EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "ISCONFIRMREMOVEDISEDORDIS");
				}

				if (MsgBox.isYes(MsgBox.showConfirm2(this, msg))) {
					// Multi-row removal de-duplicates, sorts and deletes from the highest index
					// down so that lower indexes stay valid; e.g. discounted row 2 plus normal row
					// 5 deletes 5, 3 and 2 in that order.
					Set delRowIndexs = new HashSet();
					delRowIndexs.addAll(deleteRowIndexs);
					deleteRowIndexs.clear();
					deleteRowIndexs.addAll(delRowIndexs);
					// 去重排序后从大到小删除行
					Collections.sort(deleteRowIndexs);
					for (int i = deleteRowIndexs.size() - 1; i >= 0; i--) {
						int rowIndex = deleteRowIndexs.get(i);
						removeLine(getDetailTable(), rowIndex);
						// After deleting a rebate row, the row just above it returns to normal row
						// type and its locks are lifted.
						if (discountRowIndexs.contains(rowIndex)) {
							// 已均摊行恢复为正常行
							getDetailTable().getRow(rowIndex - 1).getCell("billRowType").setValue(RowType.NORMAL_ROW);
							setRowUnLocked(rowIndex - 1);
						}
					}
				}
			}
		}

	}
	
	/**
	 * 打印
	 */
	public void actionPrint_actionPerformed(ActionEvent e) throws Exception {
		// Prints the stored bill by id with the fixed note template; an unsaved bill does nothing.
		ArrayList idList = new ArrayList();
		if (editData != null && !StringUtils.isEmpty(editData.getString("id"))) {
			idList.add(editData.getString("id"));
		}
		if (idList == null || idList.size() == 0) {
			return;
		}

		String tdFileName = "/TM/IM/MakeInvoice/MakeInvoicePrintList";
		KDNoteHelper appHlp = new KDNoteHelper();
		IMPrintCommonDataProvider data = new IMPrintCommonDataProvider(appHlp, BOSObjectType.create("412A6F98"), idList);
		appHlp.print(tdFileName, data, SwingUtilities.getWindowAncestor(this));
	}

	/**
	 * 打印预览
	 */
	public void actionPrintPreview_actionPerformed(ActionEvent e) throws Exception {
		// Preview uses the same template and data provider as printing.
		ArrayList idList = new ArrayList();
		if (editData != null && !StringUtils.isEmpty(editData.getString("id"))) {
			idList.add(editData.getString("id"));
		}
		if (idList == null || idList.size() == 0) {
			return;
		}

		String tdFileName = "/TM/IM/MakeInvoice/MakeInvoicePrintList";
		KDNoteHelper appHlp = new KDNoteHelper();
		IMPrintCommonDataProvider data = new IMPrintCommonDataProvider(appHlp, BOSObjectType.create("412A6F98"), idList);
		appHlp.printPreview(tdFileName, data, SwingUtilities.getWindowAncestor(this));
	}

    /**
	 * 凭证的特殊校验 
	 */
	@Override
	public void actionVoucher_actionPerformed(ActionEvent e) throws Exception {

		// The special voucher checks run before the framework's voucher action.
		checkBeforeVoucher(e);
		super.actionVoucher_actionPerformed(e);
	}
	
	/**
	 * 凭证生成的特殊校验
	 * 
	 * @param e
	 * @throws EASBizException
	 * @throws BOSException
	 */
	public void checkBeforeVoucher(ActionEvent e) throws EASBizException, BOSException {

		// 通用凭证按钮权限的特殊判断
		if (editData != null && editData.getCompany() != null) {
			// Function permission for general vouchers is checked for the current user on the
			// bill's company, and only made or deleted bills may get a voucher; failures surface
			// as exceptions.
			PermissionFactory.getRemoteInstance().checkFunctionPermission(
					new ObjectUuidPK(SysContext.getSysContext().getCurrentUserInfo().getId()),
					new ObjectUuidPK(editData.getCompany().getId().toString()), "im_makeInvoice_generalvoucher");
		}

		// 只有已生成、已作废状态的单据可以生成凭证
		if (!InvoiceBillStatus.MAKED.equals(editData.getStatus()) && !InvoiceBillStatus.DELETED.equals(editData.getStatus())) {

			throw new MakeInvoiceException(MakeInvoiceException.CANT_GEN_VOUCHER, new Object[] { InvoiceBillStatus.MAKED.getAlias()
					+ "、" + InvoiceBillStatus.DELETED.getAlias() });

		}

	}

	
	public void actionDiffTax_actionPerformed(ActionEvent e) throws Exception {
		// Verifies the bill still exists, checks the single-line rule, and opens the dialog with
		// the first row's quantity, net amount and deduction.
		if(null != editData.getId()){
			//判断是否被删除.简单写
			IObjectValue o = getValue(new ObjectUuidPK(editData.getId()));
			if (o == null)	throw new ObjectNotFoundException();
		}
		checkBeforeDiffTax();
		IRow row = this.kdtEntries.getRow(0);
		BigDecimal oldDeductAmt = getBigDecimal4Cell(row, "deductAmt");
		UIContext uiContext = new UIContext(this);
		uiContext.put("quantity", getBigDecimal4Cell(row, "quantity"));
		uiContext.put("noTaxAmt", getBigDecimal4Cell(row, "noTaxAmt"));
		uiContext.put("deductAmt", row.getCell("deductAmt").getValue());
		String uiClass = "com.dornemex.eas.tm.im.client.DiffTaxUI";
		IUIWindow uiWindow = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory").create(uiClass, uiContext, null, OprtState.EDIT);
	    uiWindow.show();
	    DiffTaxUI ui = (DiffTaxUI) uiWindow.getUIObject();
	    // On OK the new deduction goes onto the row and the header, the box is ticked and the
	    // difference-tax remark is applied.
	    if (ui.isOk()) {
	    	HashMap map = ui.getRetMap();
	    	BigDecimal deductAmt = (BigDecimal) map.get("deductAmt");
	    	row.getCell("deductAmt").setValue(deductAmt);
	    	//editData放这个值
	    	editData.put("deductAmt", deductAmt);
	    	chkIsDiffTax.setSelected(true);
	    	initByIsDiffTax(false);
	    	//对分录字段重新计算
	    	if(oldDeductAmt.compareTo(deductAmt) != 0 || BigDecimal.ZERO.compareTo(deductAmt) == 0){
	    		// The row is recalculated when the deduction changed or is zero, e.g. old 0 and
	    		// new 0 recalculates, old 20 and new 20 does not.
	    		MakeInvoiceAlgorithmUtil.entryCaculateWithDeductAmt(this, editData, null, row, "deductAmt");
	    		calFoot();
	    	}
	    }
	}
	
	/**
	 * 进入差额征税处理录入前的校验.
	 */
	protected void checkBeforeDiffTax(){
		// Allowed: one row, or two rows whose second is not normal (a rebate pair); an empty grid,
		// a second normal row, or three or more rows are refused.
		int rowCount = kdtEntries.getRowCount3();
		boolean isOneLine = true;
		if(rowCount <= 2 && rowCount != 0){
			if(rowCount == 1){
				isOneLine = true;
			}else if(rowCount == 2){
				if(RowType.NORMAL_ROW.equals(getDetailTable().getRow(1).getCell("billRowType").getValue())){
					isOneLine = false;
				}else{
					isOneLine = true;
				}
			}
		}else{
			isOneLine = false;
		}
		if(!isOneLine){
			MsgBox.showWarning(EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "DiffTaxOnlyOneLine"));
			SysUtil.abort();
		}
		IRow row = this.kdtEntries.getRow(0);
		//数量、不含税金额或价税合计小于0，那么就不能差额征税了
		BigDecimal quantity = getBigDecimal4Cell(row, "quantity");
		BigDecimal noTaxAmt = getBigDecimal4Cell(row, "noTaxAmt");
		BigDecimal priceTax = getBigDecimal4Cell(row, "priceTax");
		// Negative quantity, net amount or total, as on red lines, are refused as well.
		if(BigDecimal.ZERO.compareTo(quantity) > 0 || BigDecimal.ZERO.compareTo(noTaxAmt) > 0 || BigDecimal.ZERO.compareTo(priceTax) > 0){
			MsgBox.showWarning(EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "redInvoiceCantDiffTax"));
			SysUtil.abort();
		}
	}
	
	/**
	 * Acts only when the box is ticked: locks tax amount, disables list and purchase invoicing,
	 * recomputes line actions and key handling, normalises the deduction to two decimals in
	 * editData and guards the remark's leading text.
	 */
	protected void initByIsDiffTax(boolean isInit) {
		if(chkIsDiffTax.isSelected()){
			chkIsList.setEnabled(false);
			//税额锁定
			kdtEntries.getColumn("taxAmt").getStyleAttributes().setLocked(true);
			actionAddLine.setEnabled(isCanEditLine());
			actionCopyLine.setEnabled(isCanEditLine());
			actionRemoveLine.setEnabled(isCanEditLine());
			actionInsertLine.setEnabled(isCanEditLine());
			
			{
				tabAndDownControl();
			}
			chkIsPurchaseInvoice.setEnabled(false);
			String remarkString = null == textRemark.getText() ? "" : textRemark.getText();
			String lockRemarkString = "";
			IRow row = this.kdtEntries.getRow(0);
			BigDecimal deductAmt = getBigDecimal4Cell(row, "deductAmt");
			deductAmt = deductAmt.setScale(2);
			editData.put("deductAmt", deductAmt);
			if(!isInit){
				chkIsList.setSelected(false);
				chkIsPurchaseInvoice.setSelected(false);
				lockRemarkString = EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "DiffTaxRemark", new Object[]{deductAmt.toString()});
			}
			
			// The lockable prefix is the text matched at the start of the remark by p: the fixed
			// label, digits, a dot, digits and a full stop.
			String matchedString = "";
			if(!StringUtils.isEmpty(remarkString)){
				if(p == null){
					p = Pattern.compile("^(差额征税：)[0-9]+\\.[0-9]+。");
				}
				Matcher m = p.matcher(remarkString);
				if(m.find()){
					matchedString = m.group();
				}
			}
			// 如果匹配到了：
			// 1.保存第一次进UI时，都以传来的锁信息为准加锁。
			// 2.重新调取单据时：
			// 		1）如果是一样的，那么什么也不发生。
			// 		2）如果是重新调的发票列表进来的，那么锁第一个句号加锁。
			if(!StringUtils.isEmpty(matchedString) || (StringUtils.isEmpty(matchedString) && !isInit)){
				// On load an existing prefix is locked at its length; when applying a new
				// deduction, the old prefix, if any, is replaced by the DiffTaxRemark text and
				// that length is locked.
				int lockLength = matchedString.length();
				if(!isInit){
					//首次调取后，要进行两步动作。
					String newRemark = remarkString.substring(lockLength);
					newRemark = lockRemarkString + newRemark;
					//首先把filter去掉
					((AbstractDocument)textRemark.getDocument()).setDocumentFilter(null);
					textRemark.setText(newRemark);
					lockLength = lockRemarkString.length();
				}
				//置filter
				((AbstractDocument)textRemark.getDocument()).setDocumentFilter(new RemarkDocumentFilter(lockLength, maxLength));
			}
		}
	}
	
	/**
	 * 是否选中一行以上
	 * 
	 * @return 
	 */
	public boolean isMultiSelectRow(){
		// Counts rows across all selection blocks and returns true once more than one is seen;
		// overlapping blocks are counted twice.
		KDTable table = this.getDetailTable();
		
		int selectRows = 0;
		int size = table.getSelectManager().size();
		for(int i=0; i<size; i++){
			KDTSelectBlock sb = table.getSelectManager().get(i);
			selectRows += sb.getBottom()-sb.getTop()+1; 
			if(selectRows > 1){
				return true;
			}
		}
		if(selectRows > 1){
			return true;
		}
		return false;
	}
	
	protected void showInvalidMsg(String msg)
	{
		// Shows msg in the form's message area with the error colour and icon.
		setShowMessagePolicy(2);
		setMessageText(msg);
		setIsShowTextOnly(false);
		setMessageBgcolor(SHOW_MESSAGE_BG_ERROR);
		setMessageIcon(SHOW_MESSAGE_ICON_ERROR);
		showMessage();
	}
	
	public SelectorItemCollection getSelectors() {
		// Loads all header and entry fields plus origin, red and copy links, account type, the
		// difference-tax flag, and each entry unit's quantity precision used by
		// updateUnitPrecision.
		SelectorItemCollection sic = super.getSelectors();
		sic.add(new SelectorItemInfo("*"));
	    sic.add(new SelectorItemInfo("entries.*"));
	    sic.add(new SelectorItemInfo("srcSystem"));
	    sic.add(new SelectorItemInfo("redBillId"));
	    sic.add(new SelectorItemInfo("copyBillId"));
	    sic.add(new SelectorItemInfo("currentAccountType"));
	    sic.add(new SelectorItemInfo("isDiffTax"));
	    //计量单位的数量精度
	    sic.add(new SelectorItemInfo("entries.measureUnit.qtyPrecision"));
		return sic;
	}


	protected IObjectPK getOrgPK(ItemAction action) {
		// Order: the helper's organisation, then the company in the main organisation context,
		// then the framework default; helper errors are reported and fall through.
		IObjectPK pk = null;
		try {
			pk = uiHelper.getOrgPK();
		} catch (Exception e) {
			handUIException(e);
		}
		if (pk != null)	return pk;
		if(this.getMainOrgContext() != null && this.getMainOrgContext().get(getMainBizOrgType()) != null){
			pk = new ObjectUuidPK(((OrgUnitInfo) this.getMainOrgContext().get(getMainBizOrgType())).getId().toString());
			return pk;
		}
		return super.getOrgPK(action);
	}
	
	protected void initPasteHelper() {
		// Pasted rows are inserted through insertLine, the helper gets length limits for three
		// text columns, totals are rebuilt after pasting, and adding rows is allowed only while
		// the add-line action is enabled.
		pastehelper = new IMPasteHelper(getDetailTable()) {
			public void insertRow(int row) {
				MakeInvoiceEditUI.this.insertLine(row);
			}
			public Map<String, Integer> getTextFieldLengthMap() {
				Map<String, Integer> textFieldLengthMap = new HashMap<String, Integer>();
				textFieldLengthMap.put("productName", 255);
				textFieldLengthMap.put("makeInvoiceUnit", 255);
				textFieldLengthMap.put("specs", 100);
				return textFieldLengthMap;
			}
			protected void pasteAfterProcess() {
				MakeInvoiceEditUI.this.appendFootRow(MakeInvoiceEditUI.this.getDetailTable());
			}
			public boolean isSupportAddLine() {
				return MakeInvoiceEditUI.this.actionAddLine.isEnabled();
			}
		};
	}

	/**
	 * Permission support reads the main organisation from the bill's company property.
	 */
	public String getBizOrgProperty(OrgType orgType) throws BOSException,
			EASBizException {
		return "company";
	}
	
	public String getPermItem(String status) {
		return getPermissionItem(status);
	}
	

	public KDBizPromptBox getPermMainBizOrg() {
		return prmtCompany;
	}


	public IObjectValue getValueObject() {
		return editData;
	}


	public BOTRelationCollection getMakeRelations() {
		return null;
	}


	public ICoreBase getPermInterface() throws Exception {
		return null;
	}
	
	public boolean isNeedShowBOTPRule() {
		return true;
	}
	
	/**
	 * TMMsgBox handles the exception first; the framework's handler runs only when it returns
	 * true.
	 */
	public void handUIException(Throwable exc) {
		if (TMMsgBox.handUIException(this, exc, "IMK")) {
			super.handUIException(exc);
		}
	}
	
	 public void actionMakeInvoice_actionPerformed(ActionEvent e)
			throws Exception {
		// Issues the invoice for this bill through the helper; the job reports invoicePercent as
		// progress and reloads the form when executed.
		ArrayList ids = new ArrayList();
		ids.add(editData.getId().toString());
		final CoreUI ui = this;    
		helper.doMakeInvoice(e, ids, new IAsyncJob() {
			public CoreUI getOwner() {
				return ui;
			}
			public int getProgress() {
				return invoicePercent;
			}
			public Object execute() {
				try {
					refreshCurPage();
				} catch (Exception e2) {
					ui.handUIException(e2);
				}
				return null;
			}
		});
	}
	
	public void actionPrintInvoice_actionPerformed(ActionEvent e)
			throws Exception {
		doInvoicePrintWithLock(e, false, false);
	}
	
	public void actionPrintInvoiceList_actionPerformed(ActionEvent e)
			throws Exception {
		doInvoicePrintWithLock(e, true, false);
	}
	
	public void actionRePrint_actionPerformed(ActionEvent e) throws Exception {
		doInvoicePrintWithLock(e, false, true);
	}
	
	/**
	 * The two flags choose list printing or reprinting; all three print actions share the same
	 * refresh after completion.
	 */
	private void doInvoicePrintWithLock(ActionEvent e, boolean isPrintList, boolean isRePrint) throws Exception {
		ArrayList ids = new ArrayList();
		ids.add(editData.getId().toString());
		final CoreUI ui = this;    
		helper.doInDeamonWithPrint(e, ids, isPrintList, isRePrint, new IAsyncJob() {
			public CoreUI getOwner() {
				return ui;
			}
			public int getProgress() {
				return invoicePercent;
			}
			public Object execute() {
				try {
					refreshCurPage();
				} catch (Exception e2) {
					ui.handUIException(e2);
				}
				return null;
			}
		});
	}
	
	protected void initRedRemarkArea(){
		// Finds the red-invoice text that must stay at the start of the remark and, if the remark
		// already starts with it, locks it with a document filter and records its length.
		redLockStrLength = 0;
		String remarkString = null == textRemark.getText() ? "" : textRemark.getText();
		if(chkIsRedVoice.isSelected()){
			// Digital invoice types use DIGREDREMARK with blue and red numbers; VAT and electronic
			// special types use RED_INVOICE_REMORK plus the red number.
			if(PayInvoiceTypeEnum.DIGITALELECTRICITYINVOICE.equals(editData.getInvoiceType()) || PayInvoiceTypeEnum.DIGITALELECTRICITYSPECIALINVOICE.equals(editData.getInvoiceType())){
				if(editData.isIsRedVoice() && !StringUtils.isEmpty(editData.getBlueVoiceNum()) && !StringUtils.isEmpty(editData.getRedVoiceNumber())){
					String str = EASResource.getString("com.dornemex.eas.tm.im.IMResource","DIGREDREMARK", new Object[]{editData.getBlueVoiceNum(), editData.getRedVoiceNumber()});
					if(remarkString.startsWith(str)){
						redLockStrLength = str.length();
						((AbstractDocument)textRemark.getDocument()).setDocumentFilter(new RemarkDocumentFilter(str.length(), maxLength));
						
					}
				}
			}else if(PayInvoiceTypeEnum.VALUEADDEDTAXINV.equals(editData.getInvoiceType()) || PayInvoiceTypeEnum.ELECTRONICSPECIALINVOICE.equals(editData.getInvoiceType())){
				if(editData.isIsRedVoice() && !StringUtils.isEmpty(editData.getRedVoiceNumber())){
					String redNumberRemark = EASResource.getString("com.dornemex.eas.tm.im.IMResource","RED_INVOICE_REMORK");
					redNumberRemark += editData.getRedVoiceNumber();
					if(remarkString.startsWith(redNumberRemark)){
						redLockStrLength = redNumberRemark.length();
						((AbstractDocument)textRemark.getDocument()).setDocumentFilter(new RemarkDocumentFilter(redNumberRemark.length(), maxLength));
					}
				}
			}else if(PayInvoiceTypeEnum.COMMONINVOICE.equals(editData.getInvoiceType())
					|| (PayInvoiceTypeEnum.ELECTRONICINVOICE.equals(editData.getInvoiceType()) && editData.isIsRedVoice())){
				// Common and red electronic types use REDREMARK with blue code and number,
				// prefixed for difference tax; without blue data str stays empty, every remark
				// starts with it, and a zero-length prefix is locked.
				String str = "";
				if(!StringUtils.isEmpty(editData.getBlueVoiceCode()) && !StringUtils.isEmpty(editData.getBlueVoiceNum())){
					str = EASResource.getString("com.dornemex.eas.tm.im.IMResource","REDREMARK", new Object[]{editData.getBlueVoiceCode(), editData.getBlueVoiceNum()});
				}
				if(editData.isIsDiffTax()){
					str = EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceResource","RedDiffTaxRemark") + str;
				}
				if(remarkString.startsWith(str)){
					redLockStrLength = str.length();
					((AbstractDocument)textRemark.getDocument()).setDocumentFilter(new RemarkDocumentFilter(str.length(), maxLength));
				}
			}
		}
	}
	
	//规范信息
	protected void initSpecInfoPanel() {
		// Builds the specific-information panel through the helper; errors are reported without
		// stopping the load.
		try {
			specInfoHelper.initUI();
		} catch (Exception e) {
			handUIException(e);
		}
	}
	
	
	//特定服务类型选项改变事件.
	protected void comboSpecificService_dataChanged(ItemEvent e) throws EASBizException, BOSException {
		// The old item is kept on DESELECTED. Leaving Normal needs no confirmation; leaving any
		// other value does, and cancelling restores it with the listener detached. On the first
		// change oldSpecItem is null unless a DESELECTED event came first.
		if(e.getStateChange() == ItemEvent.DESELECTED){
			oldSpecItem = e.getItem();
		}else if(e.getStateChange() == ItemEvent.SELECTED){
			//原先不是一般情况时，需确认后才刷新规范信息页签，否则恢复原选项
			if(!SpecificServiceEnum.Normal.equals(oldSpecItem)){
	            int flag = MsgBox.showConfirm2(EASResource.getString("com.dornemex.eas.tm.im.SpecificInformationResource", "SpecificChangeRelatedProp"));
	            if(flag != 0) {
	            	comboSpecificService.removeItemListener(comboSpecificServiceChange);
	            	comboSpecificService.setSelectedItem(oldSpecItem);
	        		comboSpecificService.addItemListener(comboSpecificServiceChange);
	            }else{
	            	specInfoHelper.refreshSpecPanelBySpecServiceType();
	            }
			}else{
				specInfoHelper.refreshSpecPanelBySpecServiceType();
			}
		}
		
	}
	
	public boolean destroyWindow() {
		// The helper releases its resources before the window itself is destroyed.
		specInfoHelper.destroyWindow();
		return super.destroyWindow();
	}
	
	
	// for 规范信息
	public String getSpecificServiceType() {
		// Returns "0" when nothing valid is selected.
		if(comboSpecificService.getSelectedItem() instanceof SpecificServiceEnum){
			return ((SpecificServiceEnum) comboSpecificService.getSelectedItem()).getValue();
		}
		return "0";
	}
	
	/**
	 * Returns "-1" when no invoice type is selected.
	 */
	public String getInvoiceType() {
		if(comboInvoiceType.getSelectedItem() instanceof PayInvoiceTypeEnum){
			return ((PayInvoiceTypeEnum) comboInvoiceType.getSelectedItem()).getValue();
		}
		return "-1";
	}
	
	public KDTabbedPane getBillSpecPanel() {
		return kDTabSpecPanel;
	}
	
	public String getSpecFieldName() {
		return "specificInformation";
	}
	
	
	protected boolean isCheckSpecInfoRequired(){
		// Reads the footer total, so calFoot must have run; a negative total skips the
		// specific-information checks, while zero or empty still checks.
		BigDecimal totalPriceTax = (BigDecimal) kdtEntries.getFootRow(0).getCell("priceTax").getValue();
		if(totalPriceTax == null)
			totalPriceTax = BigDecimal.ZERO;
		if(BigDecimal.ZERO.compareTo(totalPriceTax) > 0)
			return false;
		return true;
	}
}
