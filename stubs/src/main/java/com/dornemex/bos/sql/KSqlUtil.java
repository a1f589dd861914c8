// Stand-in for the platform's com.dornemex.bos.sql.KSqlUtil.
package com.dornemex.bos.sql;

public class KSqlUtil
{
}
