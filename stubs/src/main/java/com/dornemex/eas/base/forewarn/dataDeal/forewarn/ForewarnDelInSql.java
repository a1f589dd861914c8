// Stand-in for the platform's com.dornemex.eas.base.forewarn.dataDeal.forewarn.ForewarnDelInSql.
package com.dornemex.eas.base.forewarn.dataDeal.forewarn;

public class ForewarnDelInSql
{
}
