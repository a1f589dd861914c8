/*
 * Writes an error sheet's header. It takes the structure returned by clone(), moves every field
 * one column to the right, and appends an ErrorReason field at column 0 before delegating to the
 * standard sheet header.
 */
package com.dornemex.eas.tools.datatask.export;

import com.dornemex.eas.tools.datatask.runtime.ExternalStructInfo;
import com.dornemex.eas.tools.datatask.runtime.FieldPropertyInfo;
import com.dornemex.eas.util.client.EASResource;

import java.util.List;

import org.apache.log4j.Logger;

/**
 * excel 2007 带有错误原因的sheet 页<br>
 */
public class Excel2007SheetErrorWriter extends ExternalExcelSheetWriter {
    private static final Logger logger = Logger.getLogger(ExternalExcelDataWriter2007.class);

    public Excel2007SheetErrorWriter(Excel2007Writer excelWriter) {
        super(excelWriter);
    }

    @Override
    public void writeStruct(ExternalStructInfo structInfo) {
        ExternalStructInfo clone = (ExternalStructInfo) structInfo.clone();
        FieldPropertyInfo errField = new FieldPropertyInfo();
        String errFieldName = "ErrorReason";
        String errFieldDesc = EASResource.getString("com.dornemex.eas.tools.datatask.DatataskResource", "errorReason");
        errField.setFieldName(errFieldName);
        errField.setFieldDesc(errFieldDesc);
        // Marked optional so the description row shows no * prefix for it.
        errField.setIsNecessary(false);
        errField.setFieldColNumber(0);

        List<FieldPropertyInfo> fields = clone.getFieldCollection();
        int size = fields.size();

        // 错误原因列占第0列，其余列后移一列
        for (int i = 0; i < size; i++) {
            FieldPropertyInfo fpii = fields.get(i);
            fpii.setFieldColNumber(fpii.getFieldColNumber() + 1);
        }

        // Appended last in the list; only its column number 0 puts it first in the sheet.
        fields.add(errField);

        super.writeStruct(clone);
    }

}
