/*
 * Enumerates the file formats, each carrying a description string returned by getDesc().
 */
package com.dornemex.eas.tools.datatask.task.util;

import java.io.Serializable;

public enum FileType implements Serializable {
    xls("excel97-2003"),
    csv("csv"),
    txt("text"),
    xml("xml"),
    xlsx("excel2007"),
	;

    /**
     * These constants equal the name() of the matching enum value, so FileType.valueOf(ExcelXType)
     * gives xlsx. The DESC_ constants equal the descriptions passed to the constructors.
     */
    public static final String ExcelType = "xls";

    public static final String CsvType = "csv";

    public static final String TxtType = "txt";

    public static final String XmlType = "xml";

    public static final String ExcelXType = "xlsx";

    public static final String DESC_EXCEL = "excel97-2003";
    public static final String DESC_EXCELX = "excel2007";

    public static final String DESC_CSV = "csv";

    public static final String DESC_TXT = "text";

    public static final String DESC_XML = "xml";

    /**
     * 文件类型名
     */
    private final String desc;

    FileType(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return this.desc;
    }
}
