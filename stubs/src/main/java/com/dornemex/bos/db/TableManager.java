// Stand-in for the platform's com.dornemex.bos.db.TableManager.
package com.dornemex.bos.db;

public class TableManager
{
}
