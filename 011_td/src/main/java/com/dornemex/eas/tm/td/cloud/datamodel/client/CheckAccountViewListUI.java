/*
 * Shows check-view rows in one of two modes, by check list or by company, filtered by whichever of
 * those is selected. afterLoad reads the mode, the company and an optional check list id from the
 * UI context, fills both prompts, builds the filter and runs the first query. Afterwards a change
 * in either prompt rebuilds the filter and queries again. Each query then hides one column group
 * and shows the other, along with the matching label container. The mode and the current filter
 * are held in fields and shared by all of these steps.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckAccountFactory;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckAccountInfo;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckAccountViewFactory;
import com.dornemex.util.StringUtils;

import java.awt.event.ActionEvent;
import java.util.Map;

import org.apache.log4j.Logger;

public class CheckAccountViewListUI extends AbstractCheckAccountViewListUI {
    private static final Logger logger = CoreUIObject.getLogger(CheckAccountViewListUI.class);
    //显示方式 0：稽核清单；1：公司
    private int viewType = -1;
    
    /**
     * 公司监听器
     */
    private DataChangeListener prmtCompanyListener = null;
    /**
     * Both listeners are created once and kept so they can be removed and added again around each
     * field load.
     */
    private DataChangeListener prmtCheckAccountListener = null;
    
    /**
     * Built by initFilterInfo and applied to mainQuery on every query.
     */
    private FilterInfo filterInfo = null;
    
    //公司
    public static final String TBL_COMPANYNUMBER = "company.number";
    public static final String TBL_COMPANYNAME = "company.name";
    public static final String TBL_CODE = "company.code";
    /**
     * Columns shown in mode 0 and hidden in mode 1.
     */
    public final static String[] companyView = new String[]{TBL_COMPANYNUMBER,TBL_COMPANYNAME,TBL_CODE};
    
    //稽核清单
    public static final String TBL_CHECKACCTNUMBER = "checkAcct.number";
    public static final String TBL_CHECKACCTNAME = "checkAcct.name";
    public static final String TBL_TAXTYPE = "taxType.name";
    public static final String TBL_CHECKITEMTYPE = "checkItemType.name";
    public static final String TBL_ACCOUNTNUMBER = "account.number";
    public static final String TBL_ACOUNTNAME = "account.name";
    /**
     * Columns shown in mode 1 and hidden in mode 0.
     */
    public final static String[] checkAcctView = new String[]{TBL_CHECKACCTNUMBER,TBL_CHECKACCTNAME,TBL_TAXTYPE,
    															TBL_CHECKITEMTYPE,TBL_ACCOUNTNUMBER,TBL_ACOUNTNAME};
    
    
    public CheckAccountViewListUI() throws Exception {
        super();
    }

    public void onLoad() throws Exception
    {
    	super.onLoad();
    	// A null map makes afterLoad read its settings from this UI's own context.
    	this.afterLoad(null);
    }
    
    @Override
    public void loadFields() {
    	// Listeners are detached while the base class writes values into the prompts, so filling
    	// the fields does not start a query, and are attached again afterwards.
    	this.removeListener();
		super.loadFields();
		this.initListeners();
	}
    
	private void removeListener(){
    	if(prmtCompanyListener != null)
    		prmtCompany.removeDataChangeListener(prmtCompanyListener);
		if(prmtCheckAccountListener != null)
    		prmtCheckAcct.removeDataChangeListener(prmtCheckAccountListener);
	}
	
	/**
	 * Because the listeners are removed before each call, adding them here does not register them
	 * twice.
	 */
	private void initListeners(){
		//公司DataChangeListener
        if(prmtCompanyListener==null){
        	prmtCompanyListener = new DataChangeListener(){
            	public void dataChanged(DataChangeEvent e) {
        			try {
        				companyChange(e);
        			} catch (Exception ex) {
        				handUIException(ex);
        			}
                }
    		};
        }
        prmtCompany.addDataChangeListener(prmtCompanyListener);
        
		//稽核清单DataChangeListener
        if(prmtCheckAccountListener==null){
        	prmtCheckAccountListener = new DataChangeListener(){
            	public void dataChanged(DataChangeEvent e) {
        			try {
        				checkAcctChange(e);
        			} catch (Exception ex) {
        				handUIException(ex);
        			}
                }
    		};
        }
        prmtCheckAcct.addDataChangeListener(prmtCheckAccountListener);
	}
    
    protected void companyChange(DataChangeEvent e)throws Exception{
    	// A cleared prompt, or a value equal to the old one, changes neither the filter nor the
    	// results.
    	if(e.getNewValue() != null){
    		if (!e.getNewValue().equals(e.getOldValue())) {
    			CompanyOrgUnitInfo companyInfo = (CompanyOrgUnitInfo)e.getNewValue();
    			initFilterInfo(companyInfo.getId().toString(),null);
    			
    			//执行查询
				this.execQuery();
    		}
		}
	}
    
	/**
	 * Returns the filter last built by initFilterInfo.
	 */
	private FilterInfo getFilterInfo(){
		return filterInfo;
	}
	
	protected void execQuery() {
		// The filter must be set on mainQuery before the base query runs, or the query would use
		// the previous filter.
		mainQuery.setFilter(getFilterInfo());
		super.execQuery();
		setVisibleByViewType();
	}
	
	private void setVisibleByViewType(){
		if(viewType == 0){
			kDLabelContainer1.setVisible(false);
			kDLabelContainer2.setVisible(true);
			setTableColumnVisible(companyView, false);
			setTableColumnVisible(checkAcctView, true);
		}else if(viewType ==1 ){
			kDLabelContainer1.setVisible(true);
			kDLabelContainer2.setVisible(false);
			setTableColumnVisible(companyView, true);
			setTableColumnVisible(checkAcctView, false);
		}
	}
	
	/**
	 * The flag is passed straight to setHided, so true hides the columns and false shows them
	 * despite the method's name; each name must match a column in tblMain.
	 */
	private void setTableColumnVisible(String[] columns,boolean isHided){
		int length = columns.length;
		for(int i = 0; i< length; i++){
			tblMain.getColumn(columns[i]).getStyleAttributes().setHided(isHided);
		}
	}
	
    protected boolean isIgnoreCUFilter() {
    	return true;
    }
    
    
    /**
     * Works like companyChange, but filters on the chosen check list's id.
     */
    protected void checkAcctChange(DataChangeEvent e)throws Exception{
    	if(e.getNewValue()!= null ){
    		if (!e.getNewValue().equals(e.getOldValue())) {
    			CheckAccountInfo itemInfo = (CheckAccountInfo)e.getNewValue();
    			
    			initFilterInfo(null,itemInfo.getId().toString());
    			
    			//执行查询
				this.execQuery();
    		}
		}
    }
    
    /**
     * Only the argument that fits the current mode is used: mode 0 filters checkAcct.id by billId
     * and mode 1 filters company.id by companyID; for example, in mode 1 with company id C the
     * filter is company.id = C.
     */
    private void initFilterInfo(String companyID, String billId){
    	FilterInfo filterInfo = new FilterInfo();
    	if(viewType == 0){
    		filterInfo.getFilterItems().add(new FilterItemInfo("checkAcct.id", billId, CompareType.EQUALS));
    	}else if(viewType ==1 ){
    		filterInfo.getFilterItems().add(new FilterItemInfo("company.id", companyID, CompareType.EQUALS));
    		
    	}
    	this.filterInfo = filterInfo;
    }
    
    public void afterLoad(Map uiContext) throws EASBizException, BOSException{
    	Map uictx = uiContext;
		if(uictx == null){
			uictx = this.getUIContext();
		}
		
		// The context must hold viewType as an Integer and a non-null company, because both are
		// unboxed or dereferenced without checks; billId may be absent or empty.
		viewType = ((Integer)uictx.get("viewType")).intValue();
		CompanyOrgUnitInfo company = ((CompanyOrgUnitInfo)uictx.get("company"));
		String billId = (String)uictx.get("billId");
		if(!StringUtils.isEmpty(billId))
		{
			// The check list is fetched from the server only when an id was passed, so its prompt
			// can show the full record.
			CheckAccountInfo check = CheckAccountFactory.getRemoteInstance().getCheckAccountInfo(new ObjectUuidPK(billId)); 
        	prmtCheckAcct.setValue(check);
		}
		prmtCompany.setValue(company);
		
		initBtnStatus();
    	
    	setVisibleByViewType();
    	
		// Both ids are passed, and the mode decides which one the first query filters on.
		initFilterInfo(company.getId().toString(), billId);
		
		//执行查询
        this.execQuery();
        
        // Called last so the listeners are attached only after the prompts and the first query
        // have been set up.
        this.loadFields();
    }
    
    /**
     * Hides the add, attachment, remove, locate, edit, view and query actions and the edit menu,
     * leaving the prompts as the only way to change what is listed.
     */
    protected void initBtnStatus(){
    	actionAddNew.setVisible(false);
    	actionAttachment.setVisible(false);
    	actionRemove.setVisible(false);
    	actionLocate.setVisible(false);
    	actionEdit.setVisible(false);
		actionView.setVisible(false);
		actionQuery.setVisible(false);
		menuEdit.setVisible(false);
    }
    
    public void storeFields(){
    	super.storeFields();
    }
    
    protected String getEditUIName() {
        return null;
    }
    protected ICoreBase getBizInterface() throws Exception {
        return CheckAccountViewFactory.getRemoteInstance();
    }
	public void actionView_actionPerformed(ActionEvent e) throws Exception {
	}
}
