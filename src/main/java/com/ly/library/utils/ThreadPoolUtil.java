/*
 * Wraps one fixed-size ExecutorService behind a lazily created shared instance, so tasks can be
 * queued from anywhere. getThreadPool builds the instance on first use, and addTask submits work
 * after a short pause. stopThreadPool shuts the executor down and clears the shared instance, so
 * the next getThreadPool starts a fresh pool.
 */
package com.ly.library.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * 线程池使用方式参考：
 * <p>
 * 创建线程池等同于创建了一个有序的，责任到个人的团队。线程池分为两个部分，其一为线程集合（如下代码中的executorService），
 * 用来存放线程，其二为线程池管理器（该项目中为ThreadPoolUtil），用来对线程进行操作，包括创建、销毁、添加新任务、提交等。
 * 注意：
 * 　　1.线程池的作用是起到一种“池化操作”的效果，都是为了减少线程对象创建与销毁的次数。
 * 　　2.一个线程池和一个线程的生命周期要一致。
 */
public class ThreadPoolUtil {

    ExecutorService executorService;

    private static ThreadPoolUtil threadPoolUtil;

    public ThreadPoolUtil(int work_num) {
        newFixedThreadPool(work_num);
    }

    /**
     * 获取线程池，默认3个工作线程
     *
     * @return 线程池
     */
    public static ThreadPoolUtil getThreadPool() {
        if (threadPoolUtil == null) {
            synchronized (ThreadPoolUtil.class) {
                if (threadPoolUtil == null) {
                    threadPoolUtil = new ThreadPoolUtil(3);//建立一个新的线程池
                }
            }
        }
        return threadPoolUtil;
    }

    /**
     * 获取线程池，同时执行work_num个线程
     *
     * @param work_num 工作线程数
     */
    public static ThreadPoolUtil getThreadPool(int work_num) {
        // The size matters only on the first call; once an instance exists, work_num is ignored
        // and the existing pool is returned.
        if (threadPoolUtil == null) {
            synchronized (ThreadPoolUtil.class) {
                if (threadPoolUtil == null) {
                    threadPoolUtil = new ThreadPoolUtil(work_num);//建立一个新的线程池
                }
            }
        }
        return threadPoolUtil;
    }

    /**
     * 创建线程池
     *
     * @param work_num 表示开启的线程数，即允许同时并发的线程数。同件线程池是无界的，要用信号等机制来控制线程的最大并发数
     */
    public void newFixedThreadPool(int work_num) {
        // Each instance gets its executor once; later calls leave the existing pool and its size
        // unchanged.
        if (executorService == null) {
            synchronized (ThreadPoolUtil.class) {
                if (executorService == null) {
                    executorService = Executors.newFixedThreadPool(work_num);
                }
            }
        }
    }

    public int getActiveThreadNum() {
        int activeThreadNum = 0;
        if (executorService == null) {
            return activeThreadNum;
        }
        // The cast holds because Executors.newFixedThreadPool returns a ThreadPoolExecutor; the
        // count is that class's approximate number of threads running tasks.
        activeThreadNum = ((ThreadPoolExecutor)executorService).getActiveCount();

        MyLibraryUtil.logI("当前活动的线程数量：" + activeThreadNum);
        return activeThreadNum;
    }
    /**
     * 添加一个任务到线程池中
     * @param runnable  任务(run方法)
     * */

    public void addTask(Runnable runnable) {
        if (executorService != null) {
            try {
                // The 20 ms sleep blocks the calling thread before each submit; an interrupt
                // aborts the submission and is rethrown unchecked.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            executorService.submit(runnable);
        }
    }

    /**
     * 停止线程池,此时不能再接收新的任务
     */

    public void stopThreadPool() {
        MyLibraryUtil.logI("开始停止线程池,executorService: " + executorService + " ,threadPoolUtil: " + threadPoolUtil);
        if (executorService != null) {
            // shutdown lets queued and running tasks finish but rejects new ones.
            executorService.shutdown();
        }
        if (threadPoolUtil != null) {
            threadPoolUtil = null;
        }
        MyLibraryUtil.logI("停止线程池,executorService: " + executorService + " ,threadPoolUtil: " + threadPoolUtil);
    }

}
