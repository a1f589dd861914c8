/*
 * Holds the rollback strategy codes 0 to 3 and a suitability check.
 */
package com.dornemex.eas.tools.datatask.task.util;

public final class RollbackStrategy
{

    //Strategy Description
    public static final int noRollback = 0; //无须回滚

    public static final int rollbackWhenErr = 1; //当任务出错时严格的回滚任务

    public static final int rollbackWhenOneDataErr = 2; //当一条数据出错时回滚任务

    public static final int rollbackWhenAllDataErr = 3; //当所有数据出错时回滚任务

    /**
     * Returns false for every rollback type and task type, whatever the arguments.
     */
    public static final boolean isRollbackStrategySuitableForTask(int rollbackType, int taskType)
    {
        return false;
    }
}
