/*
 * Prepares invoice generation by grouping relation records by the type of their tax separation
 * entry, in first-seen order. It then sums the amount and quantity for each group and stores those
 * totals on every record of the group. The grouped map is then handed to the base Action.
 */
package com.dornemex.eas.tm.im;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GenerateInvoiceAction extends Action{
	public GenerateInvoiceAction(TaxSepInvoiceRelationInfo action){
		super(action);
	}
	public GenerateInvoiceAction(List<TaxSepInvoiceRelationInfo> actionList){
		super(actionList);
	}
	public void action(){
		super.action();
	}
	protected void beforeAction(){
		// LinkedHashMap keeps the groups in the order their types first appear in the action list.
		Map<String,List<TaxSepInvoiceRelationInfo>> actionMap=new LinkedHashMap<String,List<TaxSepInvoiceRelationInfo>>();
		String key;
		BigDecimal amountTotal=null,quantityTotal=null;
		for(TaxSepInvoiceRelationInfo action:getActionList()){
			key=action.getTaxSepEntry().getType();
			if(actionMap.containsKey(key))
				actionMap.get(key).add(action);
			else{
				List<TaxSepInvoiceRelationInfo> actionNewList=new ArrayList<TaxSepInvoiceRelationInfo>();
				actionNewList.add(action);
				actionMap.put(key,actionNewList);
			}
		}
		Set<String> keySet=actionMap.keySet();
		Iterator<String> iterator=keySet.iterator();
		List<TaxSepInvoiceRelationInfo> list;
		while(iterator.hasNext()){
			// The totals restart at zero for each group, so a record carries only its own group's
			// sums; two records of 30 and 20 each get 50.
			amountTotal=BigDecimal.ZERO;
			quantityTotal=BigDecimal.ZERO;
			list=actionMap.get(iterator.next());
			for(TaxSepInvoiceRelationInfo relation:list){
				amountTotal=amountTotal.add(relation.getAmount());
				quantityTotal=quantityTotal.add(relation.getQuantity());
			}
			for(TaxSepInvoiceRelationInfo relation:list){
				relation.setAmountTotal(amountTotal);
				relation.setQuantityTotal(quantityTotal);
			}
		}
		// The finished map replaces the base class's action map for the later steps.
		setActionMap(actionMap);
	}
}
