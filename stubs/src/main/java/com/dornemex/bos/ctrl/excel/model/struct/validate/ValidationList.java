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
    /** The i-th validation: its message validation and its cell blocks. */
    public Validation getValidation(int i) { return new Validation(validations.get(i)); }
    public static class Validation
    {
        private final Object[] entry;
        Validation(Object[] entry) { this.entry = entry; }
        public Object getValidate() { return entry[0]; }
        public com.dornemex.bos.ctrl.excel.model.struct.validate.util.MessagedValidate getMessagedValidate()
        {
            return entry[0] instanceof com.dornemex.bos.ctrl.excel.model.struct.validate.util.MessagedValidate ? (com.dornemex.bos.ctrl.excel.model.struct.validate.util.MessagedValidate) entry[0] : new com.dornemex.bos.ctrl.excel.model.struct.validate.util.MessagedValidate();
        }
        public SortedCellBlockArray getBlocks() { return (SortedCellBlockArray) entry[1]; }
    }
    public SortedCellBlockArray getBlocks(int i) { return (SortedCellBlockArray) validations.get(i)[1]; }
}
