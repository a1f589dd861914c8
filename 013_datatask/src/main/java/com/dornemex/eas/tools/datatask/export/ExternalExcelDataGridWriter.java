/*
 * Writes a data-grid sheet header from a structure description, after which rows are written in
 * the field order given here. Without an object description, header cells follow each field's own
 * row and column numbers, and megeCell merges cells by each field's x/y span. With a description,
 * row 0 holds the title, row 2 the field descriptions, and the title is merged across rows 0 to 1
 * and all columns. writeStruct must run first, because getFieldOrder and megeCell read the
 * structure it stores.
 */
package com.dornemex.eas.tools.datatask.export;

import com.dornemex.eas.tools.datatask.runtime.ExternalStructInfo;
import com.dornemex.eas.tools.datatask.runtime.FieldPropertyInfo;
import com.dornemex.util.StringUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Excel表格 数据引出 数据表格sheet 页面<br>
 */
public class ExternalExcelDataGridWriter extends AbstractExternalExcel2007SheetWriter {
    private static final Logger logger = Logger.getLogger(ExternalExcelDataGridWriter.class);

    /**
     * Set by writeStruct; getFieldOrder and megeCell dereference it.
     */
    private ExternalStructInfo structInfo;

    public ExternalExcelDataGridWriter(Excel2007Writer excelWriter) {
        super(excelWriter);
    }

    @Override
    public void writeStruct(ExternalStructInfo structInfo) {

        this.structInfo = structInfo;
        super.writeStruct(structInfo);

        try {
            List<FieldPropertyInfo> fields = structInfo.getFieldCollection();
            int size = fields.size();

            String tilte = structInfo.getObjectDesc();
            if (StringUtils.isEmpty(tilte)) {
                // 无标题时按字段的行号、列号写表头
                insertRow(0);
                int curRow = 1;
                for (int i = 0; i < size; i++) {
                    FieldPropertyInfo fpi = fields.get(i);
                    String fieldDesc = fpi.getFieldDesc();
                    int rowNum = fpi.getRowNumber();
                    int colNum = fpi.getFieldColNumber();
                    // Assumes fields are ordered by row number. For rows 1, 1, 2, the first two
                    // fill sheet row 0 and the third ends it and opens sheet row 1.
                    if (rowNum == curRow) {
                        // Column -1 means no explicit column, so the field's position in the list
                        // is used.
                        if (colNum != -1) {
                            addOrgStructCell1(colNum, fieldDesc, false);

                        } else {
                            addOrgStructCell1(i, fieldDesc, false);
                        }
                    } else {
                        endRow();
                        curRow = rowNum;
                        insertRow(rowNum - 1);
                        if (colNum != -1) {
                            addOrgStructCell1(colNum, fieldDesc, false);
                        } else {
                            addOrgStructCell1(i, fieldDesc, false);
                        }
                    }
                }
                endRow();
                // The 1-based number of the last header row, which is the 0-based index just below
                // it.
                this.curRowNum = curRow;
                return;
            }

            // Row 1 stays empty because the title is merged across rows 0 and 1.
            insertRow(0);
            addTitleCell(0, tilte);
            endRow();

            insertRow(2);
            for (int i = 0; i < size; i++) {
                FieldPropertyInfo fpi = fields.get(i);
                String fieldDesc = fpi.getFieldDesc();
                addOrgStructCell1(i, fieldDesc, false);
            }
            endRow();
            // Data starts at row 3, below the description row 2.
            this.curRowNum = 3;
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new RuntimeException(e);
        }

    }

    @Override
    protected List<String> getFieldOrder() {
        List<String> rs = new ArrayList<String>();
        List<FieldPropertyInfo> fields = structInfo.getFieldCollection();
        List<FieldPropertyInfo> fields_ = new ArrayList<FieldPropertyInfo>();
        // Virtual fields get header cells but no data column.
        for (FieldPropertyInfo info : fields)
            if (!info.isVirtualField())
                fields_.add(info);

        // Sorts the copy, leaving the structure's own list order untouched.
        orderByColNumber(fields_);

        for (FieldPropertyInfo fpi : fields_) {
            rs.add(fpi.getFieldName());
        }
        return rs;
    }

    @Override
    protected void megeCell() throws IOException {
        String tilte = structInfo.getObjectDesc();
        if (StringUtils.isEmpty(tilte)) {
            List<FieldPropertyInfo> fields = structInfo.getFieldCollection();
            beginMergeCells(1);
            int i = 0;
            for (FieldPropertyInfo info : fields) {
                int rowNum = info.getRowNumber() - 1;// 从0 开始计算的，所以需要减一
                // For example, rowNumber 2, column 3, xPoint 3 and yPoint 1 merge row 1, columns 3
                // to 5.
                int x = info.getXPoint() - 1;// 从0 开始计算的，所以需要减一
                int y = info.getYPoint() - 1;// 从0 开始计算的，所以需要减一

                // Same column fallback as in writeStruct, so merges line up with the header cells.
                int colNum = info.getFieldColNumber() != -1 ? info.getFieldColNumber() : i;
                // A span of 1 gives 0 here, so single cells are not merged.
                if (x > 0 || y > 0)
                    mergeCell(rowNum, colNum, rowNum + y, colNum + x);
                i++;
            }

            endMergeCells();

            return;
        }
        beginMergeCells(1);
        // The title spans rows 0 to 1 and every column from 0 to the last field.
        mergeCell(0, 0, 1, structInfo.getFieldCollection().size() - 1);
        endMergeCells();

    }

}
