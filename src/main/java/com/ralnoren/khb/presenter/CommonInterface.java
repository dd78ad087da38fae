/*
 * Typed callback contract for reporting a request's result, its completion, or an error message.
 */
package com.ralnoren.khb.presenter;

/**
 * 公共接口
 */

public interface CommonInterface<T> {
    void onNext(T t);

    void onCompleted();

    void onError(String error);
}
