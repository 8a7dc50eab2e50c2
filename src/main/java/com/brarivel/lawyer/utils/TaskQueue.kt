/*
 * Runs queued Task blocks one at a time on the main looper. A background thread posts the next
 * task only after the previous one calls finish(). enqueue adds a task and starts a new dispatch
 * thread whenever none is alive. That thread loops until release sets exit or the queue drains.
 */
package com.brarivel.lawyer.utils

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ConcurrentLinkedQueue

/** 异步任务队列 */
class TaskQueue {
    //保存任务的队列
    var waitTasks = ConcurrentLinkedQueue<Task>()

    //队列中是否还有等待执行的任务
    var isWaiting = false

    //添加一个新的任务，如果队列没有启动，则立即启动
    fun enqueue(task: Task) {
        // Task does not override equals, so only the same instance, while still waiting, counts as
        // a duplicate.
        if (!waitTasks.contains(task)) {
            waitTasks.offer(task)
            isWaiting = true
            exit = false
        }

        // 线程在队列取空后会结束，结束的线程不能再次启动，需要重新创建
        if (mRunningThread?.isAlive != true) {
            mRunningThread = Thread {
                while (!exit && isWaiting) {
                    if (!waitTasks.isEmpty() && !isRunning) {
                        val nextTask = waitTasks.poll()

                        // The queue advances only when the task calls finish(); one that never
                        // does leaves isRunning true, and later tasks wait.
                        nextTask.setCallBack {
                            isRunning = false
                        }
                        // Tasks run on the main looper; this thread only dispatches them. The flag
                        // is set before posting, so a task that finishes at once clears it.
                        isRunning = true
                        runOnUI(nextTask)

                        // Emptying the queue ends the loop after this pass, even while this task
                        // still runs, so the next enqueue builds a fresh thread.
                        isWaiting = waitTasks.size > 0
                    }
                    if (System.currentTimeMillis() - last > 1000) {
                        last = System.currentTimeMillis()
                    }
                }
            }
        }
        if (mRunningThread?.isAlive != true) {
            mRunningThread?.start()
        }
    }

    //当前是否有任务正在执行
    var isRunning = false

    //队列保存期间的线程
    var mRunningThread: Thread? = null

    //控制线程运行
    var exit = false

    // 安全地释放绑定资源
    fun release() {
        // Only exit ends the dispatch loop; tasks already posted to the main looper still run.
        exit = true
        if (mRunningThread != null && mRunningThread?.isAlive!!) {
            mRunningThread?.interrupt()
        }
        mRunningThread = null
    }

    var uiHandler: Handler? = null


    var last: Long = 0

    fun runOnUI(runnable: Runnable) {
        if (uiHandler == null) {
            uiHandler = Handler(Looper.getMainLooper())
        }
        uiHandler?.post(runnable)
    }

    /**
     * The block gets the Task as its receiver, so it can call finish() itself, at once or later
     * from another callback.
     */
    class Task(block: Task.() -> Unit) : Runnable {
        var execute: (Task.() -> Unit)? = block
        var finished: (() -> Unit)? = null

        override fun run() {
            execute?.invoke(this)
        }

        fun setCallBack(finished: () -> Unit) {
            this.finished = finished
        }

        fun finish() {
            finished?.invoke()
        }
    }
}
