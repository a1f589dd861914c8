/*
 * Dialog that lets the user assemble a list of invoices by code and number. Each invoice is looked
 * up among income invoices, other supported invoice types and the extended invoice pool, and the
 * chosen codes and numbers are handed back through a result map. onLoad reads the
 * InvoiceHelperParam from the UI context and sets up the multi-select invoice F7; loadFields then
 * fills the table through initData, getInvoiceMap and fillTable. The F7 and table listeners keep
 * rows in sync, calFoot recomputes the total row, and tblDataMap holds row keys so one invoice is
 * not added twice. actionOK validates and deduplicates rows in checkResult, stores the joined
 * strings in resultMap and closes.
 */
package com.dornemex.eas.tm.im.client.comp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.KDTDefaultCellEditor;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditAdapter;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent;
import com.dornemex.bos.ctrl.kdf.table.foot.KDTFootManager;
import com.dornemex.bos.ctrl.kdf.table.util.KDTableUtil;
import com.dornemex.bos.ctrl.kdf.util.style.Styles;
import com.dornemex.bos.ctrl.swing.KDFormattedTextField;
import com.dornemex.bos.ctrl.swing.KDWorkButton;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.bos.util.backport.Arrays;
import com.dornemex.eas.base.core.util.PrecisionUtil;
import com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum;
import com.dornemex.eas.basedata.master.cssp.SupplierInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.tm.common.InvoiceProperty;
import com.dornemex.eas.tm.common.PoolInvoiceInfo;
import com.dornemex.eas.tm.common.invoicePool.CheckInvoiceBaseInfo;
import com.dornemex.eas.tm.common.invoicePool.ExtendInvoiceCollection;
import com.dornemex.eas.tm.common.invoicePool.ExtendInvoiceFactory;
import com.dornemex.eas.tm.common.invoicePool.ExtendInvoiceInfo;
import com.dornemex.eas.tm.common.invoicePool.ExtendTMInvoiceTypeInfo;
import com.dornemex.eas.tm.common.invoicePool.TMInvoiceType;
import com.dornemex.eas.tm.common.utils.TMPwyHelperUtils;
import com.dornemex.eas.tm.im.IIMFacade;
import com.dornemex.eas.tm.im.IMFacadeFactory;
import com.dornemex.eas.tm.im.IncomeInvoiceCollection;
import com.dornemex.eas.tm.im.IncomeInvoiceFactory;
import com.dornemex.eas.tm.im.IncomeInvoiceInfo;
import com.dornemex.eas.tm.im.client.util.IMClientUtils;
import com.dornemex.eas.tm.im.param.InvoiceHelperParam;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.StringUtils;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.SwingConstants;

import org.apache.log4j.Logger;

public class InvoiceHelperUI extends AbstractInvoiceHelperUI
{
	private static final Logger logger = CoreUIObject.getLogger(InvoiceHelperUI.class);
	/**
	 * Joins invoice code and number into the lookup key shared by getInvoiceMap, initData,
	 * loadInvoiceInfo, fillTable and reBuildDataMap, e.g. code "3100" and number "123" give
	 * "3100_123".
	 */
	private static final String CONNECTOR = "_";
	private static final String TBL_INVOICETYPE = "invoiceType";
	private static final String TBL_INVOICECODE = "invoiceCode";
	private static final String TBL_INVOICENUMBER = "invoiceNumber";
	private static final String TBL_INVOICEAMOUNT = "invoiceAmount";
	private static final String TBL_INVOICETAX = "invoiceTax";
	private static final String TBL_INVOICEAMOUNTTAX = "invoiceAmountTax";
	private static final String TBL_INVOICEID = "ID";
	private static final String TBL_INVOICESERIAlNOS = "invoiceSerialNos";
	private static final String TBL_BILLINGCOMPANY = "billingCompany";
	public final static Color FOOTROWCOLOR = new Color(252,255,206);
	private static final String[] headList = new String[]{TBL_INVOICECODE, TBL_INVOICENUMBER};
	/**
	 * Keys are code_number strings of rows already in the table; fillTable only tests containsKey,
	 * so the stored integer is not read anywhere here. Rows removed elsewhere must be followed by
	 * reBuildDataMap, or their keys would block re-adding the same invoice.
	 */
	private HashMap tblDataMap = new HashMap();
	/**
	 * Holds "invoiceCodes", "invoiceNumbers" and, after OK, "invoiceTypeAlias" for the caller to
	 * read through getResultMap. onLoad seeds it with the param defaults, so Cancel leaves those
	 * defaults in place.
	 */
	private HashMap resultMap = new HashMap();
	private InvoiceHelperParam helperParam = null;
	/**
	 * Kept in a field so removeLisener can detach the same instance before loadFields repopulates,
	 * and initListeners can re-attach it afterwards.
	 */
	private DataChangeListener prmtIncomeInvoiceChange = null;
	/**
	 * Created and registered once only; the null check in initListeners stops repeated loadFields
	 * calls from stacking duplicate edit listeners.
	 */
	private KDTEditAdapter entryTableChange = null;
	/**
	 * Receives this UI at construction; actionPwyDownload hands it the prepared helperParam.
	 */
	private PwyInvoiceHelper pwyinvoiceHelper = new PwyInvoiceHelper(this);
	
	public InvoiceHelperUI() throws Exception
    { 
    	super();
    }
    
    public InvoiceHelperParam getHelperParam()
    {
    	return this.helperParam;
    }
    public void setHelperParam(InvoiceHelperParam helperParam)
    {
    	this.helperParam = helperParam;
    }
    
    /**
     * Adds the add-line and remove-line actions to the table container as icon-only buttons,
     * clearing their text and fixing a 22x19 size so they fit the container toolbar.
     */
    public void initUIContentLayout() {
        super.initUIContentLayout();
        this.actionAddLine.putValue("SmallIcon", EASResource.getIcon("imgTbtn_addline"));
        this.actionRemoveLine.putValue("SmallIcon", EASResource.getIcon("imgTbtn_deleteline"));
        List btnList = new ArrayList();
        btnList.add(this.tableContainer.add(this.actionAddLine));
        btnList.add(this.tableContainer.add(this.actionRemoveLine));
        for (int i = 0; i < btnList.size(); i++){
        	KDWorkButton btn = (KDWorkButton)btnList.get(i);
            btn.setText(null);
            btn.setSize(new Dimension(22, 19));
            btn.setEnabled(true);
        }
    }

	/**
	 * The order matters: helperParam must be read from the UI context before initIncomeInvoiceF7,
	 * because the F7 filter reads its company and current account. The result map is seeded with
	 * the defaults before the rest of loading runs.
	 */
	public void onLoad() throws Exception {
		tblMain.checkParsed();
		this.helperParam = (InvoiceHelperParam)this.getUIContext().get("InvoiceHelperParam");
		initIncomeInvoiceF7();
		resultMap.put("invoiceCodes", (Object)helperParam.getDefaultInvoiceCode());
		resultMap.put("invoiceNumbers", (Object)helperParam.getDefaultInvoiceNumber());
		super.onLoad();
		loadFields();
	}
	
	/**
	 * Detaches the F7 listener while the table is rebuilt so filling rows does not fire
	 * prmtIncomeInvoice_dataChanged. A failure in initData or initControl is shown to the user,
	 * but the foot row and listeners are still set up.
	 */
	public void loadFields(){
		removeLisener();
		super.loadFields();
		try {
			initData(helperParam);
			initControl();
		} catch (Exception e) {
			handUIException(e);
		}
		appendFootRow(tblMain);
		initListeners();
	}
	
	/**
	 * Builds one PoolInvoiceInfo per entry of the param's number array and passes the list to
	 * fillTable. The code and number arrays are read as parallel arrays by index, so the code
	 * array must be at least as long. All numbers are fetched in one getInvoiceMap call and
	 * matched by code_number key.
	 */
	private void initData(InvoiceHelperParam helperParam) throws BOSException, EASBizException{
		String[] invoiceNumbers = helperParam.getInvoiceNumber();
		String[] invoiceCodes = helperParam.getInvoiceCode();
		Map invoiceMap = getInvoiceMap(Arrays.asList(invoiceNumbers));
		IObjectValue value = null;
		List<PoolInvoiceInfo> invoiceList = new ArrayList<PoolInvoiceInfo>();
		PoolInvoiceInfo invoiceInfo = null;
		TMInvoiceType tmInvoiceType = null;
		for (int i = 0; i < invoiceNumbers.length; i++) {
			// The key uses the code exactly as given. getInvoiceMap stores pool and other-type
			// invoices with an empty code under " ", so an empty code here would not match them,
			// unlike in loadInvoiceInfo.
			value = (IObjectValue) invoiceMap.get(invoiceCodes[i] + CONNECTOR + invoiceNumbers[i]);
			invoiceInfo = new PoolInvoiceInfo();
			invoiceInfo.setInvoiceCode(invoiceCodes[i]);
			invoiceInfo.setInvoiceNumber(invoiceNumbers[i]);
			// An unmatched invoice still gets a row with only code and number set, so the user can
			// see and edit it.
			if (value != null) {
				invoiceInfo.setId(value.get("id").toString());
				invoiceInfo.setSerialNo(value.getString("serialNo"));
				if (value instanceof IncomeInvoiceInfo) {
					invoiceInfo.setAmountTax(value.getBigDecimal("amountTax"));
					invoiceInfo.setAmount(value.getBigDecimal("amount"));
					invoiceInfo.setTax(value.getBigDecimal("tax"));
					
					// Income invoices keep their type as a PayInvoiceTypeEnum value;
					// getTmInvoiceType maps it to the TM type whose string form is shown, or null
					// for unmapped types.
					tmInvoiceType = getTmInvoiceType(PayInvoiceTypeEnum.getEnum(value.getString("invoiceType")));
					invoiceInfo.setInvoiceTypeAlias(tmInvoiceType == null ? null : tmInvoiceType.toString());
					invoiceInfo.setBillingCompany(value.getString("billingCompany"));
				} else if (value instanceof ExtendInvoiceInfo) {
					//处理批量匹配生成的发票池中的发票
					invoiceInfo.setAmountTax(value.getBigDecimal("totalAmount"));
					invoiceInfo.setAmount(value.getBigDecimal("invoiceAmount"));
					invoiceInfo.setTax(value.getBigDecimal("totalTaxAmount"));
					// Reads the extend invoice type's name. This relies on getInvoiceMap selecting
					// "extendInvoiceType.name" for the pool query.
					invoiceInfo.setInvoiceTypeAlias(((ExtendTMInvoiceTypeInfo)value.getObjectValue("extendInvoiceType")).getName());
					invoiceInfo.setBillingCompany(value.getString("salerName"));
				} else {
					// Any other entity type is resolved through the BOS type embedded in its id,
					// which selects the InvoiceProperty that maps logical names such as amountTax
					// to that entity's own field names.
					String id = value.get("id").toString();
					InvoiceProperty invoiceProperty = TMPwyHelperUtils.getPropertyByBosType(String.valueOf(BOSUuid.read(id).getType()));
					// With no property for that BOS type the invoice is left out of invoiceList
					// entirely, so no row is added for it.
					if (invoiceProperty == null) continue;
					String amountTaxField = (String) invoiceProperty.getFieldsName().get("amountTax");
					String amountField = (String) invoiceProperty.getFieldsName().get("amount");
					String taxField = (String) invoiceProperty.getFieldsName().get("tax");
					String invoiceTypeField = (String) invoiceProperty.getFieldsName().get("invoiceType");
					String billingCompanyField = (String) invoiceProperty.getFieldsName().get("billingCompany");
					// A logical field the property does not map stays null rather than being read
					// under an empty name.
					invoiceInfo.setAmountTax(StringUtils.isEmpty(amountTaxField) ? null : value.getBigDecimal(amountTaxField));
					invoiceInfo.setAmount(StringUtils.isEmpty(amountField) ? null : value.getBigDecimal(amountField));
					invoiceInfo.setTax(StringUtils.isEmpty(taxField) ? null : value.getBigDecimal(taxField));
					tmInvoiceType = TMInvoiceType.getEnum(value.getString(invoiceTypeField));
					invoiceInfo.setInvoiceTypeAlias(tmInvoiceType == null ? null : tmInvoiceType.toString());
					invoiceInfo.setBillingCompany(StringUtils.isEmpty(billingCompanyField) ? null : value.getString(billingCompanyField));
				}
			} else {
				invoiceInfo.setAmountTax(null);
				invoiceInfo.setAmount(null);
				invoiceInfo.setTax(null);
				invoiceInfo.setId(null);
				invoiceInfo.setInvoiceTypeAlias(null);
				invoiceInfo.setBillingCompany(null);
			}
			invoiceList.add(invoiceInfo);
		}
		fillTable(invoiceList);
	}
	
	/**
	 * Builds a code_number to invoice map from three sources in turn: income invoices, each other
	 * supported invoice table, then extended pool invoices. Later puts overwrite earlier ones with
	 * the same key, so a pool invoice wins over an income invoice with the same code and number.
	 * Every query filters by the number set only; codes are matched later by the caller through
	 * the key.
	 */
	protected Map getInvoiceMap(List invoiceNumbers) throws BOSException, EASBizException {
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		// The list is copied into a HashSet for the INCLUDE filter, so duplicate numbers in the
		// input cause no repeated matches.
		filter.getFilterItems().add(new FilterItemInfo("invoiceNumber", new HashSet(invoiceNumbers), CompareType.INCLUDE));
		view.setFilter(filter);
		IncomeInvoiceCollection incomeInvoiceColl = IncomeInvoiceFactory.getRemoteInstance().getIncomeInvoiceCollection(view);
		IncomeInvoiceInfo incomeInvoiceInfo = null;
		Map invoiceMap = new HashMap();
		for (int i = 0; i < incomeInvoiceColl.size(); i++) {
			incomeInvoiceInfo = incomeInvoiceColl.get(i);
			invoiceMap.put(incomeInvoiceInfo.getInvoiceCode()+CONNECTOR+incomeInvoiceInfo.getInvoiceNumber(), incomeInvoiceInfo);
		}
		//加入其他类型发票的处理
		Set<String> tableNameSet = new HashSet();
		InvoiceProperty invoiceProperty = null;
		CoreBaseInfo coreBaseInfo = null;
		String invoiceCodeFieldName = null;
		String invoiceNumberFieldName = null;
		IIMFacade iIMFacade = IMFacadeFactory.getRemoteInstance();
		// Each table name is queried at most once: tableNameSet.add returns false for a repeated
		// name. Properties without a table name or BOS type, and the common-paper table, are
		// skipped before any query runs.
		for(int i = 0,size = TMPwyHelperUtils.APSUPPORT_INVOICEPROPERTIES.size();i < size;i++){
			invoiceProperty = TMPwyHelperUtils.APSUPPORT_INVOICEPROPERTIES.get(i);
			if (StringUtils.isEmpty(invoiceProperty.getTableName()) || StringUtils.isEmpty(invoiceProperty.getBosType())
					|| TMPwyHelperUtils.COMMON_PAPER.getTableName().equals(invoiceProperty.getTableName())
					|| !tableNameSet.add(invoiceProperty.getTableName())) continue;
			invoiceCodeFieldName = (String) invoiceProperty.getFieldsName().get("invoiceCode");
			invoiceNumberFieldName = (String) invoiceProperty.getFieldsName().get("invoiceNumber");
			filter = new FilterInfo();
			filter.getFilterItems().add(new FilterItemInfo(invoiceNumberFieldName, new HashSet(invoiceNumbers), CompareType.INCLUDE));
			// The facade fetches entities generically by BOS type, filtering on that type's own
			// invoice number field as mapped by its InvoiceProperty.
			CoreBaseCollection collection = iIMFacade.getCollectionByBosType(invoiceProperty.getBosType(), filter);
			for (int j = 0; j < collection.size(); j++) {
				coreBaseInfo = collection.get(j);
				if(StringUtils.isEmpty(coreBaseInfo.getString(invoiceCodeFieldName))){//发票代码置空的处理
					// An empty code is replaced with a single space on the fetched object itself,
					// so its key becomes " _number"; loadInvoiceInfo builds its lookup key with
					// the same space.
					coreBaseInfo.put(invoiceCodeFieldName, " ");
				}
				invoiceMap.put(coreBaseInfo.getString(invoiceCodeFieldName)+CONNECTOR+coreBaseInfo.getString(invoiceNumberFieldName), coreBaseInfo);
			}
		}
		//加入批量匹配生成的发票池里的发票
		SelectorItemCollection sic = new SelectorItemCollection();
        // The view from the income query is reused here. Its selector loads all fields plus the
        // extend type name that initData and loadInvoiceInfo cast and read, and its filter is
        // replaced on the next lines.
        sic.add(new SelectorItemInfo("*"));
        sic.add(new SelectorItemInfo("extendInvoiceType.name"));
        view.setSelector(sic);
        filter = new FilterInfo();
		// Pool invoices keep their number in "invoiceNo" rather than "invoiceNumber".
		filter.getFilterItems().add(new FilterItemInfo("invoiceNo", new HashSet(invoiceNumbers), CompareType.INCLUDE));
		view.setFilter(filter);
		ExtendInvoiceCollection extendInvoiceColl = ExtendInvoiceFactory.getRemoteInstance().getExtendInvoiceCollection(view);
		ExtendInvoiceInfo extendInvoiceInfo = null;
		for (int i = 0; i < extendInvoiceColl.size(); i++) {
			extendInvoiceInfo = extendInvoiceColl.get(i);
			if(StringUtils.isEmpty(extendInvoiceInfo.getInvoiceCode())){//发票代码置空的处理
				extendInvoiceInfo.setInvoiceCode(" ");
			}
			invoiceMap.put(extendInvoiceInfo.getInvoiceCode()+CONNECTOR+extendInvoiceInfo.getInvoiceNo(), extendInvoiceInfo);
		}
		return invoiceMap;
	}
		
	/**
	 * Locks the columns that are filled from lookups, so only code and number stay editable, and
	 * gives the three amount columns a two-decimal editor, number format and right alignment.
	 */
	private void initControl(){
		this.prmtIncomeInvoice.setEditable(false);
		int length = LOCK_COLUMNS.length;
		for (int i = 0; i < length; i++){
			this.tblMain.getColumn(LOCK_COLUMNS[i]).getStyleAttributes().setLocked(true);
		}
		length = AMT_COLUMNS.length;
		for(int i = 0;i < length;i++){
			this.tblMain.getColumn(AMT_COLUMNS[i]).setEditor(getAmtCellEditor());
			this.tblMain.getColumn(AMT_COLUMNS[i]).getStyleAttributes().setNumberFormat(PrecisionUtil.getFormatString(2));
			this.tblMain.getColumn(AMT_COLUMNS[i]).getStyleAttributes().setHorizontalAlign(Styles.HorizontalAlignment.RIGHT);
			
		}
	}
	/**
	 * Columns filled from the looked-up invoice rather than typed by the user.
	 */
	private static final String[] LOCK_COLUMNS = new String[]{TBL_INVOICETYPE,TBL_INVOICEAMOUNT,TBL_INVOICETAX,TBL_INVOICEAMOUNTTAX, TBL_BILLINGCOMPANY};
	/**
	 * Columns summed into the foot row by calFoot and formatted to two decimals.
	 */
	private static final String[] AMT_COLUMNS = new String[]{TBL_INVOICEAMOUNT,TBL_INVOICETAX,TBL_INVOICEAMOUNTTAX};
	/**
	 * Each call builds a new editor allowing an empty value, two decimals, no negatives, and
	 * keeping trailing zeros on display.
	 */
	private KDTDefaultCellEditor getAmtCellEditor(){
		KDFormattedTextField amtTextField = new KDFormattedTextField();		
		amtTextField.setDataType(1);
		amtTextField.setPrecision(2);
		amtTextField.setSupportedEmpty(true);
		amtTextField.setRemoveingZeroInDispaly(false);
		amtTextField.setNegatived(false);
		amtTextField.setHorizontalAlignment(SwingConstants.RIGHT);
		return new KDTDefaultCellEditor(amtTextField);
	}

	/**
     * 获得明细表格
     */
    protected KDTable getDetailTable() {
    	return this.tblMain;
    }
    /**
     * 增加合计行
     * @param table 明细表
     */
    protected void appendFootRow(KDTable table)
    {
    	// With no rows the existing foot rows are removed. The manager is then still non-null, so
    	// getFootRow(0) comes back empty and the method returns early without totals.
    	if (this.tblMain.getRowCount() == 0 && this.tblMain.getFootManager()!=null)
    	{
    		this.tblMain.getFootManager().getFoot().removeRows();
    	}
    	IRow totolRow = null;
    	KDTFootManager footRowManager = this.tblMain.getFootManager();
    	// First call only: creates the foot manager and a single total row at index 0, tinted
    	// FOOTROWCOLOR, and writes the localized total label into the index column, widened to 30
    	// to fit it.
    	if (footRowManager == null)
    	{
    		String total = EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Msg_Total");
    		footRowManager = new KDTFootManager(this.tblMain);
    		footRowManager.addFootView();
    		this.tblMain.setFootManager(footRowManager);
    		totolRow = footRowManager.addFootRow(0);
    		totolRow.getStyleAttributes().setHorizontalAlign(Styles.HorizontalAlignment.getAlignment("right"));
    		totolRow.getStyleAttributes().setBackground(FOOTROWCOLOR);
    		this.tblMain.getIndexColumn().setWidthAdjustMode((short)1);
    		this.tblMain.getIndexColumn().setWidth(30);
    		footRowManager.addIndexText(0, total);
    	}
    	else
    	{
    		totolRow = footRowManager.getFootRow(0);
        }
    	if (totolRow == null)
    	return;
    	// Cells that exist in the foot row for the sum columns get the same two-decimal format as
    	// the body before calFoot writes values into them.
    	String[] colNames = getSumColNames();
        for (int i = 0; i < colNames.length; i++){
    		if (totolRow.getCell(colNames[i]) != null)
    			totolRow.getCell(colNames[i]).getStyleAttributes().setNumberFormat(PrecisionUtil.getFormatString(2));
    	}
        calFoot();
    }
    protected String[] getSumColNames(){
    	return AMT_COLUMNS;
    }
    /**
     * 合计
     */
    private void calFoot()
    {
    	if (this.tblMain.getFootRow(0) == null)
    	return;
    	BigDecimal totalAmount = BigDecimal.ZERO;
    	BigDecimal totalTax = BigDecimal.ZERO;
    	BigDecimal totalAmountTax = BigDecimal.ZERO;
    	int rowCount = this.tblMain.getRowCount();
        for(int i = 0;i < rowCount;i++){
        	totalAmount = totalAmount.add(this.getBigDecimal4Cell(this.tblMain.getRow(i),TBL_INVOICEAMOUNT));
        	totalTax = totalTax.add(this.getBigDecimal4Cell(this.tblMain.getRow(i),TBL_INVOICETAX));
        	totalAmountTax = totalAmountTax.add(this.getBigDecimal4Cell(this.tblMain.getRow(i),TBL_INVOICEAMOUNTTAX));
        }
        this.tblMain.getFootRow(0).getCell(TBL_INVOICEAMOUNT).setValue(totalAmount);
        this.tblMain.getFootRow(0).getCell(TBL_INVOICETAX).setValue(totalTax);
        this.tblMain.getFootRow(0).getCell(TBL_INVOICEAMOUNTTAX).setValue(totalAmountTax);
    }   
    
    private void removeLisener(){
    	if (prmtIncomeInvoiceChange != null){
    		this.prmtIncomeInvoice.removeDataChangeListener(prmtIncomeInvoiceChange);
    	}
    }

    /**
     * The cell value is cast directly, so amount cells must hold a BigDecimal or null; null counts
     * as zero in the totals.
     */
    private BigDecimal getBigDecimal4Cell(IRow row,String column)
    {
    	BigDecimal value = (BigDecimal)row.getCell(column).getValue();
    	return value == null ? BigDecimal.ZERO : value;
    }
    /**
     * The F7 listener is added on every call, which is why loadFields removes it first. The edit
     * listener ignores edits that leave the value unchanged and reports any exception to the user
     * rather than letting it escape the table event.
     */
    private void initListeners(){
    	if (prmtIncomeInvoiceChange == null){
            prmtIncomeInvoiceChange = new DataChangeListener(){
        	    public void dataChanged(DataChangeEvent eventObj) {
        	    	prmtIncomeInvoice_dataChanged(eventObj);
        	    }
            };
        }
    	this.prmtIncomeInvoice.addDataChangeListener(prmtIncomeInvoiceChange);
    	if (entryTableChange == null)	{
    		entryTableChange = new KDTEditAdapter(){public void editStopped(KDTEditEvent e){
    			try {
					if (IMUtils.objectEquals(e.getOldValue(), e.getValue())) return;
					kdtEntries_ChangedStopped(e);
				} catch (Exception exc) {
					handUIException(exc);
					return;
				}
    		}};
        	this.tblMain.addKDTEditListener(entryTableChange);
    	}
    }

    /**
     * Reconciles the table with the current F7 selection for the selector's source BOS type.
     * Selected invoices whose id is already a row are kept; new ones go through fillTable. Rows of
     * that type whose ids were not reselected are then deleted. Example: rows hold ids A and B,
     * the selection is A and C: C is added, {A, B} minus {A, C} leaves {B}, and row B is removed.
     */
    protected void prmtIncomeInvoice_dataChanged(DataChangeEvent eventObj) {
        List invoices = IMClientUtils.getCoreBaseListFromF7(this.prmtIncomeInvoice.getValue());
        Set<String> newInvoiceIds = new HashSet<String>();
        Map<String,Set> oldInvoiceIds = this.getInvoiceIds();
        // The BOS type comes from the selector set up in initIncomeInvoiceF7. It must equal one of
        // the type keys getInvoiceIds puts into its map, since the lookups below call contains on
        // the set it returns.
        String bosType = ((MutilSelectListUIPromptDialog)prmtIncomeInvoice.getSelector()).containUI.getMultiSelectListUI().getSrcBosType();
        int size = invoices.size();
        List<PoolInvoiceInfo> invoiceList = new ArrayList<PoolInvoiceInfo>();
        PoolInvoiceInfo invoiceInfo = null;
        TMInvoiceType invoiceType = null;
        for (int i = 0; i < size; i++) {
        	if (invoices.get(i) instanceof IncomeInvoiceInfo) {
        		IncomeInvoiceInfo info = (IncomeInvoiceInfo)invoices.get(i);
        		if (oldInvoiceIds.get(bosType).contains(info.getId().toString())) {
            		newInvoiceIds.add(info.getId().toString());
        		} else {
        			invoiceInfo = new PoolInvoiceInfo();
        			invoiceInfo.setId(info.getId().toString());
        			invoiceType = this.getTmInvoiceType(info.getInvoiceType());
        			invoiceInfo.setInvoiceTypeAlias(invoiceType == null ? null : invoiceType.toString());
        			invoiceInfo.setInvoiceCode(info.getInvoiceCode());
        			invoiceInfo.setInvoiceNumber(info.getInvoiceNumber());
        			invoiceInfo.setAmountTax(info.getAmountTax());
        			invoiceInfo.setAmount(info.getAmount());
        			invoiceInfo.setTax(info.getTax());
        			invoiceInfo.setBillingCompany(info.getBillingCompany());
        			invoiceInfo.setSerialNo(info.getSerialNo());// 将序列号添加进关联集
        			invoiceList.add(invoiceInfo);
                    newInvoiceIds.add(info.getId().toString());
        		}
        	} else if (invoices.get(i) instanceof CheckInvoiceBaseInfo) {//来源于发票池的发票
        		CheckInvoiceBaseInfo info = (CheckInvoiceBaseInfo)invoices.get(i);
        		if (oldInvoiceIds.get(bosType).contains(info.getId().toString())) {
            		newInvoiceIds.add(info.getId().toString());
        		} else {
        			invoiceInfo = new PoolInvoiceInfo();
        			invoiceInfo.setId(info.getId().toString());
        			invoiceInfo.setInvoiceTypeAlias(info.getInvoiceType().getAlias());
        			invoiceInfo.setInvoiceCode(info.getInvoiceCode());
        			invoiceInfo.setInvoiceNumber(info.getInvoiceNo());
        			invoiceInfo.setAmountTax(info.getTotalAmount());
        			invoiceInfo.setAmount(info.getBigDecimal("invoiceAmount"));
        			invoiceInfo.setTax(info.getBigDecimal("totalTaxAmount"));
        			invoiceInfo.setBillingCompany(info.getString("salerName"));
        			invoiceInfo.setSerialNo(info.getSerialNo());// 将序列号添加进关联集
        			invoiceList.add(invoiceInfo);
                    newInvoiceIds.add(info.getId().toString());
        		}
        	}
        }
        // fillTable skips a new invoice whose code_number key is already in the table, although
        // its id was still added to newInvoiceIds and so keeps any matching row from being
        // deleted.
        this.fillTable(invoiceList);
        oldInvoiceIds.get(bosType).removeAll(newInvoiceIds);
        this.deleteRow(oldInvoiceIds.get(bosType));
        calFoot();
        // The F7 is cleared without notification so the clearing does not re-enter this handler.
        // reBuildDataMap then drops the keys of deleted rows so they can be added again.
        this.prmtIncomeInvoice.setDataNoNotify(null);
        reBuildDataMap();
    }

    /**
     * Maps the four payable invoice type values listed here to their TM invoice types; any other
     * value, including null, gives null and leaves the type cell empty.
     */
    private TMInvoiceType getTmInvoiceType(PayInvoiceTypeEnum invoiceType){
    	TMInvoiceType tmInvoiceType = null;
        if(PayInvoiceTypeEnum.COMMONINVOICE.equals(invoiceType)){
        	return TMInvoiceType.INVOICETYPE_COMMON_PAPER;	//普通纸质发票
        }else if(PayInvoiceTypeEnum.ELECTRONICINVOICE.equals(invoiceType)){
        	return TMInvoiceType.INVOICETYPE_COMMON_ELECTRONIC;	//普通电子发票
        }else if(PayInvoiceTypeEnum.VALUEADDEDTAXINV.equals(invoiceType)){
        	return TMInvoiceType.INVOICETYPE_SPECIAL_PAPER;	//增值税专用发票
        }else if(PayInvoiceTypeEnum.ELECTRONICSPECIALINVOICE.equals(invoiceType)){
        	return TMInvoiceType.INVOICETYPE_ELECTRONIC_SPECIAL;	//专用电子发票
        }
        return tmInvoiceType;
    }
    
    /**
     * Only a finished edit of the code or number column triggers a lookup of that row.
     */
    protected void kdtEntries_ChangedStopped(KDTEditEvent e) throws Exception {
    	int rowIndex = e.getRowIndex();
    	int colIndex = e.getColIndex();
    	IRow row = this.tblMain.getRow(rowIndex);
    	String fieldName = this.tblMain.getColumnKey(colIndex);
    	if (TBL_INVOICECODE.equals(fieldName) || TBL_INVOICENUMBER.equals(fieldName)) {
        	this.loadInvoiceInfo(row);
    	}
    }

    /**
     * Looks up one row's invoice by its typed number and code and fills or clears the locked
     * columns, then refreshes the totals. An empty number changes nothing, not even the foot.
     * tblDataMap is not updated here, so an edited key is only picked up by a later
     * reBuildDataMap.
     */
    private void loadInvoiceInfo(IRow row) throws BOSException, EASBizException {
    	String invoiceCode = (String)row.getCell(TBL_INVOICECODE).getValue();
    	String invoiceNumber = (String)row.getCell(TBL_INVOICENUMBER).getValue();
    	BigDecimal amountTax = null;
    	BigDecimal amount = null;
    	BigDecimal tax = null;
    	String invoiceId = null;
    	String invoiceTypeAlias = null;
    	String salerName = null;
    	TMInvoiceType tmInvoiceType = null;
    	if (!StringUtils.isEmpty(invoiceNumber)) {
    		String[] invoiceNumbers = new String[1];
    		invoiceNumbers[0] = invoiceNumber;
    		Map invoiceMap = getInvoiceMap(Arrays.asList(invoiceNumbers));
    		// An empty code is looked up as " ", matching the space getInvoiceMap stores for
    		// invoices without a code.
    		IObjectValue invoiceInfo = (IObjectValue) invoiceMap.get((StringUtils.isEmpty(invoiceCode) ? " " : invoiceCode) + CONNECTOR + invoiceNumber);
    		if (invoiceInfo != null) {
    			invoiceId = invoiceInfo.get("id").toString();
    			if (invoiceInfo instanceof IncomeInvoiceInfo) {
    				amountTax = invoiceInfo.getBigDecimal("amountTax");
    				amount = invoiceInfo.getBigDecimal("amount");
    				tax = invoiceInfo.getBigDecimal("tax");
    				tmInvoiceType = getTmInvoiceType(PayInvoiceTypeEnum.getEnum(invoiceInfo.getString("invoiceType")));
    				invoiceTypeAlias = tmInvoiceType == null ? null : tmInvoiceType.toString();
    				salerName = invoiceInfo.getString("billingCompany");
    			} else if (invoiceInfo instanceof ExtendInvoiceInfo) {
    				//处理批量匹配生成的发票池中的发票
    				amountTax = invoiceInfo.getBigDecimal("totalAmount");
    				amount = invoiceInfo.getBigDecimal("invoiceAmount");
    				tax = invoiceInfo.getBigDecimal("totalTaxAmount");
    				invoiceTypeAlias = ((ExtendTMInvoiceTypeInfo)invoiceInfo.getObjectValue("extendInvoiceType")).getName();
    				salerName = invoiceInfo.getString("salerName");
    			} else {
    				InvoiceProperty invoiceProperty = TMPwyHelperUtils.getPropertyByBosType(String.valueOf(BOSUuid.read(invoiceId).getType()));
    				// An entity whose BOS type has no InvoiceProperty clears every looked-up
    				// column, as if not found, and refreshes the totals before returning.
    				if (invoiceProperty == null) {
    					row.getCell(TBL_INVOICEAMOUNTTAX).setValue(null);
    					row.getCell(TBL_INVOICEAMOUNT).setValue(null);
    					row.getCell(TBL_INVOICETAX).setValue(null);
    					row.getCell(TBL_INVOICEID).setValue(null);
    					row.getCell(TBL_INVOICETYPE).setValue(null);
    					row.getCell(TBL_INVOICESERIAlNOS).setValue(null);
    					row.getCell(TBL_BILLINGCOMPANY).setValue(null);
    					calFoot();
    					return;
    				}
    				String amountTaxField = (String) invoiceProperty.getFieldsName().get("amountTax");
    				String amountField = (String) invoiceProperty.getFieldsName().get("amount");
    				String taxField = (String) invoiceProperty.getFieldsName().get("tax");
    				String invoiceTypeField = (String) invoiceProperty.getFieldsName().get("invoiceType");
    				String billingCompanyField = (String) invoiceProperty.getFieldsName().get("billingCompany");
					amountTax = StringUtils.isEmpty(amountTaxField) ? null : invoiceInfo.getBigDecimal(amountTaxField);
					amount = StringUtils.isEmpty(amountField) ? null : invoiceInfo.getBigDecimal(amountField);
					tax = StringUtils.isEmpty(taxField) ? null : invoiceInfo.getBigDecimal(taxField);
					tmInvoiceType = TMInvoiceType.getEnum(invoiceInfo.getString(invoiceTypeField));
					invoiceTypeAlias = tmInvoiceType == null ? null : tmInvoiceType.toString();
					salerName = StringUtils.isEmpty(billingCompanyField) ? null : invoiceInfo.getString(billingCompanyField);
    			}
        		row.getCell(TBL_INVOICEAMOUNTTAX).setValue(amountTax);
        		row.getCell(TBL_INVOICEAMOUNT).setValue(amount);
        		row.getCell(TBL_INVOICETAX).setValue(tax);
        		row.getCell(TBL_INVOICEID).setValue(invoiceId);
        		row.getCell(TBL_INVOICETYPE).setValue(invoiceTypeAlias);
        		// The serial number is read as "serialNo" from whatever entity was found.
        		row.getCell(TBL_INVOICESERIAlNOS).setValue(invoiceInfo.get("serialNo"));
        		row.getCell(TBL_BILLINGCOMPANY).setValue(salerName);
    		} else {
				row.getCell(TBL_INVOICEAMOUNTTAX).setValue(null);
				row.getCell(TBL_INVOICEAMOUNT).setValue(null);
				row.getCell(TBL_INVOICETAX).setValue(null);
				row.getCell(TBL_INVOICEID).setValue(null);
				row.getCell(TBL_INVOICETYPE).setValue(null);
				row.getCell(TBL_INVOICESERIAlNOS).setValue(null);
				row.getCell(TBL_BILLINGCOMPANY).setValue(null);
    		}
    		calFoot();
    	}
	}

	/**
	 * Removes rows whose id is in the given set and whose BOS type is one of the two listed. The
	 * index steps back after each removal so the row that shifts into position i is checked too.
	 */
	private void deleteRow(Set<String> oldInvoiceIds){
		IRow row = null;
		String invoiceId = null;
		for (int i = 0; i < this.tblMain.getRowCount(); i++) {
			row = this.tblMain.getRow(i);
			invoiceId = (String)row.getCell(TBL_INVOICEID).getValue();
			// 只删除来源为“1343913D”或“AF83503C”的行
			if (!StringUtils.isEmpty(invoiceId) && oldInvoiceIds.contains(invoiceId) 
			&& ("1343913D".equals(BOSUuid.read(invoiceId).getType().toString()) || "AF83503C".equals(BOSUuid.read(invoiceId).getType().toString()))) {
                this.tblMain.removeRow(i);
                i--;				
			}
		}
	}

	/**
	 * Installs the multi-select prompt dialog restricted by getIncomeInvoiceF7Filter and shows
	 * selected invoices by their number.
	 */
	private void initIncomeInvoiceF7(){
		EntityViewInfo view =this.getIncomeInvoiceF7Filter();
        this.prmtIncomeInvoice.setEnabledMultiSelection(true);
        IncomeInvoiceMutilSelectListUIPromptDialog uiPromptDialog = new IncomeInvoiceMutilSelectListUIPromptDialog(this);
        uiPromptDialog.setBOTPFilter(view);
        this.prmtIncomeInvoice.setSelector(uiPromptDialog);
        this.prmtIncomeInvoice.setEditFormat("$number$");
        this.prmtIncomeInvoice.setDisplayFormat("$number$");
        this.prmtIncomeInvoice.setCommitFormat("$number$");    
	}

	/**
	 * Offers only invoices with no bizBillID, for the param's company when one is set. When the
	 * current account is a supplier, only that supplier's invoices are offered; otherwise only
	 * invoices with no supplier. helperParam must already be set.
	 */
	public EntityViewInfo getIncomeInvoiceF7Filter(){
        EntityViewInfo view = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();
        filter.getFilterItems().add(new FilterItemInfo("bizBillID", null, CompareType.IS));
        if (helperParam.getCompany() != null) {
            filter.getFilterItems().add(new FilterItemInfo("company.id", helperParam.getCompany().getId().toString()));
        }
        if (this.helperParam.getCurrAcct() != null && this.helperParam.getCurrAcct() instanceof SupplierInfo) {
            filter.getFilterItems().add(new FilterItemInfo("currAcctSupplier.id", ((SupplierInfo) this.helperParam.getCurrAcct()).getId().toString()));
        } else {
            filter.getFilterItems().add(new FilterItemInfo("currAcctSupplier.id", null, CompareType.IS));
        }
        view.setFilter(filter);
		return view;
	}

	/**
	 * Appends one row per invoice that has a number and whose code_number key is not already in
	 * tblDataMap, then refreshes the totals.
	 */
	public void fillTable(List<PoolInvoiceInfo> invoiceList) {
		PoolInvoiceInfo invoiceInfo = null;
		for (int i = 0; i < invoiceList.size(); i++) {
			invoiceInfo = invoiceList.get(i);
			if(IMUtils.isEmpty(invoiceInfo.getInvoiceNumber())){
				continue;
			}
			String key = invoiceInfo.getInvoiceCode() + CONNECTOR+ invoiceInfo.getInvoiceNumber();
			if(!tblDataMap.containsKey(key)){
				IRow row = this.tblMain.addRow();
				// A row with an id came from a lookup and is locked; rows without one, such as
				// unmatched numbers, stay editable so the user can correct them.
				if (!StringUtils.isEmpty(invoiceInfo.getId())){// ID不为空的锁定该行
					row.getStyleAttributes().setLocked(true);
				}
				row.getCell(TBL_INVOICETYPE).setValue(invoiceInfo.getInvoiceTypeAlias());
				row.getCell(TBL_INVOICECODE).setValue(invoiceInfo.getInvoiceCode());
				row.getCell(TBL_INVOICENUMBER).setValue(invoiceInfo.getInvoiceNumber());
				row.getCell(TBL_INVOICEAMOUNTTAX).setValue(invoiceInfo.getAmountTax());
				row.getCell(TBL_INVOICEAMOUNT).setValue(invoiceInfo.getAmount());
				row.getCell(TBL_INVOICETAX).setValue(invoiceInfo.getTax());
				row.getCell(TBL_INVOICEID).setValue(invoiceInfo.getId());
				row.getCell(TBL_INVOICESERIAlNOS).setValue(invoiceInfo.getSerialNo());
				row.getCell(TBL_BILLINGCOMPANY).setValue(invoiceInfo.getBillingCompany());
				// Registering the key here keeps a second invoice with the same code and number in
				// the same list or a later call from adding another row.
				tblDataMap.put(key,i+1);
			}
		}
		calFoot();
	}

    /**
     * Groups the ids of current rows by BOS type into sets under "1343913D" and "AF83503C", plus
     * their union under "all". Rows with no id or another type appear in none of them. All three
     * keys are always present, possibly with empty sets.
     */
    public Map<String, Set> getInvoiceIds() {
        int rowCount = this.tblMain.getRowCount();
        IRow row = null;
        String invoiceId = null;
        Map<String,Set> idSet = new HashMap<String,Set>();
        Set incomeSet = new HashSet();
        Set fullSet = new HashSet();
        Set allSet = new HashSet();
        for (int i = 0; i < rowCount; i++) {
            row = this.tblMain.getRow(i);
            invoiceId = (String)row.getCell(TBL_INVOICEID).getValue();
            if (!StringUtils.isEmpty(invoiceId)) {
                //"1343913D"：应付发票的保证、注册；"AF83503C"：切换发票池的发票；
                if("1343913D".equals(BOSUuid.read(invoiceId).getType().toString())){
                	incomeSet.add(invoiceId);
                	allSet.add(invoiceId);
                }else if("AF83503C".equals(BOSUuid.read(invoiceId).getType().toString())){
                	fullSet.add(invoiceId);
                	allSet.add(invoiceId);
                }
            } 
        } 
        idSet.put("1343913D", incomeSet);
        idSet.put("AF83503C", fullSet);
        idSet.put("all", allSet);
        return idSet;
    }
    
    /**
     * 获取表格内序列号对应
     * @return
     */
    public Set<String> getInvoiceSerialNo() {
        int rowCount = this.tblMain.getRowCount();
        IRow row = null;
        String invoiceSerialNo = null;
        Set<String> idSet = new HashSet<String>();
        for (int i = 0; i < rowCount; i++) {
            row = this.tblMain.getRow(i);
            invoiceSerialNo = (String)row.getCell(TBL_INVOICESERIAlNOS).getValue();
            if (!StringUtils.isEmpty(invoiceSerialNo)) {
            	idSet.add(invoiceSerialNo);
            } 
        } 
        return idSet;
    }

	/**
	 * Passes the serial numbers as one comma-separated string in the param's map and sets the
	 * download operation before delegating to the helper, which receives the same param object.
	 */
	public void actionPwyDownload_actionPerformed(ActionEvent e) throws Exception {
		//参数获取
		Set InvoiceSerialNo = this.getInvoiceSerialNo();
		//设置参数
		helperParam.getParams().put("invoiceSerialNos", StringUtils.arrayToString(InvoiceSerialNo.toArray(), ","));
		helperParam.setOperation(InvoiceHelperParam.OPR_DOWNLOAD);
		//操作
		pwyinvoiceHelper.invoiceHelperAction(helperParam);
	}

    /**
     * checkResult reports whether any code_number appeared twice. If so, the user must confirm
     * before the deduplicated lists are accepted; a non-zero answer leaves the dialog open and
     * resultMap unchanged. Both paths store the same three values and then close the window.
     */
    public void actionOK_actionPerformed(ActionEvent e) throws Exception {
		Map ret = checkResult();
        boolean isRepeat = ((Boolean)ret.get("isRepeat")).booleanValue();
        if (isRepeat) {//选择存在重复发票，提示后重新赋值
        	int showConfirm = MsgBox.showConfirm2(this,EASResource.getString("com.dornemex.eas.tm.im.IncomeInvoiceResource", "AutoRemoveRepeatInvoice"));
            if ( 0 != showConfirm ){//选择“取消”，直接返回
            	return;
            }
            this.resultMap.put("invoiceCodes",ret.get("invoiceCodes"));
            this.resultMap.put("invoiceNumbers",ret.get("invoiceNumbers"));
            this.resultMap.put("invoiceTypeAlias",ret.get("invoiceTypeAlias"));
        }else{//无重复项，直接赋值
        	this.resultMap.put("invoiceCodes",ret.get("invoiceCodes"));
            this.resultMap.put("invoiceNumbers",ret.get("invoiceNumbers"));
            this.resultMap.put("invoiceTypeAlias",ret.get("invoiceTypeAlias"));
        }
		this.getUIWindow().close();
	}

	/**
	 * Walks all rows and builds semicolon-joined codes and numbers in row order, keeping only the
	 * first of any repeated code_number and setting isRepeat when a repeat is seen. A row with an
	 * empty number shows a message and stops the action. Example: rows (A, 1), (empty, 2), (A, 1)
	 * give codes "A;FULL", numbers "1;2" and isRepeat true.
	 */
	public Map checkResult(){
		HashMap result = new HashMap();
        List<String> invNumbers = new ArrayList<String>();
        List<String> invCodes = new ArrayList<String>();
        Set<String> invoiceTypeAlias = new HashSet<String>();
        //按发票代码和发票号码行号分别记录
        Set invCodeNumSet = new LinkedHashSet();
        int count = this.tblMain.getRowCount();
        result.put("isRepeat", Boolean.valueOf(false));
        String invCode = "";
        String invNumber = "";
        String invoiceCodes = "";
        String invoiceNumbers = "";
        String invoiceType = "";
        for (int i = 0; i < count; i++) {
            invNumber = (String)this.tblMain.getRow(i).getCell(TBL_INVOICENUMBER).getValue();
            
            if(StringUtils.isEmpty(invNumber)){
            	MsgBox.showInfo(EASResource.getString("com.dornemex.eas.tm.im.IncomeInvoiceResource", "InvoiceNumberNotNull"));
            	//发票号码为空时提示并中断
            	SysUtil.abort();
            }
            
            invCode = (String)this.tblMain.getRow(i).getCell(TBL_INVOICECODE).getValue();
            //发票代码为空时用“FULL”占位
            invCode = StringUtils.isEmpty(invCode) ? "FULL" : invCode;
            if (!invCodeNumSet.contains(invCode + "_" + invNumber)) {
                invCodes.add(invCode);
                invNumbers.add(invNumber);
                invCodeNumSet.add(invCode + "_" + invNumber);
            } else {
                result.put("isRepeat", Boolean.valueOf(true));
            }
            invoiceType = (String)this.tblMain.getRow(i).getCell(TBL_INVOICETYPE).getValue();
            // Types are gathered as a set, so the result holds each distinct type once whatever
            // the row count, and may include null from rows without a type.
            invoiceTypeAlias.add(invoiceType);
        }
        if (invNumbers.size() != 0) {
            for (String invoiceCode : invCodes) {
                invoiceCodes = invoiceCodes + invoiceCode + ";";
            }
            // Drops the trailing separator; the outer check on invNumbers guarantees the string is
            // not empty here, since codes and numbers are added in pairs.
            invoiceCodes = invoiceCodes.substring(0, invoiceCodes.length() - 1);
            for (String invoiceNumber : invNumbers) {
                invoiceNumbers = invoiceNumbers + invoiceNumber + ";";
            }
            invoiceNumbers = invoiceNumbers.substring(0, invoiceNumbers.length() - 1);
        }
        result.put("invoiceCodes", invoiceCodes);
        result.put("invoiceNumbers", invoiceNumbers);
        result.put("invoiceTypeAlias", IMUtils.getStringFromSet(invoiceTypeAlias));
        return result;
	}

	/**
	 * Closes without touching resultMap, so the caller sees the defaults seeded in onLoad.
	 */
	public void actionCancel_actionPerformed(ActionEvent e) throws Exception {
		logger.info("InvoiceHelperUI Cancel");
		this.getUIWindow().close();
	}

	public HashMap getResultMap(){
		return resultMap;
	}

    /**
     * Adds an empty, unlocked row for manual entry; it gets a key in tblDataMap only on the next
     * reBuildDataMap.
     */
    public void actionAddLine_actionPerformed(ActionEvent e) throws Exception {
    	this.tblMain.addRow();
    }

    /**
     * Removes the selected rows from the last index to the first, so that with indices in
     * ascending order each removal leaves the remaining indices valid. The key map and totals are
     * then rebuilt from what is left.
     */
    public void actionRemoveLine_actionPerformed(ActionEvent e) throws Exception {
        int[] rows = KDTableUtil.getSelectedRows(tblMain);
        for (int i = rows.length - 1; i >= 0; i--) {
            int rowIndex = rows[i];
            this.tblMain.removeRow(rowIndex);
        }
        this.reBuildDataMap();
        calFoot();
    }
    
    /**
     * Rebuilds the code_number keys from the current rows. String concatenation turns an empty
     * cell into "null", so a blank manual row gets the key "null_null".
     */
    private void reBuildDataMap(){
    	String invoiceCode;
    	String invoiceNumber;
    	int count = this.tblMain.getRowCount();
    	tblDataMap.clear();
    	for(int i=0;i<count;i++){ 
    		invoiceCode = (String)this.tblMain.getRow(i).getCell(TBL_INVOICECODE).getValue();
    		invoiceNumber = (String)this.tblMain.getRow(i).getCell(TBL_INVOICENUMBER).getValue();
    		String key = invoiceCode+CONNECTOR+invoiceNumber;
    		tblDataMap.put(key,i+1);
    	}
    }

}
