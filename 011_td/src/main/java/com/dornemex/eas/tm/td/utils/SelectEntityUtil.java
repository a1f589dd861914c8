/*
 * Builds a tree of an entity's properties for display and caches it per entity type. Link
 * properties are followed into their target entities down to a fixed depth, so each node holds a
 * copy of one property, tagged with its dotted name and alias paths from the root. Two static maps
 * are shared by every call: one caches finished roots, and one records the relationship names of
 * entry properties so that later traversals skip those links. getDataObject turns a node's
 * property into a query field.
 */
package com.dornemex.eas.tm.td.utils;

import com.dornemex.bos.ctrl.swing.tree.DefaultKingdeeTreeNode;
import com.dornemex.bos.metadata.entity.EntityObjectInfo;
import com.dornemex.bos.metadata.entity.LinkPropertyInfo;
import com.dornemex.bos.metadata.entity.OwnPropertyInfo;
import com.dornemex.bos.metadata.entity.PropertyCollection;
import com.dornemex.bos.metadata.entity.PropertyInfo;
import com.dornemex.eas.base.commonquery.client.DataObject;
import com.dornemex.eas.tm.td.basedata.util.SCMMDUtil;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

public class SelectEntityUtil {
	
	/**
	 * Roots are cached for the life of the class and never removed, so every later call for the
	 * same type returns the same node.
	 */
	private static Map<String, DefaultKingdeeTreeNode> entityMap = new HashMap<String, DefaultKingdeeTreeNode>();
	/**
	 * Maps a linked entity's type to the name of the entry relationship that reached it. It is
	 * filled as traversal goes and is never cleared, so what it skips depends on which entities
	 * were built earlier.
	 */
	private static Map<String,String> parent_entry_relationShip_name = new HashMap<String, String>();
	
	public static final String PROPERTY_LINK_TABLE = "linkTable";

	public static DefaultKingdeeTreeNode getRoot(EntityObjectInfo entity){
		String key = entity.getType().toString();
		if(entityMap.get(key) != null){
			return entityMap.get(key);
		}
		DefaultKingdeeTreeNode root = new DefaultKingdeeTreeNode();
		root.setText(entity.getAlias());
	    createNode(entity,root,0, null, null);
	    entityMap.put(key, root);
		return root;
	}

	private static void createNode(EntityObjectInfo entity, DefaultKingdeeTreeNode parentNode, int level, String fullName, String fullAlias) {
		 // Calls run at levels 0 to 3 only; a link found at level 3 still gets a node, but the
		 // call at level 4 returns at once, so that node stays a leaf.
		 if(level>3){
			 return;
		 }
		 
		 String tableName = entity.getTable().getName();
		 
		 PropertyCollection coll=entity.getEntityProperties();
		 PropertyInfo property = null;
		 LinkPropertyInfo linkProperty = null;
		 PropertyInfo propertyInfo = null;
		 
		 String tempFullName = "";
		 String tempFullAlias = "";
		 int size=coll.size();
		 Object entryRelationShipName = null;
		 boolean isEntryProerty = false;
	     for(int i=0;i<size;i++){
	    	   property=coll.get(i);
	    	   if("id".equalsIgnoreCase(property.getName())){
	    		   continue;
	    	   }
	    	   DefaultKingdeeTreeNode childNode=new DefaultKingdeeTreeNode();
	    	   // copy the property's state into an OwnPropertyInfo used as the node's user object
	    	   propertyInfo=new OwnPropertyInfo();
	    	   // The copy lets the node carry extra keys without changing the metadata property
	    	   // itself.
	    	   Enumeration e=property.getStateManager().keys();
	    	   String key=null;
	    	   while(e.hasMoreElements()){
	    		   key=(String)e.nextElement();
	    		   propertyInfo.put(key, property.get(key));
	    	   }
	    	   isEntryProerty = SCMMDUtil.isEntryProperty(entity, propertyInfo);
	    	   
	    	   propertyInfo.put(PROPERTY_LINK_TABLE, tableName);
	    	   tempFullName = propertyInfo.getName();
	    	   // With fullName "customer" and property "name" this gives "customer.name"; at the
	    	   // root, fullName is null and the bare name is used.
	    	   if(fullName != null){
	    		   tempFullName = fullName + "." + propertyInfo.getName();
	    	   }
	    	   propertyInfo.put("fullName", tempFullName);
	    	   
	    	   tempFullAlias = propertyInfo.getAlias();
	    	   if(fullAlias != null){
	    		   tempFullAlias = fullAlias + "." + propertyInfo.getAlias();
	    	   }
	    	   propertyInfo.put("fullAlias", tempFullAlias);
	    	   childNode.setUserObject(propertyInfo);
	    	   childNode.setText(propertyInfo.getAlias());
	    	if(property  instanceof LinkPropertyInfo){
	    		linkProperty=(LinkPropertyInfo)property;
	    		if(isEntryProerty){
	    			parent_entry_relationShip_name.put(linkProperty.getRelationship().getSupplierObject().getType().toString(), linkProperty.getRelationship().getName());
	    		}
	    		entryRelationShipName = parent_entry_relationShip_name.get(entity.getType().toString());
	    		// Recursion is skipped only when the link uses the relationship already recorded
	    		// for this entity's type.
	    		if(entryRelationShipName == null || !entryRelationShipName.equals(linkProperty.getRelationship().getName()))
	    			createNode(linkProperty.getRelationship().getSupplierObject(),childNode,level+1, tempFullName, tempFullAlias);
	    	}
	    	// The child is added after recursion, so it arrives with its whole subtree.
	    	parentNode.add(childNode);
	     }

	}

	/**
	 * Returns null for any property that is not an OwnPropertyInfo; the tree's nodes always hold
	 * OwnPropertyInfo copies. Value gets the dotted path and extendValue the bare name.
	 */
	public static DataObject getDataObject(PropertyInfo propertyInfo) {
		DataObject dataObject = null;
		if(propertyInfo instanceof OwnPropertyInfo){
			dataObject = new DataObject();
			dataObject.setName(propertyInfo.getString("fullAlias"));	//显示的中文信息
			dataObject.setExtendValue(propertyInfo.getName());
			String fullName = propertyInfo.getString("fullName");
			dataObject.setValue(fullName);
			return dataObject;
		}
		return dataObject;
	}
	
}
