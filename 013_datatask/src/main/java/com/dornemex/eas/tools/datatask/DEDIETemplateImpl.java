/*
 * Exports DIE templates. Template rows are selected by FID and their field entries by FParentID,
 * both from the same id list. The delete statements remove entries before templates. The ids in
 * fidStr are pasted in unchanged, so they must already be quoted as SQL literals.
 */
package com.dornemex.eas.tools.datatask;

import com.dornemex.bos.BOSException;
import com.dornemex.util.StringUtils;

import java.sql.Connection;
import java.util.List;

/**
 * 功能：DIE模板
 */
public class DEDIETemplateImpl implements IDEDataExport{

    public DEDIETemplateImpl() {}

    public String getFidByNumber(DEBaseInfo dEBaseInfo,List tableList,String numberStr,Connection con) throws BOSException
    {
        if(tableList ==null|| !tableList.contains("T_DIE_Template")){
                return null;
        }
        return DEDataExportImplHelper.getFidFromTable("T_DIE_Template",numberStr,con);
    }

    public String getWhereStr(DEBaseInfo dEBaseInfo,String tableName,String fidStr,Connection con) throws BOSException
    {
        if (StringUtils.isEmpty(fidStr) )
        {
            return "";
        }
        // Splits on commas and rejoins with a closing parenthesis after the last id; for example,
        // 'A','B' gives where FID in ('A','B'). The ids are not trimmed or re-quoted.
        String[] ids = fidStr.split("\\,");
        String[] sql  = new String[2];
        StringBuffer sb = new StringBuffer();
        StringBuffer sb1 = new StringBuffer();
        sb.append(" where FParentID in (");
        sb1.append(" where FID in (");
        for (int i = 0; i < ids.length; i++) {
            sb.append(ids[i]);
            sb1.append(ids[i]);
            if (i != ids.length -1) {
                sb.append(",");
                sb1.append(",");
            }else {
                sb.append(")");
                sb1.append(")");
            }
        }
        sql[0]= sb.toString();
        sql[1]= sb1.toString();
        if ("T_DIE_Template".equalsIgnoreCase(tableName)){
            return sb1.toString();
        }else if ("T_DIE_TemplateFieldEntry".equalsIgnoreCase(tableName)){
            return sb.toString();
        }
        // Tables other than the two handled here get null, not "".
        return null;
    }


    public String[] getDelStr(DEBaseInfo dEBaseInfo,List tableList,String fidStr,Connection con) throws BOSException
    {
        String[] ids = new String[0];
        String[] sql  = new String[2];
        StringBuffer sb = new StringBuffer();
        StringBuffer sb1 = new StringBuffer();
        // With an empty fidStr no ids are appended, so both statements lose their WHERE clause and
        // delete every row.
        if (!StringUtils.isEmpty(fidStr)) {
            ids = fidStr.split("\\,");
            sb.append("delete from T_DIE_TemplateFieldEntry where FParentID in (");
            sb1.append("delete from T_DIE_Template where FID in (");
        }else {
            sb.append("delete from T_DIE_TemplateFieldEntry");
            sb1.append("delete from T_DIE_Template");
        }
        for (int i = 0; i < ids.length; i++) {
            sb.append(ids[i]);
            sb1.append(ids[i]);
            if (i != ids.length -1) {
                sb.append(",");
                sb1.append(",");
            }else {
                sb.append(")");
                sb1.append(")");
            }
        }
        sb.append(dEBaseInfo.CUR_CHAR_SEPERATOR);
        sb1.append(dEBaseInfo.CUR_CHAR_SEPERATOR);
        // Entries come first in the array, so they are removed before the templates they refer to
        // through FParentID.
        sql[0] = sb.toString();
        sql[1]= sb1.toString();
        return sql;
    }

   public boolean  isGenXml(){
       return false;
    }
}
