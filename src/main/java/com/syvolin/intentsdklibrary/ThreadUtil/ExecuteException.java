package com.syvolin.intentsdklibrary.ThreadUtil;

/**
 * 作业执行失败（RunnableJob.run 抛出）
 */
public class ExecuteException extends Exception {
}
