/*
 * Modal selector dialog that builds a tree of metadata or entity properties, lets the user pick
 * nodes, and turns the pick into a return object for the caller. onLoad reads the selector type
 * from the UI context, builds a root with the matching builder and installs it on kDTree1. The
 * selection listener keeps field_pk and the OK button in step with the last selected node. OK, or
 * a double-click on a leaf, runs getEntityValue, which loads the result into returnObject, clears
 * isCancel and closes the window; callers then read isCanceled and getData. Static state is shared
 * by all instances: the cached base-data tree, the invalidBaseData pruning set, the property-tree
 * map and the last selected brief in entryInfo.
 */
package com.dornemex.eas.tm.im.basedata.client;

import com.dornemex.bos.ctrl.swing.tree.DefaultKingdeeTreeNode;
import com.dornemex.bos.ctrl.swing.tree.KingdeeTreeModel;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataLoader;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataLoaderFactory;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.MetaDataTypeList;
import com.dornemex.bos.metadata.bizunit.BizUnitInfo;
import com.dornemex.bos.metadata.entity.DataType;
import com.dornemex.bos.metadata.entity.EntityObjectInfo;
import com.dornemex.bos.metadata.entity.LinkPropertyInfo;
import com.dornemex.bos.metadata.entity.PropertyCollection;
import com.dornemex.bos.metadata.entity.PropertyInfo;
import com.dornemex.bos.metadata.entity.RelationshipInfo;
import com.dornemex.bos.metadata.util.MetaDataLoader;
import com.dornemex.bos.metadata.view.BriefViewTreeNode;
import com.dornemex.bos.metadata.view.IBriefViewTreeNode;
import com.dornemex.bos.metadata.view.MetaDataBriefInfo;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.base.uict.client.util.UictUtils;
import com.dornemex.eas.common.SubSystemUtils;
import com.dornemex.eas.scm.framework.client.TreeNodeTypeEnum;
import com.dornemex.eas.scm.framework.util.FindTreeNodeUtil;
import com.dornemex.eas.scm.framework.util.SCMMDUtil;
import com.dornemex.eas.scm.util.string.StringUtil;
import com.dornemex.eas.tm.im.basedata.util.EntitySelectorType;
import com.dornemex.eas.tm.im.util.SelectEntityUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.util.StringUtils;

import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.KeyStroke;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import org.apache.log4j.Logger;

public class SelectEntityUI extends AbstractSelectEntityUI {
	private static final Logger logger = CoreUIObject.getLogger(SelectEntityUI.class);
	private static final long serialVersionUID = 1L;
	// 业务单元查询视图
	private static final String BIZUNIT_VIEWNAME = "com_dornemex_eas_base_bizunit";
	// 业务子系统查询视图
	private static final String SUBSYSTEM_FILTER = "com_dornemex_eas_base_subsystemEntity";
	// 枚举类查询视图
	private static final String BIZENUM_FILTER = "com_dornemex_eas_base_enum";
	// 用户界面 查询视图
	private static final String BIZUI_VIEWNAME = "com_dornemex_eas_base_ui";
	// 查询结果集 查询视图
	private static final String BIZQUERY_VIEWNAME = "com_dornemex_eas_base_query";
	// 自定函数 查询视图
	private static final String BIZFUNCTION_VIEWNAME = "com_dornemex_eas_base_function";
	// 权限项目类型 查询视图
	private static final String BIZPERMISSION_VIEWNAME = "com_dornemex_eas_base_permission";
	
    /**
     * Property trees keyed by entity type plus the filter options, filled by getProperty; it is
     * static and so shared by every dialog. getProperty clears it at the start of each call, so it
     * holds at most the tree built last.
     */
    private final static Map entityMap = new HashMap();
	// 上下文参数名：选择类型
	public static final String SELECT_BIZ_TYPE = "selectBizType";
	// UI标题
	public static final String UI_TITLE = "UI_Title";
	/**
	 * 属性选择时若先传入实体
	 */
	public static final String ENTITY = "ENTITY";
	
	/**
	 * 根据实体选择属性时，弹出框默认定位的搜索该字符串
	 */
	public static final String SEARCH_STR = "searchStr";
	
	// 当前选择树的类型
	private EntitySelectorType CURRENT_TYPE = null;
	/**
	 * Only the presence of this key matters: any non-null value makes Property mode build its tree
	 * with SelectEntityUtil.getRoot instead of getProperty.
	 */
	public static String ISSEARCHABLE = "isSearchable";
	/**
	 * Instance loader used only by getEntityValue in BaseData mode to read the BizUnitInfo; the
	 * static loadMD uses the remote loader instead.
	 */
	private IMetaDataLoader loader = MetaDataLoaderFactory.getMetaDataLoader(null);
	// 是否取消
	protected boolean isCancel = true;
	
	// 无效的基础资料
	public static final Set invalidBaseData = new HashSet();
	// 返回对象
	private Object returnObject;
	/**
	 * Assigned only by initCache; once set, getBaseData returns this same node to every dialog and
	 * nothing here resets it.
	 */
	private static DefaultKingdeeTreeNode baseDataRoot;

    /*
     * 是否只显示链接属性
     */
    public static final String UICTX_KEY_ISONLYSHOWLINKPROPERTY = "ISONLYSHOWLINKPROPERTY";
    /*
     * 是否只显示计量单位
     */
    public static final String UICTX_KEY_ISONLYSHOWMEASUREUNIT = "ISONLYSHOWMEASUREUNIT";
	/**
	 * 属性树节点类型
	 */
	public final static String UICTX_KEY_TREENODETYPE = "TREENODETYPE";
                     
    /**
     * Static and set by tree_Changed to the last selected MetaDataBriefInfo; it is not cleared
     * when the selection moves to a property or becomes empty.
     */
    public static Object entryInfo = null;
        		
    public SelectEntityUI() throws Exception {
    	super();
        toolBar.setVisible(false);
        // OK stays disabled until tree_Changed sees a non-root leaf, or until F7 makes field_pk
        // editable.
        btnOK.setEnabled(false);
        btnCancel.setEnabled(true);
    	// Discontiguous multi-selection lets getPropertyInfo return several properties at once;
    	// every other mode reads only the last selected node.
    	kDTree1.getSelectionModel().setSelectionMode(
				TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION);
		kDTree1.addTreeSelectionListener(new TreeSelectionListener() {
			@Override
			public void valueChanged(TreeSelectionEvent e) {
				tree_Changed(e);
			}
		});
		// The find text box and button come from FindTreeNodeUtil bound to kDTree1, so the doClick
		// in onLoad searches this tree.
		FindTreeNodeUtil util = new FindTreeNodeUtil(kDTree1);
		txtFind = util.getFindNextTxt();
		btnFind = util.getFindNextBtn();
		btnFind.setIcon(EASResource.getIcon("imgTbtn_find"));
		btnFind.setToolTipText(EASResource.getString("com.dornemex.eas.scm.barcode.BARCODEAutoGenerateResource","196_SelectEntityUI"));
    }
    
	/**
	 * field_pk shows the full name of the last selected node: the PK full name for a
	 * MetaDataBriefInfo, or the "fullName" entry written by addPropertyNode or insertDefaultNode
	 * for a PropertyInfo, such as "entry.qty". For any other user object field_pk keeps its
	 * previous text. A PropertyInfo without "fullName" shows the text "null", because the value is
	 * concatenated with an empty string.
	 */
	protected void tree_Changed(TreeSelectionEvent e) {
		DefaultKingdeeTreeNode treeNode = (DefaultKingdeeTreeNode) kDTree1
				.getLastSelectedPathComponent();
		if (treeNode == null) {
			field_pk.setText(null);
			btnOK.setEnabled(false);
			return;
		}
		Object obj = treeNode.getUserObject();
		if (obj instanceof MetaDataBriefInfo) {
			field_pk
					.setText(((MetaDataBriefInfo) obj).getMetaDataPK().getFullName());
			entryInfo = obj;
		} else if (obj instanceof PropertyInfo) {
			field_pk.setText(((PropertyInfo) obj).get("fullName") + "");
		}
		// Only a leaf that is not the root can be confirmed with OK, so package nodes that still
		// have children cannot be returned through the button.
		if (treeNode.isLeaf() && !treeNode.isRoot()) {
			btnOK.setEnabled(true);
		} else {
			btnOK.setEnabled(false);
		}
	}
	
	@Override
	public void storeFields() {
		super.storeFields();
    }
	
	@Override
	public void onLoad() throws Exception {
		super.onLoad();
		Object object = this.getUIContext().get(SELECT_BIZ_TYPE);
		String title = (String) this.getUIContext().get(UI_TITLE);
		this.setUITitle(title);
		boolean isApportionStd = false;
		// An absent key means false; a non-Boolean value would fail the cast.
		if(this.getUIContext().get("isApportionStd") != null)
			isApportionStd = (Boolean) this.getUIContext().get("isApportionStd");
		// Without a selector type no root is built and the tree keeps whatever model root it
		// already had.
		if (object != null) {
			CURRENT_TYPE = (EntitySelectorType) object;
			DefaultKingdeeTreeNode root = null;
			if (EntitySelectorType.BaseData.equals(CURRENT_TYPE))
				root = getBaseData();
			else if (EntitySelectorType.BizBill.equals(CURRENT_TYPE))
				root = getBizBill();
			else if (EntitySelectorType.FullEntity.equals(CURRENT_TYPE))
				root = getFullEntity();
			else if (EntitySelectorType.Property.equals(CURRENT_TYPE)) {
				EntityObjectInfo entity = (EntityObjectInfo) this
						.getUIContext().get(ENTITY);
				// Any non-null ISSEARCHABLE value takes the SelectEntityUtil path, which ignores
				// isApportionStd and the filter keys that getProperty reads.
				if (this.getUIContext().get(ISSEARCHABLE) != null) {
					root = SelectEntityUtil.getRoot(entity);
				} else {
					root = getProperty(entity,isApportionStd);
				}
			} else if (EntitySelectorType.BizEnum.equals(CURRENT_TYPE))
				root = getBizEnum();
			else if (EntitySelectorType.BizUI.equals(CURRENT_TYPE))
				root = getUIObject();
			else if (EntitySelectorType.BizQuery.equals(CURRENT_TYPE))
				root = getQuery();
			else if (EntitySelectorType.BizFunction.equals(CURRENT_TYPE))
				root = getFunction();
			else if (EntitySelectorType.BizFacade.equals(CURRENT_TYPE))
				root = getFacade();
			else if (EntitySelectorType.BizPermission.equals(CURRENT_TYPE))
				root = getPermission();
			else if (EntitySelectorType.DataTable.equals(CURRENT_TYPE))
				root = getDataTable();
			// A builder returning null also leaves the existing root in place.
			if (root != null)
				((KingdeeTreeModel) kDTree1.getModel()).setRoot(root);
		}
		// Pressing F7 toggles field_pk between read-only and editable, and OK follows it, so a PK
		// can be typed in directly. In BizBill and FullEntity mode, getEntityValue falls back to
		// that text when no brief is selected.
		Action actionListener = new AbstractAction() {
			private static final long serialVersionUID = 1L;

			public void actionPerformed(ActionEvent actionEvent) {
				field_pk.setEditable(!field_pk.isEditable());
				btnOK.setEnabled(field_pk.isEditable());
			}
		};
		ActionMap actionMap = getActionMap();
		actionMap.put("Key Action2", actionListener);
		KeyStroke controlAlt7 = KeyStroke.getKeyStroke("F7");
		InputMap inputMap = getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
		inputMap.put(controlAlt7, "Key Action2");
		setActionMap(actionMap);
		
		// When a search string is given, it is placed in the find box and the find button is
		// clicked once, so the tree search starts from that text as the dialog opens.
		String searchStr = (String)this.getUIContext().get(SEARCH_STR);
		if(!StringUtil.isEmpty(searchStr)){
			txtFind.setText(searchStr);
			btnFind.doClick();
		}
	}
	
	/**
	 * Adds one fixed brief node under the root child whose text equals resource string
	 * 202_SelectEntityUI, or under the root itself when no child matches. The loop does not stop
	 * at the first match, so if several children match, the last one is used.
	 */
	protected void addCountingTableNote(DefaultKingdeeTreeNode root) {
		DefaultKingdeeTreeNode child = new DefaultKingdeeTreeNode();
		
		MetaDataBriefInfo brief = new MetaDataBriefInfo();
		brief.setPackageName("com.dornemex.eas.scm.im.inv.app");
		brief.setName("CountingTable");
		brief.setMetaDataType(BOSObjectType.create("D9D2CA5D"));
		child.setUserObject(brief);
		child.setText(EASResource.getString("com.dornemex.eas.scm.barcode.BARCODEAutoGenerateResource","201_SelectEntityUI"));
		
		DefaultKingdeeTreeNode scmNode = null;
		for(int i = 0;i < root.getChildCount(); i++){
			DefaultKingdeeTreeNode temp = (DefaultKingdeeTreeNode) root.getChildAt(i);
			if(temp.getText() != null && EASResource.getString("com.dornemex.eas.scm.barcode.BARCODEAutoGenerateResource","202_SelectEntityUI").equals(temp.getText())){
				scmNode = temp;
			}
		}
		if(scmNode != null)
			kDTree1.addNodeInto(child, scmNode);
		else
			kDTree1.addNodeInto(child, root);
	}

	/**
	 * Builds the property tree for one entity, shaped by the context keys "dataType",
	 * "headOrEntry", "autoDataType", "isIgnoreID" and the link, measure-unit and node-type keys.
	 * The lookup key joins the entity type, dataType, headOrEntry, the link-only flag and the node
	 * type. For example, type T with no dataType, headOrEntry "head", link-only false and no node
	 * type gives "Theadfalse". A non-empty autoDataType is appended to that key.
	 */
	public DefaultKingdeeTreeNode getProperty(EntityObjectInfo entity,boolean isApportionStd) {
		String dataType = getUIContext().get("dataType") == null?"":getUIContext().get("dataType").toString();
		String headOrEntry = getUIContext().get("headOrEntry") == null?"":getUIContext().get("headOrEntry").toString();
        Boolean ctx_isOnlyShowLinkProperty = (Boolean)getUIContext().get(SelectEntityUI.UICTX_KEY_ISONLYSHOWLINKPROPERTY);
        boolean isOnlyShowLinkProperty = (ctx_isOnlyShowLinkProperty == null ? false : ctx_isOnlyShowLinkProperty.booleanValue());
        TreeNodeTypeEnum treeNodeType = (TreeNodeTypeEnum)getUIContext().get(SelectEntityUI.UICTX_KEY_TREENODETYPE);
		String key=entity.getType().toString()+dataType+headOrEntry;
        key += String.valueOf(isOnlyShowLinkProperty);
        if (treeNodeType != null) {
            key += treeNodeType;
        }
		String autoDataType = getUIContext().get("autoDataType") == null?"":getUIContext().get("autoDataType").toString();
		// The map is emptied before the two lookups below, so they find nothing and each call
		// builds a new tree; afterwards the map holds only the tree built here.
		entityMap.clear();
		if(StringUtils.isEmpty(autoDataType)&&entityMap.get(key)!=null)
			return (DefaultKingdeeTreeNode)entityMap.get(key);
		else if(!StringUtils.isEmpty(autoDataType)&&entityMap.get(key+autoDataType)!=null)
			return (DefaultKingdeeTreeNode)entityMap.get(key+autoDataType);
		DefaultKingdeeTreeNode root = new DefaultKingdeeTreeNode();
		root.setText(entity.getAlias());
		// The recursion starts with a null fullName but with the entity alias as fullAlias. For
		// alias "Order", a top-level property named "number" with alias "Number" gets fullName
		// "number" and fullAlias "Order.Number".
		addPropertyNode(entity, root, null, null, entity.getAlias(),isApportionStd,false);
		// Runs after the recursion, so the six default nodes, each inserted at index 0, end up
		// ahead of every property node.
		if(isApportionStd)//分摊时添加分摊参考属性并置顶
		{
			insertDefaultNode(root);
		}
		
		if(StringUtils.isEmpty(autoDataType))
		{
			entityMap.put(key, root);
		}
		else
			entityMap.put(key+autoDataType, root);
		
		return root;
	}

	/**
	 * <p>
	 * 功能描述：插入缺省分摊参考属性项。所有要分摊的单据都要缺省一个这些属性项
	 * </p>
	 * @param: root
	 * @return: void
	 */
	private void insertDefaultNode(DefaultKingdeeTreeNode root) {
		// Each node gets a new PropertyInfo because the tree keeps the object itself as its user
		// object; reusing one would leave every node sharing the last fullName. These objects
		// carry only "fullName" and "fullAlias". Each insert goes to index 0, so the final order
		// is handDeal, entry.actualCost, entry.baseQty, entry.qty, entry.purchaseCost,
		// entry.purchaseFee.
		PropertyInfo property = new PropertyInfo();
		DefaultKingdeeTreeNode manualNode;
		/*单据-行-采购费用属性*/
		property.put("fullName", "entry.purchaseFee");
		property.put("fullAlias", EASResource.getString("com.dornemex.eas.scm.framework.writeoff.client.Common","Entry_PurchaseFee"));
		manualNode =  new DefaultKingdeeTreeNode();
		manualNode.setUserObject(property);
		manualNode.setText(EASResource.getString("com.dornemex.eas.scm.framework.writeoff.client.Common","Entry_PurchaseFee"));
		kDTree1.insertNodeInto(manualNode, root,0);
		/*单据-行-采购成本属性*/
		property = new PropertyInfo();
		property.put("fullName", "entry.purchaseCost");
		property.put("fullAlias", EASResource.getString("com.dornemex.eas.scm.framework.writeoff.client.Common","Entry_PurchaseCost"));
		manualNode =  new DefaultKingdeeTreeNode();
		manualNode.setUserObject(property);
		manualNode.setText(EASResource.getString("com.dornemex.eas.scm.framework.writeoff.client.Common","Entry_PurchaseCost"));
		kDTree1.insertNodeInto(manualNode, root,0);
		/*单据-行-库存数量属性*/
		property = new PropertyInfo();
		property.put("fullName", "entry.qty");
		property.put("fullAlias", EASResource.getString("com.dornemex.eas.scm.framework.writeoff.client.Common","Entry_Qty"));
		manualNode =  new DefaultKingdeeTreeNode();
		manualNode.setUserObject(property);
		manualNode.setText(EASResource.getString("com.dornemex.eas.scm.framework.writeoff.client.Common","Entry_Qty"));
		kDTree1.insertNodeInto(manualNode, root,0);
		/*单据-行-基本数量属性*/
		property = new PropertyInfo();
		property.put("fullName", "entry.baseQty");
		property.put("fullAlias", EASResource.getString("com.dornemex.eas.scm.framework.writeoff.client.Common","Entry_BaseQty"));
		manualNode =  new DefaultKingdeeTreeNode();
		manualNode.setUserObject(property);
		manualNode.setText(EASResource.getString("com.dornemex.eas.scm.framework.writeoff.client.Common","Entry_BaseQty"));
		kDTree1.insertNodeInto(manualNode, root,0);
		/*单据-行-实际成本属性*/
		property = new PropertyInfo();
		property.put("fullName", "entry.actualCost");
		property.put("fullAlias", EASResource.getString("com.dornemex.eas.scm.framework.writeoff.client.Common","Entry_ActualCost"));
		manualNode =  new DefaultKingdeeTreeNode();
		manualNode.setUserObject(property);
		manualNode.setText(EASResource.getString("com.dornemex.eas.scm.framework.writeoff.client.Common","Entry_ActualCost"));
		kDTree1.insertNodeInto(manualNode, root,0);
		/*单据行-是否手工分摊属性*/
		property = new PropertyInfo();
		property.put("fullName", "handDeal");
		property.put("fullAlias", EASResource.getString("com.dornemex.eas.scm.framework.writeoff.client.Common","CM_HAND_DEAL"));
		manualNode =  new DefaultKingdeeTreeNode();
		manualNode.setUserObject(property);
		manualNode.setText(EASResource.getString("com.dornemex.eas.scm.framework.writeoff.client.Common","CM_HAND_DEAL"));
		kDTree1.insertNodeInto(manualNode, root,0);
	}
	/**
	 * <p>
	 * 功能描述：递归解析实体
	 * </p>
	 * @param: entity 实体
	 * @param: root 节点
	 * @param: parent 父属性
	 * @param: fullName 长名称：融合了父属性的所有名称
	 * @param: fullAlias 长别名：融合了父属性的所有别名
	 * @param: isApportionStd 是否是成本分摊标准
	 * @return: void
	 */
	protected void addPropertyNode(EntityObjectInfo entity,DefaultKingdeeTreeNode root, PropertyInfo parent,
			String fullName, String fullAlias,boolean isApportionStd,boolean isEntryProperty) {
		// Walks the entity's properties and applies these filters in order: ignored id, apportion
		// standard, dataType, autoDataType date types, excluded date names, and head-only. Each
		// surviving property becomes a node holding an enriched clone. Entry properties recurse
		// into the related entity with the names prefixed and isEntryProperty set to true. Other
		// properties are placed according to the node-type and link-only or measure-unit options.
		// The context options are read again at every recursion level.
		PropertyCollection coll = entity.getEntityProperties();
		// Stored on every clone as "linkTable", so each property records the table of the entity
		// it was found on.
		String tableName = entity.getTable().getName();
		
        Boolean ctx_isOnlyShowLinkProperty = (Boolean)getUIContext().get(SelectEntityUI.UICTX_KEY_ISONLYSHOWLINKPROPERTY);
        boolean isOnlyShowLinkProperty = (ctx_isOnlyShowLinkProperty == null ? false : ctx_isOnlyShowLinkProperty.booleanValue());

        TreeNodeTypeEnum treeNodeType = (TreeNodeTypeEnum)getUIContext().get(SelectEntityUI.UICTX_KEY_TREENODETYPE);     

        Boolean ctx_isOnlyShowMeasureUnit = (Boolean)getUIContext().get(SelectEntityUI.UICTX_KEY_ISONLYSHOWMEASUREUNIT);
        boolean isOnlyShowMeasureUnit = (ctx_isOnlyShowMeasureUnit == null ? false : ctx_isOnlyShowMeasureUnit.booleanValue());

        // Entry properties are inserted at index 0 as the loop meets them, so entry subtrees come
        // before head properties and appear in reverse order among themselves.
        for (int i = 0; i < coll.size(); i++) {
			PropertyInfo prop = coll.get(i);
			
			boolean isEntry = false;
			// The entry branch below casts the clone to LinkPropertyInfo, so it relies on every
			// entry property being a link.
			isEntry = SCMMDUtil.isEntryProperty(entity, prop);
			
			//过滤掉ID
			String isIgnoreID = getUIContext().get("isIgnoreID") == null?"":getUIContext().get("isIgnoreID").toString();
			// Skips properties named "id" in any case, but only when the context value's text is
			// exactly "true".
			if(prop.getName().equalsIgnoreCase("id") && "true".equals(isIgnoreID))
				continue;
			
			//成本分摊标准需要对某些基础资料作特殊处理
			if(isApportionStd && !SCMMDUtil.isEntryProperty(entity, prop))
				if(!(prop.getString("dataType") != null && DataType.DECIMAL.toString().equals(prop.getString("dataType"))))
					continue;
			
			// The dataType filter applies only to non-entry properties. Entry properties always
			// pass, so the recursion can apply the same filter to the fields of their lines.
			Object filterDataType = getUIContext().get("dataType");
			
			if(filterDataType != null && !isEntry)
				if(!(prop.getString("dataType") != null && prop.getString("dataType").equals(filterDataType.toString())))
					continue;
			
			//选择自定义标准时，过滤掉字符串类型等等属性
			Object autoDataType = getUIContext().get("autoDataType");
			// With autoDataType set, only non-entry properties typed "TimeStamp" or "Date"
			// survive; the next filter then drops four named date fields.
			if(autoDataType != null && !isEntry)
				if(!(prop.getString("dataType") != null && ("TimeStamp".equals(prop.getString("dataType")) || "Date".equals(prop.getString("dataType")))))
					continue;

			//自定义标准时过滤掉部分日期字段
			if(autoDataType != null && !isEntry)
				if(!(prop.getString("dataType") != null && !prop.getName().equalsIgnoreCase("invoiceDate") 
						&& !prop.getName().equalsIgnoreCase("mailDate") && !prop.getName().equalsIgnoreCase("deleteDate")
						&& !prop.getName().equalsIgnoreCase("deletedTime")))
					continue;
			// With "head", entry properties are dropped. Any value other than "" or "entry" also
			// selects the first placement branch further down.
			String headOrEntryO = getUIContext().get("headOrEntry") == null?"":getUIContext().get("headOrEntry").toString();
        	//过滤行属性
        	if(headOrEntryO.equals("head")&& isEntry)
        		continue;
        	// The keys put below go onto the clone returned here, keeping them off the
        	// PropertyInfo held in coll.
        	PropertyInfo property = (PropertyInfo) prop.clone();
        	DefaultKingdeeTreeNode childRoot = new DefaultKingdeeTreeNode();
			property.put("linkTable", tableName);
			// Names join with a dot, so a property "qty" under parent fullName "entry" gets
			// "entry.qty"; the aliases are built the same way.
			if (fullName == null) {
				property.put("fullName", property.getName());
			} else {
				property.put("fullName", fullName + "." + property.getName());
			}
			if (fullAlias == null) {
				property.put("fullAlias", property.getAlias());
			} else {
				property.put("fullAlias", fullAlias + "." + property.getAlias());
			}

            EntityObjectInfo linkEntity = null;
            // Only link properties get "linkedBosType" and a non-null linkEntity. For plain
            // properties the org, storage-org and measure-unit checks therefore return false.
            if(property instanceof LinkPropertyInfo)
            {
            	linkEntity = ((LinkPropertyInfo) property).getRelationship().getSupplierObject();
            	property.put("linkedBosType", linkEntity.getType().toString());
            }
			childRoot.setUserObject(property);
			childRoot.setText(property.getAlias());
			if (isEntry) {
				RelationshipInfo relation = ((LinkPropertyInfo) property).getRelationship();
				String name =null,alias = null;
				if(property.get("fullName")!=null)
				  name = property.get("fullName")+"";
				if(property.get("fullAlias")!=null)
				  alias = property.get("fullAlias")+"";
				this.addPropertyNode(relation.getSupplierObject(),childRoot, property,name,alias,isApportionStd,true);
				// An entry whose related entity left no child after filtering is not added, so
				// filters can hide whole entry collections.
				if(childRoot.children().hasMoreElements())
					kDTree1.insertNodeInto(childRoot, root,0);
			}else {
        		// This branch runs for a headOrEntry other than "" or "entry", or inside an entry
        		// recursion. It alone handles a null node type, adding every property or, with the
        		// measure-unit flag, only measure-unit links. In the else branch a null node type
        		// adds nothing, so at top level with "" or "entry" only entry subtrees appear.
        		// With node type datetime, a "Date" property is added and a "String" one is not.
        		if((!headOrEntryO.equals("")&&!headOrEntryO.equals("entry"))||isEntryProperty)
        		{
        			   String dateType=(String)property.get("dataType");
                    if (isDateTimeNode(treeNodeType, dateType)) {
                        kDTree1.addNodeInto(childRoot, root);
                    } else if (isStorageOrgNode(treeNodeType, linkEntity)) {
                        kDTree1.addNodeInto(childRoot, root);
                    } else if (isOrgNode(treeNodeType, linkEntity)) {
                        kDTree1.addNodeInto(childRoot, root);
                    } else if (TreeNodeTypeEnum.normal.equals(treeNodeType)) {
                        if (isOnlyShowLinkProperty) {
                            if (property instanceof LinkPropertyInfo) {
                                kDTree1.addNodeInto(childRoot, root);
                            }
                        } else {
                            kDTree1.addNodeInto(childRoot, root);
                        }
                    } 
                    if(treeNodeType == null){
                        if (isOnlyShowMeasureUnit) {
                            if (isMeasureUnitNode(linkEntity)) {
                                kDTree1.addNodeInto(childRoot, root);
                            }
                        } else {
                            kDTree1.addNodeInto(childRoot, root);
                        }
                    }
        		}else {
                    String dateType=(String)property.get("dataType");
                    if (isDateTimeNode(treeNodeType, dateType)) {
                        kDTree1.addNodeInto(childRoot, root);
                    } else if (isStorageOrgNode(treeNodeType, linkEntity)) {
                        kDTree1.addNodeInto(childRoot, root);
                    } else if (isOrgNode(treeNodeType, linkEntity)) {
                        kDTree1.addNodeInto(childRoot, root);
                    } else if (TreeNodeTypeEnum.normal.equals(treeNodeType)) {
                        if (isOnlyShowLinkProperty) {
                            if (property instanceof LinkPropertyInfo) {
                                kDTree1.addNodeInto(childRoot, root);
                            }
                        } else {
                            kDTree1.addNodeInto(childRoot, root);
                        }
                    } 
				}
			}
		}
	}

    /**
     * True only for node type datetime and a data type spelled exactly "TimeStamp" or "Date".
     */
    private boolean isDateTimeNode(TreeNodeTypeEnum nodeType, String dateType) {
        return TreeNodeTypeEnum.datetime.equals(nodeType)&&("TimeStamp".equals(dateType)||"Date".equals(dateType));
    }
	/**
	 * Matches when the linked entity's type, its base entity's type or that base's own base type
	 * equals the fixed type string; deeper ancestors are not checked. A match counts only when the
	 * node type is org.
	 */
	private boolean isOrgNode(TreeNodeTypeEnum nodeType, EntityObjectInfo linkEntity) {
	    if (linkEntity == null) {
	        return false;
	    }
	    boolean isOrg = (linkEntity != null);
	    String orgBostype = "9127AC92";
	    isOrg = orgBostype.equals(linkEntity.getType().toString()) ||
	    (linkEntity.getBaseEntity() != null && orgBostype
	            .equals(linkEntity.getBaseEntity().getType().toString()))
	            ||
	            (linkEntity.getBaseEntity() != null && linkEntity.getBaseEntity().getBaseEntity() != null && orgBostype
	                    .equals(linkEntity.getBaseEntity().getBaseEntity().getType()
	                            .toString()));
	    return  (TreeNodeTypeEnum.org.equals(nodeType)) && isOrg;
	}
	/**
	 * Same three-level ancestry check as isOrgNode, against a different type string, and it counts
	 * only for node type storage_org.
	 */
	private boolean isStorageOrgNode(TreeNodeTypeEnum nodeType, EntityObjectInfo linkEntity) {
        if (linkEntity == null) {
            return false;
        }
        boolean isOrg = (linkEntity != null);
        String orgBostype = "EB1F7FD2";//库存组织 或 父级视图
		isOrg = orgBostype
				.equals(linkEntity.getType().toString())
				|| (linkEntity.getBaseEntity() != null && orgBostype
						.equals(linkEntity.getBaseEntity().getType().toString()))
				|| (linkEntity.getBaseEntity() != null && linkEntity.getBaseEntity().getBaseEntity() != null && orgBostype
						.equals(linkEntity.getBaseEntity().getBaseEntity().getType()
								.toString()));
        return (TreeNodeTypeEnum.storage_org.equals(nodeType) ) && isOrg;
    }
    
    /**
     * Same three-level ancestry check, with no node-type condition; it is used only when the node
     * type is null and the measure-unit flag is set.
     */
    private boolean isMeasureUnitNode(EntityObjectInfo linkEntity) {
        if (linkEntity == null) {
            return false;
        }
        String measureUnitBosType = "5B825C57";
        return measureUnitBosType
                .equals(linkEntity.getType().toString())
                || (linkEntity.getBaseEntity() != null && measureUnitBosType
                        .equals(linkEntity.getBaseEntity().getType().toString()))
                || (linkEntity.getBaseEntity() != null && linkEntity.getBaseEntity().getBaseEntity() != null && measureUnitBosType
                        .equals(linkEntity.getBaseEntity().getBaseEntity().getType()
                                .toString()));
    }
    
    /**
     * Returns the cached tree once initCache has run. Otherwise it rebuilds the tree on every
     * call: it fetches the business-unit view, prunes it in place through getBaseDataNode, which
     * loads a BizUnitInfo for each childless leaf, and converts the result.
     */
    protected static DefaultKingdeeTreeNode getBaseData() {
		if (baseDataRoot != null)
			return baseDataRoot;
		return SubSystemUtils.getKDTreeNode(getBaseDataNode(SubSystemUtils
				.getSubSystemByName(BIZUNIT_VIEWNAME,
						MetaDataTypeList.BIZUNIT)));
	}

	/**
	 * This builder and the ones below each wrap one view name and metadata type in a tree, without
	 * pruning.
	 */
	protected DefaultKingdeeTreeNode getBizEnum() {
		return SubSystemUtils.getKDTreeNode(SubSystemUtils.getSubSystemByName(
				BIZENUM_FILTER, MetaDataTypeList.BIZENUM));
	}

	protected DefaultKingdeeTreeNode getUIObject() {
		return SubSystemUtils.getKDTreeNode(SubSystemUtils.getSubSystemByName(
				BIZUI_VIEWNAME, MetaDataTypeList.UIOBJECT));
	}

	protected DefaultKingdeeTreeNode getQuery() {
		return SubSystemUtils.getKDTreeNode(SubSystemUtils.getSubSystemByName(
				BIZQUERY_VIEWNAME, MetaDataTypeList.JOINQUERY));
	}

	protected DefaultKingdeeTreeNode getFunction() {
		return SubSystemUtils.getKDTreeNode(SubSystemUtils.getSubSystemByName(
				BIZFUNCTION_VIEWNAME, MetaDataTypeList.FUNCTION));
	}

	protected DefaultKingdeeTreeNode getFacade() {
		return SubSystemUtils.getKDTreeNode(SubSystemUtils.getSubSystemByName(
				"", MetaDataTypeList.FACADE));
	}

	protected DefaultKingdeeTreeNode getPermission() {
		return SubSystemUtils.getKDTreeNode(SubSystemUtils.getSubSystemByName(
				BIZPERMISSION_VIEWNAME, MetaDataTypeList.PERMISSION));
	}

	protected DefaultKingdeeTreeNode getDataTable() {
		return SubSystemUtils.getKDTreeNode(SubSystemUtils.getSubSystemByName(
				"com_dornemex_eas_base_query_table",
				MetaDataTypeList.DATATABLE));
	}

	/**
	 * Business bills come from a separate view, and package nodes left empty by SubSystemUtils are
	 * removed before conversion.
	 */
	protected DefaultKingdeeTreeNode getBizBill() {
		IBriefViewTreeNode briefViewTreeNode = SubSystemUtils
				.getSubSystemByName("com_dornemex_eas_base_botp",
						MetaDataTypeList.ENTITY);
		briefViewTreeNode = SubSystemUtils
				.getRemoveEmptyPackageNode(briefViewTreeNode);
		DefaultKingdeeTreeNode root = SubSystemUtils
				.getKDTreeNode(briefViewTreeNode);
		return root;
	}

	/**
	 * Builds the full entity tree, drops empty packages, then removes the special and ordinary
	 * invoice entries under the tax-management node and under its invoice-pool child. Only those
	 * two levels are pruned; matching nodes anywhere else stay.
	 */
	protected DefaultKingdeeTreeNode getFullEntity() {
		IBriefViewTreeNode briefViewTreeNode = SubSystemUtils
				.getSubSystemByName(SUBSYSTEM_FILTER, new BOSObjectType[] {
						MetaDataTypeList.ENTITY, });
		briefViewTreeNode = SubSystemUtils
				.getRemoveEmptyPackageNode(briefViewTreeNode);
		
		//根据业务排除掉专票、普票信息
		int childCount1 = briefViewTreeNode.getChildCount();
		BriefViewTreeNode taxManage = null;
		for(int i=0;i<childCount1;i++){
			// Only the first child whose text starts with the tax-management prefix is used.
			if(briefViewTreeNode.getChildAt(i).toString().startsWith("税务管理")){
				taxManage = (BriefViewTreeNode) briefViewTreeNode.getChildAt(i);
				break;
			}
		}
		
		if(taxManage!=null){
			int childCount2 = taxManage.getChildCount();
			for(int i=0;i<childCount2;i++){
				// After a removal, the index and the count are both decremented so the next child,
				// which shifted into this index, is still checked. For children [A, X, B] with X
				// matching: at i=1, X is removed, i becomes 0 and the count 2, and the next pass
				// reads B at index 1.
				if(taxManage.getChildAt(i).toString().startsWith("专票和普票")||taxManage.getChildAt(i).toString().startsWith("专票/普票发票明细")){
					taxManage.remove(i);
					i--;
					childCount2--;
				}
			}
			
			BriefViewTreeNode invoicePool = null;
			// Reuses childCount1 for the tax-management node's child count after its removals.
			childCount1 = taxManage.getChildCount();
			
			for(int i=0;i<childCount1;i++){
				if(taxManage.getChildAt(i).toString().startsWith("全票池")){
					invoicePool = (BriefViewTreeNode) taxManage.getChildAt(i);
					break;
				}
			}
			
			if(invoicePool!=null){
				
				int childCount3 = invoicePool.getChildCount();
				
				for(int i=0;i<childCount3;i++){
					if(invoicePool.getChildAt(i).toString().startsWith("专票和普票")||invoicePool.getChildAt(i).toString().startsWith("专票/普票发票明细")){
						invoicePool.remove(i);
						i--;
						childCount3--;
					}
				}
			}
			
		}
		
		DefaultKingdeeTreeNode root = SubSystemUtils
				.getKDTreeNode(briefViewTreeNode);
		return root;
	}

	/**
	 * Prunes in place and returns the same node it was given.
	 */
	public static IBriefViewTreeNode getBaseDataNode(
			IBriefViewTreeNode root) {
		removeNotBaseDataNode(root);
		return root;
	}

	/**
	 * Post-order pruning that walks children from the last index down, so removals never shift a
	 * child that has not been visited. A child whose alias is in invalidBaseData is removed even
	 * if it has children. A childless package is removed, and so is a childless leaf whose biz
	 * unit fails to load or whose biz type name is not "BaseData", ignoring case. Because children
	 * are pruned first, a package P whose only leaf is removed becomes childless and is removed in
	 * the same pass.
	 */
	protected static void removeNotBaseDataNode(IBriefViewTreeNode node) {
		IBriefViewTreeNode child = null;
		if (node.getChildCount() > 0) {
			for (int i = node.getChildCount() - 1; i >= 0; i--) {
				child = (IBriefViewTreeNode) node.getChildAt(i);
				removeNotBaseDataNode(child);
				if (invalidBaseData.contains(child.getAlias())) {
					node.remove(child);
					continue;
				}
				if (child.getChildCount() == 0) {
					if (child.getMetaDataType().equals(MetaDataTypeList.PACKAGE))
						node.remove(child);
					else {
						MetaDataBriefInfo mdInfo = child
								.getMetaDataObjectBriefInfo();
						BizUnitInfo info = loadBizUnit(mdInfo.getMetaDataPK());
						if (info == null || info.getBizType() == null
								|| !"BaseData".equalsIgnoreCase(info.getBizType().getName())) {
							node.remove(child);
						}
					}
				}
			}
		}
	}

	/**
	 * Returns null for a null PK, and also when the load or the cast throws, after logging the
	 * error.
	 */
	public static BizUnitInfo loadBizUnit(IMetaDataPK pk) {
		BizUnitInfo bizUnit = null;
		if (pk != null) {
			try {
				return (BizUnitInfo) loadMD(
						MetaDataTypeList.BIZUNIT, pk);
			} catch (Exception e) {
				logger.error(e.getMessage(), e);
			}
		}
		return bizUnit;
	}

	/**
	 * Uses the remote loader. Before the read it clears that loader's cache for the UI, web UI and
	 * entity types, so those are read fresh; other types, such as BIZUNIT here, are not cleared.
	 * It returns null for null arguments or on any exception.
	 */
	public static IObjectValue loadMD(BOSObjectType type, IMetaDataPK pk) {
		if (pk != null && type != null) {
			try {
				IMetaDataLoader loader = MetaDataLoaderFactory
						.getRemoteMetaDataLoader();
				if (MetaDataTypeList.UIOBJECT.equals(type))
					loader.clear(MetaDataTypeList.UIOBJECT);
				else if (MetaDataTypeList.WEBUIOBJECT.equals(type))
					loader.clear(MetaDataTypeList.WEBUIOBJECT);
				else if (MetaDataTypeList.ENTITY.equals(type))
					loader.clear(MetaDataTypeList.ENTITY);
				return loader.get(type, pk);
			} catch (Exception e) {
				logger.error(e.getMessage(), e);
			}
		}
		return null;
	}

	@Override
	protected void kDTree1_mouseClicked(MouseEvent e) throws Exception {
		DefaultKingdeeTreeNode treeNode = (DefaultKingdeeTreeNode) kDTree1
				.getLastSelectedPathComponent();
		if (e.getClickCount() == 2 && treeNode != null && treeNode.isLeaf()) {
			getEntityValue();
		}
	}

	@Override
	public void actionOK_actionPerformed(ActionEvent e) throws Exception {
		getEntityValue();
	}
	
	/**
	 * Converts the selection to the result object for the current mode. It always clears isCancel
	 * and closes the window, even when nothing was loaded. In that case returnObject keeps its
	 * previous value, null on first use, so callers should check getData. BizBill and FullEntity
	 * return the brief itself rather than a loaded entity.
	 */
	protected void getEntityValue() {
		if (EntitySelectorType.BaseData.equals(CURRENT_TYPE)) {
			MetaDataBriefInfo briefInfo = getMetaDataBrief();
			if (briefInfo != null) {
				IMetaDataPK metadataPK = briefInfo.getMetaDataPK();
				// BaseData mode goes from the selected business unit to its "entityPK" string and
				// then loads the entity that PK names.
				BizUnitInfo buInfo = (BizUnitInfo) loader
						.get(MetaDataTypeList.BIZUNIT, metadataPK);
				String entityPk = buInfo.getString("entityPK");
				this.returnObject = UictUtils.loadEntity(MetaDataPK
						.create(entityPk));
			}
		} else if (EntitySelectorType.BizBill.equals(CURRENT_TYPE)
				|| EntitySelectorType.FullEntity.equals(CURRENT_TYPE)) {
			MetaDataBriefInfo mdInfo = getMetaDataBrief();
			if (mdInfo != null) {
				this.returnObject = mdInfo;
			} else if (field_pk.getText() != null) {
				this.returnObject = UictUtils.loadEntity(MetaDataPK
						.create(field_pk.getText().trim()));
			}
		} else if (EntitySelectorType.Property.equals(CURRENT_TYPE)) {
			// Property mode returns a List of PropertyInfo, or null when no selected node holds
			// one.
			this.returnObject = getPropertyInfo();
		} else if (EntitySelectorType.BizEnum.equals(CURRENT_TYPE)) {
			MetaDataBriefInfo briefInfo = getMetaDataBrief();
			if (briefInfo != null) {
				this.returnObject = UictUtils.loadBizEnum(briefInfo
						.getMetaDataPK());
			}
		} else if (EntitySelectorType.BizUI.equals(CURRENT_TYPE)) {
			MetaDataBriefInfo mdInfo = getMetaDataBrief();
			if (mdInfo != null) {
				this.returnObject = UictUtils.loadUI(mdInfo.getMetaDataPK());
			}
		} else if (EntitySelectorType.BizQuery.equals(CURRENT_TYPE)) {
			MetaDataBriefInfo mdInfo = getMetaDataBrief();
			if (mdInfo != null) {
				this.returnObject = UictUtils
						.loadQuery(mdInfo.getMetaDataPK());
			}
		} else if (EntitySelectorType.BizFunction.equals(CURRENT_TYPE)) {
			MetaDataBriefInfo mdInfo = getMetaDataBrief();
			if (mdInfo != null) {
				this.returnObject = UictUtils.loadFunction(mdInfo
						.getMetaDataPK());
			}
		} else if (EntitySelectorType.BizFacade.equals(CURRENT_TYPE)) {
			MetaDataBriefInfo mdInfo = getMetaDataBrief();
			if (mdInfo != null) {
				this.returnObject = UictUtils.loadFacade(mdInfo.getMetaDataPK());
			}
		} else if (EntitySelectorType.BizPermission.equals(CURRENT_TYPE)) {
			MetaDataBriefInfo mdInfo = getMetaDataBrief();
			if (mdInfo != null) {
				this.returnObject = UictUtils.loadPermission(mdInfo
						.getMetaDataPK());
			}
		} else if (EntitySelectorType.DataTable.equals(CURRENT_TYPE)) {
			MetaDataBriefInfo mdInfo = getMetaDataBrief();
			if (mdInfo != null) {
				this.returnObject = MetaDataLoader.getDataTable(null,
						mdInfo.getMetaDataPK());
			}
		}
		this.isCancel = false;
		disposeUIWindow();
	}
	
	/**
	 * Returns the last selected node's user object as a MetaDataBriefInfo, or null when no node is
	 * selected or the node has no user object.
	 */
	private MetaDataBriefInfo getMetaDataBrief() {
		DefaultKingdeeTreeNode treeNode = (DefaultKingdeeTreeNode) kDTree1
				.getLastSelectedPathComponent();
		if (treeNode != null && treeNode.getUserObject() != null
				&& (treeNode.getUserObject() instanceof MetaDataBriefInfo
						|| treeNode.getUserObject() instanceof PropertyInfo)) {
			return (MetaDataBriefInfo) treeNode.getUserObject();
		}
		return null;
	}
	
	/**
	 * Collects the last node of every selected path, then keeps those whose user object is a
	 * PropertyInfo, in selection order. It returns null instead of an empty list.
	 */
	private List<PropertyInfo> getPropertyInfo() {
		DefaultKingdeeTreeNode treeNode = null;
		TreePath[] treePaths = kDTree1.getSelectionPaths();
		List<DefaultKingdeeTreeNode> treeNodes = new ArrayList<DefaultKingdeeTreeNode>();
		List<PropertyInfo> propertyInfos = new ArrayList<PropertyInfo>();
		for(int i=0;i<treePaths.length;i++)
		{
			TreePath treePath = treePaths[i];
			 treeNode = (DefaultKingdeeTreeNode) treePath.getLastPathComponent();
			 treeNodes.add(treeNode);
		}
		
		for(int j=0;j<treeNodes.size();j++)
		{
			treeNode = treeNodes.get(j);
			if(treeNode != null && treeNode.getUserObject() != null && treeNode.getUserObject() instanceof PropertyInfo)
			{
				PropertyInfo propertyInfo = (PropertyInfo)treeNode.getUserObject();
				propertyInfos.add(propertyInfo);
			}
		}
		if(propertyInfos.size()>0)
			return propertyInfos;
		return null;
	}

	/**
	 * Leaves returnObject untouched; callers must check isCanceled before using getData.
	 */
	@Override
	public void actionCancel_actionPerformed(ActionEvent e) throws Exception {
		this.isCancel = true;
        disposeUIWindow();
	}
	
	/**
	 * Starts true, so closing the window any way other than getEntityValue counts as a cancel.
	 */
	public boolean isCanceled() {
		return this.isCancel;
	}

	/**
	 * Same field as getReturnObject.
	 */
	public Object getData() {
		return returnObject;
	}
	/**
	 * The only place baseDataRoot is assigned; calling it before opening dialogs lets the pruned
	 * base-data tree, with its biz-unit loads, be built once and reused.
	 */
	public static void initCache(){
		if(baseDataRoot == null)
			baseDataRoot = getBaseData();
	}
	
    public Object getReturnObject() {
		return returnObject;
	}

	/**
	 * Lets a caller preset or replace the result; getEntityValue overwrites it only in the
	 * branches that assign it.
	 */
	public void setReturnObject(Object returnObject) {
		this.returnObject = returnObject;
	}
}
