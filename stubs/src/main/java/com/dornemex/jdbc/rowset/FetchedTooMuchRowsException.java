// Stand-in for the platform's com.dornemex.jdbc.rowset.FetchedTooMuchRowsException.
package com.dornemex.jdbc.rowset;

public class FetchedTooMuchRowsException
{
}
