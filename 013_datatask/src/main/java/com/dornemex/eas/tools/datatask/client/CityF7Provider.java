/*
 * F7 lookup provider that turns typed text into a query result for one city query only; any other
 * query name returns a result marked as not executed. For that query it appends two LIKE
 * conditions on number, one with the typed text wrapped in %, to the caller's filter. It joins
 * them to the existing conditions with AND in the filter mask and runs the query through
 * QueryAgent.
 */
package com.dornemex.eas.tools.datatask.client;

import com.dornemex.bos.ctrl.common.util.StringUtil;
import com.dornemex.bos.ctrl.extendcontrols.ExtendResultObject;
import com.dornemex.bos.ctrl.extendcontrols.IF7ObjectProvider;
import com.dornemex.bos.ctrl.extendcontrols.QueryAgent;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.jdbc.rowset.IRowSet;

public class CityF7Provider implements IF7ObjectProvider {

    public ExtendResultObject stringToValueImp(String inputStr, String queryInfo, EntityViewInfo evInfo, OrgUnitInfo currentMainBizOrgUnit, UIContext context) {
        ExtendResultObject ro = new ExtendResultObject();
        // Compared with equals, so a null queryInfo throws instead of reaching the not-executed
        // branch.
        if (queryInfo.equals("com.dornemex.eas.basedata.assistant.app.F7CityQuery")) {
          QueryAgent ag = new QueryAgent();
          MetaDataPK pk = parseQueryInfo(queryInfo);
       // 取查询对象定义
          ag.setQueryInfoPK(pk);
          //评估evInfo，有的话可带入过滤条件
          if(evInfo.getFilter()==null){
        	  evInfo.setFilter(new FilterInfo());
          }
          // The new items get indexes base and base+1 after the existing ones; evInfo is changed
          // in place, so the caller's filter keeps them.
          int base = evInfo.getFilter().getFilterItems().size();
          String oldMask = evInfo.getFilter().getMaskString();
          evInfo.getFilter().getFilterItems().add(new FilterItemInfo("number", "%aa%", CompareType.LIKE));
          evInfo.getFilter().getFilterItems().add(new FilterItemInfo("number", "%"+inputStr+"%", CompareType.LIKE));
          // With two existing items and no mask, base is 2 and the mask is #2 and #3; the loop
          // then prefixes #1 and #0 to give #0 and #1 and #2 and #3. An old mask #0 or #1 gives
          // (#0 or #1) and #2 and #3 instead.
          String mask = "#" + base + " and #" + (base + 1);
          if (!StringUtil.isEmptyString(oldMask)) {
              mask = "(" + oldMask + ") and " + mask;
          } else {
              for (int i = base - 1; i >= 0; i--) {
                  mask = "#" + i + " and " + mask;
              }
          }
          evInfo.getFilter().setMaskString(mask);
          ag.setEntityViewInfo(evInfo);
          // Runs the query with the bounds 0 and 100 and marks the result as executed.
          IRowSet rs = ag.executeQuery(0,100);
          ro.setExecuteQuery(true);
          ro.setRowset(rs);
        }
        else ro.setExecuteQuery(false);

        return ro;

    }
        /**
         * Splits at the last dot. "com.dornemex.eas.basedata.assistant.app.F7CityQuery" becomes
         * package "com.dornemex.eas.basedata.assistant.app" and name "F7CityQuery". Empty input or
         * input without a dot gives null.
         */
        protected MetaDataPK parseQueryInfo(String info) {
            if (StringUtil.isEmptyString(info)) {
                return null;
            }

            int pos = info.lastIndexOf('.');
            if (pos < 0) {
                return null;
            }

            String packageName = info.substring(0, pos);
            String className = info.substring(pos + 1);
            return new MetaDataPK(packageName, className);
        }

}
