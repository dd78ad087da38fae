package com.fenronix.handler.runable;

/**
 * 一段要在指定线程上执行的操作，交给 Run 调度。
 */
public abstract class Action {

    public abstract void call();
}
