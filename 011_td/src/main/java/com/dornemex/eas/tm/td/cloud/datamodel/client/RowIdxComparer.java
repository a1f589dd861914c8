/*
 * Orders table rows by ascending row index, returning the difference of the two indexes, so
 * sorting with it follows row order.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.client;

import com.dornemex.bos.ctrl.kdf.table.IRow;

import java.util.Comparator;

/**
 * 
 *  @ClassName RowIdxComparer   
 *  @Description 行号比较器
 */
class RowIdxComparer implements Comparator {
    
    public int compare(Object row1, Object row2) {
        return ((IRow)row1).getRowIndex() - ((IRow)row2).getRowIndex();
    }

}
