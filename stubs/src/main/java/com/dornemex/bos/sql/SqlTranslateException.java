// Stand-in for the platform's com.dornemex.bos.sql.SqlTranslateException.
package com.dornemex.bos.sql;

public class SqlTranslateException extends Exception
{
    public SqlTranslateException(String message) { super(message); }
}
