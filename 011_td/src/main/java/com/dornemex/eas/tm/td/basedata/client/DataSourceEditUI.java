/*
 * Edits a data-source record, which is a main bill entity chosen in a prompt box plus a tree of
 * related entry tables, all kept in the record's entry collection. onLoad reads owner ids from the
 * UI context (draft item, account, analysis item, data fetch rule and type). These ids decide
 * which header info is shown and, in doAfterSubmit, which remote service links the saved record to
 * its owner. loadFields detaches the prompt-box listeners, reloads the fields, rebuilds the tree
 * from the entries and re-attaches the listeners. Choosing a new bill resets the entries to a
 * single main table. Tree actions add, edit, import and delete entry tables, keeping the entry
 * collection and the tree nodes in step, and the record's state gates which actions are enabled.
 */
package com.dornemex.eas.tm.td.basedata.client;

import com.dornemex.bos.ctrl.common.ResourceManager;
import com.dornemex.bos.ctrl.kdf.table.event.KDTPropertyChangeListener;
import com.dornemex.bos.ctrl.swing.KDPromptBox;
import com.dornemex.bos.ctrl.swing.KDPromptSelector;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.ctrl.swing.event.PreChangeEvent;
import com.dornemex.bos.ctrl.swing.event.PreChangeListener;
import com.dornemex.bos.ctrl.swing.event.SelectorEvent;
import com.dornemex.bos.ctrl.swing.event.SelectorListener;
import com.dornemex.bos.ctrl.swing.tree.DefaultKingdeeTreeNode;
import com.dornemex.bos.ctrl.swing.tree.KingdeeTreeModel;
import com.dornemex.bos.dao.AbstractObjectValue;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityObjectInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.sql.util.StringUtil;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIWindow;
import com.dornemex.bos.ui.face.UIFactory;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.base.botp.client.util.MetaDataUtil;
import com.dornemex.eas.base.reportmeta.ctrlsqldesign.client.TableUI;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.framework.batchHandler.UtilRequest;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.basedata.AccountConfigFactory;
import com.dornemex.eas.tm.td.basedata.AccountConfigInfo;
import com.dornemex.eas.tm.td.basedata.DSTypeEnum;
import com.dornemex.eas.tm.td.basedata.DataSourceEntryCollection;
import com.dornemex.eas.tm.td.basedata.DataSourceEntryInfo;
import com.dornemex.eas.tm.td.basedata.DataSourceFactory;
import com.dornemex.eas.tm.td.basedata.DataSourceInfo;
import com.dornemex.eas.tm.td.basedata.DataSourceStastusEnum;
import com.dornemex.eas.tm.td.basedata.DataSourceToAccountFactory;
import com.dornemex.eas.tm.td.basedata.DataSourceToCalcFormulaFactory;
import com.dornemex.eas.tm.td.basedata.DraftItemFactory;
import com.dornemex.eas.tm.td.basedata.DraftItemInfo;
import com.dornemex.eas.tm.td.basedata.DraftItemToDataSourceFactory;
import com.dornemex.eas.tm.td.basedata.OrgToDraftItemInfo;
import com.dornemex.eas.tm.td.basedata.RelationTypeEnum;
import com.dornemex.eas.tm.td.basedata.TakeDataDirectionEnum;
import com.dornemex.eas.tm.td.basedata.util.EntityDataUtil;
import com.dornemex.eas.tm.td.basedata.util.EntitySelector;
import com.dornemex.eas.tm.td.basedata.util.EntitySelectorType;
import com.dornemex.eas.tm.td.cloud.datamodel.DataFetchFactory;
import com.dornemex.eas.tm.td.common.uihelper.EditUIHelper;
import com.dornemex.eas.tm.td.rpt.TaxAnalysisFacadeFactory;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.ExceptionHandler;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.event.ActionEvent;
import java.util.EventListener;
import java.util.HashMap;
import java.util.Map;

import javax.swing.tree.TreePath;

import org.apache.log4j.Logger;

public class DataSourceEditUI extends AbstractDataSourceEditUI
{
    private static final Logger logger = CoreUIObject.getLogger(DataSourceEditUI.class);
    	/**
    	 * The three listeners are created lazily in addListener and kept in these fields, so
    	 * removeListener can detach the same instances that addListener attached.
    	 */
    	private SelectorListener billSelectorListener;//取数对象Bill监听
    	private PreChangeListener billPreChangeListener;//预加载监听
    	private DataChangeListener changeListener;//表格改变监听
    	
    	/**
    	 * Root node of kDTree2, which always holds the main-table entry; it is replaced each time
    	 * the tree is rebuilt and is read by addTreeNode when it re-sets the model.
    	 */
    	private DefaultKingdeeTreeNode root;
    	
    	private DraftItemInfo draftItemInfo;//草稿条目
    	private OrgToDraftItemInfo orgToDraftItemInfo;//当期组织引入草稿条目
    	private String draftItemId;
    	private String orgUnitId;
    	private String companyOrgUnitID;
    	private String taxTypeId;
    	
    	private DataSourceInfo dataSourceInfo;
    	private DSTypeEnum dsType;
    	private String accountId;
    	private String taxAnlsItemID; //税务分析方案条目ID
    	private String dataFetchId; //取数规则ID
    	/**
    	 * Defaults to true; a false value from the context keeps new, edit, remove and copy
    	 * disabled in both onLoad and initBtnStatus.
    	 */
    	private Boolean isCanModify = true;
    /**
     * uiHelper.initBtnStatus enables or disables the actions in btnMap as one group; the
     * "actionSave" key maps to actionSubmit, so the visible save path is submit.
     */
    private EditUIHelper uiHelper = new EditUIHelper(this);    
    private Map btnMap = new HashMap();    
    /**
     * output class constructor
     */
    public DataSourceEditUI() throws Exception
    {
        super();
      btnMap.put("actionRemove",actionRemove);
      btnMap.put("actionCancel",actionCancel);
      btnMap.put("actionCancelCancel",actionCancelCancel);
      btnMap.put("actionEdit",actionEdit);
      btnMap.put("actionSave",actionSubmit);
      btnMap.put("actionCopy",actionCopy);
    }
    
    /**
     * 读取界面上下文参数
     * 
     * @throws Exception
     */
    public void onLoad() throws Exception {
	    // These ids are read before super.onLoad() so that createNewData and showUIContent, which
	    // read them, already see them if they run during loading.
	    this.draftItemId=(String) this.getUIContext().get("draftItemId");
	    this.orgUnitId=(String) this.getUIContext().get("orgUnitId");
	    this.dsType=(DSTypeEnum) this.getUIContext().get("dsType");
	    this.accountId=(String) this.getUIContext().get("accountId");
	    this.companyOrgUnitID=(String) this.getUIContext().get("companyOrgUnitID");
	    this.taxAnlsItemID=(String) this.getUIContext().get("taxAnlsItemID");
	    this.dataFetchId=(String) this.getUIContext().get("dataFetchId");
	    // A missing flag counts as editable; for example, a context with no "isCanModify" key
	    // gives true, while Boolean.FALSE locks the four actions below.
	    this.isCanModify=this.getUIContext().get("isCanModify")== null ? true:(Boolean) this.getUIContext().get("isCanModify");
        super.onLoad();
        if (!this.isCanModify) {
        	this.actionAddNew.setEnabled(false);
            this.actionEdit.setEnabled(false);
            this.actionRemove.setEnabled(false);
            this.actionCopy.setEnabled(false);
        }
    }

    /**
     * 选择取数对象界面
     * @param e
     * @throws Exception
     */    
    private void mainTableChanged(DataChangeEvent e) throws Exception {
        // The values are compared by reference, so only a different selection object clears the
        // entries; otherwise every current entry and the tree would be thrown away.
        if (e.getNewValue() == e.getOldValue()) {
            return;
        }
        // The entity comes from the box's user object, which transBillTypeResult set; the event's
        // value itself is only the display name.
        EntityObjectInfo srcEntity = (EntityObjectInfo) this.prmtBillType.getUserObject();
        EntityObjectInfo entityObjectInfo = new EntityObjectInfo();
        entityObjectInfo = EntityDataUtil.getEntryEntityObject(srcEntity);
    	
        // Selecting another bill drops every existing entry table and the tree, because their join
        // paths belonged to the old main entity.
        this.editData.getEntry().clear();
        this.kDTree2.setModel(null);
        
        if(srcEntity != null) {
	        // The new main entry has no parent table or join condition and takes its table alias
	        // from the entity name with a lower-cased first letter.
	        DataSourceEntryInfo table = this.createNewTableData();
	        table.setIsMainTable(true);
	        table.setBosType(srcEntity.getType().toString());
	        table.setName(srcEntity.getAlias());
	        table.setTableName(srcEntity.getTable().getName());
	        table.setTableAlias(TDUtils.toLowerCaseFirstOne(srcEntity.getName()));
	        table.setParentTable(null);
	        table.setJoinCondition(null);
	        //--创建树节点，以及设置显示名--//
	        if(entityObjectInfo != null) {
	        	this.root = addTreeNode(null, table);
	        	this.kDTree2.setModel(new KingdeeTreeModel(this.root));
	        } else {
	        	this.root = addTreeNode(null, table);
	        	this.kDTree2.setModel(new KingdeeTreeModel(this.root));
	        }
		    // The name field is filled from the entity alias only when it has no text.
		    if (txtName.getText() == null) {
		        this.txtName.setText(srcEntity.getAlias());
		    }
		    // The record remembers the bill's BOS type; actionImport passes it on to the import
		    // dialog.
		    this.editData.setBillBosType(srcEntity.getType().toString());
		    this.editData.getEntry().add(table);
        }
    }
    //获得源单表和目标表的连接条件
    private String getJoinCondition(EntityObjectInfo srcEntity, EntityObjectInfo destEntity) {
    	// Builds "src.FID=dest.parentField"; for example, entity names Bill and BillEntry with
    	// parent field parent give "Bill.FID=BillEntry.parent", and a null parent field yields
    	// null.
    	String parantID = EntityDataUtil.getParentRelFileds(destEntity);
    	if(parantID == null) return null;
    	
    	String condition = srcEntity.getName() +".FID="+ destEntity.getName() +"."+ parantID;
    			
    	return condition;
    }
    //创建树节点
    private DefaultKingdeeTreeNode addTreeNode(DefaultKingdeeTreeNode parent, DataSourceEntryInfo table) {
    	// A null parent returns a detached node, which callers use as the new root; otherwise the
    	// node is inserted under parent, and the model is reset and expanded from this.root.
    	if (table == null) {
    		return null;
    	}
    	DefaultKingdeeTreeNode treeNode = null;
        treeNode = new DefaultKingdeeTreeNode(table);
        treeNode.setText(table.getName());
        treeNode.setCustomIcon(ResourceManager.getIcon(TableUI.class, "bos_table.gif"));
        if (parent == null) {
        	return treeNode;
    	}
    	this.kDTree2.addNodeInto(treeNode, parent);
    	this.kDTree2.setModel(new KingdeeTreeModel(this.root));
        this.kDTree2.expandAllNodes(true, this.root);
    	return treeNode;
    }
    private DataSourceEntryInfo createNewTableData() {
        // Each new entry gets a fresh id and a back-reference to editData and defaults to a left
        // join as a non-main table; callers set the main flag and the parent table.
        DataSourceEntryInfo info = new DataSourceEntryInfo();
        info.setId(BOSUuid.create(info.getBOSType()));
        info.setIsMainTable(false);
        info.setParent(this.editData);
        info.setJoinType(RelationTypeEnum.Left_Join);
        return info;
    }    
    
	private void transBillTypeResult(PreChangeEvent e) {
		// Rewrites the prompt box's incoming value: anything that is not an EntityObjectInfo
		// clears both the value and the user object, and an entity becomes its display name while
		// the entity itself is kept as the user object.
		KDPromptBox f7Box = (KDPromptBox) e.getSource();
		if (e.getData() == null || !(e.getData() instanceof EntityObjectInfo)) {
			e.setData(null);
			f7Box.setUserObject(null);
			return;
		}
		EntityObjectInfo entity = (EntityObjectInfo) e.getData();
		if (entity == null) {
			e.setData(null);
			f7Box.setUserObject(null);
			return;
		} else {
			e.setData(MetaDataUtil.getDisplayName(entity));
			f7Box.setUserObject(entity);
		}
	}
    
	private void initQueryBillF7(SelectorEvent e) {
		// Installs an EntitySelector for full entities only when the box has none of that type
		// yet, so reopening the prompt reuses the same selector.
		KDPromptBox f7Box = (KDPromptBox) e.getSource();
		if (f7Box.getSelector() == null || !(f7Box.getSelector() instanceof EntitySelector)) {
			KDPromptSelector selector = new EntitySelector(this.getUIWindow(), EASResource.getString(
					"com.dornemex.eas.tm.td.basedata.DraftItemResource","choseBill"), EntitySelectorType.FullEntity);
			f7Box.setSelector(selector);
		}
	}
    
    /**
     * 加载界面记录数据
     */
	public void loadFields() {
		// Listeners are detached first because innerLoadFileds sets prmtBillType's value; with
		// them attached, that set could fire mainTableChanged and wipe the loaded entries.
		this.removeListener();
		super.loadFields();
		this.showUIContent();
		this.innerLoadFileds();
		this.initBtnStatus();
		this.addListener();
	}
    
    /**
     * Runs after every loadFields and after edit, so the visibility and enabled flags set here
     * override whatever the inherited load left.
     */
    private void initBtnStatus(){
      this.btnSave.setVisible(false);
      this.btnPrint.setVisible(false);
      this.btnPrintPreview.setVisible(false);
      this.chkMenuItemSubmitAndAddNew.setSelected(false);
      this.btnFilter.setVisible(false);
      
      this.btnNews.setEnabled(true);
      this.btnDelete.setEnabled(true);
      this.btnFilter.setEnabled(true);
      this.prmtBillType.setEditable(false);
      DataSourceStastusEnum state = this.editData.getState();
      boolean isLight = false;
      // Only INACTIVE and SAVE records count as light for the helper; ACTIVE or ADDNEW records get
      // the other button set.
      if(DataSourceStastusEnum.INACTIVE.equals(state)||DataSourceStastusEnum.SAVE.equals(state)) {
    	  isLight = true;
      }
      this.uiHelper.initBtnStatus(btnMap,isLight);
      
     // A saved record that is not being added fresh keeps both cancel actions enabled, whatever
     // the helper set.
     if(DataSourceStastusEnum.SAVE.equals(state)&&!this.getOprtState().equals(OprtState.ADDNEW)) {
        this.actionCancelCancel.setEnabled(true);
        this.actionCancel.setEnabled(true);
      }
     
      // This is applied last because the helper call above may have re-enabled these actions.
      if (!this.isCanModify) {
      	this.actionAddNew.setEnabled(false);
          this.actionEdit.setEnabled(false);
          this.actionRemove.setEnabled(false);
          this.actionCopy.setEnabled(false);
      }
    }
    
    private void showUIContent() {
    	// A stored record shows its own state and direction, while a new one starts as ADDNEW with
    	// forward direction.
    	if(this.editData.getId() != null) {
    		this.btnState.setSelectedItem(this.editData.getState());
    		this.comboDataDirection.setSelectedItem(this.editData.getDataDirection());
    	}  else {
    		this.comboDataDirection.setSelectedItem(TakeDataDirectionEnum.forward);  //正向取数
    		this.btnState.setSelectedItem(DataSourceStastusEnum.ADDNEW);   //新增状态
    	}
    	// The header source is chosen in this order: draft item id, then account id, then data
    	// fetch id, then Formula type; only the first two fill the number and name fields with
    	// relabelled captions.
    	if (this.draftItemId != null) {
    		try {
	    		this.comboDataDirection.setEnabled(true);
    			DraftItemInfo draftItemInfo = DraftItemFactory.getRemoteInstance().getDraftItemInfo(new ObjectUuidPK(this.draftItemId));
				this.txtDraftItemName.setText(draftItemInfo.getName());
				this.txtDraftItemNumber.setText(draftItemInfo.getNumber());
				this.txtDraftItemNumberContainer.setBoundLabelText(EASResource.getString(
						"com.dornemex.eas.tm.td.basedata.DraftItemResource", "DraftItemNumber"));
				this.txtDraftItemNameContainer.setBoundLabelText(EASResource.getString(
						"com.dornemex.eas.tm.td.basedata.DraftItemResource", "DraftItemName"));
    		} catch (Exception e) {
    			handUIException(e);
			}
    	} else if(this.accountId != null){
    		try {
    			// Data direction is locked for account-owned sources but enabled for draft-item
    			// sources.
    			this.comboDataDirection.setEnabled(false);
    			AccountConfigInfo accountInfo = AccountConfigFactory.getRemoteInstance().getAccountConfigInfo(new ObjectUuidPK(this.accountId));
    			this.txtDraftItemName.setText(accountInfo.getName());
				this.txtDraftItemNumber.setText(accountInfo.getNumber());
				this.txtDraftItemNumberContainer.setBoundLabelText(EASResource.getString(
						"com.dornemex.eas.tm.td.basedata.DraftItemResource", "AccountConfigNumber"));
				this.txtDraftItemNameContainer.setBoundLabelText(EASResource.getString(
						"com.dornemex.eas.tm.td.basedata.DraftItemResource", "AccountConfigName"));
			} catch (Exception e) {
				handUIException(e);
			}
    	} else if (this.dataFetchId != null) {
    		this.txtDraftItemNumberContainer.setVisible(false);
    		this.txtDraftItemNameContainer.setVisible(false);
    	} else if (DSTypeEnum.Formula.equals(this.dsType)) {
    		this.txtDraftItemNumberContainer.setVisible(false);
    		this.txtDraftItemNameContainer.setVisible(false);
    	}
	}

    /**
     * 撤消修改
     * 
     * @param e
     * @throws Exception
     */
    public void actionCancelCancel_actionPerformed(ActionEvent e) throws Exception {

        // A false result from the helper means the user chose neither to save nor to leave, so the
        // record stays as it is.
        if (!uiHelper.modifySaveOrExit(this.actionSubmit, this.btnSubmit, this.actionSave, this.btnSave, isModifySave())) {
            return;// 不保存也不退出
        }
        super.actionCancelCancel_actionPerformed(e);
        // After cancelling, an ACTIVE record opens read-only and any other state reopens for
        // editing, followed by a full reload.
        if(this.editData.getState() !=null && DataSourceStastusEnum.ACTIVE.equals(this.editData.getState())) {
        	this.setOprtState("VIEW");
        } else {
        	this.setOprtState("EDIT");
        }
        this.setDataObject(this.editData);
        this.loadFields();    
    }
    	
    /**
     * 取消
     * 
     * @param e
     * @throws Exception
     */
    public void actionCancel_actionPerformed(ActionEvent e) throws Exception {
        super.actionCancel_actionPerformed(e);
    }
	
    /**
     * 
     * 加载界面字段
     */
	public void innerLoadFileds() {
		try {
			// Only the main entry's name is put in the prompt box; the box's user object is not
			// set here.
			DataSourceEntryInfo mainTable = this.editData.getMainTable();
			if(mainTable != null) {
				this.prmtBillType.setValue(mainTable.getName());
			} else {
				this.prmtBillType.setValue(null);
			}
			
			
			fillTreeNode(mainTable);
		} catch (Exception e) {
			handUIException(e);
		}
	}
	
	private void fillTreeNode(DataSourceEntryInfo mainTable) {
		// With no main entry the tree is emptied; otherwise it is built recursively from the main
		// entry and the model is set once at the end.
		if (mainTable == null) {
			this.kDTree2.setModel(null);
			return;
		}
		this.root = addTreeNode(null, mainTable);
        fillChildrenNode(this.root, mainTable);
        this.kDTree2.setModel(new KingdeeTreeModel(this.root));
        this.kDTree2.expandAllNodes(true, this.root);
	}
	
	private void fillChildrenNode(DefaultKingdeeTreeNode root, DataSourceEntryInfo table) {
		if(table == null) {
			return;
		}
		try {
			// Children are looked up among all of editData's entries, so each recursion level
			// scans the full entry collection.
			DataSourceEntryCollection coll = table.getChildren(this.editData.getEntry());
			
			for(int i=0; i < coll.size(); i++) {
				DefaultKingdeeTreeNode node = addTreeNode(root, coll.get(i));
				DataSourceEntryInfo userInfo = (DataSourceEntryInfo) node.getUserObject();
				// Recursion skips any child whose alias is "AccountView". That child's own
				// children are not added.
				if(userInfo.getTableAlias().equals("AccountView")) {
					continue;
				}
				fillChildrenNode(node, coll.get(i));
			}
		} catch (Exception e) {
			handUIException(e);
		}
	}
	
    /**
     * 添加监听
     */
	private void addListener() {
		// Lazy creation gives the same instances on every loadFields, so after removeListener each
		// listener is attached once and not stacked.
		if (this.billSelectorListener == null) {
			this.billSelectorListener = new SelectorListener() {
				public void willShow(SelectorEvent e) {
					initQueryBillF7(e);
				}
			};
		}
		this.prmtBillType.addSelectorListener(this.billSelectorListener);
		if (this.billPreChangeListener == null) {
			this.billPreChangeListener = new PreChangeListener() {
				public void preChange(PreChangeEvent e) {
					try {
						transBillTypeResult(e);
						// The change is always accepted with result 1, after the value has been
						// rewritten.
						e.setResult(1);
					} catch (Exception err) {
						ExceptionHandler.handle(err);
					}
				}
			};
		}
		this.prmtBillType.addPreChangeListener(this.billPreChangeListener);
		if (this.changeListener == null) {
            this.changeListener = new DataChangeListener() {
                public void dataChanged(DataChangeEvent eventObj) {
                    try {
                        mainTableChanged(eventObj);
                    } catch (Exception e) {
                        handUIException(e);
                    }
                }
            };
        }
		this.prmtBillType.addDataChangeListener(this.changeListener);
	}
	/**
	 * 取消监听
	 */
	private void removeListener(){
		this.prmtBillType.removeSelectorListener(this.billSelectorListener);
		this.prmtBillType.removePreChangeListener(this.billPreChangeListener);
		this.prmtBillType.removeDataChangeListener(this.changeListener);
	}
	/**
	 * 保存
	 * 
	 * @param e
	 * @throws Exception
	 */
	public void actionSubmit_actionPerformed(ActionEvent e) throws Exception {
		// A new record is flipped from ADDNEW to SAVE before the inherited submit stores the
		// fields.
		if(btnState.getSelectedItem().equals(DataSourceStastusEnum.ADDNEW)) {
			btnState.setSelectedItem(DataSourceStastusEnum.SAVE);
		}
		super.actionSubmit_actionPerformed(e);
		// Like cancel, submit reopens ACTIVE records in view mode and all others in edit mode,
		// then reloads.
		if(this.editData.getState() !=null && DataSourceStastusEnum.ACTIVE.equals(this.editData.getState())) {
			this.setOprtState("VIEW");
		} else {
			this.setOprtState("EDIT");
		}
		this.setDataObject(this.editData);
		this.loadFields();
		
	}
	
	protected void doAfterSubmit(IObjectPK pk) throws Exception {
			// The type value picks the owner link: 0 goes to the account, 2 to the analysis item,
			// 3 to the data fetch rule and Formula to the calc formula; a null type or any other
			// value links to the draft item.
			if(this.dsType != null&&0==this.dsType.getValue()) {
				this.addDSToAccount(pk);
			} else if(this.dsType != null&&2==this.dsType.getValue()) {
				this.addDSToAnls(pk);
			} else if(this.dsType != null&&3==this.dsType.getValue()) {
				this.addDSToDataFetch(pk);
			} else if(this.dsType != null&&DSTypeEnum.Formula == this.dsType) {
				this.addDSToCalcFormula(pk);
			} else {
				this.addDSToDraftItem(pk);
			}
			
		super.doAfterSubmit(pk);
	}
	
	private void addDSToDraftItem(IObjectPK pk) {
		try {
			// Each link call catches its own failure and reports it through handUIException, so
			// doAfterSubmit still reaches super.doAfterSubmit.
			DraftItemToDataSourceFactory.getRemoteInstance().addDraftItemDataSource(this.orgUnitId, this.draftItemId, pk.toString(),this.companyOrgUnitID);
    	} catch (Exception e) {
			handUIException(e);
		}
	}
	
	private void addDSToAccount(IObjectPK pk) {
		try {
			DataSourceToAccountFactory.getRemoteInstance().addAccountDataSource(this.accountId, pk.toString(), this.orgUnitId, this.companyOrgUnitID);
		} catch (Exception e) {
			handUIException(e);
		}
	}
	
	private void addDSToCalcFormula(IObjectPK pk) {
		try {
			// No formula id is passed; only the data source, org unit and company ids go to the
			// service.
			DataSourceToCalcFormulaFactory.getRemoteInstance().addCalcFormulaDataSource(null, pk.toString(), this.orgUnitId, this.companyOrgUnitID);
		} catch (Exception e) {
			handUIException(e);
		}
	}
	
	private void addDSToAnls(IObjectPK pk) {
		try {
			TaxAnalysisFacadeFactory.getRemoteInstance().addAnlsDataSource(this.taxAnlsItemID, pk.toString());
		} catch (Exception e) {
			handUIException(e);
		}
	}
	
	private void addDSToDataFetch(IObjectPK pk) {
		try {
			DataFetchFactory.getRemoteInstance().addDataSourceToDataFetch(this.dataFetchId,pk.toString());
		} catch (Exception e) {
			handUIException(e);
		}
	}

	/**
     * 设置源单过滤条件
     * 
     * @param e
     * @throws Exception
     */
    public void actionSetFilter_actionPerformed(ActionEvent e) throws Exception {
        Map uiContext = new UIContext();
        // The unsaved record is handed to the filter dialog only while it has no id; a stored
        // record opens the dialog without it.
        if (this.editData.getId() == null) {
            uiContext.put("filterDataSource", this.editData);
        }
        IUIWindow uiWindow = null;
        uiWindow = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory").create("com.dornemex.eas.tm.td.basedata.client.CommonDataSourceFilterUI", uiContext);
        
        CommonDataSourceFilterUI filterPanel = (CommonDataSourceFilterUI) uiWindow.getUIObject();
        uiWindow.show();
        // The filter string is replaced only when the dialog was not cancelled.
        if (!filterPanel.isCancel())
            this.editData.setFilterString(filterPanel.getFilterInfo().toString());
        
    }
    
    protected void beforeStoreFields(ActionEvent e) throws Exception {
        String message = null;
        // Each failed check shows a message, focuses the field and calls SysUtil.abort() to stop
        // the save; a valid number is stored trimmed.
        if (StringUtil.isEmpty(txtNumber.getText())) {
            message = EASResource.getString("com.dornemex.eas.basedata.scm.common.SCMResource.NumberBlank");
            txtNumber.requestFocus();
            MsgBox.showInfo(this, message);
            SysUtil.abort();
        } else {
            this.editData.setNumber(txtNumber.getText().trim());
            txtNumber.requestFocus();
        }
        if (StringUtil.isEmpty(txtName.getText())) {
            message = EASResource.getString("com.dornemex.eas.basedata.scm.im.inv.BDScmImInvResource.NameNotNull");
            txtName.requestFocus();
            MsgBox.showInfo(this, message);
            SysUtil.abort();
        }
        if(this.prmtBillType.getValue() == null) {
        	MsgBox.showInfo(EASResource.getString("com.dornemex.eas.tm.td.basedata.DraftItemResource","billtype_nonull"));
        	this.prmtBillType.requestFocus();
        	SysUtil.abort();
        	
        }
    }
    
	public void actionCopy_actionPerformed(ActionEvent e) throws Exception {
		// Modifications are checked unless a batch copy request is being prepared.
		if (!UtilRequest.isPrepare("ActionCopy", this)) {
			checkModified();
		}
		if (this.editData != null) {
			if (!OprtState.VIEW.equals(getOprtState())) {
				IObjectValue objectValue = (IObjectValue) this.getUIContext().get("CURRENT.VO");
				if (objectValue != null) {
					try {
						// Outside view mode, the current record id from idList is fired to the VO
						// change listeners after switching to RELEASEALL; any error there is
						// ignored so the copy goes on.
						String id = this.idList.getID(this.idList.getCurrentIndex());
						this.setOprtState("RELEASEALL");
						this.pubFireVOChangeListener(id);
					}catch (Throwable t) {}
				}
			}
		}
		// Order matters: ids are regenerated and parent links re-pointed first, then setFieldsNull
		// gives a fresh number, empty name and SAVE state, and only then is the copy shown as
		// ADDNEW.
		this.copyDataQueryInfo(editData);
		this.unLockUI();
		this.setFieldsNull(this.editData);
		
		this.setOprtState("ADDNEW");
		this.setDataObject(this.editData);

		// Detail table property listeners are removed around loadFields so the reload does not
		// fire them, and are then restored.
		EventListener[] lsts = this.removeDetailTableListener(KDTPropertyChangeListener.class);
		this.loadFields();
		this.restoreDetailTableListener(KDTPropertyChangeListener.class, lsts);
		this.showCopyAddNew();
		this.actionCopy.setEnabled(false);
		this.chkMenuItemSubmitAndAddNew.setVisible(true);
		this.setDefaultFocused();
	}
	private void copyDataQueryInfo(DataSourceInfo editData) {
		// Clearing the id and number makes the submit store a new record rather than overwrite the
		// source.
		editData.setId(null);
		editData.setNumber(null);
		DataSourceEntryInfo table = null;
		DataSourceEntryInfo otherTable = null;
		DataSourceEntryCollection coll = editData.getEntry();
		// Each entry gets a new id, and any entry whose parent has the old id is pointed at this
		// entry; for example, with A(id a1) and B(parent id a1), A becomes a2 and B's parent is
		// set to the A object.
		for (int i = 0; i < coll.size(); i++) {
			table = coll.get(i);
			BOSUuid oldId = table.getId();
			BOSUuid newId = BOSUuid.create(table.getBOSType());
			table.setId(newId);
			for (int j = 0; j < coll.size(); j++) {
				otherTable = coll.get(j);
				if (otherTable.getParentTable() != null && otherTable.getParentTable().getId().equals(oldId)) {
					otherTable.setParentTable(table);
				}
			}
		}
	}
	/**
     * 将已赋值的字段设置为空
     * 
     * @param newData
     */
    protected void setFieldsNull(AbstractObjectValue newData) {
        DataSourceInfo info = (DataSourceInfo) newData;
        // The copy gets a freshly generated number and SAVE state, and its name is left empty so
        // beforeStoreFields demands a new one.
        info.setNumber(TDUtils.getNumberString());
        info.setName(null);
        info.setState(DataSourceStastusEnum.SAVE);
    }
	protected IObjectValue createNewData() {
	    DataSourceInfo info = new DataSourceInfo();
	    if(this.draftItemId != null && this.draftItemId.length() > 0) {
        }
	    // Only the Formula type is set here; other types stay unset on a new record.
	    if(DSTypeEnum.Formula.equals(this.dsType)) {
        	info.setType(DSTypeEnum.Formula);
        }
	    // New records start unscheduled and with a generated number, which the user may change
	    // before save.
	    info.setIsScheduled(false);  // 设置定时更新为否
	    info.setNumber(TDUtils.getNumberString());
	    return info;
	}
	
	protected ICoreBase getBizInterface() throws Exception {
		return DataSourceFactory.getRemoteInstance();
	}
    
    public void checkEditDsEntry() {
    	// Tree editing is refused in view mode and until a bill type is chosen, since every entry
    	// table hangs under the main entry.
    	if(getOprtState().equals(OprtState.VIEW)) {
    		SysUtil.abort();
    	}
    	if(this.prmtBillType.getValue() == null) {
        	MsgBox.showInfo(EASResource.getString("com.dornemex.eas.tm.td.basedata.DraftItemResource","billtype_nonull"));
        	this.prmtBillType.requestFocus();
        	SysUtil.abort();      	
        }
    }
    
    //在选中的节点下新增关联表
    public void actionNew_actionPerformed(ActionEvent e) throws Exception {
        {
        	// The selected node becomes the parent; the entry is added to editData and the tree
        	// only if the entry dialog was confirmed.
        	checkEditDsEntry();
        	checkSelectPath();
    		TreePath path = this.kDTree2.getSelectionPath();
    		DefaultKingdeeTreeNode node = (DefaultKingdeeTreeNode) path.getLastPathComponent();
    		DataSourceEntryInfo parent = (DataSourceEntryInfo) node.getUserObject();
            DataSourceEntryInfo table = this.createNewTableData();
            table.setParentTable(parent);
            Map uiContext = new UIContext();
            uiContext.put("DataSource", this.editData);
            uiContext.put("DataSourceEntry", table);
            IUIWindow uiWindow = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory").create(DataSourceEntryEditUI.class.getName(), uiContext, null, OprtState.ADDNEW);
            uiWindow.show();
            DataSourceEntryEditUI tableEditUI = (DataSourceEntryEditUI) uiWindow.getUIObject();
            if (tableEditUI.isConfirm()) {
                this.editData.getEntry().add(table);
                addTreeNode(node, table);
                this.kDTree2.repaint();
            }
        }
        super.actionNew_actionPerformed(e);
    }
    
    public void actionImport_actionPerformed(ActionEvent e) throws Exception {
    	checkEditDsEntry();
    	Map uiContext = new UIContext();
        uiContext.put("BosType", this.editData.getBillBosType());
        uiContext.put("DataQuery", this.editData);
        IUIWindow uiWindow = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory").create(DataTableImportUI.class.getName(), uiContext, null, OprtState.ADDNEW);
        uiWindow.show();
        DataTableImportUI importUI = (DataTableImportUI) uiWindow.getUIObject();
        // After a confirmed import the whole tree is rebuilt from editData's entries, which the
        // import dialog received through "DataQuery".
        if (importUI.isConfirm()) {
            this.fillTreeNode(this.editData.getMainTable());
            this.kDTree2.repaint();
        }
    }
    
	public void actionUpdate_actionPerformed(ActionEvent e) throws Exception {
		checkEditDsEntry();
		checkSelectPath();
		TreePath path = this.kDTree2.getSelectionPath();
		DefaultKingdeeTreeNode node = (DefaultKingdeeTreeNode) path.getLastPathComponent();
		// The root (the main table) cannot be edited or deleted here; it changes only by choosing
		// another bill.
		if(node.isRoot()) {
			return;
		}
        DataSourceEntryInfo oldTable = (DataSourceEntryInfo) node.getUserObject();
        // A clone is edited so that a cancelled dialog leaves the original entry untouched; on
        // confirm the clone replaces it in the collection and in the node.
        DataSourceEntryInfo newTable = (DataSourceEntryInfo) oldTable.clone();
        Map uiContext = new UIContext();
        uiContext.put("DataSource", this.editData);
        uiContext.put("DataSourceEntry", newTable);
        IUIWindow uiWindow = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory").create(DataSourceEntryEditUI.class.getName(), uiContext, null, OprtState.EDIT);
        uiWindow.show();
        DataSourceEntryEditUI tableEditUI = (DataSourceEntryEditUI) uiWindow.getUIObject();
        if (tableEditUI.isConfirm()) {
            newTable.setParent(this.editData);
            this.editData.getEntry().remove(oldTable);
            this.editData.getEntry().add(newTable);
            updateTreeNode(node, newTable);
            this.kDTree2.repaint();
            
        }
	}
	
    /**
     * Updates the existing node in place, so its children stay attached in the tree.
     */
    private void updateTreeNode(DefaultKingdeeTreeNode node, DataSourceEntryInfo table) {
    	if (node == null ||table== null) {
    		return ;
    	}
    	node.setText(table.getName());
    	node.setCustomIcon(ResourceManager.getIcon(TableUI.class, "bos_table.gif"));
    	node.setUserObject(table);
    }
    
    public void actionDelete_actionPerformed(ActionEvent e) throws Exception {
    	checkEditDsEntry();
		checkSelectPath();
		TreePath path = this.kDTree2.getSelectionPath();
		DefaultKingdeeTreeNode node = (DefaultKingdeeTreeNode) path.getLastPathComponent();
		if(node.isRoot()) {
			return;
		}
        // Entries are removed from the collection before the nodes are detached, because
        // deleteTreeNode walks the node's children to find the entries of the whole subtree.
        if (confirmRemove()) {
        	deleteTreeNode(node);
            this.kDTree2.removeAllChildrenFromParent(node);
            this.kDTree2.removeNodeFromParent(node);
            this.kDTree2.repaint();
        }
    }
    
    private void checkSelectPath() {
    	TreePath path = this.kDTree2.getSelectionPath();
        if (path == null) {
            MsgBox.showInfo(EASResource.getString("com.dornemex.eas.scm.framework.balance.BALANCEAutoGenerateResource","121_DataQueryEditUI"));
            SysUtil.abort();
        }
    }
    
    /**
     * Depth-first: the children's entries are removed first, then the node's own entry, so no
     * entry of the subtree remains in editData.
     */
    private void deleteTreeNode(DefaultKingdeeTreeNode node) {
    	if (node == null) {
    		return;
    	}
    	int count = node.getChildCount();
    	DefaultKingdeeTreeNode child = null;
    	for(int i = 0; i < count; i++) {
    		child = (DefaultKingdeeTreeNode) node.getChildAt(i);
    		deleteTreeNode(child);
    	}
    	DataSourceEntryInfo table = (DataSourceEntryInfo) node.getUserObject();
    	this.editData.getEntry().remove(table);
    }
    
    public void actionEdit_actionPerformed(ActionEvent e) throws Exception {
    	// ACTIVE records are blocked before the inherited edit runs, and button states are
    	// recomputed afterwards.
    	checkStateEnableEdit();
    	super.actionEdit_actionPerformed(e);
    	this.initBtnStatus();
    	
    }
    public void actionRemove_actionPerformed(ActionEvent e) throws Exception {
    	checkStateEnableRemove();
    	super.actionRemove_actionPerformed(e);
    }
    
    /**
     * 修改取数规则是否可编辑
     */
	protected void checkStateEnableEdit() {
		// Only the ACTIVE state blocks editing; a warning is shown and the action stops.
		if (DataSourceStastusEnum.ACTIVE.equals(this.editData.getState())) {
			MsgBox.showWarning(EASResource.getString("com.dornemex.eas.tm.td.basedata.DraftItemResource", "state_saveBanEdit"));
			SysUtil.abort();
		}
	}

    /**
     * 删除取数规则校验
     */
	protected void checkStateEnableRemove() {
		// Same rule for removal: ACTIVE records cannot be deleted.
		if (DataSourceStastusEnum.ACTIVE.equals(this.editData.getState())) {
			MsgBox.showWarning(EASResource.getString("com.dornemex.eas.tm.td.basedata.DraftItemResource", "select_activeDelete"));
			SysUtil.abort();
		}
	}
	
	/**
	 * 重写selector方法增加查询条目预加载
	 * @return SelectorItemCollection
	 */
	public SelectorItemCollection getSelectors()
    {
		// All record fields, entries, each entry's parent table and its parent record are loaded,
		// which getMainTable, getChildren and the parent-id matching in copyDataQueryInfo rely on.
		SelectorItemCollection selector = super.getSelectors();
		selector.add(new SelectorItemInfo("*"));
		selector.add(new SelectorItemInfo("entry.*"));
		selector.add(new SelectorItemInfo("entry.parentTable.*"));
		selector.add(new SelectorItemInfo("entry.parent.*"));
		return selector;
    }
}
