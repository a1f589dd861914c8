/*
 * Holds one shared constant, the name of the sql file type.
 */
package com.dornemex.eas.tools.datatask.client;

public class SqlFileType {

    public static final String SQLTYPE = "sql";

    public SqlFileType() {
    }
}
