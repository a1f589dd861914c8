/*
 * Lets the user pick bills of one or more source BOS types and gathers the chosen rows into a
 * second "selected" table before the bills are loaded in full on confirm. Each source type gets a
 * tab in tblPanel whose list UI is built the first time the tab is selected. That first build also
 * copies the columns and header into kDTable1 and takes over the list's mouse handling, so a
 * double-click moves rows down. Every move or removal rebuilds the comma-joined billIds/entryids
 * strings from kDTable1. dynFilter then turns those strings into NOTINCLUDE filters on the list
 * query, so picked bills drop out of the list on the next refresh. Most actions work on
 * currentBillListUI, keyFieldName, entriesPKName and orgmainQuery, which exist only after a tab
 * has been opened.
 */
package com.dornemex.eas.tm.im.client.comp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.kdf.table.ICell;
import com.dornemex.bos.ctrl.kdf.table.IColumn;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.KDTColumn;
import com.dornemex.bos.ctrl.kdf.table.KDTColumns;
import com.dornemex.bos.ctrl.kdf.table.KDTMergeBlock;
import com.dornemex.bos.ctrl.kdf.table.KDTSelectBlock;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.kdf.table.event.KDTMouseEvent;
import com.dornemex.bos.ctrl.kdf.table.event.KDTMouseListener;
import com.dornemex.bos.ctrl.kdf.table.foot.KDTFootManager;
import com.dornemex.bos.ctrl.kdf.util.style.Styles;
import com.dornemex.bos.ctrl.swing.KDTabbedPane;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.metadata.IMetaDataLoader;
import com.dornemex.bos.metadata.MetaDataLoaderFactory;
import com.dornemex.bos.metadata.entity.EntityObjectInfo;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IItemAction;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.bos.ui.face.UIException;
import com.dornemex.bos.ui.util.IUIActionPostman;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.base.btp.BTPException;
import com.dornemex.eas.base.core.util.PrecisionUtil;
import com.dornemex.eas.base.param.util.ParamManager;
import com.dornemex.eas.base.uiframe.client.UIFactoryHelper;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.framework.CoreBillBaseCollection;
import com.dornemex.eas.framework.CoreBillBaseInfo;
import com.dornemex.eas.framework.ICoreBillBase;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.client.UIActionPostman;
import com.dornemex.eas.framework.client.CoreBillListUI;
import com.dornemex.eas.framework.client.ListUI;
import com.dornemex.eas.framework.util.StringUtility;
import com.dornemex.eas.tm.common.invoicePool.InvoiceTypeTabEnum;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.LowTimer;
import com.dornemex.util.StringUtils;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.EventListener;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.EventListenerList;

import org.apache.log4j.Logger;

/**
 * One list UI is kept per tab, next to one shared selected-rows table; the copy, remove and filter
 * helpers all read and write kDTable1 and the list that is current at the time.
 */
public class MultiSelectListUI extends AbstractMultiSelectListUI {
	
	private static final Logger logger = CoreUIObject
    .getLogger(MultiSelectListUI.class);

	/**
	 * Starts true, so a window closed without confirming reads as cancelled; only actionConfirm
	 * sets it to false.
	 */
	private boolean isCancel = true;
    private String listUIClassName = "";
    /**
     * Grows across confirms through addCollection and is set back to null by cancel; callers read
     * it after the container window closes.
     */
    private CoreBillBaseCollection srcBillCollection;
    //支持多单据
    private Map bosTypeToEntity = new HashMap();
    /**
     * Its positions line up with tblPanel tab indexes because setSrcBosTypeList adds one tab per
     * entry, in list order; the tab listener and actionConfirm index into it by tab index.
     */
    private List bosTypeList = new ArrayList();
    protected CoreBillListUI currentBillListUI;
    
    //每次确认时提交的源单据集合
    private List srcBillColsList;
    
    /**
     * 已选单据表格
     */
    protected KDTable kDTable1;
    private String billName = null;
    /**
     * Comma-joined bill key values of the rows in kDTable1. The context value seeds
     * initDataForSpecRunMode; after that, refreshGlobalBillIDSelectString rebuilds it, and
     * dynFilter excludes these ids from the list.
     */
    private String billIds = null;
    /**
     * Comma-joined entry keys from kDTable1, or null when no row carries an entry key value.
     */
    private String entryids = null;
    //过滤掉该条件之后的被拉单据
    private FilterInfo excludeFilterInfo = null;
    /**
     * Context "BOTPFilter" view taken in onLoad; actionQuery and dynFilter clone it each time and
     * never change it directly.
     */
    private EntityViewInfo orgEnv = null;
    /**
     * Snapshot of the list's main query after the default and first filters. dynFilter clones its
     * filter on each refresh, so exclusions are rebuilt from this base instead of piling up; it
     * must be set before dynFilter runs.
     */
    private EntityViewInfo orgmainQuery = null;
    
    /**
     * When true, duplicate checks compare bill keys rather than entry keys; dynFilter sets it true
     * on every call.
     */
    private boolean noEntries = false; 
    private HashMap srcBillTypes = null;

    private String srcBOSType = null;
    private CoreBillBaseInfo oldDestBill = null;
    /**
     * Table column key (not the query field name) of the bill primary key, resolved in newTab from
     * the list's key field.
     */
    protected String keyFieldName = null;
    /**
     * Table column key of the entry primary key; newTab falls back to entriesName + ".id" when no
     * column is bound to it.
     */
    protected String entriesPKName = null;
    
    /**
     * Window title taken in onLoad; resetUITitle builds on it and restores it.
     */
    private String oldTitle = "";
    
	private int createType = 0;
    
	/**
	 * Server-side handler class set on every RequestContext built by prepareRPC.
	 */
	private static String handlerName  = "com.dornemex.eas.base.btp.app.BTPMakeBillFromMultiDataListUIHandler" ;
	
    /**
     * onLoad's initData replaces this with the context "idSet" value, which is null when the key
     * is absent.
     */
    private Set<String> oldInvoiceIds = new HashSet<String>();
	
	private ItemListener cbInvoiceTypeTabChange = null;
	
	/**
	 * Its window is closed by confirm and cancel, and its refreshListUI is called when the invoice
	 * type combo changes.
	 */
	private MultiSelectContainUI containerUI = null;
	
	private MutilSelectListUIPromptDialog selectUIDialog = null;
	
	/**
	 * Maps the InvoiceTypeTabEnum value to the BOS type passed to the container's refreshListUI.
	 */
	private Map<String, String>invoiceBosTypeMap = null;
	
	/**
	 * Uses the same "0"/"1" keys to name the matching multi-select list UI subclass.
	 */
	private Map<String, String>invoiceSelectUIMap = null;
    
    /**
     * kDTable1 is created here, before onLoad, so the tab listener finds it; it has no columns
     * until the first tab opens. Mode 10 is the same code passed in the later select calls.
     */
    public MultiSelectListUI() throws Exception
    {
        super();
        kDTable1 = new KDTable();
        kDTable1.setName("kDTable1");
        kDTable1.getSelectManager().setSelectMode(10);
        
        // The maps are filled in the constructor so they exist before any combo event can read
        // them.
        initInvoiceTabBosType();
    }
    
    /**
     * The keys "0" and "1" are compared with InvoiceTypeTabEnum.getValue() in
     * cbInvoiceTypeTabChange_Change.
     */
    private void initInvoiceTabBosType(){
    	invoiceBosTypeMap = new HashMap<String, String>();
    	invoiceBosTypeMap.put("0","1343913D");//进款开票单
    	invoiceBosTypeMap.put("1","AF83503C");//全电开票单
    	
    	invoiceSelectUIMap = new HashMap<String, String>();
    	invoiceSelectUIMap.put("0", IncomeInvoiceMultiSelectListUI.class.getName());
    	invoiceSelectUIMap.put("1", FullElecInvoiceMultiSelectListUI.class.getName());
    }
    
    /**
     * Order: parent load, subclass default hook, listeners, then context data. The tab listener's
     * work runs later through invokeLater, so the data read by initData is in place when it runs.
     */
    public void onLoad() throws Exception {
        super.onLoad();
        initComponetDefaultValue();
    	addListener();
    	initData();
        actionCopyTable.setEnabled(true);
        actionCopyTable.setVisible(true);
        actionCopyTableDel.setEnabled(true);
        actionCopyTableDel.setVisible(true);
        btnWholeSelected.setEnabled(true);
        btnWholeSelected.setVisible(true);
        btnWholeRemove.setEnabled(true);
        btnWholeRemove.setVisible(true);
        // orgEnv is read once here; later queries clone it so the original view stays unchanged.
        orgEnv = (EntityViewInfo) getUIContext().get("BOTPFilter");
        oldTitle = getUITitle();
        
        //按屏幕大小设置窗口首选大小，最小为950x650
        try{
            // Example: a 1920x1080 screen gives 1800x745, while 1024x768 gives 904x433, which is
            // raised to the 950x650 floor.
            Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
            int width = new Double(screenSize.getWidth()).intValue()-120;
            int height = new Double(screenSize.getHeight()).intValue()-335;
            
            width = (width>950)?width:950;
            height = (height > 650)?height:650;
            
            setPreferredSize(new Dimension(width, height));
        }catch(Exception ex){
            logger.error("fail to set window's preferredSize;"+ex.getMessage(),ex);
        }

    }
 
    /**
     * Empty hook for subclasses, called from onLoad before the listeners are added.
     */
    protected void initComponetDefaultValue(){
    	
    }
    
    /**
     * Absent context keys leave the fields null. A non-empty "billIds" later makes the first
     * opened tab preload those bills into kDTable1.
     */
    private void initData()
    {
    	// Without the flag, createType stays at 0.
    	Integer typeObj = (Integer) getUIContext().get("BOTP_CREATEFROM_TYPEFLAG");
    	if(typeObj != null)
    	{
    		createType = typeObj.intValue();
    	}
    	
        srcBillTypes = (HashMap)getUIContext().get("srcBillTypes");
        oldDestBill = (CoreBillBaseInfo)getUIContext().get("oldDestBill");
        billIds = (String)getUIContext().get("billIds");
        
        //已选中需要过滤的单据
        oldInvoiceIds = (Set)getUIContext().get("idSet");
        
        // The same "Owner" value serves as the parent component for the warnings in
        // initDataForSpecRunMode.
        selectUIDialog = (MutilSelectListUIPromptDialog)getUIContext().get("Owner");
        
        containerUI = (MultiSelectContainUI)getUIContext().get("containerUI");
        
        srcBOSType = (String)getUIContext().get("srcBOSType");
    }
    
    /**
     * The combo listener is kept in a field and added only once; the tab change listener has no
     * such guard and is added on each call.
     */
    private void addListener() {
    	//发票类型页签下拉框监听
    	if(cbInvoiceTypeTabChange == null){
    		cbInvoiceTypeTabChange = new ItemListener(){

				@Override
				public void itemStateChanged(ItemEvent e) {
					// Exceptions from the refresh are logged here instead of reaching the Swing
					// event thread.
					try{
						cbInvoiceTypeTabChange_Change(e);
					}catch (Exception e1) {
						logger.error(e1.getMessage(),e1);
					}
				}
    			
    		};
    		cbInvoiceTypeTab.addItemListener(cbInvoiceTypeTabChange);
    	}
    	
      // On every tab selection: build the list UI if the tab is still a placeholder, set up
      // kDTable1 the first time only, rewire the list's mouse listeners, snapshot the filters and
      // refresh.
      tblPanel.addChangeListener(new ChangeListener(){
          public void stateChanged(ChangeEvent e) {
      		// Deferred to a later pass of the event thread, so the work runs after the selection
      		// change event has been handled.
      		SwingUtilities.invokeLater(new Runnable() {
      			public void run() {
    	        KDTabbedPane tabpane = (KDTabbedPane) e.getSource();
    	        // A null component is the placeholder added by setSrcBosTypeList for a tab that
    	        // has never been opened.
    	        if (tabpane.getSelectedComponent() == null) {
    	        
    	            int index = tabpane.getSelectedIndex();
    	            if (index > -1) {
    	                // The tab index doubles as the bosTypeList index.
    	                String bosType = (String) bosTypeList.get(index);
    	                EntityObjectInfo srcEntity =
    	                    (EntityObjectInfo) bosTypeToEntity.get(bosType);
    	                try {
    	                    CoreBillListUI billListUI = newTab(srcEntity);
    	                    // Once the placeholder is replaced, later selections of this tab take
    	                    // the else branch and reuse the same list UI.
    	                    tabpane.setComponentAt(index, billListUI);
    	                    currentBillListUI = billListUI;
    	                } catch (Exception ex) {
    	                    handleException(ex);
    	                }
    	            }
    	        }else {
    	        	 if(tabpane.getSelectedComponent() instanceof IUIObject){
    	        		 currentBillListUI = (CoreBillListUI)tabpane.getSelectedComponent();
                     }
    	        }
    	        
    	        // Column count is zero only before the first copyTable, so kDTable1 takes its
    	        // columns and header from the first tab opened and is never rebuilt for later
    	        // tabs.
    	        if (kDTable1.getColumnCount() == 0) {
    	        kDTabbedPane1.addTab(getBillName(), kDTable1);
                kDTabbedPane1.setVisible(true);
    	    	int width = 695;
                int height = 440;
                kDTable1.setBounds(5, 5, width-5, height-5);
            	// Columns and header rows must exist before checkParsed and refresh, and before
            	// any row is copied with recordColumnIndex.
            	copyTable(currentBillListUI);
                kDTable1.setEditable(false);
                kDTable1.checkParsed();
                kDTable1.refresh();
                // Double-clicking the selected table confirms the dialog.
                kDTable1.addKDTMouseListener(new KDTMouseListener(){
        			public void tableClicked(KDTMouseEvent e) {
        				if (e.getClickCount() == 2) {
        	 		    	try{        	 		    		
        	 		    		actionConfirm_actionPerformed(null);
        	 		    	}catch(Exception ex){
        	 		        	handUIException(ex);
        	 		    	}
        	 		    }
        			}
        		});

                }
                // Everything from here on also runs when a tab that was already built is selected
                // again.
                KDTable tblMain = currentBillListUI.getTableForBOTP();

                // All current mouse listeners are captured, removed, and then called by the
                // wrapper below for anything but a double-click. On a later visit the earlier
                // wrapper is among those captured, so single clicks pass through it to the
                // original listeners.
                EventListenerList listeners = tblMain.getListenerList();
                final EventListener[] mouse = listeners.getListeners(KDTMouseListener.class);
                for( int i = 0 ; i <  mouse.length ; i++){
                	tblMain.removeKDTMouseListener((KDTMouseListener)mouse[i]);
                }
                //双击把选中行加入已选表格，其他点击交给原有监听器
                tblMain.addKDTMouseListener(new KDTMouseListener(){
        			public void tableClicked(KDTMouseEvent e) {
        				if (e.getClickCount() == 2) {
        	 		    	try{
        	 		    		// Copying and then refreshing makes dynFilter exclude the newly
        	 		    		// moved bills, so they vanish from the source list.
        	 		    		copySelectedRowDataAdd() ;
        	 		    		actionRefresh_actionPerformed(null);
        	 		    	}catch(Exception ex){
        	 		        	handUIException(ex);
        	 		    	}
        	 		    }else{  
        	 	    	   for( int i = 0 ; i <  mouse.length ; i++){
                		     ((KDTMouseListener)mouse[i]).tableClicked(e);
        	 	    	   }
        	 	       }
        			}
        		});

                // A clone is taken so later changes to the live main query do not alter the
                // snapshot; the subclass filter hooks are applied to it next.
                orgmainQuery = (EntityViewInfo) currentBillListUI.getMainQuery()
                        .clone();
                
                // 融合默认过滤和首次过滤
             	orgmainQuery = mergeDefaultFilter(orgmainQuery);
             	orgmainQuery = mergeFirstFilter(orgmainQuery);
                
                // The merged filter goes back onto the live query, so the first refresh already
                // uses it.
                currentBillListUI.getMainQuery().setFilter(
                        orgmainQuery.getFilter());
                
                //反射调用；父类的setFetch 为PRIVATE
                Class listUIClass = ListUI.class;
                // ListUI.class is used because getDeclaredMethod only finds methods declared on
                // that exact class, not inherited ones. If this fails it is only logged and the
                // refresh still runs.
                Method setFetchMethod = null;
                try {

                    setFetchMethod = listUIClass.getDeclaredMethod("setFetch",
                            new Class[]{boolean.class});
                    setFetchMethod.setAccessible(true);
                    setFetchMethod.invoke(currentBillListUI,
                            new Object[]{Boolean.FALSE});
                } catch (Exception e2) {
                    logger.error(e2.getMessage(),e2);
                }
                
                try {
                    // The preload step does nothing unless billIds is non-empty.
                    currentBillListUI.refreshList();
                    
                    initDataForSpecRunMode();
                }catch (Exception e1) {
                    logger.error(e1.getMessage(),e1);
                }
                // Runs after the refresh so the list table has its bound columns when they are
                // looked up.
                checkIsNoEntries(); 
      		}
    	});
    }

    });
    }


/**
 * 发票类型页签切换时刷新列表
 * @param e
 * @throws Exception
 */
protected void cbInvoiceTypeTabChange_Change(ItemEvent e) throws Exception {
	// Changing the combo fires DESELECTED for the old item and SELECTED for the new one; only
	// SELECTED is handled, so the list refreshes once.
	if(ItemEvent.SELECTED != e.getStateChange()){
		return;
	}
	InvoiceTypeTabEnum item = (InvoiceTypeTabEnum)cbInvoiceTypeTab.getSelectedItem();
	if(getContainerUI() == null){
		return;
	}
	if(item != null){
		// A value missing from invoiceBosTypeMap passes null to refreshListUI.
		getContainerUI().refreshListUI(invoiceBosTypeMap.get(item.getValue()));
	}
	
}

/**
 * Preloads kDTable1 with the rows of the bills in billIds. It swaps in a temporary INCLUDE query,
 * refreshes and copies that table's rows, then restores the list's own query. After that it sorts,
 * rebuilds the id strings and the sum row, and refreshes once more with the exclusion filter.
 */
protected void initDataForSpecRunMode()
{
    	CoreBillListUI billListUI = currentBillListUI;

        KDTable tabletmp = null;
        // With no preselected ids there is nothing to preload and the list keeps the refresh
        // already done.
        if(StringUtils.isEmpty(billIds)){
        	return ;
        }
        try{
            EntityViewInfo queryInfo = new EntityViewInfo();
            // false selects CompareType.INCLUDE, so the temporary query returns only the
            // preselected bills.
            FilterInfo filterInfo = innerGetQueryInfoFilterByDestObj(billListUI,false);
            queryInfo.setFilter(filterInfo);
            
            // 融入默认过滤和必要过滤
            queryInfo = mergeFirstFilter(queryInfo);
            
            // 取原来的过滤，过完后重新设置回去
            EntityViewInfo curOrgQurery = billListUI.getMainQuery();
            // The list's data object is swapped only for this one refresh; its prior query object
            // is put back right after the rows are read.
            billListUI.setDataObject(queryInfo);
            billListUI.refreshList();
            tabletmp = billListUI.getTableForBOTP();

           
            // 过完后重新设置一次过滤
            billListUI.setDataObject(curOrgQurery);
           
            // The column map is built once and reused for every copied row.
            int colIndex[] = recordColumnIndex();
            // 加到目的表中
            for(int i = 0; i < tabletmp.getRowCount(); i++){
                IRow row = tabletmp.getRow(i);
                IRow rowkDTable1 = kDTable1.addRow();
                copyRow(row, rowkDTable1, colIndex);
            }
            // 根据单据id对里面的数据进行排序
            bottomTableRowChanged(billListUI);            
            // billIds is rebuilt from the rows that actually landed in kDTable1, replacing the
            // context value.
            refreshGlobalBillIDSelectString(kDTable1);
            
            appendFootRow(billListUI);
            // 重置条件
            dynFilter(currentBillListUI, billIds, entryids);
            
            
        }catch(Exception e1)
        {
            logger.error("initDataForSpecRunMode error!" + e1.getMessage() , e1);
            MsgBox.showWarning((Component)getUIContext().get("Owner"),e1.getMessage());
            SysUtil.abort();
        }
        
        try {
            // This second refresh applies the NOTINCLUDE filter that dynFilter just set, hiding
            // the preloaded bills.
            currentBillListUI.refreshList();
        }catch (Exception e1) {
            logger.error("refreshList error!" + e1.getMessage() , e1);
            MsgBox.showWarning((Component)getUIContext().get("Owner"),e1.getMessage());
            SysUtil.abort();
        }
}

    /**
     * getColumnIndex returns a negative index for a key not bound on the list table. A missing
     * entry column makes duplicate checks fall back to bill keys; a missing bill key column is
     * only logged. Each Throwable exists only to put a stack trace in the log.
     */
    private void checkIsNoEntries()
    {
        Throwable throwable = null;
        CoreBillListUI billListUI = currentBillListUI;
        String ListUIName;
        if(billListUI == null)
            ListUIName = "null";
        else
            ListUIName = billListUI.getName();
        KDTable table1 = null;
        if(billListUI != null)
            table1 = billListUI.getTableForBOTP();
        if(table1 == null)
            return;

        if(table1.getColumnIndex(entriesPKName) < 0){
        	throwable = new Throwable();
            logger.warn("The field of entriesPK [" + entriesPKName
                    + "] isn't binding on ListUI [" + ListUIName + "]!",
                    throwable);
            setNoEntries(true);
        }
        
        if(table1.getColumnIndex(keyFieldName) < 0){
        	throwable = new Throwable();
            logger.error("The field of PK [" + keyFieldName + "] isn't binding on ListUI [" + ListUIName + "]!", throwable);
        }
    }
    
     /**
      * Returns an empty filter when billIds is empty. Otherwise one item matches keyFieldName
      * against the comma-joined id string, with INCLUDE or, when bIsExclude is true, NOTINCLUDE.
      */
     private FilterInfo innerGetQueryInfoFilterByDestObj(ListUI billListUI,boolean bIsExclude){            
        FilterInfo filterInfo = new FilterInfo();

        CompareType includeType = CompareType.INCLUDE;
        if (bIsExclude) {
                 includeType = CompareType.NOTINCLUDE;
        }

         filterInfo = new FilterInfo();
         if (!StringUtils.isEmpty(billIds)) {
                 FilterItemInfo filteritem1 = new FilterItemInfo(keyFieldName, billIds,
                                 includeType);
                 filterInfo.getFilterItems().add(filteritem1);
         }

         return filterInfo;
    }
	
   /**
    * The list UI class is chosen by overriding in turn, the last non-empty source winning: the
    * entity's "listUI" property, extendedPropertyCover(), listUIClassName, the per-type map in
    * BTPEDITPARAMETER, then BOTP_HMD_LISTUI and finally SCM_HMD_LISTUI. For example, when both HMD
    * keys are set, SCM_HMD_LISTUI wins. It also overwrites keyFieldName and entriesPKName as a
    * side effect.
    */
   protected CoreBillListUI newTab(EntityObjectInfo srcEntity)
        throws UIException
    {
        HashMap uiCtx = new HashMap();
        HashMap paramCtx = (HashMap)getUIContext().get("BTPEDITPARAMETER");
        String f7ListUIName = (String)srcEntity.getExtendedProperty("listUI");
        
        if(!StringUtils.isEmpty(extendedPropertyCover())){
        	f7ListUIName =  extendedPropertyCover();
        }
        if(!StringUtils.isEmpty(listUIClassName))
        	f7ListUIName = listUIClassName;
        if(paramCtx != null)
        {
            uiCtx.put("BTPEDITPARAMETER", paramCtx);
            if(paramCtx.get("BOTP_HMD_LISTUIMAP") != null)
            {
                String srcBosType = srcEntity.getType().toString();
                // The map is keyed by the source entity's BOS type string, so each source type can
                // use its own list UI.
                Map uiMap = (Map)paramCtx.get("BOTP_HMD_LISTUIMAP");
                if(uiMap != null && uiMap.get(srcBosType) != null)
                    f7ListUIName = uiMap.get(srcBosType).toString();
            }
            if(paramCtx.get("BOTP_HMD_LISTUI") != null)
                f7ListUIName = paramCtx.get("BOTP_HMD_LISTUI").toString();
            if(paramCtx.get("SCM_HMD_LISTUI") != null)
                f7ListUIName = paramCtx.get("SCM_HMD_LISTUI").toString();
        }
        if(f7ListUIName != null && f7ListUIName.equals(""))
            ;
        if(getUIContext().get("BOTMappingInfo_ID") != null)
            uiCtx.put("BOTMappingInfo_ID", getUIContext().get("BOTMappingInfo_ID"));
        uiCtx.put("BOTPViewStatus", new Integer(1));
        // BTPCreateMode becomes 1 when this UI's context lacks the key and 0 when it has the key,
        // whatever value it holds.
        if(getUIContext().get("BTPCreateMode") == null)
            uiCtx.put("BTPCreateMode", new Integer(1));
        else
            uiCtx.put("BTPCreateMode", new Integer(0));
        if(getUIContext().get("BOTPFilter") != null)
            uiCtx.put("BOTPFilter", getUIContext().get("BOTPFilter"));
        // Without a window of its own, this UI passes on the owner it was given; otherwise it
        // makes itself the owner.
        if(getUIWindow() == null)
            uiCtx.put("Owner", getUIContext().get("Owner"));
        else
            uiCtx.put("Owner", this);
        // Dates are copied only as a pair; if either is missing, both are put as explicit nulls.
        if(getUIContext().get("beginDate") != null && getUIContext().get("endDate") != null)
        {
            uiCtx.put("beginDate", getUIContext().get("beginDate"));
            uiCtx.put("endDate", getUIContext().get("endDate"));
        } else{
            uiCtx.put("beginDate", null);
            uiCtx.put("endDate", null);
        }
        
        uiCtx.put("SumVisible", "true");
        uiCtx.put("IGNORE_DATAPERMISSION_CHECK",true);
        CoreBillListUI uiObj = (CoreBillListUI)UIFactoryHelper.initUIObject(f7ListUIName, uiCtx, null, "FINDVIEW");
        int width = 695;
        int height = 440;
        
        // false asks for the list's source filter description to be appended to the title.
        resetUITitle(uiObj,false);//设置标题
     	uiObj.getUIContentPane().setSize(new Dimension(width,height));
     	uiObj.getMainTable().setBounds(5, 5, width-5, height-5);
        //增加键值和从Entry获取键值
        keyFieldName = queryNameToKDTableName(uiObj.getMainTable(),uiObj.getKeyFieldNameForWF());
        entriesPKName = queryNameToKDTableName(uiObj.getMainTable(),uiObj.getEntriesPKName());
        // queryNameToKDTableName returns "" when no column matches. Example: an entries name of
        // "entries" gives the fallback "entries.id".
        if(entriesPKName == null || entriesPKName.equals("")){
        	entriesPKName = uiObj.getEntriesName()+".id";
        }
        return uiObj;
    }
   
   /**
    * Restores the original title only when it has changed. With a null list UI, the description
    * lookup throws and the catch branch sets the title back to oldTitle.
    */
   private void resetUITitle(){
	   if(oldTitle != null && !oldTitle.equalsIgnoreCase(getUITitle())){
			resetUITitle(null,true);
		}
   }
   
   /**
    * Example: oldTitle "Select" with description "Org = A" becomes "Select - [Org = A]". An empty
    * description leaves the title unchanged.
    */
   private void resetUITitle(CoreBillListUI uiObj,boolean bDefault){
	   if(oldTitle != null ){
		   String strTitle = oldTitle;
		   try{				
				String filterString = uiObj.getBotpSrcFilterDesc();
				if(!bDefault && uiObj != null && !StringUtils.isEmpty(filterString) ){
					strTitle += " - ["+uiObj.getBotpSrcFilterDesc()+"]";
					setUITitle(strTitle);
				}
			}catch(Exception e){
				setUITitle(strTitle);
			}
		}
	
	}
   
   
   public String getListUIClassName() {
	return listUIClassName;
}

/**
 * A non-empty value overrides the list UI class chosen in newTab, but only for tabs built after it
 * is set.
 */
public void setListUIClassName(String listUIClassName) {
	this.listUIClassName = listUIClassName;
}

/**
 * Set only by setSrcBosType; it titles the selected table's tab and is null if only
 * setSrcBosTypeList was used.
 */
public String getBillName()
    {
        return billName;
    }


    /**
     * After the parent setup, enables the dialog's own actions and gives the buttons and menu
     * items their toolbar icons.
     */
    protected void initWorkButton() {
        super.initWorkButton();

        actionConfirm.setEnabled(true);
        actionCancel.setEnabled(true);
        actionQuery.setEnabled(true);
        actionView.setEnabled(true);
        actionRefresh.setEnabled(true);
        
        btnQuery.setIcon(EASResource.getIcon("imgTbtn_filter"));
        btnRefresh.setIcon(EASResource.getIcon("imgTbtn_refresh"));
        btnView.setIcon(EASResource.getIcon("imgTbtn_view"));
        btnLocate.setIcon(EASResource.getIcon("imgTbtn_speedgoto"));
        menuItemQuery.setIcon(EASResource.getIcon("imgTbtn_filter"));
        menuItemRefresh.setIcon(EASResource.getIcon("imgTbtn_refresh"));
        menuItemView.setIcon(EASResource.getIcon("imgTbtn_view"));
        menuItemLocate.setIcon(EASResource.getIcon("imgTbtn_speedgoto"));
        kDButton1.setIcon(EASResource.getIcon("imgTbtn_movedown"));
        kDButton2.setIcon(EASResource.getIcon("imgTbtn_movetop"));
        btnWholeSelected.setIcon(EASResource.getIcon("imgTbtn_movedown"));
        btnWholeRemove.setIcon(EASResource.getIcon("imgTbtn_movetop"));

    }
    
    public IUIActionPostman prepareInit()
    {
      // The parent's postman is returned unchanged.
      IUIActionPostman clientHanlder = super.prepareInit();
      
      RequestContext request = (RequestContext)clientHanlder.getRequestContext();
      
      return clientHanlder;
    }
    
    public boolean isPrepareInit()
    {
      return true;
    }

    public boolean isPrepareActionConfirm()
    {
      return false;
    }    
    
    public RequestContext prepareActionConfirm(IItemAction itemAction) throws Exception
    {
      RequestContext request = super.prepareActionConfirm(itemAction);
      
      return request;
    }
    
    /**
     * A tab that was never opened has a null component and fails the confirm with that bill's
     * alias. The collections are created on the first confirm and appended to on later ones.
     * srcBillColsList gets one entry, for the current tab.
     */
    public void actionConfirm_actionPerformed(ActionEvent e)
    throws Exception
    {
      super.actionConfirm_actionPerformed(e);
        // Every tab is checked for a placeholder first, but only the current tab's list
        // contributes bills, built from all rows of kDTable1.
        int count = tblPanel.getTabCount();
        for(int i = 0; i < count; i ++){	 
      	  CoreBillListUI billListUI =(CoreBillListUI) tblPanel.getComponentAt(i);
    	  if(billListUI == null)
    		  throw new BTPException(BTPException.BILLHASNOSELECT,
    				  new Object[] {((EntityObjectInfo)bosTypeToEntity.get(bosTypeList.get(i))).getAlias()   });
    	  
    	  if (billListUI != currentBillListUI)
    		  continue;
    	  if (srcBillCollection == null)
			  srcBillCollection = new CoreBillBaseCollection();
		  if(srcBillColsList == null){
			  srcBillColsList = new ArrayList();
		  }
		  // Loads the full bills behind kDTable1's rows through the list's bill interface, pruned
		  // to the selected entries where that applies.
		  CoreBillBaseCollection temp = getBillCollectionForSubmit(currentBillListUI, kDTable1);
		  srcBillCollection.addCollection(temp);
		  srcBillColsList.add(temp);
      }
        // The flag is cleared before the window closes so the caller sees a confirmed result.
        setCancel(false);
        containerUI.getUIWindow().close();
    }

    public void actionCancel_actionPerformed(ActionEvent e)
        throws Exception
    {
      super.actionCancel_actionPerformed(e);
    	// Only the cumulative collection is cleared; srcBillColsList keeps what earlier confirms
    	// added.
    	srcBillCollection = null;
    	setCancel(true);
      containerUI.getUIWindow().close();
    }

    public void actionLocate_actionPerformed(ActionEvent e)
        throws Exception
    {
        // Delegates only when a tab has been opened.
        if(currentBillListUI != null)
            currentBillListUI.actionLocate_actionPerformed(e);
    }
    
    /**
     * 返回当前列表表格各列的绑定信息
     * @param currentBillListUI
     * @return
     * @throws Exception
     */
    private String getTableBindInfo(CoreBillListUI currentBillListUI) throws Exception{
    	// Produces text such as "column[0]=id column[1]=number ", one entry per column key in
    	// column order.
    	StringBuffer sb = new StringBuffer();
    	KDTable tabletmp = currentBillListUI.getTableForBOTP();
    	KDTColumns columns = tabletmp.getColumns();
    	for(int i = 0 ; i < columns.size(); i++){
    		KDTColumn column = columns.getColumn(i);
    		sb.append("column["+i+"]="+ column.getKey()+" ");
    	}
        return sb.toString();
    }
    
    /**
     * Gives the list a fresh clone of orgEnv as its BOTP filter and runs the list's own query
     * dialog with data fetching off. It then re-snapshots orgmainQuery from the new query and
     * refreshes, which puts the exclusion of picked bills back in place.
     */
    public void actionQuery_actionPerformed(ActionEvent e)
        throws Exception
    {
      if(currentBillListUI != null)
      {
        EntityViewInfo view = (orgEnv == null) ? new EntityViewInfo() : (EntityViewInfo) orgEnv.clone();
        Map ctx = currentBillListUI.getUIContext();
        if(ctx != null){
        	ctx.put("BOTPFilter", view);
        }
        // The finally block turns data requests back on, so a failing or cancelled query does not
        // leave the list unable to fetch.
        currentBillListUI.setDoRequestData(false);
        try{
          currentBillListUI.actionQuery_actionPerformed(e);
          // The return value is dropped, so only changes a subclass makes to the query object in
          // place survive.
          mergeDefaultFilter(currentBillListUI.getMainQuery());
          orgmainQuery = (EntityViewInfo) currentBillListUI.getMainQuery().clone();
        }finally{
          currentBillListUI.setDoRequestData(true);
        }
        actionRefresh_actionPerformed(e);
      
        checkIsNoEntries();
        
        //重置TITLE
        resetUITitle();
      }
    }
    
    

    public void actionView_actionPerformed(ActionEvent e)
        throws Exception
    {
    	// The parent's view action runs first, then the current list's.
    	super.actionView_actionPerformed(e);
        if(currentBillListUI != null)
            currentBillListUI.actionView_actionPerformed(e);
    }

    public void actionRefresh_actionPerformed(ActionEvent e)
        throws Exception
    {
    	// Each refresh rebuilds the main query from orgmainQuery plus the current exclusions, then
    	// refreshes the list and its count and sum row.
    	super.actionRefresh_actionPerformed(e);
        if(currentBillListUI != null)
        {
            dynFilter(currentBillListUI, billIds, entryids);
            currentBillListUI.refreshList();
            currentBillListUI.showCountAndSumRow();
        }
    }
    
    public boolean isCancel() {
        return isCancel;
    }

    
    public void setCancel(boolean isCancel) {
        this.isCancel = isCancel;
    }

    

    /**
     * null until the first confirm and again after a cancel.
     */
    public CoreBillBaseCollection getSrcBillCollection()
    {
      return srcBillCollection;
    }
    
    public List getSrcBillColsList(){
    	return srcBillColsList;
    }

    public CoreBillListUI getCurrentBillListUI(){
    	return currentBillListUI;
    }
    /**
     * Every request is routed to handlerName before the postman is handed back for callHandler.
     */
    public IUIActionPostman prepareRPC(RequestContext request)
    {
      IUIActionPostman  handler = UIActionPostman.getInstance(this);
      handler.setAvailabe(true);

      request.setClassName(handlerName);
      handler.setRequestContext(request);
      return handler;
    }
   
    /**
     * Tells the server handler about the new source type, then builds that type's list UI at once
     * rather than lazily. The entity alias becomes both billName and the tab title.
     */
    public void setSrcBosType(String bosType) throws Exception {
        srcBOSType = bosType;
        RequestContext request = new RequestContext();
        request.setMethodName("handleSrcBosTypeChanged");
        request.put("BTPMakeBillFromMultiDataListUI_SrcBosTypeChanged_bosType", bosType);
		prepareRPC(request).callHandler();
        IMetaDataLoader metadataLoader = MetaDataLoaderFactory.getRemoteMetaDataLoader();
        EntityObjectInfo srcEntity = metadataLoader.getEntity(BOSObjectType.create(bosType));
        CoreBillListUI srcBillListUI = newTab(srcEntity);
        billName = srcEntity.getAlias();
        tblPanel.addTab(getBillName(), srcBillListUI);
    }
    
    /**
     * Each layout validation also refreshes the current list's count and sum row.
     */
    protected void validateTree(){
    	super.validateTree();
    	if(currentBillListUI != null){
    		currentBillListUI.showCountAndSumRow();
    	}
    }
    
    /**
     * Replaces the type list and adds one placeholder tab per type; newTab builds the real list UI
     * on first selection. Entities accumulate in bosTypeToEntity, which is not cleared here.
     */
    public void setSrcBosTypeList(List bosTypeList){
        this.bosTypeList = bosTypeList;
        IMetaDataLoader metadataLoader = MetaDataLoaderFactory.getRemoteMetaDataLoader();
        Iterator bosTypeIter = bosTypeList.iterator();
        while(bosTypeIter.hasNext()){
            String bosType = (String) bosTypeIter.next();
            EntityObjectInfo srcEntity = metadataLoader.getEntity(BOSObjectType.create(bosType));
            bosTypeToEntity.put(bosType,srcEntity);
            String alias = srcEntity.getAlias();
            // 页签内容在首次选中时才创建
            tblPanel.addTab(alias,null);
            // Makes sure a tab is selected, so the tab listener has an index to work with.
            if(tblPanel.getTabCount()>0 && tblPanel.getSelectedIndex()<0)
          	  tblPanel.setSelectedIndex(0);
        }
       
        
    }
    /**
     * Destroys every list UI that was actually built; placeholder tabs are null and are skipped.
     */
    public boolean destroyWindow(){
        int count = tblPanel.getTabCount();
        for(int i = 0;i < count; i ++){
            Component obj = tblPanel.getComponentAt(i);
            if(obj != null && obj instanceof ListUI){
                ((ListUI)obj).destroyWindow();
            }
        }
        return super.destroyWindow();
    }
    
      /**
       * Builds NOTINCLUDE items of at most 600 ids each, ANDed together. Example: 1,250 ids give
       * e/600 = 2, so i runs 0 to 2 and yields chunks of 600, 600 and 50. With exactly 1,200 ids
       * the last pass collects nothing, and the empty-string check skips it. 600 ids or fewer give
       * a single item.
       */
      private FilterInfo entrySubSection(String PKname,String entryids) throws BOSException{
	    	FilterInfo filter = new FilterInfo();
	    	int ENTRYPER = 600; //每个分录分段的长度
	    	String [] entrys = entryids.split(",");
	    	int e = entrys.length;
	    	if (e>ENTRYPER)
	    	{
	    		for(int i = 0; i <= e/ENTRYPER; i++)
	    		{
	    			List entryPerList = new ArrayList();
	    			FilterInfo curFilterInfo = new FilterInfo();
	    			for (int j = 0; j < ENTRYPER && i*ENTRYPER+j < e ; j++){
	    				String entryid = entrys[i*ENTRYPER+j];
		                entryPerList.add(entryid);
		            }
	    			String perIds = null;
		            if(entryPerList.size()>0)
		            	perIds = StringUtils.arrayToString(entryPerList.toArray(),",");
		            else perIds ="";
		            if(!StringUtils.isEmpty(perIds)){
		            	FilterItemInfo filteritem2 = new FilterItemInfo(PKname,perIds, CompareType.NOTINCLUDE);
			            curFilterInfo.getFilterItems().add(filteritem2);
			            filter.mergeFilter(curFilterInfo,"And");
		            }
	    			
	    		}
	    		
	    	}
	    	else
	    	{
	    		FilterInfo curFilterInfo = new FilterInfo();
	    		FilterItemInfo	filteritem2 = new FilterItemInfo(PKname,entryids, CompareType.NOTINCLUDE);
	            curFilterInfo.getFilterItems().add(filteritem2);
	            filter.mergeFilter(curFilterInfo,"And");
	    	}
	    	return filter;
	    	
	    }
    /**
     * Rebuilds the list's BOTP filter from orgEnv and its main query filter from orgmainQuery,
     * each with a NOTINCLUDE on keyFieldName for billIds. Because the bases are cloned on each
     * call, repeated refreshes do not stack exclusions. orgmainQuery must already be set.
     */
    private void dynFilter(CoreBillListUI billListUI,String billIds, String entryids)
    throws BOSException {
        FilterInfo mainFilter = null;
        // Forced true, so the bill-key branch below is the one that runs.
        noEntries = true;
        if(noEntries){
            EntityViewInfo env = (orgEnv == null) ? new EntityViewInfo() : (EntityViewInfo) orgEnv.clone();
            FilterInfo botpFilter = (orgEnv == null || orgEnv.getFilter() == null) ? null : (FilterInfo) ((FilterInfo) orgEnv.getFilter()).clone();
            if (botpFilter == null) {
                botpFilter = new FilterInfo();
            }
            if (!StringUtils.isEmpty(billIds)) {
                FilterInfo  curFilterInfo = new FilterInfo();
                FilterItemInfo	filteritem2 = new FilterItemInfo(keyFieldName, billIds, CompareType.NOTINCLUDE);
                curFilterInfo.getFilterItems().add(filteritem2);
                botpFilter.mergeFilter(curFilterInfo,"And");
            }
            env.setFilter(botpFilter);
            Map ctx = billListUI.getUIContext();
            if(ctx == null)
                ctx = new HashMap();
            // The BOTP view is stored in the list's context under "BOTPFilter".
            ctx.put("BOTPFilter",env);
            // Example: with billIds "A,B", the main filter becomes the snapshot filter AND
            // keyFieldName NOT IN (A,B).
            mainFilter = (FilterInfo) ((FilterInfo) orgmainQuery.getFilter()).clone();
            if (mainFilter == null) {
                mainFilter = new FilterInfo();
            }
            if (!StringUtils.isEmpty(billIds)) {
                FilterInfo  curFilterInfo = new FilterInfo();
                FilterItemInfo	filteritem2 = new FilterItemInfo(keyFieldName, billIds, CompareType.NOTINCLUDE);
                curFilterInfo.getFilterItems().add(filteritem2);
                mainFilter.mergeFilter(curFilterInfo,"And");
            }
        }
        else{
            // Entry-level variant: excludes picked entries through entriesPKName, split into
            // chunks by entrySubSection.
            EntityViewInfo env = (EntityViewInfo) orgEnv.clone();

            FilterInfo botpFilter = (FilterInfo) ((FilterInfo) orgEnv
                            .getFilter()).clone();
            if (botpFilter == null) {
                    botpFilter = new FilterInfo();
            }
            if (!StringUtils.isEmpty(entryids)) {
                FilterInfo curFilterInfo = entrySubSection(entriesPKName, entryids);
                
                botpFilter.mergeFilter(curFilterInfo, "And");

            }
            
            env.setFilter(botpFilter);
            Map ctx = billListUI.getUIContext();
	        if (ctx == null) {
	                ctx = new HashMap();
	        }
	        ctx.put("BOTPFilter", env);
	        
	        mainFilter = (FilterInfo) ((FilterInfo) orgmainQuery.getFilter()).clone();
	        if (mainFilter == null) {
	                mainFilter = new FilterInfo();
	        }
	      //分录过多时分段设置过滤
	      if (!StringUtils.isEmpty(entryids)) {
	          FilterInfo curFilterInfo = entrySubSection(entriesPKName,entryids);
	          mainFilter.mergeFilter(curFilterInfo,"And");
	        }
	        
        }
        
        if(excludeFilterInfo != null){
        	mainFilter.mergeFilter(excludeFilterInfo,"And");
        }

        // Only the filter of the live main query changes; its selectors and sorting stay as they
        // were.
        EntityViewInfo mainQuery = billListUI.getMainQuery();
        mainQuery.setFilter(mainFilter);
       }

    /**
     * Times the copy and the refresh separately and logs both durations at error level.
     */
    public void actionCopyTable_actionPerformed(ActionEvent e) throws Exception {
        LowTimer timer = new LowTimer();
        copySelectedRowDataAdd();
        String msg = "BOTP copySelectedRowDataAdd,  times =" + timer.msValue() + "ms";
        logger.error(msg);
        timer.reset();
        actionRefresh_actionPerformed(e);
        String msg2 = "BOTP RefreshListUI,  times =" + timer.msValue() + "ms";
        logger.error(msg2);
    }

    public void actionCopyTableDel_actionPerformed(ActionEvent e) throws Exception {
        copySelectedRowDataDel();
        actionRefresh_actionPerformed(e);
    }

    public void actionWholeRemove_actionPerformed(ActionEvent e) throws Exception {
        copySelectedRowDataWholeDel();
        actionRefresh_actionPerformed(e);
    }

    public void actionWholeSelected_actionPerformed(ActionEvent e) throws Exception {
        copySelectedRowDataWholeAdd();
        actionRefresh_actionPerformed(e);
    }

     /**
      * Scans downward from index while the bill key still equals billID and stops at the first
      * other bill. It relies on a bill's rows being adjacent. Example: rows 3-5 are bill A and row
      * 6 is bill B; starting at 4 gives {4,5} and leaves row 3 out.
      */
     private Set findBillByEntry(KDTable tabletmp,int index,String billID){
    	 Set rowIndexList = new HashSet() ;
    	 int bottom = tabletmp.getRowCount() - 1;
         for(int i = index ; i <= bottom; i++){
         	ICell idcell = tabletmp.getRow(i).getCell(keyFieldName);
         	if(idcell.getValue().toString().equals(billID)){
         		rowIndexList.add(new Integer(i));
         	}else{
         		break;
         	}
         }
    	
    	 return rowIndexList;
     }
     private void initFilteredIDMap(KDTable tblMain) {
         Map IDMap = new HashMap();
         Map notEntryKey = new HashMap();
     }
     /**
      * billIds is reset to "" and entryids to null before rebuilding, so an empty table leaves no
      * exclusions. Example: rows with bill keys A, A, B give "A,B", in HashMap key order.
      */
     private void refreshGlobalBillIDSelectString(KDTable tblMain) {
         billIds = "";
         entryids = null;
         Map idMap = new HashMap();
         Map entriesMap = new HashMap();
         innerGetSelectedBillID2Map(tblMain,idMap,entriesMap);

         if (idMap .size()>0)
             billIds = StringUtils.arrayToString(idMap.keySet().toArray(), ",");
         if (entriesMap.size()>0)
             entryids = StringUtils.arrayToString(entriesMap.keySet().toArray(), ",");
     }
     /**
      * Returns before clearing when the table is empty. Map keys collapse duplicate ids. Any row
      * without an entry value turns on bill-level comparison.
      */
     private void innerGetSelectedBillID2Map(KDTable tblMain,Map idMap,Map entriesMap){
         int rowCount = tblMain.getRowCount();

         if (rowCount == 0) return;
         idMap.clear();
         entriesMap.clear();
         int bottom = tblMain.getRowCount() - 1;
         for (int rowIndex = 0 ;  rowIndex <=bottom; rowIndex++)   {
             ICell cell = tblMain.getRow(rowIndex).getCell(keyFieldName);
             ICell encell = tblMain.getRow(rowIndex).getCell(entriesPKName);
             if ( (encell == null) || (encell.getValue() == null) ) {
            	 setNoEntries(true) ;
             }else{
                 //存入分录主键;
                 entriesMap .put(encell.getValue().toString(),null);
             }
             Object billVal = cell.getValue();
             
             if (!idMap.containsKey(cell.getValue())) {
                 idMap.put(billVal.toString(),null);
             }
         }
     }
     /**
      * Warns and aborts when nothing is selected. Rows from every selection block are gathered
      * once each in first-seen order: blocks 2-4 and 3-6 give 2,3,4,5,6.
      */
     private int[] getSelectedRows(KDTable tabletmp){
        if (tabletmp.getRowCount() == 0 || tabletmp.getSelectManager().size() == 0)
        {
          MsgBox.showWarning(this, EASResource.getString( "com.dornemex.eas.framework.FrameWorkResource.Msg_MustSelected" ));
          SysUtil.abort();
        }
         ArrayList idList = new ArrayList();
         List entriesKey = new ArrayList();
         Set tempSet = new LinkedHashSet();
         ArrayList blocks = tabletmp.getSelectManager().getBlocks();
         Iterator iter = blocks.iterator();
         while (iter.hasNext()) {
             KDTSelectBlock block = (KDTSelectBlock) iter.next();
             int top = block.getTop();
             int bottom = block.getBottom();
             for (int rowIndex = top; rowIndex <= bottom; rowIndex++) {
                 ICell cell = tabletmp.getRow(rowIndex).getCell(keyFieldName);
                 tempSet.add(new Integer(rowIndex));
                 
                 if (tabletmp.getRow(rowIndex).getCell(entriesPKName) != null && tabletmp.getRow(rowIndex).getCell(entriesPKName).getValue()!= null)
                 {
                 	entriesKey.add(tabletmp.getRow(rowIndex).getCell(entriesPKName).getValue().toString());
                 }
                 if (!idList.contains(cell.getValue())) {
                     idList.add(cell.getValue());
                 }
             }
         }
         int rows[] = new int[tempSet.size()];
         Iterator itera = tempSet.iterator();
         int k = 0;
         while (itera.hasNext()){
             rows[k] = ((Integer)itera.next()).intValue();
             k++;
         }
         return rows;
    }
    /**
     * Collects the distinct bill keys of every row in the table and loads those bills through the
     * list's bill interface by an INCLUDE filter on "id", using the list's selectors. An empty
     * table returns an empty collection without a server call.
     */
    protected CoreBillBaseCollection getBillCollectionForSubmit(CoreBillListUI billListUI, KDTable tabletmp)
            throws Exception {
        ArrayList idList = new ArrayList();
        List entriesKey = new ArrayList(); 
        for (int rowIndex = 0; rowIndex <= tabletmp.getRowCount()-1; rowIndex++) {
            ICell cell = tabletmp.getRow(rowIndex).getCell(keyFieldName);
            if (tabletmp.getRow(rowIndex).getCell(entriesPKName) != null && tabletmp.getRow(rowIndex).getCell(entriesPKName).getValue()!= null)
            {
            	entriesKey.add(tabletmp.getRow(rowIndex).getCell(entriesPKName).getValue().toString());
            }
            if (!idList.contains(cell.getValue())) {
                idList.add(cell.getValue());
            }

        }

        if (idList.size()==0) return new CoreBillBaseCollection();

        
        FilterInfo filterInfo = new FilterInfo();
        StringBuffer sbMaskString = new StringBuffer();
        String strIdLists = StringUtils.arrayToString(idList.toArray(),",");
        FilterItemInfo item = new FilterItemInfo("id",strIdLists,CompareType.INCLUDE);
        filterInfo.getFilterItems().add(item);

        sbMaskString.append("#0");

        filterInfo.setMaskString(sbMaskString.toString());
        EntityViewInfo entityViewInfo = new EntityViewInfo();
        entityViewInfo.setFilter(filterInfo);
        if(billListUI.getSelectors() != null)
          entityViewInfo.put("selector", billListUI.getSelectors() );
        CoreBillBaseCollection sourceBillCollection = ((ICoreBillBase) billListUI.getBillInterface())
                .getCoreBillBaseCollection(entityViewInfo);
        // Entries are pruned to the selected ones only when entry keys were found and neither the
        // system parameter nor the list asks for whole bills.
        if(entriesKey.size()>0 && !isBotpAllEntrySelected() && !currentBillListUI.pullIngoreEntry()) {
         	removeUnSelect( entriesKey,sourceBillCollection);
        }
        

        return sourceBillCollection;
    }
    
    /**
     * The parameter counts as on only for "TRUE" in any letter case; a read failure is logged and
     * counts as off.
     */
    private boolean isBotpAllEntrySelected(){
    	try {
			String value = ParamManager.getParamValue(null,"BOTP_ALLENTRIES_SELECTED");
			if("TRUE".equalsIgnoreCase(value)){
				return true;
			}
		} catch (Exception e) {
			logger.error("单据全分录转换参数获取出错"+e.getMessage(),e);
		}
		return false;
    }
    
    /**
     * Removes, through the iterator, every entry whose id is not among entriesKey, so each bill
     * keeps only the entries that were in the selected table. Each entry is checked by a linear
     * scan of the keys.
     */
    protected void removeUnSelect(List entriesKey,CoreBillBaseCollection sourceBillCollection){
    	CoreBillListUI billListUI = currentBillListUI;
    	for(int i = 0;i < sourceBillCollection.size(); i ++ ){

    		CoreBillBaseInfo bills = (CoreBillBaseInfo) sourceBillCollection.get(i);
    		boolean isHasSelect = false;
    		IObjectCollection entries = (IObjectCollection)bills.get(billListUI.getEntriesName());
    		if(entries == null)
    	    	return;
    	    Iterator iters =entries.iterator();
    	    while(iters.hasNext()){
    	    	CoreBaseInfo cInfo = (CoreBaseInfo) iters.next();
    	    	isHasSelect = false;
    	    	for(int k = 0;k<entriesKey.size();k++){
    	    		if(cInfo.get("id").toString().equals(entriesKey.get(k).toString())){
    	    			isHasSelect = true;
    	    			break;
    	    		}
    	    	}
    	    	if(!isHasSelect){
    	    		iters.remove();
    	    	}
    	    }
        }
    }
    private void copySelectedRowDataAdd() throws Exception {
        moveSrcTableDataRowToDest(false);	
    }
    /**
     * 把源单据的数据整张抽取到已选表格
     */
    private void copySelectedRowDataWholeAdd() throws Exception {
        moveSrcTableDataRowToDest(true);	
    }
    /**
     * @param isWholeMove 是否整张拉单据
     * @throws Exception
     */
    private void moveSrcTableDataRowToDest(boolean isWholeMove) throws Exception{
    	
    	// Works on whichever list is current; getSelectedRows aborts when nothing is selected
    	// there.
    	CoreBillListUI billListUI = currentBillListUI;
        KDTable tabletmp = billListUI.getTableForBOTP();

        int selectRows[] = getSelectedRows(tabletmp);
        List rowIndexList = new  ArrayList();
        // Local map that hides the field of the same name; it only makes sure each bill is
        // expanded once in whole-bill mode.
        HashMap billIds = new HashMap();//单据id是否已摘出来
        for(int rowIndex = 0 ; rowIndex < selectRows.length ; rowIndex++ ){
        	ICell idcell = tabletmp.getRow(selectRows[rowIndex]).getCell(keyFieldName);
        	String billID = idcell.getValue().toString();
        	if(isWholeMove){
	        	//如果单据id已经在其他分录被选中过了，则不再摘
	        	if(!billIds.containsKey(billID)){
	        		//查找出该张单据从所选行开始的连续rowIndex
	        		rowIndexList.addAll(findBillByEntry(tabletmp,selectRows[rowIndex],billID));
	        		billIds.put(billID, billID);
	        	}
        	}else{
        		rowIndexList.add(new Integer(selectRows[rowIndex]));
        	}
        }
        
        // 移除已经被选单的单据
    	Set idSet = getTableAllID(kDTable1);
        // Drops rows whose bill or entry id is already in kDTable1, so a row is never copied down
        // twice.
        removeSelectedRows(tabletmp,rowIndexList,idSet);
        // 把拷贝好的数据移到目的表格
        innerCopyTableDataRowDown(tabletmp,kDTable1, rowIndexList, billListUI);
    }
    

     /**
      * Sorts kDTable1 by the bill key compared as strings, then rebuilds the table from the
      * detached row objects. Example: keys "B2","A1","B2" become "A1","B2","B2", putting each
      * bill's rows next to each other as findBillByEntry expects. Columns named by the list as
      * merge columns are then grouped and made mergeable.
      */
     private void bottomTableRowChanged(CoreBillListUI billListUI) {
         String billPKName = keyFieldName;
         
         List rows = new ArrayList();
         
         int bottom = kDTable1.getRowCount() - 1;
         for (int rowIndex = 0 ;  rowIndex <=bottom; rowIndex++)   {
        	 IRow row = kDTable1.getRow(rowIndex);
        	 rows.add(row);
         }
         
  	   	 class BillIdComparator implements Comparator  {
		    	public int compare (Object o1 , Object o2) { 
		    		IRow row1 = (IRow)o1;
		    		IRow row2 = (IRow)o2;
		    		
		    		//根据bill_id排序
		    		ICell cell1 = (ICell)row1.getCell(billPKName);
		    	    ICell cell2 = (ICell)row2.getCell(billPKName);
		    	    
		    	    String id1 = cell1.getValue().toString();
		    	    String id2 = cell2.getValue().toString();
		    	    
		    	    return id1.compareTo(id2);
		    	} 
		    } 
  	   	 Collections.sort(rows, new BillIdComparator());
  	   	 
  	   	 int colIndex[] = recordColumnIndex();
  	   	 kDTable1.removeRows();
  	   	 
  	   	if(rows.size()>0){
	      	 for(int i=0; i<rows.size() ; i++){
	             IRow row = (IRow) rows.get(i);
	             IRow rowkDTable1 = kDTable1.addRow();
	            	
	             // 为每一条记录
	             copyRow(row, rowkDTable1, colIndex);
	          }
         }
  	   	 // Merge mode 5 and the grouping below apply only to the list's merge column keys that
  	   	 // exist in kDTable1.
  	   	 kDTable1.getMergeManager().setMergeMode(5);
  	   	 // 处理要合并的列的合并操作
  	   	String[] mergeColumnKeys = billListUI.getMergeColumnKeys();
  	   	
  	   	if(mergeColumnKeys!=null&&mergeColumnKeys.length>0){
  	   		kDTable1.getGroupManager().setGroup(true);
  	   		kDTable1.getGroupManager().group();
  	   		
  	   		for(int i=0;i<mergeColumnKeys.length;i++){
  	   		    if(kDTable1.getColumn(mergeColumnKeys[i])!=null){
	  	   			kDTable1.getColumn(mergeColumnKeys[i]).setGroup(true);
	  	   		    kDTable1.getColumn(mergeColumnKeys[i]).setMergeable(true);
  	   		    }
  	   		}
  	   	}
      }
     
     /**
      * Linear membership test, so removing rows costs rows times selected rows.
      */
     private boolean notInThis(int index,int[] range){
        
         for (int i=0; i<range.length; i++){
             if (index==range[i]) return false;
         }
         return true;
     }
        /**
         * Keeps the unselected rows, clears kDTable1, adds them back, then re-sorts, rebuilds the
         * id strings and the sum row, and selects the first row.
         */
        private void copySelectedRowDataDel() throws Exception {

            CoreBillListUI billListUI = currentBillListUI;
            if (kDTable1.getRowCount() == 0 || kDTable1.getSelectManager().size() == 0)
            {
              MsgBox.showWarning(this, EASResource.getString( "com.dornemex.eas.framework.FrameWorkResource.Msg_MustSelected" ));
              SysUtil.abort();
            }
            
            int selectRows[] = getSelectedRows(kDTable1);
            
            List rows = new ArrayList(); 
            
            int bottom = kDTable1.getRowCount() - 1;
            for (int rowIndex = 0 ;  rowIndex <=bottom; rowIndex++)   {
            	if (notInThis(rowIndex,selectRows)){
	            	IRow row = kDTable1.getRow(rowIndex);
	            	rows.add(row);
            	}
            }
            	
	        int colIndex[] = recordColumnIndex();
	        kDTable1.removeRows(false);
         //把原来未被删除的表格信息重新刷进table中来。
         if(rows.size()>0){
         for(int i=0; i< rows.size() ; i++){
             IRow row = (IRow) rows.get(i);
             IRow rowkDTable1 = kDTable1.addRow();
                // 为每一条记录
             copyRow(row, rowkDTable1, colIndex);
         }
         }
         
         bottomTableRowChanged(billListUI);
         refreshGlobalBillIDSelectString(kDTable1);
         
         appendFootRow(billListUI);
         
         if(kDTable1.getRowCount() != 0)
             kDTable1.getSelectManager().select(0,0,0,kDTable1.getColumnCount(),10);
    }
    
    private void copySelectedRowDataWholeDel() throws Exception {

        CoreBillListUI billListUI = currentBillListUI;
        int selectRows[] = getSelectedRows(kDTable1);
        Map ids = new HashMap();
        Set idValueList = new HashSet();
        for(int rowIndex = 0 ; rowIndex < selectRows.length ; rowIndex++ ){
        	ICell idcell = kDTable1.getRow(selectRows[rowIndex]).getCell(keyFieldName);
        	ICell encell = kDTable1.getRow(selectRows[rowIndex]).getCell(entriesPKName);
        	if(encell == null || encell.getValue() == null){
        		ids.put(idcell.getValue().toString(), "entries.id");
        	}else{
        		ids.put(encell.getValue().toString(), idcell.getValue().toString());
        	}
        }
        for(Iterator iter = ids.keySet().iterator();iter.hasNext();){
        	String key = (String)iter.next();
        	if(ids.get(key).toString().equals("entries.id")){
        		idValueList.add(key);
        	}else{
        		idValueList.add(ids.get(key));
        	}
        }
        
        // Each selected row is widened to its whole bill, so removing any row of a bill removes
        // every row of that bill.
        List rowIndexList = new  ArrayList();
        for(int rowIndex = 0 ; rowIndex < selectRows.length ; rowIndex++ ){
        	ICell idcell = kDTable1.getRow(selectRows[rowIndex]).getCell(keyFieldName);
        	String billID = idcell.getValue().toString();
    		rowIndexList.addAll(findBillByEntry(kDTable1,selectRows[rowIndex],billID));
        }
        int size = kDTable1.getSelectManager().size();
        int i;
        // Blocks are removed from the last index down, so removing one does not shift the indexes
        // still to be removed.
        for(i=size-1;i>=0;i--){
        	kDTable1.getSelectManager().remove(i);
        }
        
        int rowIndex[] = new int[rowIndexList.size()];
        for(i=0;i<rowIndexList.size();i++){
        	rowIndex[i] = ((Integer)rowIndexList.get(i)).intValue();
        }
        for(i=0;i<rowIndex.length;i++){
        	// Each row of the whole bills becomes its own full-width block, which
        	// copySelectedRowDataDel then deletes.
        	kDTable1.getSelectManager().add(rowIndex[i],0,rowIndex[i],kDTable1.getColumnCount(),10);
        }
        
        copySelectedRowDataDel();
    }
    //record current table column index;
    private int[] recordColumnIndex(){
         // Entry n holds kDTable1's index for the list's column n, matched by key, or -1 when that
         // key is missing.
         KDTable tabletmp = currentBillListUI.getTableForBOTP();
         int colCount = tabletmp.getColumnCount();
         int columnIndex[] =new int[colCount];
         for(int n = 0; n < colCount; n++){
             String key = tabletmp.getColumnKey(n);
             int colIndex = kDTable1.getColumnIndex(key);
             columnIndex[n] = colIndex;
         }
         return columnIndex;
    }
    /**
     * Copies the value found under the list's column key n into the mapped kDTable1 column, along
     * with that cell's style. It relies on kDTable1 having the list's column count, since
     * consKDtableHeader built it from that list.
     */
    private void copyRow(IRow row ,IRow rowkDTable1, int colIndex[]){
        KDTable tabletmp = currentBillListUI.getTableForBOTP();
        int colCount = kDTable1.getColumnCount();
        for(int n = 0; n < colCount; n++){
            String key = tabletmp.getColumnKey(n);
            Object cellValue = row.getCell(key).getValue();
            rowkDTable1.getCell(colIndex[n]).setValue(cellValue);
            rowkDTable1.getCell(colIndex[n]).setStyleAttributes(row.getCell(colIndex[n]).getStyleAttributes());
        }
       
    }
    /**
     * Columns first, then header rows and merges, because header cells are written by column
     * position.
     */
    private void copyTable(CoreBillListUI billListUI) {
        
        KDTable tabletmp = billListUI.getTableForBOTP();
        
        //consKDtableHeader
        consKDtableHeader(tabletmp);
        //copy header value
        copyHeaderValue(tabletmp);
    }
    
    /**
     * Copies key, hidden flag, width, group and merge settings for each column; field names are
     * not copied.
     */
    private void consKDtableHeader(KDTable tabletmp){
    	int columnCount = tabletmp.getColumnCount();
        kDTable1.checkParsed();
		kDTable1.getGroupManager().setGroup(true);
         
        String mapKey = "";
        for(int i = 0; i < columnCount; i++){
        	IColumn columnTmp = tabletmp.getColumn(i);
            mapKey = columnTmp.getKey();
   			IColumn colTMp = kDTable1.addColumn();
            colTMp.setKey(mapKey);
            colTMp.getStyleAttributes().setHided(columnTmp.getStyleAttributes().isHided());
            colTMp.setWidth(columnTmp.getWidth());
            colTMp.setGroup(columnTmp.isGroup());
            colTMp.setMergeable(columnTmp.isMergeable());
        }
    }
    
    /**
     * Header rows are copied cell by cell by position, and the list's head merge blocks are
     * applied to kDTable1 as they are.
     */
    private void copyHeaderValue(KDTable tabletmp){
    	int columnCount = tabletmp.getColumnCount();
        int headRows = tabletmp.getHeadRowCount();
            for(int j = 0; j < headRows; j++){
                IRow headRowtabletmp = tabletmp.getHeadRow(j);
                IRow headRowTable1 = kDTable1.addHeadRow();
                for(int i = 0; i <columnCount; i++){
                        ICell cellTmp = headRowtabletmp.getCell(i);
                        headRowTable1.getCell(i).setValue(cellTmp.getValue());
                        headRowTable1.getCell(i).setStyleAttributes(cellTmp.getStyleAttributes());
                }
                headRowTable1.setMergeable(headRowtabletmp.isMergeable());
                headRowTable1.setResizeable(headRowtabletmp.isResizeable());
            }
            List mbList = tabletmp.getHeadMergeManager().getMergeBlockList() ;
            for ( int  i= 0; i < mbList.size(); i++) {
    			KDTMergeBlock mb= (KDTMergeBlock)mbList.get(i);
    			kDTable1.getHeadMergeManager().mergeBlock(mb);
            }
    }
    
    /**
     * Sums, for each of the list's sum fields, the kDTable1 column it maps to. Display text with
     * commas removed is used first, for example "1,234.50" becomes "1234.50"; the raw value is the
     * fallback when that is not numeric. In merge columns each bill, identified by the "id" cell's
     * text, is counted once. The foot row is created only once and shows the sums with two
     * decimals.
     */
    private void appendFootRow(CoreBillListUI billListUI) {
        Map columnMap = new HashMap();
        
        List fieldInfos = billListUI.getFieldSumList();
        if(fieldInfos != null && fieldInfos.size() > 0){
        	Iterator iter = fieldInfos.iterator();
        	while(iter.hasNext()){
        		String field = (String) iter.next();
        	    BigDecimal dbSum = new BigDecimal("0");
        		String key = queryNameToKDTableName(billListUI.getTableForBOTP(),field);
        		String[] mergeStr = billListUI.getMergeColumnKeys();
                boolean isMergeStr = false;
        		if(mergeStr != null){
                	for(int kk=0;kk<mergeStr.length;kk++){
                		if(key.equals(mergeStr[kk])){
                			isMergeStr = true;
                			break;
                		}
                	}
                }
                Set idsSet = new HashSet();
        	    for(int r=0;r<=kDTable1.getRowCount()-1;r++){
        			ICell cell  = kDTable1.getRow(r).getCell(key);
        			
        			if (cell != null) {
        				// Merged bill-level columns repeat a bill's value on every entry row;
        				// counting the first row of each bill avoids adding the same amount
        				// several times.
        				if(isMergeStr){
        					String billID = kDTable1.getCellDisplayText(kDTable1.getRow(r).getCell("id")); 
        					if(idsSet.contains(billID))
        						continue;
        					else
        						idsSet.add(billID);
        				}
        				
        				String cellValue = kDTable1.getCellDisplayText(cell);
        				if(cellValue!=null){
        					cellValue=cellValue.toString().replaceAll(",","");
        				}
        				
        				if (!StringUtility.isNumber(cellValue)){
        					Object cellObj = cell.getValue();
        					if(cellObj != null){
        						cellValue = cellObj.toString();
        					}
        					if (!StringUtility.isNumber(cellValue)) continue;
        				} 
        				BigDecimal bigdem = new BigDecimal(String.valueOf(cellValue).trim());
        				dbSum = dbSum.add(bigdem);
        				
        			}
        		}
        	    String strSum = dbSum.toString();
        	    columnMap.put(key, strSum);
        	}
        	
        	
        	IRow footRow = null;
        	
    		
        	  KDTFootManager footRowManager = kDTable1.getFootManager();
                if (footRowManager == null) {
                  footRowManager = new KDTFootManager(kDTable1);
                  footRowManager.addFootView();
                  kDTable1.setFootManager(footRowManager);
                }
              footRow = footRowManager.getFootRow(0);
              if (footRow == null) {
                 footRow = footRowManager.addFootRow(0);
              }
            String colFormat = PrecisionUtil.getFormatString(2);
            String total = EASResource.getString( "com.dornemex.eas.framework.FrameWorkResource.Msg_Total" );
            kDTable1.getIndexColumn().setWidthAdjustMode((short)1);
            kDTable1.getIndexColumn().setWidth(30);
            footRowManager.addIndexText(0, total);
            footRow.getStyleAttributes().setBackground(new java.awt.Color(246,246,191));
            Iterator  ite = columnMap.entrySet().iterator();
            while (ite.hasNext())
            {
               Map.Entry colEntry = (Map.Entry)ite.next();
               if(colEntry.getKey() == null) continue;
               String strColName = String.valueOf(colEntry.getKey());
               String strColValue = (String)colEntry.getValue();
               if (footRow.getCell(strColName) == null) 
                 continue;
               footRow.getCell(strColName).setValue(strColValue);
               footRow.getCell(strColName).getStyleAttributes().setNumberFormat(colFormat);
               footRow.getCell(strColName).getStyleAttributes().setHorizontalAlign(Styles.HorizontalAlignment.getAlignment("right"));
               footRow.getCell(strColName).getStyleAttributes().setFontColor(Color.BLACK);
            }
        }
    }
    
    /**
     * Case-insensitive match on the column's bound field name; returns the first matching key, or
     * "" when none matches.
     */
    private String queryNameToKDTableName(KDTable topTable,String queryFieldName){
        String mapKey = "";
        KDTColumns cols = topTable.getColumns();
        for(int i=0; i<= topTable.getColumnCount()-1;i++){
           KDTColumn col = cols.getColumn(i);
           if(col.getFieldName()!=null && col.getFieldName().equalsIgnoreCase(queryFieldName)){
               mapKey = col.getKey();
               break;
           }
        }
       return mapKey;
   }
 
    public boolean isNoEntries() {
        return noEntries;
    }

    public void setNoEntries(boolean noEntries) {
        this.noEntries = noEntries;
    }
/**
 * Keeps, in place and in order, only the row indexes whose bill or entry id is not in idSet.
 * Example: idSet {A} and rows for A and B leave only B's row. Null arguments log an error, return
 * null and leave the list unchanged.
 */
private List removeSelectedRows(KDTable tabletmp, List rowIndexList, Set idSet) throws Exception{
    
	if ( (tabletmp==null) || (rowIndexList==null) || (idSet==null)){
	    
        Throwable throwable = new Throwable();
        logger.error("Illegal argument error !", throwable);
        return null;
	}

	int rowIdx = 0;
    ICell idcell = null;
    String sID = "";
    int bottom = tabletmp.getRowCount() - 1;
    List toAddlist = new ArrayList();
    for (int i = 0 ; i<rowIndexList.size() ; i++){
        rowIdx = ((Integer)rowIndexList.get(i)).intValue();
        IRow iRow = tabletmp.getRow(rowIdx);
        if (iRow==null) continue;
        
        // When entries are not in use, compares by bill key; otherwise by entry key. An unbound
        // column aborts the move.
        if ( isNoEntries() ) {
            idcell = iRow.getCell(keyFieldName);
            if ( idcell==null ) throw new BOSException("The field of PK [" + 
            		keyFieldName + "] isn't binding on ListUI!");
        }else{
        	idcell = iRow.getCell(entriesPKName);
        	if ( idcell==null )
        		throw new BOSException("The field of entriesPK [" + 
        				entriesPKName + "] isn't binding on ListUI!");
        }
        sID = (String.valueOf(idcell.getValue()));
        if ( !idSet.contains(sID) )
        	toAddlist.add(rowIndexList.get(i));
    }
    
    rowIndexList.clear();
    rowIndexList.addAll(toAddlist);
    
    return rowIndexList; 
}
/**
 * 获得已选表格的全部ID（分录ID或单据ID）
 */
private Set getTableAllID(KDTable kdTable)
{
 // The row count comes from the argument but the cells are read from kDTable1; the only caller
 // here passes kDTable1. The entry id is preferred unless entries are off, with the bill id as
 // fallback.
 Set idSet = new HashSet();

	for(int rowIndex = 0 ; rowIndex < kdTable.getRowCount() ; rowIndex++ ){
       ICell idcell = kDTable1.getRow(rowIndex).getCell(keyFieldName);
       ICell encell = kDTable1.getRow(rowIndex).getCell(entriesPKName);
	if(!isNoEntries() && encell != null && encell.getValue() != null){
		idSet.add(encell.getValue().toString());
	}else{
		if(idcell != null && idcell.getValue()!= null)
			idSet.add(idcell.getValue().toString());
	}
	}
     return idSet;
}
	
	/**
	 * 获得表格中选中行的ID，可能存在单据ID相同的情况
	 */
private Set getTableSelectedID(KDTable kdTable)
{
	// Returns an empty set with no warning when nothing is selected, so getSelectedRows never
	// reaches its abort from here.
	Set idSet = new HashSet();

    if (kdTable.getRowCount() == 0 || kdTable.getSelectManager().size() == 0)
	{
     //没有选分录，空的
        return idSet;
	}

	int selectRows[] = getSelectedRows(kdTable);

	Map ids = new HashMap();
        
	for(int rowIndex = 0 ; rowIndex < selectRows.length ; rowIndex++ ){
    	ICell idcell = kdTable.getRow(selectRows[rowIndex]).getCell(keyFieldName);
    	ICell encell = kdTable.getRow(selectRows[rowIndex]).getCell(entriesPKName);
		if(!isNoEntries() && encell != null && encell.getValue() != null){
			idSet.add(encell.getValue().toString());
		}else{
			idSet.add(idcell.getValue().toString());
		}
    }

     return idSet;
}
    private void innerCopyTableDataRowDown(KDTable tableSrc,KDTable tableDest, List selectRows, CoreBillListUI billListUI) throws Exception {
	    // An empty row list does nothing, so the sort, id strings and sum row are rebuilt only
	    // when rows were actually added.
	    if ((selectRows != null) && (selectRows.size() > 0)){
	        int colIndex[] = recordColumnIndex();
	        for(int i = 0 ; i < selectRows.size() ; i++ ){
	   	        IRow row = tableSrc.getRow(((Integer)selectRows.get(i)).intValue());
	            IRow rowkDTable1 = kDTable1.addRow();
	                // 为每一条记录
	            copyRow(row, rowkDTable1, colIndex);
	    	}
        
      	// 根据单据id对里面的数据进行排序
        bottomTableRowChanged(billListUI);            
        refreshGlobalBillIDSelectString(kDTable1);
        // 表体合计行
        appendFootRow(billListUI);
        // 选中第一行
        if(kDTable1.getRowCount() != 0)
            kDTable1.getSelectManager().select(0,0,0,kDTable1.getColumnCount(),10);
      }
   }
    /**
     * 子类拓展
     */
    protected String extendedPropertyCover()
    {
    	// null means no override; newTab uses the value only when it is non-empty.
    	return null;
    }
    /**
     * 子类拓展默认过滤
     */
    protected EntityViewInfo mergeDefaultFilter(EntityViewInfo curOrgQurery)
    {
    	// Identity hook; subclasses may return a new view or change the given one.
    	return curOrgQurery;
    }
    
    /**
     * 子类拓展首次过滤
     */
    protected EntityViewInfo mergeFirstFilter(EntityViewInfo curQuery)
    {
    	// Identity hook applied after the default filter when the first tab opens and on the
    	// preload query.
    	return curQuery;
    }
    public Set<String> getOldInvoiceIds() {
		return oldInvoiceIds;
	}

	public void setOldInvoiceIds(Set<String> oldInvoiceIds) {
		this.oldInvoiceIds = oldInvoiceIds;
	}

	public MultiSelectContainUI getContainerUI() {
		return containerUI;
	}

	public void setContainerUI(MultiSelectContainUI containerUI) {
		this.containerUI = containerUI;
	}
	
	protected String getSrcBosType(){
		// Returns null here instead of the srcBOSType field.
		return null;
	}


}
