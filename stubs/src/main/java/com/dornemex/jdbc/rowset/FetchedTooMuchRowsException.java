// Stand-in for the platform's com.dornemex.jdbc.rowset.FetchedTooMuchRowsException.
package com.dornemex.jdbc.rowset;

/** A query returned more rows than a row set may hold. */
public class FetchedTooMuchRowsException extends java.sql.SQLException
{
    public FetchedTooMuchRowsException() { super(); }
    public FetchedTooMuchRowsException(String message) { super(message); }
}
