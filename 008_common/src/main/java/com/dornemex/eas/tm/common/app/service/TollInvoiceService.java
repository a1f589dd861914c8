/*
 * Service actions behind a toll invoice form, invoked by method name through TMBizService. They
 * return filters and a new model when the company changes, run an edit check, and derive tax rates
 * and preferential policies from policy values.
 */
package com.dornemex.eas.tm.common.app.service;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.common.invoicePool.PreferentialPoliciesEnum;
import com.dornemex.eas.tm.common.invoicePool.TollInvoiceFactory;
import com.dornemex.eas.tm.common.invoicePool.TollInvoiceInfo;
import com.dornemex.eas.tm.common.utils.CheckInvoiceFilterFactory;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TollInvoiceService extends TMBizService {
	
	/**
	 * Returns the supplier and project filters for companyId as strings, plus a new model built by
	 * createNewData(companyId, null).
	 */
	public void mainOrgUnitChange(Context ctx, Map result, Map params) 
			throws EASBizException, BOSException {
		
		String companyId = (String)params.get("companyId");
		CheckInvoiceFilterFactory filterFactory = CheckInvoiceFilterFactory.getInstance();
		result.put("supplierFilter", filterFactory.getSupplierFilter(companyId).toString());
		result.put("projectFilter", filterFactory.getProjectFilter(ctx,companyId).toString());
		TollInvoiceInfo model = (TollInvoiceInfo)TollInvoiceFactory.getLocalInstance(ctx).createNewData(companyId, null);
		result.put("model", model);
	}
	
	public void checkBeforeEdit(Context ctx, Map result, Map params) 
			throws EASBizException, BOSException {
		
		String billId = (String)params.get("billId");
		try{
			TollInvoiceFactory.getLocalInstance(ctx).checkBeforeEdit(billId);
		}catch(EASBizException e){
			result.put("errorMsg", e.getMessage());
		}
	}
	
	public void getTaxRateByPolicies(Context ctx, Map result, Map params) {
		
		String policies = (String)params.get("policies");
		List<BigDecimal> taxRateList = new ArrayList<BigDecimal>();
		// Only the NoTaxation value gives a rate list, holding a single zero with scale 4
		// (0.0000); any other or missing value puts null under taxRateList.
		if(PreferentialPoliciesEnum.NoTaxation.getValue().equals(policies)){
			taxRateList.add(new BigDecimal("0").setScale(4,BigDecimal.ROUND_HALF_UP));
		}else{
			taxRateList = null;
		}
		result.put("taxRateList", taxRateList);
	}
	
    /**
     * NoTaxation is always in the result. The names are split on "、" and each piece is matched
     * exactly against the enum aliases; pieces without a match are ignored, and the HashSet drops
     * duplicates. E.g. two pieces where only the first matches an alias give NoTaxation plus that
     * one enum.
     */
    public void getPreferentialPoliciesByTCC(Context ctx, Map result, Map params)
    {
        String policieNames = (String) params.get("policieNames");
        Set<PreferentialPoliciesEnum> enums = new HashSet<PreferentialPoliciesEnum>();
        enums.add(PreferentialPoliciesEnum.NoTaxation);
        if (null == policieNames || policieNames.isEmpty())
        {
            result.put("policies", enums);
            return;
        }
        String[] policieNamesArr = policieNames.split("、");
        for (int i = 0; i < policieNamesArr.length; i++)
        {
            List enumList = PreferentialPoliciesEnum.getEnumList();
            for (Iterator it = enumList.iterator(); it.hasNext();)
            {
                PreferentialPoliciesEnum _enum = (PreferentialPoliciesEnum) it.next();
                if (_enum.getAlias().equals(policieNamesArr[i]))
                {
                    enums.add(_enum);
                    break;
                }
            }
        }
        result.put("policies", enums);
    }
	
}
