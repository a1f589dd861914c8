/*
 * Runs a screen that assigns ledger check accounts to companies, or removes those assignments. The
 * company table is filled from the org-unit service, and the item table is filled from check
 * accounts whose state is 0. Ticking companies fetches the item IDs already assigned to them, and
 * the two radio buttons decide whether the item table shows those items or the remaining ones.
 * Company searches query the server again with a like clause, while item searches only hide rows
 * on the client. The assign button calls verify to copy the ticked companies and eligible ticked
 * items into two collections, sends them to the server, then reloads and re-ticks the same
 * companies in the assigned view.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditAdapter;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent;
import com.dornemex.bos.ctrl.swing.util.CtrlSwingUtilities;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.metadata.data.SortType;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.entity.SorterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.metadata.query.util.ConstDataType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.base.core.fi.gl.client.ClientHelper;
import com.dornemex.eas.basedata.org.CompanyOrgUnitCollection;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckAccountCollection;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckAccountFactory;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckAccountInfo;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckAccountViewFactory;
import com.dornemex.eas.tm.td.cloud.datamodel.ICheckAccount;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.StringUtils;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.KeyStroke;

import org.apache.log4j.Logger;

public class CheckAccountAssignUI extends AbstractCheckAccountAssignUI
{
    /**
     * Shared logger for this screen class.
     */
    private static final Logger logger = CoreUIObject.getLogger(CheckAccountAssignUI.class);
    public CheckAccountAssignUI() throws Exception
    {
        super();
    }
    /**事件监听 */
    private ActionListener companySearchListener = null;
    private ActionListener itemSearchListener = null;
    private KDTEditAdapter companyForAssignedListener = null;
    /**存储旧的搜索信息*/
    private String oldItemSearchCondition = "";
    private String oldComSearchCondition = "";
    /**已分配的检查项ID*/
    ArrayList itemAssignedIDList = new ArrayList();
    
    /**
     * Output of storeFields, rebuilt on every verify; actionAssign reads both through the getters.
     */
    private CompanyOrgUnitCollection couCols = new CompanyOrgUnitCollection();
    private CheckAccountCollection checkCols = new CheckAccountCollection();
    
    public void onLoad() throws Exception
    {
        super.onLoad();
        // Runs after the parent's onLoad so the buttons and tables it touches already exist.
        afterLoad();
    }
    private void afterLoad(){
        rbAssigned.setEnabled(true);
        rbNotAssigned.setEnabled(true);
        btnAllSelect.setEnabled(true);
        btnAllDisSelect.setEnabled(true);
        loadFields();
        
        // Hides only the row-number column of the item table.
        this.tblAccountForAssigned.getIndexColumn().getStyleAttributes().setHided(true);

    }
    public void loadFields()
    {
    	// Detaching first means the handlers stay off while both tables and the search combos are
    	// rebuilt; initLiseners at the end turns them back on.
    	this.removeLiseners();
        super.loadFields();
        loadCompanyForAssigned(null);
        loadItemForAssigned();
        // No company is ticked yet, so the assigned-ID list is empty: the assigned view shows no
        // items and the unassigned view shows them all.
        this.loadSelectedStatus();
        fillFilterFields();
        this.initLiseners();
        
        ClientHelper.setTableKeyBoardManager(tblAccountForAssigned);
        ClientHelper.setTableKeyBoardManager(tblCompanyForAssigned);
        // Enter is removed as a focus-forward key on both search boxes, so the key reaches the
        // keyPressed handlers that run the searches.
        CtrlSwingUtilities.removeManagingFocusForwardTraversalKeys(companyTextField, KeyStroke.getKeyStroke(KeyEvent.VK_ENTER,0));
        CtrlSwingUtilities.removeManagingFocusForwardTraversalKeys(itemTextField, KeyStroke.getKeyStroke(KeyEvent.VK_ENTER,0));
    }
    
    private void initLiseners()
    {
        if(this.companySearchListener == null){
            this.companySearchListener = new ActionListener()
            {
                public void actionPerformed(ActionEvent e) {
                    onClickForBtnCompanySearch();
                }
            };}
        this.btnCompanySearch.addActionListener(this.companySearchListener);
        if(this.itemSearchListener == null){
            this.itemSearchListener = new ActionListener()
            {
                public void actionPerformed(ActionEvent e) {
                    onClickForBtnItemSearch();
                }
            };}
        this.btnItemSearch.addActionListener(this.itemSearchListener);
        if(this.companyForAssignedListener == null){
	        this.companyForAssignedListener = new KDTEditAdapter()
	        {
	            public void editValueChanged(KDTEditEvent e)
	            {
	                // Column 1 is the company checkbox. The handler expects a Boolean there, which
	                // loadCompanyForAssigned always sets, and inverts it on each reported change.
	                if (e.getColIndex() == 1)/**复选框列值改变*/
	                {
	                    KDTable tblCompany = (KDTable)e.getSource();
	                    IRow row = tblCompany.getRow(e.getRowIndex());
	                    if(!((Boolean)(row.getCell("selected").getValue())).booleanValue())
	                    { 
	                        row.getCell("selected").setValue(Boolean.TRUE); 
	                    }
	                    else{
	                        row.getCell("selected").setValue(Boolean.FALSE);
	                    }
	                    // loadSelectedStatus can unhide rows but itemFastQuery only hides them, so
	                    // this order applies the item search on top of the new company selection.
	                    loadSelectedStatus();
	                /**点击公司时,快速查找*/
	                    itemFastQuery();
	                }
	            }
	        };
        }
        this.tblCompanyForAssigned.addKDTEditListener(this.companyForAssignedListener);
    }
    
    /**
     * Pairs with initLiseners; loadFields calls it before refilling the tables.
     */
    private void removeLiseners() {
		this.btnCompanySearch.removeActionListener(this.companySearchListener);
		this.btnItemSearch.removeActionListener(this.itemSearchListener);
		this.tblCompanyForAssigned.removeKDTEditListener(this.companyForAssignedListener);
	}
    
    private void onClickForBtnCompanySearch()/**查找公司按钮*/
    {
        String text = this.companyTextField.getText();
        /**转义单引号，防止拼接进过滤条件*/
        String escapedText = text == null ? null : text.replace("'", "''");
        // The cast assumes the combo holds only FilterFieldItem entries, as fillFilterFields adds
        // them.
        String filter = ((FilterFieldItem) companySearchField.getSelectedItem()).getName();
        StringBuffer newCondition = new StringBuffer(64);
        // Example: field number with text ab'c builds "  number like '%ab''c%'". A field other
        // than number or name leaves the clause empty.
        if ("number".equals(filter))
            /**编码搜索*/
            newCondition.append("  number like '%").append(escapedText).append("%'");
        else if ("name".equals(filter))
            /**名称搜索*/
            newCondition.append("  name like '%").append(escapedText).append("%'");
        // A search with the same clause as last time does nothing. Empty text gives a clause such
        // as "  number like '%%'" but loads every company through the null filter instead.
        if (!newCondition.toString().equals(oldComSearchCondition))
        {
            oldComSearchCondition = newCondition.toString();
            if (StringUtils.isEmpty(text)){
            	loadCompanyForAssigned(null);/**搜索框为空时重新加载所有公司*/
            }
            else{
            	loadCompanyForAssigned(oldComSearchCondition);
            }
            // Reloaded company rows all come back unticked, so the item visibility must be worked
            // out again.
            loadSelectedStatus();
        }
    }
    /**
     * 检查项查找
     */
    private void onClickForBtnItemSearch()
    {
        // Unlike the company search, the item text is trimmed and is not built into a server
        // filter.
        String text = StringUtils.trim(itemTextField.getText());
        String newCondition = itemSearchField.getSelectedItem().toString() + text;
        // The stored key is updated inside itemFastQuery. Items are fetched again so that rows
        // hidden by an earlier, narrower search reappear before the new text is applied.
        if (!newCondition.equals(oldItemSearchCondition))
        {
            loadItemForAssigned();
            loadSelectedStatus();
            itemFastQuery();/**根据搜索条件隐藏不符合条件的行*/
        }
    }
    
    /*
     * 设置按钮图标
    */
   protected void initWorkButton() {
       // Sets the icons after the parent's setup of the same buttons.
       super.initWorkButton();
       btnAllSelect.setIcon(EASResource.getIcon("imgTbtn_selectall"));
       btnAllDisSelect.setIcon(EASResource.getIcon("imgTbtn_deleteall"));
       btnAssign.setIcon(EASResource.getIcon("imgTbtn_distribute"));
       
       this.selectall.setIcon(EASResource.getIcon("imgTbtn_view"));
       this.modfiys.setIcon(EASResource.getIcon("imgTbtn_edit"));
       
       btnSelectAllOU.setIcon(EASResource.getIcon("imgTbtn_selectall"));
       btnDisselectAllOU.setIcon(EASResource.getIcon("imgTbtn_deleteall"));
       
       btnCompanySearch.setIcon(EASResource.getIcon("imgTbtn_find"));
       btnItemSearch.setIcon(EASResource.getIcon("imgTbtn_find"));
   }
    /**
     * 加载公司
     * @param filterStr String
     */
    protected void loadCompanyForAssigned(String filterStr)
    {
        try
        {
            // Fetches only company org units, sorted by number ascending. When filterStr is
            // non-empty it is added as a raw filter item next to the company flag.
            EntityViewInfo evi = new EntityViewInfo();
            FilterInfo filter = new FilterInfo();

            /**添加过滤条件*/
            if (!StringUtils.isEmpty(filterStr))
            {
                filter.getFilterItems().add(new FilterItemInfo(filterStr));
            }

            /**按编码升序排序*/
            SorterItemInfo dsf = new SorterItemInfo("number");
            dsf.setSortType(SortType.ASCEND);
            evi.getSorter().add(dsf);
            /**只考虑公司*/
            filter.getFilterItems().add(new FilterItemInfo("isCompanyOrgUnit", Boolean.valueOf(true)));
            evi.setFilter(filter);
            CompanyOrgUnitCollection companyColl = CompanyOrgUnitFactory.getRemoteInstance()
                    .getCompanyOrgUnitCollection(evi);
            tblCompanyForAssigned.checkParsed();
            // Every rebuild drops the old rows and their ticks; callers that need ticks restored
            // must set them again afterwards.
            tblCompanyForAssigned.removeRows();
            if (companyColl != null && companyColl.size() > 0)
            {
                int count = companyColl.size();
                CompanyOrgUnitInfo child = null;
                for (int i = 0; i < count; i++)
                {
                    IRow row = tblCompanyForAssigned.addRow();
                    child = (CompanyOrgUnitInfo) companyColl.get(i);
                    // The org-unit info is kept on the row; other methods read it back from the
                    // companyNumber cell.
                    row.getCell("id").setUserObject(child);
                    row.getCell("selected").setValue(Boolean.FALSE);
                    // Unlocks the checkbox cell so the user can edit it.
                    row.getCell("selected").getStyleAttributes().setLocked(false);  
                    row.getCell("companyNumber").setValue(child.getNumber());
                    row.getCell("companyNumber").setUserObject(child);
                    row.getCell("companyName").setValue(child.getName());
                    row.getCell("code").setValue(child.getCode());
                }
            }
        }
        catch (Exception e)
        {
            // On failure the table may already have been emptied by removeRows.
            this.handleException(e);
        }
    }
    
    private void fillFilterFields()/**过滤信息填充*/
    {
        itemSearchField.removeAllItems();
        // Both combos are emptied before filling, so repeated loadFields calls never duplicate
        // options.
        companySearchField.removeAllItems();/**先全部移除*/
        itemSearchField.addItems(getItemFilterFields());/**添加检查项过滤项*/
        companySearchField.addItems(getCompanyFilterFields());/**添加公司过滤项*/
    }
    private FilterFieldItem[] getCompanyFilterFields()
    {
        // The list is always empty, so the zero-length branch always runs and the result is always
        // the number and name fields.
        ArrayList al = new ArrayList();/**TODO 扩展字段*/
        int sizeOfAL = al.size();
        FilterFieldItem[] ffis = new FilterFieldItem[sizeOfAL];
        if (ffis.length == 0)
        {
            ffis = new FilterFieldItem[2];
            ffis[0] = new FilterFieldItem("number", "编码", ConstDataType.STRING);
            ffis[1] = new FilterFieldItem("name", "名称", ConstDataType.STRING);
        }
        return ffis;
    }
    private FilterFieldItem[] getItemFilterFields()
    {
        // Same pattern as getCompanyFilterFields: the result is always number then name.
        ArrayList al = new ArrayList();
        int sizeOfAL = al.size();/**TODO 扩展字段*/
        FilterFieldItem[] ffis = new FilterFieldItem[sizeOfAL];
        if (ffis.length == 0)
        {
            ffis = new FilterFieldItem[2];
            ffis[0] = new FilterFieldItem("number", "编码", ConstDataType.STRING);
            ffis[1] = new FilterFieldItem("name", "名称", ConstDataType.STRING);
        }
        return ffis;
    }
    /**
     * （名称，显示的名称，数据类型）
     */
    public class FilterFieldItem
    {
        /**
         * ffiName is the value matched in the search code ("number" or "name"); ffiDisplayName is
         * what the combo shows.
         */
        private String ffiName;
        private String ffiDisplayName;
        private ConstDataType fficdt;
        public FilterFieldItem(String name, String displayName, ConstDataType cdt)
        {
            this.ffiName = name;
            this.ffiDisplayName = displayName;
            this.fficdt = cdt;
        }
        /**
         * The combo shows this text, and it also forms the start of the item search key.
         */
        public String toString()
        {
            return ffiDisplayName;
        }
        public String getName()
        {
            return ffiName;
        }
        public ConstDataType getType()
        {
            return fficdt;
        }
    }
    
	/**
	 * Ticks only visible company rows. Both radio buttons are cleared, so the next
	 * loadSelectedStatus shows no item rows until one of them is chosen again.
	 */
	public void actionSelectAllOU_actionPerformed(ActionEvent e) throws Exception {
        int count = tblCompanyForAssigned.getRowCount();
        for (int i = 0; i < count; i++)
        {
            IRow row = tblCompanyForAssigned.getRow(i);
            if (!row.getStyleAttributes().isHided())
            {
                row.getCell("selected").setValue(true);
            }
        }
        rbAssigned.setSelected(false);
        rbNotAssigned.setSelected(false);
	}
	
    /**
     * 加载检查项表
     */
    protected void loadItemForAssigned()
    {
        try
        {
            // getAllItemForAssign returns an empty collection rather than null, so the table is
            // always cleared here.
            CheckAccountCollection coll = (CheckAccountCollection) this
                    .getAllItemForAssign();
            if (coll != null)
            {
                tblAccountForAssigned.checkParsed();
                tblAccountForAssigned.removeRows();
                int count = coll.size();
                for (int i = 0; i < count; i++)
                {
                    IRow row = tblAccountForAssigned.addRow();
                    CheckAccountInfo info = coll.get(i);
                    // The ID goes into the id cell as a string, and the whole info goes on the
                    // number cell, which the later lookups read.
                    row.getCell("id").setValue(info.getId().toString());
                    row.getCell("selected").setValue(Boolean.FALSE);
                    row.getCell("number").setValue(info.getNumber());
                    row.getCell("number").setUserObject(info);
                    row.getCell("name").setValue(info.getName());
                    // Tax type and check type may be absent and leave their cells blank. The
                    // account is read without a check, so an item without one throws and
                    // handleException takes it.
                    if(info.getTaxType()!=null){row.getCell("taxType").setValue(info.getTaxType().getName());} 
                    if(info.getCheckItemType()!=null){row.getCell("checkType").setValue(info.getCheckItemType().getName());} 
                    row.getCell("account").setValue(info.getAccount().getName());
                }
            }
        }
        catch (Exception e)
        {
            this.handleException(e);
        }
    }
    
    protected IObjectCollection getAllItemForAssign() throws BOSException{
        EntityViewInfo view = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();
        // Only check accounts with state 0 are offered. The selector loads all their fields plus
        // the taxType, checkItemType and account references read by loadItemForAssigned.
        filter.getFilterItems().add(
                new FilterItemInfo("state", Integer.valueOf(0), CompareType.EQUALS));
        view.setFilter(filter);
        SelectorItemCollection sic =new SelectorItemCollection();
        sic.add(new SelectorItemInfo("*"));
        sic.add(new SelectorItemInfo("taxType.*"));
        sic.add(new SelectorItemInfo("checkItemType.*"));
        sic.add(new SelectorItemInfo("account.*"));
        view.setSelector(sic);
    	CheckAccountCollection coll = getBizInterface().getCheckAccountCollection(view);
        return (coll != null && coll.size() > 0) ? coll : new CheckAccountCollection();
    }
    
    /**
     * Remote business interface for the check-account entity.
     */
    protected ICheckAccount getBizInterface() throws BOSException {
		return CheckAccountFactory.getRemoteInstance();
	}
	
	/**
	 * Switches to the assigned view and relabels the button as 反分配, then recomputes visibility and
	 * reapplies the item search.
	 */
	public void actionAssigned_actionPerformed(ActionEvent e) throws Exception {
        rbNotAssigned.setSelected(false);
        
        btnAssign.setText("反分配");
        btnAssign.setToolTipText("反分配");
        loadSelectedStatus();
        itemFastQuery();
	}
	
	/**
	 * Switches to the unassigned view and relabels the button as 分配.
	 */
	public void actionNotAssigned_actionPerformed(ActionEvent e) throws Exception {
        rbAssigned.setSelected(false);
        btnAssign.setText("分配");
        btnAssign.setToolTipText("分配");
        loadSelectedStatus();
        itemFastQuery();
	}
	
	/**
	 * Only hides rows and never unhides them, so it narrows whatever loadSelectedStatus made
	 * visible. Example: with field number and text "01", a row numbered A010 stays and B22 is
	 * hidden. Empty text is contained in every string, so nothing is hidden. The match is
	 * case-sensitive.
	 */
	private void itemFastQuery()
    {
        String text = StringUtils.trim(itemTextField.getText());
        String newCondition = itemSearchField.getSelectedItem().toString() + text;
        /**（编码，名称）*/
        String filter = ((FilterFieldItem) itemSearchField.getSelectedItem()).getName();
        // Saving the key here lets onClickForBtnItemSearch skip a repeat search.
        oldItemSearchCondition = newCondition;
        int count = tblAccountForAssigned.getRowCount();
        /**搜索没通过就隐藏*/
        for (int i = 0; i < count; i++)
        {
            IRow row = tblAccountForAssigned.getRow(i);
            CheckAccountInfo checkInfo = (CheckAccountInfo)row.getCell("number").getUserObject();
            if ("number".equals(filter))
            {
                if (!row.getStyleAttributes().isHided())
                {
                    if (!checkInfo.getNumber().contains(text))
                        row.getStyleAttributes().setHided(true);
                }
            }
            if ("name".equals(filter))
            {
                if (!row.getStyleAttributes().isHided())
                {
                    if (!checkInfo.getName().contains(text))
                        row.getStyleAttributes().setHided(true);
                }
            }
        }
    }
	
	/**
	 * Unticks only visible company rows, then recomputes the item view for the smaller selection.
	 */
	public void actionDisselectAllOU_actionPerformed(ActionEvent e) throws Exception {
        int count = tblCompanyForAssigned.getRowCount();
        for (int i = 0; i < count; i++)
        {
            IRow row = tblCompanyForAssigned.getRow(i);
            if (!row.getStyleAttributes().isHided())
            {
                row.getCell("selected").setValue(false);
            }
        }
        this.loadSelectedStatus();
	}
	
    /**
     * Hides every item row and also unticks it, so each loadSelectedStatus run drops the user's
     * item ticks.
     */
    private void hideTblItemForAssigned()
    {
        int count = tblAccountForAssigned.getRowCount();
        for (int i = 0; i < count; i++)
        {
            IRow row = tblAccountForAssigned.getRow(i);
            row.getCell("selected").setValue(false);
            row.getStyleAttributes().setHided(true);
        }
    }
    /**
     * 根据所选公司显示检查项表的状态：是否选择和是否显示
     */
    protected void loadSelectedStatus()
    {
        // Visibility rules: in the assigned view, show rows whose ID is in the list; in the
        // unassigned view, show rows not in it; with neither radio selected, everything stays
        // hidden. Example: with items 1, 2 and 3 and an assigned list of [2], the assigned view
        // shows 2 and the unassigned view shows 1 and 3.
        hideTblItemForAssigned();/**全部隐藏*/
        boolean isAssigned = rbAssigned.isSelected();
        ArrayList showList = null;
        getAssignedItemIdList();
        showList = itemAssignedIDList;
        if (showList != null)
        {
            int count = tblAccountForAssigned.getRowCount();
            for (int i = 0; i < count; i++)
            {
                IRow row = tblAccountForAssigned.getRow(i);
                CheckAccountInfo info = (CheckAccountInfo)row.getCell("number").getUserObject();
                String id = info.getId().toString();
                if (showList.contains(id)&&isAssigned)/**勾选已分配项*/
                {
                    row.getStyleAttributes().setHided(false);
                }/**未分配*/
                else if (!isAssigned&&rbNotAssigned.isSelected()&&(!showList.contains(id)))
                {
                    row.getStyleAttributes().setHided(false);
                }
            }
        }
    }
    /**获取所选公司已分配的检查项ID*/
    protected void getAssignedItemIdList()
    {
        /**清空*/
        itemAssignedIDList.clear();
        // A set, so each company ID is sent once. With no ticked company, the list stays cleared
        // and nothing is asked of the server.
        Set uncatchCompanyIDList = new HashSet();
        int count = tblCompanyForAssigned.getRowCount();
        for (int i = 0; i < count; i++)
        {
            IRow row = tblCompanyForAssigned.getRow(i);
            // Expects a Boolean in every selected cell; skips unticked companies.
            if(!((Boolean)row.getCell("selected").getValue()).booleanValue())continue;
            CompanyOrgUnitInfo company=(CompanyOrgUnitInfo)row.getCell("companyNumber").getUserObject();
            String companyId = company.getId().toString();
            if (!StringUtils.isEmpty(companyId))
            {
                uncatchCompanyIDList.add(companyId);
            }
        }
        try
        {
            if (uncatchCompanyIDList != null && uncatchCompanyIDList.size() > 0)
            {
                // Replaces the list object with the server's result instead of refilling it; the
                // next call's clear works on that new object.
                itemAssignedIDList = (ArrayList) CheckAccountViewFactory.getRemoteInstance().getCheckIDList(uncatchCompanyIDList);
            }
        }
        catch (Exception e)
        {
            this.handleException(e);
        }
    }
    
    
    /**
     * Enter reaches here because loadFields removed it as a focus-forward key.
     */
    protected void companyTextField_keyPressed(KeyEvent e) throws Exception
    {
        if(e.getKeyCode()==KeyEvent.VK_ENTER){
        	this.onClickForBtnCompanySearch();
        }
    }
    protected void itemTextField_keyPressed(KeyEvent e) throws Exception
    {
        if(e.getKeyCode()==KeyEvent.VK_ENTER){
        	this.onClickForBtnItemSearch();
        }
    }
    
    protected void verify(){
    	// Storing runs before verifyInput, which is an empty hook here that subclasses can fill
    	// in.
    	storeFields();
    	verifyInput();
    }
    
    protected void verifyInput(){
    	
    }
    
	public void storeFields(){
		storeCompanyAssigned();
		storeItemAssigned();
	}
	
	/**
	 * Adds a clone of each ticked company's info, in table order.
	 */
	protected void storeCompanyAssigned() {
		couCols.clear();
        int count = tblCompanyForAssigned.getRowCount();
        for (int i = 0; i < count; i++)
        {
            IRow row = tblCompanyForAssigned.getRow(i);
            if (((Boolean) row.getCell("selected").getValue()).booleanValue())
            {
            	CompanyOrgUnitInfo info = (CompanyOrgUnitInfo) ((CompanyOrgUnitInfo)row.getCell("companyNumber").getUserObject()).clone();
            	couCols.add(info);
            }
        }
	}
	
	protected void storeItemAssigned() {
        try
        {
            // When the assigned view is off, an item is taken only if it is visible, ticked and
            // not yet assigned to the ticked companies. In the assigned view it must be ticked and
            // already in the assigned list; visibility is not checked.
            boolean assign = rbAssigned.isSelected();
            checkCols.clear();
            int count = tblAccountForAssigned.getRowCount();
            for (int i = 0; i < count; i++)
            {
                IRow row = tblAccountForAssigned.getRow(i);
            	if(!assign){/**分配存在两个条件，必须是被选的和显示的*/
            		if(!row.getStyleAttributes().isHided()&&(Boolean)row.getCell("selected").getValue())
            		{
            			CheckAccountInfo info = (CheckAccountInfo) ((CheckAccountInfo)row.getCell("number").getUserObject()).clone();
            			if(!itemAssignedIDList.contains(info.getId().toString()))
            				checkCols.add(info);
            		}
            	}else{
            		if(((Boolean)row.getCell("selected").getValue()))
            		{
            			CheckAccountInfo info = (CheckAccountInfo) ((CheckAccountInfo)row.getCell("number").getUserObject()).clone();
            			if(itemAssignedIDList.contains(info.getId().toString()))
            				checkCols.add(info);
            		}
            	}
            }
        }catch (Throwable t) {
			// Rethrows the caught Throwable unchanged, checked or not, without the method
			// declaring it.
			throw sneakyThrow(t);
        }
	}
	
	public void actionAssign_actionPerformed(ActionEvent e) throws Exception {
        boolean check = false;
        int rowcount = tblCompanyForAssigned.getRowCount();
        // At least one ticked company is required before anything is stored or sent.
        for(int i = 0;i<rowcount;i++){
        	IRow row = tblCompanyForAssigned.getRow(i);
        	if(((Boolean)row.getCell("selected").getValue())){
        		check = true;
        		break;
        	}
        }
    	if(check){
    		verify();
    		CompanyOrgUnitCollection couCols = getCouCols();
    		CheckAccountCollection checkCols = getCheckCols();
        	// Empty collections mean nothing eligible was ticked; the message shown depends on
        	// which view is active.
        	if(null == couCols || null == checkCols)return;
        	if(couCols.size() == 0 || checkCols.size() == 0){
        		if(rbAssigned.isSelected())MsgBox.showInfo(this,"请至少选择一个检查项反分配");
        		if(rbNotAssigned.isSelected())MsgBox.showInfo(this,"请至少选择一个检查项分配");
        		return;
        	}
        	// isAssign is true unless the assigned view is selected, so neither radio selected
        	// also counts as assigning.
        	boolean isAssign = ! rbAssigned.isSelected();
        	if(!isAssign){
        		StringBuffer confirmStr = new StringBuffer();
        		confirmStr.append("当前选中").append(couCols.size()).append("个组织");
        		confirmStr.append("和").append(checkCols.size()).append("个检查项，确认反分配？");
        		// Only removal asks for confirmation, e.g. 3 companies and 5 items give
        		// "当前选中3个组织和5个检查项，确认反分配？"; a No answer returns before the server call.
        		if(!MsgBox.isYes(MsgBox.showConfirm2(this,confirmStr.toString())))return;
        	}
        	List errorList = CheckAccountViewFactory.getRemoteInstance().assign(couCols,checkCols,isAssign);
        	// A success message appears only for a null or empty error list; a non-empty list
        	// shows nothing.
        	if((isAssign&&null == errorList )||(isAssign&&errorList.size()==0))
        		MsgBox.showInfo(this,"台账检查分配成功");
        	if((!isAssign&&null == errorList )||(!isAssign&&errorList.size()==0))
        		MsgBox.showInfo(this,"台账检查反分配成功");
        	
            // Reloads the companies with the last search clause, which rebuilds the rows as
            // unticked.
            loadCompanyForAssigned(oldComSearchCondition);
            // Rows now hold new info objects, so the companies that were sent are matched again by
            // ID string to restore their ticks.
            Map companyMap = new HashMap();
            int count = couCols.size();
            for (int i = 0; i < count; i++)
            {
                CompanyOrgUnitInfo info = (CompanyOrgUnitInfo) couCols.get(i);
                companyMap.put(info.getId().toString(), info);
            }
            int count1 = tblCompanyForAssigned.getRowCount();
            for (int i = 0; i < count1; i++)
            {
                IRow row = tblCompanyForAssigned.getRow(i);
                CompanyOrgUnitInfo info = (CompanyOrgUnitInfo)row.getCell("companyNumber").getUserObject();
                if (companyMap.containsKey(info.getId().toString()))
                {
                    row.getCell("selected").setValue(Boolean.TRUE);
                }
            }
            // After either operation the screen moves to the assigned view, so the user sees what
            // the ticked companies now hold.
            this.rbAssigned.setSelected(true);
            btnAssign.setText("反分配");
            btnAssign.setToolTipText("反分配");
            this.rbNotAssigned.setSelected(false);
            this.tblAccountForAssigned.getLayoutManager().scrollRowToShow(0);
            this.loadSelectedStatus();
            itemFastQuery();
    	}else{
    		MsgBox.showInfo("请至少选择一个组织");
    	}
	}
	
	/**
	 * Ticks only visible item rows, which are the only ones storeItemAssigned accepts in the
	 * unassigned view.
	 */
	public void actionAllSelect_actionPerformed(ActionEvent e) throws Exception {
		int count = tblAccountForAssigned.getRowCount();
        for (int i = 0; i < count; i++)
        {
            IRow row = tblAccountForAssigned.getRow(i);
            if (!row.getStyleAttributes().isHided())
            {
                row.getCell("selected").setValue(true);
            }
        }
	}
	
	/**
	 * Unticks only visible item rows; hidden rows keep their value.
	 */
	public void actionAllDisselect_actionPerformed(ActionEvent e) throws Exception {
		int count = tblAccountForAssigned.getRowCount();
        for (int i = 0; i < count; i++)
        {
            IRow row = tblAccountForAssigned.getRow(i);
            if (!row.getStyleAttributes().isHided())
            {
                row.getCell("selected").setValue(false);
            }
        }
	}
	/**
	 * Returns the field itself, which storeCompanyAssigned rebuilds on every verify.
	 */
	public CompanyOrgUnitCollection getCouCols() {
		return couCols;
	}
	public CheckAccountCollection getCheckCols() {
		return checkCols;
	}
	
	/**原样抛出异常，无需声明受检异常*/
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is unchecked and erased, so this throws the original Throwable as it is.
		// The RuntimeException return type only lets callers write "throw sneakyThrow(t)".
		throw (T) thrown;
	}
}
