/*
 * Runs a formula on the server. It picks a formula service by the type found in the parameter map
 * and hands that service the whole map.
 */
package com.dornemex.eas.tm.td.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.td.FormulaTypeEnum;
import com.dornemex.eas.tm.td.account.formula.FormulaServiceFactory;

import java.util.Map;

import org.apache.log4j.Logger;

public class FormulaFacadeControllerBean extends AbstractFormulaFacadeControllerBean
{
    private static Logger logger =
        Logger.getLogger("com.dornemex.eas.tm.td.app.FormulaFacadeControllerBean");
    
    /**
     * 按照公式类型执行公式并返回结果
     */
    @Override
    public Map execute(Context ctx, Map params) throws BOSException,
            EASBizException
    {
        // params must hold a FormulaTypeEnum under "formulaType", or the cast fails with
        // ClassCastException. The chosen service receives the same map, type entry included.
        final FormulaTypeEnum formulaType = (FormulaTypeEnum) params.get("formulaType");
        return FormulaServiceFactory.getFormulaService(formulaType).execute(ctx, params);
    }
}
