/*
 * Sample block transmission that turns one record into a parameterised insert into T_Test_alltype,
 * converting the record's text values to the column types.
 */
package com.dornemex.eas.tools.datatask.task;

import com.dornemex.bos.Context;
import com.dornemex.eas.tools.datatask.BlockDataTransmission;
import com.dornemex.eas.tools.datatask.core.TaskExternalException;
import com.dornemex.eas.tools.datatask.record.IRecord;
import com.dornemex.eas.tools.datatask.runtime.SqlInfo;

import java.math.BigDecimal;
import java.sql.Date;

public class TestBlockTransmission extends BlockDataTransmission {
  public TestBlockTransmission() {
  }
  /**为Insert 准备数据*/
  protected SqlInfo toSQL(Context ctx, IRecord rec) throws TaskExternalException {
    StringBuffer sb=new StringBuffer();
    sb.append("insert into T_Test_alltype (FString,FValue,FDecimal,FDate) values(?,?,?,?)");
    String name=rec.get("FString").data.toString();
    String svalue=rec.get("FValue").data.toString();
    // FValue must be a decimal integer and FDecimal a decimal number, otherwise
    // NumberFormatException leaves toSQL.
    Integer ivalue=new Integer(svalue);

    String sdecimal=rec.get("FDecimal").data.toString();
    BigDecimal bd=new BigDecimal(sdecimal);

    String sdate=rec.get("FDate").data.toString();
    // Date.valueOf accepts only the JDBC year-month-day form and throws IllegalArgumentException
    // for anything else.
    Date d=Date.valueOf(sdate);

    // Parameter order must match the four placeholders in the statement.
    Object[] params={name,ivalue,bd,d};
    SqlInfo sInfo=new SqlInfo();
    sInfo.setParams(params);
    sInfo.setSql(sb.toString());
    return sInfo;
  }


}
