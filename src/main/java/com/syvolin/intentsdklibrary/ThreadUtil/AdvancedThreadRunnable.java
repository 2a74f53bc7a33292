/*
 * Runs a pluggable job on a thread that the caller can stop, suspend and resume through volatile
 * flags. The job's runTimes() picks either endless passes (-1) or a fixed count of passes. Each
 * pass fetches a work list from the job and feeds each item to job.run(), pausing between items.
 * Lifecycle callbacks run in order: doPrepare first, doFinish only on normal completion, and
 * doDispose always.
 */
package com.syvolin.intentsdklibrary.ThreadUtil;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 带高级控制接口的Runnable。
 * 提供了挂起、运行、停止线程的功能。
 * 可以按需要灵活的修改具体的工作内容。
 *
 */
public class AdvancedThreadRunnable implements Runnable {

	/*
	 * 无数据的最大循环次数
	 */
	private static final int MAX_NO_DATA_COUNTER = 6;

	/* 线程具体工作的任务 */
	private RunnableJob job = null;
	/* 线程名，便于使用时标识线程 */
	private String name = "";

	private volatile boolean stopFlag = false;
	private volatile boolean suspendFlag = false;
	private volatile boolean aliveFlag = false;
	private AtomicInteger nodataCounter = new AtomicInteger(0);
	private volatile long delay = 1000;
	private volatile boolean isEnableDelay = false;

	/**
	 * Monitor shared by the worker's suspend waits and requestResume's notifyAll.
	 */
	private Object lockObj = new Object();

	public AdvancedThreadRunnable() {
		super();
	}

	public AdvancedThreadRunnable(String name) {
		super();
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public RunnableJob getJob() {
		return job;
	}

	public void setJob(RunnableJob job) {
		this.job = job;
	}

	@Override
	public void run() {
		// With no job the runner returns at once, and aliveFlag is never set.
		if (job == null) {
			return;
		}

		aliveFlag = true;
		job.doPrepare();

		try {
			/*
			 * 优先检查runTimes()方法， 如果返回值为-1，表示该Job需要无限循环， 如果返回其他值，表示需要指定次数循环
			 */
			int totalTimes = job.runTimes();
			// Any value other than -1 is a pass count, so 0 or a negative count skips all passes
			// and goes straight to doFinish.
			if (totalTimes == -1) {
				while (true) {
					try {
						if (stopFlag) {
							break;
						}

						// 挂起逻辑
						synchronized (lockObj) {
							// Suspension is checked before each pass and before each item, and
							// wait() releases lockObj until requestResume notifies.
							if (suspendFlag) {
								try {
									lockObj.wait();
								} catch (InterruptedException e) {
									e.printStackTrace();
								}
							}
						}

						List<?> workList = job.getWorkItems();
						// 没有工作数据时直接结束，不调用doFinish()
						if (workList == null) {
							// A null list ends the run without doFinish, but the finally block
							// still clears aliveFlag and calls doDispose.
							return;
						}

						for (Object item : workList) {

							if (stopFlag) {
								// This break leaves only the item loop; the check at the top of
								// the while loop then ends the run.
								break;
							}

							// 挂起逻辑
							synchronized (lockObj) {
								if (suspendFlag) {
									try {
										lockObj.wait();
									} catch (InterruptedException e) {
										e.printStackTrace();
									}
								}
							}

							try {
								job.run(item);
							} catch (Exception e) {
								// A failure in one item is reported with that item, and processing
								// moves on to the next item.
								job.doException(item, e);
							}

							// Between items the pause is the configured delay when enabled,
							// otherwise 10 ms.
							if(isEnableDelay ){
								sleep(delay);
							}else {
								sleep(10);
							}
						}
					} catch (Exception e) {
						// Failures outside the per-item handler, such as from getWorkItems, are
						// reported with a null item, and the endless loop continues.
						job.doException(null, e);
					}

					// Between endless passes the pause is the delay or 100 ms; the counted loop
					// below has no pause between passes.
					if(isEnableDelay ){
						sleep(delay);
					}else {
						sleep(100);
					}
				} // end of while
			}
			// 重复runTimes()的值所表示的次数
			else {
				for (int i = 0; i < totalTimes; i++) {
					if (stopFlag) {
						break;
					}

					// 挂起逻辑
					synchronized (lockObj) {
						if (suspendFlag) {
							try {
								lockObj.wait();
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
						}
					}

					List<?> workList = job.getWorkItems();
					// 没有工作数据时直接结束，不调用doFinish()
					if (workList == null) {
						return;
					}

					for (Object item : workList) {
						if (stopFlag) {
							break;
						}

						// 挂起逻辑
						synchronized (lockObj) {
							if (suspendFlag) {
								try {
									lockObj.wait();
								} catch (InterruptedException e) {
									e.printStackTrace();
								}
							}
						}

						try {
							job.run(item);
						} catch (Exception e) {
							job.doException(item, e);
						}
						if(isEnableDelay ){
							sleep(delay);
						}else {
							sleep(10);
						}
					}
				}
			}

			job.doFinish();
		} finally {
			aliveFlag = false;
			job.doDispose();
		}
	}

	public boolean isStop() {
		return stopFlag;
	}

	public boolean isSuspend() {
		return suspendFlag;
	}

	public boolean isAlive() {
		return aliveFlag;
	}

	public void requestStop() {
		stopFlag = true;
	}

	public void requestSuspend() {
		// This takes effect only at the next suspension check, so an item already running finishes
		// first.
		suspendFlag = true;
	}

	public void requestResume() {
		// Clearing the flag and notifying inside lockObj keeps a worker about to wait from missing
		// the wake-up.
		if (suspendFlag) {
			synchronized (lockObj) {
				suspendFlag = false;
				lockObj.notifyAll();
			}
		}
	}

	public long getDelay() {
		return delay;
	}

	public void setDelay(long delay) {
		this.delay = delay;
	}

	public boolean isEnableDelay() {
		return isEnableDelay;
	}

	public void setEnableDelay(boolean enableDelay) {
		isEnableDelay = enableDelay;
	}

	/**
	 * sleep指定的毫秒数
	 */
	public static void sleep(long ms) {
		try {
			// An interrupt only ends this sleep early and is printed; the caller keeps running.
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	// 定义了线程的作业在不同阶段的动作
	public interface RunnableJob {
		/*
		 * 提供本次运行可操作的数据列表
		 */
		List<?> getWorkItems();

		/*
		 * 本次作业需要次循环请求： -1 - 无限循环 其他 - 指定次数循环
		 */
		int runTimes();

		/*
		 * 每次运行可以在下面进行初始化操作或者环境检查。
		 */
		void doPrepare();

		/*
		 * 对数据的具体处理：成功失败的判断等操作
		 */
		RunnableJobStatus run(Object item) throws ExecuteException;

		/*
		 * 作业完成处理
		 */
		void doFinish();

		/*
		 * 处理异常
		 */
		void doException(Object item, Throwable e);

		/*
		 * 作业处理后的环境清理：删除临时文件、关闭流等操作
		 */
		void doDispose();
	}

	public enum RunnableJobStatus {
		SUCCESS, FAILURE, NODATA;
	}

	/**
	 * Its runTimes of 0 makes a run call doPrepare, doFinish and doDispose with no work.
	 */
	public static class DefaultRunnableJob implements RunnableJob {

		@Override
		public List<?> getWorkItems() {
			return null;
		}

		@Override
		public int runTimes() {
			return 0;
		}

		@Override
		public void doPrepare() {

		}

		@Override
		public RunnableJobStatus run(Object item) throws ExecuteException {
			return null;
		}

		@Override
		public void doFinish() {

		}

		@Override
		public void doException(Object item, Throwable e) {

		}

		@Override
		public void doDispose() {

		}

	}

}
