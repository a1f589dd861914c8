/*
 * Checked exception for failures while producing spreadsheet output, carrying a message and
 * optionally a cause.
 */
package com.dornemex.eas.tools.datatask.runtime;

/**
 * 创建电子表格时发生的异常
 */
public class ExcelWritingException extends Exception {

    public ExcelWritingException(String msg) {
        super(msg);
    }

    public ExcelWritingException(String msg, Throwable cause) {
        super(msg, cause);
    }

}
