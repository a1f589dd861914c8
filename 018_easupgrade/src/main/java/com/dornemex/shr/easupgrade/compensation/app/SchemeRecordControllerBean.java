package com.dornemex.shr.easupgrade.compensation.app;

/**
 * SchemeRecord：只有通用的增删改查。
 */
public class SchemeRecordControllerBean extends AbstractSchemeRecordControllerBean
{
}
