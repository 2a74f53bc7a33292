/*
 * Runs handlers in list order over one load state and response. start stores both, then runs the
 * first handler on TaskRunner. Each handler advances by calling proceed with itself, which finds
 * its position and invokes the next handler on the same thread.
 */
package com.lorradex.chain;

import com.lorradex.annotation.KeepMetadata;
import com.lorradex.response.AdResponse;
import com.lorradex.state.LoadState;
import com.lorradex.thread.TaskRunner;
import com.lorradex.util.CollectionUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 *  handler  entrance
 */
@KeepMetadata({0, 1, 1016, 13})
public class HandlerChain implements Handler2.Context2{

    // Copy-on-write, so lookups during proceed work on a stable snapshot; indexOf returns the
    // first match if a handler appears twice.
    public List<Handler2> handlers = new CopyOnWriteArrayList<>();

    public HandlerChain(List<Handler2> handlers) {
        if (!CollectionUtils.isEmpty(handlers)) {
            this.handlers.addAll(handlers);
        }
    }

    public LoadState state;
    public AdResponse response;

    // The fields are set before dispatch so handlers see them through the getters; an empty list
    // stores them and runs nothing.
    public void start(LoadState state, AdResponse response) {

        this.state = state;
        this.response = response;

        if (CollectionUtils.isEmpty(handlers)) {
            return;
        }
        TaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                handlers.get(0).handle(HandlerChain.this);
            }
        });
    }

    @Override
    public AdResponse getResponse() {
        return response;
    }

    @Override
    public LoadState getState() {
        return state;
    }

    @Override
    public void proceed(Handler2 handler) {
        if (CollectionUtils.isEmpty(handlers)) {
            return;
        }
        if (handler == null) {
            return;
        }
        // Position comes from indexOf: with three handlers, proceed from index 1 runs index 2, and
        // from index 2 the chain ends silently.
        int index = handlers.indexOf(handler);
        if (index == -1) {
            return;
        }
        if (index < handlers.size() - 1) {
            handlers.get(index+1).handle(this);
        }
    }
}
