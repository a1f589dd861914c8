// Stand-in for the platform's com.dornemex.bos.dao.query.SQLExecutor.
package com.dornemex.bos.dao.query;

public class SQLExecutor
{
}
