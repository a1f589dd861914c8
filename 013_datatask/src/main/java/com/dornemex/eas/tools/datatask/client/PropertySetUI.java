/*
 * A Swing dialog lists an entity's properties from metadata as a checkbox tree and turns the
 * checked ones into field entries on the template it was given. onLoad reads the template, root
 * type, label and query name from the UI context, then initTree shows the root's properties. Each
 * link property becomes an expandable node whose related entity's properties are added when it is
 * first expanded. On confirm, each checked leaf's path from the root is folded into one entry
 * (three for multilingual properties) and appended to the template's field entries. The entry is
 * also bound to a matching query field when a query name is known.
 */
package com.dornemex.eas.tools.datatask.client;

import com.dornemex.bos.ctrl.swing.tree.DefaultKingdeeTreeNode;
import com.dornemex.bos.metadata.IMetaDataLoader;
import com.dornemex.bos.metadata.MetaDataLoaderFactory;
import com.dornemex.bos.metadata.entity.EntityObjectInfo;
import com.dornemex.bos.metadata.entity.LinkPropertyInfo;
import com.dornemex.bos.metadata.entity.OwnPropertyInfo;
import com.dornemex.bos.metadata.entity.PropertyCollection;
import com.dornemex.bos.metadata.entity.PropertyInfo;
import com.dornemex.bos.metadata.query.QueryFieldInfo;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.tools.datatask.DIETemplateFieldEntryInfo;
import com.dornemex.eas.tools.datatask.DIETemplateInfo;
import com.dornemex.eas.tools.datatask.databind.DataBindUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.util.StringUtils;
import com.dornemex.util.enums.DoubleEnum;
import com.dornemex.util.enums.DynamicEnum;
import com.dornemex.util.enums.FloatEnum;
import com.dornemex.util.enums.IntEnum;
import com.dornemex.util.enums.LongEnum;
import com.dornemex.util.enums.StringEnum;

import edu.emory.mathcs.backport.java.util.Arrays;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import org.apache.log4j.Logger;

public class PropertySetUI extends AbstractPropertySetUI
{
    private static final Logger logger = CoreUIObject.getLogger(PropertySetUI.class);
    //对象的标准类型（bostype）
    private String bosType = "";
    private String queryName = "";
	/**
	 * Template being edited; confirm appends the new field entries to its field entry collection.
	 */
	private DIETemplateInfo info = null;
	//根bostype
	private BOSObjectType rootBosType = null;
	//当前加载到树上的对象（corporation）描述
	private String entityDesc = null;
	//根结点
	private DefaultKingdeeTreeNode rootNode = null;
	
	/**
	 * Joins entity property names and property classes along a tree path, e.g. customer$name; link
	 * segments also use it for numbers and names.
	 */
	public static final String classSeparator = "$";
	/**
	 * Joins numbers, names and aliases of plain properties; autoBindExportField turns it back into
	 * dots to match query field names.
	 */
	private static final String descSeparator = "_";
    public PropertySetUI() throws Exception
    {
        super();
        btnCancel.setEnabled(true);
        btnConfirm.setEnabled(true);
    }
    
    private void initTree() {
    	treeProp.setModel(null);
		
		//初始化树的根结点
		rootNode = new DefaultKingdeeTreeNode(entityDesc);
		// The tree model is created before the first build because addNodeInto inserts through the
		// tree's current model.
		treeProp.setModel(new DefaultTreeModel(rootNode));
		//根据bostype获取类的描述
		buildTreeNode(rootNode, rootBosType);
		treeProp.setSyncChecked(true);
		treeProp.setShowCheckBox(true);
		
		((DefaultTreeModel) treeProp.getModel()).setAsksAllowsChildren(true);
		
		// Children are loaded each time a node is expanded; isExistSameProp stops repeated
		// expansions from adding duplicates.
		treeProp.addTreeExpansionListener(new TreeExpansionListener() {
			public void treeExpanded(TreeExpansionEvent event) {
				DefaultKingdeeTreeNode node = (DefaultKingdeeTreeNode) event.getPath().getLastPathComponent();
				if (node == null)
					return;
				//加载子节点
				EntityObjectInfo tmpInfo = null;
				if (node == rootNode) {
					tmpInfo = getEntityObjectInfo(rootBosType);
				} else {
					MyPropertyInfo info = (MyPropertyInfo) node.getUserObject();
					LinkPropertyInfo tmpLinkInfo = (LinkPropertyInfo) info.getPropertyInfo();
					tmpInfo = tmpLinkInfo.getRelationship().getSupplierObject();
					// buildTreeNode stored either the supplier or the client as the node's entity;
					// this re-picks the same side, keeping the supplier only when its name matches
					// the stored entity.
					if (!tmpInfo.getName().equals(info.getEntity().getName()))
						tmpInfo = tmpLinkInfo.getRelationship().getClientObject();
				}
				buildTreeNode(node, tmpInfo);
			}

			public void treeCollapsed(TreeExpansionEvent event) {

			}

		});
	}
    
    public void storeFields()
	{

		super.storeFields();

	}

	public void onLoad() throws Exception {
		super.onLoad();
		// The template is changed in place, so the caller sees the added entries once the window
		// closes.
		info = (DIETemplateInfo) getUIContext().get("editData");
		String strBosType = (String) getUIContext().get("bostype");
		String bosAlias = (String) getUIContext().get("bosAlias");
		queryName = (String) getUIContext().get("queryName");
		rootBosType = BOSObjectType.create(strBosType);
		entityDesc = bosAlias;
		initTree();
	}
    
	private void buildTreeNode(DefaultKingdeeTreeNode parentNode,
			EntityObjectInfo eoInfo) {
		// Adds one child per inherited property, skips properties already under the node, and
		// marks only link properties as able to hold children.
		PropertyCollection coll = eoInfo.getInheritedNoDuplicatedProperties();
		int size = coll.size();
		for (int i = 0; i < size; i++) {
			PropertyInfo tmp = coll.get(i);
			if (isExistSameProp(parentNode, tmp))
				continue;
			MyPropertyInfo myInfo = new MyPropertyInfo(tmp);
			DefaultKingdeeTreeNode tmpNode = new DefaultKingdeeTreeNode(myInfo);
			tmpNode.setCheckBoxVisible(true);
			// Exact class-name match, so subclasses of LinkPropertyInfo are added as plain leaves.
			if (tmp.getClass().getName().equals(LinkPropertyInfo.class.getName())) {
				tmpNode.setAllowsChildren(true);
				// The parent's wrapper must carry an entity; the root gets one in the
				// BOSObjectType overload before this runs.
				MyPropertyInfo info = (MyPropertyInfo)parentNode.getUserObject();
				EntityObjectInfo peoInfo = info.getEntity();
				LinkPropertyInfo lpInfo = (LinkPropertyInfo) tmp;
				EntityObjectInfo tmpInfo = lpInfo.getRelationship().getSupplierObject();
				// The related entity is the side of the relationship that is not the parent
				// entity: the supplier, unless the supplier is the parent itself.
				if(tmpInfo.getName().equals(peoInfo.getName())) {
					tmpInfo = lpInfo.getRelationship().getClientObject();
				}
				myInfo.setEntity(tmpInfo);
			} else {
				tmpNode.setAllowsChildren(false);
			}
			treeProp.addNodeInto(tmpNode,parentNode);
			treeProp.scrollPathToVisible(new TreePath(tmpNode.getPath()));
		}
	}
	
	/**
	 * Matches by the wrapped PropertyInfo's equals, checking only the parent's direct children.
	 */
	private boolean isExistSameProp(DefaultKingdeeTreeNode parentNode,PropertyInfo propInfo){
		int count = parentNode.getChildCount();
		for(int i = 0;i<count;i++){
			DefaultKingdeeTreeNode node = (DefaultKingdeeTreeNode)parentNode.getChildAt(i);
			Object o = node.getUserObject();
			if(o instanceof MyPropertyInfo){
				MyPropertyInfo tmInfo = (MyPropertyInfo)o;
				if(tmInfo.getPropertyInfo().equals(propInfo)){
					return true;
				}
					
			}
		}
		return false;
	}
	
	private void buildTreeNode(DefaultKingdeeTreeNode parentNode,
			BOSObjectType type) {
		//加载节点的属性
		EntityObjectInfo eoInfo = getEntityObjectInfo(type);
		Object object = parentNode.getUserObject();
		// The root starts with the plain label string, which is replaced by a wrapper holding the
		// root entity so that child link nodes can find their parent entity.
		if(object!=null&&!(object instanceof MyPropertyInfo)){
			PropertyInfo propertyInfo = new PropertyInfo();
			propertyInfo.setName(object.toString());
			MyPropertyInfo myInfo = new MyPropertyInfo(propertyInfo);
			myInfo.setEntity(eoInfo);
			parentNode.setUserObject(myInfo);
		}
		
		this.buildTreeNode(parentNode, eoInfo);
	}
	
	/**
	 * Tree node payload: the property, plus for link nodes and the root the entity whose
	 * properties appear beneath it.
	 */
	private class MyPropertyInfo{
		private PropertyInfo info = null; 
		
		private com.dornemex.bos.metadata.entity.EntityObjectInfo entity = null;

		public MyPropertyInfo(PropertyInfo info){
			this.info = info;
		}
		
		public void setEntity(EntityObjectInfo entity) {
			this.entity = entity;
		}
		
		public com.dornemex.bos.metadata.entity.EntityObjectInfo getEntity() {
			return entity;
		}

		/**
		 * Tree label: the alias when set, otherwise the property name.
		 */
		public String toString(){
			if(info.getAlias()!=null)
				return info.getAlias().toString();
			else 
				return info.getName().toString();
		}
		
		public PropertyInfo getPropertyInfo(){
			return info;
		}
		
		/**
		 * Two wrappers are equal when their wrapped PropertyInfo objects are equal; the entity is
		 * not compared.
		 */
		public boolean equals(Object o){
			if(o ==null)
				return false;
			if(!(o instanceof MyPropertyInfo)){
				return false;
			}
			MyPropertyInfo myInfo = (MyPropertyInfo)o;
			PropertyInfo tmpPropInfo = myInfo.getPropertyInfo();
			if(this==myInfo)
				return true;
			if(this.getPropertyInfo().equals(tmpPropInfo))
				return true;
			else
				return false;
		}
	}
	
	private EntityObjectInfo getEntityObjectInfo(BOSObjectType type) {
		IMetaDataLoader loader = MetaDataLoaderFactory.getMetaDataLoader(null);
		return loader.getEntity(type);
	}

	public void actionConfirm_actionPerformed(ActionEvent e) throws Exception {
		ArrayList result = new ArrayList();
		// Only leaves that cannot hold children are collected, so a checked link node adds nothing
		// on its own.
		this.getCheckedLeafNode((DefaultKingdeeTreeNode) treeProp.getModel().getRoot(), result);
		if(result!=null&&result.size()>0){
			int size = result.size();
			DefaultKingdeeTreeNode tmpNode = null;
			MyPropertyInfo tmp = null;
			DIETemplateFieldEntryInfo tmpEntryInfo = null;
			for (int i = 0; i < size; i++) {
				tmpNode = (DefaultKingdeeTreeNode) result.get(i);
				TreeNode[] nodes = tmpNode.getPath();
				int length = nodes.length;
				//父结点和自身结点要分开
				tmpEntryInfo = new DIETemplateFieldEntryInfo();
				// Starts at 1 to skip the root. Link nodes along the path add their segments to
				// the same entry before the leaf finishes it; e.g. customer then name gives number
				// customer_name.
				for (int j = 1; j < length; j++) {
					DefaultKingdeeTreeNode tmpNode1 = (DefaultKingdeeTreeNode) nodes[j];
					if (tmpNode.getUserObject() instanceof MyPropertyInfo) {
						tmp = (MyPropertyInfo) tmpNode1.getUserObject();
						PropertyInfo propInfo = tmp.getPropertyInfo();
						if (propInfo instanceof OwnPropertyInfo) {
							OwnPropertyInfo tmpInfo = (OwnPropertyInfo) propInfo;
							if (tmpInfo.isMultilingual()) {
								// Clones are taken before the leaf is filled, so each copy carries
								// only the link prefix and then gets its own locale suffix, giving
								// three entries.
								DIETemplateFieldEntryInfo tmpEntryInfol2 = (DIETemplateFieldEntryInfo) tmpEntryInfo.clone();
								DIETemplateFieldEntryInfo tmpEntryInfol3 = (DIETemplateFieldEntryInfo) tmpEntryInfo.clone();
								fillEntryInfo(tmpEntryInfo, (OwnPropertyInfo) propInfo, new Locale("L1"));
								// Prefixing runs after fillEntryInfo, so query matching inside it
								// used the number without the F prefix.
								tmpEntryInfo.setNumber(getField(tmpEntryInfo.getNumber()));
								info.getFieldEntries().add(tmpEntryInfo);
								fillEntryInfo(tmpEntryInfol2, (OwnPropertyInfo) propInfo, new Locale("L2"));
								tmpEntryInfol2.setNumber(getField(tmpEntryInfol2.getNumber()));
								info.getFieldEntries().add(tmpEntryInfol2);
								fillEntryInfo(tmpEntryInfol3, (OwnPropertyInfo) propInfo, new Locale("L3"));
								tmpEntryInfol3.setNumber(getField(tmpEntryInfol3.getNumber()));
								info.getFieldEntries().add(tmpEntryInfol3);
							} else {
								fillEntryInfo(tmpEntryInfo, (OwnPropertyInfo) propInfo, null);
								tmpEntryInfo.setNumber(getField(tmpEntryInfo.getNumber()));
								info.getFieldEntries().add(tmpEntryInfo);
							}
						} else if (propInfo instanceof LinkPropertyInfo) {
							fillEntryInfo(tmpEntryInfo, (LinkPropertyInfo) propInfo);
						}
					}
				}
			}
			
		}
		// The window closes whether or not anything was checked.
		this.getUIWindow().close();
	}
	
	/**
	 * Appends this property to whatever earlier link segments placed in the entry, or starts each
	 * field when it is still null, then adds an enum memo, a locale suffix and a query binding.
	 */
	private void fillEntryInfo(DIETemplateFieldEntryInfo entryInfo,
			OwnPropertyInfo ownInfo, java.util.Locale locale) {
		entryInfo.setIsAutoMapping(true);
		if (entryInfo.getEntityPropName() != null) {
			entryInfo.setEntityPropName(entryInfo.getEntityPropName() + classSeparator + ownInfo.getName());
		} else {
			entryInfo.setEntityPropName(ownInfo.getName());
		}
		
		if (entryInfo.getNumber() != null) {
			entryInfo.setNumber(entryInfo.getNumber() + descSeparator + ownInfo.getName());
		} else {
			entryInfo.setNumber(ownInfo.getName());
		}
		
		if (entryInfo.getName() != null) {
			entryInfo.setName(entryInfo.getName() + descSeparator + ownInfo.getAlias());
		} else {
			entryInfo.setName(ownInfo.getAlias());
		}
		
		if (entryInfo.getEntityPropAlias() != null) {
			entryInfo.setEntityPropAlias(entryInfo.getEntityPropAlias() + descSeparator + ownInfo.getAlias());
		} else {
			entryInfo.setEntityPropAlias(ownInfo.getAlias());
		}

		if (entryInfo.getEntityPropClass() != null) {
			entryInfo.setEntityPropClass(entryInfo.getEntityPropClass()+classSeparator+ownInfo.getDataType().toString());
		}else{
			entryInfo.setEntityPropClass(ownInfo.getDataType().toString());
		}
		
		addEnumMemoMsg(entryInfo,ownInfo);
		
		if (locale != null) {
			// For multilingual entries the locale text is appended to the number and name, e.g.
			// customer_name becomes customer_name_ followed by the locale string.
			entryInfo.setNumber(entryInfo.getNumber()+descSeparator+ locale.toString());
			entryInfo.setName(entryInfo.getName()+descSeparator+locale.toString());
			entryInfo.setLocale(locale.toString());
		}
		autoBindExportField(entryInfo,ownInfo);
	}
	
	/**
	 * Binds the entry to the query field whose name equals its number with underscores turned into
	 * dots. The scan has no break, so the last match wins, and without any query name nothing is
	 * bound.
	 */
	private void autoBindExportField(DIETemplateFieldEntryInfo entryInfo,OwnPropertyInfo ownInfo) {
		String queryFullName = null;
		if(StringUtils.isEmpty(queryName))
			queryFullName = info.getQueryName();
		else
			queryFullName = queryName;
		
		if(StringUtils.isEmpty(queryFullName))
			return;
		
		ArrayList queryProperties = UIUtil.getQueryProperty(queryFullName);
		OwnPropertyInfo tmpInfo = ownInfo;
		String entryNumber = entryInfo.getNumber().replaceAll(descSeparator, ".");
		if(tmpInfo.isMultilingual()){
			// Drops the trailing locale segment, so customer.name.L-suffix is matched as
			// customer.name.
			entryNumber = entryNumber.substring(0,entryNumber.lastIndexOf("."));
		}
		QueryFieldInfo queryFieldInfo = null;
		for(int i=0;i<queryProperties.size();i++){
			queryFieldInfo = (QueryFieldInfo)queryProperties.get(i);
			if(queryFieldInfo.getName().equals(entryNumber)){
				entryInfo.setQueryPropAlias(queryFieldInfo.getDisplayName());
				entryInfo.setQueryPropClass(null);
				entryInfo.setQueryPropName(queryFieldInfo.getName());
			}
		}
	}
	
	/**
	 * Matches on the link property's own name only; a later leaf fill on the same entry overwrites
	 * this binding only when the leaf finds its own match.
	 */
	private void autoBindExportField(DIETemplateFieldEntryInfo entryInfo,LinkPropertyInfo linkInfo) {
		String queryFullName = null;
		if(StringUtils.isEmpty(queryName))
			queryFullName = info.getQueryName();
		else
			queryFullName = queryName;
		
		if(StringUtils.isEmpty(queryFullName))
			return;
		
		ArrayList queryProperties = UIUtil.getQueryProperty(queryFullName);
		QueryFieldInfo queryFieldInfo = null;
		for(int i=0;i<queryProperties.size();i++){
			queryFieldInfo = (QueryFieldInfo)queryProperties.get(i);
			if(queryFieldInfo.getName().equals(linkInfo.getName())){
				entryInfo.setQueryPropAlias(queryFieldInfo.getDisplayName());
				entryInfo.setQueryPropClass(null);
				entryInfo.setQueryPropName(queryFieldInfo.getName());
			}
		}
	}
	
	/**
	 * For Enum properties the memo lists value-----------alias; pairs. For Boolean properties it
	 * lists true and false with resource texts. Other types get no memo.
	 */
	private void addEnumMemoMsg(DIETemplateFieldEntryInfo entryInfo,OwnPropertyInfo ownInfo){
		String dataType = ownInfo.getDataType().toString();
		if("Enum".equalsIgnoreCase(dataType)){
			Map enumMaps = DataBindUtil.getEnumMap(ownInfo);
			Set keyset = enumMaps.keySet(); 
			Iterator it = keyset.iterator(); 
			String [] sortString = new String[keyset.size()];
			StringBuffer memo = new StringBuffer();
			int i=0;
			while(it.hasNext()){ 
				Object key = it.next();
				com.dornemex.util.enums.Enum enumItem = (com.dornemex.util.enums.Enum)enumMaps.get(key);
				// One missing enum item stops the method before the memo is set.
				if(enumItem==null){
					return;
				}
				String actualValue = "";
				if(enumItem instanceof IntEnum){
					actualValue = String.valueOf(((IntEnum)enumItem).getValue());
				}else if(enumItem instanceof StringEnum){
					actualValue = ((StringEnum)enumItem).getValue();
				}else if(enumItem instanceof LongEnum){
					actualValue = String.valueOf(((LongEnum)enumItem).getValue());
				}else if(enumItem instanceof FloatEnum){
					actualValue = String.valueOf(((FloatEnum)enumItem).getValue());
				}else if(enumItem instanceof DoubleEnum){
					actualValue = String.valueOf(((DoubleEnum)enumItem).getValue());
				}else if(enumItem instanceof DynamicEnum){
					actualValue = String.valueOf(((DynamicEnum)enumItem).getValue());
				}
				sortString[i]=actualValue+"-----------"+enumItem.getAlias()+"; ";
			    i++;
			} 
			// String sort, so values 1, 2 and 10 are listed as 1, 10, 2, because '-' sorts before
			// '0'.
			Arrays.sort(sortString);
			for(int j=0;j<sortString.length;j++){
				memo.append(sortString[j]);
			}
			entryInfo.setMemo(memo.toString());
		}else if("Boolean".equalsIgnoreCase(dataType)){
			StringBuffer memo = new StringBuffer();
			memo.append("true").append("-----------").append(EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "20_PropertySetUI")).append("; ");
			memo.append("false").append("-----------").append(EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "21_PropertySetUI")).append("; ");
			entryInfo.setMemo(memo.toString());
		}
	}
	
	
	/**
	 * Like the plain-property fill but joins every field with the class separator, and records the
	 * related entity's value class as the property class.
	 */
	private void fillEntryInfo(DIETemplateFieldEntryInfo entryInfo,
			LinkPropertyInfo linkInfo) {
		entryInfo.setIsAutoMapping(true);
		if (entryInfo.getEntityPropName() != null) {
			entryInfo.setEntityPropName(entryInfo.getEntityPropName() + classSeparator + linkInfo.getName());
		} else {
			entryInfo.setEntityPropName(linkInfo.getName());
		}
		
		if (entryInfo.getNumber() != null) {
			entryInfo.setNumber(entryInfo.getNumber() + classSeparator + linkInfo.getName());
		} else {
			entryInfo.setNumber(linkInfo.getName());
		}
		
		if (entryInfo.getName() != null) {
			entryInfo.setName(entryInfo.getName() + classSeparator + linkInfo.getAlias());
		} else {
			entryInfo.setName(linkInfo.getAlias());
		}
		
		if (entryInfo.getEntityPropAlias() != null) {
			entryInfo.setEntityPropAlias(entryInfo.getEntityPropAlias() + classSeparator + linkInfo.getAlias());
		} else {
			entryInfo.setEntityPropAlias(linkInfo.getAlias());
		}

		EntityObjectInfo eoInfo = null;
		// Picks the side of the relationship that is not the root type: the supplier when the root
		// is the client or neither side, and the client only when the root is the supplier.
		if (rootBosType.equals(linkInfo.getRelationship().getClientObject().getType())) {
			eoInfo = linkInfo.getRelationship().getSupplierObject();
		} else if (!rootBosType.equals(linkInfo.getRelationship().getSupplierObject().getType())) {
			eoInfo = linkInfo.getRelationship().getSupplierObject();
		} else {
			eoInfo = linkInfo.getRelationship().getClientObject();
		}
		String dataType = eoInfo.getObjectValueClass();
		if (entryInfo.getEntityPropClass() != null) {
			entryInfo.setEntityPropClass(entryInfo.getEntityPropClass() + classSeparator + dataType);
		} else {
			entryInfo.setEntityPropClass(dataType);
		}
		autoBindExportField(entryInfo,linkInfo);
	}
	
	/**
	 * Gives the node's type, prefixed by its parent's type and an exclamation mark unless the
	 * parent is the root; only one level of parent is used.
	 */
	private String getDataType(DefaultKingdeeTreeNode node) {
		String dataType = "";
		if (node.getParent() == rootNode) {
			return getSpecifyNodeDataType(node);
		} else {
			return getSpecifyNodeDataType((DefaultKingdeeTreeNode) node.getParent())+"!"+getSpecifyNodeDataType(node);
		}
	}
	
	private String getSpecifyNodeDataType(DefaultKingdeeTreeNode node) {
		String dataType = "";
		MyPropertyInfo tmp = (MyPropertyInfo) node.getUserObject();
		PropertyInfo propInfo = tmp.getPropertyInfo();
		// For link properties the supplier's value class is always used here, regardless of which
		// side the tree expanded into.
		if (propInfo instanceof LinkPropertyInfo) {
			LinkPropertyInfo linkInfo = (LinkPropertyInfo) propInfo;
			EntityObjectInfo eoInfo = linkInfo.getRelationship().getSupplierObject();
			dataType = eoInfo.getObjectValueClass();
		} else if (propInfo instanceof OwnPropertyInfo) {
			dataType = ((OwnPropertyInfo) propInfo).getDataType().toString();
		}else{
			return null;
		}
		return dataType;
	}
	
	/**
	 * Depth-first in child order, so results follow the tree's display order; unexpanded link
	 * nodes have no children and contribute nothing.
	 */
	private void getCheckedLeafNode(DefaultKingdeeTreeNode parentNode, ArrayList result) {
		if (parentNode == null || parentNode.getChildCount() == 0) {
			return;
		} else {
			int childCount = parentNode.getChildCount();
			for (int i = 0; i < childCount; i++) {
				DefaultKingdeeTreeNode tmpNode = (DefaultKingdeeTreeNode) parentNode.getChildAt(i);
				if (tmpNode.isLeaf() && !tmpNode.getAllowsChildren()) {
					if (tmpNode.isChecked())
						result.add(tmpNode);
				} else {
					getCheckedLeafNode(tmpNode, result);
				}
			}
		}
	}
	
	/**
	 * Expects a non-empty string; capitalises the first character and prefixes F, e.g.
	 * customer_name becomes FCustomer_name.
	 */
	private String getField(String prop) {
		return "F"+prop.substring(0, 1).toUpperCase()+prop.substring(1,prop.length());
    }

	/**
	 * Closes without touching the template.
	 */
	public void actionCancel_actionPerformed(ActionEvent e) throws Exception {
		getUIWindow().close();
	}

}
