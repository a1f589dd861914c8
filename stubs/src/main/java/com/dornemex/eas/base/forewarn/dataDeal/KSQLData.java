// Stand-in for the platform's com.dornemex.eas.base.forewarn.dataDeal.KSQLData.
package com.dornemex.eas.base.forewarn.dataDeal;

public class KSQLData
{
}
