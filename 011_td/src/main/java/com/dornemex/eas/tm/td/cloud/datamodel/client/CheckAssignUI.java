/*
 * Lets the user assign check items, or check indexes when checkType is TAXINDEX, to company org
 * units, or withdraw them, using a company table and an item table. afterLoad reads checkType from
 * the UI context, then loadFields fills both tables from remote factories, fills the search combos
 * and registers the listeners. Whenever the company selection, the assigned/not-assigned radio
 * buttons or a search changes, loadSelectedStatus hides every item row, fetches the IDs already
 * assigned to the selected companies into itemAssignedIDList and re-shows the rows that fit the
 * mode; itemFastQuery then hides further rows that fail the item text filter. On assign,
 * storeFields copies the chosen companies and items into couCols and checkCols, CheckViewFactory
 * processes them, and the tables are reloaded with the affected companies re-selected in assigned
 * mode.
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
import com.dornemex.eas.tm.td.cloud.datamodel.CheckBaseCollection;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckBaseInfo;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckIndexFactory;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckIndexInfo;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckItemFactory;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckTypeEnum;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckViewFactory;
import com.dornemex.eas.tm.td.cloud.datamodel.ICheckBase;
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

public class CheckAssignUI extends AbstractCheckAssignUI
{
    private static final Logger logger = CoreUIObject.getLogger(CheckAssignUI.class);
    //组织查询快速加载按钮
    private ActionListener companySearchListener = null;
    
    //事项查询快速加载按钮
    private ActionListener itemSearchListener = null;
    
    //组织分配状态监控
    private KDTEditAdapter companyForAssignedListener = null;
    
    /**
     * Last item search key, built as the combo's display name followed by the trimmed text;
     * onClickForBtnItemSearch reloads only when the new key differs, and itemFastQuery updates it.
     */
    private String oldItemSearchCondition = "";

    /**
     * Last company filter expression built by onClickForBtnCompanySearch; actionAssign reloads the
     * company table with it, and while it is still empty no filter is added.
     */
    private String oldComSearchCondition = "";
    
    /**
     * Filled by getAssignedItemIdList with the ID strings returned by CheckViewFactory, and
     * compared against each item row's ID in loadSelectedStatus and storeItemAssigned.
     */
    ArrayList itemAssignedIDList = new ArrayList();  //当前组织已经分配的事项ID列表
    
    /**
     * Read from the UI context key "checkType"; it chooses the remote factory, the item search
     * fields, the extra indexType selector and whether the indexType column is shown.
     */
    private CheckTypeEnum checkType = null;
    
    /**
     * Rebuilt from scratch on each storeCompanyAssigned call and handed to the remote assign call
     * through getCouCols.
     */
    private CompanyOrgUnitCollection couCols = new CompanyOrgUnitCollection(); //组织集合
    
    /**
     * Rebuilt on each storeItemAssigned call; it holds clones of the chosen item infos, filtered
     * by the current assignment mode.
     */
    private CheckBaseCollection checkCols = new CheckBaseCollection();// 事项集合

    /**
     * output class constructor
     */
    public CheckAssignUI() throws Exception
    {
        super();
    }

    /**
     * output onLoad method
     */
    public void onLoad() throws Exception
    {
    	super.onLoad();
    	afterLoad();
    }
    
    /**
     * 在载入之后执行
     */
    private void afterLoad() {
    	rbAssigned.setEnabled(true);
    	rbNotAssigned.setEnabled(true);
    	
    	btnAllSelect.setEnabled(true);
		btnAllDisSelect.setEnabled(true);
    	
		// checkType must be set before loadFields runs, because getBizInterface,
		// getItemFilterFields and loadItemForAssigned all branch on it.
		checkType = (CheckTypeEnum)getUIContext().get("checkType");
    	
		loadFields();
    	//无申报指标，隐藏掉
		tblAccountForAssigned.getColumn("indexType").getStyleAttributes().setHided(CheckTypeEnum.TAXDECLARE.equals(checkType));
		tblAccountForAssigned.getIndexColumn().getStyleAttributes().setHided(true);
    }

    public void loadFields(){
    	
    	//移除监听器
    	removeLiseners();
    	
		super.loadFields();
		
		// 组织信息
        loadCompanyForAssigned(null);
        
        //事项信息
        loadItemForAssigned();
        
        //显示或影藏事项
        loadSelectedStatus();
        
        //设置查询条件下拉项
        fillFilterFields();
        
    	//初始化监听器
    	initLiseners();
       
        ClientHelper.setTableKeyBoardManager(tblAccountForAssigned);
        ClientHelper.setTableKeyBoardManager(tblCompanyForAssigned);
        
        // Enter is taken out of the text fields' forward focus traversal keys so that the
        // keyPressed handlers below receive it and start a search.
        CtrlSwingUtilities.removeManagingFocusForwardTraversalKeys(this.companyTextField, KeyStroke.getKeyStroke(KeyEvent.VK_ENTER,0));
        CtrlSwingUtilities.removeManagingFocusForwardTraversalKeys(this.itemTextField, KeyStroke.getKeyStroke(KeyEvent.VK_ENTER,0));
    }
    
    /**
     * 初始化监听器
     */
    private void initLiseners() {

    	// Each listener object is created once and cached in its field, so removeLiseners can
    	// detach the same instance on a later loadFields call.
    	if (companySearchListener == null) {
			companySearchListener = new ActionListener(){
				public void actionPerformed(ActionEvent e) {
					onClickForBtnCompanySearch();
				}			    
			};
		}
		btnCompanySearch.addActionListener(companySearchListener);

    	if (itemSearchListener == null) {
			itemSearchListener = new ActionListener(){
				public void actionPerformed(ActionEvent e) {
					onClickForBtnItemSearch();
				}			    
			};
		}
		btnItemSearch.addActionListener(itemSearchListener);
    	
    	if(companyForAssignedListener==null){
    		companyForAssignedListener = new KDTEditAdapter() {
                // When column index 1 of the company table reports an edit, the row's "selected"
                // flag is inverted, then the item table is rebuilt for the new company selection
                // and the item text filter is applied again.
                public void editValueChanged(KDTEditEvent e){
                	//单击事件
                	if(e.getColIndex() == 1){
                		KDTable tblCompany = (KDTable)e.getSource();
                		IRow row = tblCompany.getRow(e.getRowIndex());
                		
                		//如果没选中组织(将组织的行选中)，
                		if (!(Boolean)row.getCell("selected").getValue()) {
                			row.getCell("selected").setValue(Boolean.TRUE);
						}else{//否则，将组织的行反选   
							row.getCell("selected").setValue(Boolean.FALSE);
						}
                		
                		loadSelectedStatus();
                		itemFastQuery();
                	}
                }
            };
    	}
    	tblCompanyForAssigned.addKDTEditListener(companyForAssignedListener);
    }
    
    /**
     * 移除监听器
     */
    private void removeLiseners() {
		
    	btnCompanySearch.removeActionListener(companySearchListener);
		btnItemSearch.removeActionListener(itemSearchListener);
		tblCompanyForAssigned.removeKDTEditListener(companyForAssignedListener);
	}

    /**
     * 组织查询快速加载按钮的事件响应方法
     */
    private void onClickForBtnCompanySearch() {

    	String text = this.companyTextField.getText();
		// The combo's FilterFieldItem name, "number" or "name", picks the column; any other name
		// leaves the condition empty.
		String filter = ((FilterFieldItem) this.companySearchField.getSelectedItem()).getName();
		// 转义单引号，防止拼接到过滤条件中时被注入
		String safeText = text == null ? null : text.replace("'", "''");

		// For example, field "number" with text 01 gives "  number like '%01%'", which is passed
		// unchanged to loadCompanyForAssigned as a FilterItemInfo expression.
		StringBuffer newCondition = new StringBuffer();
		if ("number".equals(filter)) {
		      newCondition.append("  number like '%").append(safeText).append("%'");
		} else if("name".equals(filter)) {
		      newCondition.append("  name like '%").append(safeText).append("%'");
		}
			
		//查询条件不一致时，则更新查询结果
		if (!newCondition.toString().equals(oldComSearchCondition)){

			// The condition is stored even when the text is empty, so the next search with empty
			// text is treated as unchanged and does not reload.
			oldComSearchCondition = newCondition.toString();
			if (StringUtils.isEmpty(text)) {
				loadCompanyForAssigned((String)null);
			} else {
				loadCompanyForAssigned(oldComSearchCondition);
			}
			
			// Reloading the company table resets every row's "selected" flag to false, so the item
			// rows are rebuilt to match.
			loadSelectedStatus();
		}
	}
    
    /**
     * 事项查询快速加载按钮的事件响应方法
     */
    private void onClickForBtnItemSearch() {

    	String text = StringUtils.trim(this.itemTextField.getText());
		// For example, display name "名称" with text "VAT" gives the key "名称VAT"; the key changes
		// when either the field or the text changes.
		String newCondition = this.itemSearchField.getSelectedItem().toString() + text;

		//查询条件不一致时，则更新查询结果
		if (!newCondition.equals(oldItemSearchCondition)){
			
			// Items are fetched again from the server, then loadSelectedStatus re-applies the
			// company and mode visibility before itemFastQuery applies the text filter, and that
			// order matters because itemFastQuery only hides rows.
			loadItemForAssigned();

			loadSelectedStatus();
			
	        itemFastQuery();
		}
	}
    
    /**
     * 初始化工具条上的按钮,修改为带图标的按钮
     */
	protected void initWorkButton()
    { 
		// Icons are set after the superclass has set up its buttons, so they replace whatever it
		// assigned.
		super.initWorkButton();
		
        this.btnAllSelect.setIcon(EASResource.getIcon("imgTbtn_selectall")); //全选
        this.btnAllDisSelect.setIcon(EASResource.getIcon("imgTbtn_deleteall")); //全消
		this.btnAssign.setIcon(EASResource.getIcon("imgTbtn_distribute")); //分配
		this.selectall.setIcon(EASResource.getIcon("imgTbtn_view")); // 分配明细   
		this.modfiys.setIcon(EASResource.getIcon("imgTbtn_edit")); //编辑
		this.btnSelectAllOU.setIcon(EASResource.getIcon("imgTbtn_selectall")); //全选
		this.btnDisselectAllOU.setIcon(EASResource.getIcon("imgTbtn_deleteall")); //全消
		this.btnCompanySearch.setIcon(EASResource.getIcon("imgTbtn_find")); //查询       
		this.btnItemSearch.setIcon(EASResource.getIcon("imgTbtn_find")); //查询   
    }
    
    /**
     * 组织信息
     * @param filterStr
     */
    protected void loadCompanyForAssigned(String filterStr) {
		try {
		    
		    EntityViewInfo evi = new EntityViewInfo();
		    FilterInfo filter = new FilterInfo();
		    
		    // A non-empty filterStr is used as a raw filter expression, and the company-org-unit
		    // restriction below is added to it.
		    if (!StringUtils.isEmpty(filterStr)) {
				filter.getFilterItems().add(new FilterItemInfo(filterStr));
			}

		    SorterItemInfo dsf = new SorterItemInfo("number");		    
		    dsf.setSortType(SortType.ASCEND);
		    evi.getSorter().add(dsf);
		    
		    filter.getFilterItems().add(new FilterItemInfo("isCompanyOrgUnit", Boolean.valueOf(true)));

		    evi.setFilter(filter);
		    
		    CompanyOrgUnitCollection companyColl = CompanyOrgUnitFactory.getRemoteInstance().getCompanyOrgUnitCollection(evi);
		    
		    // The table structure must be parsed before its rows are cleared and rebuilt.
		    this.tblCompanyForAssigned.checkParsed();
		    this.tblCompanyForAssigned.removeRows();
			
		    if (companyColl != null && companyColl.size() > 0) {
				
		    	IRow row = null;
		    	CompanyOrgUnitInfo child = null;
		    	
		    	for (int i = 0, count = companyColl.size(); i < count; i++) {
					
					row = this.tblCompanyForAssigned.addRow();
					
					child = companyColl.get(i);
					// The company info is stored as the user object of both "id" and
					// "companyNumber"; other methods read it back from "companyNumber".
					row.getCell("id").setUserObject(child);
					// Every reload starts with no company selected, so callers that need a
					// selection, such as actionAssign, must restore it afterwards.
					row.getCell("selected").setValue(Boolean.FALSE);
					row.getCell("selected").getStyleAttributes().setLocked(false);
					row.getCell("companyNumber").setValue(child.getNumber());
					row.getCell("companyNumber").setUserObject(child);
					row.getCell("companyName").setValue(child.getName());
					row.getCell("code").setValue(child.getCode());
				}
			}
		  
		} catch (Exception e) {
		    handleException(e);
		}
	}
    
    /**
     * Both combos are cleared before refilling, so repeated loadFields calls do not duplicate
     * entries.
     */
    private void fillFilterFields() {

    	this.itemSearchField.removeAllItems();
    	this.companySearchField.removeAllItems();
		
	    this.itemSearchField.addItems(this.getItemFilterFields());
	    this.companySearchField.addItems(this.getCompanyFilterFields());
    }
    
    /**
     * The list is always empty, so the array has length 0 and the two default fields, number and
     * name, are always returned.
     */
    private FilterFieldItem[] getCompanyFilterFields() {

    	ArrayList al = new ArrayList();
		int sizeOfAL = al.size();
		FilterFieldItem[] ffis = new FilterFieldItem[sizeOfAL];
		//如果既无自定义字段也无默认的，则出默认的查询条件
		if (ffis.length == 0) {
			ffis = new FilterFieldItem[2];
			ffis[0] = new FilterFieldItem("number", "编码", ConstDataType.STRING);
			ffis[1] = new FilterFieldItem("name", "名称", ConstDataType.STRING);
		}
		return ffis;
    }
    
    /**
     * Like getCompanyFilterFields this always falls back to the defaults: three fields, number,
     * name and taxType, plus indexType when checkType is TAXINDEX.
     */
    private FilterFieldItem[] getItemFilterFields() {

    	ArrayList al = new ArrayList();
		int sizeOfAL = al.size();
		FilterFieldItem[] ffis = new FilterFieldItem[sizeOfAL];
		//如果既无自定义字段也无默认的，则出默认的查询条件
		if (ffis.length == 0) {
			if(CheckTypeEnum.TAXINDEX.equals(checkType)){
				ffis = new FilterFieldItem[4];
			}else{
				ffis = new FilterFieldItem[3];
			}
			
			ffis[0] = new FilterFieldItem("number", "编码", ConstDataType.STRING);
			ffis[1] = new FilterFieldItem("name", "名称", ConstDataType.STRING);
			ffis[2] = new FilterFieldItem("taxType", "税种", ConstDataType.STRING);
			if(CheckTypeEnum.TAXINDEX.equals(checkType)){
				ffis[3] = new FilterFieldItem("indexType", "指标类型", ConstDataType.STRING);
			}
		}
		return ffis;
    }
    
    //查询字段
	public class FilterFieldItem {

	    /**
	     * ffiName is the key that the search code compares against field names, and ffiDisplayName
	     * is what the combo shows through toString.
	     */
	    private String ffiName, ffiDisplayName;

	    private ConstDataType fficdt;
	    
	    public FilterFieldItem(String name,String displayName,ConstDataType cdt) {
	      ffiName = name;
	      ffiDisplayName = displayName;
	      fficdt = cdt;
	    }

	    public String toString() {
	      return ffiDisplayName;
	    }

	    public String getName() {
	      return ffiName;
	    }

	    public ConstDataType getType() {
	      return fficdt;
	    }
	}
    
    /**
     * output actionSelectAllOU_actionPerformed
     */
    public void actionSelectAllOU_actionPerformed(ActionEvent e) throws Exception
    {
		IRow row = null;

		// Only visible rows are selected, so companies hidden by the table keep their previous
		// state.
		for (int i = 0, count = this.tblCompanyForAssigned.getRowCount(); i < count; i++) {
			row = tblCompanyForAssigned.getRow(i);

			if (!row.getStyleAttributes().isHided())
				row.getCell("selected").setValue(true);
		}

		// With both radio buttons cleared, loadSelectedStatus shows no item rows in either branch,
		// so the item table stays empty until a mode is chosen.
		rbAssigned.setSelected(false);
		rbNotAssigned.setSelected(false);

		loadSelectedStatus();
    }

    
    /**
     * 加载事项信息  初始显示
     */
    protected void loadItemForAssigned(){
    	try {
    		
			// getAllItemForAssign never returns null, so an empty result simply leaves the table
			// with no rows.
			CheckBaseCollection checkColl = (CheckBaseCollection) getAllItemForAssign();
			
			 if(checkColl!=null){

				 tblAccountForAssigned.checkParsed();
				 this.tblAccountForAssigned.removeRows();
				 IRow row = null;
				 CheckBaseInfo checkInfo = null;
				 for(int i= 0,count = checkColl.size();i<count;i++){
				        row = tblAccountForAssigned.addRow();
						checkInfo = checkColl.get(i);
						// The "id" cell holds the ID as a string, while the full info stays on the
						// "number" cell for later lookups.
						row.getCell("id").setValue(checkInfo.getId().toString());
						row.getCell("selected").setValue(Boolean.valueOf(false));
						row.getCell("number").setValue(checkInfo.getNumber());
						row.getCell("number").setUserObject(checkInfo);
						row.getCell("name").setValue(checkInfo.getName());
						// taxType is loaded by the selector in getAllItemForAssign, so its name is
						// available without another call.
						row.getCell("taxType").setValue(checkInfo.getTaxType().getName());
						if(CheckTypeEnum.TAXINDEX.equals(checkType)){
							// The cast to CheckIndexInfo is made only for TAXINDEX, where
							// getBizInterface uses the index factory and the selector includes
							// indexType.
							row.getCell("indexType").setValue((((CheckIndexInfo)checkInfo).getIndexType()).getName());
						}
				 }
			 }
		} catch (Exception e) {
			handleException(e);
		}

    }
    
	 /**
     * 获取所有的事项和指标
     * @return
     * @throws BOSException
     */
    protected IObjectCollection getAllItemForAssign() throws BOSException {
    	
    	EntityViewInfo view = new EntityViewInfo();
    	FilterInfo filter = new FilterInfo();
    	// Only records whose state equals 0 are loaded.
    	filter.getFilterItems().add(new FilterItemInfo("state", Integer.valueOf(0), CompareType.EQUALS));
        view.setFilter(filter);
    	
    	SelectorItemCollection sic = new SelectorItemCollection(); 
    	sic.add(new SelectorItemInfo("*"));
    	sic.add(new SelectorItemInfo("taxType.*"));
    	if(CheckTypeEnum.TAXINDEX.equals(checkType)){
    		sic.add(new SelectorItemInfo("indexType.*"));
    	}
    	view.setSelector(sic);
    	
    	CheckBaseCollection checkBaseColl = getBizInterface().getCheckBaseCollection(view);

        // A null or empty result is replaced by a new empty collection, so callers do not need a
        // null check.
        return ( (checkBaseColl != null) && (checkBaseColl.size() > 0)) ? checkBaseColl : new CheckBaseCollection();
    }
    
    /**
     * 业务衔接 有事项和指标之分
     * @return
     * @throws BOSException
     */
    protected ICheckBase getBizInterface() throws BOSException {
    	// Returns the item factory for TAXDECLARE and the index factory for TAXINDEX, and null for
    	// any other checkType.
    	ICheckBase checkBase = null;
    	if(CheckTypeEnum.TAXDECLARE.equals(checkType)){
    		checkBase = CheckItemFactory.getRemoteInstance();
    	}else if(CheckTypeEnum.TAXINDEX.equals(checkType)){
    		checkBase = CheckIndexFactory.getRemoteInstance();
    	}
        return checkBase; 
    }

    /**
     * output actionAssigned_actionPerformed
     */
    public void actionAssigned_actionPerformed(ActionEvent e) throws Exception
    {
    	rbNotAssigned.setSelected(false);
    	// In assigned mode the button withdraws assignments, so its label and tooltip switch to
    	// the unassign text.
    	btnAssign.setText("反分配");
    	btnAssign.setToolTipText("反分配");

    	loadSelectedStatus();
    	// loadSelectedStatus shows the rows for the new mode first, then the current item text
    	// narrows them further.
    	itemFastQuery();
    }

    /**
     * output actionNotAssigned_actionPerformed
     */
    public void actionNotAssigned_actionPerformed(ActionEvent e) throws Exception
    {
    	rbAssigned.setSelected(false);
    	btnAssign.setText("分配");
    	btnAssign.setToolTipText("分配");

        loadSelectedStatus();
        itemFastQuery();
    }
    
    /**
     * 事项快速查询
     */
    private void itemFastQuery(){

    	// Empty text makes every contains check true, so no row is hidden.
    	String text = StringUtils.trim(this.itemTextField.getText());
		String newCondition = this.itemSearchField.getSelectedItem().toString() + text;
		String filter = ((FilterFieldItem) this.itemSearchField.getSelectedItem()).getName();
		// The key is recorded here so a later item search with the same field and text skips the
		// reload.
		oldItemSearchCondition = newCondition;

		for (int i = 0, count = this.tblAccountForAssigned.getRowCount(); i < count; i++) {
		
			IRow row = tblAccountForAssigned.getRow(i);
			CheckBaseInfo checkInfo = (CheckBaseInfo) row.getCell("number").getUserObject();

			// Each check skips rows that are already hidden, so this pass only narrows what
			// loadSelectedStatus left visible and never shows rows again; for example, field
			// "name" with text "VAT" hides the visible rows whose name lacks "VAT".
			if("number".equals(filter) && !row.getStyleAttributes().isHided() && !checkInfo.getNumber().contains(text)){
					row.getStyleAttributes().setHided(true);
			}
			if("name".equals(filter) && !row.getStyleAttributes().isHided() && !checkInfo.getName().contains(text)){
				row.getStyleAttributes().setHided(true);
			}
			if("taxType".equals(filter) && !row.getStyleAttributes().isHided() && !checkInfo.getTaxType().getName().contains(text)){
				row.getStyleAttributes().setHided(true);
			}
			// The indexType check also requires TAXINDEX, since only then is the stored info a
			// CheckIndexInfo.
			if("indexType".equals(filter) && CheckTypeEnum.TAXINDEX.equals(checkType) && !row.getStyleAttributes().isHided() && !(((CheckIndexInfo)checkInfo).getIndexType()).getName().contains(text)){
				row.getStyleAttributes().setHided(true);
			}
		}
    }
    
    /**
     * output actionDisselectAllOU_actionPerformed
     */
    public void actionDisselectAllOU_actionPerformed(ActionEvent e) throws Exception
    {
		for (int i = 0, count = tblCompanyForAssigned.getRowCount(); i < count; i++) {
			IRow row = tblCompanyForAssigned.getRow(i);

			if (!row.getStyleAttributes().isHided())
				row.getCell("selected").setValue(false);
		}

        loadSelectedStatus();
    }
    
    /**
     * 隐藏事项信息
     */
    private void hideTblItemForAssigned() {
        // Clearing each row's "selected" flag as it is hidden means item selections never carry
        // over from one company selection or mode to the next.
        for (int i = 0, count = tblAccountForAssigned.getRowCount(); i < count; i++) {
            IRow row = tblAccountForAssigned.getRow(i);
            row.getCell("selected").setValue(Boolean.valueOf(false));
            row.getStyleAttributes().setHided(true);
        }
    }

    /**
     * 事项信息 根据组织分配状况显示是否显示不同的事项
     */
    protected void loadSelectedStatus() {
    	//隐藏事项
    	hideTblItemForAssigned();
    	
        //是否查看当前已分配状态
        boolean isAssigned = rbAssigned.isSelected();
        
        ArrayList showList = null;
        //获取界面中已选的会计事项_已分配
        getAssignedItemIdList();
        // getAssignedItemIdList replaces the field with a new list, so it is read only after that
        // call.
        showList = itemAssignedIDList;
        
        if (showList != null) {
            for(int i = 0, count = tblAccountForAssigned.getRowCount(); i < count; i++) {
                IRow row = tblAccountForAssigned.getRow(i);
                CheckBaseInfo info = (CheckBaseInfo)row.getCell("number").getUserObject();
                String id = info.getId().toString(); 

                // Assigned mode shows the items in the fetched list; not-assigned mode shows the
                // rest; if neither radio button is selected every row stays hidden.
                if (showList.contains(id) && isAssigned){
                    row.getStyleAttributes().setHided(false);
                }else if(!isAssigned && rbNotAssigned.isSelected()){
                	if(!showList.contains(id)){
                		 row.getStyleAttributes().setHided(false);
                	}
                }
            }
        }
    }
    
    /**
     * 加载已经分配给组织的事项ID集合
     */
    protected void getAssignedItemIdList(){
    	// Clearing first means that with no company selected, or a failed remote call, the list
    	// stays empty and not-assigned mode shows every item.
    	itemAssignedIDList.clear();
    	IRow row = null;
    	CompanyOrgUnitInfo company = null;
    	String companyId = null;
    	//已选组织的ID集合
    	Set uncatchCompanyIDList = new HashSet();
    	
    	for (int i = 0, count = tblCompanyForAssigned.getRowCount(); i < count; i++) {

    		row = tblCompanyForAssigned.getRow(i);
    		// The Set drops duplicate company IDs before the remote call.
    		if ((Boolean) row.getCell("selected").getValue()) {
                company = (CompanyOrgUnitInfo)row.getCell("companyNumber").getUserObject();
    			companyId = company.getId().toString();
				if (!StringUtils.isEmpty(companyId)){
					uncatchCompanyIDList.add(companyId);
				}
    		}
		}
    	
    	try {
    		if(uncatchCompanyIDList!=null&&uncatchCompanyIDList.size()>0){
    			// The remote call gets the IDs of all selected companies together and returns the
    			// item IDs assigned to them for the current checkType.
    			itemAssignedIDList = (ArrayList) CheckViewFactory.getRemoteInstance().getCheckIDList(uncatchCompanyIDList,checkType );
    		}
		} catch (Exception e) {
			handleException(e);
		}

    }
	
	protected void companyTextField_keyPressed(KeyEvent e) throws Exception{
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			onClickForBtnCompanySearch();
		}
	}
	protected void itemTextField_keyPressed(KeyEvent e) throws Exception{
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			onClickForBtnItemSearch();
		}
	
	}

	/**
	 * 验证数据
	 */
	protected void verify() {
		// storeFields must run before verifyInput so that the stored collections reflect the
		// current table state.
		this.storeFields();
		this.verifyInput();
	}
	
	/**
	 * Empty hook that verify calls after storing the selection.
	 */
	protected void verifyInput() {
		
	}
    
    /**
     * 将界面上选中的组织集合，放置到集合中
     */
    public void storeFields(){
    	//存储选择的组织
    	storeCompanyAssigned();
    	//存储选择的事项  
    	storeItemAssigned();
    }
    
    protected void storeCompanyAssigned(){
    	// Each selected row's company info is cloned, so later table reloads do not change the
    	// collection that is sent.
    	couCols.clear();
    	for (int i = 0, count = this.tblCompanyForAssigned.getRowCount(); i < count; i++) {
    		IRow row = this.tblCompanyForAssigned.getRow(i);
    		if ((Boolean)row.getCell("selected").getValue()) {
				
    			CompanyOrgUnitInfo info = (CompanyOrgUnitInfo)((CompanyOrgUnitInfo)row.getCell("companyNumber").getUserObject()).clone();
    			couCols.add(info);
			}
		}
    }

	/**
     * 添加已选中的事项到集合中
     */
    protected void storeItemAssigned() {
    	
    	// The mode is read from rbAssigned alone; any other state is treated as assigning.
    	boolean assign = this.rbAssigned.isSelected();
    	checkCols.clear();

		for (int i = 0, count = this.tblAccountForAssigned.getRowCount(); i < count; i++) {

			IRow row = this.tblAccountForAssigned.getRow(i);

			if (!assign) {
				// When assigning, only visible and selected rows whose ID is not already assigned
				// are collected, so items already assigned to the selected companies are skipped.
				if (!row.getStyleAttributes().isHided() && ((Boolean) row.getCell("selected").getValue()).booleanValue()) {
					CheckBaseInfo info = (CheckBaseInfo) ((CheckBaseInfo) row.getCell("number").getUserObject()).clone();
					// 存储一份未分配的事项
					if (!itemAssignedIDList.contains(info.getId().toString())){
						checkCols.add(info);
					}
				}
			} else {
				// When unassigning, visibility is not checked; a selected row is collected only if
				// its ID is in the assigned list.
				if (((Boolean) row.getCell("selected").getValue()).booleanValue()) {
					CheckBaseInfo info = (CheckBaseInfo) ((CheckBaseInfo) row.getCell("number").getUserObject()).clone();
					// 存储一份已分配的事项
					if (itemAssignedIDList.contains(info.getId().toString())){
						checkCols.add(info);
					}
				}

			}
		}
    }

	/**
     * 分配
     */
	public void actionAssign_actionPerformed(ActionEvent e) throws Exception {
		// At least one selected company row is required before anything is stored or sent.
		boolean check = false;
		int rowcount = tblCompanyForAssigned.getRowCount();
		for (int i = 0; i < rowcount; i++) {
			IRow tempRow = tblCompanyForAssigned.getRow(i);
			if ((Boolean) tempRow.getCell("selected").getValue()) {
				check = true;
				break;
			}
		}
		if (check) {
			verify();
			// These locals hold the same collections as the fields, which verify has just
			// refilled.
			CompanyOrgUnitCollection couCols = getCouCols();
			CheckBaseCollection checkCols = getCheckCols();

			if(couCols == null || checkCols == null){		   
				return;
			}

			// An empty company or item collection stops the action, with a message that depends on
			// the current mode.
			if(couCols.size() == 0 || checkCols.size() == 0){
				if(rbAssigned.isSelected()){
					MsgBox.showInfo(this, "请至少选择一个事项反分配");
				}

				if(rbNotAssigned.isSelected()){
					MsgBox.showInfo(this, "请至少选择一个事项分配");
				}
				
				return;
			}

			// 是否分配（否则为反分配）
			boolean isAssign = !rbAssigned.isSelected();

			if(!isAssign){
				StringBuffer confirmStr = new StringBuffer();
				// For example, 2 companies and 5 items produce a confirmation naming 2 and 5;
				// declining returns before any remote call.
				confirmStr.append("当前选中").append(couCols.size()).append("个组织和").append(checkCols.size()).append("个事项，确认反分配？");
				
				if (!MsgBox.isYes(MsgBox.showConfirm2(this, confirmStr.toString())))
						return;
			}
			
			// The returned list holds errors; a success message is shown only when it is null or
			// empty, and the reload below runs either way.
			List errorList = CheckViewFactory.getRemoteInstance().assignCheck(couCols, checkCols, checkType, isAssign);
			
            if(isAssign && (errorList ==null ||errorList.size()==0)){

            	MsgBox.showInfo(this, "事项分配成功");
            	
            }else if(!isAssign){
            	if(!isAssign && (errorList ==null ||errorList.size()==0)){
            		MsgBox.showInfo(this, "事项反分配成功");
            	}
            }
			
			// Reloading with the last search condition clears all company selections, so the
			// companies just processed are re-selected by ID below.
			loadCompanyForAssigned(oldComSearchCondition);
			// Keys are company ID strings, compared against each reloaded row's stored company
			// info.
			Map companyMap = new HashMap();
			for(int i = 0,count = couCols.size(); i<count; i++){
				CompanyOrgUnitInfo info = couCols.get(i);
				companyMap.put(info.getId().toString(), info);
			}
			IRow row = null;
			for (int i = 0, count = tblCompanyForAssigned.getRowCount(); i < count; i++) {
				row = tblCompanyForAssigned.getRow(i);
	    		CompanyOrgUnitInfo info = (CompanyOrgUnitInfo)row.getCell("companyNumber").getUserObject();
	    		if (companyMap.containsKey(info.getId().toString())){
	    				row.getCell("selected").setValue(Boolean.TRUE);
	    		}
			}
			
			//设置为已分配
			rbAssigned.setSelected(true);
			btnAssign.setText("反分配");
			btnAssign.setToolTipText("反分配");
			rbNotAssigned.setSelected(false);

			//滚动到第一个事项
			tblAccountForAssigned.getLayoutManager().scrollRowToShow(0);
			// Rebuilds item visibility for the re-selected companies and assigned mode, then
			// re-applies the item text filter.
			loadSelectedStatus();
			itemFastQuery();
			
		} else {
			MsgBox.showInfo("请至少选择一个组织");
		}
    }
	
	/**
     * output actionAllSelect_actionPerformed
     */
    public void actionAllSelect_actionPerformed(ActionEvent e) throws Exception
    {
		IRow row = null;

		// Only visible item rows are selected, so storeItemAssigned in not-assigned mode cannot
		// pick up hidden rows through this button.
		for (int i = 0, count = tblAccountForAssigned.getRowCount(); i < count; i++) {
			row = tblAccountForAssigned.getRow(i);
			if (!row.getStyleAttributes().isHided()) {
				row.getCell("selected").setValue(true);
			}
		}

    }

    /**
     * output actionAllDisselect_actionPerformed
     */
    public void actionAllDisselect_actionPerformed(ActionEvent e) throws Exception 
    {
		IRow row = null;

		// Only visible item rows are cleared; hidden rows keep whatever flag they had.
		for (int i = 0, count = tblAccountForAssigned.getRowCount(); i < count; i++) {
			row = tblAccountForAssigned.getRow(i);
			if (!row.getStyleAttributes().isHided()) {
				row.getCell("selected").setValue(false);
			}
		}

    }

	/**
	 * @return the couCols
	 */
	public CompanyOrgUnitCollection getCouCols() {
		// Returns the live collection filled by storeCompanyAssigned, not a copy.
		return couCols;
	}

	/**
	 * @return the checkCols
	 */
	public CheckBaseCollection getCheckCols() {
		// Returns the live collection filled by storeItemAssigned, not a copy.
		return checkCols;
	}
}
