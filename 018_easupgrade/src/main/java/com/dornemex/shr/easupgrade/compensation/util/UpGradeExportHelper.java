/*
 * Builds and filters the column descriptions used for spreadsheet export, and writes single values
 * into cells. assembleColumnModel turns a semicolon-separated spec into one map per column. Each
 * map has the keys name, hidden and alias, plus dataType when the view knows the field.
 * removeHiddenData then prunes that list in place. setCell writes numbers as numeric cells with
 * the given style and passes other non-null values to formatObject, which reads the column map's
 * dataType to choose between date and date-time text.
 */
package com.dornemex.shr.easupgrade.compensation.util;

import com.dornemex.bos.Context;
import com.dornemex.bos.metadata.entity.DataType;
import com.dornemex.eas.util.EASCommonResource;
import com.dornemex.shr.base.syssetting.context.SHRContext;
import com.dornemex.shr.base.syssetting.web.dynamic.model.FieldInfo;
import com.dornemex.shr.base.syssetting.web.dynamic.model.UIViewInfo;
import com.dornemex.util.DateTimeUtils;
import com.dornemex.util.StringUtils;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.xssf.streaming.SXSSFWorkbook;

public class UpGradeExportHelper {
    
    // BigDecimal 导出时保留的小数位数
    private static final int DEFAULT_SCALE = 2;
    
    /**
     * 组装列模型
     * 
     * @param queryModel
     *            [loanRecord,false,1;planRecord,false,1;rePayRecord,false,3;
     *            earlyRePayRecord,false,10;returnBackRecord,false,18]
     * @param uiViewInfo
     * @return
     */
    public List<Map<String, Object>> assembleColumnModel(String queryModel, UIViewInfo uiViewInfo) {
        // An empty or null spec yields null rather than an empty list, so callers receive null
        // columns.
        if (StringUtils.isEmpty(queryModel))
            return null;
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        Map<String, Object> map = null;
        String[] queryMode = queryModel.split(";");
        String[] properties = null;
        String columnName = null;
        FieldInfo fieldInfo = null;
        for (int i = 0; i < queryMode.length; i++) {
            // 每项格式：字段名,是否隐藏,别名
            properties = queryMode[i].split(",");
            map = new HashMap<String, Object>();
            columnName = properties[0];
            map.put("name", columnName);
            map.put("hidden", Boolean.valueOf(properties[1]));
            map.put("alias", properties[2]);
            fieldInfo = uiViewInfo.getField(columnName);
            // dataType is left out when the view has no field of that name, so date formatting
            // later falls back to the value's own type.
            if(fieldInfo != null)
            	map.put("dataType", fieldInfo.getDataType());
            list.add(map);
        }
        return list;
    }
    
    /**
     * 去除隐藏列
     * 
     * @param list
     * @param hiddenList
     */
    public void removeHiddenData(List<Map<String, Object>> list, List<String> hiddenList) {
        Map<String, Object> item = null;
        // Walking from the end keeps the indexes of unvisited entries stable as items are removed.
        for (int i = list.size() - 1; i >= 0; i--) {
            item = list.get(i);
            if ((Boolean) item.get("hidden"))
                list.remove(i);
            else if (hiddenList != null && hiddenList.contains(item.get("alias"))) {
                list.remove(i);
            }
        }
    }
    
    /**
     * 设置单元格
     * 
     * @param cell
     * @param value
     * @param workbook
     * @param column
     * @param cellStyle
     */
    public void setCell(Cell cell, Object value, SXSSFWorkbook workbook, Map<String, Object> column, CellStyle cellStyle) {
        // Numbers are written as doubles so the spreadsheet keeps them numeric, and only they get
        // cellStyle. A null value leaves the cell untouched.
        if (value instanceof Number) {
            cell.setCellStyle(cellStyle);
            cell.setCellValue(((Number) value).doubleValue());
        } else if (null!=value) {
            cell.setCellValue(formatObject(value, column));
        }
    }
    
    /**
     * 格式化数据，日期格式：yyyy-MM-dd，时间戳格式：yyyy-MM-dd HH:mm:ss
     * 
     * @param object
     * @param columnOption
     * @return
     */
    private String formatObject(Object object, Map<String, Object> columnOption) {
        String dateformater = "yyyy-MM-dd";
        String dttmFormater = "yyyy-MM-dd HH:mm:ss";
        if (object == null) {
            return null;
        }
        String str = null;
        if (object instanceof BigDecimal) {
            BigDecimal number = ((BigDecimal) object).setScale(DEFAULT_SCALE, BigDecimal.ROUND_HALF_UP);
            str = number.toPlainString();
        } else if (object instanceof Date){
            String format = null;
            // A Timestamp value, or any Date in a column whose view type is TIMESTAMP, gets date
            // and time. Any other Date shows only yyyy-MM-dd.
            if(DataType.TIMESTAMP.equals(columnOption.get("dataType")) || object instanceof Timestamp)
                format = dttmFormater;
            else
                format = dateformater;
            str = DateTimeUtils.format((Date) object, format);
        } else if(object instanceof Boolean){
            // Booleans become the localized yes or no text for the locale of the current SHR
            // context.
            Context ctx = SHRContext.getInstance().getContext();
           if(Boolean.TRUE.equals(object)){
               str = EASCommonResource.getString("com.dornemex.eas.common.EASCommonResource", "yes", ctx.getLocale());
           }else{
               str = EASCommonResource.getString("com.dornemex.eas.common.EASCommonResource", "no", ctx.getLocale());
           }
        } else {
            str = object.toString();
        }
        return str;
    }
}
