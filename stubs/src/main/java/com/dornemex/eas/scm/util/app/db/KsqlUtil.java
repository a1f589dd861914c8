// Stand-in for the platform's com.dornemex.eas.scm.util.app.db.KsqlUtil.
package com.dornemex.eas.scm.util.app.db;

public class KsqlUtil
{
}
