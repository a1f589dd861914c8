/*
 * Builds the data for a tree-and-grid page of tax classification codes. Each entry point reads
 * codes through the local factory with an EntityViewInfo built from shared helpers (a fixed
 * nine-field selector and a long-number sorter) and returns them in a HashMap under fixed keys.
 * Tree loads mark leaves by comparing numbers with every code's parentNum. Grid loads return all
 * codes for "rootId", or else a node's descendants plus the node. The advanced query turns
 * field/operator/value triples into filter items, and _refreshPageDataById repeats the tree and
 * grid loads in one call.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.TaxClassificationCodeCollection;
import com.dornemex.eas.tm.im.TaxClassificationCodeFactory;
import com.dornemex.eas.tm.im.TaxClassificationCodeInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class TaxClassificationCodeFacadeControllerBean extends AbstractTaxClassificationCodeFacadeControllerBean
{
    private static Logger logger =
        Logger.getLogger("com.dornemex.eas.tm.im.app.TaxClassificationCodeFacadeControllerBean");
    
	/**
	 * Leaf marking is done in memory. First every parentNum is collected as a key; then any code
	 * whose number is not a key gets isLeaf true. E.g. codes 01 (parentNum null) and 0101
	 * (parentNum 01) give keys {null, 01}, so only 0101 is marked. Codes that are parents keep the
	 * isleaf value loaded from the database, since it is never set false here.
	 */
	protected Map _loadTreeData(Context ctx) throws BOSException, EASBizException {
		
		TaxClassificationCodeCollection coll = TaxClassificationCodeFactory.getLocalInstance(ctx)
		.getTaxClassificationCodeCollection(getTreeFilter());
		TaxClassificationCodeInfo info = null;
		Map parentNodeMap = new HashMap();
		int size = coll.size();
		for(int i=0; i<size; i++) {
			info = coll.get(i);
			parentNodeMap.put(info.getParentNum(), true);
		}
		int size1 = coll.size();
		for(int i=0; i<size1; i++) {
			info = coll.get(i);
			if(parentNodeMap.get(info.getNumber()) == null) {
				info.setIsLeaf(true);
			}
		}

		Map rstData = new HashMap();
		rstData.put("resultCollection", coll);
		return rstData;
	}
	
	/**
	 * For "rootId" every code is returned with the shared selector. Otherwise the node is loaded
	 * by id with all fields and its descendants are found by long-number prefix. The node itself
	 * is appended after them, so it comes last rather than in sort order.
	 */
	protected Map _loadGridData(Context ctx, String curNodeId) throws BOSException, EASBizException {
		TaxClassificationCodeCollection coll = null;
		TaxClassificationCodeInfo info = null;
		if("rootId".equals(curNodeId)) {
			coll = TaxClassificationCodeFactory.getLocalInstance(ctx)
			.getTaxClassificationCodeCollection(getGridFilter());
		} else {
			info = TaxClassificationCodeFactory.getLocalInstance(ctx)
			.getTaxClassificationCodeInfo(new ObjectUuidPK(curNodeId));
			coll = TaxClassificationCodeFactory.getLocalInstance(ctx)
			.getTaxClassificationCodeCollection(getChildrenFilter(info.getLongNumber()));
			coll.add(info);
		}
		
		Map rstData = new HashMap();
		rstData.put("resultCollection", coll);
		return rstData;
	}
	
	/**
	 * Differs from getGridFilter only in setting an empty FilterInfo; neither adds a condition, so
	 * both load every code.
	 */
	private EntityViewInfo getTreeFilter(){
		EntityViewInfo view = new EntityViewInfo();
		view.setSelector(this.getSelector());
		view.setSorter(this.getSorter());
		FilterInfo filter = new FilterInfo();
		view.setFilter(filter);
		return view;
	}
	
	private EntityViewInfo getGridFilter(){
		EntityViewInfo view = new EntityViewInfo();
		view.setSelector(this.getSelector());
		view.setSorter(this.getSorter());
		return view;
	}
	
    /**
     * The argument is a long number, and the filter is a prefix match that leaves out the node
     * itself. For example, "01" becomes LIKE "01%" and not equal to "01". No selector is set, so
     * all fields are loaded.
     */
    private EntityViewInfo getChildrenFilter(String curNodeId){
		EntityViewInfo view = new EntityViewInfo();
		view.setSorter(this.getSorter());
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("longNumber",curNodeId+""+"%", CompareType.LIKE));
		filter.getFilterItems().add(new FilterItemInfo("longNumber",curNodeId, CompareType.NOTEQUALS));
		view.setFilter(filter);
		return view;
	}
	
	/**
	 * parentNum and number feed the leaf marking, and longnumber is what the sorter and the
	 * children filter work on; fields outside this list are not loaded.
	 */
	private SelectorItemCollection getSelector(){
		SelectorItemCollection sic = new SelectorItemCollection();
		sic.add( new SelectorItemInfo("id"));
		sic.add(new SelectorItemInfo("number"));
		sic.add(new SelectorItemInfo("name"));
		sic.add(new SelectorItemInfo("description"));
		sic.add(new SelectorItemInfo("level"));
		sic.add(new SelectorItemInfo("isleaf"));
		sic.add(new SelectorItemInfo("parent"));
		sic.add(new SelectorItemInfo("longnumber"));
		sic.add(new SelectorItemInfo("parentNum"));
		return sic;
	}
	
	/**
	 * A code's descendants have long numbers that start with its own, so sorting by long number
	 * keeps each subtree together.
	 */
	private SorterItemCollection getSorter(){
		SorterItemCollection sorter = new SorterItemCollection();
		sorter.add(new SorterItemInfo("longnumber"));
		return sorter;
	}

	/**
	 * advQryFilter must be keyed by the Integers 0 to size()-1, because get(i) looks up the
	 * autoboxed index. Each value is a list of field name, operator text and value. Entries are
	 * copied in index order, turned into filter items and queried with the tree's selector and
	 * sorter.
	 */
	protected Map _getAdvanceQueryData(Context ctx, Map advQryFilter) throws BOSException, EASBizException {
		
		Map rstData = new HashMap();
		List list = null;
		List<List> containList = new ArrayList();
		for(int i=0; i<advQryFilter.size(); i++) {
			list = (List)advQryFilter.get(i);
			containList.add(list);
		}
		FilterInfo filterInfo = getFilterInfo(containList);
		EntityViewInfo view = getAdvanceQryFilter(filterInfo);

		TaxClassificationCodeCollection coll = TaxClassificationCodeFactory.getLocalInstance(ctx)
			.getTaxClassificationCodeCollection(view);
		rstData.put("resultCollection", coll);
		return rstData;
	}
	
	/**
	 * Index 0 is the field name, and the operator text at index 1 is compared with each
	 * CompareType's toString. LIKE and NOTLIKE wrap the value at index 2 in % on both sides, so
	 * "12" becomes "%12%" and matches anywhere; the other eight operators pass the value text
	 * unchanged. A row whose operator matches none of the ten is skipped without error.
	 */
	private FilterInfo getFilterInfo(List<List> containList){
		FilterInfo filterInfo = new FilterInfo();
		List list = null;
		for(int i=0; i<containList.size(); i++) {
			list = containList.get(i);
			if(CompareType.LIKE.toString().equals(list.get(1).toString())) {
				filterInfo.getFilterItems()
				.add(new FilterItemInfo(list.get(0).toString(),"%"+list.get(2).toString()+"%", CompareType.LIKE));
			} else if(CompareType.NOTLIKE.toString().equals(list.get(1).toString())){
				filterInfo.getFilterItems()
				.add(new FilterItemInfo(list.get(0).toString(),"%"+list.get(2).toString()+"%", CompareType.NOTLIKE));
			} else if(CompareType.EQUALS.toString().equals(list.get(1).toString())){
				filterInfo.getFilterItems()
				.add(new FilterItemInfo(list.get(0).toString(), list.get(2).toString(), CompareType.EQUALS));
			} else if(CompareType.GREATER.toString().equals(list.get(1).toString())){
				filterInfo.getFilterItems()
				.add(new FilterItemInfo(list.get(0).toString(), list.get(2).toString(), CompareType.GREATER));
			} else if(CompareType.LESS.toString().equals(list.get(1).toString())){
				filterInfo.getFilterItems()
				.add(new FilterItemInfo(list.get(0).toString(), list.get(2).toString(),CompareType.LESS));
			} else if(CompareType.GREATER_EQUALS.toString().equals(list.get(1).toString())){
				filterInfo.getFilterItems()
				.add(new FilterItemInfo(list.get(0).toString(), list.get(2).toString(),CompareType.GREATER_EQUALS));
			} else if(CompareType.LESS_EQUALS.toString().equals(list.get(1).toString())){
				filterInfo.getFilterItems()
				.add(new FilterItemInfo(list.get(0).toString(), list.get(2).toString(), CompareType.LESS_EQUALS));
			} else if(CompareType.NOTEQUALS.toString().equals(list.get(1).toString())){
				filterInfo.getFilterItems()
				.add(new FilterItemInfo(list.get(0).toString(), list.get(2).toString(), CompareType.NOTEQUALS));
			} else if(CompareType.IS.toString().equals(list.get(1).toString())){
				filterInfo.getFilterItems()
				.add(new FilterItemInfo(list.get(0).toString(), list.get(2).toString(), CompareType.IS));
			} else if(CompareType.ISNOT.toString().equals(list.get(1).toString())){
				filterInfo.getFilterItems()
				.add(new FilterItemInfo(list.get(0).toString(), list.get(2).toString(), CompareType.ISNOT));
			} 
		}
		return filterInfo;
	}
	
	
	private EntityViewInfo getAdvanceQryFilter(FilterInfo filterInfo){
		EntityViewInfo view = new EntityViewInfo();
		view.setSelector(this.getSelector());
		view.setSorter(this.getSorter());
		view.setFilter(filterInfo);
		return view;
	}

	/**
	 * Combines _loadTreeData and _loadGridData in one round trip, under the keys
	 * resultCollectionForTree and resultCollectionForGrid. The tree collection is put into the map
	 * before leaf marking, which still shows because the same collection object is changed.
	 */
	protected Map _refreshPageDataById(Context ctx, String curNodeId) throws BOSException, EASBizException {
		Map rstData = new HashMap();
		TaxClassificationCodeCollection treeColl = TaxClassificationCodeFactory.getLocalInstance(ctx)
			.getTaxClassificationCodeCollection(getTreeFilter());
		rstData.put("resultCollectionForTree", treeColl);
		TaxClassificationCodeInfo info = null;
		Map parentNodeMap = new HashMap();
		int size = treeColl.size();
		for(int i=0; i<size; i++) {
			info = treeColl.get(i);
			parentNodeMap.put(info.getParentNum(), true);
		}
		int size1 = treeColl.size();
		for(int i=0; i<size1; i++) {
			info = treeColl.get(i);
			if(parentNodeMap.get(info.getNumber()) == null) {
				info.setIsLeaf(true);
			}
		}
		TaxClassificationCodeCollection gridColl = null;
		if("rootId".equals(curNodeId)) {
			gridColl = TaxClassificationCodeFactory.getLocalInstance(ctx)
			.getTaxClassificationCodeCollection(getGridFilter());
		} else {
			info = TaxClassificationCodeFactory.getLocalInstance(ctx)
			.getTaxClassificationCodeInfo(new ObjectUuidPK(curNodeId));
			gridColl = TaxClassificationCodeFactory.getLocalInstance(ctx)
			.getTaxClassificationCodeCollection(getChildrenFilter(info.getLongNumber()));
			gridColl.add(info);
		}

		rstData.put("resultCollectionForGrid", gridColl);
		return rstData;
	}
	
}
