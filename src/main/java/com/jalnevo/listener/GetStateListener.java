package com.jalnevo.listener;

/**
 * Answer of a GetThetaResultTask: state is the query code the task was created with.
 */
public interface GetStateListener {
    void getState(Object result, int state);
}
