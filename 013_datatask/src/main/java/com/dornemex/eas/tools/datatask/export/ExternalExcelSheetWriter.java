/*
 * Writes a four-row header for an import sheet. Row 0 holds the product name, version and object
 * description; row 1 the object name and description. Row 2 holds field names, with a cell comment
 * for each field that has a memo, and row 3 holds field descriptions, prefixed with * when
 * required. Data rows then start at index 4, in the order returned by getFieldOrder. megeCell
 * merges the description cell across rows 0 to 1 from column 2 to the last column, and it relies
 * on the structure that writeStruct stores.
 */
package com.dornemex.eas.tools.datatask.export;

import com.dornemex.eas.tools.datatask.runtime.ExternalStructInfo;
import com.dornemex.eas.tools.datatask.runtime.FieldPropertyInfo;
import com.dornemex.util.StringUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Comment;
import org.apache.poi.ss.usermodel.Drawing;
import org.apache.poi.xssf.usermodel.XSSFClientAnchor;
import org.apache.poi.xssf.usermodel.XSSFDrawing;
import org.apache.poi.xssf.usermodel.XSSFRichTextString;

public class ExternalExcelSheetWriter extends AbstractExternalExcel2007SheetWriter {

    private ExternalStructInfo structInfo;

    public ExternalExcelSheetWriter(Excel2007Writer excelWriter) {
        super(excelWriter);
    }

    @Override
    public void writeStruct(ExternalStructInfo structInfo) {

        this.structInfo = structInfo;
        super.writeStruct(structInfo);

        try {
            List<FieldPropertyInfo> fields = structInfo.getFieldCollection();
            int size = fields.size();
            insertRow(0);
            addOrgStructCell(0, structInfo.getProductName());
            addOrgStructCell(1, structInfo.getVersion());
            addTitleCell(2, structInfo.getObjectDesc());
            // Empty title cells fill columns 3 to size-1 of the area that megeCell merges. With
            // fewer than four fields none are added.
            for (int i = 3; i < size; i++) {
                addTitleCell(i, "");
            }
            endRow();

            insertRow(1);
            addOrgStructCell(0, structInfo.getObjectName());
            addOrgStructCell(1, structInfo.getObjectDesc());
            // Same filling for row 1, from column 2 on.
            for (int i = 2; i < size; i++) {
                addTitleCell(i, "");
            }
            endRow();

            // 字段名称行，字段有备注时加批注
            insertRow(2);
            // One drawing holds every comment of the sheet.
            XSSFDrawing drawing = sheet.createDrawingPatriarch();
            for (int i = 0; i < size; i++) {
                FieldPropertyInfo fpi = fields.get(i);
                addOrgStructCell(i, fpi.getFieldName());
                if (!StringUtils.isEmpty(fpi.getFiledMemo())) {
                    isHasComment = true;
                    Comment comment = null;
                    // The first three columns share a fixed anchor box; later columns shift it by
                    // i. For example, i = 4 anchors columns 7 to 12 and rows 7 to 12.
                    if (i <= 2)
                        comment = ((Drawing) drawing).createCellComment(new XSSFClientAnchor(0, 0, 0, 0, 7, 7, 10, 10));
                    else
                        comment = ((Drawing) drawing).createCellComment(new XSSFClientAnchor(0, 0, 0, 0, (short) (3 + i), 3 + i, (short) (8 + i),
                                8 + i));
                    comment.setString(new XSSFRichTextString(fpi.getFiledMemo()));

                    Cell cell = getCell(sheet, 3, i);
                    cell.setCellComment(comment);

                }
            }
            endRow();

            // 字段描述行，必填字段加 * 前缀
            insertRow(3);
            for (int i = 0; i < size; i++) {
                FieldPropertyInfo fpi = fields.get(i);
                String fieldDesc = fpi.getFieldDesc();

                // Required fields get a * prefix and the flag true on their description cell.
                if (fpi.getIsNecessary()) {
                    fieldDesc = "*" + fieldDesc;
                    addOrgStructCell1(i, fieldDesc, true);
                } else
                    addOrgStructCell1(i, fieldDesc, false);
            }
            endRow();

            // Data rows begin right below the four header rows.
            this.curRowNum = 4;

        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }

    @Override
    protected List<String> getFieldOrder() {
        List<String> rs = new ArrayList<String>();
        List<FieldPropertyInfo> fields = structInfo.getFieldCollection();
        orderByColNumber(fields);
        for (FieldPropertyInfo fpi : fields) {
            rs.add(fpi.getFieldName());
        }
        return rs;
    }

    @Override
    protected void megeCell() throws IOException {
        int size = structInfo.getFieldCollection().size();
        // At least 3, so the merge always starts at column 2. Two fields merge column 2 alone, and
        // six fields merge columns 2 to 5.
        size = size < 3 ? 3 : size;
        beginMergeCells(1);
        mergeCell(0, 2, 1, size - 1);
        endMergeCells();

    }

}
