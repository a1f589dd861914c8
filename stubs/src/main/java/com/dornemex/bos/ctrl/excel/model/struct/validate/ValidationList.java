// Stand-in for the platform's com.dornemex.bos.ctrl.excel.model.struct.validate.ValidationList.
package com.dornemex.bos.ctrl.excel.model.struct.validate;

import java.util.ArrayList;
import java.util.List;
import com.dornemex.bos.ctrl.excel.model.util.SortedCellBlockArray;

public class ValidationList
{
/** The validations of a sheet, each over some cell blocks. */
    private final List<Object[]> validations = new ArrayList<Object[]>();
    public void insertValidation(Object validate, SortedCellBlockArray blocks) { validations.add(new Object[] { validate, blocks }); }
    public int size() { return validations.size(); }
    public Object getValidation(int i) { return validations.get(i)[0]; }
    public SortedCellBlockArray getBlocks(int i) { return (SortedCellBlockArray) validations.get(i)[1]; }
}
