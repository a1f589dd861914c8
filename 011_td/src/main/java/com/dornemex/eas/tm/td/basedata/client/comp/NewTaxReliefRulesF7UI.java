/*
 * Shows the tax relief rules picker. Its main table is fed by the TaxReliefRulesQuery metadata
 * query, and it hides kDPanel3 on load. A chosen rule is flattened into a fixed 13-value list by
 * getTableCellValues and written into the selected-rows table by fullfillRowValue, so both methods
 * must keep the same slot order. Tree selections become a query filter by asking the owning dialog
 * to build one filter per selected node.
 */
package com.dornemex.eas.tm.td.basedata.client.comp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.swing.tree.DefaultKingdeeTreeNode;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.td.basedata.TaxReliefRulesFactory;
import com.dornemex.eas.tm.td.basedata.TaxReliefRulesInfo;
import com.dornemex.eas.util.client.ExceptionHandler;

import java.util.ArrayList;
import java.util.List;

import javax.swing.tree.TreePath;

import org.apache.log4j.Logger;

public class NewTaxReliefRulesF7UI extends AbstractNewTaxReliefRulesF7UI {
	private static final Logger logger = CoreUIObject
	.getLogger(NewTaxReliefRulesF7UI.class);

	public NewTaxReliefRulesF7UI() throws Exception {
		super();
	}

	
    public void onLoad() throws Exception {
		super.onLoad();
		// Called after super.onLoad(), so the panel is already built by the superclass when it is
		// hidden.
		this.kDPanel3.setVisible(false);
    }
	
	public MetaDataPK getMainQueryPK() {
		return MetaDataPK.create("com.dornemex.eas.tm.td.basedata.app",
		"TaxReliefRulesQuery");
	}
	
	/**
	 * Returns an empty list for a null info or a null id, which fullfillRowValue then ignores.
	 * Otherwise the slot order is id, number, name, then tax item type id, name and number, then
	 * seven rule fields. A missing tax item type puts null into its three slots, so the list still
	 * has 13 entries. The info must be a TaxReliefRulesInfo.
	 */
	protected List getTableCellValues(CoreBaseInfo info) {
		List cellValues = new ArrayList();
		if(info==null|| info.getId()==null){
			return cellValues;
		}
		TaxReliefRulesInfo taxReliefRulesInfo=(TaxReliefRulesInfo)info;
		cellValues.add(taxReliefRulesInfo.getId().toString());
		cellValues.add(taxReliefRulesInfo.getNumber());
		cellValues.add(taxReliefRulesInfo.getName());
		cellValues.add(taxReliefRulesInfo.getTaxItemType()==null?null:taxReliefRulesInfo.getTaxItemType().getId().toString());
		cellValues.add(taxReliefRulesInfo.getTaxItemType()==null?null:taxReliefRulesInfo.getTaxItemType().getName());
		cellValues.add(taxReliefRulesInfo.getTaxItemType()==null?null:taxReliefRulesInfo.getTaxItemType().getNumber());
		cellValues.add(taxReliefRulesInfo.getTaxReliefMajorCatergory());
		cellValues.add(taxReliefRulesInfo.getTaxReliefSubCatergory());
		cellValues.add(taxReliefRulesInfo.getTaxReliefName());
		cellValues.add(taxReliefRulesInfo.getPreferentialTerms());
		cellValues.add(taxReliefRulesInfo.getRelatedPolicyTerms());
		cellValues.add(taxReliefRulesInfo.getValidDate());
		cellValues.add(taxReliefRulesInfo.getExpireDate());
		
		return cellValues;
	}

	/**
	 * An insertPosition of -1 appends the row, and any other value inserts it at that index. A
	 * list whose size is not exactly 13 adds no row at all. Each cell key must name a column of
	 * tblMainSelected.
	 */
	protected void fullfillRowValue(int insertPosition, List cellValues) {
		if(cellValues!=null && cellValues.size() == 13){
			IRow row = null;
			if(-1 == insertPosition){
				row = this.tblMainSelected.addRow();
			}
			else{
				row = this.tblMainSelected.addRow(insertPosition);
			}
			row.getCell("id").setValue(cellValues.get(0));
			row.getCell("number").setValue(cellValues.get(1));
			row.getCell("name").setValue(cellValues.get(2));
			row.getCell("taxItemType.id").setValue(cellValues.get(3));
			row.getCell("taxItemType.name").setValue(cellValues.get(4));
			row.getCell("taxItemType.number").setValue(cellValues.get(5));
			row.getCell("taxReliefMajorCatergory").setValue(cellValues.get(6));
			row.getCell("taxReliefSubCatergory").setValue(cellValues.get(7));
			row.getCell("taxReliefName").setValue(cellValues.get(8));
			row.getCell("preferentialTerms").setValue(cellValues.get(9));
			row.getCell("relatedPolicyTerms").setValue(cellValues.get(10));
			row.getCell("validDate").setValue(cellValues.get(11));
			row.getCell("expireDate").setValue(cellValues.get(12));			
		}
	}
	protected ICoreBase getBizInterface() throws BOSException
	{
		return TaxReliefRulesFactory.getRemoteInstance();
	}
	
	 /**
	  * Returns an empty filter when nothing is selected, or when the first path does not end in a
	  * tree node of the expected type. Only the first path gets that check; the others are cast
	  * directly.
	  */
	 protected FilterInfo buildTreeNodeFilter() throws BOSException {

		FilterInfo filter = new FilterInfo();
		try {
			Object[] objects = this.leftTree.getSelectionPaths();
			if (objects == null || objects.length == 0 || objects[0] == null)
				return filter;
			if (!(((TreePath) objects[0]).getLastPathComponent() instanceof DefaultKingdeeTreeNode))
				return filter;

			for (int i = 0; i < objects.length; i++) {
				DefaultKingdeeTreeNode node = (DefaultKingdeeTreeNode) ((TreePath) objects[i])
						.getLastPathComponent();
				Object userObject = node.getUserObject();
				// Nodes without a user object, such as the virtual root, add nothing to the
				// filter.
				if (userObject != null) {
					filter.mergeFilter(dialog.buildTreeNodeFilter(userObject),
							"or");
				}
			}
		} catch (BOSException e) {
			// A BOSException is handed to ExceptionHandler, and the filter built so far is still
			// returned.
			ExceptionHandler.handle(e);
		}
		return filter;

	}
}
