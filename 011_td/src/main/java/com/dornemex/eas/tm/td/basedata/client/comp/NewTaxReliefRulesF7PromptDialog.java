/*
 * Backs the tax relief rules picker dialog. It builds a one-level tree whose children are the
 * valid tax item types, ordered by number. Selecting a node yields a filter on the rules' tax item
 * type id. When the superclass supplies no selector fields or sort order, the dialog provides its
 * own defaults. The UI class it names calls back into buildTreeNodeFilter once for each selected
 * tree node.
 */
package com.dornemex.eas.tm.td.basedata.client.comp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.swing.tree.DefaultKingdeeTreeNode;
import com.dornemex.bos.metadata.data.SortType;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.tm.td.basedata.ITaxItemType;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeCollection;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeFactory;
import com.dornemex.eas.util.client.EASResource;

import java.awt.Dialog;
import java.awt.Frame;

import org.apache.log4j.Logger;

public class NewTaxReliefRulesF7PromptDialog extends NewCustomF7PromptDialog {

	private static final Logger logger = CoreUIObject.getLogger(NewTaxReliefRulesF7PromptDialog.class);
	
	public NewTaxReliefRulesF7PromptDialog() {
		super();
	}

	public NewTaxReliefRulesF7PromptDialog(IUIObject _uiObject) {
		super(_uiObject);
	}
	
	public NewTaxReliefRulesF7PromptDialog(Frame _owner) {
		super(_owner);
	}
		
	public NewTaxReliefRulesF7PromptDialog(Dialog _owner) {
		super(_owner);
	}
	
	protected void init() {
		super.init();
		// Runs after super.init(), so any title set there is replaced by the resource string from
		// the tax relief rules bundle.
		this.setTitle(EASResource.getString("com.dornemex.eas.tm.td.basedata.TaxReliefRulesResource", "TAXRELIEFRULESEXCELNAME"));
	}
	
	/**
	 * Fully qualified name of the UI class the superclass loads, so it must match
	 * NewTaxReliefRulesF7UI's package and name if that class is moved or renamed.
	 */
	protected String getF7UIName() {
		return "com.dornemex.eas.tm.td.basedata.client.comp.NewTaxReliefRulesF7UI";
	}
	
	/**
	 * Expects userObject to be a CoreBaseInfo with a non-null id, such as the tax item types
	 * placed under the virtual root; anything else fails on the cast or on getId(). The UI ORs one
	 * such filter per selected node, so picking types A and B gives taxItemType.id = A or
	 * taxItemType.id = B.
	 */
	protected FilterInfo buildTreeNodeFilter(Object userObject)throws BOSException
	{

		FilterInfo filter = new FilterInfo();
		CoreBaseInfo info = (CoreBaseInfo)userObject;
		String id=info.getId().toString();
		filter.getFilterItems().add(new FilterItemInfo("taxItemType.id",id,CompareType.EQUALS));

		return filter;
	}
	public boolean isCapitalSensitiveQuery(){
		return true;
	}
	public DefaultKingdeeTreeNode getDirectChildNodes(DefaultKingdeeTreeNode selectedNode) throws EASBizException, BOSException {
		
		// The F7 UI is created on first use, before any node is returned.
		if (f7ui == null) {
			createF7UI();
		}
		
		// A null selection gets a freshly queried root. A non-null node is returned unchanged and
		// gains no children here, which keeps the tree one level deep.
		if(selectedNode==null) selectedNode = prepareVirtualRoot();
		
		return selectedNode;
	}

	protected DefaultKingdeeTreeNode prepareVirtualRoot() throws EASBizException, BOSException{
		// Only tax item types with isValid = 1 are loaded, sorted by number, so the tree children
		// appear in number order.
		String oql = "select * where isValid = 1 " +
        " order by number";
		ITaxItemType iTaxItemType=TaxItemTypeFactory.getRemoteInstance();
		TaxItemTypeCollection coll =iTaxItemType.getTaxItemTypeCollection(oql);
		// The root is built without a user object, and each child wraps one tax item type from the
		// query result.
		DefaultKingdeeTreeNode virtualRoot = new DefaultKingdeeTreeNode();
		for(int i=0;i<coll.size();i++){
			virtualRoot.add(new DefaultKingdeeTreeNode(coll.get(i)));
		}
		return virtualRoot;
	}
	protected SelectorItemCollection getSelectorCollection()
	{
		SelectorItemCollection sic = super.getSelectorCollection();
		// Defaults apply only when the superclass returns null or an empty collection. They cover
		// every field that NewTaxReliefRulesF7UI.getTableCellValues reads.
		if(sic == null || sic.size() == 0){
			sic = new SelectorItemCollection();
			sic.add(new SelectorItemInfo("id"));
			sic.add(new SelectorItemInfo("taxItemType.id"));
			sic.add(new SelectorItemInfo("taxItemType.name"));
			sic.add(new SelectorItemInfo("taxItemType.number"));
			sic.add(new SelectorItemInfo("taxReliefMajorCatergory"));
			sic.add(new SelectorItemInfo("taxReliefSubCatergory"));
			sic.add(new SelectorItemInfo("taxReliefName"));
			sic.add(new SelectorItemInfo("preferentialTerms"));
			sic.add(new SelectorItemInfo("relatedPolicyTerms"));
			sic.add(new SelectorItemInfo("validDate"));
			sic.add(new SelectorItemInfo("expireDate"));
			sic.add(new SelectorItemInfo("number"));
			sic.add(new SelectorItemInfo("name"));
		}
		return sic;
	}
	
    protected SorterItemCollection getSorterItemCollection(){
    	SorterItemCollection sorterCollection=super.getSorterItemCollection();
		// With no sorter from the superclass, rules are sorted by tax item type number, ascending.
		if(sorterCollection == null||sorterCollection.size()==0){
			sorterCollection=new SorterItemCollection();
			SorterItemInfo sorterItem = new SorterItemInfo("taxItemType.number");
  	        sorterItem.setSortType(SortType.ASCEND);
  	        sorterCollection.add(sorterItem);	
		}
		return sorterCollection;
    }

}
