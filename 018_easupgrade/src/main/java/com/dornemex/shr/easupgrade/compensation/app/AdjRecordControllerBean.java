package com.dornemex.shr.easupgrade.compensation.app;

/**
 * AdjRecord：只有通用的增删改查。
 */
public class AdjRecordControllerBean extends AbstractAdjRecordControllerBean
{
}
