/*
 * Drives the edit form for a tax transfer bill, which has a header (company, tax period, transfer
 * item and total) and an entry table where each row holds an invoice's tax, the amount transferred
 * out and that amount as a percentage of the tax. The bill is either built from income invoices or
 * fully electronic invoices whose ids arrive in the UI context, or entered by hand. Finished cell
 * edits go through kdtEntries_ChangedStopped, which keeps amount, tax and percentage consistent,
 * copies a percentage down to blank rows below, and refreshes the footer sums and the header
 * total. loadFields detaches the table and company listeners while values load and reattaches them
 * at the end. Audit, copy, print and voucher actions check status, permission or workflow before
 * handing off to the server or the base class.
 */
package com.dornemex.eas.tm.im.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.extendcontrols.BizDataFormat;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.KDTDefaultCellEditor;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditAdapter;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent;
import com.dornemex.bos.ctrl.kdf.table.event.KDTPropertyChangeListener;
import com.dornemex.bos.ctrl.kdf.table.foot.KDTFootManager;
import com.dornemex.bos.ctrl.kdf.util.render.ObjectValueRender;
import com.dornemex.bos.ctrl.kdf.util.style.Styles;
import com.dornemex.bos.ctrl.report.forapp.kdnote.client.KDNoteHelper;
import com.dornemex.bos.ctrl.swing.KDComboBox;
import com.dornemex.bos.ctrl.swing.KDFormattedTextField;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.dao.AbstractObjectValue;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.bot.BOTRelationCollection;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.base.codingrule.CodingRuleInfo;
import com.dornemex.eas.base.codingrule.CodingRuleManagerFactory;
import com.dornemex.eas.base.codingrule.ICodingRuleManager;
import com.dornemex.eas.base.core.util.PrecisionUtil;
import com.dornemex.eas.base.permission.PermissionFactory;
import com.dornemex.eas.basedata.assistant.PeriodFactory;
import com.dornemex.eas.basedata.assistant.PeriodInfo;
import com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.scm.common.client.SCMClientUtils;
import com.dornemex.eas.tm.common.help.tipHelp.client.TMToolTipInfo;
import com.dornemex.eas.tm.common.help.tipHelp.client.util.TMToolTipResourceUtil;
import com.dornemex.eas.tm.common.help.tipHelp.client.util.TMToolTipUtil;
import com.dornemex.eas.tm.common.invoicePool.FullElectricInvoiceFactory;
import com.dornemex.eas.tm.common.invoicePool.FullElectricInvoiceInfo;
import com.dornemex.eas.tm.common.invoicePool.IFullElectricInvoice;
import com.dornemex.eas.tm.common.invoicePool.TMInvoiceType;
import com.dornemex.eas.tm.im.IIncomeInvoice;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.IMFacadeFactory;
import com.dornemex.eas.tm.im.ITaxTransfer;
import com.dornemex.eas.tm.im.IncomeInvoiceFactory;
import com.dornemex.eas.tm.im.IncomeInvoiceInfo;
import com.dornemex.eas.tm.im.InvoiceBillStatus;
import com.dornemex.eas.tm.im.TaxTransferEntryCollection;
import com.dornemex.eas.tm.im.TaxTransferEntryInfo;
import com.dornemex.eas.tm.im.TaxTransferFactory;
import com.dornemex.eas.tm.im.TaxTransferInfo;
import com.dornemex.eas.tm.im.TaxTransferInvoiceType;
import com.dornemex.eas.tm.im.TransSrcSystemEnum;
import com.dornemex.eas.tm.im.basedata.IncomeTypeInfo;
import com.dornemex.eas.tm.im.basedata.TaxTransferItemFactory;
import com.dornemex.eas.tm.im.basedata.TaxTransferItemInfo;
import com.dornemex.eas.tm.im.common.permsupport.IPermSupport4EditUI;
import com.dornemex.eas.tm.im.common.print.IMPrintCommonDataProvider;
import com.dornemex.eas.tm.im.common.uihelper.EditUIHelper;
import com.dornemex.eas.tm.im.util.CollectionUtil;
import com.dornemex.eas.tm.im.util.DateUtil;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.StringUtils;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.EventListener;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.SwingUtilities;

import org.apache.log4j.Logger;

/**
 * Implementing IPermSupport4EditUI lets permission support ask this form for its main organisation
 * box, its value object and the permission item for a state.
 */
public class TaxTransferEditUI extends AbstractTaxTransferEditUI implements
        IPermSupport4EditUI {
    private static final String PROPORTION = "proportion";
    private static final String AMOUNT = "amount";
    private static final String TAX = "tax";
    private static final String INVOICETYPE = "invoiceType";
    private static final String INVOICECODE = "invoiceCode";
    private static final String INVOICENUMBER="invoiceNumber";
    private static final Logger logger = CoreUIObject.getLogger(TaxTransferEditUI.class);
    private static final String INCOMETYPE_QUERY = "com.dornemex.eas.tm.im.basedata.F7IncomeTypeQuery";
    /**
     * Columns that share the two-decimal, non-negative money editor built in initEntries.
     */
    private static final String[] PRICE_FIELD = new String[] { "tax",
            "amount" };
    /**
     * Background colour of the totals row that appendFootRow creates.
     */
    public final static Color FOOTROWCOLOR = new Color(252, 255, 206);
    /**
     * Footer number format with thousands grouping and up to ten optional decimals, so 1234.5
     * shows as 1,234.5.
     */
    private static final String NUMFORMAT	= "###,##0.##########";
    
    /** 分录表 发生变化事件 */
    private KDTEditAdapter entryTableChange = null;
    
    /** 税收机构 发生变化事件 */
    private DataChangeListener prmtCompanyChange = null;
    
    /**
     * Bound to this form; supplies main-organisation filtering, org PK lookup and the table
     * keystroke binding used by handleLineOpt.
     */
    private EditUIHelper uiHelper = null;
    
    public TaxTransferEditUI()
            throws Exception {
        super();
        uiHelper = new EditUIHelper(this);
    }

	/**
	 * Only delegates; the save and submit actions call it themselves after pruning empty rows, so
	 * editData matches the table.
	 */
	public void storeFields(){
		super.storeFields();
	}

	/**
	 * Order matters: initEntryTable may rebuild editData from invoices and reload the fields
	 * before initF7 reads the company from editData, and handleLineOpt reads whether actionAddLine
	 * is enabled only after that loading has set it.
	 */
	public void onLoad() throws Exception {
		super.onLoad();
		// With Paste gone from the action map, the paste keystroke finds no action on this table;
		// initEntries removes it again along with the row actions.
		kdtEntries.getActionMap().remove("Paste");
		initBtnStatus();
		initEntryTable();
		initEntries();
		initF7();
		handleLineOpt();
		addCustomerToolTip();
	}
	
	/**
	 * Attaches help tooltips to four header containers and to the incomeType column, with titles
	 * taken from the shared field-title map under TAXTRANSFER_ keys.
	 */
	protected void addCustomerToolTip() {
		TMToolTipUtil.setToolTipInfo(contTransferDate, new TMToolTipInfo("contTransferDate",
				TMToolTipResourceUtil.FIELDTITLE_MAP.get("TAXTRANSFER_TransferDate"), ""));//转出日期
		TMToolTipUtil.setToolTipInfo(contTaxPeriod, new TMToolTipInfo("contTaxPeriod",
				TMToolTipResourceUtil.FIELDTITLE_MAP.get("TAXTRANSFER_TaxPeriod"), ""));//所属会计期间
		TMToolTipUtil.setToolTipInfo(contTotalTaxAmount, new TMToolTipInfo("contTotalTaxAmount",
				TMToolTipResourceUtil.FIELDTITLE_MAP.get("TAXTRANSFER_TotalTaxAmount"), ""));//转出合计金额
		TMToolTipUtil.setToolTipInfo(contTaxTransferItem, new TMToolTipInfo("contTaxTransferItem",
				TMToolTipResourceUtil.FIELDTITLE_MAP.get("TAXTRANSFER_TaxTransferItem"), ""));//转出事项
		
		//分录提示
		List<TMToolTipInfo> infoList = new ArrayList<TMToolTipInfo>();
		infoList.add(new TMToolTipInfo("incomeType", TMToolTipResourceUtil.FIELDTITLE_MAP.get("TAXTRANSFER_incomeType"), ""));
		TMToolTipUtil.setToolTipInfo(getDetailTable(), infoList);
		
	}
	
	/**
	 * Binds the table's add-line keystroke to an action that swaps the last row for a new one;
	 * whether the keystroke starts enabled is the enabled state of actionAddLine at this moment,
	 * which reDefinedButton turns off for bills generated from invoices.
	 */
	private void handleLineOpt() {
		//增加行快捷键处理
		Action actionTable = new AbstractAction() {
			public void actionPerformed(ActionEvent e) {

				//先移除最后一行，再新增一行
				if(getDetailTable()!=null){
					// Removing before adding keeps the row count unchanged: the last row is
					// replaced by an empty one.
					getDetailTable().removeRow(getDetailTable().getRowCount()-1);
					addLine(getDetailTable());
				}
			}
		};
		boolean tableKeyEnabled = actionAddLine.isEnabled();
		uiHelper.initTableKeyStroke(getDetailTable(),tableKeyEnabled,actionTable);
	}
	
	/**
	 * Acts only when the opener passed invoice ids. The invoiceBosType literal selects the fully
	 * electronic path; any other value, null included, selects income invoices. Afterwards the
	 * type, tax, code and number columns are locked and the company box is disabled, while amount
	 * and percentage are not locked here.
	 */
	private void initEntryTable(){
		
		ArrayList ids = (ArrayList)this.getUIContext().get("ids");
		String invoiceBosType = (String)this.getUIContext().get("invoiceBosType");
		if(!CollectionUtil.isEmpty(ids)){
			if("AF83503C".equals(invoiceBosType)){
				initFullElecInovice(ids);
			}else{
				initIncomeInovice(ids);
			}
			kdtEntries.getColumn(INVOICETYPE).getStyleAttributes().setLocked(true);
			kdtEntries.getColumn(TAX).getStyleAttributes().setLocked(true);
			kdtEntries.getColumn(INVOICECODE).getStyleAttributes().setLocked(true);
			kdtEntries.getColumn(INVOICENUMBER).getStyleAttributes().setLocked(true);
			this.prmtCompany.setEnabled(false);//税收机构不能编辑
		}
	}
	
	/**
	 * Fetches each income invoice whose id is listed, together with its income type name and
	 * transfer item, and turns it into one entry row; the rows, their summed amount, the company
	 * from the context id and a transfer item are written to editData before the form reloads.
	 */
	private void initIncomeInovice(ArrayList ids){
		// The set drops duplicate ids before they go into the IN filter.
		Set set = new HashSet(ids);
		String companyId = (String)this.getUIContext().get("companyId");
		IncomeInvoiceInfo incomeInvoiceInfo = null;
		TaxTransferEntryInfo taxTransferEntryInfo = null;
		try {
			IIncomeInvoice incomeInvoice = IncomeInvoiceFactory.getRemoteInstance();
			EntityViewInfo viewInfo = new EntityViewInfo();
			FilterInfo filter = new FilterInfo();
			filter.getFilterItems().add(new FilterItemInfo("id", set, CompareType.INCLUDE));
			viewInfo.setFilter(filter);
			SelectorItemCollection sic = new SelectorItemCollection();
			sic.add(new SelectorItemInfo("*"));
			sic.add(new SelectorItemInfo("incomeType.name"));
			sic.add(new SelectorItemInfo("taxTransferItem.id"));
			sic.add(new SelectorItemInfo("taxTransferItem.name"));
			sic.add(new SelectorItemInfo("taxTransferItem.number"));
			viewInfo.setSelector(sic);
			CoreBaseCollection coll = incomeInvoice.getCollection(viewInfo);
			if(coll!=null && coll.size()>0){
				TaxTransferEntryCollection taxTransColl = new TaxTransferEntryCollection();
				// Starting at scale 2 keeps at least two decimals on the total even when every
				// amount added is whole.
				BigDecimal totalTaxAmount = new BigDecimal("0.00");
				// A zero invoice tax makes the percentage division throw; control then jumps to
				// the catch and editData never receives these entries.
				for(int i=0;i<coll.size();i++){
					taxTransferEntryInfo = new TaxTransferEntryInfo();
					incomeInvoiceInfo = (IncomeInvoiceInfo)coll.get(i);
					// Only paper VAT and electronic special invoices map to a transfer invoice
					// type; any other type leaves the row's type unset.
					if(PayInvoiceTypeEnum.VALUEADDEDTAXINV.equals(incomeInvoiceInfo.getInvoiceType())){
						taxTransferEntryInfo.setTaxTransferInvoiceType(TaxTransferInvoiceType.INVOICETYPE_SPECIAL_PAPER);
					}else if(PayInvoiceTypeEnum.ELECTRONICSPECIALINVOICE.equals(incomeInvoiceInfo.getInvoiceType())){
						taxTransferEntryInfo.setTaxTransferInvoiceType(TaxTransferInvoiceType.INVOICETYPE_ELECTRONIC_SPECIAL);
					}
					taxTransferEntryInfo.setInvoiceCode(incomeInvoiceInfo.getInvoiceCode());
					taxTransferEntryInfo.setInvoiceNumber(incomeInvoiceInfo.getInvoiceNumber());
					taxTransferEntryInfo.setTax(incomeInvoiceInfo.getTax());
					taxTransferEntryInfo.setIncomeType(incomeInvoiceInfo.getIncomeType());
					BigDecimal unTransferTaxAmt = incomeInvoiceInfo.getUnTransferTaxAmt();
					// A missing transferred amount counts as zero, so none of the subtractions
					// below see null.
					BigDecimal transferTaxAmt = null==incomeInvoiceInfo.getTransferTaxAmt()?BigDecimal.ZERO:incomeInvoiceInfo.getTransferTaxAmt();
					BigDecimal proportion = null;
					// A positive untransferred amount is used minus what was already transferred;
					// otherwise the full tax minus that part. Example: tax 130.00, no
					// untransferred amount, 30.00 transferred gives amount 100.00 and percentage
					// 100/130 = 0.7692, times 100 = 76.9200.
					if(unTransferTaxAmt!=null && unTransferTaxAmt.compareTo(BigDecimal.ZERO)>0){
						// Example: untransferred 80.00 and transferred 20.00 give amount 60.00; on
						// tax 130.00 the percentage is 60/130 = 0.4615, rounded half-up, giving
						// 46.1500.
						taxTransferEntryInfo.setAmount(unTransferTaxAmt.subtract(transferTaxAmt));
						 totalTaxAmount = totalTaxAmount.add(unTransferTaxAmt.subtract(transferTaxAmt));
						 //占比 = 转出金额/税额
						 proportion = unTransferTaxAmt.subtract(transferTaxAmt).divide(incomeInvoiceInfo.getTax(),4,BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100));
					}else{
						taxTransferEntryInfo.setAmount(incomeInvoiceInfo.getTax().subtract(transferTaxAmt));
						totalTaxAmount = totalTaxAmount.add(incomeInvoiceInfo.getTax().subtract(transferTaxAmt));
						if(transferTaxAmt!=null){
							proportion = incomeInvoiceInfo.getTax().subtract(transferTaxAmt).divide(incomeInvoiceInfo.getTax(), 4,BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100));
						}else{
							proportion = new BigDecimal(100);
						}
					}
					taxTransferEntryInfo.setProportion(proportion);
					taxTransColl.add(taxTransferEntryInfo);
				}
				
				// Replaces any entries editData held, so the table shows only the rows built here.
				this.editData.put("entries", taxTransColl);
				this.editData.setTotalTaxAmount(totalTaxAmount);
				
				// The company comes from the context id, not from the invoices.
				CompanyOrgUnitInfo company = CompanyOrgUnitFactory.getRemoteInstance().getCompanyOrgUnitInfo(new ObjectUuidPK(companyId));
				this.editData.setCompany(company);
				// incomeInvoiceInfo still refers to the last invoice in the loop, so the bill
				// takes that invoice's transfer item, fetched in full by its id.
				if(null != incomeInvoiceInfo.getTaxTransferItem()){
					TaxTransferItemInfo item = TaxTransferItemFactory.getRemoteInstance().getTaxTransferItemInfo(new ObjectUuidPK(incomeInvoiceInfo.getTaxTransferItem().getId()));
					this.editData.setTaxTransferItem(item);
				}
			}	
		} catch (Exception e) {
			// The error is shown, but the steps below still run, so the form opens with whatever
			// editData holds at that point.
			this.handUIException(e);
		}
		// The SYSTEM source is what makes reDefinedButton disable the company box and the add,
		// insert and remove line actions.
		this.editData.setSrcType(TransSrcSystemEnum.SYSTEM);
		this.setDataObject(this.editData);
		// loadFields pushes editData into the controls with listeners detached, rebuilds the
		// footer and then reattaches the listeners.
		this.loadFields();
	}
	
	/**
	 * Follows initIncomeInovice for fully electronic invoices with three differences: rows are
	 * made only for the fully electronic special type, no invoice code is set, and the income type
	 * and transfer item are built from the id, number and name stored on the invoice instead of
	 * being fetched.
	 */
	private void initFullElecInovice(ArrayList ids){
		Set set = new HashSet(ids);
		FullElectricInvoiceInfo fullElectricInvoice = null;
		TaxTransferEntryInfo taxTransferEntryInfo = null;
		try {
			IFullElectricInvoice iFullElectricInvoice = FullElectricInvoiceFactory.getRemoteInstance();
			EntityViewInfo viewInfo = new EntityViewInfo();
			FilterInfo filter = new FilterInfo();
			filter.getFilterItems().add(new FilterItemInfo("id", set, CompareType.INCLUDE));
			viewInfo.setFilter(filter);
			SelectorItemCollection sic = new SelectorItemCollection();
			// Only the invoice's own fields are selected, since the income type and transfer item
			// names are read from plain fields on it.
			sic.add(new SelectorItemInfo("*"));
			viewInfo.setSelector(sic);
			CoreBaseCollection coll = iFullElectricInvoice.getCollection(viewInfo);
			TaxTransferItemInfo taxTransferItem = null; 
			IncomeTypeInfo incomeType = null;
			if(coll!=null && coll.size()>0){
				TaxTransferEntryCollection taxTransColl = new TaxTransferEntryCollection();
				BigDecimal totalTaxAmount = new BigDecimal("0.00");
				for(int i=0;i<coll.size();i++){
					taxTransferEntryInfo = new TaxTransferEntryInfo();
					fullElectricInvoice = (FullElectricInvoiceInfo)coll.get(i);
					// Other fully electronic types are skipped, so a list with none of the special
					// type yields no rows and a zero total.
					if(!TMInvoiceType.INVOICETYPE_FULL_ELEC_SPECIAL.equals(fullElectricInvoice.getInvoiceType())){
						continue;
					}
					taxTransferEntryInfo.setTaxTransferInvoiceType(TaxTransferInvoiceType.INVOICETYPE_FULL_ELECTRONIC_SPECIAL);
					// The code is left empty, in line with the lock this type places on the
					// invoice code cell.
					taxTransferEntryInfo.setInvoiceNumber(fullElectricInvoice.getInvoiceNo());
					taxTransferEntryInfo.setTax(fullElectricInvoice.getTotalTaxAmount());
					// The income type is set only when the invoice stores an id; BOSUuid.read
					// parses that id string.
					if(!StringUtils.isEmpty(fullElectricInvoice.getIncomeTypeID())){
						incomeType = new IncomeTypeInfo();
						incomeType.setId(BOSUuid.read(fullElectricInvoice.getIncomeTypeID()));
						incomeType.setNumber(fullElectricInvoice.getIncomeTypeNumber());
						incomeType.setName(fullElectricInvoice.getIncomeTypeName());
						taxTransferEntryInfo.setIncomeType(incomeType);
					}
					BigDecimal unTransferTaxAmt = fullElectricInvoice.getUnTransferTaxAmt();
					BigDecimal transferTaxAmt = null==fullElectricInvoice.getTransferTaxAmt()?BigDecimal.ZERO:fullElectricInvoice.getTransferTaxAmt();
					BigDecimal proportion = null;
					// The amount and percentage rule is the same as in initIncomeInovice, with the
					// invoice's totalTaxAmount standing in for the tax.
					if(unTransferTaxAmt!=null && unTransferTaxAmt.compareTo(BigDecimal.ZERO)>0){
						taxTransferEntryInfo.setAmount(unTransferTaxAmt.subtract(transferTaxAmt));
						 totalTaxAmount = totalTaxAmount.add(unTransferTaxAmt.subtract(transferTaxAmt));
						 //占比 = 转出金额/税额
						 proportion = unTransferTaxAmt.subtract(transferTaxAmt).divide(fullElectricInvoice.getTotalTaxAmount(),4,BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100));
					}else{
						taxTransferEntryInfo.setAmount(fullElectricInvoice.getTotalTaxAmount().subtract(transferTaxAmt));
						totalTaxAmount = totalTaxAmount.add(fullElectricInvoice.getTotalTaxAmount().subtract(transferTaxAmt));
						if(transferTaxAmt!=null){
							proportion = fullElectricInvoice.getTotalTaxAmount().subtract(transferTaxAmt).divide(fullElectricInvoice.getTotalTaxAmount(), 4,BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100));
						}else{
							proportion = new BigDecimal(100);
						}
					}
					taxTransferEntryInfo.setProportion(proportion);
					

					taxTransColl.add(taxTransferEntryInfo);
				}
				this.editData.put("entries", taxTransColl);
				this.editData.setTotalTaxAmount(totalTaxAmount);
				
				// taxTransferItem is still null at this point, so the item is built from
				// fullElectricInvoice, the last invoice read in the loop, even if that one was
				// skipped as another type.
				if(taxTransferItem == null && fullElectricInvoice!=null){
					if(fullElectricInvoice.getTaxTransferItemID()!=null){
						taxTransferItem = new TaxTransferItemInfo();
						taxTransferItem.setId(BOSUuid.read(fullElectricInvoice.getTaxTransferItemID()));
						taxTransferItem.setNumber(fullElectricInvoice.getTaxTransferItemNumber());
						taxTransferItem.setName(fullElectricInvoice.getTaxTransferItemName());
					}
				}
				
			}	
			// When no invoices come back, this stores a null transfer item on the bill. The
			// company is taken from the UI context when one is given.
			this.editData.setTaxTransferItem(taxTransferItem);
			String companyId = (String)this.getUIContext().get("companyId");
			if(companyId!=null){
				this.editData.setCompany(CompanyOrgUnitFactory.getRemoteInstance().getCompanyOrgUnitInfo(new ObjectUuidPK(companyId)));
			}
		} catch (Exception e) {
			this.handUIException(e);
		}
		// As in initIncomeInovice, these steps run even after an error.
		this.editData.setSrcType(TransSrcSystemEnum.SYSTEM);
		this.setDataObject(this.editData);
		this.loadFields();
	}

    /**
     * 按税收机构的会计期间类型过滤所属会计期间F7
     */
    private void initF7() {
    	CompanyOrgUnitInfo info = editData.getCompany();
    	
    	// Without a company, the period box keeps its default filter.
    	if(info == null){
    		return ;
    	}
    	EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("periodType.id", info.getAccountPeriodType().getId().toString()));
		view.setFilter(filter);
		prmtTaxPeriod.setEntityViewInfo(view);
		// Turning off the default control-unit filter leaves the period-type filter as the only
		// one.
		prmtTaxPeriod.setHasCUDefaultFilter(false);
	}
    
    @Override
    public void loadFields() {
    	// Detaching first means values set while loading cannot reach
    	// prmtCompanyChange_dataChanged, which would clear the tax period, or
    	// kdtEntries_ChangedStopped, which would recompute rows that are still half loaded.
    	this.removeListener();
        super.loadFields();
        
		try {
			uiHelper.setMainBizOrgFilter();
		} catch (EASBizException e) {
			this.handUIException(e);
		} catch (BOSException e) {
			this.handUIException(e);
		}
		// Buttons, column locks and footer are rebuilt from the new data, and initListeners runs
		// last so none of these steps goes through the listeners.
		this.initBtnStatus();
		this.reDefinedButton();
		this.initTableEditable();
        appendFootRow(kdtEntries);
        initListeners();
    }
    @Override
    protected void initDataStatus(){
    	// Reapplies the source and status rules for the line actions after the base class has set
    	// its own status-driven action states.
    	super.initDataStatus();
    	this.reDefinedButton();
    	
    }
    
    /**
     * Enables the company box and the add, insert and remove line actions for manual bills and
     * disables them for bills generated from invoices, skipping this step if the source combo
     * holds no TransSrcSystemEnum. Then, for an audited bill or view mode, a non-system bill also
     * loses its line actions.
     */
    private void reDefinedButton(){
    	Object obj = this.comboSrcType.getSelectedItem();
    	if(obj != null && obj instanceof TransSrcSystemEnum){
    		TransSrcSystemEnum srcSystem = (TransSrcSystemEnum)obj;
    		if(srcSystem.equals(TransSrcSystemEnum.SYSTEM)){
    			prmtCompany.setEnabled(false);
				prmtCompany.setEditable(false);
				actionAddLine.setEnabled(false);
				actionInsertLine.setEnabled(false);
				actionRemoveLine.setEnabled(false);
    		}else{
    			prmtCompany.setEnabled(true);
				prmtCompany.setEditable(true);
				actionAddLine.setEnabled(true);
				actionInsertLine.setEnabled(true);
				actionRemoveLine.setEnabled(true);
    		}
    	}
    	if(this.comboStatus.getSelectedItem()!=null&&this.comboStatus.getSelectedItem() instanceof InvoiceBillStatus){//已审核或查看状态下，非系统生成的单据不可增加、插入、删除行
    			InvoiceBillStatus status = (InvoiceBillStatus)comboStatus.getSelectedItem();
    			if(InvoiceBillStatus.AUDITED.equals(status)||OprtState.VIEW.equals(getOprtState())){
    				if(!TransSrcSystemEnum.SYSTEM.equals((TransSrcSystemEnum)this.comboSrcType.getSelectedItem())){
    					actionAddLine.setEnabled(false);
    					actionInsertLine.setEnabled(false);
    					actionRemoveLine.setEnabled(false);
    				}else{
    					return ;
    				}
    			}else{
    				return ;
    			}
    	}
    }
    
	/**
     * 初始化事件
     */
    private void initListeners() {
    	// Each listener object is created once and kept in its field, so removeListener can detach
    	// the exact instance added here.
    	if(entryTableChange==null){
    		entryTableChange = new KDTEditAdapter(){
    			public void editStopped(KDTEditEvent e) {
    				try {
						kdtEntries_ChangedStopped(e);
					} catch (Exception e1) {
						// Errors from the recalculation are shown through handUIException instead
						// of escaping the table's event handling.
						TaxTransferEditUI.this.handUIException(e1);
					}
    			}
    		};
    	}
    	kdtEntries.addKDTEditListener(entryTableChange);
    	
    	if(prmtCompanyChange==null){
    		prmtCompanyChange = new DataChangeListener() {
				public void dataChanged(DataChangeEvent eventObj) {
					prmtCompanyChange_dataChanged(eventObj);
				}
			};
    	}
    	prmtCompany.addDataChangeListener(prmtCompanyChange);
	}
	/**
	 * Keeps the tax period tied to the company: clearing the company puts the old one back, and
	 * choosing another clears the period and filters its list by the new company's accounting
	 * period type.
	 */
	protected void prmtCompanyChange_dataChanged(DataChangeEvent e) {
		
		
		if(e.getNewValue()==null){
			// setDataNoNotify restores the old value without firing this listener again.
			prmtCompany.setDataNoNotify(e.getOldValue());
			return ;
		}
		
		CompanyOrgUnitInfo info = (CompanyOrgUnitInfo)e.getNewValue();
		
		// This compares references, so any other object clears the period, even a distinct object
		// for the same company.
		if(e.getNewValue()!=e.getOldValue()){
			prmtTaxPeriod.setValue(null);			
		}
		
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		// Same period-type filter as initF7, now built for the newly chosen company.
		filter.getFilterItems().add(new FilterItemInfo("periodType.id", info.getAccountPeriodType().getId().toString()));
		view.setFilter(filter);
		prmtTaxPeriod.setEntityViewInfo(view);
		prmtTaxPeriod.setHasCUDefaultFilter(false);
	}
	/**
	 * 分录表 发生变化事件
	 * @throws BOSException 
	 */
	private void kdtEntries_ChangedStopped(KDTEditEvent e) throws BOSException {
		
		// The four values are read once, after the edit has committed; steps that reread cells see
		// corrections made earlier in the same branch, while these locals do not.
		int rowIndex = e.getRowIndex();
		String colName = kdtEntries.getColumnKey(e.getColIndex());
		BigDecimal amount = (BigDecimal)kdtEntries.getRow(rowIndex).getCell(AMOUNT).getValue();
		BigDecimal tax = (BigDecimal)kdtEntries.getRow(rowIndex).getCell(TAX).getValue();
		BigDecimal proportion = (BigDecimal)kdtEntries.getRow(rowIndex).getCell(PROPORTION).getValue();
		Object invoiceType = kdtEntries.getRow(rowIndex).getCell(INVOICETYPE).getValue();
		
		if(INVOICETYPE.equals(colName)){
			
			if(invoiceType instanceof TaxTransferInvoiceType){
				TaxTransferInvoiceType tInvoiceType = (TaxTransferInvoiceType)invoiceType;
				if(!TaxTransferInvoiceType.INVOICETYPE_FULL_ELECTRONIC_SPECIAL.equals(tInvoiceType) 
						&& !TaxTransferInvoiceType.INVOICETYPE_PLANE.equals(tInvoiceType) 
						&& !TaxTransferInvoiceType.INVOICETYPE_TRAIN.equals(tInvoiceType)){//全电、机票、火车票不录入发票代码
					kdtEntries.getRow(rowIndex).getCell(INVOICECODE).getStyleAttributes().setLocked(false);
				}else{
					kdtEntries.getRow(rowIndex).getCell(INVOICECODE).getStyleAttributes().setLocked(true);
					// Clearing the code means a row of these types never keeps a code typed under
					// an earlier type.
					kdtEntries.getRow(rowIndex).getCell(INVOICECODE).setValue(null);
				}
			}
		}else if(TAX.equals(colName)){
			// With an amount present, any raise of the tax happens first and
			// proportionEntryByAmount then rereads both cells. Example: amount 120.00 and tax
			// typed as 100.00 make the tax 120.00 and the percentage 100.0000.
			if(tax!=null && amount!=null){
				//如果转出金额大于税额时，税额取转出金额
				if(amount.compareTo(tax)>0){
					kdtEntries.getRow(rowIndex).getCell(TAX).setValue(amount);
				}
				
				//算占比
				proportionEntryByAmount(rowIndex);
			}else if(tax!=null && proportion!=null){
				//算金额
				amount = proportion.divide(new BigDecimal(100)).multiply(tax).setScale(2,BigDecimal.ROUND_HALF_EVEN);
				// Reached only when the amount is empty. Dividing by 100 always has an exact
				// decimal result, so the unscaled divide cannot throw; percentage 33.33 on tax
				// 200.00 gives 0.3333 × 200.00 = 66.660000, rounded to 66.66.
				kdtEntries.getRow(rowIndex).getCell(AMOUNT).setValue(amount);
			}
			
			//总计合计
			calFoot();
			// Footer sums and the header total are both refreshed, because a tax edit can change
			// both the tax column and, through the branches above, the amount column.
			totalAmount();
		}else if(AMOUNT.equals(colName)){
			//转出已认证增值税专用发票金额：如果转出金额大于税额时，转出金额等于税额
			if(amount!=null && tax!=null && amount.compareTo(tax)>0){
				// Example: 150.00 typed against tax 130.00 becomes 130.00 before the percentage is
				// recomputed from the cells.
				kdtEntries.getRow(rowIndex).getCell(AMOUNT).setValue(tax);
			}
		
			//算占比
			proportionEntryByAmount(rowIndex);
			//总计合计
			calFoot();
			// proportionEntryByAmount may also fill later rows through autoBringProportion, so the
			// sums are taken only after it.
			totalAmount();
		}else if(PROPORTION.equals(colName)){
			if(proportion!=null && proportion.compareTo(new BigDecimal(100))>0){
				// A percentage above 100 is undone by restoring the old value, and amounts, later
				// rows and totals are left untouched; exactly 100 is accepted.
				kdtEntries.getRow(rowIndex).getCell(PROPORTION).setValue(e.getOldValue());
				return ;
			}
			
			//算金额
			if(tax!=null && proportion!=null){
				amount = proportion.divide(new BigDecimal(100)).multiply(tax).setScale(2,BigDecimal.ROUND_HALF_EVEN);
				// Same divide-by-100 rounding as the tax branch: 50 on tax 81.25 gives 40.625,
				// which half-even rounding turns into 40.62.
				kdtEntries.getRow(rowIndex).getCell(AMOUNT).setValue(amount);
			}
			
			//同步占比
			autoBringProportion(rowIndex);//自动带出 免责占比
			// Totals are summed after the copy-down, which may have changed amounts in later rows.
			calFoot();
			totalAmount();
		}
		
	}
	
	/**
	 * Copies the edited row's percentage into each following row whose percentage is empty or
	 * zero, recomputing that row's amount from its own tax, and stops at the first row with a
	 * non-zero percentage. Example: with the next two rows blank and the third at 50, setting 20
	 * fills only those two. Totals are left to the caller.
	 */
	private void autoBringProportion(int rowIndex) {
		
		int count = kdtEntries.getRowCount();
		
		BigDecimal srcProportion = (BigDecimal)kdtEntries.getRow(rowIndex).getCell(PROPORTION).getValue();// 源行免责占比
		BigDecimal proportion = null;
		BigDecimal tax = null;
		BigDecimal amount = null;
		
		for (int i=rowIndex+1; i<count; i++) {
			
			proportion =  (BigDecimal)kdtEntries.getRow(i).getCell(PROPORTION).getValue();//目标行免责占比
			tax =  (BigDecimal)kdtEntries.getRow(i).getCell(TAX).getValue();//目标行转出已认证增值税专用发票金额
			
			if(proportion==null || proportion.compareTo(BigDecimal.ZERO)==0){
				// A null source percentage is copied as well; it blanks the row's percentage and
				// leaves its amount as it was.
				kdtEntries.getRow(i).getCell(PROPORTION).setValue(srcProportion);
				
				//计算转出已认证增值税专用发票金额
				if(tax!=null && srcProportion!=null){
					amount = srcProportion.divide(new BigDecimal(100)).multiply(tax).setScale(2,BigDecimal.ROUND_HALF_EVEN);
					kdtEntries.getRow(i).getCell(AMOUNT).setValue(amount);
				}
			}else{
				break;
			}
		}
	}

	/**
	 * 按照分录金额算占比
	 * @param rowIndex
	 */
	private void proportionEntryByAmount(int rowIndex) {
		
		// Returns without change when either value is missing or the tax is zero, so the division
		// below never divides by zero.
		BigDecimal amount = (BigDecimal)kdtEntries.getRow(rowIndex).getCell(AMOUNT).getValue();
		BigDecimal tax = (BigDecimal) kdtEntries.getRow(rowIndex).getCell(TAX).getValue();
		if(tax== null || amount==null){
			return ;
		}
		if(tax!=null && BigDecimal.ZERO.compareTo(tax)==0){
			return ;
		}
		// Four decimals, half-even, then times 100: amount 50.00 on tax 130.00 gives 0.384615…,
		// which becomes 0.3846 and then 38.4600.
		BigDecimal proportion = amount.divide(tax,4,BigDecimal.ROUND_HALF_EVEN).multiply(new BigDecimal(100));
		kdtEntries.getRow(rowIndex).getCell(PROPORTION).setValue(proportion);
		
		//同步免责占比
		autoBringProportion(rowIndex);
	}
	

	/**
	 * 归总分录的转出金额得到转出合计金额 
	 */
	private void totalAmount() {
		// Empty amounts are skipped, and the running total is set to two decimals after each
		// addition, so extra decimals are rounded step by step.
		int rowCount = kdtEntries.getRowCount();
		BigDecimal totalAmount = BigDecimal.ZERO;
		for (int i=0; i<rowCount; i++) {
			BigDecimal amount = (BigDecimal)kdtEntries.getRow(i).getCell(AMOUNT).getValue();
			if(amount!=null){
				totalAmount = totalAmount.add(amount).setScale(2, BigDecimal.ROUND_HALF_EVEN);
			}
		}
		// Only the header field is written; calFoot refreshes the footer row separately.
		txtTotalTaxAmount.setValue(totalAmount);
	}
    
    @Override
    protected void afterRemoveLine(KDTable table, IObjectValue lineData) {
    	
    	//归总分录的转出金额得到转出合计金额 
    	totalAmount();
    	// The header total is recomputed from the remaining rows before the base class runs its
    	// own handling.
    	super.afterRemoveLine(table, lineData);
    }
	
	/**
	 * remove监听器
	 */
	private void removeListener() {
        // The null checks cover a removal that runs before initListeners has created either
        // listener.
        if(entryTableChange!=null){
        	kdtEntries.removeKDTEditListener(entryTableChange);
        }
        if(this.prmtCompanyChange!=null){
        	this.prmtCompany.removeDataChangeListener(prmtCompanyChange);
        }
	}
	@Override
	protected void appendFootRow(KDTable table) {
		super.appendFootRow(table);
		// The footer is created once: with no foot manager, one highlighted total row is added and
		// labelled with the framework's Total text, and later calls reuse row 0. Either way the
		// sum columns receive NUMFORMAT.
		if (getDetailTable() != null) {
			KDTFootManager footRowManager = getDetailTable().getFootManager();
			IRow totolRow;
			if (footRowManager == null) {
				String total =	EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Msg_Total");
				footRowManager = new KDTFootManager(getDetailTable());
				footRowManager.addFootView();
				getDetailTable().setFootManager(footRowManager);
				totolRow = footRowManager.addFootRow(0);
				totolRow.getStyleAttributes().setHorizontalAlign(Styles.HorizontalAlignment.getAlignment("right"));
				totolRow.getStyleAttributes().setBackground(FOOTROWCOLOR);
				// The index column is fixed at a width of 30 to hold the Total label that
				// addIndexText places there.
				getDetailTable().getIndexColumn().setWidthAdjustMode((short) 1);
				getDetailTable().getIndexColumn().setWidth(30);
	            footRowManager.addIndexText(0, total);
			}else{
				totolRow = footRowManager.getFootRow(0);
			}
			if (totolRow == null) {
				return;
		    }
			String colNames[] = getSumColNames();
	        for (int i = 0; i < colNames.length; i++){
	        	if(totolRow.getCell(colNames[i])!=null){
	        		totolRow.getCell(colNames[i]).getStyleAttributes().setNumberFormat(NUMFORMAT);
	        	}
	        }
		}
		// calFoot writes into footer row 0; when no total row exists, the return above exits
		// before this call.
		calFoot();
	}
	/**
	 * Tax and amount are the only footer cells that receive NUMFORMAT.
	 */
	protected String[] getSumColNames(){
		return new String[] { TAX, AMOUNT };
	}
	/**
	 * Sums tax and amount over every row, with empty cells counted as zero by getBigDecimal4Cell,
	 * and writes both sums into footer row 0 without rounding them, unlike totalAmount.
	 */
	private void calFoot(){
		
		int rowNum = kdtEntries.getRowCount();
		
		BigDecimal tax = BigDecimal.ZERO;
		BigDecimal amount = BigDecimal.ZERO;
	    for(int i=0;i<kdtEntries.getRowCount();i++){
	    	tax = tax.add(getBigDecimal4Cell(kdtEntries.getRow(i), TAX));
	    	amount = amount.add(getBigDecimal4Cell(kdtEntries.getRow(i), AMOUNT));
	    }
	    kdtEntries.getFootRow(0).getCell(TAX).setValue(tax);
	    kdtEntries.getFootRow(0).getCell(AMOUNT).setValue(amount);
	}
	
	private  BigDecimal getBigDecimal4Cell(IRow row,String column){
		BigDecimal value = (BigDecimal)row.getCell(column).getValue();
		return value==null?BigDecimal.ZERO:value;
	}
	
	/**
	 * Builds the cell editors: invoice type as a combo of every TaxTransferInvoiceType, tax and
	 * amount as two-decimal non-negative money fields, the percentage the same but left-aligned,
	 * an F7 picker for income type, and text editors for the remark columns.
	 */
	private void initEntries() {
		if(getDetailTable()!=null){
			// With these table actions removed, the table's own add-row, remove-row, delete and
			// paste behaviour is gone, and line changes go through the form's actions and the
			// handleLineOpt keystroke.
			getDetailTable().getActionMap().remove("AddRow");
			getDetailTable().getActionMap().remove("RemoveRow");
			getDetailTable().getActionMap().remove("Delete");
			getDetailTable().getActionMap().remove("Paste");
		}
		KDComboBox invoiceType = new KDComboBox();
		invoiceType.addItems(TaxTransferInvoiceType.getEnumList().toArray());
		KDTDefaultCellEditor itemEditor = new KDTDefaultCellEditor(invoiceType);
		kdtEntries.getColumn(INVOICETYPE).setEditor(itemEditor);
		
		int priceDisplayPrecision = 2;
		KDFormattedTextField price = new KDFormattedTextField();
		price.setDataType(1);
		// Precision 2, with empty input allowed and negatives off, means cells take blank values
		// or non-negative values with two decimals.
		price.setPrecision(priceDisplayPrecision);
		price.setSupportedEmpty(true);
		price.setRemoveingZeroInDispaly(false);
		price.setNegatived(false);
		price.setHorizontalAlignment(KDTextField.RIGHT);
		KDTDefaultCellEditor priceEditor = new KDTDefaultCellEditor(price);
		// One editor instance serves both columns.
		for (String field : PRICE_FIELD) {
			kdtEntries.getColumn(field).setEditor(priceEditor);
			kdtEntries.getColumn(field).getStyleAttributes().setNumberFormat(PrecisionUtil.getFormatString(priceDisplayPrecision));
		}
		KDFormattedTextField proportionField = new KDFormattedTextField();
		proportionField.setDataType(1);
		proportionField.setPrecision(priceDisplayPrecision);
		proportionField.setSupportedEmpty(true);
		proportionField.setRemoveingZeroInDispaly(false);
		proportionField.setNegatived(false);
		proportionField.setHorizontalAlignment(KDTextField.LEFT);
		KDTDefaultCellEditor proportionEditor = new KDTDefaultCellEditor(
				proportionField);
		kdtEntries.getColumn(PROPORTION).setEditor(proportionEditor);
		kdtEntries.getColumn(PROPORTION).getStyleAttributes().setNumberFormat(PrecisionUtil.getFormatString(priceDisplayPrecision));

		KDBizPromptBox prmtIncomeType = new KDBizPromptBox();
		prmtIncomeType.setQueryInfo(INCOMETYPE_QUERY);
		// Users type and commit by number but see the name, both in the picker and, through the
		// renderer below, in the cell.
		prmtIncomeType.setEditFormat("$number$");
		prmtIncomeType.setDisplayFormat("$name$");
		prmtIncomeType.setCommitFormat("$number$");
		KDTDefaultCellEditor itemEditor1 = new KDTDefaultCellEditor(
				prmtIncomeType);
		ObjectValueRender avr = new ObjectValueRender();
		avr.setFormat(new BizDataFormat("$name$"));
		this.getDetailTable().getColumn("incomeType").setRenderer(avr);
		kdtEntries.getColumn("incomeType").setEditor(itemEditor1);
		
		initRemare();
	}
	

	/**
	 * For bills opened without invoice ids, the source decides the column locks: a SYSTEM bill
	 * locks type, tax, code and number and disables the company box, while a manual bill unlocks
	 * them. With ids, initEntryTable has already locked them. Each row's code cell is then locked
	 * or unlocked by its invoice type.
	 */
	private void initTableEditable() {
		ArrayList ids = (ArrayList)this.getUIContext().get("ids");
		if(CollectionUtil.isEmpty(ids)){
			if(TransSrcSystemEnum.SYSTEM==this.editData.getSrcType()){
				kdtEntries.getColumn(INVOICETYPE).getStyleAttributes().setLocked(true);
				kdtEntries.getColumn(TAX).getStyleAttributes().setLocked(true);
				kdtEntries.getColumn(INVOICECODE).getStyleAttributes().setLocked(true);
				kdtEntries.getColumn(INVOICENUMBER).getStyleAttributes().setLocked(true);
				this.prmtCompany.setEnabled(false);//税收机构不能编辑
			}else{
				kdtEntries.getColumn(INVOICETYPE).getStyleAttributes().setLocked(false);
				kdtEntries.getColumn(TAX).getStyleAttributes().setLocked(false);
				kdtEntries.getColumn(INVOICECODE).getStyleAttributes().setLocked(false);
				kdtEntries.getColumn(INVOICENUMBER).getStyleAttributes().setLocked(false);
				this.prmtCompany.setEnabled(true);//税收机构可编辑
			}
		}
		//分录列表编辑状态初始化
		int count = kdtEntries.getRowCount();
		IRow row = null;
		Object value = null;
		// Unlike the edit handler, this pass locks the code cell of code-free rows without
		// clearing a stored code.
		for(int i=0;i<count;i++){
			row = kdtEntries.getRow(i);
			value = row.getCell(INVOICETYPE).getValue();
			if(value instanceof TaxTransferInvoiceType){
				TaxTransferInvoiceType tInvoiceType = (TaxTransferInvoiceType)value;
				if(!TaxTransferInvoiceType.INVOICETYPE_FULL_ELECTRONIC_SPECIAL.equals(tInvoiceType) 
						&& !TaxTransferInvoiceType.INVOICETYPE_PLANE.equals(tInvoiceType) 
						&& !TaxTransferInvoiceType.INVOICETYPE_TRAIN.equals(tInvoiceType)){//全电、机票、火车票不录入发票代码
					row.getCell(INVOICECODE).getStyleAttributes().setLocked(false);
				}else{
					row.getCell(INVOICECODE).getStyleAttributes().setLocked(true);
				}
			}
		}
	}
	/**
	 * Gives costDepart and costType a plain text editor limited to 255 characters, one instance
	 * shared by both columns.
	 */
	private void initRemare(){
		KDTextField remare = new KDTextField();
		remare.setMaxLength(255);
		KDTDefaultCellEditor remakeEditor = new KDTDefaultCellEditor(remare);
		kdtEntries.getColumn("costDepart").setEditor(remakeEditor);
		kdtEntries.getColumn("costType").setEditor(remakeEditor);
	}
    /**
     * Audit is enabled only for a submitted bill and unaudit only for an audited one; copy is
     * allowed outside add-new mode, and an audited bill cannot be edited or removed. If the
     * company's coding rule forbids changing numbers, the number field becomes read-only.
     */
    private void initBtnStatus(){
    	this.updateButtonStatus();
    	InvoiceBillStatus status = editData.getStatus();
    	actionAudit.setEnabled(InvoiceBillStatus.SUBMITED.equals(status));
    	actionUnAudit.setEnabled(InvoiceBillStatus.AUDITED.equals(status));
    	actionCopyLine.setVisible(false);
    	if(editData!=null && this.getOprtState()!=null && !this.getOprtState().equals(OprtState.ADDNEW)){
    		actionCopy.setEnabled(true);
    	}else{
    		actionCopy.setEnabled(false);
    	}
    	if(InvoiceBillStatus.AUDITED.equals(status)){
    		actionEdit.setEnabled(false);
    		actionRemove.setEnabled(false);
    	}
		try {
            ICodingRuleManager iCodingRuleManager=CodingRuleManagerFactory.getRemoteInstance();
            CodingRuleInfo cr = iCodingRuleManager.getCodingRule(this.editData, editData.getCompany().getId().toString());
            if(cr!=null&&!cr.isIsModifiable()){
                this.txtNumber.setEditable(false);
            }	            
        }catch (Exception e) {
            // Errors in the coding-rule lookup, including a bill without a company, are only
            // logged, and the number field stays editable.
            logger.error(e.getMessage(), e);
        }
    }
    
    /**
     * Sets the audit and unaudit toolbar icons after the base class has built the work buttons.
     */
    protected void initWorkButton(){
    	super.initWorkButton();
    	this.btnAudit.setIcon(EASResource.getIcon("imgTbtn_auditing"));
    	this.btnUnAudit.setIcon(EASResource.getIcon("imgTbtn_fauditing"));
    }
    
    /**
     * A new row starts as a special paper invoice, a type that keeps the code cell editable.
     */
    protected IObjectValue createNewDetailData(KDTable table){
        TaxTransferEntryInfo info = new TaxTransferEntryInfo();
        info.setTaxTransferInvoiceType(TaxTransferInvoiceType.INVOICETYPE_SPECIAL_PAPER);
        return info;
    }

    /**
     * Builds a new manual draft bill dated now, for the company that IMUtils.getPermissionCompany
     * returns for the new-bill permission, with that company's current period and one blank row. A
     * missing company or period shows a warning and aborts.
     */
    protected IObjectValue createNewData() {
        TaxTransferInfo info=new TaxTransferInfo();
        info.setTransferDate(new Date());
        try{
            info.setCompany(IMUtils.getPermissionCompany("im_taxTransfer_new"));
            if(info.getCompany()==null){
                MsgBox.showWarning(EASResource.getString("com.dornemex.eas.tm.im.IMResource","NewTaxTransferWithoutPerm"));
                SysUtil.abort();
            }
            String periodType=info.getCompany().getAccountPeriodType().getId().toString();
            EntityViewInfo view = new EntityViewInfo();
			FilterInfo filter = new FilterInfo();
			// The period is matched by its number against DateUtil.getCurrentPeriod() and by the
			// company's period type; the first match is used.
			filter.getFilterItems().add(new FilterItemInfo("number", DateUtil.getCurrentPeriod(), CompareType.EQUALS));
			filter.getFilterItems().add(new FilterItemInfo("periodType.id", periodType, CompareType.EQUALS));
			view.setFilter(filter);
            CoreBaseCollection periodColl = PeriodFactory.getRemoteInstance().getCollection(view);
            PeriodInfo period = null;
            if(periodColl!=null && periodColl.size()>0){
            	period = (PeriodInfo)periodColl.get(0);
            }else{
            	MsgBox.showWarning(EASResource.getString("com.dornemex.eas.tm.im.IncomeInvoiceResource","PeriodNotFound"));
            	SysUtil.abort();
            }
            info.setTaxPeriod(period);
            ICodingRuleManager   iCodingRuleManager = CodingRuleManagerFactory.getRemoteInstance();
            CodingRuleInfo cr = iCodingRuleManager.getCodingRule(info, info.getCompany().getId().toString());
            // The number is filled in only when the coding rule asks for it on the add view;
            // otherwise it stays empty here.
            if(cr!=null&&cr.isIsAddView()){
                info.setNumber(iCodingRuleManager.getNumber(info, info.getCompany().getId().toString()));
            }       
        }catch(Exception e){
        	// Any failure in the lookups above is shown and creation is aborted.
        	handUIExceptionAndAbort(e);
        }
        info.setCreator(SysContext.getSysContext().getCurrentUserInfo());
        info.setCreateTime(new Timestamp(System.currentTimeMillis()));
        info.setSrcType(TransSrcSystemEnum.MANUAL);
        info.setStatus(InvoiceBillStatus.TEMPSTROE);
        // The bill starts with one row, so the table is not empty when the form opens.
        info.getEntries().add((TaxTransferEntryInfo) createNewDetailData(kdtEntries));
        return info;
    }

    protected KDTable getDetailTable() {
        return kdtEntries;
    }

	/**
	 * Prepares a copied bill: clears creator, audit, update and voucher data, sets it back to
	 * draft and manual source, and draws a fresh number whenever the company has any coding rule,
	 * without the add-view check used in createNewData. Errors are only logged.
	 */
	protected void setFieldsNull(AbstractObjectValue newData){
        TaxTransferInfo info = (TaxTransferInfo)newData;
        info.setCreator(null);
        info.setCreateTime(null);
        info.setAuditor(null);
        info.setAudittime(null);
        info.setLastUpdateTime(null);
        info.setLastUpdateUser(null);
        info.setVoucher(null);
        info.setVoucherNumber(null);
        info.setVoucherType(null);
        info.setFiVouchered(false);
        info.setStatus(InvoiceBillStatus.TEMPSTROE);
        // A manual source means a copy of an invoice-generated bill opens with the company box and
        // line actions enabled by reDefinedButton.
        info.setSrcType(TransSrcSystemEnum.MANUAL);
        try{
        	ICodingRuleManager   iCodingRuleManager = CodingRuleManagerFactory.getRemoteInstance();
            CodingRuleInfo cr = iCodingRuleManager.getCodingRule(info, info.getCompany().getId().toString());
            if(cr!=null){
                info.setNumber(iCodingRuleManager.getNumber(info, info.getCompany().getId().toString()));
            } 
            this.uiHelper.setMainBizOrgFilter();
        }catch(Exception e){
        	logger.error(e.getMessage(), e);
        }
    }
    
    public void actionCopy_actionPerformed(ActionEvent e) throws Exception{
    	// Copying makes a new bill, so the user's new-bill permission is checked against this
    	// bill's company before the base copy runs.
    	PermissionFactory.getRemoteInstance().checkFunctionPermission(new ObjectUuidPK(SysContext.getSysContext().getCurrentUserInfo().getId()),new ObjectUuidPK(editData.getCompany().getId()),"im_taxTransfer_new");
    	super.actionCopy_actionPerformed(e);
    }
    
	protected com.dornemex.eas.framework.ICoreBase getBizInterface()
			throws Exception {
		return TaxTransferFactory.getRemoteInstance();
	}

	protected KDBizPromptBox getMainBizOrg() {
		return prmtCompany;
	}
	
	protected OrgType getMainBizOrgType() {
		return OrgType.Company;
	}
	
    public void actionSave_actionPerformed(ActionEvent e) throws Exception {
    	// Rows that IMUtils.removeNullRow judges empty in invoice type and amount are dropped,
    	// then storeFields copies the table into editData before the base save.
    	IMUtils.removeNullRow(kdtEntries, new String[] { INVOICETYPE ,AMOUNT});
		storeFields();
    	super.actionSave_actionPerformed(e);
    }
    public void actionSubmit_actionPerformed(ActionEvent e) throws Exception {
    	// Same pruning and store as the save action, done before submitting.
    	IMUtils.removeNullRow(kdtEntries, new String[] { INVOICETYPE ,AMOUNT});
		storeFields();
    	super.actionSubmit_actionPerformed(e);
    }
    
    /**
     * A bill under workflow goes to multi-level approval instead. Otherwise unsaved changes stop
     * the audit, and the bill is audited through the batch facade using its single id.
     */
    public void actionAudit_actionPerformed(ActionEvent e) throws Exception
    {
    	if((editData.getId()!=null)&&SCMClientUtils.checkAllBizObjInWfProcess(new String[]{editData.getId().toString()})){
			actionMultiapprove_actionPerformed(null);//工作流中的单据走多级审批
			return ;
		}
    	if(isModify()){
			throw new IMException(IMException.DATACHANGED);
		}
        Map<String,Object> result =IMFacadeFactory.getRemoteInstance().batchOperation("573282EF","passAudit",new String[] {editData.getId().toString()});
		// ERROR_COUNT must be the string 0; otherwise the message of the last non-count entry
		// visited is thrown, and when no message text is found the method carries on as if the
		// audit had succeeded.
		if (!"0".equals(result.get("ERROR_COUNT"))) {
			String errorMsg = null;
			for (Object cause : result.keySet()) {
				if (!"ERROR_COUNT".equals(cause.toString()))
					errorMsg = result.get(cause).toString();
			}
			if(!StringUtils.isEmpty(errorMsg)){
				throw new IMException(IMException.ERRORMSG,new Object[] {errorMsg});
			}
		}
        // View state is set before reloading, so the rebuilt buttons see both the audited status
        // and view mode.
        setOprtState("VIEW");
        refreshCurPage();
    }
    public void actionUnAudit_actionPerformed(ActionEvent e) throws Exception
    {
    	// Unaudits through the tax transfer service with the bill's id and its current data, then
    	// shows the reloaded bill in view mode.
    	ITaxTransfer iTaxTransfer = TaxTransferFactory.getRemoteInstance();
    	iTaxTransfer.unpassAudit(new ObjectUuidPK(editData.getId()),editData);
        setOprtState("VIEW");
        refreshCurPage();
    }
    
    /**
	 * 打印
	 */
    public void actionPrint_actionPerformed(ActionEvent e) throws Exception{
    	
    	// Only a saved bill, one that has an id, is printed; an unsaved bill returns silently. The
    	// template path and object type passed to the data provider are fixed.
    	ArrayList idList = new ArrayList();
        if ((this.editData != null)&& !StringUtils.isEmpty(this.editData.getString("id"))) {
            idList.add(this.editData.getString("id"));
        }

        if ((idList == null) || (idList.size() == 0))
            return;
        
        String tdFileName = "/TM/IM/IncomeInvoice/TaxTransferPrintList";

        KDNoteHelper appHlp = new KDNoteHelper();
        IMPrintCommonDataProvider data = new IMPrintCommonDataProvider(appHlp,BOSObjectType.create("412A6F98"),idList);
        appHlp.print(tdFileName, data, SwingUtilities.getWindowAncestor(this));
    }
    
    /**
	 * 打印预览
	 */
    public void actionPrintPreview_actionPerformed(ActionEvent e) throws Exception{
        // Same id check and template as printing, but opens a preview window instead.
        ArrayList idList = new ArrayList();
        if ((this.editData != null)&& !StringUtils.isEmpty(this.editData.getString("id"))) {
            idList.add(this.editData.getString("id"));
        }

        if ((idList == null) || (idList.size() == 0))
            return;
        String tdFileName = "/TM/IM/IncomeInvoice/TaxTransferPrintList";
        KDNoteHelper appHlp = new KDNoteHelper();
        IMPrintCommonDataProvider data = new IMPrintCommonDataProvider(appHlp,BOSObjectType.create("412A6F98"),idList);
        appHlp.printPreview(tdFileName, data, SwingUtilities.getWindowAncestor(this));
    }
    
    
    /**
	 * 重新加载当前单据
	 * 
	 * @throws Exception
	 */
	protected void refreshCurPage() throws Exception {
		// Reloads the saved bill from the server and does nothing for an unsaved one.
		// Property-change listeners on all tables are removed for the reload and restored
		// afterwards, and the form is marked saved so the fresh data does not count as modified.
		if (this.editData.getId() != null) {
			// 设置内部加载标识
			this.setInnerLoadFields(true);
			// 移除table 监听器
			Map<KDTable, EventListener[]> allTableListeners = this.removeAllTableListener(KDTPropertyChangeListener.class);
			IObjectPK iObjectPk = new com.dornemex.bos.dao.ormapping.ObjectUuidPK(editData.getId());
			IObjectValue iObjectValue = this.getValue(iObjectPk);
			this.setDataObject(iObjectValue);
			// loadFields also detaches and reattaches this form's own edit and company listeners.
			this.loadFields();
			this.setSave(true);
			this.setSaved(true);
			// 恢复table 监听器
			this.restoreAllTableListener(KDTPropertyChangeListener.class, allTableListeners);
			this.reSetDepTbListeners();
		}

	}
    
    /**
     * 获取税收机构
     */
	public String getBizOrgProperty(OrgType orgType) throws BOSException,
			EASBizException {
		// The company property is given as the business organisation whatever org type is asked
		// for.
		return "company";
	}
	/**
	 * 获取状态对应的权限项
	 * 
	 */
	public String getPermItem(String status) {
		return getPermissionItem(status);
	}

	public KDBizPromptBox getPermMainBizOrg() {
		return this.prmtCompany;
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

	protected String getPermissionItem(String status) {
		// Only the add-new state maps to a permission item; every other state gives null.
		if ("ADDNEW".equals(status)) {
			return "im_taxTransfer_new";
		}
		return null;
	}
	
	/**
	 * Prefers the organisation from uiHelper; if that errors or gives nothing, uses the company in
	 * the main org context, and finally whatever the base class returns. An error is shown but
	 * still falls through to the other sources.
	 */
	protected IObjectPK getOrgPK(ItemAction action) {
		
		IObjectPK pk = null;
		
		try {
			pk = uiHelper.getOrgPK();
		}
		catch (Exception e) {
			this.handUIException(e);
		}
		
		if (pk != null) {
			return pk;
		}
		else if (this.getMainOrgContext() != null && this.getMainOrgContext().get(this.getMainBizOrgType()) != null) {
			pk = new ObjectUuidPK(((OrgUnitInfo) this.getMainOrgContext().get(
					this.getMainBizOrgType())).getId().toString());
			return pk;
		}
		
		return super.getOrgPK(action);
	}

	public void actionVoucher_actionPerformed(ActionEvent e) throws Exception {
		// A voucher can only be generated for an audited bill; any other status throws before the
		// base action runs.
		if (this.editData.getStatus() != InvoiceBillStatus.AUDITED) {
			throw new IMException(IMException.GENERATE_VOUCHER_CHECK) ;
		}
		
		super.actionVoucher_actionPerformed(e);
	}
	
	public boolean isNeedShowBOTPRule() {
		return true;
	}
}
