// Stand-in for the platform's com.dornemex.jdbc.rowset.impl.DynamicRowSet.
package com.dornemex.jdbc.rowset.impl;

public class DynamicRowSet
{
}
