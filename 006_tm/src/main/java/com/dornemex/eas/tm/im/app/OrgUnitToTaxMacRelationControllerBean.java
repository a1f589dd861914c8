/*
 * Totals the two stock columns of T_IM_ORGUNITTOTAXMACRELATION for one company unit. _getNumber
 * first probes for any row with that fcompanyunitid and answers zero for both totals when none
 * exist; otherwise a SUM query supplies them.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public class OrgUnitToTaxMacRelationControllerBean extends AbstractOrgUnitToTaxMacRelationControllerBean
{
    private static Logger logger =
        Logger.getLogger("com.dornemex.eas.tm.im.app.OrgUnitToTaxMacRelationControllerBean");
    
    protected Map _getNumber(Context ctx, String unitId) throws BOSException {
    	
    	Map<String,Integer> numberMap = new HashMap<String,Integer>();
    	StringBuffer sBuffer = new StringBuffer();
		sBuffer.append("select * from T_IM_ORGUNITTOTAXMACRELATION where fcompanyunitid = ?");
		IRowSet irs=DbUtil.executeQuery(ctx,sBuffer.toString(),new Object[]{unitId});
		try {
			// With no rows the map is {sumStock=0, selfStock=0} and the SUM query is never run.
			if(!irs.next()){
				numberMap.put("sumStock", 0);
				numberMap.put("selfStock", 0);
				return numberMap;
			}
		} catch (SQLException e1) {
			throw new BOSException();
		}
    	
		StringBuffer sbStr = new StringBuffer();
		sbStr.append("select sum(fsumsaftedstock) as fsumsaftedstock,sum(fselfsaftedstock) as fselfsaftedstock from ");
		sbStr.append("T_IM_ORGUNITTOTAXMACRELATION where fcompanyunitid = ?");
    	
    	// The aggregate yields one row: for rows holding 3 and 5 in fsumsaftedstock, sumStock
    	// becomes 8; a zero sum leaves the preset 0.
    	IRowSet rs = DbUtil.executeQuery(ctx,sbStr.toString(),new Object[]{unitId});
    	int sumStock = 0;
    	int selfStock = 0;
		try {
			while(rs.next()){
				if(rs.getInt("fsumsaftedstock")!=0){
					sumStock = rs.getInt("fsumsaftedstock");
				}
				if(rs.getInt("fselfsaftedstock")!=0){
					selfStock = rs.getInt("fselfsaftedstock");
				}
			}
		} catch (SQLException e) {
			// As with the probe, a query failure becomes a BOSException with no message or cause.
			throw new BOSException();
		}
		numberMap.put("sumStock", sumStock);
		numberMap.put("selfStock", selfStock);
    	return numberMap;
    }
}
