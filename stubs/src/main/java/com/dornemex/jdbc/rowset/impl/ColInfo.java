// Stand-in for the platform's com.dornemex.jdbc.rowset.impl.ColInfo.
package com.dornemex.jdbc.rowset.impl;

public class ColInfo
{
}
